/*
 * Shows HandwritingStyle entries as thumbnail rows in a RecyclerView. Callers register a listener
 * and replace the whole list through updateFontData, which rebinds every row. Each bound row looks
 * up its drawable by the style's thumbnail name at runtime, toggles a selection marker, and on a
 * tap passes the style's id and name to the listener.
 */
package com.jalmevel.android.ui.text_editors.text_editor.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ViewFontPickerRowBinding
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible

class EditorFontsAdapter : RecyclerView.Adapter<EditorFontsAdapter.EditorFontViewHolder>() {

    /**
     * Read at tap time, so replacing it also affects rows that are already bound.
     */
    private var clickListener: ((String, String) -> Unit)? = null
    private val mFonts: MutableList<HandwritingStyle> = ArrayList()

    override fun getItemCount(): Int {
        return mFonts.size
    }

    fun setFontClickListener(listener: ((String, String) -> Unit)?) {
        clickListener = listener
    }

    /**
     * Replaces everything rather than diffing, so selection changes must come as a full new list.
     */
    fun updateFontData(fonts: List<HandwritingStyle>) {
        mFonts.clear()
        mFonts.addAll(fonts)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EditorFontViewHolder, position: Int) {
        holder.bind(mFonts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditorFontViewHolder {
        LayoutInflater.from(parent.context).also {
            val itemBinding = ViewFontPickerRowBinding.inflate(it, parent, false)
            return EditorFontViewHolder(itemBinding)
        }
    }

    inner class EditorFontViewHolder(val binding: ViewFontPickerRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(font: HandwritingStyle) {
            // Thumbnail
            val resourceId =
                binding.root.context.resources.getIdentifier(
                    font.editorThumbnailName,
                    "drawable",
                    binding.root.context.packageName
                )
            binding.imageviewFontThumbnail.setImageResource(resourceId)

            // Selection status
            if (font.isSelected) {
                binding.viewTextFontSelection.visible()
            } else {
                // gone, unlike invisible in the color rows, removes the marker from the layout
                // when the row is not selected.
                binding.viewTextFontSelection.gone()
            }

            binding.root.setOnClickListener {
                // The listener receives styleId first and name second.
                clickListener?.invoke(font.styleId, font.name)
            }
        }
    }
}
