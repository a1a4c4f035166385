/*
 * Binds one entry of a selectable list of companies, showing its logo and companyName.
 * selectedPosition decides which entry gets the highlighted look. An entry whose id is 0 is laid
 * out but hidden, so it keeps its slot. Taps pass the position and the entity to the listener from
 * setListener, which is nullable, so taps do nothing until it is set.
 */
package com.galvinor.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.bean.NamingEntity
import com.galvinor.databinding.LayoutXsItemNamingBinding

class NamingDelegate : BindingViewDelegate<NamingEntity, LayoutXsItemNamingBinding>(LayoutXsItemNamingBinding::inflate) {

    /**
     * Defaults to 0, so the first entry starts highlighted. Changing this value does not redraw
     * any row; each row picks it up on its next bind.
     */
    var selectedPosition = 0

    private var listener: ((Int, NamingEntity) -> Unit)? = null

    fun setListener(listener: (Int, NamingEntity) -> Unit) {
        this.listener = listener
    }

    override fun bind(
        holder: LayoutXsItemNamingBinding,
        item: NamingEntity,
        position: Int
    ) {
        // INVISIBLE rather than GONE keeps the empty cell's space. The early return skips the
        // image load, the text and the click setup.
        if (item.id == 0L) {
            holder.root.visibility = View.INVISIBLE
            return
        } else {
            holder.root.visibility = View.VISIBLE
        }
        // The order of the transforms matters: the image is first fitted to the view, then its
        // corners are rounded by 9 dp converted to pixels.
        Glide.with(context).load(item.logoImg)
            .apply(RequestOptions().transform(
                FitCenter(), RoundedCorners(SizeUtils.dp2px(9f))
            ))
            .into(holder.xsItemNamingIcon)
        holder.xsItemNamingTitle.text = item.companyName
        // The selected entry shows its frame and background and hides the arrow. Other entries
        // swap these, and the background is made INVISIBLE, so it still keeps its space.
        if (selectedPosition == position) {
            holder.xsItemNamingIconFrame.visibility = View.VISIBLE
            holder.xsItemNamingVBg.visibility = View.VISIBLE
            holder.xsItemNamingArrows.visibility = View.GONE
            holder.xsItemNamingTitle.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ff2f59fe))
        } else {
            holder.xsItemNamingIconFrame.visibility = View.GONE
            holder.xsItemNamingArrows.visibility = View.VISIBLE
            holder.xsItemNamingVBg.visibility = View.INVISIBLE
            holder.xsItemNamingTitle.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ff666666))
        }
        // The position captured here is the one passed to this bind.
        holder.root.setDebouncedClick {
            listener?.invoke(position, item)
        }
    }
}
