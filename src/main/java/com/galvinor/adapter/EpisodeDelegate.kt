/*
 * Binds one episode-number cell of an episode picker and gives it one of three looks: the current
 * episode, a locked paid episode or a normal one. The current episode is the one whose num equals
 * currentNum, which is fixed when the delegate is made. Taps are passed to the listener from
 * setListener with the position and the episode.
 */
package com.galvinor.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.bean.PlayletEpisodeEntity
import com.galvinor.databinding.LayoutXsItemEpisodeBinding

/**
 * currentNum has no setter, so highlighting a different episode needs a new delegate.
 */
class EpisodeDelegate(val currentNum: Int) :
    BindingViewDelegate<PlayletEpisodeEntity, LayoutXsItemEpisodeBinding>(LayoutXsItemEpisodeBinding::inflate) {

    private var listener: ((Int, PlayletEpisodeEntity) -> Unit)? = null

    fun setListener(listener: (Int, PlayletEpisodeEntity) -> Unit) {
        this.listener = listener
    }

    override fun bind(
        holder: LayoutXsItemEpisodeBinding,
        item: PlayletEpisodeEntity,
        position: Int
    ) {
        holder.xsEpisodeNum.text = item.num.toString()
        holder.xsEpisodeIvBuy.visibility = View.GONE
        // The current-episode look takes precedence over the buy look. Example: currentNum 3 and
        // an item with num 3, isFree 1 and isBuy false get the current background and no buy icon.
        if (currentNum == item.num) {
            holder.xsEpisodeNum.setBackgroundResource(R.drawable.shape_xs_episode_current_item_bg)
            holder.xsEpisodeNum.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ff1174ff))
        } else {
            holder.xsEpisodeNum.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ff101012))
            // An episode with a nonzero isFree that is not bought gets the buy background and
            // shows xsEpisodeIvBuy. It is reset to GONE above, so reused rows don't keep it.
            if (item.isFree != 0 && !item.isBuy) {
                holder.xsEpisodeNum.setBackgroundResource(R.drawable.shape_xs_episode_buy_item_bg)
                holder.xsEpisodeIvBuy.visibility = View.VISIBLE
            } else {
                holder.xsEpisodeNum.setBackgroundResource(R.drawable.shape_xs_episode_item_bg)
            }
        }
        // With no listener set, the tap is ignored.
        holder.root.setDebouncedClick { listener?.invoke(position, item) }
    }
}
