/*
 * Unpacks the PC templates archive into templates/gc under the app's files directory.
 */
package com.jalmevel.android.database.assets

import android.content.Context
import java.io.File

class PCTemplatesAssetSaverParams(
        private val context: Context
) : AssetSaverParams {
    /**
     * This is the same target as the default and xmas templates, so their contents land in one
     * folder.
     */
    override val savePath: String
        get() = context.filesDir.absolutePath +
                File.separator +
                "templates" +
                File.separator +
                "gc"

    override val sourceZip: String
        get() = "templates/pc_templates.zip"
}
