package ui.states

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dylanc.loadingstateview.f_2
import com.dylanc.loadingstateview.l_2
import com.alleza.R

class ErrorView : f_2.h_2(l_2.ERROR) {

    /**
     * Set only in c(); reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mView: View

    override fun c(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.layout_error, parent, false)

        val btnReload = view.findViewById<View>(R.id.btn_reload)
        btnReload.setOnClickListener { view: View? ->
            val loadingState = a()
            loadingState?.g()
        }
        mView = view
        return mView
    }

    fun setMessage(msg: String) {
        // The message is ignored.
    }

}
