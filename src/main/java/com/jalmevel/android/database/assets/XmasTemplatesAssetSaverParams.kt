/*
 * Unpacks the xmas templates archive into templates/gc under the app's files directory.
 */
package com.jalmevel.android.database.assets

import android.content.Context
import java.io.File

class XmasTemplatesAssetSaverParams(
        private val context: Context
) : AssetSaverParams {
    /**
     * This folder is shared with the default and PC template archives.
     */
    override val savePath: String
        get() = context.filesDir.absolutePath +
                File.separator +
                "templates" +
                File.separator +
                "gc"

    override val sourceZip: String
        get() = "xmas/templates.zip"
}
