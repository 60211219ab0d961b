/*
 * Models a collection of theme groups; translating it rewrites its own title and description in
 * place, then passes the same manager to each group.
 */
package com.jalmevel.android.objecttypes.themes

import com.jalmevel.android.utils.translation.Translatable
import com.jalmevel.android.utils.translation.TranslationManager

data class ThemeGroupsCollection(
    val uuid: String,
    val handle: String = "",
    var title: String = "",
    var description: String = "",
    val imageUrl: String = "",
    val baseUrl: String = "",
    val countries: List<String> = emptyList(),
    val themeGroups: List<ThemeGroup> = emptyList()) : Translatable {

    override fun translate(manager: TranslationManager) {
        this.title = manager.translate(title)
        this.description = manager.translate(description)
        // Each group is changed in place, so the list keeps the same group objects with translated
        // titles.
        themeGroups.forEach { group ->
            group.translate(manager)
        }
    }

}
