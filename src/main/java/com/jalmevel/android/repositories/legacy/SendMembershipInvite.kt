/*
 * Maps a subscription response to a Single of a success flag paired with an optional error. A
 * successful response carrying a subscription has it converted and inserted on the IO scheduler.
 * Every other response emits its own flag and error without touching the database.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import io.reactivex.SingleSource

internal class SendMembershipInvite(
    private val repository: SubscriptionRepository
) : Function1<Data<TNSubscriptionsResponse, DataError>, SingleSource<out Pair<Boolean, DataError?>>> {
    override fun invoke(result: Data<TNSubscriptionsResponse, DataError>): SingleSource<out Pair<Boolean, DataError?>> {
        // A successful response whose subscription is null falls to the last line and emits true
        // paired with the response's error.
        if (result.isSuccessful && result.result.subscription != null) {
            // The returned subscription is stored. Once saved, the result is true with no error.
            return repository.userMembershipDao.insertSingle(
                ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(
                    result.result.subscription!!
                ))
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .map { true to null }
        }
        // A failed response yields false paired with its error. Unlike ResendMembershipInvite, the
        // error is kept for the caller.
        return Single.just(result.isSuccessful to result.error)
    }
}
