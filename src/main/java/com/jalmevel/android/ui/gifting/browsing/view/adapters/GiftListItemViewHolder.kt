/*
 * Abstract base for gift-list view holders. Each subclass exposes its own binding and implements
 * bind for the item variant it expects.
 */
package com.jalmevel.android.ui.gifting.browsing.view.adapters

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalmevel.android.ui.gifting.data.GiftListItemUi

@StabilityInferred(parameters = 0)
abstract class GiftListItemViewHolder(
    open val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: GiftListItemUi)
}
