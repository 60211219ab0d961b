/*
 * Decides when the postcard editor offers a how-to video and tracks which videos the user has
 * seen. It covers four features in the fixed order Stamps, Templates, Stickers, Cutouts. Seen
 * state lives in PostcardPrefs, download state on disk, and the video last seen in this flow in
 * lastSeenVideo. The screen registers its callbacks, then calls whichVideoShouldShow for the side
 * of the card it shows. The answer arrives through showVideoCallback or a light bulb listener, not
 * as a return value.
 */
package com.jalmevel.android.ui.postcard.how_to_videos

import android.os.Build
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.prefs.PostcardPrefs
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import javax.inject.Inject

class PCHowToVideosManager @Inject constructor(
    private val postcardPrefs: PostcardPrefs,
    val analyticsRepository: AnalyticsRepository,
    val experimentsRepository: ExperimentsRepository,
    val downloadManager: DownloadManager,
    val accountManager: TNAccountManager,
) {
    /**
     * Each slot holds one callback, and registering again replaces it; an unset slot makes its
     * invocations no-ops.
     */
    private var lightBulbVisibilityListener: ((newVisibility: Boolean) -> Unit)? = null
    private var bocLightBulbVisibilityListener: ((newVisibility: Boolean) -> Unit)? = null
    private var showVideoCallback: ((featureVideo: FeatureVideo?) -> Unit)? = null
    private var lastSeenVideo: FeatureVideo? = null

    /**
     * Order matters, because whichVideoShouldShow only tests the first candidate.
     */
    private var featureVideos: MutableList<FeatureVideo> = arrayListOf()

    init {
        featureVideos.addAll(listOf(FeatureVideo.Stamps(), FeatureVideo.Templates(), FeatureVideo.Stickers(), FeatureVideo.Cutouts()))
    }

    /*
     * If we are in Germany or the user has an Oreo Android SDK version (26), then do not show How To Videos
     */
    private fun eligibleForHowToVideos(callback: (isEligible: Boolean) -> Unit) {
        val germanyUserOrClientAndroid26 = accountManager.isGermanyUser || Build.VERSION.SDK_INT == Build.VERSION_CODES.O

        // The callback runs synchronously before this method returns.
        callback(!germanyUserOrClientAndroid26)
    }

    fun onVideoFeatureSeen(featureVideo: FeatureVideo) {
        lastSeenVideo = featureVideo
        // Saving the handle drops this video from later candidates, and setting lastSeenVideo
        // makes the next whichVideoShouldShow light a bulb instead of playing a video.
        postcardPrefs.setHowToVideoSeen(featureVideo.handle)
        analyticsRepository.reportAnalyticsEvent(featureVideo.viewedVideoAnalyticsEvent)
    }

    fun onVideoFeatureDismissed(featureVideo: FeatureVideo) {
        analyticsRepository.reportAnalyticsEvent(featureVideo.dismissedVideoAnalyticsEvent)
    }

    fun hadSeenAllVideos(): Boolean {
        return featureVideos.all { it.isVideoSeen(postcardPrefs) }
    }

    /**
     * Playable candidates are unseen and already on disk, while getAllVideosToDownload takes the
     * unseen ones not yet on disk, so the two lists never overlap.
     */
    private fun getAllAvailableVideosLeftToSee(): List<FeatureVideo> =
        mutableListOf<FeatureVideo>().apply {
            featureVideos.forEach { featureVideo ->
                if (!featureVideo.isVideoSeen(postcardPrefs) && featureVideo.isVideoDownloaded()) {
                    add(featureVideo)
                }
            }
        }

    fun getAllVideosToDownload(): List<FeatureVideo> =
        mutableListOf<FeatureVideo>().apply {
            featureVideos.forEach { featureVideo ->
                if (!featureVideo.isVideoSeen(postcardPrefs) && !featureVideo.isVideoDownloaded()) {
                    add(featureVideo)
                }
            }
        }

    fun whichVideoShouldShow(backOfCardScreen: Boolean = false) {
        var featureVideo = getAllAvailableVideosLeftToSee().firstOrNull()

        // Only odd flow counts may auto-play: a count of 3 gives 3 % 2 == 1 and allows a video,
        // while 4 does not.
        val shouldShowVideo = (postcardPrefs.timesTriedPCFlow() % 2 == 1)

        // When a video was already seen, let returns Unit, so the run branch is skipped and the
        // callback below gets null. A back-of-card video seen while on the front screen lights no
        // bulb.
        lastSeenVideo?.let {
            if (backOfCardScreen && it.backOfCardFeature) {
                bocLightBulbVisibilityListener?.invoke(true)
                featureVideo = null
            } else if (!it.backOfCardFeature) {
                lightBulbVisibilityListener?.invoke(true)
                featureVideo = null
            }
        } ?: run {
            if (shouldShowVideo) {
                // Only the first candidate is matched against the screen side. On the back screen
                // with Stamps already seen, Templates comes first, so nothing plays.
                featureVideo?.takeIf {
                    (it.backOfCardFeature && backOfCardScreen) || (!it.backOfCardFeature && !backOfCardScreen)
                }?.also {
                    showVideoCallback?.invoke(it)
                    return
                }
            }
        }

        // Reached whenever no video was played, telling the screen to show none.
        showVideoCallback?.invoke(null)
    }

    /**
     * An eligible result leaves the callback uncalled; only ineligible users get an explicit null.
     */
    fun onBackOfPCLoaded() = eligibleForHowToVideos { isEligible ->
        if (!isEligible) {
            showVideoCallback?.invoke(null)
        }
    }

    fun onFrontOfPCLoaded() = eligibleForHowToVideos { isEligible ->
        if (!isEligible) {
            showVideoCallback?.invoke(null)
        }
    }

    fun setCountPCFlowSeen() {
        postcardPrefs.countPCFlowSeen()
        // Clearing lastSeenVideo lets the next pass choose a video to play instead of lighting a
        // bulb.
        lastSeenVideo = null
    }

    fun onLightBulbClicked() {
        // Replays the video last seen, and does nothing if none was seen since setCountPCFlowSeen.
        lastSeenVideo?.let { featureVideo ->
            showVideoCallback?.invoke(featureVideo)
        }
    }

    fun onBOCLightBulbVisibilityChangeListener(bocLightBulbVisibilityListener: (newVisibility: Boolean) -> Unit) {
        this.bocLightBulbVisibilityListener = bocLightBulbVisibilityListener
    }

    fun onLightBulbVisibilityChangeListener(lightBulbVisibilityListener: (newVisibility: Boolean) -> Unit) {
        this.lightBulbVisibilityListener = lightBulbVisibilityListener
    }

    fun setShowVideoListener(showVideoCallback: (featureVideo: FeatureVideo?) -> Unit) {
        this.showVideoCallback = showVideoCallback
    }

    fun onVideoPlayerClosed() {
        this.lightBulbVisibilityListener?.invoke(true)
        this.bocLightBulbVisibilityListener?.invoke(true)
    }

    fun onFeatureUsed(featureVideo: FeatureVideo) {
        // Marks the video seen without analytics or changing lastSeenVideo, so using a feature
        // just stops its video from being offered.
        postcardPrefs.setHowToVideoSeen(featureVideo.handle)
    }

}
