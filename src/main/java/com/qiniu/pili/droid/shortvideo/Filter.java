package com.qiniu.pili.droid.shortvideo;

/**
 * A recording filter, handed to the recorder core as it is.
 */
public class Filter {
}
