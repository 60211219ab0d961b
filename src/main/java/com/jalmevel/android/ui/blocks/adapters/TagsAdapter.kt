/*
 * Shows content tags in a RecyclerView in one of two modes fixed at construction. In selectable
 * mode each row uses a selector background and shows the tag's handle, colored by its selection
 * state. A click there leaves at most one tag selected, rebinds all rows and reports the selected
 * tags. Otherwise each row shows the title with per-character or single text color and a tinted
 * background, and a click goes to the listener. The tag objects in contentTags are shared with
 * callers, and their isSelected flags are changed in place.
 */
package com.jalmevel.android.ui.blocks.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ViewContentTagBinding
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.DisplayStyle
import com.jalmevel.android.utils.toSpanned

@StabilityInferred(parameters = 0)
class TagsAdapter(
        val displayStyle: DisplayStyle = DisplayStyle.Default,
        val contentTags: MutableList<ContentTagUi> = mutableListOf(),
        val selectableTags: Boolean = false,
        var selectedTagsListener: ((List<ContentTagUi>) -> Unit)? = null,
        var listener: ((ContentTagUi) -> Unit)? = null
) : RecyclerView.Adapter<TagsAdapter.ContentTagViewHolder>() {

    /**
     * Refills the same list object passed to the constructor and redraws every row.
     */
    fun setTags(tags: List<ContentTagUi>) {
        contentTags.clear()
        contentTags.addAll(tags)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = contentTags.size

    override fun onBindViewHolder(holder: ContentTagViewHolder, position: Int) {
        holder.bind(contentTags[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentTagViewHolder {
        val binding = ViewContentTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (selectableTags) {
            // bind sets the root's selected state, which a ViewGroup passes down to tagContainer
            // so this selector can react to it.
            binding.tagContainer.background = ContextCompat.getDrawable(binding.root.context, R.drawable.tag_background_selector)
        }
        return ContentTagViewHolder(binding)
    }

    inner class ContentTagViewHolder(val binding: ViewContentTagBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once when the holder is built, before any color change, so a recycled row can
         * go back to the layout's own colors.
         */
        private val defaultTextColors: ColorStateList = binding.tagName.textColors

        fun bind(tag: ContentTagUi) {
            if (selectableTags) {
                binding.root.isSelected = tag.isSelected
                val colorId = if (tag.isSelected) R.color.tn_purple else R.color.tn_dark_grey
                binding.tagName.text = tag.handle.toSpanned()
                binding.tagName.setTextColor(ContextCompat.getColor(binding.root.context, colorId))
            } else {
                setColorfulText(tag)
                setColorfulBG(tag)
            }

            binding.root.setOnClickListener {
                if (selectableTags) {
                    // Single selection: clear every other tag, then toggle this one
                    contentTags.filter { it != tag }.forEach { it.isSelected = false }
                    tag.isSelected = !tag.isSelected
                    // A full rebind is needed so that rows deselected above redraw as well.
                    notifyDataSetChanged()
                    selectedTagsListener?.invoke(contentTags.filter { it.isSelected })
                } else {
                    listener?.invoke(tag)
                }
            }
        }

        private fun setColorfulText(tag: ContentTagUi) = with(binding.tagName) {
            if (!tag.textColors.isNullOrEmpty()) {
                // zip stops at the shorter list, so three colors with the title "Hello" show only
                // "Hel"; each character gets its own font tag.
                val html = tag.textColors
                        .zip(tag.title.toList())
                        .joinToString(separator = "") { (color, character) ->
                            "<font color=\"$color\">$character</font>"
                        }
                text = html.toSpanned()
            } else {
                this.text = tag.title
                if (tag.textColor.isNotBlank()) {
                    // Color.parseColor throws IllegalArgumentException for a color string it
                    // cannot parse.
                    this.setTextColor(Color.parseColor(tag.textColor))
                } else {
                    this.setTextColor(defaultTextColors)
                }
            }
        }

        private fun setColorfulBG(tag: ContentTagUi) {
            if (tag.bgColor.isNotBlank()) {
                val bgDrawable = binding.tagContainer.background
                val color = Color.parseColor(tag.bgColor)

                // Only ShapeDrawable and GradientDrawable backgrounds are tinted; any other
                // drawable type keeps its color.
                when (bgDrawable) {
                    is ShapeDrawable -> bgDrawable.paint.color = color
                    is GradientDrawable -> bgDrawable.setColor(ColorStateList.valueOf(color))
                }
            }
        }
    }
}
