/*
 * Binds one tag item either as a loaded image or as a coloured text label, and forwards taps to a
 * callback. With an image URL, the name is hidden, the card background is reset and Glide loads
 * the image. Without one, any image is cleared and the title is shown in its parsed colours. Each
 * branch undoes what the other sets, because a recycled holder may still carry its previous tag's
 * state.
 */
package com.jalmevel.android.ui.blocks.tags_list

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalmevel.android.BackendUrl
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.TagsListItemBinding
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible

class ContentTagViewHolder(
    private val binding: TagsListItemBinding,
    private val selectedTagListener: (ContentTagUi) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(tag: ContentTagUi) {

        // tagImageView is the Glide target returned by the last expression, so it is null only
        // when tagImageUrl is null.
        val tagImageView = tag.tagImageUrl?.run {
            with(binding) {
                // Relative image paths are resolved against the CDN host
                val url = if (tag.tagImageUrl.contains(".com/") || tag.tagImageUrl.contains("://")) {
                    tag.tagImageUrl
                } else {
                    // Prefixing a slash and then collapsing double slashes leaves exactly one
                    // leading slash: "a.png" and "/a.png" both become "/a.png".
                    BackendUrl.get("https://cdn.content.example", "/assets").plus("/".plus(tag.tagImageUrl).replace("//", "/"))
                }

                tagName.invisible()
                tagContainer.setCardBackgroundColor(null)
                Glide.with(root.context)
                    .load(url)
                    .into(tagImage)
            }
        }

        if (tagImageView == null) {
            with(binding) {
                tagName.visible()
                Glide.with(root.context).clear(tagImage)
                // A blank bgColor leaves the card background unchanged; Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse.
                if (tag.bgColor.isNotBlank()) {
                    tagContainer.setCardBackgroundColor(
                        Color.parseColor(tag.bgColor)
                    )
                }
                tagName.text = tag.title
                tagName.setTextColor(
                    if (tag.textColor.isBlank()) {
                        binding.root.resources.getColor(R.color.tn_teal)
                    } else {
                        Color.parseColor(tag.textColor)
                    }
                )
            }
        }
        // The listener is replaced on every bind so a tap reports the tag now shown; taps are
        // dropped while ClickGuard.isClickBlocked() returns true.
        binding.root.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                selectedTagListener.invoke(tag)
            }
        }
    }
}
