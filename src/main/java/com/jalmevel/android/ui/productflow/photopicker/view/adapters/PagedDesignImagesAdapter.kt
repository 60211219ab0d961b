/*
 * Shows a paged grid of design images and, when one is tapped, makes it the only selected item,
 * downloads its file if needed, then passes it to the click listener. Paging supplies items
 * through getItem, and each view holder binds one item, loading the thumbnail with Glide. Each
 * holder keeps its own download subscription, shown as a progress overlay, and clears it when the
 * row is detached. The listener is called only after the file exists on disk, either right away or
 * when the download completes.
 */
package com.jalmevel.android.ui.productflow.photopicker.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ItemImagePickerGridBinding
import com.jalmevel.android.network.DownloadManager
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
import timber.log.Timber
import java.io.File
import java.util.concurrent.TimeUnit

class PagedDesignImagesAdapter(
        private val downloadManager: DownloadManager,
        private val clickListener: ((DesignImageUi, Int) -> Unit)? = null

) : PagingDataAdapter<DesignImageUi, PagedDesignImagesAdapter.DesignImageViewHolder>(DiffCallback()) {

    private val compositeDisposable = CompositeDisposable()

    override fun onBindViewHolder(holder: DesignImageViewHolder, position: Int) {
        // Paging placeholders come back as null and are left unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onViewDetachedFromWindow(holder: DesignImageViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Each row holds its own disposables, so detaching a row clears only that row's
        // download subscription.
        holder.clearDisposables()
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): DesignImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return DesignImageViewHolder(
                ItemImagePickerGridBinding.inflate(inflater, parent, false)
        )
    }

    inner class DesignImageViewHolder(
            val binding: ItemImagePickerGridBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val disposables = CompositeDisposable()

        fun bind(data: DesignImageUi) {
            val resources = binding.root.resources

            // The overlay is hidden only when this holder has no subscriptions, so a reused row
            // still tracking a download keeps its progress visible.
            if (disposables.size() == 0) {
                binding.progressContainer.invisible()
            }

            // Stickers get a white background and no spinner; every other type gets a light grey
            // background with the spinner shown.
            if (data.type == DesignImageUi.ImageType.Sticker) {
                binding.mainContainer.setBackgroundColor(
                        resources.getColor(R.color.white)
                )
                binding.progressBar.gone()
            } else {
                binding.mainContainer.setBackgroundColor(
                        resources.getColor(R.color.tn_grey_very_light)
                )
                binding.progressBar.visible()
            }

            binding.title.gone()

            binding.thumb.scaleType = ImageView.ScaleType.FIT_CENTER
            Glide.with(binding.root.context)
                    .load(data.imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.thumb)

            binding.root.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    // Only loaded items are in the snapshot, so this deselects every other loaded
                    // image before toggling the tapped one, keeping at most one selected.
                    snapshot().items.filterNot {
                        it == data
                    }.forEach { d ->
                        d.isSelected = false
                    }
                    data.isSelected = !data.isSelected
                    startDownloadIfRequired(data)
                }
            }
        }

        private fun startDownloadIfRequired(image: DesignImageUi) {
            // If the file at the image's URI path is already on disk, no download starts and the
            // listener gets the image and its current adapter position at once.
            if (File(image.getUri().toString()).exists()) {
                clickListener?.invoke(image, absoluteAdapterPosition)
                return
            }
            binding.progressContainer.visible()
            // saveParams must be non-null here. After queueing, switchMap follows that image's
            // progress stream, sampled every 10 ms. Each new queue emission replaces the previous
            // progress subscription. The work runs on the IO scheduler and updates the view on the
            // main thread.
            val s: Disposable = downloadManager.addToQueue(image.saveParams!!)
                    .switchMap { downloadManager.getDownloadProgress(image.uuid).sample(10, TimeUnit.MILLISECONDS) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Timber.d("1 - Downloading percentage is: $it")
                        // A null progress value is shown as 0.
                        binding.progress.progress = it ?: 0f
                    }, {
                        Timber.d("2 - Downloading percentage error")
                        RxV2ErrorHandler()
                        // On error the overlay is hidden and the listener is not called.
                        binding.progressContainer.invisible()
                    }, {
                        Timber.d("3 - Downloading percentage is complete")
                        // Completion forces the bar to 100, and the 100 ms delay keeps the full
                        // bar visible briefly before the overlay hides and the listener fires.
                        binding.progress.progress = 100f
                        postDelayed(100L) {
                            binding.progressContainer.invisible()
                            clickListener?.invoke(image, absoluteAdapterPosition)
                        }
                    })
            disposables.add(s)
        }

        fun clearDisposables() {
            disposables.clear()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<DesignImageUi>() {
        /**
         * Items are matched by uuid alone.
         */
        override fun areItemsTheSame(
                oldItem: DesignImageUi,
                newItem: DesignImageUi
        ): Boolean = oldItem.uuid == newItem.uuid

        /**
         * Returning false marks every matched item as changed, so each one is rebound whenever a
         * new page list is submitted.
         */
        override fun areContentsTheSame(
                oldItem: DesignImageUi,
                newItem: DesignImageUi
        ): Boolean = false
    }

}
