/*
 * Builds a non-cancelable success dialog for a membership promotion or downgrade, filling its
 * title, description and button text from string resources during construction. The description
 * embeds a billing date, taken from a scheduled plan change when it has a scheduled payment and
 * from the next regular payment otherwise. Both buttons only dismiss, and only when ClickGuard
 * does not block the click.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.MembershipPromotionSuccessDialogBinding
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.utils.DateFormatter

class MembershipOfferSuccessDialog(
  context: Context,
  var membershipPlan: UserSubscription? = null,
  var isFromDowngrade: Boolean = false
) : AlertDialog(context) {

  /**
   * This runs after the constructor properties are set, so membershipPlan and isFromDowngrade must
   * be passed to the constructor; changing them afterwards does not update the view that is
   * already built.
   */
  init {
    init(context)
  }

  private fun init(context: Context) {
    val binding = MembershipPromotionSuccessDialogBinding.inflate(LayoutInflater.from(context))
    window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
    // With cancel turned off, the back key and taps outside do nothing, so the two buttons are the
    // only way to close the dialog.
    setCancelable(false)
    binding.ltaWelcomeAnimation.playAnimation()

    binding.tvMembershipWelcomeTitle.setTextColor(
      ContextCompat.getColor(context, R.color.tn_purple)
    )
    binding.tvMembershipWelcomeTitle.text =
      context.resources.getString(R.string.membership_promotion_success_dialog_title)

    // This is null unless membershipPlan, its scheduledPlanChange and that change's
    // scheduledPayment are all present; it only decides which branch below supplies billingDate.
    val scheduledPayment: UserSubscription.Payment? =
      membershipPlan?.takeIf { membershipPlan?.scheduledPlanChange != null }?.scheduledPlanChange?.scheduledPayment

    // Prefer the billing date of a scheduled plan change over the next regular payment
    val billingDate = if (scheduledPayment != null) {
      membershipPlan?.scheduledPlanChange?.scheduledPayment?.billingDate
    } else membershipPlan?.nextPayment?.billingDate

    binding.tvMembershipWelcomeDescription.text =
      context.resources.getString(
        if (isFromDowngrade) {
          R.string.membership_downgrade_success_dialog_subtitle
        } else {
          R.string.membership_promotion_success_dialog_subtitle
        },
        DateFormatter(billingDate).formatTimeInMillis(-1, "MMM dd, yyyy")
      )

    binding.tvMembershipLetsGoButton.text =
      context.resources.getString(if (isFromDowngrade) R.string.membership_downgrade_success_dialog_cta_button
      else R.string.membership_promotion_success_dialog_cta_button)
    binding.tvMembershipLetsGoButton.setOnClickListener {
      if (!ClickGuard.isClickBlocked()) {
        this.dismiss()
      }
    }
    binding.buttonGoBack.setOnClickListener {
      if (!ClickGuard.isClickBlocked()) {
        this.dismiss()
      }
    }

    setView(binding.root)
  }
}
