/*
 * Loads the current canvas's gift box message once and hands it to the view. When stopped, it
 * sends the message on the canvas bus. The subscription is passed to disposeOnUnbindView.
 */
package com.jalmevel.android.ui.canvas.gift_box.add_note

import com.jalmevel.android.objecttypes.products.Canvas
import com.jalmevel.android.repositories.CanvasRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.canvas.CanvasBus
import com.jalmevel.android.ui.canvas.CanvasEvent
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

class CanvasGiftBoxNotePresenter(
    private val canvasRepository: CanvasRepository,
    private val bus: CanvasBus
) : Presenter<CanvasGiftBoxNoteView>() {

    private fun subscribeToCanvasGiftBoxMessage() {
        disposeOnUnbindView(
            canvasRepository.getCurrentCanvasStream().take(1)
                .map { it: Canvas -> it.giftBoxMessage }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ view().setGiftBoxMessage(it) }, RxV2ErrorHandler())
        )
    }

    fun init() {
        subscribeToCanvasGiftBoxMessage()
    }

    /**
     * Called with no argument, it posts an empty message.
     */
    fun onStop(currentMessage: String = "") {
        // The event carries code 14 along with the message text.
        val event = CanvasEvent(14, currentMessage)
        bus.post(event)
    }

}
