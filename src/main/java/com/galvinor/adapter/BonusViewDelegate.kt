/*
 * Fills one bonus row: the background and award images are loaded from remote sources with
 * fitCenter scaling, and the award name and numeric bonus are shown as text, with no click
 * handling.
 */
package com.galvinor.adapter

import com.bumptech.glide.Glide
import com.alleza.base.BindingViewDelegate
import com.galvinor.bean.BonusEntity
import com.galvinor.databinding.LayoutXsItemBonusListBinding

class BonusViewDelegate : BindingViewDelegate<BonusEntity, LayoutXsItemBonusListBinding>(
    BonusInflater
) {
    override fun bind(
        holder: LayoutXsItemBonusListBinding,
        item: BonusEntity,
        position: Int
    ) {
        Glide.with(context).load(item.backImg)
            .fitCenter()
            .into(holder.backImage)
        Glide.with(context).load(item.awardsImg)
            .fitCenter()
            .into(holder.awardsImage)
        holder.awardsNameText.text = item.awardsName
        holder.bonusText.setText(item.bonus.toString())
    }
}
