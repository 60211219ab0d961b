/*
 * Turns a failure in the order-cost calculation into a normal result, so the screen can show an
 * error state instead of the stream ending with an error.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData
import io.reactivex.Single
import io.reactivex.SingleSource
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object CalculateOrderCostResultErrorLambda :
    Lambda<SingleSource<out CheckoutOrderCostResult>>(1),
    Function1<Throwable, SingleSource<out CheckoutOrderCostResult>> {

    override fun invoke(it: Throwable): Single<CheckoutOrderCostResult> {
        // The exception is reported to Crashlytics before it is swallowed; nothing is rethrown.
        FirebaseCrashlytics.getInstance().recordException(it)
        // Emits success: the summary is marked as no longer loading and errored, while promo code
        // and recipients use their default empty data.
        return Single.just(
            CheckoutOrderCostResult(
                orderSummary = CheckoutUiBlockData.CheckoutOrderSummaryData(
                    isLoading = false,
                    isError = true
                ),
                promoCode = CheckoutUiBlockData.CheckoutPromoCodeData(),
                recipients = CheckoutUiBlockData.CheckoutRecipientsData()
            )
        )
    }
}
