package com.qiniu.pili.droid.shortvideo;

/**
 * The filters of a preview, handed to the player as they are.
 */
public class FilterList {
}
