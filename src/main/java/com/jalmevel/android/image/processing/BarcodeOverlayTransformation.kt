/*
 * Glide bitmap transformation that passes the loaded image to a BarcodeThemeImageProcessor with a
 * background resource and returns the processed bitmap. Equality, hashCode and the disk cache key
 * all derive from backgroundRes and uniqueKey, so Glide treats instances with equal values as the
 * same transformation when caching.
 */
package com.jalmevel.android.image.processing

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class BarcodeOverlayTransformation(
    private val processor: BarcodeThemeImageProcessor,
    private val backgroundRes: Int,
    private val uniqueKey: String,
) : BitmapTransformation() {

    /**
     * processor is left out, so two instances that differ only in processor compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BarcodeOverlayTransformation) {
            return other.backgroundRes == backgroundRes && other.uniqueKey == uniqueKey
        }
        return false
    }

    override fun hashCode(): Int {
        return 31 * backgroundRes + uniqueKey.hashCode()
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // A recycled input is returned unchanged; a null result from the processor also falls back
        // to the input.
        if (toTransform.isRecycled) return toTransform

        val result = processor.processSync(
            pool = pool,
            backgroundRes = backgroundRes,
            themeBitmap = toTransform,
            outWidth = outWidth,
            outHeight = outHeight
        )

        return result ?: toTransform
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key must change whenever backgroundRes or uniqueKey changes, or Glide may reuse a
        // stale cached result; for example 5 and "a" give barcode_overlay_5_a.
        messageDigest.update("barcode_overlay_${backgroundRes}_$uniqueKey".toByteArray())
    }
}
