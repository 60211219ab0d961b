/*
 * Feeds the picker's folder tabs into a RecyclerView and tracks a single selected index. Each
 * holder gets an internal callback, so a click first goes through onImageFolderClick, which
 * rebinds the old and new selected rows and then forwards to the outer listener. The trial and
 * premium flags are copied into holders when they are created, so they must be set before the list
 * first lays out. removeListeners drops only the outer listener.
 */
package com.jalmevel.android.ui.fragments.imagePicker.tabs

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ViewImagePickerTabNewBinding
import com.jalmevel.android.objecttypes.ImagePickerFolderItem

class ImagePickerTabsAdapter(
        private var context: Context,
        private var tabClickInterface: TabAdapterInterface?
) : RecyclerView.Adapter<ImagePickerTabVH>() {

    /**
     * The dimension in pixels, truncated to an Int by toInt.
     */
    private val tabImageSize: Int = context.resources.getDimension(R.dimen.picker_tab_image_size).toInt()
    var isFreeTrialFlowEnabled = false
    var isPremiumUser = false
    /**
     * Nullable but starts empty, and getItemCount treats null as zero rows.
     */
    private var tabs: List<ImagePickerFolderItem>? = emptyList()
    private var selectedPos = 0

    /**
     * Replaces the whole list and redraws every row, but keeps selectedPos, which may now point at
     * a different folder.
     */
    fun setItems(tabs: List<ImagePickerFolderItem>) {
        this.tabs = tabs
        this.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetSelection() {
        notifyItemChanged(selectedPos)
        this.selectedPos = 0
        notifyItemChanged(selectedPos)
    }

    override fun onBindViewHolder(holder: ImagePickerTabVH, position: Int) = holder.bind(tabs!![position], position == selectedPos)

    override fun getItemCount(): Int = tabs?.size ?: 0

    /**
     * Row 0 is the device tab and every other row is an artwork tab; onCreateViewHolder inflates
     * the same layout for both types.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_DEVICE_TAB
        } else {
            TYPE_ARTWORK_TAB
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePickerTabVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewImagePickerTabNewBinding.inflate(inflater, parent, false)
        return ImagePickerTabVH(
                binding,
                tabImageSize,
                isFreeTrialFlowEnabled,
                isPremiumUser,
                object : TabAdapterInterface {
                    override fun onTabClick(folder: ImagePickerFolderItem, position: Int) {
                        onImageFolderClick(folder, position)
                    }
                }
        )
    }

    fun removeListeners() {
        tabClickInterface = null
    }

    /**
     * With row 0 selected and row 2 clicked, rows 0 and 2 are rebound, then the outer listener
     * receives the folder and position 2.
     */
    private fun onImageFolderClick(folder: ImagePickerFolderItem, position: Int) {
        this.notifyItemChanged(selectedPos)
        selectedPos = position
        notifyItemChanged(selectedPos)
        tabClickInterface?.onTabClick(folder, position)
    }

    interface TabAdapterInterface {

        fun onTabClick(folder: ImagePickerFolderItem, position: Int)
    }

    companion object {
        private const val TYPE_DEVICE_TAB = 0
        private const val TYPE_ARTWORK_TAB = 1
    }
}
