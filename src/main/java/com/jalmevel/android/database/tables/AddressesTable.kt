/*
 * Defines the addresses table and builds the StorIO queries that read and change it. Rows are
 * split in two ways: by type ('home' or 'recipient'), and by whether shipment_uuid is empty or
 * null, which marks rows not tied to a shipment. Sync state is kept in two columns. A row with
 * synced = 0 and no server_uuid is new; a row with synced = 0 and a server_uuid is an update. Once
 * the server answers, the server uuid and the synced flag are written back. The ALTER TABLE
 * helpers add the later columns to tables created before those columns existed.
 */
package com.jalmevel.android.database.tables

import com.google.gson.Gson
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.jalmevel.android.network.entities.server_objects.address.Address
import java.util.Calendar

object AddressesTable {

    const val OLD_TABLE_NAME = "Addresses"
    const val TABLE_NAME = "addresses"

    /**
     * Already includes the birthday, recipient event and reminder columns, so a fresh table must
     * not also run the ALTER TABLE helpers below, or SQLite fails with a duplicate column.
     */
    val createTableQuery: String
        get() = "create table " + TABLE_NAME + " (\n" +
                UUID + " text primary key,\n" +
                SERVER_UUID + " text,\n" +
                FIRST_NAME + " text,\n" +
                LAST_NAME + " text,\n" +
                NICKNAME + " text,\n" +
                LINE1 + " text,\n" +
                LINE2 + " text,\n" +
                LINE3 + " text,\n" +
                TOWN + " text,\n" +
                STATE + " text,\n" +
                POSTCODE + " text,\n" +
                COUNTRY_ID + " integer,\n" +
                CREATED + " integer,\n" +
                UPDATED + " integer,\n" +
                DELETED + " integer default 0,\n" +
                SYNCED + " integer default 0,\n" +
                TYPE + " text,\n" +
                SHIPMENT_UUID + " text,\n" +
                RECIPIENT_EVENTS + " text,\n" +
                BIRTHDAY + " integer,\n" +
                BIRTHDAY_REMINDED_DATE + " integer default 0\n" +
                ");"

    val clearTableQuery: String
        get() = "DELETE FROM $TABLE_NAME;"

    val dropTableQuery: String
        get() = "DROP TABLE IF EXISTS $TABLE_NAME"

    val dropOldTableQuery: String
        get() = "DROP TABLE IF EXISTS $OLD_TABLE_NAME"

    // Constants
    const val LINE2 = "line2"
    const val LINE1 = "line1"
    const val FIRST_NAME = "first_name"
    const val SYNCED = "synced"
    const val RECIPIENT_EVENTS = "recipient_events"
    const val TYPE = "type"
    const val POSTCODE = "postcode"
    const val SHIPMENT_UUID = "shipment_uuid"
    const val STATE = "state"
    const val DELETED = "deleted"
    const val TOWN = "town"
    const val NICKNAME = "nickname"
    const val COUNTRY_ID = "country_id"
    const val UPDATED = "updated"
    const val CREATED = "created"
    const val LINE3 = "line3"
    const val UUID = "uuid"
    const val LAST_NAME = "last_name"
    const val SERVER_UUID = "server_uuid"
    const val BIRTHDAY = "birthday_date"
    const val BIRTHDAY_REMINDED_DATE = "birthday_reminded_date"

    /**
     * The ORDER BY is written inside the where text, and StorIO places that text after WHERE, so
     * the sort still applies.
     */
    val homeAddressQuery: Query
        get() = Query.builder().table(TABLE_NAME).where("" +
                "deleted = 0\n" +
                "and ( shipment_uuid ='' or shipment_uuid is null )\n" +
                "and type = 'home'\n" +
                "order by first_name asc").build()

    val allActiveAddressesQuery: Query
        get() = Query.builder().table(TABLE_NAME).where("" +
                "deleted = 0\n" +
                "and ( shipment_uuid = '' or shipment_uuid is null )\n" +
                "and type = 'recipient'\n" +
                "order by first_name asc").build()

    /**
     * Matches soft-deleted rows, which stay in the table with deleted = 1 instead of being
     * removed.
     */
    val deletedAddressesQuery: Query
        get() = Query.builder().table(TABLE_NAME).where("" +
                "deleted=1").build()

    /**
     * Leaving out shipment-bound copies means that a shipment holding the same server_uuid does
     * not return a second row.
     */
    fun getNonOrderAddressByServerUuid(serverUuid: String): Query {
        return Query.builder().table(TABLE_NAME).where("" +
                "server_uuid=? AND (shipment_uuid='' OR shipment_uuid IS NULL )").whereArgs(serverUuid).build()
    }

    fun getAddressByUuid(uuid: String?): Query {
        return Query.builder().table(TABLE_NAME).where(
                "" + UUID + "=?").whereArgs(uuid).build()
    }

    /**
     * Builds one bound placeholder per uuid. For example, three uuids give "in (?,?,?)" with the
     * three values passed as whereArgs in the same order.
     */
    fun getAddressesByUuids(addressUuids: Collection<String>): Query {
        val placeholders = addressUuids.joinToString(separator = ",") { "?" }
        return Query.builder().table(TABLE_NAME).where("""$UUID
            in ($placeholders)
            """
                .trimMargin()).whereArgs(*addressUuids.toTypedArray()).build()
    }

    /**
     * Links the local row, found by its local uuid, to the id the server assigned.
     */
    fun getUpdateAddressServerUuidQuery(address: Address, serverUuid: String): RawQuery {
        return RawQuery.builder().query("" + "UPDATE " + AddressesTable.TABLE_NAME + " SET " + AddressesTable.SERVER_UUID + " =? " + "WHERE " + AddressesTable.UUID + " = ?;").args(serverUuid, address.uuid).affectsTables(AddressesTable.TABLE_NAME).build()
    }

    fun getUpdateSyncedStateQuery(address: Address, isSynced: Boolean): RawQuery {
        // The flag is bound as the text "1" or "0". The column has INTEGER affinity, so SQLite
        // stores it as a number and the "synced = 0" filters still match.
        val synced = if (isSynced) "1" else "0"
        return RawQuery.builder().query("" + "UPDATE " + AddressesTable.TABLE_NAME + " SET " + AddressesTable.SYNCED + " =? " + "WHERE " + AddressesTable.UUID + " = ?;").args(synced, address.uuid).affectsTables(AddressesTable.TABLE_NAME).build()
    }

    /**
     * Selects rows the server already knows (server_uuid set) but whose local changes are not yet
     * pushed; its counterpart for new rows is getNewAddressesThatNeedSyncingQuery.
     */
    val updatedAddressesThatNeedSyncingQuery: Query
        get() = Query.builder().table(TABLE_NAME).where(
                SYNCED + "= 0 AND " + SERVER_UUID + "!='' AND " + SERVER_UUID + " IS NOT NULL"
        ).build()

    /**
     * A soft delete: it sets deleted to 1 and keeps the row, so deletedAddressesQuery can still
     * find it.
     */
    fun getSetDeletedQuery(uuid: String): RawQuery {
        return RawQuery.builder().query("" + "UPDATE " + AddressesTable.TABLE_NAME + " SET " + AddressesTable.DELETED + " =? " + "WHERE " + AddressesTable.UUID + " = ?;").args(1, uuid).affectsTables(AddressesTable.TABLE_NAME).build()
    }

    fun getAddressByShipmentUuid(shipmentUuid: String): Query {
        return Query.builder().table(TABLE_NAME).where(SHIPMENT_UUID + "=?").whereArgs(shipmentUuid).build()
    }

    fun getUpdateAddressBirthdayQuery(address: Address): RawQuery {
        // Recipient events are stored as a JSON string, and null events become an empty string
        // instead of SQL NULL.
        val gson = Gson()
        val events = if (address.recipientEvents != null) gson.toJson(address.recipientEvents) else ""
        // Resets synced to 0 so that updatedAddressesThatNeedSyncingQuery picks the row up again.
        // It matches by server_uuid and only on rows not tied to a shipment.
        return RawQuery.builder().query("" + "update " + TABLE_NAME + "\n" +
                "set " + RECIPIENT_EVENTS + " = ? , " + SYNCED + " = 0\n" +
                "where " + SERVER_UUID + " = ?\n" +
                "and ( " + SHIPMENT_UUID + " = '' or " + SHIPMENT_UUID + " is null )").args(events, address.serverUuid).affectsTables(TABLE_NAME).build()
    }

    /**
     * Writes birthdayRemindedYear into the reminder column, so the column holds a year value and
     * not a full timestamp.
     */
    fun getUpdateBirthdayReminderDate(address: Address): RawQuery {
        return RawQuery.builder().query("" + "UPDATE " + AddressesTable.TABLE_NAME +
                " SET " + AddressesTable.BIRTHDAY_REMINDED_DATE + " =? " + "WHERE " + AddressesTable.UUID + " = ?;")
                .args(address.birthdayRemindedYear, address.uuid).affectsTables(AddressesTable.TABLE_NAME).build()
    }

    /**
     * Unlike getSetDeletedQuery, this matches by server_uuid, so every row sharing that server id
     * is flagged, shipment copies included.
     */
    fun getSetDeletedByServerUuidQuery(serverUuid: String): RawQuery {
        return RawQuery.builder().query("" +
                "UPDATE $TABLE_NAME SET $DELETED =? " +
                "WHERE $SERVER_UUID = ?;").args(1, serverUuid).affectsTables(TABLE_NAME).build()
    }

    /**
     * The current year is read each time the query is built. With current year N, the test "< N +
     * 1" is true for any year up to and including N, and 0 also passes, so only rows marked for a
     * later year are left out.
     */
    fun getAllActiveBirthdayAddressesQuery(): Query {
        return Query.builder().table(TABLE_NAME).where("""
                deleted = 0 and $BIRTHDAY > 0 
                and type = 'recipient' 
                and ($BIRTHDAY_REMINDED_DATE=0 or $BIRTHDAY_REMINDED_DATE < ${Calendar.getInstance().get(Calendar.YEAR) + 1})
                and ( $SHIPMENT_UUID = '' or $SHIPMENT_UUID is null )
            """.trimIndent()).build()
    }

    /**
     * Rows with no server id yet, which have to be created on the server and not updated.
     */
    fun getNewAddressesThatNeedSyncingQuery(): Query {
        return Query.builder().table(TABLE_NAME).where(
                SYNCED + "= 0 AND (" + SERVER_UUID + "='' OR " + SERVER_UUID + " IS NULL )"
        ).build()
    }

    /**
     * The three ALTER TABLE strings extend a table created before these columns existed. Each can
     * run only once per table.
     */
    fun getAddBirthdayEventColumn(): String {
        return "ALTER TABLE $TABLE_NAME ADD COLUMN $BIRTHDAY INTEGER;"
    }

    fun getAddRecipientEventColumn(): String {
        return "ALTER TABLE $TABLE_NAME ADD COLUMN $RECIPIENT_EVENTS TEXT;"
    }

    fun getBirthdayReminderDateColumnQuery(): String {
        return "ALTER TABLE " + AddressesTable.TABLE_NAME +
                " ADD COLUMN " + AddressesTable.BIRTHDAY_REMINDED_DATE + " INTEGER DEFAULT 0"
    }

}
