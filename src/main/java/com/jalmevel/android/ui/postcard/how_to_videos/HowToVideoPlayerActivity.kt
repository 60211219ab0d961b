/*
 * Portrait player for a how-to video saved on the device, driven by HowToVideoPlayerViewModel.
 * onCreate first builds the UI, then reads HowToVideoPlayerParams from the PARAMS extra and
 * initialises the view model, and only then observes its actions. A StartVideo action plays the
 * local file, and a CloseActivity action finishes with a fade. Back press and background taps
 * report a dismissal to the view model before closing. When playback ends, the view model decides
 * whether to close.
 */
package com.jalmevel.android.ui.postcard.how_to_videos

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import android.widget.VideoView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jalmevel.android.R
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.ClickGuard

import java.io.File

import javax.inject.Inject

class HowToVideoPlayerActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: HowToVideoPlayerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_how_to_video_player)

        // initUi runs before viewModel is assigned, which is fine because its background listener
        // reads viewModel only when clicked, after onCreate has finished.
        initUi()

        // The caller must put a HowToVideoPlayerParams under PARAMS, because this non-null cast
        // throws otherwise.
        val params = intent?.getSerializableExtra(PARAMS) as HowToVideoPlayerParams

        initViewModel(params)

        initObservers()
    }

    override fun onBackPressed() {
        // This reports the dismissal, which also tells the manager the player closed, before the
        // default back handling finishes the activity.
        viewModel.onFeatureVideoDismissed()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        super.onBackPressed()
    }

    private fun initObservers() {
        viewModel.viewAction.observe(this, Observer {
            when(it) {
                is HowToUiAction.StartVideo -> startVideo(it.featureVideo)
                is HowToUiAction.CloseActivity -> {
                    // CloseActivity comes only from onVideoCompleted, which has already reported
                    // the player closed, so no dismissal is reported here.
                    finish()
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
            }
        })
    }

    private fun initUi() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status bar icons for a light background
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Both containers clip their content to their outline shape.
        findViewById<View>(R.id.video_view_container).clipToOutline = true
        findViewById<View>(R.id.video_view_container_bg).clipToOutline = true

        findViewById<View>(R.id.backgroundView).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onFeatureVideoDismissed()
                finish()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }

    private fun initViewModel(params: HowToVideoPlayerParams) {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HowToVideoPlayerViewModel::class.java)
        viewModel.init(params)
    }

    private fun startVideo(params: FeatureVideo) {
        // The video plays from the local file at saveParams.localDestination, so nothing is
        // streamed here.
        val videoSrc = Uri.fromFile(File(params.saveParams.localDestination))
        val mediaController = MediaController(this)
        mediaController.gone()
        val video_view = findViewById<VideoView>(R.id.video_view)
        video_view.setMediaController(mediaController)
        // Completion makes the view model emit CloseActivity, which the observer above turns into
        // finish().
        video_view.setOnCompletionListener {
            viewModel.onVideoCompleted()
        }
        video_view.setVideoURI(videoSrc)
        video_view.requestFocus()
        video_view.start()
    }


    companion object {
        /**
         * This is the intent extra key for HowToVideoPlayerParams.
         */
        const val PARAMS = "params"
    }
}
