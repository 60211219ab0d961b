/*
 * Holds an image URL from the screen and, on init, sends it to the view, skipping when
 * StringUtils.isEmpty holds for it.
 */
package com.jalmevel.android.ui.order_proposition.cross_sale

import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.utils.StringUtils

class CrossSalePresenter : Presenter<CrossSaleView>() {

    private var imageUrl = ""

    private fun loadImage() {
        if (StringUtils.isEmpty(imageUrl)) {
            return
        }
        view().loadImage(imageUrl)
    }

    fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
    }

    /**
     * Needs setImageUrl to have run first, or the empty default means nothing loads.
     */
    fun init() {
        loadImage()
    }
}
