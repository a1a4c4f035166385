/*
 * Wraps a single read-only isShown flag.
 */
package com.galvinor.bean.event

class KeyBoardStateEvent(val isShown: Boolean)
