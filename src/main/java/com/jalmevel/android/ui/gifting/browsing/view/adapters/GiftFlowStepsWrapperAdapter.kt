/*
 * Shows the gift-flow stepper as a single-item block inside a block-based list. getItemCount is
 * fixed at 1. onCreateViewHolder inflates the wrapper layout without attaching it, leaving
 * attachment to the RecyclerView. On each bind, the view holder passes the adapter's current
 * data.step to the stepper root, which restyles itself.
 */
package com.jalmevel.android.ui.gifting.browsing.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.databinding.GiftFlowStepperViewWrapperBinding
import com.jalmevel.android.ui.gifting.data.GiftsBrowsingUiBlockData

@StabilityInferred(parameters = 0)
class GiftFlowStepsWrapperAdapter(
    override var data: GiftsBrowsingUiBlockData.GiftsFlowStepsUiBlockData
) : BaseBlockWrapperAdapter<GiftFlowStepperViewWrapperBinding, GiftFlowStepsWrapperAdapter.GiftFlowStepsViewHolder, GiftsBrowsingUiBlockData.GiftsFlowStepsUiBlockData>() {

    override fun getItemCount() = 1

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GiftFlowStepsViewHolder {
        val binding = GiftFlowStepperViewWrapperBinding.inflate(
            inflater,
            parent,
            false
        )
        return GiftFlowStepsViewHolder(binding)
    }

    /**
     * Declared inner so that bind reads the adapter's mutable data property at bind time. After
     * data is reassigned, a rebind shows the new step.
     */
    inner class GiftFlowStepsViewHolder(
        override val binding: GiftFlowStepperViewWrapperBinding
    ) : BaseBlockViewHolder(binding) {
        override fun bind() {
            // Steps outside 1..3 leave every step pending.
            binding.root.setStep(data.step)
        }
    }
}
