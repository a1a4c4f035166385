/*
 * Coin top-up: products from queryProducts fill a three-column grid, where a tap checks that
 * product and unchecks the rest, and the first product starts checked. The pay button takes the
 * checked product and opens SelectPayDialog; the chosen type goes to pay, which creates an order
 * for the product's coin amount. payType 1 hands the order to WeChat Pay, any other type to
 * Alipay's PayTask. The balance shown is the one UserSession holds when the page opens.
 */
package com.galvinor.ui.me

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.PayTask
import com.alleza.api.UserSession
import com.alleza.base.XsBaseBindingActivity
import com.alleza.ktx.setDebouncedClick
import com.alleza.net.ApiCallback
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.XsApplication
import com.galvinor.adapter.ProductDelegate
import com.galvinor.bean.PayProductEntity
import com.galvinor.databinding.ActivityXsCoinPayBinding
import com.galvinor.net.NetClient
import com.galvinor.view.SelectPayDialog
import com.skydoves.sandwich.operator
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 充值: pick a coin product, then the way to pay (SelectPayDialog); an order is made and paid through WeChat or Alipay. */
class XsCoinPayActivity : XsBaseBindingActivity<ActivityXsCoinPayBinding>() {
    private val products = ArrayList<PayProductEntity>()
    private val adapter = MultiTypeAdapter()

    override fun initParams() {}
    override fun handleArguments(savedInstanceState: Bundle?) {}

    override fun initData() {
        setToolbar("充值")
        binding.xsPayTvXscostnum.text = "${UserSession.user?.xsCostNum ?: 0}"
        adapter.register(PayProductEntity::class.java, ProductDelegate().apply {
            setListener { position, _ ->
                products.forEachIndexed { i, p -> p.isChecked = i == position }
                adapter.notifyDataSetChanged()
            }
        })
        adapter.items = products
        binding.xsPayRvProductList.layoutManager = GridLayoutManager(this, 3)
        binding.xsPayRvProductList.adapter = adapter
        lifecycleScope.launch {
            NetClient.getMainService().queryProducts(hashMapOf()).operator(ApiCallback({
                products.addAll(it)
                // An empty list leaves nothing checked, and the pay button then only shows the
                // choose-amount toast.
                products.firstOrNull()?.isChecked = true
                adapter.notifyDataSetChanged()
            }, { showToast(it.message) }))
        }
    }

    override fun initListener() {
        binding.xsPayTvPay.setDebouncedClick {
            // No checked product: a toast, and the pay dialog isn't opened.
            val product = products.firstOrNull { it.isChecked } ?: return@setDebouncedClick showToast("请选择充值金额")
            SelectPayDialog(this).apply { setListener { pay(product, it) } }.show()
        }
    }

    private fun pay(product: PayProductEntity, payType: Int) {
        lifecycleScope.launch {
            NetClient.getMainService().createOrder(hashMapOf("xsCostNum" to product.xsCostNum, "payType" to payType))
                .operator(ApiCallback({ order ->
                    lifecycleScope.launch {
                        if (payType == 1) {
                            // WeChat Pay answers through its own entry activity once the app is there.
                            val api = XsApplication.wxApiHolder.api()
                            if (!api.isWXAppInstalled) showToast("请安装微信")
                            else api.sendReq(PayReq().apply { prepayId = order.orderInfo; extData = order.orderId.toString() })
                            return@launch
                        }
                        val paid = withContext(Dispatchers.IO) {
                            // payV2 blocks until Alipay returns, so it runs on the IO dispatcher;
                            // only resultStatus "9000" counts as paid, any other result shows the
                            // not-completed toast.
                            PayTask(this@XsCoinPayActivity).payV2(order.orderInfo, true)["resultStatus"] == "9000"
                        }
                        showToast(if (paid) "支付成功" else "支付未完成")
                    }
                }, { showToast(it.message) }))
        }
    }
}
