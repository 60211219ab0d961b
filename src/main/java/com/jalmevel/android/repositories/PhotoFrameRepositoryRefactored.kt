/*
 * Adapts PhotoFramesDao to the base product-order repository for photo frames. Most methods run
 * one DAO call on the IO scheduler and turn a row count or row id into a Boolean success flag. The
 * card lookups instead suspend, either awaiting an Rx query or blocking on Dispatchers.IO.
 * Orientation and shipment-history updates never reach the DAO and just return a fixed result.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.daos.PhotoFramesDao
import com.jalmevel.android.modules.database.entities.PhotoFrameEntity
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
class PhotoFrameRepositoryRefactored @Inject internal constructor(
    private val photoFramesDao: PhotoFramesDao
) : BaseProductOrderRepository<PhotoFrameEntity>() {

    /**
     * Removes this order's frames whose address is not in the given list, so only the listed
     * addresses keep frames; true when at least one row was deleted.
     */
    override fun deleteProductsForOrder(orderUuid: String, addresses: List<String>): Single<Boolean> {
        return photoFramesDao.deleteFromOrderNotHavingTheseAddresses(addresses, orderUuid)
            .map { rowsAffected -> rowsAffected > 0 }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    /**
     * Returns the addresses that have no frame in this order yet; for addresses [a, b, c] with
     * stored frames for a and c, the reduce leaves [b]. The list is copied so that remove never
     * changes the caller's list.
     */
    override fun getAddressesUuidsThatNeedSaving(orderUuid: String, addresses: List<String>): Single<List<String>> {
        val addressesUuidList = ArrayList(addresses)

        // Drop every address that already has a photo frame in this order
        return photoFramesDao.getPhotoFramesWithAddressesForOrder(addresses, orderUuid)
            .flatMap { orderProducts ->
                Flowable.fromIterable(orderProducts)
                    .map { it.addressUuid }
                    .reduce(addressesUuidList) { reducedAddressesUuidList, addressUuid ->
                        reducedAddressesUuidList.remove(addressUuid)
                        // remove drops only the first match, so an address listed twice with one
                        // stored frame still appears once in the result.
                        reducedAddressesUuidList
                    }
            }
    }

    /**
     * When no frame has this server uuid, this yields an empty string rather than an error.
     */
    override fun getUuidByServerUuid(serverUuid: String): Single<String> {
        return photoFramesDao.getUuidForCardByServerUuidSingle(serverUuid)
            .map { cardUuid -> cardUuid.orNull() ?: "" }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    /**
     * Success means the insert reported at least one row id.
     */
    override fun saveEntities(entities: List<PhotoFrameEntity>): Single<Boolean> {
        return photoFramesDao.insertListAsSingle(entities)
            .map { rowIds -> rowIds.isNotEmpty() }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    override fun updateOrderHiddenLocally(uuid: String, isHidden: Boolean): Single<Boolean> {
        return photoFramesDao.updateIsHiddenForOrder(isHidden, uuid)
            .map { rowsAffected -> rowsAffected > 0 }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    /**
     * Frames store no orientation, so this reports success without writing anything.
     */
    override fun updateOrderOrientation(isLandscape: Boolean, orderUuid: String): Single<Boolean> {
        return Single.just(true)
    }

    /**
     * Writes the date to every frame of the order, whereas updateCardPostageDate changes a single
     * frame.
     */
    override fun updateOrderPostageDate(postageDate: Long, orderUuid: String): Single<Boolean> {
        return photoFramesDao.updatePostageDateForOrder(postageDate, orderUuid)
            .map { rowsAffected -> rowsAffected > 0 }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    override fun updateOrderTemplate(templateUuid: String, orderUuid: String): Single<Boolean> {
        return photoFramesDao.updateTemplateForOrder(templateUuid, orderUuid)
            .map { rowsAffected: Int -> rowsAffected > 0 }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    override suspend fun updateProductAfterSuccessOrder(
        serverUuid: String,
        serialUuid: Long,
        addressUuid: String,
        uuid: String,
        status: String
    ) {
        // Writes the server uuid, serial, address and status onto the local frame row with the
        // given uuid.
        photoFramesDao.updateSendFrameByUuidSuspend(
            serverUuid,
            serialUuid,
            addressUuid,
            uuid,
            status
        )
    }

    override fun updateShipmentStatusLocally(uuid: String, status: String): Single<Boolean> {
        return photoFramesDao.updateStatusForPhotoFrame(status, uuid)
            .map { rowsAffected: Int -> rowsAffected > 0 }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    /**
     * A positive row id is taken as a successful insert.
     */
    override fun saveEntity(entity: PhotoFrameEntity): Single<Boolean> {
        return photoFramesDao.insertSingle(entity)
            .map { rowId -> rowId > 0 }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    /**
     * Suspends until the Rx query emits on the IO scheduler.
     */
    override suspend fun getCardsForOrder(uuid: String): List<PhotoFrameEntity>? =
        photoFramesDao.getPhotoFramesForOrder(uuid)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .await()

    /**
     * The frame whose server uuid this is, or null when none is stored.
     */
    override suspend fun getCardByUuid(serverUuid: String): PhotoFrameEntity? = withContext(Dispatchers.IO) {
        // Two lookups run in sequence: server uuid to local uuid, then local uuid to the entity.
        // The second runs only when the first finds a uuid, and both block the IO dispatcher
        // thread.
        photoFramesDao.getUuidForCardByServerUuidSingle(serverUuid).blockingGet().orNull()
            ?.let { uuid -> photoFramesDao.getPhotoFrameByUuid(uuid).blockingGet() }
    }

    override fun updateCardPostageDate(postageDate: Long, cardUuid: String): Single<Boolean> {
        return photoFramesDao.updatePostageDateForPhotoFrame(postageDate, cardUuid)
            .map { rowsAffected -> rowsAffected > 0 }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    /**
     * Photo frame rows do not store a shipment history, so nothing is written and the result is
     * false.
     */
    override fun updateShipmentHistoryLocally(uuid: String, history: List<ShipmentHistoryItem>): Single<Boolean> =
        Single.just(false)
}
