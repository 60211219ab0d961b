/*
 * Lets a presenter bound to the note screen set the message shown in its field.
 */
package com.jalmevel.android.ui.canvas.gift_box.add_note

interface CanvasGiftBoxNoteView {
    fun setGiftBoxMessage(message: String)
}
