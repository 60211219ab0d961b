/*
 * Maps an optional plan-set database entity to a StorIO Optional of PlanSetModel, delegating
 * conversion to ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanSet.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

object PlanSetByIdOptionalMapper : Function<OptionalResult<MembershipPlanSetEntity>, Optional<PlanSetModel>> {
    override fun apply(it: OptionalResult<MembershipPlanSetEntity>): Optional<PlanSetModel> {
        // When the database result is absent, this returns Optional.empty() and skips the adapter
        // entirely.
        return if (it.isPresent) Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlanSet(it.get())) else Optional.empty()
    }
}
