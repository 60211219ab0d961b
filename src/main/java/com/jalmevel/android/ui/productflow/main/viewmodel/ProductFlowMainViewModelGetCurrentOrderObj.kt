/*
 * Awaits the repository's current order; the !! throws when the source completes empty.
 */
package com.jalmevel.android.ui.productflow.main.viewmodel

import kotlinx.coroutines.rx2.awaitSingleOrNull

private suspend fun ProductFlowMainViewModel.getCurrentOrderObj() =
        orderRepositoryRefactored.currentOrder.awaitSingleOrNull()!!
