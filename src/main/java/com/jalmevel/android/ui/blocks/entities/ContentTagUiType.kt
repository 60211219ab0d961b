/*
 * Classifies a tag as either a product with an optional deeplink or one of five tag kinds, each
 * carrying a position value.
 */
package com.jalmevel.android.ui.blocks.entities

import java.io.Serializable

/**
 * Product sets position to 1, while every Tag kind keeps the default of 10.
 */
sealed class ContentTagUiType(val position: Int = 10) : Serializable {
    data class Product(val deeplink: String?) : ContentTagUiType(position = 1)

    sealed class Tag : ContentTagUiType() {
        object Generic : Tag()
        object Stickers : Tag()
        object Borders : Tag()
        object Illustrations : Tag()
        object Layouts : Tag()
    }
}
