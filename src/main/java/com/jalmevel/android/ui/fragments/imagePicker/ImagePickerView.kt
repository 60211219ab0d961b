/*
 * Declares what an image picker screen must support. It fills a grid from device images, Instagram
 * posts or Google Photos and lists device folders. It also controls tabs, grid progress, Google
 * sign-in, premium and free-trial state, and no-internet dialogs.
 */
package com.jalmevel.android.ui.fragments.imagePicker

import com.jalmevel.android.modules.network.data.responses.google_photos.MediaItemsResponse
import com.jalmevel.android.network.entities.responses.instagram.InstagramPost
import com.jalmevel.android.objecttypes.ImagePickerFolderItem
import com.jalmevel.android.objecttypes.ImagePickerItem

interface ImagePickerView {
    // images
    fun showImages()
    fun setImagesToGrid(items: List<ImagePickerItem>)
    fun showGridProgress(show: Boolean)

    // device folders
    fun showDeviceFolders()
    fun setDeviceFolderToList(folders: List<ImagePickerFolderItem>)

    // instagram
    fun setInstagramPostsToGrid(items: MutableList<InstagramPost>)
    fun resetGridSelection()

    // google photos
    fun loadGoogleOauthToken(nextPageToken: String? = null)
    fun showGoogleSignIn(show: Boolean)
    fun signInToGoogle()
    fun showGoogleSignInNoInternetDialog(listener: () -> Unit)
    fun setGooglePhotosAsCurrentGrid()
    /**
     * Accepts a nullable list, so a response's item list can be passed without a null check.
     */
    fun addGooglePhotosToGrid(photos: List<MediaItemsResponse.MediaItem>?)
    fun reachedLastGooglePhotosPage()

    // misc
    fun showTabs(show: Boolean)
    fun setTabs(tabs: List<ImagePickerFolderItem>)
    fun resetTabsSelection()
    fun setIsPremiumUser(enabled: Boolean)
    fun showNoInternetDialog()
    fun reportGridItemClicked(info: ImagePickerItem)
    fun setFreeTrialFlowEnabled(enabled: Boolean)
}
