/*
 * Shows each Adver as just its logo, loaded by Glide from item.logo into the row's image view,
 * with no text or click handling.
 */
package com.galvinor.adapter

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.alleza.base.BindingViewDelegate
import com.galvinor.bean.Adver
import com.galvinor.databinding.LayoutXsItemSponsorBinding

class SponsorDelegate :
    BindingViewDelegate<Adver, LayoutXsItemSponsorBinding>(LayoutXsItemSponsorBinding::inflate) {


    override fun bind(holder: LayoutXsItemSponsorBinding, item: Adver, position: Int) {
        Glide.with(context)
            .load(item.logo)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCorners(SizeUtils.dp2px(4f))
                    )
            )
            .into(holder.imageView)
    }

}
