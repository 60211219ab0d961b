/*
 * Converts block and block-item payloads to and from JSON text for Room columns. Writing maps a
 * null payload to an empty string; reading maps null or empty text back to null, so nulls
 * round-trip.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.jalmevel.android.modules.database.utils.getGson
import com.jalmevel.android.modules.database.utils.toJson
import kotlin.jvm.JvmStatic

@Instrumented
object BlockEntitiesTypeConverters {
    @JvmStatic
    @TypeConverter
    fun blockPayloadFromObject(payload: BlockEntity.Payload?): String {
        return payload?.toJson() ?: ""
    }

    @JvmStatic
    @TypeConverter
    fun blockPayloadFromString(value: String?): BlockEntity.Payload? {
        if (value.isNullOrEmpty()) return null
        val gson = getGson()
        // The anonymous TypeToken subclass captures the payload type for Gson's reflective
        // parsing.
        return gson.fromJson(value, object : TypeToken<BlockEntity.Payload>() {}.type)
    }

    @JvmStatic
    @TypeConverter
    fun blockItemPayloadFromObject(payload: BlockItemEntity.Payload?): String {
        return payload?.toJson() ?: ""
    }

    @JvmStatic
    @TypeConverter
    fun blockItemPayloadFromString(value: String?): BlockItemEntity.Payload? {
        // Same empty check as blockPayloadFromString keeps stored empty strings from reaching
        // Gson.
        if (value.isNullOrEmpty()) return null
        val gson = getGson()
        return gson.fromJson(value, object : TypeToken<BlockItemEntity.Payload>() {}.type)
    }
}
