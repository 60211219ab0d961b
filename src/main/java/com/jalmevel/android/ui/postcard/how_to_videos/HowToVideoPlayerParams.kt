/*
 * Intent-extra payload naming the video to play. FeatureVideo must also be Serializable.
 */
package com.jalmevel.android.ui.postcard.how_to_videos

import java.io.Serializable

data class HowToVideoPlayerParams(
    val featureVideo: FeatureVideo
) : Serializable
