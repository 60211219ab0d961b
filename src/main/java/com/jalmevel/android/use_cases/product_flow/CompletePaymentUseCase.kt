/*
 * Pays for a credit bundle as a one-item Flowable, first running the payment on the IO dispatcher
 * and then refreshing credits through both account repositories. Only after that does it report
 * analytics and, when a transaction id exists, a referral order, before re-emitting the payment
 * result.
 */
package com.jalmevel.android.use_cases.product_flow

import com.jalmevel.android.core.utils.CoroutineUtils.suspendMap
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.payments.PayForBundleUseCase
import com.jalmevel.android.use_cases.refer_friend.ReportOrderForRAFUseCase
import io.reactivex.Flowable
import io.reactivex.Single
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

class CompletePaymentUseCase(
    private val analyticsRepository: AnalyticsRepository,
    private val accountRepository: AccountRepository,
    private val accountRepositoryRefactored: AccountRepositoryRefactored,
    private val reportOrderForRAFUseCase: ReportOrderForRAFUseCase,
    private val payForBundleUseCase: PayForBundleUseCase
) : ReactiveUseCase.FlowableUseCase<CompletePaymentUseCase.Params, PayForBundleUseCase.Result> {

    override fun getAction(input: CompletePaymentUseCase.Params): Flowable<PayForBundleUseCase.Result> {
        return pay(input.paymentMethod).toFlowable()
            .suspendMap { result ->
                analyticsRepository.reportCreditsPaymentDone(
                    result.isFirstTransaction,
                    input.totalPrice,
                    input.numberOfCredits,
                    input.currencyCode
                )

                // Skipped when the result has no transaction id; the total goes as plain text, so
                // 1E+1 is sent as "10".
                result.transactionId
                    ?.let { reportOrderForRAFUseCase.getAction(ReportOrderForRAFUseCase.Param(it, input.totalPrice.toPlainString())) }

                result
            }
    }

    private fun pay(paymentMethod: PaymentMethod): Single<PayForBundleUseCase.Result> =
        rxSingle(Dispatchers.IO) {
            try {
                payForBundleUseCase.getAction(PayForBundleUseCase.Params(paymentMethod))
            } catch (e: Exception) {
                Timber.e(e)
                throw e
            }
        }
            .flatMap { result ->
                // refresh the user's credits, then emit the payment result
                accountRepositoryRefactored.fetchUserCredits().flatMap {
                    // The result is emitted only after both credit calls succeed, so a failure in
                    // either fails the stream even after a successful payment.
                    accountRepository.checkAccountCredits()
                        .map { result }
                }
            }

    /**
     * The numberOfCredits field must be given, while the total defaults to zero and the currency
     * code to an empty string.
     */
    data class Params(
        val paymentMethod: PaymentMethod,
        val totalPrice: BigDecimal = BigDecimal.ZERO,
        val numberOfCredits: Int,
        val currencyCode: String = ""
    )
}
