package com.jalmevel.android.ui.productflow.navigation

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.FeatureNavigation
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.dialogs.TNAlertDialog
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.gifting.host.GiftScreenParams
import com.jalmevel.android.ui.paywall.membership.container.view.FreeTrialPaywallV3Activity
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.checkout.addCard.view.AddCardPaymentMethodFragment
import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageFragment
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment
import com.jalmevel.android.ui.productflow.main.viewmodel.EditorMode
import com.jalmevel.android.ui.productflow.photopicker.view.PhotoPickerFragment
import com.jalmevel.android.ui.productflow.photopicker.view.PickerTab
import com.jalmevel.android.ui.productflow.premiumfeature.view.PremiumFeatureDialog
import com.jalmevel.android.utils.kotlin.post
import kotlinx.coroutines.runBlocking

/**
 * Opens screens and dialogs in the product flow, such as the membership
 * dialog, the picker, address book and form flows, the paywall, generic
 * dialogs and the gifting flow.
 */
class ProductFlowCoordinator : Coordinator() {

    /**
     * These must be assigned before any method here runs. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var featureNavigation: FeatureNavigation
    private lateinit var analyticsInteractor: ProductFlowAnalyticsInteractor
    private lateinit var paymentRepositoryRefactored: PaymentRepositoryRefactored
    private lateinit var subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored

    private var isShowingFeatureHighlight: Boolean = false

    var productDisplayInfo: ProductEntity.DisplayInfo? = null
        private set

    private var paywallSeen = false
    private var giftFlowSeen = false
    private var membershipFeatureDialogSeen = false

    private fun showMembershipFeatureDialog(type: String, doNext: PremiumFeatureDialog.OnDialogDismissListener? = null) {
        // runBlocking holds the calling thread until the subscription check returns, so this waits
        // on the repository before any dialog decision is made.
        val isMember = runBlocking {
            subscriptionRepositoryRefactored.hasActiveSubscription()
        }
        // The dialog appears at most once per coordinator and never for members. Otherwise doNext
        // runs at once, so the caller's next step still happens.
        if (!membershipFeatureDialogSeen && !isMember) {
            membershipFeatureDialogSeen = true
            val dialogArgs = bundleOf("dialog_type" to type)
            // The dismiss listener travels in the args bundle so the dialog itself can run it when
            // dismissed.
            dialogArgs.putSerializable("dialog_on_dismiss", doNext)
            navController?.navigate(R.id.premiumFeatureDialog, dialogArgs)
        } else {
            doNext?.onDismiss()
        }
    }

    private fun showProductFlowPicker(position: Int, autoOpen: Boolean = false) {
        val fragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
        // Missing display info counts as unlocked.
        val lockImages = (productDisplayInfo?.lockFirstIllustration) ?: false
        val doShowFeatureHighlight = shouldBlockPickerForFeatureHighlight(autoOpen)

        if (fragment is ProductFlowMainFragment && !lockImages && !doShowFeatureHighlight) {
            setEditorMode(
                EditorMode.ShowPickerWithTab(
                    selectedIndex = position,
                    tab = PickerTab.Photos
                )
            )
            analyticsInteractor.photoPickerViewed()
        }

        // The flag is cleared on every call, whether or not the picker opened.
        isShowingFeatureHighlight = false
        if (lockImages) {
            analyticsInteractor.imagePickerBlocked(productHandle)
        }
    }

    private fun showSantaCardCompleteDialog() {
        val act = activity ?: return
        // The tap value is ignored, so any dismissal finishes the flow with true.
        startGenericDialog(
            DialogData(
                title = act.getString(R.string.pc_santa_success_dialog_title),
                text = act.getString(R.string.pc_santa_success_dialog_body),
                btnNeutral = act.getString(R.string.pc_santa_success_dialog_btn_cta)
            )
        ) { finishProductFlow(true) }
    }

    private fun startAddCardPaymentMethod() {
        analyticsInteractor.checkoutAddCardViewed()
        navController?.navigate(R.id.addCardPaymentMethodFragment)
    }

    private fun startAddressBookFlow(options: AddressBookOptions? = null, forceMain: Boolean = false) {
        activity?.let { act ->
            Handler(Looper.getMainLooper())
                .postDelayed({
                    val mainFragment =
                        navHostFragment
                            ?.childFragmentManager
                            ?.fragments
                            ?.firstOrNull { it is ProductFlowMainFragment }
                    // This is null when no ProductFlowMainFragment is attached at that moment, and
                    // a null launcher is then passed on.
                    val launcher = (mainFragment as? ProductFlowMainFragment)
                        ?.startAddressListActivity
                    featureNavigation.startAddressBook(
                        act,
                        options,
                        launcher,
                    )
                }, if (!forceMain) { 0L } else { 500L })
        }
    }

    private fun startAddressBookForm(options: AddressFormViewModel.AddressFormOptions? = null, saveToOrder: Boolean = false) {
        activity?.let { act ->
            val fragment = navHostFragment?.childFragmentManager?.fragments?.lastOrNull()
            // The launcher comes from the topmost fragment. Main and checkout fragments supply
            // their own launcher only when saveToOrder is true. Every other case, including a null
            // launcher from a fragment, falls back to the activity's launcher.
            val launcher = if (fragment == null) {
                (act as ProductFlowActivity).startAddressBookForm
            } else {
                when {
                    fragment is AddCardPaymentMethodFragment -> fragment.startAddressBookForm
                    fragment is ProductFlowMainFragment && saveToOrder -> fragment.startAddressBookFormActivity
                    fragment is ProductFlowCheckoutFragment && saveToOrder -> fragment.startAddressBookFormActivity
                    else -> (act as ProductFlowActivity).startAddressBookForm
                }
            } ?: (act as ProductFlowActivity).startAddressBookForm

            featureNavigation.startAddressBookForm(
                activity = act,
                options = options,
                editorLauncher = launcher
            )
        }
    }

    private fun startCaptionEdit() {
        val fragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
        if (fragment is ProductFlowMainFragment) {
            val addImageFragment = fragment.currentEditorFragment
            if (addImageFragment is ProductFlowAddImageFragment) {
                addImageFragment.startCaptionEdit()
            }
        }
    }

    private fun startCreditUpsell(proceed: Boolean) {
        // Only showCreditsUpSellView changes, on a copy of the current payment data, and it is
        // saved before the navigation below.
        paymentRepositoryRefactored.paymentData.copy(showCreditsUpSellView = true).also {
            paymentRepositoryRefactored.savePaymentData(it)
        }
        navController?.navigate(
            R.id.creditUpsellFragment,
            bundleOf("proceed_with_payment" to proceed)
        )
    }

    private fun startCutoutsPhotoPicker() {
        val fragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
        if (fragment is ProductFlowMainFragment) {
            val addImageFragment = fragment.currentEditorFragment
            if (addImageFragment is ProductFlowAddImageFragment) {
                addImageFragment.startCutoutsPhotoPicker()
            }
        }
    }

    private fun startDeviceImagePicker() {
        val fragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
        if (fragment is ProductFlowMainFragment) {
            val pickerFragment =
                fragment.childFragmentManager.findFragmentById(
                    R.id.product_flow_picker_fragment
                )
            // The picker fragment is resolved now, but its native device picker launches in the
            // posted block.
            post {
                (pickerFragment as PhotoPickerFragment).devicePhotosPickerNative.launch()
            }
        }
    }

    private fun startFreeTrialPaywall(options: FreeTrialPaywallActivityOptions) {
        val intent = Intent(activity, FreeTrialPaywallV3Activity::class.java)
        intent.putExtra("free_trial_options", options)
        val fragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
        // From checkout, the checkout fragment's own launcher is used. In every other case the
        // activity's launcher is used, and nothing launches if the activity is not a
        // ProductFlowActivity.
        if (fragment is ProductFlowCheckoutFragment) {
            fragment.startPaywall.launch(intent)
        } else {
            (activity as? ProductFlowActivity)?.startFreeTrialPaywall?.launch(intent)
        }
        // These run after either branch, whether or not a launcher was found.
        paywallSeen = true
        analyticsInteractor.trialPaywallViewed()
    }

    private fun startGenericDialog(data: DialogData, cbDismiss: ((DialogTap) -> Unit)? = null) {
        // Alert dialogs call cbDismiss directly. Otherwise the dialog is a navigation destination,
        // and its tap comes back as a fragment result.
        if (data.useAlertDialog) {
            activity?.let { TNAlertDialog(it, data, callbackDismiss = cbDismiss).show() }
        } else {
            // If no child fragment exists, no dialog is shown and cbDismiss never runs.
            navHostFragment?.childFragmentManager?.fragments?.firstOrNull()?.let { fragment ->
                fragment.setFragmentResultListener("generic_dialog_result") { _, bundle ->
                    cbDismiss?.invoke(DialogTap.tapFromResult(bundle))
                }
                fragment.findNavController().navigate(
                    R.id.genericDialog,
                    bundleOf("dialog_init_data" to data),
                )
            }
        }
    }

    private fun startGiftingFlow(gift: GiftUi? = null) {
        activity?.let { act ->
            var editorLauncher: ActivityResultLauncher<Intent>? = null
            val fragment =
                navHostFragment?.childFragmentManager?.fragments?.firstOrNull()?.also { frag ->
                    when (frag) {
                        is ProductFlowMainFragment ->
                            editorLauncher = frag.startGiftFlow
                        is ProductFlowCheckoutFragment ->
                            editorLauncher = frag.startGiftFlow
                    }
                }

            // The gifting flow starts only when a first child fragment exists. For fragment types
            // other than main or checkout, editorLauncher stays null.
            if (fragment != null) {
                val isCheckoutFragment = fragment is ProductFlowCheckoutFragment

                featureNavigation.startGiftingFlow(
                    activity = act,
                    screenParams = GiftScreenParams(
                        fromProductFlow = true,
                        inCheckout = isCheckoutFragment,
                        createNewAssets = true,
                        preloadedGift = gift,
                        isGiftPreloaded = gift != null
                    ),
                    editorLauncher = editorLauncher
                )

                // Only set when the gifting flow was actually started.
                giftFlowSeen = true
            }
        }
    }
}
