/*
 * An edit field that caps its text at a number of layout lines and, when set, at a number of
 * characters. A text watcher added at construction records the text before each edit and puts it
 * back when an edit goes over a cap, then calls onEndReached. Text pasted from the context menu
 * takes a separate path through cropMessage, which trims it in steps instead of undoing it.
 */
package com.jalmevel.android.views.message

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class LimitedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : AppCompatEditText(context, attrs, style) {
    
    /**
     * Set by the paste menu item and read by the watcher; cleared in cropMessage once the text
     * fits or is rejected.
     */
    private var textWasPasted = false
    // The base constructor hands a layout's maxLines to setMaxLines before this initializer runs,
    // so the limit is read from the same attributes here rather than reset to 1.
    private var maxLinesLimit = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxLines), style, 0)
        .run { getInt(0, 1).also { recycle() } }
    /**
     * A value of -1 means no character cap, because the watcher only checks it when it is above
     * -1.
     */
    private var maxCharacters = -1

    /**
     * setText here re-enters the watcher while the flag is still set, so trimming repeats until
     * the text fits. For example, 45 characters over the line cap become 35, then 25, and so on.
     */
    private fun cropMessage(messageBeforePasting: String, messageAfter: String) {
        // Pasted text longer than 3000 characters is dropped whole and the text from before the
        // change is put back.
        if (messageAfter.length > 3000) {
            textWasPasted = false
            setText(messageBeforePasting)
            return
        }
        var shorterMessage = messageAfter
        if (!doesMessageFitField()) {
            shorterMessage = shorterMessage.substring(0, shorterMessage.length - 10)
        } else {
            textWasPasted = false
        }
        setText(shorterMessage)
    }

    private fun doesMessageFitField(): Boolean {
        return lineCount <= maxLinesLimit
    }

    override fun getMaxLines(): Int {
        return maxLinesLimit
    }

    init {
        init()
    }

    fun init() {
        addTextChangedListener(object : TextWatcher {
            private var text: String? = null
            private var beforeCursorPosition: Int = 0

            override fun afterTextChanged(s: Editable?) {
                if (textWasPasted) {
                    cropMessage(text.toString(), s.toString())
                    return
                }
                // The listener is removed so that the setText calls that restore text do not run
                // this watcher again.
                removeTextChangedListener(this)
                if (lineCount > maxLinesLimit) {
                    setText(text)
                    setSelection(text?.length ?: 0)
                    onEndReached?.invoke()
                }
                // For example, with a cap of 5, typing a sixth character restores the old text and
                // puts the cursor where the edit started.
                if (maxCharacters > -1 && s.toString().length > maxCharacters) {
                    setText(text)
                    setSelection(beforeCursorPosition)
                    onEndReached?.invoke()
                }
                addTextChangedListener(this)
            }

            // Stores the text before the edit and where it begins, so afterTextChanged can restore
            // both.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                text = s.toString()
                beforeCursorPosition = start
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not needed
            }
        })
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            textWasPasted = true
        }
        return super.onTextContextMenuItem(id)
    }

    fun setMaxCharacters(maxChar: Int) {
        maxCharacters = maxChar
    }

    override fun setMaxLines(maxLines: Int) {
        maxLinesLimit = maxLines
    }

    var onEndReached: (() -> Unit)? = null
}
