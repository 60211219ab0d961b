/*
 * Converts the plan groups held in the pair into database entities and inserts them on the IO
 * scheduler, emitting the inserted row ids. The Int argument is ignored, so this step can follow
 * any step that yields a count.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.SingleSource

/**
 * Step of SubscriptionRepository.jalmevelSubscriptions: stores the plan groups of the response.
 */
internal class SubscriptionRepositoryJalmevelSubscriptions7Part1(
    val planGroupsAndSets: Pair<ArrayList<MembershipPlanGroup>?, ArrayList<PlanSetModel>?>,
    val repository: SubscriptionRepository
) :
    Function1<Int, SingleSource<out List<Long>>> {
    override fun invoke(it: Int): SingleSource<out List<Long>> {
        val planGroups: List<MembershipPlanGroupEntity>? =
            ObjectTypeAdapters.fromObjectTo(planGroupsAndSets.first ?: arrayListOf())
        // The cast makes a null conversion result throw before the DAO is called.
        return this.repository.membershipPlanGroupsDao.insertListAsSingle(planGroups as List<MembershipPlanGroupEntity>)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }
}
