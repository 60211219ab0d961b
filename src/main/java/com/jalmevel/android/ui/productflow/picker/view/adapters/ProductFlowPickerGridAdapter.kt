/*
 * Shows picker grid items in a RecyclerView and, when a remote item is tapped, overlays its
 * download progress. setData replaces the adapter's list, and bind picks a thumbnail source by
 * each item's ArtWorkType. Clicks feed listenForDownloadProgress, which subscribes to
 * DownloadManager progress for the item's uuid, then report the position through the optional
 * clickListener. Each holder keeps its own CompositeDisposable; detaching a row clears it and
 * hides that row's progress overlay.
 */
package com.jalmevel.android.ui.productflow.picker.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ItemImagePickerGridBinding
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.ui.productflow.picker.view.PickerGridUiData
import com.jalmevel.android.ui.productflow.picker.view.PickerTabUiData.ArtWorkType
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.visible

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Every tap except on an Empty item is passed to clickListener as the holder's current adapter
 * position; a null listener just skips that report.
 */
@StabilityInferred(parameters = 0)
class ProductFlowPickerGridAdapter(
    private val downloadManager: DownloadManager,
    private val clickListener: ((position: Int) -> Unit)? = null,
) : RecyclerView.Adapter<ProductFlowPickerGridAdapter.ProductFlowPickerGridViewHolder>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Backing list, mutated only by setData so its size always matches getItemCount.
     */
    private val mData = mutableListOf<PickerGridUiData>()

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Replaces all items in place and then refreshes the whole grid; an empty list clears the
     * grid.
     */
    fun setData(data: List<PickerGridUiData>) {
        mData.run {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProductFlowPickerGridViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductFlowPickerGridViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemImagePickerGridBinding.inflate(inflater, parent, false)
        return ProductFlowPickerGridViewHolder(binding)
    }

    /**
     * Each holder has its own disposable, so detaching a row cancels only that row's progress
     * updates.
     */
    override fun onViewDetachedFromWindow(holder: ProductFlowPickerGridViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.clearDisposables()
    }

    /**
     * View holder for a single picker grid item
     */
    inner class ProductFlowPickerGridViewHolder(
        val binding: ItemImagePickerGridBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Subscriptions are added here on each qualifying tap and cleared only through
         * clearDisposables.
         */
        private val compositeDisposable = CompositeDisposable()

        /**
         * Shows the overlay only when the item's uri string is not an existing local file path;
         * otherwise it returns before subscribing.
         */
        private fun listenForDownloadProgress(data: PickerGridUiData) {
            // Check if image has already been downloaded - no need to wait for it
            if (File(data.uri.toString()).exists()) return

            binding.progressContainer.visible()

            // sample(10 ms) delivers only the latest value in each window, so updates at 1, 3 and
            // 8 ms reach the UI as one update carrying the 8 ms value.
            compositeDisposable.add(
                downloadManager.getDownloadProgress(data.uuid).subscribeOn(
                    Schedulers.io()
                ).sample(10, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Timber.d("Downloading percentage is: $it")
                        // A null percentage is drawn as 0.
                        binding.progress.progress = it ?: 0f
                    }, {
                        Timber.e(it, "Downloading percentage error")
                        // On error the overlay is hidden and the progress value is left as it was.
                        binding.progressContainer.invisible()
                        RxV2ErrorHandler()
                    }, {
                        Timber.d("Downloading percentage is complete")
                        // On completion the bar is set to 100 before the overlay is hidden.
                        binding.progress.progress = 100f
                        binding.progressContainer.invisible()
                    })
            )
        }

        /**
         * Binding chooses the image source by type: Folders show a fixed album icon with the
         * title, Device loads the local uri with Picasso, and every other type loads iconUrl with
         * Glide.
         */
        fun bind(data: PickerGridUiData) {
            when (data.type) {
                ArtWorkType.Folders -> {
                    binding.thumb.scaleType = ImageView.ScaleType.CENTER
                    binding.thumb.setImageResource(R.drawable.ic_outline_photo_album)
                    binding.title.visible()
                }

                ArtWorkType.Device -> {
                    binding.title.gone()
                    // Picasso resizes to a square of picker_grid_image_size pixels and
                    // center-crops, so non-square device photos fill the cell.
                    binding.thumb.scaleType = ImageView.ScaleType.FIT_CENTER
                    val imageSize =
                        binding.root.resources.getDimension(R.dimen.picker_grid_image_size).toInt()
                    Picasso.get()
                        .load(data.uri)
                        .resize(imageSize, imageSize)
                        .centerCrop()
                        .into(binding.thumb)
                }

                else -> {
                    binding.title.gone()
                    binding.thumb.scaleType = ImageView.ScaleType.FIT_CENTER
                    Glide.with(binding.root.context)
                        .load(data.iconUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.thumb)
                }
            }
            // The listener is set again on every bind, replacing the previous one, so the click
            // always acts on the item bound last.
            binding.root.setOnClickListener {
                if (data.type == ArtWorkType.Empty) return@setOnClickListener
                // Local and Google Photos items need no download
                if (data.type != ArtWorkType.GooglePhotos && data.type != ArtWorkType.Device) {
                    listenForDownloadProgress(data)
                }
                // The position is read at click time; it can be RecyclerView.NO_POSITION if the
                // row is being removed.
                clickListener?.invoke(absoluteAdapterPosition)
            }
        }

        /**
         * Also hides the overlay, so a recycled row does not keep showing another item's progress.
         */
        fun clearDisposables() {
            compositeDisposable.clear()
            binding.progressContainer.invisible()
        }
    }
}
