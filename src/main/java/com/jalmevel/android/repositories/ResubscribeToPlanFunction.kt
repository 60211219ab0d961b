/*
 * Handles the server reply to a resubscribe request. On success it converts the returned user
 * subscription to a membership entity and inserts it on the IO scheduler. The chain then continues
 * through ResubscribeToPlanInsertFunction and ResubscribeToPlanMapFunction, the latter built with
 * the response.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

@Suppress("unchecked_cast")
class ResubscribeToPlanFunction(private val repository: SubscriptionRepository,
                                private val subscription: UserSubscription) : Function<Data<UserSubscriptionsResponse, DataError>,
        SingleSource<out Data<UserSubscription, DataError>>> {
    override fun apply(response: Data<UserSubscriptionsResponse, DataError>):
            SingleSource<out Data<UserSubscription, DataError>> {
        // On failure no database call is made. The result is emitted at once as Data with false,
        // the subscription given to the constructor and the response's error.
        return when {
            //check if the request succeeded
            response.isSuccessful -> {
                // add new subscription to database
                repository.userMembershipDao.insertSingle(ObjectTypeAdapters.MembershipAdapter
                        .userMembershipToEntity(response.result.userSubscription))
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .flatMap(ResubscribeToPlanInsertFunction(this))
                        .map(ResubscribeToPlanMapFunction(response))
            }

            else -> Single.just(Data(false, subscription, response.error))
        }
    }
}
