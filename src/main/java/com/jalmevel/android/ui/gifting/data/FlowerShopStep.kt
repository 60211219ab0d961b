/*
 * Holds one step's title, subtitle, optional tooltip, image and color resource ids; Serializable,
 * so it fits in a Bundle.
 */
package com.jalmevel.android.ui.gifting.data

import androidx.annotation.ColorRes
import java.io.Serializable

data class FlowerShopStep(
    val title: String,
    val subtitle: String,
    val tooltipText: String = "",
    val imageRes: Int,
    @param:ColorRes val bgColor: Int,
    @param:ColorRes val stepNumberColor: Int,
) : Serializable
