// Stand-in for LoadingStateView (com.dylanc.loadingstateview by DylanCaiCoding, not served by any registry): wraps a content view in a container that swaps it for loading/error/empty/custom views by view type, with header views above.
package com.dylanc.loadingstateview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout

enum class ViewType { TITLE, LOADING, CONTENT, ERROR, EMPTY }

/**
 * Takes [contentView]'s place in its parent (if it has one) with [decorView]: a vertical layout of
 * the header views and a frame that holds the content and, created on first show, the state views.
 */
class LoadingStateView @JvmOverloads constructor(
    val contentView: View,
    var onReloadListener: OnReloadListener? = null
) {
    val decorView: LinearLayout
    private val context: Context = contentView.context
    private val inflater = LayoutInflater.from(context)
    private val container = FrameLayout(context)
    private var body: View = container
    private val viewDelegates = HashMap<Any, ViewDelegate>()
    private val views = HashMap<Any, View>()
    private var headerCount = 0
    var currentViewType: Any = ViewType.CONTENT
        private set

    init {
        val parent = contentView.parent as ViewGroup?
        val index = parent?.indexOfChild(contentView) ?: 0
        val params = contentView.layoutParams
        parent?.removeView(contentView)
        container.addView(contentView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        views[ViewType.CONTENT] = contentView
        decorView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(container, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        }
        if (params != null) decorView.layoutParams = params
        parent?.addView(decorView, index)
        poolInitializer?.let { register(*ViewDelegatePool().apply(it).viewDelegates.values.toTypedArray()) }
    }

    /** Registers delegates by their view type; a later one replaces an earlier one of the same type. */
    fun register(vararg delegates: ViewDelegate) {
        delegates.forEach {
            views.remove(it.viewType)?.let(container::removeView)
            it.onReloadListener = onReloadListener
            viewDelegates[it.viewType] = it
        }
    }

    /** Replaces the header views with the views of [delegates], top to bottom. */
    fun setHeaders(vararg delegates: ViewDelegate) {
        repeat(headerCount) { decorView.removeViewAt(0) }
        headerCount = 0
        delegates.forEach {
            it.onReloadListener = onReloadListener
            viewDelegates[it.viewType] = it
            decorView.addView(it.onCreateView(inflater, decorView), headerCount++)
        }
    }

    /** Puts the content frame into the view [delegate] creates, below the headers. */
    fun setDecorView(delegate: DecorViewDelegate) {
        val index = decorView.indexOfChild(body)
        decorView.removeView(body)
        (container.parent as ViewGroup?)?.removeView(container)
        body = delegate.onCreateDecorView(context, inflater)
        delegate.getContentParent(body).addView(container, MATCH_PARENT, MATCH_PARENT)
        decorView.addView(body, index, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
    }

    /**
     * Shows the view of [viewType] (creating it from its delegate on first use) and hides the others.
     * With an [animation], hiding is left to its onStartHideAnimation.
     */
    @JvmOverloads
    fun showView(viewType: Any, animation: Animation? = null) {
        val view = views.getOrPut(viewType) {
            val delegate = requireNotNull(viewDelegates[viewType]) { "No view delegate registered for $viewType" }
            delegate.onCreateView(inflater, container).also { container.addView(it) }
        }
        views.forEach { (type, other) ->
            if (other !== view && other.visibility != View.GONE) {
                if (animation != null) animation.onStartHideAnimation(other, type) else other.visibility = View.GONE
            }
        }
        view.visibility = View.VISIBLE
        view.bringToFront()
        animation?.onStartShowAnimation(view, viewType)
        currentViewType = viewType
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDelegate> getViewDelegate(viewType: Any): T? = viewDelegates[viewType] as T?

    fun <T : ViewDelegate> updateViewDelegate(viewType: Any, block: T.() -> Unit) {
        requireNotNull(getViewDelegate<T>(viewType)) { "No view delegate registered for $viewType" }.block()
    }

    abstract class ViewDelegate(val viewType: Any) {
        /** The listener of the LoadingStateView this delegate is registered in. */
        var onReloadListener: OnReloadListener? = null
            internal set

        abstract fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View
    }

    abstract class DecorViewDelegate {
        abstract fun onCreateDecorView(context: Context, inflater: LayoutInflater): View
        abstract fun getContentParent(decorView: View): ViewGroup
    }

    interface Animation {
        fun onStartShowAnimation(view: View, viewType: Any)
        fun onStartHideAnimation(view: View, viewType: Any)
    }

    /** Collects the delegates that every new LoadingStateView registers. */
    class ViewDelegatePool internal constructor() {
        internal val viewDelegates = LinkedHashMap<Any, ViewDelegate>()

        fun register(vararg delegates: ViewDelegate) {
            delegates.forEach { viewDelegates[it.viewType] = it }
        }
    }

    companion object {
        private var poolInitializer: (ViewDelegatePool.() -> Unit)? = null

        /**
         * Sets the app-wide delegates. The block runs once per new LoadingStateView, so each gets
         * delegate instances of its own.
         */
        @JvmStatic
        fun setViewDelegatePool(poolInitializer: ViewDelegatePool.() -> Unit) {
            this.poolInitializer = poolInitializer
        }

        /** A fresh delegate of [viewType] from the app-wide pool, or null if none is registered. */
        internal fun newViewDelegate(viewType: Any): ViewDelegate? =
            poolInitializer?.let { ViewDelegatePool().apply(it).viewDelegates[viewType] }
    }
}
