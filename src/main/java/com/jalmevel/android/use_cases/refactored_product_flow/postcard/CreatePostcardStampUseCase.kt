/*
 * Builds the stamp image for a postcard order and stores it as an ImageEntity.
 * GetPostcardDefaultStamp supplies an artwork uuid for the product handle. That uuid is resolved
 * to a local image path by copying the default stamp, downloading the artwork, or copying an
 * already downloaded file. An entity keyed by order and artwork uuid is then saved and emitted.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard

import android.graphics.Matrix
import android.net.Uri

import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.network.save_file_params.refactored.StampArtWorkSaveFileParams
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.ImageUtils

import io.reactivex.Single

import javax.inject.Inject

import kotlin.Pair

class CreatePostcardStampUseCase @Inject constructor(
    private val artworkRepository: ArtworkRepository,
    private val imageRepositoryRefactored: ImageRepositoryRefactored,
    private val getPostcardDefaultStamp: GetPostcardDefaultStamp
) : ReactiveUseCase.SingleUseCase<CreatePostcardStampUseCase.Params, ImageEntity> {

    data class Params(
        val productHandle: String,
        val orderUuid: String
    )

    /**
     * Pairs the given uuid with a path. An empty uuid or an artwork that is not found yields a
     * copy of the default stamp, yet the original uuid stays in the pair.
     */
    private fun getPathForFirstStamp(artworkUuid: String): Single<Pair<String, Uri>> {
        return when {
            artworkUuid.isEmpty() -> {
                imageRepositoryRefactored
                    .copyBitmapAndGetPathFromOriginal(artworkRepository.defaultStampPath)
                    .map { artworkUuid to it }
            }
            else -> artworkRepository.getArtWorkByUuid(artworkUuid).flatMap {
                when {
                    // Unknown artwork: fall back to the default stamp
                    !it.isPresent ->
                        imageRepositoryRefactored
                            .copyBitmapAndGetPathFromOriginal(artworkRepository.defaultStampPath)
                    else -> {
                        val stampSaveParams = StampArtWorkSaveFileParams(it.get())
                        when {
                            // Downloads only when no file exists at the local destination;
                            // otherwise the existing file is copied.
                            !ImageUtils.isImageThere(stampSaveParams.localDestination) ->
                                artworkRepository.downloadStamp(stampSaveParams)
                            else ->
                                imageRepositoryRefactored
                                    .copyBitmapAndGetPathFromOriginal(stampSaveParams.localDestination)
                        }
                    }
                }
            }.map { artworkUuid to it }
        }
    }

    override fun getAction(params: Params): Single<ImageEntity> {
        return getPostcardDefaultStamp.getAction(GetPostcardDefaultStamp.Params(params.productHandle))
            .flatMap {
                when {
                    // An empty uuid skips the lookup and uses the default stamp path uncopied,
                    // with "default" as the id suffix.
                    it.isNotEmpty() -> getPathForFirstStamp(it)
                    else -> Single.just("default" to Uri.parse(artworkRepository.defaultStampPath))
                }
            }
            .flatMap {
                with(it) {
                    val entity = ImageEntity(
                        uuid = "${params.orderUuid}-${first}",
                        position = 0,
                        uri = second.toString().replace("file://", ""),
                        matrix = Matrix()
                    )
                    // Emits the same entity only after the save succeeds.
                    imageRepositoryRefactored.saveImage(entity).map { entity }
                }
            }
    }
}
