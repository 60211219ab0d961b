/*
 * Holds one address as Gson maps it from the server, plus local and list-display state (selection,
 * adapter cell type, list positions, relationship and a count), and is Serializable so it can be
 * passed whole. Every constructor parameter has a default, so a missing JSON key leaves its
 * default rather than null, while an explicit JSON null still gives null. Fields without
 * @SerializedName, such as uuid and shipmentUuid, are read by Gson under their own names. The
 * Builder and the companion copy helpers never change an instance. They return copies, and both
 * helpers reset isDeleted.
 */
package com.jalmevel.android.network.entities.server_objects.address

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.objecttypes.account.States
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import java.io.Serializable
import java.util.UUID

/**
 * This class is obsolete
 * Split into 3 objects: AddressUi, AddressEntity and ApiAddress
 */
@Deprecated(message = "replaced by: AddressUi, AddressEntity and ApiAddress")
data class Address(
    val uuid: String? = "",

    @SerializedName("addressId")
    val serverUuid: String? = "",

    @SerializedName("firstName")
    val firstName: String? = "",

    @SerializedName("fullName")
    val fullName: String? = "",

    @SerializedName("lastName")
    val lastName: String? = "",

    @SerializedName("nickname")
    val nickname: String? = "",

    @SerializedName("line1")
    val line1: String? = "",

    @SerializedName("line2")
    val line2: String? = "",

    @SerializedName("line3")
    val line3: String? = "",

    @SerializedName("town")
    val town: String? = "",

    @SerializedName("countyState")
    val countyState: String? = "",

    @SerializedName("postCode")
    val postCode: String? = "",

    @SerializedName("countryId")
    val countryId: Int = 0,

    @SerializedName("createdAt")
    val created: Long = 0,

    @SerializedName("updatedAt")
    val updated: Long = 0,

    @SerializedName("type")
    var type: String? = "",

    @SerializedName("recipientEvents")
    val recipientEvents: List<RecipientEvents>? = emptyList(),

    @SerializedName("relationshipHandle")
    val relationshipHandle: String? = "",

    @SerializedName("imageUrl")
    var imageUrl: String? = "",

    val shipmentUuid: String? = "",

    var countryName: String? = "",

    val birthday: Long = 0,

    var birthdayRemindedYear: Int = 0,

    val isDeleted: Boolean = false,

    var isSelected: Boolean = false,

    var adapterType: Int = TYPE_SETTINGS_CELL,

    var deliveryTime: String? = "",

    var relationship: RelationshipUiData? = null,

    var stsCount: Int = 0,

    var initialPosition: Int = -1,

    var changedPosition: Int = -1
): Serializable {
    // A null type gives false, not an error, so isEmptyHomeAddress and isHomeAddress are false for
    // a default instance, whose type is "".
    fun isEmptyHomeAddress(): Boolean {
        return TYPE_EMPTY_HOME == type
    }

    fun isHomeAddress(): Boolean {
        return TYPE_HOME == type
    }

    // Only addresses in country 37 need a known state (by code or name); states with index -1 don't count
    fun isValid(): Boolean {
        return if (countryId == 37) {
            // One match on either code or name is enough. An entry with index -1 is skipped even
            // when it matches, so for country 37 a value found only in such an entry makes the
            // address invalid.
            States.states.find { it.index != -1 && (it.code == countyState || it.name == countyState) } != null
        } else {
            true
        }
    }

    /** Builds an Address from the fields the older address screens set; unset fields keep the defaults. */
    class Builder {
        /**
         * Each setter swaps this reference for a fresh copy. So the Address returned by build is
         * not changed by later setter calls, though a second build without setters returns the
         * same instance.
         */
        private var address = Address()

        /**
         * A setter called twice for one field keeps the last value. Fields with no setter here,
         * such as type, fullName, nickname and all list-display state, stay at their constructor
         * defaults.
         */
        fun uuid(uuid: String?) = apply { address = address.copy(uuid = uuid) }
        fun serverUuid(serverUuid: String?) = apply { address = address.copy(serverUuid = serverUuid) }
        fun shipmentUuid(shipmentUuid: String?) = apply { address = address.copy(shipmentUuid = shipmentUuid) }
        fun firstName(firstName: String?) = apply { address = address.copy(firstName = firstName) }
        fun lastName(lastName: String?) = apply { address = address.copy(lastName = lastName) }
        fun line1(line1: String?) = apply { address = address.copy(line1 = line1) }
        fun line2(line2: String?) = apply { address = address.copy(line2 = line2) }
        fun line3(line3: String?) = apply { address = address.copy(line3 = line3) }
        fun town(town: String?) = apply { address = address.copy(town = town) }
        fun countyState(countyState: String?) = apply { address = address.copy(countyState = countyState) }
        fun postCode(postCode: String?) = apply { address = address.copy(postCode = postCode) }
        fun countryId(countryId: Int) = apply { address = address.copy(countryId = countryId) }
        fun created(created: Long) = apply { address = address.copy(created = created) }
        fun updated(updated: Long) = apply { address = address.copy(updated = updated) }
        fun build(): Address = address
    }

    companion object {
        const val TYPE_HOME = "home"
        const val TYPE_RECIPIENT = "recipient"
        const val TYPE_BIRTHDAY = "birthday"
        const val TYPE_EMPTY_HOME = "empty_home"

        /**
         * These are values for adapterType, which defaults to TYPE_SETTINGS_CELL. They are kept
         * apart from the string type constants above.
         */
        const val TYPE_SETTINGS_CELL = 0
        const val TYPE_FLOW_CELL = 1
        const val TYPE_SEND_TO_SELF = 2
        const val TYPE_SEND_TO_SELF_SETTINGS_CELL = 4

        /**
         * Returns a new all-default instance on each call, with countryId 0, so isValid is true
         * for it.
         */
        fun dummyAddress(): Address {
            return Address()
        }

        /** A builder of the fields the older address screens fill in; the rest keep their defaults. */
        @JvmStatic
        fun newBuilder(): Builder = Builder()

        /**
         * Keeps uuid, shipmentUuid and every other field, and only sets the server id and clears
         * the deleted flag.
         */
        fun copyWithServerUuid(toCopy: Address, serverUuid: String): Address {
            return toCopy.copy(serverUuid = serverUuid, isDeleted = false)
        }

        fun copyWithShipmentUuid(toCopy: Address, shipmentUuid: String): Address {
            // A new random uuid is made on each call, so two copies for the same shipment never
            // share a local uuid. serverUuid is carried over unchanged.
            return toCopy.copy(uuid = UUID.randomUUID().toString(), shipmentUuid = shipmentUuid, isDeleted = false)
        }
    }

    // A recipient event as Gson maps it. Unlike Address, every field defaults to null, so a
    // missing key reads as null. The dates are mixed: startDate and nextReminderDate are Long, the
    // other date fields Int.
    data class RecipientEvents(
        @SerializedName("eventId")
        val eventId: String? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("type")
        val type: String? = null,

        @SerializedName("cycle")
        val cycle: String? = null,

        @SerializedName("customNote")
        val customNote: String? = null,

        @SerializedName("startDate")
        val startDate: Long? = null,

        @SerializedName("nextReminderDate")
        val nextReminderDate: Long? = null,

        @SerializedName("prevReminderDate")
        val prevReminderDate: Int? = null,

        @SerializedName("estimatedAnnualDate")
        val estimatedAnnualDate: Int? = null,

        @SerializedName("annualDate")
        val annualDate: Int? = null,

        @SerializedName("estimatedStartDate")
        val estimatedStartDate: Int? = null,

        @SerializedName("status")
        val status: String? = null,

        @SerializedName("payload")
        val payload: Payload? = null
    ): Serializable {

        /**
         * Sits inside RecipientEvents. tagIDs defaults to an empty list, but an explicit JSON null
         * still yields null.
         */
        data class Payload(
            @SerializedName("tagIDs")
            val tagIDs: List<String>? = emptyList()
        ): Serializable
    }
}
