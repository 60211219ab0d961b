/*
 * Builds draft orders for a product and attaches their images and template assets. An order comes
 * from createOrderEntity, then gets images either from savePresetArtwork (one preloaded
 * illustration, or the first artwork of the product's first illustration group) or from
 * saveThemeImages (every illustration of a theme, fetched concurrently). saveImage is the shared
 * step: it ensures the illustration file exists locally, asks the image repository for a copy, and
 * wraps that path in an ImageEntity. All repository work runs on Dispatchers.IO, and Rx results
 * are bridged with await.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.base

import android.graphics.Matrix
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.network.save_file_params.refactored.IllustrationSaveFileParams
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.repositories.TemplateRepositoryRefactored
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.utils.ImageUtils
import com.jalmevel.android.utils.Timestamp
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

abstract class BaseOrderedProductCreateUseCase(
    internal val artworkRepository: ArtworkRepository,
    internal val imageRepository: ImageRepositoryRefactored,
    private val templateRepositoryRefactored: TemplateRepositoryRefactored
) : CoroutineUseCase.UseCase<BaseOrderedProductCreateUseCase.Params, BaseOrderedProductCreateUseCase.Result> {

    /**
     * Failure carries no detail; only success carries the created order.
     */
    sealed class Result {
        object OrderCreationFailed : Result()
        data class OrderCreationSuccess(val order: OrderEntity) : Result()
    }

    /**
     * addressUuids is nullable yet defaults to an empty list, so readers must handle both null and
     * empty.
     */
    data class Params(
        val productEntity: ProductEntity,
        val theme: ThemeItemUi? = null,
        val gcPackOption: ProductOptionEntity? = null,
        val addressUuids: List<String>? = emptyList()
    )

    /**
     * The entity points straight at the local artwork file, sits at position 0 with an identity
     * Matrix and is never paid; only the default-artwork branch of savePresetArtwork uses it.
     */
    private fun createImageEntityObject(localDestination: String, orderUuid: String): ImageEntity {
        return ImageEntity(
            uuid = UUID.randomUUID().toString(),
            orderUuid = orderUuid,
            position = 0,
            uri = localDestination,
            matrix = Matrix(),
            isPaid = false,
            isDeleted = false
        )
    }

    /**
     * The two timestamps come from separate Timestamp.now() calls, so they can differ slightly.
     */
    fun createOrderEntity(orderUuid: String, productType: String): OrderEntity {
        return OrderEntity(
            orderUuid,
            status = "Draft",
            type = productType,
            updatedAt = Timestamp.now(),
            createdAt = Timestamp.now())
    }

    /**
     * True only for exactly one address that is a home address; an empty list or two addresses
     * give false.
     */
    fun isHomeAddress(addresses: List<AddressEntity>): Boolean {
        return addresses.size == 1 && addresses.first().isHomeAddress()
    }

    suspend fun saveImage(illustrationId: String, orderUuid: String, viewportIndex: Int, isPremium: Boolean = false): ImageEntity = withContext(Dispatchers.IO) {
        val localDestination = "${ApplicationController.getFilesDirPath()}${File.separator}illustrations${File.separator}${illustrationId}.jpg"

        // An existing file is reused as is and only a missing one is downloaded.
        if (!ImageUtils.isImageThere(localDestination)) {
            artworkRepository.downloadIllustration(illustrationId)
        }

        // The entity stores the path the repository returns, not the cached illustration path.
        val copiedBmpPath = imageRepository.copyBitmapAndGetPathFromOriginal(localDestination)

        // viewportIndex becomes the image position and isPremium becomes isPaid.
        return@withContext copiedBmpPath.await().let {
            ImageEntity(
                uuid = UUID.randomUUID().toString(),
                orderUuid = orderUuid,
                illustrationUuid = illustrationId,
                position = viewportIndex,
                uri = it.toString(),
                matrix = Matrix(),
                isPaid = isPremium
            )
        }
    }

    suspend fun savePresetArtwork(product: ProductEntity, orderUuid: String, illustrationToPreload: String? = null) : Unit =
            withContext(Dispatchers.IO) {
        //try to preload
        if (illustrationToPreload != null) {
            // A preloaded illustration always lands at position 0 and is stored before returning.
            val imageEntity = saveImage(illustrationToPreload, orderUuid, 0)
            imageRepository.saveImage(imageEntity).await()
        } else {
            //or put the default one
            val artWorkGroup = product.illustrationGroups?.firstOrNull() ?: return@withContext
            val firstArtWork = artworkRepository.getArtWorkGroupByUuidSuspend(artWorkGroup)
                    ?: return@withContext
            val artWorks = artworkRepository.getArtWorkByUuidSuspend(firstArtWork.artworkIds.firstOrNull()
                    ?: "") ?: return@withContext

            val saveFileParams = IllustrationSaveFileParams(artWorks)

            // Downloads only when the artwork file is absent, then waits for the download before
            // saving.
            if (!ImageUtils.isImageThere(saveFileParams.localDestination)) {
                artworkRepository.downloadArtWork(listOf(artWorks.uuid)).await()
            }

            val imageEntity = createImageEntityObject(saveFileParams.localDestination, orderUuid)
            imageRepository.saveImage(imageEntity).await()
        }
    }

    /**
     * Only the first template matching the theme's handle is used; null when none matches, and
     * assets are downloaded before the template is returned.
     */
    suspend fun saveTemplate(theme: ThemeItemUi): TemplateV2Entity? = withContext(Dispatchers.IO) {
        val template = artworkRepository.getTemplatesByHandles(listOf(theme.templateHandle))
                .firstOrNull() ?: return@withContext null
        templateRepositoryRefactored.downloadTemplateAssets(template)
        return@withContext template
    }

    suspend fun saveThemeImages(theme: ThemeItemUi, orderUuid: String): List<Long> = withContext(Dispatchers.IO) {
        // One async per illustration runs the downloads and copies in parallel inside this scope;
        // if any fails, its siblings are cancelled and the error propagates.
        val imageRequests = theme.illustrations.map {
            async { saveImage(it.id, orderUuid, it.viewportIndex, theme.payload?.isPremium == true) }
        }
        // Awaiting in list order keeps the images in the theme's illustration order when they are
        // passed to saveImages.
        val images = imageRequests.map { it.await() }
        return@withContext imageRepository.saveImages(images).await()
    }
}
