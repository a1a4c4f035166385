// WeChat's part in the start (a sign-in service; the WeChat app can't be had here), for the served open SDK:
// the device has WeChat installed (package com.tencent.mm, signed with the certificate that the SDK checks), and
// WeChat answers the app's auth request through the SDK's own channel, as WeChat does on a device: from its
// package to <the requesting app's package>.wxapi.WXEntryActivity, with the code it was given.
package com.galvinor.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.lang.reflect.Field;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

public final class WeChat {
    static final String PACKAGE = MMessageActV2.MM_ENTRY_PACKAGE_NAME;

    /** Installs WeChat on the device, so that the SDK finds it (isWXAppInstalled) and sends it requests. */
    public static void install() {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        try {
            Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            certificate.setAccessible(true);
            info.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** WeChat's reply to the last auth request that an app sent it (among these started intents): signed in, with code. */
    public static Intent reply(List<Intent> started, String code) {
        Intent request = null;
        for (Intent intent : started) if (intent.getComponent() != null && PACKAGE.equals(intent.getComponent().getPackageName())) request = intent;
        if (request == null) throw new IllegalStateException("no request to WeChat");
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = req.state;
        resp.transaction = req.transaction;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = request.getStringExtra(ConstantsAPI.APP_PACKAGE);
        args.launchMode = 1;   // started at once (2: through a pending intent)
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        Intent[] sent = new Intent[1];
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {   // WeChat's own context
            @Override
            public String getPackageName() {
                return PACKAGE;
            }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        }, args);
        return sent[0];
    }
}
