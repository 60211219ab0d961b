/*
 * Turns an optional component row into an optional premium component for callers that work with
 * storio3 Optional rather than OptionalResult.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.MembershipComponentEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

object SubscriptionRepositoryGetComponentByUuid1 : (OptionalResult<MembershipComponentEntity>) -> Optional<TnPremiumComponent> {
    override fun invoke(entity: OptionalResult<MembershipComponentEntity>): Optional<TnPremiumComponent> {
        // get() is reached only after isPresent is checked, so an absent row becomes
        // Optional.empty and never reaches MembershipAdapter.entityToMembershipComponent.
        return if (entity.isPresent) {
            Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipComponent(entity.get()))
        } else {
            Optional.empty()
        }

    }

}
