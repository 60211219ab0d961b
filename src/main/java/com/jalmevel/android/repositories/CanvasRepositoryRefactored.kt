/*
 * Reads and writes the canvas rows of orders through the canvases DAO, and exposes each operation
 * either as an RxJava Single subscribed on the shared I/O scheduler or as a suspend function. Most
 * write methods turn the DAO's affected-row count into a Boolean that is true when at least one
 * row changed, so a call that matches nothing gives false rather than an error. Lookups by server
 * uuid first resolve the local uuid and then load the row by that uuid.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.daos.CanvasesDao
import com.jalmevel.android.modules.database.entities.CanvasEntity
import com.jalmevel.android.modules.database.entities.ShipmentHistoryItem
import com.jalmevel.android.utils.rx.BaseRxSchedulers

import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

@Singleton
class CanvasRepositoryRefactored @Inject internal constructor(
    private val canvasesDao: CanvasesDao
) : BaseProductOrderRepository<CanvasEntity>() {

    /**
     * Removes the order's canvases whose address is missing from the list, and emits true only
     * when at least one row was deleted.
     */
    override fun deleteProductsForOrder(orderUuid: String, addresses: List<String>): Single<Boolean> {
        return canvasesDao.deleteFromOrderNotHavingTheseAddresses(addresses, orderUuid)
            .map { it > 0 }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    override fun getAddressesUuidsThatNeedSaving(orderUuid: String, addresses: List<String>): Single<List<String>> {
        // Copied so that the caller's list is never changed; each subscription's reduce starts
        // from its own fresh copy of this list.
        val originalUuids: ArrayList<String> = ArrayList(addresses)
        // Example: addresses [a, b, c] with canvases stored for a and c give [b]. With no stored
        // canvases the reduce emits its seed unchanged, so the whole list comes back.
        return canvasesDao
            .getCanvasesWithAddressesForOrder(addresses, orderUuid)
            .flatMap<List<String>> { canvases ->
                // Drop every address that already has a canvas in this order
                Flowable.fromIterable(canvases)
                    .map { it.addressUuid }
                    .reduceWith({ ArrayList(originalUuids) }) { t1, t2 ->
                        t1.remove(t2)
                        // remove drops only the first match, so an address listed twice still
                        // appears once when one canvas exists for it.
                        t1
                    }
            }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    /**
     * When no local uuid is stored for the server uuid, the result is an empty string rather than
     * an error.
     */
    override fun getUuidByServerUuid(serverUuid: String): Single<String> = canvasesDao.getUuidForCardByServerUuidSingle(serverUuid)
        .map { it.orNull() ?: "" }
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)

    /**
     * True when the insert returns any row ids, so an empty entity list gives false.
     */
    override fun saveEntities(entities: List<CanvasEntity>): Single<Boolean> = canvasesDao.insertListAsSingle(entities)
        .map { ids -> ids.isNotEmpty() }
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)

    override fun updateOrderHiddenLocally(uuid: String, isHidden: Boolean): Single<Boolean> = canvasesDao
        .updateIsHiddenForOrder(isHidden, uuid)
        .map { it > 0 }
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)

    override fun updateOrderOrientation(isLandscape: Boolean, orderUuid: String): Single<Boolean> = canvasesDao
        .updateOrientationForOrder(isLandscape, orderUuid)
        .map { it > 0 }
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)

    override fun updateOrderPostageDate(postageDate: Long, orderUuid: String): Single<Boolean> = canvasesDao
        .updatePostageDateForOrder(postageDate, orderUuid)
        .map { it > 0 }
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)

    override fun updateOrderTemplate(templateUuid: String, orderUuid: String): Single<Boolean> = canvasesDao
        .updateTemplateForOrder(templateUuid, orderUuid)
        .map { it > 0 }
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)

    override suspend fun updateProductAfterSuccessOrder(
        serverUuid: String,
        serialUuid: Long,
        addressUuid: String,
        uuid: String,
        status: String
    ) {
        // The DAO takes the arguments in a different order from this method's parameters, with the
        // server uuid last as the row selector.
        canvasesDao.updateCanvasByServerUuid(uuid, serialUuid, status, addressUuid, serverUuid)
    }

    override fun updateShipmentStatusLocally(uuid: String, status: String): Single<Boolean> = canvasesDao
        .updateStatusForCanvas(status, uuid)
        .map { it > 0 }
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)

    override fun saveEntity(entity: CanvasEntity): Single<Boolean> = canvasesDao
        .insertSingle(entity)
        .map { it > 0 }
        .subscribeOn(BaseRxSchedulers.schedulerIoV2)

    override suspend fun getCardsForOrder(uuid: String): List<CanvasEntity>? =
        canvasesDao.getCanvasesForOrder(uuid)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .await()

    /**
     * The canvas whose server uuid this is, or null when none is stored.
     */
    override suspend fun getCardByUuid(serverUuid: String): CanvasEntity? = withContext(Dispatchers.IO) {
        // Both DAO reads block on the IO dispatcher, and the canvas is loaded only when a local
        // uuid was found.
        canvasesDao.getUuidForCardByServerUuidSingle(serverUuid).blockingGet().orNull()
            ?.let { uuid -> canvasesDao.getCanvasByUuid(uuid).blockingGet() }
    }

    /**
     * Unlike updateOrderPostageDate, this changes one canvas selected by its own uuid rather than
     * every canvas of an order.
     */
    override fun updateCardPostageDate(postageDate: Long, cardUuid: String): Single<Boolean> =
        canvasesDao.updatePostageDateForCanvas(postageDate, cardUuid)
            .map { rowsAffected -> rowsAffected > 0 }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

    /**
     * Canvas rows do not store a shipment history, so nothing is written and the result is
     * false.
     */
    override fun updateShipmentHistoryLocally(uuid: String, history: List<ShipmentHistoryItem>): Single<Boolean> =
        Single.just(false)
}
