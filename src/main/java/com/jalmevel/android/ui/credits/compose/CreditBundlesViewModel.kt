/*
 * Drives the credit bundles screen: on creation it loads the screen state through a use case and
 * records a screen view, then handles UI actions sent through getAction. Tapping a bundle makes it
 * the only highlighted one. Buy now copies that bundle's credits, price, type and tax into the
 * payment repository and then emits a checkout event. The membership banner asks the paywall use
 * case for a paywall, and a successful paywall or payment reloads the screen state.
 */
package com.jalmevel.android.ui.credits.compose

import com.jalmevel.android.core.base.viewmodel.ComposeBaseViewModel
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor
import com.jalmevel.android.use_cases.credits.GetCreditBundlesScreenStateUseCase
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.TermsURLUtil
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class CreditBundlesViewModel @Inject constructor(
    internal val getCreditBundlesScreenStateUseCase: GetCreditBundlesScreenStateUseCase,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val membershipPaywallUseCase: MembershipPaywallUseCase,
    private val termsURLUtil: TermsURLUtil,
    private val paymentRepository: PaymentRepository,
    private val creditsRepository: CreditsRepository,
    private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
    private val mainScreenAnalyticsInteractor: MainScreenAnalyticsInteractor
) : ComposeBaseViewModel<
        CreditBundlesUiState,
        CreditBundlesUiAction,
        CreditBundlesUiEvent>() {

    // Guards against starting a second checkout while one is being prepared
    private var isProcessing = false

    /**
     * Loading starts as soon as the view model is built, so the first state arrives without any
     * action from the screen, and the screen view is logged once per view model.
     */
    init {
        getScreenData()
        mainScreenAnalyticsInteractor.onCreditScreenViewed()
    }

    private fun getScreenData() {
        vmLaunch {
            withContext(Dispatchers.Main) {
                // The use case result replaces the whole state, and the update runs on the main
                // dispatcher.
                updateViewState(getCreditBundlesScreenStateUseCase.getAction())
            }
        }
    }

    private fun onBundleItemTapped(bundleItem: CreditBundleUi) {
        vmLaunch {
            val currentList = uiState.value.bundles
            val updatedOrderList = mutableListOf<CreditBundleUi>()
            currentList.forEach {
                // Only bundles equal to the tapped one are highlighted, so tapping the second of
                // three bundles gives false, true, false.
                updatedOrderList.add(it.copy(highlighted = bundleItem == it))
            }
            withContext(Dispatchers.Main) {
                updateViewState(uiState.value.copy(bundles = updatedOrderList))
            }
        }
    }

    private fun onBuyNowTapped() {
        if (isProcessing) return
        isProcessing = true
        // Checkout needs a highlighted bundle, and without one the method returns before it writes
        // anything to the payment repository.
        val selectedItem = uiState.value.bundles.firstOrNull { it.highlighted } ?: return

        paymentRepository.setCreditsOnly(true)
        paymentRepository.setFreeCredits(null)
        paymentRepository.setCredits(selectedItem.addCreditVm.numberOfCredits)
        paymentRepository.setConsumablePrice(selectedItem.addCreditVm.totalPrice)

        paymentRepository.setConsumableTypeAndId("Topup", selectedItem.addCreditVm.id)
        // The total is converted through a double and rounded half up to two decimals, so 19.9
        // becomes 19.90, and this value replaces the price set a few lines above.
        val reducedPrice = BigDecimal(selectedItem.addCreditVm.totalPrice!!.toDouble())
            .setScale(
                2,
                RoundingMode.HALF_UP
            )
        paymentRepository.setConsumablePrice(reducedPrice)
        paymentRepository.setTaxPrice(selectedItem.addCreditVm.tax)
        // The guard is cleared inside the coroutine, just before the checkout event is emitted, so
        // repeated taps are ignored until then.
        vmLaunch {
            isProcessing = false
            val params = DeterminePaymentParams(
                screenType = CheckoutUIState.PayScreenType.BUYING_CREDITS_VIEW,
                creditViewModel = selectedItem.addCreditVm
            )
            updateSideEffect(CreditBundlesUiEvent.StartCheckout(params))
        }
    }

    private fun onMembershipBannerTapped() {
        vmLaunch {
            val result = membershipPaywallUseCase.getAction(MembershipPaywallUseCase.Params.MainScreenFlow)
            // Only a default paywall result opens a screen, and any other result is ignored.
            if (result is MembershipPaywallUseCase.Result.DefaultPaywall)
                updateSideEffect(CreditBundlesUiEvent.StartPaywall(result.options))
        }
    }

    override fun getAction(action: CreditBundlesUiAction, previousState: CreditBundlesUiState) {
        when (action) {
            is CreditBundlesUiAction.onBundleItemTapped -> onBundleItemTapped(action.bundleItem)
            is CreditBundlesUiAction.onBuyNow -> onBuyNowTapped()
            is CreditBundlesUiAction.onMembershipBannerTapped -> onMembershipBannerTapped()
            CreditBundlesUiAction.onTermsTapped -> updateSideEffect(
                CreditBundlesUiEvent.ShowTerms(
                    termsURLUtil.termsUrl
                )
            )
            // After a paywall succeeds, the screen state is reloaded.
            CreditBundlesUiAction.onPaywallSuccess -> getScreenData()
            is CreditBundlesUiAction.onPaymentSuccess -> {
                // Analytics are sent first, then the reload is started, and the success dialog
                // shows the credit count the repository holds at that moment.
                purchaseAnalyticsInteractor.sendAmplitudeCreditEvent(action.params)
                getScreenData()
                updateSideEffect(CreditBundlesUiEvent.ShowSuccessDialog(creditsRepository.userCreditsNow))
            }

        }
    }

    /**
     * The screen shows this initial state until getScreenData replaces it.
     */
    override fun getInitialState(): CreditBundlesUiState =
        CreditBundlesUiState.initial()
}
