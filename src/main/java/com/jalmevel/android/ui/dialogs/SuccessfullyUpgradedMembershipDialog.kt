/*
 * Shows a confirmation after a membership plan change, with one translated message chosen from
 * flags and two buttons. Construction runs init once. It inflates the binding, clears the window
 * background, plays the success animation, sets the message and button labels, and then installs
 * the binding root as the view. The negative button dismisses the dialog, while the positive
 * button only runs the optional startProduct callback.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.SuccessfullyUpgradedMembershipDialogBinding
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

@StabilityInferred(parameters = 0)
class SuccessfullyUpgradedMembershipDialog(
        context: Context,
        val previousPlan: MembershipPlan,
        val changingBillingPeriod: Boolean,
        val isDowngrading: Boolean = false,
        val startProduct: (() -> Unit)? = null,
) : AlertDialog(context) {

    init {
        init(context)
    }

    private fun init(context: Context) {
        val binding = SuccessfullyUpgradedMembershipDialogBinding.inflate(LayoutInflater.from(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.ltaUpgradeSuccessAnimation.setImageAssetsFolder("images/lottie-images")
        binding.ltaUpgradeSuccessAnimation.setAnimation("lottie-animations/upgrade_membership_success.json")
        binding.ltaUpgradeSuccessAnimation.playAnimation()

        // Order matters here because isDowngrading is checked first. A downgrade that also changes
        // the billing period therefore still gets the downgrade message; otherwise
        // changingBillingPeriod selects between the two member messages.
        val textResId = when {
            isDowngrading -> "MEMBERSHIP_DOWNGRADE_SUCCESS"
            !changingBillingPeriod -> "MEMBERSHIP_UPGRADE_SUCCESS_MEMBER"
            changingBillingPeriod -> "MEMBERSHIP_CHANGE_BILLING_PERIOD_SUCCESS_MEMBER"
            else -> ""
        }

        binding.tvMembershipWelcomeDescription.text = ApplicationController.instance.translationManagerObject.translate(textResId)


        binding.buttonPositiveDialog.text = context.getString(R.string.upgraded_membership_send_a_card_btn)
        binding.buttonNegativeDialog.text = context.getString(R.string.ok_thanks)

        binding.buttonNegativeDialog.setOnClickListener {
            // Both buttons do nothing while ClickGuard.isClickBlocked() returns true.
            if(!ClickGuard.isClickBlocked()) {
                this@SuccessfullyUpgradedMembershipDialog.dismiss()
            }
        }

        binding.buttonPositiveDialog.setOnClickListener {
            if(!ClickGuard.isClickBlocked()) {

                // A null callback leaves the positive button inert, and the dialog is not
                // dismissed here, so closing it is left to the callback or the negative button.
                startProduct?.invoke()
            }
        }

        setView(binding.root)
    }
}
