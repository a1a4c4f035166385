package com.sdk.ad.yuedong.adx.yuedong.response.bean

/** The exchange's answer; code 100 means a bid was won. */
class Response {
    var code: Int = 0
    var msg: String? = null
    var bid: Bid? = null

    override fun toString() = "Response(code=$code, msg=$msg, bid=$bid)"
}

/**
 * The winning bid: price (int), creative (banner, feed or video), app, and how a click acts: deep link, market
 * page, download (type 4: downloadUrl answers the real link) or landing page.
 */
class Bid {
    var price: Int = 0
    var deeplink: String? = null
    var marketUrl: String? = null
    var downloadUrl: String? = null
    var downloadType: Int = 0
    var landingUrl: String? = null
    var clickId: String? = null
    var app: ResApp? = null
    var banner: ResBanner? = null
    var video: ResVideo? = null
    var feed: ResFeed? = null

    fun isDownloadAppAd() = !downloadUrl.isNullOrEmpty()

    override fun toString() = "Bid(price=$price, feed=${feed?.title}, app=${app?.pack}, downloadType=$downloadType)"
}

class ResFeed {
    var title: String? = null
    var desc: String? = null
    var imgs: List<ResBanner>? = null
}

class ResBanner {
    var w: Int = 0
    var h: Int = 0
    var iurl: String? = null
}

class ResVideo {
    var cover_url: String? = null
}

class ResApp {
    var name: String? = null
    var pack: String? = null
    var icon: String? = null
    var size: String? = null
}

/** The answer of a type-4 download link: ret 0 with the real link and the click id. */
class DownloadRes {
    var ret: Int = -1
    var data: Data? = null

    class Data {
        var dstlink: String? = null
        var clickid: String? = null
    }
}
