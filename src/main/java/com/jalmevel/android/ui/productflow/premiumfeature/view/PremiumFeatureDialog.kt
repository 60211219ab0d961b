/*
 * Shows a dialog that loops a video taken from the view model's state, with one button that closes
 * it and a listener that is told when it closes. initialiseView builds an ExoPlayer bound to
 * playerView and reads the listener from the arguments. Each rendered state saves its video path
 * and plays it. The player is released in onPause and onStop, then rebuilt in onResume, which
 * replays the last saved path.
 */
package com.jalmevel.android.ui.productflow.premiumfeature.view

import android.content.DialogInterface
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.DialogPremiumFeatureBinding
import com.jalmevel.android.ui.productflow.premiumfeature.viewmodel.PremiumFeatureViewModel
import com.jalmevel.android.ui.productflow.premiumfeature.viewstate.PremiumFeatureViewAction
import com.jalmevel.android.ui.productflow.premiumfeature.viewstate.PremiumFeatureViewEvent
import com.jalmevel.android.ui.productflow.premiumfeature.viewstate.PremiumFeatureViewState
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class PremiumFeatureDialog : Hilt_PremiumFeatureDialog<PremiumFeatureViewState, PremiumFeatureViewEvent, PremiumFeatureViewAction, PremiumFeatureViewModel, DialogPremiumFeatureBinding>() {

    companion object {
        const val DIALOG_ON_DISMISS = "dialog_on_dismiss"
        const val DIALOG_TYPE = "dialog_type"
    }

    /**
     * Stays null if the DIALOG_ON_DISMISS argument is missing or is not an
     * OnDialogDismissListener, and then closing the dialog notifies nobody.
     */
    private var listener: OnDialogDismissListener? = null
    override val viewModel: PremiumFeatureViewModel by viewModels()
    private var player: ExoPlayer? = null
    /**
     * Kept so onResume can restart the same video after the player has been released.
     */
    private var lastVideoPath: String? = null

    private fun initializePlayer() {
        player = ExoPlayer
            .Builder(requireContext())
            .build()
            .also { exoPlayer ->
                binding.playerView.player = exoPlayer
            }
        // Hides the playback controls, so the video cannot be paused or sought by the user.
        binding.playerView.useController = false
    }

    private fun playResource(path: String) {
        // create a media item
        val mediaItem = MediaItem.fromUri(Uri.parse(path))

        // With a released player this does nothing, but renderViewState has already saved the path
        // for onResume.
        player?.apply {
            setMediaItem(mediaItem)
            // REPEAT_MODE_ONE restarts the single item each time it ends, so the video loops.
            repeatMode = Player.REPEAT_MODE_ONE
            prepare()
            play()
        }
    }

    override fun initialiseListeners() {
        binding.buttonCtaPurple.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                dismiss()
            }
        }
    }

    override fun initialiseView() {
        initializePlayer()

        arguments?.let { arguments ->
            listener = arguments.getSerializable(DIALOG_ON_DISMISS) as? OnDialogDismissListener
        }
    }

    override fun renderViewState(viewState: PremiumFeatureViewState) {
        lastVideoPath = viewState.videoPath
        playResource(viewState.videoPath)
    }

    override fun renderViewEvent(viewEvent: PremiumFeatureViewEvent) {
        // do nothing
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before the superclass handles the dismissal.
        listener?.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // An existing player is kept as it is; a new one is built only after a release has nulled
        // the field.
        if (player == null) {
            initializePlayer()
            lastVideoPath?.let { playResource(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releasing here leaves the player null, so later playResource calls do nothing until
        // initialiseView or onResume builds a new player.
        player?.release()
        player = null
    }

    override fun onStop() {
        super.onStop()
        // After onPause this finds the field already null, so the safe call skips a second
        // release.
        player?.release()
        player = null
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPremiumFeatureBinding {
        return DialogPremiumFeatureBinding.inflate(inflater)
    }

    /**
     * Extends Serializable so an instance can be stored in the arguments Bundle, and as a fun
     * interface a caller can pass a lambda.
     */
    fun interface OnDialogDismissListener : Serializable {
        fun onDismiss()
    }

    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }
}
