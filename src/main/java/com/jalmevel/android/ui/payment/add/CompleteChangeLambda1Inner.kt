/*
 * Maps the subscription plan list to the change-payment result captured at construction, so the
 * plans only signal completion, and an empty list gives the same result.
 */
package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import kotlin.jvm.internal.Lambda

// Ignores the refreshed plans and passes the change-payment response through
internal class CompleteChangeLambda1Inner(
    internal val changePaymentResponse: Data<UserSubscriptionsResponse, DataError>
) : Lambda<Data<UserSubscriptionsResponse, DataError>>(1),
    Function1<List<MembershipPlan>, Data<UserSubscriptionsResponse, DataError>> {

    /**
     * CompleteChangeLambda1 builds one instance per call, so each instance holds exactly one
     * response.
     */
    override fun invoke(it: List<MembershipPlan>): Data<UserSubscriptionsResponse, DataError> {
        return this.changePaymentResponse
    }
}
