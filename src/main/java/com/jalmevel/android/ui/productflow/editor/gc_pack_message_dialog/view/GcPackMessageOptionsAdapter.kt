/*
 * Shows message options as cards and keeps one of them selected. setData replaces the list, and
 * each bind styles a card teal and slightly enlarged when selected, grey at normal size otherwise.
 * A tap clears every option's flag, sets the tapped one, redraws all rows and then reports that
 * option to the optional listener. The options' isSelected flags are the shared state, changed
 * directly on the objects passed to setData.
 */
package com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.GcCardPacksMessageCellBinding

class GcPackMessageOptionsAdapter(private val clickListener: ((GcPackMessageOption) -> Unit)? = null) : RecyclerView.Adapter<GcPackMessageOptionsAdapter.GcPackMessageOptionViewHolder>() {

    /**
     * Holds the same option objects given to setData, so the click handler's flag changes are seen
     * by the caller too.
     */
    private val mData: MutableList<GcPackMessageOption> = mutableListOf()

    override fun getItemCount(): Int = mData.size

    fun setData(data: List<GcPackMessageOption>) {
        mData.clear()
        mData.addAll(data)
        // The whole list is replaced, so every row is rebound; an empty list shows no cards.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GcPackMessageOptionViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GcPackMessageOptionViewHolder =
        GcPackMessageOptionViewHolder(GcCardPacksMessageCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class GcPackMessageOptionViewHolder(val binding: GcCardPacksMessageCellBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: GcPackMessageOption) {

            // The option's image is used as a drawable resource id and drawn above the text.
            binding.tvMessage.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(itemView.context, data.image), null, null)

            binding.tvMessage.text = data.description

            if (data.isSelected) {

                binding.tvMessage.setTextColor(ContextCompat.getColor(itemView.context, R.color.tn_teal))
                // Slots without a drawable are null, hence the safe call.
                binding.tvMessage.compoundDrawablesRelative.forEach { drawable ->
                    drawable?.setTint(ContextCompat.getColor(itemView.context, R.color.tn_teal))
                }
                binding.cvTemplateOption.setStrokeColor(ContextCompat.getColor(itemView.context, R.color.tn_teal))
                // Grows the card to 105% over 300 ms; clearing the listener drops any listener
                // left on the view's animator.
                binding.cvTemplateOption.animate()
                    .scaleX(1.05f)
                    .scaleY(1.05f)
                    .setDuration(300)
                    .setListener(null)
            } else {
                binding.tvMessage.setTextColor(ContextCompat.getColor(itemView.context, R.color.tn_grey2021))
                binding.tvMessage.compoundDrawablesRelative.forEach { drawable ->
                    drawable?.setTint(ContextCompat.getColor(itemView.context, R.color.tn_grey2021))
                }
                binding.cvTemplateOption.setStrokeColor(ContextCompat.getColor(itemView.context, R.color.lightGreyBackground))
                // Scaling back to 1.0 matters because a recycled holder may still carry the
                // enlarged scale from a selected option.
                binding.cvTemplateOption.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(300)
                    .setListener(null)
            }

            binding.root.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    // Clearing every flag first keeps exactly one selected: tapping the second of
                    // two options leaves them false, true.
                    mData.forEach { option ->
                        option.isSelected = false
                    }
                    data.isSelected = true
                    // A full refresh is needed so the previously selected card loses its styling;
                    // the listener then receives the option already marked selected.
                    notifyDataSetChanged()
                    clickListener?.invoke(data)
                }
            }


        }

    }

}
