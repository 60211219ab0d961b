/*
 * Shows a grid of thumbnails for choosing one image or filter, keeping at most one item selected
 * through each DesignImageUi's isSelected flag. Filter items draw a bitmap already held in memory
 * with a caption, while other items load from imagePath through Glide with a cross-fade. A tap
 * moves the selection to the tapped item, refreshes only the old and new positions, and then
 * passes the position and item to clickListener, which can be set after construction.
 */
package com.jalmevel.android.ui.productflow.photopicker.view.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ItemPickerFilterGridBinding
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible

class FilterImagesAdapter(
    var clickListener: ((position: Int, data: DesignImageUi) -> Unit)? = null
) : RecyclerView.Adapter<FilterImagesAdapter.FilterImageViewHolder>() {
    private val mData: MutableList<DesignImageUi> = mutableListOf()

    override fun getItemCount(): Int = mData.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<DesignImageUi>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FilterImageViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterImageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemPickerFilterGridBinding.inflate(layoutInflater, parent, false)
        return FilterImageViewHolder(binding)
    }

    inner class FilterImageViewHolder(val binding: ItemPickerFilterGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DesignImageUi) {
            binding.apply {
                if (data.type is DesignImageUi.ImageType.Filter) {
                    // Both branches set the caption's visibility because a recycled holder may
                    // have last shown the other item type.
                    textviewTitle.visible()
                    textviewTitle.text = data.title
                    imageviewThumb.setImageBitmap(data.bitmap)
                } else {
                    textviewTitle.gone()
                    Glide.with(root.context)
                        .load(data.imagePath)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageviewThumb)
                }
                cardviewPicker.setStrokeColor(root.resources.getColor(R.color.tn_teal))
                // The stroke colour is always teal, so a width of 0 is what hides the border on
                // unselected items.
                cardviewPicker.strokeWidth = if (data.isSelected) 5 else 0

                root.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        // Returns -1 when nothing is selected, which the check below skips; if the
                        // tapped item was already selected it is cleared here and set again just
                        // after.
                        val selectedIndex = mData.indexOfFirst { it.isSelected }
                        if (selectedIndex >= 0) {
                            mData[selectedIndex].isSelected = false
                            notifyItemChanged(selectedIndex)
                        }
                        data.isSelected = true
                        // absoluteAdapterPosition is read at click time, not bind time, since the
                        // holder's position may have changed since it was bound.
                        notifyItemChanged(absoluteAdapterPosition)
                        clickListener?.invoke(absoluteAdapterPosition, data)
                    }
                }
            }
        }
    }
}
