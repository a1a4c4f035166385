/*
 * Formats numbers and timestamps into short Chinese display labels: a play count scaled to the 万
 * (ten-thousand) unit, and a past time written as a relative phrase.
 */
package app.ads;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 格式化数字.
 */
public class PlayFormatter {

    public static String formatPlayCount(int playCount) {
        StringBuilder formatStr = new StringBuilder();
        formatStr.append("播放: ");
        // Negative counts are shown as 0.
        if (playCount < 0) {
            formatStr.append(0);
        } else {
            int levelEn = 10000;
            if (playCount < levelEn) {
                formatStr.append(playCount);
            } else {
                formatStr.append(playCount / levelEn);
                int decimal = playCount % levelEn;
                if (decimal > 0) {
                    formatStr.append(".");
                    formatStr.append(decimal / (levelEn / 10));
                }
                formatStr.append("万");
            }
        }
        return formatStr.toString();
    }

    /**
     * 将时间格式化为相对于当前的时间描述
     *
     * @param time yyyy-MM-dd HH:mm
     */
    public static String formatRelativeTime(String time) {

        String simpleTime = time;
        try {
            // Parses at minute precision. Text not matching the pattern throws, the exception is
            // swallowed below, and the input is returned unchanged.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            Date pastTime = dateFormat.parse(time);
            if (pastTime == null) {
                return time;
            }
            long pastTimeMillis = pastTime.getTime();
            long currentTimeMillis = System.currentTimeMillis();
            // Times in the future return the input unchanged.
            if (currentTimeMillis < pastTimeMillis) {
                return time;
            }
            long interval = (currentTimeMillis - pastTimeMillis) / 1000;//second
            if (interval < 60) {
                simpleTime = "刚刚";
            } else if (interval < 60 * 60) {//3600second
                simpleTime = String.valueOf((int) (interval / 60)) + "分钟前";
            } else if (interval < 60 * 60 * 24) {//86400
                simpleTime = String.valueOf((int) (interval / (60 * 60))) + "小时前";
            } else if (interval < 60 * 60 * 24 * 30) {
                simpleTime = String.valueOf((int) (interval / (60 * 60 * 24))) + "天前";
            } else if (interval < 60 * 60 * 24 * 365) {
                simpleTime = String.valueOf((int) (interval / (60 * 60 * 24 * 30))) + "月前";
            } else {
                simpleTime = String.valueOf((int) (interval / (60 * 60 * 24 * 365))) + "年前";
            }
        } catch (Throwable throwable) {
        }
        return simpleTime;
    }
}
