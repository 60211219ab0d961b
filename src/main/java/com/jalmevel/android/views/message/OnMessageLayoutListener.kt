/*
 * Callbacks a message layout sends when fields are edited, focused, filled or need cropping.
 */
package com.jalmevel.android.views.message

interface OnMessageLayoutListener {
    fun onMessageEditFinished(messages: List<MessageLayoutViewParams.MessageFieldTextUiData>)
    fun onMessageFieldMaxReached()
    fun onMessageFieldFocus(focus: Boolean, position: Int)
    fun onMessageCropRequired()
}
