/*
 * Stores greeting card rows for an order and reads them back with their addresses, wrapping
 * GreetingCardsDao calls as RxJava Singles on an IO scheduler or as suspend calls on
 * Dispatchers.IO. Most writes turn the DAO's changed-row count into a Boolean. Some need exactly
 * one row (== 1) and others accept any positive count (> 0); inserts need no -1 row id. Card reads
 * attach an address from AddressesDao, trying the shipment's address before the card's own address
 * uuid. saveImageUrlsForOrder uses the first card's image payloads as templates, fills them with
 * uploaded URLs and writes them to every card in the order or to single cards.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.TrafficType
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.modules.database.daos.AddressesDao
import com.jalmevel.android.modules.database.daos.GreetingCardsDao
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.PostcardEntityConverters
import com.jalmevel.android.modules.database.entities.ProductImagePayload
import com.jalmevel.android.modules.database.entities.ShipmentHistoryItem
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.use_cases.refactored_product_flow.UploadOrderImagesUseCase
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A singleton holding both DAOs; greetingCardsDao is internal, so other code in the module can
 * reach it directly.
 */
@Singleton
class GreetingCardRepositoryRefactored @Inject constructor(
    internal val greetingCardsDao: GreetingCardsDao,
    private val addressDao: AddressesDao
) : BaseProductOrderRepository<GreetingCardEntity>() {
    /**
     * Deletes the order's cards whose address is not in addresses, and emits true when at least
     * one row was removed.
     */
    override fun deleteProductsForOrder(orderUuid: String, addresses: List<String>): Single<Boolean> =
        greetingCardsDao.deleteFromOrderNotHavingTheseAddresses(addresses, orderUuid).map {
            return@map it > 0
        }.subscribeOn(Schedulers.io())

    /**
     * Finds the addresses, in input order, that have no card in this order yet. For example,
     * addresses [A, B, C] with cards for A and C gives [B]. `minus` drops every copy of a matched
     * uuid, so duplicates of a covered address never come back.
     */
    override fun getAddressesUuidsThatNeedSaving(orderUuid: String, addresses: List<String>): Single<List<String>> {
        val selectedUuids = ArrayList(addresses)
        // Unlike most Single methods here, this one has no subscribeOn, so the query runs on
        // whatever scheduler the subscriber uses.
        return greetingCardsDao.getGreetingCardsWithTheseAddressesInOrder(addresses, orderUuid).map { cards ->
            selectedUuids.minus(cards.mapNotNull { it.addressUuid })
        }
    }

    /**
     * Unwraps the DAO's OptionalResult with get() to give the card's local uuid.
     */
    override fun getUuidByServerUuid(serverUuid: String): Single<String> =
        greetingCardsDao.getUuidForCardByServerUuidSingle(serverUuid).map { it.get() }.subscribeOn(Schedulers.io())

    /**
     * Looks the card up by server uuid and returns null when none exists. A non-empty shipmentUuid
     * decides the address alone; otherwise addressUuid is tried first as a server uuid, then as a
     * local uuid.
     */
    override suspend fun getCardByUuid(serverUuid: String): GreetingCardEntity? {
        return withContext(Dispatchers.IO) {
            greetingCardsDao.getGreetingCardByServerUuidSuspend(serverUuid)?.also { gc ->
                val shipmentUuid = gc.shipmentUuid?.takeIf { it.isNotEmpty() }
                // The address uuid is only used when the card has no shipment
                if (shipmentUuid != null) {
                    // If the shipment has no stored address, gc.address is left as loaded; unlike
                    // getCardsForOrder, there is no fallback to addressUuid here.
                    addressDao.getAddressByShipmentUuidSuspend(shipmentUuid)?.also {
                        gc.address = it
                    }
                } else {
                    gc.addressUuid?.let { addressUuid ->
                        (addressDao.getAddressByServerUuidSuspend(addressUuid) ?: addressDao.getAddressByUuid(addressUuid))?.also {
                            gc.address = it
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves addresses card by card, so each card costs up to three sequential address queries
     * on the IO dispatcher.
     */
    override suspend fun getCardsForOrder(uuid: String): List<GreetingCardEntity> {
        return withContext(Dispatchers.IO) {
            val cards = greetingCardsDao.getGreetingCardsForOrderSuspend(uuid)
            cards.forEach { gc ->
                gc.shipmentUuid?.nullIfEmpty()?.let { shipmentUuid ->
                    addressDao.getAddressByShipmentUuidSuspend(shipmentUuid)?.also { gc.address = it }
                }
                // Reached when shipmentUuid is null or empty, or when its address was not found.
                // For example, a card with shipment "" and addressUuid "a1" falls through to the
                // two lookups for "a1".
                if (gc.address == null) {
                    gc.addressUuid?.nullIfEmpty()?.let { addressUuid ->
                        gc.address = addressDao.getAddressByServerUuidSuspend(addressUuid) ?: addressDao.getAddressByUuid(addressUuid)
                    }
                }
            }
            cards
        }
    }

    /**
     * A suspend counterpart of updateGreetingCardAfterSuccessOrder that drops the row count
     * instead of reporting it.
     */
    override suspend fun updateProductAfterSuccessOrder(serverUuid: String, serialUuid: Long, addressUuid: String, uuid: String, status: String) {
        withContext(Dispatchers.IO) {
            greetingCardsDao.updateSendGreetingCardByUuidSuspend(
                serverUuid,
                serialUuid,
                addressUuid,
                uuid,
                status
            )
        }
    }

    /**
     * Gives true only when the update reports exactly one changed row.
     */
    override fun updateCardPostageDate(postageDate: Long, cardUuid: String): Single<Boolean> =
        greetingCardsDao.updatePostageDateForCard(postageDate, cardUuid).map { it == 1 }.subscribeOn(Schedulers.io())

    /**
     * Room reports a row id of -1 for a row it did not insert, so any other id counts as success.
     */
    override fun saveEntity(entity: GreetingCardEntity): Single<Boolean> =
        greetingCardsDao.insertSingle(entity).map { it != -1L }.subscribeOn(Schedulers.io())

    /**
     * Gives true only if no returned row id is -1; an empty list gives true, because none is true
     * on an empty list.
     */
    override fun saveEntities(entities: List<GreetingCardEntity>): Single<Boolean> =
        greetingCardsDao.insertListAsSingle(entities).map { it.none { it == -1L } }.subscribeOn(Schedulers.io())

    /**
     * Like the card update above, this needs a count of exactly 1 before it gives true.
     */
    override fun updateOrderPostageDate(postageDate: Long, orderUuid: String): Single<Boolean> =
        greetingCardsDao.updatePostageDateForOrder(postageDate, orderUuid).map { it == 1 }.subscribeOn(Schedulers.io())

    override fun updateOrderHiddenLocally(uuid: String, isHidden: Boolean): Single<Boolean> =
        greetingCardsDao.updateIsHiddenForOrder(isHidden, uuid).map { it == 1 }.subscribeOn(Schedulers.io())

    override fun updateShipmentStatusLocally(uuid: String, status: String): Single<Boolean> =
        greetingCardsDao.updateStatusForCard(status, uuid).map { it == 1 }.subscribeOn(Schedulers.io())

    /**
     * Order-wide updates can touch several cards, so any positive count gives true.
     */
    override fun updateOrderTemplate(templateUuid: String, orderUuid: String): Single<Boolean> =
        greetingCardsDao.updateTemplateForOrder(templateUuid, orderUuid).map { it > 0 }.subscribeOn(Schedulers.io())

    override fun updateOrderOrientation(isLandscape: Boolean, orderUuid: String): Single<Boolean> =
        greetingCardsDao.updateOrientationForOrder(isLandscape, orderUuid).map { it > 0 }.subscribeOn(Schedulers.io())

    /**
     * Serialises the history with PostcardEntityConverters before storing it, and subscribes on
     * BaseRxSchedulers.io rather than Schedulers.io.
     */
    override fun updateShipmentHistoryLocally(uuid: String, history: List<ShipmentHistoryItem>): Single<Boolean> =
        greetingCardsDao.updateShipmentHistoryForCardInOrder(uuid, PostcardEntityConverters.fromShipmentHistoryList(history))
            .map { it == 1 }
            .subscribeOn(BaseRxSchedulers.io)

    /**
     * Gives true only when exactly one card row changed.
     */
    fun updateStsQuantityForCardInOrder(cardUuid: String, quantity: Int, isBlank: Boolean): Single<Boolean> =
        greetingCardsDao.updateStsQuantityForCard(cardUuid, quantity, isBlank).map { it == 1 }.subscribeOn(Schedulers.io())

    suspend fun saveGreetingCardCaptions(captions: List<GreetingCardEntity.GCText>, orderUuid: String): Boolean {
        return withContext(Dispatchers.IO) {
            // Gives true when at least one card in the order got the captions.
            greetingCardsDao.updateCaptionForOrder(captions, orderUuid) > 0
        }
    }

    suspend fun updateEnvelopeOptionForOrder(orderUuid: String, optionUuid: String): Boolean {
        return withContext(Dispatchers.IO) {
            greetingCardsDao.updateEnvelopeOptionForOrder(optionUuid, orderUuid) > 0
        }
    }

    /**
     * Finds the order's card whose address is homeAddressUuid and emits it wrapped in
     * OptionalResult.
     */
    fun getStsShipmentForOrder(uuid: String, homeAddressUuid: String): Single<OptionalResult<GreetingCardEntity>> {
        return greetingCardsDao.getGreetingCardForOrderByAddressUuidSingle(uuid, homeAddressUuid).subscribeOn(Schedulers.io())
    }

    suspend fun saveImageUrlsForOrder(orderEntity: OrderEntity, urls: UploadOrderImagesUseCase.OrderImageUrls.GreetingCardImageUrls): Boolean {
        // Only the first card's payloads act as templates; with no cards, both values are null and
        // the method returns false.
        val frontImagePayload: ProductImagePayload? = orderEntity.greetingCards?.firstOrNull()?.frontImagePayload
        val backImagePayload: ProductImagePayload? = orderEntity.greetingCards?.firstOrNull()?.insideImagePayload
        val updatedFrontImagePayload = frontImagePayload?.copy(
            thumbnailImageUrl = urls.frontThumbnailUrl,
            fullImageUrl = urls.frontUrl
        )
        // The handwriting back URL fills both the thumbnail and full image fields.
        val updatedBackImagePayload = backImagePayload?.copy(
            thumbnailImageUrl = urls.backHWUrl,
            fullImageUrl = urls.backHWUrl
        )
        // Without a front payload, nothing is written.
        return if (updatedFrontImagePayload == null) {
            false
        } else {
            val updatedFrontCount =
                greetingCardsDao.updateFrontImagePayloadForAllCardInOrderSuspend(
                    updatedFrontImagePayload,
                    orderEntity.uuid
                )

            // A handwriting order without an inside payload succeeds on the front update alone.
            if (orderEntity.isHandwritingOrder() && updatedBackImagePayload == null) {
                updatedFrontCount > 0
            } else if (orderEntity.isHandwritingOrder()) {
                // Non-null here, because the branch above took the null case.
                val updatedBackCount =
                    greetingCardsDao.updateInsideImagePayloadForAllCardInOrderSuspend(updatedBackImagePayload!!, orderEntity.uuid)
                updatedFrontCount > 0 && updatedBackCount > 0
            } else {
                // Only the result of the last card update is kept
                var updatedBackCount = 0
                // Each entry pairs a card uuid with its message image URL. Cards missing from
                // orderEntity.greetingCards, or cards with no insideImagePayload, are skipped. For
                // example, if X updates 1 row and then Y updates 0, the result is false; an empty
                // map also gives false.
                urls.backMessageUrls.forEach { (cardUuid, imageUrl) ->
                    val gcUpdateImagePayload =
                        orderEntity.greetingCards?.find { it.uuid == cardUuid }?.insideImagePayload?.copy(
                            thumbnailImageUrl = imageUrl,
                            fullImageUrl = imageUrl,
                        )
                    if (gcUpdateImagePayload != null) {
                        updatedBackCount = greetingCardsDao.updateInsideImagePayloadForCardSuspend(gcUpdateImagePayload, cardUuid)
                    }
                }
                updatedFrontCount > 0 && updatedBackCount > 0
            }
        }
    }

    /**
     * Gives true when the send update changed at least one row.
     */
    fun updateGreetingCardAfterSuccessOrder(serverUuid: String, serialUuid: Long, addressUuid: String, uuid: String, status: String): Single<Boolean> =
        greetingCardsDao.updateSendGreetingCardByUuid(
            serverUuid,
            serialUuid,
            addressUuid,
            uuid,
            status
        ).map { it > 0 }.subscribeOn(Schedulers.io())

    /**
     * This and the next setters map any positive count to true; the DAO method called decides
     * whether one card or the whole order is affected.
     */
    fun updateFontForOrder(uuid: String, fontUuid: String): Single<Boolean> = greetingCardsDao.updateHandwritingStyleForOrder(
        fontUuid,
        uuid
    ).map { it > 0 }.subscribeOn(Schedulers.io())

    fun updateInsideColourForOrder(uuid: String, colourUuid: String): Single<Boolean> = greetingCardsDao.updateInsideColorForOrder(
        colourUuid,
        uuid
    ).map { it > 0 }.subscribeOn(Schedulers.io())

    fun updateMessageLayoutForCardInOrder(uuid: String, messageLayoutUuid: String): Single<Boolean> = greetingCardsDao.updateMessageTemplateForCardInOrder(
        messageLayoutUuid,
        uuid
    ).map { it > 0 }.subscribeOn(Schedulers.io())

    fun updateMessageLayoutForOrder(uuid: String, messageLayoutUuid: String): Single<Boolean> = greetingCardsDao.updateMessageTemplateForOrder(
        messageLayoutUuid,
        uuid
    ).map { it > 0 }.subscribeOn(Schedulers.io())

    fun updateMessagesForCardInOrder(uuid: String, messages: List<GreetingCardEntity.GCText>): Single<Boolean> = greetingCardsDao.updateMessageForCard(
        messages,
        uuid
    ).map { it > 0 }.subscribeOn(Schedulers.io())

    fun updateMessagesForOrder(uuid: String, messages: List<GreetingCardEntity.GCText>): Single<Boolean> = greetingCardsDao.updateMessageForOrder(
        messages,
        uuid
    ).map { it > 0 }.subscribeOn(Schedulers.io())

    /**
     * Replaces the inside payload on every card in the order. It passes path as the first two
     * constructor arguments and empty strings for the other two.
     */
    suspend fun saveRenderedMessageForOrderSuspend(path: String, orderUuid: String): Boolean = withContext(Dispatchers.IO) {
        greetingCardsDao.updateInsideImagePayloadForAllCardInOrderSuspend(ProductImagePayload(path, path, "", ""), orderUuid) > 0
    }

    /**
     * Does the same for a single card, found by cardUuid.
     */
    suspend fun saveRenderedMessageForCardSuspend(path: String, cardUuid: String): Boolean = withContext(Dispatchers.IO) {
        greetingCardsDao.updateInsideImagePayloadForCardSuspend(ProductImagePayload(path, path, "", ""), cardUuid) > 0
    }

    /** Whether the editor may show the card's feature highlights (each step still shows once). */
    suspend fun isFeatureHighlightEnabled(): Boolean =
        FeatureFlagWrapperFactory.getWrapper()
            .getBoolVariant(FEATURE_HIGHLIGHT_FLAG, false, TrafficType.User)

    /**
     * FEATURE_HIGHLIGHT_FLAG is read as a User-traffic boolean, with false passed as the default.
     */
    companion object {
        private const val FEATURE_HIGHLIGHT_FLAG = "gc-editor-feature-highlight"
    }
}
