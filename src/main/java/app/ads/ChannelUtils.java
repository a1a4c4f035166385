/*
 * Maps integer channel ids to short channel names and answers three membership checks against
 * fixed id sets. Each method is a static lookup with no shared state.
 */
package app.ads;

public class ChannelUtils {
    // 根据渠道ID获取对应的渠道名称
    public static String getChannelName(int channelId) {
        // Any id not listed falls through to "unknown". That includes 0, 3, 6 and 25, which the
        // sets below use.
        switch (channelId) {
            case 1: // 穿山甲
                return "csj";
            case 2: // 优量汇
                return "gdt";
            case 5: // 百度
                return "baidu";
            case 9: // 聚合
                return "gromore";
            case 11: // 快手
                return "ks";
            case 1001://Tuia
                return "tuia";
            case 12://yuedong
                return "yd";
            case 7://oppo
                return "oppo";
            default:
                return "unknown"; // 未知渠道
        }
    }

    /**
     * True only for ids 6, 9 and 25. For example, 9 is in this set and also in the allowed set
     * below.
     */
    public static boolean isSpecialChannel(int channelId) {
        return channelId == 6 ||
                channelId == 9 ||
                channelId == 25;
    }

    /**
     * True for ids 0, 1, 2, 3, 20 and 21; any other id, including negatives, gives false.
     */
    public static boolean isSupportedChannel(int channelId) {
        return channelId == 0 ||
                channelId == 1 ||
                channelId == 2 ||
                channelId == 3 ||
                channelId == 20 ||
                channelId == 21;
    }

    /**
     * The narrower set 0, 2, 9 and 21. Id 9 is allowed here but is not in the supported set above.
     */
    public static boolean isAllowedChannel(int channelId) {
        return channelId == 0 ||
                channelId == 2 ||
                channelId == 9 ||
                channelId == 21;
    }

}
