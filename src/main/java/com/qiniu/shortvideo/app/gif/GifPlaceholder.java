/*
 * Declares an empty final class with no declared members.
 */
package com.qiniu.shortvideo.app.gif;

public final class GifPlaceholder {

}
