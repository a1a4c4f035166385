/*
 * Fills a preference row from a DicFavourEntity: an icon loaded from dicImg and a check mark that
 * tapping the row toggles. The toggle flips item.isCheck on the entity object itself, so the
 * choice is kept in the data rather than the view. It is shown again the next time the row is
 * bound, and only the check icon is redrawn at tap time.
 */
package com.galvinor.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.setThrottledClick
import com.galvinor.R
import com.galvinor.bean.DicFavourEntity
import com.galvinor.databinding.LayoutXsItemFavourSettingBinding

/**
 * 偏好设置列表适配器
 */
class FavourSettingDelegate :
    BindingViewDelegate<DicFavourEntity, LayoutXsItemFavourSettingBinding>(FavourSettingInflater) {

    override fun bind(holder: LayoutXsItemFavourSettingBinding, item: DicFavourEntity, position: Int) {
        Glide.with(context).load(item.dicImg).into(holder.xsItemFavourSettingIvIcon)
        val icon = holder.xsItemFavourSettingIvCheck
        setCheckIcon(icon, item.isCheck)
        holder.root.setThrottledClick {
            // The flag is changed in place and no adapter notify call is made here, so the only
            // view refreshed is this row's check icon.
            item.isCheck = !item.isCheck
            setCheckIcon(icon, item.isCheck)
        }
    }

    /**
     * Called from bind and after each toggle, so the icon always matches the isCheck value passed
     * in.
     */
    private fun setCheckIcon(view: ImageView, checked: Boolean) {
        if (checked) {
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.mipmap.xs_favour_setting_checked
                )
            )
        } else {
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.mipmap.xs_favour_setting_uncheck
                )
            )
        }
    }
}
