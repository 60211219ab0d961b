/*
 * Binds one product panel row: it shows a cached image or a video, fills the title and description
 * from the panel texts, and forwards card clicks. bind first calls unbind, then looks for the
 * panel's PNG under the app files directory. If the file is missing, the image is blanked and a
 * download starts whose result is saved through the injected repository; otherwise the video or
 * the file is shown. Video plays through the ExoPlayer shared from the adapter, so binding a video
 * row replaces that player's current media.
 */
package com.jalmevel.android.ui.panels.list

import android.net.Uri
import android.text.Html
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.databinding.ViewPanelProductBinding
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.save_file_params.PanelImageSaveFileParams
import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.repositories.HomeScreenRepository
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.visible
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ProductPanelVH(
    val binding: ViewPanelProductBinding,
    val videoPlayer: ExoPlayer,
    val clickListener: ((Panel) -> Unit)?,
    val downloadManager: DownloadManager
) : PanelBaseVH(binding.root) {
    /** The application component's members injection for this ProductPanelVH. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(holder: ProductPanelVH)
    }

    @Inject
    lateinit var HomeScreenRepository: HomeScreenRepository

    init {
        // Holders are built by the adapter, not by Hilt, so the repository field is filled here
        // before any bind can use it.
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
    }

    /**
     * Holds the current binding's download subscription. clear in unbind keeps the container
     * usable for the next bind.
     */
    private val disposables = CompositeDisposable()

    private fun setupImage(panel: Panel) {
        // For example, a panel whose uuid is abc maps to the files directory plus /panels/abc.png.
        val file = File(ApplicationController.getFilesDirPath()
                + File.separator + "panels" + File.separator + panel.uuid + ".png")
        // the cached file is checked on the IO dispatcher while the caller waits
        runBlocking {
            if (!withContext(Dispatchers.IO) { file.exists() }) {
                binding.viewPanelImage.visible()
                binding.viewPanelImage.setImageDrawable(null)
                // The download's success callback does nothing, so the image stays blank for this
                // binding. The saved file is found on a later bind.
                downloadImage(panel)
            } else {
                loadImageOrVideoToView(panel, file)
            }
        }
    }

    private fun downloadImage(panel: Panel) {
        downloadManager.downloadNow(
            PanelImageSaveFileParams(panel)
        )
            .filter { !it.isLoading && it.isSuccessful } // keep only finished, successful downloads
            .map {
                // Unwraps the panel item carried by the finished download result.
                it.result.item
            }
            .map {
                it.copy(
                    imageUrl = it.imageUrl
                )
            }
            .flatMapSingle {
                // The save becomes part of the same stream, so a failing save also reaches
                // RxV2ErrorHandler.
                HomeScreenRepository.savePanel(it)
            }
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .subscribe(
                {
                }, RxV2ErrorHandler()
            ).apply {
                // Tracked so that the next bind or a recycle cancels the download when the row is
                // reused.
                disposables.add(this)
            }
    }

    private fun loadImageOrVideoToView(panel: Panel, file: File) {
        // A non-empty videoUrl takes priority; the cached file is used only when no video URL is
        // set.
        var uri = if (panel.videoUrl.isEmpty()) {
            Uri.fromFile(file)
        } else {
            Uri.parse(panel.videoUrl)
        }
        // Only a URI whose last path segment contains .mp4 is played. For example, a videoUrl with
        // path /media/clip.mp4 plays, while the cached PNG goes to the image view.
        if (uri.lastPathSegment?.contains(".mp4") == true) {
            binding.viewPanelImage.invisible()

            // The video loops and starts once prepared. The texture view is set on every bind
            // because all rows share this player.
            videoPlayer.repeatMode = Player.REPEAT_MODE_ALL
            videoPlayer.playWhenReady = true
            videoPlayer.setVideoTextureView(binding.viewPanelVideo)
            videoPlayer.setMediaItem(MediaItem.fromUri(uri))
            videoPlayer.prepare()
        } else {
            binding.viewPanelImage.visible()
            binding.viewPanelImage.setImageURI(uri)
        }
    }

    private fun setupText(panel: Panel) {
        // With no texts, or only one, the fields not set here are cleared.
        if (panel.texts.isEmpty()) {
            binding.viewPanelTitle.text = ""
            binding.viewPanelDescription.text = ""
            return
        }
        if (panel.texts.size == 1) {
            // Texts are parsed as HTML, so their markup renders as styled text.
            binding.viewPanelTitle.text = Html.fromHtml(panel.texts[0])
            binding.viewPanelDescription.text = ""
        } else {
            binding.viewPanelTitle.text = Html.fromHtml(panel.texts[0])
            binding.viewPanelDescription.text =
                Html.fromHtml(panel.texts[1])
        }
    }

    override fun bind(panel: Panel, isFirstPanel: Boolean) {
        unbind()
        setupImage(panel)
        setupText(panel)
        // The listener captures this bind's panel, so a reused row reports the panel it now shows.
        binding.panelCard.setOnClickListener {
            clickListener?.invoke(panel)
        }
    }

    override fun unbind() {
        disposables.clear()
    }
}
