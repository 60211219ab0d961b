/*
 * Builds the family-plan dialogs: confirmations for cancelling, removing or resending an invite,
 * success notices, error notices and a custom recipient invite dialog. Most classes extend
 * CtaDialogsBase and do all their work in init, filling the title, message and button labels from
 * resources and handing the caller's lambdas to a button or to the dismiss listener. The last
 * class extends AlertDialog directly, inflates its own layout and turns a button press into one of
 * two callbacks once the dialog is dismissed.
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
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible

/**
 * Acts only as a grouping: none of the nested dialog classes extends FamilyPlanDialogs.
 */
sealed class FamilyPlanDialogs {

	/**
	 * The positive button carries the go-back label and the negative button carries the cancel
	 * action, so the caller's cancel logic belongs in negativeButtonClicked; name is formatted
	 * into the message string.
	 */
	class FamilyAccountCancelInviteConfirmationDialog(
		name: String,
		context: Context,
		positiveButtonClicked: (() -> Unit)? = null,
		negativeButtonClicked: (() -> Unit)? = null
	) : CtaDialogsBase(context) {
		init {
			setDialogTitle(context.resources.getString(R.string.family_action_title))
			setDialogMessage(context.resources.getString(R.string.family_cancel_action_message, name))
			setPositiveButton(context.resources.getString(R.string.family_action_cta_back), positiveButtonClicked)
			setNegativeButton(context.resources.getString(R.string.family_cancel_action_cta), negativeButtonClicked)
		}
	}

	/**
	 * The callback is wired to the dismiss listener, not to the button, so it runs however the
	 * dialog closes; a null callback makes dismissal do nothing extra.
	 */
	class FamilyAccountCancelInviteSuccessDialog(
		context: Context,
		onDismissCallback: (() -> Unit)? = null
	) : CtaDialogsBase(context) {
		init {
			setDialogTitle(context.resources.getString(R.string.family_action_success_title))
			setDialogMessage(context.resources.getString(R.string.family_cancel_action_success_message))
			setPositiveButton(context.resources.getString(R.string.family_action_success_cta))
			setOnDismissListener { onDismissCallback?.invoke() }
		}
	}

	/**
	 * Same layout as the cancel confirmation: the removal action sits on the negative button and
	 * positive means go back.
	 */
	class FamilyAccountRemoveMemberConfirmationDialog(
		name: String,
		context: Context,
		positiveButtonClicked: (() -> Unit)? = null,
		negativeButtonClicked: (() -> Unit)? = null
	) : CtaDialogsBase(context) {
		init {
			setDialogTitle(context.resources.getString(R.string.family_action_title))
			setDialogMessage(context.resources.getString(R.string.family_remove_action_message, name))
			setPositiveButton(context.resources.getString(R.string.family_action_cta_back), positiveButtonClicked)
			setNegativeButton(context.resources.getString(R.string.family_remove_action_cta), negativeButtonClicked)
		}
	}

	/**
	 * As with the other success dialogs, onDismissCallback runs on any dismissal rather than on
	 * the button press.
	 */
	class FamilyAccountRemoveMemberSuccessDialog(
		context: Context,
		onDismissCallback: (() -> Unit)? = null
	) : CtaDialogsBase(context) {
		init {
			setDialogTitle(context.resources.getString(R.string.family_action_success_title))
			setDialogMessage(context.resources.getString(R.string.family_remove_action_success_message))
			setPositiveButton(context.resources.getString(R.string.family_action_success_cta))
			setOnDismissListener { onDismissCallback?.invoke() }
		}
	}

	/**
	 * The resend action is on the negative button, matching the other confirmations.
	 */
	class FamilyAccountResendInviteConfirmationDialog(
		name: String,
		context: Context,
		positiveButtonClicked: (() -> Unit)? = null,
		negativeButtonClicked: (() -> Unit)? = null
	) : CtaDialogsBase(context) {
		init {
			setDialogTitle(context.resources.getString(R.string.family_action_title))
			setDialogMessage(context.resources.getString(R.string.family_resend_action_message, name))
			setPositiveButton(context.resources.getString(R.string.family_action_cta_back), positiveButtonClicked)
			setNegativeButton(context.resources.getString(R.string.family_resend_action_cta), negativeButtonClicked)
		}
	}

	class FamilyAccountResendInviteSuccessDialog(
		context: Context,
		onDismissCallback: (() -> Unit)? = null
	) : CtaDialogsBase(context) {
		init {
			setDialogTitle(context.resources.getString(R.string.family_action_success_title))
			setDialogMessage(context.resources.getString(R.string.family_resend_action_success_message))
			setPositiveButton(context.resources.getString(R.string.family_action_success_cta))
			setOnDismissListener { onDismissCallback?.invoke() }
		}
	}

	/**
	 * Shown after a family plan is paid; the positive button runs the callback (the invite sheet).
	 */
	class FamilyPlanConfirmationDialog(
		context: Context,
		positiveButtonClicked: (() -> Unit)? = null
	) : CtaDialogsBase(context) {
		init {
			setDialogTitle("Your family plan is ready")
			setDialogMessage("Invite your family to start sharing your plan.")
			setPositiveButton(context.resources.getString(R.string.family_invite_confirmation_cta_send), positiveButtonClicked)
		}
	}

	class FamilyGenericErrorDialog(
		context: Context,
		positiveButtonClicked: (() -> Unit)? = null
	) : CtaDialogsBase(context) {
		init {
			// The title reuses the resource shown on the action confirmations.
			setDialogTitle(context.resources.getString(R.string.family_action_title))
			setDialogMessage("Something went wrong. Please try again")
			setPositiveButton(context.resources.getString(R.string.ok_thanks), positiveButtonClicked)
		}
	}

	class FamilyRecipientInviteWrongEmailDialog(
		context: Context,
		positiveButtonClicked: (() -> Unit)? = null
	) : CtaDialogsBase(context) {
		init {
			setDialogTitle(context.resources.getString(R.string.family_error_title))
			setDialogMessage(context.resources.getString(R.string.family_error_invite_wrong_email))
			// The success-dialog button label is reused here and upper-cased with the default
			// locale before being set.
			setPositiveButton(context.resources.getString(R.string.family_action_success_cta).toUpperCase(), positiveButtonClicked)
		}
	}

	class FamilyRecipientInviteCancelledDialog(
		context: Context,
		positiveButtonClicked: (() -> Unit)? = null
	) : CtaDialogsBase(context) {
		init {
			setDialogTitle(context.resources.getString(R.string.family_error_title))
			setDialogMessage(context.resources.getString(R.string.family_error_invite_cancelled))
			setPositiveButton(context.resources.getString(R.string.family_action_success_cta).toUpperCase(), positiveButtonClicked)
		}
	}

	/**
	 * Button presses are not reported straight away: each button only dismisses, and the dismiss
	 * listener decides which callback to run.
	 */
	class FamilyPlanRecipientInviteConfirmationDialog(
		context: Context,
		private val positiveClickListener: (() -> Unit)? = null,
		private val negativeClickListener: (() -> Unit)? = null
	) : AlertDialog(context) {

		init {
			init(context)
		}

		private fun init(context: Context) {
			val binding = SuccessfullyUpgradedMembershipDialogBinding.inflate(
				LayoutInflater.from(context)
			)
			// A transparent window background leaves only the inflated layout's own drawing
			// visible.
			window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

			// With cancelling off, back presses and outside taps do not close the dialog, so it
			// closes through the buttons or a dismiss() call from elsewhere; the latter counts as
			// positive because the flag below stays true.
			setCancelable(false)

			binding.apply {
				// The static icon is shown and the animation hidden, so the shared layout shows
				// the family icon instead.
				ltaUpgradeSuccessIcon.visible()
				ltaUpgradeSuccessAnimation.invisible()

				ltaUpgradeSuccessIcon.setImageResource(R.drawable.ic_individual_accounts)

				tvMembershipWelcomeTitle.text =
					context.resources.getString(R.string.family_invite_confirmation_dialog_title)

				tvMembershipWelcomeDescription.text =
					context.resources.getString(R.string.family_invite_confirmation_dialog_subtitle)

				buttonPositiveDialog.text =
					context.resources.getString(R.string.family_invite_confirmation_cta_send)

				buttonNegativeDialog.text =
					context.resources.getString(R.string.family_invite_confirmation_cta_account)

				// Stays true unless the negative button dismisses the dialog
				var positiveClicked = true
				buttonPositiveDialog.setOnClickListener {
					// When ClickGuard blocks the click nothing happens; otherwise the dialog
					// closes and the positive callback runs later from the dismiss listener.
					if (!ClickGuard.isClickBlocked()) {
						dismiss()
					}
				}
				buttonNegativeDialog.setOnClickListener {
					if (!ClickGuard.isClickBlocked()) {
						// The flag must be cleared before dismiss(), because the dismiss listener
						// reads it to pick the callback.
						positiveClicked = false
						dismiss()
					}
				}

				// Exactly one callback is chosen per dismissal; if the chosen listener is null,
				// nothing runs.
				setOnDismissListener {
					if (positiveClicked) {
						positiveClickListener?.invoke()
					} else {
						negativeClickListener?.invoke()
					}
				}

				// The inflated root becomes the dialog's content, set during construction so it is
				// in place before the dialog is shown.
				setView(root)
			}
		}
	}
}
