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

/**
 * Forwards every LoadingState member to one LoadingStateDelegate and runs the page setup hooks in
 * a fixed order after the view exists.
 */
abstract class XsBaseFragment : Fragment(), BasePage, LoadingState {
    private val loadingDelegate = LoadingStateDelegate()
    /**
     * Anonymous subclasses have an empty simple name, so the tag falls back to a fixed string.
     */
    protected var mTag: String = this::class.java.simpleName.ifEmpty { "XsBaseFragment" }
    /**
     * Set in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * These are extensions declared as delegate members, so they are only callable with the
     * delegate in scope; the labeled this picks the View, not the fragment.
     */
    override fun View.decorate(decorative: Decorative): View =
        with(loadingDelegate) { this@decorate.decorate(decorative) }

    override fun Fragment.F(
        @StringRes titleId: Int,
        navBtnType: NavBtnType,
        block: (ToolbarConfig.() -> Unit)?
    ) {
        with(loadingDelegate) { this@F.F(titleId, navBtnType, block) }
    }

    @Deprecated("Use Activity.decorateContentView(this) instead", ReplaceWith("decorateContentView(decorative)"))
    override fun Activity.decorateContentView(
        listener: OnReloadListener,
        decorative: Decorative
    ) {
        with(loadingDelegate) { this@decorateContentView.decorateContentView(listener, decorative) }
    }

    override fun Fragment.J(vararg delegates: LoadingStateView.ViewDelegate) {
        with(loadingDelegate) { this@J.J(*delegates) }
    }

    override fun Activity.K(delegate: LoadingStateView.DecorViewDelegate) {
        with(loadingDelegate) { this@K.K(delegate) }
    }

    override fun M(animation: LoadingStateView.Animation?) {
        loadingDelegate.M(animation)
    }

    override fun <T : LoadingStateView.ViewDelegate> N(viewType: Any, block: T.() -> Unit) {
        loadingDelegate.N(viewType, block)
    }

    override fun Activity.O(
        @StringRes titleId: Int,
        navBtnType: NavBtnType,
        block: (ToolbarConfig.() -> Unit)?
    ) {
        with(loadingDelegate) { this@O.O(titleId, navBtnType, block) }
    }

    override fun Fragment.P(
        title: String?,
        navBtnType: NavBtnType,
        block: (ToolbarConfig.() -> Unit)?
    ) {
        with(loadingDelegate) { this@P.P(title, navBtnType, block) }
    }

    override fun R(animation: LoadingStateView.Animation?) {
        loadingDelegate.R(animation)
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

    override fun T(vararg viewDelegates: LoadingStateView.ViewDelegate) {
        loadingDelegate.T(*viewDelegates)
    }

    override fun Activity.X(vararg delegates: LoadingStateView.ViewDelegate) {
        with(loadingDelegate) { this@X.X(*delegates) }
    }

    override fun f(animation: LoadingStateView.Animation?) {
        loadingDelegate.f(animation)
    }

    /**
     * Does nothing by default; subclasses override it to retry loading.
     */
    override fun onReload() {
    }

    override fun Fragment.h(delegate: LoadingStateView.DecorViewDelegate) {
        with(loadingDelegate) { this@h.h(delegate) }
    }

    override fun Activity.decorateContentView(decorative: Decorative) {
        with(loadingDelegate) { this@decorateContentView.decorateContentView(decorative) }
    }

    override fun o(block: ToolbarConfig.() -> Unit) {
        loadingDelegate.o(block)
    }

    override fun q(title: String?, navBtnType: NavBtnType, block: (ToolbarConfig.() -> Unit)?): BaseToolbarViewDelegate {
        return loadingDelegate.q(title, navBtnType, block)
    }

    override fun Activity.r(
        title: String?,
        navBtnType: NavBtnType,
        block: (ToolbarConfig.() -> Unit)?
    ) {
        with(loadingDelegate) { this@r.r(title, navBtnType, block) }
    }

    override fun t(viewType: Any) {
        loadingDelegate.t(viewType)
    }

    override fun z(animation: LoadingStateView.Animation?) {
        loadingDelegate.z(animation)
    }

    var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false)
        // rootView keeps the inflated layout; the fragment hosts whatever decorate returns, with
        // this fragment as the Decorative.
        return rootView?.decorate(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Params are read before views are bound, data loads after views exist, and listeners
        // attach last, before afterInit.
        initParams(savedInstanceState)
        initView(view)
        initData()
        initListener()
        afterInit()
    }

    /**
     * 显示Toast
     */
    override fun showToast(msg: String?){
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onDetach() {
        super.onDetach()
    }

}
