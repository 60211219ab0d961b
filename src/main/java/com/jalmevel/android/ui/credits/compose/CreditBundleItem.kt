/*
 * Renders the bundle at one list position as a BundleCell, sending taps to the view model.
 */
package com.jalmevel.android.ui.credits.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun LazyItemScope.CreditBundleItem(
    index: Int,
    state: State<CreditBundlesUiState>,
    viewModel: CreditBundlesViewModel
) {
    // Bundle and colours come from the current state value, and index must lie within bundles.
    BundleCell(
        state.value.bundles[index],
        state.value.uiColours,
        CreditBundleItemTapLambda(viewModel)
    )
}
