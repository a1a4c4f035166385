/*
 * Chooses the ad configuration reader by comparing the context's package name against a fixed list
 * of package names, each mapped to its own reader class. Any other package gets
 * DefaultAdConfigReader. A new reader is created on every call, so callers should keep the result
 * rather than call this again.
 */
package app.ads;

import android.content.Context;

import com.sdk.ad.config.IAdConfigReader;

public class AdReaderFactory {
    public static IAdConfigReader createConfigReader(Context context) {
        IAdConfigReader adConfigReader = null;
        if(AdLog.isEnabled()) {
            AdLog.log("AdHelper", "AdSdkDefConfigFactory " + context.getPackageName());
        }
        // Comparisons are exact and case-sensitive, and a package name that matches no branch
        // falls through to the default reader.
        if("com.baidu.mobads.demo.main".equals(context.getPackageName())) {
            adConfigReader = new BaiduAdConfigReader();
        } else if("com.qq.e.union.demo".equals(context.getPackageName())) {
            adConfigReader = new GdtAdConfigReader();
        } else if("com.union_test.toutiao".equals(context.getPackageName())) {
            adConfigReader = new ToutiaoAdConfigReader();
        } else if("com.qiyi.video.reader".equals(context.getPackageName())) {
            adConfigReader = new IqiyiAdConfigReader();
        } else if("cn.com.drivedu.chexuetang".equals(context.getPackageName())) {
            adConfigReader = new DriveAdConfigReader();
        } else if("com.newhnqx.likeanswer".equals(context.getPackageName())) {
            adConfigReader = new AnswerAdConfigReader();
        } else if("com.xmb.autils".equals(context.getPackageName())) {
            adConfigReader = new XmbAdConfigReader();
        } else if ("com.huicheng.galvinor".equals(context.getPackageName())) {
            adConfigReader = new GalviNorAdConfigReader();
        } else {
            adConfigReader = new DefaultAdConfigReader();
        }

        return adConfigReader;
    }
}
