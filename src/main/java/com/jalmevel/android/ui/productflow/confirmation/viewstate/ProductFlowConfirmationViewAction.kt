/*
 * Lists the user actions the product flow confirmation screen can send; being sealed, a when over
 * them can be exhaustive.
 */
package com.jalmevel.android.ui.productflow.confirmation.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class ProductFlowConfirmationViewAction : ViewAction {
    /**
     * The only action with a payload; variant is an unchecked plain string.
     */
    data class OnCtaButtonClicked(val variant: String) : ProductFlowConfirmationViewAction()

    data object OnCloseClicked : ProductFlowConfirmationViewAction()

    data object OnEditOrderClicked : ProductFlowConfirmationViewAction()

    data object OnCopyCardButtonClicked : ProductFlowConfirmationViewAction()

    data object OnContactSupportClicked : ProductFlowConfirmationViewAction()

    data object OnViewAllOrdersClicked : ProductFlowConfirmationViewAction()
    data object OnOrderTabClicked : ProductFlowConfirmationViewAction()
}
