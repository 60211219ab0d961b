/*
 * Keeps the shipment up-sell in the stored payment data in step with the selected shipment method.
 * It runs the shipment-methods use case for non-free methods of the current order and product,
 * reads the current order alongside it, and then looks for the selected method. With a selection,
 * any existing shipment up-sell is replaced by one the formatter builds for the order's recipient
 * count. With no selection, shipment up-sells are removed. Other up-sells keep their order, and
 * the work happens as side effects inside map, so the Completable carries no value.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodUi
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Completable
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

class UpdateSelectedShipmentMethodCostUseCase @Inject constructor(
    private val productRepository: ProductRepositoryRefactored,
    private val formatter: ProductCheckoutStringFormatter,
    private val getShipmentMethodsUseCase: GetShipmentMethodsUseCase,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val orderRepositoryRefactored: OrderRepositoryRefactored
) : ReactiveUseCase.CompletableNoParamsUseCase {

    override fun getAction(): Completable {
        // zip waits for both the shipment methods and the order, and an error from either one
        // fails the Completable.
        return Singles.zip(
            getShipmentMethodsUseCase.getAction(
                GetShipmentMethodsUseCase.Params(
                    nonFree = true,
                    orderProvider = { orderRepositoryRefactored.currentOrder.toSingle() },
                    productProvider = { productRepository.currentProduct }
                )
            ),
            orderRepositoryRefactored.currentOrder.toSingle()
        ).map { (shipmentMethods, order) ->
            val selectedShipmentMethod = shipmentMethods.find { it.isSelected }
            // find takes the first entry flagged as selected, so any later flagged entries are
            // ignored.
            if (selectedShipmentMethod == null) {
                removeShipmentUpSell()
            } else {
                updateShipmentUpSellCost(selectedShipmentMethod, order)
            }
        }.ignoreElement()
    }

    private fun updateShipmentUpSellCost(
        selectedShipmentMethod: ShipmentMethodUi,
        order: OrderEntity
    ) {

        // Copies every non-shipment up-sell into a new mutable list, so the saved list can be
        // rebuilt without changing the list held in payment data.
        val newUpSells: MutableList<UpSellData> = paymentRepositoryRefactored.paymentData.upSells.filterTo(
            destination = mutableListOf(),
            predicate = { it.type !is UpSellType.ShipmentMethod }
        )

        // The recipient count is the number of addresses on the order. If the formatter returns
        // null nothing is saved, so an earlier shipment up-sell stays in payment data.
        formatter.getShipmentUpgradeUpSellData(
            selectedPaidShipmentMethod = selectedShipmentMethod,
            numOfRecipients = order.orderAddress.size
        )?.let { newUpSellData ->
            newUpSells.add(newUpSellData)
            // paymentData is read again here, so every field except upSells keeps its currently
            // stored value.
            paymentRepositoryRefactored.savePaymentData(
                data = paymentRepositoryRefactored.paymentData.copy(
                    upSells = newUpSells
                )
            )
        }
    }

    private fun removeShipmentUpSell() {

        // Same filter as in updateShipmentUpSellCost, but here the filtered list is always saved,
        // even when it held no shipment up-sell.
        val newUpSells: MutableList<UpSellData> = paymentRepositoryRefactored.paymentData.upSells.filterTo(
            destination = mutableListOf(),
            predicate = { it.type !is UpSellType.ShipmentMethod }
        )

        paymentRepositoryRefactored.savePaymentData(
            data = paymentRepositoryRefactored.paymentData.copy(
                upSells = newUpSells
            )
        )
    }
}
