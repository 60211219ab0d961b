/*
 * Serves payment screens through coordinator events. The three Stripe events go to StripeHelper
 * along with their tokens and success callbacks. Dialog and support-email events are handled here
 * against the stored activity. init must run before events arrive, because it both stores the
 * activity and initializes the helper. onDestroy releases the helper. onStart gives no real
 * navigation target, since this coordinator acts through events rather than its own screen.
 */
package com.jalmevel.android.ui.payment

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.navigator.StartDestination
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.ui.dialogs.TNAlertDialog
import javax.inject.Inject

class StripeCheckoutCoordinator @Inject constructor(
        private val stripeHelper: StripeHelper
): Coordinator() {

    override fun onStart(): StartDestination {

        return StartDestination(0)
    }

    /**
     * Sets the activity that the dialog and email paths read later. Until this runs, those paths
     * do nothing, because they skip work when the activity is null.
     */
    fun init(activity: FragmentActivity) {
        this.activity = activity
        stripeHelper.init(activity)
    }

    override fun onDestroy() {
        stripeHelper.release()
    }

    /**
     * Returns true for every event, including events that match no branch.
     */
    override fun onEvent(event: Any?): Boolean {
        when {
            event is GlobalCoordinatorEvent.AddPaymentMethodV2 -> stripeHelper.startAddPaymentMethod(event.stripeToken ,event.successCallback)
            event is GlobalCoordinatorEvent.PayWithGooglePay -> stripeHelper.payWithGooglePay(event.stripeToken, event.amount, event.successCallback)
            event is GlobalCoordinatorEvent.ConfirmPayment -> stripeHelper.confirmPayment(event.paymentMethodId, event.paymentIntentClientSecret, event.successCallback)

            event is GlobalCoordinatorEvent.ShowGenericDialog -> startGenericDialog(event.dialogData, event.tapCallback)
            event is GlobalCoordinatorEvent.SendEmailToSupport -> sendEmailToSupport()
        }
        return true
    }

    private fun sendEmailToSupport() {
        // EXTRA_EMAIL takes an array, so the support address is wrapped in one. Its first element
        // also builds the mailto: URI that ACTION_SENDTO resolves against.
        val emailArr = arrayOf(activity?.getString(R.string.report_issue_cs_email))
        val emailSubject = activity?.getString(R.string.report_issue_email_subject)

        val intent = Intent(Intent.ACTION_SENDTO)
        intent.type = "plain/text"
        intent.data = Uri.parse("mailto:" + emailArr[0])
        intent.putExtra(Intent.EXTRA_EMAIL, emailArr)
        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)

        activity?.apply {
            startActivity(intent)
        }
    }

    private fun startGenericDialog(dialogData: DialogData, tapCallback: ((DialogTap) -> Unit)? = null) {
        // A local copy lets the null check smart-cast the mutable property. If there is no
        // activity, the dialog is skipped silently.
        val activity = activity

        if (activity != null) {
            TNAlertDialog(activity, dialogData, tapCallback).show()
        }
    }
}
