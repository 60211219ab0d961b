/*
 * Maps a subscription response to a Single of Boolean. When the response succeeded and carries a
 * subscription, that subscription is converted to an entity and inserted on the IO scheduler.
 * Every other response emits its own success flag and writes nothing.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import io.reactivex.SingleSource

internal class ResendMembershipInvite(
    private val repository: SubscriptionRepository
) : Function1<Data<TNSubscriptionsResponse, DataError>, SingleSource<out Boolean>> {
    override fun invoke(result: Data<TNSubscriptionsResponse, DataError>): SingleSource<out Boolean> {
        // Both checks must hold before the !! below. A successful response with a null
        // subscription skips the insert and emits true from the last line.
        if (result.isSuccessful && result.result.subscription != null) {
            // The subscription is saved locally, and true is emitted only after the insert
            // completes.
            return repository.userMembershipDao.insertSingle(
                ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(result.result.subscription!!)
            )
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .map { true }
        }
        // On failure this emits false, and the response's error is dropped.
        return Single.just(result.isSuccessful)
    }
}
