/*
 * Stores the membership from a successful subscriptions response in the local membership table and
 * returns a single that emits a Data result. Unsuccessful responses skip the conversion and the
 * database write. The class is a function from Data to SingleSource, so it can be handed straight
 * to a flatMap-style Rx operator.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import io.reactivex.SingleSource

internal class ChangePaymentMethodForSubscriptionMapper(private val repository: SubscriptionRepository)
    : (Data<UserSubscriptionsResponse, DataError>) -> SingleSource<out Data<UserSubscriptionsResponse, DataError>> {
    override fun invoke(response: Data<UserSubscriptionsResponse, DataError>):
            SingleSource<out Data<UserSubscriptionsResponse, DataError>> {
        // The adapter conversion and the insert run only in the successful branch; a failed
        // response never reads response.result.
        return if (response.isSuccessful) {
            val subscription: UserMembershipEntity = ObjectTypeAdapters.MembershipAdapter
                    .userMembershipToEntity(response.result.userSubscription)
            // The insert runs on the IO scheduler. ChangePaymentMethodForSubscriptionLambda, built from
            // the original response, then maps the insert result.
            repository
                    .userMembershipDao
                    .insertSingle(subscription)
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    .map(ChangePaymentMethodForSubscriptionLambda(response))
        } else {
            // Wrapping the untouched response gives both branches the same SingleSource type, so
            // the caller's chain still receives the error.
            Single.just(response)
        }

    }
}
