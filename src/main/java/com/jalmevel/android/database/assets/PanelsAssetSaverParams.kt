/*
 * Unpacks the panels.zip asset into a panels folder under the app's private files directory.
 */
package com.jalmevel.android.database.assets

import android.content.Context
import java.io.File

class PanelsAssetSaverParams(
        private val context: Context
) : AssetSaverParams {
    /**
     * Rebuilt from context.filesDir on each read.
     */
    override val savePath: String
        get() = context.filesDir.absolutePath +
                File.separator +
                "panels"

    override val sourceZip: String
        get() = "panels.zip"
}
