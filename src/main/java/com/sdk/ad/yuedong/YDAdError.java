package com.sdk.ad.yuedong;

/** A failed yd load: code and message. */
public interface YDAdError {
    int getCode();

    String getMsg();
}
