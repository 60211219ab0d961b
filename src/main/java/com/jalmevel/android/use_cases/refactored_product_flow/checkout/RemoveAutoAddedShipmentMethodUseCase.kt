/*
 * Undoes a shipment-method upsell flagged autoAddedForGift: getAction reads the first
 * ShipmentMethod upsell in the payment data and, only when that flag is set, clears the selected
 * shipment method, strips ShipmentMethod upsells and emits true; otherwise it emits false and
 * changes nothing.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import javax.inject.Inject

class RemoveAutoAddedShipmentMethodUseCase @Inject constructor(
  private val saveSelectedShipmentMethodUseCase: SaveSelectedShipmentMethodUseCase,
  private val paymentRepositoryRefactored: PaymentRepositoryRefactored
) : ReactiveUseCase.SingleNoParamUseCase<Boolean> {

  private fun removeShipmentMethodUpsell() {
    // Drops every ShipmentMethod upsell, not just the auto-added one, and saves a copy of the
    // payment data with the filtered list.
    val newUpsells = paymentRepositoryRefactored.paymentData
      .upSells.filterNot { it.type is UpSellType.ShipmentMethod }
      .toMutableList()

    paymentRepositoryRefactored.savePaymentData(
      paymentRepositoryRefactored.paymentData
        .copy(upSells = newUpsells)
    )
  }

  override fun getAction(): Single<Boolean> {
    val isGiftShipmentPosted = paymentRepositoryRefactored.paymentData.upSells
      .firstOrNull { it.type is UpSellType.ShipmentMethod }
      ?.let {
        (it.type as UpSellType.ShipmentMethod).autoAddedForGift
      }
      ?: false

    // Removal runs inside map, so it happens only after clearing succeeds; an error from
    // getAction(null) skips it.
    return if (isGiftShipmentPosted) {
      // Clear the selected shipment method, then drop its upsell
      saveSelectedShipmentMethodUseCase
        .getAction(null)
        .map { removeShipmentMethodUpsell() }
        .map { true }
    } else {
      Single.just(false)
    }
  }
}
