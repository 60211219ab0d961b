/*
 * Attaches a canvas gift box option to one canvas and adds its price to the checkout up-sells.
 * getAction runs on the IO dispatcher and looks up the "CV-MEDIUM" product. It takes the first
 * option of type "CANVAS-GIFT-BOX" and stores that option's uuid on the canvas row. Then, only if
 * a current order exists, it notifies that order of the update and appends the up-sell entry to
 * the saved payment data.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.canvas

import com.jalmevel.android.modules.database.daos.CanvasesDao
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

class AddCanvasGiftBoxUseCase @Inject internal constructor(
    private val orderRepository: OrderRepositoryRefactored,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val canvasesDao: CanvasesDao,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val formatter: ProductCheckoutStringFormatter,
    private val accountRepositoryRefactored: AccountRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<AddCanvasGiftBoxUseCase.Params, Unit> {

  /**
   * Prices the option with the account's sales tax rate, copies the existing up-sells, appends the
   * new entry and saves a copy of the payment data. Entries are not checked for duplicates, so two
   * calls add two gift box lines.
   */
  private fun addProductOptionUpSellCost(productOptionEntity: ProductOptionEntity) {
    val upSellDetails = formatter.getProductOptionsUpSellData(productOptionEntity, accountRepositoryRefactored.getSalesTaxRate())

    val upSells = mutableListOf<UpSellData>()
    upSells.addAll(paymentRepositoryRefactored.paymentData.upSells)
    upSells.add(upSellDetails)

    val updatedPaymentData = paymentRepositoryRefactored.paymentData.copy(
        upSells = upSells
    )

    paymentRepositoryRefactored.savePaymentData(updatedPaymentData)
  }

  override fun getAction(params: Params) = rxSingle(Dispatchers.IO) {
    val canvasProduct = productRepositoryRefactored.getProductByHandleSuspend("CV-MEDIUM")
    val giftBoxProducts = productRepositoryRefactored.getProductOptionByTypeForProductSuspend("CANVAS-GIFT-BOX", canvasProduct)
    // With no gift box option for the product, nothing is written and the Single still succeeds
    // with Unit.
    val giftBoxProduct = giftBoxProducts.firstOrNull() ?: return@rxSingle

    canvasesDao.updateGiftBoxForCanvas(giftBoxProduct.uuid, params.canvasUuid).await()

    // Without a current order, the canvas keeps its gift box but the payment data stays unchanged.
    val currentOrder = orderRepository.getCurrentOrderSuspend() ?: return@rxSingle

    orderRepository.notifyOrderUpdated(currentOrder.uuid).await()
    addProductOptionUpSellCost(giftBoxProduct)
  }

  data class Params(
      val canvasUuid: String
  )
}
