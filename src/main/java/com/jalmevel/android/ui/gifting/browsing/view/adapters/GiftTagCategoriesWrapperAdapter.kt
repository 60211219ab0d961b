/*
 * Wraps the tag-category grid as a single block row that shows a fixed heading above a nested
 * RecyclerView filled with the block's tags. The click and load callbacks pass straight through to
 * GiftTagCategoriesAdapter, which calls them for each tag.
 */
package com.jalmevel.android.ui.gifting.browsing.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.databinding.ViewBlockBinding
import com.jalmevel.android.databinding.ViewGiftDetailsSuggestedProductsBinding
import com.jalmevel.android.ui.gifting.data.GiftTagUi
import com.jalmevel.android.ui.gifting.data.GiftsBrowsingUiBlockData
import com.jalmevel.android.utils.DisplayUtils
import com.jalmevel.android.utils.visible

class GiftTagCategoriesWrapperAdapter(override var data: GiftsBrowsingUiBlockData.GiftCategoriesUiBlockData, private val clickListener: ((GiftTagUi) -> Unit)? = null, private val loadedGiftListener: ((GiftTagUi) -> Unit)? = null) :
    BaseBlockWrapperAdapter<ViewGiftDetailsSuggestedProductsBinding, GiftTagCategoriesWrapperAdapter.GiftTagCategoriesViewHolder, GiftsBrowsingUiBlockData.GiftCategoriesUiBlockData>() {

    inner class GiftTagCategoriesViewHolder(override val binding: ViewBlockBinding) : BaseBlockViewHolder(binding) {

        private fun setTagsList() {
            // The margins are built from the pixel size of one dp, giving 10dp at each side and
            // 8dp at the top.
            val px = DisplayUtils.convertDpToPixel(1)
            val layoutParams = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin = 10 * px
            layoutParams.rightMargin = 10 * px
            layoutParams.topMargin = 8 * px
            binding.recyclerView.layoutParams = layoutParams

            // Each bind creates a fresh inner adapter and a two-column grid. The tags are
            // therefore submitted to an empty adapter every time rather than diffed against the
            // earlier list.
            val adapter = GiftTagCategoriesAdapter(clickListener, loadedGiftListener)
            with(binding.recyclerView) {
                layoutManager =
                    GridLayoutManager(binding.root.context, 2)
                this.adapter = adapter
            }
            adapter.submitList(data.tags)
        }

        override fun bind() {
            binding.listTitle.text = "Explore more"
            binding.listTitle.textSize = 20f
            binding.listTitle.visible()

            setTagsList()
        }
    }

    /**
     * The block is always exactly one row, whatever the number of tags; the tags themselves live
     * in the grid inside it.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GiftTagCategoriesViewHolder {
        return GiftTagCategoriesViewHolder(ViewBlockBinding.inflate(inflater, parent, false))
    }

}
