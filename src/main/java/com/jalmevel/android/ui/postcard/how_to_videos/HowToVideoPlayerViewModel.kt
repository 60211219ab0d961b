/*
 * Holds the current video, emits HowToUiAction commands, and reports player lifecycle to
 * PCHowToVideosManager. init must be called first: it stores the video, asks the activity to play
 * it, and marks it seen. A dismissal reports the video dismissed and the player closed. Completion
 * emits CloseActivity and reports closed.
 */
package com.jalmevel.android.ui.postcard.how_to_videos

import androidx.lifecycle.LiveData

import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent

import javax.inject.Inject

class HowToVideoPlayerViewModel @Inject constructor(
    private val pcHowToVideosManager: PCHowToVideosManager
) : BaseViewModel() {

    private val mViewAction = SingleLiveEvent<HowToUiAction>()
    val viewAction: LiveData<HowToUiAction>
        get() = mViewAction

    /**
     * This is set only in init, so calling onFeatureVideoDismissed before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentFeatureVideo: FeatureVideo

    fun init(params: HowToVideoPlayerParams) {
        currentFeatureVideo = params.featureVideo
        mViewAction.value = HowToUiAction.StartVideo(params.featureVideo)
        pcHowToVideosManager.onVideoFeatureSeen(params.featureVideo)
    }

    fun onFeatureVideoDismissed() {
        pcHowToVideosManager.onVideoFeatureDismissed(currentFeatureVideo)
        pcHowToVideosManager.onVideoPlayerClosed()
    }

    fun onVideoCompleted() {
        mViewAction.value = HowToUiAction.CloseActivity
        pcHowToVideosManager.onVideoPlayerClosed()
    }

}
