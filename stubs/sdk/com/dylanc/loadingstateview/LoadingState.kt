// Stand-in for LoadingStateView's Kotlin API (LoadingState, LoadingStateDelegate, Decorative, OnReloadListener; not served by any registry): decorates an activity's content or a view with a LoadingStateView and forwards the state calls to it.
package com.dylanc.loadingstateview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

interface Decorative {
    /** Whether decorate() wraps the page at all. */
    val isDecorated: Boolean get() = true

    /** The view to swap for the state views; null means the whole decorated view. */
    val contentView: View? get() = null
}

interface OnReloadListener {
    fun onReload() = Unit
}

interface LoadingState : Decorative, OnReloadListener {
    fun Activity.decorateContentView(decorative: Decorative)

    @Deprecated("Use Activity.decorateContentView(this) instead", ReplaceWith("decorateContentView(decorative)"))
    fun Activity.decorateContentView(listener: OnReloadListener, decorative: Decorative)

    fun View.decorate(decorative: Decorative): View

    @Deprecated("Use View.decorate(this) instead", ReplaceWith("decorate(decorative)"))
    fun View.decorate(listener: OnReloadListener, decorative: Decorative): View

    fun registerView(vararg viewDelegates: LoadingStateView.ViewDelegate)

    fun Activity.setToolbar(@StringRes titleId: Int, navBtnType: NavBtnType = NavBtnType.ICON, block: (ToolbarConfig.() -> Unit)? = null)

    fun Activity.setToolbar(title: String? = null, navBtnType: NavBtnType = NavBtnType.ICON, block: (ToolbarConfig.() -> Unit)? = null)

    fun Fragment.setToolbar(@StringRes titleId: Int, navBtnType: NavBtnType = NavBtnType.ICON, block: (ToolbarConfig.() -> Unit)? = null)

    fun Fragment.setToolbar(title: String? = null, navBtnType: NavBtnType = NavBtnType.ICON, block: (ToolbarConfig.() -> Unit)? = null)

    fun Activity.setHeaders(vararg delegates: LoadingStateView.ViewDelegate)

    fun Fragment.setHeaders(vararg delegates: LoadingStateView.ViewDelegate)

    fun Activity.setDecorView(delegate: LoadingStateView.DecorViewDelegate)

    fun Fragment.setDecorView(delegate: LoadingStateView.DecorViewDelegate)

    fun showLoadingView(animation: LoadingStateView.Animation? = null)

    fun showContentView(animation: LoadingStateView.Animation? = null)

    fun showErrorView(animation: LoadingStateView.Animation? = null)

    fun showEmptyView(animation: LoadingStateView.Animation? = null)

    fun showCustomView(viewType: Any)

    fun updateToolbar(block: ToolbarConfig.() -> Unit)

    fun <T : LoadingStateView.ViewDelegate> updateView(viewType: Any, block: T.() -> Unit)

    fun ToolbarViewDelegate(title: String? = null, navBtnType: NavBtnType = NavBtnType.ICON, block: (ToolbarConfig.() -> Unit)? = null): BaseToolbarViewDelegate
}

/**
 * Holds the LoadingStateView of the last decorate call; the other members need that call first.
 */
class LoadingStateDelegate : LoadingState {
    private lateinit var loadingStateView: LoadingStateView

    override fun Activity.decorateContentView(decorative: Decorative) {
        (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0).decorateWith(decorative as? OnReloadListener, decorative)
    }

    @Deprecated("Use Activity.decorateContentView(this) instead", ReplaceWith("decorateContentView(decorative)"))
    override fun Activity.decorateContentView(listener: OnReloadListener, decorative: Decorative) {
        (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0).decorateWith(listener, decorative)
    }

    override fun View.decorate(decorative: Decorative): View = decorateWith(decorative as? OnReloadListener, decorative)

    @Deprecated("Use View.decorate(this) instead", ReplaceWith("decorate(decorative)"))
    override fun View.decorate(listener: OnReloadListener, decorative: Decorative): View = decorateWith(listener, decorative)

    /** Returns the view to put in place of this one: the decor view if this whole view was wrapped. */
    private fun View.decorateWith(listener: OnReloadListener?, decorative: Decorative): View {
        if (!decorative.isDecorated) return this
        val target = decorative.contentView ?: this
        loadingStateView = LoadingStateView(target, listener)
        return if (target === this) loadingStateView.decorView else this
    }

    override fun registerView(vararg viewDelegates: LoadingStateView.ViewDelegate) =
        loadingStateView.register(*viewDelegates)

    override fun Activity.setToolbar(@StringRes titleId: Int, navBtnType: NavBtnType, block: (ToolbarConfig.() -> Unit)?) =
        setToolbar(getString(titleId), navBtnType, block)

    override fun Activity.setToolbar(title: String?, navBtnType: NavBtnType, block: (ToolbarConfig.() -> Unit)?) =
        setHeaders(ToolbarViewDelegate(title, navBtnType) {
            onNavClickListener = View.OnClickListener { finish() }
            block?.invoke(this)
        })

    override fun Fragment.setToolbar(@StringRes titleId: Int, navBtnType: NavBtnType, block: (ToolbarConfig.() -> Unit)?) =
        setToolbar(getString(titleId), navBtnType, block)

    override fun Fragment.setToolbar(title: String?, navBtnType: NavBtnType, block: (ToolbarConfig.() -> Unit)?) =
        setHeaders(ToolbarViewDelegate(title, navBtnType) {
            onNavClickListener = View.OnClickListener { requireActivity().finish() }
            block?.invoke(this)
        })

    override fun Activity.setHeaders(vararg delegates: LoadingStateView.ViewDelegate) =
        loadingStateView.setHeaders(*delegates)

    override fun Fragment.setHeaders(vararg delegates: LoadingStateView.ViewDelegate) =
        loadingStateView.setHeaders(*delegates)

    override fun Activity.setDecorView(delegate: LoadingStateView.DecorViewDelegate) =
        loadingStateView.setDecorView(delegate)

    override fun Fragment.setDecorView(delegate: LoadingStateView.DecorViewDelegate) =
        loadingStateView.setDecorView(delegate)

    override fun showLoadingView(animation: LoadingStateView.Animation?) =
        loadingStateView.showView(ViewType.LOADING, animation)

    override fun showContentView(animation: LoadingStateView.Animation?) =
        loadingStateView.showView(ViewType.CONTENT, animation)

    override fun showErrorView(animation: LoadingStateView.Animation?) =
        loadingStateView.showView(ViewType.ERROR, animation)

    override fun showEmptyView(animation: LoadingStateView.Animation?) =
        loadingStateView.showView(ViewType.EMPTY, animation)

    override fun showCustomView(viewType: Any) = loadingStateView.showView(viewType)

    override fun updateToolbar(block: ToolbarConfig.() -> Unit) {
        loadingStateView.updateViewDelegate<BaseToolbarViewDelegate>(ViewType.TITLE) {
            config.block()
            onBindToolbar(config)
        }
    }

    override fun <T : LoadingStateView.ViewDelegate> updateView(viewType: Any, block: T.() -> Unit) =
        loadingStateView.updateViewDelegate(viewType, block)

    override fun ToolbarViewDelegate(title: String?, navBtnType: NavBtnType, block: (ToolbarConfig.() -> Unit)?): BaseToolbarViewDelegate =
        (requireNotNull(LoadingStateView.newViewDelegate(ViewType.TITLE)) { "No toolbar view delegate in the view delegate pool" } as BaseToolbarViewDelegate)
            .apply { config = ToolbarConfig(title, navBtnType).apply { block?.invoke(this) } }
}
