/*
 * Ignores its Int input and inserts the plan-set entities captured at construction through the
 * repository DAO, returning that insert's Single of Long values.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import io.reactivex.SingleSource

internal class InsertMembershipPlanSets(
    private val repository: SubscriptionRepository,
    private val entities: List<MembershipPlanSetEntity>
) : Function1<Int, SingleSource<out List<Long>>> {
    override fun invoke(result: Int): SingleSource<out List<Long>> {
        return repository.membershipPlanSetsDao.insertListAsSingle(entities)
    }
}
