/*
 * Unpacks the default templates archive from the assets templates folder into templates/gc under
 * the files directory.
 */
package com.jalmevel.android.database.assets

import android.content.Context
import java.io.File

class TemplatesAssetSaverParams(
        private val context: Context
) : AssetSaverParams {
    /**
     * This folder is shared with the PC and xmas template archives.
     */
    override val savePath: String
        get() = context.filesDir.absolutePath +
                File.separator +
                "templates" +
                File.separator +
                "gc"

    override val sourceZip: String
        get() = "templates/default_templates.zip"
}
