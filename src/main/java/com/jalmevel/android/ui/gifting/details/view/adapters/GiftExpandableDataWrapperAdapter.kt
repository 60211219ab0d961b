/*
 * Shows one expandable gift block as a single row. The row holds a title, a description passed
 * through toSpanned, and an optional bottom divider. Each holder hooks a listener onto its
 * expansion layout once, when it is created, and forwards every expansion change to the optional
 * callback given to the adapter. On bind, a block marked not expanded is collapsed, while an
 * expanded flag leaves the layout's current state alone.
 */
package com.jalmevel.android.ui.gifting.details.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.databinding.ViewGiftDetailsExpandableBlockBinding
import com.jalmevel.android.ui.gifting.data.GiftDetailUiBlockData
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible

class GiftExpandableDataWrapperAdapter(
    override var data: GiftDetailUiBlockData.GiftExpandableUiBlockData,
    val expansionStateListener: (() -> Unit)?
) :
    BaseBlockWrapperAdapter<ViewGiftDetailsExpandableBlockBinding, GiftExpandableDataWrapperAdapter.GiftExpandableViewHolder, GiftDetailUiBlockData.GiftExpandableUiBlockData>() {

    inner class GiftExpandableViewHolder(override val binding: ViewGiftDetailsExpandableBlockBinding) :
        BaseBlockViewHolder(binding) {

        init {
            // Any expansion change is passed on to the listener. A null listener ignores it.
            // Added once per holder, so a rebind does not stack another listener.
            binding.expansionLayout.addListener { _, _ ->
                expansionStateListener?.invoke()
            }
        }

        override fun bind() {
            binding.title.text = data.title
            binding.description.text = data.description.toSpanned()

            // Only the collapsed case is forced. With expanded true, expand is never called, so a
            // layout the user opened stays open across rebinds.
            if (!data.expanded) {
                binding.expansionLayout.collapse(false)
            }

            binding.bottomDivider.visible(data.showBottomDivider)
        }
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GiftExpandableViewHolder {
        val binding = ViewGiftDetailsExpandableBlockBinding.inflate(inflater, parent, false)
        return GiftExpandableViewHolder(binding)
    }
}
