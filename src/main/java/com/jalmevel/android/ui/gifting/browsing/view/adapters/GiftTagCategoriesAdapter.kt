/*
 * Shows gift tag categories as rows. Each row sets a title, loads a category image through Glide,
 * and reports clicks and binds to optional callbacks. ListAdapter diffs each submitted list
 * against the current one using DiffCallback, which matches rows by uuid. It then creates and
 * binds holders, and each bind wires a row to the item it was last given.
 */
package com.jalmevel.android.ui.gifting.browsing.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.databinding.ViewTagCategoryItemBinding
import com.jalmevel.android.ui.gifting.data.GiftTagUi

class GiftTagCategoriesAdapter(
    private val clickListener: ((GiftTagUi) -> Unit)? = null,
    private val loadedViewListener: ((GiftTagUi) -> Unit)? = null
) : ListAdapter<GiftTagUi, GiftTagCategoriesAdapter.GiftTagCategoryViewHolder>(DiffCallback()) {

    inner class GiftTagCategoryViewHolder(private val binding: ViewTagCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: GiftTagUi) {
            binding.title.text = data.text
            // The length is read after the text is set, so a 10-character title gets 12sp and a
            // 9-character one keeps 15sp.
            binding.title.textSize = if (binding.title.length() > 9) 12F else 15F

            // The image address is a fixed base path with categoryImage appended, and the new
            // image cross-fades in over the old drawable.
            Glide.with(binding.image)
                .load(
                    "https://cdn.giftshop.example/shared/gifting/GiftPanelsImages/" +
                            data.categoryImage
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)

            // The click listener is reattached on every bind, so a recycled row always reports the
            // item it currently shows.
            binding.root.setOnClickListener {
                clickListener?.invoke(data)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<GiftTagUi>() {
        override fun areItemsTheSame(oldItem: GiftTagUi, newItem: GiftTagUi): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(oldItem: GiftTagUi, newItem: GiftTagUi): Boolean {
            return false
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GiftTagCategoryViewHolder {
        return GiftTagCategoryViewHolder(
            ViewTagCategoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: GiftTagCategoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // This runs on every bind rather than once per item, so a row scrolled back into view is
        // reported again.
        loadedViewListener?.invoke(item)
    }
}
