/*
 * Wraps a single read-only isSuccess flag.
 */
package com.galvinor.bean.event

class OSSParamEvent(val isSuccess: Boolean)
