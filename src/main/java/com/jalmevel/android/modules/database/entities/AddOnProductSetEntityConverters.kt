/*
 * Lets Room store an `AddOnProductContent` as JSON text in one column and read it back, using the
 * shared `gson` instance for both directions.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.jalmevel.android.modules.database.utils.gson
import com.jalmevel.android.modules.database.utils.toJson

/**
 * Supported Room Type Converters
 */
object AddOnProductSetEntityConverters {
    @TypeConverter
    @JvmStatic
    fun contentFromObject(list: AddOnProductContent?): String? {
        // A null content stays null, so the column holds SQL NULL rather than JSON text.
        return list?.toJson()
    }

    @TypeConverter
    @JvmStatic
    fun contentFromString(value: String?): AddOnProductContent? {
        val listType = object : TypeToken<AddOnProductContent>() {}.type
        return value?.let { gson.fromJson(it, listType) }
    }

}
