/*
 * Prepares the plan groups of a response in place and clears their stored plans. Each group is
 * streamed, given its plan ids and free trial flag, and then has its plans deleted by handle on
 * the IO scheduler. Once every delete finishes, the original response is emitted, and it now holds
 * the mutated groups.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Flowable
import io.reactivex.SingleSource

/**
 * Step of SubscriptionRepository.jalmevelSubscriptions: fills in the plan ids and the free trial
 * flag of each plan group, deletes the stored plans of each group and then passes the response on.
 */
internal class SubscriptionRepositoryJalmevelSubscriptions6(val repository: SubscriptionRepository) :
    Function1<Data<TNSubscriptionsResponse, DataError>, SingleSource<out Data<TNSubscriptionsResponse, DataError>>> {
    override fun invoke(it: Data<TNSubscriptionsResponse, DataError>):
            SingleSource<out Data<TNSubscriptionsResponse, DataError>> {
        val planGroupsAndSets = Pair(it.result.membershipPlanGroups, it.result.planSetModels)
        val planGroupsList: List<MembershipPlanGroup>? = planGroupsAndSets.first
        // Throws NullPointerException when the response has no plan groups, before any delete
        // starts.
        planGroupsList!!
        val planGroupsAndSetsFlowable = Flowable.fromIterable(planGroupsList)
        val insertPlansIntoDBSingle = planGroupsAndSetsFlowable.map {
            // Plans with a null or empty subscriptionId are skipped, so ids "a", null and "" give
            // ["a"]. A group without plans gets an empty list.
            val membershipPlansIds = it.plans?.filter { plan ->
                !plan.subscriptionId.isNullOrEmpty()
            }?.map { it.subscriptionId as String }
                ?: emptyList()
            it.plansIds = membershipPlansIds
            it.isFreeTrialGroup = it.payload?.isFreeTrialFlow ?: false
            it
        }.flatMapSingle {
            this.repository.membershipPlansDao.deleteMembershipPlans(it.handle)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        }.toList()
        // The delete results are dropped. An empty group list emits the response without deleting
        // anything.
        return insertPlansIntoDBSingle.map { _ -> it }
    }
}
