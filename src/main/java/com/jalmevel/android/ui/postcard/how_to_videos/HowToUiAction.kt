/*
 * One-shot commands the video view model sends its activity: play a video, or close.
 */
package com.jalmevel.android.ui.postcard.how_to_videos

sealed class HowToUiAction {

    object CloseActivity : HowToUiAction()

    data class StartVideo(val featureVideo: FeatureVideo) : HowToUiAction()

}
