/*
 * Groups the membership tab's dialogs as nested classes; none of them extends the sealed class, so
 * the sealed class only works as a namespace. Four of them extend CtaDialogsBase and set a title,
 * a message and button callbacks in their init blocks. The other two extend AlertDialog, inflate
 * the same upgrade-success layout and wire their own buttons. In those two, each click first
 * checks ClickGuard, and only when the click is not blocked does it run the callback, if one is
 * wired, and dismiss.
 */
package com.jalmevel.android.ui.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.SuccessfullyUpgradedMembershipDialogBinding

sealed class MembershipTabDialogs {

  class CancelMembershipDialog(
    context: Context,
    contactMode: Boolean = false,
    positiveButtonClicked: (() -> Unit)? = null,
    negativeButtonClicked: (() -> Unit)? = null
  ) : CtaDialogsBase(context) {
    init {
      setDialogTitleBold(context.getString(R.string.change_your_membership_dialog_title))
      // contactMode only switches the message resource; the title and the positive button stay the
      // same.
      setDialogMessage(
        if (contactMode) context.getString(R.string.change_your_membership_contact_dialog_message)
        else context.getString(R.string.change_your_membership_dialog_message))
      setPositiveButton(
        context.resources.getString(R.string.change_your_membership_dialog_positive),
        positiveButtonClicked
      )
    }
  }

  class CancellationDialog(
    context: Context,
    positiveButtonClicked: (() -> Unit)? = null
  ) : CtaDialogsBase(context) {
    init {
      setDialogTitle("We're sorry to see you go")
      setDialogMessage(
        "Please message our team at memberships@company.example and we will cancel your membership for you.")
      // This is the only button, so the dialog offers no negative action.
      setPositiveButton(
        context.resources.getString(R.string.ok_thanks),
        positiveButtonClicked
      )
    }
  }

  class ReactivateFromUpdatePaymentDialog(
    context: Context,
    positiveButtonClicked: (() -> Unit)? = null,
    negativeButtonClicked: (() -> Unit)? = null
  ) : CtaDialogsBase(context) {
    init {
      setDialogTitleBold(context.getString(R.string.reactive_your_membership))
      setDialogMessage(context.getString(R.string.reactivate_subscription_from_payment_method_dialog_message))
      // Both callbacks are nullable and are handed straight to CtaDialogsBase, which owns the
      // click handling.
      setPositiveButton(
        context.resources.getString(R.string.yes),
        positiveButtonClicked
      )
      setNegativeButton(
        context.resources.getString(R.string.no),
        negativeButtonClicked
      )
    }
  }

  class ReactivateNewDialog(
    context: Context,
    positiveButtonClicked: (() -> Unit)? = null,
    negativeButtonClicked: (() -> Unit)? = null
  ) : CtaDialogsBase(context) {
    init {
      setDialogTitle(context.resources.getString(R.string.manage_membership_reactivate_dialg_title))
      setDialogMessage(context.resources.getString(R.string.manage_membership_reactivate_dialg_message))
      setPositiveButton(
        context.resources.getString(R.string.manage_membership_reactivate_dialg_positive),
        positiveButtonClicked
      )
      setNegativeButton(
        context.resources.getString(R.string.manage_membership_reactivate_dialg_negative),
        negativeButtonClicked
      )
    }
  }

  /**
   * This is the success screen shown after reactivation, with an animation and two buttons; only
   * the positive button calls back.
   */
  class ReactivateSuccessNewDialog(
    context: Context,
    val positiveButtonClicked: (() -> Unit)? = null,
  ) : AlertDialog(context) {
    init {
      init(context)
    }

    private fun init(context: Context) {
      val binding = SuccessfullyUpgradedMembershipDialogBinding.inflate(LayoutInflater.from(context))
      window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
      // The image folder is set before the animation, so that images the animation refers to are
      // loaded from that assets folder.
      binding.ltaUpgradeSuccessAnimation.setImageAssetsFolder("images/lottie-images")
      (binding.ltaUpgradeSuccessAnimation.setAnimation("lottie-animations/upgrade_membership_success.json"))
      binding.ltaUpgradeSuccessAnimation.playAnimation()

      binding.tvMembershipWelcomeTitle.text =
        context.resources.getString(R.string.manage_membership_reactivate_success_dialog_title)

      binding.tvMembershipWelcomeDescription.text =
        context.resources.getString(R.string.manage_membership_reactivate_success_dialog_subtitle)

      binding.buttonPositiveDialog.text =
        context.resources.getString(R.string.manage_membership_reactivate_success_dialog_positive)

      binding.buttonNegativeDialog.text =
        context.resources.getString(R.string.manage_membership_reactivate_success_dialog_negative)

      // The callback runs before dismiss is called, so the caller acts before the dialog closes.
      binding.buttonPositiveDialog.setOnClickListener {
        if (!ClickGuard.isClickBlocked()) {
          positiveButtonClicked?.invoke()
          this.dismiss()
        }
      }
      // The negative button only closes the dialog; no callback is offered for it.
      binding.buttonNegativeDialog.setOnClickListener {
        if (!ClickGuard.isClickBlocked()) {
          this.dismiss()
        }
      }
      setView(binding.root)
    }
  }


  /**
   * This suppresses the lint warning for the literal button labels set below in place of string
   * resources.
   */
  @SuppressLint("SetTextI18n")
  class PendingDowngradeDialog(
    context: Context,
    val title: String,
    val description: String,
    val positiveButtonClicked: (() -> Unit)? = null,
    val negativeButtonClicked: (() -> Unit)? = null,
  ) : AlertDialog(context) {
    init {
      init(context)
    }

    private fun init(context: Context) {
      // This reuses the upgrade-success layout with the title and description from the caller; the
      // animation view is set to GONE, so it takes no space.
      val binding = SuccessfullyUpgradedMembershipDialogBinding.inflate(LayoutInflater.from(context))
      window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
      binding.ltaUpgradeSuccessAnimation.visibility = View.GONE
      binding.tvMembershipWelcomeTitle.text = title

      binding.tvMembershipWelcomeDescription.text = description

      binding.buttonNegativeDialog.text =
        "End my benefits"

      binding.buttonPositiveDialog.text =
        "Okay, thanks"

      // The negative button, labelled to end benefits, is the one that triggers the caller's
      // action before dismissing; the positive button only closes the dialog.
      binding.buttonNegativeDialog.setOnClickListener {
        if (!ClickGuard.isClickBlocked()) {
          negativeButtonClicked?.invoke()
          this.dismiss()
        }
      }
      binding.buttonPositiveDialog.setOnClickListener {
        if (!ClickGuard.isClickBlocked()) {
          this.dismiss()
        }
      }
      setView(binding.root)
    }
  }
}
