/*
 * Binds order thumbnails into selectable views, loading each image URL with Glide and outlining
 * the selected one with a stroke. The adapter holds one selected index: view holders read it when
 * binding and change it when tapped. A tap rebinds the old and new items so the outline moves,
 * then reports the tapped position to the optional callback.
 */
package com.jalmevel.android.ui.history.compose.details.card_preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.databinding.ViewOrderPreviewThumbnailItemBinding
import com.jalmevel.android.ui.productflow.confirmation.viewmodel.OrderThumbnail

@StabilityInferred(parameters = 0)
class OrderPreviewThumbsAdapter constructor(private val onImageSelected: ((Int) -> Unit)? = null) : ListAdapter<OrderThumbnail, OrderPreviewThumbsAdapter.OrderInfoViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: OrderInfoViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderInfoViewHolder {
        return OrderThumbnailViewHolder(
                ViewOrderPreviewThumbnailItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Items match only when equal as values, and contents are never reported as unchanged, so
     * every matched item is rebound after a new list is submitted.
     */
    class DiffCallback : DiffUtil.ItemCallback<OrderThumbnail>() {
        override fun areItemsTheSame(oldItem: OrderThumbnail, newItem: OrderThumbnail): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: OrderThumbnail, newItem: OrderThumbnail): Boolean {
            return false
        }
    }

    open class OrderInfoViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {
        open fun bind(data: OrderThumbnail) {}
    }

    /**
     * Inner so it can read and update the adapter's selectedPosition and call its notify methods.
     */
    inner class OrderThumbnailViewHolder(private val binding: ViewOrderPreviewThumbnailItemBinding) : OrderInfoViewHolder(binding.root) {

        override fun bind(data: OrderThumbnail) {
            // The stroke is set on every bind because recycled views keep the width from their
            // previous item.
            binding.root.strokeWidth = if (selectedPosition == absoluteAdapterPosition) 4 else 0
            data.url?.let {
                Glide.with(binding.image).load(it).transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.image)
            }
            binding.root.setOnClickListener {
                selectImage()
                onImageSelected?.invoke(absoluteAdapterPosition)
            }
        }

        // Moves the highlight from the previously selected thumbnail to this one
        private fun selectImage() {
            val previousPosition = selectedPosition
            selectedPosition = absoluteAdapterPosition
            // Example: with item 2 selected, tapping item 5 rebinds item 5 with stroke 4 and item
            // 2 with stroke 0; tapping the selected item just rebinds it twice.
            notifyItemChanged(selectedPosition)
            notifyItemChanged(previousPosition)
        }
    }

    /**
     * Starts at 0, so the first thumbnail is outlined until another is chosen.
     */
    private var selectedPosition = 0
    fun setPosition(position: Int) {
        // Positions at or past itemCount, and the current selection, are ignored; otherwise every
        // item is rebound.
        if (position < itemCount && selectedPosition != position) {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }
}
