/*
 * Keeps the send-to-self count and blank-inside flag in AddressRepository and mirrors them onto a
 * SendToSelfView. A button press writes a new value to the repository. The count stream then emits
 * it back, which updates the cached count and the enabled state of the buttons. The dialog calls
 * bindView before init, because the subscription's callback uses view().
 */
package com.jalmevel.android.ui.address_book.send_to_self

import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

class SendToSelfPresenter(
    private val addressRepository: AddressRepository
) : Presenter<SendToSelfView>() {

    /**
     * Last value seen on the stream. changeCount adds to this value, not to the last value
     * written.
     */
    private var count: Int = 0

    fun init() {
        addressRepository.setSendToSelfCount(1)
        subscribeToCurrentCount()
    }

    fun show() {
        setInitialBlankState()
    }

    fun blankInside(isInsideBlank: Boolean) {
        addressRepository.setSendToSelfIsBlankInside(isInsideBlank)
    }

    fun changeCount(change: Int) {
        // For example, with count 3 a minus press writes 2, and the view changes only when the
        // stream emits 2.
        addressRepository.setSendToSelfCount(count + change)
    }

    private fun subscribeToCurrentCount() {
        val resultDisposable = addressRepository
            .sendToSelfCountStream
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                count = it
                view().setCount(it)
                // Decrease is disabled at 0, and increase is disabled at 50.
                view().setDecreaseEnabled(it != 0)
                // 50 is the upper limit for the count
                view().setIncreaseEnabled(it != 50)
            }, RxV2ErrorHandler())

        disposeOnUnbindView(resultDisposable)
    }

    private fun setInitialBlankState() {
        view().setIsBlank(addressRepository.isSendToSelfBlankInside())
    }

}
