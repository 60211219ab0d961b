/*
 * Maps a Theme to a row of the themes table for StorIO's put, with updates matched on uuid. Nested
 * objects (illustrations and AR display options) are stored as Gson JSON text, group lists as
 * comma-joined text, and booleans as 1 or 0.
 */
package com.jalmevel.android.database.resolvers

import android.content.ContentValues
import android.text.TextUtils

import com.google.gson.Gson
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.jalmevel.android.objecttypes.themes.Theme

class ThemePutResolver : DefaultPutResolver<Theme>() {
    /**
     * A single Gson instance is reused for every theme written through this resolver.
     */
    private val gson = Gson()

    override fun mapToContentValues(theme: Theme): ContentValues {
        val gsonIllustrations = gson.toJson(theme.illustrations)
        // For example, ["a", "b"] is stored as "a,b", and an empty list is stored as an empty
        // string.
        val supportedIllusGroups = TextUtils.join(",", theme.supportedIllustrationGroups)
        val supportedTemplateGroups = TextUtils.join(",", theme.supportedTemplateGroups)
        // A null arDisplayOptions is stored as an empty string rather than SQL NULL.
        var arDisplayOptionsJson = ""
        if (theme.arDisplayOptions != null) {
            arDisplayOptionsJson = gson.toJson(theme.arDisplayOptions)
        }
        return ContentValues().apply {
            put("uuid", theme.id)
            put("collection_handle", theme.collectionHandle)
            // The theme's imageUrl is written to the thumbnail_url column.
            put("thumbnail_url", theme.imageUrl)
            put("product_handle", theme.productHandle)
            put("illustrations", gsonIllustrations)
            put("template", theme.templateHandle)
            // Each boolean becomes an integer, so a landscape theme stores is_landscape = 1 and a
            // portrait one stores 0.
            put("is_landscape", if (theme.isLandscape) 1 else 0)
            put("is_orientation_locked", if (theme.isOrientationLocked) 1 else 0)
            put("is_premium", if (theme.isPremium) 1 else 0)
            put("supported_illustration_groups", supportedIllusGroups)
            put("supported_template_groups", supportedTemplateGroups)
            put("is_photo_select_locked", if (theme.isPhotoSelectionLocked) 1 else 0)
            put("predownload_assets", if (theme.predownloadAssets) 1 else 0)
            put("ar_display_options", arDisplayOptionsJson)
        }
    }

    override fun mapToInsertQuery(group: Theme): InsertQuery {
        return InsertQuery.builder()
                .table("themes")
                .build()
    }

    /**
     * Matches the existing row by the theme's id in the uuid column.
     */
    override fun mapToUpdateQuery(group: Theme): UpdateQuery {
        return UpdateQuery.builder()
                .table("themes")
                .where("uuid = ?")
                .whereArgs(group.id)
                .build()
    }
}
