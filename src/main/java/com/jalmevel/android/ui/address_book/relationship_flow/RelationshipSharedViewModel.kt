/*
 * Holds state shared across the relationship flow: the selected relationship uuid and whether
 * delete mode is on. It turns back and close requests into one-off actions, each wrapped in an
 * Event and posted on uiAction.
 */
package com.jalmevel.android.ui.address_book.relationship_flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmevel.android.core.event.Event
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import javax.inject.Inject

class RelationshipSharedViewModel @Inject constructor() : BaseViewModel() {

    private val mUiState: MutableLiveData<RelationshipSharedUiState> = MutableLiveData()
    val uiState: LiveData<RelationshipSharedUiState>
        get() = mUiState

    private val mUiAction: MutableLiveData<Event<RelationshipSharedUiAction>> = MutableLiveData()
    val uiAction: LiveData<Event<RelationshipSharedUiAction>>
        get() = mUiAction

    var selectedRelationshipUuid: String = ""
    private var isDeleteStateEnabled: Boolean = false

    /**
     * An empty selectedRelationshipUuid means nothing has been picked yet, so the user is shown a
     * dialog instead of the screen closing.
     */
    fun closeActivity() {
        setUiAction(
            if (selectedRelationshipUuid.isEmpty()) {
                RelationshipSharedUiAction.ShowCloseDialog
            } else {
                RelationshipSharedUiAction.CloseActivity(selectedRelationshipUuid)
            }
        )
    }

    fun onAddManuallyClicked() {
        setUiAction(RelationshipSharedUiAction.StartAddManuallyFlow)
    }

    fun onBackClicked() {
        // This only emits the action; isDeleteStateEnabled stays true until setDeleteSate(false)
        // is called.
        if (isDeleteStateEnabled) {
            setUiAction(RelationshipSharedUiAction.ResetDeleteState)
        } else {
            closeActivity()
        }
    }

    fun setDeleteSate(enabled: Boolean) {
        isDeleteStateEnabled = enabled
    }

    fun setUiAction(uiAction: RelationshipSharedUiAction) {
        mUiAction.value = Event(uiAction)
    }

    fun setUiState(uiState: RelationshipSharedUiState) {
        mUiState.value = uiState
    }

}
