/*
 * Shows paged media items as square grid thumbnails and, when one is tapped, downloads that item
 * through the DownloadManager before handing it to the optional click listener. Binding loads the
 * thumbnail and sets a click handler. A tap builds a DesignImageUi, and if no local file exists
 * yet, queues the download and shows its progress on the cell. Each download subscription is held
 * both by its holder and by the adapter's shared CompositeDisposable. Detaching a holder cancels
 * its download, so a recycled cell never shows another item's progress.
 */
package com.jalmevel.android.ui.productflow.photopicker.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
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
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.kotlin.postDelayed
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.visible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import timber.log.Timber

@StabilityInferred(parameters = 0)
class GoogleImagesAdapter(
    private val downloadManager: DownloadManager,
    private val clickListener: ((position: Int, image: DesignImageUi) -> Unit)? = null
) : PagingDataAdapter<MediaItem, GoogleImagesAdapter.ViewHolder>(DataDiffCallback) {

    /**
     * Download subscriptions of all holders; a holder's subscription is removed through
     * [ViewHolder.clearDisposables] when that holder is detached from the window.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemImagePickerGridBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Runs when the cell leaves the window, cancelling its pending download so that later progress
     * or completion callbacks cannot update the view or fire the listener.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.clearDisposables()
    }

    /**
     * Items are matched by id. Whether the contents changed is decided by MediaItem's own equals.
     */
    object DataDiffCallback : DiffUtil.ItemCallback<MediaItem>() {
        override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(
        private val binding: ItemImagePickerGridBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the subscription of the latest download started from this holder, so
         * clearDisposables can remove it from the shared composite.
         */
        private var downloadDisposable: Disposable? = null

        fun clearDisposables() {
            // The disposable belongs to the adapter and is shared by every holder, so only the
            // download started from this holder is removed and cancelled.
            downloadDisposable?.let { compositeDisposable.remove(it) }
            binding.progressContainer.invisible()
        }

        fun bind(item: MediaItem) {
            binding.title.gone()

            val gridImageSize = binding.root.resources.getDimension(R.dimen.picker_grid_image_size)
            // Requests a server-side image sized to the cell. If the dimension is 120.0 px, the
            // URL becomes baseUrl + "=w120-h120-c". Resize and centerCrop then keep the bitmap
            // exactly square.
            val baseUrl = item.baseUrl + "=w${gridImageSize.toInt()}-h${gridImageSize.toInt()}-c"
            Picasso.get().load(baseUrl)
                .resize(gridImageSize.toInt(), gridImageSize.toInt())
                .centerCrop()
                .into(binding.thumb)

            // Taps are ignored while ClickGuard blocks clicks, or when the item has no id. The id
            // becomes the uuid that keys the download progress.
            binding.root.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    if (item.id.isNotEmpty()) {
                        val image = getDesignImageUi(item)
                        startDownloadIfRequired(image = image)
                    }
                }
            }
        }

        private fun startDownloadIfRequired(image: DesignImageUi) {
            // The local path comes from the image's URI string. An existing file counts as already
            // downloaded, so the listener is called at once without showing progress.
            val file = File(image.getUri().toString())
            if (file.exists()) {
               clickListener?.invoke(absoluteAdapterPosition, image)
            } else {
                binding.progressContainer.visible()

                // Once the request is queued, switchMap moves to the progress stream for this
                // uuid. Sampling every 10 ms limits UI updates, and the results are observed on
                // the main thread so the binding can be touched.
                val disposable = downloadManager.addToQueue(
                    request = image.saveParams!!
                ).switchMap {
                    return@switchMap downloadManager.getDownloadProgress(
                        key = image.uuid
                    )
                        .sample(10, TimeUnit.MILLISECONDS)
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            Timber.d("1 - Downloading percentage is: $it")
                            // A null progress value is shown as 0.
                            binding.progress.setProgress(it ?: 0f)
                        },
                        {
                            Timber.d("2 - Downloading percentage error")
                            // On error the progress is hidden and the listener is not called.
                            binding.progressContainer.invisible()
                            RxV2ErrorHandler()
                        },
                        {
                            Timber.d("3 - Downloading percentage is complete")

                            // The bar is filled first, then hidden after a 100 ms delay, so the
                            // full bar is briefly visible. The adapter position is read only when
                            // the delayed block runs.
                            binding.progress.setProgress(100f)

                            postDelayed(delayDuration = 100) {
                                binding.progressContainer.invisible()

                                clickListener?.invoke(absoluteAdapterPosition, image)
                            }
                        }
                    )

                downloadDisposable = disposable
                compositeDisposable.add(disposable)
            }
        }

        /**
         * Builds the UI model. The uuid is the item id, which is also used as the progress key,
         * and imageUrl comes from the save params.
         */
        private fun getDesignImageUi(item: MediaItem): DesignImageUi {
            val params = GooglePhotoSaveFileParams(item)
            return DesignImageUi(
                type = DesignImageUi.ImageType.GooglePhotos,
                uuid = item.id,
                saveParams = params,
                imageUrl = params.url
            )
        }
    }

}
