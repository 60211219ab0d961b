/*
 * Captures a selected tag UUID, possibly null, and returns it each time it is invoked.
 */
package com.jalmevel.android.ui.gifting.browsing.viewmodel

private class GiftsViewModelLoadAllGiftsParams(private val selectedTagUuid: String?) :
        Function0<String?> {
        override fun invoke(): String? {
            return selectedTagUuid
        }
    }
