/*
 * Lets through only ImagePickerEvent values whose event code equals 2, so every other image picker
 * event is dropped.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerEvent
import io.reactivex.functions.Predicate

internal object PostcardPresenterSubscribeToInstagramProfilePicDownloadS1 : Predicate<ImagePickerEvent> {
    override fun test(it: ImagePickerEvent): Boolean {
        return it.event ==
                2
    }
}
