/*
 * Describes what the product flow confirmation screen renders or does next, as a sealed ViewState:
 * confirmation content, an order banner, a push permission prompt, or legacy navigation steps.
 */
package com.jalmevel.android.ui.productflow.confirmation.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.modules.network.data.entities.graphql.OrderConfirmationDto
import com.jalmevel.android.ui.productflow.confirmation.view.FlowConfirmationUiData

sealed class ProductFlowConfirmationViewState : ViewState {

    data class FlowConfirmationState(
        val data: FlowConfirmationUiData.ProductFlowConfirmationUiData,
    ) : ProductFlowConfirmationViewState()

    data class Banner(
        val data: OrderConfirmationDto,
    ) : ProductFlowConfirmationViewState()

    data object AskForPushNotificationPermission : ProductFlowConfirmationViewState()

    /**
     * Opens a web view with the given title and url; neither is checked for emptiness here.
     */
    data class StartWebViewScreenLegacy(
        val title: String,
        val url: String,
    ) : ProductFlowConfirmationViewState()

    data object FinishFlowLegacy : ProductFlowConfirmationViewState()
    data object RestartProductFlowLegacy : ProductFlowConfirmationViewState()
}
