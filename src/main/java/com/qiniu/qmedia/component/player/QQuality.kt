package com.qiniu.qmedia.component.player

/** 单个清晰度数据类
 *
 * @property urlType 当前清晰度的 URL 形式（参考QURLType类型）
 *
 * @property quality 当前的清晰度
 *
 * @property userType 当前的清晰度类型（用户自定义类型）
 */
class QQuality(val userType: String, val urlType: QURLType, val quality: Int)
