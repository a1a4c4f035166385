package com.alleza.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewDelegate

/**
 * A base delegate class for MultiType RecyclerView adapter that uses ViewBinding.
 * This class reduces boilerplate by handling ViewHolder creation and providing a simple `bind`
 * method for view operations.
 *
 * @param T The type of the data for the item.
 * @param VB The ViewBinding class for the item view.
 *
 * Usage:
 * ```
 * class MyItemViewDelegate : BindingViewDelegate<MyDataClass, ItemLayoutBinding>(ItemLayoutBinding::inflate) {
 * override fun bind(
 * binding: ItemLayoutBinding,
 * item: MyDataClass,
 * position: Int
 * ) {
 * binding.textView.text = item.name
 * binding.root.setOnClickListener {
 * // Handle item click
 * }
 * }
 * }
 * ```
 */
abstract class BindingViewDelegate<T : Any, VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB
) : ItemViewDelegate<T, BindingViewDelegate.BindingViewHolder<VB>>() {

    /**
     * Holds the context from the most recent onCreateViewHolder; reading it before any holder
     * exists throws.
     */
    lateinit var context: Context

    override fun onBindViewHolder(
        holder: BindingViewHolder<VB>,
        item: T
    ) {
        // The position is fixed when bound; later insertions or removals shift items without
        // rebinding, so a position captured in a click listener can go stale.
        bind(holder.binding, item, holder.bindingAdapterPosition)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<VB> {
    this.context = context
        // attachToParent is false because RecyclerView attaches item views itself; inflating from
        // parent.context keeps the parent's theme.
        val binding = bindingInflater.invoke(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    /**
     * Binds the item data to the view.
     * @param binding The ViewBinding instance for the item layout.
     * @param item The data item for this position.
     * @param position The binding adapter position.
     */
    abstract fun bind(binding: VB, item: T, position: Int)

    class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
