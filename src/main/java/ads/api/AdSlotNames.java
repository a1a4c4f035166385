package ads.api;

/**
 * Holds string constants: the adType key and five other names; each is a compile-time constant, so
 * classes that use them get the value inlined when compiled.
 */
public class AdSlotNames {
    public static final String ADD_TYPE="adType";
    public static final String YUANSHENG_INFOR ="yuansheng1_infor";

    public static final String TAB_INTER="tab_inter";
    public static final String KAIPING_SPLASH="kaiping1_splash";// 广告开屏页
    public static final String HENGFU_BANNER="hengfu1_banner"; // 广告横幅页面
    public static final String SHIPIN_VIDEO="shipin1_video";

}
