/*
 * Room type converters that store a list of theme illustrations as one JSON text column and
 * rebuild the list on read.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.jalmevel.android.modules.database.utils.gson
import com.jalmevel.android.modules.database.utils.toJson

object GcBrowseEntitiesConverters {

    @TypeConverter
    @JvmStatic
    fun themeIllustrationsFromList(list: List<ThemeEntity.ThemeIllustration>?): String =
        list?.toJson() ?: ""

    @TypeConverter
    @JvmStatic
    fun themeIllustrationsFromString(value: String?): List<ThemeEntity.ThemeIllustration> {
        // A null or empty value gives an empty list, so a null list written as "" reads back
        // empty.
        if (value.isNullOrEmpty()) return ArrayList()
        val type = object : TypeToken<List<ThemeEntity.ThemeIllustration>>() {}.type
        return gson.fromJson(value, type)
    }
}
