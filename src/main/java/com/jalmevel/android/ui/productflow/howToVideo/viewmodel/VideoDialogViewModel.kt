/*
 * Drives the feature video dialog. On construction it reads a FeatureVideo from the saved state
 * under "feature_video" and publishes it as the only view state. From then on, actions from the
 * view become repository or analytics calls. A dismiss request makes the feature-video button
 * visible again and then emits a Dismiss event. The later DialogDismissed action records analytics
 * only.
 */
package com.jalmevel.android.ui.productflow.howToVideo.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.howToVideo.view.FeatureVideo
import com.jalmevel.android.ui.productflow.howToVideo.viewstate.VideoDialogViewAction
import com.jalmevel.android.ui.productflow.howToVideo.viewstate.VideoDialogViewEvent
import com.jalmevel.android.ui.productflow.howToVideo.viewstate.VideoDialogViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VideoDialogViewModel @Inject constructor(
	savedStateHandle: SavedStateHandle,
	private val productRepositoryRefactored: ProductRepositoryRefactored,
	private val analyticsInteractor: ProductFlowAnalyticsInteractor
) : BaseViewModel<VideoDialogViewState, VideoDialogViewEvent, VideoDialogViewAction>() {

	override var initViewState: VideoDialogViewState? = null

	/**
	 * The !! throws during construction if "feature_video" is absent, so the dialog must be opened
	 * with that argument.
	 */
	private val featureVideo: FeatureVideo = savedStateHandle.get<FeatureVideo>("feature_video")!!

	init {
		// Set once; no action replaces this state later.
		updateViewState(VideoDialogViewState.StartFeatureVideo(featureVideo))
	}

	private fun dismissDialog() {
		// Visibility is restored before the Dismiss event goes out, so the flag is already true
		// when the view closes.
		updateButtonVisibility(true)
		updateViewEvent(VideoDialogViewEvent.Dismiss)
	}

	private fun handleDialogDismissed() {
		// Logs the video's handle only; it neither hides the button nor emits an event.
		analyticsInteractor.howToVideoDismissed(featureVideo.handle)
	}

	private fun updateButtonVisibility(visible: Boolean) {
		productRepositoryRefactored.setFeatureVideoButtonVisibility(visible)
	}

	override fun postAction(action: VideoDialogViewAction) {
		when (action) {
			is VideoDialogViewAction.DismissDialog -> dismissDialog()
			is VideoDialogViewAction.DialogDismissed -> handleDialogDismissed()
			is VideoDialogViewAction.UpdateButtonVisibility -> updateButtonVisibility(action.visible)
		}
	}
}
