/*
 * Refreshes account credits after a bundle payment, then emits the original payment result;
 * ReturnPaymentResult puts the result back in place of the credits response.
 */
package com.jalmevel.android.payment

import com.jalmevel.android.use_cases.payments.PayForBundleUseCase
import io.reactivex.SingleSource

class CheckCreditsAfterPayment(private val helper: PayWithGPayHelper) : (PayForBundleUseCase.Result) -> SingleSource<out PayForBundleUseCase.Result> {
    override fun invoke(response: PayForBundleUseCase.Result): SingleSource<out PayForBundleUseCase.Result> =
        helper.accountRepository.checkAccountCredits()
            .map(ReturnPaymentResult(response))
}
