package com.qiniu.qplayer2ext.common.thread

import android.os.SystemClock
import android.util.Log
import java.lang.ref.WeakReference
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * A named thread pool that reports (through BThreadPool's reporter) tasks running longer than the warn time
 * and a queue longer than the warn count. Every pool made is kept weakly in poolSet.
 */
open class MonitorThreadPool(
    var name: String, core: Int, max: Int, keepAlive: Long, unit: TimeUnit, queue: BlockingQueue<Runnable>
) : ThreadPoolExecutor(core, max, keepAlive, unit, queue) {
    companion object {
        val poolSet: MutableSet<WeakReference<MonitorThreadPool>> = HashSet()
    }

    private val threadCount = AtomicInteger()

    init {
        threadFactory = ThreadFactory { r -> Thread(r, "$name-thread-${threadCount.incrementAndGet()}") }
    }

    fun changeName(newName: String) {
        name = newName
    }

    override fun execute(command: Runnable) {
        super.execute(if (command is MonitorThreadTask) command else MonitorThreadTask(command, name))
        if (queue.size > BThreadPool.warnQueueCount) {
            BThreadPool.mPoolReporter?.reportCoreThreadState(mutableMapOf("pool" to name, "queue" to queue.size.toString()))
        }
    }

    override fun afterExecute(r: Runnable?, t: Throwable?) {
        super.afterExecute(r, t)
        val task = r as? MonitorThreadTask ?: return
        val seconds = (SystemClock.elapsedRealtime() - task.startTime) / 1000
        if (seconds > BThreadPool.warnTreadTime) {
            Log.w(BThreadPool.TAG, "task of $name ran ${seconds}s")
            BThreadPool.mPoolReporter?.reportThreadTimeOut(mutableMapOf("pool" to name, "seconds" to seconds.toString()))
        }
    }
}

/** The pools' common pool: a fixed number of core threads. */
class BCoreThreadPool(name: String, size: Int) :
    MonitorThreadPool(name, size, size, 60, TimeUnit.SECONDS, java.util.concurrent.LinkedBlockingQueue()) {
    init {
        synchronized(poolSet) { poolSet.add(WeakReference(this)) }
    }
}

/** A task that notes when it started running. */
open class MonitorThreadTask(private val runnable: Runnable, val poolName: String) : Runnable {
    var startTime: Long = 0L
        private set

    override fun run() {
        startTime = SystemClock.elapsedRealtime()
        runnable.run()
    }
}
