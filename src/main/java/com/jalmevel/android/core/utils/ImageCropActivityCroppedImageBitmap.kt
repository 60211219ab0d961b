/*
 * Suspends while the crop view produces the cropped bitmap; the result may be null.
 */
package com.jalmevel.android.core.utils

import android.graphics.Bitmap

suspend fun ImageCropActivity.croppedImageBitmap(): Bitmap? = binding.cropImageView.getCroppedImage()
