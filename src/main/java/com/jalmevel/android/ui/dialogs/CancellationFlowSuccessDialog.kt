/*
 * Shows a success message at the end of the cancellation flow by reusing the generic dialog layout
 * with its icon, animation and negative button hidden, leaving a title, a description and one OK
 * button.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.jalmevel.android.R
import com.jalmevel.android.databinding.GenericDialogBinding
import com.jalmevel.android.utils.gone

class CancellationFlowSuccessDialog(context: Context) : AlertDialog(context) {

    init {
        init(context)
    }

    private fun init(context: Context) {
        with(GenericDialogBinding.inflate(LayoutInflater.from(context))) {
            // window is nullable here, so the transparent background is set only when a window
            // exists.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            genericDialogIcon.gone()
            genericDialogAnimation.gone()

            genericDialogNegative.gone()
            genericDialogTitle.text = context.getString(R.string.cancellation_flow_success_dialog_title)
            genericDialogDescription.text = context.getString(R.string.cancellation_flow_success_dialog_subtitle)
            genericDialogPositive.text = context.getString(R.string.ok_thanks)
            // The OK button only dismisses the dialog and does not check ClickGuard.
            genericDialogPositive.setOnClickListener {
                dismiss()
            }

            setView(root)
        }
    }
}
