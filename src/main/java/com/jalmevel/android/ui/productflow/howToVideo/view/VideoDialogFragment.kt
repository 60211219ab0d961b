/*
 * Plays a feature video in a dialog and closes the dialog through a round trip with the view
 * model. A StartFeatureVideo state starts playback of the file at the video's
 * saveParams.localDestination. Completion or a playback error posts DismissDialog, and a Dismiss
 * event coming back calls dismiss(). Any dismissal posts UpdateButtonVisibility(true) and then
 * DialogDismissed before the base class handles it.
 */
package com.jalmevel.android.ui.productflow.howToVideo.view

import android.content.DialogInterface
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.MediaController
import androidx.fragment.app.viewModels
import com.jalmevel.android.core.base.view.BaseDialogFragment
import com.jalmevel.android.core.visible
import com.jalmevel.android.databinding.DialogFragmentVideoBinding
import com.jalmevel.android.ui.productflow.howToVideo.viewmodel.VideoDialogViewModel
import com.jalmevel.android.ui.productflow.howToVideo.viewstate.VideoDialogViewAction
import com.jalmevel.android.ui.productflow.howToVideo.viewstate.VideoDialogViewEvent
import com.jalmevel.android.ui.productflow.howToVideo.viewstate.VideoDialogViewState
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class VideoDialogFragment :
    Hilt_VideoDialogFragment<VideoDialogViewState, VideoDialogViewEvent, VideoDialogViewAction, VideoDialogViewModel, DialogFragmentVideoBinding>() {

    override val viewModel: VideoDialogViewModel by viewModels()

    companion object {
        const val BUNDLE_FEATURE_VIDEO = "feature_video"
    }

    private fun playVideo(featureVideo: FeatureVideo) {
        val uri = Uri.fromFile(File(featureVideo.saveParams.localDestination))

        binding.videoView.apply {
            setVideoURI(uri)
            requestFocus()
            start()
        }

        // The container is shown only after playback has been started.
        binding.mainContainer.visible(true)
    }

    override fun initialiseListeners() {
        binding.videoView.setOnCompletionListener {
            postAction(VideoDialogViewAction.DismissDialog)
        }

        binding.videoView.setOnErrorListener { _, _, _ ->
            postAction(VideoDialogViewAction.DismissDialog)
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own and does not call the completion listener as well.
            true
        }
    }

    override fun initialiseView() {
        // A transparent window background lets the clipped outlines below define the dialog's
        // visible shape.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.videoViewContainer.clipToOutline = true
        binding.videoView.clipToOutline = true

        // MediaController to give user option to pause/rewind/fast forward
        val controller = MediaController(context)
        binding.videoView.setMediaController(controller)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Both actions are posted before super.onDismiss on every dismissal path: completion,
        // error or the user closing the dialog.
        postAction(VideoDialogViewAction.UpdateButtonVisibility(true))
        postAction(VideoDialogViewAction.DialogDismissed)
        super.onDismiss(dialog)
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentVideoBinding {
        return DialogFragmentVideoBinding.inflate(inflater)
    }

    override fun renderViewEvent(viewEvent: VideoDialogViewEvent) {
        when (viewEvent) {
            is VideoDialogViewEvent.Dismiss -> dismiss()
        }
    }

    override fun renderViewState(viewState: VideoDialogViewState) {
        when(viewState) {
            is VideoDialogViewState.StartFeatureVideo -> {
                playVideo(viewState.featureVideo)
            }
        }
    }
}
