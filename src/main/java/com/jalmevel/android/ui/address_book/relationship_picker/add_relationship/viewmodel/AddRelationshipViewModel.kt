/*
 * Drives a screen that builds and saves one custom relationship. A behavior relay holds the draft,
 * which starts with two random UUID strings, an empty title and icon, and a zero colour. Each
 * update method copies the current draft with changed fields and pushes it back. A subscriber then
 * re-checks whether saving is allowed. Category data from the legacy repository is turned into UI
 * state on the main thread. Saving emits a loading state, then a success state with the draft's
 * handle or an error state.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.viewmodel

import androidx.lifecycle.LiveData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.viewstate.AddRelationUiAction
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.viewstate.AddRelationUiState
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class AddRelationshipViewModel @Inject constructor(
    val addressRepository: AddressRepository,
    val addressRepositoryRefactored: AddressRepositoryRefactored,
    val analyticsRepository: AnalyticsRepository,
) : BaseViewModel() {

    /**
     * The relay is seeded with a non-null draft so the copy-based updaters below have a value to
     * copy. If its value were null, every update would be silently dropped.
     */
    private val customRelationship: BehaviorRelay<RelationshipUiData?> =
        BehaviorRelay.createDefault(
            RelationshipUiData(
                UUID.randomUUID().toString(),
                UUID.randomUUID().toString(),
                title = "",
                iconUrl = "",
                bgColor = 0,
                isCustom = true
            )
        )

    private val mUiState = SingleLiveEvent<AddRelationUiState>()
    val uiState: LiveData<AddRelationUiState> = mUiState

    private val mUiAction = SingleLiveEvent<AddRelationUiAction>()
    val uiAction: LiveData<AddRelationUiAction> = mUiAction

    init {
        subscribeToRelationshipData()
        subscribeToCustomRelationship()
    }

    private fun subscribeToCustomRelationship() {
        val disposable = customRelationship.hide()
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                // A null draft leaves this false, so the save button is disabled. For example, a
                // title of "Coach" and an icon with an empty categoryId still give false until a
                // category is picked.
                var isValidCr = false
                it?.let {
                    isValidCr = it.title.isNotEmpty()
                            && it.iconUrl.isNotEmpty()
                            && it.categoryId.isNotEmpty()
                }
                val state = AddRelationUiAction.EnableSaveButton(isValidCr)
                setUiAction(state)
            }, RxV2ErrorHandler())
        addDisposable(disposable)
    }

    private fun subscribeToRelationshipData() {
        // Category loading runs on the IO scheduler, and each emission replaces the UI state on
        // the main thread.
        val disposable = addressRepository.relationshipCategoriesData
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                {
                    val state = AddRelationUiState.RelationshipCategoriesData(it)
                    setUiState(state)
                },
                RxV2ErrorHandler()
            )
        addDisposable(disposable)
    }

    fun onSaveClicked() {
        // The check uses "== false", so a null draft does not return here. It reaches the launch
        // block, yields false and ends in ErrorState.
        if (customRelationship.value?.isValid() == false) return
        setUiState(AddRelationUiState.LoadingState(true))
        vmLaunch {
            val isSuccess = customRelationship.value?.let {
                addressRepositoryRefactored.createCustomRelationshipSuspend(it)
            } ?: false

            // The event is reported whether or not the save succeeded.
            reportSimpleInHouseEvent("relationshipMakeYourOwnTyped")

            // Loading is cleared before the outcome state is set, so the screen gets loading false
            // and then success or error, in that order.
            setUiState(AddRelationUiState.LoadingState(false))
            val state = if (isSuccess) {
                // The handle is read again after the suspend call and falls back to an empty
                // string if the draft is null.
                AddRelationUiState.SuccessState(customRelationship.value?.handle ?: "")
            } else {
                AddRelationUiState.ErrorState
            }
            setUiState(state)
        }
    }

    fun reportSimpleInHouseEvent(key: String) {
        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport(
                key, AnalyticsService.IN_HOUSE
            )
        )
    }

    fun setUiAction(action: AddRelationUiAction) {
        mUiAction.value = action
    }

    fun setUiState(state: AddRelationUiState) {
        mUiState.value = state
    }

    fun updateCustomRelationshipCategoryData(categoryData: RelationshipCategoryUiData) {
        // The chosen category sets both categoryId and bgColor in one emission, so validity is
        // re-checked once.
        val data = customRelationship.value?.copy(
            categoryId = categoryData.uuid,
            bgColor = categoryData.bgColor
        )
        data?.let { customRelationship.accept(it) }
    }

    /**
     * Calling this with the default empty string clears the icon, which turns the save button off.
     */
    fun updateCustomRelationshipIconData(iconUrl: String = "") {
        val data = customRelationship.value?.copy(
            iconUrl = iconUrl
        )
        data?.let { customRelationship.accept(it) }
    }

    fun updateCustomRelationshipTitleData(title: String = "") {
        val data = customRelationship.value?.copy(
            title = title
        )
        data?.let { customRelationship.accept(it) }
    }
}
