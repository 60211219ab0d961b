/*
 * Ends the upgrade chain by returning the response it was built with.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError

internal class UpgradeResultMapper(private val response: Data<UserSubscriptionsResponse, DataError>)
    : (List<List<MembershipPlan>>) -> Data<UserSubscriptionsResponse, DataError> {
    /**
     * The plan lists only signal that loading finished and never change the result, so the
     * original response, including its error field, is returned as is.
     */
    override fun invoke(it: List<List<MembershipPlan>>): Data<UserSubscriptionsResponse, DataError> {
        return response
    }
}
