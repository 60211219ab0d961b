package com.jalmevel.android.ui.address_book.address_form.main.view

import android.view.MotionEvent
import android.view.View

// Dispatches touch events to one of two fragment handlers, selected by classId.
class AddressFormFragmentOnTouchListener(
    private val fragment: AddressFormFragment,
    private val classId: Int
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Only 0 selects handleTouch0, and any other id, negatives included, goes to handleTouch1.
        // The handler's result is returned as is, so true consumes the event.
        return when(classId) {
            0 -> fragment.handleTouch0(view, event)
            else -> fragment.handleTouch1(view, event)
        }
    }
}
