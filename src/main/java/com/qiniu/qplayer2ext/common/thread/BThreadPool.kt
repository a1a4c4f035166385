/*
 * Keeps process-wide thread pool settings and lazily created shared pools in the companion object,
 * so every caller gets the same instances. init stores the reporter and thresholds, and pushes a
 * new core size to a core pool that already exists. getCoreThreadPool and getRiskThreadPool create
 * their pool on first call while holding the companion lock. reset and tryDiscardCorePool clear
 * the core reference, so the next getCoreThreadPool call builds a fresh pool.
 * newSingleThreadExecutor builds a standalone one-thread pool and records it weakly in
 * MonitorThreadPool.poolSet.
 */
package com.qiniu.qplayer2ext.common.thread

import android.text.TextUtils
import android.util.Log
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

class BThreadPool {
    interface PoolReporter {
        fun reportCoreThreadState(params: MutableMap<String, String>)
        fun reportThreadTimeOut(params: MutableMap<String, String>)
    }

    companion object {
        internal const val TAG = "BThreadPool"

        /**
         * Null until the first getCoreThreadPool call, and null again after reset or
         * tryDiscardCorePool.
         */
        private var mCoreThreadPool : BCoreThreadPool?= null
        private var mRiskThreadPool : BCoreThreadPool?= null
        /**
         * Holds at most one discarded pool, because tryDiscardCorePool only fills it while it is
         * null.
         */
        internal var mDiscardThreadPool : BCoreThreadPool? = null
        internal var mPoolReporter : PoolReporter?= null
        /**
         * Built by splitting on commas with no trimming, so "a, b" gives ["a", " b"].
         */
        internal var riskThreadName : List<String>?= null

        // 默认为核心线程池的线程数
        internal var corePoolSize = 8
        // 线程告警阈值，默认 60
        internal var warnTreadTime = 60
        // 任务队列积压告警阈值，默认 8 个
        internal var warnQueueCount = 8

        /**
         * 设置核心线程池线程数及告警阈值，风险线程池除外，风险线程池固定 4 个线程。
         */
        @JvmStatic
        fun init(corePoolSize:Int, warnThreadTime:Int, warnQueueCount:Int, poolReporter : PoolReporter) {
            mPoolReporter = poolReporter

            // Pools created later read this value; the risk pool keeps its fixed size.
            this.corePoolSize = corePoolSize
            mCoreThreadPool?.let {
                it.corePoolSize = corePoolSize
            }

            this.warnTreadTime = warnThreadTime
            this.warnQueueCount = warnQueueCount

            Log.i(TAG, "init corePoolSize:$corePoolSize warnThreadTime:$warnThreadTime warnQueueCount:$warnQueueCount")
        }

        /**
         * 设置核心线程池线程数、告警阈值及风险线程名（逗号分隔），空值时保持原值。
         */
        @JvmStatic
        fun init(corePoolSize:String?, warnThreadTime:String?, warnQueueCount:String?, riskThreadName:String?, poolReporter : PoolReporter) {
            mPoolReporter = poolReporter

            Log.i(TAG, "init corePoolSize:$corePoolSize warnThreadTime:$warnThreadTime warnQueueCount:$warnQueueCount risky_thread_name:$riskThreadName")
            // A null or empty value keeps the old setting, and a non-numeric value such as "8a"
            // makes toInt throw NumberFormatException.
            if (!TextUtils.isEmpty(corePoolSize)) {
                this.corePoolSize = corePoolSize!!.toInt()
                mCoreThreadPool?.let {
                    it.corePoolSize = corePoolSize.toInt()
                }
            }
            if (!TextUtils.isEmpty(warnThreadTime)) {
                warnTreadTime = warnThreadTime!!.toInt()
            }
            if (!TextUtils.isEmpty(warnQueueCount)) {
                this.warnQueueCount = warnQueueCount!!.toInt()
            }
            // This one has no emptiness check, so a null argument clears the previous list.
            this.riskThreadName = riskThreadName?.split(",")
        }

        /**
         * 不用线程池，单独创建一个线程执行
         */
        @JvmStatic
        fun newSingleThreadExecutor(name:String) : ExecutorService{
            val pool = MonitorThreadPool(name, 1, 1, 60, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())
            pool.allowCoreThreadTimeOut(true)

            // The lock guards the shared set against concurrent adds, and the weak reference lets
            // the pool be collected once callers drop it.
            synchronized(MonitorThreadPool.poolSet) {
                MonitorThreadPool.poolSet.add(WeakReference(pool))
            }
            return pool
        }

        /**
         * 通用线程池
         */
        internal fun getCoreThreadPool():BCoreThreadPool {
            // This is the same companion monitor that @Synchronized reset and tryDiscardCorePool
            // take, so creating the pool cannot interleave with clearing it.
            synchronized(this) {
                if (null == mCoreThreadPool) {
                    mCoreThreadPool = BCoreThreadPool("BPool", corePoolSize)
                }
                return mCoreThreadPool!!
            }
        }

        /**
         * 风险线程池
         */
        internal fun getRiskThreadPool() : BCoreThreadPool {
            synchronized(this) {
                if (null == mRiskThreadPool) {
                    mRiskThreadPool = BCoreThreadPool("BPool(risk)", 4)
                }
                return mRiskThreadPool!!
            }
        }

        /**
         * 强制重置线程池
         */
        @Synchronized
        internal fun reset() {
            // If no core pool exists yet, one is created just to be shut down.
            getCoreThreadPool().shutdownNow()
            mCoreThreadPool = null;
        }

        @Synchronized
        internal fun tryDiscardCorePool() {
            // A second discard is ignored while an earlier discarded pool is still held, so the
            // current core pool stays in use.
            if (mDiscardThreadPool == null && mCoreThreadPool != null) {
                Log.w(TAG, "discard core pool!")
                mDiscardThreadPool = mCoreThreadPool
                mDiscardThreadPool!!.changeName("BPool(discard)")
                // The old pool is renamed and kept, not shut down, and the next getCoreThreadPool
                // call builds a new one from the current corePoolSize.
                mCoreThreadPool = null
            }
        }
    }
}
