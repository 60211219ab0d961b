/*
 * Maps a FeatureVideo to the settings for storing its MP4 in a fixed howToVideo/pc folder of the
 * app files directory. The file name, the uuid and the download URL all come from the video handle
 * alone, so two videos with the same handle resolve to the same file.
 */
package com.jalmevel.android.network.save_file_params.refactored

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.network.save_file_params.SaveFileParams
import com.jalmevel.android.ui.productflow.howToVideo.view.FeatureVideo

class FeatureVideoSaveParams(private val featureVideo: FeatureVideo) :
    SaveFileParams<FeatureVideo> {

    override val filePath: String
        get() = ApplicationController.filesDirPath + internal_path

    override val item: FeatureVideo
        get() = featureVideo

    override val filename: String
        get() = featureVideo.handle + ".mp4"

    override val headers: Map<String, String>?
        get() = null

    override val priority: Int
        get() = 3

    override fun shouldUnzip(): Boolean {
        return false
    }

    /**
     * No separator is added here because internal_path already ends with a slash, so a handle of
     * intro gives filesDirPath/howToVideo/pc/intro.mp4.
     */
    val localDestination: String
        get() = "$filePath$filename"

    override val uuid: String
        get() = "howToVid_" + featureVideo.handle

    override val url: String
        get() = "https://cdn.assets.example/android/featureAssets/HowToVideos/" + featureVideo.handle + ".mp4"

    companion object {

        const val internal_path = "/howToVideo/pc/"
    }
}
