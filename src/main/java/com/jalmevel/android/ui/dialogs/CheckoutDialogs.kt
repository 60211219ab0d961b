/*
 * Holds the checkout dialogs. NotEnoughCreditsDialog reuses the membership upgrade success layout
 * to tell the user they lack credits. Its constructor hides the animation and negative button,
 * shows a cards icon, and picks the title and description strings by isMember. The dialog cannot
 * be cancelled, so its positive button is the shown way to close it; that button dismisses first
 * and then runs the optional callback.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.SuccessfullyUpgradedMembershipDialogBinding
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible

sealed class CheckoutDialogs {

    class NotEnoughCreditsDialog(
        context: Context,
        private val isMember: Boolean = false,
        private val positiveClickListener: (() -> Unit)? = null
    ) : AlertDialog(context) {

        init {
            init(context)
        }

        private fun init(context: Context) {
            with(SuccessfullyUpgradedMembershipDialogBinding.inflate(LayoutInflater.from(context))) {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // With cancelling disabled, the back button and taps outside the dialog do not
                // close it.
                setCancelable(false)

                ltaUpgradeSuccessAnimation.invisible()
                ltaUpgradeSuccessIcon.visible()
                buttonNegativeDialog.gone()
                ltaUpgradeSuccessIcon.setImageResource(R.drawable.ic_cards)
                tvMembershipWelcomeTitle.text = context.resources.getString(
                    if (isMember) {
                        R.string.checkout_not_enough_credits_dialog_title_member
                    } else {
                        R.string.checkout_not_enough_credits_dialog_title_non_member
                    }
                )
                tvMembershipWelcomeDescription.text = context.resources.getString(
                    if (isMember) {
                        R.string.checkout_not_enough_credits_dialog_description_member
                    } else {
                        R.string.checkout_not_enough_credits_dialog_description_non_member
                    }
                )
                buttonPositiveDialog.text = context.resources.getString(R.string.checkout_not_enough_credits_dialog_cta)
                buttonPositiveDialog.setOnClickListener {
                    // A click is ignored while ClickGuard reports it blocked; otherwise the dialog
                    // is dismissed before positiveClickListener runs.
                    if (!ClickGuard.isClickBlocked()) {
                        dismiss()
                        positiveClickListener?.invoke()
                    }
                }
                setView(root)
            }
        }
    }
}
