/*
 * Shows pre-written messages as selectable cards and reports taps to an optional callback.
 * Selection lives in each PreWrittenMessage's own isSelected flag, so the adapter changes the
 * objects passed to setData instead of tracking an index. A tap clears the other messages' flags,
 * flips the tapped one and redraws the whole list, so at most one card looks selected.
 */
package com.jalmevel.android.ui.productflow.photopicker.view.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ItemTextPickerGridBinding
import com.jalmevel.android.ui.productflow.photopicker.view.data.PreWrittenMessage
import com.jalmevel.android.utils.kotlin.getColorResource

class DesignTextsAdapter(private val clickListener: ((data: PreWrittenMessage) -> Unit)? = null) :
    RecyclerView.Adapter<DesignTextsAdapter.DesignImageViewHolder>() {
    /**
     * setData copies the given items into this list, so later changes to the caller's list are not
     * seen, though the item objects are shared.
     */
    private val mData: MutableList<PreWrittenMessage> = mutableListOf()

    override fun getItemCount(): Int = mData.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<PreWrittenMessage>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DesignImageViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DesignImageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemTextPickerGridBinding.inflate(layoutInflater, parent, false)
        return DesignImageViewHolder(binding)
    }

    inner class DesignImageViewHolder(val binding: ItemTextPickerGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PreWrittenMessage) {
            binding.apply {
                title.text = data.text
                root.isSelected = data.isSelected
                textContainerCard.setStrokeColor(
                    if (data.isSelected) getColorResource(R.color.tn_teal)
                    else getColorResource(R.color.tn_grey_light)
                )
                textContainerCard.elevation = if (data.isSelected) 5f else 0f
                root.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        // Unselect all other items
                        mData.filter { it != data }.forEach { it.isSelected = false }

                        // Toggles rather than sets, so a second tap on the chosen message
                        // deselects it and the callback then receives it with isSelected false.
                        data.isSelected = !data.isSelected
                        // A full refresh is needed because the cleared flags may belong to any
                        // card.
                        notifyDataSetChanged()
                        clickListener?.invoke(data)
                    }
                }
            }
        }
    }
}
