/*
 * Routes events from the home screen to card-payment operations, a support email intent, or a
 * generic dialog. init must run first. It stores the activity that the email and dialog paths
 * read, and passes it to the Stripe helper, which onDestroy releases. Payment events hand their
 * tokens and callbacks straight to the helper. Dialogs appear either as an alert on the activity
 * or as a navigation destination on the nav host's first child fragment, with the tapped button
 * returned through a fragment result listener.
 */
package com.jalmevel.android.ui.main

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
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
import timber.log.Timber

@StabilityInferred(parameters = 0)
class HomeScreenCoordinator @Inject constructor(
    private val stripeHelper: StripeHelper,
) : Coordinator() {

    /**
     * Until this runs, activity is null, and the safe calls in the email and alert paths make them
     * do nothing.
     */
    fun init(activity: FragmentActivity) {
        this.activity = activity
        stripeHelper.init(activity)
    }

    override fun onDestroy() {
        stripeHelper.release()
    }

    /**
     * Returns true for every event, including those that fall to the empty else branch.
     */
    override fun onEvent(event: Any?): Boolean {
        when (event) {
            is GlobalCoordinatorEvent.AddPaymentMethodV2 -> stripeHelper.startAddPaymentMethod(
                event.stripeToken,
                event.successCallback
            )
            is GlobalCoordinatorEvent.PayWithGooglePay -> stripeHelper.payWithGooglePay(
                event.stripeToken,
                event.amount,
                event.successCallback
            )
            is GlobalCoordinatorEvent.ConfirmPayment -> stripeHelper.confirmPayment(
                event.paymentMethodId,
                event.paymentIntentClientSecret,
                event.successCallback
            )
            is GlobalCoordinatorEvent.ShowGenericDialog -> startGenericDialog(
                event.dialogData,
                event.tapCallback
            )
            is GlobalCoordinatorEvent.SendEmailToSupport -> {
                sendEmailToSupport()
            }
            else -> {
                // NO-OP
            }
        }
        return true
    }

    /**
     * Helper calling into the email app and opening a new email with all the relevant fields set.
     */
    private fun sendEmailToSupport() {
        // The first element builds the mailto URI, and the whole array also goes in as
        // EXTRA_EMAIL.
        val emailAddressArray = arrayOf(
            activity?.getString(R.string.report_issue_cs_email)
        )
        val emailSubject = activity?.getString(R.string.report_issue_email_subject)
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            type = "plain/text"
            data = Uri.parse("mailto:${emailAddressArray[0]}")
            putExtra(Intent.EXTRA_EMAIL, emailAddressArray)
            putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        }
        activity?.startActivity(emailIntent)
    }

    override fun onStart(): StartDestination {
        return StartDestination(0)
    }

    /**
     * Alert mode shows the dialog at once and returns; otherwise the dialog is navigated to, and
     * an alert is used only when the nav host has no child fragment.
     */
    private fun startGenericDialog(dialogData: DialogData, tapCallback: ((DialogTap) -> Unit)? = null) {
        if (dialogData.useAlertDialog) {
            activity?.let {
                TNAlertDialog(it, dialogData, tapCallback).show()
            }
            return
        }
        val navHostFragment = this.navHostFragment
        val fragment = navHostFragment
            ?.childFragmentManager
            ?.fragments
            ?.firstOrNull()

        if (fragment != null) {
            // The listener is registered before navigating so that the result is caught. It clears
            // itself on the first result, so one tap fires the callback once, and then navigateUp
            // pops the dialog.
            fragment.setFragmentResultListener("generic_dialog_result") { _, bundle ->
                fragment.clearFragmentResultListener("generic_dialog_result")
                fragment.findNavController().navigateUp()
                if (tapCallback != null) {
                    // The bundle is read only when a callback exists, and the tapped button is
                    // read under dialog_CTA_tap.
                    val tap = bundle.getSerializable("dialog_CTA_tap") as DialogTap
                    tapCallback.invoke(tap)
                }
            }
            val action = R.id.genericDialog
            val arguments = bundleOf(
                "dialog_init_data" to dialogData
            )
            fragment.findNavController().navigate(action, arguments)
        } else {
            // With no hosted fragment, the same data and callback go to an alert dialog instead.
            Timber.w("startGenericDialog - fragment is null")
            activity?.let {
                TNAlertDialog(it, dialogData, tapCallback).show()
            }
        }
    }
}
