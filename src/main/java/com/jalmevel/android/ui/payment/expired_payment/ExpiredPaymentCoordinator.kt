/*
 * Forwards payment events to a StripeHelper bound to the host activity. init must run before
 * events arrive, since it stores the activity and initialises the helper; onDestroy releases the
 * helper. onEvent hands each of three event kinds, with its success callback, to the matching
 * helper call.
 */
package com.jalmevel.android.ui.payment.expired_payment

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

class ExpiredPaymentCoordinator @Inject constructor(
    private val stripeHelper: StripeHelper,
) : Coordinator() {

    /**
     * Stores the activity in the inherited field that the dialog path reads, then readies the
     * helper with it.
     */
    fun init(activity: FragmentActivity) {
        this.activity = activity
        stripeHelper.init(activity)
    }

    override fun onDestroy() {
        stripeHelper.release()
    }

    override fun onStart(): StartDestination = StartDestination(0)

    /**
     * Events of any other type fall through the when untouched, yet true is still returned, so
     * every event counts as handled.
     */
    override fun onEvent(event: Any?): Boolean {
        when (event) {

            is GlobalCoordinatorEvent.AddPaymentMethodV2 -> {
                stripeHelper.startAddPaymentMethod(
                    event.stripeToken,
                    event.successCallback
                )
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
        return true
    }


    /**
     * With useAlertDialog set, shows an alert on the activity, or nothing if activity is null;
     * otherwise navigates from the nav host's first child fragment, doing nothing if there is
     * none.
     */
    private fun startGenericDialog(dialogData: DialogData, tapCallback: ((DialogTap) -> Unit)? = null) {
        if (dialogData.useAlertDialog) {
            activity?.run { TNAlertDialog(this, dialogData, tapCallback).show() }
        } else {
            (navHostFragment?.childFragmentManager?.fragments?.firstOrNull())?.run {
                // Registered before navigating so the result is caught; it clears itself so it
                // fires once, pops the dialog, then casts the stored tap and passes it to the
                // callback.
                setFragmentResultListener("generic_dialog_result") { _, bundle ->
                    clearFragmentResultListener("generic_dialog_result")
                    findNavController().navigateUp()
                    tapCallback?.invoke(bundle.getSerializable("dialog_CTA_tap") as DialogTap)
                }
                findNavController().navigate(
                    R.id.genericDialog,
                    bundleOf("dialog_init_data" to dialogData)
                )
            }
        }
    }

}
