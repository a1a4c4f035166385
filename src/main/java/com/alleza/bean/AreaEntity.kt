package com.alleza.bean

/**
 * 省市区数据
 */
data class AreaEntity(
    val provinceEntityList: List<XsProvinceEntity>,
)
