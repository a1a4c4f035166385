/*
 * Wraps one non-null String code that cannot change after construction.
 */
package com.galvinor.bean.event

class BindingWxEvent(val code: String)
