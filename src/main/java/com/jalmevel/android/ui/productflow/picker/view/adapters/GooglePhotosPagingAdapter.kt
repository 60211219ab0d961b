/*
 * Shows Google Photos media items in a paged picker grid, loading a square thumbnail for each and
 * tracking the item's download progress once a cell is tapped. Paging supplies MediaItem values,
 * which DataDiffCallback matches by id and then by full equality. On a tap the holder builds
 * PickerGridUiData from GooglePhotoSaveFileParams and subscribes to DownloadManager progress for
 * that id, unless the local file already exists. Only then is the external clickListener told.
 * Each holder keeps its subscriptions in its own CompositeDisposable, which is cleared when the
 * view detaches from the window, and clearing also hides the progress overlay.
 */
package com.jalmevel.android.ui.productflow.picker.view.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ItemImagePickerGridBinding
import com.jalmevel.android.modules.network.data.responses.google_photos.MediaItemsResponse.MediaItem
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.save_file_params.GooglePhotoSaveFileParams
import com.jalmevel.android.ui.productflow.picker.view.PickerGridUiData
import com.jalmevel.android.ui.productflow.picker.view.PickerTabUiData
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.visible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import timber.log.Timber

class GooglePhotosPagingAdapter(
    private val downloadManager: DownloadManager,
    val clickListener: ((MediaItem) -> Unit)? = null
) : PagingDataAdapter<MediaItem, GooglePhotosPagingAdapter.ViewHolder>(DataDiffCallback) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every position is assumed to hold a loaded item; a null from getItem throws here.
        holder.bind(getItem(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemImagePickerGridBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    /**
     * Detaching stops progress updates for a cell that is off screen, so a recycled holder does
     * not keep drawing an earlier item's progress.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.clearDisposables()
    }

    object DataDiffCallback : DiffUtil.ItemCallback<MediaItem>() {
        override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: ItemImagePickerGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds only this holder's progress subscriptions; clear() is used instead of dispose() so
         * later subscriptions can still be added after detach.
         */
        private val holderDisposables = CompositeDisposable()

        fun bind(item: MediaItem) {
            with(binding) {

                title.gone()

                // getDimension returns pixels as a float, which toInt truncates, so the server
                // request and the Picasso resize use the same whole-pixel size.
                val size = root.resources.getDimension(R.dimen.picker_grid_image_size).toInt()
                // With a size of 300 this appends "=w300-h300-c" to baseUrl, requesting a cropped
                // 300 by 300 image instead of the full-size photo.
                val imageUrl = item.baseUrl + "=w" + size + "-h" + size + "-c"
                Picasso
                    .get()
                    .load(imageUrl)
                    .resize(size, size)
                    .centerCrop()
                    .into(binding.thumb)

                root.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        // Items with an empty id are ignored, because the id is the key for the
                        // download progress stream and the uuid of the grid data.
                        if (item.id.isNotEmpty()) {
                            item
                                .let {
                                    getPickerUiData(
                                        it
                                    )
                                }
                                .let {
                                    // Progress listening starts before clickListener runs, so the
                                    // subscription is already in place when the listener is
                                    // called.
                                    listenForDownloadProgress(it)
                                }
                            clickListener?.invoke(item)
                        }
                    }
                }
            }
        }

        /**
         * Both iconUrl and the local uri come from the same GooglePhotoSaveFileParams, so the uri
         * points at the file that listenForDownloadProgress checks for.
         */
        internal fun getPickerUiData(item: MediaItem): PickerGridUiData {
            val saveFileParams = GooglePhotoSaveFileParams(item)
            return PickerGridUiData(
                type = PickerTabUiData.ArtWorkType.GooglePhotos,
                uuid = item.id,
                iconUrl = saveFileParams.url,
                uri = Uri.parse(saveFileParams.localDestination),
                saveParams = saveFileParams
            )
        }

        fun clearDisposables() {
            holderDisposables.clear()
            binding.progressContainer.invisible()
        }

        internal fun listenForDownloadProgress(data: PickerGridUiData) {
            // The uri string is used directly as a file path, so localDestination must be a plain
            // path for the exists check to find the download.
            val file = File(data.uri.toString())
            if (file.exists()) return // already downloaded
            with(binding) {
                progressContainer.visible()
                val disposable: Disposable = downloadManager
                    .getDownloadProgress(data.uuid).subscribeOn(
                        Schedulers.io()
                    )
                    .sample(10, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { progress ->
                            Timber.d("Downloading percentage is: $progress")
                            // A null progress value is shown as 0.
                            binding.progress.progress = progress ?: 0f
                        },
                        { throwable ->
                            Timber.e(throwable, "Downloading percentage error")
                            RxV2ErrorHandler()
                            progressContainer.invisible()
                        },
                        {
                            Timber.d("Downloading percentage is complete")
                            // On completion the bar is set to 100 and then the overlay is hidden.
                            binding.progress.progress = 100f
                            progressContainer.invisible()
                        }
                    )
                // The disposable is kept so that detaching the view cancels the subscription.
                holderDisposables.add(disposable)
            }
        }
    }
}
