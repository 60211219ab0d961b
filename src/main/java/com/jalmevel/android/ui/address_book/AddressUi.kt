/*
 * Holds one address book entry as a serializable UI value, with nested recipient events and their
 * tag payloads. The companion builds copies that set a server or shipment id and clear the deleted
 * flag, and converts the older Address entity field by field. Computed properties classify the
 * entry by its type string and check emptiness and state validity, and format() joins the
 * non-blank parts into one line. Several fields are var, so adapter code can change selection,
 * position and type in place on an instance it shares.
 */
package com.jalmevel.android.ui.address_book

import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.account.States
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import java.io.Serializable
import java.util.UUID

data class AddressUi(
    val uuid: String? = "",
    val serverUuid: String? = "",
    val firstName: String? = "",
    val fullName: String? = "",
    val lastName: String? = "",
    val nickname: String? = "",
    val line1: String? = "",
    val line2: String? = "",
    val line3: String? = "",
    val town: String? = "",
    val countyState: String? = "",
    val countyStateCode: String? = "",
    val postCode: String? = "",
    val countryId: Int = 0,
    val created: Long = 0L,
    val updated: Long = 0L,
    var type: String? = "",
    val recipientEvents: List<RecipientEvents>? = emptyList(),
    val relationshipHandle: String? = "",
    var imageUrl: String? = "",
    val shipmentUuid: String? = "",
    var countryName: String? = "",
    val birthday: Long = 0L,
    var birthdayRemindedYear: Int = 0,
    val isDeleted: Boolean = false,
    val isSynced: Boolean = true,
    var isSelected: Boolean = false,
    var adapterType: Int = 0,
    var deliveryTime: String? = "",
    var relationship: RelationshipUiData? = null,
    var stsCount: Int = 0,
    var initialPosition: Int = -1,
    var changedPosition: Int = -1
) : Serializable {

    /**
     * Serializable is needed because Java serialization of the outer object also writes the
     * elements of recipientEvents.
     */
    data class RecipientEvents(
        val eventId: String? = null,
        val name: String? = null,
        val type: String? = null,
        val cycle: String? = null,
        val customNote: String? = null,
        val startDate: Long? = null,
        val nextReminderDate: Long? = null,
        val prevReminderDate: Int? = null,
        val estimatedAnnualDate: Int? = null,
        val annualDate: Int? = null,
        val estimatedStartDate: Int? = null,
        val status: String? = null,
        val payload: Payload? = null,
    ) : Serializable {

        data class Payload(
            val tagIDs: List<String>? = emptyList(),
        ) : Serializable

    }

    companion object {
        /**
         * Values for adapterType; these Ints are separate from the String constants below, which
         * are compared with type.
         */
        const val TYPE_SETTINGS_CELL = 0
        const val TYPE_FLOW_CELL = 1
        const val TYPE_SEND_TO_SELF = 2
        const val TYPE_SEND_TO_SELF_SETTINGS_CELL = 4

        const val TYPE_EMPTY_HOME = "empty_home"
        const val TYPE_HOME = "home"
        const val TYPE_BIRTHDAY = "birthday"

        const val TYPE_RECIPIENT = "recipient"


        /**
         * copy() is shallow, so the result shares recipientEvents and relationship with toCopy;
         * uuid is kept.
         */
        fun copyWithServerUuid(toCopy: AddressUi, serverUuid: String): AddressUi {
            return toCopy.copy(
                serverUuid = serverUuid,
                isDeleted = false
            )
        }

        /**
         * A fresh random uuid makes the copy a separate local entry from toCopy, while serverUuid
         * and all other fields carry over.
         */
        fun copyWithShipmentUuid(toCopy: AddressUi, shipmentUuid: String): AddressUi {
            return toCopy.copy(
                uuid = UUID.randomUUID().toString(),
                shipmentUuid = shipmentUuid,
                isDeleted = false
            )
        }

        /**
         * Every other field keeps its default, so isEmptyAddress is true for the result.
         */
        fun dummyAddress(postCode: String? = "") = AddressUi(postCode = postCode)

        /**
         * Carries an obsolete [Address] (still held by the older address book screens) over field
         * by field, for the code that now takes an AddressUi.
         */
        fun fromAddress(address: Address) = with(address) {
            // The first eleven positional arguments fill uuid through town in order.
            // countyStateCode is not passed and stays empty, isSynced stays true, and both
            // positions stay -1. A null recipientEvents list stays null rather than becoming
            // empty.
            AddressUi(
                uuid, serverUuid, firstName, fullName, lastName, nickname, line1, line2, line3, town,
                countyState, postCode = postCode, countryId = countryId, created = created, updated = updated, type = type,
                recipientEvents = recipientEvents?.map {
                    RecipientEvents(it.eventId, it.name, it.type, it.cycle, it.customNote, it.startDate, it.nextReminderDate,
                        it.prevReminderDate, it.estimatedAnnualDate, it.annualDate, it.estimatedStartDate, it.status,
                        it.payload?.let { payload -> RecipientEvents.Payload(payload.tagIDs) })
                },
                relationshipHandle = relationshipHandle, imageUrl = imageUrl, shipmentUuid = shipmentUuid,
                countryName = countryName, birthday = birthday, birthdayRemindedYear = birthdayRemindedYear,
                isDeleted = isDeleted, isSelected = isSelected, adapterType = adapterType, deliveryTime = deliveryTime,
                relationship = relationship, stsCount = stsCount
            )
        }
    }

    /**
     * Only line1 and countryName count; an entry with line1 " " and countryName null is empty even
     * if town or postCode is set.
     */
    val isEmptyAddress: Boolean get() {
        return (line1.isNullOrBlank() && countryName.isNullOrBlank())
    }

    /**
     * The constant is on the left, so a null type gives false here and in isHomeAddress.
     */
    val isEmptyHomeAddress: Boolean get() {
        return TYPE_EMPTY_HOME == type
    }

    val isHomeAddress: Boolean get() {
        return TYPE_HOME == type
    }

    val isValid: Boolean get() {
        // Addresses in country 37 must name a known state, by code or by name
        return if (countryId == 37) {
            // States with index -1 are skipped. countyState alone is matched against each code and
            // name; countyStateCode is not consulted.
            States.states.filter { it.index != -1 }.any { it.code == countyState || it.name == countyState }
        } else {
            true
        }
    }

    fun format(): String {
        // Blank parts become null and are dropped. With line1 "1 High St", line2 "", town "Leeds"
        // and countryName null, the result is "1 High St, Leeds". line3, countyState and postCode
        // never appear, and an all-blank entry gives "".
        val address = listOfNotNull(
            line1?.ifBlank { null },
            line2?.ifBlank { null },
            town?.ifBlank { null },
            countryName?.ifBlank { null }
        ).joinToString(separator = ", ")
        return address
    }

}
