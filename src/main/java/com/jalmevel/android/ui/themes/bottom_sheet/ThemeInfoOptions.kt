/*
 * Serializable holder for an optional theme, an optional product list and a flag that enlarges the
 * info screen's product image.
 */
package com.jalmevel.android.ui.themes.bottom_sheet

import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.themes.ThemeProduct

import java.io.Serializable

data class ThemeInfoOptions(
    val theme: ThemeItemUi?,
    val themeProducts: List<ThemeProduct>?,
    val largerThemes: Boolean
) : Serializable
