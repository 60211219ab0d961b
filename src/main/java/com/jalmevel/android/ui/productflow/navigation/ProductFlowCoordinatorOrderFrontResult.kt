/*
 * Suspends until the source from getAction emits its result and returns that result; if the source
 * emits an error, it is rethrown here.
 */
package com.jalmevel.android.ui.productflow.navigation

import com.jalmevel.android.use_cases.refactored_product_flow.OrderFrontNextUseCase
import kotlinx.coroutines.rx2.await

internal suspend fun awaitOrderFrontResult(coordinator: ProductFlowCoordinator): OrderFrontNextUseCase.Result =
    coordinator.orderFrontNextUseCase.getAction().await()
