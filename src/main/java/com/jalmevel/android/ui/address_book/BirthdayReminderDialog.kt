/*
 * Builds a modal dialog that greets the address's contact by first name and formatted birthday,
 * with a positive and a negative button. The constructor inflates and wires the whole layout at
 * once. Callers attach optional listeners afterwards through the chainable setters. This works
 * because each button handler reads its listener field only when clicked. A click that ClickGuard
 * does not block dismisses the dialog first and then forwards the click to the stored listener.
 */
package com.jalmevel.android.ui.address_book

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import com.jalmevel.android.R
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.kotlin.ClickGuard

class BirthdayReminderDialog constructor(context: Context, var address: Address) :
    AlertDialog(context) {

    private var positiveListener: View.OnClickListener? = null
    private var negativeListener: View.OnClickListener? = null

    init {
        init(context)
    }

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)

        val drawableFull = ColorDrawable(Color.TRANSPARENT)
        // A transparent background inset by 40 pixels on every side, so a see-through margin
        // surrounds the inflated layout.
        val inset = InsetDrawable(drawableFull, 40)
        window!!.setBackgroundDrawable(inset)

        val view = inflater.inflate(R.layout.birthday_reminder_success_dialog, null)

        val titleTextView = view.findViewById<TextView>(R.id.birthdayTitle)
        val date = DateFormatter(address.birthday).birthdayDate
        // The string resource receives the first name and the formatted date as its format
        // arguments, in that order.
        val birthdayText = context.resources.getString(R.string.birthday_dialog_title,
                address.firstName, date)
        titleTextView.text = birthdayText


        val positiveBtn = view.findViewById<MaterialButton>(R.id.button_positive_dialog)
        positiveBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (!ClickGuard.isClickBlocked()) {
                    dismiss()
                    // If no listener was set, the click still dismisses the dialog and nothing
                    // else happens.
                    positiveListener?.onClick(v)
                }
            }
        })

        val negativeBtn = view.findViewById<MaterialButton>(R.id.button_negative_dialog)
        negativeBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (!ClickGuard.isClickBlocked()) {
                    dismiss()
                    negativeListener?.onClick(v)
                }
            }
        })

        // Tapping outside the dialog does not close it.
        setCanceledOnTouchOutside(false)

        setView(view)
    }

    /**
     * Returns this so the two setters can be chained. Calling it again replaces the earlier
     * listener.
     */
    fun setPositiveBtnListener(listener: View.OnClickListener): BirthdayReminderDialog {
        positiveListener = listener
        return this
    }

    fun setNegativeBtnListener(listener: View.OnClickListener): BirthdayReminderDialog {
        negativeListener = listener
        return this
    }
}
