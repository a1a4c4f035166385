/*
 * The message tab: a header with system, interaction and new fans entries sits above RongCloud's
 * conversation list as its header view. The header's unread badges come from
 * XsMainActivity.refreshUnreadCount and are reloaded each time the tab comes back into view, on
 * resume or when it is unhidden. Hosted outside XsMainActivity, no counts are loaded.
 */
package com.galvinor.ui.chat

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alleza.base.XsBaseBindingFragment
import com.alleza.ktx.setThrottledClick
import com.blankj.utilcode.util.ActivityUtils
import com.galvinor.R
import com.galvinor.databinding.FragmentXsChatBinding
import com.galvinor.databinding.LayoutXsConversationListHeaderBinding
import com.galvinor.ui.main.XsMainActivity
import com.galvinor.ui.me.XsUserListActivity
import io.rong.imkit.conversationlist.ConversationListFragment

/**
 * 消息页：列表头（系统消息、互动消息及未读数）+ 融云会话列表
 */
class XsChatFragment : XsBaseBindingFragment<FragmentXsChatBinding>() {
    /**
     * lateinit: set in initView; initListener and refreshUnreadCount read it, so they throw if
     * they run before it.
     */
    private lateinit var header: LayoutXsConversationListHeaderBinding

    override fun initView() {
        binding.textview.text = "消息"
        header = LayoutXsConversationListHeaderBinding.inflate(layoutInflater)
        val conversationList = ConversationListFragment()
        // The header is attached before the list fragment is committed, so it is there when the
        // list first shows.
        conversationList.addHeaderView(header.root)
        childFragmentManager.beginTransaction().replace(R.id.xs_chat_im_container, conversationList).commit()
    }

    override fun initListener() {
        header.xsChatTvSystemMsg.setThrottledClick { ActivityUtils.startActivity(XsSystemMessageActivity::class.java) }
        header.xsChatTvInteractMsg.setThrottledClick { ActivityUtils.startActivity(XsInteractMessageActivity::class.java) }
        // 新粉丝: the signed-in user's fans, in FansDelegate rows
        header.xsChatTvNewFans.setThrottledClick {
            ActivityUtils.startActivity(Bundle().apply { putInt("type", 2); putBoolean("newFans", true) }, XsUserListActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshUnreadCount()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // XsMainActivity switches tabs by hide and show, which doesn't call onResume, so the
        // counts are reloaded here too.
        if (!hidden) refreshUnreadCount()
    }

    private fun refreshUnreadCount() {
        (activity as? XsMainActivity)?.refreshUnreadCount {
            showCount(header.xsChatTvSystemMsgUnread, it.sysNum)
            showCount(header.xsChatTvInteractMsgUnread, it.interactNum)
            showCount(header.xsChatTvNewFansUnread, it.fansNum)
        }
    }

    private fun showCount(view: TextView, count: Int) {
        // Zero and negative counts hide the badge; 150 shows as "99+" and 7 as "7".
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
        view.text = if (count > 99) "99+" else count.toString()
    }
}
