/*
 * Drives navigation for the paywall flow. It picks the first screen from options stored in the
 * start extras, then turns incoming events into nav-graph moves, activity launches, dialogs and
 * Stripe calls. Call init before the base class asks onStart for the start destination, because
 * the stored extras decide which screen that is. onEvent dispatches each event by its type.
 * Card-capture and address-form events go to an AddCardPaymentMethodFragment found among the nav
 * host's children, and that fragment's launchers receive the results. Closing the paywall packs
 * the outcome into an activity result and finishes the activity.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.navigator.StartDestination
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.FeatureNavigation
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.dialogs.TNAlertDialog
import com.jalmevel.android.ui.payment.StripeHelper
import com.jalmevel.android.ui.productflow.checkout.addCard.view.AddCardPaymentMethodFragment
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment
import com.jalmevel.android.utils.TermsURLUtil
import com.jalmevel.android.utils.kotlin.getStringResource
import javax.inject.Inject

class PaywallV3Coordinator @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
    val experimentsRepository: ExperimentsRepository,
    private val stripeHelper: StripeHelper,
    private val termsURLUtil: TermsURLUtil,
) : Coordinator() {

    /**
     * Set only by init. It is read to choose the start screen and is also forwarded as that
     * screen's arguments. If it is null, the main paywall fragment is chosen.
     */
    private var startDestinationExtras: Bundle? = null

    fun init(startDestinationExtras: Bundle?) {
        this.startDestinationExtras = startDestinationExtras
    }

    fun loadStripe() {
        // The non-null assertion throws if no activity is attached, so call this only while the
        // coordinator holds an activity.
        stripeHelper.init(activity!!)
    }

    private fun getStartDestination(): Int {
        // A missing bundle or missing key yields null. A value of another type under this key
        // makes the cast throw.
        val paywallActivityOptions = startDestinationExtras
            ?.getSerializable("free_trial_options")
                as FreeTrialPaywallActivityOptions?

        return when {
            // The discount flag is checked first, so options with both flags true open
            // discountedPaywallFragment. Null options or two false flags fall through to
            // paywallV3MainFragment.
            paywallActivityOptions?.isDiscountedPaywall == true -> R.id.discountedPaywallFragment
            paywallActivityOptions?.isDefaultPaywall == true -> R.id.paywallFragment
            else -> R.id.paywallV3MainFragment
        }
    }

    override fun onStart(): StartDestination {
        // The same bundle that chose the destination is handed to it as arguments.
        return StartDestination(getStartDestination(), startDestinationExtras)
    }

    override fun onEvent(event: Any?): Boolean {
        when (event) {
            is GlobalCoordinatorEvent.OnBackClicked -> handleBack()
            is PayWallV3CoordinatorEvent.ClosePayWall -> closePaywallWithResult(event)
            is PayWallV3CoordinatorEvent.ShowTnC -> showTermsAndConditions()
            is PayWallV3CoordinatorEvent.ShowGenericDialog -> startGenericDialog(
                event.dialogData,
                event.tapCallback
            )
            is PayWallV3CoordinatorEvent.PaymentMethodPicker -> startPaymentMethodPicker(event.callback)
            is GlobalCoordinatorEvent.StartCardCameraCapture -> startCardCameraCapture()
            is GlobalCoordinatorEvent.AddCardPaymentMethod -> {
                // Popping the picker first makes the add-card screen replace it rather than sit
                // above it. The pop happens only when the picker is the current destination.
                dismissPaymentMethodPicker()
                startAddCardPaymentMethod()
            }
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
            is GlobalCoordinatorEvent.StartAddressBookForm -> startAddressBookForm(event.options as? AddressFormViewModel.AddressFormOptions)
            is PayWallV3CoordinatorEvent.ShowFaqScreen -> startFaqScreen()
            is PayWallV3CoordinatorEvent.OpenTcs -> startTcScreen()
            is GlobalCoordinatorEvent.DirectDebitFakeDoor -> handleDirectDebitFakeDoor()
            is GlobalCoordinatorEvent.ConfirmPayment -> {
                stripeHelper.confirmPayment(
                    event.paymentMethodId,
                    event.paymentIntentClientSecret,
                    event.successCallback
                )
            }
        }

        // Returns true for every event, including types no branch matches, which are consumed
        // without any action.
        return true
    }

    override fun onDestroy() {
    }

    private fun handleBack() {
        // With no nav controller, back does nothing here.
        navController?.popBackStack()
    }

    private fun handleDirectDebitFakeDoor() {
        startGenericDialog(
            DialogData(
                title = getStringResource(R.string.dialog_direct_debit_fake_door_title),
                description = getStringResource(R.string.dialog_direct_debit_fake_door_subtitle),
                positiveCta = getStringResource(R.string.dialog_direct_debit_fake_door_cta_positive),
            )
        )
    }

    /**
     * The result code follows success, and clicked_no_thanks is its negation. For example,
     * success=false gives RESULT_CANCELED with clicked_no_thanks=true, while success=true gives
     * RESULT_OK with clicked_no_thanks=false.
     */
    private fun closePaywallWithResult(event: PayWallV3CoordinatorEvent.ClosePayWall) {
        val resultIntent = Intent().apply {
            putExtra(
                "should_continue_flow",
                event.shouldContinueFlow
            )
            putExtra(
                "should_remove_features",
                event.shouldRemoveFeatures
            )
            putExtra(
                "should_go_to",
                event.goTo
            )
            putExtra(
                "clicked_no_thanks",
                !event.success
            )
            putExtra(
                "clicked_close_paywall",
                event.clickedClosePayWall
            )
        }

        activity?.setResult(if (event.success) Activity.RESULT_OK else Activity.RESULT_CANCELED, resultIntent)
        activity?.finish()
        // Called right after finish so the closing transition uses the fade animations.
        activity?.overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    private fun showTermsAndConditions() {
        // Opens the terms page in the web view. Unlike startTcScreen, it does not ask the page to
        // jump to the price section.
        activity?.startActivity(Intent(activity, WebViewActivity::class.java).apply {
            putExtra(
                WebViewActivity.INTENT_KEY_TITLE,
                activity?.resources?.getString(R.string.title_terms_and_conditions)
            )
            putExtra(
                WebViewActivity.INTENT_KEY_HTML_DATA,
                termsURLUtil.termsUrl
            )
        })
    }

    private fun startAddCardPaymentMethod() {
        // The add-card screen is told it runs inside the membership flow.
        navController?.navigate(R.id.addCardPaymentMethodFragment, bundleOf("is_membership_flow" to true))
    }

    // region Fragments without extra screens
    private fun dismissPaymentMethodPicker() {
        // This guard keeps the pop from removing some other screen when the picker is not on top.
        if (navController?.currentDestination?.id == R.id.paymentMethodPickerFragment) {
            navController?.popBackStack()
        }
    }

    private fun startPaymentMethodPicker(callback: PaymentMethodPickerFragment.PaymentMethodListener? = null) {
        navController?.navigate(
            R.id.paymentMethodPickerFragment,
            bundleOf("is_membership_flow" to true).apply {
                // The listener travels in the arguments bundle. It is null when no callback was
                // given.
                putSerializable("paymentMethodListener", callback)
            }
        )
    }
    // endregion

    // region Fragments with extra screens
    private fun startAddressBookForm(options: AddressFormViewModel.AddressFormOptions? = null) {
        val intent =
            Intent(activity, AddressFormActivity::class.java).apply {
                putExtra("form_options", options)
            }

        // The launch goes through the add-card fragment's launcher so the address result returns
        // to that fragment. If no such fragment is among the nav host's children, the intent is
        // built but never started.
        navHostFragment
            ?.childFragmentManager
            ?.fragments
            ?.firstOrNull {
                it is AddCardPaymentMethodFragment
            }?.let {
                it as AddCardPaymentMethodFragment
                it.startAddressBookForm.launch(intent)
            }
    }

    private fun startCardCameraCapture() {
        // Nothing happens unless both an activity and an add-card fragment are present. The camera
        // result is delivered to that fragment's startCameraCapture launcher.
        activity?.let { activity ->
            navHostFragment
                ?.childFragmentManager
                ?.fragments
                ?.firstOrNull {
                    it is AddCardPaymentMethodFragment
                }?.let {
                    it as AddCardPaymentMethodFragment

                    FeatureNavigation.startCardCameraCapture(
                        activity,
                        it.startCameraCapture,
                    )
                }
        }
    }

    private fun startFaqScreen() {
        navController?.navigate(R.id.paywallFaqFragment)
    }

    private fun startTcScreen() {
        // Same terms page as showTermsAndConditions, with a title that falls back to empty text
        // and a flag asking the page to open at the price section.
        activity?.startActivity(
            Intent(
                activity,
                WebViewActivity::class.java
            )
                .apply {
                    putExtra(
                        WebViewActivity.INTENT_KEY_TITLE,
                        activity?.resources?.getString(R.string.title_terms_and_conditions).orEmpty()
                    )
                    putExtra(
                        WebViewActivity.INTENT_KEY_HTML_DATA,
                        termsURLUtil.termsUrl
                    )
                    putExtra(WebViewActivity.INTENT_KEY_GO_TO_PRICE_SECTION, true)
                }
        )
    }

    private fun startGenericDialog(
        dialogData: DialogData,
        tapCallback: ((DialogTap) -> Unit)? = null,
    ) {
        // Alert-style dialogs are shown straight on the activity and skip the nav-graph dialog
        // below. Without an activity, nothing is shown.
        if (dialogData.useAlertDialog) {
            activity?.let {
                TNAlertDialog(
                    it,
                    dialogData,
                    tapCallback,
                ).show()
            }
            return
        }

        // The first child fragment of the nav host owns the result listener. If there is none, no
        // dialog appears and the callback never runs.
        val fragment = navHostFragment
            ?.childFragmentManager
            ?.fragments
            ?.firstOrNull()

        fragment?.let {
            // The listener is registered before navigating so the dialog's answer cannot arrive
            // unheard. It clears itself on the first result, so each shown dialog answers once.
            fragment.setFragmentResultListener("generic_dialog_result") { _, bundle ->
                fragment.clearFragmentResultListener("generic_dialog_result")
                // The dialog destination is closed before the callback runs, so the callback sees
                // the screen underneath.
                fragment.findNavController().navigateUp()
                tapCallback?.let {
                    // Expects the result bundle to hold a DialogTap under dialog_CTA_tap. A
                    // missing or different value makes this cast throw.
                    it(bundle.getSerializable("dialog_CTA_tap") as DialogTap)
                }
            }
            fragment.findNavController().navigate(
                R.id.genericDialog,
                bundleOf(
                    "dialog_init_data" to dialogData,
                )
            )
        }
    }
    // endregion
}
