/*
 * Room type converters for nested panel lists: a list becomes JSON text through the toJson
 * extension, and text is parsed back through the getGson helper.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.jalmevel.android.modules.database.utils.getGson
import com.jalmevel.android.modules.database.utils.toJson
import kotlin.jvm.JvmStatic

@Instrumented
object PanelEntityConverters {
    @JvmStatic
    @TypeConverter
    fun nestedPanelsFromList(list: List<PanelEntity>): String {
        return list.toJson()
    }

    @JvmStatic
    @TypeConverter
    fun nestedPanelsFromString(value: String): List<PanelEntity> {
        // The TypeToken keeps PanelEntity as the element type, so parsing gives back panels that
        // may carry their own nested lists.
        val listType = object : TypeToken<List<PanelEntity>>() {}.type
        return getGson().fromJson(value, listType)
    }
}
