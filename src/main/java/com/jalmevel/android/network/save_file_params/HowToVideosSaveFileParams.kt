/*
 * Describes one how-to video download under the SaveFileParams contract. The remote MP4 is found
 * by the video's handle, saved under the app files directory without unzipping, and tracked by an
 * id built from the handle.
 */
package com.jalmevel.android.network.save_file_params

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.ui.postcard.how_to_videos.FeatureVideo

class HowToVideosSaveFileParams(val featureVideo: FeatureVideo) :
    SaveFileParams<FeatureVideo> {

    override val item: FeatureVideo
        get() = featureVideo

    override val filePath: String
        get() = ApplicationController.filesDirPath + internal_path

    override val filename: String
        get() = "${featureVideo.handle}.mp4"

    override val headers: Map<String, String>?
        get() = null

    override val url: String
        get() = "https://cdn.cardmaker.example/android/featureAssets/HowToVideos/${featureVideo.handle}.mp4"

    override val priority: Int
        get() = 3

    override val uuid: String
        get() = "howToVid_${featureVideo.handle}"

    override fun shouldUnzip(): Boolean = false

    val localDestination: String
        get() {
            // The directory and file name are joined directly, since internal_path ends in a
            // slash; for handle "x" this gives filesDirPath + "/howToVideo/pc/x.mp4".
            return filePath + filename
        }

    companion object {
        const val internal_path = "/howToVideo/pc/"
    }
}
