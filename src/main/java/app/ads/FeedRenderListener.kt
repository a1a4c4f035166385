/*
 * Handles the express-render callbacks for one ad in a batch and passes clicks, shows and dislike
 * choices to the loader's state listener. Render success and failure both raise the loader's
 * shared count. Whichever callback brings that count up to the batch size makes the single final
 * report: the collected views if any rendered, or else an error. On success it also takes the
 * price from that ad's extra info and, when bidding, lets the loader refine it.
 */
package app.ads

import android.view.View
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

class FeedRenderListener(
    private val ad: TTFeedAd,
    private val loader: FeedAdLoader,
    private val list: List<TTFeedAd>
) : MediationExpressRenderListener {

    override fun onAdClick() {
        loader.stateListener.onADClicked(loader.adListener, ad.adView)
    }

    override fun onAdShow() {
        AdLog.log("[GroMore]onAdShow TTFeedAd=$ad")

        val activity = ActivityUtils.getActivity(ad.adView)
        // The dislike callback needs a live activity, so it is attached only when the mediation
        // reports dislike support and the view's activity exists and is not finishing.
        if (ad.mediationManager.hasDislike() && activity != null && !activity.isFinishing) {
            ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {}

                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    loader.stateListener.onDislikeItemSelected(loader.adListener, position, value)
                    // Choosing a dislike option reports both the choice and a close for this ad's
                    // view.
                    loader.stateListener.onAdClosed(loader.adListener, ad.adView)
                }

                override fun onCancel() {}
            })
        }

        if (AdLog.isDebug()) {
            AdDebugUtil.dump(ad)
        }

        loader.stateListener.onAdShow(loader.adListener, ad.adView)
    }

    override fun onRenderFail(view: View?, message: String?, code: Int) {
        AdLog.log("[GroMore]onRenderFail TTFeedAd=$ad")
        // A failed ad only counts; the batch answers once, when its last ad is done.
        loader.renderedCount++

        if (loader.renderedCount == list.size) {
            // Example: in a batch of three ads where two rendered and the last failed,
            // onLoadedView gets the two views. The failure's code and message go out only if no
            // view was collected.
            if (loader.views.isEmpty()) {
                loader.viewListener.onError(loader.adListener, code, message)
            } else {
                loader.viewListener.onLoadedView(loader.adListener, loader.views)
            }
        }
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
        AdLog.log("[GroMore]onRenderSuccess TTFeedAd=$ad")
        loader.renderedCount++

        val adView = ad.adView
        // An ad with a null view still counts as finished but adds no view, so a batch where every
        // view is null ends in the "no data" error.
        if (adView != null) {
            loader.views.add(adView)
        }

        if (loader.renderedCount == list.size) {
            if (loader.views.isEmpty()) {
                loader.viewListener.onError(loader.adListener, -5432, "no data")
            } else {
                try {
                    // The price comes from the last ad to finish, whichever it is. If the price is
                    // missing or not a number, the cast throws and cpm stays as it was.
                    loader.adListener.cpm = (ad.mediaExtraInfo["price"] as Number).toFloat()
                    loader.sourceConfig.cpm = (ad.mediaExtraInfo["price"] as Number).toFloat()
                } catch (t: Throwable) {
                    if (AdLog.isDebug()) {
                        t.printStackTrace()
                    }
                }

                // forwardAd runs after the price read, so any positive cpm it finds replaces that
                // price.
                if (loader.adListener.isBidding) FeedAdLoader.forwardAd(loader, ad)
                loader.viewListener.onLoadedView(loader.adListener, loader.views)
            }
        }
    }
}
