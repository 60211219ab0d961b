/*
 * Displays the flower list block of the flower shop, switching between an error panel, a loading
 * indicator and a two-column product grid. bind picks exactly one of these states from the
 * adapter's current data, checking error before loading. Only the loaded state builds a
 * GiftsAdapter and submits the items. The add-to-order and item click callbacks are passed through
 * to GiftsAdapter, while show-more, retry and skip are wired to views here.
 */
package com.jalmevel.android.ui.gifting.flower_shop.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager

import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.databinding.ViewGiftBrowsingListBinding
import com.jalmevel.android.ui.gifting.browsing.view.adapters.GiftsAdapter
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.translate
import com.jalmevel.android.utils.visible

class FlowerShopFlowersWrapperAdapter(
    override var data: FlowerShopUiBlockData.FlowerShopFlowersBlockData,
    private val addToOrderListener: ((gift: GiftUi, position: Int) -> Unit)? = null,
    private var clickListener: ((gift: GiftUi, position: Int) -> Unit)? = null,
    private var showMoreListener: (() -> Unit)? = null,
    private val errorRetryListener: (() -> Unit)? = null,
    private val errorSkipListener: (() -> Unit)? = null
) : BaseBlockWrapperAdapter<ViewGiftBrowsingListBinding, FlowerShopFlowersWrapperAdapter.GiftListViewHolder, FlowerShopUiBlockData.FlowerShopFlowersBlockData>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GiftListViewHolder {
        return GiftListViewHolder(ViewGiftBrowsingListBinding.inflate(inflater, parent, false))
    }

    inner class GiftListViewHolder(override val binding: ViewGiftBrowsingListBinding) : BaseBlockViewHolder(binding) {

        override fun bind() {

            binding.title.text = translate("FLOWER_SHOP_FLOWERS_LIST_TITLE")
            binding.title.visible()
            binding.showMore.visible()
            binding.showMore.setOnClickListener { showMoreListener?.invoke() }

            // Error text that is null, empty or whitespace-only counts as no error, so the error
            // panel appears only when there is a message to show.
            val displayError = !data.error.isNullOrBlank()
            // The spinner shows only while there are no items yet. If items already exist during a
            // reload, the grid stays visible.
            val displayLoading = data.isLoading && data.giftListItems.isEmpty()

            // Error takes priority over loading, so with an error set and isLoading true, the
            // error panel is shown.
            if (displayError) {

                binding.giftsLoading.gone()
                binding.giftsLoadingAnimation.gone()

                binding.recyclerView.invisible()

                binding.error.root.visible()
                binding.error.title.text = data.error
                binding.error.retry.setOnClickListener { errorRetryListener?.invoke() }
                binding.error.skip.setOnClickListener { errorSkipListener?.invoke() }

            } else if (displayLoading) {

                binding.giftsLoading.visible()
                binding.giftsLoadingAnimation.visible()

                binding.recyclerView.invisible()

                binding.error.root.gone()

            } else {

                binding.giftsLoading.gone()
                binding.giftsLoadingAnimation.gone()

                binding.recyclerView.visible()

                binding.error.root.gone()

                setGiftsList()
            }
        }

        /**
         * Every bind in the loaded state creates a fresh GiftsAdapter and GridLayoutManager, which
         * replace whatever the RecyclerView held before.
         */
        private fun setGiftsList() {
            val adapter = GiftsAdapter(
                addToOrderListener, clickListener
            )

            binding.recyclerView.apply {

                val layoutManager = GridLayoutManager(binding.root.context, 2)

                // View type 1 spans the whole row, everything else takes one column
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // For example, if positions 0 and 1 are type 0 and position 2 is type 1, the
                    // first two items share one row and position 2 fills both columns of the next
                    // row.
                    override fun getSpanSize(position: Int) =
                        when (adapter.getItemViewType(position)) {
                            0 -> 1
                            1 -> {
                                2
                            }
                            else -> 1
                        }
                }

                this.layoutManager = layoutManager
                this.adapter = adapter
                adapter.submitList(data.giftListItems)
            }
        }
    }
}
