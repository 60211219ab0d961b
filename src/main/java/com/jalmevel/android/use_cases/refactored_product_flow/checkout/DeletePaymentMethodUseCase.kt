/*
 * Deletes a saved payment method on the server. After a successful response, it deletes the
 * matching local row, built by mapping the payment method returned in the response. The caller
 * gets back whether the server call succeeded.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.network.managers.PaymentHttp
import com.jalmevel.android.repositories.mapper.payment.ApiPaymentMethodToDbMapper
import com.jalmevel.android.modules.database.daos.PaymentMethodsDao
import com.jalmevel.android.use_cases.CoroutineUseCase

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.rx2.await

class DeletePaymentMethodUseCase @Inject constructor(
        private val paymentMethodsDao: PaymentMethodsDao,
        private val paymentHttp: PaymentHttp
) : CoroutineUseCase.UseCase<DeletePaymentMethodUseCase.Params, Boolean> {
    override suspend fun getAction(params: Params): Boolean {
        // subscribeOn moves the network call onto the IO scheduler. await suspends until the
        // Single emits, and rethrows its error as an exception.
        val result = paymentHttp.deletePaymentMethod(params.paymentMethodUuid, true)
                .subscribeOn(Schedulers.io())
                .await()

        // The local row is deleted only when the response is successful and carries both a result
        // and a payment method. In every other case the database is left as it is.
        if (result.isSuccessful) result.result?.let {
            it.paymentMethod?.let { paymentMethod ->
                paymentMethodsDao.deleteSuspend(ApiPaymentMethodToDbMapper.map(paymentMethod))
            }
        }

        return result.isSuccessful
    }

    data class Params(
            val paymentMethodUuid: String
    )
}
