package ui.states

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dylanc.loadingstateview.f_2
import com.dylanc.loadingstateview.l_2
import com.alleza.R

class EmptyView : f_2.h_2(l_2.EMPTY) {
    /**
     * attachToRoot is false: parent supplies layout params, but the returned view is not added to
     * it here.
     */
    override fun c(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.layout_empty, parent, false)
    }
}
