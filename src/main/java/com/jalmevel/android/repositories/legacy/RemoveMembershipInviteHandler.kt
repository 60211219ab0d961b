/*
 * Handles the server's reply to removing a membership invite and reduces it to a Boolean. A failed
 * reply gives false and a successful one gives true. When the successful reply carries a
 * subscription, that subscription is first written to the local membership table.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import io.reactivex.SingleSource

internal class RemoveMembershipInviteHandler(private val repository: SubscriptionRepository) : (Data<TNSubscriptionsResponse, DataError>) -> SingleSource<out Boolean> {

    override fun invoke(it: Data<TNSubscriptionsResponse, DataError>): SingleSource<out Boolean> {
        // For example, success with a subscription inserts it and then emits true, success without
        // one emits true with nothing stored, and failure emits false.
        return if (it.isSuccessful && it.result.subscription != null) {
            // The subscription is stored as the server returned it.
            val entity: UserMembershipEntity = ObjectTypeAdapters.MembershipAdapter.userMembershipToEntity(it.result.subscription!!)
            // The insert is subscribed on the IO scheduler, and its emitted value is then replaced
            // by true.
            repository.userMembershipDao.insertSingle(entity)
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    .map(RemoveMembershipInviteResult)
        } else {
            Single.just(it.isSuccessful)
        }
    }
}
