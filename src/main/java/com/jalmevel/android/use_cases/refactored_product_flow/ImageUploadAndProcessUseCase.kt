/*
 * Turns a source image into a processed local copy. The image is copied to a file under the app's
 * cutouts folder and uploaded, the returned URL is sent for processing, and the resulting URL is
 * downloaded. Each repository call is an Rx single awaited in turn, so the steps run strictly in
 * order, each feeding its URL to the next. Callers get the local Uri paired with an Error outcome.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import android.net.Uri
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.save_file_params.refactored.ProcessedImageSaveFileParams
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.utils.FileStorageUtils
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

class ImageUploadAndProcessUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val downloadManager: DownloadManager
) : CoroutineUseCase.UseCase<ImageUploadAndProcessUseCase.Params, Pair<Uri?, ImageUploadAndProcessUseCase.Error>> {
    override suspend fun getAction(params: Params): Pair<Uri?, Error> {
        // Checks the network before any file work, so offline calls return at once without
        // touching storage or the repository.
        if (!NetworkUtils.isNetworkAvailable(ApplicationController.appContext)) return Pair(Uri.EMPTY, Error.NetworkError)
        val appContext = ApplicationController.appContext
        val bitmapFile =
            FileStorageUtils.imageUriToFile(params.sourceImageUri, appContext.contentResolver, "${appContext.filesDir?.absolutePath}${File.separator}cutouts${File.separator}")
        // A failed upload does not throw here: it is logged and replaced by a fallback value, so
        // the chain still reaches the later steps.
        val fileUrl = orderRepositoryRefactored.uploadImageForProcessing(bitmapFile ?: "", true)
            .doOnError { Timber.e("uploadImageForProcessing error = ${it.message}") }
            .onErrorReturn { "" }
            .await()
        Timber.d("uploadImageForProcessing | response url = $fileUrl")
        // call response url to process
        val finalUrl = orderRepositoryRefactored.sendImageUrlForProcessing(fileUrl!!)
            .doOnError { Timber.e("sendImageUrlForProcessing error = ${it.message}") }
            .onErrorReturn { "" }
            .await()
        Timber.d("sendImageUrlForProcessing | response url = $finalUrl")

        val localUri = downloadImage(finalUrl!!)
        Timber.d("downloadImage | downloaded uri = $localUri")

        // Success depends only on the download's Uri, so failures in earlier steps show up here as
        // OtherError.
        return if (localUri != Uri.EMPTY) {
            Pair(localUri, Error.NoError)
        } else {
            Pair(localUri, Error.OtherError)
        }
    }

    /**
     * Skips loading emissions and empty results, then takes the first finished one's local
     * destination. If none arrives, indexing the empty list fails and onErrorReturn yields
     * Uri.EMPTY.
     */
    suspend fun downloadImage(url: String) = withContext(Dispatchers.IO) {
        downloadManager.downloadNow(ProcessedImageSaveFileParams(url))
            .filter { !it.isLoading }
            .filter { it.result != null }
            .toList()
            .map { it[0].result?.localDestination }
            .map { Uri.parse(it) }
            .onErrorReturn {
                Timber.e(it)
                Uri.EMPTY
            }.await()
    }

    /**
     * NoError marks success, and both other cases are paired with Uri.EMPTY.
     */
    sealed class Error {
        object NetworkError : Error()
        object OtherError : Error()
        object NoError : Error()
    }

    data class Params(val sourceImageUri: Uri?)
}
