/*
 * Unpacks the handwriting.zip asset into a handwriting folder under the app's private files
 * directory.
 */
package com.jalmevel.android.database.assets

import android.content.Context
import java.io.File

class HandwritingAssetSaverParams(
        private val context: Context
) : AssetSaverParams {
    /**
     * Rebuilt from context.filesDir on each read.
     */
    override val savePath: String
        get() = context.filesDir.absolutePath +
                File.separator +
                "handwriting"

    override val sourceZip: String
        get() = "handwriting.zip"
}
