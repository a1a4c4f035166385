package com.galvinor.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alleza.base.XsBaseBindingActivity
import androidx.lifecycle.lifecycleScope
import com.alleza.api.UserSession
import com.alleza.net.ApiCallback
import com.galvinor.R
import com.galvinor.bean.UnReadCountEntity
import com.galvinor.repository.XsSysRepository
import com.galvinor.ui.chat.XsChatFragment
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch
import com.galvinor.databinding.ActivityXsMainBinding
import com.galvinor.view.MainTab
import java.util.EnumMap

/**
 * 首页：底部标签切换各页面
 */
class XsMainActivity : XsBaseBindingActivity<ActivityXsMainBinding>() {

    private val fragments = EnumMap<MainTab, Fragment>(MainTab::class.java)
    private var currentFragment: Fragment? = null

    override fun initListener() {
        binding.xsMainTab.setOnTabSelectedListener(::showTab)
    }

    override fun initData() {
        binding.xsMainTab.select(MainTab.HOME)
    }

    private fun showTab(tab: MainTab) {
        val fragment = fragments.getOrPut(tab) { createFragment(tab) ?: return }
        if (fragment === currentFragment) return
        supportFragmentManager.beginTransaction().apply {
            currentFragment?.let { hide(it) }
            if (fragment.isAdded) show(fragment) else add(R.id.xs_main_content, fragment)
        }.commitNow()
        currentFragment = fragment
    }

    private fun createFragment(tab: MainTab): Fragment? = when (tab) {
        MainTab.HOME -> Fragment(R.layout.fragment_xs_home)
        MainTab.PLAYLET -> Fragment(R.layout.fragment_xs_playlet)
        MainTab.ACTIVE -> Fragment(R.layout.fragment_xs_active)
        MainTab.CHAT -> XsChatFragment()
        MainTab.ME -> Fragment(R.layout.fragment_xs_me)
        MainTab.POST -> null
    }

    override fun onResume() {
        super.onResume()
        refreshUnreadCount()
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
