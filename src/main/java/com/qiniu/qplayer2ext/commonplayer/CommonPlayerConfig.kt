package com.qiniu.qplayer2ext.commonplayer

import android.view.ViewGroup
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayerDataSource
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams
import com.qiniu.qplayer2ext.commonplayer.data.DisplayOrientation
import com.qiniu.qplayer2ext.commonplayer.enviroment.ICommonPlayerEnvironment
import com.qiniu.qplayer2ext.commonplayer.layer.control.ControlPanelConfig
import com.qiniu.qplayer2ext.commonplayer.screen.ScreenType

/** What a CommonPlayer is built from: the core's config (T1 is the host's own type, carried along). */
class CommonPlayerConfig<T1, T2 : ILogicProvider, T3 : CommonPlayableParams, T4 : CommonVideoParams>(
    val playerCoreConfig: PlayerCoreConfig<T2, T3, T4>
) {
    enum class ScreenRenderType { SURFACE_VIEW, TEXTURE_VIEW }

    /**
     * The container gets the render layer and the control layer; control panels are looked up by the
     * environment type of the playing params.
     */
    class PlayerCoreConfig<T2 : ILogicProvider, T3 : CommonPlayableParams, T4 : CommonVideoParams>(
        val container: ViewGroup,
        val dataSource: CommonPlayerDataSource<T3, T4>,
        val environments: HashMap<String, ICommonPlayerEnvironment<T2, T3, T4>>,
        val controlPanelConfig: HashMap<String, ControlPanelConfig> = HashMap(),
        val screenRenderType: ScreenRenderType = ScreenRenderType.TEXTURE_VIEW,
        val screenType: ScreenType = ScreenType.HALF_SCREEN,
        val displayOrientation: DisplayOrientation = DisplayOrientation.LANDSCAPE
    )
}
