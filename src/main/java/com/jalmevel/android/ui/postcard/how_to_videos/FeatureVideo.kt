/*
 * Lists the postcard editor's how-to video features as a closed set of Serializable types. Each is
 * keyed by a handle string that builds its analytics event names, its seen flag in PostcardPrefs
 * and its download target through HowToVideosSaveFileParams.
 */
package com.jalmevel.android.ui.postcard.how_to_videos

import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.network.save_file_params.HowToVideosSaveFileParams
import com.jalmevel.android.prefs.PostcardPrefs
import java.io.File
import java.io.Serializable

@Suppress("SameParameterValue")
sealed class FeatureVideo constructor(val handle: String, val backOfCardFeature: Boolean = false) : Serializable {
    /**
     * Stamps is the only feature flagged for the back of the card.
     */
    class Stamps : FeatureVideo("Stamps", true)
    class Templates : FeatureVideo("Templates")
    class Stickers : FeatureVideo("Stickers")
    class Cutouts : FeatureVideo("Cutouts")

    /**
     * A new report is built on each read; for Stamps the event name becomes howToStampsDismissed.
     */
    val dismissedVideoAnalyticsEvent: SimpleAnalyticsReport
        get() = SimpleAnalyticsReport("howTo{feature}Dismissed".replace("{feature}", handle.capitalize()))

    val viewedVideoAnalyticsEvent: SimpleAnalyticsReport
        get() = SimpleAnalyticsReport("howTo{feature}Seen".replace("{feature}", handle.capitalize()))

    /**
     * Downloaded only means a file exists at the local destination; the file's content is not
     * checked.
     */
    fun isVideoDownloaded(): Boolean = File(saveParams.localDestination).exists()

    fun isVideoSeen(postcardPrefs: PostcardPrefs): Boolean = postcardPrefs.getHowToVideoSeen(handle)

    val saveParams: HowToVideosSaveFileParams
        get() {
            return HowToVideosSaveFileParams(this)
        }
}
