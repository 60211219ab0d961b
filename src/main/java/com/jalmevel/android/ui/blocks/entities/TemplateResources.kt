/*
 * Holds one drawable resource ID for portrait and one for landscape.
 */
package com.jalmevel.android.ui.blocks.entities

data class TemplateResources(
    val portrait: Int,
    val landscape: Int,
)
