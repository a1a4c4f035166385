package com.huicheng.galvinor.wxapi

import android.app.Activity
import android.os.Bundle
import com.galvinor.XsApplication
import com.galvinor.bean.event.BindingWxEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

/**
 * WeChat's reply to the app: the open SDK starts `<application id>.wxapi.WXEntryActivity` with it. An auth code
 * goes on (sticky) as BindingWxEvent to the withdrawal page, which may register later.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!XsApplication.wxApiHolder.api().handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) = finish()

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) EventBus.getDefault().postSticky(BindingWxEvent(resp.code))
        finish()
    }
}
