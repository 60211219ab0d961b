/*
 * Turns an Address into a row of the addresses table and saves it as an upsert. performPut opens a
 * transaction, counts rows matching the update query's criteria, inserts when there are none and
 * otherwise updates them without touching their uuid. The row is identified by shipment_uuid if
 * set, then by server_uuid combined with an empty shipment_uuid, then by the local uuid.
 * birthday_date comes from the recipient events, and synced is 1 only when a server uuid is
 * present.
 */
package com.jalmevel.android.database.resolvers

import android.content.ContentValues

import com.google.gson.Gson
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.utils.DbUtils
import com.jalmevel.android.utils.StringUtils

import java.util.UUID

open class AddressPutResolver : DefaultPutResolver<Address>() {

    /**
     * Serializes recipient events to the JSON that AddressGetResolver parses back.
     */
    private val gson = Gson()

    override fun mapToContentValues(address: Address): ContentValues {
        val contentValues = ContentValues()
        // Stays 0 when no event has the type "birthday".
        var birthdayDate = 0

        if (address.recipientEvents != null) {
            val events = address.recipientEvents
            // If several birthday events exist, the last one in the list wins.
            for (event in events) {
                val year = event.annualDate
                val event_type = event.type
                if (event_type == "birthday") {
                    // A birthday event must have annualDate; a null value throws here.
                    birthdayDate = year!!
                }
            }
        }



        // A null event list is stored as an empty string, which the get resolver reads back as an
        // empty list.
        val recipEvents = if (address.recipientEvents != null) gson.toJson(address.recipientEvents).toString() else ""
        // Only an address without a uuid gets a random one; on the update path performPut strips
        // it, so the stored uuid stays.
        val uuid = if (StringUtils.isEmpty(address.uuid)) UUID.randomUUID().toString() else address.uuid!!
        val synced = if (StringUtils.isEmpty(address.serverUuid)) 0 else 1

        contentValues.put("uuid", uuid)
        contentValues.put("server_uuid", address.serverUuid)
        contentValues.put("first_name", address.firstName)
        contentValues.put("last_name", address.lastName)
        contentValues.put("nickname", address.nickname)
        contentValues.put("line1", address.line1)
        contentValues.put("line2", address.line2)
        contentValues.put("line3", address.line3)
        contentValues.put("town", address.town)
        contentValues.put("state", address.countyState)
        contentValues.put("postcode", address.postCode)
        contentValues.put("country_id", address.countryId)
        contentValues.put("created", address.created)
        contentValues.put("updated", address.updated)
        contentValues.put("synced", synced)
        contentValues.put("shipment_uuid", address.shipmentUuid)
        contentValues.put("type", address.type)
        contentValues.put("recipient_events", recipEvents)
        contentValues.put("birthday_date", birthdayDate)
        contentValues.put("birthday_reminded_date", address.birthdayRemindedYear)

        return contentValues
    }

    override fun mapToInsertQuery(address: Address): InsertQuery {
        return InsertQuery.builder()
                .table("addresses")
                .build()
    }

    override fun mapToUpdateQuery(address: Address): UpdateQuery {
        // Example: serverUuid "s1" with no shipmentUuid gives "server_uuid = ? AND" plus the
        // empty-field check, with argument "s1". With no serverUuid, the clause is "uuid = ?" with
        // the address uuid.
        var whereClause = if (!StringUtils.isEmpty(address.serverUuid) && StringUtils.isEmpty(address.shipmentUuid)) "server_uuid = ? AND " + DbUtils.fieldIsEmpty("shipment_uuid") else "uuid = ?"
        var whereArgs = if (!StringUtils.isEmpty(address.serverUuid) && StringUtils.isEmpty(address.shipmentUuid)) address.serverUuid else address.uuid

        // A shipment uuid overrides both earlier choices, e.g. shipmentUuid "sh1" gives
        // "shipment_uuid = ?" with "sh1".
        if (!StringUtils.isEmpty(address.shipmentUuid)) {
            whereClause = "shipment_uuid = ?"
            whereArgs = address.shipmentUuid
        }

        return UpdateQuery.builder()
                .table("addresses")
                .where(whereClause)
                .whereArgs(whereArgs)
                .build()
    }

    /**
     * The count and the insert or update run inside one transaction, so they commit together.
     */
    override fun performPut(storIOSQLite: StorIOSQLite, `object`: Address): PutResult {
        val updateQuery = mapToUpdateQuery(`object`)

        // The cursor this helper returns for updateQuery is used only for its row count, which
        // decides insert versus update.
        val internalResolver = AddressPutResolverLegacy()
        storIOSQLite.lowLevel().beginTransaction()
        try {
            // use closes the cursor even if the write throws.
            val result = internalResolver.getCursor(storIOSQLite.lowLevel(), updateQuery).use { cursor ->
                val contentValues = mapToContentValues(`object`)
                val numberOfRows = cursor.count
                if (numberOfRows == 0) {

                    val insertQuery = mapToInsertQuery(`object`)

                    PutResult.newInsertResult(
                            storIOSQLite.lowLevel().insert(insertQuery, contentValues),
                            insertQuery.table()
                    )
                } else {
                    // an existing row keeps its stored uuid
                    val uuid = "uuid"
                    contentValues.remove(uuid)
                    // If several rows match the where clause, all of them are updated and the
                    // count reports them.
                    val numberOfRowsAffected = storIOSQLite.lowLevel().update(updateQuery, contentValues)

                    PutResult.newUpdateResult(
                            numberOfRowsAffected,
                            updateQuery.table()
                    )
                }
            }
            // Reached only when no exception was thrown; otherwise endTransaction in finally ends
            // the transaction without marking it successful.
            storIOSQLite.lowLevel().setTransactionSuccessful()
            return result
        } finally {
            storIOSQLite.lowLevel().endTransaction()
        }

    }
}
