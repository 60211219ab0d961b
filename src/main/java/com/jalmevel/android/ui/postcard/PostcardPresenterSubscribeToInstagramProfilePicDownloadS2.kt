/*
 * Maps each ImagePickerEvent to its imagePickerItem, so later stages receive the item itself
 * rather than the event that wraps it.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerEvent
import io.reactivex.functions.Function

internal object PostcardPresenterSubscribeToInstagramProfilePicDownloadS2 : Function<ImagePickerEvent, ImagePickerItem> {
    override fun apply(it: ImagePickerEvent): ImagePickerItem {
        return it.imagePickerItem
            }
}
