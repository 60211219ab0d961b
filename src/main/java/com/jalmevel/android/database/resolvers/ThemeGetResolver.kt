/*
 * Maps one themes row to a Theme for StorIO. Comma-separated group columns are split into lists,
 * and the illustrations and AR display options JSON columns are parsed with the resolver's Gson
 * instance. Integer flag columns become true when greater than zero.
 */
package com.jalmevel.android.database.resolvers

import android.database.Cursor
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver
import com.jalmevel.android.objecttypes.themes.ArDisplayOptions
import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.objecttypes.themes.ThemeIllustration
import com.jalmevel.android.utils.StringUtils

class ThemeGetResolver : DefaultGetResolver<Theme>() {
    private val gson = Gson()
    override fun mapFromCursor(storIo: StorIOSQLite, c: Cursor): Theme {
        val isThumbnailDownloaded = c.getInt(c.getColumnIndex("is_thumb_downloaded")) > 0
        val supportedIllustrationGroupsString = c.getString(c.getColumnIndex("supported_illustration_groups"))
        // TextUtils.split returns an empty array for an empty string, so "" gives an empty list
        // and "a,b" gives [a, b].
        val supportedIllustrationGroupsArray = TextUtils.split(supportedIllustrationGroupsString, ",")
        val supportedTemplateGroupsString = c.getString(c.getColumnIndex("supported_template_groups"))
        val supportedTemplateGroupsArray = TextUtils.split(supportedTemplateGroupsString, ",")
        var illustration: List<ThemeIllustration> = emptyList()
        val illusrationsJson = c.getString(c.getColumnIndex("illustrations"))
        try {
            // The TypeToken keeps the generic list type that a plain class literal would lose. An
            // empty column or any parse exception leaves illustration as an empty list.
            illustration = if (StringUtils.isEmpty(illusrationsJson)) emptyList() else gson.fromJson<ArrayList<ThemeIllustration>>(
                illusrationsJson,
                object : TypeToken<ArrayList<ThemeIllustration?>?>() {}.type)
        } catch (ignored: Exception) {
        }
        val arOptionsJson = c.getString(c.getColumnIndex("ar_display_options"))
        // An empty ar_display_options column gives null options.
        val arDisplayOptions = if (StringUtils.isEmpty(arOptionsJson)) null else gson.fromJson(
            arOptionsJson,
            ArDisplayOptions::class.java)
        // Arguments before arDisplayOptions are positional and must follow the Theme constructor's
        // order.
        return Theme(
            c.getString(c.getColumnIndex("uuid")),
            c.getString(c.getColumnIndex("collection_handle")),
            c.getString(c.getColumnIndex("thumbnail_url")),
            c.getString(c.getColumnIndex("template")),
            illustration,
            supportedIllustrationGroupsArray.toList(),
            supportedTemplateGroupsArray.toList(),
            isThumbnailDownloaded,
            c.getString(c.getColumnIndex("product_handle")),
            c.getInt(c.getColumnIndex("is_landscape")) > 0,
            c.getInt(c.getColumnIndex("is_orientation_locked")) > 0,
            c.getInt(c.getColumnIndex("is_premium")) > 0,
            c.getInt(c.getColumnIndex("predownload_assets")) > 0,
            c.getInt(c.getColumnIndex("is_photo_select_locked")) > 0,
            arDisplayOptions = arDisplayOptions
        )
    }
}
