/*
 * Duplicates an existing postcard into a new draft order, reusing local image files that still
 * exist and downloading the product and stamp images otherwise. getAction zips three sources
 * (saved product images, saved stamp image and template) into a draft copy. It then adds stickers,
 * the handwriting style and map data in sequence, wraps the result in a PostcardOrder and saves
 * it. A private PublishSubject receives progress codes as stages start, completes once the order
 * is saved and errors if the chain fails. The returned Flowable emits the new order's uuid.
 */
package com.jalmevel.android.use_cases.postcard

import android.graphics.Matrix
import android.net.Uri
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.save_file_params.ProductImageSaveFileParams
import com.jalmevel.android.network.save_file_params.StampImageSaveFileParams
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.stamps.Stamp
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.IllustrationsRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.MapRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.use_cases.UseCaseRxV2
import com.jalmevel.android.utils.ImageUtils
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.Timestamp
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.UUID

/**
 * The input is the postcard to duplicate and the output is the uuid of the newly saved draft
 * order; all the copying work runs through getAction.
 */
class PostcardCopyUseCase(private val imageRepository: ImageRepository,
                               private val orderRepository: OrderRepository,
                               private val handwritingRepository: HandwritingRepository,
                               private val mapRepository: MapRepository,
                               private val downloadManager: DownloadManager,
                               private val illustrationsRepository: IllustrationsRepository,
                               private val templatesRepository: TemplatesRepository) : UseCaseRxV2<Postcard, String>() {

    /**
     * Progress codes pushed to status: COPYING when getAction is called, IMAGES only when the
     * product image must be downloaded, STAMP only when the stamp image must be downloaded.
     */
    companion object {
        val COPY_STATUS_COPYING = 0
        val COPY_STATUS_IMAGES = 1
        val COPY_STATUS_STAMP = 2
    }

    /**
     * Completes after the order is saved and errors on failure. Once a subject has completed or
     * errored it ignores later onNext calls, so its codes cover one copy per instance.
     */
    private val status: PublishSubject<Int> = PublishSubject.create()

    /**
     * Two fresh uuids are used: orderUuid tags the copied images, the stickers and the order,
     * while postcardUuid names the copy and is handed to the stamp download parameters.
     */
    override fun getAction(toCopy: Postcard): Flowable<String> {
        val orderUuid = UUID.randomUUID().toString()
        val postcardUuid = UUID.randomUUID().toString()
        status.onNext(COPY_STATUS_COPYING)
        // zip emits only when all three sources have emitted, pairing items by position. If the
        // stamp source is empty (saveStamp with null), nothing is zipped, no order is saved and
        // the Flowable completes without a uuid.
        return Flowables.zip(
                getAndSaveImages(toCopy, orderUuid),
                getAndSaveStamp(toCopy, postcardUuid),
                templatesRepository.getTemplateByUuid(toCopy.templateUuid).toFlowable()
        ) { images, stampImage, template -> Postcard.copyForNewDraft(toCopy, postcardUuid, orderUuid, images, stampImage, template) }
                .flatMap { copy: Postcard -> getAndSaveStickers(toCopy, orderUuid).map { copy.copy(stickers = it) } }
                .flatMap { copy: Postcard -> getHandwriting(toCopy, copy).take(1)}
                .flatMapSingle { copy: Postcard -> getMapData(toCopy, copy) }
                .map {copy: Postcard -> createOrder(orderUuid, copy) }
                .flatMapSingle { orderRepository.saveOrder(it) }
                .doOnNext { status.onComplete() }
                .doOnError { status.onError(it) }
                .map { orderUuid }
    }

    /**
     * Builds a single-postcard draft order with product type "PC"; created and updated each come
     * from their own Timestamp.now() call.
     */
    private fun createOrder(orderUuid: String, copy: Postcard): PostcardOrder {
        return PostcardOrder.newBuilder()
                .uuid(orderUuid)
                .created(Timestamp.now())
                .updated(Timestamp.now())
                .status("Draft")
                .postcards(listOf(copy))
                .productType("PC")
                .build()
    }

    private fun getAndSaveImages(postcard: Postcard, newUuid: String): Flowable<List<TNImage>> {
        return getImagesForCopy(postcard, newUuid)
                .flatMap({ list -> imageRepository.saveImages(list).map { list } })
    }

    private fun getAndSaveStamp(postcard: Postcard, newUuid: String): Flowable<TNImage> {
        return getStampImageForCopy(postcard, newUuid)
                .flatMap({ stamp -> saveStamp(stamp) })
    }

    private fun getAndSaveStickers(postcard: Postcard, newUuid: String): Flowable<List<TNImage>> {
        return getStickersForCopy(postcard, newUuid)
                .flatMap { images -> imageRepository.saveImages(images).map { images } }
    }

    /**
     * The IMAGES status is pushed when this method is called, while getAction assembles the chain,
     * not when the download actually runs.
     */
    private fun getImageFromServer(postcard: Postcard, newUuid: String): Flowable<List<TNImage>> {
        status.onNext(COPY_STATUS_IMAGES)
        val imageWantedSaveParams = ProductImageSaveFileParams(postcard, newUuid)
        return downloadManager
                .addToDownloadQueue(imageWantedSaveParams)
                .doOnNext { file: File -> rotatePortraitIfNeeded(postcard, file) }
                .map { file: File -> Uri.fromFile(file) }
                .map { uri: Uri ->
                    TNImage
                            .builder()
                            .uuid(UUID.randomUUID().toString())
                            .imagePosition(0)
                            .orderUuid(newUuid)
                            .uri(uri)
                            .matrix(Matrix())
                            .build()
                }
                .map { image -> listOf(image) }
    }

    private fun rotatePortraitIfNeeded(postcard: Postcard, file: File) {
        if (!postcard.isLandscape)
            ImageUtils.rotateImageFileToPortrait(file)
    }

    /**
     * With no images on the original, the product image is always downloaded; otherwise local
     * files are tried first.
     */
    private fun getImagesForCopy(postcard: Postcard, newUuid: String): Flowable<List<TNImage>> {
        return if (postcard.images.isEmpty())
             getImageFromServer(postcard, newUuid)
        else {
            getImagesLocally(postcard, newUuid)
        }
    }

    /**
     * Keeps only the images whose files still exist. For example, 3 images with 1 file missing
     * give 2 copies and no download; only when all 3 are missing does it fall back to the server.
     */
    private fun getImagesLocally(postcard: Postcard, newUuid: String): Flowable<List<TNImage>> {
        val imagesWanted = ArrayList<TNImage>()
        postcard.images.forEach { image ->
            if (ImageUtils.isImageThere(image.path)) {
                imagesWanted.add(image.getCopy(newUuid))
            }
        }
        if (!imagesWanted.isEmpty()) return Flowable.just(imagesWanted) else return getImageFromServer(postcard, newUuid)
    }

    private fun getStampImageForCopy(postcard: Postcard, newUuid: String): Flowable<TNImage> {
        // There are three cases. With no stamp image and no stamp URL, the repository's custom
        // stamp supplies the download URL and its uuid becomes the analytics name. With a stamp
        // image, the local path is used. Otherwise the existing stampUrl is downloaded.
        return if (postcard.stampImage == null && StringUtils.isEmpty(postcard.stampUrl)) {
            imageRepository.customStampImage
                    .flatMap { stamp -> getStampImageFromServer(postcard.copy(stampUrl = stamp.productAssetUrl), newUuid, stamp) }
        } else {
            if (postcard.stampImage != null)
                getStampImageLocally(postcard, newUuid)
            else
                getStampImageFromServer(postcard, newUuid, null)
        }
    }

    private fun getStampImageFromServer(postcard: Postcard, newUuid: String, stamp: Stamp?): Flowable<TNImage> {
        status.onNext(COPY_STATUS_STAMP)
        val imageWantedSaveParams = StampImageSaveFileParams(postcard, newUuid)
        return downloadManager
                .addToDownloadQueue(imageWantedSaveParams)
                .map { file: File -> Uri.fromFile(file) }
                .map {uri ->
                    TNImage
                            .builder()
                            .uuid(UUID.randomUUID().toString())
                            .uri(uri)
                            .matrix(Matrix())
                            .analyticsIllustrationName(if (stamp != null) stamp.uuid else "")
                            .build()
                }
    }

    private fun getStampImageLocally(postcard: Postcard, newUuid: String): Flowable<TNImage> {
        // The stamp is re-downloaded only when its file is missing and a uri is present. A missing
        // file with a null uri still falls through to reuse the existing image.
        return if (!ImageUtils.isImageThere(postcard.stampImage?.path) && postcard.stampImage?.uri != null) {
            getStampImageFromServer(postcard, newUuid, null)
        } else {
            // A custom stamp gets its own copy, while a default stamp is passed on as the same
            // instance.
            if (isStampCustom(postcard.stampImage)) {
                Flowable.just(postcard.stampImage!!.copyImage())
            } else {
                Flowable.just(postcard.stampImage)
            }
        }
    }

    private fun getStickersForCopy(postcard: Postcard, newUuid: String): Flowable<List<TNImage>> {
        return if (postcard.stickers.isEmpty())
            Flowable.just(listOf())
        else getStickersLocally(postcard, newUuid)
    }

    /**
     * Stickers are all-or-nothing. If 3 stickers are present and the second file is missing, the
     * copy gets an empty list rather than the first one.
     */
    private fun getStickersLocally(postcard: Postcard, newUuid: String): Flowable<List<TNImage>> {
        val stickers = ArrayList<TNImage>()
        for (sticker in postcard.stickers) {
            if (!ImageUtils.isImageThere(sticker.path)) {
                return Flowable.just(listOf())
            }

            val sticker = sticker.getCopy(newUuid)
            stickers.add(sticker)
        }

        return Flowable.just(stickers)
    }

    /**
     * A null image is never custom. An empty or null analytics name counts as custom, and any
     * other name is custom unless it equals the repository's default stamp id.
     */
    private fun isStampCustom(stampImage: TNImage?): Boolean {
        return if (stampImage == null) {
            false
        } else {
            val illustrationId = stampImage.analyticsIllustrationName
            if ((illustrationId == null || StringUtils.isEmpty(illustrationId))) {
                true
            } else {
                illustrationId != illustrationsRepository.defaultStampId
            }
        }
    }

    /**
     * Saves the stamp, then re-emits the same image so it can take part in the zip. A null stamp
     * yields an empty Flowable, which stops the zip in getAction.
     */
    private fun saveStamp(stamp: TNImage?): Flowable<TNImage> {
        return if (stamp == null)
            Flowable.empty()
        else imageRepository
                .saveImage(stamp)
                .toFlowable()
                .map { stamp }
    }

    /**
     * Looks up the style by the original postcard's style uuid, falling back to an empty string
     * when the original has none, and sets the result on the copy.
     */
    private fun getHandwriting(preCopy: Postcard?, postcard: Postcard): Flowable<Postcard> {
        return handwritingRepository
                .getHandwritingStyle(preCopy?.handwritingStyle?.uuid ?: "")
                .map {style ->  postcard.copy(handwritingStyle = style) }
    }

    /**
     * Map fields always overwrite the copy's fields, and showMap is set to true. latLng[0] is
     * the latitude and latLng[1] the longitude.
     */
    private fun getMapData(preCopy: Postcard?, newPostcard: Postcard): SingleSource<Postcard> {
        return mapRepository.getMapData(preCopy, false)
                .map {mapItem ->
                    newPostcard.copy(mapInfo = mapItem.infoText,
                            mapPath = mapItem.mapPath,
                            mapUrl = mapItem.mapUrl,
                            latitude = mapItem.latLng[0],
                            longitude = mapItem.latLng[1],
                            dateTime = mapItem.mapDateTime,
                            showMap = true)
                }
    }

    /**
     * Returns an empty string and performs no copy; the copy runs only through getAction.
     */
    override fun getActionSingle(input: Postcard): Single<String> {
        return Single.just("")
    }

}
