/*
 * Shows a general prompt dialog that is set up by chaining the with methods. Each of them changes
 * one part of the view and returns the same dialog, and the caller then calls show. The init block
 * inflates the layout and looks up every view, and all buttons start out only dismissing;
 * withCancelButton and withOkButton replace those handlers.
 */
package com.alleza.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alleza.R

/**
 * 通用提示框
 */
class CommonDialog(context: Context) : Dialog(context, R.style.xs_dialogTheme) {

    /** 标题 */
    private var titleView: TextView
    /** 内容 */
    private var contentView: TextView

    private var buttonLayout: LinearLayout

    private var divider1: View

    private var divider2: View

    /** 取消 */
    private var cancelView: TextView

    /** ok or success */
    private var okView: TextView

    private val context: Context = context

    /**
     * setContentView must run first, because the lookups below search the inflated layout and each
     * !! throws if an id is missing.
     */
    init{
        setContentView(R.layout.dialog_xs_common)
        window?.setWindowAnimations(R.style.xs_popAnimTop)
        titleView = findViewById(R.id.xs_dialog_common_title)!!
        contentView = findViewById(R.id.xs_dialog_common_content)!!
        buttonLayout = findViewById(R.id.xs_dialog_common_btn_ll)!!
        divider1 = findViewById(R.id.xs_dialog_common_line)!!
        divider2 = findViewById(R.id.xs_dialog_common_line2)!!
        cancelView = findViewById(R.id.xs_dialog_common_cancel_tv)!!
        okView = findViewById(R.id.xs_dialog_common_ok_tv)!!
        // A tap anywhere on the button row closes the dialog.
        buttonLayout.setOnClickListener {
            dismiss()
        }

        cancelView.setOnClickListener{
            dismiss()
        }

        okView.setOnClickListener {
            dismiss()
        }
    }

    fun withCancelable(isCanceled: Boolean) : CommonDialog {
        setCancelable(isCanceled)
        return this
    }

    /**
     * 显示取消按钮并设置文字与点击回调
     */
    fun withCancelButton(text: String = "取消", onClick: (() -> Unit)? = null): CommonDialog{
        cancelView.text = text
        divider2.visibility = View.VISIBLE
        cancelView.visibility = View.VISIBLE
        cancelView.setOnClickListener {
            dismiss()
            onClick?.invoke()
        }
        return this
    }

    /**
     * Does the same as withCancelTextColorValue.
     */
    fun withCancelTextColor(color: Int): CommonDialog {
        cancelView.setTextColor(color)
        return this
    }

    fun withContent(text: String): CommonDialog {
        contentView.visibility = View.VISIBLE
        contentView.text = text
        return this
    }

    /**
     * Unlike the cancel button, this shows no divider.
     */
    fun withOkButton(text: String = "确定", onClick: (() -> Unit)? = null): CommonDialog {
        okView.text = text
        okView.visibility = View.VISIBLE
        okView.setOnClickListener {
            dismiss()
            onClick?.invoke()
        }
        return this
    }

    fun withCancelTextColorValue(color: Int): CommonDialog {
        cancelView.setTextColor(color)
        return this
    }

    fun withTitle(text :String): CommonDialog {
        titleView.visibility = View.VISIBLE
        titleView.text = text
        return this
    }

}
