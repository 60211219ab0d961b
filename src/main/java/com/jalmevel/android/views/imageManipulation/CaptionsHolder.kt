/*
 * Keeps caption views keyed by an integer index and coordinates their focus, text, visibility and
 * removal. addCaption gives each view an editor-action listener that moves focus to the caption at
 * the next index. When no next index exists, the registered edit-finished listener is told
 * instead. setCaptionTexts fills views from card texts and shows all captions only if at least one
 * text is non-empty. The index map and a visibility flag are the shared state.
 */
package com.jalmevel.android.views.imageManipulation

import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.utils.StringUtils

@StabilityInferred(parameters = 0)
class CaptionsHolder {
    /**
     * Putting a view under an index that is already used replaces the earlier view in this map.
     */
    private val captions = mutableMapOf<Int, CaptionView>()
    private var isCaptionsVisible = false

    //if a caption's editor action is triggered, we action that here by
    //focusing on the next caption, and full stop after the last one
    private fun focusNextCaption(index: Int) {
        // Chaining needs consecutive indices: with captions at 0, 1 and 3, the action on 1 ends
        // editing because 2 is absent.
        if (captions.keys.contains(index + 1)) {
            val nextCaption = captions[index + 1]
            nextCaption?.focus(true)
            nextCaption?.cursorToEnd()
        } else {
            // If no edit-finished listener has been set, the action on the last caption does
            // nothing.
            onEditFinishedListener?.captionEditFinished()
        }
    }

    fun addCaption(index: Int, cv: CaptionView) {
        cv.setEditorActionListener(object : CaptionView.OnCaptionViewEditorActionListener {
            override fun onEditorAction(index: Int) {
                focusNextCaption(index)
            }
        })
        captions[index] = cv
    }

    fun animateCaptionsAlpha(alpha: Float) {
        captions.values.forEach {
            // A one-millisecond duration makes the alpha change effectively immediate.
            it.animate().alpha(alpha).duration = 1
        }
    }

    /**
     * Views are detached from their parents but stay in the map, so later calls still reach them.
     */
    fun removeAll() {
        captions.values.forEach { view ->
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
        }
    }

    //a listener to notify the container of the captions
    //similarly to the editor action listener, but for when the last caption finishes editing
    interface OnCaptionEditFinishedListener {
        fun captionEditFinished()
    }

    private var onEditFinishedListener: OnCaptionEditFinishedListener? = null

    fun setCaptionEditFinishedListener(listener: OnCaptionEditFinishedListener) {
        onEditFinishedListener = listener
    }

    fun setCaptionFocused(index: Int) {
        captions[index]?.focus(true)
    }

    fun setCaptionTexts(texts: List<GreetingCard.GCText>) {
        var isAnyCaptionNotEmpty = false
        texts.forEach { text ->
            val view = captions[text.index]
            if (view != null) {
                view.setText(text.text)
                if (!StringUtils.isEmpty(text.text)) {
                    isAnyCaptionNotEmpty = true
                }
            } else {
                // Each text index must already have a view. Texts set before the throw stay set,
                // and visibility is left unchanged.
                throw IllegalStateException("Tried to set a caption text for a caption index which has no view")
            }
        }
        setCaptionsVisible(isAnyCaptionNotEmpty)
    }

    fun setCaptionsFocused(focused: Boolean) {
        if (focused) {
            // Focus starts at index 0, so nothing is focused if no caption was added under 0.
            val captionOne = captions[0]
            captionOne?.focus(true)
            captionOne?.cursorToEnd()
        } else {
            captions.values.forEach { t -> t.focus(false) }
        }
    }

    fun setCaptionsVisible(visible: Boolean) {
        this.isCaptionsVisible = visible
        this.captions.values.forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }
    }
}
