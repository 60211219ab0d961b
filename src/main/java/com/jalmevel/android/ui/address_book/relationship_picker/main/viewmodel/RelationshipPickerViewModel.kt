/*
 * Drives a relationship picker screen. init stores the existing handle, sets the one-time
 * description flag and loads categories asynchronously. Once they arrive, the first category is
 * marked selected and a non-empty stored handle is looked up and preselected. UI actions come in
 * through postAction and are routed to handlers that update view state, emit view events, send
 * coordinator events or report in-house analytics. mData holds the loaded categories and is
 * mutated in place by delete and delete-mode toggling. deleteModeEnabled makes Back leave delete
 * mode instead of navigating.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.main.viewmodel

import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.ui.address_book.address_form.navigation.AddressFormCoordinatorEvent
import com.jalmevel.android.ui.address_book.relationship_picker.main.viewstate.RelationshipPickerViewAction
import com.jalmevel.android.ui.address_book.relationship_picker.main.viewstate.RelationshipPickerViewEvent
import com.jalmevel.android.ui.address_book.relationship_picker.main.viewstate.RelationshipPickerViewState
import com.jalmevel.android.ui.address_book.relationship_picker.navigation.RelationshipPickerCoordinatorEvent
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

@HiltViewModel
class RelationshipPickerViewModel @Inject constructor(
    val addressRepository: AddressRepository,
    val addressRepositoryRefactored: AddressRepositoryRefactored,
    val analyticsRepository: AnalyticsRepository
) : BaseViewModel<RelationshipPickerViewState, RelationshipPickerViewEvent, RelationshipPickerViewAction>() {

    override var initViewState: RelationshipPickerViewState? = null

    /**
     * Holds the current choice that Save returns; handleSave treats null or empty as nothing
     * chosen.
     */
    private var selectedRelationshipHandle: String? = ""
    private var isDeleteStateEnabled = false
    /**
     * Categories from the last load; deletion and delete-mode toggling edit these same objects and
     * then publish them again.
     */
    private var mData: MutableList<RelationshipCategoryUiData> = mutableListOf()
    private var deleteModeEnabled = false

    fun init(existingRelationshipHandle: String) {
        selectedRelationshipHandle = existingRelationshipHandle
        // The description is shown only if the repository reports it was not shown yet; because
        // the flag is set right after, a later init call gets false.
        val viewState = !addressRepositoryRefactored.isRelationshipDescriptionShown()
        updateViewState(RelationshipPickerViewState.RelationshipDescription(viewState))
        addressRepositoryRefactored.setRelationshipDescriptionShown()
        // Launched after the handle is stored, because the coroutine reads
        // selectedRelationshipHandle only once the categories have arrived.
        subscribeToRelationshipData()
    }

    private fun subscribeToRelationshipData() {
        vmLaunch {
            addressRepository.relationshipCategoriesData.await().also {
                // Marks the first category as selected; an empty category list would throw here.
                it[0].isSelected = true
                mData.clear()
                mData.addAll(it)
            }.let {
                updateViewState(RelationshipPickerViewState.RelationshipCategoriesData(it))
            }
            // Runs after the categories are published, so the preselection lands on a populated
            // list; an empty handle skips the lookup entirely.
            selectedRelationshipHandle?.nullIfEmpty()?.let(this@RelationshipPickerViewModel::setInitialSelection)
        }
    }

    override fun postAction(action: RelationshipPickerViewAction) {
        when (action) {
            is RelationshipPickerViewAction.Back -> {
                handleBack(action.popOnBack)
            }
            is RelationshipPickerViewAction.CategorySelected -> {
                handleCategorySelected(action.it)
            }
            RelationshipPickerViewAction.OnAddManuallyClicked -> {
                handleAddManuallyClicked()
            }
            is RelationshipPickerViewAction.OnDeleteClicked -> {
                onDeleteClicked(action.relationship, action.position)
            }
            RelationshipPickerViewAction.OnRelationshipLongClick -> {
                onRelationshipLongClick()
            }
            is RelationshipPickerViewAction.RelationshipSelected -> {
                setSelectedRelationship(action.relationship)
            }
            RelationshipPickerViewAction.Save -> {
                handleSave()
            }
            RelationshipPickerViewAction.Cancel -> {
                // Cancel returns an empty result rather than the current selection.
                sendCoordinatorEvent(RelationshipPickerCoordinatorEvent.SetResult(""))
            }
        }
    }

    private fun onDeleteClicked(relationship: RelationshipUiData, position: Int) {
        vmLaunch {
            // Local lists change only when the repository reports success, otherwise nothing
            // updates. Removal from mData is by uuid, while the view gets the adapter position,
            // e.g. deleting the row at position 3 sends RelationshipDeleted(3).
            if (addressRepositoryRefactored.deleteRelationshipSuspend(relationship.uuid)) {
                // Remove the deleted relationship from every category that lists it
                mData.forEach { category ->
                    var index = -1
                    category.relationships.forEachIndexed { i, data ->
                        if (relationship.uuid == data.uuid)
                            index = i
                    }
                    // If a category lists the uuid more than once, only the last matching index is
                    // removed; index stays -1 when it is absent.
                    if (index > -1) category.relationships.removeAt(index)
                }
                updateViewState(RelationshipPickerViewState.RelationshipDeleted(position))
            }
        }

    }

    private fun handleCategorySelected(category: RelationshipCategoryUiData) {
        reportSimpleInHouseEvent("relationshipCategorySelected")
        val viewState = RelationshipPickerViewState.Relationships(category.relationships)
        updateViewState(viewState)
    }

    private fun handleBack(popOnBack: Boolean) {
        // While delete mode is on, Back only toggles it off through onRelationshipLongClick and
        // does not navigate.
        if (deleteModeEnabled) {
            onRelationshipLongClick()
        } else if (popOnBack) {
            sendCoordinatorEvent(AddressFormCoordinatorEvent.OnBackWithPop)
        } else {
            sendCoordinatorEvent(GlobalCoordinatorEvent.OnBackClicked)
        }
    }

    private fun handleAddManuallyClicked() {
        reportSimpleInHouseEvent("relationshipMakeYourOwnTapped")
        sendCoordinatorEvent(RelationshipPickerCoordinatorEvent.AddManually)
    }

    private fun handleSave() {
        // With no selection, Save shows the close dialog instead of returning a result.
        if (selectedRelationshipHandle.isNullOrEmpty()) {
            updateViewEvent(RelationshipPickerViewEvent.ShowCloseDialog)
        } else {
            sendCoordinatorEvent(RelationshipPickerCoordinatorEvent.SetResult(selectedRelationshipHandle ?: ""))
        }
    }

    private fun setInitialSelection(handle: String) = vmLaunch {
        // A null lookup leaves both the selection and the Save button state unchanged.
        addressRepositoryRefactored.getRelationshipByHandleSuspend(handle)?.also {
            updateViewEvent(RelationshipPickerViewEvent.InitialRelationshipSelected(it))
            setSelectedRelationship(it)
        }
    }

    private fun onRelationshipLongClick() {
        // Each long click flips the mode and gives every relationship in every category the same
        // flag, so two long clicks restore normal mode.
        deleteModeEnabled = !deleteModeEnabled
        mData.forEach { category ->
            category.relationships.forEach { relationship ->
                relationship.isInDeleteMode = deleteModeEnabled
            }
        }
        updateViewState(RelationshipPickerViewState.RelationshipCategoriesData(mData))
    }

    private fun setSelectedRelationship(relationship: RelationshipUiData?) {
        reportSimpleInHouseEvent("relationshipSelected")
        // A null relationship clears the selection, which disables the Save button.
        selectedRelationshipHandle = relationship?.handle
        val viewState = RelationshipPickerViewState.SaveButtonEnabled(!(selectedRelationshipHandle.isNullOrEmpty()))
        updateViewState(viewState)
    }

    private fun reportSimpleInHouseEvent(key: String) {
        // Every event in this class goes to the in-house service and carries only its key.
        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport(key, AnalyticsService.IN_HOUSE)
        )
    }


}
