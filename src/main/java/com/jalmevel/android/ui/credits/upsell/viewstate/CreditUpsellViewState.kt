/*
 * Screen state built from the bundles use case and the account manager. Bundles is replaced
 * through copy when a bundle is selected.
 */
package com.jalmevel.android.ui.credits.upsell.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.credits.compose.CreditBundleUi
import com.jalmevel.android.ui.credits.compose.CreditBundlesUiState

data class CreditUpsellViewState(
    val isUsUser: Boolean,
    val isMember: Boolean,
    val uiColours: CreditBundlesUiState.Colours,
    val bundles: List<CreditBundleUi>
) : ViewState
