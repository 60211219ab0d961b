/*
 * Runs a text-editing toolbar. Taps and adapter selections go to a TextEditorViewModel shared with
 * the host activity, and the view model's uiState is drawn back onto the views. A view state
 * switches between the tool buttons and one horizontal list, which shows colors or fonts depending
 * on which adapter was last attached. A data state fills both adapters, sets the alignment icon
 * and tints the color button. Visibility changes run as 200 ms alpha fades, and each fade's end
 * callback sets the final visibility. onViewCreated wires the layout manager, listeners and
 * observer before calling viewModel.init().
 */
package com.jalmevel.android.ui.text_editors.text_editor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Layout
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentTextEditorBinding
import com.jalmevel.android.ui.text_editors.text_editor.adapters.EditorColorAdapter
import com.jalmevel.android.ui.text_editors.text_editor.adapters.EditorFontsAdapter
import com.jalmevel.android.utils.TNColorUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TextEditorFragment : Hilt_TextEditorFragment(R.layout.fragment_text_editor) {

    companion object {
        const val TAG = "TextEditorFragment"
    }

    private val binding by viewBinding(FragmentTextEditorBinding::bind)
    /**
     * activityViewModels scopes this view model to the host activity, so its state outlives this
     * fragment's view.
     */
    private val viewModel: TextEditorViewModel by activityViewModels()
    /**
     * Both adapters live as long as the fragment and take turns in the single RecyclerView; the
     * color and font buttons decide which one is attached.
     */
    private val editorColorsAdapter = EditorColorAdapter()
    private val editorFontAdapter = EditorFontsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeRecyclerView()
        initializeListeners()
        initializeObservers()
        viewModel.init()
    }

    /**
     * SRC_ATOP paints the color over the icon's opaque pixels. For example, "#FF0000" tints the
     * icon red, while "#FFFFFF" removes the tint.
     */
    private fun applyThemeToDrawable(color: String) {
        // White, in any letter case, adds no filter. Any filter the icon already has is cleared.
        if (color.lowercase() != "#ffffff") {
            val colorFilter =
                PorterDuffColorFilter(TNColorUtils.parseColor(color), PorterDuff.Mode.SRC_ATOP)
            binding.buttonTextColor.colorFilter = colorFilter
        } else {
            binding.buttonTextColor.clearColorFilter()
        }
    }

    /**
     * Only alpha is animated here, so callers must set the visibility in doAfter. doAfter runs
     * when the fade ends.
     */
    private fun fadeAnimationView(
        view: View,
        alpha: Float,
        timeDuration: Long,
        doAfter: (() -> Unit)? = null
    ) {
        view.animate().alpha(alpha).setDuration(timeDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    doAfter?.invoke()
                }
            })
    }

    /**
     * ALIGN_NORMAL shows the left icon and ALIGN_OPPOSITE the right one; any other value falls
     * back to the center icon.
     */
    private fun initAlignment(currentAlignment: Layout.Alignment) {
        when (currentAlignment) {
            Layout.Alignment.ALIGN_CENTER -> binding.buttonTextAlignment.setImageResource(R.drawable.ic_alignment_center)
            Layout.Alignment.ALIGN_NORMAL -> binding.buttonTextAlignment.setImageResource(R.drawable.ic_alignment_left)
            Layout.Alignment.ALIGN_OPPOSITE -> binding.buttonTextAlignment.setImageResource(R.drawable.ic_alignment_right)
            else -> binding.buttonTextAlignment.setImageResource(R.drawable.ic_alignment_center)
        }
    }

    private fun initializeListeners() {
        editorColorsAdapter.setColorClickListener { viewModel.onColorClicked(it) }

        editorFontAdapter.setFontClickListener { fontId, fontName ->
            viewModel.onFontClicked(fontId, fontName)
        }

        // The color adapter is attached before showList(true), so the list that opens shows
        // colors. Taps are ignored while ClickGuard reports a blocked click.
        binding.buttonTextColor.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                binding.recyclerviewTextEditor.adapter = editorColorsAdapter
                viewModel.showList(true)
            }
        }

        binding.backButtonTextEditor.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // The list becomes visible at once in showList but turns INVISIBLE only after its
                // hiding fade ends. During that 200 ms it still reads VISIBLE, so a tap then asks
                // to hide it again.
                viewModel.showList(binding.linearLayoutEditor.visibility != View.VISIBLE)
            }
        }

        binding.buttonTextAlignment.setOnClickListener {
            // This button has no ClickGuard check, so every tap reaches the view model.
            viewModel.onAlignmentClicked()
        }

        binding.buttonTextFont.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                binding.recyclerviewTextEditor.adapter = editorFontAdapter
                viewModel.showList(true)
            }
        }

    }

    private fun initializeObservers() {
        // Binding to viewLifecycleOwner stops updates once the view is destroyed, so binding is
        // never read without a view.
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is TextEditorUiState.TextEditorViewState -> {
                    if (it.shouldShowList) {
                        showList()
                    } else {
                        setUpEditorView(it)
                    }
                }
                is TextEditorUiState.TextEditorViewStateData -> {
                    setUpEditorData(it)
                }
            }
        }
    }

    private fun initializeRecyclerView() {
        val ll = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerviewTextEditor.layoutManager = ll
    }

    private fun setUpEditorData(viewData: TextEditorUiState.TextEditorViewStateData) {
        // The adapters are refilled only when the flag is set. Alignment and tint are applied on
        // every data state.
        if (viewData.shouldInitialiseAdapter) {
            editorColorsAdapter.updateColorData(viewData.textColorsData)
            editorFontAdapter.updateFontData(viewData.fontsData)
        }

        initAlignment(viewData.currentAlignment)

        // The first selected color wins. With no selection, white is used and the tint is cleared.
        val selectedColor = viewData.textColorsData.firstOrNull { it.isSelected }?.colorHex
        applyThemeToDrawable(selectedColor ?: "#ffffff")
    }

    private fun setUpEditorView(viewData: TextEditorUiState.TextEditorViewState) {

        // The list fades to 0.01 and is then set INVISIBLE, so it keeps its space in the layout.
        binding.linearLayoutEditor.let {
            fadeAnimationView(it, 0.01f, 200) {
                binding.linearLayoutEditor.visibility = View.INVISIBLE
            }
        }

        // Each button first fades to full alpha, and its flag then decides VISIBLE or GONE. A
        // button whose flag is false therefore fades in fully and only then disappears.
        binding.buttonTextFont.let {
            fadeAnimationView(it, 1f, 200) {
                binding.buttonTextFont.visibility =
                    if (viewData.showFonts) View.VISIBLE else View.GONE
            }
        }

        binding.buttonTextBackground.let {
            fadeAnimationView(it, 1f, 200) {
                binding.buttonTextBackground.visibility =
                    if (viewData.showTextBackgroundColor) View.VISIBLE else View.GONE
            }
        }

        binding.buttonTextAlignment.let {
            fadeAnimationView(it, 1f, 200) {
                binding.buttonTextAlignment.visibility =
                    if (viewData.showAlignment) View.VISIBLE else View.GONE
            }
        }

        binding.buttonTextColor.let {
            fadeAnimationView(it, 1f, 200) {
                binding.buttonTextColor.visibility =
                    if (viewData.showTextColor) View.VISIBLE else View.GONE
            }
        }

    }

    /**
     * Each tool button fades to 0 and is then set GONE.
     */
    private fun showList() {
        binding.buttonTextFont.let {
            fadeAnimationView(it, 0f, 200) {
                binding.buttonTextFont.visibility = View.GONE
            }
        }

        binding.buttonTextBackground.let {
            fadeAnimationView(it, 0f, 200) {
                binding.buttonTextBackground?.visibility = View.GONE
            }
        }

        binding.buttonTextAlignment.let {
            fadeAnimationView(it, 0f, 200) {
                binding.buttonTextAlignment.visibility = View.GONE
            }
        }

        binding.buttonTextColor.let {
            fadeAnimationView(it, 0f, 200) {
                binding.buttonTextColor.visibility = View.GONE
            }
        }

        // The list becomes visible at its current alpha, which is 0.01 after a hide, and then
        // fades up to 1.
        binding.linearLayoutEditor.visibility = View.VISIBLE
        binding.linearLayoutEditor.let {
            fadeAnimationView(it, 1f, 200)
        }
    }

    /**
     * This does the same as backing out of the list: the view model emits a non-list state, and
     * the observer turns it into setUpEditorView.
     */
    fun resetView() {
        viewModel.showList(false)
    }
}
