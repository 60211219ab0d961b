/*
 * Hilt-injected view model for the relationship picker container, typed through BaseViewModel over
 * that screen's state, event and action classes; it offers no initial state and ignores posted
 * actions.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.container.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.address_book.relationship_picker.container.viewstate.RelationshipPickerActivityViewAction
import com.jalmevel.android.ui.address_book.relationship_picker.container.viewstate.RelationshipPickerActivityViewEvent
import com.jalmevel.android.ui.address_book.relationship_picker.container.viewstate.RelationshipPickerActivityViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RelationshipPickerActivityViewModel @Inject constructor(): BaseViewModel<
        RelationshipPickerActivityViewState,
        RelationshipPickerActivityViewEvent,
        RelationshipPickerActivityViewAction>() {

    /**
     * Null means no initial view state is handed to the base class.
     */
    override var initViewState: RelationshipPickerActivityViewState? = null

    /**
     * Every action is accepted and dropped.
     */
    override fun postAction(action: RelationshipPickerActivityViewAction) {}
}
