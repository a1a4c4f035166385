/*
 * Holds version-ranged rules that map an ad type to a list of matcher strings; the rules are
 * loaded from a JSON array and looked up against the current plugin version. parseCpmMatcherConfig
 * appends rules to the shared list, setPluginVersion changes the version that is compared, and
 * getMatchers scans the rules in order. For correct lookups, parse the rules and set the version
 * before calling getMatchers.
 */
package app.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CpmMatcherConfig {
    /**
     * A shared instance created eagerly; the field is public and not final, so callers reach it
     * directly.
     */
    public static CpmMatcherConfig instance = new CpmMatcherConfig();
    public List<CpmMatcherRule> rules = new ArrayList<>();
    /**
     * The default version that getMatchers compares against until setPluginVersion replaces it.
     */
    public int pluginVersion = 5927;

    public static CpmMatcherConfig getInstance(){
        return instance;
    }
    // 根据上报类型 获取 反射类名
    public List<String> getMatchers(int adType){
        // The first matching rule wins, in parse order, e.g. version 5927 matches min_ver 5000
        // with max_ver -1.
        for(CpmMatcherRule rule : rules){
            // max_ver 为 -1 表示不限上限
            if(this.pluginVersion >= rule.minVer && (this.pluginVersion <= rule.maxVer || rule.maxVer == -1)) {
                // Returns the list of the first rule whose range fits. If that rule has no entry
                // for adType, the result is null and later rules are not tried.
                return rule.matchers.get(adType);
            }
        }
        // Reached when no rule's range contains the version, including when nothing has been
        // parsed.
        return null;
    }
    // 解析cpm反射匹配配置
    public void parseCpmMatcherConfig(String config){
        // Null or empty input leaves the existing rules untouched.
        if(TextUtils.isEmpty(config)) return;
        try {
            JSONArray jsonArray = new JSONArray(config);
            for (int index = 0; index < jsonArray.length(); ++index) {
                JSONObject rootObj = jsonArray.getJSONObject(index);
                CpmMatcherRule rule = new CpmMatcherRule();
                rule.minVer = rootObj.optInt("min_ver");
                // optInt gives 0 for a missing key. So a rule with min_ver 5000 and no max_ver
                // gets maxVer 0, and it never matches version 5927.
                rule.maxVer = rootObj.optInt("max_ver");
                // getJSONArray throws when "data" is missing, which ends the whole parse in the
                // catch below. Rules added before that point stay in the list.
                JSONArray dataArray = rootObj.getJSONArray("data");
                rule.matchers = new HashMap<>();
                for(int dataIndex = 0; dataIndex < dataArray.length(); ++dataIndex){
                    JSONObject dataObj = dataArray.getJSONObject(dataIndex);
                    JSONArray matcherArray = dataObj.getJSONArray("matcher");
                    List<String> matchers = new ArrayList<>();
                    for(int matcherIndex = 0; matcherIndex < matcherArray.length(); ++matcherIndex){
                        String matcher = matcherArray.getString(matcherIndex);
                        matchers.add(matcher);
                    }
                    int adType = dataObj.optInt("ad_type");
                    // A repeated ad_type within one rule replaces the earlier matcher list, and a
                    // missing ad_type is stored under 0.
                    rule.matchers.put(adType, matchers);
                }
                // The list is never cleared, so a second parse appends after the first, and the
                // earlier rules still win in getMatchers.
                rules.add(rule);
            }
        } catch (Exception e) {
            Logger.debug("[GroMore]setCpmReflectMatcher config parse error");
        }
        Logger.debug("[GroMore]setCpmReflectMatcher config parse success");
    }

    public void setPluginVersion(int pluginVer) {
        Logger.debug("[GroMore]setMPluginVer ver=" + pluginVer);
        this.pluginVersion = pluginVer;
    }
}
