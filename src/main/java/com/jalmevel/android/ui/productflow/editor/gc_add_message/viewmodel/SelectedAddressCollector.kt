/*
 * Forwards each non-blank string from a flow to the view model's handleCardSelected, dropping
 * blank or empty values.
 */
package com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class SelectedAddressCollector(
  private val viewModel: GreetingCardAddMessageViewModel,
) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    if (value.isNotBlank()) {
      viewModel.handleCardSelected(value)
    }
  }
}
