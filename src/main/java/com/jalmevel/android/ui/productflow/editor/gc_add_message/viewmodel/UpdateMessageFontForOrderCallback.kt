package com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel

/**
 * Stateless singleton, so one instance serves every font update.
 */
object UpdateMessageFontForOrderCallback : (Boolean) -> Unit {
  override fun invoke(result: Boolean) {
    // The result is ignored.
  }
}
