package com.alleza.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.a
import com.dylanc.viewbinding.base.b

/**
 * Binding members come from delegating a<VB> to a new b instance.
 */
abstract class XsBaseBindingActivity<VB : ViewBinding> : XsBaseActivity(), a<VB> by b() {
    override fun setupContentView() {
        // Called before binding.root is read.
        w()
        setRootView(binding.root, this)
    }
    override fun initView(view: View?) {}
    // The content view comes from the binding, so there is no layout resource
    override fun getLayoutId(): Int = -1

}
