/*
 * Shows text clamped to two lines with a tappable expand label, and swaps between that and the
 * full text with a tappable fold label. Text passed to setContent is laid out only once the view
 * is attached, either by the first attach or by a later setContent call. Layout goes through
 * updateLayout, which caches the inner width and posts retries until that width is known, then
 * hands off to setClampedText. setClampedText measures the text with a StaticLayout and builds two
 * spannables whose click spans set each other as the text.
 */
package com.galvinor.view

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alleza.view.NoUnderlineClickableSpan
import com.galvinor.utils.ParentClickLinkMovementMethod

class XsExpandTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setContent(content: String) {
        mContent = content
        // Before the first attach, content is only stored; the attach listener lays it out later.
        if (isAttached) {
            updateLayout()
        }
    }

    private var isAttached = false
    private var mContent: CharSequence? = null

    private var mLimitLines = 0;
    private var currentLines = 0;

    private var mWidth = 0

    private var retryTime = 0;
    private fun updateLayout() {
        if (mContent == null) {
            return;
        }
        currentLines = mLimitLines

        // Width is cached once, minus horizontal padding, so later size changes are not picked up.
        if (mWidth <= 0 && width > 0) {
            mWidth = width - this.paddingLeft - this.paddingRight
        }

        if (mWidth <= 0) {
            // Width not measured yet; retry once the view has been laid out.
            post {
                // Each posted retry re-enters setContent, which repeats the width check until a
                // positive width appears.
                retryTime += 1
                setContent(mContent.toString())
            }
        } else {
            setClampedText(mContent.toString())
        }
    }

    private fun setClampedText(content: String, maxLine: Int = 2, colorStr: String = "#888888") {
        var colorSpan = ForegroundColorSpan(Color.parseColor(colorStr))
        val staticLayout = StaticLayout.Builder.obtain(
            content, 0, content.length, this.paint, mWidth
        ).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0f, 1f).setIncludePad(false)
            .build()


        // Text that fits in maxLine lines is set as is, with no labels or spans.
        if (staticLayout.lineCount > maxLine) {


            val colorExtend = foldStr
            val sb = "$content\t\t$colorExtend"

            val spannableString = SpannableString(sb)
            // Cuts at the start of line maxLine, the first hidden line, and backs off one
            // character plus the label length to make room for the ellipsis and label; if that
            // line starts at offset 40, 37 characters are kept.
            val forSpanEx =
                content.substring(0, staticLayout.getLineStart(maxLine) - 1 - foldStr.length)

            val tempSb = "${forSpanEx}...$expandStr"
            val tempSpannableString = SpannableString(tempSb)
            val foldSpan = object : NoUnderlineClickableSpan() {
                override fun onClick(view: View) {
                    setText(tempSpannableString)
                    this@XsExpandTextView.scrollTo(0, 0)
                }
            }
            // The fixed -2 offsets here and below assume a two-character label.
            spannableString.setSpan(
                foldSpan,
                spannableString.length - 2,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val expandSpan = object : NoUnderlineClickableSpan() {
                override fun onClick(view: View) {
                    setText(spannableString)
                    this@XsExpandTextView.scrollTo(0, 0)
                }
            }
            tempSpannableString.setSpan(
                expandSpan,
                tempSb.length - 2,
                tempSb.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                colorSpan,
                spannableString.length - colorExtend.length,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tempSpannableString.setSpan(
                colorSpan,
                tempSb.length - 2,
                tempSb.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The collapsed form is shown first; the movement method lets the spans receive taps,
            // and the transparent highlight hides the press tint.
            text = tempSpannableString
            movementMethod = ParentClickLinkMovementMethod.getOrCreateInstance()
            setHighlightColor(Color.TRANSPARENT)

        } else {
            text = content
        }
    }

    /**
     * Re-measures using the current measured size as an upper bound and returns the old height
     * plus the new measured height.
     */
    fun getCwidth(): Int {
        val oldWidth = measuredWidth
        val oldHeight = measuredHeight
        measure(
            MeasureSpec.makeMeasureSpec(oldWidth, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(oldHeight, MeasureSpec.AT_MOST)
        )
        return oldHeight + measuredHeight
    }

    private var expandStr = "展开"
    private var foldStr = "收起"

    init {
        this.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // Only the first attach lays out; reattaching keeps whatever text is already set.
                if (!isAttached) {
                    updateLayout()
                }
                isAttached = true
            }

            override fun onViewDetachedFromWindow(view: View) {
            }

        })
    }
}
