/*
 * Routes payment and support events from the membership screens to a Stripe helper, an in-app
 * dialog or an email app. Call init first: it stores the activity that the dialog and email paths
 * need and passes it to the helper, which onDestroy releases. A dialog opens through the
 * navigation graph when the nav host has a child fragment, and as a TNAlertDialog otherwise.
 */
package com.jalmevel.android.ui.paywall

import android.content.Intent
import android.net.Uri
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

class ManageMembershipCoordinator @Inject constructor(private val stripeHelper: StripeHelper) : Coordinator() {
    override fun onStart(): StartDestination {
        return StartDestination(0)
    }

    override fun onEvent(event: Any?): Boolean {
        when (event) {
            is GlobalCoordinatorEvent.AddPaymentMethodV2 ->
                stripeHelper.startAddPaymentMethod(event.stripeToken, event.successCallback)
            is GlobalCoordinatorEvent.PayWithGooglePay ->
                stripeHelper.payWithGooglePay(event.stripeToken, event.amount, event.successCallback)
            is GlobalCoordinatorEvent.ConfirmPayment ->
                stripeHelper.confirmPayment(event.paymentMethodId, event.paymentIntentClientSecret, event.successCallback)
            is GlobalCoordinatorEvent.ShowGenericDialog ->
                startGenericDialog(event.dialogData, event.tapCallback)
            is GlobalCoordinatorEvent.SendEmailToSupport ->
                sendEmail()
        }

        // Returns true for every event, even one that matches no branch above.
        return true
    }

    private fun sendEmail() {
        // With no activity, recipient and subject are null and the URI becomes "mailto:null", but
        // startActivity is then skipped.
        val recipient = activity?.getString(R.string.report_issue_cs_email)
        val subject = activity?.getString(R.string.report_issue_email_subject)
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.type = "plain/text"
        intent.data = Uri.parse("mailto:$recipient")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)

        activity?.startActivity(intent)
    }

    private fun startGenericDialog(dialogData: DialogData, tapCallback: ((DialogTap) -> Unit)? = null) {
        // If specified - we're using an alert dialog
        if (dialogData.useAlertDialog) {
            activity?.let { TNAlertDialog(it, dialogData, tapCallback).show() }
            return
        }

        // Only the first child fragment of the nav host listens for the result and drives
        // navigation.
        val fragment = navHostFragment?.childFragmentManager?.fragments?.getOrNull(0)
        if (fragment != null) {
            fragment.setFragmentResultListener("generic_dialog_result") { _, bundle ->
                fragment.clearFragmentResultListener("generic_dialog_result")
                fragment.findNavController().navigateUp()
                tapCallback?.invoke(bundle.getSerializable("dialog_CTA_tap") as DialogTap)
            }
            // The listener is set before navigating, so the result of this dialog has a receiver.
            fragment.findNavController().navigate(R.id.genericDialog, bundleOf("dialog_init_data" to dialogData))
        } else {
            // This is the fallback when there is no nav host or it has no child fragments.
            activity?.let { TNAlertDialog(it, dialogData, tapCallback).show() }
        }
    }

    fun init(activity: FragmentActivity) {
        this.activity = activity
        // The Stripe helper gets the same activity.
        stripeHelper.init(activity)
    }

    override fun onDestroy() {
        stripeHelper.release()
    }
}
