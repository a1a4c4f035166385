/*
 * Wraps a single read-only isUserInputEnabled flag.
 */
package com.galvinor.bean.event

class UserInputStateEvent(val isUserInputEnabled: Boolean)
