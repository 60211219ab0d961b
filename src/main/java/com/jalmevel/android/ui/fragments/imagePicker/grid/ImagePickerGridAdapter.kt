/*
 * Feeds ImagePickerItem entries into a RecyclerView grid and keeps one cell marked as selected.
 * Each item's type picks a view type, and onCreateViewHolder turns the folder type into a holder
 * size of -1. ImagePickerItemVH reads that size to show its folder layout instead of a thumbnail.
 * Holders report clicks to the private onClicked wrapper, which redraws the old and new selected
 * cells before passing the click on to the outside listener.
 */
package com.jalmevel.android.ui.fragments.imagePicker.grid

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.R
import com.jalmevel.android.databinding.ImagePickerGridItemBinding
import com.jalmevel.android.objecttypes.ImagePickerItem

class ImagePickerGridAdapter(private var context: Context, var listener: ImageAdapterInterface?) : RecyclerView.Adapter<BaseImagePickerItemVH>() {

    private val gridSquareSize: Int
    private var items: List<ImagePickerItem>? = ArrayList()

    /**
     * Starts at 0, so the first cell shows as selected until a click or resetSelection changes it.
     */
    private var selectedPos: Int = 0

    interface ImageAdapterInterface {
        fun onItemClicked(info: ImagePickerItem, position: Int)
    }

    init {
        gridSquareSize = context.resources.getDimension(R.dimen.picker_grid_image_size).toInt()
    }

    /**
     * Redrawing the old position and then the new one clears the previous highlight and draws the
     * new one, so only one selected cell is shown.
     */
    private val onClicked = object : ImageAdapterInterface {
        override fun onItemClicked(info: ImagePickerItem, position: Int) {
            notifyItemChanged(selectedPos)
            selectedPos = position
            notifyItemChanged(selectedPos)

            listener?.onItemClicked(info, position)
        }
    }

    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        // 0: regular image, 1: folder, 2: illustration
        var viewType = 0

        if (items != null && items!!.size > position) {
            val item = items!![position]

            when (item.type) {
                ImagePickerItem.PICKER_INFO_TYPE.FOLDER -> viewType = 1

                // Illustrations get the same holder and square size as regular images, so the
                // separate type only keeps their recycled views in their own pool.
                ImagePickerItem.PICKER_INFO_TYPE.ILLUSTRATION -> viewType = 2

                else -> {
                    // do nothing (viewType is already set to the regular image type)
                }
            }
        }

        return viewType
    }

    fun removeListeners() {
        listener = null
    }

    fun resetSelection() {
        notifyItemChanged(selectedPos)
        selectedPos = -1
        notifyItemChanged(selectedPos)
    }

    fun setItems(items: List<ImagePickerItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseImagePickerItemVH, position: Int) {
        // Relies on items being set, because RecyclerView only binds positions below getItemCount.
        val item = items!![position]
        if (holder is ImagePickerItemVH) {
            holder.bind(item, selectedPos == position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePickerItemVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ImagePickerGridItemBinding.inflate(inflater, parent, false)
        // folder cells get no fixed square size
        val size = if (viewType == 1) -1 else gridSquareSize
        return ImagePickerItemVH(binding, size, onClicked)
    }

}
