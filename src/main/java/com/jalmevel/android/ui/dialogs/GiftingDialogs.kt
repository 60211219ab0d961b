/*
 * Builds the dialogs shown around gift purchase and gift redemption. The error and confirmation
 * dialogs reuse CtaDialogsBase with a fixed title, message and an OK button that runs an optional
 * callback. The two redemption dialogs extend AlertDialog directly: each inflates the same
 * upgrade-success layout in its constructor, swaps the static icon for a tick animation, wires the
 * buttons, and treats dismissal as the negative action. Everything is set up before the caller
 * shows the dialog.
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
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.ui.gifting_membership.GiftingFormatter
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible

/**
 * The private constructor on an abstract class means it can never be instantiated, so it only
 * groups the nested dialog classes.
 */
abstract class GiftingDialogs private constructor() {

    class GenericError(context: Context, positiveButtonClicked: (() -> Unit)? = null) :
        CtaDialogsBase(context) {

        init {
            setDialogTitle("Oh no!")
            setDialogMessage("It looks like something went wrong.")
            val positiveBtnLabel = context.resources.getString(R.string.base_ok)
            setPositiveButton(positiveBtnLabel, positiveButtonClicked)
        }
    }

    /**
     * Shown once a membership gift is paid; the positive button runs the callback.
     */
    class GiftingConfirmationDialog(context: Context, name: String, positiveButtonClicked: (() -> Unit)? = null) :
        CtaDialogsBase(context) {

        init {
            setDialogTitle("All done!")
            setDialogMessage("Thanks, $name! Your membership gift has been sent.")
            setPositiveButton(context.resources.getString(R.string.base_ok), positiveButtonClicked)
        }
    }

    /**
     * The negative button is hidden here, so the dismiss listener is the only path that runs
     * negativeClickListener.
     */
    class RecipientCreditPackRedemptionDialog(
        context: Context,
        private val creditAmount: Int,
        private val positiveClickListener: (() -> Unit)? = null,
        private val negativeClickListener: (() -> Unit)? = null
    ) : AlertDialog(context) {

        val formatter = GiftingFormatter()

        init {
            init(context)
        }

        private fun init(context: Context) {
            val binding = SuccessfullyUpgradedMembershipDialogBinding.inflate(LayoutInflater.from(context))
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            with(binding) {
                // Invisible rather than gone, so the icon keeps its place in the layout while the
                // animation shows instead.
                ltaUpgradeSuccessIcon.invisible()
                ltaUpgradeSuccessAnimation.visible()
                buttonNegativeDialog.gone()

                // The image folder is set before setAnimation so the animation's images are found
                // when it loads.
                ltaUpgradeSuccessAnimation.setImageAssetsFolder(
                    "images/lottie-images"
                )
                ltaUpgradeSuccessAnimation.setAnimation("lottie-animations/tick_animation.json")
                ltaUpgradeSuccessAnimation.playAnimation()
                tvMembershipWelcomeTitle.text = "All done!"
                tvMembershipWelcomeDescription.text =
                    "You've unlocked your $creditAmount card pack. Why not get started now?"
                buttonPositiveDialog.text = "SEND A FREE CARD"
                // Taps made while ClickGuard.isClickBlocked() returns true are dropped, and this
                // listener never dismisses the dialog itself.
                buttonPositiveDialog.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        positiveClickListener?.invoke()
                    }
                }
            }

            // Closing the dialog counts as the negative action
            setOnDismissListener {
                // Nothing guards this call, so it runs once on every dismissal, whatever closed
                // the dialog.
                negativeClickListener?.invoke()
            }

            setView(binding.root)
        }
    }

    class RecipientMembershipRedemptionDialog(
        context: Context,
        private val membershipPlan: MembershipPlan?,
        private val positiveClickListener: (() -> Unit)? = null,
        private val negativeClickListener: (() -> Unit)? = null
    ) : AlertDialog(context) {

        val formatter = GiftingFormatter()

        /**
         * Stops the negative callback running twice: tapping GO TO ACCOUNT sets it to true and
         * calls the callback once, and a later dismissal then skips its own call.
         */
        private var negativeHandled = false

        /**
         * Kotlin runs property initializers and init blocks in textual order, so formatter and
         * negativeHandled must stay above this block or formatter would still be null when the
         * description is built.
         */
        init {
            init(context)
        }

        private fun init(context: Context) {
            val binding = SuccessfullyUpgradedMembershipDialogBinding.inflate(LayoutInflater.from(context))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            with(binding) {
                ltaUpgradeSuccessIcon.invisible()
                ltaUpgradeSuccessAnimation.visible()

                ltaUpgradeSuccessAnimation.setImageAssetsFolder(
                    "images/lottie-images"
                )
                ltaUpgradeSuccessAnimation.setAnimation("lottie-animations/tick_animation.json")
                ltaUpgradeSuccessAnimation.playAnimation()
                tvMembershipWelcomeTitle.text = "All done!"
                // A null plan leaves the description empty instead of calling the formatter.
                tvMembershipWelcomeDescription.text = membershipPlan?.let { formatter.getRecipientConfirmationSubtitle(it) } ?: ""
                buttonPositiveDialog.text = "SEND A FREE CARD"
                buttonPositiveDialog.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        positiveClickListener?.invoke()
                    }
                }
                buttonNegativeDialog.text = "GO TO ACCOUNT"
                buttonNegativeDialog.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        negativeHandled = true
                        negativeClickListener?.invoke()
                    }
                }
            }

            // Closing the dialog counts as the negative action
            setOnDismissListener {
                if (!negativeHandled) {
                    negativeClickListener?.invoke()
                }
                // Cleared after every dismissal, so if the same dialog is shown again, closing it
                // without the button runs the negative callback again.
                negativeHandled = false
            }

            setView(binding.root)
        }
    }
}
