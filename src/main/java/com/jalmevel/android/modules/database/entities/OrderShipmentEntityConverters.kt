/*
 * Room type converters that turn a list of order history entries into JSON text and back, using a
 * new Gson instance on each call.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.JvmStatic

@Instrumented
object OrderShipmentEntityConverters {

    @JvmStatic
    @TypeConverter
    fun orderHistoryFromList(list: List<OrderShipmentEntity.OrderHistory>?): String {
        // A null list becomes the JSON text null, not a Kotlin null.
        return Gson().toJson(list)
    }

    @JvmStatic
    @TypeConverter
    fun orderHistoryFromString(value: String): List<OrderShipmentEntity.OrderHistory>? {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // OrderHistory objects and not plain maps.
        val listType = object : TypeToken<List<OrderShipmentEntity.OrderHistory>>() {}.type
        return Gson().fromJson(value, listType)
    }
}
