/*
 * Holds the state for one back screen as a single value: map fields, the chosen addresses, stamp
 * template and image, and the message text with its font, colour and alignment. Being a data
 * class, it compares by value and changes through copy.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel

import com.jalmevel.android.views.image_editor.ViewPortGroupUiData
import com.jalmevel.android.views.image_editor.ViewPortImageUiData

/**
 * selectedAddressMap is a LinkedHashMap, so its entries keep insertion order. Map fields default
 * to empty strings, and the rendered message path and URL default to null when not given.
 */
data class PcBackScreenUiData(
        val uuid: String,
        val type: String,
        val mapDescription: String = "",
        val mapPath: String = "",
        val mapUrl: String = "",
        val selectedAddressMap: LinkedHashMap<String, String>,
        val unsupportedStampCountryIds: Set<Int>,
        val unsupportedStampAddressUuids: Set<String>,
        val stampTemplate: ViewPortGroupUiData,
        val stampImage: ViewPortImageUiData?,
        val stampRenderedPath: String,
        val stampUrl: String,
        val message: String,
        val fontName: String,
        val messageColor: Int,
        val messageAlignment: Int = 2,
        val messageRenderedPath: String? = null,
        val messageRenderedUrl: String? = null
)
