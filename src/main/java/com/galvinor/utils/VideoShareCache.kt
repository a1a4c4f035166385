/*
 * Holds one process-wide map from a string key to a MutableLiveData of share data, so callers
 * using the same key share one LiveData until removeLiveData drops it.
 */
package com.galvinor.utils

import androidx.lifecycle.MutableLiveData
import com.galvinor.bean.VideoShareEntity
import java.util.HashMap

object VideoShareCache {
    private val liveDataMap = HashMap<String, MutableLiveData<VideoShareEntity>>()

    fun getLiveData(key: String): MutableLiveData<VideoShareEntity>? {
        return liveDataMap[key]
    }

    fun putLiveData(key: String, liveData: MutableLiveData<VideoShareEntity>): MutableLiveData<VideoShareEntity>? {
        // Returns the LiveData that was replaced, or null if the key was new.
        return liveDataMap.put(key, liveData)
    }

    fun removeLiveData(key: String) {
        liveDataMap.remove(key)
    }
}
