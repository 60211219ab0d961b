/*
 * Single state of the video dialog, carrying the FeatureVideo to start.
 */
package com.jalmevel.android.ui.productflow.howToVideo.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.productflow.howToVideo.view.FeatureVideo

sealed class VideoDialogViewState : ViewState {

	data class StartFeatureVideo(val featureVideo: FeatureVideo) : VideoDialogViewState()
}
