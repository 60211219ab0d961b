/*
 * Builds a success dialog after a billing-period switch, reusing the upgraded-membership layout.
 * It plays a Lottie animation, picks the title key from the switch direction and the message key
 * from both direction and trial status, then wires two buttons. Both buttons act only when
 * ClickGuard.isClickBlocked() returns false. The negative button also runs the optional
 * startProduct callback before dismissing. All setup runs once from the constructor.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.SuccessfullyUpgradedMembershipDialogBinding
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.utils.toSpanned

@StabilityInferred(parameters = 0)
class SuccessfullyChangedBillingPeriodDialog(
    context: Context,
    val previousPlan: MembershipPlan,
    val monthlyToYearly: Boolean,
    val startProduct: (() -> Unit)? = null
) :
    AlertDialog(context) {

    init {
        init(context)
    }

    private fun init(context: Context) {
        val binding = SuccessfullyUpgradedMembershipDialogBinding.inflate(LayoutInflater.from(context))

        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        binding.ltaUpgradeSuccessAnimation.setImageAssetsFolder("images/lottie-images")
        binding.ltaUpgradeSuccessAnimation.setAnimation("lottie-animations/upgrade_membership_success.json")
        binding.ltaUpgradeSuccessAnimation.playAnimation()

        // The title depends only on direction; the message key below also takes the previous
        // plan's trial status into account.
        val titleKey = if (monthlyToYearly) {
            "MEMBERSHIP_CHANGE_MONTHLY_TO_YEARLY_SUCCESS_TITLE"
        } else {
            "MEMBERSHIP_CHANGE_YEARLY_TO_MONTHLY_SUCCESS_TITLE"
        }

        binding.tvMembershipWelcomeTitle.text =
            ApplicationController.getInstance().translationManagerObject.translate(titleKey).toSpanned()

        // A null payload or null isTrial counts as not a trial, so a plan without payload and
        // monthlyToYearly = true yields MEMBERSHIP_CHANGE_MONTHLY_TO_YEARLY_SUCCESS.
        val wasTrialler = this.previousPlan.payload?.isTrial ?: false

        val messageKey = when {
            !monthlyToYearly && wasTrialler -> "TRIALLER_CHANGE_YEARLY_TO_MONTHLY_SUCCESS"
            !monthlyToYearly && !wasTrialler -> "MEMBERSHIP_CHANGE_YEARLY_TO_MONTHLY_SUCCESS"
            monthlyToYearly && wasTrialler -> "TRIALLER_CHANGE_MONTHLY_TO_YEARLY_SUCCESS"
            monthlyToYearly && !wasTrialler -> "MEMBERSHIP_CHANGE_MONTHLY_TO_YEARLY_SUCCESS"
            else -> ""
        }

        binding.tvMembershipWelcomeDescription.text =
            ApplicationController.getInstance().translationManagerObject.translate(messageKey).toSpanned()

        // startProduct runs before dismiss() and is skipped when null.
        binding.buttonNegativeDialog.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                startProduct?.invoke()
                dismiss()
            }
        }

        binding.buttonPositiveDialog.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                dismiss()
            }
        }

        // The inflated layout becomes the dialog's content only here, after every view in it has
        // been configured.
        setView(binding.root)
    }
}
