/*
 * Receives option taps and the Next button's selected option from the options bottom sheet.
 */
package com.jalmevel.android.ui.themes.bottom_sheet

import com.jalmevel.android.ui.themes.GCPacksMessageOptionsData

interface GCPacksMessageOptionsListener {
    fun onCtaClicked(messageOption: GCPacksMessageOptionsData)
    fun onOptionsTapped(messageOption: GCPacksMessageOptionsData)
}
