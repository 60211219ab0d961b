/*
 * Handles an unsubscribe result. On success it stores the returned subscription, waits for
 * getJalmevelSubscriptions to finish and emits that subscription as successful. On failure it
 * emits the subscription it was given, marked unsuccessful, with the response error.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionUnsubscribeResponse
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class UnsubscribeFromPlanHandler internal constructor(private val repository: SubscriptionRepository,
                                                      private val subscription: UserSubscription) : Function<Data<UserSubscriptionUnsubscribeResponse, DataError>, SingleSource<out Data<UserSubscription, DataError>>> {
    override fun apply(response: Data<UserSubscriptionUnsubscribeResponse, DataError>): SingleSource<out Data<UserSubscription, DataError>> {
        return if (response.isSuccessful) {
            // A successful response must carry a non-null result and userSubscription, or the !!
            // throws NullPointerException. The entity is written on the IO scheduler before the
            // refresh starts.
            repository.userMembershipDao.insertSingle(ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(response.result!!.userSubscription!!))
                .subscribeOn(BaseRxSchedulers.schedulerIoV2).flatMap {
                    // toList waits for jalmevelSubscriptions to complete before emitting.
                    repository.getJalmevelSubscriptions().toList().map {
                        // The emitted error is the response's, even on success.
                        Data(true, response.result.userSubscription, response.error)
                    }
                }
        } else Single.just(Data(false, subscription, response.error))
    }
}
