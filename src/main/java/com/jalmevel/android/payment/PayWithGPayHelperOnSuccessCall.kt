/*
 * After a successful bundle payment, sends the response's transaction id (empty when null) and the
 * helper's total as a plain string to reportOrderForRAFUseCase, returning its Boolean.
 */
package com.jalmevel.android.payment

import com.jalmevel.android.use_cases.payments.PayForBundleUseCase
import com.jalmevel.android.use_cases.refer_friend.ReportOrderForRAFUseCase

internal suspend fun PayWithGPayHelper.onSuccessCall(
    response: PayForBundleUseCase.Result
): Boolean = reportOrderForRAFUseCase.getAction(
        ReportOrderForRAFUseCase.Param(response.transactionId.orEmpty(), total.toPlainString())
    )
