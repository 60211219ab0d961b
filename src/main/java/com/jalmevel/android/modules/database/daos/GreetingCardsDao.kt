/*
 * Room data access for the greeting_cards table, offered twice over: as suspend functions for
 * coroutine callers and as RxJava Single or Flowable methods for reactive callers. Most updates
 * set one column for either every card in an order (order_uuid) or one card (local uuid), and a
 * few target server_uuid instead. Blocking single-row queries are wrapped by the helpers at the
 * bottom into Single<OptionalResult>, which runs them on Schedulers.io. updateGreetingCard pairs a
 * delete with an insert in one transaction, so there is never a moment with both the old and new
 * row for a server uuid.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalmevel.android.modules.database.entities.BaseOrderEntity
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.ProductImagePayload
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Generic insert and upsert operations come from BaseDao, typed here to GreetingCardEntity; this
 * class adds the table-specific queries.
 */
@Dao
abstract class GreetingCardsDao : BaseDao<GreetingCardEntity> {

    // Replaces any stored card sharing the same server uuid before inserting the new one
    @Transaction
    open suspend fun updateGreetingCard(greetingCard: GreetingCardEntity) {
        // A card with a null serverUuid skips the delete and is inserted as it is. Because of
        // @Transaction, a failed insert also rolls back the delete.
        greetingCard.serverUuid?.let { deleteGreetingCardByServerUuidSuspend(it) }
        insertSuspend(greetingCard)
    }

    @Query("SELECT * FROM greeting_cards WHERE uuid == :uuid ")
    abstract suspend fun getGreetingCardByUuidSuspend(uuid: String) : GreetingCardEntity
    
    /**
     * Room returns the first matching row if several cards share a server_uuid.
     */
    @Query("SELECT * FROM greeting_cards WHERE server_uuid == :uuid ")
    abstract suspend fun getGreetingCardByServerUuidSuspend(uuid: String) : GreetingCardEntity
    
    @Query("SELECT * FROM greeting_cards WHERE order_uuid == :uuid ")
    abstract suspend fun getGreetingCardsForOrderSuspend(uuid: String) : List<GreetingCardEntity>
    
    /**
     * Returns the number of rows removed, 0 when no card had that server uuid.
     */
    @Query("DELETE FROM greeting_cards WHERE server_uuid == :uuid")
    abstract suspend fun deleteGreetingCardByServerUuidSuspend(uuid: String) :  Int
    
    /**
     * Sets the server-assigned ids, the address and the status in one statement, so a card is
     * never left half-marked as sent; 0 means no card had that local uuid.
     */
    @Query("\n        UPDATE greeting_cards \n        SET server_uuid = :serverUuid, \n        serial_uuid = :serialUuid,\n        address_uuid = :addressUuid,\n        status = :status \n        WHERE uuid == :uuid\n    ")
    abstract suspend fun updateSendGreetingCardByUuidSuspend(serverUuid: String, serialUuid: Long, addressUuid: String, uuid: String, status: String): Int
    
    /**
     * Changes one card's inside image, whereas the order-wide variant at 47 overwrites it on every
     * card in the order.
     */
    @Query("UPDATE greeting_cards SET inside_image_payload=:insideImagePayload WHERE uuid == :cardUuid")
    abstract suspend fun updateInsideImagePayloadForCardSuspend(insideImagePayload: ProductImagePayload, cardUuid: String) : Int
    
    @Query("UPDATE greeting_cards SET front_image_payload=:frontImagePayload WHERE order_uuid == :orderUuid")
    abstract suspend fun updateFrontImagePayloadForAllCardInOrderSuspend(frontImagePayload: ProductImagePayload, orderUuid: String) : Int

    @Query("UPDATE greeting_cards SET inside_image_payload=:insideImagePayload WHERE order_uuid == :orderUuid")
    abstract suspend fun updateInsideImagePayloadForAllCardInOrderSuspend(insideImagePayload: ProductImagePayload, orderUuid: String) : Int
    
    /**
     * The GCText list, like the image payloads, is bound through the database's type converters,
     * not stored as a plain column value.
     */
    @Query("UPDATE greeting_cards SET caption=:caption WHERE order_uuid == :orderUuid")
    abstract suspend fun updateCaptionForOrder(caption: List<GreetingCardEntity.GCText>, orderUuid: String) :  Int
    
    @Query("UPDATE greeting_cards SET envelope_option=:optionUuid WHERE order_uuid == :orderUuid")
    abstract suspend fun updateEnvelopeOptionForOrder(optionUuid: String, orderUuid: String) :  Int
    
    @Transaction
    override fun upsert(entity: GreetingCardEntity) {
        super.upsert(entity)
    }
    
    /**
     * The same transactional wrapping for a list, so a failure part-way leaves none of the list
     * applied.
     */
    @Transaction
    override fun upsert(entities: List<@JvmWildcard GreetingCardEntity>) {
        super.upsert(entities)
    }
    
    override fun upsertSingle(entity: GreetingCardEntity): Single<*> {
        return super.upsertSingle(entity)
    }
    
    override fun upsertListSingle(entityList: List<GreetingCardEntity>): Single<*> {
        return super.upsertListSingle(entityList)
    }
    
    
    /**
     * Emits an empty list, not an error, when the order has no cards.
     */
    @Query("SELECT * FROM greeting_cards WHERE order_uuid == :orderUuid")
    abstract fun getGreetingCardsForOrder(orderUuid: String) : Single<List<GreetingCardEntity>>
    
    /**
     * Blocking, and with no ORDER BY, so which card counts as the base one depends on SQLite's row
     * order; call it through getBaseGreetingCardForOrderSingle to stay off the main thread.
     */
    @Query("SELECT * FROM greeting_cards WHERE order_uuid == :orderUuid LIMIT 1")
    abstract fun getBaseGreetingCardForOrder(orderUuid: String) : GreetingCardEntity
    
    @Query("SELECT * FROM greeting_cards WHERE order_uuid == :orderUuid AND address_uuid == :addressUuid")
    abstract fun getGreetingCardForOrderByAddressUuid(orderUuid: String, addressUuid: String) : GreetingCardEntity
    
    /**
     * Room expands :addresses into one placeholder per element, so the list's size sets the number
     * of bound parameters.
     */
    @Query("SELECT * FROM greeting_cards WHERE order_uuid == :orderUuid AND address_uuid IN (:addresses)")
    abstract fun getGreetingCardsWithTheseAddressesInOrder(addresses: List<String>, orderUuid: String) : Single<List<GreetingCardEntity>>
    
    /**
     * Re-emits on every change to greeting_cards. A card counts only if is_hidden is 0 or NULL and
     * address_uuid is neither NULL nor empty; for example, a card with is_hidden NULL and address
     * '' is left out.
     */
    @Query("SELECT * FROM greeting_cards WHERE order_uuid==:orderUuid AND (is_hidden==0 OR is_hidden IS NULL) AND (address_uuid NOT NULL AND address_uuid!='')")
    abstract fun getCardsWithAddressForOrderStream(orderUuid: String): Flowable<List<GreetingCardEntity>>
    
    @Query("SELECT  uuid FROM greeting_cards WHERE  server_uuid == :serverUuid")
    abstract fun getUuidForCardByServerUuid(serverUuid: String): String

    @Query("DELETE FROM greeting_cards WHERE order_uuid == :orderUuid")
    abstract fun deleteAllGreetingCardsFromOrder(orderUuid: String) : Single<Int>
    
    /**
     * Prunes the order down to the given addresses. With addresses [a, b] and cards at a, c and
     * NULL, the cards at c and NULL are deleted and 2 is returned; the IS NULL test is needed
     * because NOT IN yields NULL for a NULL address.
     */
    @Query("DELETE FROM greeting_cards WHERE order_uuid == :orderUuid AND ( address_uuid IS NULL OR address_uuid NOT IN (:addresses) )")
    abstract fun deleteFromOrderNotHavingTheseAddresses(addresses: List<String>, orderUuid: String): Single<Int>
    
    /**
     * Same filter as 87 but only one row; Room's Flowable emits nothing while no row matches.
     */
    @Query("SELECT * FROM greeting_cards WHERE order_uuid==:orderUuid AND (is_hidden==0 OR is_hidden IS NULL) AND (address_uuid NOT NULL AND address_uuid!='') LIMIT 1")
    abstract fun getCardWithAddressForOrderStream(orderUuid: String): Flowable<GreetingCardEntity>

    @Query("UPDATE greeting_cards SET gcpack_option=:gcPackOptionUUID WHERE order_uuid == :orderUuid")
    abstract fun updateGcPackOptionForOrder(gcPackOptionUUID: String, orderUuid: String): Single<Int>

    @Query("UPDATE greeting_cards SET sender=:sender WHERE order_uuid == :orderUuid")
    abstract fun updateSenderForOrder(sender: String, orderUuid: String): Single<Int>

    @Query("UPDATE greeting_cards SET message=:message WHERE order_uuid == :orderUuid")
    abstract fun updateMessageForOrder(message: List<GreetingCardEntity.GCText>, orderUuid: String): Single<Int>

    @Query("UPDATE greeting_cards SET message=:message WHERE uuid == :cardUuid")
    abstract fun updateMessageForCard(message: List<GreetingCardEntity.GCText>, cardUuid: String): Single<Int>

    @Query("UPDATE greeting_cards SET message_template_uuid=:messageTemplateUuid WHERE order_uuid == :orderUuid")
    abstract fun updateMessageTemplateForOrder(messageTemplateUuid: String, orderUuid: String): Single<Int>

    @Query("UPDATE greeting_cards SET message_template_uuid=:messageTemplateUuid WHERE uuid == :cardUuid")
    abstract fun updateMessageTemplateForCardInOrder(messageTemplateUuid: String, cardUuid: String): Single<Int>

    @Query("UPDATE greeting_cards SET template_uuid=:templateUuid WHERE order_uuid == :orderUuid")
    abstract fun updateTemplateForOrder(templateUuid: String, orderUuid: String): Single<Int>

    @Query("UPDATE greeting_cards SET handwriting_style=:styleId WHERE order_uuid == :orderUuid")
    abstract fun updateHandwritingStyleForOrder(styleId: String, orderUuid: String): Single<Int>

    @Query("UPDATE greeting_cards SET handwriting_style=:styleId WHERE uuid == :cardUuid")
    abstract fun updateHandwritingStyleForCard(styleId: String, cardUuid: String): Single<Int>

    /**
     * Quantity and the blank flag are written together on one card, so they cannot drift apart.
     */
    @Query("UPDATE greeting_cards SET quantity=:quantity, is_blank=:isBlank WHERE uuid == :cardUuid")
    abstract fun updateStsQuantityForCard(cardUuid: String, quantity: Int, isBlank: Boolean): Single<Int>

    @Query("UPDATE greeting_cards SET is_hidden=:isHidden WHERE order_uuid == :orderUuid")
    abstract fun updateIsHiddenForOrder(isHidden: Boolean, orderUuid: String): Single<Int>

    @Query("UPDATE greeting_cards SET is_hidden=:isHidden WHERE uuid == :cardUuid")
    abstract fun updateIsHiddenForCard(isHidden: Boolean, cardUuid: String): Single<Int>

    @Query("UPDATE greeting_cards SET status = :status WHERE order_uuid == :orderUuid")
    abstract fun updateStatusForOrder(status: String, orderUuid: String): Single<Int>

    @Query("UPDATE greeting_cards SET status=:status WHERE uuid == :cardUuid")
    abstract fun updateStatusForCard(status: String, cardUuid: String): Single<Int>

    /**
     * Bulk form of updateStatusForShipment: every card whose server uuid is in the list gets the
     * status.
     */
    @Query("UPDATE greeting_cards SET status=:status WHERE server_uuid IN (:serverUuids)")
    abstract fun updateStatusForCardInOrderByServerUuids(status: String, serverUuids: List<String>): Single<Int>

    /**
     * Same as updateSendGreetingCardByUuid below but leaves status untouched.
     */
    @Query("\n        UPDATE greeting_cards \n        SET server_uuid = :serverUuid, \n        serial_uuid = :serialUuid,\n        address_uuid = :addressUuid \n        WHERE uuid == :uuid\n    ")
    abstract fun updateServerSerialAddressUuidsForCardByUuid(serverUuid: String, serialUuid: Long, addressUuid: String, uuid: String): Single<Int>

    @Query("\n        UPDATE greeting_cards \n        SET server_uuid = :serverUuid, \n        serial_uuid = :serialUuid,\n        address_uuid = :addressUuid,\n        status = :status \n        WHERE uuid == :uuid\n    ")
    abstract fun updateSendGreetingCardByUuid(serverUuid: String, serialUuid: Long, addressUuid: String, uuid: String, status: String): Single<Int>

    @Query("UPDATE greeting_cards SET inside_colour=:insideColorUuid WHERE order_uuid == :orderUuid")
    abstract fun updateInsideColorForOrder(insideColorUuid: String, orderUuid: String): Single<Int>

    /**
     * getPostageDatesGreetingCards only picks up values above 0, so writing 0 here drops the
     * order's cards from that query.
     */
    @Query("UPDATE greeting_cards SET postage_date=:postageDate WHERE order_uuid == :orderUuid")
    abstract fun updatePostageDateForOrder(postageDate: Long, orderUuid: String): Single<Int>

    @Query("UPDATE greeting_cards SET postage_date=:postageDate WHERE uuid == :cardUuid")
    abstract fun updatePostageDateForCard(postageDate: Long, cardUuid: String): Single<Int>

    @Query("UPDATE greeting_cards SET is_landscape=:isLandscape WHERE order_uuid == :orderUuid")
    abstract fun updateOrientationForOrder(isLandscape: Boolean, orderUuid: String): Single<Int>

    @Query("UPDATE greeting_cards SET stickers_layer_payload=:stickerLayer WHERE order_uuid == :orderUuid")
    abstract fun updateStickerLayerForOrder(stickerLayer: BaseOrderEntity.StickerLayerPayload, orderUuid: String): Single<Int>

    /**
     * Spans all orders: every addressed card with a positive postage date, oldest created first.
     */
    @Query("SELECT * FROM greeting_cards WHERE postage_date>0 AND (address_uuid NOT NULL AND address_uuid!='') ORDER BY created_at ASC")
    abstract fun getPostageDatesGreetingCards(): Single<List<GreetingCardEntity>>

    /**
     * Unlike most methods here, the card uuid comes first; SQL binding is by name, but positional
     * Kotlin callers must keep this order.
     */
    @Query("UPDATE greeting_cards SET shipment_history=:history WHERE uuid == :cardUuid")
    abstract fun updateShipmentHistoryForCardInOrder(cardUuid: String, history: String): Single<Int>

    /**
     * Blocking lookup by local uuid, used by getGreetingCardServerUuidByUuidSingle.
     */
    @Query("SELECT * FROM greeting_cards WHERE uuid == :uuid ")
    abstract fun getGreetingCardByUuid(uuid: String) : GreetingCardEntity

    /**
     * Matches on server uuid, so status from a shipment can be applied to a card without knowing
     * its local uuid.
     */
    @Query("UPDATE greeting_cards SET status=:status WHERE server_uuid == :serverUuid")
    abstract fun updateStatusForShipment(status: String, serverUuid: String): Single<Int>

    /**
     * Rx twin of the suspend method at 44; the Single completes with the number of cards changed.
     */
    @Query("UPDATE greeting_cards SET front_image_payload=:frontImagePayload WHERE order_uuid == :orderUuid")
    abstract fun updateFrontImagePayloadForAllCardInOrder(frontImagePayload: ProductImagePayload, orderUuid: String):Single<Int>

    @Query("UPDATE greeting_cards SET inside_image_payload=:insideImagePayload WHERE order_uuid == :orderUuid")
    abstract fun updateInsideImagePayloadForAllCardInOrder(insideImagePayload:ProductImagePayload, orderUuid: String):Single<Int>


    /**
     * The blocking query runs inside createOptionalResultSingle, and subscribeOn(Schedulers.io)
     * keeps it off the caller's thread, which Room requires for non-reactive queries.
     */
    fun getBaseGreetingCardForOrderSingle(orderUuid: String): Single<OptionalResult<GreetingCardEntity>> {
        return Single.create(createOptionalResultSingle { getBaseGreetingCardForOrder(orderUuid) }).subscribeOn(Schedulers.io())
    }

    fun getUuidForCardByServerUuidSingle(serverUuid: String): Single<OptionalResult<String>> {
        // Gives the local uuid for a server uuid, so results from the server can be tied back to
        // stored rows.
        return Single.create(createOptionalResultSingle { getUuidForCardByServerUuid(serverUuid) }).subscribeOn(Schedulers.io())
    }

    /**
     * Yields the card's serverUuid field, read from the row found by local uuid.
     */
    fun getGreetingCardServerUuidByUuidSingle(uuid: String): Single<OptionalResult<String>> {
        // serverUuid may be null on a card that has not been sent yet, so the lambda can yield
        // null into the OptionalResult.
        return Single.create(createOptionalResultSingle { getGreetingCardByUuid(uuid).serverUuid }).subscribeOn(Schedulers.io())
    }

    /**
     * Wraps the blocking lookup at 81 the same way; when several cards in the order share the
     * address, Room returns the first row.
     */
    fun getGreetingCardForOrderByAddressUuidSingle(orderUuid: String, addressUuid: String): Single<OptionalResult<GreetingCardEntity>> {
        return Single.create(createOptionalResultSingle { getGreetingCardForOrderByAddressUuid(orderUuid, addressUuid)}).subscribeOn(Schedulers.io())
    }

}
