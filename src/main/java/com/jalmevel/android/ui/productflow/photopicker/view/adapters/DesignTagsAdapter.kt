/*
 * Shows design tags as selectable chips where a tap can only select, never deselect. Tapping an
 * unselected tag clears the flag on every other unequal tag, marks it selected, redraws the whole
 * list and reports the tag. Tapping the tag that is already selected does nothing. Selection state
 * lives in the DesignTagUi items of mData, and bind turns it into the chip's selected state and
 * text color.
 */
package com.jalmevel.android.ui.productflow.photopicker.view.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ViewContentTagBinding
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignTagUi

@SuppressLint("NotifyDataSetChanged")
class DesignTagsAdapter(
    private val clickListener: ((DesignTagUi) -> Unit)? = null
) : RecyclerView.Adapter<DesignTagsAdapter.DesignTagViewHolder>() {

    internal val mData = mutableListOf<DesignTagUi>()

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: DesignTagViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DesignTagViewHolder {
        val binding = ViewContentTagBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The selector background reacts to root.isSelected, which bind sets for each item.
        binding.tagContainer.background = ContextCompat.getDrawable(
            binding.root.context,
            R.drawable.picker_tag_background_selector
        )
        return DesignTagViewHolder(binding)
    }

    fun setData(data: List<DesignTagUi>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    inner class DesignTagViewHolder(val binding: ViewContentTagBinding):
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: DesignTagUi) {
            binding.root.isSelected = data.isSelected
            // Selected tags use the teal text color and all others dark grey.
            val textColor = if(data.isSelected) R.color.tn_teal_dark2021 else R.color.tn_dark_grey
            binding.apply {

                tagName.setTextColor(ContextCompat.getColor(root.context, textColor))
                tagName.text = data.name

                root.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        // Because of this guard, the flip below always sets the flag to true. Tags
                        // passed in through setData may already have several flags set, and only a
                        // tap resets them.
                        if(!data.isSelected) {
                            mData
                                .filter { it != data }
                                .forEach {
                                    it.isSelected = false
                                }
                            data.isSelected = !data.isSelected
                            // A full redraw is needed so the previously selected chip rebinds with
                            // its cleared state and color.
                            notifyDataSetChanged()
                            clickListener?.invoke(data)
                        }
                    }
                }
            }
        }
    }
}
