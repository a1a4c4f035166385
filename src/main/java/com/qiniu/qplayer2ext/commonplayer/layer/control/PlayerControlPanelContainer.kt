package com.qiniu.qplayer2ext.commonplayer.layer.control

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.qiniu.qplayer2ext.commonplayer.ICommonPlayerCoreBinderProxy
import com.qiniu.qplayer2ext.commonplayer.ILogicProvider
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams
import com.qiniu.qplayer2ext.commonplayer.data.DisplayOrientation
import com.qiniu.qplayer2ext.commonplayer.layer.IPlayerLayer
import com.qiniu.qplayer2ext.commonplayer.screen.ScreenType

/**
 * control panel manager. one type play has at least one control panel.
 * some different widgets is in the control panel.
 * these widgets has difference performance below all kind of screen size.
 *
 * 播放控制面板管理类。一种播放状态可以有至少一个控制面板
 * 每个控制面板上会有一些不同功能的widget，这些widget在不同产品形态的screen size下表现会有差异
 */
class PlayerControlPanelContainer<T2 : ILogicProvider, T3 : CommonPlayableParams, T4 : CommonVideoParams> constructor(
    // control panel config
    private val mControlPanelConfig: HashMap<String, ControlPanelConfig>,
    // context
    private val mContext: Context,
    // player core binder
    private val mPlayerCoreBinderProxy: ICommonPlayerCoreBinderProxy<T2, T3, T4>) : IPlayerLayer, IPlayerControlPanelContainer {

    /**
     * control panel root
     */
    inner class ControlPanelRoot constructor(
            val panelType: String,
            val screenType: ScreenType,
            val displayOrientation: DisplayOrientation,
            val rootView: View,
            val widgets: ArrayList<IControlWidget<T2, T3, T4>>) {
    }
    // control panel layer root view
    private val mControlPanelRootFrameLayout = FrameLayout(mContext)
    // control panel list
    private val mControlPanelRootList = ArrayList<ControlPanelRoot>()
    // control panel config element
    private var mCurrentPanelConfigElement: ControlPanelConfigElement? = null
    // current panel type
    private var mCurrentPanelType: String = ""
    // screen type
    private var mCurrentScreenType: ScreenType = ScreenType.NONE
    // display orientation
    private var mCurrentDisplayOrientation: DisplayOrientation = DisplayOrientation.NONE

    /**
     * add new control panel root
     */
    private fun addControlPanelRoot(rootModel: ControlPanelRoot) {
        mControlPanelRootList.add(rootModel)
    }

    /**
     * find a control panel
     */
    private fun getControlPanelConfigElement(panelType: String, screenType: ScreenType, displayOrientation: DisplayOrientation): ControlPanelConfigElement? {
        mControlPanelConfig[panelType]?.elements?.run {
            // Elements are scanned from last to first, so when several elements match the same
            // screen type and orientation, the last one in the config wins.
            for (item: ControlPanelConfigElement in this.asReversed()) {
                if (item.screenTypes.contains(screenType) && item.displayOrientation == displayOrientation) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * get cached control panel root
     */
    private fun getControlPanelRoot(panelType: String, screenType: ScreenType, displayOrientation: DisplayOrientation): ControlPanelRoot? {
        // The cache holds at most one root per panel type, screen type and orientation, because
        // switchTo adds a root only when this lookup found none.
        for (item: ControlPanelRoot in mControlPanelRootList.asReversed()) {
            if (item.panelType == panelType && item.screenType == screenType && item.displayOrientation == displayOrientation) {
                return item
            }
        }
        return null
    }

    /**
     * find all widgets on control panel by hierarchy
     * 遍历 ViewGroup及所含子View，将所有IControlWidget提取出来放进控件的列表中
     */
    private fun initHierarchyControlWidget(view: View?, controlWidgets: ArrayList<IControlWidget<T2, T3, T4>>) {
        // A view that is not a ViewGroup adds nothing, even when it is a widget itself.
        if (view !is ViewGroup) {
            return
        }
        // when itself is widget, add directly
        if (view is IControlWidget<*, *, *>) {
            controlWidgets.add(view as IControlWidget<T2, T3, T4>)
        }

        var counts = view.childCount
        if (counts <= 0) {
            return
        }
        for (index: Int in 0 until counts) {
            var itemView: View? = view.getChildAt((index))
            when {
                // The ViewGroup case is checked first, so a widget that is also a ViewGroup is
                // added once by the recursive call, not again by the next branch.
                itemView is ViewGroup -> {
                    // The subtree
                    initHierarchyControlWidget(itemView, controlWidgets)
                }
                itemView is IControlWidget<*, *, *> -> {
                    controlWidgets.add(itemView as IControlWidget<T2, T3, T4>)
                }
            }
        }
    }

    /**
     * remove current control panel, but will not remove it from cache
     */
    private fun removeCurrentPanelRoot() {
        getControlPanelRoot(mCurrentPanelType, mCurrentScreenType, mCurrentDisplayOrientation)
                ?.run {
                    // remove view
                    mControlPanelRootFrameLayout.removeView(rootView)
                    // Deactivation is posted rather than run inline, so it runs after the current
                    // message. In a switch it is queued before the new panel's activation post, so
                    // the old widgets go inactive before the new ones go active.
                    mControlPanelRootFrameLayout.post {
                        widgets.forEach { widget ->
                            widget.onWidgetInactive()
                        }
                    }
                }
    }

    /**
     * IPlayerLayer interface
     */
    override fun getView(): View {
        return mControlPanelRootFrameLayout
    }

    override fun hide() {
        mControlPanelRootFrameLayout.visibility = View.INVISIBLE
    }

    /**
     * GONE also counts as not shown here, even though hide only ever sets INVISIBLE.
     */
    override fun isShow(): Boolean {
        return mControlPanelRootFrameLayout.visibility == View.VISIBLE
    }

    fun release() {
        // This detaches and deactivates the current panel, but cached roots and the current type
        // fields are kept.
        removeCurrentPanelRoot()
    }

    override fun show() {
        mControlPanelRootFrameLayout.visibility = View.VISIBLE
    }

    /**
     * switch the current panel type to another screen type and orientation
     */
    fun switchScreen(screenType: ScreenType, displayOrientation: DisplayOrientation): Boolean {
        // This keeps the current panel type. Before any panel has been shown that type is "", and
        // the switch succeeds only if the config has an entry under that key.
        return switchTo(mCurrentPanelType, screenType, displayOrientation)
    }

    @SuppressLint("LongLogTag")
    internal fun switchTo(panelType: String, screenType: ScreenType, displayOrientation: DisplayOrientation): Boolean {
        // On the first call the current type is "" and both enums are NONE, so any other
        // combination passes this check.
        if (mCurrentPanelType == panelType && mCurrentScreenType == screenType && mCurrentDisplayOrientation == displayOrientation) {
            Log.i(TAG, "control panel has already changed to $mCurrentPanelType")
            return false
        }
        // control panel config not available
        if (mControlPanelConfig == null) {
            Log.w(TAG, "control panel config is null")
            return false
        }
        val controlPanelConfigElement: ControlPanelConfigElement? = getControlPanelConfigElement(panelType, screenType, displayOrientation)
        // control panel type not available
        if (controlPanelConfigElement == null) {
            Log.w(TAG, "control panel type is illegal")
            return false
        }

        // if there is cache, don't create a new panel root
        var newPanelRoot: ControlPanelRoot? = getControlPanelRoot(panelType, screenType, displayOrientation)

        // layout res not available and nothing cached to reuse
        if (controlPanelConfigElement.layoutRes <= 0 && newPanelRoot == null) {
            Log.w(TAG, "control panel layout res is illegal")
            return false
        }

        // remove current panel
        removeCurrentPanelRoot()

        mCurrentPanelType = panelType
        mCurrentDisplayOrientation = displayOrientation
        mCurrentScreenType = screenType
        mCurrentPanelConfigElement = controlPanelConfigElement

        // has cache
        if (newPanelRoot != null) {
            mControlPanelRootFrameLayout.addView(newPanelRoot.rootView)
        } else {
            // With attachToRoot set to false, inflate returns the layout's own root rather than
            // the container, and that root is added explicitly below.
            val layout: View = LayoutInflater.from(mContext).inflate(controlPanelConfigElement.layoutRes, mControlPanelRootFrameLayout, false)
            mControlPanelRootFrameLayout.addView(layout)
            val newWidgetList: ArrayList<IControlWidget<T2, T3, T4>> = ArrayList()
            initHierarchyControlWidget(layout, newWidgetList)
            newPanelRoot = ControlPanelRoot(panelType, screenType, displayOrientation, layout, newWidgetList)
            addControlPanelRoot(newPanelRoot)

            // bind player core action to widget
            newWidgetList.forEach { widget ->
                mPlayerCoreBinderProxy.bindCommonPlayerCore(widget)
            }
        }

        // activate widgets
        mControlPanelRootFrameLayout.post { ->
            newPanelRoot.widgets.forEach { widget: IControlWidget<T2, T3, T4> ->
                widget.onWidgetActive()
            }
        }
        return true
    }

    companion object {
        private const val TAG = "ControlPanelContainer"
    }
}
