/*
 * Shows one contest. It finds the contest named by the activeId extra in the full contest list and
 * fills the title, introduction, date range, expired mark and bonus list. It then loads the first
 * page of the contest's works into two lists, one as loaded and one sorted by heat, and finally
 * the user's own ranking. The three requests run one after another in a lifecycleScope coroutine,
 * so they stop when the screen is destroyed. The loaded contest is kept in active; until it
 * arrives, the join and share buttons do nothing.
 */
package com.galvinor.ui.active

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alleza.api.UserSession
import com.alleza.base.XsBaseBindingActivity
import com.alleza.ktx.setDebouncedClick
import com.alleza.net.ApiCallback
import com.alleza.view.ShareDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.adapter.ActiveWorksAdapter
import com.galvinor.adapter.BonusViewDelegate
import com.galvinor.adapter.TopListViewDelegate
import com.galvinor.bean.ActiveEntity
import com.galvinor.bean.BonusEntity
import com.galvinor.bean.RecommendVideoEntity
import com.galvinor.databinding.ActivityXsActiveDetailsBinding
import com.galvinor.repository.XsSysRepository
import com.galvinor.ui.video.XsVideoListActivity
import com.google.gson.JsonObject
import com.skydoves.sandwich.operator
import com.skydoves.sandwich.getOrNull
import kotlinx.coroutines.launch

/**
 * 赛事详情：简介、奖金、热门榜单、作品与我的排名（activeId）
 */
class XsActiveDetailsActivity : XsBaseBindingActivity<ActivityXsActiveDetailsBinding>() {

    /**
     * Stays 0 when the extra is missing; the lookup in initData then matches only a contest whose
     * id is 0.
     */
    private var activeId = 0L
    /**
     * Null until initData loads the contest, so a tap on more works before then passes a null
     * activeName.
     */
    private var activeName: String? = null
    private var active: ActiveEntity? = null
    /**
     * Created on the first share tap and reused after.
     */
    private val shareMenu by lazy { ShareDialog(this) }
    private val bonusAdapter = MultiTypeAdapter()
    private val topAdapter = MultiTypeAdapter()
    private val worksAdapter = MultiTypeAdapter()

    override fun handleArguments(arguments: Bundle?) {
        activeId = intent.getLongExtra("activeId", 0)
    }

    override fun initParams() {}

    override fun initView(view: View?) {
        // Each adapter takes one item type; the top list and the works list both show
        // RecommendVideoEntity through different delegates.
        bonusAdapter.register(BonusEntity::class.java, BonusViewDelegate())
        topAdapter.register(RecommendVideoEntity::class.java, TopListViewDelegate().apply {
            // The tapped row is highlighted and its work opens.
            setItemClickListener { item, position ->
                checkedPosition = position
                // A full refresh redraws every row, so the previously highlighted one loses its
                // mark.
                topAdapter.notifyDataSetChanged()
                ActivityUtils.startActivity(Bundle().apply {
                    putString("videoListType", "ALONE_VIDEO")
                    putLong("videoId", item.id)
                }, XsVideoListActivity::class.java)
            }
        })
        worksAdapter.register(RecommendVideoEntity::class.java, ActiveWorksAdapter(true))
        // All three lists scroll vertically, each with its own LinearLayoutManager.
        listOf(binding.xsActiveDetailsRvBonus to bonusAdapter, binding.xsActiveDetailsRvTopList to topAdapter,
            binding.xsActiveDetailsRvWorks to worksAdapter).forEach { (list, adapter) ->
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = adapter
        }
    }

    override fun initData() {
        val repository = XsSysRepository.instance
        lifecycleScope.launch {
            // The contest is picked from the full list by id; a failed request, a null result or
            // no match ends the coroutine early, leaving the page unfilled and active null.
            val active = repository.getActives().getOrNull()?.result?.firstOrNull { it.id == activeId } ?: return@launch
            activeName = active.name
            // Qualified because the local val of the same name shadows the property.
            this@XsActiveDetailsActivity.active = active
            binding.xsActiveDetailsTvTitle.text = active.name
            binding.xsActiveDetailsIntroduce.text = active.introduction
            // Both ends are epoch milliseconds formatted as yyyy.MM.dd and joined by a hyphen.
            binding.xsActiveDetailsTvTime.text = "${TimeUtils.millis2String(active.startDateTime, "yyyy.MM.dd")}-${TimeUtils.millis2String(active.endDateTime, "yyyy.MM.dd")}"
            // Status 3 is the one the contest tab lists as 已结束, so only that status shows the
            // expired mark.
            binding.xsActiveDetailsIvExpired.visibility = if (active.activeStatus == 3) View.VISIBLE else View.GONE
            // A null bonus list shows as empty.
            bonusAdapter.items = active.bonusList.orEmpty()
            bonusAdapter.notifyDataSetChanged()
            // Only page 1 is loaded, so both lists, the ranking one included, cover just that
            // page; a failed request gives an empty list.
            val works = repository.getActiveVideos(activeId, 1).getOrNull()?.result?.records.orEmpty().asWorks()
            worksAdapter.items = works
            worksAdapter.notifyDataSetChanged()
            // sortedByDescending returns a new list and leaves works in its loaded order; e.g.
            // hotNum 5, 9, 2 ranks as 9, 5, 2.
            topAdapter.items = works.sortedByDescending { it.hotNum }
            topAdapter.notifyDataSetChanged()
            // The top list is built from works, so one flag decides the empty state of both
            // sections.
            val empty = if (works.isEmpty()) View.VISIBLE else View.GONE
            binding.xsActiveDetailsIvEmptyWorks.visibility = empty
            binding.xsActiveDetailsTvEmptyWorks.visibility = empty
            binding.xsActiveDetailsIvEmptyTopList.visibility = empty
            val ranking = repository.getRankingDay(activeId, UserSession.userId, null).getOrNull()?.result
            // A null result from a failed request and a ranking of 0 both show 暂未上榜; a ranking of
            // 3 shows 第3名.
            binding.xsActiveDetailsTvRanking.text = if (ranking == null || ranking.ranking == 0) "暂未上榜" else "第${ranking.ranking}名"
            // Heat falls back to 0 when no ranking came back.
            binding.xsActiveDetailsTvHotNum.text = "热度 ${ranking?.hotNum ?: 0}"
        }
    }

    override fun initListener() {
        binding.xsActiveDetailsIvBack.setDebouncedClick { finish() }
        binding.xsActiveDetailsTvMoreWorks.setDebouncedClick {
            ActivityUtils.startActivity(Bundle().apply {
                putLong("activeId", activeId)
                putString("activeName", activeName)
            }, XsActiveVideoListActivity::class.java)
        }
        // 立即参与: as the contest page's gotoPost, unless the user is already in the contest (是否加入活动)
        binding.xsActiveDetailsTvGoActive.setDebouncedClick {
            // Nothing happens until initData has stored the contest.
            val active = active ?: return@setDebouncedClick
            lifecycleScope.launch {
                // operator hands the response to the ApiCallback: its first lambda gets the
                // Boolean, its second the failure, whose message is shown as a toast.
                XsSysRepository.instance.isJoinedActive(activeId).operator(ApiCallback({ joined ->
                    if (joined) showToast("已经参与,选其他比赛吧")
                    else XsActiveWebActivity.gotoPost(this@XsActiveDetailsActivity, active)
                }, { showToast(it.message) }))
            }
        }
        // The contest page's share menu for this contest (no poster image to save here)
        binding.xsActiveDetailsIvShare.setDebouncedClick {
            val active = active ?: return@setDebouncedClick
            // strings, as the contest's H5 page sends them (a contest may have no image)
            val image = active.backImg.orEmpty()
            // The three image keys carry the same value, so a share target reading any one of them
            // gets the contest image.
            val json = JsonObject().apply {
                addProperty("activeId", active.id)
                addProperty("activeName", active.name.orEmpty())
                addProperty("backImg", image)
                addProperty("imageUrl", image)
                addProperty("imageThumbUrl", image)
            }
            // Set on every tap, replacing the previous listener with one bound to this tap's json.
            shareMenu.setOnShareListener { XsActiveWebActivity.shareTo(this, it, json) }
            shareMenu.applyShareType(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // As the contest page's: a post started here enters this contest only while the page lives.
        XsActiveWebActivity.postPending = false
    }
}
