/*
 * Keeps a card's caption views keyed by index and drives them as a group: visibility, alpha, focus
 * and text moving to and from GCText entries. Each added view gets an editor action callback that
 * passes focus to the caption with the next index, and after the last one the edit-finished
 * listener fires. Lookups by index expect keys to run from 0 upward without gaps.
 */
package com.jalmevel.android.views.image_editor

import android.view.View
import android.view.ViewGroup
import com.jalmevel.android.modules.database.entities.GreetingCardEntity

class CaptionsHolder {
    /**
     * Iteration follows insertion order, and adding an index that already exists replaces that
     * view.
     */
    private val captions = linkedMapOf<Int, CaptionView>()

    private var isCaptionsVisible: Boolean = false

    private var onEditFinishedListener: OnCaptionEditFinishedListener? = null

    /**
     * After an action on caption 2, caption 3 gets focus with its caret at the end if it exists;
     * otherwise editing is reported as finished.
     */
    private fun focusNextCaption(index: Int) {
        if (captions.keys.contains(index + 1)) {
            captions[index + 1]?.apply {
                focus(true)
                cursorToEnd()
            }
        } else {
            onEditFinishedListener?.captionEditFinished()
        }
    }

    fun addCaption(index: Int, cv: CaptionView) {
        cv.setEditorActionListener(object : CaptionView.OnCaptionViewEditorActionListener {
            override fun onEditorAction(i: Int) {
                focusNextCaption(i)
            }
        })
        captions[index] = cv
    }

    fun animateCaptionsAlpha(alpha: Float) {
        // A 1 ms duration makes the alpha change effectively immediate.
        captions.values.forEach { it.animate().alpha(alpha).setDuration(1) }
    }

    val bottomCaptionView: CaptionView?
        get() =if (captions.isNotEmpty()) captions[0] else null

    /**
     * Views without a template have null params and are skipped, and a null text becomes an empty
     * string; reading params also syncs each field's text.
     */
    fun getCaptionsData(): List<GreetingCardEntity.GCText> = captions.values.mapNotNull {
        it.params?.run { GreetingCardEntity.GCText(index, text ?: "") }
    }

    fun removeAll() {
        // Detaches each view from its parent but keeps it in the map.
        captions.values.forEach {
            if (it.parent != null) (it.parent as ViewGroup).removeView(it)
        }
    }

    fun setCaptionEditFinishedListener(listener: OnCaptionEditFinishedListener) {
        onEditFinishedListener = listener
    }

    fun setCaptionFocused(index: Int) {
        captions[index]?.focus(true)
    }

    fun setCaptionTexts(texts: List<GreetingCardEntity.GCText>) {
        var hasText = false

        texts.forEach {
            // Because forEach is inline, this return exits setCaptionTexts itself, so an empty
            // holder leaves visibility unchanged.
            if (captions.isEmpty()) return

            // Entries whose index is not below the number of captions are ignored.
            val caption = if (it.index < captions.size) captions[it.index] else null
            caption?.setText(it.text)

            if (it.text.isNotEmpty() && caption != null) {
                hasText = true
            }
        }
        // Captions become visible only if at least one non-empty text landed on an existing
        // caption.
        setCaptionsVisible(hasText)
    }

    fun setCaptionsFocused(hasFocus: Boolean) {
        if (hasFocus) {
            captions[0]?.apply {
                focus(true)
                cursorToEnd()
            }
        } else {
            captions.values.forEach { it.focus(false) }
        }
    }

    fun setCaptionsVisible(visible: Boolean) {
        isCaptionsVisible = visible
        captions.values.forEach {
            it.visibility = if (isCaptionsVisible) View.VISIBLE else View.INVISIBLE
        }
    }

    interface OnCaptionEditFinishedListener {
        fun captionEditFinished()
    }
}
