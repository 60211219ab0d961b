/*
 * Immutable row model for an expandable cell: title, description and expanded flag.
 */
package com.jalmevel.android.ui.common.adapters

data class ExpandableCellData(
    val title: String,
    val description: String,
    val isExpanded: Boolean = false
)
