/*
 * Describes one text field of a product option: its style, per-orientation float lists and
 * behaviour flags, all Serializable.
 */
package com.jalmevel.android.modules.network.data.entities.product.options

import java.io.Serializable

data class ApiMessageField(
    val uuid: String,
    val name: String,
    val viewports: Viewports,
    val textSize: String,
    val scaleFactor: Float,
    val gravity: String,
    val placeholder: String?,
    val isBold: Boolean,
    val textColor: String?,
    val shouldAskToChangeLayoutIfReachEnd: Boolean,
    val isGreeting: Boolean,
    val index: Int
) : Serializable {

    /**
     * Parsed again on every read, so a non-numeric textSize throws NumberFormatException each
     * time; for example, "14" gives 14.0f.
     */
    val textSizeValue: Float
        get() = textSize.toFloat()

    data class Viewports(
        val landscape: List<Float>,
        val portrait: List<Float>
    ) : Serializable
}
