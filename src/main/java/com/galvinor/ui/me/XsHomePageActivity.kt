/*
 * Shows another user's page by putting XsMeFragment, made for the userId extra, into the
 * container; all content and behavior come from that fragment.
 */
package com.galvinor.ui.me

import android.os.Bundle
import com.alleza.base.XsBaseBindingActivity
import com.galvinor.R
import com.galvinor.databinding.ActivityXsHomePageBinding

/** Another user's page (extra "userId"), the same page as the "me" tab. */
class XsHomePageActivity : XsBaseBindingActivity<ActivityXsHomePageBinding>() {
    override fun initParams() {}
    override fun handleArguments(savedInstanceState: Bundle?) {}
    override fun initListener() {}

    override fun initData() {
        // commitNow, so the fragment is in place when initData returns; a missing extra gives
        // userId 0.
        supportFragmentManager.beginTransaction()
            .replace(R.id.xs_homepage_fl_container, XsMeFragment.newInstance(intent.getLongExtra("userId", 0L)))
            .commitNow()
    }
}
