/*
 * Returns the saved image URI to the caller as a string extra under "captured_image_uri" with
 * RESULT_OK, then closes the activity.
 */
package com.jalmevel.android.ui.productflow.handwriting

import android.app.Activity
import android.content.Intent
import android.net.Uri

fun HandwritingScanActivity.handwritingScanResult(processedImageUri: Uri) {
        val resultIntent = Intent().apply {
            putExtra("captured_image_uri", processedImageUri.toString())
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
