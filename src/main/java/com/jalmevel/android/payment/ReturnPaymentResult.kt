/*
 * Maps a credits response to the bundle payment result captured at construction. This lets
 * CheckCreditsAfterPayment refresh credits without changing what the chain emits.
 */
package com.jalmevel.android.payment

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.user.AccountInfoResponse
import com.jalmevel.android.use_cases.payments.PayForBundleUseCase

class ReturnPaymentResult(private val response: PayForBundleUseCase.Result) :
        (Data<AccountInfoResponse>) -> PayForBundleUseCase.Result {
    override fun invoke(it: Data<AccountInfoResponse>): PayForBundleUseCase.Result = response
}
