/*
 * Receives a feed ad load result and starts rendering each returned ad, with one
 * FeedRenderListener per ad. Each listener reports back into this loader's shared render count,
 * view list and price. Once the whole batch has finished rendering, the listener reports through
 * viewListener, and for bidding it calls forwardAd to refine the cpm. updateCpm tries the
 * field-chain read first and the tag-based finder second, and writes a positive result to both the
 * ad listener and the source config.
 */
package app.ads

import android.content.Context
import android.view.View
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.sdk.ad.base.listener.AdViewListener
import com.sdk.ad.base.listener.IAdStateListener
import com.sdk.ad.gromore.config.GroMoreAdSourceConfig
import com.sdk.ad.gromore.listener.MBaseAdListener

class FeedAdLoader(
    listener: AdViewListener,
    stateListener: IAdStateListener,
    contextWrapper: Context,
    config: GroMoreAdSourceConfig,
) :
    TTAdNative.FeedAdListener {
    companion object {
        /**
         * Shared by every loader. When it has entries, the reflection read is skipped and only the
         * tag-based finder is used.
         */
        val tags = ArrayList<String>()

        fun forwardAd(fl: FeedAdLoader, ad: TTFeedAd) {
            fl.updateCpm(ad)
        }
    }

    val viewListener: AdViewListener = listener
    val stateListener: IAdStateListener = stateListener
    private var feedAd: TTFeedAd? = null

    /**
     * Counts finished renders, both successful and failed, across the batch. FeedRenderListener
     * compares it with the list size.
     */
    var renderedCount = 0
    val sourceConfig: GroMoreAdSourceConfig = config
    var adListener = MBaseAdListener(sourceConfig)
        private set
    val views = ArrayList<View>()

    fun updateCpm(ad: TTFeedAd) {
        // Example: with no tags and a read of 12.5, both cpm fields become 12.5. If both reads
        // give zero or less, the fields are left unchanged.
        var cpm: Float = if (tags.isEmpty()) readBestCpm(ad) else 0f
        if (cpm <= 0) {
            cpm = readTaggedCpm(ad)
        }
        if (cpm > 0) {
            adListener.cpm = cpm
            sourceConfig.cpm = cpm
        }
    }

    fun readTaggedCpm(ad: TTFeedAd): Float {
        return PangleCpmFinder.getCsjBestCpm(ad, tags, CpmMatcherConfig.getInstance().getMatchers(3))
    }

    fun readBestCpm(ad: TTFeedAd): Float {
        try {
            // walk the mediation ad's inner fields through reflection
            val expressAd = ReflectUtil.getFieldValue(ad, "pf")
            val nativeAdAppInfo = ReflectUtil.getFieldValue(expressAd, "tf")
            val nativeAd = ReflectUtil.getFieldValue(nativeAdAppInfo, "pf")
            val gdt = ReflectUtil.getFieldValue(nativeAd, "ig")
            val gm = ReflectUtil.getFieldValue(gdt, "mGMAd")
            val cpmObject = ReflectUtil.getFieldValue(gm, "sm")
            val networkName = ReflectUtil.getFieldValue(gm, "ww")
            AdLog.log("[CPM]onFeedAdLoad getCsjBestCPM5815=$cpmObject adnName=$networkName")
            // Only the network name "pangle" yields a price. Any other name, or an exception
            // anywhere along the chain, returns 0.
            if ("pangle" == networkName) {
                return (cpmObject as Double).toFloat()
            }
        } catch (e: Exception) {
            AdLog.log("[CPM]onFeedAdLoad getCsjBestCPM5815 error")
        }
        return 0f
    }

    override fun onError(code: Int, message: String?) {
        AdLog.log("[GroMore]onFeedAdLoad onError=$code,$message")
        viewListener.onError(adListener, code, message)
    }

    override fun onFeedAdLoad(list: List<TTFeedAd>?) {
        if (list != null) {
            for (ttFeedAd in list) {
                AdLog.log("[GroMore]onFeedAdLoad TTFeedAd=" + ttFeedAd)
                // Each ad overwrites feedAd, so the field ends up holding the last ad in the list.
                feedAd = ttFeedAd
                ttFeedAd.setExpressRenderListener(FeedRenderListener(ttFeedAd, this, list))
                ttFeedAd.render()
            }
        }
    }
}
