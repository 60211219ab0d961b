/*
 * Wraps an optional function, and invoking it does nothing when that function is null.
 */
package com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel

class RemoveHandwritingCallback(
  private val onHandwritingRemoved: (() -> Unit)?,
) : () -> Unit {
  override fun invoke() {
    onHandwritingRemoved?.invoke()
  }
}
