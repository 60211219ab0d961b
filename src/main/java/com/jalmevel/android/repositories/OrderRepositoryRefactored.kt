/*
 * Gives one access point for orders, backed by preferences, two HTTP clients, two DAOs and
 * OrdersManager, with both RxJava and coroutine entry points. Most Rx reads subscribe on an IO
 * scheduler, and the suspend functions switch to Dispatchers.IO. The uuid of the current order
 * lives in OrderPrefs and is read again on each access, so the current-order streams follow
 * whatever was last stored. Server order bodies become local greeting card or postcard entities,
 * one per shipment. Shipment history is read from the database first, fetched from the server only
 * when the cache is empty, saved, then read back.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.exceptions.ImageUploadException
import com.jalmevel.android.modules.database.daos.OrdersDao
import com.jalmevel.android.modules.database.daos.OrdersShipmentDao
import com.jalmevel.android.modules.database.entities.EditorPayload
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.modules.database.entities.ProductImagePayload
import com.jalmevel.android.modules.database.managers.OrdersManager
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.network.data.entities.address.ApiAddress
import com.jalmevel.android.modules.network.data.requests.assets.ImageUploadUrlsRequest
import com.jalmevel.android.modules.network.data.responses.address.AddressResponse
import com.jalmevel.android.modules.network.data.responses.assets.ImageUploadUrlsResponse
import com.jalmevel.android.modules.network.data.responses.order.ApiShipment
import com.jalmevel.android.network.entities.requests.order.ApiOrderMessage
import com.jalmevel.android.network.entities.requests.order.ApiOrderProduct
import com.jalmevel.android.network.entities.requests.order.ApiOrderShipment
import com.jalmevel.android.network.entities.requests.order.ApiOrderShipmentHistory
import com.jalmevel.android.network.entities.responses.order.ApiOrderEvent
import com.jalmevel.android.network.managers.OrderHttp
import com.jalmevel.android.objecttypes.orders.OrderShipmentUiData
import com.jalmevel.android.objecttypes.products.EditorValues
import com.jalmevel.android.prefs.OrderPrefs
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters.OrdersShipmentAdapter
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.repositories.mapper.gifts.ApiOrderUpSellToDbUpSellMapper
import com.jalmevel.android.repositories.mapper.order.OrderEntityToApiMapper
import com.jalmevel.android.repositories.mapper.order.ApiDeliveryEstimateToEntityMapper
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import com.jalmevel.android.utils.rx.BaseRxSchedulers.schedulerIoV2
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext

/**
 * Server timestamps that are null are stored as 0; for example, created = null and updated = 1700
 * give createdAt = 0 and updatedAt = 1700.
 */
fun ApiOrderBody.convertToEntity(orderUuid: String) =
    OrderEntity(orderUuid, orderId, type = productType, createdAt = created ?: 0, updatedAt = updated ?: 0)

/**
 * Only the stored current-order uuid and the paging offset and timestamp are kept, and all three
 * live in OrderPrefs; no state is held in memory.
 */
@Singleton
class OrderRepositoryRefactored @Inject constructor(private val orderPrefs: OrderPrefs,
                                                    private val orderHttp: OrderHttp,
                                                    private val orderHttpRefactored: com.jalmevel.android.modules.network.http.OrderHttp,
                                                    private val ordersDao: OrdersDao,
                                                    private val ordersShipmentDao: OrdersShipmentDao,
                                                    private val ordersManager: OrdersManager,
                                                    private val upSellMapper: ApiOrderUpSellToDbUpSellMapper) {

    companion object {
        /**
         * getOrdersWithPagingApi takes its limit as a parameter and does not read this value
         * itself.
         */
        const val ORDER_PAGING_PAGE_SIZE = 20
    }

    /** Sends the order; a null cost sends it paid by credits alone. */
    fun sendOrder(order: OrderEntity, credits: Int, costInMinorCurrencyUnit: Int?, paymentUuid: String?) =
        rxSingle { orderHttpRefactored.sendOrder(OrderEntityToApiMapper(credits, costInMinorCurrencyUnit, paymentUuid).map(order)) }

    // Subscribes on Schedulers.io(), so the manager's query does not run on the subscribing
    // thread.
    fun getDraftOrdersFromDb(): Flowable<List<OrderEntity>> =
            ordersManager
                    .getAllDraftOrders()
                    .subscribeOn(Schedulers.io())

    fun getDraftsCount(): Flowable<Int> =
            ordersDao.getDraftOrdersCount()
                    .subscribeOn(Schedulers.io())

    // Both arguments are passed straight to OrdersManager.getOrders; their filtering meaning is
    // decided there.
    fun getOrderHistoryFromDb(uuids: List<String> = emptyList(), includeProducts: Boolean = true): Flowable<List<OrderEntity>> =
            ordersManager.getOrders(uuids, includeProducts)
                    .subscribeOn(schedulerIoV2)

    // The parameter order differs from the HTTP call: offset and limit arrive here, but
    // getOrdersWithLimitAndOffset takes (limit, offset). The wrapper's result is unwrapped without
    // checking isSuccessful.
    fun getOrdersWithPagingApi(offset: Int, limit: Int): Single<List<ApiOrderBody>> =
            orderHttp.getOrdersWithLimitAndOffset(limit, offset)
                    .subscribeOn(schedulerIoV2)
                    .map { it.result }


    // Fetches events after the given timestamp and emits the wrapper's result without checking
    // success.
    fun getOrderUpdatesApi(timestamp: Long): Single<List<ApiOrderEvent>> =
            orderHttp.getOrderUpdates(timestamp)
                    .subscribeOn(schedulerIoV2)
                    .map { it.result }


    // The DAO wraps the answer in OptionalResult, so a missing mapping arrives as an empty value,
    // not an error.
    fun getOrderLocalUuidFromServerUuid(serverUuid: String): Single<OptionalResult<String>> =
            ordersDao.getOrderUuidByServerUuidSingle(serverUuid)
                    .subscribeOn(schedulerIoV2)


    // Returns null when no local order has this server uuid.
    suspend fun getOrderByServerUuid(serverUuid: String): OrderEntity? =
            withContext(Dispatchers.IO) {
                ordersDao.getOrderByServerUuidSuspend(serverUuid)
            }

    suspend fun getOrderType(uuid: String): String? =
            withContext(Dispatchers.IO) {
                ordersDao.getOrderType(uuid)
            }

    // Calls the refactored client directly with no withContext switch, so the dispatcher is
    // whatever that client and the caller use.
    suspend fun updateShipmentAddress(orderServerUuid: String, shipmentId: String, address: ApiAddress): com.jalmevel.android.modules.network.data.Data<AddressResponse> =
            orderHttpRefactored.updateShipmentAddress(orderServerUuid, shipmentId, address)

    // The DAO takes its arguments in the order (serverUuid, status, orderUuid), unlike this
    // function's parameters.
    suspend fun updateOrderServerUuidAndStatus(orderUuid: String, serverUuid: String, status: String) =
            withContext(Dispatchers.IO) {
                ordersDao.updateServerUuidAndStatusByUuidSuspend(serverUuid, status, orderUuid)
            }

    suspend fun getShipmentCountForOrder(uuid: String): Int =
            withContext(Dispatchers.IO) {
                // A null count from the DAO, for example when nothing matches, is reported as 0.
                ordersDao.getShipmentsCount(uuid) ?: 0
            }

    suspend fun getImageUploadUrls(imageUploadUrlsRequest: ImageUploadUrlsRequest): com.jalmevel.android.modules.network.data.Data<ImageUploadUrlsResponse> =
            orderHttpRefactored.getImageUploadUrls(imageUploadUrlsRequest)


    // The user uuid is read from a new TNAccountManager on every call and sent with the upload.
    suspend fun uploadImageToSignedUrl(signedUrl: String, path: String, orientation: String? = null): com.jalmevel.android.modules.network.data.Data<Void?> =
            withContext(Dispatchers.IO) {
                orderHttpRefactored.uploadImageToSignedUrl(signedUrl, path, TNAccountManager().userUUID, orientation)
            }

    fun uploadImage(path: String): Single<Data<String, DataError>> =
            orderHttp.uploadImage(path)
                    .subscribeOn(Schedulers.io())


    // Reads and writes go straight to OrderPrefs, so every get sees the latest stored uuid.
    var currentOrderUuid: String
        get() = orderPrefs.currentOrderUuid
        set(value) {
            orderPrefs.currentOrderUuid = value
        }


    // Reads the uuid once and loads the order through the DAO directly, not through OrdersManager
    // as currentOrder does.
    suspend fun getCurrentOrderTypeSuspend(): OrderEntity? =
            withContext(Dispatchers.IO) {
                val uuid = currentOrderUuid
                ordersDao.getOrderByUuidSuspend(uuid)
            }

    suspend fun getCurrentOrderSuspend(): OrderEntity? =
            withContext(Dispatchers.IO) {
                // An empty Maybe, meaning no order for the stored uuid, becomes null.
                currentOrder.awaitSingleOrNull()
            }

    // The uuid is captured when this function is called, not on subscription, so a later change to
    // currentOrderUuid does not retarget this stream. share() lets concurrent subscribers use one
    // upstream subscription.
    fun getCurrentOrderStream(): Flowable<OrderEntity> =
            Flowable.just(currentOrderUuid)
                    .subscribeOn(Schedulers.io())
                    .flatMap { ordersManager.getOrderByUuidAsStream(it) }
                    .share()


    // When no order exists for the current uuid, this emits OptionalResult.empty() instead of
    // completing without a value.
    fun getCurrentOrderOptional(): Single<OptionalResult<OrderEntity>> =
            currentOrder
                    .map { OptionalResult.of(it) }
                    .toSingle(OptionalResult.empty())


    // Each get builds a new Maybe and reads currentOrderUuid at that moment; holding on to the
    // Maybe and subscribing later still uses the uuid read at build time.
    val currentOrder: Maybe<OrderEntity>
        get() =
            Maybe.just(currentOrderUuid)
                    .subscribeOn(Schedulers.io())
                    .flatMap { ordersManager.getOrderByUuidOnce(it) }


    fun getOrderByUuid(orderUuid: String): Maybe<OrderEntity> =
            ordersManager.getOrderByUuidOnce(orderUuid)
                    .subscribeOn(Schedulers.io())


    fun saveOrderLocally(orderEntity: OrderEntity): Single<*> =
            ordersManager.saveOrder(orderEntity)
                    .subscribeOn(schedulerIoV2)


    // Picks the postcard message and handwriting style. Override messages on the shipment win
    // whenever that list is non-null, even when it is empty. Only the first message's text is
    // used, while the style comes from the last message's font.
    private fun getMessageForPcFromApiOrder(product: ApiOrderProduct, shipment: ApiOrderShipment): Pair<String, String> {
        var handwritingStyle: String
        val message: String
        if (shipment.override != null && shipment.override?.messages != null) {
            // A non-null but empty override list gives ("", "") and does not fall back to the
            // product messages.
            if (shipment.override?.messages?.isNotEmpty() == true) {
                message = shipment.override?.messages?.get(0)?.text ?: ""
                handwritingStyle = getHandwritingStyleForMessages(shipment.override?.messages ?: listOf())
            } else {
                message = ""
                handwritingStyle = ""
            }
        } else {
            // Product messages are used only when the shipment has no override message list at
            // all.
            if (product.messages.isNotEmpty()) {
                message = product.messages[0].text ?: ""
                handwritingStyle = getHandwritingStyleForMessages(product.messages ?: listOf())
            } else {
                message = ""
                handwritingStyle = ""
            }
        }
        return Pair(message, handwritingStyle)
    }

    fun sendImageUrlForProcessing(path: String): Single<String> {
        // An empty path fails at once with ImageUploadException, and no request is made.
        if (path.isEmpty()) {
            return Single.error(ImageUploadException())
        }
        return orderHttp.sendImageUrlForProcessing(path)
                .flatMap {
                    // The server result is emitted after a 10 ms delay, which Single.delay runs on
                    // the computation scheduler by default.
                    Single.just(it.result)
                            .delay(10L, TimeUnit.MILLISECONDS)
                }
                .subscribeOn(Schedulers.io())
    }

    fun uploadImageForProcessing(path: String, ignoreEmpty: Boolean = false, useAws: Boolean = false): Single<String> {
        // For an empty path, ignoreEmpty = true yields an empty string as success, and false
        // yields ImageUploadException; neither case reaches the network.
        if (path.isEmpty()) {
            return if (ignoreEmpty) {
                Single.just("")
            } else {
                Single.error(ImageUploadException())
            }
        } else {
            // The upload is tagged with the user uuid read from a new TNAccountManager.
            val flatMap = orderHttp.uploadImageForProcessing(path, TNAccountManager().userUUID)
            return flatMap.flatMap { response ->
                Single.just(response.result)
                        .delay(10L, TimeUnit.MILLISECONDS)
            }
                    .subscribeOn(Schedulers.io())
        }
    }

    // Builds one GreetingCardEntity per shipment of each ordered product; for example, 2 products
    // with 3 shipments each give 6 entities. insideColourUuid, messageTemplateUuid and
    // gcPackOptionUuid are copied unchanged into every entity.
    fun convertToGreetingCardEntity(orderUuid: String, orderBody: ApiOrderBody, insideColourUuid: String, messageTemplateUuid: String, gcPackOptionUuid: String = ""): List<GreetingCardEntity> {
        val result: MutableList<GreetingCardEntity> = mutableListOf()

        orderBody.orderedProducts.forEach { orderedProduct ->
            var messages = getGreetingCardMessages(orderedProduct.messages)
            var handwritingStyle = getHandwritingStyleForMessages(orderedProduct.messages)

            orderedProduct.shipments.forEach { shipment ->
                messages = getGreetingCardMessages(orderedProduct.messages)
                // Messages and handwriting are reset from the product for every shipment, so one
                // shipment's override cannot carry into the next.
                handwritingStyle = getHandwritingStyleForMessages(orderedProduct.messages)

                // A non-null override list replaces the product messages even when it is empty;
                // that case leaves no messages and gives the default handwriting style.
                if (shipment.override != null && shipment.override?.messages != null) {
                    messages = getGreetingCardMessages(shipment.override?.messages ?: listOf())
                    handwritingStyle = getHandwritingStyleForMessages(shipment.override?.messages ?: listOf())
                }

                // Each entity gets a new random uuid, so converting the same order twice gives
                // different local uuids. serverUuid and shipmentUuid both take the shipment uuid,
                // and isLandscape is true only for the exact string "Landscape".
                result.add(
                        GreetingCardEntity(
                                uuid = UUID.randomUUID().toString(),
                                serialUuid = shipment.serialId,
                                serverUuid = shipment.shipmentUuid,
                                shipmentUuid = shipment.shipmentUuid,
                                orderUuid = orderUuid,
                                productUuid = orderedProduct.productUuid,
                                trackingNumber = shipment.trackingNumber,
                                templateUuid = orderedProduct.templateUuid ?: "",
                                addressUuid = shipment.addressUuid,
                                isLandscape = "Landscape" == orderedProduct.orientation,
                                status = shipment.processStatus,
                                insideColourUuid = insideColourUuid,
                                messageTemplateUuid = messageTemplateUuid,
                                gcPackOptionUuid = gcPackOptionUuid,
                                messages = messages,
                                handwritingStyle = handwritingStyle,
                                frontImagePayload = ProductImagePayload(
                                        thumbnailImageUrl = orderedProduct.thumbnails.takeIf { it.isNotEmpty() }?.get(0)
                                                ?: "",
                                        fullImageUrl = orderedProduct.images.takeIf { it.isNotEmpty() }?.get(0)
                                                ?: ""
                                ),
                                insideImagePayload = ProductImagePayload(
                                        thumbnailImageUrl = orderedProduct.messageImageUrl ?: "",
                                        fullImageUrl = orderedProduct.messageImageUrl ?: ""
                                ),
                                upSells = orderedProduct.upSells?.let {
                                    // A null upSells list, or a null result from the mapper,
                                    // becomes an empty mutable list.
                                    upSellMapper.mapList(
                                            it)?.toMutableList()
                                } ?: mutableListOf(),
                                postageDate = shipment.shipmentDate ?: 0L,
                                quantity = shipment.quantity ?: 0,
                                createdAt = shipment.created ?: 0L,
                                updatedAt = shipment.updated ?: 0L,
                                deliveryEstimate = shipment.deliveryEstimate?.let {
                                    // With no delivery estimate on the shipment, the entity's
                                    // deliveryEstimate stays null.
                                    ApiDeliveryEstimateToEntityMapper.map(
                                            it)
                                }
                        ))
            }
        }

        return result
    }

    // Like the greeting card conversion, this builds one PostcardEntity per shipment of each
    // ordered product; message and handwriting come from getMessageForPcFromApiOrder, with the
    // same precedence for override messages.
    fun convertToPostcardEntity(orderUuid: String, orderBody: ApiOrderBody): List<PostcardEntity> {
        val result: MutableList<PostcardEntity> = mutableListOf()

        orderBody.orderedProducts.forEach { orderedProduct ->

            orderedProduct.shipments.forEach { shipment ->
                val (messageBody, handwritingStyle) = getMessageForPcFromApiOrder(orderedProduct, shipment)

                // The image URLs fill the third and fourth positional arguments of
                // ProductImagePayload, and the first two are empty. showMap is true only when
                // mapUrl is non-empty by StringUtils.isEmpty. Coordinates default to 0.0f when
                // there is no geolocation, and the editor payload always starts from EditorValues
                // defaults.
                result.add(
                        PostcardEntity(
                                uuid = UUID.randomUUID().toString(),
                                serialUuid = shipment.serialId,
                                serverUuid = shipment.shipmentUuid,
                                shipmentUuid = shipment.shipmentUuid,
                                orderUuid = orderUuid,
                                productUuid = orderedProduct.productUuid,
                                trackingNumber = shipment.trackingNumber,
                                templateUuid = orderedProduct.templateUuid ?: "",
                                addressUuid = shipment.addressUuid,
                                isLandscape = "Landscape" == orderedProduct.orientation,
                                status = shipment.processStatus,
                                message = messageBody,
                                handwritingStyle = handwritingStyle,
                                frontImagePayload = ProductImagePayload(
                                        "",
                                        "",
                                        orderedProduct.thumbnails.takeIf { it.isNotEmpty() }?.get(0) ?: "",
                                        orderedProduct.images.takeIf { it.isNotEmpty() }?.get(0) ?: ""
                                ),
                                insideImagePayload = ProductImagePayload(
                                        "",
                                        "",
                                        orderedProduct.messageImageUrl ?: "",
                                        orderedProduct.messageImageUrl ?: ""
                                ),
                                stampImagePayload = ProductImagePayload(
                                        "",
                                        "",
                                        orderedProduct.additionalImages.stampUrl ?: "",
                                        orderedProduct.additionalImages.stampUrl ?: ""
                                ),
                                mapPayload = PostcardEntity.MapPayload(
                                        orderedProduct.additionalImages.mapUrl ?: "",
                                        "",
                                        orderedProduct.geolocation?.mapCaption ?: "",
                                        orderedProduct.geolocation?.latitude ?: 0.0f,
                                        orderedProduct.geolocation?.longitude ?: 0.0f,
                                        0L,
                                        showMap = !StringUtils.isEmpty(orderedProduct.additionalImages.mapUrl)
                                ),
                                stampPayload = PostcardEntity.StampPayload("", ""),
                                editorPayload = EditorPayload(EditorValues.defaultValues.editorAlignment,
                                        EditorValues.defaultValues.textColor,
                                        EditorValues.defaultValues.textFont
                                ),
                                upSells = orderedProduct.upSells?.let {
                                    // A null upSells list, or a null mapping result, becomes an
                                    // empty mutable list.
                                    upSellMapper.mapList(
                                            it
                                    )?.toMutableList()
                                } ?: mutableListOf(),
                                postageDate = shipment.shipmentDate ?: 0L,
                                createdAt = shipment.created ?: 0L,
                                updatedAt = shipment.updated ?: 0L,
                                deliveryEstimate = shipment.deliveryEstimate?.let {
                                    // A missing delivery estimate leaves the entity's
                                    // deliveryEstimate null.
                                    ApiDeliveryEstimateToEntityMapper.map(
                                            it
                                    )
                                }
                        ))
            }
        }

        return result
    }

    // An empty history returns 0 and writes nothing. Otherwise one row is inserted, keyed by the
    // order id as uuid and the shipment id as server_uuid.
    fun saveOrderShipmentHistory(orderId: String, shipmentId: String, orderHistory: List<ApiOrderShipmentHistory>): Single<Long> {
        if (orderHistory.isEmpty()) {
            return Single.just(0L)
        }
        // createAt is stored in epoch seconds (milliseconds divided by 1000), and
        // ShipmentHistoryFetcher measures staleness from this value.
        return ordersShipmentDao.insertSingle(
                OrdersShipmentAdapter.orderShipmentToEntity(
                        OrderShipmentUiData(
                                uuid = orderId,
                                server_uuid = shipmentId,
                                statusList = orderHistory,
                                createAt = System.currentTimeMillis() / 1000
                        )
                ))
    }

    internal fun getOrderShipmentHistoryFromServer(orderServerUuid: String, shipmentServerUuid: String): Single<Long> {
        // Offline, this emits 0 and sends no request. A failed response also gives 0, so callers
        // cannot tell offline, failure and empty history apart by the value.
        if (!NetworkUtils.isNetworkAvailable())
            return Single.just(0L)
        return orderHttp.getOrderShipmentHistory(orderServerUuid, shipmentServerUuid)
                .flatMap { result ->
                    if (result.isSuccessful)
                        saveOrderShipmentHistory(orderServerUuid, shipmentServerUuid,
                                result.result)
                    else Single.just(0L)
                }
                .subscribeOn(schedulerIoV2)
    }

    // The DAO takes (shipmentId, orderId), the reverse of this function's parameter order; each
    // entity is converted with OrdersShipmentAdapter.
    fun getOrderShipmentHistoryFromDb(orderId: String, shipmentId: String): Single<List<OrderShipmentUiData>> {
        return ordersShipmentDao.getOrderHistoryByShipmentId(shipmentId, orderId)
                .subscribeOn(schedulerIoV2)
                .map { orders ->
                    orders.asSequence()
                            .map { OrdersShipmentAdapter.entityToOrderShipment(it) }
                            .toList()
                }
    }

    // Cache first: a non-empty database result is returned as is, with no freshness check. An
    // empty result triggers a server fetch and save, then a second database read. If the fetch
    // fails or returns nothing, that read is still empty and an empty list is emitted.
    fun getOrderShipmentHistory(orderServerUuid: String, shipmentServerUuid: String): Single<List<OrderShipmentUiData>> {
        return getOrderShipmentHistoryFromDb(orderServerUuid, shipmentServerUuid)
                .flatMap {
                    if (it.isEmpty()) {
                        getOrderShipmentHistoryFromServer(orderServerUuid, shipmentServerUuid)
                                .flatMap {
                                    getOrderShipmentHistoryFromDb(orderServerUuid, shipmentServerUuid)
                                }
                    } else Single.just(it)
                }
    }

    // The timestamp passed is in milliseconds, unlike the seconds used for shipment history
    // createAt.
    fun notifyOrderUpdated(orderUuid: String): Single<*> =
            ordersDao.notifyOrderUpdated(orderUuid, Calendar.getInstance().timeInMillis)
                    .subscribeOn(Schedulers.io())

    suspend fun notifyOrderUpdatedSuspend(orderUuid: String) =
            withContext(Dispatchers.IO) {
                ordersDao.notifyOrderUpdatedSuspend(orderUuid, Calendar.getInstance().timeInMillis)
            }

    // Backed by OrderPrefs; the type comes from orderHistoryLastOffset there.
    var orderHistoryLastOffset
        get() = orderPrefs.orderHistoryLastOffset
        set(offset) {
            orderPrefs.orderHistoryLastOffset = offset
        }

    // Backed by OrderPrefs.orderHistoryTimestamp; nothing is cached here.
    var orderHistoryLastTimestamp
        get() = orderPrefs.orderHistoryTimestamp
        set(timestamp) {
            orderPrefs.orderHistoryTimestamp = timestamp
        }

    // Emits false when no row matched the uuid, true when at least one was deleted.
    fun deleteOrderByUuidLocally(uuid: String): Single<Boolean> =
            ordersDao.deleteOrderByUuid(uuid)
                    .subscribeOn(schedulerIoV2)
                    .map { rowsAffected -> rowsAffected > 0 }

    suspend fun deleteOrderByUuidLocallySuspend(uuid: String) =
            withContext(Dispatchers.IO) {
                // A null row count is treated as 0, which gives false.
                val rowsAffected = ordersDao.deleteOrderByUuidSuspend(uuid)
                (rowsAffected ?: 0) > 0
            }


    // True only when the server reports success; the response body is ignored.
    fun hideOrder(uuid: String): Single<Boolean> =
            orderHttp.hideOrder(uuid)
                    .subscribeOn(schedulerIoV2)
                    .map { response -> response.isSuccessful }


    // Messages keep their list position as index, starting at 0, and all get level 2; an empty
    // input gives an empty list.
    private fun getGreetingCardMessages(orderMessages: List<ApiOrderMessage>): MutableList<GreetingCardEntity.GCText> {
        return orderMessages.mapIndexed { index, message ->
            GreetingCardEntity.GCText(
                    index = index,
                    text = message.text,
                    level = 2)
        }.toMutableList()
    }

    // The font of the last message wins
    private fun getHandwritingStyleForMessages(messages: List<ApiOrderMessage>): String {
        // Only the last message's font counts, even when it is null: fonts ["A", null] give the
        // default name, not "A". An empty list also gives the default.
        var handwritingStyle: String? = null
        messages.forEach {
            handwritingStyle = it.font
        }
        return handwritingStyle ?: "Montserrat_Light_TTF"
    }

    // The result is wrapped without checking whether the response succeeded.
    fun cancelShipmentApi(orderServerUuid: String, shipmentServerUuid: String): Single<OptionalResult<ApiShipment>> =
            orderHttp.cancelShipment(orderServerUuid, shipmentServerUuid)
                    .subscribeOn(schedulerIoV2)
                    .map { response -> OptionalResult.of(response.result) }

    fun updateCancelledOrders(event: ApiOrderEvent): Single<Boolean> {
        // A missing order, or one with no ordered products, emits false and touches no data.
        return if (event.order == null ||
                event.order.orderedProducts.isNullOrEmpty())
            Single.just(false)
        else {
            // Only the first ordered product's shipments are checked, and only those whose status
            // is exactly "Rejected" are collected by shipment uuid.
            val cancelledShipments = event.order.orderedProducts[0].shipments
                    ?.filter { apiOrderShipment -> apiOrderShipment.processStatus == "Rejected" }
                    ?.map { apiOrderShipment -> apiOrderShipment.shipmentUuid }
                    ?: emptyList()

            // The manager is called even when the list of rejected uuids is empty, and its
            // emission is turned into true.
            ordersManager
                    .cancelOrdersByServerUuids("Rejected", cancelledShipments.toMutableList())
                    .map { true }
        }
    }

    fun isAndroidCompatibleOrder(productType: String): Boolean {
        // The match is exact and case-sensitive, so "pc" or "Gc" return false.
        return productType == "PC" || productType == "GC"
    }

}
