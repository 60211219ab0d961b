/*
 * Holds the selected theme and an optional card pack size, which defaults to null.
 */
package com.jalmevel.android.use_cases.greeting_card

import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi

data class Params(
    val theme: ThemeItemUi,
    val cardPackSize: ProductOption? = null,
)
