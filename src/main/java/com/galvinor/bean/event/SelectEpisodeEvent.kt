/*
 * Wraps a single read-only Int position.
 */
package com.galvinor.bean.event

class SelectEpisodeEvent(val position: Int)
