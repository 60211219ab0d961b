/*
 * Room converters for a theme item's payload and illustration list, stored as JSON text through
 * the shared Gson helpers. A null payload is written as an empty string, and null or empty text
 * reads back as null, so a missing payload survives a round trip. The illustration list is encoded
 * and decoded with no such fallback.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.jalmevel.android.modules.database.utils.getGson
import com.jalmevel.android.modules.database.utils.toJson
import kotlin.jvm.JvmStatic

internal object ThemeEntitiesTypeConverters {

    @JvmStatic
    @TypeConverter
    fun themeItemPayloadFromObject(obj: ThemeItemEntity.Payload?): String {
        return obj?.let {
            obj.toJson()
        } ?: ""
    }

    @JvmStatic
    @TypeConverter
    fun themeIllustrationsFromList(list: List<ThemeItemEntity.Illustration>): String {
        return list.toJson()
    }

    @JvmStatic
    @TypeConverter
    fun themeItemPayloadFromString(value: String?): ThemeItemEntity.Payload? {
        return if (value.isNullOrEmpty()) {
            null
        } else {
            getGson().fromJson(value, object : TypeToken<ThemeItemEntity.Payload>() {}.type)
        }
    }

    @JvmStatic
    @TypeConverter
    fun themeIllustrationsFromString(value: String): List<ThemeItemEntity.Illustration> {
        return getGson().fromJson(value, object : TypeToken<List<ThemeItemEntity.Illustration>>() {}.type)
    }
}
