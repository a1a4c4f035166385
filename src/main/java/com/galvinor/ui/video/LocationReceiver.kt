/*
 * Location listener that posts the stored reply to the fragment's view model when a fix arrives,
 * using the fix's address, and then stops the helper.
 */
package com.galvinor.ui.video

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.galvinor.api.LocationHelper
import com.galvinor.bean.CommentEntity

class LocationReceiver(
    private val fragment: XsCommentDialogFragment,
    private val parentComment: CommentEntity?,
    private val rootComment: CommentEntity?,
    private val text: String,
    private val locationHelper: LocationHelper
) :
    BDAbstractLocationListener() {
    override fun onReceiveLocation(bdLocation: BDLocation?) {
        // A null location or a missing address gives a null address, and the reply is still sent.
        val address = bdLocation?.addrStr
        fragment.viewModel.reply(parentComment, rootComment, text, address)
        // One fix is enough: the helper that asked for it is stopped.
        locationHelper.stop()
    }
}
