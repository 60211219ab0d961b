/*
 * Room converters that store a template's bleeds, caption viewport list, image URLs and viewports
 * as JSON text and read them back. Writing uses the toJson extension and falls back to an empty
 * string when it yields null. Reading parses with the shared Gson instance but first maps an empty
 * string to a default, so such a value comes back as Bleeds(0.0, 0.0), an empty list,
 * TemplateImageUrls() or TemplateViewports().
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.jalmevel.android.modules.database.utils.getGson
import com.jalmevel.android.modules.database.utils.toJson
import kotlin.jvm.JvmStatic

internal object TemplateV2TypeConverters {

    @JvmStatic
    @TypeConverter
    fun bleedsFromObject(list: Bleeds): String {
            // The empty-string fallback keeps the NOT NULL bleeds column filled.
            return list.toJson() ?: ""
        }
    @JvmStatic
    @TypeConverter
    fun captionViewportsFromObject(list: List<CaptionViewportsEntity>): String {
            return list.toJson() ?: ""
        }
    @JvmStatic
    @TypeConverter
    fun imageUrlsFromObject(list: TemplateImageUrls): String {
            return list.toJson() ?: ""
        }
    @JvmStatic
    @TypeConverter
    fun templateViewPortsFromObject(list: TemplateViewports): String {
            return list.toJson() ?: ""
        }

    @JvmStatic
    @TypeConverter
    fun bleedsFromString(value: String): Bleeds {
        return if (value.isEmpty()) {
            Bleeds(0.0, 0.0)
        } else {
            getGson().fromJson(value, object : TypeToken<Bleeds>() {}.type)
        }
    }

    @JvmStatic
    @TypeConverter
    fun captionViewportsFromString(value: String): List<CaptionViewportsEntity> {
        return if (value.isEmpty()){
            emptyList()
        } else {
            // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson
            // builds CaptionViewportsEntity items rather than untyped maps.
            getGson().fromJson(value, object : TypeToken<List<CaptionViewportsEntity>>() {}.type)
        }
    }

    @JvmStatic
    @TypeConverter
    fun imageUrlsFromString(value: String): TemplateImageUrls {
        return if (value.isEmpty()){
            TemplateImageUrls()
        } else {
            return getGson().fromJson(value, object : TypeToken<TemplateImageUrls>() {}.type)
        }
    }
    @JvmStatic
    @TypeConverter
    fun templateViewPortsFromString(value: String): TemplateViewports {
        return if (value.isEmpty()){
            TemplateViewports()
        } else {
            return getGson().fromJson(value, object : TypeToken<TemplateViewports>() {}.type)
        }
    }
}
