/*
 * Builds one ad placement's settings from a JSON object. The constructor reads each key into a
 * public field, and the getters hand those values to callers. Parsing runs top to bottom inside
 * one try block, so a JSONException from parseAdId or parsePosIds stops it and every later field
 * keeps its declared default. getPosId rotates through the parsed placement ids, and
 * hasValidPosIds reports whether both a known ad id and at least one placement id were found.
 */
package app.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig {
    public int uuid;
    public List<String> posIds;
    public String adId;
    public int adType;
    public int playInterval = 1;  //广告展示间隔
    public int dayShowTimes = -1;
    public int clickInterval = 0;
    public int dayClickTimes = -1;
    public String cardTitle;
    public int loopType = 0;
    public int priority = 0;
    public int highlyPriority = 0;
    public int maxAdHeight = 0;
    public int maxAdWidth = 0;
    public int expressCount = 0;
    public int adCount = 1;
    public int onlyApp = 0;
    public int minShowAdCount = 0;//最小显示广告个数
    public int cpm = 0;//广告收益
    public int limitRegion = 0;//国家控制
    public boolean isTemplateAuto;
    public boolean isPrimaryLevel;
    public boolean isSecondaryLevel;
    public int level = 0;

    /**
     * The expressCount argument does not come from the JSON; the caller supplies it, and it is
     * kept only if the channel check below accepts the parsed adType.
     */
    public AdConfig(JSONObject o, int expressCount) {
        try {
            parseAdId(o);
            parsePosIds(o);
            this.uuid = o.optInt("uuid");
            if (o.has("ad_type")) {
                // ad_type may arrive as a string. Integer.decode accepts decimal, hex and
                // leading-zero octal, so "0x10" becomes 16 and "010" becomes 8, while text that is
                // not a number sets 0. An empty string falls through to optInt.
                String opt = o.optString("ad_type");
                if (!TextUtils.isEmpty(opt)) {
                    try {
                        this.adType = Integer.decode(opt);
                    } catch (NumberFormatException e) {
                        this.adType = 0;
                    }
                } else adType = o.optInt("ad_type");

            }
            level = o.optInt("level");
            // Only -1 and -2 set a flag; any other level leaves both isPrimaryLevel and
            // isSecondaryLevel false.
            if (level == -1) isPrimaryLevel = true;
            else if (level == -2) isSecondaryLevel = true;

            playInterval = o.optInt("play_interval");
            dayShowTimes = o.optInt("day_show_times");
            priority = o.optInt("priority");
            highlyPriority = o.optInt("highly_priority");
            maxAdHeight = o.optInt("max_ad_height");
            maxAdWidth = o.optInt("max_ad_width");
            clickInterval = o.optInt("click_interval");
            dayClickTimes = o.optInt("day_click_times");
            if (o.has("loop_type")) {
                // This uses the same decoding as ad_type, so "0x2" gives 2 and an unparsable
                // string gives 0.
                String opt = o.optString("loop_type");
                if (!TextUtils.isEmpty(opt)) {
                    try {
                        this.loopType = Integer.decode(opt);
                    } catch (NumberFormatException e) {
                        this.loopType = 0;
                    }
                } else loopType = o.optInt("loop_type");
            }

            // adType must already be parsed here. When ChannelUtils.isAllowedChannel rejects it,
            // expressCount stays 0 whatever the caller passed.
            if (ChannelUtils.isAllowedChannel(adType)) {
                this.expressCount = expressCount;
            }

            // Defaults are passed explicitly here. A missing ad_count gives 1, and a missing
            // only_app, min_show_ad_count, cpm or limit_region gives 0.
            adCount = o.optInt("ad_count", 1);
            cardTitle = o.optString("card_title");
            onlyApp = o.optInt("only_app", 0);
            minShowAdCount = o.optInt("min_show_ad_count", 0);
            cpm = o.optInt("cpm", 0);
            limitRegion = o.optInt("limit_region", 0);

            // Only the exact value 1 turns the flag on; 0, 2 or a missing key leave it false.
            isTemplateAuto = o.optInt("is_template_auto", 0) == 1;

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getAdCount() {
        return adCount;
    }

    /**
     * Cycles through the placement ids by taking index modulo the list size. With three ids, index
     * 4 returns the second id (4 % 3 = 1). A negative index gives a negative remainder, and get
     * throws. Returns null when no ids were parsed.
     */
    public String getPosId(int index) {
        if (posIds != null && posIds.size() > 0) {
            int size = posIds.size();
            return posIds.get(index % size);
        }
        return null;
    }

    /**
     * A missing ad_id stores the marker "unknown", which hasValidPosIds rejects. A present ad_id
     * must be an integer, or getInt throws and the constructor stops parsing.
     */
    public final void parseAdId(JSONObject o) throws JSONException {
        if (!o.has("ad_id")) {
            if (Logger.isDebug()) {
                Logger.warn("ad_id not found" + o.toString());
            }
            this.adId = "unknown";
        } else {
            int sdkId = o.getInt("ad_id");
            this.adId = ChannelUtils.getChannelName(sdkId);
        }
    }

    public String getAdId() {
        return adId;
    }

    public final void parsePosIds(JSONObject o) throws JSONException {
        if (!o.has("pos_ids")) {
            return;
        }
        // A missing key or an empty array leaves posIds null rather than an empty list; getPosId
        // and hasValidPosIds both check for that.
        JSONArray posIdJA = o.getJSONArray("pos_ids");
        if (posIdJA == null || posIdJA.length() <= 0) {
            return;
        }
        posIds = new ArrayList<>();
        for (int k = 0; k < posIdJA.length(); k++) {
            posIds.add(posIdJA.getString(k));
        }
    }

    public int getAdType() {
        return adType;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public int getExpressCount() {
        return expressCount;
    }

    public int getClickInterval() {
        return clickInterval;
    }

    public int getCpm() {
        return cpm;
    }

    public int getDayClickTimes() {
        return dayClickTimes;
    }

    public int getDayShowTimes() {
        return dayShowTimes;
    }

    public int getHighlyPriority() {
        return highlyPriority;
    }

    public int getLimitRegion() {
        return limitRegion;
    }

    public int getLoopType() {
        return loopType;
    }

    public int getMaxAdHeight() {
        return maxAdHeight;
    }

    public int getMaxAdWidth() {
        return maxAdWidth;
    }

    public int getMinShowAdCount() {
        return minShowAdCount;
    }

    public int getPlayInterval() {
        return playInterval;
    }

    public int getUuid() {
        return uuid;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isPrimaryLevel() {
        return isPrimaryLevel;
    }

    public boolean isSecondaryLevel() {
        return isSecondaryLevel;
    }

    public boolean isTemplateAuto() {
        return isTemplateAuto;
    }

    /**
     * True only when parseAdId found an ad_id and parsePosIds stored at least one id.
     */
    public boolean hasValidPosIds() {
        return this.adId != null &&
                !this.adId.equals("unknown") &&
                this.posIds != null &&
                this.posIds.size() > 0;
    }

    /**
     * Only the value 1 counts as app-only; any other number is false.
     */
    public boolean isOnlyApp() {
        return onlyApp == 1;
    }
}
