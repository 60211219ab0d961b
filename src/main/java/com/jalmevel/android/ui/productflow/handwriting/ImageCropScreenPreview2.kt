/*
 * Supplies a function object that accepts a Bitmap and ignores it.
 */
package com.jalmevel.android.ui.productflow.handwriting

import android.graphics.Bitmap

internal object ImageCropScreenPreview2 : Function1<Bitmap, Unit> by ({})
