/*
 * Landscape and portrait lists of number lists, each empty unless given.
 */
package com.jalmevel.android.modules.database.entities

data class TemplateViewports(
    val landscape: List<List<Double>> = emptyList(),
    val portrait: List<List<Double>> = emptyList(),
)
