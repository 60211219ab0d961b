/*
 * Room converter pair that stores an order's payload as JSON text: null is written as an empty
 * string, and empty or null text reads back as null.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.jalmevel.android.modules.database.utils.getGson
import com.jalmevel.android.modules.database.utils.toJson

@Instrumented
object OrderEntitiesTypeConverters {
    @JvmStatic
    @TypeConverter
    fun orderPayloadFromObject(`object`: OrderEntity.Payload?): String {
        val json = `object`?.toJson()

        return json ?: ""
    }

    @JvmStatic
    @TypeConverter
    fun orderPayloadFromString(value: String?): OrderEntity.Payload? {
        // The nullable parameter means a null column also reads as no payload, just like an empty
        // one.
        return if (value.isNullOrEmpty()) {
            null
        } else {
            val type = object : TypeToken<OrderEntity.Payload>() {}.type

            getGson().fromJson(value, type)
        }
    }
}
