/*
 * Turns an optional membership component database entity into a StorIO Optional of
 * TnPremiumComponent, delegating the field mapping to
 * ObjectTypeAdapters.MembershipAdapter.entityToMembershipComponent.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.MembershipComponentEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

object ComponentEntityToPremiumComponent : Function<OptionalResult<MembershipComponentEntity>,
        Optional<TnPremiumComponent>> {
    override fun apply(it: OptionalResult<MembershipComponentEntity>): Optional<TnPremiumComponent> {
        // An absent entity short-circuits to Optional.empty(), so the adapter is only ever called
        // with a present value.
        return if (it.isPresent)
            Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipComponent(it.get()))
        else
            Optional.empty()
    }

}
