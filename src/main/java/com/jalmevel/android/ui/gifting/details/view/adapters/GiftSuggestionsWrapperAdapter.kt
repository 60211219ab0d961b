/*
 * Shows a block of suggested gifts as one row. Its single view holder sets the title, builds a
 * GiftsAdapter carrying the add-to-order and click listeners, puts it in a two-column grid and
 * submits the current suggestion items. The data field is a var read at bind time, so the row
 * reflects whatever block data is assigned when bind runs.
 */
package com.jalmevel.android.ui.gifting.details.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.databinding.ViewGiftDetailsSuggestedProductsBinding
import com.jalmevel.android.ui.gifting.browsing.view.adapters.GiftListItemViewHolder
import com.jalmevel.android.ui.gifting.browsing.view.adapters.GiftsAdapter
import com.jalmevel.android.ui.gifting.data.GiftDetailUiBlockData
import com.jalmevel.android.ui.gifting.data.GiftListItemUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible

@StabilityInferred(parameters = 0)
class GiftSuggestionsWrapperAdapter(
    override var data: GiftDetailUiBlockData.GiftSuggestionUiBlockData,
    private val addToOrderListener: ((GiftUi, Int) -> Unit)? = null,
    private var clickListener: ((GiftUi, Int) -> Unit)? = null
): BaseBlockWrapperAdapter<ViewGiftDetailsSuggestedProductsBinding, GiftSuggestionsWrapperAdapter.GiftSuggestionsViewHolder,
    GiftDetailUiBlockData.GiftSuggestionUiBlockData>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GiftSuggestionsViewHolder {
        val binding = ViewGiftDetailsSuggestedProductsBinding.inflate(inflater, parent, false)
        return GiftSuggestionsViewHolder(binding)
    }

    /**
     * Always one row: the whole suggestion block, inner grid included, lives in a single view
     * holder.
     */
    override fun getItemCount(): Int = 1

    inner class GiftSuggestionsViewHolder(
        override val binding: ViewGiftDetailsSuggestedProductsBinding
    ) : BaseBlockViewHolder(binding) {

        override fun bind() {
            with(binding) {
                listTitle.text = data.title.toSpanned()
                // This runs before the visibility check, so an empty list still installs a grid
                // adapter. With no items, visibility is left untouched, so a re-bind never hides a
                // title that is already shown.
                setGiftsList()
                // Title is only revealed and the shimmer hidden once suggestions are available
                if (data.giftListItems.isNotEmpty()) {
                    listTitle.visible()
                    giftsLoading.gone()
                }
            }
        }

        private fun setGiftsList() {
            // A new adapter and layout manager are created on every bind, so any earlier inner
            // adapter is replaced rather than updated.
            val adapter: ListAdapter<GiftListItemUi, GiftListItemViewHolder> = GiftsAdapter(
                addToOrderListener,
                clickListener
            )
            with(binding.recyclerView) {
                // Span count 2, so for example five items fill three rows, the last holding one.
                layoutManager = GridLayoutManager(binding.root.context, 2)
                this.adapter = adapter
            }
            // Because the adapter is new, all items arrive as its first list.
            adapter.submitList(data.giftListItems)
        }
    }
}
