/*
 * Drives the product-flow confirmation screen. Constructing it starts three independent loads: a
 * push-permission or refer-a-friend pop-up check, a CMS banner fetch, and the confirmation data
 * subscription. Each load pushes its own view state when it finishes. The confirmation data fills
 * orderId and cardSerialId, which the copy and contact-support actions read later. User input
 * enters through postAction and becomes coordinator events, view events or a copy-order request.
 */
package com.jalmevel.android.ui.productflow.confirmation.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.utils.PermissionManager
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.DatoCmsGraphqlRepository
import com.jalmevel.android.repositories.ReferFriendRepository
import com.jalmevel.android.ui.productflow.confirmation.view.FlowConfirmationUiData
import com.jalmevel.android.ui.productflow.confirmation.viewstate.ProductFlowConfirmationViewAction
import com.jalmevel.android.ui.productflow.confirmation.viewstate.ProductFlowConfirmationViewEvent
import com.jalmevel.android.ui.productflow.confirmation.viewstate.ProductFlowConfirmationViewState
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent
import com.jalmevel.android.use_cases.refactored_product_flow.CopyOrderUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.GetProductConfirmationUseCase
import com.jalmevel.android.use_cases.refer_friend.GetReferFriendOfferUrlUseCase
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class ProductFlowConfirmationViewModel @Inject constructor(
    private val referFriendRepository: ReferFriendRepository,
    private val copyOrderUseCase: CopyOrderUseCase,
    private val getProductConfirmationUseCase: GetProductConfirmationUseCase,
    private val getReferFriendOfferUrlUseCase: GetReferFriendOfferUrlUseCase,
    private val accountRepository: AccountRepositoryRefactored,
    private val datoCmsGraphqlRepository: DatoCmsGraphqlRepository
) : BaseViewModel<
    ProductFlowConfirmationViewState,
    ProductFlowConfirmationViewEvent,
    ProductFlowConfirmationViewAction
    >() {

    // Product id of the first order entry. It is null until the confirmation data arrives, or if
    // that list is empty, and is passed as is with the contact-support event.
    private var cardSerialId: Long? = null

    // Null until confirmation data loads, then holds the FlowConfirmationState built from it.
    override var initViewState: ProductFlowConfirmationViewState? = null

    private var offerUrl: String? = null

    // Empty until the confirmation data sets it. The copy request uses whatever value is current
    // when the user taps.
    private var orderId: String = ""

    // The three calls start asynchronous work without waiting for each other, so their state
    // updates can land in any order.
    init {

        showReferFriendOffer()

        subscribeToConfirmationBanner()

        subscribeToConfirmationData()
    }

    // On success, the id returned for the copied order restarts the product flow with it. Errors
    // are only logged.
    private fun handleCopyCardButtonClick() {
        uiSubscribe(
            copyOrderUseCase
                .getAction(CopyOrderUseCase.Params(orderId)),
            {
                Timber.d("Debug copy process - Order uuid created: $it")
                sendCoordinatorEvent(
                    ProductFlowCoordinatorEvent.RestartProductFlow(it)
                )
            },
            RxV2ErrorHandler {
                Timber.d("Debug copy process - error while coping order: ${it.localizedMessage}")
            }
        )
    }

    private fun showReferFriendOffer() {
        vmLaunch {
            // The notification prompt takes precedence. The seen flag is stored before the state
            // is shown, so the prompt appears at most once. Returning here skips the
            // refer-a-friend pop-up for this screen visit.
            if (PermissionManager.canRequestNotificationPermission() && accountRepository.getSeenPushPermissionRequest().not()) {
                accountRepository.setSeenPushPermissionRequest(true)
                updateViewState(ProductFlowConfirmationViewState.AskForPushNotificationPermission)
                return@vmLaunch
            }

            offerUrl = getReferFriendOfferUrlUseCase.getAction(
                GetReferFriendOfferUrlUseCase.Params()
            )
            // No pop-up without an offer URL
            offerUrl?.takeIf { it.isNotBlank() } ?: return@vmLaunch

            // The popup is marked as seen before navigating, so the repository will not request it
            // again.
            if (referFriendRepository.shouldShowRAFAutoPopUp()) {
                referFriendRepository.seenReferFriendPopUp = true
                sendCoordinatorEvent(
                    GlobalCoordinatorEvent.StartWebViewScreen(
                        OFFER_REFER_A_FRIEND,
                        offerUrl
                    )
                )
            }
        }
    }

    private fun subscribeToConfirmationBanner() {
        vmLaunch {
            val dto = datoCmsGraphqlRepository.getOrderConfirmationBanner()
            // Only a successful result shows the banner. Any other result leaves the view state
            // untouched.
            if (dto is Data.Success) {
                updateViewState(
                    ProductFlowConfirmationViewState.Banner(
                        data = dto.result
                    )
                )
            }
        }
    }

    private fun subscribeToConfirmationData() {
        uiSubscribe(
            single = getProductConfirmationUseCase.getAction(),
            onSuccess = { data ->
                orderId = data.orderId
                val uiData = data.orderUiList.firstOrNull()
                cardSerialId = uiData?.productId
                initViewState = ProductFlowConfirmationViewState.FlowConfirmationState(data = data)
                initViewState?.also(::updateViewState)
            },
            onError = RxV2ErrorHandler()
        )
    }

    override fun postAction(action: ProductFlowConfirmationViewAction) {
        when (action) {
            is ProductFlowConfirmationViewAction.OnCopyCardButtonClicked -> {
                handleCopyCardButtonClick()
            }

            is ProductFlowConfirmationViewAction.OnCloseClicked -> {
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.FinishProductFlow())
            }

            is ProductFlowConfirmationViewAction.OnViewAllOrdersClicked -> {
                updateViewEvent(ProductFlowConfirmationViewEvent.ViewAllOrders)
            }

            is ProductFlowConfirmationViewAction.OnCtaButtonClicked -> {
                // Only "primary" and "secondary" are handled. Any other variant string does
                // nothing.
                when (action.variant) {
                    "primary" -> {
                        sendCoordinatorEvent(ProductFlowCoordinatorEvent.StartProductFlow)
                    }

                    "secondary" -> {
                        handleCopyCardButtonClick()
                    }
                }
            }

            is ProductFlowConfirmationViewAction.OnOrderTabClicked -> {
                // Both this tab and edit order finish the flow with the same orders deep link and
                // flag.
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.FinishProductFlow("tn://orders", true))
            }

            is ProductFlowConfirmationViewAction.OnEditOrderClicked -> {
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.FinishProductFlow("tn://orders", true))
            }

            is ProductFlowConfirmationViewAction.OnContactSupportClicked -> {
                // cardSerialId can still be null if the confirmation data has not loaded.
                updateViewEvent(ProductFlowConfirmationViewEvent.ContactSupportClicked(cardSerialId))
            }
        }
    }

    companion object {

        /**
         * Title passed to the web view screen together with the offer URL.
         */
        private const val OFFER_REFER_A_FRIEND = "Refer a friend"
    }
}
