/*
 * Routes payment events from the credit bundles flow to a StripeHelper and can show generic
 * dialogs. init has to run first: it stores the activity that alert dialogs need and prepares the
 * helper with it, and onDestroy releases the helper. onEvent forwards adding a payment method,
 * paying with Google Pay and confirming a payment, each with its success callback.
 */
package com.jalmevel.android.ui.credits.compose

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.navigator.StartDestination
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.ui.dialogs.TNAlertDialog
import com.jalmevel.android.ui.payment.StripeHelper
import javax.inject.Inject

class CreditBundlesCoordinator @Inject constructor(private val stripeHelper: StripeHelper) :
    Coordinator() {

    private fun startGenericDialog(
        dialogData: DialogData,
        tapCallback: ((DialogTap) -> Unit)? = null
    ) {
        // Alert dialogs show straight over the activity and are skipped if it is unset; otherwise
        // the dialog is a navigation destination on the first fragment of the nav host, which gets
        // the tap back as a fragment result.
        if (dialogData.useAlertDialog) {
            activity?.let {
                val dialog = TNAlertDialog(it, dialogData, tapCallback)
                dialog.show()
            }
        } else {
            navHostFragment?.childFragmentManager?.fragments?.firstOrNull()?.let { fragment ->
                fragment.setFragmentResultListener(
                    "generic_dialog_result"
                ) { _, bundle: Bundle ->
                    fragment.clearFragmentResultListener("generic_dialog_result")
                    // The listener removes itself before leaving the dialog so it handles one
                    // result only, and the tap arrives as a serialized DialogTap under
                    // dialog_CTA_tap.
                    fragment.findNavController().navigateUp()
                    tapCallback?.invoke(bundle.getSerializable("dialog_CTA_tap") as DialogTap)
                }
                fragment.findNavController().navigate(
                    R.id.genericDialog,
                    bundleOf("dialog_init_data" to dialogData)
                )
            }
        }
    }

    override fun onStart(): StartDestination = StartDestination(0)

    override fun onEvent(event: Any?): Boolean {
        when (event) {
            is GlobalCoordinatorEvent.AddPaymentMethodV2 -> {
                stripeHelper.startAddPaymentMethod(event.stripeToken, event.successCallback)
            }
            is GlobalCoordinatorEvent.PayWithGooglePay -> {
                stripeHelper.payWithGooglePay(
                    event.stripeToken,
                    event.amount,
                    event.successCallback
                )
            }
            is GlobalCoordinatorEvent.ConfirmPayment -> {
                stripeHelper.confirmPayment(
                    event.paymentMethodId,
                    event.paymentIntentClientSecret,
                    event.successCallback
                )
            }
        }
        // Returns true even for events that match no branch.
        return true
    }

    fun init(activity: FragmentActivity) {
        this.activity = activity
        stripeHelper.init(activity)
    }

    override fun onDestroy() {
        stripeHelper.release()
    }
}
