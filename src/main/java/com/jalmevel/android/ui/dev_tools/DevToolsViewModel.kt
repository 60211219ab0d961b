/*
 * Keeps the dev-tools screen state in one LiveData and saves experiment assignments. Setup starts
 * the user-tag subscription, then publishes a flags snapshot. Only the latest state is kept, so a
 * non-empty tag list that arrives later replaces the flags. Experiment changes go through
 * ExperimentsRepository, and their result is ignored.
 */
package com.jalmevel.android.ui.dev_tools

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmevel.android.core.featureflagging.SplitIoWrapper
import com.jalmevel.android.modules.database.utils.toJsonPrettyPrinting
import com.jalmevel.android.modules.network.data.entities.experiment.ApiExperiment
import com.jalmevel.android.repositories.DeviceRepository
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class DevToolsViewModel
@Inject
constructor(
    val experimentsRepository: ExperimentsRepository,
    val deviceRepository: DeviceRepository
) :
    BaseViewModel() {

    private val mUiState = MutableLiveData<DevToolsUiState>()
    val uiState: LiveData<DevToolsUiState>
        get() = mUiState

    init {
        subscribeToUserTags()
        subscribeToSplitFeatureFlags()
    }

    private fun subscribeToSplitFeatureFlags() {
        // Read once and never subscribed to, so later flag changes do not reach the UI.
        val flags = SplitIoWrapper.getInstance().debuggingInfo
        Timber.i("Flags: ${flags.toJsonPrettyPrinting()}")
        setUiState(DevToolsUiState.DevToolFlags(flags))
    }

    private fun subscribeToUserTags() {
        val userTagsFlowable = deviceRepository.userTags
        // Empty lists are dropped so the screen keeps its last state. Tags are sorted by name, so
        // beta, alpha becomes alpha, beta. A null tag makes requireNoNulls throw, which RxJava
        // sends to RxV2ErrorHandler, ending this subscription.
        addDisposable(
            userTagsFlowable
                .filter { it.isNotEmpty() }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { userTags ->
                        setUiState(
                            DevToolsUiState.DevToolUserTagsData(
                                userTags.sortedBy { it?.userTagName }.requireNoNulls().toMutableList()
                            )
                        )
                    },
                    RxV2ErrorHandler()
                )
        )
    }

    fun setUiState(state: DevToolsUiState) {
        // LiveData.value must be set on the main thread, which is why the tag stream observes on
        // the main scheduler.
        mUiState.value = state
    }

    /**
     * On selects variant B and off selects A; the handle is set before the assignment is saved.
     */
    fun setExperimentGroup(apiExperiment: ApiExperiment, isInTestGroup: Boolean) {
        apiExperiment.assignmentHandle = if (isInTestGroup) "B" else "A"
        onChangeExperimentClicked(apiExperiment)
    }

    fun onChangeExperimentClicked(apiExperiment: ApiExperiment) {
        // The update runs only once subscribed below; success is ignored and failures go to
        // RxV2ErrorHandler.
        val updateSingle = experimentsRepository.updateExperimentAssignmentLocally(apiExperiment)
        addDisposable(
            updateSingle
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({}, RxV2ErrorHandler())
        )
    }
}
