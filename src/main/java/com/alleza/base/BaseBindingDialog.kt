/*
 * Builds a dialog whose content comes from a view binding supplied by subclasses, and fixes the
 * order of their setup hooks. Construction inflates the binding and sets its root as the content
 * view. When fullWidth is true, construction also stretches the window across the screen and pins
 * it to the bottom. When the dialog is created, onCreate runs initView, initParams, initData,
 * initListener and then afterCreate.
 */
package com.alleza.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseBindingDialog<T : ViewBinding> (
    context: Context,
    themeResId: Int
) : Dialog(context, themeResId) {

    var binding: T

    /**
     * 子类可以覆写来决定是否需要让弹窗充满宽度。
     */
    protected open val fullWidth = true

    init {
        binding = inflateBinding()
        setContentView(binding.root)
        if (fullWidth) {
            window?.apply {
                val params = attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                setGravity(Gravity.BOTTOM)
                // Assigning the attributes back to the window applies the changed width.
                attributes = params
            }
        }
    }

    /**
     * 视图绑定逻辑，由子类实现
     */
    abstract fun inflateBinding(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initParams()
        initData()
        initListener()
        afterCreate()
    }

    /**
     * 初始化
     */
    abstract fun initView()


    abstract fun initParams()

    /**
     * 数据加载
     */
    abstract fun initData()

    /**
     * 初始化监听
     */
    abstract fun initListener()

    /**
     * 在全部初始化完成后调用
     */
    open fun afterCreate() {}
}
