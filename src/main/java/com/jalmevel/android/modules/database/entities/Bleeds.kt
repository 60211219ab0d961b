/*
 * Pairs two Double sizes, one for each side, larger and smaller.
 */
package com.jalmevel.android.modules.database.entities

data class Bleeds(
    val largerSide: Double,
    val smallerSide: Double
)
