/*
 * Defines the callback contract for capturing a video frame: success delivers the encoded image
 * bytes with their pixel size and format tag, and failure carries no detail.
 */
package com.qiniu.qmedia.component.player

interface QIPlayerShootVideoListener{

    enum class ShootVideoType(val type:Int) {
        NONE(0),
        JPEG(1);
        companion object {
            /**
             * Looks up the constant by linear scan over the numeric codes; an unknown code such as
             * 5 falls back to NONE instead of throwing.
             */
            fun valueOf(type:Int):ShootVideoType {
                ShootVideoType.values().forEach {
                    if (it.type == type) {
                        return it
                    }
                }
                return ShootVideoType.NONE
            }
        }
    }

    /**
     * 截图已生成
     * @param image 图片二进制数据
     */
    fun onShootSuccessful(image:ByteArray, width:Int, height:Int, type: ShootVideoType)

    /**
     * 截图失败
     */
    fun onShootFailed()
}
