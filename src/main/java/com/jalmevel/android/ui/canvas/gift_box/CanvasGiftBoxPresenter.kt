/*
 * Presenter for the gift-box screen; init posts a CanvasEvent with code 13 to the canvas bus.
 */
package com.jalmevel.android.ui.canvas.gift_box

import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.canvas.CanvasBus
import com.jalmevel.android.ui.canvas.CanvasEvent

class CanvasGiftBoxPresenter(private val bus: CanvasBus) : Presenter<CanvasGiftBoxView>() {
    fun init() {
        bus.post(CanvasEvent(13))
    }
}
