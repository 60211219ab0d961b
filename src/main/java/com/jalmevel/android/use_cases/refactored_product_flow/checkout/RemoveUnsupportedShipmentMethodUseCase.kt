/*
 * Clears the checkout's selected shipment method when an unsupported feature applies, and returns
 * that feature. It loads the shipment methods for the current order and product and takes the
 * unsupported reason of the selected method, or else the first reason passed in. If there is a
 * reason, it saves a null selection, refreshes the selected method's cost, reports analytics and
 * emits the reason. Otherwise it emits an empty result. The whole chain subscribes on the IO
 * scheduler.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodUi
import com.jalmevel.android.ui.productflow.common.UnsupportedFeature
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class RemoveUnsupportedShipmentMethodUseCase @Inject constructor(
    private val productRepository: ProductRepositoryRefactored,
    private val orderRepository: OrderRepositoryRefactored,
    private val getShipmentMethodsUseCase: GetShipmentMethodsUseCase,
    private val saveSelectedShipmentMethodUseCase: SaveSelectedShipmentMethodUseCase,
    private val updateSelectedShipmentMethodCostUseCase: UpdateSelectedShipmentMethodCostUseCase,
    private val analyticsInteractor: ProductFlowAnalyticsInteractor,
) : ReactiveUseCase.SingleUseCase<List<UnsupportedFeature>, OptionalResult<UnsupportedFeature>> {

    /**
     * If no method is selected and the list is empty, nothing is cleared and the result is empty.
     */
    override fun getAction(giftUnsupportedReasons: List<UnsupportedFeature>): Single<OptionalResult<UnsupportedFeature>> {
        return getShipmentMethodsUseCase.getAction(
            GetShipmentMethodsUseCase.Params(
                true,
                { orderRepository.currentOrder.toSingle() },
                { productRepository.currentProduct }
            )
        ).flatMap { shipmentMethods ->
            val selectedShipmentMethod =
                shipmentMethods.firstOrNull { shipmentMethod -> shipmentMethod.isSelected }
            // The selected method's own reason wins; otherwise fall back to the first gift reason
            val option = selectedShipmentMethod?.unsupportedReason ?: giftUnsupportedReasons.firstOrNull()
            if (option != null) {
                // The cost update starts only after the save succeeds. An error in either step
                // fails the Single, so reporting and the result are skipped.
                saveSelectedShipmentMethodUseCase.getAction(null).flatMap {
                    // The Completable becomes a Single so the chain can keep mapping. The true
                    // value is discarded.
                    updateSelectedShipmentMethodCostUseCase.getAction().toSingle { true }
                }.map { reportFeatureRemoved(option, selectedShipmentMethod) }.map {
                    OptionalResult.of(option)
                }
            } else {
                Single.just(OptionalResult.empty())
            }
        }.subscribeOn(Schedulers.io())
    }

    private fun reportFeatureRemoved(
        feature: UnsupportedFeature,
        selectedShipmentMethod: ShipmentMethodUi?
    ) {
        // A MultipleCountries reason taken from the passed-in list with nothing selected sends no
        // event.
        if (feature is UnsupportedFeature.ShipmentMethod.MultipleCountries &&
            selectedShipmentMethod != null
        ) {
            analyticsInteractor.upSellRemovedBecauseOfMultipleLocales(selectedShipmentMethod.typeHandle)
        }
    }
}
