/*
 * Supplies LoadingStateView's EMPTY-state view by inflating layout_comment_empty; with
 * attachToRoot false, parent only supplies layout params.
 */
package ui.states

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dylanc.loadingstateview.LoadingStateView
import com.dylanc.loadingstateview.ViewType
import com.alleza.R

class CommentEmptyView : LoadingStateView.ViewDelegate(ViewType.EMPTY) {
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.layout_comment_empty, parent, false)
    }
}
