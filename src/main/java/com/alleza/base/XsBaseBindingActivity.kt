package com.alleza.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ActivityBinding
import com.dylanc.viewbinding.base.ActivityBindingDelegate

/**
 * Binding members come from delegating ActivityBinding<VB> to a new ActivityBindingDelegate instance.
 */
abstract class XsBaseBindingActivity<VB : ViewBinding> : XsBaseActivity(), ActivityBinding<VB> by ActivityBindingDelegate() {
    override fun setupContentView() {
        // Called before binding.root is read.
        setContentViewWithBinding()
        decorateContentView(this)
    }
    override fun initView(view: View?) {}
    // The content view comes from the binding, so there is no layout resource
    override fun getLayoutId(): Int = -1

}
