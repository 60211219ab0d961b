/*
 * Shows a paged grid of design thumbnails and keeps at most one loaded item selected.
 * PagingDataAdapter feeds DesignImageUi items into DesignLayoutViewHolder, which loads the image
 * with Glide and draws a teal card stroke when the item's isSelected flag is set. Selection lives
 * on the items themselves. A click flips the flags across the loaded snapshot, calls the optional
 * listener and asks RecyclerView to rebind the old and new rows. The adapter-wide selectedPosition
 * is refreshed on every bind, so a click knows which earlier row to redraw.
 */
package com.jalmevel.android.ui.productflow.photopicker.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ItemPickerLayoutGridBinding
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.utils.gone
import io.reactivex.disposables.CompositeDisposable

class PagedLayoutsImagesAdapter(private val clickListener : ((item: DesignImageUi, position: Int) -> Unit)? = null) :
    PagingDataAdapter<DesignImageUi, PagedLayoutsImagesAdapter.DesignLayoutViewHolder>(DiffCallback()) {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the index of the selected item within the loaded snapshot items, or -1 when none is
     * selected. It is shared by all holders and overwritten on each bind.
     */
    private var selectedPosition = -1

    override fun onBindViewHolder(holder: DesignLayoutViewHolder, position: Int) {
        val item = getItem(position)
        // Null items, meaning placeholders that are not loaded yet, are left unbound.
        item?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DesignLayoutViewHolder =
        DesignLayoutViewHolder(
            ItemPickerLayoutGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onViewDetachedFromWindow(holder: DesignLayoutViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.clearDisposables()
    }

    inner class DesignLayoutViewHolder(val binding : ItemPickerLayoutGridBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: DesignImageUi) {

            binding.textviewTitle.gone()

            Glide.with(binding.root.context)
                .load(data.imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imageviewThumb)

            with(binding.cardviewPicker) {
                strokeColor = binding.root.resources.getColor(R.color.tn_teal)
                // A width of 5 marks the selected card and 0 hides the stroke, so a recycled view
                // does not keep an old border.
                strokeWidth = if (data.isSelected) 5 else 0
            }

            selectedPosition = snapshot().items.indexOfFirst { it.isSelected }

            binding.root.setOnClickListener {
                if(ClickGuard.isClickBlocked()) {
                    return@setOnClickListener
                }
                // Every other loaded item is deselected first. The comparison uses data-class
                // equality, which includes all fields, isSelected among them.
                snapshot().items.filterNot { it == data }
                    .forEach { it.isSelected = false }
                // For example, A at 0 is selected and B at 3 is tapped: A is cleared, B becomes
                // selected, the listener gets (B, 3) and rows 0 and 3 rebind. Tapping B again only
                // clears it and does not call the listener.
                data.isSelected = !data.isSelected
                if(data.isSelected) {
                    clickListener?.invoke(data, absoluteAdapterPosition)
                }
                // refresh the previously selected item
                if(selectedPosition != -1) {
                    notifyItemChanged(selectedPosition)
                }
                notifyItemChanged(absoluteAdapterPosition)
            }
        }

        fun clearDisposables() {
            compositeDisposable.clear()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<DesignImageUi>() {

        override fun areItemsTheSame(oldItem: DesignImageUi, newItem: DesignImageUi): Boolean =
            oldItem.uuid == newItem.uuid

        /**
         * Returning false makes DiffUtil report every item with a matching uuid as changed, so it
         * is rebound on each new PagingData.
         */
        override fun areContentsTheSame(oldItem: DesignImageUi, newItem: DesignImageUi): Boolean {
            return false
        }
    }
}
