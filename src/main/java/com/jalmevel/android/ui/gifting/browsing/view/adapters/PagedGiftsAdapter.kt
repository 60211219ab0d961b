/*
 * Shows paged gift rows from PagingData. It uses only the gift holder, never at full parent
 * height, and reuses GiftsAdapter's uuid-based DiffCallback. Each loaded item is bound first, then
 * its gift is passed to loadedViewListener.
 */
package com.jalmevel.android.ui.gifting.browsing.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.jalmevel.android.databinding.ViewGiftItemBinding
import com.jalmevel.android.ui.gifting.data.GiftListItemUi
import com.jalmevel.android.ui.gifting.data.GiftUi

/**
 * The parameter order differs from GiftsAdapter, with clickListener first, so positional arguments
 * do not carry over between the two.
 */
class PagedGiftsAdapter(
    private val clickListener: ((GiftUi, Int) -> Unit)? = null,
    private val addToOrderListener: ((GiftUi, Int) -> Unit)? = null,
    private val loadedViewListener: ((GiftUi) -> Unit)? = null,
    var showQuickAddButton: Boolean = false
) : PagingDataAdapter<GiftListItemUi, GiftViewHolder>(GiftsAdapter.DiffCallback()) {

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        // getItem returns null for placeholders that are not loaded yet, and those rows are left
        // unbound. Loaded items must be Gift entries, or the cast below and the one in bind throw.
        getItem(position)?.let {
            holder.bind(it)
            loadedViewListener?.invoke((it as GiftListItemUi.Gift).gift)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return GiftViewHolder(
            binding = ViewGiftItemBinding.inflate(layoutInflater, parent, false),
            showQuickAddButton = showQuickAddButton,
            matchParentHeight = false,
            addToOrderListener = addToOrderListener,
            clickListener = clickListener
        )
    }

    class DiffCallback : DiffUtil.ItemCallback<GiftUi>() {
        override fun areItemsTheSame(oldItem: GiftUi, newItem: GiftUi): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(oldItem: GiftUi, newItem: GiftUi): Boolean {
            return false
        }
    }
}
