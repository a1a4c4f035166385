// Stand-in for Umeng one-key login (UMVerify, no registry serves it). One-key login needs a SIM
// and the carrier's gateway; this host has neither, so the environment check fails with the SDK's
// "no SIM" answer (600007) and pre-login fails the same way, as on a device without a SIM.
package com.umeng.umverify;

import android.content.Context;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

public class UMVerifyHelper {
    static final String NO_SIM = "{\"code\":\"600007\",\"msg\":\"未检测到sim卡\"}";

    private UMTokenResultListener tokenListener;
    private UMPreLoginResultListener preLoginListener;
    private String secretKey;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.tokenListener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setLoggerEnable(boolean enable) {}

    public void setAuthSDKInfo(String secretKey) {
        this.secretKey = secretKey;
    }

    /** Reports the environment: without a SIM, always the failure answer. */
    public void checkEnvAvailable(int type) {
        if (tokenListener != null) tokenListener.onTokenFailed(NO_SIM);
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        preLoginListener = listener;
        if (listener != null) listener.onTokenFailed("", NO_SIM);
    }

    public void releasePreLoginResultListener() {
        preLoginListener = null;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        tokenListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {}

    public void removeAuthRegisterViewConfig() {}

    public void removeAuthRegisterXmlConfig() {}
}
