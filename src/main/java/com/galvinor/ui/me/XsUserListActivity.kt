/*
 * Shows a paged list of users of one kind for ownerId; type 1, 2 or 3 picks both the title and the
 * row delegate. Pages load through getUserPage into users, which the adapter holds as its items.
 * Refresh reloads page 1, and load-more asks for page + 1. A row click opens that user's page. The
 * row's button goes to onState, which may change a follow, post FollowChangeStateEvent and reload
 * from page 1.
 */
package com.galvinor.ui.me

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alleza.api.UserSession
import com.alleza.base.XsBaseBindingActivity
import com.alleza.bean.UserEntity
import com.alleza.net.ApiCallback
import com.alleza.repository.UserRepository
import com.blankj.utilcode.util.ActivityUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.adapter.FansDelegate
import com.galvinor.adapter.FansUserDelegate
import com.galvinor.adapter.FollowUserDelegate
import com.galvinor.adapter.FriendUserDelegate
import com.galvinor.adapter.OnItemClickListener
import com.galvinor.bean.event.FollowChangeStateEvent
import com.galvinor.databinding.ActivityXsUserListBinding
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/** The follows (type 1), fans (2; "newFans": the chat tab's new fans rows) or friends (3) of the user "userId"; the row opens their page. */
class XsUserListActivity : XsBaseBindingActivity<ActivityXsUserListBinding>() {
    private var type = 1
    private var ownerId = 0L
    /**
     * The last page that loaded. It moves only on success, so a failed load-more asks for the same
     * page next time.
     */
    private var page = 1
    /**
     * The same list object is the adapter's items, so changes here show after
     * notifyDataSetChanged.
     */
    private val users = ArrayList<UserEntity>()
    private val adapter = MultiTypeAdapter()

    override fun initParams() {}

    override fun handleArguments(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type", 1)
        // With no extra, the list belongs to the signed-in user.
        ownerId = intent.getLongExtra("userId", UserSession.userId)
    }

    override fun initData() {
        // The title is indexed by type - 1, so type 2 gives 粉丝.
        setToolbar(arrayOf("关注", "粉丝", "朋友")[type - 1])
        val listener = object : OnItemClickListener {
            override fun onItemClick(position: Int) = open(users[position])
            override fun onStateClick(position: Int) = onState(users[position])
        }
        when (type) {
            1 -> adapter.register(UserEntity::class.java, FollowUserDelegate(ownerId).apply { setListener(listener) })
            // Fans opened with newFans use FansDelegate, which takes no ownerId; other fans lists
            // use FansUserDelegate.
            2 -> if (intent.getBooleanExtra("newFans", false)) adapter.register(UserEntity::class.java, FansDelegate().apply { setListener(listener) })
                else adapter.register(UserEntity::class.java, FansUserDelegate(ownerId).apply { setListener(listener) })
            else -> adapter.register(UserEntity::class.java, FriendUserDelegate(ownerId).apply { setListener(listener) })
        }
        adapter.items = users
        binding.xsUserListRlContent.layoutManager = LinearLayoutManager(this)
        binding.xsUserListRlContent.adapter = adapter
        load(1)
    }

    override fun initListener() {
        binding.xsUserListRefreshLayout.setOnRefreshListener { load(1) }
        binding.xsUserListRefreshLayout.setOnLoadMoreListener { load(page + 1) }
    }

    private fun load(current: Int) {
        lifecycleScope.launch {
            UserRepository.getInstance().getUserPage(current, type, ownerId).operator(ApiCallback({
                // Page 1 clears first, so a refresh replaces rows instead of appending. Clearing
                // happens only on success, so a failed refresh keeps the old rows.
                if (current == 1) users.clear()
                page = current
                users.addAll(it.records)
                adapter.notifyDataSetChanged()
                binding.xsUserListRefreshLayout.finishRefresh()
                // Load-more ends once the rows held reach total; for example, 20 rows with a total
                // of 20 closes it.
                binding.xsUserListRefreshLayout.finishLoadMore(0, true, users.size >= it.total)
            }, {
                showToast(it.message)
                binding.xsUserListRefreshLayout.finishRefresh(false)
                binding.xsUserListRefreshLayout.finishLoadMore(false)
            }))
        }
    }

    private fun open(user: UserEntity) =
        ActivityUtils.startActivity(Bundle().apply { putLong("userId", user.id) }, XsHomePageActivity::class.java)

    /** The row's button: in one's own follows it unfollows, a fan not yet followed is followed back; else the page opens. */
    private fun onState(user: UserEntity) {
        // Follows change here only on one's own lists.
        val mine = ownerId == UserSession.userId
        val follow = when {
            // In one's own follows the button always unfollows.
            mine && type == 1 -> false
            // A fan already followed back, and every row of another user's lists or of friends,
            // opens the page instead.
            mine && type == 2 && !user.followedByMe -> true
            else -> return open(user)
        }
        lifecycleScope.launch {
            UserRepository.getInstance().setFollowActive(follow, user.id).operator(ApiCallback({
                EventBus.getDefault().post(FollowChangeStateEvent(user.id, follow))
                // Reloads from page 1 so every row shows the state the server now returns.
                load(1)
            }, { showToast(it.message) }))
        }
    }
}
