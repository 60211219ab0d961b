/*
 * Unpacks the theme item thumbnails archive into a theme-items folder under the app's files
 * directory.
 */
package com.jalmevel.android.database.assets

import android.content.Context
import java.io.File

class ThemeItemsAssetSaverParams(
        private val context: Context
) : AssetSaverParams {
    override val savePath: String
        get() = context.filesDir.absolutePath +
                File.separator +
                "theme-items"

    /**
     * File.separator is "/" on Android, so this forms a normal asset path.
     */
    override val sourceZip: String
        get() = "theme-items" + File.separator + "theme_items_thumbs.zip"
}
