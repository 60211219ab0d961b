/*
 * Builds a draft postcard order for a product. getAction fetches the default shipment method, the
 * initial template, the handwriting style and a stamp concurrently on the IO dispatcher, then
 * createPostcardEntity combines them into one draft postcard. That postcard is copied once per
 * recipient address found, and theme images and any locked preset artwork are saved under the same
 * order uuid. The postcards are then attached to an order entity built by the base class. A
 * missing shipment method, template or handwriting style ends the flow with OrderCreationFailed
 * after the failure is recorded in Crashlytics.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalmevel.android.modules.database.entities.EditorPayload
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.HandwritingStyleEntity
import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.entities.ProductImagePayload
import com.jalmevel.android.modules.database.entities.ShipmentMethodEntity
import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.HandwritingRepositoryRefactored
import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.TemplateRepositoryRefactored
import com.jalmevel.android.use_cases.refactored_product_flow.base.BaseOrderedProductCreateUseCase
import com.jalmevel.android.utils.Timestamp
import com.jalmevel.android.utils.translate
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * Artwork, image and template repositories are handed to the base class, which supplies
 * saveTemplate, saveThemeImages, savePresetArtwork and createOrderEntity.
 */
class CreatePostcardOrderCoroutineUseCase @Inject constructor(
    private val productRepository: ProductRepositoryRefactored,
    private val templateRepository: TemplateRepositoryRefactored,
    private val handwritingRepository: HandwritingRepositoryRefactored,
    private val createPostcardStampUseCase: CreatePostcardStampUseCase,
    private val addressRepository: AddressRepositoryRefactored,
    artworkRepository: ArtworkRepository,
    imageRepository: ImageRepositoryRefactored,
) : BaseOrderedProductCreateUseCase(artworkRepository, imageRepository, templateRepository) {

    /**
     * Returns null when any of shipment method, template or handwriting is missing; a missing
     * displayInfo or stamp is tolerated and falls back to empty strings or nulls in the payloads.
     */
    private fun createPostcardEntity(
        params: Params,
        orderUuid: String,
        productUuid: String,
        displayInfo: ProductEntity.DisplayInfo?,
        shipmentMethod: ShipmentMethodEntity?,
        template: TemplateV2Entity?,
        handwriting: HandwritingStyleEntity?,
        stamp: ImageEntity?,
    ): PostcardEntity? {
        if (shipmentMethod == null || template == null || handwriting == null) return null
        return PostcardEntity(
            uuid = UUID.randomUUID().toString(),
            orderUuid = orderUuid,
            productUuid = productUuid,
            shipmentUuid = shipmentMethod.shipmentMethodTypeUuid,
            templateUuid = template.uuid,
            // A theme with locked orientation, or a product starting as portrait, keeps portrait
            isLandscape = if (params.theme?.payload?.orientationLocked == true) {
                false
            } else {
                // For example, with no locked theme and startAsPortrait null or false, isLandscape
                // is true; only an explicit true makes it portrait.
                displayInfo?.startAsPortrait != true
            },
            status = "Draft",
            caption = displayInfo?.defaultCaptionMessage?.translate() ?: "",
            captions = getDefaultCaptionsArray(displayInfo?.defaultCaptionMessage ?: ""),
            message = displayInfo?.defaultMessage ?: "",
            handwritingStyle = handwriting.id,
            frontImagePayload = ProductImagePayload("", "", "", ""),
            insideImagePayload = ProductImagePayload("", "", "", ""),
            stampImagePayload = ProductImagePayload(stamp?.uri, stamp?.uri, "", ""),
            mapPayload = PostcardEntity.MapPayload(
                mapUrl = displayInfo?.mapPlaceholderUrl ?: "",
                mapText = displayInfo?.mapTextDescription?.translate(),
                showMap = true,
            ),
            stampPayload = PostcardEntity.StampPayload(
                stampImage = stamp?.uuid,
                renderedStampName = stamp?.uri,
            ),
            editorPayload = EditorPayload.getDefaultValues(),
            serialUuid = 0L,
            createdAt = Timestamp.now(),
            updatedAt = Timestamp.now(),
        )
    }

    /**
     * Always yields exactly one GCText at index 0, even for an empty caption, which is translated
     * like the single caption field.
     */
    private fun getDefaultCaptionsArray(
        defaultCaption: String,
    ): MutableList<GreetingCardEntity.GCText> = mutableListOf<GreetingCardEntity.GCText>().apply {
        add(0, GreetingCardEntity.GCText(0, defaultCaption.translate(), 0))
    }

    /**
     * All async blocks are children of this withContext scope, so they run concurrently and are
     * awaited before the result is returned.
     */
    override suspend fun getAction(
        params: Params,
    ): Result = withContext(Dispatchers.IO) {
        // Generated up front because the stamp, the theme images, the preset artwork, every
        // postcard and the order entity all share this uuid.
        val orderUuid = UUID.randomUUID().toString()
        val product = params.productEntity
        val displayInfo = product.displayInfo
        // Defaults to false when the product has no displayInfo, so no preset artwork is saved.
        val lockIllustration = params.productEntity.displayInfo?.lockFirstIllustration ?: false
        val presetArtworkId = params.productEntity.displayInfo?.lockedIllustrationId
        val theme = params.theme

        val shipment = async {
            productRepository.getShipmentMethodForProductByHandleSuspend(product.uuid, "DEFAULT")
        }
        val template = async {
            // The theme template is saved before the initial template lookup, since both steps run
            // in order within this one async block.
            theme?.let { saveTemplate(it) }
            templateRepository.getInitialTemplateForProductSuspend(product, params.theme)
        }
        val handwritingStyle = async {
            handwritingRepository.getHandwritingStyleSuspend()
        }
        val defaultStamp = async {
            // The stamp use case returns an Rx type, awaited here with the rx2 bridge; a null
            // product handle is passed as an empty string.
            createPostcardStampUseCase.getAction(
                CreatePostcardStampUseCase.Params(product.handle ?: "", orderUuid),
            ).await()
        }

        // Suspends until all four lookups finish; the order in which they are awaited does not
        // change the result.
        val postcard = createPostcardEntity(
            params = params,
            orderUuid = orderUuid,
            productUuid = product.uuid,
            displayInfo = displayInfo,
            shipmentMethod = shipment.await(),
            template = template.await(),
            handwriting = handwritingStyle.await(),
            stamp = defaultStamp.await(),
        )
        if (postcard == null) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Postcard object creation failed"))
            return@withContext Result.OrderCreationFailed
        }

        // A null addressUuids list is treated as empty and returns no addresses.
        val addresses = addressRepository.getAddressesByUuidsSuspend(params.addressUuids ?: listOf())
        // With no addresses the single draft postcard is kept as is; with two addresses, for
        // example, two copies are made, each with a new uuid and its own addressUuid, and the
        // first draft's uuid is not used.
        val postcards = if (addresses.isEmpty()) {
            listOf(postcard)
        } else {
            // One postcard per recipient address
            addresses.map { postcard.copy(uuid = UUID.randomUUID().toString(), addressUuid = it.uuid) }
        }

        // The theme image save and the preset artwork save run in parallel, and both must finish
        // before the order is built.
        awaitAll(
            async { theme?.let { saveThemeImages(it, orderUuid) } },
            async {
                if (lockIllustration) savePresetArtwork(product, orderUuid, presetArtworkId,)
            },
        )

        val order = createOrderEntity(orderUuid, "PC")
        // The order's postcard list is replaced with a mutable copy of the prepared postcards.
        order.postcards = postcards.toMutableList()
        Result.OrderCreationSuccess(order)
    }
}
