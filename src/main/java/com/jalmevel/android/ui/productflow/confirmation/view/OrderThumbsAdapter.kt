/*
 * Renders order thumbnails and address-count tiles in a RecyclerView, choosing the holder type for
 * each item from its addressCountItem flag. A single selectedPosition field, shared by all inner
 * holders, decides which thumbnail gets a stroke. That field changes either from outside through
 * setPosition or from a tap on a thumbnail, which also reports the tapped position to
 * onImageSelected. Items arrive by ListAdapter submission and are compared by DiffCallback.
 */
package com.jalmevel.android.ui.productflow.confirmation.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.databinding.ViewOrderExtraItemsCountBinding
import com.jalmevel.android.databinding.ViewOrderThumbnailItemBinding
import com.jalmevel.android.ui.productflow.confirmation.viewmodel.OrderThumbnail

class OrderThumbsAdapter(
    private val onImageSelected: ((Int) -> Unit)? = null
) : ListAdapter<OrderThumbnail, OrderThumbsAdapter.OrderInfoViewHolder>(DiffCallback()) {
    /**
     * Index of the highlighted thumbnail, starting at the first item; every holder's bind reads
     * it, so each change must be followed by a notify call to redraw the strokes.
     */
    private var selectedPosition = 0
    private val ORDER_PREVIEW_ITEM = 1
    private val ADDRESSES_COUNT_ITEM = 2

    // region setup
    override fun getItemViewType(position: Int): Int =
        if (getItem(position).addressCountItem) ADDRESSES_COUNT_ITEM else ORDER_PREVIEW_ITEM

    /**
     * Moves the highlight from outside; with 4 items, setPosition(4) is ignored as out of range
     * and a repeated setPosition(2) is ignored as unchanged.
     */
    fun setPosition(position: Int) {
        if (position < this.itemCount && selectedPosition != position) {
            selectedPosition = position
            // Rebinds every row so the old and the new selected items both redraw their stroke.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: OrderInfoViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderInfoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ORDER_PREVIEW_ITEM) {
            OrderThumbnailViewHolder(ViewOrderThumbnailItemBinding.inflate(inflater, parent, false))
        } else {
            AddressCountViewHolder(ViewOrderExtraItemsCountBinding.inflate(inflater, parent, false))
        }
    }
    // endregion

    // region view holders

    open inner class OrderInfoViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {
        open fun bind(data: OrderThumbnail) = Unit
    }

    inner class OrderThumbnailViewHolder(
        private val binding: ViewOrderThumbnailItemBinding
    ) : OrderInfoViewHolder(binding.root) {
        /**
         * Updates the shared index first, then notifies both the new and the previous row so one
         * gains the stroke and the other loses it.
         */
        private fun selectImage() {
            val previousPosition = selectedPosition
            selectedPosition = absoluteAdapterPosition
            notifyItemChanged(selectedPosition)
            notifyItemChanged(previousPosition)
        }

        override fun bind(data: OrderThumbnail) {
            // Width 4 marks the selected thumbnail and 0 clears it, so a recycled holder never
            // keeps an old highlight.
            binding.root.strokeWidth = if (selectedPosition == absoluteAdapterPosition) 4 else 0

            // Image and rotation are applied only when a url exists; a rotationAngle of 90 turns
            // the image a quarter turn.
            data.url?.let {
                Glide.with(binding.image)
                    .load(it)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.image)
                binding.image.rotation = data.rotationAngle.toFloat()
            }
            // The position is read when the click happens, not when the row is bound, so it is
            // still correct after items move.
            binding.root.setOnClickListener {
                selectImage()
                onImageSelected?.invoke(absoluteAdapterPosition)
            }

        }
    }


    inner class AddressCountViewHolder(private val binding: ViewOrderExtraItemsCountBinding) :
        OrderInfoViewHolder(binding.root) {

        override fun bind(data: OrderThumbnail) {
            // Shows addressCount minus one after a plus sign; for example, addressCount 3 gives
            // "+2".
            binding.multipleCardsCounter.text = "+${data.addressCount - 1}"
        }

    }

    // endregion


    // region adapter diff

    class DiffCallback : DiffUtil.ItemCallback<OrderThumbnail>() {
        override fun areItemsTheSame(oldItem: OrderThumbnail, newItem: OrderThumbnail): Boolean {
            // Identity is full equality of the OrderThumbnail values, so any changed field makes
            // it a different item.
            return oldItem == newItem
        }

        /**
         * Always false, so DiffUtil treats every matched item as changed and rebinds it, which
         * also refreshes its selection stroke.
         */
        override fun areContentsTheSame(oldItem: OrderThumbnail, newItem: OrderThumbnail) = false
    }


    // endregion
}
