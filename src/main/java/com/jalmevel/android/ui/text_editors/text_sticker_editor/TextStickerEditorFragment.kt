/*
 * Edits one TextStickerData, covering text color, background color or pattern with its opacity,
 * font and alignment. A single horizontal RecyclerView is reused: tapping the color, background or
 * font button installs the matching adapter, hides the main button group and shows a back button
 * that restores it. Every edit replaces textStickerData with a modified copy, passes it to the
 * listener registered through setTextStickerDataChanged and then refreshes the adapter or icon
 * involved. onViewCreated sets the opacity label and alignment icon from whatever textStickerData
 * holds at that moment, so the caller should assign it before the view is created.
 */
package com.jalmevel.android.ui.text_editors.text_sticker_editor

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Layout
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentTextStickerEditorBinding
import com.jalmevel.android.utils.TNColorUtils
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import com.jalmevel.android.views.stickersView.enities.TextStickerData

class TextStickerEditorFragment : Fragment(R.layout.fragment_text_sticker_editor) {

    companion object {
        const val TAG = "TextStickerEditorFragment"
    }

    /**
     * Receives the whole updated TextStickerData after each edit; while it is null, edits only
     * change textStickerData here.
     */
    private var textStickerDataListener: ((TextStickerData) -> Unit)? = null

    /**
     * A patternId of -1 marks a plain color entry, which tints the vector drop icon; any other
     * entry shows its own drop drawable instead. A null colorHex falls back to the hex literal
     * below.
     */
    private fun applyBackgroundIconTheme(theme: BackgroundColor) {
        binding.buttonTextBackground.apply {
            if (theme.patternId == -1) {
                dropPointSvg.visibility = View.VISIBLE
                dropImage.visibility = View.GONE
                // SRC_ATOP keeps the drop shape's alpha and replaces only its color.
                dropPointSvg.colorFilter =
                    PorterDuffColorFilter(
                        TNColorUtils.parseColor(
                            theme.colorHex ?: "#37B1BF",
                        ),
                        PorterDuff.Mode.SRC_ATOP,
                    )
            } else {
                dropPointSvg.visibility = View.GONE
                dropImage.visibility = View.VISIBLE
                dropImage.setImageResource(theme.dropPointPatternId)
            }
        }
    }

    /**
     * Ten text colors, lowercased so applyThemeToDrawable's case-insensitive white check and the
     * stored hex strings use one form.
     */
    private val colorsList = mutableListOf(
        BackgroundColor("#cd0b0b".lowercase()),
        BackgroundColor("#121f3f".lowercase()),
        BackgroundColor("#1e4f4b".lowercase()),
        BackgroundColor("#FFFFFF".lowercase()),
        BackgroundColor("#333333".lowercase()),
        BackgroundColor("#554E85".lowercase()),
        BackgroundColor("#37B1BF".lowercase()),
        BackgroundColor("#F15855".lowercase()),
        BackgroundColor("#FBAE70".lowercase()),
        BackgroundColor("#F5D25C".lowercase()),
    )

    /**
     * The first entry is the no-background choice, the next three pair a full pattern drawable
     * with its drop icon, and the last seven are plain colors.
     */
    private val backgroundList = mutableListOf(
        BackgroundColor(empty = true),
        BackgroundColor(
            patternId = R.drawable.candy_cane_pattern,
            dropPointPatternId = R.drawable.candy_cane_pattern_drop
        ),
        BackgroundColor(
            patternId = R.drawable.stars_pattern,
            dropPointPatternId = R.drawable.stars_pattern_drop
        ),
        BackgroundColor(
            patternId = R.drawable.snow_pattern,
            dropPointPatternId = R.drawable.snow_pattern_drop
        ),
        BackgroundColor("#FFFFFF".lowercase()),
        BackgroundColor("#333333".lowercase()),
        BackgroundColor("#554E85".lowercase()),
        BackgroundColor("#37B1BF".lowercase()),
        BackgroundColor("#F15855".lowercase()),
        BackgroundColor("#FBAE70".lowercase()),
        BackgroundColor("#F5D25C".lowercase()),

        )

    /**
     * Filled by initFontsList on each view creation and handed to fontsAdapter when the font panel
     * opens.
     */
    private val fontsList = mutableListOf<TextStickerFont>()

    /**
     * The three adapters take turns on the single RecyclerView; their selection listeners are
     * registered once in initRecyclerView and remain attached while another adapter is shown.
     */
    private var textColorsAdapter = ColorPickerAdapter(1)
    private var backgroundColorsAdapter =
        ColorPickerAdapter(2)
    private var fontsAdapter = FontsPickerAdapter()

    /**
     * Current editor state. It is never mutated in place: each change assigns a copy, so a
     * listener that keeps an earlier instance is not affected by later edits.
     */
    var textStickerData: TextStickerData = TextStickerData.defaultValues
    /**
     * Tints the text color button with the chosen color, but white (in any letter case) clears the
     * filter so the icon shows its own colors instead of turning white.
     */
    private fun applyThemeToDrawable(color: String) {

        if (binding.buttonTextColor != null) {
            if (color.lowercase() != "#ffffff") {
                binding.buttonTextColor.colorFilter =
                    PorterDuffColorFilter(TNColorUtils.parseColor(color), PorterDuff.Mode.SRC_ATOP)

            } else {
                binding.buttonTextColor.colorFilter = null
            }
        }
    }

    /**
     * The opacity control is usable only when a background exists, meaning a non-empty color or a
     * pattern other than -1. The empty entry stores "" and -1, so picking it greys the control
     * out.
     */
    private fun handleOpacityButtonClick() {
        //check bg_color and pattern
        if (textStickerData.textStickerBackgroundColor.isNullOrEmpty()
            && textStickerData.textStickerBackgroundPattern == -1
        ) {
            binding.imageViewOpacity.setImageResource(com.jalmevel.android.R.drawable.ic_background_grey);
            binding.textviewOpacityPercent.setTextColor(
                ContextCompat.getColor(
                    requireContext().applicationContext,
                    R.color.tn_grey
                )
            )
            // This must run after initListeners, because setOnClickListener makes the view
            // clickable again and would undo this setting.
            binding.buttonBackgroundOpacity.isClickable = false

        } else {
            binding.imageViewOpacity.setImageResource(com.jalmevel.android.R.drawable.ic_background)
            binding.textviewOpacityPercent.setTextColor(
                ContextCompat.getColor(
                    requireContext().applicationContext,
                    R.color.tn_teal
                )
            )
            binding.buttonBackgroundOpacity.isClickable = true

        }


    }

    /**
     * The else branch shows the center icon, matching the alignment toggle, which also treats any
     * unlisted value as center.
     */
    private fun initAlignment() {
        when (textStickerData.textStickerTextAlignment) {

            Layout.Alignment.ALIGN_CENTER -> {
                binding.buttonTextPosition.setImageResource(com.jalmevel.android.R.drawable.ic_alignment_center)
            }
            Layout.Alignment.ALIGN_NORMAL -> {
                binding.buttonTextPosition.setImageResource(com.jalmevel.android.R.drawable.ic_alignment_left)
            }
            Layout.Alignment.ALIGN_OPPOSITE -> {
                binding.buttonTextPosition.setImageResource(com.jalmevel.android.R.drawable.ic_alignment_right)
            }
            else -> {
                binding.buttonTextPosition.setImageResource(com.jalmevel.android.R.drawable.ic_alignment_center)
            }

        }

    }

    private fun initFontsList() {
        // Clearing first stops entries from doubling when the view is created again for the same
        // fragment instance.
        fontsList.clear()
        // fontName is the string stored into textStickerFont when this font is picked.
        fontsList.add(
            TextStickerFont(
                fontIcon = com.jalmevel.android.R.drawable.ic_font_typed,
                fontName = "Typed"
            )
        )
        fontsList.add(
            TextStickerFont(
                fontIcon = com.jalmevel.android.R.drawable.ic_font_ballpoint,
                fontName = "Ballpoint"
            )
        )

        fontsList.add(
            TextStickerFont(
                fontIcon = com.jalmevel.android.R.drawable.ic_font_chalk,
                fontName = "Chalk"
            )
        )
        fontsList.add(
            TextStickerFont(
                fontIcon = com.jalmevel.android.R.drawable.ic_font_crayon_png,
                fontName = "Crayon"
            )
        )
        fontsList.add(
            TextStickerFont(
                fontIcon = com.jalmevel.android.R.drawable.ic_font_quills,
                fontName = "Quills"
            )
        )

        fontsList.add(
            TextStickerFont(
                fontIcon = com.jalmevel.android.R.drawable.ic_font_rollerball,
                fontName = "Rollerball"
            )
        )

        fontsList.add(
            TextStickerFont(
                fontIcon = com.jalmevel.android.R.drawable.ic_font_stylus,
                fontName = "Stylus"
            )
        )

        fontsList.add(
            TextStickerFont(
                fontIcon = com.jalmevel.android.R.drawable.ic_fountain_pen,
                fontName = "Fountain pen"
            )
        )


    }

    private fun initListeners() {
        // The three panel buttons follow one pattern: skip blocked rapid taps, install that
        // panel's adapter and data, hide the main buttons and show the back button and list.
        binding.buttonTextColor.setOnClickListener {
            if (ClickGuard.isClickBlocked())
                return@setOnClickListener

            binding.recyclerviewTextStickerEditor.adapter = textColorsAdapter
            textColorsAdapter.setColorsData(colorsList)
            binding.groupEditorButtons.gone()
            // Only the background panel shows the opacity button, so the other panels hide it
            // explicitly in case it was left visible.
            binding.buttonBackgroundOpacity.gone()
            binding.backButtonTextStickerEditor.visible()
            binding.recyclerviewTextStickerEditor.visible()
        }

        binding.buttonTextBackground.root.setOnClickListener {
            if (ClickGuard.isClickBlocked())
                return@setOnClickListener
            binding.recyclerviewTextStickerEditor.adapter = backgroundColorsAdapter
            backgroundColorsAdapter.setColorsData(backgroundList)
            binding.groupEditorButtons.gone()
            binding.buttonBackgroundOpacity.visible()
            binding.backButtonTextStickerEditor.visible()
            binding.recyclerviewTextStickerEditor.visible()
            // Sets the now-visible opacity button's enabled look for the current background before
            // any pick is made.
            handleOpacityButtonClick()
        }

        binding.buttonTextFont.setOnClickListener {
            if (ClickGuard.isClickBlocked())
                return@setOnClickListener

            binding.recyclerviewTextStickerEditor.adapter = fontsAdapter
            fontsAdapter.setFontsData(fontsList)
            binding.groupEditorButtons.gone()
            binding.buttonBackgroundOpacity.gone()
            binding.backButtonTextStickerEditor.visible()
            binding.recyclerviewTextStickerEditor.visible()
        }

        // This button has no ClickGuard check, so each tap advances opacity one step and notifies
        // the listener immediately.
        binding.buttonBackgroundOpacity.setOnClickListener {
            setOpacityValue()
            textStickerDataListener?.invoke(textStickerData)
        }
        binding.buttonTextPosition.setOnClickListener {
            // Cycles CENTER → NORMAL → OPPOSITE → CENTER; any other value restarts at CENTER.
            textStickerData = when (textStickerData.textStickerTextAlignment) {

                Layout.Alignment.ALIGN_CENTER -> textStickerData.copy(textStickerTextAlignment = Layout.Alignment.ALIGN_NORMAL)
                Layout.Alignment.ALIGN_NORMAL -> textStickerData.copy(
                    textStickerTextAlignment = Layout.Alignment.ALIGN_OPPOSITE
                )
                Layout.Alignment.ALIGN_OPPOSITE -> textStickerData.copy(
                    textStickerTextAlignment = Layout.Alignment.ALIGN_CENTER
                )
                else -> textStickerData.copy(textStickerTextAlignment = Layout.Alignment.ALIGN_CENTER)

            }
            initAlignment()
            textStickerDataListener?.invoke(textStickerData)

        }

    }

    /**
     * Only updates the label from textStickerData and never changes the data; a value with no
     * branch leaves the previous text in place.
     */
    private fun initOpacityValue() {

        when (textStickerData.textStickerBackgroundOpacity) {

            TNColorUtils.OpacityPercent.OPACITY_0 -> {
                binding.textviewOpacityPercent.text = "0%"
            }
            TNColorUtils.OpacityPercent.OPACITY_100 -> {
                binding.textviewOpacityPercent.text = "100%"
            }
            TNColorUtils.OpacityPercent.OPACITY_75 -> {
                binding.textviewOpacityPercent.text = "75%"
            }
            TNColorUtils.OpacityPercent.OPACITY_50 -> {
                binding.textviewOpacityPercent.text = "50%"
            }
            TNColorUtils.OpacityPercent.OPACITY_25 -> {
                binding.textviewOpacityPercent.text = "25%"

            }

        }

    }

    private fun initRecyclerView() {
        // Horizontal and not reversed, so picker items scroll left to right in list order.
        val layoutManager = LinearLayoutManager(
            this.activity,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.recyclerviewTextStickerEditor.layoutManager = layoutManager

        textColorsAdapter.setColorChangeListener {
            // A null colorHex is stored as null, but the button icon treats it as white and clears
            // its tint.
            textStickerData = textStickerData.copy(textStickerTextColor = it.colorHex)

            textStickerDataListener?.invoke(textStickerData)
            // Gives the adapter the new data after notifying the listener, so its display follows
            // the stored state.
            textColorsAdapter.updateTextData(textStickerData)
            applyThemeToDrawable(it.colorHex ?: "#ffffff")
        }



        backgroundColorsAdapter.setColorChangeListener {
            applyBackgroundIconTheme(it)
            // True when opacity is currently 0. For example, picking the empty entry sets 0%;
            // picking #333333 next raises it to 100% so the new background is not invisible, while
            // a pick made at 50% keeps 50%.
            val isOpacityValueChanged =
                textStickerData.textStickerBackgroundOpacity == TNColorUtils.OpacityPercent.OPACITY_0
            // Entries with a color or pattern copy both fields, so a pattern pick stores a null
            // color and a color pick stores patternId -1.
            textStickerData = if (!it.colorHex.isNullOrEmpty() || it.patternId != -1) {

                textStickerData.copy(
                    textStickerBackgroundColor = it.colorHex,
                    textStickerBackgroundPattern = it.patternId,
                    textStickerBackgroundOpacity = if (isOpacityValueChanged) TNColorUtils.OpacityPercent.OPACITY_100 else textStickerData.textStickerBackgroundOpacity
                )
            } else {

                // The empty entry clears the background and forces opacity to 0%.
                textStickerData.copy(
                    textStickerBackgroundColor = "",
                    textStickerBackgroundPattern = -1,
                    textStickerBackgroundOpacity = TNColorUtils.OpacityPercent.OPACITY_0
                )
            }

            // These read the new textStickerData, so they must run after the assignment above.
            handleOpacityButtonClick()
            initOpacityValue()
            textStickerDataListener?.invoke(textStickerData)
            backgroundColorsAdapter.updateTextData(textStickerData)
        }

        // Stores only the font's name, then tells the listener and the adapter.
        fontsAdapter.setFontChangeListener {
            textStickerData = textStickerData.copy(textStickerFont = it.fontName)
            textStickerDataListener?.invoke(textStickerData)
            fontsAdapter.updateTextData(textStickerData)
        }

        // Goes back to the main button group; the adapter stays attached but hidden until another
        // panel replaces it.
        binding.backButtonTextStickerEditor.setOnClickListener {
            if (ClickGuard.isClickBlocked())
                return@setOnClickListener

            showInitialEditorMenu()
        }
    }

    /**
     * Steps opacity 0 → 100 → 75 → 50 → 25 → 0 and writes the matching label; for example, two
     * taps starting at 100% leave 50%. Reaching 0% keeps the color or pattern but hides it until
     * the value is raised again.
     */
    private fun setOpacityValue() {
        when (textStickerData.textStickerBackgroundOpacity) {
            TNColorUtils.OpacityPercent.OPACITY_0 -> {
                textStickerData =
                    textStickerData.copy(textStickerBackgroundOpacity = TNColorUtils.OpacityPercent.OPACITY_100)
                binding.textviewOpacityPercent.text = "100%"

            }
            TNColorUtils.OpacityPercent.OPACITY_100 -> {
                textStickerData =
                    textStickerData.copy(textStickerBackgroundOpacity = TNColorUtils.OpacityPercent.OPACITY_75)
                binding.textviewOpacityPercent.text = "75%"
            }
            TNColorUtils.OpacityPercent.OPACITY_75 -> {
                textStickerData =
                    textStickerData.copy(textStickerBackgroundOpacity = TNColorUtils.OpacityPercent.OPACITY_50)
                binding.textviewOpacityPercent.text = "50%"
            }
            TNColorUtils.OpacityPercent.OPACITY_50 -> {
                textStickerData =
                    textStickerData.copy(textStickerBackgroundOpacity = TNColorUtils.OpacityPercent.OPACITY_25)
                binding.textviewOpacityPercent.text = "25%"
            }
            TNColorUtils.OpacityPercent.OPACITY_25 -> {
                textStickerData =
                    textStickerData.copy(textStickerBackgroundOpacity = TNColorUtils.OpacityPercent.OPACITY_0)
                binding.textviewOpacityPercent.text = "0%"

            }
        }
    }


    /**
     * Undoes the panel layout set by the three panel buttons.
     */
    private fun showInitialEditorMenu() {
        binding.buttonBackgroundOpacity.gone()
        binding.recyclerviewTextStickerEditor.gone()
        binding.backButtonTextStickerEditor.gone()
        binding.groupEditorButtons.visible()
    }

    /**
     * Bound to the fragment's inflated view; the code here reaches it only from onViewCreated
     * onward and from listeners set there.
     */
    private val binding: FragmentTextStickerEditorBinding by viewBinding(
        FragmentTextStickerEditorBinding::bind
    )

    /**
     * The font list and adapter listeners are set before the buttons that open the panels get
     * their click listeners; the last two calls sync the opacity label and alignment icon with the
     * current textStickerData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFontsList()
        initRecyclerView()
        initListeners()
        initOpacityValue()
        initAlignment()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Replaces any earlier listener; passing null stops notifications without affecting edits.
     */
    fun setTextStickerDataChanged(listener: ((TextStickerData) -> Unit)?) {
        textStickerDataListener = listener
    }

}
