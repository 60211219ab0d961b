/*
 * Builds a report parameter from the response's subscription id and the cost, then returns the
 * Boolean from the use case's action.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.use_cases.refer_friend.ReportOrderForRAFUseCase
import java.math.BigDecimal

internal suspend fun SubscriptionRepository.reportOrderForRafAction(
    data: Data<UserSubscriptionsResponse, DataError>,
    monetaryCost: BigDecimal
): Boolean {
    // If the result, user subscription or id is null, an empty string is sent instead.
    val subscriptionId = data.result?.userSubscription?.subscriptionId ?: ""
    // toPlainString avoids exponent notation, so a cost of 1E+2 is sent as "100".
    val param = ReportOrderForRAFUseCase.Param(subscriptionId, monetaryCost.toPlainString())
    return reportOrderForRAFUseCase.getAction(param)
}
