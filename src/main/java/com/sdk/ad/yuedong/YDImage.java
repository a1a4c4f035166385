package com.sdk.ad.yuedong;

/** An image of a yd ad. */
public interface YDImage {
    int getWidth();

    int getHeight();

    String getImageUrl();

    boolean isValid();
}
