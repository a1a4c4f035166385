/*
 * Provides an abstract dialog fragment whose subclasses supply a view binding and four setup
 * hooks. onCreate applies the dialog style. onCreateView inflates the binding and wraps its root
 * through the loading-state decoration. onStart sets the window's size and gravity, then runs
 * onPreInit, initView, initData, initListener and initObservers in that order. The LoadingState
 * overrides all forward to one private LoadingStateDelegate, so decoration and the show-view calls
 * share that single object.
 */
package com.alleza.base

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.loadingstateview.BaseToolbarViewDelegate
import com.dylanc.loadingstateview.Decorative
import com.dylanc.loadingstateview.LoadingState
import com.dylanc.loadingstateview.LoadingStateDelegate
import com.dylanc.loadingstateview.LoadingStateView
import com.dylanc.loadingstateview.NavBtnType
import com.dylanc.loadingstateview.OnReloadListener
import com.dylanc.loadingstateview.ToolbarConfig
import com.alleza.R

/**
 * B is the binding type that createBinding returns, and its root is the view that gets decorated.
 */
abstract class XsBaseDialogFragment<B : ViewBinding> : DialogFragment(),
    LoadingState {

    /**
     * This is read only in onStart, so a subclass must set it before the dialog starts. It governs
     * dismissal on an outside tap, separately from isCancelable, which onCreate always sets to
     * true.
     */
    protected var isCanceledOnTouch = true


    /**
     * This hook is empty by default and runs before initView on each onStart.
     */
    open fun onPreInit() {

    }

    /**
     * It is assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B


    /**
     * Together with height, this is passed to the window's setLayout in onStart. By default the
     * dialog fills the width and wraps its content height.
     */
    protected open val width: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    protected open val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    protected open val gravity: Int
        get() = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment only honours setStyle before the dialog is created, which is why it is
        // called here.
        setStyle(STYLE_NORMAL, R.style.MyDialog)
        //外部点击是否可消失
        isCancelable = true

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding must exist before its root is handed to decorate below.
        binding = createBinding(inflater, container)
        // The view returned by decorate, not binding.root itself, becomes the fragment's view.
        return binding.root.decorate(this)


    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouch) // 外部点击取消


        dialog?.window?.setGravity(gravity)//居中
        dialog?.window?.setLayout(width, height)

        // These hooks run on every onStart, not once, so they repeat when the fragment is started
        // again. Their order lets views be set up before data, listeners and observers use them.
        onPreInit()
        initView()
        initData()
        initListener()
        initObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()


    abstract fun initObservers()


    /**
     * This is the only holder of decoration state. isDecorated and contentView reflect the
     * decorate call made in onCreateView.
     */
    private val delegate = LoadingStateDelegate()

    override fun View.decorate(decorative: Decorative): View {
        // with(delegate) makes the delegate the innermost receiver, so the call resolves to its
        // decorate extension. Without it, the call would resolve back to this override and
        // recurse.
        return with(delegate) { decorate(decorative) }
    }

    override fun Fragment.setToolbar(
        @StringRes titleId: Int,
        navBtnType: NavBtnType,
        block: ((ToolbarConfig.() -> Unit))?,
    ) {
        with(delegate) { setToolbar(titleId, navBtnType, block) }
    }

    @Deprecated("Use Activity.decorateContentView(this) instead", ReplaceWith("decorateContentView(decorative)"))
    override fun Activity.decorateContentView(
        listener: OnReloadListener,
        decorative: Decorative,
    ) {
        with(delegate) { decorateContentView(listener, decorative) }
    }

    override fun Fragment.setHeaders(vararg delegates: LoadingStateView.ViewDelegate) {
        with(delegate) { setHeaders(*delegates) }
    }

    override fun Activity.decorateContentView(decorative: Decorative) {
        with(delegate) { decorateContentView(decorative) }
    }

    override fun showLoadingView(animation: LoadingStateView.Animation?) {
        delegate.showLoadingView(animation)
    }

    override fun Activity.setDecorView(delegate: LoadingStateView.DecorViewDelegate) {
        // The parameter named delegate shadows the field, so the field is reached through the
        // labelled this.
        with(this@XsBaseDialogFragment.delegate) { setDecorView(delegate) }
    }

    /**
     * viewType identifies a view registered with the delegate, and block runs against it typed as
     * T.
     */
    override fun <T : LoadingStateView.ViewDelegate> updateView(viewType: Any, block: T.() -> Unit) {
        delegate.updateView(viewType, block)
    }

    override fun Activity.setToolbar(
        @StringRes titleId: Int,
        navBtnType: NavBtnType,
        block: ((ToolbarConfig.() -> Unit))?,
    ) {
        with(delegate) { setToolbar(titleId, navBtnType, block) }
    }

    override fun Fragment.setToolbar(
        title: String?,
        navBtnType: NavBtnType,
        block: ((ToolbarConfig.() -> Unit))?,
    ) {
        with(delegate) { setToolbar(title, navBtnType, block) }
    }

    /**
     * This stays false until the delegate's decorate has run.
     */
    override val isDecorated: Boolean
        get() = delegate.isDecorated

    override fun showContentView(animation: LoadingStateView.Animation?) {
        delegate.showContentView(animation)
    }

    @Deprecated("Use View.decorate(this) instead", ReplaceWith("decorate(decorative)"))
    override fun View.decorate(listener: OnReloadListener, decorative: Decorative): View {
        return with(delegate) { decorate(listener, decorative) }
    }

    override fun registerView(vararg viewDelegates: LoadingStateView.ViewDelegate) {
        delegate.registerView(*viewDelegates)
    }

    override fun Activity.setHeaders(vararg delegates: LoadingStateView.ViewDelegate) {
        with(delegate) { setHeaders(*delegates) }
    }

    override fun showErrorView(animation: LoadingStateView.Animation?) {
        delegate.showErrorView(animation)
    }

    /**
     * The reload request is forwarded as is, and subclasses may override it to refetch their data.
     */
    override fun onReload() {
        delegate.onReload()
    }

    override fun Fragment.setDecorView(delegate: LoadingStateView.DecorViewDelegate) {
        with(this@XsBaseDialogFragment.delegate) { setDecorView(delegate) }
    }

    override fun updateToolbar(block: ToolbarConfig.() -> Unit) {
        delegate.updateToolbar(block)
    }

    override val contentView: View?
        get() = delegate.contentView

    /**
     * This returns the delegate's toolbar view delegate built from the title, navigation button
     * type and optional config block.
     */
    override fun ToolbarViewDelegate(
        title: String?,
        navBtnType: NavBtnType,
        block: (ToolbarConfig.() -> Unit)?,
    ): BaseToolbarViewDelegate {
        return delegate.ToolbarViewDelegate(title, navBtnType, block)
    }

    override fun Activity.setToolbar(
        title: String?,
        navBtnType: NavBtnType,
        block: ((ToolbarConfig.() -> Unit))?,
    ) {
        with(delegate) { setToolbar(title, navBtnType, block) }
    }

    /**
     * viewType must match a view type previously registered through registerView.
     */
    override fun showCustomView(viewType: Any) {
        delegate.showCustomView(viewType)
    }

    /**
     * Like the other show calls, the animation may be null.
     */
    override fun showEmptyView(animation: LoadingStateView.Animation?) {
        delegate.showEmptyView(animation)
    }
}
