/*
 * Drives the screen for creating a custom relationship: it loads relationship categories for
 * display, collects the title, category and icon, and saves the result. Edits go through a
 * BehaviorRelay that holds an immutable RelationshipUiData. Each update method copies the current
 * value with one field changed and pushes it back, and a subscription turns every new value into
 * an EnableSaveButton action. Saving reads the same relay value, calls the repository on the IO
 * scheduler and reports loading, success or error through uiState on the main thread. Both
 * subscriptions start in init and are registered with addDisposable.
 */
package com.jalmevel.android.ui.address_book.relationship_flow

import androidx.lifecycle.LiveData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import java.util.UUID
import javax.inject.Inject

class AddRelationshipViewModel @Inject constructor(val addressRepository: AddressRepository, val analyticsRepository: AnalyticsRepository) : BaseViewModel() {

    /**
     * Starts with a default value, so value is non-null from construction on, which the !! reads
     * in the update methods rely on; the handle set here is kept by every copy below.
     */
    private val customRelationship = BehaviorRelay.createDefault<RelationshipUiData>(
        RelationshipUiData(
            UUID.randomUUID().toString(),
            UUID.randomUUID().toString(),
            "",
            "",
            0,
            isCustom = true))

    private val mUiState: SingleLiveEvent<AddRelationUiState> = SingleLiveEvent()
    val uiState: LiveData<AddRelationUiState>
        get() = mUiState

    private val mUiAction: SingleLiveEvent<AddRelationUiAction> = SingleLiveEvent()
    val uiAction: LiveData<AddRelationUiAction>
        get() = mUiAction

    init {
        subscribeToRelationshipData()
        subscribeToCustomRelationship()
    }

    private fun subscribeToCustomRelationship() {
        // A BehaviorRelay replays its current value to a new subscriber, so this fires once right
        // away in init and again after each update. Example: title "Gym", an icon URL set and an
        // empty categoryId gives EnableSaveButton(false); choosing a category then gives true.
        val disposable = customRelationship
            .hide()
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { relationshipData ->
                    setUiAction(
                        AddRelationUiAction.EnableSaveButton(
                        relationshipData.title.isNotEmpty() &&
                                relationshipData.iconUrl.isNotEmpty() &&
                                relationshipData.categoryId.isNotEmpty()))
                }, RxV2ErrorHandler()
            )
        addDisposable(disposable)
    }

    private fun subscribeToRelationshipData() {
        val disposable = addressRepository.getRelationshipCategoriesData()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { relationshipCategories ->
                    setUiState(AddRelationUiState.RelationshipCategoriesData(relationshipCategories))
                }, RxV2ErrorHandler()
            )
        addDisposable(disposable)
    }

    fun updateCustomRelationshipTitleData(title: String = "") {
        customRelationship.accept(customRelationship.value!!.copy(title = title))
    }

    /**
     * A category sets both the background colour and the categoryId that the save button check
     * looks at.
     */
    fun updateCustomRelationshipCategoryData(categoryData: RelationshipCategoryUiData) {
        customRelationship.accept(customRelationship.value!!.copy(
            bgColor = categoryData.bgColor,
            categoryId = categoryData.uuid))
    }

    fun updateCustomRelationshipIconData(iconUrl: String = "") {
        customRelationship.accept(customRelationship.value!!.copy(iconUrl = iconUrl))
    }

    fun onSaveClicked() {
        if (customRelationship.value != null && !customRelationship.value!!.isValid()) {
            return
        }
        // Loading is turned on before the request starts and turned off only in the success
        // callback, just before the result state is set.
        setUiState(AddRelationUiState.LoadingState(true))
        val disposable = addressRepository.createCustomRelationship(customRelationship.value)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { wasSuccessful ->
                    reportSimpleInHouseEvent("relationshipMakeYourOwnTyped")
                    setUiState(AddRelationUiState.LoadingState(false))
                    // This is the handle created with the default value, since none of the update
                    // methods change it.
                    val customRelationshipHandle = customRelationship.value?.handle ?: ""
                    setUiState(if (wasSuccessful) AddRelationUiState.SuccessState(customRelationshipHandle) else AddRelationUiState.ErrorState)
                },
                RxV2ErrorHandler()
            )
        addDisposable(disposable)
    }

    fun reportSimpleInHouseEvent(key: String) {
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(key, AnalyticsService.IN_HOUSE))
    }

    fun setUiAction(action: AddRelationUiAction) {
        mUiAction.value = action
    }

    fun setUiState(state: AddRelationUiState) {
        mUiState.value = state
    }

}
