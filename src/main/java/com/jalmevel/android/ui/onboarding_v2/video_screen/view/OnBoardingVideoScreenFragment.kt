/*
 * Plays the onboarding video in an ExoPlayer view, lets the user mute it or switch to fullscreen
 * from buttons in the player view, and passes the continue tap and the end of playback to the view
 * model as actions. The player is built and released around the lifecycle: in onStart and onStop
 * on API 24 and above, and in onResume and onPause below it. Each release saves the play flag,
 * window index and position, and the next build restores them. The fullscreen toggle and the
 * end-of-playback listener share the fullscreen flag and the saved video height. View states
 * either set the welcome title or hide the player controls and show the continue button.
 */
package com.jalmevel.android.ui.onboarding_v2.video_screen.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageButton
import androidx.core.view.doOnPreDraw
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.util.Util
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.hideSystemUI
import com.jalmevel.android.core.showSystemUI
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.viewModelWithProvider
import com.jalmevel.android.core.visible
import com.jalmevel.android.databinding.FragmentOnBoardingVideoScreenBinding
import com.jalmevel.android.ui.onboarding_v2.container.view.OnBoardingV2Activity
import com.jalmevel.android.ui.onboarding_v2.video_screen.view_model.OnBoardingVideoScreenViewModel
import com.jalmevel.android.ui.onboarding_v2.video_screen.view_states.OnBoardingVideoScreenViewAction
import com.jalmevel.android.ui.onboarding_v2.video_screen.view_states.OnBoardingVideoScreenViewEvent
import com.jalmevel.android.ui.onboarding_v2.video_screen.view_states.OnBoardingVideoScreenViewState
import com.jalmevel.android.utils.translate
import javax.inject.Inject
import javax.inject.Provider

class OnBoardingVideoScreenFragment : BaseFragment<OnBoardingVideoScreenViewState, OnBoardingVideoScreenViewEvent, OnBoardingVideoScreenViewAction, OnBoardingVideoScreenViewModel, FragmentOnBoardingVideoScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<OnBoardingVideoScreenViewModel>
    override val viewModel: OnBoardingVideoScreenViewModel by viewModelWithProvider { viewModelProvider.get() }

    /**
     * Non-null only from initializePlayer until releasePlayer; the other methods reach it through
     * safe calls.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Saved by releasePlayer and passed to the next player. The starting values autoplay from
     * window 0 at 0 ms.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition = 0L
    private var isFullscreen: Boolean = false
    /**
     * Height from the video view's layout params before first draw, restored when leaving
     * fullscreen; it stays 0 if fullscreen is toggled before that.
     */
    private var originalVideoHeight = 0

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOnBoardingVideoScreenBinding = FragmentOnBoardingVideoScreenBinding.inflate(inflater, container, false)

    override fun initialiseView() {
        // Waiting for pre-draw means the value is read once the layout is set, before any
        // fullscreen change overwrites it.
        view?.doOnPreDraw {
            originalVideoHeight = binding.videoView.layoutParams.height
        }
    }

    override fun initialiseListeners() {

        binding.videoView.findViewById<View>(R.id.volume)
            .setOnClickListener {
                // A tap is acted on only when ClickGuard does not report clicks as blocked; the
                // same check guards all three buttons.
                if(!ClickGuard.isClickBlocked()) {
                    handleVolumeClicked()
                }
            }
        binding.videoView.findViewById<View>(R.id.fullscreen)
            .setOnClickListener {
                if(!ClickGuard.isClickBlocked()) {
                    handleFullscreenClicked()
                }
            }

        binding.buttonContinue.setOnClickListener {
            if(!ClickGuard.isClickBlocked()) {
                postAction(OnBoardingVideoScreenViewAction.OnContinueClicked)
            }
        }
    }

    /**
     * showProgress gets the flag as it was before the toggle, so it is true when leaving
     * fullscreen and false when entering.
     */
    private fun handleFullscreenClicked() {

        (requireActivity() as OnBoardingV2Activity).showProgress(isFullscreen)

        with(binding.videoView) {
            if(isFullscreen) {
                // Leaving fullscreen restores the system UI, the saved height and the enter icon
                // before the flag is cleared.
                requireActivity().window.showSystemUI(binding.root)
                layoutParams = layoutParams.apply {
                    this.width = MATCH_PARENT
                    this.height = originalVideoHeight
                }
                binding.videoView.findViewById<ImageButton>(R.id.fullscreen)
                    .setImageResource(R.drawable.exo_controls_fullscreen_enter)

                isFullscreen = false
            } else {
                requireActivity().window.hideSystemUI(binding.root)
                layoutParams = layoutParams.apply {
                    this.width = MATCH_PARENT
                    this.height = MATCH_PARENT
                }
                binding.videoView.findViewById<ImageButton>(R.id.fullscreen)
                    .setImageResource(R.drawable.exo_controls_fullscreen_exit)


                binding.videoView.requestLayout()
                isFullscreen = true
            }
        }
    }

    private fun handleVolumeClicked() {
        // A volume of exactly 0f counts as muted and is set back to 1f; any other value is set to
        // 0f. The icon is changed to show the new state.
        player?.audioComponent?.volume.let { volume ->
            if (volume == 0f) {
                binding.videoView.rootView
                    .findViewById<ImageButton>(R.id.volume)
                    .setImageResource(R.drawable.ic_baseline_volume_up)
                player?.volume = 1f
            } else {
                binding.videoView.rootView
                    .findViewById<ImageButton>(R.id.volume)
                    .setImageResource(R.drawable.ic_baseline_volume_off)
                player?.volume = 0f
            }
        }
    }

    private fun initializePlayer() {
        player = SimpleExoPlayer.Builder(requireContext()).build()
        // Cropping scaling together with RESIZE_MODE_FILL makes the video fill the view instead of
        // adding black bars.
        player?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        binding.videoView.player = player
        binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        player?.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // When playback ends, this leaves fullscreen if it is on and tells the view model the
                // video finished.
                if (playbackState == Player.STATE_ENDED) {
                    if (isFullscreen) handleFullscreenClicked()
                    postAction(OnBoardingVideoScreenViewAction.OnVideoFinished)
                }
            }
        })

        // The media URI is the result of translate() on the key string.
        val mediaItem = MediaItem.fromUri("ON_BOARDING_VIDEO_URL".translate())
        player?.setMediaItem(mediaItem)
        player?.playWhenReady = playWhenReady
        // Restores the saved window and position, which on first start is window 0 at 0 ms.
        player?.seekTo(currentWindow, playbackPosition)
        player?.prepare()
    }

    override fun onStart() {
        super.onStart()
        // On API 24 and above a fragment can be visible in multi-window while started but not
        // resumed, so the player is built here. Below 24 it waits for onResume.
        if (Util.SDK_INT >= 24) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // On API 24 and above the null check builds a player only if onStart did not, so an
        // existing player is not replaced.
        if (Util.SDK_INT < 24 || player == null) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        // Release mirrors creation: onPause below API 24, onStop from API 24 on.
        if (Util.SDK_INT < 24) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= 24) {
            releasePlayer()
        }
    }

    private fun releasePlayer() {
        player?.let {
            // State is read before release() so the next initializePlayer resumes here. Setting
            // the field to null lets onResume see that a rebuild is needed.
            playWhenReady = it.playWhenReady
            playbackPosition = it.currentPosition
            currentWindow = it.currentWindowIndex
            it.release()
            player = null
        }
    }

    override fun renderViewEvent(viewEvent: OnBoardingVideoScreenViewEvent) {
    }

    override fun renderViewState(viewState: OnBoardingVideoScreenViewState) {
        when (viewState) {
            is OnBoardingVideoScreenViewState.WelcomeMessage -> {
                binding.tvWelcomeTitle.text = viewState.message
            }
            is OnBoardingVideoScreenViewState.ShowContinueCta -> {
                // Turns off the player's on-screen controls while the continue button is shown.
                binding.videoView.useController = false
                binding.buttonContinue.visible()
            }
        }
    }
}
