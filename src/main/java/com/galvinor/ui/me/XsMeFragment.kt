/*
 * Shows one user's profile: a header with counts, a banner row, and a ViewPager2 of video grids
 * under tabs. The argument decides isMine, which shows the back, chat and follow controls only on
 * another user's page, and settings and the private tab only on one's own. Each onResume reloads.
 * The user record fills the header through show, which keeps it in user for the follow, share and
 * list clicks. Two page requests fill the follow and friend counts. A follow change posts
 * FollowChangeStateEvent and reloads.
 */
package com.galvinor.ui.me

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alleza.api.UserSession
import com.alleza.base.XsBaseBindingFragment
import com.alleza.bean.UserEntity
import com.alleza.ktx.setDebouncedClick
import com.alleza.ktx.setThrottledClick
import com.alleza.net.ApiCallback
import com.alleza.repository.UserRepository
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.galvinor.R
import com.galvinor.bean.BannerEntity
import com.galvinor.bean.event.FollowChangeStateEvent
import com.galvinor.databinding.FragmentXsMeBinding
import com.galvinor.im.message.XsCardMessageContent
import com.galvinor.repository.BannerRepository
import com.galvinor.ui.active.XsActiveWebActivity
import com.galvinor.view.IdCardDialog
import com.galvinor.view.XsShareUserDialogFragment
import com.skydoves.sandwich.getOrNull
import com.skydoves.sandwich.operator
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import io.rong.imkit.IMCenter
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * A user's page: the signed-in user's own on the "me" tab, another user's (argument userId) in
 * XsHomePageActivity. Counts of follows, fans and friends lead to their lists; the tabs 作品/收藏/私密
 * page through the user's video grids.
 */
class XsMeFragment : XsBaseBindingFragment<FragmentXsMeBinding>() {
    private var userId = 0L
    private var user: UserEntity? = null
    /**
     * Checked on each use: 0 (no argument) always means one's own page, and a nonzero id does when
     * it equals the session's id.
     */
    private val isMine get() = userId == 0L || userId == UserSession.userId

    override fun initArguments(bundle: Bundle?) {
        // A missing bundle gives 0, and so does getLong for a missing key; both mean one's own
        // page.
        userId = bundle?.getLong("userId") ?: 0L
    }

    override fun initView() {
        binding.ivBack.isVisible = !isMine
        binding.clChat.isVisible = !isMine
        binding.tvFollow1.isVisible = !isMine
        binding.ivMore.isVisible = isMine
        binding.firstTabPrivacy.isVisible = isMine
        binding.vp2FirstVideoList.adapter = object : FragmentStateAdapter(this) {
            // Must match the tab views: 3 with the private tab, 2 without it. Each page gets its
            // position and userId, which stays 0 when no argument was given.
            override fun getItemCount() = if (isMine) 3 else 2
            override fun createFragment(position: Int): Fragment = XsHomePageFirstFragment.newInstance(position, userId)
        }
        // Hidden until banners arrive, so an empty or failed request leaves no blank space;
        // getOrNull turns a failure into an empty list.
        binding.banner.isVisible = false
        lifecycleScope.launch {
            val banners = BannerRepository.instance.getBanners(1).getOrNull()?.result.orEmpty()
            binding.banner.isVisible = banners.isNotEmpty()
            binding.banner.setAdapter(object : BannerImageAdapter<BannerEntity>(banners) {
                override fun onBindView(holder: BannerImageHolder, data: BannerEntity, position: Int, size: Int) {
                    Glide.with(holder.imageView).load(data.img).into(holder.imageView)
                }
            }).setOnBannerListener { data, _ ->
                // 活动 Banner 打开活动页
                (data as BannerEntity).url?.let { ActivityUtils.startActivity(Bundle().apply { putString("url", it) }, XsActiveWebActivity::class.java) }
            }
        }
    }

    override fun initListener() {
        binding.ivBack.setThrottledClick { mActivity.finish() }
        binding.ivMore.setDebouncedClick { ActivityUtils.startActivity(XsSettingActivity::class.java) }
        // Only on one's own page does the ID card dialog open; elsewhere the click does nothing.
        binding.tvXsid.setThrottledClick { if (isMine) IdCardDialog(mActivity).show() }
        // Does nothing until load has filled user. It toggles the loaded followedByMe, and the
        // reload after success shows the new state.
        binding.tvFollow1.setDebouncedClick { user?.let { follow(it.id, !it.followedByMe) } }
        binding.ivShare.setThrottledClick { user?.let { shareCard(it) } }
        // 1 follows, 2 fans, 3 friends (the type of user/getUserPage)
        mapOf(binding.tvFollow to 1, binding.tvFans to 2, binding.tvFriend to 3).forEach { (view, type) ->
            view.setDebouncedClick {
                ActivityUtils.startActivity(Bundle().apply {
                    putInt("type", type)
                    // Before the user has loaded, the session's id is used.
                    putLong("userId", user?.id ?: UserSession.userId)
                }, XsUserListActivity::class.java)
            }
        }
        val tabs = listOf(binding.firstTabFollow, binding.firstTabCollect, binding.firstTabPrivacy)
        // Tab i shows page i; on another's page the private tab is hidden and the pager has no
        // page 2.
        tabs.forEachIndexed { i, tab -> tab.setThrottledClick { binding.vp2FirstVideoList.currentItem = i } }
        binding.vp2FirstVideoList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The highlight follows the pager, so swiping also moves it.
            override fun onPageSelected(position: Int) = tabs.forEachIndexed { i, tab -> tab.isSelected = i == position }
        })
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        // Logged out on one's own page, nothing is requested and the values already shown stay.
        if (isMine && !UserSession.isLoggedIn()) return
        // This id is for the count requests, while the user request sends 0 for one's own page.
        // For example, on the own tab with userId 0, the counts use the session id and the user
        // request uses 0.
        val id = if (isMine) UserSession.userId else userId
        lifecycleScope.launch {
            // No error callback, so a failure leaves the header as it was. Each request in this
            // coroutine is made only after the previous one returns.
            UserRepository.getInstance().getUserById(if (isMine) 0 else userId).operator(ApiCallback({ show(it) }))
            // the fans count comes with the user: listing one's own fans marks them seen (the chat tab's new fans)
            mapOf(binding.tvFollowNum to 1, binding.tvFriendNum to 3).forEach { (view, type) ->
                UserRepository.getInstance().getUserPage(1, type, id).operator(ApiCallback({ view.text = "${it.total}" }))
            }
        }
    }

    /**
     * Also reached after a follow change, through load.
     */
    private fun show(loaded: UserEntity) {
        user = loaded
        // Only one's own record replaces the saved session user.
        if (isMine) UserRepository.getInstance().saveUserInfo(loaded)
        binding.tvName.text = loaded.name
        binding.tvFansNum.text = "${loaded.fansNum}"
        binding.tvXsid.text = "岘视号：${loaded.xsId}"
        binding.tvLikeNum.text = "${loaded.praisedNum}"
        binding.tvSelfIntroduction.text = loaded.selfIntroduction ?: "这个人很懒，什么都没有留下"
        // sex 2 shows the girl icon and any other nonzero value shows the man icon; 0 hides the
        // icon on the next line.
        binding.ivSex.setImageResource(if (loaded.sex == 2) R.mipmap.xs_homepage_girl else R.mipmap.xs_homepage_man)
        binding.ivSex.isVisible = loaded.sex != 0
        Glide.with(this).load(loaded.photoImg).placeholder(R.mipmap.xs_video_defult_head_portrait).into(binding.ivHeadPortrait)
        binding.tvFollow1.text = if (loaded.followedByMe) "已关注" else "关注"
    }

    /** Sends this user's card to a user chosen in the share-user dialog, as the feed sends a video card. */
    private fun shareCard(owner: UserEntity) = XsShareUserDialogFragment { to ->
        IMCenter.getInstance().sendMessage(Message.obtain(to.id.toString(), Conversation.ConversationType.PRIVATE,
            XsCardMessageContent().apply { content = "[分享名片]"; userId = owner.id; name = owner.name ?: ""; photoImg = owner.photoImg ?: "" }), null, null, null)
    }.show(childFragmentManager, "XsShareUserDialogFragment")

    private fun follow(id: Long, follow: Boolean) {
        lifecycleScope.launch {
            UserRepository.getInstance().setFollowActive(follow, id).operator(ApiCallback({
                // Posted before the reload so other screens that hold this user's follow state can
                // update; load then brings the new followedByMe and fans count.
                EventBus.getDefault().post(FollowChangeStateEvent(id, follow))
                load()
            }, { showToast(it.message) }))
        }
    }

    companion object {
        /**
         * Stored under the key that initArguments reads.
         */
        fun newInstance(userId: Long) = XsMeFragment().apply { arguments = Bundle().apply { putLong("userId", userId) } }
    }
}
