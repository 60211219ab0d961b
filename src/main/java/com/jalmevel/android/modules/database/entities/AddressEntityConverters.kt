/*
 * Converts an address's recipient events list to JSON text for Room and back; a null list is
 * written as "" and read back as an empty list.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.jalmevel.android.modules.database.utils.gson
import com.jalmevel.android.modules.database.utils.toJson

/**
 * Supported Room Type Converters
 */
object AddressEntityConverters {

    @TypeConverter
    @JvmStatic
    fun recipientEventsFromList(list: List<AddressEntity.RecipientEvents>?): String {
        // An empty string is written rather than null, so this converter never yields a NULL
        // column value.
        return list?.toJson() ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun recipientEventsFromString(value: String?): List<AddressEntity.RecipientEvents> {
        // Null or empty text, including the "" written above for a null list, becomes a new empty
        // list and never reaches Gson.
        return if (value != null && !value.isEmpty()) {
            // The anonymous `TypeToken` subclass keeps the full `List<RecipientEvents>` type at
            // runtime, which erasure would otherwise lose.
            val listType = object : TypeToken<List<AddressEntity.RecipientEvents>>() {}.type
            gson.fromJson(value, listType)
        } else {
            mutableListOf()
        }
    }

}
