package com.galvinor.ui.video

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.galvinor.api.LocationHelper
import com.galvinor.bean.CommentEntity
import kotlin.jvm.internal.Ref

class LocationReceiver(
    private val fragment: XsCommentDialogFragment,
    private val entity: CommentEntity?,
    private val entity1: CommentEntity?,
    private val text: String,
    private val locationHelper: Ref.ObjectRef<LocationHelper>
) :
    BDAbstractLocationListener() {
    override fun onReceiveLocation(bdLocation: BDLocation?) {
        val address = bdLocation?.addrStr
        // A null location still sends the reply, with a null address.
        fragment.viewModel.reply(entity, entity1, text, address)
        // Read through the Ref now, so a helper set after construction is the one stopped.
        locationHelper.element.stop()
    }
}
