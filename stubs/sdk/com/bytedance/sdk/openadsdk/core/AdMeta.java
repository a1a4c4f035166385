// Part of the Pangle stand-in (the SDK is not served): the SDK's inner record of one ad. Its fields carry
// the SDK's obfuscated names, which the app reads by reflection: the mediation layers (pf, tf, s, kd, kb,
// ig, mGMAd) all lead to this record, sm is the winning eCPM and ww the winning network; aK is the
// advertised app's publisher JSON and n its name.
package com.bytedance.sdk.openadsdk.core;

import org.json.JSONObject;

public class AdMeta {
    Object pf = this;
    Object tf = this;
    Object s = this;
    Object kd = this;
    Object kb = this;
    Object ig = this;
    Object mGMAd = this;
    Double sm;
    String ww = "pangle";
    String aK;
    String n;

    AdMeta(double ecpm, String appName) {
        sm = ecpm;
        n = appName;
        try {
            aK = new JSONObject().put("app_name", appName).put("developer_name", appName + " Ltd")
                    .put("package_name", "com.example." + appName).toString();
        } catch (Exception ignored) {
        }
    }
}
