/*
 * Callbacks from the pack bottom sheet, one for a pack tap and one for the CTA.
 */
package com.jalmevel.android.ui.themes.bottom_sheet

import com.jalmevel.android.objecttypes.products.info.ProductOption

interface GCPackListener {
    fun onPackTapped(productOption: ProductOption)
    fun onCtaClicked(productOption: ProductOption)
}
