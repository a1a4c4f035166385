package com.galvinor.ui.active

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.alleza.base.XsBaseBindingActivity
import com.alleza.ktx.setDebouncedClick
import com.alleza.ui.web.XsCommonWebActivity
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.galvinor.R
import com.galvinor.bean.BannerEntity
import com.galvinor.databinding.ActivityXsAllActiveBinding
import com.galvinor.repository.BannerRepository
import com.skydoves.sandwich.getOrNull
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import kotlinx.coroutines.launch

/**
 * 全部赛事：Banner，按状态分页的赛事列表；搜索进搜索页
 */
class XsAllActiveActivity : XsBaseBindingActivity<ActivityXsAllActiveBinding>() {

    private val tabs = listOf("全部" to null, "进行中" to 2, "预热中" to 1, "已结束" to 3)

    override fun handleArguments(arguments: Bundle?) {}

    override fun initParams() {}

    override fun initView(view: View?) {
        binding.xsAllActiveTitle.text = "全部赛事"
        binding.xsAllActiveBanner.visibility = View.GONE
        tabs.forEachIndexed { index, (title, _) ->
            binding.xsAllActiveTabClass.addView(TextView(this).apply {
                text = title
                setPadding(24, 12, 24, 12)
                setDebouncedClick { binding.xsAllActiveVp2ActiveList.currentItem = index }
            })
        }
        binding.xsAllActiveVp2ActiveList.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int): Fragment = XsAllActiveListFragment.newInstance(tabs[position].second)
        }
        binding.xsAllActiveVp2ActiveList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                for (i in 0 until binding.xsAllActiveTabClass.childCount) {
                    (binding.xsAllActiveTabClass.getChildAt(i) as TextView).setTextColor(ContextCompat.getColor(
                        this@XsAllActiveActivity, if (i == position) R.color.xs_c_ff2f59fe else R.color.xs_c_ff333333))
                }
            }
        })
    }

    override fun initData() {
        lifecycleScope.launch {
            val banners = BannerRepository.instance.getBanners(BANNER_LOCAL).getOrNull()?.result.orEmpty()
            binding.xsAllActiveBanner.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
            binding.xsAllActiveBanner.setAdapter(object : BannerImageAdapter<BannerEntity>(banners) {
                override fun onBindView(holder: BannerImageHolder, data: BannerEntity, position: Int, size: Int) {
                    Glide.with(holder.imageView).load(data.img).into(holder.imageView)
                }
            }).setOnBannerListener { data, _ ->
                // 有链接的 Banner 打开网页
                val url = (data as BannerEntity).url
                if (!url.isNullOrEmpty()) ActivityUtils.startActivity(Bundle().apply { putString("url", url) }, XsCommonWebActivity::class.java)
            }
        }
    }

    override fun initListener() {
        binding.xsAllActiveFinish.setDebouncedClick { finish() }
        binding.xsAllActiveSearch.setDebouncedClick { ARouter.getInstance().build("/app/search").navigation() }
    }

    companion object {
        /** The banner position of this screen (queryNormalBannerList's local). */
        const val BANNER_LOCAL = 1
    }
}
