/*
 * Room data access for the postcards table, where rows are found by local uuid or server_uuid and
 * grouped by order_uuid. Reads come back as blocking values, a Flowable, Singles or suspend
 * results. Writes are mostly single-column UPDATEs applied either to every card of an order or to
 * one card, and each returns the number of rows changed. updatePostcard pairs a delete by server
 * uuid with an insert inside one transaction. The last three methods move blocking lookups onto
 * the io scheduler and wrap the result in OptionalResult.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalmevel.android.modules.database.entities.BaseOrderEntity
import com.jalmevel.android.modules.database.entities.EditorPayload
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.modules.database.entities.ProductImagePayload
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Extends BaseDao<PostcardEntity>, which supplies insertSuspend, the insert that updatePostcard
 * uses.
 */
@Dao
@JvmDefaultWithoutCompatibility
abstract class PostcardsDao : BaseDao<PostcardEntity> {

    /**
     * Without an ORDER BY, LIMIT 1 returns whichever matching row SQLite reads first, so for an
     * order with several cards the "base" card is not tied to any column value.
     * getBasePostcardForOrderSingle wraps this blocking call.
     */
    @Query("SELECT * FROM postcards WHERE order_uuid == :orderUuid LIMIT 1")
    abstract fun getBasePostcardForOrder(orderUuid: String): PostcardEntity

    /**
     * Only one value is returned even though server_uuid has no LIMIT. updatePostcard deletes rows
     * with the same server uuid before inserting, which keeps that path to at most one row per
     * server uuid.
     */
    @Query("SELECT uuid FROM postcards WHERE  server_uuid == :serverUuid")
    abstract fun getUuidForCardByServerUuid(serverUuid: String) : String

    @Query("SELECT * FROM postcards WHERE uuid == :uuid ")
    abstract fun getPostcardByUuid(uuid: String) : PostcardEntity

    @Query("SELECT * FROM postcards WHERE server_uuid == :uuid ")
    abstract suspend fun getPostcardByServerUuidSuspend(uuid: String) : PostcardEntity

    /**
     * is_hidden is checked for both 0 and NULL, so rows that never had the flag written still
     * count as visible. The Flowable emits again whenever Room sees the postcards table change.
     */
    @Query("SELECT * FROM postcards WHERE order_uuid == :orderUuid AND (is_hidden == 0 OR is_hidden IS NULL)")
    abstract fun getVisiblePostcardsForOrder(orderUuid: String): Flowable<List<PostcardEntity>>

    /**
     * Unlike getVisiblePostcardsForOrder, this includes hidden cards and emits once.
     */
    @Query("SELECT * FROM postcards WHERE order_uuid == :orderUuid ")
    abstract fun getPostcardsForOrder(orderUuid: String): Single<List<PostcardEntity>>

    @Query("SELECT * FROM postcards WHERE order_uuid == :uuid ")
    abstract suspend fun getPostcardsForOrderSuspend(uuid: String) : List<PostcardEntity>

    /**
     * Room expands the list into the IN clause. Rows whose address_uuid is NULL never match.
     */
    @Query("SELECT * FROM postcards WHERE order_uuid == :orderUuid AND address_uuid IN ( :addressesUuids )")
    abstract fun getPostcardsWithAddressesForOrder(addressesUuids: List<String>, orderUuid: String): Single<List<PostcardEntity>>

    @Query("DELETE FROM postcards WHERE server_uuid == :uuid")
    abstract suspend fun deletePostcardByServerUuidSuspend(uuid: String) : Int

    @Query("DELETE FROM postcards WHERE order_uuid == :orderUuid")
    abstract fun deleteAllPostcardsFromOrder(orderUuid: String): Single<Int>

    /**
     * The NULL test is needed because NULL NOT IN (...) gives NULL rather than true, so
     * NULL-address rows would otherwise survive. Example: with addresses [A, B], rows with A, C
     * and NULL become rows with A.
     */
    @Query("DELETE FROM postcards WHERE order_uuid == :orderUuid AND ( address_uuid IS NULL OR address_uuid NOT IN (:addressesUuids) )")
    abstract fun deletePostcardsWithoutTheseAddressesOrNoAddressForOrder(addressesUuids: List<String>, orderUuid: String): Single<Int>

    /**
     * Same rule as the method above, but '' is also named explicitly. Only rows whose address is
     * in the list are kept for the order.
     */
    @Query("DELETE FROM postcards WHERE order_uuid == :orderUuid AND ( address_uuid IS NULL OR  address_uuid IS '' OR address_uuid NOT IN (:addresses) )")
    abstract fun deleteFromOrderNotHavingTheseAddresses(addresses: List<String>,
                                                        orderUuid: String): Single<Int>


    // Replaces any stored row that has the same server uuid before inserting.
    @Transaction
    open suspend fun updatePostcard(postcard: PostcardEntity) {
        // A card with no server uuid skips the delete and is only inserted. @Transaction makes the
        // delete and the insert commit together, so readers never see the card missing in between.
        postcard.serverUuid?.let {
            deletePostcardByServerUuidSuspend(it)
        }
        insertSuspend(postcard)
    }

    @Query("""
        UPDATE postcards 
        SET server_uuid = :serverUuid, 
        serial_uuid = :serialUuid,
        address_uuid = :addressUuid 
        WHERE uuid == :uuid
    """)
    /**
     * Writes the identifiers received for a local card, matched by its local uuid. The Single
     * yields 0 when no row has that uuid.
     */
    abstract fun updateServerSerialAddressUuidsFroCardByUuid(serverUuid : String,
                                                             serialUuid: Long,
                                                             addressUuid: String,
                                                             uuid : String) : Single<Int>

    @Query("""
        UPDATE postcards 
        SET server_uuid = :serverUuid, 
        serial_uuid = :serialUuid,
        address_uuid = :addressUuid,
         status = :status
        WHERE uuid == :uuid
    """)
    /**
     * Same as the previous update but also sets status in the same statement, so the identifiers
     * and the status change together.
     */
    abstract fun updateSendPostcardByUuid(serverUuid : String,
                                          serialUuid: Long,
                                          addressUuid: String,
                                          uuid : String,
                                          status : String) : Single<Int>


    @Query("""
        UPDATE postcards 
        SET server_uuid = :serverUuid, 
        serial_uuid = :serialUuid,
        address_uuid = :addressUuid,
         status = :status
        WHERE uuid == :uuid
    """)
    /**
     * Suspend twin of updateSendPostcardByUuid that runs identical SQL and returns the changed-row
     * count directly.
     */
    abstract suspend fun updateSendPostcardByUuidSuspend(serverUuid : String,
                                                         serialUuid: Long,
                                                         addressUuid: String,
                                                         uuid : String,
                                                         status : String) : Int


    /**
     * Overwrites map_payload on every card in the order. The MapPayload type has to be handled by
     * a type converter registered with the database.
     */
    @Query("UPDATE postcards SET map_payload=:mapPayload WHERE order_uuid == :orderUuid")
    abstract fun updateMapPayloadForAllCardInOrder(mapPayload: PostcardEntity.MapPayload,
                                                   orderUuid: String): Single<Int>

    @Query("UPDATE postcards SET map_payload=:mapPayload WHERE order_uuid == :orderUuid")
    abstract suspend fun updateMapPayloadForAllCardInOrderSuspend(mapPayload: PostcardEntity.MapPayload,
                                                   orderUuid: String): Int

    /**
     * Like the map payload update, the stamp payload goes to all cards of the order, not just one.
     */
    @Query("UPDATE postcards SET stamp_payload=:stampPayload WHERE order_uuid == :orderUuid")
    abstract fun updateStampPayloadForAllCardInOrder(stampPayload: PostcardEntity.StampPayload,
                                                   orderUuid: String): Single<Int>

    /**
     * Despite the name, this matches one card by its local uuid only. The order is not part of the
     * filter.
     */
    @Query("UPDATE postcards SET status=:status WHERE uuid == :cardUuid")
    abstract fun updateStatusForCardInOrder(status : String, cardUuid: String): Single<Int>

    /**
     * Matches by server uuid, so it only affects cards that already carry a server_uuid.
     */
    @Query("UPDATE postcards SET status=:status WHERE server_uuid == :serverUuid")
    abstract fun updateStatusForCardInOrderByServerUuid(status : String, serverUuid: String): Single<Int>

    /**
     * Applies one status to every card whose server uuid is in the list. Example: three uuids that
     * match two rows give a count of 2.
     */
    @Query("UPDATE postcards SET status=:status WHERE server_uuid IN (:serverUuids)")
    abstract fun updateStatusForCardInOrderByServerUuids(status : String, serverUuids: List<String>): Single<Int>

    /**
     * The parameters are bound by name in the SQL, but callers pass the card uuid first and the
     * history second, the reverse of the other single-card updates.
     */
    @Query("UPDATE postcards SET shipment_history=:history WHERE uuid == :cardUuid")
    abstract fun updateShipmentHistoryForCardInOrder(cardUuid: String, history: String): Single<Int>

    @Query("UPDATE postcards SET inside_image_payload=:insideImagePayload WHERE order_uuid == :orderUuid")
    abstract fun updateInsideImagePayloadForAllCardInOrder(insideImagePayload: ProductImagePayload,
                                                   orderUuid: String): Single<Int>

    /**
     * Per-card counterpart of the order-wide inside image update, matched by local uuid.
     */
    @Query("UPDATE postcards SET inside_image_payload=:insideImagePayload WHERE uuid == :uuid")
    abstract fun updateInsideImagePayloadForCardInOrder(insideImagePayload: ProductImagePayload,
                                                           uuid: String): Single<Int>

    @Query("UPDATE postcards SET inside_image_payload=:insideImagePayload WHERE order_uuid == :orderUuid")
    abstract suspend fun updateInsideImagePayloadForAllCardInOrderSuspend(insideImagePayload: ProductImagePayload,
                                                                  orderUuid: String): Int
    /**
     * Stamp image payload, a separate column from the stamp_payload written by
     * updateStampPayloadForAllCardInOrder.
     */
    @Query("UPDATE postcards SET stamp_image_payload=:stampImagePayload WHERE order_uuid == :orderUuid")
    abstract fun updateStampImagePayloadForAllCardInOrder(stampImagePayload: ProductImagePayload,
                                                           orderUuid: String): Single<Int>

    @Query("UPDATE postcards SET stamp_image_payload=:stampImagePayload WHERE order_uuid == :orderUuid")
    abstract suspend fun updateStampImagePayloadForAllCardInOrderSuspend(stampImagePayload: ProductImagePayload,
                                                                         orderUuid: String): Int

    @Query("UPDATE postcards SET front_image_payload=:frontImagePayload WHERE order_uuid == :orderUuid")
    abstract fun updateFrontImagePayloadForAllCardInOrder(frontImagePayload: ProductImagePayload,
                                                          orderUuid: String): Single<Int>

    @Query("UPDATE postcards SET front_image_payload=:frontImagePayload WHERE order_uuid == :orderUuid")
    abstract suspend fun updateFrontImagePayloadForAllCardInOrderSuspend(frontImagePayload: ProductImagePayload,
                                                                         orderUuid: String): Int

    /**
     * Suspend-only order-wide message update. The Rx update below targets a single card.
     */
    @Query("UPDATE postcards SET message=:message WHERE order_uuid == :orderUuid")
    abstract suspend fun updateMessageForAllCardInOrder(message: String,
                                  orderUuid: String): Int

    @Query("UPDATE postcards SET message=:message WHERE uuid == :cardUuid")
    abstract fun updateMessageForCardInOrder(message: String,
                                      cardUuid: String): Single<Int>

    @Query("UPDATE postcards SET template_uuid=:templateUuid WHERE order_uuid == :orderUuid")
    abstract fun updateTemplateForAllCardInOrder(templateUuid: String, orderUuid: String): Single<Int>

    /**
     * postage_date is stored as a Long, and every card of the order gets the same value.
     */
    @Query("UPDATE postcards SET postage_date=:postageDate WHERE order_uuid == :orderUuid")
    abstract fun updatePostageDateForOrder(postageDate: Long, orderUuid: String): Single<Int>

    @Query("UPDATE postcards SET postage_date=:postageDate WHERE uuid == :cardUuid")
    abstract fun updatePostageDateForCard(postageDate: Long, cardUuid: String): Single<Int>

    @Query("UPDATE postcards SET is_landscape=:isLandscape WHERE order_uuid == :orderUuid")
    abstract fun updateOrientationForAllCardInOrder(isLandscape: Boolean, orderUuid: String): Single<Int>

    @Query("UPDATE postcards SET editor_payload=:editorPayload WHERE order_uuid == :orderUuid")
    abstract fun updateEditorPayloadForAllCardInOrder(editorPayload: EditorPayload,
                                                      orderUuid: String): Single<Int>

    @Query("UPDATE postcards SET handwriting_style=:style WHERE order_uuid == :orderUuid")
    abstract fun updateHandwritingStyleForAllCardInOrder(style: String,
                                                         orderUuid: String): Single<Int>

    /**
     * Writes the captions list column, which is separate from the single caption string written by
     * updateCaptionForOrder.
     */
    @Query("UPDATE postcards SET captions=:captions WHERE order_uuid == :orderUuid")
    abstract suspend fun updateCaptionsForOrder(captions: List<GreetingCardEntity.GCText>,
                                                orderUuid: String): Int

    @Query("UPDATE postcards SET caption=:caption WHERE order_uuid == :orderUuid")
    abstract fun updateCaptionForOrder(caption: String, orderUuid: String): Single<Int>

    @Query("UPDATE postcards SET stickers_layer_payload=:stickerLayer WHERE order_uuid == :orderUuid")
    abstract fun updateStickerLayerForAllCardInOrder(stickerLayer: BaseOrderEntity.StickerLayerPayload,
                                                     orderUuid: String): Single<Int>

    /**
     * The Boolean is stored as 0 or 1, which is the form the is_hidden == 0 filter in
     * getVisiblePostcardsForOrder tests.
     */
    @Query("UPDATE postcards SET is_hidden=:isHidden WHERE order_uuid == :orderUuid")
    abstract fun updateHiddenForOrder(isHidden: Boolean,
                                      orderUuid: String): Single<Int>

    @Query("UPDATE postcards SET is_hidden=:isHidden WHERE uuid == :uuid")
    abstract fun updateHiddenForPostcard(isHidden: Boolean,
                                         uuid: String): Single<Int>


    /**
     * Order-wide version of updateStatusForCardInOrder.
     */
    @Query("UPDATE postcards SET status = :status WHERE order_uuid == :orderUuid")
    abstract fun updateStatusForAllCardsInOrder(status: String,
                                                orderUuid: String): Single<Int>

    /**
     * The blocking getPostcardByUuid runs on the io scheduler, since Room rejects queries on the
     * main thread. The value wrapped is the row's serverUuid.
     */
    fun getPostcardServerUuidByUuidSingle(uuid: String): Single<OptionalResult<String>> {
        return Single.create(createOptionalResultSingle { getPostcardByUuid(uuid).serverUuid }).subscribeOn(Schedulers.io())
    }

    /**
     * Single.create defers the query until subscription, so nothing runs when this method is
     * called, and each new subscriber runs the query again on an io thread.
     */
    fun getBasePostcardForOrderSingle(orderUuid: String): Single<OptionalResult<PostcardEntity>> {
        return Single.create(createOptionalResultSingle { getBasePostcardForOrder(orderUuid) }).subscribeOn(Schedulers.io())
    }

    /**
     * Maps a server uuid back to the local uuid, following the same deferred io pattern as the two
     * methods above.
     */
    fun getUuidForCardByServerUuidSingle(serverUuid: String): Single<OptionalResult<String>> {
        return Single.create(createOptionalResultSingle { getUuidForCardByServerUuid(serverUuid) }).subscribeOn(Schedulers.io())
    }
}
