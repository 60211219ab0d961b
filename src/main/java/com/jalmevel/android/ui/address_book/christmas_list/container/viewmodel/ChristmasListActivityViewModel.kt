/*
 * Supplies a Hilt-injectable view model for the Christmas list container. It takes no
 * dependencies, starts with no initial view state and ignores every posted action.
 */
package com.jalmevel.android.ui.address_book.christmas_list.container.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.address_book.christmas_list.container.viewstate.ChristmasListActivityViewAction
import com.jalmevel.android.ui.address_book.christmas_list.container.viewstate.ChristmasListActivityViewEvent
import com.jalmevel.android.ui.address_book.christmas_list.container.viewstate.ChristmasListActivityViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChristmasListActivityViewModel @Inject constructor() :
  BaseViewModel<
    ChristmasListActivityViewState,
    ChristmasListActivityViewEvent,
    ChristmasListActivityViewAction,
    >() {

  /**
   * Null because the container has no initial view state to provide.
   */
  override var initViewState: ChristmasListActivityViewState? = null

  /**
   * Every action is ignored, and the action sealed class declares no subclasses to handle.
   */
  override fun postAction(action: ChristmasListActivityViewAction) {
    // no actions required at per this moment
  }
}
