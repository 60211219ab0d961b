/*
 * Pairs a message option's kind with its drawable and text, and maps that kind to the analytics
 * key reported when it is tapped.
 */
package com.jalmevel.android.ui.themes

import java.io.Serializable

data class GCPacksMessageOptionsData(
    val type: GCPacksMessageOptionsViewState,
    val image: Int,
    val description: String
) : Serializable {
    val tapEvent = when (type) {
        GCPacksMessageOptionsViewState.WriteMessage -> "gcPacksWriteMessage"
        GCPacksMessageOptionsViewState.KeepItBlank -> "gcPacksKeepBlank"
    }
}
