/*
 * Room type converters that turn a billing AddressEntity into a JSON string for storage and back
 * again.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.jalmevel.android.modules.database.utils.getGson
import com.jalmevel.android.modules.database.utils.toJson

@Instrumented
object PaymentMethodEntityConverters {

    @JvmStatic
    @TypeConverter
    fun mapPayloadFromObject(address: AddressEntity?): String {
        // A missing address is stored as an empty string rather than as SQL NULL. The reverse
        // converter reads both as null, so null survives the round trip.
        return address?.toJson() ?: ""
    }

    @JvmStatic
    @TypeConverter
    fun mapPayloadFromString(value: String?): AddressEntity? {
        if (value.isNullOrEmpty()) return null
        val gson: Gson = getGson()
        val type = object : TypeToken<AddressEntity>() {}.type
        return gson.fromJson(value, type)
    }
}
