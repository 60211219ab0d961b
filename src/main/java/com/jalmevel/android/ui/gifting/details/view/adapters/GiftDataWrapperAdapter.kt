/*
 * Shows one gift data block as a single row. The adapter reports one item and inflates one data
 * binding. On bind it copies the block's title, subtitle and price into the view, each passed
 * through toSpanned. Binding reads the adapter's current data, so a replaced data value appears on
 * the next bind.
 */
package com.jalmevel.android.ui.gifting.details.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.core.toSpanned
import com.jalmevel.android.databinding.ViewGiftDetailsDataBinding
import com.jalmevel.android.ui.gifting.data.GiftDetailUiBlockData

class GiftDataWrapperAdapter(override var data: GiftDetailUiBlockData.GiftDataUiBlockData) :
    BaseBlockWrapperAdapter<ViewGiftDetailsDataBinding, GiftDataWrapperAdapter.GiftDataViewHolder, GiftDetailUiBlockData.GiftDataUiBlockData>() {

    inner class GiftDataViewHolder(override val binding: ViewGiftDetailsDataBinding) :
        BaseBlockViewHolder(binding) {

        override fun bind() {
            binding.title.text = data.title.toSpanned()
            binding.subtitle.text = data.subtitle.toSpanned()
            binding.price.text = data.price.toSpanned()
        }
    }

    /**
     * The block is a single view, so the count is fixed at one.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
    ): GiftDataViewHolder {
        val binding = ViewGiftDetailsDataBinding.inflate(inflater, parent, false)
        return GiftDataViewHolder(binding)
    }
}
