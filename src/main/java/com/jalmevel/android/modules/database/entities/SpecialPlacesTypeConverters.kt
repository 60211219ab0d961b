/*
 * Room type converters that store a SpecialPlaceEntity.Payload as a JSON string in one text column
 * and read it back, using the shared Gson helpers.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.jalmevel.android.modules.database.utils.getGson
import com.jalmevel.android.modules.database.utils.toJson

object SpecialPlacesTypeConverters {

    @TypeConverter
    @JvmStatic
    fun relationPayloadFromString(value: String): SpecialPlaceEntity.Payload? {
        // An empty string becomes null, matching what is written for a null payload. Any other
        // value is parsed as JSON.
        return (if (value.isEmpty()) null else getGson().fromJson(value, object : TypeToken<SpecialPlaceEntity.Payload>() {}.type))
    }

    @TypeConverter
    @JvmStatic
    fun relationPayloadFromObject(list: SpecialPlaceEntity.Payload?): String {
        return if (list != null) {
            // If serialization yields null, an empty string is stored, which reads back as null.
            toJson(list) ?: ""
        } else ""
    }
}
