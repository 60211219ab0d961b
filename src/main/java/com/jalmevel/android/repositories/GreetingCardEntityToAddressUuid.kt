/*
 * Supplies a card's address UUID, which may be null, as a mapping step.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.GreetingCardEntity

object GreetingCardEntityToAddressUuid : (GreetingCardEntity) -> String? {
    override fun invoke(card: GreetingCardEntity): String? = card.addressUuid
}
