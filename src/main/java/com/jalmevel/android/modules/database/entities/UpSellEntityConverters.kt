/*
 * Room type converters that store a list of up-sell entities as one JSON text column and read it
 * back, using the shared gson helpers.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.jalmevel.android.modules.database.utils.gson
import com.jalmevel.android.modules.database.utils.toJson
import kotlin.jvm.JvmStatic

@Instrumented
object UpSellEntityConverters {

    @TypeConverter
    @JvmStatic
    fun upSellsFromList(list: List<UpSellEntity>?): String {
        // A null list is stored as empty text, and the reader below turns that text back into an
        // empty list rather than null.
        if (list == null) return ""
        return list.toJson() ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun upSellsFromString(value: String?): List<UpSellEntity> {
        if (value.isNullOrEmpty()) {
            return ArrayList<UpSellEntity>()
        }
        // The TypeToken keeps the generic element type, so Gson builds UpSellEntity items rather
        // than maps.
        val listType = object : TypeToken<List<UpSellEntity>>() {}.type
        return gson.fromJson(value, listType)
    }
}
