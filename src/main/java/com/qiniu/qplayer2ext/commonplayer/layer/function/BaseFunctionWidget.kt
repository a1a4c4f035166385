package com.qiniu.qplayer2ext.commonplayer.layer.function

import android.content.Context
import android.view.View
import com.qiniu.qplayer2ext.commonplayer.ILogicProvider
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams

/** A panel shown over the player (settings, lists...): its view is made once unless it asks to be remade. */
abstract class BaseFunctionWidget<T2 : ILogicProvider, T3 : CommonPlayableParams, T4 : CommonVideoParams>(
    protected val context: Context
) {
    abstract val tag: String
    var token: Any? = null
    val view: View by lazy { createContentView(context) }

    protected abstract fun createContentView(context: Context): View

    open fun shouldRecreateView(): Boolean = false
}

/** Shows and hides function widgets; hideWidget takes the token a widget got when shown. */
internal class PlayerFunctionContainer<T2 : ILogicProvider, T3 : CommonPlayableParams, T4 : CommonVideoParams>(
    private val render: PlayerFunctionRender<T2, T3, T4>
) {
    private val widgets = HashMap<Any, BaseFunctionWidget<T2, T3, T4>>()

    init {
        render.bindPlayerFunctionContainer(this)
    }

    fun showWidget(widget: BaseFunctionWidget<T2, T3, T4>, params: FunctionWidgetLayoutParams): Any {
        val token = widget.token ?: Any().also { widget.token = it }
        widgets[token] = widget
        render.showWidget(widget, params)
        return token
    }

    fun hideWidget(token: Any?) {
        val widget = widgets.remove(token ?: return) ?: return
        render.hideWidget(widget)
    }
}
