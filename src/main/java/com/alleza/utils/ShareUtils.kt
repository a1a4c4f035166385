/*
 * Sends an image or a web link to one social platform through the Umeng share SDK, used as a
 * singleton reached through instance. Each method builds its media object with the top activity's
 * application context. It then starts a ShareAction on that same top activity with the platform,
 * text, media and a callback, and calls share. Both nested listeners only write the same four log
 * lines, so a caller learns nothing about success or failure.
 */
package com.alleza.utils

import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.alleza.R

class ShareUtils private constructor() {

    /**
     * 分享图片
     */
    fun shareImage(
        // 图片链接
        imageUrl: String,
        // 分享缩略图链接
        imageThumbUrl: String,
        // 分享描述
        text: String,
        // 分享平台
        media: SHARE_MEDIA
    ) {
        // The main image and its thumbnail are loaded from separate URLs, and the thumbnail is
        // attached to the main image rather than to the action.
        val image = UMImage(ActivityUtils.getTopActivity().applicationContext, imageUrl)
        // 设置缩略图
        image.setThumb(UMImage(ActivityUtils.getTopActivity().applicationContext, imageThumbUrl))
        image.compressStyle = UMImage.CompressStyle.SCALE
        ShareAction(ActivityUtils.getTopActivity())
            .setPlatform(media)//传入平台
            .withText(text)//分享内容
            .withMedia(image)
            .setCallback(ShareLogListener())
            .share()
    }

    /**
     * 分享Web链接
     */
    fun shareWeb(
        url: String,
        // 分享标题
        title: String,
        // 分享描述
        des: String,
        // 分享文字
        text: String,
        // 分享平台
        media: SHARE_MEDIA,
        // 缩略图链接，为空时使用应用图标
        thumbUrl: String? = null
    ) {
        val web = UMWeb(url)
        web.setTitle(title)
        //缩略图
        if (thumbUrl == null){
            web.setThumb(UMImage(ActivityUtils.getTopActivity().applicationContext, R.mipmap.ic_launcher_right_angle))
        } else{
            web.setThumb(UMImage(ActivityUtils.getTopActivity().applicationContext, thumbUrl))
        }
        web.setDescription(des)//描述
        ShareAction(ActivityUtils.getTopActivity())
            .setPlatform(media)//传入平台
            .withText(text)//分享内容
            .withMedia(web)
            .setCallback(ShareStatusListener())
            .share()
    }

    /**
     * 分享状态的回调
     */
    class ShareStatusListener : UMShareListener {

        /**
         * Each callback logs at error level under one tag and ignores both the platform and the
         * throwable.
         */
        override fun onStart(platform: SHARE_MEDIA?) {
            Log.e("shareutil", "onStart")
        }

        override fun onResult(platform: SHARE_MEDIA?) {
            Log.e("shareutil", "onResult")
        }

        override fun onError(platform: SHARE_MEDIA?, error: Throwable?) {
            Log.e("shareutil", "onError")
        }

        override fun onCancel(platform: SHARE_MEDIA?) {
            Log.e("shareutil", "onCancel")
        }

    }

    /**
     * 仅输出回调日志的能力
     */
    class ShareLogListener : UMShareListener {

        override fun onStart(platform: SHARE_MEDIA?) {
            Log.e("shareutil", "onStart")

        }

        override fun onResult(platform: SHARE_MEDIA?) {
            Log.e("shareutil", "onResult")
        }

        override fun onError(platform: SHARE_MEDIA?, error: Throwable?) {
            Log.e("shareutil", "onError")
        }

        override fun onCancel(platform: SHARE_MEDIA?) {
            Log.e("shareutil", "onCancel")
        }

    }

    companion object {
        /**
         * Built on first access; Kotlin's default lazy mode is synchronized, so concurrent first
         * calls get the same object.
         */
        val instance: ShareUtils by lazy { ShareUtils() }
    }

}
