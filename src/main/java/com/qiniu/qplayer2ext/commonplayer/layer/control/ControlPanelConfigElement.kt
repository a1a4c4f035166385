/*
 * Pairs a control panel layout resource with the screen types and display orientation it is meant
 * for.
 */
package com.qiniu.qplayer2ext.commonplayer.layer.control

import androidx.annotation.LayoutRes
import com.qiniu.qplayer2ext.commonplayer.data.DisplayOrientation
import com.qiniu.qplayer2ext.commonplayer.screen.ScreenType

class ControlPanelConfigElement(
    @LayoutRes
    val layoutRes: Int,
    val screenTypes: ArrayList<ScreenType>,
    val displayOrientation: DisplayOrientation
) {

}
