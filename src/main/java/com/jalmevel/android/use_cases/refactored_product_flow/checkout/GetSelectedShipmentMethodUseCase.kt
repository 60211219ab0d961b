/*
 * Finds the shipment method chosen for the current order by combining the list of available
 * shipment methods with the current order and matching them on shipment-method type UUID. The
 * result is wrapped in an OptionalResult, which stays empty whenever no match can be made.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodUi
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.GetCurrentOrderWithProductsUseCase
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class GetSelectedShipmentMethodUseCase @Inject constructor(
    private val productRepository: ProductRepositoryRefactored,
    private val orderRepository: OrderRepositoryRefactored,
    private val getShipmentMethodsUseCase: GetShipmentMethodsUseCase,
    private val getCurrentOrderUseCase: GetCurrentOrderWithProductsUseCase,
) : ReactiveUseCase.SingleNoParamUseCase<OptionalResult<ShipmentMethodUi>> {

    /**
     * Singles.zip emits only once both sources succeed, and an error from either fails the whole
     * Single. If the order or the method list is null, or nothing matches (e.g. an order of type
     * "A" against methods typed "B" and "C"), the result is empty; if several methods share the
     * type, the first one wins.
     */
    override fun getAction(): Single<OptionalResult<ShipmentMethodUi>> =
        Singles.zip(
            getShipmentMethodsUseCase.getAction(
                params = GetShipmentMethodsUseCase.Params(
                    orderProvider = { orderRepository.currentOrder.toSingle() },
                    productProvider = { productRepository.currentProduct }
                )
            ),
            getCurrentOrderUseCase.getAction(),
        )
            .map { (shipmentMethods, order) ->
                OptionalResult.of(
                    order?.let { currentOrder ->
                        shipmentMethods?.firstOrNull { it.typeUuid == currentOrder.shipmentMethodTypeUuid }
                    }
                )
            }
}
