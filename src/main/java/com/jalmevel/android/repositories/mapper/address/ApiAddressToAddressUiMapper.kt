/*
 * Converts directly between the server's address form and the UI model, without going through a
 * stored record. map copies the server fields and works out birthday from the events. mapReverse
 * builds a request body from the UI model with blank strings in place of null text. Neither
 * direction carries a local uuid, so a record built this way is identified only by serverUuid.
 */
package com.jalmevel.android.repositories.mapper.address

import com.jalmevel.android.modules.network.data.entities.address.ApiAddress
import com.jalmevel.android.repositories.mapper.DataMapperV2
import com.jalmevel.android.ui.address_book.AddressUi
import java.util.Locale

object ApiAddressToAddressUiMapper : DataMapperV2<ApiAddress, AddressUi> {
    /**
     * No local uuid or shipmentUuid is passed, so the UI model gets only what the server sent.
     * type and relationshipHandle become "" when null. birthday is the startDate of the last event
     * whose lowercased type equals "birthday". With events typed birthday (start 50) and birthday
     * (start 80), it is 80; with no such event it is 0.
     */
    override fun map(apiAddress: ApiAddress): AddressUi =
        AddressUi(
            serverUuid = apiAddress.serverUuid,
            firstName = apiAddress.firstName,
            lastName = apiAddress.lastName,
            nickname = apiAddress.nickname,
            line1 = apiAddress.line1,
            line2 = apiAddress.line2,
            line3 = apiAddress.line3,
            town = apiAddress.town,
            countyState = apiAddress.countyState,
            postCode = apiAddress.postCode,
            countryId = apiAddress.countryId,
            type = apiAddress.type.orEmpty(),
            relationshipHandle = apiAddress.relationshipHandle.orEmpty(),
            imageUrl = apiAddress.imageUrl,
            birthday = apiAddress.recipientEvents?.lastOrNull { it.type?.lowercase(Locale.getDefault()) == "birthday" }?.startDate
                ?: 0,
            recipientEvents = apiAddress.recipientEvents?.map {
                // Each event gets a new Payload even when the server sent none, and in that case
                // its tagIDs is null.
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
     * The name and address text fields, together with relationshipHandle, become "" when null.
     * countryId and type are passed as they are. created and updated are taken from the UI model.
     * birthday is not sent, because the server form has only the events it was derived from.
     */
    override fun mapReverse(address: AddressUi): ApiAddress =
        ApiAddress(
            serverUuid = address.serverUuid,
            firstName = address.firstName.orEmpty(),
            lastName = address.lastName.orEmpty(),
            nickname = address.nickname.orEmpty(),
            line1 = address.line1.orEmpty(),
            line2 = address.line2.orEmpty(),
            line3 = address.line3.orEmpty(),
            town = address.town.orEmpty(),
            countyState = address.countyState.orEmpty(),
            postCode = address.postCode.orEmpty(),
            countryId = address.countryId,
            type = address.type,
            relationshipHandle = address.relationshipHandle.orEmpty(),
            created = address.created,
            updated = address.updated,
            recipientEvents = address.recipientEvents?.map {
                // A null event list on the UI model is sent as an empty list.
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
