/*
 * Maps a filter handle string to a GPUImage filter and applies that filter to a bitmap. Each named
 * getter builds a new GPUImageFilterGroup of adjustment filters with fixed parameters, stores it
 * in the shared gpuImageFilterGroup field and returns it. getTnPhotoFilterByHandle chooses the
 * getter from the handle. setTnPhotoFilterByHandleOnBitmap then renders the bitmap through the
 * chosen filter with a new GPUImage.
 */
package com.jalmevel.android.utils

import android.content.Context
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

class TnPhotoFilterProvider(val context: Context) {
    /**
     * Every grouped getter overwrites this, so it holds only the group built last; reading it
     * before any such getter has run throws UninitializedPropertyAccessException.
     */
    lateinit var gpuImageFilterGroup: GPUImageFilterGroup

    /**
     * Matching is exact and case-sensitive; any other handle, such as "warm" or "SEPIA", falls
     * back to the unfiltered normalPhotoFilter.
     */
    fun getTnPhotoFilterByHandle(photoFilterHandle: String): GPUImageFilter =
        when (photoFilterHandle) {
            "NORMAL" -> normalPhotoFilter
            "BLACK_WHITE" -> tnBlackAndWhitePhotoFilter
            "COOL_LIGHT" -> tnCoolLightPhotoFilter
            "WARM" -> tnWarmPhotoFilter
            "BLACK_WHITE_LIGHT" -> tnBlackAndWhiteLightPhotoFilter
            "SOFT_MIST" -> tnSoftMistPhotoFilter
            "JUNO" -> tnJunoPhotoFilter
            "VINTAGE" -> tnVintagePhotoFilter
            "VIVID" -> tnVividPhotoFilter
            "XPRO_II" -> tnXproIIPhotoFilter
            else -> normalPhotoFilter
        }

    /**
     * A new instance is built on each read; the library's base filter draws the image without
     * changing it.
     */
    val normalPhotoFilter: GPUImageFilter
        get() {
            return GPUImageFilter()
        }

    val tnBlackAndWhitePhotoFilter: GPUImageFilter
        get() {
            // Each read creates a new group, so two calls return distinct objects that never share
            // added filters.
            gpuImageFilterGroup = GPUImageFilterGroup()
            // A saturation of 0 removes all colour, which leaves a grayscale image.
            gpuImageFilterGroup.addFilter(GPUImageSaturationFilter(0.0f))
            return gpuImageFilterGroup
        }

    val tnCoolLightPhotoFilter: GPUImageFilter
        get() {
            gpuImageFilterGroup = GPUImageFilterGroup()
            // The group applies its filters in the order they are added, and each one works on the
            // previous one's output, so reordering these lines changes the result.
            gpuImageFilterGroup.addFilter(GPUImageContrastFilter(0.8f))
            gpuImageFilterGroup.addFilter(GPUImageHighlightShadowFilter(0.0f, 0.0f))
            gpuImageFilterGroup.addFilter(GPUImageWhiteBalanceFilter(4060.0f, 0.0f))
            gpuImageFilterGroup.addFilter(GPUImageSaturationFilter(0.28f))
            return gpuImageFilterGroup
        }

    val tnWarmPhotoFilter: GPUImageFilter
        get() {
            gpuImageFilterGroup = GPUImageFilterGroup()
            gpuImageFilterGroup.addFilter(GPUImageVibranceFilter(0.095f))
            gpuImageFilterGroup.addFilter(GPUImageWhiteBalanceFilter(8000.0f, 0.0f))
            gpuImageFilterGroup.addFilter(GPUImageSaturationFilter(1.2f))
            return gpuImageFilterGroup
        }

    val tnBlackAndWhiteLightPhotoFilter: GPUImageFilter
        get() {
            gpuImageFilterGroup = GPUImageFilterGroup()
            gpuImageFilterGroup.addFilter(GPUImageContrastFilter(0.91f))
            gpuImageFilterGroup.addFilter(GPUImageExposureFilter(0.399f))
            // Saturation 0 comes after contrast and exposure, so those two act on the colour image
            // before it turns gray.
            gpuImageFilterGroup.addFilter(GPUImageSaturationFilter(0.0f))
            gpuImageFilterGroup.addFilter(GPUImageSharpenFilter(0.4f))
            return gpuImageFilterGroup
        }

    val tnSoftMistPhotoFilter: GPUImageFilter
        get() {
            gpuImageFilterGroup = GPUImageFilterGroup()
            gpuImageFilterGroup.addFilter(GPUImageContrastFilter(0.78f))
            gpuImageFilterGroup.addFilter(GPUImageWhiteBalanceFilter(5060.0f, 0.0f))
            gpuImageFilterGroup.addFilter(GPUImageSaturationFilter(0.74f))
            gpuImageFilterGroup.addFilter(GPUImageSharpenFilter(-0.31f))
            return gpuImageFilterGroup
        }

    val tnJunoPhotoFilter: GPUImageFilter
        get() {
            gpuImageFilterGroup = GPUImageFilterGroup()
            gpuImageFilterGroup.addFilter(GPUImageContrastFilter(1.08f))
            gpuImageFilterGroup.addFilter(GPUImageVibranceFilter(-0.38f))
            gpuImageFilterGroup.addFilter(GPUImageExposureFilter(-0.19f))
            gpuImageFilterGroup.addFilter(GPUImageWhiteBalanceFilter(5300.0f, 0.0f))
            gpuImageFilterGroup.addFilter(GPUImageSaturationFilter(0.98f))
            gpuImageFilterGroup.addFilter(GPUImageSharpenFilter(0.159f))
            return gpuImageFilterGroup
        }

    val tnVintagePhotoFilter: GPUImageFilter
        get() {
            gpuImageFilterGroup = GPUImageFilterGroup()
            // Sepia is applied first, and the vibrance change then acts on the toned image.
            gpuImageFilterGroup.addFilter(GPUImageSepiaToneFilter(0.96f))
            gpuImageFilterGroup.addFilter(GPUImageVibranceFilter(-0.09f))
            return gpuImageFilterGroup
        }

    val tnVividPhotoFilter: GPUImageFilter
        get() {
            gpuImageFilterGroup = GPUImageFilterGroup()
            gpuImageFilterGroup.addFilter(GPUImageContrastFilter(1.32f))
            gpuImageFilterGroup.addFilter(GPUImageVibranceFilter(-0.12f))
            gpuImageFilterGroup.addFilter(GPUImageWhiteBalanceFilter(8000.0f, 0.0f))
            gpuImageFilterGroup.addFilter(GPUImageSaturationFilter(0.84f))
            gpuImageFilterGroup.addFilter(GPUImageSharpenFilter(0.88f))
            return gpuImageFilterGroup
        }

    val tnXproIIPhotoFilter: GPUImageFilter
        get() {
            gpuImageFilterGroup = GPUImageFilterGroup()
            gpuImageFilterGroup.addFilter(GPUImageContrastFilter(1.22f))
            gpuImageFilterGroup.addFilter(GPUImageVibranceFilter(-0.48f))
            gpuImageFilterGroup.addFilter(GPUImageWhiteBalanceFilter(5840.0f, 0.0f))
            gpuImageFilterGroup.addFilter(GPUImageSaturationFilter(0.9f))
            gpuImageFilterGroup.addFilter(GPUImageSharpenFilter(-0.16f))
            return gpuImageFilterGroup
        }

    fun setTnPhotoFilterByHandleOnBitmap(bitmap: Bitmap, photoFilterHandle: String): Bitmap {
        // An empty handle returns the same bitmap object without rendering, but a non-empty
        // unknown handle still goes through rendering with normalPhotoFilter.
        if (photoFilterHandle.isEmpty()) {
            return bitmap
        }

        // Each call creates its own GPUImage, and the next call does not reuse it.
        val gpuImage = GPUImage(context)
        gpuImage.setFilter(getTnPhotoFilterByHandle(photoFilterHandle))
        gpuImage.setImage(bitmap)
        // The result is the bitmap that GPUImage renders with the filter applied, not the input
        // bitmap.
        return gpuImage.bitmapWithFilterApplied
    }
}
