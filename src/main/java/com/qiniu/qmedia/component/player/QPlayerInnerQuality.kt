/*
 * Pairs a public QQuality with its internal serial number.
 */
package com.qiniu.qmedia.component.player

internal class QPlayerInnerQuality(val quality: QQuality, val qualitySerial: Int) {} // qualitySerial, 底层标识码
