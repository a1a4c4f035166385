// Stand-in for Aliyun OSS SDK's ClientException (not served): the request never got an answer.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) { super(message, cause); }
}
