/*
 * Pays for a bundle by building a payment transaction request and sending it through the HTTP
 * client on the IO dispatcher. The request combines the purchase details stored in payment
 * preferences with extra data from the gateway for the chosen payment type. getAction calls
 * getPaymentTransactionRequest, which calls getPaymentData and blocks until the first combined
 * value arrives, so the preferences must already hold the purchase. When the reply carries data,
 * the method id is saved as last used before the reply is mapped to a Result. Exceptions are
 * logged and rethrown.
 */
package com.jalmevel.android.use_cases.payments

import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.modules.network.data.requests.payments.ApiPaymentTransactionReqBody
import com.jalmevel.android.modules.network.data.responses.PaymentTransactionErrorResponse
import com.jalmevel.android.modules.network.http.PaymentHttp
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.objecttypes.payments.PaymentData
import com.jalmevel.android.prefs.PaymentPrefs
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.use_cases.CoroutineUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class PayForBundleUseCase @Inject constructor(
  private val paymentRepository: PaymentRepository,
  private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
  private val paymentPrefs: PaymentPrefs,
  private val paymentHttp: PaymentHttp,
) : CoroutineUseCase.UseCase<PayForBundleUseCase.Params, PayForBundleUseCase.Result> {
  data class Params(
    val paymentMethod: PaymentMethod,
  )

  /**
   * transactionId and isFirstTransaction are null when the reply has no data, and error holds the
   * reply's dataError as it came.
   */
  data class Result(
    val transactionId: String?,
    val isFirstTransaction: Boolean?,
    val error: DataError? = null,
  )

  private fun getPaymentData(): Flowable<PaymentData> {
    val purchaseCredits = paymentPrefs.getCredits().toFlowable(BackpressureStrategy.LATEST)
    val purchaseConsumableType = paymentPrefs.getConsumableType().toFlowable(BackpressureStrategy.LATEST)
    val purchaseConsumableId = paymentPrefs.getConsumableId().toFlowable(BackpressureStrategy.LATEST)
    val purchaseTotalPrice = paymentPrefs.getTotalPrice().toFlowable(BackpressureStrategy.LATEST)
    val paymentIntentId = paymentPrefs.getPaymentIntentId().toFlowable(BackpressureStrategy.LATEST)

    /**
     * combineLatest emits only after all five preference streams have emitted at least once, and
     * credits!! throws a NullPointerException if the stored credits are null.
     */
    return Flowable.combineLatest(
      purchaseCredits,
      purchaseConsumableType,
      purchaseConsumableId,
      purchaseTotalPrice,
      paymentIntentId
    ) { credits, consumableType, consumableId, totalPrice, paymentIntentId ->
      PaymentData(
        totalPrice,
        credits = credits!!,
        consumableType = consumableType,
        consumableId = consumableId,
        paymentIntentId = paymentIntentId
      )
    }
  }

  private fun getPaymentTransactionRequest(paymentMethod: PaymentMethod): ApiPaymentTransactionReqBody {
    val gateway = paymentRepository.getGatewayForPaymentType(paymentMethod.paymentType)

    // blockingFirst waits on the calling thread for the first combined value, which is acceptable
    // here because getAction runs this on Dispatchers.IO.
    val paymentData = getPaymentData().blockingFirst()
    val totalPriceServerFormat = paymentData.getTotalPriceServerFormat()
    val extraPaymentData = gateway.getExtraPaymentData()

    val paymentMethodId = paymentMethod.paymentMethodId
    val credits = paymentData.credits
    val consumableId = paymentData.consumableId
    // With no intent id the field stays null; otherwise the id is wrapped in a PaymentIntent
    // object for the request body.
    val paymentIntentId = paymentData.paymentIntentId?.nullIfEmpty()?.let {
      PaymentTransactionErrorResponse.PaymentIntent(
        id = it
      )
    }

    return ApiPaymentTransactionReqBody(
      totalPriceServerFormat,
      extraPaymentData,
      paymentMethodId,
      credits,
      consumableId,
      paymentIntentId
    )
  }

  override suspend fun getAction(params: Params): Result = withContext(Dispatchers.IO) {
    val paymentMethod = params.paymentMethod

    try {
      val body = getPaymentTransactionRequest(paymentMethod)

      // make the payment transaction request
      val paymentTransactionV2 = paymentHttp.paymentTransactionV2(body)

      val response = paymentTransactionV2.dataResult
      // Last-used ids are saved only on a reply with data, and card methods also update the
      // memberships last-used id.
      if (null != response) {
        paymentPrefs.setLastPaymentMethodIdUsed(paymentMethod.paymentMethodId)
        if (paymentMethod.isCreditCard) {
          paymentPrefs.setMembershipsLastPaymentMethodIdUsed(paymentMethod.paymentMethodId)
        }
      }

      val transactionId = response?.transaction?.paymentTransactionId
      val isFirstTransaction = response?.transaction?.isFirstTransaction

      // The error is passed through whether or not a response was returned.
      val error = paymentTransactionV2.dataError

      Result(transactionId, isFirstTransaction, error)
    } catch (e: Exception) {
      // The exception is logged and rethrown, so the caller gets no Result and must handle the
      // failure itself.
      Timber.e(e)
      throw e
    }
  }
}
