/*
 * Supplies one row of the empty-space layout. It reports a single item, inflates the empty-space
 * binding, and its holder binds nothing. The row's look comes entirely from the inflated layout,
 * not from any block data.
 */
package com.jalmevel.android.ui.gifting.details.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.databinding.ViewGiftDetailsEmptySpaceBinding
import com.jalmevel.android.ui.gifting.data.GiftDetailUiBlockData

class GiftEmptySpaceWrapperAdapter :
    BaseBlockWrapperAdapter<ViewGiftDetailsEmptySpaceBinding, GiftEmptySpaceWrapperAdapter.GiftEmptySpaceViewHolder, GiftDetailUiBlockData.GiftExpandableUiBlockData>() {

    inner class GiftEmptySpaceViewHolder(override val binding: ViewGiftDetailsEmptySpaceBinding) :
        BaseBlockViewHolder(binding) {

        /**
         * Nothing is bound here, because the layout has no values that are set from data.
         */
        override fun bind() {
        }
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GiftEmptySpaceViewHolder {
        val binding = ViewGiftDetailsEmptySpaceBinding.inflate(inflater, parent, false)
        return GiftEmptySpaceViewHolder(binding)
    }
}
