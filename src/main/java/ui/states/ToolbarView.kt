package ui.states

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dylanc.loadingstateview.BaseToolbarViewDelegate
import com.dylanc.loadingstateview.ToolbarConfig
import com.alleza.R

class ToolbarView : BaseToolbarViewDelegate() {

    /**
     * These views are bound in onCreateToolbar(); onBindToolbar() must run after onCreateToolbar(), or it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvTitle : TextView
    private lateinit var ivLeft : ImageView
    private lateinit var tvRight : TextView
    private lateinit var ivRight : ImageView

    override fun onBindToolbar(config: ToolbarConfig) {
        tvTitle.setText(config.title)
        // The left icon is hidden only for NavBtnType.NONE; any other value shows it with the
        // onNavClickListener.
        if(config.navBtnType == com.dylanc.loadingstateview.NavBtnType.NONE) {
            ivLeft.visibility = View.GONE
        } else  {
            ivLeft.setOnClickListener(config.onNavClickListener)
            ivLeft.visibility = View.VISIBLE
        }
        if(config.rightText != null){
            tvRight.setText(config.rightText)
            // Right text and right icon share the onRightClickListener, and both show when rightText
            // and rightIcon are both non-null.
            tvRight.setOnClickListener(config.onRightClickListener)
            tvRight.visibility = View.VISIBLE
        } else {
            tvRight.visibility = View.GONE
        }
        if(config.rightIcon != null) {
            ivRight.setImageResource(config.rightIcon!!)
            ivRight.setOnClickListener(config.onRightClickListener)
            ivRight.visibility = View.VISIBLE
        } else {
            ivRight.visibility = View.GONE
        }
    }


    override fun onCreateToolbar(inflater: LayoutInflater, parent: ViewGroup): View {
        // attachToRoot is false, so the caller adds the returned view itself.
        val view : View = inflater.inflate(R.layout.layout_toolbar, parent,false)
        tvTitle = view.findViewById(R.id.tv_title)
        ivLeft = view.findViewById(R.id.iv_left)
        tvRight = view.findViewById(R.id.tv_right)
        ivRight = view.findViewById(R.id.iv_right)
        return view
    }
}
