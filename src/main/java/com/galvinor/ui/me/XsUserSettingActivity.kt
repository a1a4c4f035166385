package com.galvinor.ui.me

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alleza.api.UserSession
import com.alleza.base.XsBaseBindingActivity
import com.alleza.ktx.setDebouncedClick
import com.alleza.net.ApiCallback
import com.alleza.repository.UserRepository
import com.galvinor.databinding.ActivityXsUserSettingBinding
import com.galvinor.view.EditNameDialog
import com.galvinor.view.EditSelfIntroductionDialog
import com.galvinor.view.OnAddressPickedListener
import com.galvinor.view.XsAddressDialog
import com.galvinor.view.XsBirthdayDialog
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.galvinor.view.SexSelectDialog
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch

/** 编辑资料: each row edits one field through its dialog; the answer is saved to the session. */
class XsUserSettingActivity : XsBaseBindingActivity<ActivityXsUserSettingBinding>() {
    override fun initParams() {}
    override fun handleArguments(savedInstanceState: Bundle?) {}

    override fun initData() = show()

    private fun show() {
        val user = UserSession.user ?: return
        binding.xsUserSettingTvName.text = user.name
        binding.xsUserSettingTvSelfIntroduction.text = user.selfIntroduction
        binding.xsUserSettingTvSex.text = arrayOf("不展示", "男", "女")[user.sex]
        binding.xsUserSettingTvBirthday.text = user.birthday
        binding.xsUserSettingTvAddress.text = user.address
    }

    override fun initListener() {
        binding.xsUserSettingIvBack.setDebouncedClick { finish() }
        binding.xsUserSettingClName.setDebouncedClick {
            EditNameDialog(this).apply { setCallback { save("name", it) } }.showWithName(UserSession.user?.name ?: "")
        }
        binding.xsUserSettingClSelfIntroduction.setDebouncedClick {
            EditSelfIntroductionDialog(this).apply { setCallback { save("selfIntroduction", it) } }
                .showWithName(UserSession.user?.selfIntroduction ?: "")
        }
        binding.xsUserSettingClSex.setDebouncedClick {
            SexSelectDialog(this).apply { setOnSexSelectedListener { save("sex", it) } }.showWithSex(UserSession.user?.sex ?: 0)
        }
        binding.xsUserSettingClBirthday.setDebouncedClick {
            XsBirthdayDialog(this).apply { setBirthdayListener { y, m, d, _ -> save("birthday", "$y-$m-$d") } }
                .showWithDefault(UserSession.user?.birthday, false)
        }
        binding.xsUserSettingClAddress.setDebouncedClick {
            val dialog = XsAddressDialog(this)
            dialog.setOnAddressPickedListener(object : OnAddressPickedListener {
                override fun onAddressPicked(province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?, favourite: Boolean) {
                    save("address", "${province?.name}-${city?.name}-${county?.name}")
                }

                override fun onAreaDataEmpty() {
                    lifecycleScope.launch { UserRepository.getInstance().fetchAreas().operator(ApiCallback({ dialog.setArea(it) })) }
                }
            })
            dialog.showWithSelection(UserSession.user?.address, false)
        }
    }

    private fun save(key: String, value: Any) {
        lifecycleScope.launch {
            UserRepository.getInstance().requestWithParams(hashMapOf(key to value)).operator(ApiCallback({
                UserRepository.getInstance().saveUserInfo(it)
                show()
                showToast("保存成功")
            }, { showToast(it.message) }))
        }
    }
}
