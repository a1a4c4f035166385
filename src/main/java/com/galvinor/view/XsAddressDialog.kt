/*
 * Lets the user pick a province, city and county on three linked wheels, mark the choice as
 * favourite, and reports the result through OnAddressPickedListener. The caller registers the
 * listener and then calls showWithSelection with the saved "province-city-area" string. If no area
 * data is held yet, the dialog shows a loading state and calls onAreaDataEmpty so the listener can
 * supply data through setArea. applyPickerData converts the stored AreaEntity with
 * buildPickerData, loads it into the wheels and restores the saved selection. The favourite flag
 * is shared by the toggle button, showWithSelection and the OK handler.
 */
package com.galvinor.view

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.impl.AddressProvider
import com.alleza.base.BaseBindingDialog
import com.alleza.bean.AreaEntity
import com.alleza.bean.XsProvinceEntity
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.DialogXsAddressBinding

class XsAddressDialog(context: Context) : BaseBindingDialog<DialogXsAddressBinding>(context, R.style.xs_comment_dialogTheme) {

    private var addressListener: OnAddressPickedListener? = null
    private var areaEntity: AreaEntity? = null
    private var selectedAddress: String? = null
    /**
     * Each showWithSelection call overwrites this flag, the toggle button flips it, and the OK
     * handler reports whatever value it holds at that moment.
     */
    private var favourite = false
    /**
     * Only showWithSelection sets this, after applying data from an areaEntity that was already
     * held when the dialog was shown; setArea applies data without changing it.
     */
    private var dataLoaded = false

    override fun inflateBinding(): DialogXsAddressBinding {
        return DialogXsAddressBinding.inflate(layoutInflater)
    }

    override fun initView() {}

    override fun initData() {
        binding.okText.setDebouncedClick {
            // Reads each wheel's current item as the entity type that buildPickerData stored at
            // that level.
            val province = binding.wheelLayout.firstWheelView.getCurrentItem<ProvinceEntity>()
            val city = binding.wheelLayout.secondWheelView.getCurrentItem<CityEntity>()
            val region = binding.wheelLayout.thirdWheelView.getCurrentItem<CountyEntity>()
            addressListener?.onAddressPicked(province, city, region, favourite)
            this.dismiss()
        }
        binding.cancelText.setDebouncedClick {
            this.dismiss()
        }
        binding.xsDialogAddressPrivate.setDebouncedClick {
            // The flag and the icon change together, so the image matches the value that OK will
            // report.
            favourite = !favourite
            if (favourite) {
                binding.xsDialogAddressPrivate.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xs_favour_setting_checked))
            } else {
                binding.xsDialogAddressPrivate.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xs_favour_setting_uncheck))
            }
        }
    }

    override fun initParams() {}

    override fun initListener() {}

    // Converts the app's area beans into the wheel picker's province/city/county entities.
    private fun buildPickerData(provinces: List<XsProvinceEntity>?): List<ProvinceEntity> {
        val provinceList = mutableListOf<ProvinceEntity>()
        // A null list yields an empty result, while the nested city and region lists are iterated
        // without null checks. Each id becomes a string code, so a provinceId of 11 gives the code
        // "11".
        provinces?.forEach { province ->
            val provinceEntity = ProvinceEntity()
            provinceEntity.code = province.provinceId.toString()
            provinceEntity.name = province.provinceName
            val cities = province.cityEntityList
            val cityList = mutableListOf<CityEntity>()
            cities.forEach { city ->
                val cityEntity = CityEntity()
                cityEntity.code = city.cityId.toString()
                cityEntity.name = city.cityName
                val regions = city.regionEntityList
                val regionList = mutableListOf<CountyEntity>()
                regions.forEach { region ->
                    val countyEntity = CountyEntity()
                    countyEntity.code = region.regionId.toString()
                    countyEntity.name = region.regionName
                    regionList.add(countyEntity)
                }
                cityEntity.countyList = regionList
                cityList.add(cityEntity)
            }
            provinceEntity.cityList = cityList
            provinceList.add(provinceEntity)
        }
        return provinceList
    }

    private fun applyPickerData() {
        // Ends the loading state that showWithSelection starts while it waits for data.
        binding.wheelLayout.hideLoading()
        binding.wheelLayout.setData(
            AddressProvider(buildPickerData(areaEntity?.provinceEntityList), 0)
        )
        val address = selectedAddress
        if (!address.isNullOrEmpty()) {
            // Address is stored as "province-city-area"
            val array = address.split("-")
            // Only the first three parts are read, so "A-B-C" gives province A, city B and area C.
            // The string must contain at least three parts.
            val province = array[0]
            val city = array[1]
            val area = array[2]
            // Runs after setData so that the default refers to the entries just loaded.
            binding.wheelLayout.setDefaultValue(province, city, area)
        }
    }

    /**
     * Answers onAreaDataEmpty: it stores the data and fills the wheels at once, even while the
     * dialog is already showing.
     */
    fun setArea(area: AreaEntity?) {
        this.areaEntity = area
        applyPickerData()
    }

    fun showWithSelection(selectedAddress: String?, favourite: Boolean) {
        this.selectedAddress = selectedAddress
        this.favourite = favourite
        // The icon is set from the passed flag before showing, so it reflects the restored state
        // rather than the last toggle.
        if (favourite) {
            binding.xsDialogAddressPrivate.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xs_favour_setting_checked))
        } else {
            binding.xsDialogAddressPrivate.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xs_favour_setting_uncheck))
        }
        show()
        if (!dataLoaded) {
            binding.wheelLayout.showLoading()
            // When there is no data, the loading state stays visible until the listener calls
            // setArea.
            if (areaEntity == null) {
                // No area data yet; let the listener supply it via setArea
                addressListener?.onAreaDataEmpty()
            } else {
                applyPickerData()
                dataLoaded = true
            }
        }
    }

    fun setOnAddressPickedListener(listener: OnAddressPickedListener) {
        this.addressListener = listener
    }
}
