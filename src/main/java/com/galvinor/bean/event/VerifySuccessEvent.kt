/*
 * Wraps a single read-only isSuccess flag.
 */
package com.galvinor.bean.event

class VerifySuccessEvent(val isSuccess: Boolean)
