/*
 * Loads relationship categories once, tags each with a landing animation, marks the first as
 * selected and pushes the list to the view as state. The view reports picks and save taps through
 * postAction. A pick is kept in selectedRelationship and toggles the save button, and save
 * forwards that pick to the onboarding coordinator. mData caches the loaded list, so later init()
 * calls repost it with the current pick instead of reloading.
 */
package com.jalmevel.android.ui.onboarding_v2.relationship_screen.view_model

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2AnalyticsInteractor
import com.jalmevel.android.ui.onboarding_v2.navigation.OnBoardingV2CoordinatorEvent
import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view_states.OnBoardingRelationshipsViewAction
import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view_states.OnBoardingRelationshipsViewEvent
import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view_states.OnBoardingRelationshipsViewState
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class OnBoardingRelationshipsViewModel @Inject constructor(
    private val addressRepository: AddressRepository,
    private val analyticsInteractor: OnBoardingV2AnalyticsInteractor
) :
    BaseViewModel<OnBoardingRelationshipsViewState, OnBoardingRelationshipsViewEvent, OnBoardingRelationshipsViewAction>() {

    /**
     * Last pick from the view. It is null until a pick is made or after a null pick, and then save
     * does nothing.
     */
    private var selectedRelationship: RelationshipUiData? = null
    /**
     * Cache of the loaded categories; whether it is empty decides if subscribeToRelationshipData
     * fetches or reposts.
     */
    private var mData: MutableList<RelationshipCategoryUiData> = ArrayList()

    override var initViewState: OnBoardingRelationshipsViewState? = null


    init {
        // Runs once per instance at construction, not on each init() call.
        analyticsInteractor.relationshipStepViewed()
    }


    private fun handleRelationshipSelection(relationship: RelationshipUiData?) {
        this.selectedRelationship = relationship
        // The button is enabled only while a non-null pick is held.
        updateViewState(OnBoardingRelationshipsViewState.SaveButtonEnabled(relationship != null))
    }

    private fun handleSaveClick() {
        selectedRelationship?.let {
            sendCoordinatorEvent(OnBoardingV2CoordinatorEvent.OnRelationshipSelected(it))
        }
    }

    private fun subscribeToRelationshipData() {
        // Fetch only on first load; a failed load leaves mData empty, so the next init() tries
        // again.
        if (mData.isEmpty()) {
            val disposable = addressRepository.relationshipCategoriesData
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ relationshipCategoryUiData ->
                    relationshipCategoryUiData[0].isSelected = true
                    updateLandingAnimationHandles(relationshipCategoryUiData)

                    // Results are observed on the main thread, so the cache and state are updated
                    // there, and the fresh list goes out with no pick.
                    mData.clear()
                    mData.addAll(relationshipCategoryUiData)

                    updateViewState(
                        OnBoardingRelationshipsViewState.RelationshipCategoriesData(
                            relationshipCategoryUiData,
                            null
                        )
                    )

                }, RxV2ErrorHandler())
            addDisposable(disposable)
        } else {
            // Cached path, e.g. after the view is rebuilt: reposts the same list with the held
            // pick so the view can restore it.
            updateViewState(
                OnBoardingRelationshipsViewState.RelationshipCategoriesData(
                    mData,
                    this.selectedRelationship
                )
            )
        }
    }

    // Picks the landing animation for each category by its title; unknown categories get none.
    private fun updateLandingAnimationHandles(relationshipCategoryUiData: List<RelationshipCategoryUiData>) {

        // Titles are matched against localized strings, so a category gets an animation only if
        // its title equals one of them in the current locale. For example, a title equal to the
        // friends string gets relationship_stars.json.
        val appContext = ApplicationController.getAppContext()

        for (uiDatum in relationshipCategoryUiData) {
            val title = uiDatum.title
            when {
                title == appContext.getString(R.string.relationships_category_family) -> uiDatum.landingAnimationHandle =
                    "relationship_hearts.json"
                title == appContext.getString(R.string.relationships_category_friends) -> uiDatum.landingAnimationHandle =
                    "relationship_stars.json"
                title == appContext.getString(R.string.relationships_category_others) -> uiDatum.landingAnimationHandle =
                    "relationship_notes.json"
                else -> uiDatum.landingAnimationHandle = null
            }
        }
    }

    fun init() {
        subscribeToRelationshipData()
    }

    /**
     * Dispatches the two view actions; any other action is ignored.
     */
    override fun postAction(action: OnBoardingRelationshipsViewAction) {
        if (action is OnBoardingRelationshipsViewAction.RelationshipSelected) {
            handleRelationshipSelection(action.relationship)
        } else if (action is OnBoardingRelationshipsViewAction.SaveButtonClicked) {
            handleSaveClick()
        }
    }
}
