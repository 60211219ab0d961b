/*
 * Stores and loads postcard rows through PostcardsDao and attaches address records from
 * AddressesDao when cards are read back. It also exposes a few one-time UI flags kept in
 * PostcardPrefs. Suspend methods switch to Dispatchers.IO themselves. Rx methods return a Single,
 * run the DAO work on an IO scheduler and turn any finished DAO result into true. Most writes
 * change every card of one order at once, keyed by the order uuid, so all cards in an order share
 * the same template, orientation, message and image payloads.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.modules.database.daos.AddressesDao
import com.jalmevel.android.modules.database.daos.PostcardsDao
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.modules.database.entities.PostcardEntityConverters
import com.jalmevel.android.modules.database.entities.ProductImagePayload
import com.jalmevel.android.modules.database.entities.ShipmentHistoryItem
import com.jalmevel.android.prefs.PostcardPrefs
import com.jalmevel.android.use_cases.refactored_product_flow.UploadOrderImagesUseCase
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for the postcard specific data related operations.
 */
@Singleton
class PostcardRepositoryRefactored @Inject constructor(
    internal val postcardsDao: PostcardsDao,
    private val postcardPrefs: PostcardPrefs,
    private val addressDao: AddressesDao)
    : BaseProductOrderRepository<PostcardEntity>() {

    /**
     * Returns a postcard from the storage by its uuid.
     * @param serverUuid uuid of the postcard
     * @return postcard entity of the provided uuid
     */
    override suspend fun getCardByUuid(serverUuid: String): PostcardEntity? {
        // All DAO calls, including the address fallbacks, run on the IO dispatcher, so callers may
        // invoke this from the main thread.
        return withContext(Dispatchers.IO) {
            val postcardEntity = postcardsDao.getPostcardByServerUuidSuspend(serverUuid)

            if (postcardEntity != null) {
                var addressEntity: AddressEntity? = null
                // With no addressUuid, the address can come only from the shipment, and only when
                // the shipment uuid is non-empty. Otherwise addressUuid is tried first as a server
                // uuid, then as a local uuid.
                if (postcardEntity.addressUuid == null) {
                    if (postcardEntity.shipmentUuid.isNotEmpty()) {
                        addressEntity =
                            addressDao.getAddressByShipmentUuidSuspend(postcardEntity.shipmentUuid)
                    }
                } else {
                    addressEntity =
                        addressDao.getAddressByServerUuidSuspend(postcardEntity.addressUuid!!)
                    // No row matched the value as a server uuid, so the same value is retried as a
                    // local uuid.
                    if (addressEntity == null) {
                        addressEntity =
                            addressDao.getAddressByUuid(postcardEntity.addressUuid!!)
                    }
                }
                // The entity is changed in place; if no address is found, whatever address it
                // already carried is kept.
                addressEntity?.let { postcardEntity.address = it }
            }

            // Null when no postcard has this server uuid; address lookups are skipped in that
            // case.
            postcardEntity
        }
    }

    /**
     * Returns all cards that belong to a certain order uuid.
     * @param uuid uuid of the order
     * @return list of the postcard entities
     */
    override suspend fun getCardsForOrder(uuid: String): List<PostcardEntity> {
        return withContext(Dispatchers.IO) {
            val postcards = postcardsDao.getPostcardsForOrderSuspend(uuid)

            // Each card costs up to three address queries, so an order of 10 cards may issue 30
            // lookups.
            postcards.forEach {
                // The lookup order here is the reverse of getCardByUuid: the shipment address is
                // tried first, and addressUuid is only a fallback.
                val shipmentUuid = it.shipmentUuid.nullIfEmpty()
                if (shipmentUuid != null) {
                    val dbAddress = addressDao.getAddressByShipmentUuidSuspend(shipmentUuid)
                    if (dbAddress != null) {
                        it.address = dbAddress
                    }
                }
                // Reached when the shipment gave no address, for example when there is no shipment
                // yet or its address row is missing.
                if (it.address == null) {
                    val addressUuid = it.addressUuid
                    if (addressUuid != null) {
                        val dbAddress = addressDao.getAddressByServerUuidSuspend(addressUuid)
                        // A match on the server uuid wins; otherwise the local-uuid result is
                        // used, which may leave address null.
                        it.address = dbAddress ?: addressDao.getAddressByUuid(addressUuid)
                    }
                }
            }

            postcards
        }
    }

    /**
     * Assigning any value, even 0, calls countPCFlowSeen; the number read back always comes from
     * prefs, not from the assignment.
     */
    var pcFlowTimesSeen: Int
        get() = postcardPrefs.timesTriedPCFlow()
        set(value) {
            postcardPrefs.countPCFlowSeen()
        }

    /**
     * This flag and the other video flags share one pattern: the getter reads a prefs entry under
     * a fixed key, and any assignment, including false, marks that key as seen.
     */
    var hasSeenStickersVideo: Boolean
        get() = postcardPrefs.getHowToVideoSeen("Stickers")
        set(value) {
            postcardPrefs.setHowToVideoSeen("Stickers")
        }

    var hasSeenStampsVideo: Boolean
        get() = postcardPrefs.getHowToVideoSeen("Stamps")
        set(value) {
            postcardPrefs.setHowToVideoSeen("Stamps")
        }

    var hasSeenTemplatesVideo: Boolean
        get() = postcardPrefs.getHowToVideoSeen("Templates")
        set(value) {
            postcardPrefs.setHowToVideoSeen("Templates")
        }

    var hasSeenCutoutsVideo: Boolean
        get() = postcardPrefs.getHowToVideoSeen("Cutouts")
        set(value) {
            postcardPrefs.setHowToVideoSeen("Cutouts")
        }

    /**
     * Any assignment, true or false, records that the stamp was tapped.
     */
    var hasClickedStamp: Boolean
        get() = postcardPrefs.hasTappedOnStamp()
        set(value) {
            postcardPrefs.setTappedOnStamp()
        }

    /**
     * True only if at least one row changed; an order with no cards gives false.
     */
    suspend fun savePostcardCaptions(captions: List<GreetingCardEntity.GCText>, orderUuid: String): Boolean{
        return withContext(Dispatchers.IO) {
            postcardsDao.updateCaptionsForOrder(captions, orderUuid) > 0
        }
    }

    /**
     * map { true } means success always yields true, however many rows changed; DAO errors reach
     * the subscriber as onError.
     */
    override fun updateShipmentStatusLocally(uuid: String, status: String): Single<Boolean> {
        return postcardsDao.updateStatusForCardInOrder(status, uuid)
                .map { true }
                .subscribeOn(BaseRxSchedulers.io)
    }

    /**
     * The history list is converted by PostcardEntityConverters before it is stored, so the DAO
     * receives the converted form rather than the list.
     */
    override fun updateShipmentHistoryLocally(uuid: String, history: List<ShipmentHistoryItem>): Single<Boolean>{
        return postcardsDao.updateShipmentHistoryForCardInOrder(uuid, PostcardEntityConverters.fromShipmentHistoryList(history))
                .map { true }
                .subscribeOn(BaseRxSchedulers.io)
    }

    /**
     * Suspend twin of updatePostcardAfterSuccessOrder; it returns nothing, so the number of
     * updated rows is not reported.
     */
    override suspend fun updateProductAfterSuccessOrder(serverUuid: String, serialUuid: Long, addressUuid: String, uuid: String,
                                                        status: String) {
        withContext(Dispatchers.IO) {
            postcardsDao.updateSendPostcardByUuidSuspend(serverUuid, serialUuid, addressUuid, uuid, status)
        }
    }

    override fun updateOrderHiddenLocally(uuid: String, isHidden: Boolean): Single<Boolean> {
        return postcardsDao.updateHiddenForOrder(isHidden, uuid)
                .map { true }
                .subscribeOn(BaseRxSchedulers.io)
    }

    override fun updateCardPostageDate(postageDate: Long, cardUuid: String): Single<Boolean> {
        return postcardsDao.updatePostageDateForCard(postageDate, cardUuid)
                .map { true }
                .subscribeOn(BaseRxSchedulers.io)
    }

    override fun updateOrderPostageDate(postageDate: Long, orderUuid: String): Single<Boolean> {
        return postcardsDao.updatePostageDateForOrder(postageDate, orderUuid)
                .map { true }
                .subscribeOn(BaseRxSchedulers.io)
    }

    /**
     * Unlike the other Rx methods, this one subscribes on Schedulers.io() directly rather than on
     * BaseRxSchedulers.io.
     */
    fun updatePostcardAfterSuccessOrder(serverUuid: String, serialUuid: Long, addressUuid: String, uuid: String,
                                         status: String): Single<Boolean> {
        return postcardsDao.updateSendPostcardByUuid(serverUuid, serialUuid, addressUuid, uuid, status)
                .map { true }
                .subscribeOn(Schedulers.io())
    }

    suspend fun saveRenderedMessageForOrderSuspend(path : String, orderUuid: String): Boolean{
        // The path fills both of the first two fields; the last two are empty strings.
        val renderedMessageUploadData = ProductImagePayload(
            path,
            path,
            "",
            ""
        )

        return withContext(Dispatchers.IO) {
            // The same payload is written to every card in the order; the result is false if the
            // order has none.
            postcardsDao.updateInsideImagePayloadForAllCardInOrderSuspend(
                renderedMessageUploadData,
                orderUuid
            ) > 0
        }
    }

    override fun getUuidByServerUuid(serverUuid: String) : Single<String>{
        // The DAO value is unwrapped with get() before it reaches the subscriber.
        return postcardsDao.getUuidForCardByServerUuidSingle(serverUuid)
            .map { it.get() }
            .subscribeOn(BaseRxSchedulers.io)
    }

    /**
     * Returns the given address uuids that have no postcard in this order yet, in input order.
     */
    override fun getAddressesUuidsThatNeedSaving(orderUuid: String, addresses: List<String>) : Single<List<String>>{
        // Example: addresses [A, B, C] with cards already holding A and C gives [B]. Cards with a
        // null addressUuid are ignored. Unlike its neighbours, this Single sets no subscribeOn, so
        // the query runs on whatever scheduler the caller subscribes on.
        return postcardsDao.getPostcardsWithAddressesForOrder(addresses, orderUuid)
                .map { postcardEntities -> addresses.minus(postcardEntities.mapNotNull { it.addressUuid }.toSet()) }
    }

    /**
     * Overwrites the stamp image payload on all cards in the order.
     */
    fun saveStampImageDataForOrder(stampImagePayload: ProductImagePayload, orderUuid: String): Single<Boolean> {
        return postcardsDao.updateStampImagePayloadForAllCardInOrder(stampImagePayload, orderUuid)
                .map { true }
                .subscribeOn(BaseRxSchedulers.io)
    }

    /**
     * Overwrites the stamp data payload on all cards in the order.
     */
    fun saveStampDataForOrder(stampPayload: PostcardEntity.StampPayload, orderUuid: String): Single<Boolean> {
        return postcardsDao.updateStampPayloadForAllCardInOrder(stampPayload, orderUuid)
                .map { true }
                .subscribeOn(BaseRxSchedulers.io)
    }

    fun saveRenderedMessageForOrder(path : String, orderUuid: String): Single<Boolean> {
        val renderedMessageUploadData = ProductImagePayload(
                path,
                path,
                "",
                ""
        )

        // Rx counterpart of saveRenderedMessageForOrderSuspend; it emits true even when no rows
        // matched.
        return postcardsDao.updateInsideImagePayloadForAllCardInOrder(renderedMessageUploadData, orderUuid)
                .map { true }
                .subscribeOn(BaseRxSchedulers.io)
    }

    suspend fun saveMessageDataForOrder(message: String, orderUuid: String): Boolean {
        // True only when at least one card in the order took the message.
        return withContext(Dispatchers.IO) {
            postcardsDao.updateMessageForAllCardInOrder(message, orderUuid) > 0
        }
    }

    suspend fun saveImageUrlsForOrder(orderEntity: OrderEntity, urls: UploadOrderImagesUseCase.OrderImageUrls.PostcardImageUrls): Boolean {
        // All four old payloads are read from the first card only, and the results are written to
        // every card. This relies on the order's cards sharing one set of payloads.
        val oldFrontPayload = orderEntity.postcards?.firstOrNull()?.frontImagePayload
        val oldInsidePayload = orderEntity.postcards?.firstOrNull()?.insideImagePayload
        val oldMapPayload = orderEntity.postcards?.firstOrNull()?.mapPayload
        val oldStampPayload = orderEntity.postcards?.firstOrNull()?.stampImagePayload

        val newFrontImagePayload = oldFrontPayload?.copy(fullImageUrl = urls.frontUrl, thumbnailImageUrl = urls.frontThumbnailUrl)
        // The message and stamp have no separate thumbnail URL, so the full URL is used for both
        // fields.
        val newInsideImagePayload = oldInsidePayload?.copy(fullImageUrl = urls.messageUrl, thumbnailImageUrl = urls.messageUrl)
        val newStampImagePayload = oldStampPayload?.copy(fullImageUrl = urls.stampUrl, thumbnailImageUrl = urls.stampUrl)

        // An empty mapUrl keeps the old map payload unchanged instead of clearing its URL.
        val newMapPayload = if (urls.mapUrl.isNotEmpty()) oldMapPayload?.copy(mapUrl = urls.mapUrl) else oldMapPayload

        // Returns false, writing nothing, when the order has no cards or the first card lacks any
        // of the four payloads.
        if (newFrontImagePayload == null
            || newInsideImagePayload == null
            || newMapPayload == null
            || newStampImagePayload == null){
            return false
        }

        // These four updates are not wrapped in withContext(Dispatchers.IO), unlike the other
        // suspend methods. They also run as separate statements, so earlier updates stay stored
        // even if a later one changes no rows.
        val frontImageUpload = postcardsDao.updateFrontImagePayloadForAllCardInOrderSuspend(newFrontImagePayload, orderEntity.uuid)
        val insideImageUpload = postcardsDao.updateInsideImagePayloadForAllCardInOrderSuspend(newInsideImagePayload, orderEntity.uuid)
        val mapUpload = postcardsDao.updateMapPayloadForAllCardInOrderSuspend(newMapPayload, orderEntity.uuid)
        val stampImageUpload = postcardsDao.updateStampImagePayloadForAllCardInOrderSuspend(newStampImagePayload, orderEntity.uuid)

        // True only if each of the four updates changed at least one row.
        return frontImageUpload > 0 && insideImageUpload > 0 && mapUpload > 0 && stampImageUpload > 0
    }

    fun saveMapDataForOrder(mapData: PostcardEntity.MapPayload, orderUuid: String): Single<Boolean> {
        // The map payload is written to every card in the order.
        return postcardsDao.updateMapPayloadForAllCardInOrder(mapData, orderUuid)
                .map { true }
                .subscribeOn(BaseRxSchedulers.io)
    }

    override fun deleteProductsForOrder(orderUuid: String, addresses: List<String>): Single<Boolean> {
        // Removes the order's cards whose address is not in the list. Used together with
        // getAddressesUuidsThatNeedSaving, this brings an order's cards in line with a list of
        // addresses.
        return postcardsDao.deleteFromOrderNotHavingTheseAddresses(addresses, orderUuid)
                .map { true }
                .subscribeOn(BaseRxSchedulers.io)
    }

    override fun saveEntity(entity: PostcardEntity): Single<Boolean> {
        // Emits true once the insert finishes; an insert error reaches the subscriber as onError.
        return postcardsDao.insertSingle(entity)
                .map { true }
                .subscribeOn(BaseRxSchedulers.io)
    }

    override fun saveEntities(entities: List<PostcardEntity>): Single<Boolean>{
        // The whole list goes to the DAO in one call, and a single true is emitted for it.
        return postcardsDao.insertListAsSingle(entities)
                .map { true }
                .subscribeOn(BaseRxSchedulers.io)
    }

    override fun updateOrderTemplate(templateUuid: String, orderUuid: String): Single<Boolean>{
        // Sets the same template on every card in the order.
        return postcardsDao.updateTemplateForAllCardInOrder(templateUuid, orderUuid)
                .map { true }
                .subscribeOn(BaseRxSchedulers.io)
    }

    override fun updateOrderOrientation(isLandscape: Boolean, orderUuid: String): Single<Boolean> {
        // Sets the same orientation on every card in the order.
        return postcardsDao.updateOrientationForAllCardInOrder(isLandscape, orderUuid)
                .map { true }
                .subscribeOn(BaseRxSchedulers.io)
    }

}
