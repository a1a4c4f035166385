/*
 * Holds one province of the area tree: the province lists its cities, each city lists its regions,
 * all by id and name.
 */
package com.alleza.bean

/**
 * 省，含下属市、区
 */
data class XsProvinceEntity(
    val provinceId: Long,
    val provinceName: String,
    val cityEntityList: List<City>,
) {
    data class City(
        val cityId: Long,
        val cityName: String,
        val regionEntityList: List<Region>,
    )

    data class Region(
        val regionId: Long,
        val regionName: String,
    )
}
