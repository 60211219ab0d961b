/*
 * Routes the events of a paywall flow that runs inside a navigation host. The flow uses the
 * activity, navController and navHostFragment inherited from Coordinator, plus the extras stored
 * by init. onStart reads those extras to choose the first screen. onEvent then sends each event to
 * one of four places: a nav destination, an activity launch, the Stripe helper, or a dialog.
 * Closing the flow sets a result on the activity and finishes it. Call init before onStart, and
 * call loadStripe before any Stripe-backed event arrives.
 */
package com.jalmevel.android.ui.paywall.membership.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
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
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.dialogs.TNAlertDialog
import com.jalmevel.android.ui.payment.StripeHelper
import com.jalmevel.android.ui.productflow.checkout.addCard.view.AddCardPaymentMethodFragment
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment
import com.jalmevel.android.ui.themes.entities.ThemeInfoOptionsUi
import com.jalmevel.android.use_cases.themes.GetThemeProductsUseCase
import com.jalmevel.android.utils.TermsURLUtil
import com.jalmevel.android.utils.kotlin.getStringResource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class PaywallV3Coordinator @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
    val experimentsRepository: ExperimentsRepository,
    val featureNavigation: FeatureNavigation,
    val termsURLUtil: TermsURLUtil,
    private val stripeHelper: StripeHelper,
    private val getThemeProductsUseCase: GetThemeProductsUseCase
) : Coordinator() {

    /**
     * Null means no extras were given, so the flow starts at paywallFragment with no arguments.
     */
    private var startDestinationExtras: Bundle? = null

    /**
     * Call this before onStart, or the start destination falls back to the default.
     */
    fun init(startDestinationExtras: Bundle?) {
        this.startDestinationExtras = startDestinationExtras
    }

    /**
     * The non-null assertion throws if the coordinator has no activity yet.
     */
    fun loadStripe() {
        stripeHelper.init(activity!!)
    }

    override fun onDestroy() {
        // no-op
    }

    /**
     * Every event, including ones no branch matches, returns true, so the caller always treats the
     * event as consumed.
     */
    override fun onEvent(event: Any?): Boolean {
        when {
            event is GlobalCoordinatorEvent.OnBackClicked -> handleBack()
            // Passes the params under the same "free_trial_options" key that getStartDestination
            // reads, so this screen receives options in the same shape as a start destination.
            event is PayWallV3CoordinatorEvent.MoveToMembershipPaywall -> {
                navController?.navigate(
                    R.id.membershipPaywallPaywallFragment,
                    bundleOf("free_trial_options" to event.params)
                )
            }
            event is PayWallV3CoordinatorEvent.OpenTcs -> startTcScreen()
            event is PayWallV3CoordinatorEvent.ClosePayWall -> closePaywallWithResult(event)
            event is PayWallV3CoordinatorEvent.ShowTnC -> showTermsAndConditions()
            event is PayWallV3CoordinatorEvent.ShowGenericDialog -> startGenericDialog(
                event.dialogData, event.tapCallback
            )
            event is PayWallV3CoordinatorEvent.PaymentMethodPicker -> startPaymentMethodPicker(
                event.callback
            )
            // The picker is popped first so the add-card screen replaces it rather than stacking
            // on top of it. The pop only happens when the picker is the current destination.
            event is GlobalCoordinatorEvent.AddCardPaymentMethod -> {
                dismissPaymentMethodPicker()
                startAddCardPaymentMethod()
            }
            event is GlobalCoordinatorEvent.AddPaymentMethodV2 -> {
                stripeHelper.startAddPaymentMethod(event.stripeToken, event.successCallback)
            }
            event is GlobalCoordinatorEvent.PayWithGooglePay -> {
                stripeHelper.payWithGooglePay(
                    event.stripeToken, event.amount, event.successCallback
                )
            }
            // If the options are some other type, the safe cast gives null, and the form opens
            // without options instead of throwing.
            event is GlobalCoordinatorEvent.StartAddressBookForm -> {
                startAddressBookForm(options = event.options as? AddressFormViewModel.AddressFormOptions)
            }
            event is GlobalCoordinatorEvent.DirectDebitFakeDoor -> {
                handleDirectDebitFakeDoor()
            }
            event is GlobalCoordinatorEvent.ConfirmPayment -> {
                stripeHelper.confirmPayment(
                    event.paymentMethodId, event.paymentIntentClientSecret, event.successCallback
                )
            }
            event is PayWallV3CoordinatorEvent.OpenCardPicker -> {
                handleOpenCardSelectorScreen()
            }
        }
        return true
    }

    /**
     * clicked_no_thanks is the inverse of success. A successful close therefore reports false with
     * RESULT_OK, and any other close reports true with RESULT_CANCELED.
     */
    private fun closePaywallWithResult(event: PayWallV3CoordinatorEvent.ClosePayWall) {
        // Finish the paywall, handing the outcome back to the caller
        val resultIntent = Intent().apply {
            putExtra("should_continue_flow", event.shouldContinueFlow)
            putExtra("should_remove_features", event.shouldRemoveFeatures)
            putExtra("should_go_to", event.goTo)
            putExtra("selected_product_handle", event.selectedProductHandle)
            putExtra("clicked_no_thanks", !event.success)
            putExtra("clicked_close_paywall", event.clickedClosePayWall)
        }
        val resultCode = if (event.success) Activity.RESULT_OK else Activity.RESULT_CANCELED
        // The result must be set before finish, or the caller would not receive these extras.
        activity?.setResult(resultCode, resultIntent)
        activity?.finish()
        // Called after finish so the fade replaces the default exit animation.
        activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun handleDirectDebitFakeDoor() {
        startGenericDialog(
            DialogData(
                title = getStringResource(R.string.dialog_direct_debit_fake_door_title),
                description = getStringResource(R.string.dialog_direct_debit_fake_door_subtitle),
                positiveCta = getStringResource(R.string.dialog_direct_debit_fake_door_cta_positive)
            )
        )
    }

    /**
     * Unlike showTermsAndConditions, this sets the price-section flag. It also turns a missing
     * title into an empty string.
     */
    private fun startTcScreen() {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(
            WebViewActivity.INTENT_KEY_TITLE,
            activity?.resources?.getString(R.string.title_terms_and_conditions).orEmpty()
        )
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, termsURLUtil.termsUrl)
        intent.putExtra(WebViewActivity.INTENT_KEY_GO_TO_PRICE_SECTION, true)
        activity?.startActivity(intent)
    }

    private fun showTermsAndConditions() {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(
            WebViewActivity.INTENT_KEY_TITLE,
            activity?.resources?.getString(R.string.title_terms_and_conditions)
        )
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, termsURLUtil.termsUrl)
        activity?.startActivity(intent)
    }

    /**
     * Back only pops the nav stack. It never sets a result or finishes the activity.
     */
    private fun handleBack() {
        navController?.popBackStack()
    }

    private fun startAddCardPaymentMethod() {
        navController?.navigate(
            R.id.addCardPaymentMethodFragment,
            bundleOf("is_membership_flow" to true)
        )
    }

    /**
     * Registers a result listener on the nav host's first child fragment before navigating, so it
     * is in place when the picker posts its result. The listener clears itself on first delivery.
     * The callback runs only for a result flagged as new, with a null first argument and the type
     * string (empty if missing). Picking an existing method produces no callback from here.
     */
    private fun startPaymentMethodPicker(
        callback: PaymentMethodPickerFragment.PaymentMethodListener? = null
    ) {
        // With no child fragments, no listener is registered, but the picker still opens.
        val fragment = navHostFragment?.childFragmentManager?.fragments?.firstOrNull()
        fragment?.setFragmentResultListener("payment_method_picker_result") { _, result ->
            fragment.clearFragmentResultListener("payment_method_picker_result")
            val paymentMethodType = result.getString("payment_method_picker_result_type").orEmpty()
            val isNewPaymentMethod = result.getBoolean("payment_method_picker_result_is_new", false)
            if (isNewPaymentMethod) {
                callback?.onPaymentMethodSelected(null, paymentMethodType)
            }
        }
        navController?.navigate(
            R.id.paymentMethodPickerFragment,
            bundleOf("is_membership_flow" to true)
        )
    }

    private fun dismissPaymentMethodPicker() {
        // The check keeps the pop from removing some other screen when the picker is not on top.
        if (navController?.currentDestination?.id == R.id.paymentMethodPickerFragment) {
            navController?.popBackStack()
        }
    }

    private fun startAddressBookForm(options: AddressFormViewModel.AddressFormOptions? = null) {
        val intent = Intent(activity, AddressFormActivity::class.java).apply {
            putExtra("form_options", options)
        }
        // The launcher lives on the add-card fragment. If that fragment is not in the nav host,
        // the intent is never launched.
        val fragment = navHostFragment?.childFragmentManager?.fragments?.find {
            it is AddCardPaymentMethodFragment
        }

        (fragment as? AddCardPaymentMethodFragment)?.startAddressBookForm?.launch(intent)
    }

    /**
     * Two display paths exist. One is an alert dialog tied to the activity, which delivers taps
     * straight to the callback. The other is a nav destination whose tap is returned as a fragment
     * result.
     */
    private fun startGenericDialog(
        dialogData: DialogData,
        tapCallback: ((DialogTap) -> Unit)? = null
    ) {
        if (dialogData.useAlertDialog) {
            activity?.let { TNAlertDialog(it, dialogData, tapCallback).show() }
        } else {
            val fragment = navHostFragment?.childFragmentManager?.fragments?.firstOrNull()
            // When the result arrives, the listener removes itself and navigates up to close the
            // dialog destination. Only then does it pass the tapped DialogTap to the callback, so
            // the callback runs with the dialog already gone.
            fragment?.setFragmentResultListener(RESULT_KEY_GENERIC_DIALOG) { _, bundle ->
                fragment.clearFragmentResultListener(RESULT_KEY_GENERIC_DIALOG)

                fragment.findNavController().navigateUp()
                tapCallback?.invoke(bundle.getSerializable(KEY_DIALOG_ON_TAP_TYPE) as DialogTap)
            }
            fragment?.findNavController()?.navigate(
                R.id.genericDialog,
                bundleOf(KEY_DIALOG_INIT_DATA to dialogData)
            )
        }
    }

    override fun onStart(): StartDestination {
        val dest = getStartDestination()
        // The same extras used to pick the destination are passed to it unchanged as its
        // arguments.
        return StartDestination(dest, startDestinationExtras)
    }

    /**
     * isDiscountedPaywall is checked first, so it wins over the membership flag. For example,
     * isMembership2024Paywall true, isFromCheckout false and isProductFlow true gives the intro
     * fragment. Setting isFromCheckout to true, or isProductFlow to false, gives the membership
     * paywall fragment directly.
     */
    private fun getStartDestination(): Int {
        startDestinationExtras?.getSerializable("free_trial_options")
            ?.let { option ->
                (option as FreeTrialPaywallActivityOptions).also { option ->
                    return when {
                        option.isDiscountedPaywall -> {
                            R.id.discountedPaywallFragment
                        }
                        option.isMembership2024Paywall -> {
                            if (option.isFromCheckout || !option.isProductFlow) {
                                R.id.membershipPaywallPaywallFragment
                            } else {
                                R.id.membershipPaywallIntroFragment
                            }
                        }
                        else -> {
                            R.id.paywallFragment
                        }
                    }
                }
            }
        // Reached only when the extras or the key are absent, because any present option returns
        // from inside the let.
        return R.id.paywallFragment
    }

    /**
     * Loads theme products on the IO dispatcher and takes only the first emission, or null if the
     * flow completes without one. It then switches to Main to start the card selector with a fixed
     * theme and those products. Finally it finishes the activity, ending the paywall without
     * setting a result.
     */
    private fun handleOpenCardSelectorScreen() {
        activity?.lifecycleScope?.launch(Dispatchers.IO) {
            val themes =
                getThemeProductsUseCase.getAction(GetThemeProductsUseCase.Params())
                    .firstOrNull()

            withContext(Dispatchers.Main) {
                // activity is read again after the IO work. If it is null by then, nothing is
                // launched or finished.
                activity?.let {
                    featureNavigation.startCardSelector(
                        it,
                        ThemeInfoOptionsUi(
                            theme = ThemeItemUi(
                                themeId = "1956dec6-5062-4c9b-882e-b62ea9bc0935",
                                templateHandle = "GC_BUNDLED_NO_BORDER",
                                isLandscape = false,
                                payload = ThemeItemUi.Payload(),
                                productType = "PC",
                                thumbnailFullUrl = "https://cdn.example/shared/productThemes/2023_newCYO_oneviewport_01-small.jpg"
                            ),
                            themeProducts = themes
                        ),
                        "PC"
                    )
                    // Finishing after starting the selector leaves the selector in place of the
                    // paywall.
                    it.finish()
                }
            }
        }
    }

    /**
     * Keys for the generic dialog destination: the init data goes in under one key, and the tap
     * type comes back under another key inside the named result.
     */
    companion object {
        private const val KEY_DIALOG_INIT_DATA = "dialog_init_data"
        private const val KEY_DIALOG_ON_TAP_TYPE = "dialog_CTA_tap"
        private const val RESULT_KEY_GENERIC_DIALOG = "generic_dialog_result"
    }
}
