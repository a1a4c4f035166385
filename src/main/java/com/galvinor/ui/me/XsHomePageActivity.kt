package com.galvinor.ui.me

import android.os.Bundle
import android.widget.TextView
import com.alleza.base.XsBaseBindingActivity
import com.galvinor.databinding.ActivityXsHomePageBinding

/** A user's page (extra "userId"). Minimal form for the video branch; issue 7 ([me]) holds the full page. */
class XsHomePageActivity : XsBaseBindingActivity<ActivityXsHomePageBinding>() {
    override fun initParams() {}
    override fun handleArguments(savedInstanceState: Bundle?) {}
    override fun initListener() {}

    override fun initData() {
        binding.xsHomepageFlContainer.addView(TextView(this).apply { text = "user ${intent.getLongExtra("userId", 0L)}" })
    }
}
