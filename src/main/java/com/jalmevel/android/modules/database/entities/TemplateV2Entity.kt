/*
 * Room row for the templates_v2 table, keyed by a uuid string that the caller supplies. The handle
 * and isBundled fields map to plain columns. Caption viewports, viewports, image URLs and bleeds
 * are non-primitive types with matching text converters in TemplateV2TypeConverters.
 * componentUuids sits outside the constructor and is marked @Ignore, so it is never read from or
 * written to the table and must be filled in separately after loading.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.jalmevel.android.modules.database.entities.TemplateV2EntityConstants.TABLE_NAME
import com.jalmevel.android.modules.database.entities.TemplateV2EntityConstants.TEMPLATE_BLEEDS
import com.jalmevel.android.modules.database.entities.TemplateV2EntityConstants.TEMPLATE_CAPTION_VIEWPORTS
import com.jalmevel.android.modules.database.entities.TemplateV2EntityConstants.TEMPLATE_HANDLE
import com.jalmevel.android.modules.database.entities.TemplateV2EntityConstants.TEMPLATE_IMAGE_URLS
import com.jalmevel.android.modules.database.entities.TemplateV2EntityConstants.TEMPLATE_IS_BUNDLED
import com.jalmevel.android.modules.database.entities.TemplateV2EntityConstants.TEMPLATE_UUID
import com.jalmevel.android.modules.database.entities.TemplateV2EntityConstants.TEMPLATE_VIEWPORTS

/**
 * Because autoGenerate is false, every insert needs its own uuid, and two rows with the same uuid
 * clash on the primary key.
 */
@Entity(tableName = TABLE_NAME)
data class TemplateV2Entity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = TEMPLATE_UUID)
    val uuid: String,
    @ColumnInfo(name = TEMPLATE_HANDLE)
    val handle: String? = "",
    @ColumnInfo(name = TEMPLATE_CAPTION_VIEWPORTS)
    val captionViewports: List<CaptionViewportsEntity>? = emptyList(),
    @ColumnInfo(name = TEMPLATE_VIEWPORTS)
    val viewports: TemplateViewports,
    @ColumnInfo(name = TEMPLATE_IMAGE_URLS)
    val imageUrls: TemplateImageUrls,
    @ColumnInfo(name = TEMPLATE_BLEEDS)
    val bleeds: Bleeds = Bleeds(0.0, 0.0),
    @ColumnInfo(TEMPLATE_IS_BUNDLED)
    val isBundled: Boolean = false
) {
    /** The template's membership component ids, as TemplateEntity.componentUuids holds them. */
    @Ignore
    var componentUuids: List<String>? = emptyList()
}
