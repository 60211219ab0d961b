/*
 * Builds a draft postcard order for a product as an RxJava Single. getAction starts several
 * lookups at once (shipment method, a new stamp, initial template, handwriting style, addresses
 * and the theme artwork download) and zips them into draft PostcardEntity objects that share one
 * random order uuid. It then saves the product's first preset illustration and the theme's
 * illustrations for that order, and wraps the postcards in an OrderEntity. Errors inside the two
 * image-saving chains are turned into true, and the result is empty when a required lookup comes
 * back absent.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard

import android.graphics.Matrix
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.database.entities.EditorPayload
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.entities.ProductImagePayload
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.network.save_file_params.refactored.IllustrationSaveFileParams
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.HandwritingRepositoryRefactored
import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.TemplateRepositoryRefactored
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.ImageUtils
import com.jalmevel.android.utils.Timestamp
import com.jalmevel.android.utils.translate
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID
import javax.inject.Inject

/**
 * Creates an order for a product passed in params
 */
@Deprecated("Use the coroutine version from now one")
class CreatePostcardOrderUseCase @Inject constructor(
        private val productRepositoryRefactored: ProductRepositoryRefactored,
        private val templateRepositoryRefactored: TemplateRepositoryRefactored,
        private val handwritingRepositoryRefactored: HandwritingRepositoryRefactored,
        private val addressRepositoryRefactored: AddressRepositoryRefactored,
        private val createPostcardStampUseCase: CreatePostcardStampUseCase,
        private val artworkRepository: ArtworkRepository,
        private val imageRepositoryRefactored: ImageRepositoryRefactored,
) : ReactiveUseCase.SingleUseCase<CreatePostcardOrderUseCase.Params, OptionalResult<OrderEntity>> {

    /**
     * The random uuid is created once per call, so every postcard built here, the stamp and the
     * saved images all refer to the same order uuid.
     */
    override fun getAction(params: Params): Single<OptionalResult<OrderEntity>> {
        // Wrapped in a Single only so the product can take part in the zip below alongside the
        // repository results.
        val productObservable = Single.just(params.productEntity).subscribeOn(Schedulers.io())

        // Only the shipment method registered under the "DEFAULT" handle is looked up.
        val shipmentMethodObservable =
                productRepositoryRefactored.getShipmentMethodForProductByHandle(params.productEntity.uuid, "DEFAULT")

        // also used as the uuid of the order the postcards belong to
        val randomstampUuid = UUID.randomUUID().toString()
        // A product with no handle is passed to the stamp use case as an empty string.
        val createStampObservable =
                createPostcardStampUseCase.getAction(CreatePostcardStampUseCase.Params(params.productEntity.handle ?: "", randomstampUuid))

        // A null displayInfo or a null lockFirstIllustration both give false, so the first
        // illustration is then looked up but not saved to the order.
        val themeOption = params.productEntity.displayInfo?.lockFirstIllustration == true
        val initialTemplateObservable = templateRepositoryRefactored.getInitialTemplateForProduct(params.productEntity, params.theme)
        val handwritingObservable = handwritingRepositoryRefactored.getHandwritingStyleForOrder()

        // Null address uuids are treated the same as an empty list, which later yields a single
        // postcard with no address.
        val addressesObservable =
            addressRepositoryRefactored.getAddressesByUuids(
                params.addressUuids ?: emptyList()
            )
        // download the artwork for this theme
        val preloadArtworkObservable = artworkRepository.downloadArtWorkForTheme(params.theme)

        // Following Single.zip, the zip emits only after all seven sources succeed, and an error
        // from any one of them fails the whole chain. The artwork download result is ignored; it
        // only has to finish before the postcards are built.
        return Single.zip(
            productObservable, shipmentMethodObservable, createStampObservable,
            initialTemplateObservable, handwritingObservable, addressesObservable, preloadArtworkObservable
        ) { productEntity, shipmentMethod, stamp, initialTemplate, handwriting, addresses, _ ->
            val displayInfo = productEntity.displayInfo
            val postcards = mutableListOf<PostcardEntity>()

            // If the shipment method, template or handwriting is absent, the list stays empty, the
            // later steps skip their saves, and buildOrder returns an empty result.
            if (shipmentMethod.isPresent && initialTemplate.isPresent && handwriting.isPresent) {
                // The boolean after the template uuid is the negation of startAsPortrait, and a
                // missing displayInfo counts as portrait, so it gives false. The stamp uri fills
                // the third image payload, and the stamp uuid and uri fill the stamp payload.
                val postcardEntity = PostcardEntity(
                    UUID.randomUUID().toString(),
                    null,
                    null,
                    randomstampUuid,
                    productEntity.uuid,
                    shipmentMethod.get().shipmentMethodTypeUuid,
                    null,
                    initialTemplate.get().uuid,
                    null,
                    !(displayInfo?.startAsPortrait ?: true),
                    "Draft",
                    displayInfo?.defaultCaptionMessage?.translate() ?: "",
                    getDefaultCaptionsArray( defaultCaptionMessage = displayInfo?.defaultCaptionMessage ?: "" ),
                    displayInfo?.defaultMessage ?: "",
                    handwriting.get().id,
                    ProductImagePayload("", "", "", ""),
                    ProductImagePayload("", "", "", ""),
                    ProductImagePayload(stamp.uri, stamp.uri, "", ""),
                    null,
                    null,
                    PostcardEntity.MapPayload(displayInfo?.mapPlaceholderUrl ?: "", null,
                            displayInfo?.mapTextDescription?.translate(), null, null,
                            null, true),
                    PostcardEntity.StampPayload(stamp.uuid, stamp.uri),
                    EditorPayload.getDefaultValues(),
                    false,
                    0L,
                    Timestamp.now(),
                    Timestamp.now()
                )

                // With no addresses, the template postcard itself is the only one in the order.
                if (addresses.isEmpty()) {
                    postcards.add(postcardEntity)
                } else {
                    for (address in addresses) {
                        // Each address gets its own copy with a fresh uuid and that address's
                        // uuid, while the order uuid stays shared. For example, three addresses
                        // give three postcards in one order.
                        postcards.add(postcardEntity.copy(uuid = UUID.randomUUID().toString(), addressUuid = address.uuid))
                    }
                }
            }
            return@zip postcards
        }.flatMap { postcards ->
            savePresetFirstProductIllustration(params.productEntity, postcards.firstOrNull()?.orderUuid ?: "", themeOption && postcards.isNotEmpty()).map {
                // The save's Boolean is discarded and the postcards pass through unchanged. With
                // no postcards, the order uuid is an empty string and saving is turned off.
                return@map postcards
            }
        }.flatMap { postcards ->
            savePresetThemeImages(params.theme.takeIf { postcards.isNotEmpty() }, postcards.firstOrNull()?.orderUuid ?: "").map {
                // The theme is passed only when postcards exist, so an empty list or a null theme
                // makes savePresetThemeImages return true without doing any work.
                return@map postcards
            }
        }.map { postcards ->
            val orderEntity = buildOrder(postcards.firstOrNull()?.orderUuid ?: "", postcards)
            return@map orderEntity
        }
    }

    /**
     * Returns an empty result for an empty list, so a missing lookup never produces an order with
     * no postcards.
     */
    private fun buildOrder(orderUuid: String, postcards: List<PostcardEntity>): OptionalResult<OrderEntity> {
        if (postcards.isEmpty()) return OptionalResult.empty()
        val order = OrderEntity(
            uuid = orderUuid,
            status = "Draft",
            type = "PC",
            createdAt = Timestamp.now(),
            updatedAt = Timestamp.now()
        ).apply {
            // The postcards are set after construction through apply, and are copied into a
            // mutable list rather than passed as the caller's list.
            this.postcards = postcards.toMutableList()
        }

        return OptionalResult(order)
    }

    /**
     * Each image is created with position 0, an identity Matrix and isPaid set to false, whatever
     * artwork it came from.
     */
    private fun createImageEntityObject(destination: String, orderUuid: String) = ImageEntity(
        uuid = UUID.randomUUID().toString(), orderUuid = orderUuid, position = 0, uri = destination,
        matrix = Matrix(), isPaid = false
    )

    /**
     * Produces a one-element list whose only caption, at index 0, is the translated default
     * message.
     */
    private fun getDefaultCaptionsArray(defaultCaptionMessage: String): MutableList<GreetingCardEntity.GCText> {
        val captions = ArrayList<GreetingCardEntity.GCText>()
        captions.add(
            0,
            GreetingCardEntity.GCText(0, defaultCaptionMessage.translate(), 0)
        )
        return captions
    }

    /**
     * Resolves the first artwork of the product's first illustration group, uses its local file if
     * present or downloads it otherwise, and saves an image for the order only when saveToOrder is
     * true. The lookup and download still run when saveToOrder is false. Every path, errors
     * included, ends in true.
     */
    private fun savePresetFirstProductIllustration(
        product: ProductEntity,
        orderUuid: String,
        saveToOrder: Boolean
    ): Single<Boolean> {
        // A null or empty group list gives an empty string, which the next check uses to skip all
        // work.
        val firstArtWorkGroup = if (!product.illustrationGroups.isNullOrEmpty())
            product.illustrationGroups!![0]
        else ""

        if (firstArtWorkGroup.isEmpty()) return Single.just(true)

        return artworkRepository
            .getArtWorkGroupByUuid(firstArtWorkGroup)
            .flatMap {
                // A missing group or a group with no artwork ids ends the chain with an empty
                // result, so nothing is saved.
                if (it.isPresent && it.get().artworkIds.isNotEmpty()) {
                    val firstArtworkId = it.get().artworkIds[0]
                    artworkRepository.getArtWorkByUuid(firstArtworkId)
                } else {
                    Single.just(OptionalResult.empty())
                }
            }
            .flatMap {
                if (it.isPresent) {
                    val params = IllustrationSaveFileParams(it.get())

                    // If the file already exists at the local destination, the download is skipped
                    // and that path is used directly.
                    if (ImageUtils.isImageThere(params.localDestination)) {
                        val imageEntity = createImageEntityObject(params.localDestination, orderUuid)
                        Single.just(OptionalResult.of(imageEntity))
                    } else {
                        // download the artwork first
                        artworkRepository
                            .downloadArtWork(listOf(it.get().uuid))
                            .map { artworks ->
                                val artwork = artworks.firstOrNull()

                                // The image points to params.localDestination rather than anything
                                // on the returned artwork; an empty download list yields an empty
                                // result.
                                if (artwork != null) {
                                    val imageEntity =
                                        createImageEntityObject(params.localDestination, orderUuid)
                                    return@map OptionalResult.of(imageEntity)
                                }

                                return@map OptionalResult.empty()
                            }
                    }

                } else {
                    Single.just(OptionalResult.empty())
                }
            }
            .flatMap {
                // Saving happens only when requested and an image entity was produced; otherwise
                // false flows on and is then mapped to true.
                if (saveToOrder && it.isPresent) {
                    imageRepositoryRefactored.saveImages(listOf(it.get()))
                } else {
                    Single.just(false)
                }
            }
            .map { true }
            .onErrorReturn { true }
    }

    /**
     * Creates one ImageEntity per theme illustration, pointing at a copy of its bitmap, and saves
     * them all in one saveImages call. Every outcome, errors included, emits true.
     */
    private fun savePresetThemeImages(theme: ThemeItemUi?, orderUuid: String): Single<Boolean> {
        if (theme == null) return Single.just(true)

        // Source bitmaps are expected under the illustrations folder of the app files directory.
        val iamgePath = ApplicationController.filesDirPath + File.separator + "illustrations"

        // Each illustration is read from a file named after its id. For example, id 7 maps to
        // <filesDir>/illustrations/7.jpg.
        return Flowable.fromIterable(theme.illustrations)
                .flatMapSingle { illustration ->
                    val finalName = iamgePath +
                            File.separator + illustration.id + ".jpg"

                    // The bitmap is copied, and the emitted path of the copy becomes the image
                    // uri.
                    val destinationPath = imageRepositoryRefactored.copyBitmapAndGetPathFromOriginal(finalName)
                    // The paid flag of each image comes from whether the artwork repository
                    // reports the illustration as magic.
                    val isPremiumIllustrationSingle = artworkRepository.isMagicIllustration(illustration.id)

                    // Pairs the copied path with the paid flag. The illustration id and
                    // viewportIndex are passed positionally after the order uuid.
                    Single.zip(destinationPath, isPremiumIllustrationSingle) { uri, isPremiumIllustration ->
                        return@zip ImageEntity(
                                UUID.randomUUID().toString(),
                                orderUuid,
                                illustration.id,
                                illustration.viewportIndex,
                                uri.toString(),
                            matrix = Matrix(),
                            isPaid = isPremiumIllustration
                        )
                    }
                }
                .toList()
                .flatMap { images ->
                    imageRepositoryRefactored.saveImages(images)
                }
                .map { true }
                .onErrorReturn { true }
    }

    /**
     * Only productEntity is required. A null theme skips saving the theme images, and null or
     * empty addressUuids produce one postcard with no address.
     */
    data class Params(
        val productEntity: ProductEntity,
        val theme: ThemeItemUi? = null,
        val addressUuids: List<String>? = emptyList()
    )
}
