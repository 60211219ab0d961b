/*
 * Room entity for one row of the template_groups table, keyed by a uuid the caller must supply
 * because autoGenerate is false. Every column name comes from TemplateGroupEntityConstants, so
 * annotations and queries share one set of names. The templates list lives only in memory.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Nullable string columns default to an empty string, but a stored null still reads back as null,
 * so callers must handle both.
 */
@Entity(tableName = TemplateGroupEntityConstants.TABLE_NAME)
data class TemplateGroupEntity(
        @ColumnInfo(name = TemplateGroupEntityConstants.TEMPLATE_GROUP_UUID)
        @PrimaryKey(autoGenerate = false)
        val uuid: String,

        @ColumnInfo(name = TemplateGroupEntityConstants.TEMPLATE_GROUP_S3_UUID)
        val s3Uuid: String? = "",

        @ColumnInfo(name = TemplateGroupEntityConstants.TEMPLATE_GROUP_HANDLE)
        val handle: String? = "",

        @ColumnInfo(name = TemplateGroupEntityConstants.TEMPLATE_GROUP_NAME)
        val name: String? = "",

        @ColumnInfo(name = TemplateGroupEntityConstants.TEMPLATE_GROUP_THUMBNAIL_URL)
        val thumbnailUrl: String? = "",

        @ColumnInfo(name = TemplateGroupEntityConstants.TEMPLATE_GROUP_IS_THUMBNAIL_IMAGE_DOWNLOADED)
        val isThumbnailDownloaded: Boolean,

        @ColumnInfo(name = TemplateGroupEntityConstants.TEMPLATE_GROUP_TEMPLATE_IDS)
        val templateIds: List<String>? = emptyList(),

        @ColumnInfo(name = TemplateGroupEntityConstants.TEMPLATE_GROUP_IS_DEFAULT)
        val isDefault: Boolean,

        @ColumnInfo(name = TemplateGroupEntityConstants.TEMPLATE_GROUP_SORT_ORDER)
        val sortOrder: Int = 0,

        @ColumnInfo(name = TemplateGroupEntityConstants.TEMPLATE_GROUP_ACTIVE)
        val active: Boolean
) {

    /**
     * Room skips this field on reads and writes, so a freshly loaded group always has an empty
     * list. Being declared in the class body, it is also left out of equals, hashCode and copy.
     */
    @Ignore
    var templates: List<TemplateEntity> = ArrayList()
}
