/*
 * Shows a dialog confirming that credits were added, with the new balance formatted through a
 * plural string chosen by userCredits. The layout is inflated and set as the dialog's view once,
 * during construction, so changing userCredits afterwards does not update the shown text.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.AddNewCreditSuccessDialogBinding

/**
 * A class representing success dialog when adding new credit
 */
class AddCreditsSuccessDialog(context: Context, var userCredits: Int) : AlertDialog(context) {

    init {
        init(context)
    }

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        // The window is force-unwrapped, and its background is made transparent so the default
        // dialog background does not show behind the layout.
        val window = this.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        with(AddNewCreditSuccessDialogBinding.inflate(inflater)) {
            // userCredits is passed twice: once to pick the plural form and once as the format
            // argument, so 1 gives the singular form with 1 filled in.
            activityPurchaseSuccessfulTv2.text = context.resources.getQuantityString(R.plurals.new_credit_balance, userCredits, userCredits)
            activityPurchaseSuccessfulTvDone.setOnClickListener {
                // Dismisses only when ClickGuard does not report the click as blocked.
                if (!ClickGuard.isClickBlocked()) {
                    dismiss()
                }
            }

            setView(root)
        }
    }
}
