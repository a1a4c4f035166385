// Stand-in for Umeng one-key login (UMVerify, no registry serves it): the token result callback.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
