/*
 * Passes each RxJava emission to one of two static view model handlers, chosen by the classId
 * fixed at construction.
 */
package com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel

import com.jalmevel.android.modules.database.entities.OrderEntity
import io.reactivex.functions.Consumer

class GreetingCardAddMessageViewModelConsumer(
  val viewModel: GreetingCardAddMessageViewModel,
  val classId: Int,
) : Consumer<Any> {

  override fun accept(o: Any) {
    when (classId) {
      // Other classIds expect a Boolean, and a mismatched value fails the cast.
      0 -> GreetingCardAddMessageViewModel.onOrderEntity(viewModel, o as OrderEntity)
      else -> GreetingCardAddMessageViewModel.onBoolean(viewModel, o as Boolean)
    }
  }
}
