/*
 * Hands a cropped bitmap off the main thread. Processing runs on the IO dispatcher inside the
 * activity's lifecycle scope, so it is cancelled if the activity is destroyed.
 */
package com.jalmevel.android.ui.productflow.handwriting

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun HandwritingScanActivity.handwritingScanCrop(croppedBitmap: Bitmap) {
        lifecycleScope.launch(Dispatchers.IO) {
            handwritingScanProcess(croppedBitmap)
        }
    }
