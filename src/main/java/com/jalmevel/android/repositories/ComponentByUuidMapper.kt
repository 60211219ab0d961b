/*
 * Maps an optional component database row to an optional premium component, converting the row
 * through the membership adapter when it is present and giving an empty Optional otherwise.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.MembershipComponentEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

object ComponentByUuidMapper : Function<OptionalResult<MembershipComponentEntity>, Optional<TnPremiumComponent>> {

    override fun apply(it: OptionalResult<MembershipComponentEntity>): Optional<TnPremiumComponent> {
        // Checking isPresent first means get() is only called when a row exists.
        if(it.isPresent)
            return Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipComponent(it.get()))
        return Optional.empty()
    }

}
