/*
 * Lazily creates one shared ImagePickerBus for ImagePickerEvent values. The constants tell
 * receivers what kind of event arrived.
 */
package com.jalmevel.android.ui.fragments.imagePicker

import com.jalmevel.android.ui.base.RxV2Bus

class ImagePickerBus : RxV2Bus<ImagePickerEvent>() {
    companion object {
        private var instance: ImagePickerBus? = null
        fun get(): ImagePickerBus {
            if (instance == null) {
                instance = ImagePickerBus()
            }
            return instance as ImagePickerBus
        }

        /**
         * These are the codes stored in ImagePickerEvent.event.
         */
        const val IMAGE_SELECTED = 1
        const val INSTAGRAM_PROFILE_PIC_READY = 2
    }
}
