/*
 * Builds a stamp image for the product found by the input handle, saves it, and emits the built
 * image. getAction loads the product once, and createDefaultStamp resolves a stamp location
 * through createDefaultStampUri. That location is the product's first stamp (downloaded if not yet
 * local) or the default stamp path. The bitmap is copied through the image repository and wrapped
 * by createImage in a fresh TNImage. The local isPresetStamp flag is written in
 * createDefaultStamp's flatMap and read by its map, and it decides the image's analytics name.
 */
package com.jalmevel.android.use_cases.postcard

import android.graphics.Matrix
import android.net.Uri

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.save_file_params.StampSaveFileParams
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.stamps.Stamp
import com.jalmevel.android.repositories.IllustrationsRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.use_cases.UseCaseRxV2
import com.jalmevel.android.utils.ImageUtils

import io.reactivex.Flowable
import io.reactivex.Single

import java.util.UUID

class PostcardCreateDefaultStampUseCase(
        private val imageRepository: ImageRepository,
        private val illustrationsRepository: IllustrationsRepository,
        private val productRepository: ProductRepository
) : UseCaseRxV2<String, TNImage>() {

    override fun getAction(input: String): Flowable<TNImage> {
        // take(1) keeps only the first product, so one stamp image is built per call.
        return productRepository.getProductByHandleOnce(input)
                .take(1)
                .flatMap { product ->
                    createDefaultStamp(product.stampGroups, product.productDisplayInfo.allowStampChange)
                }
                .flatMap({ image: TNImage -> imageRepository.saveImage(image).toFlowable() }, { image, _ -> image })
    }

    override fun getActionSingle(input: String): Single<TNImage> {
        return Single.just(null)
    }

    private fun createDefaultStamp(stampGroups: List<String>?, allowStampChange: Boolean): Flowable<TNImage> {
        // Captured by both lambdas below: the flatMap sets it before the map reads it for the same
        // emission.
        var isPresetStamp = false

        return createDefaultStampUri(stampGroups)
                .flatMap {
                    // Three cases: a resolved stamp with allowStampChange true still uses the
                    // default stamp path; a resolved stamp with stamp change forbidden copies that
                    // stamp and marks it preset; no URI falls back to the default path.
                    if (it.isPresent) {
                        if (allowStampChange) {
                            isPresetStamp = false
                            return@flatMap imageRepository.copyBitmapAndGetPathFromOriginal(illustrationsRepository.getDefaultStampPath())
                        } else {
                            isPresetStamp = true
                            // Copies again from the path of the URI already produced by
                            // createDefaultStampUri's own copy step.
                            return@flatMap imageRepository.copyBitmapAndGetPathFromOriginal(it.get().path)
                        }
                    } else {
                        isPresetStamp = false
                        return@flatMap imageRepository.copyBitmapAndGetPathFromOriginal(illustrationsRepository.getDefaultStampPath())
                    }
                }
                .map {
                    // orNull lets an empty copy result become an image with a null URI.
                    createImage(it.orNull(), isPresetStamp)
                }
    }

    /**
     * Falls back to the default stamp path in case of an empty list,
     * a missing stamp or a failed stamp lookup
     */
    private fun createDefaultStampUri(stampGroups: List<String>?): Flowable<Optional<Uri>> {
        // A null or empty group list skips the lookup and network entirely.
        val pathObservable = if (stampGroups == null || stampGroups.isEmpty()) {
            Flowable.just(illustrationsRepository.getDefaultStampPath())
        } else {
            // Lookup errors become an empty Optional, which the next step turns into the default
            // stamp path.
            illustrationsRepository.getFirstStamp(stampGroups)
                    .onErrorResumeNext { _: Throwable? -> Flowable.just(Optional.of(null)) }
                    .flatMap { stamp: Optional<Stamp>? ->
                        if (!stamp!!.isPresent) {
                            Flowable.just(illustrationsRepository.getDefaultStampPath())
                        } else {
                            val stampSaveFileParams = StampSaveFileParams(stamp.get())

                            // Downloads only when no file exists at the stamp's local destination;
                            // otherwise the cached file is reused.
                            if (!ImageUtils.isImageThere(stampSaveFileParams.localDestination)) {
                                getImageFromServer(stampSaveFileParams)
                            } else {
                                Flowable.just(stampSaveFileParams.localDestination)
                            }
                        }
                    }
                    .take(1)
        }

        // Every path, the default one included, goes through the copy step before being returned
        // as an Optional URI.
        return pathObservable
                .flatMap { path -> imageRepository.copyBitmapAndGetPathFromOriginal(path) }
    }

    /**
     * A preset stamp gets an empty analytics name; every other case is tagged with the default
     * stamp id, matching the default path used for it.
     */
    private fun createImage(uri: Uri?, isALibraryStamp: Boolean): TNImage {
        return TNImage.builder()
                .uuid(UUID.randomUUID().toString())
                .imagePosition(0)
                .matrix(Matrix())
                .uri(uri)
                .analyticsIllustrationName(if (isALibraryStamp) "" else illustrationsRepository.defaultStampId)
                .isSelected(false)
                .isPaid(false)
                .build()
    }

    /**
     * Downloads the stamp and returns its path
     */
    private fun getImageFromServer(stampSaveFileParams: StampSaveFileParams): Flowable<String> {
        // The download result is turned into a path string with toString.
        return illustrationsRepository.downloadStamp(stampSaveFileParams)
                .map { it.toString() }
    }
}
