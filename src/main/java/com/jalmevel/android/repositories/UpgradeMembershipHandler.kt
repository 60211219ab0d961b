/*
 * Handles an upgrade result. On success it resets the upgrade offer screen, stores the returned
 * subscription on the IO scheduler, waits for getJalmevelSubscriptions to finish and re-emits the
 * response.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class UpgradeMembershipHandler internal constructor(private val repository: SubscriptionRepository) : Function<Data<UserSubscriptionsResponse, DataError>, SingleSource<out Data<UserSubscriptionsResponse, DataError>>> {
    override fun apply(response: Data<UserSubscriptionsResponse, DataError>): SingleSource<out Data<UserSubscriptionsResponse, DataError>> {
        return if (response.isSuccessful) {
            // This reset runs at once inside apply, before the returned Single is subscribed, so
            // it happens even if the insert later fails.
            repository.resetMembershipUpgradeOfferScreen()
            // A successful response must carry a non-null result and userSubscription, or the !!
            // throws NullPointerException.
            repository.userMembershipDao.insertSingle(ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(response.result!!.userSubscription!!)).subscribeOn(BaseRxSchedulers.schedulerIoV2).flatMap {
                // The original response is emitted once jalmevelSubscriptions completes. A failed
                // response is passed through untouched.
                repository.getJalmevelSubscriptions().toList().map {response}
            }
        } else Single.just(response)
    }
}
