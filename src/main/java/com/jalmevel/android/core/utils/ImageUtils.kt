/*
 * Decides whether a path names a GIF from its extension, asking MimeTypeMap first and falling back
 * to the text after the last dot.
 */
package com.jalmevel.android.core.utils

import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object ImageUtils {

    private fun getExtension(path: String): String {
        var type = MimeTypeMap.getFileExtensionFromUrl(path)
        if (!TextUtils.isEmpty(type)) {
            return type!!
        } else if (path.contains(".")) {
            // For example, "photo.gif" gives "gif", while a trailing dot, as in "photo.", gives
            // "".
            type = path.substring(path.lastIndexOf(".") + 1, path.length)
            return type
        }
        return ""
    }

    fun isGifFormat(path: String): Boolean {
        // Case is ignored, so "GIF" matches; a path with no extension gives "" and therefore
        // false.
        return getExtension(path).equals("gif", ignoreCase = true)
    }

}
