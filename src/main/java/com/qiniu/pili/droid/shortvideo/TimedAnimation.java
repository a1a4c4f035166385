package com.qiniu.pili.droid.shortvideo;

import android.animation.Animator;
import android.view.View;

/**
 * Subclasses only build the Animator. Timing stays in the protected fields below.
 */
public abstract class TimedAnimation {

    /**
     * TimedAnimation 构造函数
     * @param startTime 动画开始的时间
     * @param duration 动画持续时长
     */
    public TimedAnimation(long startTime, long duration) {
        this.startTime = startTime;
        this.duration = duration;
    }

    /**
     * 动画的结束时间
     * @return 开始时间加上持续时长
     */
    public long getEndTime() {
        // A start of 1000 and a duration of 500 give 1500. The sum overflows for values near
        // Long.MAX_VALUE.
        return startTime + duration;
    }

    /**
     * 动画的开始时间
     * @return 开始时间
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * 创建动画的时候需要覆写
     * @param view 要被执行动画的控件
     * @return Animator 根据传入进来的 view 具体构建动画并返回构建好的 Animator 对象
     */
    public abstract Animator createAnimator(View view);

    protected long startTime;
    protected long duration;

}
