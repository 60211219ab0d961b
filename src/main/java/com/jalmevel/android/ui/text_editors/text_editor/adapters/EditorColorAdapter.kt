/*
 * Shows a list of EditorColor entries as round color swatches in a RecyclerView. Callers register
 * a listener and push data through updateColorData, which replaces the whole list and rebinds
 * every row. Each bound row draws a filled oval with a white outline, shows or hides a selection
 * overlay, and reports the swatch's hex string to the listener when tapped.
 */
package com.jalmevel.android.ui.text_editors.text_editor.adapters

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ViewColorPickerRowBinding
import com.jalmevel.android.utils.TNColorUtils
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible

class EditorColorAdapter : RecyclerView.Adapter<EditorColorAdapter.EditorColorViewHolder>() {

    /**
     * Read when a row is tapped, not when it is bound, so setting a new listener also affects rows
     * already on screen.
     */
    private var clickListener: ((String) -> Unit)? = null
    /**
     * Adapter-owned copy of the caller's list; adapter positions index straight into it.
     */
    private val mColors = ArrayList<EditorColor>()

    override fun getItemCount(): Int {
        return mColors.size
    }

    fun setColorClickListener(listener: ((String) -> Unit)?) {
        clickListener = listener
    }

    /**
     * Replaces everything rather than diffing, so a selection change has to arrive as a complete
     * new list.
     */
    fun updateColorData(colors: List<EditorColor>) {
        mColors.clear()
        mColors.addAll(colors)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EditorColorViewHolder, position: Int) {
        holder.bind(mColors[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditorColorViewHolder {
        LayoutInflater.from(parent.context).also {
            // Inflated without attaching to parent because RecyclerView attaches the row view
            // itself.
            return EditorColorViewHolder(
                ViewColorPickerRowBinding.inflate(it, parent, false)
            )
        }
    }

    inner class EditorColorViewHolder(val binding: ViewColorPickerRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Builds a new oval on every bind, filled with background and outlined with a 3-pixel
         * stroke in border.
         */
        private fun drawCircle(background: Int, border: Int): GradientDrawable {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.OVAL
            drawable.setColor(background)
            drawable.setStroke(3, border)
            return drawable
        }

        /**
         * A null colorHex is painted white here but reported as black when the row is tapped.
         */
        private fun setCircleColor(color: EditorColor) {
            binding.circleColorView.background = drawCircle(
                TNColorUtils.parseColor(color.colorHex ?: "#FFFFFF"),
                TNColorUtils.parseColor("#FFFFFF")
            )

            if (color.isSelected) {
                binding.circleColorSelectionView.visible()
            } else {
                // invisible keeps the overlay's space in the layout, so the row keeps the same
                // size whether or not it is selected.
                binding.circleColorSelectionView.invisible()
            }

            // Set again on every bind so that a recycled row reports the item it currently shows.
            binding.root.setOnClickListener {
                clickListener?.invoke(color.colorHex ?: "#000000")
            }
        }

        fun bind(color: EditorColor) {
            setCircleColor(color)
        }
    }
}
