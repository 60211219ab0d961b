/*
 * Holds an address as its uuid and four text lines, each defaulting to empty, plus an optional
 * database entity.
 */
package com.jalmevel.android.ui.history.compose.details

import com.jalmevel.android.modules.database.entities.AddressEntity

data class ShipmentsDetailsAddress(
    val uuid: String = "",
    val line1: String = "",
    val line2: String = "",
    val line3: String = "",
    val line4: String = "",
    val entity: AddressEntity? = null
)
