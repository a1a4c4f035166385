/*
 * Counts down a fixed duration on a Handler, calling onTick about once per interval with the time
 * left and onFinish when it runs out. start schedules the first message, and each handled message
 * works out the time left from the stored stop time and then schedules the next one. pause and
 * cancel set flags and remove pending messages, and the handler checks those flags under the same
 * lock. A start after a pause moves the stop time forward by the time spent paused.
 */
package app.ads

import android.os.Handler
import android.os.Message
import android.os.SystemClock

/**
 * 倒计时
 */
abstract class CountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long
) {
    /**
     * 总时间
     */
    private val mMillisInFuture: Long = millisInFuture

    /**
     * 倒计时的间隔
     */
    private val mCountdownInterval: Long = countDownInterval
    private var mStopTimeInFuture: Long = 0
    private var mCancelled = false
    private var mPaused = false
    /**
     * Elapsed-realtime moment of the last pause. Zero means the timer was never paused, so start
     * counts the full duration.
     */
    private var mStoppageTime: Long = 0
    abstract fun onTick(millisUntilFinished: Long)
    abstract fun onFinish()

    @Synchronized
    fun cancel() {
        mCancelled = true
        mHandler.removeMessages(MSG)
    }

    @Synchronized
    fun pause() {
        mPaused = true
        mStoppageTime = SystemClock.elapsedRealtime()
        mHandler.removeMessages(MSG)
    }

    @Synchronized
    fun start(): CountDownTimer {
        mCancelled = false
        mPaused = false
        if (mMillisInFuture <= 0) {
            onFinish()
            return this
        }
        mStopTimeInFuture = if (mStoppageTime == 0L) {
            SystemClock.elapsedRealtime() + mMillisInFuture
        } else {
            // Example: with a stop time of 10000, a pause at 7000 and a start at 9000, the new
            // stop time is 12000, which keeps the 3000 ms that were left.
            SystemClock.elapsedRealtime() + mStopTimeInFuture - mStoppageTime
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG))
        return this
    }

    /**
     * A Handler built with no Looper binds to the calling thread's looper, so the timer must be
     * created on a thread that has one.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            synchronized(this@CountDownTimer) {
                if (mCancelled || mPaused) {
                    return
                }
                val millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime()
                if (millisLeft <= 0) {
                    onFinish()
                } else {
                    val lastTickStart = SystemClock.elapsedRealtime()
                    onTick(millisLeft)

                    // take into account user's onTick taking time to execute
                    val lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart
                    var delay: Long = 0
                    // Near the end, the wait is the time left minus the cost of onTick, so the
                    // last message lands at the finish.
                    if (millisLeft < mCountdownInterval) {
                        val remaining = millisLeft - lastTickDuration
                        if (remaining >= 0) {
                            delay = remaining
                        }
                    } else {
                        // Example: with an interval of 1000 and an onTick that took 2300, temp
                        // starts at -1300 and is raised to 700, which skips the ticks that were
                        // missed.
                        var temp = mCountdownInterval - lastTickDuration

                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (temp < 0) temp += mCountdownInterval
                        delay = temp
                    }
                    sendMessageDelayed(obtainMessage(MSG), delay)
                }
            }
        }
    }

    companion object {
        private const val MSG = 1
    }
}
