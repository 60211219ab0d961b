/*
 * Lists font thumbnails and marks the font whose name equals the sticker's textStickerFont.
 * setFontsData copies the fonts into the adapter's list, and updateTextData swaps the sticker
 * state. Both call notifyDataSetChanged, so every row rebinds and the marker follows. A tap passes
 * the bound font to the listener unless ClickGuard.isClickBlocked() returns true.
 */
package com.jalmevel.android.ui.text_editors.text_sticker_editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ViewFontPickerRowBinding
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import com.jalmevel.android.views.stickersView.enities.TextStickerData

class FontsPickerAdapter() : RecyclerView.Adapter<FontsPickerAdapter.FontsPickerViewHolder>() {
    private val fontsList: MutableList<TextStickerFont> = mutableListOf()
    /**
     * Declared internal, so code in the same module can also set it directly instead of through
     * setFontChangeListener.
     */
    internal var listener: ((TextStickerFont) -> Unit)? = null
    /**
     * Starts as TextStickerData.defaultValues, so rows bound before updateTextData compare against
     * those defaults.
     */
    private var textStickerData: TextStickerData = TextStickerData.defaultValues

    override fun getItemCount() = fontsList.size

    fun setFontChangeListener(listener: ((TextStickerFont) -> Unit)?) {
        this.listener = listener
    }

    fun setFontsData(fonts: List<TextStickerFont>) {
        fontsList.clear()
        fontsList.addAll(fonts)
        notifyDataSetChanged()
    }

    fun updateTextData(data: TextStickerData) {
        this.textStickerData = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FontsPickerViewHolder, position: Int) {
        holder.bind(fontsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontsPickerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewFontPickerRowBinding.inflate(inflater, parent, false)
        return FontsPickerViewHolder(binding)
    }

    inner class FontsPickerViewHolder(
        val binding: ViewFontPickerRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(font: TextStickerFont) {
            binding.imageviewFontThumbnail.setImageResource(font.fontIcon)
            // Exact, case-sensitive name match; the marker uses gone rather than invisible, so it
            // takes no layout space when off.
            if (font.fontName == textStickerData.textStickerFont) {
                binding.viewTextFontSelection.visible()
            } else {
                binding.viewTextFontSelection.gone()
            }
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Blocked taps are dropped without calling the listener.
                    if (!ClickGuard.isClickBlocked()) {
                        listener?.let { it(font) }
                    }
                }
            })
        }

    }
}
