/*
 * Shows a downgrade confirmation in the same layout as the upgrade success dialog. The success
 * animation plays, and the description comes from a translation key chosen by whether the previous
 * plan was a trial. The negative button is hidden, and the positive button dismisses when
 * ClickGuard allows the click.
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
import com.jalmevel.android.utils.gone

@StabilityInferred(parameters = 0)
class SuccessfullyDowngradedMembershipDialog(context: Context,
                                             val previousPlan: MembershipPlan,
                                             val startProduct: (() -> Unit)? = null)
    : AlertDialog(context) {

    init {
        init(context)
    }

    private fun init(context: Context) {

        val binding = SuccessfullyUpgradedMembershipDialogBinding.inflate(
            LayoutInflater.from(context)
        )

        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        binding.ltaUpgradeSuccessAnimation.setImageAssetsFolder("images/lottie-images")
        binding.ltaUpgradeSuccessAnimation.setAnimation("lottie-animations/upgrade_membership_success.json")
        binding.ltaUpgradeSuccessAnimation.playAnimation()

        // A null payload or null isTrial falls back to false, which selects
        // MEMBERSHIP_DOWNGRADE_SUCCESS.
        val wasTrialler = this.previousPlan.payload?.isTrial ?: false

        val key = if (wasTrialler)
            "MEMBERSHIP_DOWNGRADE_SUCCESS_TRIALLER"
        else
            "MEMBERSHIP_DOWNGRADE_SUCCESS"

        // The translation manager is read from the ApplicationController singleton while the
        // dialog is being constructed, so the text is fixed at that moment.
        binding.tvMembershipWelcomeDescription.text =
            ApplicationController.getInstance().translationManagerObject.translate(key)

        // Hiding the negative button leaves the positive one as the only action inside the layout.
        binding.buttonNegativeDialog.gone()

        binding.buttonPositiveDialog.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                dismiss()
            }
        }

        setView(binding.root)

    }
}
