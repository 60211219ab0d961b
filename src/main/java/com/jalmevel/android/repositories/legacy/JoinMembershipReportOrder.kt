/*
 * Captures a subscription result and a monetary cost so the chain can report the order through the
 * repository's reportOrderForRAF once the credit logs arrive.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.network.entities.server_objects.user.UserCreditLog
import com.jalmevel.android.repositories.data.DataError

import io.reactivex.SingleSource

import java.math.BigDecimal

internal class JoinMembershipReportOrder(private val repository: SubscriptionRepository, private val result: com.jalmevel.android.repositories.data.Data<UserSubscriptionsResponse, DataError>, private val monetaryCost: BigDecimal)
    : (Data<UserCreditLog>) -> SingleSource<out Boolean> {
    /**
     * The credit log value is ignored. It only makes the report wait until that request has
     * finished.
     */
    override operator fun invoke(it: Data<UserCreditLog>) =
            repository.reportOrderForRAF(result, monetaryCost)
}
