package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Room builds instances through this constructor. The four Boolean columns have no default, so
 * every caller must pass them. The nullable columns default to an empty string or empty list
 * rather than null, but an explicit null can still be passed and is stored as NULL. Room stores
 * the List<String> columns only through a registered type converter.
 */
@Entity(tableName = TemplateEntityConstants.TABLE_NAME)
data class TemplateEntity(
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = TemplateEntityConstants.TEMPLATE_UUID)
        val uuid: String,

        @ColumnInfo(name = TemplateEntityConstants.TEMPLATE_HANDLE)
        val handle: String? = "",

        @ColumnInfo(name =  TemplateEntityConstants.TEMPLATE_NAME)
        val name: String? = "",

        @ColumnInfo(name =  TemplateEntityConstants.TEMPLATE_GROUP_UUID)
        val groupUuid: String? = "",

        @ColumnInfo(name =  TemplateEntityConstants.TEMPLATE_MESSAGE_1)
        val message1Uuid: String? = "",

        @ColumnInfo(name =  TemplateEntityConstants.TEMPLATE_MESSAGE_2)
        val message2Uuid: String? = "",

        @ColumnInfo(name =  TemplateEntityConstants.TEMPLATE_MESSAGE_3)
        val message3Uuid: String? = "",

        @ColumnInfo(name =  TemplateEntityConstants.TEMPLATE_CAPTIONS)
        val captionUuids: List<String>? = emptyList(),

        @ColumnInfo(name =  TemplateEntityConstants.TEMPLATE_VIEWPORT)
        val viewportUuid: String? = "",

        @ColumnInfo(name =  TemplateEntityConstants.TEMPLATE_STAMP_UUID)
        val stampUuid: String? = "",

        @ColumnInfo(name =  TemplateEntityConstants.TEMPLATE_FULL_IMAGE_URL)
        val fullImageUrl: String? = "",

        @ColumnInfo(name =  TemplateEntityConstants.TEMPLATE_THUMBNAIL_IMAGE_URL)
        val thumbnailImageUrl: String? = "",

        @ColumnInfo(name =  TemplateEntityConstants.TEMPLATE_IS_FULL_IMAGE_DOWNLOADED)
        val isFullImageDownloaded: Boolean,

        @ColumnInfo(name =  TemplateEntityConstants.TEMPLATE_IS_THUMBNAIL_IMAGE_DOWNLOADED)
        val isThumbnailImageDownloaded: Boolean,

        @ColumnInfo(name = TemplateEntityConstants.TEMPLATE_COMPONENT_UUIDS)
        val componentUuids: List<String>? = emptyList(),

        @ColumnInfo(name = TemplateEntityConstants.TEMPLATE_SORT_ORDER)
        val sortOrder: Int = 0,

        @ColumnInfo(name = TemplateEntityConstants.TEMPLATE_IS_ACTIVE)
        val isActive: Boolean,

        @ColumnInfo(name = TemplateEntityConstants.TEMPLATE_IS_BUNDLED)
        val isBundled: Boolean

) {
    // Room skips these properties, so a template read from the table has null message1 to message3
    // and empty lists until other code fills them. Because they are declared in the class body,
    // equals, hashCode, toString and copy ignore them, so two templates that differ only in
    // attached captions compare equal.
    @Ignore var message1: TemplateCaptionEntity? = null
    @Ignore var message2: TemplateCaptionEntity? = null
    @Ignore var message3: TemplateCaptionEntity? = null
    @Ignore var captions: List<TemplateCaptionEntity>? = arrayListOf()
    @Ignore var viewports: List<ViewPortEntity>? = arrayListOf()
}
