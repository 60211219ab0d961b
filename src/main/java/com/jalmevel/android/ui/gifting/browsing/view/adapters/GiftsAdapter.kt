/*
 * Feeds a submitted list that mixes gift rows and banner rows to a RecyclerView. getItemViewType
 * takes each item's own type, and onCreateViewHolder uses it to choose the banner or gift holder.
 * onBindViewHolder binds the row and then reports each gift row to loadedViewListener.
 * DiffCallback matches items by uuid and is also used by the paged adapter.
 */
package com.jalmevel.android.ui.gifting.browsing.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.jalmevel.android.databinding.ViewGiftItemBinding
import com.jalmevel.android.databinding.ViewGiftListBannerItemBinding
import com.jalmevel.android.ui.gifting.data.GiftListItemUi
import com.jalmevel.android.ui.gifting.data.GiftUi

class GiftsAdapter(
    private val addToOrderListener: ((GiftUi, Int) -> Unit)? = null,
    private val clickListener: ((GiftUi, Int) -> Unit)? = null,
    private val loadedViewListener: ((GiftUi) -> Unit)? = null,
    val matchItemsParentHeight: Boolean = false,
    var showQuickAddButton: Boolean = false
) : ListAdapter<GiftListItemUi, GiftListItemViewHolder>(DiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onBindViewHolder(holder: GiftListItemViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)

            // Banner rows are skipped, so loadedViewListener fires on every bind of a gift row,
            // including rebinds of the same gift.
            if (holder is GiftViewHolder) {
                loadedViewListener?.invoke((it as GiftListItemUi.Gift).gift)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftListItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // view type 1 is the list banner
        return if (viewType == 1) {
            GiftListBannerViewHolder(
                ViewGiftListBannerItemBinding.inflate(layoutInflater, parent, false)
            )
        } else {
            GiftViewHolder(
                binding = ViewGiftItemBinding.inflate(layoutInflater, parent, false),
                showQuickAddButton = showQuickAddButton,
                matchParentHeight = matchItemsParentHeight,
                addToOrderListener = addToOrderListener,
                clickListener = clickListener
            )
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<GiftListItemUi>() {
        override fun areItemsTheSame(oldItem: GiftListItemUi, newItem: GiftListItemUi): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        /**
         * Returning false marks every retained item as changed. Each submitted list therefore
         * rebinds all rows whose uuid still matches, and the loaded listener fires for them again.
         */
        override fun areContentsTheSame(oldItem: GiftListItemUi, newItem: GiftListItemUi): Boolean {
            return false
        }
    }
}
