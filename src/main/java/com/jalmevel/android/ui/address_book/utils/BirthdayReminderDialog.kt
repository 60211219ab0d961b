/*
 * Builds an alert dialog whose title comes from the address's first name and formatted birthday,
 * with a positive and a negative button. The constructor inflates the bound layout and wires both
 * buttons at once. Callers then chain setPositiveBtnListener and setNegativeBtnListener. The
 * handlers read the listener fields at click time, so the setters work before or after the dialog
 * is shown. A click is dropped while ClickGuard blocks clicks. Otherwise the dialog is dismissed
 * and the view is passed to the stored listener, if any.
 */
package com.jalmevel.android.ui.address_book.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog

import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.BirthdayReminderSuccessDialogBinding
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.utils.DateFormatter

// NOT USED
@Deprecated("not in use")
class BirthdayReminderDialog(context: Context, var address: AddressUi) : AlertDialog(context) {
    /**
     * Stays null until its setter runs, in which case a click only dismisses the dialog.
     */
    private var positiveListener: View.OnClickListener? = null
    private var negativeListener: View.OnClickListener? = null

    init {
        init(context)
    }

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)

        // A transparent background inset by 40 pixels on every side leaves a see-through margin
        // around the content.
        val back = ColorDrawable(Color.TRANSPARENT)
        val margin = 40
        val inset = InsetDrawable(back, margin)
        window!!.setBackgroundDrawable(inset)

        val binding: BirthdayReminderSuccessDialogBinding = BirthdayReminderSuccessDialogBinding.inflate(inflater)

        binding.birthdayTitle.text = context.resources.getString(
            R.string.birthday_dialog_title,
            address.firstName, DateFormatter(address.birthday).getBirthdayDate()
        )
        binding.buttonPositiveDialog.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (ClickGuard.isClickBlocked()) return
                    dismiss()
                    if (positiveListener != null) {
                        positiveListener!!.onClick(view)
                    }
                }
            })
        binding.buttonNegativeDialog.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (ClickGuard.isClickBlocked()) return
                dismiss()
                if (negativeListener != null) {
                    negativeListener!!.onClick(view)
                }
            }
        })

        // Touches outside the dialog do not close it, so the buttons are the intended way out.
        setCanceledOnTouchOutside(false)
        setView(binding.root)
    }

    /**
     * Returns the dialog itself so the setters can be chained.
     */
    fun setNegativeBtnListener(listener: View.OnClickListener): BirthdayReminderDialog {
        negativeListener = listener
        return this
    }

    fun setPositiveBtnListener(listener: View.OnClickListener): BirthdayReminderDialog {
        positiveListener = listener
        return this
    }
}
