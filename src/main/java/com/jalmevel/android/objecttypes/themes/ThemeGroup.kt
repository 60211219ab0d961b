/*
 * Models a group of themes with image links and theme ids; translation rewrites only its mutable
 * title in place.
 */
package com.jalmevel.android.objecttypes.themes

import com.jalmevel.android.utils.translation.Translatable
import com.jalmevel.android.utils.translation.TranslationManager

data class ThemeGroup(
    val id: String = "",
    var collectionHandle: String = "",
    var title: String = "",
    val baseUrl: String = "",
    val imageUrl: String = "",
    val thumbnailUrl: String = "",
    val themes: List<Theme> = ArrayList(),
    val themeIds: List<String> = emptyList()) : Translatable {
    override fun translate(manager: TranslationManager) {
        // Overwrites title, so calling this twice translates the already translated text.
        this.title = manager.translate(title)
    }

}
