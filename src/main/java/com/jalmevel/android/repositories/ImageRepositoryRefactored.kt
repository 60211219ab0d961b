/*
 * Gives the image flows one place for database access, file copying and downloads, exposed as Rx
 * Singles and Flowables or as suspend functions. Database calls go to ImagesDao and are moved onto
 * the IO scheduler or Dispatchers.IO. File copying and downscaling go through ImageUtils. Remote
 * files come from DownloadManager, whose emissions are narrowed to successful results for the
 * requested uuid. getCopiedBitmapUri chains these steps: it downloads a missing file first and
 * then copies and downscales it through copyBitmapAndGetPathFromOriginal.
 */
package com.jalmevel.android.repositories

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.jalmevel.android.modules.database.daos.ImagesDao
import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.save_file_params.SaveFileParams
import com.jalmevel.android.network.save_file_params.refactored.ProductHandwritingSaveFileParams
import com.jalmevel.android.network.save_file_params.refactored.ProductImageSaveFileParams
import com.jalmevel.android.network.save_file_params.refactored.ProductStampSaveFileParams
import com.jalmevel.android.ui.productflow.picker.view.PickerFolderUiData
import com.jalmevel.android.use_cases.picker.DeviceImageHelper
import com.jalmevel.android.utils.ImageUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.withContext
import kotlinx.coroutines.reactive.asFlow

/**
 * Singleton scope means every injection point shares one instance, which holds only the
 * application context, so no Activity is retained.
 */
@Singleton
class ImageRepositoryRefactored @Inject constructor(
    @ApplicationContext private val context: Context,
    private val imagesDao: ImagesDao,
    private val deviceImageHelper: DeviceImageHelper,
    private val downloadManager: DownloadManager
) {

    /**
     * Orientation codes returned by getBitmapOrientation and accepted by the copy methods;
     * landscape is the default everywhere.
     */
    companion object {
        const val ORIENTATION_LANDSCAPE = 0
        const val ORIENTATION_PORTRAIT = 1
        const val ORIENTATION_SQUARE = 2
    }

    fun copyBitmapAndGetPathFromOriginal(
        path: String,
        orientation: Int = ORIENTATION_LANDSCAPE
    ): Single<Uri> {
        // defer delays parsing and copying until subscription, so the work runs on the IO
        // scheduler applied below instead of the caller's thread.
        return Single.defer {
            val uri = Uri.parse(path)
            // Landscape uses the ImageUtils overload without an orientation argument; portrait and
            // square pass their code through.
            val savedImagePath = if (orientation == ORIENTATION_LANDSCAPE) {
                ImageUtils.copyImageToAppFolderAndDownscale(
                    context,
                    uri
                )
            } else {
                ImageUtils.copyImageToAppFolderAndDownscale(
                    context,
                    uri,
                    orientation
                )
            }
            // A null copy result is replaced by a Uri parsed from an empty string, so the Single
            // succeeds instead of erroring and callers must check the Uri themselves.
            Single.just(savedImagePath ?: Uri.parse(""))
        }.subscribeOn(Schedulers.io())
    }

    fun deleteMembershipArtworkForOrder(orderUuid: String): Single<Boolean> {
        // The DAO returns a deleted-row count; for example 3 maps to true and 0 maps to false.
        return imagesDao.deletePaidImagesFromOrderObservable(orderUuid)
            .subscribeOn(Schedulers.io())
            .map { deleted -> deleted > 0 }
    }

    fun deleteMembershipFilterForOrder(orderUuid: String): Single<Boolean> {
        return imagesDao.removeFiltersForOrder(orderUuid)
            .subscribeOn(Schedulers.io())
            .map { result -> result > 0 }
    }

    fun deleteMembershipStickerForOrder(orderUuid: String): Single<Boolean> {
        return imagesDao.deleteStickersFromOrder(orderUuid)
            .subscribeOn(Schedulers.io())
            .map { result -> result > 0 }
    }

    /**
     * True only when at least one row with this uuid was removed.
     */
    suspend fun deleteImageByUuid(uuid: String): Boolean {
        return withContext(Dispatchers.IO) {
            imagesDao.deleteImageByUuid(uuid) > 0
        }
    }

    suspend fun deselectAllImages(): Int {
        return withContext(Dispatchers.IO) {
            imagesDao.deselectAllImages()
        }
    }

    /**
     * toList waits for the download stream to finish, then builds the path from the first
     * successful result with the matching uuid; if none passed the filters, list[0] throws and the
     * Single errors.
     */
    fun downloadHandwritingImage(saveParams: ProductHandwritingSaveFileParams): Single<Uri> {
        return downloadManager.downloadNow(saveParams)
            .filter { it.isSuccessful }
            .filter { it.result.uuid == saveParams.uuid }
            .toList()
            .map { list -> File(list[0].result.filePath, list[0].result.filename).absolutePath }
            .map { filePath -> Uri.fromFile(File(filePath)) }
    }

    /**
     * Same filtering and path building as downloadHandwritingImage, for product images.
     */
    fun downloadImage(saveParams: ProductImageSaveFileParams): Single<Uri> {
        return downloadManager.downloadNow(saveParams)
            .filter { it.isSuccessful }
            .filter { it.result.uuid == saveParams.uuid }
            .toList()
            .map { list -> File(list[0].result.filePath, list[0].result.filename).absolutePath }
            .map { filePath -> Uri.fromFile(File(filePath)) }
    }

    /**
     * Unlike the Single variants, this returns only whether a matching success arrived and builds
     * no path; collect suspends until the stream completes, and a stream error is thrown to the
     * caller.
     */
    suspend fun downloadImageSuspend(
        saveParams: SaveFileParams<*>,
    ): Boolean = withContext(Dispatchers.IO) {
        // Becomes true once the requested file has been downloaded successfully
        var success = false
        downloadManager.downloadNow(saveParams)
            .asFlow()
            .filter { it.isSuccessful }
            .filter { it.result.uuid == saveParams.uuid }
            .collect {
                // Any number of matching emissions leaves the flag at true; zero leaves it false.
                success = true
            }
        success
    }

    /**
     * Same pipeline as downloadHandwritingImage, for stamp images.
     */
    fun downloadStampImage(saveParams: ProductStampSaveFileParams): Single<Uri> {
        return downloadManager.downloadNow(saveParams)
            .filter { it.isSuccessful }
            .filter { it.result.uuid == saveParams.uuid }
            .toList()
            .map { list -> File(list[0].result.filePath, list[0].result.filename).absolutePath }
            .map { filePath -> Uri.fromFile(File(filePath)) }
    }

    /**
     * Compares the decoded dimensions: 1920x1080 gives landscape, 1080x1920 portrait, 1080x1080
     * square. No subscribeOn is applied, so the read runs on whichever thread subscribes.
     */
    fun getBitmapOrientation(uri: Uri): Single<Int> {
        return Single.defer {
            val imageOptions = ImageUtils.getBitmapOptions(context, uri)
            val width = imageOptions.outWidth
            val height = imageOptions.outHeight
            val orientation: Int = if (width == height) {
                ORIENTATION_SQUARE

            } else if (width > height) {
                ORIENTATION_LANDSCAPE
            } else {
                ORIENTATION_PORTRAIT
            }
            Single.just(orientation)
        }
    }

    fun getCopiedBitmapUri(
        path: String,
        orientation: Int = ORIENTATION_LANDSCAPE,
        saveParams: SaveFileParams<*>?
    ): Single<Uri> {
        // 1. A file with path: path doesn't exist
        // 2. No save params were passed, so no point in downloading
        if (!File(path).exists() && saveParams != null) {
            // Attempt to download
            return downloadManager.addToQueue(saveParams)
                .filter { it.isSuccessful }
                .filter { it.result.uuid == saveParams.uuid } // Make sure it's the one we need
                .toList()
                .flatMap {
                    // The collected list is ignored, so the copy runs once the queued stream
                    // completes, even when no matching success arrived.
                    copyBitmapAndGetPathFromOriginal(path, orientation)
                }
                .onErrorReturn { Uri.parse("") }
        } else {
            // Reached when the file already exists or no params were given; no download is
            // attempted.
            return copyBitmapAndGetPathFromOriginal(path, orientation)
        }
    }

    /**
     * Only moves the device image query onto the IO scheduler.
     */
    fun getDeviceFolders(): Single<List<PickerFolderUiData>> {
        return deviceImageHelper.getDeviceImages()
            .subscribeOn(Schedulers.io())
    }

    fun getImageInPositionForOrder(
        position: Int,
        orderUuid: String
    ): Single<OptionalResult<ImageEntity>> {
        // The OptionalResult wrapper lets an empty position still emit a value instead of
        // erroring.
        return imagesDao.getImageAtPositionForOrderUuid(position, orderUuid)
            .subscribeOn(Schedulers.io())
    }

    fun getSelectedImage(): Single<OptionalResult<ImageEntity>> {
        return imagesDao.getSelectedImageOnce()
            .subscribeOn(Schedulers.io())
    }

    fun getSelectedImageForOrder(orderUuid: String): Single<OptionalResult<ImageEntity>> {
        return imagesDao.getSelectedImageForOrderOnce(orderUuid)
            .subscribeOn(Schedulers.io())
    }

    suspend fun getSelectedImageNonSticker(): ImageEntity? {
        return withContext(Dispatchers.IO) {
            imagesDao.getSelectedImageNonSticker()
        }
    }

    /**
     * Empty query results are dropped rather than emitted, and only the first row of each
     * non-empty list is passed on.
     */
    fun getSelectedImageNonStickerStream(): Flowable<ImageEntity> {
        return imagesDao.getSelectedImageNonStickerObservable()
            .filter { images -> images.isNotEmpty() }
            .map { images -> images[0] }
    }

    /**
     * Same first-row behaviour as the non-sticker stream, without the sticker exclusion.
     */
    fun getSelectedImageStream(): Flowable<ImageEntity> {
        return imagesDao.getSelectedImageObservable()
            .filter { images -> images.isNotEmpty() }
            .map { images -> images[0] }
    }

    suspend fun saveBitmapAndGetPath(bitmap: Bitmap): Uri {
        return withContext(Dispatchers.IO) {
            ImageUtils.saveBitmapToAppFolderAndDownscale(context, bitmap)
        }
    }

    fun saveImage(entity: ImageEntity): Single<Boolean> {
        // A row id of -1 is treated as a failed insert; any other id counts as saved.
        return imagesDao.insertSingle(entity)
            .subscribeOn(Schedulers.io())
            .map { rowId -> rowId != -1L }
    }

    suspend fun saveImageSuspend(entity: ImageEntity): Boolean {
        return withContext(Dispatchers.IO) {
            // Here success requires a positive row id.
            imagesDao.insertSuspend(entity) > 0
        }
    }

    fun saveImages(entities: List<ImageEntity>): Single<List<Long>> {
        // The DAO takes a mutable list, so the input is copied; the returned ids are passed
        // through unchanged.
        return imagesDao.insertListAsSingle(entities.toMutableList())
            .subscribeOn(Schedulers.io())
    }

    suspend fun setSelectedImageForOrder(orderUuid: String, position: Int): Boolean {
        return withContext(Dispatchers.IO) {
            // True when the DAO reports at least one row changed by selecting the image at this
            // position.
            imagesDao.selectImageForOrderByPosition(position, orderUuid) > 0
        }
    }

    suspend fun updateSelectedImageFilter(filterHandle: String): Boolean {
        return withContext(Dispatchers.IO) {
            // True when at least one selected image received the filter handle.
            imagesDao.setFilterToSelectedImage(filterHandle) > 0
        }
    }

}
