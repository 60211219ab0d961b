/*
 * Unpacks the fonts.zip asset into a fonts folder under the app's private files directory.
 */
package com.jalmevel.android.database.assets

import android.content.Context
import java.io.File

class FontsAssetSaverParams(
        private val context: Context
) : AssetSaverParams {
    /**
     * Rebuilt from context.filesDir on each read.
     */
    override val savePath: String
        get() = context.filesDir.absolutePath +
                File.separator +
                "fonts"

    override val sourceZip: String
        get() = "fonts.zip"
}
