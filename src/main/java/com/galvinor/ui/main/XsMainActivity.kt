package com.galvinor.ui.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alleza.base.XsBaseBindingActivity
import androidx.lifecycle.lifecycleScope
import com.alleza.api.OneKeyLoginApi
import com.alleza.api.UserSession
import com.alleza.net.ApiCallback
import com.alleza.repository.UserRepository
import com.blankj.utilcode.util.SPUtils
import com.galvinor.R
import com.galvinor.api.OssUploader
import com.galvinor.api.XsUpdateApi
import com.galvinor.bean.UnReadCountEntity
import com.galvinor.bean.VideoEntity
import com.galvinor.bean.event.OSSParamEvent
import com.galvinor.repository.XsSysRepository
import com.galvinor.ui.chat.XsChatFragment
import com.skydoves.sandwich.operator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.galvinor.databinding.ActivityXsMainBinding
import com.galvinor.ui.active.XsActiveFragment
import com.galvinor.ui.main.viewmodel.XsMainViewModel
import com.galvinor.ui.me.XsMeFragment
import com.galvinor.ui.playlet.XsPlayletFragment
import com.galvinor.ui.video.XsVideoClassFragment
import com.galvinor.view.MainTab
import com.galvinor.view.ReleaseDialog
import com.galvinor.view.TeenModeDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页：底部标签切换各页面
 */
class XsMainActivity : XsBaseBindingActivity<ActivityXsMainBinding>() {

    private val viewModel: XsMainViewModel by viewModels()

    /** The device IP, fetched at the start; the attribution reports wait for it. */
    private lateinit var ipFetch: Job

    override fun initListener() {
        binding.xsMainTab.setOnTabSelectedListener(::showTab)
    }

    override fun initData() {
        binding.xsMainTab.select(MainTab.HOME)
        lifecycleScope.launch {
            XsUpdateApi.instance.refreshVersion()
            XsUpdateApi.instance.createOptionalUpdateDialog(this@XsMainActivity)?.show()
        }
        ipFetch = viewModel.fetchIp()
        if (!SPUtils.getInstance("xs_sp_setting").getBoolean("XS_SP_SHOW_TEEN_MODE_DIALOG")) TeenModeDialog(this).show()
        // One-key login's key comes from the backend.
        lifecycleScope.launch {
            UserRepository.getInstance().fetchSecret().operator(ApiCallback({ OneKeyLoginApi.getInstance().init(applicationContext, it) }))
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

    /** A published video (OssUploader posts the saved one) shows in the home feed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoUploaded(video: VideoEntity) {
        (viewModel.mFragmentMap[MainTab.HOME] as? XsVideoClassFragment)?.recommend?.addUploadVideo(video)
    }

    private fun createFragment(tab: MainTab): Fragment? = when (tab) {
        MainTab.HOME -> XsVideoClassFragment()
        MainTab.PLAYLET -> XsPlayletFragment()
        MainTab.ACTIVE -> XsActiveFragment()
        MainTab.CHAT -> XsChatFragment()
        MainTab.ME -> XsMeFragment()
        MainTab.POST -> null
    }

    override fun onResume() {
        super.onResume()
        refreshUnreadCount()
        viewModel.uploadDueData(ipFetch)
        // The "me" tab is the signed-in user's (its tab leads to login): after a logout the feed shows instead.
        if (!UserSession.isLoggedIn() && viewModel.mCurrentFragment is XsMeFragment) binding.xsMainTab.select(MainTab.HOME)
        // A signed-in user's main screen (at the start, after a login) starts the OSS client, which resumes pending uploads
        if (UserSession.isLoggedIn() && OssUploader.ossClient == null) viewModel.loadOssParam()
    }

    /** Loads the unread counts (signed in only) into the chat tab's badge, then hands them on. */
    fun refreshUnreadCount(onCount: (UnReadCountEntity) -> Unit = {}) {
        if (!UserSession.isLoggedIn()) {   // signed out, also after a logout: no badge, no counts
            binding.xsMainTab.setUnreadCount(0)
            return onCount(UnReadCountEntity())
        }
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
