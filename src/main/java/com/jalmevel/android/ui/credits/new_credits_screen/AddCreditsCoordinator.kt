/*
 * Handles payment actions for the add-credits flow by passing global coordinator events on to a
 * StripeHelper. It can also show generic dialogs, either as an alert or through navigation. init
 * must run first so the helper is bound to the activity, and onDestroy releases the helper.
 */
package com.jalmevel.android.ui.credits.new_credits_screen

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

class AddCreditsCoordinator @Inject constructor(
    private val stripeHelper: StripeHelper,
) : Coordinator() {

    /**
     * Nothing is shown if the alert path has no activity or the navigation path finds no child
     * fragment in the nav host.
     */
    private fun startGenericDialog(dialogData: DialogData, tapCallback: ((DialogTap) -> Unit)? = null) {
        if (dialogData.useAlertDialog) {
            activity?.let {
                TNAlertDialog(context = it, dialogData = dialogData, tapCallback = tapCallback).show()
            }
        } else {
            // The listener is registered on the nav host's first child fragment before navigating,
            // so it catches the genericDialog result. It then pops the dialog and passes the value
            // under dialog_CTA_tap to the callback; that value must be a DialogTap for the cast to
            // work.
            navHostFragment?.childFragmentManager?.fragments?.firstOrNull()?.let { fragment ->
                // The listener removes itself once the dialog delivers its result
                fragment.setFragmentResultListener("generic_dialog_result") { _, result ->
                    fragment.clearFragmentResultListener("generic_dialog_result")
                    fragment.findNavController().navigateUp()
                    tapCallback?.invoke(result.getSerializable("dialog_CTA_tap") as DialogTap)
                }
                fragment.findNavController().navigate(R.id.genericDialog, bundleOf(
                    "dialog_init_data" to dialogData))
            }
        }
    }

    override fun onStart(): StartDestination {
        return StartDestination(0)
    }

    fun init(activity: FragmentActivity) {
        this.activity = activity
        stripeHelper.init(activity)
    }

    override fun onDestroy() {
        stripeHelper.release()
    }

    /**
     * Sends each of the three payment events to the matching StripeHelper call. It returns true
     * for every event, including types it does not match.
     */
    override fun onEvent(event: Any?): Boolean {
        when (event) {
            is GlobalCoordinatorEvent.AddPaymentMethodV2 -> stripeHelper.startAddPaymentMethod(event.stripeToken, event.successCallback)
            is GlobalCoordinatorEvent.PayWithGooglePay -> stripeHelper.payWithGooglePay(event.stripeToken, event.amount, event.successCallback)
            is GlobalCoordinatorEvent.ConfirmPayment -> stripeHelper.confirmPayment(
                paymentMethodId = event.paymentMethodId,
                paymentIntentClientSecret = event.paymentIntentClientSecret,
                callback = event.successCallback)
        }
        return true
    }
}
