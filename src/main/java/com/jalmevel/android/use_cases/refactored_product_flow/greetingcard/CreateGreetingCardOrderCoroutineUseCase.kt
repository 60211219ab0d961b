/*
 * Builds a new draft greeting-card order from a product, an optional theme, a pack option and
 * recipient addresses. getAction runs on the IO dispatcher and starts parallel lookups for the
 * default shipment method, initial template, handwriting style, inside flap colour, default
 * messages and the unlimited-plan envelope. It then assembles one base card from these and copies
 * it once per address, adding the recipient's name to the messages. It stores theme images and
 * preset artwork under the order id and wraps the cards in an order entity. The address
 * repository's sendToSelfCount and sendToSelfBlank are read and written along the way, so the
 * order of those steps matters.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.HandwritingStyleEntity
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.entities.ProductImagePayload
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.modules.database.entities.ShipmentMethodEntity
import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.HandwritingRepositoryRefactored
import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.TemplateRepositoryRefactored
import com.jalmevel.android.use_cases.refactored_product_flow.base.BaseOrderedProductCreateUseCase
import com.jalmevel.android.utils.Timestamp
import com.jalmevel.android.views.message.MessageUtils
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * The artwork, image and template repositories go to the base use case, whose helpers this class
 * calls: saveTemplate, saveThemeImages, savePresetArtwork, isHomeAddress and createOrderEntity.
 */
class CreateGreetingCardOrderCoroutineUseCase @Inject constructor(
    private val productRepository: ProductRepositoryRefactored,
    private val templateRepository: TemplateRepositoryRefactored,
    private val handwritingRepository: HandwritingRepositoryRefactored,
    private val addressRepository: AddressRepositoryRefactored,
    private val gcDefaultMessageUseCase: GcDefaultMessageUseCase,
    private val subscriptionRepository: SubscriptionRepositoryRefactored,
    artworkRepository: ArtworkRepository,
    imageRepository: ImageRepositoryRefactored
) : BaseOrderedProductCreateUseCase(
    artworkRepository = artworkRepository,
    imageRepository = imageRepository,
    templateRepositoryRefactored = templateRepository
) {

    /**
     * Returns null when the shipment method, template or handwriting style is missing, so
     * getAction can report the failure. Otherwise it returns a "Draft" card with no address and
     * blank front and inside images. Its quantity is the pack's card count, or 0 without a pack.
     */
    private fun createGreetingCardEntity(
        params: Params,
        orderId: String,
        productEntity: ProductEntity,
        productDisplayInfo: ProductEntity.DisplayInfo?,
        shipmentMethod: ShipmentMethodEntity?,
        templateEntity: TemplateV2Entity?,
        handwriting: HandwritingStyleEntity?,
        defaultFlapColour: ProductOptionEntity?,
        defaultEnvelope: ProductOptionEntity?,
        messageTemplateOption: ProductOptionEntity?,
        defaultMessages: List<GreetingCardEntity.GCText>,
    ): GreetingCardEntity? {
        if (shipmentMethod == null || templateEntity == null || handwriting == null) return null
        // isLandscape is true only when the theme does not lock orientation and startAsPortrait is
        // explicitly false. A null startAsPortrait or null display info gives portrait.
        val entity = GreetingCardEntity(
            uuid = UUID.randomUUID().toString(),
            orderUuid = orderId,
            productUuid = productEntity.uuid,
            shipmentUuid = shipmentMethod.shipmentMethodTypeUuid,
            templateUuid = templateEntity.uuid,
            messageTemplateUuid = messageTemplateOption?.uuid ?: "",
            isLandscape = (params.theme?.payload?.orientationLocked != true && productDisplayInfo?.startAsPortrait != null && productDisplayInfo.startAsPortrait == false),
            status = "Draft",
            insideColourUuid = defaultFlapColour?.uuid,
            envelopeOptionUuid = defaultEnvelope?.uuid,
            gcPackOptionUuid = params.gcPackOption?.uuid ?: "",
            messages = defaultMessages.toMutableList(),
            handwritingStyle = handwriting.id,
            frontImagePayload = ProductImagePayload("", "", "", ""),
            insideImagePayload = ProductImagePayload("", "", "", ""),
            quantity = params.gcPackOption?.payload?.cardCount ?: 0,
            createdAt = Timestamp.now(),
            updatedAt = Timestamp.now()
        )
        return entity
    }

    override suspend fun getAction(params: Params): Result {
        return withContext(Dispatchers.IO) {
            // This one id links the order entity, every card, the saved theme images and the
            // preset artwork.
            val newOrderId = UUID.randomUUID().toString()
            val baseProduct = params.productEntity
            val displayOptions = baseProduct.displayInfo
            // When the product locks its first illustration, the preset artwork is saved with the
            // order after the cards are built.
            val shouldSaveIllustration = displayOptions?.lockFirstIllustration ?: false
            val presetDesignId = displayOptions?.lockedIllustrationId

            val themedData = params.theme

            val defaultShipmentMethodDeferred = async {
                productRepository.getShipmentMethodForProductByHandleSuspend(baseProduct.uuid, "DEFAULT")
            }

            // In the themed flow the theme's template is saved before the initial template is
            // looked up. saveTemplate is called again for the theme after the cards are built.
            val templateDeferred = async {
                themedData?.let {
                    // In the themed flow, save the theme's template first.
                    saveTemplate(it)
                }
                // Fetch the initial template for the product.
                templateRepository.getInitialTemplateForProductSuspend(
                    product = baseProduct,
                    theme = params.theme
                )
            }

            val defaultHandwritingDeferred = async {
                handwritingRepository.getHandwritingStyleSuspend()
            }

            val defaultFlapColourDeferred = async {
                // Unknown or missing colour names fall back to red. For example, "blue" or null
                // both select "GC-INSIDE-COLOUR_RED".
                val handle = when (displayOptions?.defaultFlapColour ?: "") {
                    "red" -> "GC-INSIDE-COLOUR_RED"
                    "teal" -> "GC-INSIDE-COLOUR_TEAL"
                    "white" -> "GC-INSIDE-COLOUR_WHITE"
                    "yellow" -> "GC-INSIDE-COLOUR_YELLOW"
                    else -> "GC-INSIDE-COLOUR_RED"
                }
                // If no option has the chosen handle, the result is null, and the card's
                // insideColourUuid stays null.
                productRepository.getProductOptionsByTypeSuspend("GC-INSIDE-COLOUR")
                    .find { it.handle == handle }
            }

            // The result is a pair: first the default messages, second the message template
            // option. The option is needed later to insert recipient names.
            val defaultMessagesDeferred = async {
                gcDefaultMessageUseCase.getAction(
                    GcDefaultMessageUseCase.Param(
                        product = baseProduct,
                        isEmptyCard = addressRepository.sendToSelfBlank
                    )
                )
            }

            // Awaited before the envelope lookup is launched, so the envelope query starts only
            // after the messages are ready.
            val defaultMessageData = defaultMessagesDeferred.await()
            val messageTemplateOption = defaultMessageData.second

            val envelopeOptionDeferred = async {
                // The GC envelope option only applies to unlimited plan members.
                val longEnvelopeData = if (subscriptionRepository.isUnlimitedPlanMember()) {
                    productRepository.getProductOptionsByTypeSuspend("UNLIMITED-GC-ENVELOPE")
                        .firstOrNull()
                } else null
                longEnvelopeData
            }

            // Set count to pack size in case of send to self
            params.gcPackOption?.let {
                // Written here so that selfSendingCount below reads the pack size. For example, a
                // pack of 10 cards makes a self-addressed card's count 10. A pack without a
                // payload sets it to 0.
                addressRepository.sendToSelfCount = it.payload?.cardCount ?: 0
            }

            // All remaining lookups must finish before the base card can be built. A failure in
            // any of them is rethrown here.
            val defaultShippingMethod = defaultShipmentMethodDeferred.await()
            val templateEntity = templateDeferred.await()
            val defaultHandwriting = defaultHandwritingDeferred.await()
            val defaultFlapColour = defaultFlapColourDeferred.await()
            val defaultEnvelope = envelopeOptionDeferred.await()

            val defaultGcCardEntity = createGreetingCardEntity(
                params = params,
                orderId = newOrderId,
                productEntity = baseProduct,
                productDisplayInfo = displayOptions,
                shipmentMethod = defaultShippingMethod,
                templateEntity = templateEntity,
                handwriting = defaultHandwriting,
                defaultFlapColour = defaultFlapColour,
                defaultMessages = defaultMessageData.first,
                defaultEnvelope = defaultEnvelope,
                messageTemplateOption = messageTemplateOption
            )

            // The missing input is not named; Crashlytics records only a generic exception.
            if (defaultGcCardEntity == null) {
                FirebaseCrashlytics.getInstance().recordException(Exception("GreetingCard object creation failed"))
                return@withContext Result.OrderCreationFailed
            }

            // Null addressUuids become an empty list, and that yields a single card with no
            // address.
            val addresses =
                addressRepository.getAddressesByUuidsSuspend(params.addressUuids ?: emptyList())
            // The self-send count and blank flag apply only when the addresses count as the home
            // address. Otherwise the count is 0 and the cards are not blank.
            val sendingToSelf = isHomeAddress(addresses)
            val selfSendingCount = if (sendingToSelf) addressRepository.sendToSelfCount else 0
            val selfSendingBlank = sendingToSelf && addressRepository.sendToSelfBlank

            // With no addresses, the base card is used unchanged, so its quantity comes only from
            // the pack or is 0.
            val gcEntities = if (addresses.isEmpty()) {
                listOf(defaultGcCardEntity)
            } else {
                // One card per address
                addresses.map { address ->
                    val messages = if (selfSendingBlank) {
                        defaultGcCardEntity.messages
                    } else {
                        // The nickname is preferred, then the first name, then an empty string. An
                        // empty nickname counts as absent, so a first name is used in that case.
                        val recipientName = address.nickName.nullIfEmpty() ?: address.firstName ?: ""
                        MessageUtils.appendRecipientNameInMessage(
                            messages = defaultGcCardEntity.messages,
                            messageTemplate = messageTemplateOption,
                            recipientFirstName = recipientName
                        ).toMutableList()
                    }
                    // Each copy gets a fresh uuid and its address. The quantity is the pack's card
                    // count when set; otherwise it is the self-send count, which is 0 for non-home
                    // addresses.
                    defaultGcCardEntity.copy(
                        uuid = UUID.randomUUID().toString(),
                        addressUuid = address.uuid,
                        messages = messages,
                        quantity = params.gcPackOption?.payload?.cardCount ?: selfSendingCount,
                        isBlank = selfSendingBlank
                    )
                }
            }

            // Execute additional tasks for post order creation
            awaitAll(
                async {// Save the user theme's template.
                    // The three post-creation tasks run concurrently, and awaitAll waits for all
                    // of them. An exception in any one fails getAction.
                    themedData?.let { theme ->
                        saveTemplate(theme)?.let { themedTemplateEntity ->
                            defaultGcCardEntity.templateUuid = themedTemplateEntity.uuid
                        }
                    }
                },
                async { themedData?.let { saveThemeImages(it, newOrderId) } },
                async { if (shouldSaveIllustration) savePresetArtwork(baseProduct, newOrderId, presetDesignId) }
            )

            // The "GC" type is passed with the same order id used for the cards and saved assets.
            val orderEntity = createOrderEntity(newOrderId, "GC").apply {
                greetingCards = gcEntities.toMutableList()
            }
            Result.OrderCreationSuccess(orderEntity)
        }

    }
}
