/*
 * Handles web page actions for linking Alipay and WeChat accounts and for opening identity
 * verification, and reports results back to the page through JavaScript. Alipay authorization
 * hands a code straight to bindAccount, while WeChat authorization sends an SDK request whose code
 * arrives later as a sticky BindingWxEvent. bindAccount checks the code with the server, merges
 * the returned binding fields into the session user, saves it and calls the page's
 * tryAuthentication.
 */
package com.galvinor.ui.me

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonObject
import com.skydoves.sandwich.operator
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.alleza.api.UserSession
import com.alleza.net.ApiCallback
import com.alleza.repository.UserRepository
import com.alleza.ui.web.XsCommonWebActivity
import com.galvinor.XsApplication
import com.galvinor.api.BindingAliApi
import com.galvinor.bean.event.BindingWxEvent
import com.galvinor.bean.event.VerifySuccessEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class XsActiveForGetMoneyWebActivity : XsCommonWebActivity() {

    override fun handleAction(action: String, parJsonObject: JsonObject) {
        // The parent handles every action first; the branches below only add behavior for three
        // action names, and any other name does nothing more here.
        super.handleAction(action, parJsonObject)
        when (action) {
            "zfbAuthorization" -> {
                BindingAliApi.getInstance().bindAccount(this) {
                    bindAccount(it, 2)
                }
            }
            "weCahtAuthorization" -> {
                val holder = XsApplication.wxApiHolder
                // If WeChat is not installed, a toast is shown and no authorization request is
                // sent.
                if (!holder.api().isWXAppInstalled) {
                    showToast("请安装微信")
                    return
                }
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_demo_test"
                holder.api().sendReq(req)
            }
            "openAuthentication" -> {
                ActivityUtils.startActivity(XsVerifyActivity::class.java)
            }
        }
    }

    /** Binds the account for [code]; [type] is 1 for WeChat and 2 for Alipay. */
    private fun bindAccount(code: String, type: Int) {
        lifecycleScope.launch {
            UserRepository.getInstance().verifyLoginCode(code, type).operator(ApiCallback({ user ->
                UserSession.user?.apply {
                    aliFlag = user.aliFlag
                    user.aliNickname?.let { aliNickname = it }
                    user.aliOpenid?.let { aliOpenid = it }
                    wxFlag = user.wxFlag
                    user.wxNickname?.let { wxNickname = it }
                    user.wxOpenid?.let { wxOpenid = it }
                }?.let { UserRepository.getInstance().saveUserInfo(it) }
                // The page index is type + 1, so Alipay (2) reports '3' and WeChat (1) reports
                // '2'.
                agentWeb()?.webCreator?.webView?.evaluateJavascript("tryAuthentication('${type + 1}', true, '成功');", null)
                showToast("绑定成功")
                Log.e("xshttp", "onSuccess")
            }, {
                showToast("绑定失败")
                Log.e("xshttp", "onError:${it.code}${it.message}")
            }))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun bindingWx(event: BindingWxEvent) {
        // Sticky delivery lets a code posted before subscription still arrive; removing it
        // afterwards stops the same code from being bound again.
        bindAccount(event.code, 1)
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifySuccess(event: VerifySuccessEvent) {
        if (event.isSuccess) {
            // Verification success reports index '1', beside the binding indices '2' and '3'.
            agentWeb()?.webCreator?.webView?.evaluateJavascript("tryAuthentication('1', true, '成功');", null)
        }
    }

}
