/*
 * Builds AlertDialogs from plain strings and Kotlin lambdas. Each text setter renders its value on
 * the dialog and keeps the raw string for its getter. Button labels keep their own casing through
 * a show listener set at construction, which a later setOnShowListener call would replace.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.jalmevel.android.utils.StringUtils

abstract class CtaDialogsBase(context: Context, themeResId: Int = 0) : AlertDialog(context, themeResId) {

    init {
        buttonTextsAllCaps(false)
    }

    private var dialogMessage = ""
    /**
     * Both title setters write the same dialog title, so the last call is what shows, while both
     * fields keep their strings.
     */
    private var dialogTitle = ""
    private var dialogTitleBold = ""

    // Clears the buttons' transformation method once shown so their text is not forced to upper case
    private fun buttonTextsAllCaps(allCaps: Boolean) {
        if (!allCaps) {
            super.setOnShowListener {
                // Safe calls skip buttons never added through setButton.
                super.getButton(BUTTON_POSITIVE)?.transformationMethod = null
                super.getButton(BUTTON_NEGATIVE)?.transformationMethod = null
                super.getButton(BUTTON_NEUTRAL)?.transformationMethod = null
            }
        }
    }

    fun getDialogMessage(): String {
        return dialogMessage
    }

    fun getDialogTitle(): String {
        return dialogTitle
    }

    fun getDialogTitleBold(): String {
        return dialogTitleBold
    }

    fun setDialogMessage(value: String) {
        // Stores the unparsed markup, so the getter returns tags, not rendered text.
        super.setMessage(StringUtils.fromHtml(value))
        dialogMessage = value
    }

    fun setDialogTitle(value: String) {
        super.setTitle(value)
        dialogTitle = value
    }

    fun setDialogTitleBold(value: String) {
        // The value is not escaped, so "A <i>B</i>" renders bold A and bold italic B.
        super.setTitle(HtmlCompat.fromHtml("<b>$value</b>", HtmlCompat.FROM_HTML_MODE_LEGACY))
        dialogTitleBold = value
    }

    open
    /**
     * With a null listener the click runs no callback.
     */
    fun setNegativeButton(buttonText: String, clickListener: (() -> Unit)? = null) = super.setButton(
            BUTTON_NEGATIVE,
            buttonText,
            DialogInterface.OnClickListener { dialogInterface, i -> clickListener?.invoke() }
    )

    open
    fun setNeutralButton(buttonText: String, clickListener: (() -> Unit)? = null) = super.setButton(
            BUTTON_NEUTRAL,
            buttonText,
            DialogInterface.OnClickListener { dialogInterface, i -> clickListener?.invoke() }
    )

    open
    fun setPositiveButton(buttonText: String, clickListener: (() -> Unit)? = null) = super.setButton(
            BUTTON_POSITIVE,
            buttonText,
            DialogInterface.OnClickListener { dialogInterface, int -> clickListener?.invoke() }
    )
}
