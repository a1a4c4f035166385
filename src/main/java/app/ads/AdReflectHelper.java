/*
 * Fills an AdExtraInfo with a request id, developer, app name and package by reading methods and
 * fields of ad objects through ReflectUtil. Each reader starts from an empty AdExtraInfo and
 * catches every exception, so a failed lookup leaves the remaining fields unset. It logs the
 * result when logging is on and then returns it.
 */
package app.ads;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 广告发行方信息反射工具：从第三方 SDK 内部对象中按字段名取信息回填到
 * {@link AdExtraInfo}。
 *
 * <p>支持两类源：
 * <ul>
 *     <li>字节跳动 CSJ：{@code getMediaExtraInfo} + 内部 {@code b}/{@code c} 链路</li>
 *     <li>腾讯 GDT：单字母子对象链 {@code a.c.o.z.l}</li>
 * </ul>
 *
 * 所有异常吞掉走"保持空字段"兜底。
 */
public class AdReflectHelper {

    /**
     * 反射 CSJ 广告对象，读取 request_id 及开发者、应用名、包名。
     */
    public static AdExtraInfo readCsjPublisher(Object csjObj) {
        AdExtraInfo info = new AdExtraInfo();
        try {
            // This try block only sets reqUniqueId, so a missing method or map here does not stop
            // the publisher lookup below.
            Map<String, String> extras = (Map<String, String>)
                ReflectUtil.invoke(csjObj, "getMediaExtraInfo", null);
            info.reqUniqueId = extras.get("request_id");
        } catch (Exception ignored) {
            // 反射不到时保持空即可
        }

        try {
            Object inner;
            Object candidate = ReflectUtil.getField(csjObj, "b");
            // Field b is used only when it holds an object of exactly this class name; otherwise
            // field c is taken without any check.
            if (candidate == null || !"com.bytedance.sdk.openadsdk.core.q.v".equals(candidate.getClass().getName())) {
                candidate = ReflectUtil.getField(csjObj, "c");
            }
            inner = candidate;

            String aK = (String) ReflectUtil.getField(inner, "aK");
            try {
                JSONObject json = new JSONObject(aK);
                info.corporation = json.optString("developer_name");
                info.product = json.optString("app_name");
                info.applicationId = json.optString("package_name");
            } catch (Exception ignored) {
                // aK 解析失败时下方按 n 字段兜底
            }

            // Field n is the fallback when aK is null, is not valid JSON, or lacks app_name, since
            // optString then yields an empty string.
            if (TextUtils.isEmpty(info.product)) {
                info.product = (String) ReflectUtil.getField(inner, "n");
            }
        } catch (Exception ignored) {
        }

        if (Logger.isLogEnabled()) Logger.log("AdReflectHelper getCsjAdPublisher " + info);
        return info;
    }

    /**
     * 反射 GDT 子对象链，读取应用名与开发者。
     */
    public static AdExtraInfo readGdtPublisher(Object gdtObj) {
        AdExtraInfo info = new AdExtraInfo();
        try {
            Object a = ReflectUtil.getField(gdtObj, "a");
            Object c = ReflectUtil.getField(a, "c");
            Object o = ReflectUtil.getField(c, "o");
            Object z = ReflectUtil.getField(o, "z");
            if (z != null) {
                Object l = ReflectUtil.getField(z, "l");
                info.product = (String) ReflectUtil.getField(l, "c");
                info.corporation = (String) ReflectUtil.getField(l, "d");
            }

            // When z is null or its l chain yields no name, the app name falls back to field d of
            // o.
            if (TextUtils.isEmpty(info.product)) {
                info.product = (String) ReflectUtil.getField(o, "d");
            }
        } catch (Exception ignored) {
        }

        if (Logger.isLogEnabled()) Logger.log("AdReflectHelper getGdtAdPublisher " + info);
        return info;
    }
}
