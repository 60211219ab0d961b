/*
 * Unpacks the stamps.zip asset into a stamps folder under the app's private files directory.
 */
package com.jalmevel.android.database.assets

import android.content.Context
import java.io.File

class StampsAssetSaverParams(
    private val context: Context
) : AssetSaverParams {
    /**
     * Rebuilt from context.filesDir on each read.
     */
    override val savePath: String
        get() = context.filesDir.absolutePath +
                File.separator +
                "stamps"

    override val sourceZip: String
        get() = "stamps.zip"
}
