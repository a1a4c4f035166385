package com.galvinor.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alleza.base.XsBaseBindingActivity
import com.galvinor.R
import com.galvinor.ui.active.XsActiveFragment
import com.galvinor.ui.me.XsMeFragment
import com.galvinor.databinding.ActivityXsMainBinding
import com.galvinor.ui.playlet.XsPlayletFragment
import com.galvinor.ui.video.XsVideoListFragment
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
        MainTab.HOME -> XsVideoListFragment.newInstance()
        MainTab.PLAYLET -> XsPlayletFragment()
        MainTab.ACTIVE -> XsActiveFragment()
        MainTab.CHAT -> Fragment(R.layout.fragment_xs_chat)
        MainTab.ME -> XsMeFragment()
        MainTab.POST -> null
    }

    override fun initParams() {}

    override fun handleArguments(arguments: Bundle?) {}
}
