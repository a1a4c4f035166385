/*
 * Hosts function widgets as children of a RelativeLayout, pairing each widget's content view with
 * a full-size background view placed just below it, and plays enter and exit animations for them.
 * showWidget checks the function type, creates or reuses a RenderElement, and turns the alignment
 * bits into layout rules and default animations. mountRenderElement then inserts both views at
 * indices tracked per function type, so higher types stack above lower ones. Enter animations wait
 * for the first global layout, then start when the main looper goes idle or when a short timeout
 * fires. Hiding plays the exit animation and then removes the views in a batched, posted pass.
 */
package com.qiniu.qplayer2ext.commonplayer.layer.function

import android.content.Context
import android.os.Looper
import android.os.MessageQueue
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.annotation.MainThread
import com.qiniu.qplayer2ext.R
import com.qiniu.qplayer2ext.commonplayer.ILogicProvider
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams
import com.qiniu.qplayer2ext.commonplayer.layer.function.FunctionWidgetLayoutParams.FunctionType.DIALOG
import com.qiniu.qplayer2ext.commonplayer.layer.function.FunctionWidgetLayoutParams.FunctionType.EMBEDDED_VIEW
import com.qiniu.qplayer2ext.commonplayer.layer.function.FunctionWidgetLayoutParams.FunctionType.NORMAL
import com.qiniu.qplayer2ext.commonplayer.layer.function.FunctionWidgetLayoutParams.FunctionType.POPUP_WINDOW
import com.qiniu.qplayer2ext.commonplayer.layer.function.FunctionWidgetLayoutParams.LayoutAlignType.BOTTOM
import com.qiniu.qplayer2ext.commonplayer.layer.function.FunctionWidgetLayoutParams.LayoutAlignType.CENTER
import com.qiniu.qplayer2ext.commonplayer.layer.function.FunctionWidgetLayoutParams.LayoutAlignType.LEFT
import com.qiniu.qplayer2ext.commonplayer.layer.function.FunctionWidgetLayoutParams.LayoutAlignType.RIGHT
import com.qiniu.qplayer2ext.commonplayer.layer.function.FunctionWidgetLayoutParams.LayoutAlignType.TOP
import com.qiniu.qplayer2ext.commonplayer.layer.function.FunctionWidgetLayoutParams.LayoutAlignType.UNDEFINED
import java.util.HashMap
import java.util.LinkedList

/**
 * The type parameters are only passed through to the widgets and the container; this layout never
 * reads them itself.
 */
internal class PlayerFunctionRender<T2 : ILogicProvider, T3 : CommonPlayableParams, T4 : CommonVideoParams> : RelativeLayout {

    companion object {
        private const val TAG = "FunctionContainer"
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * True while the idle handler and the timeout runnable are both registered, so a batch of
     * elements shares one registration.
     */
    private var mMountAnimationRunnableScheduled: Boolean = false
    private var mPlayerFunctionContainer: PlayerFunctionContainer<T2, T3, T4>? = null
    /**
     * Holds one element per widget while it is shown; unmountRenderElement removes the entry, so a
     * null lookup means the widget is not mounted.
     */
    private var mRenderElementsByWidget: HashMap<BaseFunctionWidget<T2, T3, T4>, RenderElement> =
        HashMap(2)
    /**
     * Maps functionType.type to the child index of the last content view of that type; a missing
     * entry or -1 means nothing is stacked at or below that type yet.
     */
    private var mLastIndexByFunctionType: HashMap<Int, Int> = HashMap(4)
    private val mUnmountElementRunnableForAnimate: UnmountElementRunnable =
        UnmountElementRunnable()
    /**
     * Elements whose content was set INVISIBLE after layout and that still wait for their enter
     * animation.
     */
    private val mPendingMountAnimationElements: MutableList<RenderElement> = LinkedList()
    /**
     * When false, showing skips enter animations and hiding unmounts at once.
     */
    private var mWindowIsVisibility = true

    /**
     * Either trigger (idle or timeout) can run first, so both are cancelled here. The queue is
     * then drained, skipping elements that were unmounted or started unmounting after being
     * queued. Content is made VISIBLE before the animation loads.
     */
    private fun executeMountAnimation() {
        removeCallbacks(mMountAnimationTimeoutRunnable)
        Looper.myQueue().removeIdleHandler(mExecuteMountAnimationRunnable)
        mMountAnimationRunnableScheduled = false
        while (mPendingMountAnimationElements.size > 0) {
            val element = mPendingMountAnimationElements.removeAt(0)
            if (!element.isMounted || element.isUnmounting) {
                continue
            }
            element.content.visibility = VISIBLE
            val anim =
                AnimationUtils.loadAnimation(element.content.context, element.params.enterAnim)
            anim ?: continue
            element.content.startAnimation(anim)
        }
    }

    /**
     * Collects elements whose exit animation has ended and unmounts them together in one posted
     * pass, so views are removed on a later main-loop turn rather than inside the animation
     * callback.
     */
    @MainThread
    inner class UnmountElementRunnable : Runnable {

        /**
         * True while a post is pending, so elements added in the meantime join that same run.
         */
        private var waitRunning: Boolean = false
        private val elements: MutableList<RenderElement> = LinkedList()

        fun addElement(element: RenderElement) {
            // A duplicate add is ignored, so an element is unmounted at most once per run.
            if (elements.contains(element)) {
                return
            }
            elements.add(element)
            if (waitRunning) {
                return
            }
            post(this)
            waitRunning = true
        }

        /**
         * Only cancels the pending post; the collected elements and the waitRunning flag are left
         * as they are.
         */
        fun release() {
            removeCallbacks(this)
        }

        /**
         * When the last element is withdrawn, the pending post is cancelled so a run with nothing
         * to do is not left queued.
         */
        fun removeElement(element: RenderElement) {
            elements.remove(element)
            if (elements.isEmpty()) {
                removeCallbacks(this)
                waitRunning = false
            }
        }

        /**
         * Each collected element is unmounted in insertion order, and then the batch is reset.
         */
        override fun run() {
            elements.forEach { element ->
                unmountRenderElement(element)
            }
            elements.clear()
            waitRunning = false
        }
    }

    /**
     * Fallback that starts queued enter animations even if the main queue never goes idle.
     */
    private val mMountAnimationTimeoutRunnable = Runnable { executeMountAnimation() }

    /**
     * Returning false tells MessageQueue to drop this handler after one call.
     */
    private val mExecuteMountAnimationRunnable = MessageQueue.IdleHandler {
        executeMountAnimation()
        false
    }

    /**
     * Only the element that opens a batch picks the timeout; elements queued later wait on the
     * same one.
     */
    private fun scheduleMountAnimationRunnable(element: RenderElement) {
        if (mMountAnimationRunnableScheduled) {
            //already collected, wait for execution
            return
        }
        mMountAnimationRunnableScheduled = true
        Looper.myQueue().addIdleHandler(mExecuteMountAnimationRunnable)
        // For example, a newly created element whose widget's shouldRecreateView() returned true
        // waits up to 300 ms; a reused element waits 100 ms.
        val timeout = if (element.willBusy) 300L else 100L
        postDelayed(mMountAnimationTimeoutRunnable, timeout)
    }

    /**
     * Unmounts right away when no animation applies; otherwise it marks the element as unmounting
     * and runs the exit animation. The end callback hands the element to the batched unmount.
     */
    private fun hideWidgetInternal(
        widget: BaseFunctionWidget<T2, T3, T4>,
        animEnable: Boolean,
    ) {
        val element = mRenderElementsByWidget[widget]
        if (element == null) {
            Log.i(TAG, "could not found a element to match widget(${widget.tag}@${widget})")
            return
        }
        // An element still waiting for its enter animation is INVISIBLE, so it is made visible
        // again so that the exit animation can be seen.
        if (mPendingMountAnimationElements.remove(element)) {
            //if remove success, make sure the element is VISIBLE for hide animation
            element.content.visibility = VISIBLE
        }
        // Unmounts directly when the caller disables animation, the window is hidden, or the
        // content is not visible.
        if (!animEnable || !mWindowIsVisibility || element.content.visibility != VISIBLE) {
            unmountRenderElement(element)
            return
        }
        // An exitAnim of -1 means no animation; showWidget stores -1 for undefined alignment when
        // no animation was given.
        val anim = if (element.params.exitAnim == -1) null else AnimationUtils.loadAnimation(
            element.content.context,
            element.params.exitAnim
        )
        anim ?: run {
            unmountRenderElement(element)
            return
        }
        // A second hide while the exit animation is running changes nothing.
        if (element.isUnmounting) {
            return
        }
        element.isUnmounting = true
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            // showWidget may already have unmounted this element, which resets isUnmounting; a
            // late end callback then does nothing.
            override fun onAnimationEnd(animation: Animation?) {
                if (!element.isUnmounting) {
                    return
                }
                mUnmountElementRunnableForAnimate.addElement(element)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        // The animation runs on widget.view, which is the content view for an element created from
        // that widget.
        widget.view.startAnimation(anim)
    }

    /**
     * Worked example in an empty container: lastIndex is -1, so the background goes to index 0 and
     * the content to index 1, and the entry for this type becomes 1. Higher types that have no
     * entry also become 1, so the next element of a higher type lands at indices 2 and 3 and sits
     * above this one.
     */
    private fun mountRenderElement(element: RenderElement) {
        val type = element.params.functionType
        val lastIndex = mLastIndexByFunctionType[type.type] ?: -1
        val indexToMountBackground = lastIndex + 1
        val indexToMountContent = lastIndex + 2
        addView(element.background, indexToMountBackground)
        addView(element.content, indexToMountContent)
        element.isMounted = true
        mLastIndexByFunctionType[type.type] = indexToMountContent
        // Every higher type up to DIALOG.type moves up by the two inserted views, or starts right
        // after this content if it had no entry.
        for (i in type.type + 1..DIALOG.type) {
            val li = mLastIndexByFunctionType[i] ?: -1
            if (li == -1) {
                mLastIndexByFunctionType[i] = indexToMountContent
            } else {
                mLastIndexByFunctionType[i] = li + 2
            }
        }
        // Content that is not VISIBLE is mounted without an enter animation.
        if (element.content.visibility != VISIBLE) {
            return
        }
        // An enterAnim of 0 or -1 means no enter animation, and a hidden window skips it.
        if (element.params.enterAnim == 0 || element.params.enterAnim == -1 || !mWindowIsVisibility) {
            return
        }
        // Waits for the first layout before hiding the content and queueing it. The listener
        // removes itself first, so it acts only once.
        element.content.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    element.content.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!element.isMounted || element.isUnmounting) {
                        return
                    }
                    element.content.visibility = INVISIBLE
                    mPendingMountAnimationElements.add(element)
                    scheduleMountAnimationRunnable(element)
                }
            })
    }

    /**
     * Reverses mountRenderElement: the views are removed and the element is dropped from the map
     * and the pending queue. The index of this type, and of each higher type that has an entry, is
     * then lowered by 2.
     */
    private fun unmountRenderElement(element: RenderElement) {
        removeView(element.content)
        removeView(element.background)
        element.isUnmounting = false
        element.isMounted = false
        mPendingMountAnimationElements.remove(element)
        val widget = element.widget
        mRenderElementsByWidget.remove(widget)
        val type = element.params.functionType.type
        val lastIndex = mLastIndexByFunctionType[type] ?: -1
        mLastIndexByFunctionType[type] = lastIndex - 2
        for (i in type + 1..DIALOG.type) {
            val li = mLastIndexByFunctionType[i] ?: -1
            if (li == -1) {
                continue
            }
            mLastIndexByFunctionType[i] = li - 2
        }
    }

    internal fun bindPlayerFunctionContainer(playerFunctionContainer: PlayerFunctionContainer<T2, T3, T4>) {
        this.mPlayerFunctionContainer = playerFunctionContainer
    }

    /**
     * Checks the type, gets a fresh RenderElement for the widget, derives layout rules and default
     * animations from the alignment bits, applies margins, and mounts the element. An animation id
     * of 0 means use the default; any other id the caller gives is kept.
     */
    fun showWidget(
        widget: BaseFunctionWidget<T2, T3, T4>,
        params: FunctionWidgetLayoutParams,
    ) {
        if (params.functionType != EMBEDDED_VIEW &&
            params.functionType != NORMAL &&
            params.functionType != POPUP_WINDOW &&
            params.functionType != DIALOG
        ) {
            throw IllegalArgumentException(
                """functionType must one of: 
                    |1、$NORMAL
                    |2、$POPUP_WINDOW
                    |3、$DIALOG
                    |4、$EMBEDDED_VIEW
                    |""".trimMargin()
            )
        }
        var renderElement = mRenderElementsByWidget[widget]
        if (renderElement != null) {
            // When the widget is still a child, it is unmounted at once without animation and
            // taken out of the batched unmount, so a pending run does not remove it again.
            if (indexOfChild(renderElement.content) >= 0) {
                Log.i(
                    TAG,
                    "widget(@${widget.tag}) is already showing, hide it first"
                )
                renderElement.content.animation?.cancel()
                renderElement.content.clearAnimation()
                hideWidgetInternal(widget, false)
                mUnmountElementRunnableForAnimate.removeElement(renderElement)
            }

            // The existing content view is reused with willBusy false, which gives the 100 ms
            // enter-animation timeout.
            renderElement = RenderElement(
                params,
                widget,
                renderElement.content,
                false
            )
            mRenderElementsByWidget[widget] = renderElement
        } else {
            // For a widget seen for the first time, shouldRecreateView() decides willBusy and
            // therefore the enter-animation timeout.
            renderElement = RenderElement(
                params,
                widget,
                widget.view,
                widget.shouldRecreateView()
            )
            mRenderElementsByWidget[widget] = renderElement
        }
        var align = params.layoutType
        // With both sizes -1 (MATCH_PARENT) and centered alignment, the widget is treated as
        // undefined, so it gets no default animations.
        if (params.width == -1 && params.height == -1 && align == CENTER) {
            //undefine to prevent the use of animation
            align = UNDEFINED
        }
        val layoutParams = LayoutParams(params.width, params.height)
        // Alignment is a bit set. For undefined alignment, layout rules are left empty and unset
        // animations become -1, meaning none.
        if ((align.align and UNDEFINED.align) != 0) {
            if (params.exitAnim == 0) {
                params.exitAnim = -1
            }
            if (params.enterAnim == 0) {
                params.enterAnim = -1
            }
        } else if ((align.align and LEFT.align) != 0 &&
            (align.align and TOP.align) != 0 &&
            (align.align and RIGHT.align) != 0 &&
            (align.align and BOTTOM.align) != 0
            || (align.align and CENTER.align) != 0
        ) {
            //center
            layoutParams.addRule(CENTER_IN_PARENT)
            // Reached when all four edge bits or the CENTER bit are set; the content is centered
            // and fade animations are the defaults.
            if (params.enterAnim == 0) {
                params.enterAnim = R.anim.cplayer_function_widget_fade_in
            }
            if (params.exitAnim == 0) {
                params.exitAnim = R.anim.cplayer_function_widget_fade_out
            }
        } else {
            // Horizontal bits are checked first. LEFT and RIGHT together center the content
            // horizontally and set no default animation; one side alone aligns to it and defaults
            // to a slide from that side.
            if ((align.align and LEFT.align) != 0 &&
                (align.align and RIGHT.align) != 0
            ) {
                //horizontal center
                layoutParams.addRule(CENTER_HORIZONTAL)
                //do not set anim
            } else if ((align.align and LEFT.align) != 0 && (align.align and RIGHT.align) == 0) {
                //align left
                layoutParams.addRule(ALIGN_PARENT_LEFT)
                if (params.enterAnim == 0) {
                    params.enterAnim = R.anim.cplayer_function_widget_slide_in_from_left
                }
                if (params.exitAnim == 0) {
                    params.exitAnim = R.anim.cplayer_function_widget_slide_out_from_left
                }
            } else if ((align.align and LEFT.align) == 0 && (align.align and RIGHT.align) != 0) {
                //align right
                layoutParams.addRule(ALIGN_PARENT_RIGHT)
                if (params.enterAnim == 0) {
                    params.enterAnim = R.anim.cplayer_function_widget_slide_in_from_right
                }
                if (params.exitAnim == 0) {
                    params.exitAnim = R.anim.cplayer_function_widget_slide_out_from_right
                }
            }
            // Vertical defaults only fill animations that are still 0. For example, LEFT plus
            // BOTTOM adds both ALIGN_PARENT_LEFT and ALIGN_PARENT_BOTTOM, but the slide from the
            // left stays because it was set first.
            if ((align.align and BOTTOM.align) != 0 && (align.align and TOP.align) != 0) {
                //vertical center
                layoutParams.addRule(CENTER_VERTICAL)
            } else if ((align.align and BOTTOM.align) != 0 && (align.align and TOP.align) == 0) {
                //align bottom
                layoutParams.addRule(ALIGN_PARENT_BOTTOM)
                if (params.enterAnim == 0) {
                    params.enterAnim = R.anim.cplayer_function_widget_slide_in_from_bottom
                }
                if (params.exitAnim == 0) {
                    params.exitAnim = R.anim.cplayer_function_widget_slide_out_from_bottom
                }
            } else if ((align.align and BOTTOM.align) == 0 && (align.align and TOP.align) != 0) {
                //align top
                layoutParams.addRule(ALIGN_PARENT_TOP)
                if (params.enterAnim == 0) {
                    params.enterAnim = R.anim.cplayer_function_widget_slide_in_from_top
                }
                if (params.exitAnim == 0) {
                    params.exitAnim = R.anim.cplayer_function_widget_slide_out_from_top
                }
            }
        }
        layoutParams.leftMargin = params.leftMargin
        layoutParams.topMargin = params.topMargin
        layoutParams.rightMargin = params.rightMargin
        layoutParams.bottomMargin = params.bottomMargin
        // Set before mounting, because addView keeps the layout params the view already has.
        renderElement.content.layoutParams = layoutParams
        mountRenderElement(renderElement)
    }

    /**
     * Only a widget whose content is currently a child is hidden, and always with animation
     * allowed.
     */
    fun hideWidget(widget: BaseFunctionWidget<T2, T3, T4>) {
        val element = mRenderElementsByWidget[widget]
        if (element == null || indexOfChild(element.content) < 0) {
            Log.i(TAG, "widget(${widget.tag}@${widget}) do not mount this moment, do nothing")
            return
        }
        hideWidgetInternal(widget,true)
    }

    /**
     * Size inside the padding.
     */
    fun getAvailableWidth(): Int {
        return width - paddingRight - paddingLeft
    }

    fun getAvailableHeight(): Int {
        return height - paddingTop - paddingBottom
    }

    /**
     * When bounds change, every element still in its exit animation is queued for the batched
     * unmount; addElement ignores elements already queued.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed) {
            //queue elements that are still unmounting for removal
            mRenderElementsByWidget.forEach {
                if (it.value.isUnmounting) {
                    mUnmountElementRunnableForAnimate.addElement(it.value)
                }
            }
        }
    }

    /**
     * Cancels the batched unmount and the idle handler, then posts the timeout runnable once so
     * any queued enter animations still run.
     */
    fun release() {
        mUnmountElementRunnableForAnimate.release()
        Looper.myQueue().removeIdleHandler(mExecuteMountAnimationRunnable)
        post(mMountAnimationTimeoutRunnable)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Any visibility other than VISIBLE counts as hidden.
        this.mWindowIsVisibility = visibility == VISIBLE
    }

    /**
     * Links a widget, its layout params and its content view to a MATCH_PARENT background view
     * that is mounted just below the content.
     */
    inner class RenderElement(
        p: FunctionWidgetLayoutParams,
        w: BaseFunctionWidget<T2, T3, T4>,
        v: View,
        b: Boolean,
    ) {

        val params: FunctionWidgetLayoutParams = p
        val widget: BaseFunctionWidget<T2, T3, T4> = w
        val content: View = v
        /**
         * Decides whether the enter-animation timeout is 300 ms or 100 ms.
         */
        var willBusy: Boolean = b
        var isUnmounting: Boolean = false
        var isMounted: Boolean = false
        var background: View = View(v.context)

        init {
            val layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
            background.layoutParams = layoutParams
            if (p.backgroundDrawable != null) {
                background.background = p.backgroundDrawable
            }
            // flag 2: content is clickable
            if (p.flag and 2 != 0) {
                v.isClickable = true
                // flag 1: a click on the background hides the widget
                if (p.flag and 1 != 0) {
                    background.setOnClickListener {
                        // The click hides the widget through the bound container by its token;
                        // nothing happens if no container is bound.
                        mPlayerFunctionContainer?.hideWidget(widget.token)
                    }
                }
            } else {
                // Without flag 2, both views are non-clickable and flag 1 is ignored.
                v.isClickable = false
                background.isClickable = false
            }
        }
    }
}
