/*
 * Parses one scene's JSON into a list of ad slot rules and three groups of sources: bidding,
 * default, and per-team sources keyed by provider and position type. The constructor fills all of
 * these in one pass over "ad_list" and drops rules whose provider isn't loaded. It then sorts the
 * rules by cpm descending. A cursor stored under the scene id plus "_cursor" points at the current
 * rule. getAdConfig scans forward from it for a rule that can show, and markCurrentShown and
 * markCurrentClicked advance it once a rule reaches its limit. Optional groups narrow the bidding
 * list, provider keys and provider map to one group, chosen by index modulo the group count.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.ad.base.config.AdSourceConfigBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSceneConfig {
    public Context context;
    /**
     * Key under which AdDataStore keeps the cursor: the scene id followed by "_cursor".
     */
    public String cursorKey;
    public String nextSceneId;
    public String sceneId;
    /**
     * One entry per distinct provider_posType team key, in the order first seen in ad_list; the
     * first entry also supplies eCpms.
     */
    public List<String> providerKeys;
    public List<AdSourceConfigBase> defaultList;
    public List<AdSourceConfigBase> biddingList;
    /**
     * Maps each provider_posType key to the team that collects its non-bidding, non-default
     * sources.
     */
    public volatile Map<String, AdTeamConfig> providerMap;
    /**
     * Loaded rules sorted by cpm descending, then by priority descending; the cursor indexes this
     * sorted order.
     */
    public List<AdSlotState> configList;
    public int cursor;
    public int adType;
    public int startLevel;
    /**
     * eCPM of each source in the first team, in the order its getSources returns them.
     */
    public List<Float> eCpms;
    public int queueSize;
    public long levelRequestTimeout;
    /**
     * Largest rule cpm seen, starting from 0, so it stays 0 when every cpm is negative.
     */
    public int maxIndex;
    public int skipCount;
    /**
     * Null when "group" is absent or fails to parse, which turns grouping off.
     */
    public ArrayList<AdGroup> groups;
    public int supplySize;
    public int supplyCpm;
    public boolean nextPv;
    public boolean nextFast;
    public boolean creative;
    public float crRate;


    /**
     * A set of AdKeys read from a JSON array of objects, used to keep only the sources, provider
     * keys or team entries whose provider and pos type appear in it.
     */
    public static class AdGroup {
        public ArrayList<AdKey> keys;

        public AdGroup(JSONArray jSONArray) throws JSONException {
            this.keys = new ArrayList<>();

            for (int i = 0; i < jSONArray.length(); i++) {
                this.keys.add(new AdKey(jSONArray.getJSONObject(i)));
            }
        }

        /**
         * Returns null instead of a partial list if the argument is null, if any entry isn't an
         * array, or if any key lacks ad_id or ad_type, because every exception is caught here.
         */
        public static ArrayList<AdGroup> parseGroups(JSONArray jSONArray) {
            try {
                ArrayList<AdGroup> arrayList = new ArrayList<>();

                for (int i = 0; i < jSONArray.length(); i++) {
                    arrayList.add(new AdGroup(jSONArray.getJSONArray(i)));
                }
                return arrayList;
            } catch (Exception e) {
                return null;
            }
        }

        public List<AdSourceConfigBase> filterSources(List<AdSourceConfigBase> list) {
            ArrayList arrayList = new ArrayList();

            for (AdSourceConfigBase adSourceConfigBase : list) {
                if (matchesSource(adSourceConfigBase)) {
                    arrayList.add(adSourceConfigBase);
                }
            }
            return arrayList;
        }

        /**
         * A null or empty map yields an empty map, and a key listed twice in the group just writes
         * the same entry again.
         */
        public Map<String, AdTeamConfig> filterProviderMap(Map<String, AdTeamConfig> map) {
            HashMap hashMap = new HashMap();

            if (map != null && map.size() > 0) {
                for (AdKey adKey : this.keys) {
                    if (map.containsKey(adKey.key)) {
                        hashMap.put(adKey.key, map.get(adKey.key));
                    }
                }
            }
            return hashMap;
        }

        /**
         * Compares each AdKey's channel name and type with the source's provider and pos type, and
         * stops at the first match.
         */
        public final boolean matchesSource(AdSourceConfigBase adSourceConfigBase) {
            Iterator<AdKey> it = this.keys.iterator();

            while (it.hasNext()) {
                if (it.next().matches(adSourceConfigBase.getAdProvider(), adSourceConfigBase.getAdPosType())) {
                    return true;
                }
            }
            return false;
        }

        public final boolean matchesKey(String providerKey) {
            Iterator<AdKey> it = this.keys.iterator();

            while (it.hasNext()) {
                if (it.next().matchesKey(providerKey)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * The result keeps the order of the input list, not the order of the group's keys.
         */
        public List<String> filterProviderKeys(List<String> list) {
            ArrayList arrayList = new ArrayList();

            for (String providerKey : list) {
                if (matchesKey(providerKey)) {
                    arrayList.add(providerKey);
                }
            }
            return arrayList;
        }
    }

    /**
     * The defaults set here survive only for fields the JSON may leave out: levelRequestTimeout,
     * nextPv, nextFast, creative and crRate.
     */
    public AdSceneConfig(Context context, String sceneId, JSONObject json) {
        this.sceneId = null;
        this.configList = null;
        this.cursor = 0;
        this.cursorKey = null;
        this.levelRequestTimeout = 4000L;
        this.startLevel = 0;
        this.adType = 0;
        this.queueSize = 5;
        this.supplySize = 4;
        this.supplyCpm = 8000;
        this.nextPv = true;
        this.nextFast = true;
        this.creative = false;
        this.crRate = 0.0F;
        if (DebugConfig.enabled) {
            Logger.log("[AdSceneConfig] \u521d\u59cb\u5316");
        }

        this.context = context;
        this.sceneId = sceneId;
        this.cursorKey = sceneId + "_cursor";
        this.cursor = loadCursor(context);
        this.configList = new ArrayList();
        this.biddingList = new ArrayList();
        this.providerMap = new HashMap();
        this.defaultList = new ArrayList();
        this.providerKeys = new ArrayList();
        this.eCpms = new ArrayList();
        // optInt yields 0 for a missing key, so when their keys are absent queueSize, supplySize
        // and supplyCpm become 0 rather than 5, 4 and 8000.
        this.adType = json.optInt("ad_type");
        this.startLevel = json.optInt("start_level");
        this.queueSize = json.optInt("queue_size");
        this.supplySize = json.optInt("supply_size");
        this.supplyCpm = json.optInt("supply_cpm");
        // Any nonzero value turns creative on, including a negative one.
        this.creative = json.optInt("creative", 0) != 0;
        this.crRate = (float) json.optDouble("cr_rate", 0.0d);
        JSONObject fastConfig = json.optJSONObject("fast_config");
        JSONObject slowConfig = json.optJSONObject("slow_config");
        // Passed unchanged to every rule built below.
        int viewTemplate = json.optInt("view_template");
        if (json.has("group")) {
            this.groups = AdGroup.parseGroups(json.optJSONArray("group"));
        }

        // Only a positive value turns it on, and 0 or a negative value turns it off; when the key
        // is absent it stays true.
        if (json.has("next_pv")) {
            if (json.optInt("next_pv") > 0) {
                this.nextPv = true;
            } else {
                this.nextPv = false;
            }
        }


        if (json.has("next_fast")) {
            if (json.optInt("next_fast") > 0) {
                this.nextFast = true;
            } else {
                this.nextFast = false;
            }
        }

        JSONArray adList = json.optJSONArray("ad_list");

        // A null ad_list leaves every list empty. A malformed entry only prints a stack trace and
        // the loop goes on with the next one.
        for (int i = 0; adList != null && i < adList.length(); i++) {
            try {
                JSONObject ruleJson = adList.getJSONObject(i);
                AdSlotState rule = new AdSlotState(context, sceneId, ruleJson, viewTemplate);
                // A rule whose provider isn't loaded joins no list and counts toward no total.
                if (!rule.isProviderLoaded()) {
                    if (DebugConfig.enabled) {
                        Logger.log("\u5e7f\u544a\u4e0d\u652f\u6301\uff1a" + rule);
                    }

                } else {
                    AdSourceConfigBase source = rule.buildAdConfig();
                    // Bidding is checked before default, so a source that is both goes only to
                    // biddingList.
                    if (source.isBidding()) {
                        this.biddingList.add(source);
                    } else if (source.isDefault()) {
                        this.defaultList.add(source);
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append(source.getAdProvider());
                        sb.append("_");
                        sb.append(source.getAdPosType());
                        // The key has the form provider_posType, e.g. provider "x" with pos type 3
                        // gives "x_3". AdKey builds the same form, so groups can match these keys.
                        String key = sb.toString();
                        AdTeamConfig teamConfig = this.providerMap.get(key);
                        // The first source for a key creates its team with the scene's fast and
                        // slow configs and records where the key falls in providerKeys.
                        if (teamConfig == null) {
                            teamConfig = new AdTeamConfig(key, this.sceneId, fastConfig, slowConfig);
                            this.providerMap.put(key, teamConfig);
                            this.providerKeys.add(key);
                        }
                        teamConfig.addSource(source);
                    }

                    // Later rules are still consulted until one supplies a nonempty next_scene_id.
                    if (TextUtils.isEmpty(this.nextSceneId)) {
                        this.nextSceneId = ruleJson.optString("next_scene_id");
                    }

                    // Only while the value is still 4000 does the first rule with a positive
                    // timeout set it. A rule that gives exactly 4000 leaves later rules free to
                    // override it.
                    if (this.levelRequestTimeout == 4000) {
                        long timeout = ruleJson.optLong("level_request_timeout", 0);
                        if (timeout > 0) {
                            this.levelRequestTimeout = timeout;
                        }
                    }
                    if (rule.getCpm() < 0) {
                        this.skipCount++;
                    }
                    this.maxIndex = Math.max(this.maxIndex, rule.getCpm());
                    this.configList.add(rule);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // eCpms comes from the first team alone and stays empty when no team exists.
        if (this.providerKeys.size() > 0) {
            Iterator<AdSourceConfigBase> it = this.providerMap.get(this.providerKeys.get(0)).getSources().iterator();

            while (it.hasNext()) {
                this.eCpms.add(Float.valueOf(it.next().getECpm()));
            }
        }

        // A stored cursor past the end restarts at 0, e.g. a cursor of 5 with 3 rules; an empty
        // list also gives 0.
        if (this.cursor >= this.configList.size()) {
            this.cursor = 0;
        }

        // Highest cpm first, ties broken by higher priority
        Collections.sort(this.configList, new Comparator<AdSlotState>() {

            @Override
            public int compare(AdSlotState adRule, AdSlotState adRule2) {
                // The result is the difference of the two cpm values, e.g. cpms 10 and 30 give 20,
                // which places the 30 first.
                int cpm = adRule2.getCpm() - adRule.getCpm();
                if (cpm == 0) {
                    return adRule2.getPriority() - adRule.getPriority();
                }
                return cpm;
            }
        });
    }

    /**
     * Counts the rules whose canShow is true at the moment of the call; a null or empty list gives
     * 0.
     */
    public int getEnabledCount() {
        int i;
        if (this.configList != null && this.configList.size() > 0) {
            i = 0;

            for (int i2 = 0; i2 < this.configList.size(); i2++) {
                if (this.configList.get(i2).canShow()) {
                    i++;
                }
            }
        } else {
            i = 0;
        }
        return i;
    }

    /**
     * The constructor calls this after setting cursorKey, and it returns 0 when nothing is stored.
     */
    public final int loadCursor(Context context) {
        return AdDataStore.getCachedInt(context, this.cursorKey, 0);
    }

    /**
     * Tries every rule once, starting at cursor + i and wrapping around; e.g. with 4 rules, cursor
     * 3 and i 2 it tries indexes 1, 2, 3, 0. Returns the first rule that can show, or null when
     * none can or the list is empty. The cursor does not move.
     */
    public AdSlotState getAdConfig(int i) {
        AdSlotState rule = null;
        if (this.configList != null && this.configList.size() > 0) {
            int size = this.configList.size();
            for (int i2 = 0; i2 < size; i2++) {
                int index = (this.cursor + i + i2) % size;
                if (index >= this.configList.size()) {
                    if (DebugConfig.enabled) {
                        Logger.log("getAdConfigRule \u6570\u7ec4\u8d8a\u754c index = " + index + ", config size = " + this.configList.size());
                    }

                    index = 0;
                }

                AdSlotState rule2 = this.configList.get(index);
                if (rule2.canShow()) {
                    return rule2;
                }

                if (DebugConfig.enabled) {
                    Logger.log("\u4e0d\u80fd\u663e\u793a\u7684\u914d\u7f6e\u4fe1\u606f\uff1a" + rule2 + ", " + rule2.buildAdConfig());
                }

            }
            return rule;
        }
        return rule;
    }

    /**
     * autoApply is passed through to AdDataStore unchanged.
     */
    public final void saveCursor(final Context context, final int i, final boolean autoApply) {
        AdDataStore.putIntOptionalApply(context, this.cursorKey, i, autoApply);
    }

    /**
     * Resets each rule with the save flag, then rewinds the cursor and stores it. With an empty
     * list it does nothing, so the stored cursor is left as it was.
     */
    public void resetAll(boolean save) {
        if (this.configList != null && this.configList.size() > 0) {
            int size = this.configList.size();

            for (int i = 0; i < size; i++) {
                this.configList.get(i).reset(save);
            }
            this.cursor = 0;
            saveCursor(this.context, 0, save);
        }
    }

    public int getAdType() {
        return this.adType;
    }

    /**
     * With groups, i picks one group by modulo, e.g. 3 groups and i 7 pick group 1, and only that
     * group's matching bidding sources come back. Without groups the full list itself is returned.
     */
    public List<AdSourceConfigBase> getBiddingList(int i) {
        if (this.groups != null && this.groups.size() > 0) {
            return this.groups.get(i % this.groups.size()).filterSources(this.biddingList);
        }
        return this.biddingList;
    }

    public int getStartLevel() {
        return this.startLevel;
    }

    /**
     * Chooses the group the same way as getBiddingList and filters the keys while keeping
     * providerKeys order.
     */
    public List<String> getProviderKeys(int i) {
        if (this.groups != null && this.groups.size() > 0) {
            return this.groups.get(i % this.groups.size()).filterProviderKeys(this.providerKeys);
        }
        return this.providerKeys;
    }

    public List<Float> getECpms() {
        return this.eCpms;
    }

    /**
     * Chooses the group the same way and returns a new map holding only that group's teams.
     */
    public Map<String, AdTeamConfig> getProviderMap(int i) {
        if (this.groups != null && this.groups.size() > 0) {
            return this.groups.get(i % this.groups.size()).filterProviderMap(this.providerMap);
        }
        return this.providerMap;
    }

    /**
     * Returns the last eCPM of the first team, or 0 when there is none.
     */
    public float getLastECpm() {
        if (this.eCpms != null && this.eCpms.size() > 0) {
            return this.eCpms.get(this.eCpms.size() - 1).floatValue();
        }
        return 0.0f;
    }

    public int getQueueSize() {
        return this.queueSize;
    }

    public String getSceneId() {
        return this.sceneId;
    }

    public float getCrRate() {
        return this.crRate;
    }

    public int getSupplyCpm() {
        return this.supplyCpm;
    }

    public int getSupplySize() {
        return this.supplySize;
    }

    /**
     * Records a click on the rule at the cursor. Once that rule reaches its limit, its loop counts
     * reset and the cursor moves on. A cursor at or past the list size changes nothing.
     */
    public void markCurrentClicked() {
        if (this.configList != null && this.configList.size() > this.cursor) {
            AdSlotState rule = this.configList.get(this.cursor);
            rule.onClicked();
            if (rule.isLimitReached()) {
                rule.resetLoopCounts();
                advanceCursor();
            }
        }
    }

    /**
     * Moves to the next rule and wraps past the last one, e.g. cursor 2 with 3 rules becomes 0.
     * The new value is always saved with autoApply set to true.
     */
    public final void advanceCursor() {
        if (this.configList == null || this.configList.size() <= 0) {
            this.cursor = 0;
        }

        this.cursor++;
        if (this.cursor >= this.configList.size()) {
            this.cursor = 0;
        }

        saveCursor(this.context, this.cursor, true);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AdSceneConfig{mSenceId=");
        sb.append(this.sceneId);
        sb.append(", mIndexCuror=");
        sb.append(this.cursor);
        sb.append(", mConfigList:");
        sb.append(this.configList);
        sb.append('}');
        return sb.toString();
    }

    public boolean isNextFast() {
        return this.nextFast;
    }

    public boolean isNextPv() {
        return this.nextPv;
    }

    public boolean isCreative() {
        return this.creative;
    }

    /**
     * Maps ad_id through ChannelUtils to a channel name and forms the key name_type, the same form
     * as the team keys built in the constructor. It throws when ad_id or ad_type is missing.
     */
    public static class AdKey {
        public String adId;
        public int adType;
        public String key;

        public AdKey(JSONObject json) throws JSONException {
            String channelName = ChannelUtils.getChannelName(json.getInt("ad_id"));
            this.adId = channelName;
            this.adType = json.getInt("ad_type");
            this.key = channelName + "_" + this.adType;
        }

        public boolean matchesKey(String providerKey) {
            return this.key.equals(providerKey);
        }

        public boolean matches(String adProvider, int adPosType) {
            return this.adId.equals(adProvider) && this.adType == adPosType;
        }
    }

    /**
     * Builds one config for each key whose value is a JSON object and skips any other value.
     * Returns null, not an empty map, when no key qualifies.
     */
    public static HashMap<String, AdSceneConfig> parseScenes(Context context, JSONObject data) {
        Iterator<String> it = data.keys();
        HashMap<String, AdSceneConfig> map = null;
        while (it.hasNext()) {
            String sceneId = it.next();
            JSONObject sceneObject = data.optJSONObject(sceneId);
            if (sceneObject != null) {
                AdSceneConfig adSceneConfig = new AdSceneConfig(context, sceneId, sceneObject);
                if (map == null) {
                    map = new HashMap<>();
                }

                map.put(sceneId, adSceneConfig);
            }

        }
        return map;
    }

    /**
     * Same as markCurrentClicked, but records onShown on the rule at the cursor.
     */
    public void markCurrentShown() {
        // An empty list, or a cursor at or past its size, leaves the rule and the cursor
        // unchanged.
        if (this.configList != null && this.configList.size() > this.cursor) {
            AdSlotState rule = this.configList.get(this.cursor);
            rule.onShown();
            if (rule.isLimitReached()) {
                rule.resetLoopCounts();
                advanceCursor();
            }
        }
    }
}
