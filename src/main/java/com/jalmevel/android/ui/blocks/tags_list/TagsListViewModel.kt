/*
 * Loads the tag panel block when the view model is created and publishes its content tags as the
 * view state, then turns a tapped tag into a navigation action. Construction first logs an
 * occasions-viewed analytics event and then starts the load. The load awaits the use case inside
 * viewModelScope with the inherited exceptionHandler. A tap emits StartThemesForTag before
 * recording its own analytics event.
 */
package com.jalmevel.android.ui.blocks.tags_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor
import com.jalmevel.android.ui.themes.ThemesScreenFinalStep
import com.jalmevel.android.ui.themes.ThemesScreenParams
import com.jalmevel.android.use_cases.blocks.GetTagsPanelBlockUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

@HiltViewModel
class TagsListViewModel @Inject constructor(
    private val getTagsPanelBlockUseCase: GetTagsPanelBlockUseCase,
    private val analyticsInteractor: MainScreenAnalyticsInteractor
) : BaseViewModel() {
    private val mViewState: MutableLiveData<TagsListState> = MutableLiveData()
    private val mViewAction: SingleLiveEvent<TagListAction> = SingleLiveEvent()

    /**
     * Holds the most recently loaded tags and is written only by loadTagPanelBlock.
     */
    private var tags = emptyList<ContentTagUi>()

    init {
        analyticsInteractor.occasionsViewed()
        loadTagPanelBlock()
    }

    private fun loadTagPanelBlock() {
        viewModelScope.launch(exceptionHandler) {
            // A null result from orNull posts nothing, so viewState keeps whatever value it
            // already had, which is none on the first load.
            getTagsPanelBlockUseCase.getAction().await().orNull()?.let {
                // Block items without a contentTag are dropped, so three items where one lacks a
                // tag give a two-tag Content state.
                tags = it.blockItems.mapNotNull { item -> item.contentTag }
                mViewState.value = TagsListState.Content(tags)
            }
        }
    }

    val viewAction: LiveData<TagListAction> get() = mViewAction
    val viewState: LiveData<TagsListState> get() = mViewState

    fun onTagTapped(tag: ContentTagUi) {
        // The params carry only the tapped tag, with LaunchGC as the final step.
        mViewAction.value = TagListAction.StartThemesForTag(
            params = ThemesScreenParams(
                tags = listOf(tag),
                finalStep = ThemesScreenFinalStep.LaunchGC
            )
        )
        analyticsInteractor.occasionPanelTapped(tag.handle)
    }
}
