/*
 * Shows one chat by putting RongCloud's ConversationFragment into the container; this activity
 * gives that fragment no arguments and handles only the back button.
 */
package com.galvinor.ui.chat

import android.os.Bundle
import com.alleza.base.XsBaseBindingActivity
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.ActivityXsChatBinding
import io.rong.imkit.conversation.ConversationFragment

/**
 * 会话页：融云会话界面，目标用户由路由参数传入
 */
class XsChatActivity : XsBaseBindingActivity<ActivityXsChatBinding>() {
    override fun initParams() {}

    override fun handleArguments(arguments: Bundle?) {}

    override fun initData() {
        // replace rather than add, so running this again swaps in a fresh fragment instead of
        // stacking a second one.
        supportFragmentManager.beginTransaction().replace(R.id.xs_chat_fl_container, ConversationFragment()).commit()
    }

    override fun initListener() {
        binding.xsChatIvBack.setDebouncedClick { finish() }
    }
}
