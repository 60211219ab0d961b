/*
 * Shows gift category Panels in a ListAdapter, each item with its first text as the title and an
 * optional image. The diff callback matches items by uuid but never treats their contents as
 * equal. Because of that, every item still present after submitList is bound again. Each bind also
 * reports the panel to loadedViewListener, and a tap passes the panel with its plain title text.
 */
package com.jalmevel.android.ui.panels.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.databinding.ViewGiftCategoryPanelItemBinding
import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.utils.toSpanned

class GiftCategoriesPanelsAdapter(
    private val clickListener: ((Panel, String) -> Unit)? = null,
    private val loadedViewListener: ((Panel) -> Unit)? = null
) : ListAdapter<Panel, GiftCategoriesPanelsAdapter.GiftTagCategoryViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: GiftTagCategoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Runs on every bind, including rebinds after scrolling or a resubmitted list, so the same
        // panel can be reported many times.
        loadedViewListener?.invoke(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftTagCategoryViewHolder {
        return GiftTagCategoryViewHolder(
            ViewGiftCategoryPanelItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    class DiffCallback : DiffUtil.ItemCallback<Panel>() {

        /**
         * Returning false marks every item with a matching uuid as changed, so a submitted list
         * rebinds all such items even when nothing differs.
         */
        override fun areContentsTheSame(oldItem: Panel, newItem: Panel): Boolean {
            return false
        }

        override fun areItemsTheSame(oldItem: Panel, newItem: Panel): Boolean {
            return oldItem.uuid == newItem.uuid
        }
    }

    inner class GiftTagCategoryViewHolder(private val binding: ViewGiftCategoryPanelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(panel: Panel) {
            // Uses only the first entry of texts; with no texts the title is an empty string.
            val title = panel.texts.firstOrNull()?.toSpanned() ?: ""
            binding.run {
                this.title.text = title
                // An empty URL skips the image load and clears the previous image.
                panel.imageUrl.nullIfEmpty()?.let {
                    Glide.with(image).load(it).transition(DrawableTransitionOptions.withCrossFade())
                        .into(image)
                } ?: run {
                    Glide.with(image).clear(image)
                    image.setImageDrawable(null)
                }
                // toString drops the spans, so the listener gets plain text. With no clickListener
                // a tap does nothing.
                root.setOnClickListener { clickListener?.invoke(panel, title.toString()) }
            }

        }
    }
}
