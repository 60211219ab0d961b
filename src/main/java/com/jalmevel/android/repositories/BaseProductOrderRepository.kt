/*
 * Declares a storage contract for order cards of type T, in which card reads are suspend calls and
 * most writes return an RxJava Single<Boolean>. Below it, extension functions work on any such
 * repository. The two that take a server uuid first resolve it to a local uuid with
 * getUuidByServerUuid and only then run the local update in flatMap. If that lookup fails, the
 * update is never called.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ShipmentHistoryItem
import io.reactivex.Single

abstract class BaseProductOrderRepository<T> {
    abstract suspend fun getCardsForOrder(uuid: String): List<T>?
    abstract suspend fun getCardByUuid(serverUuid: String): T?
    abstract fun getUuidByServerUuid(serverUuid: String): Single<String>
    abstract fun saveEntities(entities: List<T>): Single<Boolean>
    abstract fun saveEntity(entity: T): Single<Boolean>
    abstract fun deleteProductsForOrder(orderUuid: String, addresses: List<String>): Single<Boolean>
    abstract fun updateOrderTemplate(templateUuid: String, orderUuid: String): Single<Boolean>
    abstract fun updateCardPostageDate(postageDate: Long, cardUuid: String): Single<Boolean>
    abstract fun updateOrderPostageDate(postageDate: Long, orderUuid: String): Single<Boolean>
    abstract fun updateOrderHiddenLocally(orderUuid: String, isHidden: Boolean): Single<Boolean>
    abstract fun getAddressesUuidsThatNeedSaving(orderUuid: String, addresses: List<String>): Single<List<String>>
    /**
     * Unlike the other writes, this one is a suspend call that returns nothing, so callers get no
     * Boolean result from it.
     */
    abstract suspend fun updateProductAfterSuccessOrder(
        serverUuid: String,
        serialUuid: Long,
        addressUuid: String,
        uuid: String,
        status: String
    )

    abstract fun updateOrderOrientation(isLandscape: Boolean, orderUuid: String): Single<Boolean>
    abstract fun updateShipmentHistoryLocally(uuid: String, history: List<ShipmentHistoryItem>): Single<Boolean>
    abstract fun updateShipmentStatusLocally(uuid: String, status: String): Single<Boolean>
}

/**
 * Passes the arguments straight to updateOrderHiddenLocally, with the order uuid used as given
 * rather than looked up from a server uuid.
 */
fun BaseProductOrderRepository<*>.updateOrderShipmentHiddenByUuid(
    orderUuid: String,
    isHidden: Boolean
): Single<Boolean> = updateOrderHiddenLocally(orderUuid, isHidden)

/**
 * For example, a server uuid "s1" is first mapped to its local uuid, and that local uuid is the
 * key used to store the shipment history.
 */
fun BaseProductOrderRepository<*>.updateShipmentOrderHistoryByServerUuid(
    serverUuid: String,
    shipmentHistory: List<ShipmentHistoryItem>
): Single<Boolean> =
    getUuidByServerUuid(serverUuid).flatMap { uuid -> updateShipmentHistoryLocally(uuid, shipmentHistory) }

/**
 * The status written is always the fixed string "Rejected", so callers cannot pick the status they
 * set.
 */
fun BaseProductOrderRepository<*>.updateShipmentStatusByServerUuid(shipmentServerUuid: String): Single<Boolean> =
    getUuidByServerUuid(shipmentServerUuid)
        .flatMap { uuid ->
            updateShipmentStatusLocally(
                uuid,
                "Rejected"
            )
        }
