package ui.states

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dylanc.loadingstateview.f_2
import com.dylanc.loadingstateview.l_2
import com.alleza.R

class LoadingView : f_2.h_2(l_2.LOADING) {
    override fun c(inflater: LayoutInflater, parent: ViewGroup): View {
        // attachToRoot is false: parent supplies layout params, but the returned view is not added
        // to it here.
        return inflater.inflate(R.layout.layout_loading, parent, false)
    }
}
