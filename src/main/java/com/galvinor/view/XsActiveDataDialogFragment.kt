/*
 * Bottom sheet for one's own contest entry. It shows the contest name at once, then asks the
 * server for this video's ranking of the day for the signed-in user and fills in its heat and
 * rank.
 */
package com.galvinor.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alleza.api.UserSession
import com.alleza.base.XsBaseBottomDialogFragment
import com.alleza.net.ApiCallback
import com.galvinor.bean.VideoEntity
import com.galvinor.databinding.DialogXsActiveDataBinding
import com.galvinor.repository.XsSysRepository
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch

/** The contest data of one's own entry: the contest, its heat and today's ranking. */
class XsActiveDataDialogFragment(private val video: VideoEntity) : XsBaseBottomDialogFragment<DialogXsActiveDataBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogXsActiveDataBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.nameText.text = video.activeName
    }

    override fun initData() {
        // Tied to the fragment's lifecycle, so the request is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            XsSysRepository.instance.getRankingDay(video.activeId, UserSession.userId, video.id).operator(ApiCallback({
                binding.hotText.text = "热度 ${it.hotNum}"
                // A ranking of 0 or below means the entry is not ranked today. On failure, the
                // error message is shown in place of the ranking.
                binding.rankingText.text = if (it.ranking > 0) "今日排名 第${it.ranking}名" else "今日暂无排名"
            }, { binding.rankingText.text = it.message }))
        }
    }

    override fun initListener() {
    }

    override fun initObserver() {
    }
}
