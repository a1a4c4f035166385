/*
 * Loads Baidu content-unit feed pages through a new NativeCPUManager on each load call and keeps
 * every received item in one list behind a single FeedAdapter. load(false) starts over at page 1,
 * and load(true) asks for the next page. The first page replaces the items and hands a new
 * ListView to the view listener, while later pages are appended and only refresh the adapter. An
 * empty result or an error is reported to the view listener and steps the page back.
 */
package com.sdk.ad.baidu.listener

import android.content.Context
import android.widget.ListView
import app.ads.FeedAdapter
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.sdk.ad.baidu.config.BaiduAdSourceConfig
import com.sdk.ad.base.listener.AdViewListener
import com.sdk.ad.base.listener.IAdStateListener

/**
 * Baidu content-unit feed shown as a list: the first page is delivered as one ListView, later pages
 * (load(true)) are appended to it.
 */
class BaiduCpuNativeAdViewListener(
    val context: Context?, val viewListener: AdViewListener?,
    config: BaiduAdSourceConfig, val stateListener: IAdStateListener?
) : BaiduBaseAdListener(config), NativeCPUManager.CPUAdListener {

    private var page = 1
    private val items = arrayListOf<IBasicCPUData>()
    private val adapter = FeedAdapter(context, stateListener, this)

    fun load(loadMore: Boolean) {
        // The page moves before the request, so onAdLoaded sees the page just asked for.
        if (loadMore) page++ else page = 1
        val manager = NativeCPUManager(context, config.codeId, this)
        manager.setRequestParameter(CPUAdRequest.Builder().setDownloadAppConfirmPolicy(1).build())
        // The page size is twice the configured ad count: ad_count 3 asks for 6 items per page.
        manager.setPageSize(config.adCount * 2)
        manager.loadAd(page, config.cpuChannelId, true)
    }

    override fun onAdLoaded(list: List<IBasicCPUData>?) {
        if (list.isNullOrEmpty()) {
            // Stepping back means the next load(true) asks for this same page again; page 1 never
            // drops below 1.
            if (page > 1) page--
            viewListener?.onError(this, -5432, "no data")
            return
        }
        // Only page 1 clears the list, so later pages accumulate after the earlier ones.
        if (page == 1) items.clear()
        items.addAll(list)
        adapter.setItems(items)
        if (page == 1) {
            val listView = ListView(context)
            listView.adapter = adapter
            viewListener?.onLoadedView(this, listOf(listView))
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onAdError(msg: String?, code: Int) {
        if (page > 1) page--
        viewListener?.onError(this, code, msg)
    }

    override fun onDisLikeAdClick(index: Int, reason: String?) {}

    override fun onVideoDownloadSuccess() {}

    override fun onVideoDownloadFailed() {}

    override fun onExitLp() {}

    override fun onLpCustomEventCallBack(data: HashMap<String, Any>?, postBackListener: NativeCPUManager.DataPostBackListener?) {}
}
