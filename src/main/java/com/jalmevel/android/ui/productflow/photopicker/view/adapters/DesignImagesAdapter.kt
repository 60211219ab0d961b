/*
 * Shows a grid of design images loaded with Glide and turns a tap into a selection and, where
 * needed, a download. Tapping an item clears the selection flag on every other unequal item and
 * toggles its own. If the image's URI names an existing file, the tap is reported at once.
 * Otherwise a download is queued through DownloadManager, its progress is shown, and the tap is
 * reported only after the download completes. Each view holder owns its subscriptions, which are
 * cleared when its view detaches, and all holders share the adapter's mData list.
 */
package com.jalmevel.android.ui.productflow.photopicker.view.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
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
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.postDelayed
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import java.util.concurrent.TimeUnit

@SuppressLint("NotifyDataSetChanged")
class DesignImagesAdapter(
    internal val downloadManager: DownloadManager,
    private val clickListener: ((Int, DesignImageUi) -> Unit)? = null
) : RecyclerView.Adapter<DesignImagesAdapter.DesignImageViewHolder>() {

    /**
     * Holders read this list and change each item's isSelected in place, so setData keeps the same
     * list instance.
     */
    internal val mData = mutableListOf<DesignImageUi>()

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: DesignImageViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DesignImageViewHolder {
        val binding = ItemImagePickerGridBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DesignImageViewHolder(binding)
    }

    /**
     * Clearing on detach stops progress callbacks from writing into a view that has left the
     * screen or may be rebound to another item.
     */
    override fun onViewDetachedFromWindow(holder: DesignImageViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.clearDisposables()
    }

    fun setData(data: List<DesignImageUi>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    inner class DesignImageViewHolder(val binding: ItemImagePickerGridBinding):
        RecyclerView.ViewHolder(binding.root) {
            // Each holder keeps its own disposable set, so clearing it when one view detaches
            // disposes only the downloads started from that holder.
            private val holderDisposables = CompositeDisposable()
            // Notifies the click listener right away if the file is local, otherwise after downloading it
            fun startDownloadIfRequired(image: DesignImageUi) {
                // The URI string is used as a file path, so only file-path URIs can ever match. A
                // missing file falls through to the download branch.
                if (File(image.getUri().toString()).exists()) {
                    clickListener?.invoke(absoluteAdapterPosition, image)
                } else {
                    binding.progressContainer.visible()
                    downloadManager
                        .addToQueue(image.saveParams!!)
                        .switchMap {
                            downloadManager
                                .getDownloadProgress(image.uuid)
                                .sample(10, TimeUnit.MILLISECONDS)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            Timber.d("1 - Downloading percentage is: $it")
                            // A null progress value is drawn as 0.
                            binding.progress.progress = it ?: 0F
                        }, {
                            Timber.e(it, "2 - Downloading percentage error")
                            // On error the progress overlay is hidden and the click listener is
                            // never called.
                            binding.progressContainer.invisible()
                            RxV2ErrorHandler()
                        }, {
                            Timber.d("3 - Downloading percentage is complete")
                            // Setting the bar to 100 and waiting 100 ms lets the full bar show
                            // before the overlay hides. The position is read when the delay ends,
                            // not at tap time.
                            binding.progress.progress = 100F
                            postDelayed(100L) {
                                binding.progressContainer.invisible()
                                clickListener?.invoke(absoluteAdapterPosition, image)
                            }
                        }).also {
                            holderDisposables.add(it)
                        }
                }
            }
        fun bind(data: DesignImageUi) {
            val res = binding.root.resources
            // Stickers get a white cell and no loading spinner. Every other type gets a light grey
            // cell with the spinner shown.
            if (data.type == DesignImageUi.ImageType.Sticker) {
                binding.mainContainer.setBackgroundColor(res.getColor(R.color.white))
                binding.progressBar.gone()
            } else {
                binding.mainContainer.setBackgroundColor(res.getColor(R.color.tn_grey_very_light))
                binding.progressBar.visible()
            }

            binding.apply {
                thumb.scaleType = ImageView.ScaleType.FIT_CENTER
                title.gone()
                Glide
                    .with(root.context)
                    .load(data.imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(thumb)

                // The listener is replaced on every bind, so it always captures the item currently
                // bound to this holder.
                root.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {

                        // Uses equality, so items equal to the tapped one keep their flag.
                        mData
                            .filter { it != data }
                            .forEach {
                                it.isSelected = false
                            }

                        // This only changes the model. Nothing here asks RecyclerView to rebind,
                        // and tapping an already selected item still runs the download-or-notify
                        // path.
                        data.isSelected = !data.isSelected
                        startDownloadIfRequired(data)

                    }
                }
            }
        }
        /**
         * clear() disposes the current subscriptions but leaves the set usable for later downloads
         * from this holder.
         */
        fun clearDisposables() {
            holderDisposables.clear()
            binding.progressContainer.invisible()
        }
    }
}
