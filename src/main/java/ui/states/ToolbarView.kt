package ui.states

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dylanc.loadingstateview.a_2
import com.dylanc.loadingstateview.j_2
import com.alleza.R

class ToolbarView : a_2() {

    /**
     * These views are bound in f(); e() must run after f(), or it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvTitle : TextView
    private lateinit var ivLeft : ImageView
    private lateinit var tvRight : TextView
    private lateinit var ivRight : ImageView

    override fun e(config: j_2) {
        tvTitle.setText(config.j())
        // The left icon is hidden only for g_2.NONE; any other value shows it with the f()
        // listener.
        if(config.c() == com.dylanc.loadingstateview.g_2.NONE) {
            ivLeft.visibility = View.GONE
        } else  {
            ivLeft.setOnClickListener(config.f())
            ivLeft.visibility = View.VISIBLE
        }
        if(config.i() != null){
            tvRight.setText(config.i())
            // Right text and right icon share the g() listener, and both show when i() and h() are
            // both non-null.
            tvRight.setOnClickListener(config.g())
            tvRight.visibility = View.VISIBLE
        } else {
            tvRight.visibility = View.GONE
        }
        if(config.h() != null) {
            ivRight.setImageResource(config.h()!!)
            ivRight.setOnClickListener(config.g())
            ivRight.visibility = View.VISIBLE
        } else {
            ivRight.visibility = View.GONE
        }
    }


    override fun f(inflater: LayoutInflater, parent: ViewGroup): View {
        // attachToRoot is false, so the caller adds the returned view itself.
        val view : View = inflater.inflate(R.layout.layout_toolbar, parent,false)
        tvTitle = view.findViewById(R.id.tv_title)
        ivLeft = view.findViewById(R.id.iv_left)
        tvRight = view.findViewById(R.id.tv_right)
        ivRight = view.findViewById(R.id.iv_right)
        return view
    }
}
