/*
 * Keeps an ordered list of videos and a map from each video id to that video's playable list, and
 * answers lookups by id or position. Id lookups scan the list, while playable lookups and counts
 * go through the map. The builder fills both collections and hands them over without copying.
 * updateDataSource changes both in place: it runs every update first, then filters out whole
 * videos together with their map entries.
 */
package com.qiniu.qplayer2ext.commonplayer.data

/**
 * 用于存储可播放的数据
 */
class CommonPlayerDataSource<T3 : CommonPlayableParams, T4 : CommonVideoParams>(
    // <Video.Id, 可播放列表>
    private val mPlayableParamHashMap: HashMap<Long, List<T3>>,
    // 视频列表
    private val mVideoParamsList: ArrayList<T4>
) {
    /**
     * 数据更新监听器
     */
    internal var dataSourceUpdateListener: DataSourceUpdateListener? = null

    /**
     * 获取第一个视频数据
     */
    fun getFirstVideoParams(): T4? = mVideoParamsList.getOrNull(0)

    /**
     * 获取下一个视频数据
     */
    fun getNextVideoParamsById(id: Long): T4? {
        // Linear scan that returns the entry after the first video with this id. For example, with
        // ids [5, 8, 9], id 8 gives the video with id 9, while id 9 or an unknown id gives null.
        mVideoParamsList.forEachIndexed { index, videoParams ->
            if (videoParams.id == id) {
                return mVideoParamsList.getOrNull(index + 1)
            }
        }
        return null
    }

    /**
     * 获取可播放列表中指定位置的 PlayableParam
     */
    fun getPlayableParams(videoId: Long, index: Int): T3? =
        mPlayableParamHashMap[videoId]?.getOrNull(index)

    /**
     * 根据视频 id 返回可播放列表( PlayableParam )的数量
     */
    fun getPlayableParamsCount(videoId: Long): Int {
        // An unknown id counts as 0 rather than null, so callers can compare the result directly.
        return mPlayableParamHashMap[videoId]?.size ?: 0
    }

    /**
     * 获取所有视频数据
     */
    fun getVideoParamsList(): List<T4> {
        // This is the backing list itself with a read-only type, so removals made later by
        // updateDataSource show through it.
        return mVideoParamsList
    }

    /**
     * 根据视频 id 查找视频数据
     */
    fun getVideoParams(id: Long): T4? {
        // findLast means that, with duplicate ids, this returns the last added video, while
        // getNextVideoParamsById starts from the first one.
        return mVideoParamsList.findLast { it.id == id }
    }

    fun interface DataSourceUpdateListener {
        /**
         * 数据源更新后会回调此接口
         */
        fun onUpdate()
    }

    /**
     * 对视频数据和可播放列表数据进行更新，并决定是否需要移除视频数据
     */
    interface CommonPlayableParamsUpdater<T3 : CommonPlayableParams, T4 : CommonVideoParams> {
        /**
         * 在回调中判断给定的视频及其可播放列表是否需要从数据源中移除，如果返回 `true` 则移除，否则不移除
         */
        fun filter(videoParams: T4, playableParamsList: List<T3>): Boolean

        /**
         * 回调中可自行更新可播放列表数据
         */
        fun update(playableParams: T3)

        /**
         * 回调中可自行更新视频数据
         */
        fun update(videoParams: T4)
    }

    /**
     * 在某些情况下，需要对媒体数据进行动态更新
     * 1. 调用 [CommonPlayableParamsUpdater.update] 可对 PlayableParam 对象施行更新
     * 2. 调用 [CommonPlayableParamsUpdater.update] 可对 VideoParams 对象施行更新
     * 3. 调用 [CommonPlayableParamsUpdater.filter]，返回值为 true 则表示需要从数据源中移除此视频，否则不移除
     */
    fun updateDataSource(updater: CommonPlayableParamsUpdater<T3, T4>) {
        // All update calls finish before any filter call, so filter sees updated objects. Playable
        // items are visited in map order, not in video order.
        mPlayableParamHashMap.values.flatMap { it }.forEach {
            updater.update(it)
        }
        mVideoParamsList.forEach {
            updater.update(it)
        }
        // 遍历键的副本，以便在循环中移除条目
        for (key in mPlayableParamHashMap.keys.toList()) {
            // Map keys with no matching video are skipped and never removed.
            val videoParams = mVideoParamsList.find { it.id == key } ?: continue
            val playableParams = mPlayableParamHashMap[key] ?: continue
            if (updater.filter(videoParams, playableParams)) {
                // remove drops only the first equal element, so a duplicate video entry stays in
                // the list.
                mVideoParamsList.remove(videoParams)
                mPlayableParamHashMap.remove(key)
            }
        }
    }

    /**
     * 根据视频数据返回可播放列表( PlayableParam )的数量
     */
    fun getPlayableParamsCount(videoParams: T4): Int {
        val key = videoParams.id
        return mPlayableParamHashMap[key]?.size ?: 0
    }

    /**
     * 媒体数据构造者
     */
    class DataSourceBuilder<T3 : CommonPlayableParams, T4 : CommonVideoParams> {

        companion object {
            const val TAG = "DataBuilder"
        }

        private val mPlayableParamHashMap: HashMap<Long, List<T3>> = HashMap()
        private var mVideoParamsList = ArrayList<T4>()

        fun addVideo(videoParams: T4, playableParamsList: List<T3>): DataSourceBuilder<T3, T4> {
            mVideoParamsList.add(videoParams)
            // Adding the same id again replaces its playable list, but the video list keeps both
            // entries.
            mPlayableParamHashMap[videoParams.id] = playableParamsList
            return this
        }

        fun build(): CommonPlayerDataSource<T3, T4> {
            // The builder's own collections are passed as they are, so calling addVideo after
            // build also changes the built source.
            return CommonPlayerDataSource(mPlayableParamHashMap, mVideoParamsList)
        }

    }

}
