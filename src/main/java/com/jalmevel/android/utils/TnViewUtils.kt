/*
 * View helpers that find the TextView a Toolbar shows its title in, and attach a lambda-based
 * after-change listener to an EditText.
 */
package com.jalmevel.android.utils

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/**
 * Only direct children are scanned, and the first TextView whose text equals the title wins, even
 * if it is not the toolbar's own title view.
 */
object TnViewUtils {
    /**
     * The TextView the toolbar shows its title in, or null while the toolbar shows no title.
     */
    @JvmStatic
    fun getTitleTextView(toolbar: Toolbar): TextView? =
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .filterIsInstance<TextView>()
            .firstOrNull { TextUtils.equals(it.text, toolbar.title) }
}

inline fun EditText.addAfterTextChangedListener(crossinline listener: (String) -> Unit) {
    this.addTextChangedListener(
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The template turns a null Editable into the string "null" rather than passing
                // null; the other two callbacks do nothing.
                listener("$s")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
    )
}
