/*
 * Writes a JSON string to a named file in the app's private storage.
 */
package com.jalmevel.android.modules.database.utils

import android.content.Context
import android.content.ContextWrapper
import com.jalmevel.android.modules.database.entities.BlockEntity
import com.jalmevel.android.modules.database.entities.BlockItemEntity
import com.jalmevel.android.modules.database.entities.ContentTagEntity
import com.jalmevel.android.modules.database.entities.ThemeItemEntity
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

class BundledJsonGenerator {

    fun generateBundledJson(
        context: Context,
        blockEntities: List<BlockEntity>? = null,
        blockItemEntities: List<BlockItemEntity>? = null,
        tagEntities: List<ContentTagEntity>? = null,
        themeItemsEntities: List<ThemeItemEntity>? = null
    ) {
    }

    private fun saveJsonFile(context: Context, json: String, fileName: String) {
        val contextWrapper = ContextWrapper(context.applicationContext)
        // getDir creates the private directory when it is absent, and every call writes into the
        // same "jsons" directory.
        val directory = contextWrapper.getDir("jsons", Context.MODE_PRIVATE)

        val file = File(directory, fileName)
        // FileWriter without an append flag truncates, so an existing file with the same name is
        // overwritten.
        val bufferedWriter = BufferedWriter(FileWriter(file))
        bufferedWriter.write(json)
        bufferedWriter.close()
    }
}
