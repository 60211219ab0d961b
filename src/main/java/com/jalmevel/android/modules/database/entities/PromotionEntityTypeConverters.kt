/*
 * Room type converters that store a promotion payload as a JSON string and read it back through
 * the shared Gson instance.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter

import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.jalmevel.android.modules.database.utils.getGson
import com.jalmevel.android.modules.database.utils.toJson

@Instrumented
object PromotionEntityTypeConverters {

    @JvmStatic
    @TypeConverter
    fun promotionPayloadFromString(value: String?): PromotionEntity.Payload? {
        // Null and empty strings both decode to a null payload, which pairs with the empty string
        // written for a null payload below.
        if (value.isNullOrEmpty()) {
            return null
        }
        val gson = getGson()
        val type = object : TypeToken<PromotionEntity.Payload>() {}.type
        return gson.fromJson(value, type)
    }

    @JvmStatic
    @TypeConverter
    fun promotionPayloadFromObject(payload: PromotionEntity.Payload?): String {
        // A null payload, or a null result from toJson, is stored as an empty string rather than
        // SQL NULL.
        payload?.let { return it.toJson() ?: "" }
        return ""
    }
}
