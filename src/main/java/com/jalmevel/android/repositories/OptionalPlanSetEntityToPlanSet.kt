/*
 * Converts an optional plan-set database entity into a StorIO Optional of PlanSetModel through
 * ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanSet.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

object OptionalPlanSetEntityToPlanSet: Function<OptionalResult<MembershipPlanSetEntity>, Optional<PlanSetModel>> {
    override fun apply(it: OptionalResult<MembershipPlanSetEntity>): Optional<PlanSetModel> {
        // An absent database result becomes Optional.empty(), so the adapter is never given a
        // missing entity.
        return if (it.isPresent) Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanSet(it.get())) else Optional.empty()
    }

}
