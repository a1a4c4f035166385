package com.qiniu.pili.droid.shortvideo;

/**
 * Base of the editor's frame listeners (see EncodeCallback).
 */
public interface EditorListener {
}
