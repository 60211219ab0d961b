/*
 * Converts Payload to and from the text stored in the payload column, using the shared gson
 * instance and the toJson helper.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.jalmevel.android.modules.database.entities.ContentTagEntity.Payload
import com.jalmevel.android.modules.database.utils.gson
import com.jalmevel.android.modules.database.utils.toJson

@Instrumented
object ContentTagTypeConverters {

    @TypeConverter
    @JvmStatic
    fun contentTagPayloadFromObject(payload: Payload?): String {
        // A null payload is written as an empty string rather than SQL NULL.
        return payload?.toJson() ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun contentTagPayloadFromString(value: String?): Payload? {
        // Empty or null text reads back as null, so a null payload survives a round trip. Any
        // other text is parsed as JSON into a Payload.
        return if (value == null || value.isEmpty()) {
            null
        } else {
            gson.fromJson(value, object : TypeToken<Payload?>() {}.type)
        }
    }
}
