/*
 * Maps one cursor row to an Address. Null name, line and town columns become empty strings, while
 * state and postcode stay nullable. The deleted flag becomes true for any positive integer.
 */
package com.jalmevel.android.database.resolvers

import android.database.Cursor

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.network.entities.server_objects.address.Address.RecipientEvents
import com.jalmevel.android.utils.StringUtils

/**
 * Reads an [Address] from the addresses table; recipient events are stored as a JSON array.
 */
class AddressGetResolver : DefaultGetResolver<Address>() {
    /**
     * One Gson instance is reused for every row this resolver maps.
     */
    private val gson = Gson()

    override fun mapFromCursor(storIo: StorIOSQLite, c: Cursor): Address {
        var `object`:List<RecipientEvents>?
        val json = c.getString(c.getColumnIndex("recipient_events"))
        // Any parse error gives an empty event list, so a single bad row does not fail the whole
        // query.
        try {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds RecipientEvents objects and not maps. An empty column, which
            // AddressPutResolver writes when there are no events, gives an empty list.
            `object` = if (StringUtils.isEmpty(json)) ArrayList<RecipientEvents>() else gson.fromJson<List<RecipientEvents>>(json, object : TypeToken<ArrayList<RecipientEvents>>() {

            }.type)
        } catch (e: Exception) {
            `object` = ArrayList()
        }

        // Arguments are positional and must follow the Address constructor order. The empty string
        // and the nulls fill fields that have no column here.
        return Address(
                c.getString(c.getColumnIndex("uuid")),
                c.getString(c.getColumnIndex("server_uuid")),
                if (c.getString(c.getColumnIndex("first_name")) == null) "" else c.getString(c.getColumnIndex("first_name")),
                "",
                if (c.getString(c.getColumnIndex("last_name")) == null) "" else c.getString(c.getColumnIndex("last_name")),
                if (c.getString(c.getColumnIndex("nickname")) == null) "" else c.getString(c.getColumnIndex("nickname")),
                if (c.getString(c.getColumnIndex("line1")) == null) "" else c.getString(c.getColumnIndex("line1")),
                if (c.getString(c.getColumnIndex("line2")) == null) "" else c.getString(c.getColumnIndex("line2")),
                if (c.getString(c.getColumnIndex("line3")) == null) "" else c.getString(c.getColumnIndex("line3")),
                if (c.getString(c.getColumnIndex("town")) == null) "" else c.getString(c.getColumnIndex("town")),
                c.getString(c.getColumnIndex("state")),
                c.getString(c.getColumnIndex("postcode")),
                c.getInt(c.getColumnIndex("country_id")),
                c.getLong(c.getColumnIndex("created")),
                c.getLong(c.getColumnIndex("updated")),
                c.getString(c.getColumnIndex("type")),
                `object`!!,
                null,
                null,
                c.getString(c.getColumnIndex("shipment_uuid")),
                null,
                c.getLong(c.getColumnIndex("birthday_date")),
                c.getInt(c.getColumnIndex("birthday_reminded_date")),
                c.getInt(c.getColumnIndex("deleted")) > 0
        )
    }
}
