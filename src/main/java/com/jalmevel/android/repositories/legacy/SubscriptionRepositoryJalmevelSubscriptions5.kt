/*
 * Turns a subscriptions response into a Single that deletes every stored plan set on the IO
 * scheduler, then inserts the plan sets converted from the response, and finally emits the
 * unchanged response so the chain can continue with it.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.SingleSource

/**
 * Step of SubscriptionRepository.jalmevelSubscriptions: clears the stored plan sets, stores the
 * plan sets of the response and then passes the response on.
 */
internal class SubscriptionRepositoryJalmevelSubscriptions5(val repository: SubscriptionRepository) :
    Function1<Data<TNSubscriptionsResponse, DataError>, SingleSource<out Data<TNSubscriptionsResponse, DataError>>> {
    override fun invoke(it: Data<TNSubscriptionsResponse, DataError>):
            SingleSource<out Data<TNSubscriptionsResponse, DataError>> {
        val planSetsList: List<MembershipPlanSetEntity> =
            ObjectTypeAdapters.fromObjectTo(it.result.planSetModels ?: arrayListOf())
        val deletePlanSetsSingle =
            this.repository.membershipPlanSetsDao.deleteAllPlanSets()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        val insertPlanSetsIntoDBSingle: (Int) -> SingleSource<out List<Long>> = InsertMembershipPlanSets(this.repository, planSetsList)
        // The insert starts only after the delete succeeds, and an error from either ends the
        // Single; the final map ignores the inserted ids and returns the outer response.
        return deletePlanSetsSingle.flatMap { insertPlanSetsIntoDBSingle(it) }.map { _ -> it }
    }
}
