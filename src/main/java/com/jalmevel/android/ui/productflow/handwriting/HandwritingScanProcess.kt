/*
 * Processes and saves the bitmap on the caller's dispatcher, then switches to Main to deliver the
 * URI, because setResult and finish run on the UI thread.
 */
package com.jalmevel.android.ui.productflow.handwriting

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HandwritingScanActivity.handwritingScanProcess(croppedBitmap: Bitmap) {
        val processedBitmap = processImage(croppedBitmap)
        val outputUri = saveBitmap(processedBitmap)
        withContext(Dispatchers.Main) {
            handwritingScanResult(outputUri)
        }
    }
