/*
 * Renders one folder tab in the image picker: background, icon or remote thumbnail, a padlock
 * badge, selected state and a click handler. The adapter calls bind, which runs the two-argument
 * setImage, then setBadge, then installs a listener that reports the folder and the current
 * layoutPosition to the callback. Folder kinds are tested in a fixed order (device, Google Photos,
 * stamps, otherwise a remote URL through Glide). The trial and premium flags are fixed when the
 * holder is created, so later changes reach only newly created holders.
 */
package com.jalmevel.android.ui.fragments.imagePicker.tabs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ViewImagePickerTabNewBinding
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.objecttypes.ImagePickerFolderItem
import javax.inject.Inject

class ImagePickerTabVH(
        private val binding: ViewImagePickerTabNewBinding,
        private val tabImageSize: Int,
        private val isFreeTrialFlowEnabled: Boolean,
        private val isPremiumUser: Boolean,
        private var tabClickInterface: ImagePickerTabsAdapter.TabAdapterInterface?
) : RecyclerView.ViewHolder(binding.root) {

    @Inject
    lateinit var downloadManager: DownloadManager

    /**
     * The padlock shows only for a magic folder when neither the free-trial flow nor premium
     * applies; a magic folder with isPremiumUser true gets INVISIBLE, which keeps the badge's
     * space so the tab layout does not shift.
     */
    private fun setBadge(folder: ImagePickerFolderItem) {
        if (folder.isMagic && !isFreeTrialFlowEnabled && !isPremiumUser) {
            with(binding) {
                viewImagePickerTabMagic.setImageResource(R.drawable.ic_icon_premium_padlock_opened)
                viewImagePickerTabMagic.visibility = View.VISIBLE
            }
        } else {
            binding.viewImagePickerTabMagic.visibility = View.INVISIBLE
        }
    }

    /**
     * Branch order decides styling, so a folder flagged as both device and Google Photos is drawn
     * as a device tab; each branch sets the placeholder visibility itself because recycled holders
     * keep the previous tab's state.
     */
    private fun setImage(folderItem: ImagePickerFolderItem, isSelected: Boolean) {
        if (folderItem.isDeviceFolder) {
            binding.viewImagePickerTabImage.setBackgroundResource(R.drawable.background_image_picker_device_tab)
            binding.viewImagePickerTabImageDevicePlaceholder.visibility = View.VISIBLE
            binding.progressImageTab.visibility = View.GONE
            binding.progressContainerImageTab.visibility = View.INVISIBLE
        } else if (folderItem.isGooglePhotos) {
            with(binding) {
                viewImagePickerTabImage.setBackgroundResource(R.drawable.background_image_picker_google_tab)
                viewImagePickerTabImageDevicePlaceholder.visibility = View.GONE
                viewImagePickerTabImage.setImageResource(R.drawable.ic_google_photos)
            }
        } else if (folderItem.isStampsFolder) {
            with(binding) {
                viewImagePickerTabImage.setBackgroundResource(R.drawable.background_image_picker_google_tab)
                viewImagePickerTabImageDevicePlaceholder.visibility = View.GONE
                viewImagePickerTabImage.setImageResource(R.drawable.stamp_group)
            }
        } else {
            binding.viewImagePickerTabImage.setBackgroundResource(R.drawable.background_image_picker_tab)
            binding.viewImagePickerTabImageDevicePlaceholder.visibility = View.GONE
            setImage(folderItem)
        }
        // Set after every branch so the selected state applies to whichever background was just
        // assigned.
        binding.viewImagePickerTabImage.isSelected = isSelected
    }

    fun bind(folder: ImagePickerFolderItem, isSelected: Boolean) {
        setImage(folder, isSelected)
        setBadge(folder)
        // Replaced on each bind so the listener captures the current folder, while layoutPosition
        // is read only when the click happens.
        binding.root.setOnClickListener {
            tabClickInterface?.onTabClick(folder, layoutPosition)
        }
    }

    /**
     * Loads the folder's imageUrl with a cross-fade into the tab image, and Glide replaces any
     * earlier request on that view.
     */
    fun setImage(folderItem: ImagePickerFolderItem) {
        Glide
                .with(binding.root.context)
                .load(folderItem.imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.viewImagePickerTabImage)
    }
}
