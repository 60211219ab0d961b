/*
 * Maps a set of add-on products to a Room table. The set lists its members by id and carries its
 * own content, priority and free cards. Its column names are written inline.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both addOnProductIds and content need registered Room type converters to be stored.
 */
@Entity(tableName = "add_on_products_sets")
data class AddOnProductSetEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "uuid")
    val uuid: String,
    @ColumnInfo(name = "handle")
    val handle: String,
    @ColumnInfo(name = "free_cards")
    val freeCards: Int = 0,
    @ColumnInfo(name = "add_on_product_ids")
    val addOnProductIds: List<String> = listOf(),
    @ColumnInfo(name = "content")
    val content: AddOnProductContent? = null,
    @ColumnInfo(name = "priority")
    val priority: Int = 0
)
