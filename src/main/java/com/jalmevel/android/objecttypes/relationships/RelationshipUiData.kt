/*
 * Holds one relationship's display data and builds its icon address.
 */
package com.jalmevel.android.objecttypes.relationships

import java.io.Serializable

data class RelationshipUiData(
    val uuid: String,
    val handle: String,
    val title: String,
    val iconUrl: String,
    var bgColor: Int,
    val categoryId: String = "",
    val isCustom: Boolean = false,
    val isFamily: Boolean = false,
    var isSelected: Boolean = false,
    var isInDeleteMode: Boolean = false,
) : Serializable {

    /**
     * Appends iconUrl to a fixed base path on each read.
     */
    val formattedIconUrl: String get() = "https://cdn.postcards.example/shared/relationships/icons/$iconUrl"

    /**
     * categoryId defaults to empty, so an item built without one fails.
     */
    fun isValid(): Boolean = title.isNotEmpty() && iconUrl.isNotEmpty() && categoryId.isNotEmpty()
}
