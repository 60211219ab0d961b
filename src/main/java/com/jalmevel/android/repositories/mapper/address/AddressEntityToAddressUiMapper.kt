/*
 * Converts address book records between the stored database form and the UI model, in both
 * directions, as one stateless singleton. Both directions copy the fields one to one, turn a null
 * event list into an empty list, and rebuild each event and its tag payload as a new object of the
 * target type. Both also work out birthday from the events, so any birthday value already on the
 * source is never read.
 */
package com.jalmevel.android.repositories.mapper.address

import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.repositories.mapper.DataMapperV2
import com.jalmevel.android.ui.address_book.AddressUi
import java.util.Locale
import java.util.UUID

object AddressEntityToAddressUiMapper : DataMapperV2<AddressEntity, AddressUi> {
    /**
     * lastName, type and relationshipHandle become an empty string when null, while the other text
     * fields keep their nulls. birthday is the startDate of the last event whose type, lowercased
     * in the default locale, equals "birthday". For events typed birthday (start 100), anniversary
     * (200) and Birthday (300) the result is 300. If nothing matches, or the match has no
     * startDate, the result is 0.
     */
    override fun map(entity: AddressEntity): AddressUi =
        AddressUi(
            uuid = entity.uuid,
            serverUuid = entity.serverUuid,
            firstName = entity.firstName,
            lastName = entity.lastName.orEmpty(),
            nickname = entity.nickName,
            line1 = entity.line1,
            line2 = entity.line2,
            line3 = entity.line3,
            town = entity.town,
            countyState = entity.state,
            postCode = entity.postcode,
            countryId = entity.countryId,
            type = entity.type.orEmpty(),
            relationshipHandle = entity.relationshipHandle.orEmpty(),
            imageUrl = entity.imageUrl,
            shipmentUuid = entity.shipmentUuid,
            birthday = entity.recipientEvents?.lastOrNull { it.type?.lowercase(Locale.getDefault()) == "birthday" }?.startDate
                ?: 0,
            recipientEvents = entity.recipientEvents?.map {
                // A Payload is always built, even when the source event has none, so a missing
                // payload arrives as a Payload with null tagIDs rather than as a null payload.
                AddressUi.RecipientEvents(
                    eventId = it.eventId,
                    name = it.name,
                    type = it.type,
                    cycle = it.cycle,
                    customNote = it.customNote,
                    startDate = it.startDate,
                    nextReminderDate = it.nextReminderDate,
                    prevReminderDate = it.prevReminderDate,
                    estimatedAnnualDate = it.estimatedAnnualDate,
                    annualDate = it.annualDate,
                    estimatedStartDate = it.estimatedStartDate,
                    status = it.status,
                    payload = AddressUi.RecipientEvents.Payload(
                        tagIDs = it.payload?.tagIDs
                    )
                )
            } ?: listOf()
        )

    /**
     * An address with no uuid gets a fresh random one on every call, so mapping the same unsaved
     * address twice gives two different uuids. birthday is worked out again from the events and
     * not copied from the UI model.
     */
    override fun mapReverse(address: AddressUi): AddressEntity =
        AddressEntity(
            uuid = address.uuid ?: UUID.randomUUID().toString(),
            serverUuid = address.serverUuid,
            shipmentUuid = address.shipmentUuid,
            firstName = address.firstName,
            lastName = address.lastName,
            nickName = address.nickname,
            line1 = address.line1,
            line2 = address.line2,
            line3 = address.line3,
            town = address.town,
            state = address.countyState,
            postcode = address.postCode,
            countryId = address.countryId,
            imageUrl = address.imageUrl,
            type = address.type.orEmpty(),
            relationshipHandle = address.relationshipHandle.orEmpty(),
            birthday = address.recipientEvents?.lastOrNull { it.type?.lowercase(Locale.getDefault()) == "birthday" }?.startDate
                ?: 0,
            recipientEvents = address.recipientEvents?.map {
                // The event list is copied the same way as in map, only in the other direction.
                // deleted and synced come from isDeleted and isSynced, which map does not pass
                // when it builds the UI model.
                AddressEntity.RecipientEvents(
                    eventId = it.eventId,
                    name = it.name,
                    type = it.type,
                    cycle = it.cycle,
                    customNote = it.customNote,
                    startDate = it.startDate,
                    nextReminderDate = it.nextReminderDate,
                    prevReminderDate = it.prevReminderDate,
                    estimatedAnnualDate = it.estimatedAnnualDate,
                    annualDate = it.annualDate,
                    estimatedStartDate = it.estimatedStartDate,
                    status = it.status,
                    payload = AddressEntity.RecipientEvents.Payload(
                        tagIDs = it.payload?.tagIDs
                    )
                )
            } ?: listOf(),
            deleted = address.isDeleted,
            synced = address.isSynced
        )
}
