/*
 * Callbacks the presenter uses to push count, button and checkbox state to the dialog.
 */
package com.jalmevel.android.ui.address_book.send_to_self

interface SendToSelfView {
    fun setIsBlank(isBlank: Boolean)
    fun setCount(count: Int)

    fun setIncreaseEnabled(enabled: Boolean)
    fun setDecreaseEnabled(enabled: Boolean)
}
