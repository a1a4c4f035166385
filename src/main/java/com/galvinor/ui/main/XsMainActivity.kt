package com.galvinor.ui.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alleza.base.XsBaseBindingActivity
import androidx.lifecycle.lifecycleScope
import com.alleza.api.UserSession
import com.alleza.net.ApiCallback
import com.galvinor.R
import com.galvinor.api.OssUploader
import com.galvinor.api.XsUpdateApi
import com.galvinor.bean.UnReadCountEntity
import com.galvinor.bean.event.OSSParamEvent
import com.galvinor.repository.XsSysRepository
import com.galvinor.ui.chat.XsChatFragment
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch
import com.galvinor.databinding.ActivityXsMainBinding
import com.galvinor.ui.active.XsActiveFragment
import com.galvinor.ui.main.viewmodel.XsMainViewModel
import com.galvinor.ui.me.XsMeFragment
import com.galvinor.ui.playlet.XsPlayletFragment
import com.galvinor.ui.video.XsVideoListFragment
import com.galvinor.view.MainTab
import com.galvinor.view.ReleaseDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页：底部标签切换各页面
 */
class XsMainActivity : XsBaseBindingActivity<ActivityXsMainBinding>() {

    private val viewModel: XsMainViewModel by viewModels()

    override fun initListener() {
        binding.xsMainTab.setOnTabSelectedListener(::showTab)
    }

    override fun initData() {
        binding.xsMainTab.select(MainTab.HOME)
        lifecycleScope.launch {
            XsUpdateApi.getInstance.refreshVersion()
            XsUpdateApi.getInstance.createOptionalUpdateDialog(this@XsMainActivity)?.show()
        }
    }

    private fun showTab(tab: MainTab) {
        if (tab == MainTab.POST) return ReleaseDialog(this).show()
        val fragment = viewModel.mFragmentMap.getOrPut(tab) { createFragment(tab) ?: return }
        if (fragment === viewModel.mCurrentFragment) return
        supportFragmentManager.beginTransaction().apply {
            viewModel.mCurrentFragment?.let { hide(it) }
            if (fragment.isAdded) show(fragment) else add(R.id.xs_main_content, fragment)
        }.commitNow()
        viewModel.mCurrentFragment = fragment
    }

    /** No OSS client for an upload yet: fetch the STS params, which then start it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOssParamEvent(event: OSSParamEvent) {
        if (event.isSuccess) viewModel.loadOssParam()
    }

    private fun createFragment(tab: MainTab): Fragment? = when (tab) {
        MainTab.HOME -> XsVideoListFragment.newInstance()
        MainTab.PLAYLET -> XsPlayletFragment()
        MainTab.ACTIVE -> XsActiveFragment()
        MainTab.CHAT -> XsChatFragment()
        MainTab.ME -> XsMeFragment()
        MainTab.POST -> null
    }

    override fun onResume() {
        super.onResume()
        refreshUnreadCount()
        // A signed-in user's main screen (at the start, after a login) starts the OSS client, which resumes pending uploads
        if (UserSession.isLoggedIn() && OssUploader.ossClient == null) viewModel.loadOssParam()
    }

    /** Loads the unread counts (signed in only) into the chat tab's badge, then hands them on. */
    fun refreshUnreadCount(onCount: (UnReadCountEntity) -> Unit = {}) {
        if (!UserSession.isLoggedIn()) return
        lifecycleScope.launch {
            XsSysRepository.instance.getUnReadCount().operator(ApiCallback({
                binding.xsMainTab.setUnreadCount(it.sysNum + it.interactNum)
                onCount(it)
            }))
        }
    }

    override fun initParams() {}

    override fun handleArguments(arguments: Bundle?) {}
}
