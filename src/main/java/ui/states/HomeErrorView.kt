/*
 * Supplies LoadingStateView's ERROR-state view from layout_home_error. It wires btn_reload to
 * onReloadListener, and a tap does nothing while that listener is null.
 */
package ui.states

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dylanc.loadingstateview.LoadingStateView
import com.dylanc.loadingstateview.ViewType
import com.alleza.R

class HomeErrorView : LoadingStateView.ViewDelegate(ViewType.ERROR) {

    /**
     * Set only in onCreateView(); reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mView: View

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.layout_home_error, parent, false)

        val btnReload = view.findViewById<View>(R.id.btn_reload)

        btnReload.setOnClickListener { view1: View? ->
            onReloadListener?.onReload()
        }

        // Keeps the view for later access through mView.
        mView = view
        return mView
    }

    fun setMessage(msg: String) {
        // The message is ignored.
    }

}
