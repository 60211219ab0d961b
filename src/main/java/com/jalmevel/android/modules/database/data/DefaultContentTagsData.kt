/*
 * Loads the bundled content tags from a raw JSON resource as entities: the stream is read whole to
 * text, closed by use, and parsed by Gson as an array, with an empty list if reading throws an
 * IOException.
 */
package com.jalmevel.android.modules.database.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalmevel.android.modules.database.R
import com.jalmevel.android.modules.database.entities.ContentTagEntity
import java.io.IOException
import java.io.InputStream

class DefaultContentTagsData {

    /** Reads the whole bundled stream as text, or returns null if reading fails. */
    private fun inputStreamToString(inputStream: InputStream): String? {
        return try {
            String(inputStream.readBytes())
        } catch (e: IOException) {
            null
        }
    }

    fun getDefaultData(context: Context):List<ContentTagEntity> {
        val file = context.resources.openRawResource(R.raw.bundled_content_tags)
        val types = file.use { inputStreamToString(it) }
        // The TypeToken subclass gives Gson the element type that erasure would drop.
        return if (types != null) Gson().fromJson<ArrayList<ContentTagEntity>>(types, object: TypeToken<ArrayList<ContentTagEntity>>(){}.type).toList() else emptyList()
    }

}
