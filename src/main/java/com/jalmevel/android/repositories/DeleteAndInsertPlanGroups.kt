/*
 * Replaces the stored membership plan groups with the groups from the incoming pair by running the
 * DAO delete and then the insert on the IO scheduler.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class DeleteAndInsertPlanGroups internal constructor(private val repository: SubscriptionRepository) : Function<Pair<ArrayList<MembershipPlanGroup>, ArrayList<PlanSetModel>>, SingleSource<out Pair<ArrayList<MembershipPlanGroup>, ArrayList<PlanSetModel>>>> {
    override fun apply(planGroupsAndSets: Pair<ArrayList<MembershipPlanGroup>, ArrayList<PlanSetModel>>): SingleSource<out Pair<ArrayList<MembershipPlanGroup>, ArrayList<PlanSetModel>>> {
        // The insert is subscribed only after the delete succeeds, so the old rows are gone first.
        // A failed delete skips the insert and passes its error on. The final map then re-emits
        // the input pair and drops the insert's result.
        return repository.membershipPlanGroupsDao.deleteMembershipPlanGroups().subscribeOn(BaseRxSchedulers.schedulerIoV2).flatMap {
            repository.membershipPlanGroupsDao
                .insertListAsSingle(ObjectTypeAdapters.fromObjectTo(planGroupsAndSets.first ?: arrayListOf()))
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
        }
            .map { planGroupsAndSets }
    }
}
