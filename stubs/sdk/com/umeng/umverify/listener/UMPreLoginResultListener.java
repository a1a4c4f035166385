// Stand-in for Umeng one-key login (UMVerify, no registry serves it): the pre-login callback.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
