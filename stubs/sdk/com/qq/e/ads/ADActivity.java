// Stand-in for Tencent GDT's ADActivity (the SDK is not served): the SDK's own landing-page activity type.
package com.qq.e.ads;

import android.app.Activity;

public class ADActivity extends Activity {
}
