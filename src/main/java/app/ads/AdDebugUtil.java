package app.ads;

/** Debug log of a mediation ad: what it is and the extra info (price, request id) it carries. */
public class AdDebugUtil {
    public static void dump(Object ad) {
        AdLog.log("[AdDebug] " + ad + " extra=" + ReflectUtil.invoke(ad, "getMediaExtraInfo", null));
    }
}
