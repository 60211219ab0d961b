/*
 * Feeds a RecyclerView grid of Google Photos media items followed by one footer cell, and tracks a
 * single selected position. Items arrive through setItems or addItems; when getItemViewType is
 * asked about a position near the end and reachedEndOfList is false, it calls downloadMoreListener
 * to request more. Tapping a photo moves the selection, redraws the old and new cells, then
 * forwards the item to listener.
 */
package com.jalmevel.android.ui.fragments.imagePicker.grid

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ImagePickerGridItemBinding
import com.jalmevel.android.databinding.ViewGooglePhotosProgressBinding
import com.jalmevel.android.modules.network.data.responses.google_photos.MediaItemsResponse.MediaItem
import timber.log.Timber

/**
 * How many trailing photo positions trigger a request for the next page when their view type is
 * looked up.
 */
const val TRIGGER_OF_NEXT_PAGE_LOAD = 8

class GooglePhotosAdapter(
        private var context: Context,
        var listener: (MediaItem, Int) -> Unit,
        val downloadMoreListener: () -> Unit

) : RecyclerView.Adapter<BaseImagePickerItemVH>() {

    /**
     * Once true, no further page requests are made, and the value is passed to the footer when it
     * is bound.
     */
    var reachedEndOfList = false
    /**
     * Starts at 0, so the first photo shows as selected until a tap or resetSelection changes it.
     */
    private var selectedPos = 0
    private val gridSquareSize = context.resources.getDimension(R.dimen.picker_grid_image_size).toInt()

    private var items = mutableListOf<MediaItem>()
    private val VIEW_TYPE_PHOTO = 1
    private val VIEW_TYPE_FOOTER = 2

    fun addItems(newItems: List<MediaItem>) {
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * One extra position for the footer, only when there are photos; 20 photos give 21 positions
     * and an empty list gives none.
     */
    override fun getItemCount(): Int = items.size + if (items.size > 0) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // With 20 photos, any position from 12 upward calls downloadMoreListener, and this can
        // happen for several positions before new items arrive.
        if (!reachedEndOfList && position >= items.size - TRIGGER_OF_NEXT_PAGE_LOAD) downloadMoreListener.invoke()
        // Only the last position is the footer; every other position maps to a photo index.
        return if (position == itemCount - 1) VIEW_TYPE_FOOTER else VIEW_TYPE_PHOTO
    }

    fun resetSelection() {
        notifyItemChanged(selectedPos)
        selectedPos = -1
        notifyItemChanged(selectedPos)
    }


    fun setItems(items: MutableList<MediaItem>) {
        this.items = items
        notifyDataSetChanged()
        Timber.i("loading url. set items ")
    }

    override fun onBindViewHolder(holder: BaseImagePickerItemVH, position: Int) {
        when (holder) {
            is GooglePhotoFooterVH -> holder.bindData(reachedEndOfList)
            is GooglePhotoItemVH -> {
                // Photo holders only get positions below items.size, because the footer takes the
                // last position.
                items[position].let {
                    holder.bind(it, selectedPos == position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseImagePickerItemVH {
        return when (viewType) {
            VIEW_TYPE_PHOTO -> GooglePhotoItemVH(
                    ImagePickerGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    gridSquareSize,
                    { mediaItem, adapterPosition ->
                        notifyItemChanged(selectedPos)
                        selectedPos = adapterPosition
                        notifyItemChanged(selectedPos)
                        listener.invoke(mediaItem, adapterPosition)
                    }
            )
            VIEW_TYPE_FOOTER -> GooglePhotoFooterVH(
                    ViewGooglePhotosProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> GooglePhotoFooterVH(
                    ViewGooglePhotosProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

}
