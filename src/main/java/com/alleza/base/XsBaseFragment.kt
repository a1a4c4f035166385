/*
 * Fragment base that wraps each page's layout in a loading-state container and runs a fixed setup
 * sequence. Every LoadingState member forwards to one private LoadingStateDelegate, so loading,
 * content, error, empty and custom views, toolbars and headers all go through the same delegate.
 * onCreateView inflates the layout from getLayoutId and returns it decorated with this fragment as
 * the Decorative. onViewCreated then calls handleArguments, initParams, initView, initData,
 * initListener and afterInit in that order. The attached Context is kept in mContext for
 * subclasses.
 */
package com.alleza.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.dylanc.loadingstateview.BaseToolbarViewDelegate
import com.dylanc.loadingstateview.Decorative
import com.dylanc.loadingstateview.LoadingState
import com.dylanc.loadingstateview.LoadingStateDelegate
import com.dylanc.loadingstateview.LoadingStateView
import com.dylanc.loadingstateview.NavBtnType
import com.dylanc.loadingstateview.OnReloadListener
import com.dylanc.loadingstateview.ToolbarConfig

abstract class XsBaseFragment : Fragment(), BasePage, LoadingState {
    /**
     * One delegate shared by every forwarding member below; state switches and toolbar updates
     * target the view it decorated in onCreateView.
     */
    private val loadingDelegate = LoadingStateDelegate()
    /**
     * Falls back to the fixed name when simpleName is empty, which is the case for anonymous
     * subclasses.
     */
    protected var mTag: String = this::class.java.simpleName.ifEmpty { "XsBaseFragment" }
    /**
     * Set in onAttach; reading it before the first attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Extension members declared in the delegate can only be called with the delegate in scope, so
     * with(loadingDelegate) supplies it while this@decorate keeps the original view as the
     * extension receiver; the other extension overrides follow the same pattern.
     */
    override fun View.decorate(decorative: Decorative): View =
        with(loadingDelegate) { this@decorate.decorate(decorative) }

    /**
     * Fragment and Activity each get two setToolbar overloads, one taking a string resource id and
     * one taking a nullable String, all forwarded unchanged.
     */
    override fun Fragment.setToolbar(
        @StringRes titleId: Int,
        navBtnType: NavBtnType,
        block: (ToolbarConfig.() -> Unit)?
    ) {
        with(loadingDelegate) { this@setToolbar.setToolbar(titleId, navBtnType, block) }
    }

    @Deprecated("Use Activity.decorateContentView(this) instead", ReplaceWith("decorateContentView(decorative)"))
    override fun Activity.decorateContentView(
        listener: OnReloadListener,
        decorative: Decorative
    ) {
        with(loadingDelegate) { this@decorateContentView.decorateContentView(listener, decorative) }
    }

    override fun Fragment.setHeaders(vararg delegates: LoadingStateView.ViewDelegate) {
        with(loadingDelegate) { this@setHeaders.setHeaders(*delegates) }
    }

    override fun Activity.setDecorView(delegate: LoadingStateView.DecorViewDelegate) {
        with(loadingDelegate) { this@setDecorView.setDecorView(delegate) }
    }

    /**
     * Non-extension members need no extra receiver and call the delegate directly.
     */
    override fun showLoadingView(animation: LoadingStateView.Animation?) {
        loadingDelegate.showLoadingView(animation)
    }

    override fun <T : LoadingStateView.ViewDelegate> updateView(viewType: Any, block: T.() -> Unit) {
        loadingDelegate.updateView(viewType, block)
    }

    override fun Activity.setToolbar(
        @StringRes titleId: Int,
        navBtnType: NavBtnType,
        block: (ToolbarConfig.() -> Unit)?
    ) {
        with(loadingDelegate) { this@setToolbar.setToolbar(titleId, navBtnType, block) }
    }

    override fun Fragment.setToolbar(
        title: String?,
        navBtnType: NavBtnType,
        block: (ToolbarConfig.() -> Unit)?
    ) {
        with(loadingDelegate) { this@setToolbar.setToolbar(title, navBtnType, block) }
    }

    override fun showContentView(animation: LoadingStateView.Animation?) {
        loadingDelegate.showContentView(animation)
    }

    override val isDecorated: Boolean
        get() = loadingDelegate.isDecorated

    override val contentView: View?
        get() = loadingDelegate.contentView


    @Deprecated("Use View.decorate(this) instead", ReplaceWith("decorate(decorative)"))
    override fun View.decorate(
        listener: OnReloadListener,
        decorative: Decorative
    ): View {
        return with(loadingDelegate) { this@decorate.decorate(listener, decorative) }
    }

    override fun registerView(vararg viewDelegates: LoadingStateView.ViewDelegate) {
        loadingDelegate.registerView(*viewDelegates)
    }

    override fun Activity.setHeaders(vararg delegates: LoadingStateView.ViewDelegate) {
        with(loadingDelegate) { this@setHeaders.setHeaders(*delegates) }
    }

    override fun showErrorView(animation: LoadingStateView.Animation?) {
        loadingDelegate.showErrorView(animation)
    }

    /**
     * Empty by default, so a reload does nothing here unless a subclass overrides it.
     */
    override fun onReload() {
    }

    override fun Fragment.setDecorView(delegate: LoadingStateView.DecorViewDelegate) {
        with(loadingDelegate) { this@setDecorView.setDecorView(delegate) }
    }

    override fun Activity.decorateContentView(decorative: Decorative) {
        with(loadingDelegate) { this@decorateContentView.decorateContentView(decorative) }
    }

    override fun updateToolbar(block: ToolbarConfig.() -> Unit) {
        loadingDelegate.updateToolbar(block)
    }

    override fun ToolbarViewDelegate(title: String?, navBtnType: NavBtnType, block: (ToolbarConfig.() -> Unit)?): BaseToolbarViewDelegate {
        return loadingDelegate.ToolbarViewDelegate(title, navBtnType, block)
    }

    override fun Activity.setToolbar(
        title: String?,
        navBtnType: NavBtnType,
        block: (ToolbarConfig.() -> Unit)?
    ) {
        with(loadingDelegate) { this@setToolbar.setToolbar(title, navBtnType, block) }
    }

    override fun showCustomView(viewType: Any) {
        loadingDelegate.showCustomView(viewType)
    }

    override fun showEmptyView(animation: LoadingStateView.Animation?) {
        loadingDelegate.showEmptyView(animation)
    }

    /**
     * Holds the raw inflated layout, while the fragment's own view is the decorated result
     * returned below.
     */
    var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false)
        // Passing this as the Decorative lets the delegate read this fragment's decoration
        // settings; the returned view is what onViewCreated later receives.
        return rootView?.decorate(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These hooks run on every view creation, so after a back-stack return they run again
        // against the new view.
        handleArguments(savedInstanceState)
        initParams()
        initView(view)
        initData()
        initListener()
        afterInit()
    }

    /**
     * 显示Toast
     */
    override fun showToast(msg: String?){
        // Shown with the hosting activity as context and a short duration; msg is passed to
        // Toast.makeText as given.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Adds nothing beyond super; mContext is not cleared here.
     */
    override fun onDetach() {
        super.onDetach()
    }

    /**
     * 在全部初始化完成后调用
     */
    open fun afterInit() {}

}
