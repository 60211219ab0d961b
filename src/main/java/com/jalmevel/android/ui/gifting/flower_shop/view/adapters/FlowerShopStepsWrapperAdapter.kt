/*
 * Shows the flower shop's steps block as a titled vertical list nested inside one block. The
 * wrapper inflates the shared block layout. On each bind the holder sets and shows the title,
 * builds a fresh FlowersFlowStepsAdapter and submits the block's steps to it. The
 * infoButtonTapCallback given to the constructor is passed unchanged to that inner adapter.
 */
package com.jalmevel.android.ui.gifting.flower_shop.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.databinding.ViewBlockBinding
import com.jalmevel.android.databinding.ViewGiftBrowsingListBinding
import com.jalmevel.android.ui.gifting.data.FlowerShopStep
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData
import com.jalmevel.android.utils.translate
import com.jalmevel.android.utils.visible

class FlowerShopStepsWrapperAdapter(
    override var data: FlowerShopUiBlockData.FlowerShopStepsUiBlockData,
    val infoButtonTapCallback: (FlowerShopStep) -> Unit
) : BaseBlockWrapperAdapter<ViewGiftBrowsingListBinding, FlowerShopStepsWrapperAdapter.GiftListViewHolder,
        FlowerShopUiBlockData.FlowerShopStepsUiBlockData>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GiftListViewHolder {
        val binding = ViewBlockBinding.inflate(inflater, parent, false)
        return GiftListViewHolder(binding)
    }

    inner class GiftListViewHolder(override val binding: ViewBlockBinding) : BaseBlockViewHolder(binding) {
        override fun bind() {
            binding.listTitle.text = data.title.translate()
            // The title is made visible on every bind, whatever its visibility was before.
            binding.listTitle.visible()

            // Each bind creates a new inner adapter and layout manager, so the nested list and its
            // scroll position start over each time.
            val listAdapter = FlowersFlowStepsAdapter(infoButtonTapCallback)
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(binding.root.context)
                adapter = listAdapter
            }
            // Steps are shown in the same order as data.steps.
            listAdapter.submitList(data.steps)
        }
    }
}
