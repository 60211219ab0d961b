/*
 * Maps a user-subscriptions response to a Single of Data holding a UserSubscription. A successful
 * response stores the returned user subscription, waits on jalmevelSubscriptions, then emits
 * success with the server's subscription. A failed response writes nothing and emits failure with
 * the subscription given at construction, which may be null.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import io.reactivex.SingleSource

internal class ResubscribeToPlan(
    private val repository: SubscriptionRepository,
    private val subscription: UserSubscription?
) : Function1<Data<UserSubscriptionsResponse, DataError>, SingleSource<out Data<UserSubscription, DataError>>> {
    override fun invoke(result: Data<UserSubscriptionsResponse, DataError>): SingleSource<out Data<UserSubscription, DataError>> {
        if (result.isSuccessful) {
            // On success the server's userSubscription is saved first. Then jalmevelSubscriptions
            // is awaited as a list whose values are discarded, so the result emits only after both
            // finish.
            return repository.userMembershipDao.insertSingle(ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(result.result.userSubscription))
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .flatMap { repository.jalmevelSubscriptions.toList() }
                .map {
                    // result.error is passed through unchanged even on success, so the emitted
                    // Data holds whatever error the response carried.
                    Data(
                        true,
                        result.result.userSubscription,
                        result.error
                    )
                }
        }
        // The constructor's subscription is returned here, not the response's, because the failed
        // response is not read for a payload.
        return Single.just(
            Data<UserSubscription, DataError>(
                false,
                subscription,
                result.error
            )
        )
    }
}
