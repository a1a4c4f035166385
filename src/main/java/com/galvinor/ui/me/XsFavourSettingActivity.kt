/*
 * Lets the user pick favoured video kinds: the dictionary of kinds fills a two-column grid,
 * pre-checked with the codes the user saved before, and confirm saves every checked kind's code
 * and closes. The saved codes are awaited first and applied only inside the dictionary's success
 * callback. Back and skip both close without saving.
 */
package com.galvinor.ui.me

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alleza.base.XsBaseBindingActivity
import com.alleza.ktx.setDebouncedClick
import com.alleza.net.ApiCallback
import com.alleza.repository.UserRepository
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.adapter.FavourSettingDelegate
import com.galvinor.bean.DicFavourEntity
import com.galvinor.databinding.ActivityXsFavourSettingBinding
import com.galvinor.repository.XsSysRepository
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch

/** 偏好设置: the video kinds from the dictionary; the checked ones are saved as the user's favours. */
@Route(path = "/app/favourSetting")
class XsFavourSettingActivity : XsBaseBindingActivity<ActivityXsFavourSettingBinding>() {
    private val favours = ArrayList<DicFavourEntity>()
    /**
     * The delegate is registered when the adapter is built, so the adapter is ready before
     * initData gives it the items.
     */
    private val adapter = MultiTypeAdapter().apply { register(DicFavourEntity::class.java, FavourSettingDelegate()) }

    override fun initParams() {}
    override fun handleArguments(savedInstanceState: Bundle?) {}

    override fun initData() {
        adapter.items = favours
        binding.xsFavourSettingRv.layoutManager = GridLayoutManager(this, 2)
        binding.xsFavourSettingRv.adapter = adapter
        lifecycleScope.launch {
            // Awaited before the dictionary request, so the saved codes are at hand when the kinds
            // arrive.
            val saved = UserRepository.getInstance().fetchStringList()
            XsSysRepository.instance.getDicFavours().operator(ApiCallback({ list ->
                saved.operator(ApiCallback({ codes -> list.forEach { it.isCheck = it.dicCode in codes } }))
                favours.addAll(list)
                adapter.notifyDataSetChanged()
            }, { showToast(it.message) }))
        }
    }

    override fun initListener() {
        binding.xsFavourSettingIvBack.setDebouncedClick { finish() }
        binding.xsFavourSettingTvSkip.setDebouncedClick { finish() }
        binding.xsFavourSettingTvConfirm.setDebouncedClick {
            // Kinds without a dicCode are dropped; with nothing checked an empty list is saved.
            val codes = ArrayList(favours.filter { it.isCheck }.mapNotNull { it.dicCode })
            lifecycleScope.launch {
                UserRepository.getInstance().saveFavourCodes(codes).operator(ApiCallback({
                    showToast("保存成功")
                    // The page closes only after a successful save; a failure shows the message
                    // and stays open.
                    finish()
                }, { showToast(it.message) }))
            }
        }
    }
}
