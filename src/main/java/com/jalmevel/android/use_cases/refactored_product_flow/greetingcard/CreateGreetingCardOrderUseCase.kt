/*
 * Builds a draft greeting-card order as a single reactive result. getAction waits for the product,
 * its default shipment method, initial template, handwriting style, chosen addresses and the theme
 * artwork download, then makes one card per address, or one card when there are no addresses. All
 * cards share one order uuid. It then stores the product's first preset illustration and the
 * theme's images in turn, and neither step can fail the chain. Finally it wraps the cards in an
 * order, or returns an empty result when no card could be made.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard

import android.graphics.Matrix
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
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
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

@Deprecated("Use the coroutine version from now one")
class CreateGreetingCardOrderUseCase @Inject constructor(
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val templateRepositoryRefactored: TemplateRepositoryRefactored,
    private val handwritingRepositoryRefactored: HandwritingRepositoryRefactored,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val gcDefaultMessageUseCase: GcDefaultMessageUseCase,
    private val artworkRepository: ArtworkRepository,
    private val imageRepositoryRefactored: ImageRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<CreateGreetingCardOrderUseCase.Params, OptionalResult<OrderEntity>> {

    /**
     * An empty card list gives an empty result instead of an order with no cards, so callers can
     * tell that a required lookup (shipment, template or handwriting) was missing.
     */
    private fun buildOrder(
        orderUuid: String,
        greetingCards: List<GreetingCardEntity>
    ): OptionalResult<OrderEntity> {
        if (greetingCards.isNotEmpty()) {
            return OptionalResult(
                OrderEntity(
                    orderUuid,
                    null,
                    "Draft",
                    "GC",
                    null,
                    Timestamp.now(),
                    Timestamp.now()
                ).apply {
                    // The cards are set after construction, as a mutable copy of the list built in
                    // getAction.
                    this.greetingCards = greetingCards.toMutableList()
                }
            )
        }
        return OptionalResult.empty()
    }

    private fun getInsideOptionUuid(displayOptions: ProductEntity.DisplayInfo?): Single<String> {
        val defaultFlapColour = displayOptions?.defaultFlapColour.orEmpty()
        // A null, empty or unknown flap colour falls back to the red handle: "teal" gives
        // GC-INSIDE-COLOUR_TEAL, while "blue" or null gives GC-INSIDE-COLOUR_RED.
        val optionHandle = when (defaultFlapColour) {
            "white" -> "GC-INSIDE-COLOUR_WHITE"
            "red" -> "GC-INSIDE-COLOUR_RED"
            "yellow" -> "GC-INSIDE-COLOUR_YELLOW"
            "teal" -> "GC-INSIDE-COLOUR_TEAL"
            else -> "GC-INSIDE-COLOUR_RED"
        }
        // If no option of this type has the chosen handle, the card's inside colour uuid becomes
        // an empty string instead of failing.
        return productRepositoryRefactored.getProductOptionsByType("GC-INSIDE-COLOUR")
            .map { options ->
                options.firstOrNull { it.handle == optionHandle }?.uuid.orEmpty()
            }
    }

    /**
     * Only exactly one address that is a home address counts: with zero addresses or two home
     * addresses this is false, so send-to-self settings are not applied.
     */
    private fun isHomeAddress(addresses: List<AddressEntity>) =
        addresses.size == 1 && addresses.first().isHomeAddress()

    /*
    * Prepares the first artwork of the product's first illustration group, downloading it when it is not stored locally.
    * */
    private fun savePresetFirstProductIllustration(product: ProductEntity, orderUuid: String): Single<Boolean> {
        // Only the first illustration group is used; a null or empty group list gives an empty
        // uuid and skips all artwork work.
        val illustrationGroupUuid = product.illustrationGroups?.firstOrNull().orEmpty()
        return if (illustrationGroupUuid.isNotEmpty()) {
            artworkRepository.getArtWorkGroupByUuid(illustrationGroupUuid).flatMap { optionalArtWorkGroupEntity ->
                if (optionalArtWorkGroupEntity.isPresent && optionalArtWorkGroupEntity.get().artworkIds.isNotEmpty()) {
                    // Only the group's first artwork is prepared.
                    val artWorkUuid = optionalArtWorkGroupEntity.get().artworkIds[0]
                    artworkRepository.getArtWorkByUuid(artWorkUuid)
                } else {
                    Single.just(OptionalResult.empty())
                }
            }.flatMap { optionalArtWorkEntity ->
                if (optionalArtWorkEntity.isPresent) {
                    val data = IllustrationSaveFileParams(optionalArtWorkEntity.get())
                    // The image points at the artwork's local destination at viewport index 0 with
                    // an identity matrix and no illustration id.
                    val image = ImageEntity(
                        UUID.randomUUID().toString(),
                        orderUuid,
                        null,
                        0,
                        data.localDestination,
                        matrix = Matrix()
                    )
                    // An artwork file that is already on disk is reused without downloading it
                    // again.
                    if (ImageUtils.isImageThere(data.localDestination)) {
                        Single.just(OptionalResult.of(image))
                    } else {
                        // An empty download result turns into an empty optional, so no image is
                        // saved.
                        artworkRepository.downloadArtWork(listOf(optionalArtWorkEntity.get().uuid)).map { artworks ->
                            // The downloaded file is at the same local destination.
                            OptionalResult.of(image.takeIf { artworks.isNotEmpty() })
                        }
                    }
                } else {
                    Single.just(OptionalResult.empty())
                }
            }.flatMap { optionalImage ->
                // The prepared image is saved when present and the product locks its first
                // illustration.
                if (optionalImage.isPresent && product.displayInfo?.lockFirstIllustration == true) {
                    imageRepositoryRefactored.saveImages(listOf(optionalImage.get())).map { true }
                } else {
                    Single.just(true)
                }
            }.onErrorReturn {
                // Any lookup, download or save error is turned into true so that order creation
                // goes on without the preset illustration.
                true
            }
        } else {
            Single.just(true)
        }
    }

    private fun savePresetThemeImages(theme: ThemeItemUi?, orderUuid: String): Single<Boolean> {
        if (theme == null) {
            // Without a theme there are no images to copy, so the step reports success right away.
            return Single.just(true)
        }
        // Each theme illustration is expected at <files dir>/illustrations/<id>.jpg, where the
        // theme artwork download places it.
        val genDirPath = ApplicationController.getFilesDirPath().plus(File.separator).plus("illustrations")
        // flatMapSingle may run illustrations at the same time, so the saved list need not follow
        // the theme's illustration order; all images are saved in one batch after toList.
        return Flowable.fromIterable(theme.illustrations).flatMapSingle { illustration ->
            val uriSingle = imageRepositoryRefactored
                .copyBitmapAndGetPathFromOriginal("$genDirPath${File.separator}${illustration.id}.jpg")
            val isMagicIllustrationSingle = artworkRepository.isMagicIllustration(illustration.id)
            // The copied file's path and the magic flag are paired per illustration; magic
            // illustrations are stored with isPaid set.
            Single.zip(uriSingle, isMagicIllustrationSingle) { uri, isMagic ->
                ImageEntity(
                    UUID.randomUUID().toString(),
                    orderUuid,
                    illustration.id,
                    illustration.viewportIndex,
                    uri.toString(),
                    matrix = Matrix(),
                    isPaid = isMagic
                )
            }
        }.toList().flatMap { imageRepositoryRefactored.saveImages(it) }.map { true }
            .onErrorReturn { true }
    }

    override fun getAction(params: Params): Single<OptionalResult<OrderEntity>> {
        // One order uuid is made per call and shared by every card; the later steps read it back
        // from the first card.
        val orderUuid = UUID.randomUUID().toString()
        // The zipper runs only after all six sources emit; an error in any of them fails the whole
        // order.
        return Single.zip(
            Single.just(params.productEntity).subscribeOn(Schedulers.io()),
            productRepositoryRefactored.getShipmentMethodForProductByHandle(params.productEntity.uuid, "DEFAULT"),
            templateRepositoryRefactored.getInitialTemplateForProduct(
                params.productEntity, params.theme
            ),
            handwritingRepositoryRefactored.getHandwritingStyleForOrder(),
            addressRepositoryRefactored.getAddressesByUuids(
                params.addressUuids ?: listOf()
            ),
            artworkRepository.downloadArtWorkForTheme(params.theme),
            { product, shipmentMethod, template, handWritingStyle, addresses, artworkDownloaded ->
                val isHome = isHomeAddress(addresses)
                // Send-to-self count and blank gift apply only to a single home address; otherwise
                // the count is 0 and the card is not blank.
                val sendToSelfCount = if (isHome) addressRepositoryRefactored.sendToSelfCount else 0
                val blankGiftNow = if (isHome) addressRepositoryRefactored.sendToSelfBlank else false
                val displayInfo = product.displayInfo
                // All three lookups must be present; if any is missing the list is empty and the
                // result is empty.
                val greetingCards = if (shipmentMethod.isPresent && template.isPresent && handWritingStyle.isPresent) {
                    // Call suspend version in a blocking context
                    val (textArtDetails, defaultMessage) = runBlocking {
                        // runBlocking holds the thread the zipper runs on until the suspend use
                        // case returns its text art and default message.
                        gcDefaultMessageUseCase.getAction(
                            GcDefaultMessageUseCase.Param(
                                params.productEntity,
                                blankGiftNow,
                            )
                        )
                    }

                    if (params.gcPackOption != null) {
                        // This updates the repository's stored count for later use; this card's
                        // quantity reads the pack count directly, since sendToSelfCount was taken
                        // before this write.
                        addressRepositoryRefactored.sendToSelfCount = params.gcPackOption.payload?.cardCount ?: 0

                    }
                    // Quantity example: a pack with cardCount 10 gives 10; no pack and a home
                    // address with a stored count of 3 gives 3; no pack and no home address gives
                    // 0. A null startAsPortrait counts as portrait, so the card is not landscape.
                    GreetingCardEntity(
                        UUID.randomUUID().toString(),
                        orderUuid = orderUuid,
                        productUuid = product.uuid,
                        shipmentUuid = shipmentMethod.get().shipmentMethodTypeUuid,
                        templateUuid = template.get().uuid,
                        isLandscape = !(displayInfo?.startAsPortrait ?: true),
                        status = "Draft",
                        messages = textArtDetails.toMutableList(),
                        handwritingStyle = handWritingStyle.get().id,
                        insideColourUuid = getInsideOptionUuid(displayInfo).blockingGet(),
                        messageTemplateUuid = defaultMessage?.uuid.orEmpty(),
                        gcPackOptionUuid = params.gcPackOption?.uuid.orEmpty(),
                        quantity = params.gcPackOption?.payload?.cardCount ?: sendToSelfCount,
                        createdAt = Timestamp.now(),
                        updatedAt = Timestamp.now(),
                        isBlank = blankGiftNow,
                    ).let { gc ->
                        if (addresses.isEmpty()) {
                            // Without addresses the single card keeps a null address.
                            listOf(gc)
                        } else {
                            // With addresses the base card is only a template: three addresses
                            // give three cards, each with a fresh uuid and its own addressUuid.
                            addresses.map {
                                gc.copy(uuid = UUID.randomUUID().toString(), addressUuid = it.uuid)
                            }
                        }
                    }
                } else {
                    listOf()
                }
                greetingCards
            }
        ).flatMap { greetingCards ->
            val orderUuid = greetingCards.firstOrNull()?.orderUuid.orEmpty()
            // Steps run one after another: the product illustration, then the theme images, then
            // the order. Both image steps always emit true, so they never fail order creation.
            // Without cards there is no order, so neither image step runs.
            if (greetingCards.isEmpty()) return@flatMap Single.just(greetingCards)
            savePresetFirstProductIllustration(params.productEntity, orderUuid)
                .map { greetingCards }
        }.flatMap { greetingCards ->
            val orderUuid = greetingCards.firstOrNull()?.orderUuid.orEmpty()
            // The theme is passed only when there are cards; with no cards a null theme makes this
            // step return true without copying anything.
            savePresetThemeImages(
                params.theme.takeIf { greetingCards.isNotEmpty() },
                orderUuid
            ).map { greetingCards }
        }.map { greetingCards ->
            val orderUuid = greetingCards.firstOrNull()?.orderUuid.orEmpty()
            // An empty card list here produces the empty result from buildOrder.
            buildOrder(orderUuid, greetingCards)
        }
    }

    /**
     * A null addressUuids is treated like an empty list, which gives a single card without an
     * address.
     */
    data class Params(
        val productEntity: ProductEntity,
        val theme: ThemeItemUi? = null,
        val gcPackOption: ProductOptionEntity? = null,
        val addressUuids: List<String>? = listOf(),
    )

}
