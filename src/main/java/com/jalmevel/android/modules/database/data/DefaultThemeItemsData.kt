/*
 * Loads the bundled theme-items JSON raw resource into ThemeItemEntity objects through Gson,
 * falling back to an empty list when reading fails.
 */
package com.jalmevel.android.modules.database.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalmevel.android.modules.database.R
import com.jalmevel.android.modules.database.entities.ThemeItemEntity
import java.io.IOException
import java.io.InputStream
import kotlin.text.Charsets

class DefaultThemeItemsData {

    /**
     * Reads the whole stream until its end. An IOException
     * gives null instead of throwing.
     */
    private fun inputStreamToString(inputStream: InputStream): String? {
        return try {
            String(inputStream.readBytes(), Charsets.UTF_8)
        } catch (e: IOException) {
            null
        }
    }

    fun getDefaultData(context: Context): List<ThemeItemEntity> {
        val inputStream: InputStream = context.resources.openRawResource(R.raw.bundled_theme_items)
        // use closes the stream even if reading throws; an IOException gives null, which ends as
        // emptyList below.
        val json = inputStream.use { inputStreamToString(it) }

        return json?.let {
            // The anonymous TypeToken keeps the generic element type, so Gson builds
            // ThemeItemEntity objects rather than maps.
            val type = object : TypeToken<ArrayList<ThemeItemEntity>>() {}.type
            val data: List<ThemeItemEntity> = Gson().fromJson(it, type)
            data.toList()
        } ?: emptyList()
    }
}
