package com.alleza.bean

/**
 * OSS 上传参数
 */
data class XsOSSParamEntity(
    val accessKeyId: String,
    val accessKeySecret: String,
    val ttoken: String,
    val endpoint: String,
    val bucketName: String,
)
