/*
 * Adds a pool id, task number and priority flag to a MonitorThreadTask, and names its thread, for
 * example "BPool(3)-thread-7".
 */
package com.qiniu.qplayer2ext.common.thread

class BThreadTask(val poolId : Int, poolName:String, private val taskNum : Int,
                  runnable : Runnable, val isHighPriority : Boolean) :
    MonitorThreadTask(runnable, poolName) {

    fun getThreadName() : String {
        return "$poolName($poolId)-thread-$taskNum"
    }
}
