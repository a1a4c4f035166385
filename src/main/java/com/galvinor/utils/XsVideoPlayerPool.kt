/*
 * Keeps at most four looping video players in fixed slots picked by index modulo four, so list
 * positions four apart share a player. Each slot remembers its last url, and getOrLoadEntity
 * reuses a slot's player, stopping it only when the url changes. releaseAt and releaseAll stop
 * players, destroy their views and empty the slots, after which the next request creates a fresh
 * player.
 */
package com.galvinor.utils

import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.galvinor.XsApplication
import com.galvinor.bean.VideoPlayerEntity

class XsVideoPlayerPool {
    private val poolSize: Int = 4
    private val players = arrayOfNulls<VideoPlayerEntity>(poolSize)
    private val playerUrls = arrayOfNulls<String>(poolSize)

    companion object {
        // A SYNCHRONIZED lazy, so concurrent first calls still build a single pool.
        private val lazyInstance: Lazy<XsVideoPlayerPool> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            XsVideoPlayerPool()
        }

        val instance: XsVideoPlayerPool by lazyInstance
    }

    private fun createPlayer(): TXVodPlayer {
        val player = TXVodPlayer(XsApplication.instance.applicationContext)
        player.isLoop = true
        return player
    }

    fun getOrLoadEntity(index: Int, url: String): VideoPlayerEntity {
        // mod keeps the slot non-negative: index 5 maps to slot 1, and index -1 maps to slot 3.
        val poolIndex = index.mod(poolSize)
        val entity: VideoPlayerEntity? = players[poolIndex]
        if (entity != null) {
            // The existing player is stopped, its view destroyed and reset flagged only when its
            // slot holds another url.
            if (playerUrls[poolIndex] != url) {
                entity.reset = true
                entity.player.stopPlay(true)
                entity.videoView?.onDestroy()
            }
        } else {
            val player = createPlayer()
            players[poolIndex] = VideoPlayerEntity(player, null, true, false)
        }

        playerUrls[poolIndex] = url
        // Both branches leave the slot filled, so the non-null assertion holds here.
        return players[poolIndex]!!
    }

    fun releaseAll() {
        for (i in players.indices) {
            players[i]?.player?.stopPlay(true)
            players[i]?.videoView?.onDestroy()
            players[i] = null
        }
    }

    fun releaseAt(index: Int) {
        val poolIndex = index.mod(poolSize)
        players[poolIndex]?.player?.stopPlay(true)
        players[poolIndex]?.videoView?.onDestroy()
        players[poolIndex] = null
    }
}
