/*
 * Holds a relationship category's display data and its relationship items.
 */
package com.jalmevel.android.objecttypes.relationships

import java.io.Serializable

/**
 * Equality and hashCode include the mutable list and flags, so changing them changes both.
 */
data class RelationshipCategoryUiData(
    val uuid: String,
    val title: String,
    val titleColor: Int,
    val bgColor: Int,
    val relationships: MutableList<RelationshipUiData>,
    var isSelected: Boolean = false,
    var landingAnimationHandle: String? = null,
    var isEmpty: Boolean = false,
) : Serializable
