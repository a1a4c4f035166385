package com.alleza.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A fragment whose view is the binding VB named by its subclass; the view given as contentView
 * is the one the loading/empty/error state views take the place of.
 */
abstract class XsBaseBindingFragment<VB : ViewBinding> : XsBaseFragment() {
    lateinit var binding: VB
    val mActivity: FragmentActivity get() = requireActivity()
    val logTag: String get() = mTag
    private val stateViewClicks = HashMap<Any, () -> Unit>()
    private var stateViewType: Any? = null

    override fun getLayoutId(): Int = -1

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var type: Class<*> = javaClass
        while (type.genericSuperclass !is ParameterizedType) type = type.superclass
        val bindingClass = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        binding = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, container, false) as VB
        rootView = binding.root
        return binding.root.decorate(this)
    }

    override fun handleArguments(arguments: Bundle?) = initArguments(this.arguments)
    override fun initParams() {}
    override fun initView(view: View?) = initView()
    override fun initData() = initLiveData()

    open fun initArguments(bundle: Bundle?) {}
    open fun initLiveData() {}
    abstract fun initView()

    fun showContent() = showContentView()
    fun showEmpty() = showEmptyView()
    fun showError() = showErrorView()
    fun showLoading() = showLoadingView()

    /** Shows the registered custom state view of this type. */
    fun showStateView(viewType: Any) {
        stateViewType = viewType
        showCustomView(viewType)
    }

    /** What a reload from the custom state view of this type does. */
    fun setOnStateViewClick(viewType: Any, block: () -> Unit) {
        stateViewClicks[viewType] = block
    }

    override fun onReload() {
        stateViewClicks[stateViewType]?.invoke()
    }
}
