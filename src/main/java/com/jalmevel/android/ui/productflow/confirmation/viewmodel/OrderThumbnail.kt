/*
 * Serializable thumbnail value whose addressCountItem flag is fixed at construction, true above
 * one address.
 */
package com.jalmevel.android.ui.productflow.confirmation.viewmodel

import java.io.Serializable

data class OrderThumbnail(
    val url: String? = null,
    val rotationAngle: Float = 0f,
    val addressCount: Int = 1
) : Serializable {
    val addressCountItem: Boolean = addressCount > 1
}
