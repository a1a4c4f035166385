package com.qiniu.pili.droid.shortvideo;

/**
 * There are no setters, so speed, start and end stay as they were at construction.
 */
public class SpeedSegment {

    /**
     * 构造函数
     * @param speed 当前 segment 的倍速
     * @param startTime 当前 segment 的开始时间
     * @param endTime 当前 segment 的结束时间
     */
    public SpeedSegment(double speed, long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.speed = speed;
    }

    /**
     * 获取当前 segment 的倍速
     * @return 当前 segment 的倍速
     */
    public double getSpeed() {
        return speed;
    }

    /**
     * 获取当前 segment 的持续时长
     * @return 当前 segment 的持续时长
     */
    public long getDuration() {
        // Duration is in the same units as startTime and endTime, not in the 1000-times units that
        // contains uses.
        return endTime - startTime;
    }

    /**
     * 获取当前 segment 的开始时间
     * @return 当前 segment 的开始时间
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * 获取当前 segment 的结束时间
     * @return 当前 segment 的结束时间
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * 当前 segment 是否包含某一个时间
     * @param time 给定的时间，单位是 segment 时间的 1000 倍
     * @return true/false 给定的时间是/否在当前 segment
     */
    public boolean contains(long time) {
        // Both bounds are exclusive and scaled by 1000. A segment from 2 to 5 contains 2001
        // through 4999, but not 2000 or 5000.
        return time > startTime * 1000L && time < endTime * 1000L;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("speed : ").append(speed)
                .append(" time : [").append(startTime).append("-").append(endTime)
                .append("]").toString();
    }

    private long startTime;
    private long endTime;
    private double speed;
}
