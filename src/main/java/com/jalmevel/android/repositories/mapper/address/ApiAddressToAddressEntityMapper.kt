/*
 * Converts between the server's address form and the stored database record. An address read from
 * the server becomes a local record that is marked as synced and not deleted. Going back, the
 * local record becomes a request body with blank strings in place of null text. Local-only fields
 * such as uuid, birthday and the deleted and synced flags do not appear in the server form.
 */
package com.jalmevel.android.repositories.mapper.address

import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.network.data.entities.address.ApiAddress
import com.jalmevel.android.repositories.mapper.DataMapperV2
import java.util.Locale
import java.util.UUID

object ApiAddressToAddressEntityMapper : DataMapperV2<ApiAddress, AddressEntity> {
    /**
     * A fresh random uuid is made on every call, so mapping the same server address twice gives
     * two records with different local uuids that share one serverUuid. Callers that want to
     * update an existing row must match on serverUuid. synced is true and deleted is false because
     * the data has just come from the server. createdAt and updatedAt take the server's created
     * and updated values. birthday follows the same last-matching "birthday" event rule, with 0
     * when nothing matches.
     */
    override fun map(apiAddress: ApiAddress): AddressEntity =
        AddressEntity(
            uuid = UUID.randomUUID().toString(),
            serverUuid = apiAddress.serverUuid,
            firstName = apiAddress.firstName,
            lastName = apiAddress.lastName,
            nickName = apiAddress.nickname,
            line1 = apiAddress.line1,
            line2 = apiAddress.line2,
            line3 = apiAddress.line3,
            town = apiAddress.town,
            state = apiAddress.countyState,
            postcode = apiAddress.postCode,
            countryId = apiAddress.countryId,
            imageUrl = apiAddress.imageUrl,
            type = apiAddress.type.orEmpty(),
            relationshipHandle = apiAddress.relationshipHandle.orEmpty(),
            birthday = apiAddress.recipientEvents?.lastOrNull { it.type?.lowercase(Locale.getDefault()) == "birthday" }?.startDate
                ?: 0,
            recipientEvents = apiAddress.recipientEvents?.map {
                // A Payload object is always created, so a null source payload becomes a Payload
                // with null tagIDs.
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
            deleted = false,
            synced = true,
            createdAt = apiAddress.created,
            updatedAt = apiAddress.updated
        )

    /**
     * The name, address line, town, state and postcode fields, together with relationshipHandle,
     * turn null into "". countryId, type, imageUrl and the timestamps pass through unchanged and
     * may stay null. The local uuid is dropped, so serverUuid is the only identity the server
     * receives.
     */
    override fun mapReverse(entity: AddressEntity): ApiAddress =
        ApiAddress(
            serverUuid = entity.serverUuid,
            firstName = entity.firstName.orEmpty(),
            lastName = entity.lastName.orEmpty(),
            nickname = entity.nickName.orEmpty(),
            line1 = entity.line1.orEmpty(),
            line2 = entity.line2.orEmpty(),
            line3 = entity.line3.orEmpty(),
            town = entity.town.orEmpty(),
            countyState = entity.state.orEmpty(),
            postCode = entity.postcode.orEmpty(),
            countryId = entity.countryId,
            created = entity.createdAt,
            updated = entity.updatedAt,
            type = entity.type,
            imageUrl = entity.imageUrl,
            relationshipHandle = entity.relationshipHandle.orEmpty(),
            recipientEvents = entity.recipientEvents?.map {
                // A null event list is sent as an empty list, never as null.
                ApiAddress.RecipientEvents(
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
                    status = it.status,
                    estimatedStartDate = it.estimatedStartDate,
                    payload = ApiAddress.RecipientEvents.Payload(tagIDs = it.payload?.tagIDs)
                )
            } ?: listOf()
        )
}
