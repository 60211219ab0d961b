/*
 * Drives navigation for the payment-methods screen: onStart returns the managePaymentMethods
 * destination with the extras saved by init, and onEvent maps each known event to a navigation
 * step, a dialog, an activity launch or a StripeHelper call. onCreate and onDestroy bracket
 * StripeHelper's lifetime with init and release. Results from the add-card screen and the generic
 * dialog come back through fragment result listeners, which are registered on the nav host's first
 * child fragment before navigating.
 */
package com.jalmevel.android.ui.payment.manage.navigation

import android.content.Intent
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
import com.jalmevel.android.ui.FeatureNavigation
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.dialogs.TNAlertDialog
import com.jalmevel.android.ui.payment.StripeHelper
import com.jalmevel.android.ui.productflow.checkout.addCard.view.AddCardPaymentMethodFragment
import com.jalmevel.android.utils.kotlin.getStringResource
import javax.inject.Inject

class ManagePaymentMethodsCoordinator @Inject constructor(val stripeHelper: StripeHelper, val featureNavigation: FeatureNavigation) :
    Coordinator() {

    private var startDestinationExtras: Bundle? = null

    fun onCreate(activity: FragmentActivity) {
        stripeHelper.init(activity)
    }

    /**
     * Call before onStart, since onStart reads the stored extras; if init is never called, the
     * start destination gets null args.
     */
    fun init(startDestinationExtras: Bundle?) {
        this.startDestinationExtras = startDestinationExtras
    }

    override fun onDestroy() {
        stripeHelper.release()
    }

    override fun onStart(): StartDestination =
        StartDestination(
            destination = R.id.managePaymentMethods,
            args = startDestinationExtras
        )

    /**
     * Returns true for every event, including unmatched ones that fall through to the empty else
     * branch.
     */
    override fun onEvent(event: Any?): Boolean {
        when {
            event is GlobalCoordinatorEvent.OnBackClicked -> onBackPressed()
            event is GlobalCoordinatorEvent.StartAddressBookForm -> {
                startAddressBookForm(event.options as? AddressFormViewModel.AddressFormOptions)
            }
            event is ManagePaymentMethodsCoordinatorEvent.AddCardPaymentMethod -> startAddCardPaymentMethod(event.listener)
            event is GlobalCoordinatorEvent.PaymentMethodLimit -> startPaymentMethodLimit()
            event is ManagePaymentMethodsCoordinatorEvent.ShowDialog -> startGenericDialog(event.dialogData, event.tapCallback)
            event is GlobalCoordinatorEvent.AddPaymentMethodV2 -> stripeHelper.startAddPaymentMethod(event.stripeToken, event.successCallback)
            event is GlobalCoordinatorEvent.PayWithGooglePay -> stripeHelper.payWithGooglePay(event.stripeToken, event.amount, event.successCallback)
            event is GlobalCoordinatorEvent.ConfirmPayment -> stripeHelper.confirmPayment(
                event.paymentMethodId,
                event.paymentIntentClientSecret,
                event.successCallback
            )
            else -> {}
        }

        return true
    }

    fun onBackPressed() {
        // A null nav controller or a failed navigateUp (already at the start destination) finishes
        // the activity instead.
        if (navController?.navigateUp() != true) {
            activity?.finish()
        }
    }

    private fun startAddCardPaymentMethod(listener: (String) -> Unit) {
        // The listener is keyed on "card_added" and, unlike the dialog listener, never clears
        // itself; a result without "method_uuid" passes an empty string.
        navHostFragment?.childFragmentManager?.fragments?.firstOrNull()?.apply {
            setFragmentResultListener("card_added") { _, bundle ->
                listener(bundle.getString("method_uuid") ?: "")
            }
        }

        // The add-card screen receives is_manage_payments_flow set to true as a navigation
        // argument.
        val args = bundleOf("is_manage_payments_flow" to true)
        navController?.navigate(R.id.addCardPaymentMethodFragment, args)
    }

    private fun startAddressBookForm(options: AddressFormViewModel.AddressFormOptions? = null) {
        val intent = Intent(activity, AddressFormActivity::class.java)
        intent.putExtra("form_options", options)

        // The form is launched only through an AddCardPaymentMethodFragment among the nav host's
        // children; if none is present, the intent is dropped.
        val fragment =
            navHostFragment?.childFragmentManager?.fragments?.firstOrNull { it is AddCardPaymentMethodFragment }
        (fragment as? AddCardPaymentMethodFragment)?.startAddressBookForm?.launch(intent)
    }

    private fun startPaymentMethodLimit() {
        startGenericDialog(DialogData(
            title = getStringResource(R.string.dialog_payment_methods_limit_title),
            description = getStringResource(R.string.dialog_payment_methods_limit_subtitle),
            positiveCta = getStringResource(R.string.ok_btn),
        )) { dialogTap ->
            if (dialogTap != DialogTap.Positive) return@startGenericDialog

            // Runs only after a positive tap; it pops the add-card screen just when that screen is
            // the current destination, and otherwise leaves the stack as it is.
            val destination = navController?.currentDestination
            if (destination?.id == R.id.addCardPaymentMethodFragment) {
                navController?.popBackStack()
            }
        }
    }

    private fun startGenericDialog(dialogData: DialogData, tapCallback: ((DialogTap) -> Unit)? = null) {
        // The alert-dialog path returns early; with no activity, nothing is shown and tapCallback
        // is never invoked.
        if (dialogData.useAlertDialog) {
            activity?.let { activity ->
                TNAlertDialog(activity, dialogData, tapCallback).show()
            }

            return
        }

        navHostFragment?.childFragmentManager?.fragments?.firstOrNull()?.apply {
            // The listener removes itself on the first result, so one tap reaches tapCallback only
            // once; navigateUp then leaves the dialog destination.
            setFragmentResultListener("generic_dialog_result") { _, bundle ->
                clearFragmentResultListener("generic_dialog_result")
                tapCallback?.invoke(
                    bundle.getSerializable("dialog_CTA_tap") as DialogTap
                )

                navController?.navigateUp()
            }

            // Uses the child fragment's own nav controller and passes dialogData under
            // "dialog_init_data" for the dialog to render.
            findNavController().navigate(
                R.id.genericDialog,
                bundleOf("dialog_init_data" to dialogData)
            )
        }
    }
}
