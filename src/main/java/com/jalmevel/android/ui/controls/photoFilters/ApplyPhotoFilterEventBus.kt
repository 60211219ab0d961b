/*
 * Typed RxV2Bus that carries ApplyPhotoFilterEvent messages.
 */
package com.jalmevel.android.ui.controls.photoFilters

import com.jalmevel.android.ui.base.RxV2Bus

class ApplyPhotoFilterEventBus : RxV2Bus<ApplyPhotoFilterEvent>() {

    companion object {
        private var sInstance: com.jalmevel.android.ui.controls.photoFilters.ApplyPhotoFilterEventBus? = null
        /**
         * Creates the instance on the first call and returns that same object afterwards; Java can
         * call it as a static method.
         */
        @JvmStatic
        fun get(): com.jalmevel.android.ui.controls.photoFilters.ApplyPhotoFilterEventBus {
            if (sInstance == null) {
                sInstance =
                    com.jalmevel.android.ui.controls.photoFilters.ApplyPhotoFilterEventBus()
            }
            return sInstance!!
        }
    }
}
