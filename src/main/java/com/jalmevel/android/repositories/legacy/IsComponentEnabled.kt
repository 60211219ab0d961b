/*
 * Turns an optional membership component entity into an optional TnPremiumComponent, using the
 * shared membership adapter to convert it.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.MembershipComponentEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

internal object IsComponentEnabled : (OptionalResult<MembershipComponentEntity>) -> Optional<TnPremiumComponent> {
    override operator fun invoke(component: OptionalResult<MembershipComponentEntity>) =
            if (component.isPresent) {
                // The adapter runs only for a present entity. An absent entity becomes an empty
                // Optional without reaching it, so absence passes straight through.
                Optional.of(ObjectTypeAdapters.MembershipAdapter.entityToMembershipComponent(component.get()))
            } else {
                Optional.empty<TnPremiumComponent>()
            }
}
