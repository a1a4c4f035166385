/*
 * Hosts a web page in AgentWeb, loaded from the url extra into commonWebLayout, and exposes a
 * JsBridge named android to it. The page's postMessage calls are parsed into a JsonObject and
 * routed through handleAction, which subclasses can extend. The share action opens the share
 * dialog with the page's url, title and description, and close finishes the screen. Back steps
 * through the web history before leaving the screen.
 */
package com.alleza.ui.web

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.RelativeLayout
import com.alleza.base.XsBaseBindingActivity
import com.alleza.databinding.ActivityXsCommonWebBinding
import com.alleza.utils.ShareUtils
import com.alleza.view.ShareDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.just.agentweb.AgentWeb
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 通用网页：打开 extra "url"；页面通过 window.android.postMessage(action, json) 调用 handleAction
 */
open class XsCommonWebActivity : XsBaseBindingActivity<ActivityXsCommonWebBinding>() {

    private var agentWeb: AgentWeb? = null
    private var url: String? = null
    private val shareDialog by lazy { ShareDialog(this) }

    /** 是否显示标题栏 */
    open var isShowToolBar: Boolean = true

    fun agentWeb(): AgentWeb? = agentWeb

    fun getContext(): Context = this

    fun getShareMenu(): ShareDialog = shareDialog

    override fun initImmersionBar() = initStatusBar()

    /** 状态栏样式，子类可覆写 */
    open fun initStatusBar() = super.initImmersionBar()

    override fun handleArguments(arguments: Bundle?) {
        // A missing extra leaves url null, and go() then receives that null.
        url = intent.getStringExtra("url")
    }

    override fun initView(view: View?) {
        if (isShowToolBar) setToolbar()
    }

    override fun initData() {
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.commonWebLayout, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
        agentWeb?.jsInterfaceHolder?.addJavaObject("android", JsBridge())
    }

    /**
     * 网页调用的动作；由 JS 线程调用，界面操作需切到主线程
     */
    open fun handleAction(action: String, parJsonObject: JsonObject) {
        // Unknown actions are silently ignored.
        when (action) {
            "share" -> runOnUiThread { handleShareMenu(parJsonObject) }
            "close" -> runOnUiThread { finish() }
        }
    }

    /**
     * 分享菜单：默认分享网页链接（url/title/des）
     */
    open fun handleShareMenu(parJsonObject: JsonObject) {
        getShareMenu().applyShareType(5)
        // Listener codes 102 to 105 pick WeChat, Moments, Weibo and QQ; any other code returns
        // without sharing.
        getShareMenu().setOnShareListener {
            val media = when (it) {
                102 -> SHARE_MEDIA.WEIXIN
                103 -> SHARE_MEDIA.WEIXIN_CIRCLE
                104 -> SHARE_MEDIA.SINA
                105 -> SHARE_MEDIA.QQ
                else -> return@setOnShareListener
            }
            // The url falls back to this screen's own url and then to an empty string; the title
            // is passed in two argument slots.
            ShareUtils.instance.shareWeb(
                parJsonObject.get("url")?.asString ?: url ?: "",
                parJsonObject.get("title")?.asString ?: "",
                parJsonObject.get("des")?.asString ?: "",
                parJsonObject.get("title")?.asString ?: "",
                media,
            )
        }
    }

    override fun initParams() {}

    override fun initListener() {}

    override fun onBackPressed() {
        // back() is true only when the web view could go back a page; false or a null agentWeb
        // falls through to closing the activity.
        if (agentWeb?.back() != true) super.onBackPressed()
    }

    /** 页面与 App 的桥 */
    inner class JsBridge {
        @JavascriptInterface
        fun postMessage(action: String, params: String?) {
            // Null or empty params become an empty object; anything else must parse as a JSON
            // object, or Gson throws on the bridge thread.
            val json = if (params.isNullOrEmpty()) JsonObject() else JsonParser.parseString(params).asJsonObject
            handleAction(action, json)
        }
    }
}
