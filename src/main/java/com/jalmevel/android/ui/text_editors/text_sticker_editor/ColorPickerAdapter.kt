/*
 * Shows colour, pattern and "none" swatches as circles and marks the one that matches the current
 * text sticker. setColorsData copies the entries into the adapter's own list and rebinds all rows.
 * bind draws each swatch, then compares it with textStickerData, using the text colour or the
 * background colour depending on adapterType. The sticker's background pattern is checked for both
 * adapter types. Tapping a row passes its BackgroundColor to the listener set with
 * setColorChangeListener.
 */
package com.jalmevel.android.ui.text_editors.text_sticker_editor

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ViewColorPickerRowBinding
import com.jalmevel.android.utils.TNColorUtils
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import com.jalmevel.android.views.stickersView.enities.TextStickerData

class ColorPickerAdapter(
    private val adapterType: Int = TYPE_TEXT_COLOR
) : RecyclerView.Adapter<ColorPickerAdapter.ColorPickerViewHolder>() {

    /**
     * Values for adapterType; any value other than TYPE_TEXT_COLOR makes rows compare against the
     * sticker's background colour.
     */
    companion object {
        const val TYPE_TEXT_COLOR = 1
        const val TYPE_BACKGROUND_COLOR = 2
    }

    /**
     * The adapter owns this list; setColorsData replaces its contents, so later changes to the
     * caller's list do not show up here.
     */
    private val colorsList: MutableList<BackgroundColor> = mutableListOf()
    private var listener: ((BackgroundColor) -> Unit)? = null
    var textStickerData: TextStickerData = TextStickerData.defaultValues

    /**
     * Passing null removes the listener, and taps then do nothing.
     */
    fun setColorChangeListener(listener: ((BackgroundColor) -> Unit)?) {
        this.listener = listener
    }

    fun setColorsData(colors: List<BackgroundColor>) {
        colorsList.clear()
        colorsList.addAll(colors)
        notifyDataSetChanged()
    }

    /**
     * Stores the sticker state used for the selection marker; it applies to rows bound after this
     * call.
     */
    fun updateTextData(data: TextStickerData) {
        this.textStickerData = data
    }


    override fun getItemCount() = colorsList.size

    override fun onBindViewHolder(holder: ColorPickerViewHolder, position: Int) {
        holder.bind(colorsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorPickerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewColorPickerRowBinding.inflate(inflater, parent, false)
        return ColorPickerViewHolder(binding)
    }

    /**
     * Builds an oval filled with backgroundColor and a 3-pixel stroke in borderColor; setStroke
     * takes its width in pixels, not dp.
     */
    fun drawCircle(backgroundColor: Int, borderColor: Int): GradientDrawable? {
        val circleShape = GradientDrawable()
        circleShape.shape = GradientDrawable.OVAL
        circleShape.setColor(backgroundColor)
        circleShape.setStroke(3, borderColor)
        return circleShape
    }

    @Instrumented
    inner class ColorPickerViewHolder(val binding: ViewColorPickerRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(color: BackgroundColor) {
            // The empty check comes first, so an entry flagged empty shows the "none" shape even
            // if it also has a pattern id.
            when {
                color.empty -> {
                    binding.circleColorView.setImageResource(R.drawable.color_picker_none_shape)
                }

                (color.patternId != -1) -> {
                    // patternId is used as a drawable resource id, and isCircular crops the
                    // decoded bitmap to a circle.
                    val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(
                        binding.root.resources,
                        BitmapFactoryInstrumentation.decodeResource(binding.root.resources, color.patternId)
                    )
                    circularBitmapDrawable.isCircular = true
                    binding.circleColorView.setImageDrawable(circularBitmapDrawable)

                }

                else -> {
                    // Clears any image left from a recycled row so the drawn circle behind it
                    // shows; a null colorHex falls back to white.
                    binding.circleColorView.setImageDrawable(null)
                    binding.circleColorView.background = drawCircle(
                        backgroundColor = TNColorUtils.parseColor(color.colorHex?.let { it } ?: run { "#FFFFFF" }),
                        borderColor = TNColorUtils.parseColor("#FFFFFF")
                    )
                }
            }
            // Lowercased so the comparison ignores case: a sticker colour of "#FF0000" matches an
            // entry of "#ff0000".
            val currentTextColor = when (adapterType) {
                TYPE_TEXT_COLOR -> textStickerData.textStickerTextColor?.lowercase()
                else -> textStickerData.textStickerBackgroundColor?.lowercase()
            }
            // Mark the entry matching the sticker's current colour, pattern or "none" state
            when {
                // The "none" entry is selected only when the sticker has no colour (null or empty)
                // and no background pattern (-1).
                currentTextColor.isNullOrEmpty() && color.empty && textStickerData.textStickerBackgroundPattern == -1 -> {
                    binding.circleColorSelectionView.visible()
                }

                (currentTextColor == color.colorHex?.lowercase() && !color.empty && color.patternId == -1) -> {
                    binding.circleColorSelectionView.visible()
                }

                (color.patternId > -1) -> {
                    if (textStickerData.textStickerBackgroundPattern == color.patternId) {
                        binding.circleColorSelectionView.visible()
                    } else {
                        binding.circleColorSelectionView.invisible()
                    }
                }

                else -> {
                    binding.circleColorSelectionView.invisible()
                }
            }
            // Each bind installs a new listener that captures this row's entry, so a recycled row
            // reports the item it currently shows.
            binding.root.setOnClickListener {
                listener?.let { it1 -> it1(color) }
            }
        }
    }
}
