// Stand-in for Umeng one-key login (UMVerify, no registry serves it): clicks on the auth page.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
