/*
 * Lets the presenter pass an image URL to its screen for display.
 */
package com.jalmevel.android.ui.order_proposition.cross_sale

interface CrossSaleView {
    fun loadImage(imageUrl: String)
}
