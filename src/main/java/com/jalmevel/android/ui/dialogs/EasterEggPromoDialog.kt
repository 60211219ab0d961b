/*
 * Shows a promo dialog that the user cannot cancel. It reuses the
 * SuccessfullyJoinedTrialMembershipDialogBinding layout and replaces its title, description and
 * button text with easter-egg strings. Each of its two buttons dismisses the dialog unless
 * ClickGuard reports the click as blocked.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.SuccessfullyJoinedTrialMembershipDialogBinding

class EasterEggPromoDialog(context: Context) : AlertDialog(context) {

    /**
     * Runs during construction, so the view is set before the dialog can be shown.
     */
    init {
        init(context)
    }

    private fun init(context: Context) {
        val binding = SuccessfullyJoinedTrialMembershipDialogBinding.inflate(LayoutInflater.from(context))

        // Clears the window's default background so only the inflated layout's own background is
        // drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps do nothing, so the two buttons are the only way to close
        // it.
        setCancelable(false)

        with (binding) {
            tvMembershipWelcomeTitle.text = context.resources.getString(R.string.easter_egg_dialog_title)
            tvMembershipWelcomeDescription.text = context.resources.getString(R.string.easter_egg_dialog_subtitle)
            tvMembershipLetsGoButton.text = context.resources.getString(R.string.easter_egg_dialog_button)
            tvMembershipLetsGoButton.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    dismiss()
                }
            }
            buttonGoBack.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    dismiss()
                }
            }
        }

        setView(binding.root)
    }

}
