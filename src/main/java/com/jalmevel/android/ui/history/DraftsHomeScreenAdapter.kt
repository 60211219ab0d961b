/*
 * Renders draft orders as image cards sized from the screen width, choosing a portrait or
 * landscape layout for each item. getItemViewType reads each item's isLandscape flag, and
 * onCreateViewHolder inflates and sizes the matching binding. Both layouts feed the same DraftsVH,
 * which loads the draft image from a local file and forwards image taps to the constructor's
 * clickListener. Diffing is handled by ListAdapter, so the list is supplied through its
 * submitList.
 */
package com.jalmevel.android.ui.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.utils.DefaultDiffCallback
import com.jalmevel.android.databinding.ItemDraftHomeScreenBinding
import com.jalmevel.android.databinding.ItemDraftHomeScreenLandscapeBinding
import com.jalmevel.android.ui.history.history_tab.HistoryProductOrderUiData
import com.jalmevel.android.utils.kotlin.dpToPx

import java.io.File

class DraftsHomeScreenAdapter(
    val clickListener: (HistoryProductOrderUiData) -> Unit
) : ListAdapter<HistoryProductOrderUiData, DraftsHomeScreenAdapter.DraftsVH>(DefaultDiffCallback<HistoryProductOrderUiData>()) {

    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * An item with isLandscape true yields 1, which onCreateViewHolder handles in its else branch;
     * false yields 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isLandscape) TYPE_LANDSCAPE else TYPE_PORTRAIT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftsVH {
        // Both layouts take their size from the full display width in pixels, not the parent's
        // width, so card size does not follow the RecyclerView's own width.
        val screenWidth = parent.context.resources.displayMetrics.widthPixels
        return when (viewType) {
            TYPE_PORTRAIT -> {
                val binding = ItemDraftHomeScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.root.layoutParams.apply {
                    // Portrait cards are about 31% of the screen wide, e.g. 1080 px / 3.2 = 337.5,
                    // truncated to 337.
                    width = (screenWidth / 3.2).toInt()
                }.also {
                    // Assigning layoutParams back makes the view request a layout with the changed
                    // width.
                    binding.root.layoutParams = it
                }
                DraftsVH(binding.root, binding.draftImage, clickListener)
            }

            else -> {
                val binding = ItemDraftHomeScreenLandscapeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.draftCard.layoutParams.apply {
                    // Landscape cards set the card's height instead of its width: the same
                    // screen-width fraction minus 12dp converted to pixels, so on a 1080 px screen
                    // it is 337 minus that margin.
                    height = (screenWidth / 3.2).toInt() -
                            binding.root.dpToPx(12f)
                }.also {
                    binding.draftCard.layoutParams = it
                }
                DraftsVH(binding.root, binding.draftImage, clickListener)
            }
        }
    }

    override fun onBindViewHolder(holder: DraftsVH, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The listener is nullable here, although the adapter always passes its non-null
     * clickListener.
     */
    class DraftsVH(
        private val rootView: View,
        private val imageView: ImageView,
        private val clickListener: (((HistoryProductOrderUiData) -> Unit)?),
    ) : RecyclerView.ViewHolder(rootView) {

        private fun loadImage(order: HistoryProductOrderUiData) {
            // Portrait drafts are rotated 90 degrees and landscape ones are not. fit() scales the
            // image to the ImageView's measured size, and the placeholder shows until the file is
            // loaded.
            Picasso.get()
                .load(File(order.imagePath))
                .placeholder(R.drawable.gc_caption_one_img_land)
                .rotate(if (order.isLandscape) 0f else 90f)
                .fit()
                .into(imageView)
            // The listener is replaced on every bind, so a recycled holder reports the item it
            // currently shows. Only the image handles taps; the rest of the card does not.
            imageView.setOnClickListener {
                // A tap is dropped while ClickGuard reports clicks as blocked.
                if (!ClickGuard.isClickBlocked()) {
                    clickListener?.invoke(order)
                }
            }
        }

        fun bind(order: HistoryProductOrderUiData) {
            loadImage(order)
        }
    }

    private companion object {
        const val TYPE_PORTRAIT = 0
        const val TYPE_LANDSCAPE = 1
    }
}
