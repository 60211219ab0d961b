/*
 * Describes one displayable content tag: its identity, search aliases, related tag and theme ids,
 * colours, image and kind.
 */
package com.jalmevel.android.ui.blocks.entities

import java.io.Serializable

/**
 * Every property has a default, so an empty tag can be built; isSelected, matchingSearchAlias and
 * tagType are var and change in place.
 */
data class ContentTagUi(
    val id: String = "",
    val handle: String = "",
    val title: String = "",
    val aliases: List<String> = emptyList(),
    val relatedTagIds: List<String> = emptyList(),
    val themeIds: List<String> = emptyList(),
    val bgColor: String = "#EFEEEF",
    val textColor: String = "#838181",
    val textColors: List<String>? = emptyList(),
    val tagImageUrl: String? = null,
    var isSelected: Boolean = false,
    var matchingSearchAlias: String? = null,
    val priority: Int = 0,
    var tagType: ContentTagUiType = ContentTagUiType.Tag.Generic
) : Serializable
