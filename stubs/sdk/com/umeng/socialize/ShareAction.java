// Stand-in for Umeng share (no registry serves it). Sharing hands the content to the platform's
// app (WeChat, Weibo, QQ); none is installed on this host, so share() prints what it was given and
// reports start and then the SDK's "not installed" error to the callback, as on a device without that app.
package com.umeng.socialize;

import android.app.Activity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String text;
    private Object media;

    public ShareAction(Activity activity) {}

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(Object media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Object content = media instanceof UMWeb ? ((UMWeb) media).url : media instanceof UMImage ? ((UMImage) media).source : null;
        System.out.println("[share] " + platform + ": " + text + " " + content + " - 没有安装应用");
        if (callback == null) return;
        callback.onStart(platform);
        callback.onError(platform, new Throwable("2008 没有安装应用: " + platform));
    }
}
