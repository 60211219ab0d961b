/*
 * Groups an optional theme with a nullable list of its products, as one Serializable value.
 */
package com.jalmevel.android.ui.themes.entities

import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import java.io.Serializable

data class ThemeInfoOptionsUi(
    val theme: ThemeItemUi? = null,
    val themeProducts: List<ThemeProductUi>?,
) : Serializable
