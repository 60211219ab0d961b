/*
 * Handles the result of a cancel-invite request. When the request succeeds and carries a
 * subscription, that subscription is converted to an entity and inserted through the repository's
 * DAO before true is emitted. Otherwise the success flag is emitted unchanged.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import io.reactivex.SingleSource

internal class CancelMembershipInviteLambda(private val repository: SubscriptionRepository) :
    Function1<Data<TNSubscriptionsResponse, DataError>, SingleSource<out Boolean>> {
    override fun invoke(
        it: Data<TNSubscriptionsResponse, DataError>
    ): SingleSource<out Boolean> {
        // Both conditions are needed, and the null check is what lets the later !! hold.
        return if (it.isSuccessful && it.result.subscription != null) {
            // Stores the returned subscription. The write runs on the IO scheduler, and true
            // is emitted only after the insert completes.
            repository.userMembershipDao.insertSingle(
                ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(
                    it.result.subscription!!
                )
            )
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .map { true }
        } else {
            // This branch is also taken when the request succeeded without a subscription, which
            // emits true without writing anything.
            Single.just(it.isSuccessful)
        }
    }
}
