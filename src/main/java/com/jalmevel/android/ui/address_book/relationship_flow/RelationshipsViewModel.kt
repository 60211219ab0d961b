/*
 * Drives a relationship picker screen. On creation it publishes a one-time description flag, marks
 * that description as shown, and subscribes to the category data from AddressRepository. It keeps
 * a local copy of that data in mData. Later calls edit that copy in place, by deleting a
 * relationship or toggling delete mode, and republish it through uiState. Selection events go out
 * separately through uiAction. Rx work is subscribed on the IO scheduler and observed on the main
 * thread, and every disposable is handed to the base class.
 */
package com.jalmevel.android.ui.address_book.relationship_flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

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

import javax.inject.Inject

class RelationshipsViewModel @Inject constructor(
    val addressRepository: AddressRepository,
    val analyticsRepository: AnalyticsRepository
) : BaseViewModel() {

    /**
     * Local copy of the latest categories. After in-place edits this same list instance is
     * republished, so observers receive the mutated objects rather than a fresh list.
     */
    private var mData: MutableList<RelationshipCategoryUiData> = mutableListOf()

    private val mUiState = MutableLiveData<RelationshipUiState>()
    val uiState = mUiState as LiveData<RelationshipUiState>

    private val mUiAction = SingleLiveEvent<RelationshipUiAction>()
    val uiAction = mUiAction as LiveData<RelationshipUiAction>

    /**
     * Handle of the chosen relationship. Null or empty means nothing is chosen, and in that case
     * saving is disabled.
     */
    private var selectedRelationshipHandle: String? = ""
    /**
     * Starts off, so the first long click turns delete mode on.
     */
    private var deleteModeEnabled = false

    init {
        // The flag is read before it is marked shown. For example, the first visit where the
        // repository reports it unshown publishes true, and later visits publish false.
        setUiState(RelationshipUiState.RelationshipDescription(!addressRepository.isRelationshipDescriptionShown))
        addressRepository.setRelationshipDescriptionShown()
        subscribeToRelationshipData()
    }

    private fun subscribeToRelationshipData() {
        val rootDisposable = addressRepository
            .getRelationshipCategoriesData()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                // The first category is marked selected before copying, so it starts highlighted.
                it[0].isSelected = true
                mData.clear()
                mData.addAll(it)
                setUiState(RelationshipUiState.RelationshipCategoriesData(it))
            }, RxV2ErrorHandler())

        addDisposable(rootDisposable)
    }

    /**
     * The string is looked up through getRelationshipByHandle. An empty Optional produces no
     * action.
     */
    fun initialSelection(selectedRelationshipUuid: String) {
        val rootDisposable = addressRepository
            .getRelationshipByHandle(selectedRelationshipUuid)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                if (it.isPresent)
                    setUiAction(RelationshipUiAction.SetRelationshipSelection(relationshipUiData = it.get()))
            }, RxV2ErrorHandler())

        addDisposable(rootDisposable)
    }

    fun onDeleteClicked(relationship: RelationshipUiData, position: Int) {
        val rootDisposable = addressRepository
            .deleteRelationship(relationship.uuid)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ result ->
                if (result) {
                    // The local copy is edited only after the repository reports success. A false
                    // result leaves mData and the UI unchanged.
                    for (category in mData) {
                        var index = -1
                        // Scans every entry and keeps the last matching index in each category.
                        // Removal happens after the scan, so the list is not modified while it is
                        // being iterated.
                        for ((resultIndex, model) in category.relationships.withIndex()) {
                            if (relationship.uuid == model.uuid) index = resultIndex
                        }
                        if (index > -1) category.relationships.removeAt(index)
                    }
                    // The caller's position is echoed back as-is and is not recomputed from mData.
                    setUiState(RelationshipUiState.RelationshipDeleted(position))
                }
            }, RxV2ErrorHandler())
        addDisposable(rootDisposable)
    }

    /**
     * Flips delete mode, stamps the new flag onto every relationship in every category, then
     * republishes the whole data set so each row redraws. For example, the first call sets all
     * isInDeleteMode to true and the second sets them back to false.
     */
    fun onRelationshipLongClick() {
        // Must run before the loop, because the loop copies the already-toggled value.
        setDeleteState()
        for (category in mData) {
            for (model in category.relationships) {
                model.isInDeleteMode = deleteModeEnabled
            }
        }
        setUiState(RelationshipUiState.RelationshipCategoriesData(mData))
    }

    fun reportSimpleInHouseEvent(key: String) {
        this.analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(key, AnalyticsService.IN_HOUSE))
    }

    /**
     * Each call inverts the flag and publishes a DeleteState. Calling it directly leaves the
     * per-row isInDeleteMode flags untouched.
     */
    fun setDeleteState() {
        deleteModeEnabled = !deleteModeEnabled
        setUiState(RelationshipUiState.DeleteState(deleteModeEnabled))
    }

    /**
     * Reports the analytics event on every call, including when the argument is null.
     */
    fun setSelectedRelationship(relationship: RelationshipUiData?) {
        reportSimpleInHouseEvent("relationshipSelected")
        selectedRelationshipHandle = relationship?.handle
        setUiState(RelationshipUiState.SaveButtonEnabled(!selectedRelationshipHandle.isNullOrEmpty()))
    }

    fun setUiAction(action: RelationshipUiAction) {
        mUiAction.value = action
    }

    /**
     * Assigning value requires the main thread, which is where the Rx results above are observed.
     */
    fun setUiState(state: RelationshipUiState) {
        mUiState.value = state
    }
}
