/*
 * Drives the credit-bundle upsell screen. On creation it loads the bundles, colours and membership
 * flag from the use case and publishes them as view state. After that, postAction turns each user
 * action into either a state update or a one-shot event. Selecting a bundle moves the highlight
 * and republishes the state, and Add reads the highlighted bundle to build AddToOrder.
 */
package com.jalmevel.android.ui.credits.upsell.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.ui.credits.compose.CreditBundleUi
import com.jalmevel.android.ui.credits.compose.CreditBundlesUiState
import com.jalmevel.android.ui.credits.upsell.viewstate.CreditUpsellViewAction
import com.jalmevel.android.ui.credits.upsell.viewstate.CreditUpsellViewEvent
import com.jalmevel.android.ui.credits.upsell.viewstate.CreditUpsellViewState
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.use_cases.credits.GetCreditBundlesUpsellScreenStateUseCase
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CreditUpsellViewModel @Inject constructor(
    private val getCreditBundlesUpsellScreenStateUseCase: GetCreditBundlesUpsellScreenStateUseCase,
    private val accountManager: TNAccountManager,
    private val analyticsInteractor: ProductFlowAnalyticsInteractor
) : BaseViewModel<CreditUpsellViewState, CreditUpsellViewEvent, CreditUpsellViewAction>() {

    /**
     * Left null, so the first state is the one built in subscribeToCreditBundles.
     */
    override var initViewState: CreditUpsellViewState? = null

    init {
        // Loading starts at construction, so the screen never has to request it.
        subscribeToCreditBundles()
    }
    private fun handleBundleSelected(bundle: CreditBundleUi) {
        // Highlights the selected bundle in place and clears the highlight on the others
        val updatedBundles = viewState.value?.bundles?.map { bundleUi ->
            bundleUi.highlighted = bundleUi == bundle
            // The same mutated instance is returned. The comparison above relies on
            // CreditBundleUi's equals.
            bundleUi
        }?.toList().orEmpty()

        // An empty list means there is no state or no bundles, so requireNotNull below cannot
        // fail.
        if (updatedBundles.isNotEmpty()) {
            updateViewState(requireNotNull(viewState.value).copy(bundles = updatedBundles))
        }
    }

    private fun handleOnAddClicked() {
        // The first highlighted bundle wins. With no state or no highlight, the event carries an
        // empty id.
        val selectedBundle = viewState.value?.bundles?.firstOrNull { it.highlighted }

        updateViewEvent(
            CreditUpsellViewEvent.AddToOrder(selectedBundle?.addCreditVm?.id ?: "")
        )
    }

    private fun handleOnCloseClicked() {
        // The no-thanks tap is logged before the close event is emitted.
        analyticsInteractor.checkoutCreditPackUpsellNoThanksTapped()
        updateViewEvent(
            CreditUpsellViewEvent.CloseUpsell
        )
    }

    private fun subscribeToCreditBundles() = vmLaunch {
        // getAction's result is cast to CreditBundlesUiState. isUsUser comes from the account
        // manager rather than from this result.
        val result = getCreditBundlesUpsellScreenStateUseCase.getAction() as CreditBundlesUiState
        updateViewState(
            state = CreditUpsellViewState(
                isUsUser = accountManager.isUSUser,
                isMember = result.is2024Member,
                uiColours = result.uiColours,
                bundles = result.bundles
            )
        )
    }

    override fun postAction(action: CreditUpsellViewAction) = when (action) {
        is CreditUpsellViewAction.OnAddClicked -> handleOnAddClicked()
        is CreditUpsellViewAction.OnCloseClicked -> handleOnCloseClicked()
        is CreditUpsellViewAction.OnBundleSelected -> handleBundleSelected(action.bundle)
        // OnMembershipClick is an object, so it is matched by equality rather than is.
        CreditUpsellViewAction.OnMembershipClick -> updateViewEvent(CreditUpsellViewEvent.ShowPaywall)
    }
}
