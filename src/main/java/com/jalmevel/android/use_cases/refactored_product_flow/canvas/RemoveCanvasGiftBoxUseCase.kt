/*
 * Removes the gift box from a canvas and strips gift-box up-sells from the payment data. getAction
 * first clears the canvas's gift box uuid and its gift box message by writing empty strings. Only
 * when a current order exists does it filter the up-sells and then notify that order of the
 * update.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.canvas

import com.jalmevel.android.modules.database.daos.CanvasesDao
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.CanvasRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

class RemoveCanvasGiftBoxUseCase @Inject internal constructor(
    private val orderRepository: OrderRepositoryRefactored,
    private val canvasRepository: CanvasRepository,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val canvasesDao: CanvasesDao
) : ReactiveUseCase.SingleUseCase<RemoveCanvasGiftBoxUseCase.Params, Unit> {

  private fun cleanPaymentData() {
    // Keeps an up-sell only if its name contains neither "Gift" nor "Box", ignoring case. So "GIFT
    // wrap" and "box" are both dropped.
    val filtered = paymentRepositoryRefactored.paymentData.upSells.filter {
      it.name.contains("Gift", true).not() && it.name.contains("Box", true).not()
    }.toMutableList()

    val updatedPaymentData = paymentRepositoryRefactored.paymentData.copy(
        upSells = filtered
    )

    paymentRepositoryRefactored.savePaymentData(updatedPaymentData)
  }

  override fun getAction(params: Params) = rxSingle(Dispatchers.IO) {
    canvasesDao.updateGiftBoxForCanvas("", params.canvasUuid).await()
    canvasRepository.setGiftBoxMessage(params.canvasUuid, "").await()

    // With no current order, the canvas fields are still cleared, but the up-sells are kept and no
    // update notification is sent.
    val currentOrder = orderRepository.getCurrentOrderSuspend() ?: return@rxSingle

    cleanPaymentData()
    orderRepository.notifyOrderUpdated(currentOrder.uuid).await()
  }

  data class Params(
      val canvasUuid: String
  )
}
