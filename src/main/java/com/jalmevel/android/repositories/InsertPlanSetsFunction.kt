/*
 * A flatMap step used by JalmevelSubscriptionsStep4 once all plan sets are wiped: it ignores the
 * Int from the delete and inserts the plan set entities prepared before the chain started.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class InsertPlanSetsFunction(private val step: JalmevelSubscriptionsStep4,
                             private val entities: List<MembershipPlanSetEntity>): Function<Int, SingleSource<out List<Long>>>{
    override fun apply(it: Int): SingleSource<out List<Long>> {
        return step.repository.membershipPlanSetsDao.insertListAsSingle(entities)
    }
}
