/*
 * Builds the final unsubscribe result once the subscription list has loaded.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionUnsubscribeResponse
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError

internal class UnsubscribeResultMapper(private val response: Data<UserSubscriptionUnsubscribeResponse, DataError>)
    : (List<List<MembershipPlan>>) -> Data<UserSubscription, DataError> {
    /**
     * The plan lists are ignored, and the result is always marked successful with the subscription
     * and error from the response given at construction.
     */
    override fun invoke(it: List<List<MembershipPlan>>) =
            Data(true, response.result.userSubscription, response.error)
}
