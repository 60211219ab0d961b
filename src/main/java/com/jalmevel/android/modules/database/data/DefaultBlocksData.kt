/*
 * Loads bundled blocks, block items and block-to-block-item links from three raw JSON resources
 * into database entity lists. Each getter opens its resource, reads it whole to text through the
 * private helper, closes the stream, and parses the text with a new Gson as a JSON array of one
 * entity type. The getters share no state and can be called in any order, and a read failure gives
 * an empty list instead of an exception.
 */
package com.jalmevel.android.modules.database.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalmevel.android.modules.database.R
import com.jalmevel.android.modules.database.entities.BlockEntity
import com.jalmevel.android.modules.database.entities.BlockItemEntity
import com.jalmevel.android.modules.database.entities.BlockToBlockItemEntity
import java.io.IOException
import java.io.InputStream

class DefaultBlocksData {

    /**
     * Reads the whole stream until its end; an IOException gives null instead of propagating.
     */
    private fun inputStreamToString(inputStream: InputStream): String? {
        return try {
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            String(inputStream.readBytes())
        } catch (e: IOException) {
            null
        }
    }

    fun getDefaultBlockItemsData(context: Context):List<BlockItemEntity> {
        val file = context.resources.openRawResource(R.raw.bundled_block_items)
        val types = file.use { inputStreamToString(it) }
        // The anonymous TypeToken subclass passes the ArrayList element type to Gson past erasure;
        // toList copies the result into a read-only list.
        return if (types != null) Gson().fromJson<ArrayList<BlockItemEntity>>(types, object: TypeToken<ArrayList<BlockItemEntity>>(){}.type).toList() else emptyList()
    }

    fun getDefaultBlockToBlockItemsData(context: Context):List<BlockToBlockItemEntity> {
        val file = context.resources.openRawResource(R.raw.bundled_block_to_block_items)
        val types = file.use { inputStreamToString(it) }
        return if (types != null) Gson().fromJson<ArrayList<BlockToBlockItemEntity>>(types, object: TypeToken<ArrayList<BlockToBlockItemEntity>>(){}.type).toList() else emptyList()
    }

    fun getDefaultBlocksData(context: Context):List<BlockEntity> {
        val file = context.resources.openRawResource(R.raw.bundled_blocks)
        val types = file.use { inputStreamToString(it) }
        return if (types != null) Gson().fromJson<ArrayList<BlockEntity>>(types, object: TypeToken<ArrayList<BlockEntity>>(){}.type).toList() else emptyList()
    }
}
