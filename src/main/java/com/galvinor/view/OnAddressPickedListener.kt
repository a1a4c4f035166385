package com.galvinor.view

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity

/** What XsAddressDialog reports: the picked items with the "favourite" toggle, or that it has no areas yet. */
interface OnAddressPickedListener {
    fun onAddressPicked(province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?, favourite: Boolean)
    fun onAreaDataEmpty()
}
