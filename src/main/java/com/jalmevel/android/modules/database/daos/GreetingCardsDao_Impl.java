/*
 * Maps GreetingCardEntity objects to and from rows of the greeting_cards table through Room. Each
 * DAO operation is offered as a blocking call, an RxJava Single or Flowable, or a coroutine
 * suspend function. Whole-entity writes go through four adapters built in the constructor; they
 * bind all 32 columns by position and turn nested values into text with the converter singletons.
 * Narrow updates and deletes go through shared prepared statements that are acquired, bound, run
 * in a transaction and released. Reads bind a pooled query, walk its cursor and rebuild each
 * entity column by column with the matching decoders. Every write runs in a transaction that rolls
 * back if a step throws.
 */
package com.jalmevel.android.modules.database.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.BaseOrderEntity;
import com.jalmevel.android.modules.database.entities.DeliveryEstimate;
import com.jalmevel.android.modules.database.entities.GreetingCardEntity;
import com.jalmevel.android.modules.database.entities.GreetingCardEntityConverters;
import com.jalmevel.android.modules.database.entities.PostcardEntityConverters;
import com.jalmevel.android.modules.database.entities.ProductImagePayload;
import com.jalmevel.android.modules.database.entities.ShipmentHistoryItem;
import com.jalmevel.android.modules.database.entities.UpSellEntity;
import com.jalmevel.android.modules.database.entities.UpSellEntityConverters;
import com.jalmevel.android.modules.database.utils.BaseTypeConverter;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link GreetingCardsDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GreetingCardsDao_Impl extends GreetingCardsDao {
  // The one database that every adapter, shared statement and query in this class is bound to.
  // Each write opens its transaction on it and each read runs its cursor against it, so a Single,
  // a suspend call and a blocking call on this DAO all see the same data and the same transaction
  // state.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE. Every insert method except
  // insertListAsSingleIgnore uses it, so an entity whose key already exists replaces the stored
  // row instead of failing.
  private final EntityInsertionAdapter<GreetingCardEntity> __insertionAdapterOfGreetingCardEntity;

  // Binds columns exactly like the REPLACE adapter but uses INSERT OR IGNORE. Only
  // insertListAsSingleIgnore uses it, so an existing row keeps its stored values and the
  // conflicting entity is skipped.
  private final EntityInsertionAdapter<GreetingCardEntity> __insertionAdapterOfGreetingCardEntity_1;

  // Deletes entities by their uuid column alone. No other field of the passed entity is bound, so
  // two objects with the same uuid but different contents delete the same row.
  private final EntityDeletionOrUpdateAdapter<GreetingCardEntity> __deletionAdapterOfGreetingCardEntity;

  // Rewrites all 32 columns of the row whose uuid matches the entity's uuid. An entity with no
  // matching row changes nothing, and no row is created for it.
  private final EntityDeletionOrUpdateAdapter<GreetingCardEntity> __updateAdapterOfGreetingCardEntity;

  // Each SharedSQLiteStatement below wraps one fixed SQL text. A method acquires it, binds its
  // arguments, runs it in a transaction and releases it, so the compiled statement is reused
  // across calls. If another caller holds it at that moment, acquire compiles a separate one
  // instead. This one removes every card whose server_uuid equals the bound value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGreetingCardByServerUuidSuspend;

  // Two methods share this statement: the suspend updateSendGreetingCardByUuidSuspend and the
  // Single updateSendGreetingCardByUuid. Both therefore depend on the same placeholder order:
  // server uuid, serial, address, status and then the card uuid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSendGreetingCardByUuidSuspend;

  // Writes the inside image payload of one card, matched by its local uuid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateInsideImagePayloadForCardSuspend;

  // The suspend and the Single front-image methods share this statement. Its WHERE clause is
  // order_uuid, so one execution changes every card of that order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFrontImagePayloadForAllCardInOrderSuspend;

  // The suspend and the Single inside-image methods share this statement. Like the front-image
  // one, it reaches every card of an order in one execution.
  private final SharedSQLiteStatement __preparedStmtOfUpdateInsideImagePayloadForAllCardInOrderSuspend;

  // Writes one caption list to every card of an order in a single statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCaptionForOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEnvelopeOptionForOrder;

  // Removes all cards of one order. The number of removed rows is what
  // deleteAllGreetingCardsFromOrder emits.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGreetingCardsFromOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGcPackOptionForOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSenderForOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageForOrder;

  // Writes the message list of one card. The order-wide message field above writes the same column
  // by order_uuid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageForCard;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageTemplateForOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageTemplateForCardInOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTemplateForOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHandwritingStyleForOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHandwritingStyleForCard;

  // Sets quantity and is_blank in one statement, so both columns change in the same write and, in
  // its transaction, roll back together.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStsQuantityForCard;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsHiddenForOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsHiddenForCard;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusForOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusForCard;

  // Sets the server, serial and address ids of one card and leaves status alone. The send-update
  // statement above writes the same three columns plus status.
  private final SharedSQLiteStatement __preparedStmtOfUpdateServerSerialAddressUuidsForCardByUuid;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInsideColorForOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePostageDateForOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePostageDateForCard;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrientationForOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStickerLayerForOrder;

  // Writes shipment history text exactly as the caller supplies it. No converter runs on this
  // path, unlike the entity binders, which encode the history list through
  // fromShipmentHistoryList.
  private final SharedSQLiteStatement __preparedStmtOfUpdateShipmentHistoryForCardInOrder;

  // Matches cards by server_uuid rather than the local uuid, so one call reaches every card that
  // carries that server id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusForShipment;

  // Builds the four entity adapters and all shared statements. None of them compiles SQL here:
  // each createQuery runs only when its statement is first acquired, so the constructor does not
  // touch the database yet.
  public GreetingCardsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The REPLACE adapter. Its SQL and its bind order have to stay in step with the IGNORE adapter
    // and the update adapter below, which list the same 32 columns.
    this.__insertionAdapterOfGreetingCardEntity = new EntityInsertionAdapter<GreetingCardEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Thirty-two columns and thirty-two placeholders. The bind method below fills them by
        // position, so adding a column means changing this list and the index sequence in bind.
        // When the new row collides with an existing key, SQLite deletes the old row and then
        // inserts this one.
        return "INSERT OR REPLACE INTO `greeting_cards` (`uuid`,`serial_uuid`,`server_uuid`,`order_uuid`,`product_uuid`,`shipment_uuid`,`tracking_number`,`template_uuid`,`address_uuid`,`message_template_uuid`,`is_landscape`,`status`,`sender`,`inside_colour`,`envelope_option`,`gcpack_option`,`caption`,`message`,`handwriting_style`,`front_image_payload`,`inside_image_payload`,`stickers_layer_payload`,`upsells`,`is_hidden`,`postage_date`,`quantity`,`is_blank`,`created_at`,`updated_at`,`shipment_history`,`delivery_estimate`,`attributes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 32 in the column order of the SQL above. Nullable text and boxed
      // numbers are checked first and bound as NULL when absent. Booleans become 1 or 0, and
      // nested objects go through the converter singletons to text.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GreetingCardEntity entity) {
        // Android's bindString rejects a null argument, so each nullable field is tested first and
        // routed to bindNull. The same pattern repeats for every nullable column below.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getSerialUuid() == null) {
          statement.bindNull(2);
        } else {
          // serial_uuid is a nullable Long stored as an integer. The null check has to come first
          // because bindLong takes a primitive, and unboxing null would throw a
          // NullPointerException.
          statement.bindLong(2, entity.getSerialUuid());
        }
        if (entity.getServerUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getServerUuid());
        }
        if (entity.getOrderUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOrderUuid());
        }
        if (entity.getProductUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProductUuid());
        }
        if (entity.getShipmentUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getShipmentUuid());
        }
        if (entity.getTrackingNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTrackingNumber());
        }
        if (entity.getTemplateUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTemplateUuid());
        }
        if (entity.getAddressUuid() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAddressUuid());
        }
        if (entity.getMessageTemplateUuid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMessageTemplateUuid());
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true binds 1 and false
        // binds 0. The readers below turn any nonzero value back into true.
        final int _tmp = entity.isLandscape() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          // status is plain text at placeholder 12; the status-changing statements further down
          // write the same column without touching the rest of the row.
          statement.bindString(12, entity.getStatus());
        }
        if (entity.getSender() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSender());
        }
        // The entity's inside colour id is stored in the inside_colour column, at placeholder 14.
        // The readers map that column back to the same field.
        if (entity.getInsideColourUuid() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getInsideColourUuid());
        }
        if (entity.getEnvelopeOptionUuid() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEnvelopeOptionUuid());
        }
        if (entity.getGcPackOptionUuid() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getGcPackOptionUuid());
        }
        // Captions are a list of GCText flattened into one string by gcTextsFromList. If the
        // converter yields null, the column is stored as NULL. Messages at placeholder 18 use the
        // same converter, and the order-wide caption and message updates use it as well, so the
        // stored text has the same form on every write path.
        final String _tmp_1 = GreetingCardEntityConverters.INSTANCE.gcTextsFromList(entity.getCaptions());
        if (_tmp_1 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_1);
        }
        final String _tmp_2 = GreetingCardEntityConverters.INSTANCE.gcTextsFromList(entity.getMessages());
        if (_tmp_2 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_2);
        }
        // Handwriting style is a plain string id at placeholder 19. The order-wide and card-level
        // handwriting updates write this column directly.
        if (entity.getHandwritingStyle() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getHandwritingStyle());
        }
        // The front image at 20 and the inside image at 21 share BaseTypeConverter, so both
        // columns hold text of the same shape and decode with productImagePayloadFromString.
        final String _tmp_3 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(entity.getFrontImagePayload());
        if (_tmp_3 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_3);
        }
        final String _tmp_4 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(entity.getInsideImagePayload());
        if (_tmp_4 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_4);
        }
        // The sticker layer, shipment history, delivery estimate and attributes all go through
        // PostcardEntityConverters, which the reading code also uses to decode these columns.
        final String _tmp_5 = PostcardEntityConverters.INSTANCE.stickerLayerPayloadFromObject(entity.getStickerLayerPayload());
        if (_tmp_5 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_5);
        }
        // The up-sell list becomes one text value at placeholder 23. On read, upSellsFromString of
        // the same converter object rebuilds it.
        final String _tmp_6 = UpSellEntityConverters.INSTANCE.upSellsFromList(entity.getUpSells());
        if (_tmp_6 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_6);
        }
        // is_hidden is stored as 1 or 0. The address streams below keep only rows with 0 or NULL
        // here, so setting it true drops the card from those streams.
        final int _tmp_7 = entity.isHidden() ? 1 : 0;
        statement.bindLong(24, _tmp_7);
        // postage_date, quantity, created_at and updated_at are primitives, so they are bound with
        // no null check and can never be stored as NULL through this adapter. A postage date of 0
        // is stored as 0, and getPostageDatesGreetingCards leaves such cards out through its
        // postage_date>0 condition.
        statement.bindLong(25, entity.getPostageDate());
        statement.bindLong(26, entity.getQuantity());
        // is_blank is stored as 1 or 0 and is also written, together with quantity, by
        // updateStsQuantityForCard.
        final int _tmp_8 = entity.isBlank() ? 1 : 0;
        statement.bindLong(27, _tmp_8);
        // created_at is written as given and never set by this DAO itself.
        // getPostageDatesGreetingCards sorts by it, so a card inserted with 0 comes first in that
        // list.
        statement.bindLong(28, entity.getCreatedAt());
        statement.bindLong(29, entity.getUpdatedAt());
        // The shipment history list becomes text through fromShipmentHistoryList.
        // updateShipmentHistoryForCardInOrder instead stores caller-supplied text in the same
        // column.
        final String _tmp_9 = PostcardEntityConverters.INSTANCE.fromShipmentHistoryList(entity.getShipmentHistory());
        if (_tmp_9 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_9);
        }
        final String _tmp_10 = PostcardEntityConverters.INSTANCE.deliveryEstimateFromObject(entity.getDeliveryEstimate());
        if (_tmp_10 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_10);
        }
        // Attributes fill the last placeholder, 32, which matches the final column in the list. An
        // off-by-one anywhere above would shift every later value into the wrong column without
        // any error from SQLite, provided the types still fit.
        final String _tmp_11 = PostcardEntityConverters.INSTANCE.attributesFromObject(entity.getAttributes());
        if (_tmp_11 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_11);
        }
      }
    };
    // The second insertion adapter. It binds exactly like the first and differs only in the
    // conflict clause of its SQL.
    this.__insertionAdapterOfGreetingCardEntity_1 = new EntityInsertionAdapter<GreetingCardEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR IGNORE, an entity whose key already exists is skipped and the stored row keeps
        // its old values. Android's insert call reports -1 when no row was inserted, so that
        // entity's slot in the id list holds -1.
        return "INSERT OR IGNORE INTO `greeting_cards` (`uuid`,`serial_uuid`,`server_uuid`,`order_uuid`,`product_uuid`,`shipment_uuid`,`tracking_number`,`template_uuid`,`address_uuid`,`message_template_uuid`,`is_landscape`,`status`,`sender`,`inside_colour`,`envelope_option`,`gcpack_option`,`caption`,`message`,`handwriting_style`,`front_image_payload`,`inside_image_payload`,`stickers_layer_payload`,`upsells`,`is_hidden`,`postage_date`,`quantity`,`is_blank`,`created_at`,`updated_at`,`shipment_history`,`delivery_estimate`,`attributes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Must bind in the same order as the REPLACE adapter, because both SQL texts list the
      // columns identically. A change to one bind method needs the same change here and in the
      // update adapter.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GreetingCardEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getSerialUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getSerialUuid());
        }
        if (entity.getServerUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getServerUuid());
        }
        if (entity.getOrderUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOrderUuid());
        }
        if (entity.getProductUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProductUuid());
        }
        if (entity.getShipmentUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getShipmentUuid());
        }
        if (entity.getTrackingNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTrackingNumber());
        }
        if (entity.getTemplateUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTemplateUuid());
        }
        if (entity.getAddressUuid() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAddressUuid());
        }
        if (entity.getMessageTemplateUuid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMessageTemplateUuid());
        }
        final int _tmp = entity.isLandscape() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStatus());
        }
        if (entity.getSender() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSender());
        }
        if (entity.getInsideColourUuid() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getInsideColourUuid());
        }
        if (entity.getEnvelopeOptionUuid() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEnvelopeOptionUuid());
        }
        if (entity.getGcPackOptionUuid() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getGcPackOptionUuid());
        }
        final String _tmp_1 = GreetingCardEntityConverters.INSTANCE.gcTextsFromList(entity.getCaptions());
        if (_tmp_1 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_1);
        }
        final String _tmp_2 = GreetingCardEntityConverters.INSTANCE.gcTextsFromList(entity.getMessages());
        if (_tmp_2 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_2);
        }
        if (entity.getHandwritingStyle() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getHandwritingStyle());
        }
        final String _tmp_3 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(entity.getFrontImagePayload());
        if (_tmp_3 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_3);
        }
        final String _tmp_4 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(entity.getInsideImagePayload());
        if (_tmp_4 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_4);
        }
        final String _tmp_5 = PostcardEntityConverters.INSTANCE.stickerLayerPayloadFromObject(entity.getStickerLayerPayload());
        if (_tmp_5 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_5);
        }
        final String _tmp_6 = UpSellEntityConverters.INSTANCE.upSellsFromList(entity.getUpSells());
        if (_tmp_6 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_6);
        }
        final int _tmp_7 = entity.isHidden() ? 1 : 0;
        statement.bindLong(24, _tmp_7);
        statement.bindLong(25, entity.getPostageDate());
        statement.bindLong(26, entity.getQuantity());
        final int _tmp_8 = entity.isBlank() ? 1 : 0;
        statement.bindLong(27, _tmp_8);
        statement.bindLong(28, entity.getCreatedAt());
        statement.bindLong(29, entity.getUpdatedAt());
        final String _tmp_9 = PostcardEntityConverters.INSTANCE.fromShipmentHistoryList(entity.getShipmentHistory());
        if (_tmp_9 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_9);
        }
        final String _tmp_10 = PostcardEntityConverters.INSTANCE.deliveryEstimateFromObject(entity.getDeliveryEstimate());
        if (_tmp_10 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_10);
        }
        final String _tmp_11 = PostcardEntityConverters.INSTANCE.attributesFromObject(entity.getAttributes());
        if (_tmp_11 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_11);
        }
      }
    };
    // Deletion adapter. Only the uuid of the passed entity is bound, and handle returns how many
    // rows were removed: 1 when the uuid matched a row and 0 when none did.
    this.__deletionAdapterOfGreetingCardEntity = new EntityDeletionOrUpdateAdapter<GreetingCardEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A NULL bound here makes the comparison NULL in SQL rather than true, so an entity
        // without a uuid deletes nothing.
        return "DELETE FROM `greeting_cards` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GreetingCardEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    // Update adapter. It rewrites every column of the row whose uuid equals the entity's uuid and
    // reports how many rows changed.
    this.__updateAdapterOfGreetingCardEntity = new EntityDeletionOrUpdateAdapter<GreetingCardEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation fail the statement and undo its own
        // changes, and the surrounding transaction then rolls back too. There are 33 placeholders:
        // 32 for the SET list and one for the WHERE key. uuid is both set and matched, so the row
        // keeps its uuid.
        return "UPDATE OR ABORT `greeting_cards` SET `uuid` = ?,`serial_uuid` = ?,`server_uuid` = ?,`order_uuid` = ?,`product_uuid` = ?,`shipment_uuid` = ?,`tracking_number` = ?,`template_uuid` = ?,`address_uuid` = ?,`message_template_uuid` = ?,`is_landscape` = ?,`status` = ?,`sender` = ?,`inside_colour` = ?,`envelope_option` = ?,`gcpack_option` = ?,`caption` = ?,`message` = ?,`handwriting_style` = ?,`front_image_payload` = ?,`inside_image_payload` = ?,`stickers_layer_payload` = ?,`upsells` = ?,`is_hidden` = ?,`postage_date` = ?,`quantity` = ?,`is_blank` = ?,`created_at` = ?,`updated_at` = ?,`shipment_history` = ?,`delivery_estimate` = ?,`attributes` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GreetingCardEntity entity) {
        // Placeholders 1 to 32 follow the insert adapters' order exactly, so the column-to-index
        // mapping is the same for all three binders.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getSerialUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getSerialUuid());
        }
        if (entity.getServerUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getServerUuid());
        }
        if (entity.getOrderUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOrderUuid());
        }
        if (entity.getProductUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProductUuid());
        }
        if (entity.getShipmentUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getShipmentUuid());
        }
        if (entity.getTrackingNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTrackingNumber());
        }
        if (entity.getTemplateUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTemplateUuid());
        }
        if (entity.getAddressUuid() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAddressUuid());
        }
        if (entity.getMessageTemplateUuid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMessageTemplateUuid());
        }
        final int _tmp = entity.isLandscape() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStatus());
        }
        if (entity.getSender() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSender());
        }
        if (entity.getInsideColourUuid() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getInsideColourUuid());
        }
        if (entity.getEnvelopeOptionUuid() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEnvelopeOptionUuid());
        }
        if (entity.getGcPackOptionUuid() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getGcPackOptionUuid());
        }
        final String _tmp_1 = GreetingCardEntityConverters.INSTANCE.gcTextsFromList(entity.getCaptions());
        if (_tmp_1 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_1);
        }
        final String _tmp_2 = GreetingCardEntityConverters.INSTANCE.gcTextsFromList(entity.getMessages());
        if (_tmp_2 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_2);
        }
        if (entity.getHandwritingStyle() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getHandwritingStyle());
        }
        final String _tmp_3 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(entity.getFrontImagePayload());
        if (_tmp_3 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_3);
        }
        final String _tmp_4 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(entity.getInsideImagePayload());
        if (_tmp_4 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_4);
        }
        final String _tmp_5 = PostcardEntityConverters.INSTANCE.stickerLayerPayloadFromObject(entity.getStickerLayerPayload());
        if (_tmp_5 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_5);
        }
        final String _tmp_6 = UpSellEntityConverters.INSTANCE.upSellsFromList(entity.getUpSells());
        if (_tmp_6 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_6);
        }
        final int _tmp_7 = entity.isHidden() ? 1 : 0;
        statement.bindLong(24, _tmp_7);
        statement.bindLong(25, entity.getPostageDate());
        statement.bindLong(26, entity.getQuantity());
        final int _tmp_8 = entity.isBlank() ? 1 : 0;
        statement.bindLong(27, _tmp_8);
        statement.bindLong(28, entity.getCreatedAt());
        statement.bindLong(29, entity.getUpdatedAt());
        final String _tmp_9 = PostcardEntityConverters.INSTANCE.fromShipmentHistoryList(entity.getShipmentHistory());
        if (_tmp_9 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_9);
        }
        final String _tmp_10 = PostcardEntityConverters.INSTANCE.deliveryEstimateFromObject(entity.getDeliveryEstimate());
        if (_tmp_10 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_10);
        }
        final String _tmp_11 = PostcardEntityConverters.INSTANCE.attributesFromObject(entity.getAttributes());
        if (_tmp_11 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_11);
        }
        // The uuid is bound a second time, as the key of the WHERE clause at placeholder 33. For
        // an entity with a null uuid no row matches, and handle returns 0.
        if (entity.getUuid() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteGreetingCardByServerUuidSuspend = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // In SQLite, == is the same as =, so this removes every row whose server_uuid equals the
        // bound value, which may be more than one row.
        final String _query = "DELETE FROM greeting_cards WHERE server_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSendGreetingCardByUuidSuspend = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The text keeps its line breaks and indentation, which SQLite ignores. The placeholders
        // run server_uuid, serial_uuid, address_uuid, status and then uuid, and both methods that
        // use this statement bind in that order, whatever order their parameters come in.
        final String _query = "\n"
                + "        UPDATE greeting_cards \n"
                + "        SET server_uuid = ?, \n"
                + "        serial_uuid = ?,\n"
                + "        address_uuid = ?,\n"
                + "        status = ? \n"
                + "        WHERE uuid == ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInsideImagePayloadForCardSuspend = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Card-level form of the inside image update: the key is the local uuid, so at most the
        // rows sharing that uuid change.
        final String _query = "UPDATE greeting_cards SET inside_image_payload=? WHERE uuid == ?";
        return _query;
      }
    };
    // Card-level statements match uuid, while order-level ones like this match order_uuid. One
    // execution here changes every card of the order, and the count reports how many.
    this.__preparedStmtOfUpdateFrontImagePayloadForAllCardInOrderSuspend = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET front_image_payload=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInsideImagePayloadForAllCardInOrderSuspend = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET inside_image_payload=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCaptionForOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET caption=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEnvelopeOptionForOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET envelope_option=? WHERE order_uuid == ?";
        return _query;
      }
    };
    // Removes every card of an order. Used by deleteAllGreetingCardsFromOrder, whose Single emits
    // the number of rows removed.
    this.__preparedStmtOfDeleteAllGreetingCardsFromOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM greeting_cards WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGcPackOptionForOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET gcpack_option=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSenderForOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET sender=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessageForOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET message=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessageForCard = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same SET clause as the order-wide message statement, but keyed by the card's uuid.
        final String _query = "UPDATE greeting_cards SET message=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessageTemplateForOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET message_template_uuid=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessageTemplateForCardInOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET message_template_uuid=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTemplateForOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET template_uuid=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHandwritingStyleForOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET handwriting_style=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHandwritingStyleForCard = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET handwriting_style=? WHERE uuid == ?";
        return _query;
      }
    };
    // Two SET placeholders come before the key: quantity at 1, is_blank at 2 and the card uuid at
    // 3.
    this.__preparedStmtOfUpdateStsQuantityForCard = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET quantity=?, is_blank=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsHiddenForOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Order-wide visibility flag. Together with the card-level form below, it decides whether
        // cards appear in the address streams, which filter on is_hidden.
        final String _query = "UPDATE greeting_cards SET is_hidden=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsHiddenForCard = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET is_hidden=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusForOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET status = ? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusForCard = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET status=? WHERE uuid == ?";
        return _query;
      }
    };
    // Same shape as the send update but without status, so it has four placeholders: server uuid,
    // serial, address and then card uuid.
    this.__preparedStmtOfUpdateServerSerialAddressUuidsForCardByUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE greeting_cards \n"
                + "        SET server_uuid = ?, \n"
                + "        serial_uuid = ?,\n"
                + "        address_uuid = ? \n"
                + "        WHERE uuid == ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInsideColorForOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET inside_colour=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePostageDateForOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET postage_date=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePostageDateForCard = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Card-level postage date. The order-level statement above writes the same column for
        // every card of an order.
        final String _query = "UPDATE greeting_cards SET postage_date=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrientationForOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // is_landscape is a 1/0 flag, so the bound value is the boolean converted to an integer.
        final String _query = "UPDATE greeting_cards SET is_landscape=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStickerLayerForOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE greeting_cards SET stickers_layer_payload=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShipmentHistoryForCardInOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE clause holds only the card uuid; no order column takes part in the match.
        final String _query = "UPDATE greeting_cards SET shipment_history=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusForShipment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keyed on server_uuid, so it reaches cards by their server-side id rather than the local
        // one, and every card with that server id gets the status.
        final String _query = "UPDATE greeting_cards SET status=? WHERE server_uuid == ?";
        return _query;
      }
    };
  }

  // Blocking single insert. It runs on the calling thread inside its own transaction and returns
  // the rowid of the new row from insertAndReturnId, using the REPLACE adapter.
  @Override
  public long insert(final GreetingCardEntity obj) {
    // Throws if the caller's coroutine context carries a suspending transaction that this thread
    // is not part of. A blocking call therefore cannot quietly run outside a withTransaction block
    // it was meant to join.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end. If the insert throws, setTransactionSuccessful is skipped and
    // endTransaction in the finally block rolls the change back. Inside an outer transaction this
    // one is nested, and failing it makes the outer transaction roll back as well.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfGreetingCardEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a deferred Single: nothing touches the database until subscription, and each
  // subscription inserts the list again. A failure reaches the subscriber as onError. The emitted
  // list holds one rowid per entity, in the order of the input list.
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends GreetingCardEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfGreetingCardEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Like insertListAsSingle, but through the OR IGNORE adapter. For three entities where the
  // second already exists, the emitted ids look like [id1, -1, id3], and the stored second row
  // keeps its old values.
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends GreetingCardEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfGreetingCardEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Single form of the one-row insert using the REPLACE adapter. The emitted Long is the rowid; if
  // the entity replaced an existing row, SQLite deleted the old row first, so the rowid can differ
  // from the old one.
  @Override
  public Single<Long> insertSingle(final GreetingCardEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfGreetingCardEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking list insert through the REPLACE adapter. All rows are written in one transaction, so
  // a failure part way through leaves none of them stored.
  @Override
  public List<Long> insertList(final List<? extends GreetingCardEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfGreetingCardEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of the same insert. Called with no entities, it opens and commits an empty
  // transaction and returns an empty list.
  @Override
  public List<Long> insertList(final GreetingCardEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfGreetingCardEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend insert. CoroutinesRoom.execute with inTransaction set to true runs the callable on
  // Room's transaction executor, or directly if the caller is already inside a transaction, and
  // resumes the coroutine with the rowid.
  @Override
  public Object insertSuspend(final GreetingCardEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfGreetingCardEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend list insert through the REPLACE adapter. It resumes with the rowids in input order
  // once the transaction has committed.
  @Override
  public Object insertListSuspend(final List<? extends GreetingCardEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfGreetingCardEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deferred single delete. It emits how many rows were removed: 1 when the uuid matched a row and
  // 0 otherwise.
  @Override
  public Single<Integer> delete(final GreetingCardEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // _total starts at 0 and takes the adapter's count, so the emitted value equals the number
        // of deleted rows.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfGreetingCardEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking varargs delete that returns no count. Every passed entity is deleted inside one
  // transaction, so an exception on any one leaves all rows in place.
  @Override
  public void delete(final GreetingCardEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGreetingCardEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred list delete. The emitted total is the sum of rows removed across the list, so for
  // five entities of which two have no stored row it is 3.
  @Override
  public Single<Integer> deleteList(final List<? extends GreetingCardEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Same counting as the single delete, except that handleMultiple has already summed the
        // per-entity counts.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfGreetingCardEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspend delete of an array. It resumes with Unit after the transaction commits and reports no
  // count.
  @Override
  public Object deleteSuspend(final GreetingCardEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfGreetingCardEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deferred single update. It emits the number of rows changed: 0 means no row had the entity's
  // uuid, and nothing is inserted in that case.
  @Override
  public Single<Integer> update(final GreetingCardEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfGreetingCardEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking list update in one transaction. It returns the summed count, so two matching entities
  // and one unknown give 2.
  @Override
  public int updateList(final List<? extends GreetingCardEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfGreetingCardEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend form of the list update. It resumes with the summed count of rows changed.
  @Override
  public Object updateListSuspend(final List<? extends GreetingCardEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfGreetingCardEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend form of the single update. It resumes with the number of rows whose uuid matched.
  @Override
  public Object updateSuspend(final GreetingCardEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfGreetingCardEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the inherited upsert logic inside a transaction, so whatever database writes it makes
  // commit together or roll back together if it throws.
  @Override
  public void upsert(final GreetingCardEntity entity) {
    __db.beginTransaction();
    try {
      super.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form: the inherited list upsert shares one transaction, so an exception while handling
  // any entity rolls back the work done for all of them.
  @Override
  public void upsert(final List<? extends GreetingCardEntity> entities) {
    __db.beginTransaction();
    try {
      super.upsert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the inherited suspend updateGreetingCard inside withTransaction. That opens a coroutine
  // transaction, passes the continuation through, and commits when the block returns without
  // throwing.
  @Override
  public Object updateGreetingCard(final GreetingCardEntity greetingCard,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.updateGreetingCard(greetingCard, __cont), $completion);
  }

  // Suspend delete by server id. It resumes with the number of rows removed, which can be more
  // than one if several cards share the server id.
  @Override
  public Object deleteGreetingCardByServerUuidSuspend(final String uuid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is taken and bound before the transaction begins. The outer finally
        // returns it to the shared slot even when the delete throws, so the next caller can reuse
        // it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGreetingCardByServerUuidSuspend.acquire();
        int _argIndex = 1;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns how many rows the statement changed, and that count
            // becomes the result.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteGreetingCardByServerUuidSuspend.release(_stmt);
        }
      }
    }, $completion);
  }

  // Parameters arrive as serverUuid, serialUuid, addressUuid, uuid, status, but the SQL puts
  // status before uuid. Status is therefore bound to placeholder 4 and uuid to 5. For example
  // ("s1", 7, "a1", "c1", "SENT") binds s1, 7, a1, SENT, c1.
  @Override
  public Object updateSendGreetingCardByUuidSuspend(final String serverUuid, final long serialUuid,
      final String addressUuid, final String uuid, final String status,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSendGreetingCardByUuidSuspend.acquire();
        int _argIndex = 1;
        if (serverUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverUuid);
        }
        _argIndex = 2;
        // serialUuid is a primitive long here, so it is bound with no null check. This call can
        // never clear serial_uuid to NULL.
        _stmt.bindLong(_argIndex, serialUuid);
        _argIndex = 3;
        if (addressUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, addressUuid);
        }
        _argIndex = 4;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 5;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSendGreetingCardByUuidSuspend.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the inside image of one card. The payload is converted to text first and bound as NULL
  // when the converter yields null, then the card uuid fills placeholder 2.
  @Override
  public Object updateInsideImagePayloadForCardSuspend(final ProductImagePayload insideImagePayload,
      final String cardUuid, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInsideImagePayloadForCardSuspend.acquire();
        int _argIndex = 1;
        final String _tmp = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(insideImagePayload);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (cardUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cardUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateInsideImagePayloadForCardSuspend.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets the same front image on every card of the order. The result counts the cards changed,
  // which is 0 for an order with no stored cards.
  @Override
  public Object updateFrontImagePayloadForAllCardInOrderSuspend(
      final ProductImagePayload frontImagePayload, final String orderUuid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFrontImagePayloadForAllCardInOrderSuspend.acquire();
        int _argIndex = 1;
        final String _tmp = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(frontImagePayload);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateFrontImagePayloadForAllCardInOrderSuspend.release(_stmt);
        }
      }
    }, $completion);
  }

  // Order-wide inside image update in suspend form. The Single
  // updateInsideImagePayloadForAllCardInOrder uses the same shared statement and binds in the same
  // order.
  @Override
  public Object updateInsideImagePayloadForAllCardInOrderSuspend(
      final ProductImagePayload insideImagePayload, final String orderUuid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInsideImagePayloadForAllCardInOrderSuspend.acquire();
        int _argIndex = 1;
        final String _tmp = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(insideImagePayload);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateInsideImagePayloadForAllCardInOrderSuspend.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes one caption list to every card of the order. It is flattened by gcTextsFromList, the
  // same converter the entity binders use for the caption column.
  @Override
  public Object updateCaptionForOrder(final List<GreetingCardEntity.GCText> caption,
      final String orderUuid, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCaptionForOrder.acquire();
        int _argIndex = 1;
        final String _tmp = GreetingCardEntityConverters.INSTANCE.gcTextsFromList(caption);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateCaptionForOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets envelope_option for all cards of one order. A null option id binds NULL and clears the
  // column on every card of the order.
  @Override
  public Object updateEnvelopeOptionForOrder(final String optionUuid, final String orderUuid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEnvelopeOptionForOrder.acquire();
        int _argIndex = 1;
        if (optionUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, optionUuid);
        }
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateEnvelopeOptionForOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deferred delete of all cards in an order. A null orderUuid binds NULL, which equals nothing in
  // SQL, so the Single then emits 0 and removes nothing.
  @Override
  public Single<Integer> deleteAllGreetingCardsFromOrder(final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGreetingCardsFromOrder.acquire();
        int _argIndex = 1;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllGreetingCardsFromOrder.release(_stmt);
        }
      }
    });
  }

  // Sets gcpack_option across the order and emits how many cards changed.
  @Override
  public Single<Integer> updateGcPackOptionForOrder(final String gcPackOptionUUID,
      final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGcPackOptionForOrder.acquire();
        int _argIndex = 1;
        if (gcPackOptionUUID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, gcPackOptionUUID);
        }
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateGcPackOptionForOrder.release(_stmt);
        }
      }
    });
  }

  // Sets the sender text on every card of the order. A null sender clears it on all of them.
  @Override
  public Single<Integer> updateSenderForOrder(final String sender, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSenderForOrder.acquire();
        int _argIndex = 1;
        if (sender == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sender);
        }
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSenderForOrder.release(_stmt);
        }
      }
    });
  }

  // Order-wide message update. The message list goes through the same converter the entity binders
  // use for the message column, so the stored text has the same form as after a whole-entity
  // write.
  @Override
  public Single<Integer> updateMessageForOrder(final List<GreetingCardEntity.GCText> message,
      final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageForOrder.acquire();
        int _argIndex = 1;
        final String _tmp = GreetingCardEntityConverters.INSTANCE.gcTextsFromList(message);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateMessageForOrder.release(_stmt);
        }
      }
    });
  }

  // Same converter as the order-wide form, but only cards whose uuid equals cardUuid change. The
  // emitted count tells whether the card was found.
  @Override
  public Single<Integer> updateMessageForCard(final List<GreetingCardEntity.GCText> message,
      final String cardUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageForCard.acquire();
        int _argIndex = 1;
        final String _tmp = GreetingCardEntityConverters.INSTANCE.gcTextsFromList(message);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (cardUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cardUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateMessageForCard.release(_stmt);
        }
      }
    });
  }

  // Sets message_template_uuid on every card of the order.
  @Override
  public Single<Integer> updateMessageTemplateForOrder(final String messageTemplateUuid,
      final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageTemplateForOrder.acquire();
        int _argIndex = 1;
        if (messageTemplateUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, messageTemplateUuid);
        }
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateMessageTemplateForOrder.release(_stmt);
        }
      }
    });
  }

  // The WHERE clause uses only the card uuid. messageTemplateUuid goes to placeholder 1 and
  // cardUuid to placeholder 2.
  @Override
  public Single<Integer> updateMessageTemplateForCardInOrder(final String messageTemplateUuid,
      final String cardUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageTemplateForCardInOrder.acquire();
        int _argIndex = 1;
        if (messageTemplateUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, messageTemplateUuid);
        }
        _argIndex = 2;
        if (cardUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cardUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateMessageTemplateForCardInOrder.release(_stmt);
        }
      }
    });
  }

  // Sets template_uuid for all cards of an order and emits the number changed.
  @Override
  public Single<Integer> updateTemplateForOrder(final String templateUuid, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTemplateForOrder.acquire();
        int _argIndex = 1;
        if (templateUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, templateUuid);
        }
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateTemplateForOrder.release(_stmt);
        }
      }
    });
  }

  // Applies one handwriting style id to every card of the order. The card-level method below
  // overrides it for a single card.
  @Override
  public Single<Integer> updateHandwritingStyleForOrder(final String styleId,
      final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHandwritingStyleForOrder.acquire();
        int _argIndex = 1;
        if (styleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, styleId);
        }
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateHandwritingStyleForOrder.release(_stmt);
        }
      }
    });
  }

  // Handwriting style for one card, matched by its local uuid.
  @Override
  public Single<Integer> updateHandwritingStyleForCard(final String styleId,
      final String cardUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHandwritingStyleForCard.acquire();
        int _argIndex = 1;
        if (styleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, styleId);
        }
        _argIndex = 2;
        if (cardUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cardUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateHandwritingStyleForCard.release(_stmt);
        }
      }
    });
  }

  // Parameters come as cardUuid, quantity, isBlank, but bind in SQL order: quantity at 1, is_blank
  // at 2 and the card uuid at 3. For example quantity 5 with isBlank true binds 5, 1, and then the
  // uuid.
  @Override
  public Single<Integer> updateStsQuantityForCard(final String cardUuid, final int quantity,
      final boolean isBlank) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStsQuantityForCard.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, quantity);
        _argIndex = 2;
        // The flag is stored as an integer, true as 1 and false as 0, matching how the readers
        // decode is_blank with != 0.
        final int _tmp = isBlank ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        if (cardUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cardUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateStsQuantityForCard.release(_stmt);
        }
      }
    });
  }

  // Hides or shows every card of an order; true binds 1 and false binds 0. Address streams
  // filtering on is_hidden==0 re-run after this write, because it changes greeting_cards.
  @Override
  public Single<Integer> updateIsHiddenForOrder(final boolean isHidden, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsHiddenForOrder.acquire();
        int _argIndex = 1;
        final int _tmp = isHidden ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateIsHiddenForOrder.release(_stmt);
        }
      }
    });
  }

  // Same visibility flag for one card, matched by local uuid.
  @Override
  public Single<Integer> updateIsHiddenForCard(final boolean isHidden, final String cardUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsHiddenForCard.acquire();
        int _argIndex = 1;
        final int _tmp = isHidden ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (cardUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cardUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateIsHiddenForCard.release(_stmt);
        }
      }
    });
  }

  // Sets one status text across all cards of an order.
  @Override
  public Single<Integer> updateStatusForOrder(final String status, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusForOrder.acquire();
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateStatusForOrder.release(_stmt);
        }
      }
    });
  }

  // Sets status for one card by its local uuid. updateStatusForShipment instead matches
  // server_uuid.
  @Override
  public Single<Integer> updateStatusForCard(final String status, final String cardUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusForCard.acquire();
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        if (cardUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cardUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateStatusForCard.release(_stmt);
        }
      }
    });
  }

  // Binds server uuid, serial, address and then the card uuid; status keeps its stored value. A
  // null serverUuid or addressUuid clears that column, but the primitive serial cannot be cleared.
  @Override
  public Single<Integer> updateServerSerialAddressUuidsForCardByUuid(final String serverUuid,
      final long serialUuid, final String addressUuid, final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServerSerialAddressUuidsForCardByUuid.acquire();
        int _argIndex = 1;
        if (serverUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverUuid);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, serialUuid);
        _argIndex = 3;
        if (addressUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, addressUuid);
        }
        _argIndex = 4;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateServerSerialAddressUuidsForCardByUuid.release(_stmt);
        }
      }
    });
  }

  // Single twin of updateSendGreetingCardByUuidSuspend. It uses the same shared statement and the
  // same binding order, with status at 4 and uuid at 5.
  @Override
  public Single<Integer> updateSendGreetingCardByUuid(final String serverUuid,
      final long serialUuid, final String addressUuid, final String uuid, final String status) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // acquire returns the shared compiled statement, or a newly compiled one if the suspend
        // variant holds it at that moment, so the two can run at the same time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSendGreetingCardByUuidSuspend.acquire();
        int _argIndex = 1;
        if (serverUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverUuid);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, serialUuid);
        _argIndex = 3;
        if (addressUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, addressUuid);
        }
        _argIndex = 4;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 5;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSendGreetingCardByUuidSuspend.release(_stmt);
        }
      }
    });
  }

  // Sets inside_colour for all cards of the order.
  @Override
  public Single<Integer> updateInsideColorForOrder(final String insideColorUuid,
      final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInsideColorForOrder.acquire();
        int _argIndex = 1;
        if (insideColorUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, insideColorUuid);
        }
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateInsideColorForOrder.release(_stmt);
        }
      }
    });
  }

  // Sets one postage date on all cards of the order. As a primitive it cannot be cleared to NULL,
  // and a value of 0 drops those cards out of getPostageDatesGreetingCards.
  @Override
  public Single<Integer> updatePostageDateForOrder(final long postageDate, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostageDateForOrder.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, postageDate);
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdatePostageDateForOrder.release(_stmt);
        }
      }
    });
  }

  // Card-level postage date. The same postage_date>0 rule decides whether this card appears in
  // getPostageDatesGreetingCards.
  @Override
  public Single<Integer> updatePostageDateForCard(final long postageDate, final String cardUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostageDateForCard.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, postageDate);
        _argIndex = 2;
        if (cardUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cardUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdatePostageDateForCard.release(_stmt);
        }
      }
    });
  }

  // Sets the orientation of all cards of the order; true stores 1 in is_landscape.
  @Override
  public Single<Integer> updateOrientationForOrder(final boolean isLandscape,
      final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrientationForOrder.acquire();
        int _argIndex = 1;
        final int _tmp = isLandscape ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateOrientationForOrder.release(_stmt);
        }
      }
    });
  }

  // Writes the sticker layer to every card of the order through stickerLayerPayloadFromObject, the
  // same converter whole-entity writes use for stickers_layer_payload.
  @Override
  public Single<Integer> updateStickerLayerForOrder(
      final BaseOrderEntity.StickerLayerPayload stickerLayer, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStickerLayerForOrder.acquire();
        int _argIndex = 1;
        final String _tmp = PostcardEntityConverters.INSTANCE.stickerLayerPayloadFromObject(stickerLayer);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateStickerLayerForOrder.release(_stmt);
        }
      }
    });
  }

  // history is bound exactly as given, with no converter. Readers pass this text to
  // toShipmentHistoryList, so what they get back depends on its form. History binds to placeholder
  // 1 and cardUuid to 2, the reverse of the parameter order.
  @Override
  public Single<Integer> updateShipmentHistoryForCardInOrder(final String cardUuid,
      final String history) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShipmentHistoryForCardInOrder.acquire();
        int _argIndex = 1;
        if (history == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, history);
        }
        _argIndex = 2;
        if (cardUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cardUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateShipmentHistoryForCardInOrder.release(_stmt);
        }
      }
    });
  }

  // Sets status on every card matched by server_uuid. With a null serverUuid nothing matches and
  // the Single emits 0.
  @Override
  public Single<Integer> updateStatusForShipment(final String status, final String serverUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusForShipment.acquire();
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        if (serverUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateStatusForShipment.release(_stmt);
        }
      }
    });
  }

  // Single form of the order-wide front image update. It shares its compiled statement with the
  // suspend method and emits the count of cards changed.
  @Override
  public Single<Integer> updateFrontImagePayloadForAllCardInOrder(
      final ProductImagePayload frontImagePayload, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFrontImagePayloadForAllCardInOrderSuspend.acquire();
        int _argIndex = 1;
        final String _tmp = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(frontImagePayload);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateFrontImagePayloadForAllCardInOrderSuspend.release(_stmt);
        }
      }
    });
  }

  // Single form of the order-wide inside image update. It shares its statement with
  // updateInsideImagePayloadForAllCardInOrderSuspend.
  @Override
  public Single<Integer> updateInsideImagePayloadForAllCardInOrder(
      final ProductImagePayload insideImagePayload, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInsideImagePayloadForAllCardInOrderSuspend.acquire();
        int _argIndex = 1;
        final String _tmp = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(insideImagePayload);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateInsideImagePayloadForAllCardInOrderSuspend.release(_stmt);
        }
      }
    });
  }

  // Reads one card by its local uuid and resumes with it, or with null when no row matches.
  @Override
  public Object getGreetingCardByUuidSuspend(final String uuid,
      final Continuation<? super GreetingCardEntity> $completion) {
    final String _sql = "SELECT * FROM greeting_cards WHERE uuid == ? ";
    // Takes a query object from Room's pool, sized for one argument. It is bound now, before the
    // coroutine starts, and returned to the pool in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The cancellation signal is handed to CoroutinesRoom.execute together with inTransaction
    // false, so this read opens no transaction of its own.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GreetingCardEntity>() {
      @Override
      @NonNull
      public GreetingCardEntity call() throws Exception {
        // maybeCopy false keeps the live cursor instead of an in-memory copy. The cursor is closed
        // in the finally block whatever happens.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before any row is read. A missing column
          // throws here, so a table lacking any of these 32 names fails the call instead of
          // returning a partly filled entity.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSerialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
          final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_number");
          final int _cursorIndexOfTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "template_uuid");
          final int _cursorIndexOfAddressUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "address_uuid");
          final int _cursorIndexOfMessageTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_template_uuid");
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfInsideColourUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_colour");
          final int _cursorIndexOfEnvelopeOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "envelope_option");
          final int _cursorIndexOfGcPackOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gcpack_option");
          final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfHandwritingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "handwriting_style");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfInsideImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_image_payload");
          // The column is named stickers_layer_payload while the entity value is a sticker layer
          // payload; the name here must match the table exactly for the lookup to succeed.
          final int _cursorIndexOfStickerLayerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_layer_payload");
          final int _cursorIndexOfUpSells = CursorUtil.getColumnIndexOrThrow(_cursor, "upsells");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsBlank = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blank");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfShipmentHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_history");
          final int _cursorIndexOfDeliveryEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_estimate");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final GreetingCardEntity _result;
          // Only the first row is used. With no row, the result stays null.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            // Nullable columns are checked with isNull before reading, so a stored NULL becomes a
            // null field instead of whatever the typed getter would return.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            // serial_uuid comes back boxed as Long, so a NULL stays null rather than turning into
            // 0.
            final Long _tmpSerialUuid;
            if (_cursor.isNull(_cursorIndexOfSerialUuid)) {
              _tmpSerialUuid = null;
            } else {
              _tmpSerialUuid = _cursor.getLong(_cursorIndexOfSerialUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpOrderUuid;
            if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
              _tmpOrderUuid = null;
            } else {
              _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
            }
            final String _tmpProductUuid;
            if (_cursor.isNull(_cursorIndexOfProductUuid)) {
              _tmpProductUuid = null;
            } else {
              _tmpProductUuid = _cursor.getString(_cursorIndexOfProductUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
            final String _tmpTemplateUuid;
            if (_cursor.isNull(_cursorIndexOfTemplateUuid)) {
              _tmpTemplateUuid = null;
            } else {
              _tmpTemplateUuid = _cursor.getString(_cursorIndexOfTemplateUuid);
            }
            final String _tmpAddressUuid;
            if (_cursor.isNull(_cursorIndexOfAddressUuid)) {
              _tmpAddressUuid = null;
            } else {
              _tmpAddressUuid = _cursor.getString(_cursorIndexOfAddressUuid);
            }
            final String _tmpMessageTemplateUuid;
            if (_cursor.isNull(_cursorIndexOfMessageTemplateUuid)) {
              _tmpMessageTemplateUuid = null;
            } else {
              _tmpMessageTemplateUuid = _cursor.getString(_cursorIndexOfMessageTemplateUuid);
            }
            // Boolean columns are read as int with no null check and mapped with != 0, so 1 gives
            // true and 0 gives false.
            final boolean _tmpIsLandscape;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLandscape);
            _tmpIsLandscape = _tmp != 0;
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpInsideColourUuid;
            if (_cursor.isNull(_cursorIndexOfInsideColourUuid)) {
              _tmpInsideColourUuid = null;
            } else {
              _tmpInsideColourUuid = _cursor.getString(_cursorIndexOfInsideColourUuid);
            }
            final String _tmpEnvelopeOptionUuid;
            if (_cursor.isNull(_cursorIndexOfEnvelopeOptionUuid)) {
              _tmpEnvelopeOptionUuid = null;
            } else {
              _tmpEnvelopeOptionUuid = _cursor.getString(_cursorIndexOfEnvelopeOptionUuid);
            }
            final String _tmpGcPackOptionUuid;
            if (_cursor.isNull(_cursorIndexOfGcPackOptionUuid)) {
              _tmpGcPackOptionUuid = null;
            } else {
              _tmpGcPackOptionUuid = _cursor.getString(_cursorIndexOfGcPackOptionUuid);
            }
            // For converted columns, the raw text (or null) is read first and then decoded. What a
            // null decodes to is decided by the converter, not here.
            final List<GreetingCardEntity.GCText> _tmpCaptions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCaptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCaptions);
            }
            _tmpCaptions = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_1);
            final List<GreetingCardEntity.GCText> _tmpMessages;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMessages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMessages);
            }
            _tmpMessages = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_2);
            final String _tmpHandwritingStyle;
            if (_cursor.isNull(_cursorIndexOfHandwritingStyle)) {
              _tmpHandwritingStyle = null;
            } else {
              _tmpHandwritingStyle = _cursor.getString(_cursorIndexOfHandwritingStyle);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_3);
            final ProductImagePayload _tmpInsideImagePayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInsideImagePayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfInsideImagePayload);
            }
            _tmpInsideImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_4);
            final BaseOrderEntity.StickerLayerPayload _tmpStickerLayerPayload;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStickerLayerPayload)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStickerLayerPayload);
            }
            _tmpStickerLayerPayload = PostcardEntityConverters.INSTANCE.stickerLayerPayloadFromString(_tmp_5);
            final List<UpSellEntity> _tmpUpSells;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpSells)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUpSells);
            }
            _tmpUpSells = UpSellEntityConverters.INSTANCE.upSellsFromString(_tmp_6);
            final boolean _tmpIsHidden;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_7 != 0;
            // Primitive columns are read directly with no null check, mirroring the binders, which
            // never store NULL in them.
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final boolean _tmpIsBlank;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsBlank);
            _tmpIsBlank = _tmp_8 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final List<ShipmentHistoryItem> _tmpShipmentHistory;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfShipmentHistory)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfShipmentHistory);
            }
            _tmpShipmentHistory = PostcardEntityConverters.INSTANCE.toShipmentHistoryList(_tmp_9);
            final DeliveryEstimate _tmpDeliveryEstimate;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDeliveryEstimate)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfDeliveryEstimate);
            }
            _tmpDeliveryEstimate = PostcardEntityConverters.INSTANCE.deliveryEstimateFromString(_tmp_10);
            final BaseOrderEntity.Attributes _tmpAttributes;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAttributes);
            }
            _tmpAttributes = PostcardEntityConverters.INSTANCE.attributesFromString(_tmp_11);
            // The constructor takes the 32 values in column order. Reordering the entity's
            // constructor parameters means reordering this call and every identical call below.
            _result = new GreetingCardEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTrackingNumber,_tmpTemplateUuid,_tmpAddressUuid,_tmpMessageTemplateUuid,_tmpIsLandscape,_tmpStatus,_tmpSender,_tmpInsideColourUuid,_tmpEnvelopeOptionUuid,_tmpGcPackOptionUuid,_tmpCaptions,_tmpMessages,_tmpHandwritingStyle,_tmpFrontImagePayload,_tmpInsideImagePayload,_tmpStickerLayerPayload,_tmpUpSells,_tmpIsHidden,_tmpPostageDate,_tmpQuantity,_tmpIsBlank,_tmpCreatedAt,_tmpUpdatedAt,_tmpShipmentHistory,_tmpDeliveryEstimate,_tmpAttributes);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool whether the read succeeded or
          // threw. Since the coroutine runs the query once, the pooled query can be released right
          // here.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks a card up by server_uuid. There is no ORDER BY, so if several rows share that server id,
  // the one returned is whichever SQLite yields first.
  @Override
  public Object getGreetingCardByServerUuidSuspend(final String uuid,
      final Continuation<? super GreetingCardEntity> $completion) {
    final String _sql = "SELECT * FROM greeting_cards WHERE server_uuid == ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GreetingCardEntity>() {
      @Override
      @NonNull
      public GreetingCardEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSerialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
          final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_number");
          final int _cursorIndexOfTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "template_uuid");
          final int _cursorIndexOfAddressUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "address_uuid");
          final int _cursorIndexOfMessageTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_template_uuid");
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfInsideColourUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_colour");
          final int _cursorIndexOfEnvelopeOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "envelope_option");
          final int _cursorIndexOfGcPackOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gcpack_option");
          final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfHandwritingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "handwriting_style");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfInsideImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_image_payload");
          final int _cursorIndexOfStickerLayerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_layer_payload");
          final int _cursorIndexOfUpSells = CursorUtil.getColumnIndexOrThrow(_cursor, "upsells");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsBlank = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blank");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfShipmentHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_history");
          final int _cursorIndexOfDeliveryEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_estimate");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final GreetingCardEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpSerialUuid;
            if (_cursor.isNull(_cursorIndexOfSerialUuid)) {
              _tmpSerialUuid = null;
            } else {
              _tmpSerialUuid = _cursor.getLong(_cursorIndexOfSerialUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpOrderUuid;
            if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
              _tmpOrderUuid = null;
            } else {
              _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
            }
            final String _tmpProductUuid;
            if (_cursor.isNull(_cursorIndexOfProductUuid)) {
              _tmpProductUuid = null;
            } else {
              _tmpProductUuid = _cursor.getString(_cursorIndexOfProductUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
            final String _tmpTemplateUuid;
            if (_cursor.isNull(_cursorIndexOfTemplateUuid)) {
              _tmpTemplateUuid = null;
            } else {
              _tmpTemplateUuid = _cursor.getString(_cursorIndexOfTemplateUuid);
            }
            final String _tmpAddressUuid;
            if (_cursor.isNull(_cursorIndexOfAddressUuid)) {
              _tmpAddressUuid = null;
            } else {
              _tmpAddressUuid = _cursor.getString(_cursorIndexOfAddressUuid);
            }
            final String _tmpMessageTemplateUuid;
            if (_cursor.isNull(_cursorIndexOfMessageTemplateUuid)) {
              _tmpMessageTemplateUuid = null;
            } else {
              _tmpMessageTemplateUuid = _cursor.getString(_cursorIndexOfMessageTemplateUuid);
            }
            final boolean _tmpIsLandscape;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLandscape);
            _tmpIsLandscape = _tmp != 0;
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpInsideColourUuid;
            if (_cursor.isNull(_cursorIndexOfInsideColourUuid)) {
              _tmpInsideColourUuid = null;
            } else {
              _tmpInsideColourUuid = _cursor.getString(_cursorIndexOfInsideColourUuid);
            }
            final String _tmpEnvelopeOptionUuid;
            if (_cursor.isNull(_cursorIndexOfEnvelopeOptionUuid)) {
              _tmpEnvelopeOptionUuid = null;
            } else {
              _tmpEnvelopeOptionUuid = _cursor.getString(_cursorIndexOfEnvelopeOptionUuid);
            }
            final String _tmpGcPackOptionUuid;
            if (_cursor.isNull(_cursorIndexOfGcPackOptionUuid)) {
              _tmpGcPackOptionUuid = null;
            } else {
              _tmpGcPackOptionUuid = _cursor.getString(_cursorIndexOfGcPackOptionUuid);
            }
            final List<GreetingCardEntity.GCText> _tmpCaptions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCaptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCaptions);
            }
            _tmpCaptions = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_1);
            final List<GreetingCardEntity.GCText> _tmpMessages;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMessages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMessages);
            }
            _tmpMessages = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_2);
            final String _tmpHandwritingStyle;
            if (_cursor.isNull(_cursorIndexOfHandwritingStyle)) {
              _tmpHandwritingStyle = null;
            } else {
              _tmpHandwritingStyle = _cursor.getString(_cursorIndexOfHandwritingStyle);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_3);
            final ProductImagePayload _tmpInsideImagePayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInsideImagePayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfInsideImagePayload);
            }
            _tmpInsideImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_4);
            final BaseOrderEntity.StickerLayerPayload _tmpStickerLayerPayload;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStickerLayerPayload)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStickerLayerPayload);
            }
            _tmpStickerLayerPayload = PostcardEntityConverters.INSTANCE.stickerLayerPayloadFromString(_tmp_5);
            final List<UpSellEntity> _tmpUpSells;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpSells)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUpSells);
            }
            _tmpUpSells = UpSellEntityConverters.INSTANCE.upSellsFromString(_tmp_6);
            final boolean _tmpIsHidden;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_7 != 0;
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final boolean _tmpIsBlank;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsBlank);
            _tmpIsBlank = _tmp_8 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final List<ShipmentHistoryItem> _tmpShipmentHistory;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfShipmentHistory)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfShipmentHistory);
            }
            _tmpShipmentHistory = PostcardEntityConverters.INSTANCE.toShipmentHistoryList(_tmp_9);
            final DeliveryEstimate _tmpDeliveryEstimate;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDeliveryEstimate)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfDeliveryEstimate);
            }
            _tmpDeliveryEstimate = PostcardEntityConverters.INSTANCE.deliveryEstimateFromString(_tmp_10);
            final BaseOrderEntity.Attributes _tmpAttributes;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAttributes);
            }
            _tmpAttributes = PostcardEntityConverters.INSTANCE.attributesFromString(_tmp_11);
            _result = new GreetingCardEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTrackingNumber,_tmpTemplateUuid,_tmpAddressUuid,_tmpMessageTemplateUuid,_tmpIsLandscape,_tmpStatus,_tmpSender,_tmpInsideColourUuid,_tmpEnvelopeOptionUuid,_tmpGcPackOptionUuid,_tmpCaptions,_tmpMessages,_tmpHandwritingStyle,_tmpFrontImagePayload,_tmpInsideImagePayload,_tmpStickerLayerPayload,_tmpUpSells,_tmpIsHidden,_tmpPostageDate,_tmpQuantity,_tmpIsBlank,_tmpCreatedAt,_tmpUpdatedAt,_tmpShipmentHistory,_tmpDeliveryEstimate,_tmpAttributes);
          } else {
            _result = null;
          }
          // Null when no card has this server id, the same as the uuid lookup above.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns all cards of an order as a list, which is empty when none match; a null orderUuid also
  // gives an empty list.
  @Override
  public Object getGreetingCardsForOrderSuspend(final String uuid,
      final Continuation<? super List<GreetingCardEntity>> $completion) {
    final String _sql = "SELECT * FROM greeting_cards WHERE order_uuid == ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GreetingCardEntity>>() {
      @Override
      @NonNull
      public List<GreetingCardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSerialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
          final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_number");
          final int _cursorIndexOfTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "template_uuid");
          final int _cursorIndexOfAddressUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "address_uuid");
          final int _cursorIndexOfMessageTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_template_uuid");
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfInsideColourUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_colour");
          final int _cursorIndexOfEnvelopeOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "envelope_option");
          final int _cursorIndexOfGcPackOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gcpack_option");
          final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfHandwritingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "handwriting_style");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfInsideImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_image_payload");
          final int _cursorIndexOfStickerLayerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_layer_payload");
          final int _cursorIndexOfUpSells = CursorUtil.getColumnIndexOrThrow(_cursor, "upsells");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsBlank = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blank");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfShipmentHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_history");
          final int _cursorIndexOfDeliveryEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_estimate");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          // The list is presized to the cursor's row count, so adding the rows never has to grow
          // it.
          final List<GreetingCardEntity> _result = new ArrayList<GreetingCardEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and builds
          // one entity per row, in the order SQLite returns them.
          while (_cursor.moveToNext()) {
            final GreetingCardEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpSerialUuid;
            if (_cursor.isNull(_cursorIndexOfSerialUuid)) {
              _tmpSerialUuid = null;
            } else {
              _tmpSerialUuid = _cursor.getLong(_cursorIndexOfSerialUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpOrderUuid;
            if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
              _tmpOrderUuid = null;
            } else {
              _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
            }
            final String _tmpProductUuid;
            if (_cursor.isNull(_cursorIndexOfProductUuid)) {
              _tmpProductUuid = null;
            } else {
              _tmpProductUuid = _cursor.getString(_cursorIndexOfProductUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
            final String _tmpTemplateUuid;
            if (_cursor.isNull(_cursorIndexOfTemplateUuid)) {
              _tmpTemplateUuid = null;
            } else {
              _tmpTemplateUuid = _cursor.getString(_cursorIndexOfTemplateUuid);
            }
            final String _tmpAddressUuid;
            if (_cursor.isNull(_cursorIndexOfAddressUuid)) {
              _tmpAddressUuid = null;
            } else {
              _tmpAddressUuid = _cursor.getString(_cursorIndexOfAddressUuid);
            }
            final String _tmpMessageTemplateUuid;
            if (_cursor.isNull(_cursorIndexOfMessageTemplateUuid)) {
              _tmpMessageTemplateUuid = null;
            } else {
              _tmpMessageTemplateUuid = _cursor.getString(_cursorIndexOfMessageTemplateUuid);
            }
            final boolean _tmpIsLandscape;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLandscape);
            _tmpIsLandscape = _tmp != 0;
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpInsideColourUuid;
            if (_cursor.isNull(_cursorIndexOfInsideColourUuid)) {
              _tmpInsideColourUuid = null;
            } else {
              _tmpInsideColourUuid = _cursor.getString(_cursorIndexOfInsideColourUuid);
            }
            final String _tmpEnvelopeOptionUuid;
            if (_cursor.isNull(_cursorIndexOfEnvelopeOptionUuid)) {
              _tmpEnvelopeOptionUuid = null;
            } else {
              _tmpEnvelopeOptionUuid = _cursor.getString(_cursorIndexOfEnvelopeOptionUuid);
            }
            final String _tmpGcPackOptionUuid;
            if (_cursor.isNull(_cursorIndexOfGcPackOptionUuid)) {
              _tmpGcPackOptionUuid = null;
            } else {
              _tmpGcPackOptionUuid = _cursor.getString(_cursorIndexOfGcPackOptionUuid);
            }
            final List<GreetingCardEntity.GCText> _tmpCaptions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCaptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCaptions);
            }
            _tmpCaptions = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_1);
            final List<GreetingCardEntity.GCText> _tmpMessages;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMessages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMessages);
            }
            _tmpMessages = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_2);
            final String _tmpHandwritingStyle;
            if (_cursor.isNull(_cursorIndexOfHandwritingStyle)) {
              _tmpHandwritingStyle = null;
            } else {
              _tmpHandwritingStyle = _cursor.getString(_cursorIndexOfHandwritingStyle);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_3);
            final ProductImagePayload _tmpInsideImagePayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInsideImagePayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfInsideImagePayload);
            }
            _tmpInsideImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_4);
            final BaseOrderEntity.StickerLayerPayload _tmpStickerLayerPayload;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStickerLayerPayload)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStickerLayerPayload);
            }
            _tmpStickerLayerPayload = PostcardEntityConverters.INSTANCE.stickerLayerPayloadFromString(_tmp_5);
            final List<UpSellEntity> _tmpUpSells;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpSells)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUpSells);
            }
            _tmpUpSells = UpSellEntityConverters.INSTANCE.upSellsFromString(_tmp_6);
            final boolean _tmpIsHidden;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_7 != 0;
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final boolean _tmpIsBlank;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsBlank);
            _tmpIsBlank = _tmp_8 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final List<ShipmentHistoryItem> _tmpShipmentHistory;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfShipmentHistory)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfShipmentHistory);
            }
            _tmpShipmentHistory = PostcardEntityConverters.INSTANCE.toShipmentHistoryList(_tmp_9);
            final DeliveryEstimate _tmpDeliveryEstimate;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDeliveryEstimate)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfDeliveryEstimate);
            }
            _tmpDeliveryEstimate = PostcardEntityConverters.INSTANCE.deliveryEstimateFromString(_tmp_10);
            final BaseOrderEntity.Attributes _tmpAttributes;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAttributes);
            }
            _tmpAttributes = PostcardEntityConverters.INSTANCE.attributesFromString(_tmp_11);
            _item = new GreetingCardEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTrackingNumber,_tmpTemplateUuid,_tmpAddressUuid,_tmpMessageTemplateUuid,_tmpIsLandscape,_tmpStatus,_tmpSender,_tmpInsideColourUuid,_tmpEnvelopeOptionUuid,_tmpGcPackOptionUuid,_tmpCaptions,_tmpMessages,_tmpHandwritingStyle,_tmpFrontImagePayload,_tmpInsideImagePayload,_tmpStickerLayerPayload,_tmpUpSells,_tmpIsHidden,_tmpPostageDate,_tmpQuantity,_tmpIsBlank,_tmpCreatedAt,_tmpUpdatedAt,_tmpShipmentHistory,_tmpDeliveryEstimate,_tmpAttributes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Rx form of the order query. The statement is bound when the method is called, but the query
  // runs on subscription, and again on each new subscription with the same bound arguments.
  @Override
  public Single<List<GreetingCardEntity>> getGreetingCardsForOrder(final String orderUuid) {
    final String _sql = "SELECT * FROM greeting_cards WHERE order_uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUuid);
    }
    // createSingle wraps the callable, so any exception it throws, such as a missing column,
    // reaches the subscriber as an error.
    return RxRoom.createSingle(new Callable<List<GreetingCardEntity>>() {
      @Override
      @Nullable
      public List<GreetingCardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSerialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
          final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_number");
          final int _cursorIndexOfTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "template_uuid");
          final int _cursorIndexOfAddressUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "address_uuid");
          final int _cursorIndexOfMessageTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_template_uuid");
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfInsideColourUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_colour");
          final int _cursorIndexOfEnvelopeOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "envelope_option");
          final int _cursorIndexOfGcPackOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gcpack_option");
          final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfHandwritingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "handwriting_style");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfInsideImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_image_payload");
          final int _cursorIndexOfStickerLayerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_layer_payload");
          final int _cursorIndexOfUpSells = CursorUtil.getColumnIndexOrThrow(_cursor, "upsells");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsBlank = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blank");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfShipmentHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_history");
          final int _cursorIndexOfDeliveryEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_estimate");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          // Unlike the streams, this list is computed once per subscription; later writes to the
          // table do not re-emit.
          final List<GreetingCardEntity> _result = new ArrayList<GreetingCardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GreetingCardEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpSerialUuid;
            if (_cursor.isNull(_cursorIndexOfSerialUuid)) {
              _tmpSerialUuid = null;
            } else {
              _tmpSerialUuid = _cursor.getLong(_cursorIndexOfSerialUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpOrderUuid;
            if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
              _tmpOrderUuid = null;
            } else {
              _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
            }
            final String _tmpProductUuid;
            if (_cursor.isNull(_cursorIndexOfProductUuid)) {
              _tmpProductUuid = null;
            } else {
              _tmpProductUuid = _cursor.getString(_cursorIndexOfProductUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
            final String _tmpTemplateUuid;
            if (_cursor.isNull(_cursorIndexOfTemplateUuid)) {
              _tmpTemplateUuid = null;
            } else {
              _tmpTemplateUuid = _cursor.getString(_cursorIndexOfTemplateUuid);
            }
            final String _tmpAddressUuid;
            if (_cursor.isNull(_cursorIndexOfAddressUuid)) {
              _tmpAddressUuid = null;
            } else {
              _tmpAddressUuid = _cursor.getString(_cursorIndexOfAddressUuid);
            }
            final String _tmpMessageTemplateUuid;
            if (_cursor.isNull(_cursorIndexOfMessageTemplateUuid)) {
              _tmpMessageTemplateUuid = null;
            } else {
              _tmpMessageTemplateUuid = _cursor.getString(_cursorIndexOfMessageTemplateUuid);
            }
            final boolean _tmpIsLandscape;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLandscape);
            _tmpIsLandscape = _tmp != 0;
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpInsideColourUuid;
            if (_cursor.isNull(_cursorIndexOfInsideColourUuid)) {
              _tmpInsideColourUuid = null;
            } else {
              _tmpInsideColourUuid = _cursor.getString(_cursorIndexOfInsideColourUuid);
            }
            final String _tmpEnvelopeOptionUuid;
            if (_cursor.isNull(_cursorIndexOfEnvelopeOptionUuid)) {
              _tmpEnvelopeOptionUuid = null;
            } else {
              _tmpEnvelopeOptionUuid = _cursor.getString(_cursorIndexOfEnvelopeOptionUuid);
            }
            final String _tmpGcPackOptionUuid;
            if (_cursor.isNull(_cursorIndexOfGcPackOptionUuid)) {
              _tmpGcPackOptionUuid = null;
            } else {
              _tmpGcPackOptionUuid = _cursor.getString(_cursorIndexOfGcPackOptionUuid);
            }
            final List<GreetingCardEntity.GCText> _tmpCaptions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCaptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCaptions);
            }
            _tmpCaptions = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_1);
            final List<GreetingCardEntity.GCText> _tmpMessages;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMessages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMessages);
            }
            _tmpMessages = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_2);
            final String _tmpHandwritingStyle;
            if (_cursor.isNull(_cursorIndexOfHandwritingStyle)) {
              _tmpHandwritingStyle = null;
            } else {
              _tmpHandwritingStyle = _cursor.getString(_cursorIndexOfHandwritingStyle);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_3);
            final ProductImagePayload _tmpInsideImagePayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInsideImagePayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfInsideImagePayload);
            }
            _tmpInsideImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_4);
            final BaseOrderEntity.StickerLayerPayload _tmpStickerLayerPayload;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStickerLayerPayload)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStickerLayerPayload);
            }
            _tmpStickerLayerPayload = PostcardEntityConverters.INSTANCE.stickerLayerPayloadFromString(_tmp_5);
            final List<UpSellEntity> _tmpUpSells;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpSells)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUpSells);
            }
            _tmpUpSells = UpSellEntityConverters.INSTANCE.upSellsFromString(_tmp_6);
            final boolean _tmpIsHidden;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_7 != 0;
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final boolean _tmpIsBlank;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsBlank);
            _tmpIsBlank = _tmp_8 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final List<ShipmentHistoryItem> _tmpShipmentHistory;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfShipmentHistory)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfShipmentHistory);
            }
            _tmpShipmentHistory = PostcardEntityConverters.INSTANCE.toShipmentHistoryList(_tmp_9);
            final DeliveryEstimate _tmpDeliveryEstimate;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDeliveryEstimate)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfDeliveryEstimate);
            }
            _tmpDeliveryEstimate = PostcardEntityConverters.INSTANCE.deliveryEstimateFromString(_tmp_10);
            final BaseOrderEntity.Attributes _tmpAttributes;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAttributes);
            }
            _tmpAttributes = PostcardEntityConverters.INSTANCE.attributesFromString(_tmp_11);
            _item = new GreetingCardEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTrackingNumber,_tmpTemplateUuid,_tmpAddressUuid,_tmpMessageTemplateUuid,_tmpIsLandscape,_tmpStatus,_tmpSender,_tmpInsideColourUuid,_tmpEnvelopeOptionUuid,_tmpGcPackOptionUuid,_tmpCaptions,_tmpMessages,_tmpHandwritingStyle,_tmpFrontImagePayload,_tmpInsideImagePayload,_tmpStickerLayerPayload,_tmpUpSells,_tmpIsHidden,_tmpPostageDate,_tmpQuantity,_tmpIsBlank,_tmpCreatedAt,_tmpUpdatedAt,_tmpShipmentHistory,_tmpDeliveryEstimate,_tmpAttributes);
            _result.add(_item);
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query has to outlive every subscription, so it goes back to the pool only when
      // this callable object is finalized by the garbage collector, not in the cursor's finally
      // block.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of one card from the order. LIMIT 1 with no ORDER BY means the card returned is
  // not fixed when there are several; the result is null when the order has none.
  @Override
  public GreetingCardEntity getBaseGreetingCardForOrder(final String orderUuid) {
    final String _sql = "SELECT * FROM greeting_cards WHERE order_uuid == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUuid);
    }
    // The check runs after binding and before the query, so a call from inside another coroutine's
    // suspending transaction throws before any cursor opens.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSerialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_uuid");
      final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
      final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
      final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
      final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
      final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_number");
      final int _cursorIndexOfTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "template_uuid");
      final int _cursorIndexOfAddressUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "address_uuid");
      final int _cursorIndexOfMessageTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_template_uuid");
      final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfInsideColourUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_colour");
      final int _cursorIndexOfEnvelopeOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "envelope_option");
      final int _cursorIndexOfGcPackOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gcpack_option");
      final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfHandwritingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "handwriting_style");
      final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
      final int _cursorIndexOfInsideImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_image_payload");
      final int _cursorIndexOfStickerLayerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_layer_payload");
      final int _cursorIndexOfUpSells = CursorUtil.getColumnIndexOrThrow(_cursor, "upsells");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfIsBlank = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blank");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfShipmentHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_history");
      final int _cursorIndexOfDeliveryEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_estimate");
      final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
      final GreetingCardEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final Long _tmpSerialUuid;
        if (_cursor.isNull(_cursorIndexOfSerialUuid)) {
          _tmpSerialUuid = null;
        } else {
          _tmpSerialUuid = _cursor.getLong(_cursorIndexOfSerialUuid);
        }
        final String _tmpServerUuid;
        if (_cursor.isNull(_cursorIndexOfServerUuid)) {
          _tmpServerUuid = null;
        } else {
          _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
        }
        final String _tmpOrderUuid;
        if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
          _tmpOrderUuid = null;
        } else {
          _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
        }
        final String _tmpProductUuid;
        if (_cursor.isNull(_cursorIndexOfProductUuid)) {
          _tmpProductUuid = null;
        } else {
          _tmpProductUuid = _cursor.getString(_cursorIndexOfProductUuid);
        }
        final String _tmpShipmentUuid;
        if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
          _tmpShipmentUuid = null;
        } else {
          _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
        }
        final String _tmpTrackingNumber;
        if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
          _tmpTrackingNumber = null;
        } else {
          _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
        }
        final String _tmpTemplateUuid;
        if (_cursor.isNull(_cursorIndexOfTemplateUuid)) {
          _tmpTemplateUuid = null;
        } else {
          _tmpTemplateUuid = _cursor.getString(_cursorIndexOfTemplateUuid);
        }
        final String _tmpAddressUuid;
        if (_cursor.isNull(_cursorIndexOfAddressUuid)) {
          _tmpAddressUuid = null;
        } else {
          _tmpAddressUuid = _cursor.getString(_cursorIndexOfAddressUuid);
        }
        final String _tmpMessageTemplateUuid;
        if (_cursor.isNull(_cursorIndexOfMessageTemplateUuid)) {
          _tmpMessageTemplateUuid = null;
        } else {
          _tmpMessageTemplateUuid = _cursor.getString(_cursorIndexOfMessageTemplateUuid);
        }
        final boolean _tmpIsLandscape;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLandscape);
        _tmpIsLandscape = _tmp != 0;
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpInsideColourUuid;
        if (_cursor.isNull(_cursorIndexOfInsideColourUuid)) {
          _tmpInsideColourUuid = null;
        } else {
          _tmpInsideColourUuid = _cursor.getString(_cursorIndexOfInsideColourUuid);
        }
        final String _tmpEnvelopeOptionUuid;
        if (_cursor.isNull(_cursorIndexOfEnvelopeOptionUuid)) {
          _tmpEnvelopeOptionUuid = null;
        } else {
          _tmpEnvelopeOptionUuid = _cursor.getString(_cursorIndexOfEnvelopeOptionUuid);
        }
        final String _tmpGcPackOptionUuid;
        if (_cursor.isNull(_cursorIndexOfGcPackOptionUuid)) {
          _tmpGcPackOptionUuid = null;
        } else {
          _tmpGcPackOptionUuid = _cursor.getString(_cursorIndexOfGcPackOptionUuid);
        }
        final List<GreetingCardEntity.GCText> _tmpCaptions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCaptions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCaptions);
        }
        _tmpCaptions = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_1);
        final List<GreetingCardEntity.GCText> _tmpMessages;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMessages);
        }
        _tmpMessages = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_2);
        final String _tmpHandwritingStyle;
        if (_cursor.isNull(_cursorIndexOfHandwritingStyle)) {
          _tmpHandwritingStyle = null;
        } else {
          _tmpHandwritingStyle = _cursor.getString(_cursorIndexOfHandwritingStyle);
        }
        final ProductImagePayload _tmpFrontImagePayload;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFrontImagePayload);
        }
        _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_3);
        final ProductImagePayload _tmpInsideImagePayload;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfInsideImagePayload)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfInsideImagePayload);
        }
        _tmpInsideImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_4);
        final BaseOrderEntity.StickerLayerPayload _tmpStickerLayerPayload;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfStickerLayerPayload)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfStickerLayerPayload);
        }
        _tmpStickerLayerPayload = PostcardEntityConverters.INSTANCE.stickerLayerPayloadFromString(_tmp_5);
        final List<UpSellEntity> _tmpUpSells;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUpSells)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUpSells);
        }
        _tmpUpSells = UpSellEntityConverters.INSTANCE.upSellsFromString(_tmp_6);
        final boolean _tmpIsHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp_7 != 0;
        final long _tmpPostageDate;
        _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final boolean _tmpIsBlank;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsBlank);
        _tmpIsBlank = _tmp_8 != 0;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final List<ShipmentHistoryItem> _tmpShipmentHistory;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfShipmentHistory)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfShipmentHistory);
        }
        _tmpShipmentHistory = PostcardEntityConverters.INSTANCE.toShipmentHistoryList(_tmp_9);
        final DeliveryEstimate _tmpDeliveryEstimate;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfDeliveryEstimate)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfDeliveryEstimate);
        }
        _tmpDeliveryEstimate = PostcardEntityConverters.INSTANCE.deliveryEstimateFromString(_tmp_10);
        final BaseOrderEntity.Attributes _tmpAttributes;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAttributes)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAttributes);
        }
        _tmpAttributes = PostcardEntityConverters.INSTANCE.attributesFromString(_tmp_11);
        _result = new GreetingCardEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTrackingNumber,_tmpTemplateUuid,_tmpAddressUuid,_tmpMessageTemplateUuid,_tmpIsLandscape,_tmpStatus,_tmpSender,_tmpInsideColourUuid,_tmpEnvelopeOptionUuid,_tmpGcPackOptionUuid,_tmpCaptions,_tmpMessages,_tmpHandwritingStyle,_tmpFrontImagePayload,_tmpInsideImagePayload,_tmpStickerLayerPayload,_tmpUpSells,_tmpIsHidden,_tmpPostageDate,_tmpQuantity,_tmpIsBlank,_tmpCreatedAt,_tmpUpdatedAt,_tmpShipmentHistory,_tmpDeliveryEstimate,_tmpAttributes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the card of an order addressed to one address. The order uuid binds to placeholder 1 and
  // the address uuid to 2. If either is null, no row equals it and the result is null.
  @Override
  public GreetingCardEntity getGreetingCardForOrderByAddressUuid(final String orderUuid,
      final String addressUuid) {
    final String _sql = "SELECT * FROM greeting_cards WHERE order_uuid == ? AND address_uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUuid);
    }
    _argIndex = 2;
    if (addressUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addressUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSerialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_uuid");
      final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
      final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
      final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
      final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
      final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_number");
      final int _cursorIndexOfTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "template_uuid");
      final int _cursorIndexOfAddressUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "address_uuid");
      final int _cursorIndexOfMessageTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_template_uuid");
      final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfInsideColourUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_colour");
      final int _cursorIndexOfEnvelopeOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "envelope_option");
      final int _cursorIndexOfGcPackOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gcpack_option");
      final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfHandwritingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "handwriting_style");
      final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
      final int _cursorIndexOfInsideImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_image_payload");
      final int _cursorIndexOfStickerLayerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_layer_payload");
      final int _cursorIndexOfUpSells = CursorUtil.getColumnIndexOrThrow(_cursor, "upsells");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfIsBlank = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blank");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfShipmentHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_history");
      final int _cursorIndexOfDeliveryEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_estimate");
      final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
      final GreetingCardEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final Long _tmpSerialUuid;
        if (_cursor.isNull(_cursorIndexOfSerialUuid)) {
          _tmpSerialUuid = null;
        } else {
          _tmpSerialUuid = _cursor.getLong(_cursorIndexOfSerialUuid);
        }
        final String _tmpServerUuid;
        if (_cursor.isNull(_cursorIndexOfServerUuid)) {
          _tmpServerUuid = null;
        } else {
          _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
        }
        final String _tmpOrderUuid;
        if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
          _tmpOrderUuid = null;
        } else {
          _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
        }
        final String _tmpProductUuid;
        if (_cursor.isNull(_cursorIndexOfProductUuid)) {
          _tmpProductUuid = null;
        } else {
          _tmpProductUuid = _cursor.getString(_cursorIndexOfProductUuid);
        }
        final String _tmpShipmentUuid;
        if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
          _tmpShipmentUuid = null;
        } else {
          _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
        }
        final String _tmpTrackingNumber;
        if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
          _tmpTrackingNumber = null;
        } else {
          _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
        }
        final String _tmpTemplateUuid;
        if (_cursor.isNull(_cursorIndexOfTemplateUuid)) {
          _tmpTemplateUuid = null;
        } else {
          _tmpTemplateUuid = _cursor.getString(_cursorIndexOfTemplateUuid);
        }
        final String _tmpAddressUuid;
        if (_cursor.isNull(_cursorIndexOfAddressUuid)) {
          _tmpAddressUuid = null;
        } else {
          _tmpAddressUuid = _cursor.getString(_cursorIndexOfAddressUuid);
        }
        final String _tmpMessageTemplateUuid;
        if (_cursor.isNull(_cursorIndexOfMessageTemplateUuid)) {
          _tmpMessageTemplateUuid = null;
        } else {
          _tmpMessageTemplateUuid = _cursor.getString(_cursorIndexOfMessageTemplateUuid);
        }
        final boolean _tmpIsLandscape;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLandscape);
        _tmpIsLandscape = _tmp != 0;
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpInsideColourUuid;
        if (_cursor.isNull(_cursorIndexOfInsideColourUuid)) {
          _tmpInsideColourUuid = null;
        } else {
          _tmpInsideColourUuid = _cursor.getString(_cursorIndexOfInsideColourUuid);
        }
        final String _tmpEnvelopeOptionUuid;
        if (_cursor.isNull(_cursorIndexOfEnvelopeOptionUuid)) {
          _tmpEnvelopeOptionUuid = null;
        } else {
          _tmpEnvelopeOptionUuid = _cursor.getString(_cursorIndexOfEnvelopeOptionUuid);
        }
        final String _tmpGcPackOptionUuid;
        if (_cursor.isNull(_cursorIndexOfGcPackOptionUuid)) {
          _tmpGcPackOptionUuid = null;
        } else {
          _tmpGcPackOptionUuid = _cursor.getString(_cursorIndexOfGcPackOptionUuid);
        }
        final List<GreetingCardEntity.GCText> _tmpCaptions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCaptions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCaptions);
        }
        _tmpCaptions = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_1);
        final List<GreetingCardEntity.GCText> _tmpMessages;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMessages);
        }
        _tmpMessages = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_2);
        final String _tmpHandwritingStyle;
        if (_cursor.isNull(_cursorIndexOfHandwritingStyle)) {
          _tmpHandwritingStyle = null;
        } else {
          _tmpHandwritingStyle = _cursor.getString(_cursorIndexOfHandwritingStyle);
        }
        final ProductImagePayload _tmpFrontImagePayload;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFrontImagePayload);
        }
        _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_3);
        final ProductImagePayload _tmpInsideImagePayload;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfInsideImagePayload)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfInsideImagePayload);
        }
        _tmpInsideImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_4);
        final BaseOrderEntity.StickerLayerPayload _tmpStickerLayerPayload;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfStickerLayerPayload)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfStickerLayerPayload);
        }
        _tmpStickerLayerPayload = PostcardEntityConverters.INSTANCE.stickerLayerPayloadFromString(_tmp_5);
        final List<UpSellEntity> _tmpUpSells;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUpSells)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUpSells);
        }
        _tmpUpSells = UpSellEntityConverters.INSTANCE.upSellsFromString(_tmp_6);
        final boolean _tmpIsHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp_7 != 0;
        final long _tmpPostageDate;
        _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final boolean _tmpIsBlank;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsBlank);
        _tmpIsBlank = _tmp_8 != 0;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final List<ShipmentHistoryItem> _tmpShipmentHistory;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfShipmentHistory)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfShipmentHistory);
        }
        _tmpShipmentHistory = PostcardEntityConverters.INSTANCE.toShipmentHistoryList(_tmp_9);
        final DeliveryEstimate _tmpDeliveryEstimate;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfDeliveryEstimate)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfDeliveryEstimate);
        }
        _tmpDeliveryEstimate = PostcardEntityConverters.INSTANCE.deliveryEstimateFromString(_tmp_10);
        final BaseOrderEntity.Attributes _tmpAttributes;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAttributes)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAttributes);
        }
        _tmpAttributes = PostcardEntityConverters.INSTANCE.attributesFromString(_tmp_11);
        _result = new GreetingCardEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTrackingNumber,_tmpTemplateUuid,_tmpAddressUuid,_tmpMessageTemplateUuid,_tmpIsLandscape,_tmpStatus,_tmpSender,_tmpInsideColourUuid,_tmpEnvelopeOptionUuid,_tmpGcPackOptionUuid,_tmpCaptions,_tmpMessages,_tmpHandwritingStyle,_tmpFrontImagePayload,_tmpInsideImagePayload,_tmpStickerLayerPayload,_tmpUpSells,_tmpIsHidden,_tmpPostageDate,_tmpQuantity,_tmpIsBlank,_tmpCreatedAt,_tmpUpdatedAt,_tmpShipmentHistory,_tmpDeliveryEstimate,_tmpAttributes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the IN list to the size of addresses at call time. For three addresses the SQL ends in
  // address_uuid IN (?,?,?) and takes four arguments.
  @Override
  public Single<List<GreetingCardEntity>> getGreetingCardsWithTheseAddressesInOrder(
      final List<String> addresses, final String orderUuid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM greeting_cards WHERE order_uuid == ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND address_uuid IN (");
    // size() runs right away, before any Single exists, so a null list throws to the caller
    // instead of reaching a subscriber.
    final int _inputSize = addresses.size();
    // appendPlaceholders writes one question mark per address, joined by commas, for example ?,?
    // for a list of two.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument for order_uuid plus one per address, so the pooled query is sized to match the
    // placeholders exactly.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (orderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUuid);
    }
    _argIndex = 2;
    // Addresses fill placeholders 2 onward, in list order. A null entry binds NULL, which matches
    // no row in an IN test.
    for (String _item : addresses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs the bound query on subscription, like getGreetingCardsForOrder. Later changes to the
    // addresses list have no effect, because its values were bound already.
    return RxRoom.createSingle(new Callable<List<GreetingCardEntity>>() {
      @Override
      @Nullable
      public List<GreetingCardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSerialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
          final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_number");
          final int _cursorIndexOfTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "template_uuid");
          final int _cursorIndexOfAddressUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "address_uuid");
          final int _cursorIndexOfMessageTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_template_uuid");
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfInsideColourUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_colour");
          final int _cursorIndexOfEnvelopeOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "envelope_option");
          final int _cursorIndexOfGcPackOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gcpack_option");
          final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfHandwritingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "handwriting_style");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfInsideImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_image_payload");
          final int _cursorIndexOfStickerLayerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_layer_payload");
          final int _cursorIndexOfUpSells = CursorUtil.getColumnIndexOrThrow(_cursor, "upsells");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsBlank = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blank");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfShipmentHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_history");
          final int _cursorIndexOfDeliveryEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_estimate");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final List<GreetingCardEntity> _result = new ArrayList<GreetingCardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Named _item_1 because _item already names the loop variable of the binding loop in
            // this method.
            final GreetingCardEntity _item_1;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpSerialUuid;
            if (_cursor.isNull(_cursorIndexOfSerialUuid)) {
              _tmpSerialUuid = null;
            } else {
              _tmpSerialUuid = _cursor.getLong(_cursorIndexOfSerialUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpOrderUuid;
            if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
              _tmpOrderUuid = null;
            } else {
              _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
            }
            final String _tmpProductUuid;
            if (_cursor.isNull(_cursorIndexOfProductUuid)) {
              _tmpProductUuid = null;
            } else {
              _tmpProductUuid = _cursor.getString(_cursorIndexOfProductUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
            final String _tmpTemplateUuid;
            if (_cursor.isNull(_cursorIndexOfTemplateUuid)) {
              _tmpTemplateUuid = null;
            } else {
              _tmpTemplateUuid = _cursor.getString(_cursorIndexOfTemplateUuid);
            }
            final String _tmpAddressUuid;
            if (_cursor.isNull(_cursorIndexOfAddressUuid)) {
              _tmpAddressUuid = null;
            } else {
              _tmpAddressUuid = _cursor.getString(_cursorIndexOfAddressUuid);
            }
            final String _tmpMessageTemplateUuid;
            if (_cursor.isNull(_cursorIndexOfMessageTemplateUuid)) {
              _tmpMessageTemplateUuid = null;
            } else {
              _tmpMessageTemplateUuid = _cursor.getString(_cursorIndexOfMessageTemplateUuid);
            }
            final boolean _tmpIsLandscape;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLandscape);
            _tmpIsLandscape = _tmp != 0;
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpInsideColourUuid;
            if (_cursor.isNull(_cursorIndexOfInsideColourUuid)) {
              _tmpInsideColourUuid = null;
            } else {
              _tmpInsideColourUuid = _cursor.getString(_cursorIndexOfInsideColourUuid);
            }
            final String _tmpEnvelopeOptionUuid;
            if (_cursor.isNull(_cursorIndexOfEnvelopeOptionUuid)) {
              _tmpEnvelopeOptionUuid = null;
            } else {
              _tmpEnvelopeOptionUuid = _cursor.getString(_cursorIndexOfEnvelopeOptionUuid);
            }
            final String _tmpGcPackOptionUuid;
            if (_cursor.isNull(_cursorIndexOfGcPackOptionUuid)) {
              _tmpGcPackOptionUuid = null;
            } else {
              _tmpGcPackOptionUuid = _cursor.getString(_cursorIndexOfGcPackOptionUuid);
            }
            final List<GreetingCardEntity.GCText> _tmpCaptions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCaptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCaptions);
            }
            _tmpCaptions = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_1);
            final List<GreetingCardEntity.GCText> _tmpMessages;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMessages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMessages);
            }
            _tmpMessages = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_2);
            final String _tmpHandwritingStyle;
            if (_cursor.isNull(_cursorIndexOfHandwritingStyle)) {
              _tmpHandwritingStyle = null;
            } else {
              _tmpHandwritingStyle = _cursor.getString(_cursorIndexOfHandwritingStyle);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_3);
            final ProductImagePayload _tmpInsideImagePayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInsideImagePayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfInsideImagePayload);
            }
            _tmpInsideImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_4);
            final BaseOrderEntity.StickerLayerPayload _tmpStickerLayerPayload;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStickerLayerPayload)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStickerLayerPayload);
            }
            _tmpStickerLayerPayload = PostcardEntityConverters.INSTANCE.stickerLayerPayloadFromString(_tmp_5);
            final List<UpSellEntity> _tmpUpSells;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpSells)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUpSells);
            }
            _tmpUpSells = UpSellEntityConverters.INSTANCE.upSellsFromString(_tmp_6);
            final boolean _tmpIsHidden;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_7 != 0;
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final boolean _tmpIsBlank;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsBlank);
            _tmpIsBlank = _tmp_8 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final List<ShipmentHistoryItem> _tmpShipmentHistory;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfShipmentHistory)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfShipmentHistory);
            }
            _tmpShipmentHistory = PostcardEntityConverters.INSTANCE.toShipmentHistoryList(_tmp_9);
            final DeliveryEstimate _tmpDeliveryEstimate;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDeliveryEstimate)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfDeliveryEstimate);
            }
            _tmpDeliveryEstimate = PostcardEntityConverters.INSTANCE.deliveryEstimateFromString(_tmp_10);
            final BaseOrderEntity.Attributes _tmpAttributes;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAttributes);
            }
            _tmpAttributes = PostcardEntityConverters.INSTANCE.attributesFromString(_tmp_11);
            _item_1 = new GreetingCardEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTrackingNumber,_tmpTemplateUuid,_tmpAddressUuid,_tmpMessageTemplateUuid,_tmpIsLandscape,_tmpStatus,_tmpSender,_tmpInsideColourUuid,_tmpEnvelopeOptionUuid,_tmpGcPackOptionUuid,_tmpCaptions,_tmpMessages,_tmpHandwritingStyle,_tmpFrontImagePayload,_tmpInsideImagePayload,_tmpStickerLayerPayload,_tmpUpSells,_tmpIsHidden,_tmpPostageDate,_tmpQuantity,_tmpIsBlank,_tmpCreatedAt,_tmpUpdatedAt,_tmpShipmentHistory,_tmpDeliveryEstimate,_tmpAttributes);
            _result.add(_item_1);
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on finalization for the same reason as in getGreetingCardsForOrder: the bound
      // query serves every subscription to this Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Stream of an order's visible cards that have an address. It re-emits the full list after any
  // write to greeting_cards.
  @Override
  public Flowable<List<GreetingCardEntity>> getCardsWithAddressForOrderStream(
      final String orderUuid) {
    // is_hidden==0 OR is_hidden IS NULL keeps cards that are not hidden, including ones whose flag
    // is NULL. The address test drops rows whose address is NULL or the empty string.
    final String _sql = "SELECT * FROM greeting_cards WHERE order_uuid==? AND (is_hidden==0 OR is_hidden IS NULL) AND (address_uuid NOT NULL AND address_uuid!='')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUuid);
    }
    // createFlowable re-runs the query each time greeting_cards is written. Any insert, update or
    // delete on the table makes it emit a fresh list, even when this order's cards did not change.
    return RxRoom.createFlowable(__db, false, new String[] {"greeting_cards"}, new Callable<List<GreetingCardEntity>>() {
      @Override
      @NonNull
      public List<GreetingCardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSerialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
          final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_number");
          final int _cursorIndexOfTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "template_uuid");
          final int _cursorIndexOfAddressUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "address_uuid");
          final int _cursorIndexOfMessageTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_template_uuid");
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfInsideColourUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_colour");
          final int _cursorIndexOfEnvelopeOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "envelope_option");
          final int _cursorIndexOfGcPackOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gcpack_option");
          final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfHandwritingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "handwriting_style");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfInsideImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_image_payload");
          final int _cursorIndexOfStickerLayerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_layer_payload");
          final int _cursorIndexOfUpSells = CursorUtil.getColumnIndexOrThrow(_cursor, "upsells");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsBlank = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blank");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfShipmentHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_history");
          final int _cursorIndexOfDeliveryEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_estimate");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          // The list is rebuilt from scratch on each emission, so subscribers receive a new list
          // object each time rather than a mutated one.
          final List<GreetingCardEntity> _result = new ArrayList<GreetingCardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GreetingCardEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpSerialUuid;
            if (_cursor.isNull(_cursorIndexOfSerialUuid)) {
              _tmpSerialUuid = null;
            } else {
              _tmpSerialUuid = _cursor.getLong(_cursorIndexOfSerialUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpOrderUuid;
            if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
              _tmpOrderUuid = null;
            } else {
              _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
            }
            final String _tmpProductUuid;
            if (_cursor.isNull(_cursorIndexOfProductUuid)) {
              _tmpProductUuid = null;
            } else {
              _tmpProductUuid = _cursor.getString(_cursorIndexOfProductUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
            final String _tmpTemplateUuid;
            if (_cursor.isNull(_cursorIndexOfTemplateUuid)) {
              _tmpTemplateUuid = null;
            } else {
              _tmpTemplateUuid = _cursor.getString(_cursorIndexOfTemplateUuid);
            }
            final String _tmpAddressUuid;
            if (_cursor.isNull(_cursorIndexOfAddressUuid)) {
              _tmpAddressUuid = null;
            } else {
              _tmpAddressUuid = _cursor.getString(_cursorIndexOfAddressUuid);
            }
            final String _tmpMessageTemplateUuid;
            if (_cursor.isNull(_cursorIndexOfMessageTemplateUuid)) {
              _tmpMessageTemplateUuid = null;
            } else {
              _tmpMessageTemplateUuid = _cursor.getString(_cursorIndexOfMessageTemplateUuid);
            }
            final boolean _tmpIsLandscape;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLandscape);
            _tmpIsLandscape = _tmp != 0;
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpInsideColourUuid;
            if (_cursor.isNull(_cursorIndexOfInsideColourUuid)) {
              _tmpInsideColourUuid = null;
            } else {
              _tmpInsideColourUuid = _cursor.getString(_cursorIndexOfInsideColourUuid);
            }
            final String _tmpEnvelopeOptionUuid;
            if (_cursor.isNull(_cursorIndexOfEnvelopeOptionUuid)) {
              _tmpEnvelopeOptionUuid = null;
            } else {
              _tmpEnvelopeOptionUuid = _cursor.getString(_cursorIndexOfEnvelopeOptionUuid);
            }
            final String _tmpGcPackOptionUuid;
            if (_cursor.isNull(_cursorIndexOfGcPackOptionUuid)) {
              _tmpGcPackOptionUuid = null;
            } else {
              _tmpGcPackOptionUuid = _cursor.getString(_cursorIndexOfGcPackOptionUuid);
            }
            final List<GreetingCardEntity.GCText> _tmpCaptions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCaptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCaptions);
            }
            _tmpCaptions = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_1);
            final List<GreetingCardEntity.GCText> _tmpMessages;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMessages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMessages);
            }
            _tmpMessages = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_2);
            final String _tmpHandwritingStyle;
            if (_cursor.isNull(_cursorIndexOfHandwritingStyle)) {
              _tmpHandwritingStyle = null;
            } else {
              _tmpHandwritingStyle = _cursor.getString(_cursorIndexOfHandwritingStyle);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_3);
            final ProductImagePayload _tmpInsideImagePayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInsideImagePayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfInsideImagePayload);
            }
            _tmpInsideImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_4);
            final BaseOrderEntity.StickerLayerPayload _tmpStickerLayerPayload;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStickerLayerPayload)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStickerLayerPayload);
            }
            _tmpStickerLayerPayload = PostcardEntityConverters.INSTANCE.stickerLayerPayloadFromString(_tmp_5);
            final List<UpSellEntity> _tmpUpSells;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpSells)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUpSells);
            }
            _tmpUpSells = UpSellEntityConverters.INSTANCE.upSellsFromString(_tmp_6);
            final boolean _tmpIsHidden;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_7 != 0;
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final boolean _tmpIsBlank;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsBlank);
            _tmpIsBlank = _tmp_8 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final List<ShipmentHistoryItem> _tmpShipmentHistory;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfShipmentHistory)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfShipmentHistory);
            }
            _tmpShipmentHistory = PostcardEntityConverters.INSTANCE.toShipmentHistoryList(_tmp_9);
            final DeliveryEstimate _tmpDeliveryEstimate;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDeliveryEstimate)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfDeliveryEstimate);
            }
            _tmpDeliveryEstimate = PostcardEntityConverters.INSTANCE.deliveryEstimateFromString(_tmp_10);
            final BaseOrderEntity.Attributes _tmpAttributes;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAttributes);
            }
            _tmpAttributes = PostcardEntityConverters.INSTANCE.attributesFromString(_tmp_11);
            _item = new GreetingCardEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTrackingNumber,_tmpTemplateUuid,_tmpAddressUuid,_tmpMessageTemplateUuid,_tmpIsLandscape,_tmpStatus,_tmpSender,_tmpInsideColourUuid,_tmpEnvelopeOptionUuid,_tmpGcPackOptionUuid,_tmpCaptions,_tmpMessages,_tmpHandwritingStyle,_tmpFrontImagePayload,_tmpInsideImagePayload,_tmpStickerLayerPayload,_tmpUpSells,_tmpIsHidden,_tmpPostageDate,_tmpQuantity,_tmpIsBlank,_tmpCreatedAt,_tmpUpdatedAt,_tmpShipmentHistory,_tmpDeliveryEstimate,_tmpAttributes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returned to the pool only on finalization, since the Flowable keeps re-running this bound
      // query for as long as it is subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the local uuid for a server id. It is null when no card matches or when the matching
  // row stores a NULL uuid, and the caller cannot tell these two apart.
  @Override
  public String getUuidForCardByServerUuid(final String serverUuid) {
    final String _sql = "SELECT  uuid FROM greeting_cards WHERE  server_uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // The query selects a single column, so index 0 is uuid, with no name lookup needed.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Stream of the first visible, addressed card of an order. It is re-queried on every change to
  // greeting_cards, with the same filters as the list stream but LIMIT 1.
  @Override
  public Flowable<GreetingCardEntity> getCardWithAddressForOrderStream(final String orderUuid) {
    final String _sql = "SELECT * FROM greeting_cards WHERE order_uuid==? AND (is_hidden==0 OR is_hidden IS NULL) AND (address_uuid NOT NULL AND address_uuid!='') LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUuid);
    }
    return RxRoom.createFlowable(__db, false, new String[] {"greeting_cards"}, new Callable<GreetingCardEntity>() {
      @Override
      @NonNull
      public GreetingCardEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSerialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
          final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_number");
          final int _cursorIndexOfTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "template_uuid");
          final int _cursorIndexOfAddressUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "address_uuid");
          final int _cursorIndexOfMessageTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_template_uuid");
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfInsideColourUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_colour");
          final int _cursorIndexOfEnvelopeOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "envelope_option");
          final int _cursorIndexOfGcPackOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gcpack_option");
          final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfHandwritingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "handwriting_style");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfInsideImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_image_payload");
          final int _cursorIndexOfStickerLayerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_layer_payload");
          final int _cursorIndexOfUpSells = CursorUtil.getColumnIndexOrThrow(_cursor, "upsells");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsBlank = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blank");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfShipmentHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_history");
          final int _cursorIndexOfDeliveryEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_estimate");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final GreetingCardEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpSerialUuid;
            if (_cursor.isNull(_cursorIndexOfSerialUuid)) {
              _tmpSerialUuid = null;
            } else {
              _tmpSerialUuid = _cursor.getLong(_cursorIndexOfSerialUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpOrderUuid;
            if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
              _tmpOrderUuid = null;
            } else {
              _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
            }
            final String _tmpProductUuid;
            if (_cursor.isNull(_cursorIndexOfProductUuid)) {
              _tmpProductUuid = null;
            } else {
              _tmpProductUuid = _cursor.getString(_cursorIndexOfProductUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
            final String _tmpTemplateUuid;
            if (_cursor.isNull(_cursorIndexOfTemplateUuid)) {
              _tmpTemplateUuid = null;
            } else {
              _tmpTemplateUuid = _cursor.getString(_cursorIndexOfTemplateUuid);
            }
            final String _tmpAddressUuid;
            if (_cursor.isNull(_cursorIndexOfAddressUuid)) {
              _tmpAddressUuid = null;
            } else {
              _tmpAddressUuid = _cursor.getString(_cursorIndexOfAddressUuid);
            }
            final String _tmpMessageTemplateUuid;
            if (_cursor.isNull(_cursorIndexOfMessageTemplateUuid)) {
              _tmpMessageTemplateUuid = null;
            } else {
              _tmpMessageTemplateUuid = _cursor.getString(_cursorIndexOfMessageTemplateUuid);
            }
            final boolean _tmpIsLandscape;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLandscape);
            _tmpIsLandscape = _tmp != 0;
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpInsideColourUuid;
            if (_cursor.isNull(_cursorIndexOfInsideColourUuid)) {
              _tmpInsideColourUuid = null;
            } else {
              _tmpInsideColourUuid = _cursor.getString(_cursorIndexOfInsideColourUuid);
            }
            final String _tmpEnvelopeOptionUuid;
            if (_cursor.isNull(_cursorIndexOfEnvelopeOptionUuid)) {
              _tmpEnvelopeOptionUuid = null;
            } else {
              _tmpEnvelopeOptionUuid = _cursor.getString(_cursorIndexOfEnvelopeOptionUuid);
            }
            final String _tmpGcPackOptionUuid;
            if (_cursor.isNull(_cursorIndexOfGcPackOptionUuid)) {
              _tmpGcPackOptionUuid = null;
            } else {
              _tmpGcPackOptionUuid = _cursor.getString(_cursorIndexOfGcPackOptionUuid);
            }
            final List<GreetingCardEntity.GCText> _tmpCaptions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCaptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCaptions);
            }
            _tmpCaptions = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_1);
            final List<GreetingCardEntity.GCText> _tmpMessages;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMessages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMessages);
            }
            _tmpMessages = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_2);
            final String _tmpHandwritingStyle;
            if (_cursor.isNull(_cursorIndexOfHandwritingStyle)) {
              _tmpHandwritingStyle = null;
            } else {
              _tmpHandwritingStyle = _cursor.getString(_cursorIndexOfHandwritingStyle);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_3);
            final ProductImagePayload _tmpInsideImagePayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInsideImagePayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfInsideImagePayload);
            }
            _tmpInsideImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_4);
            final BaseOrderEntity.StickerLayerPayload _tmpStickerLayerPayload;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStickerLayerPayload)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStickerLayerPayload);
            }
            _tmpStickerLayerPayload = PostcardEntityConverters.INSTANCE.stickerLayerPayloadFromString(_tmp_5);
            final List<UpSellEntity> _tmpUpSells;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpSells)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUpSells);
            }
            _tmpUpSells = UpSellEntityConverters.INSTANCE.upSellsFromString(_tmp_6);
            final boolean _tmpIsHidden;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_7 != 0;
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final boolean _tmpIsBlank;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsBlank);
            _tmpIsBlank = _tmp_8 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final List<ShipmentHistoryItem> _tmpShipmentHistory;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfShipmentHistory)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfShipmentHistory);
            }
            _tmpShipmentHistory = PostcardEntityConverters.INSTANCE.toShipmentHistoryList(_tmp_9);
            final DeliveryEstimate _tmpDeliveryEstimate;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDeliveryEstimate)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfDeliveryEstimate);
            }
            _tmpDeliveryEstimate = PostcardEntityConverters.INSTANCE.deliveryEstimateFromString(_tmp_10);
            final BaseOrderEntity.Attributes _tmpAttributes;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAttributes);
            }
            _tmpAttributes = PostcardEntityConverters.INSTANCE.attributesFromString(_tmp_11);
            _result = new GreetingCardEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTrackingNumber,_tmpTemplateUuid,_tmpAddressUuid,_tmpMessageTemplateUuid,_tmpIsLandscape,_tmpStatus,_tmpSender,_tmpInsideColourUuid,_tmpEnvelopeOptionUuid,_tmpGcPackOptionUuid,_tmpCaptions,_tmpMessages,_tmpHandwritingStyle,_tmpFrontImagePayload,_tmpInsideImagePayload,_tmpStickerLayerPayload,_tmpUpSells,_tmpIsHidden,_tmpPostageDate,_tmpQuantity,_tmpIsBlank,_tmpCreatedAt,_tmpUpdatedAt,_tmpShipmentHistory,_tmpDeliveryEstimate,_tmpAttributes);
          } else {
            // With no matching row the callable returns null. Room's Flowable does not emit null
            // values, so subscribers see nothing until a matching row appears.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Cards from all orders that have a postage date set and an address, with the oldest created
  // first.
  @Override
  public Single<List<GreetingCardEntity>> getPostageDatesGreetingCards() {
    // postage_date>0 leaves out cards whose date is 0. ORDER BY created_at ASC puts the earliest
    // created card first; for example, created_at 100 comes before 250.
    final String _sql = "SELECT * FROM greeting_cards WHERE postage_date>0 AND (address_uuid NOT NULL AND address_uuid!='') ORDER BY created_at ASC";
    // The query has no arguments, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<GreetingCardEntity>>() {
      @Override
      @Nullable
      public List<GreetingCardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSerialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
          final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_number");
          final int _cursorIndexOfTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "template_uuid");
          final int _cursorIndexOfAddressUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "address_uuid");
          final int _cursorIndexOfMessageTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_template_uuid");
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfInsideColourUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_colour");
          final int _cursorIndexOfEnvelopeOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "envelope_option");
          final int _cursorIndexOfGcPackOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gcpack_option");
          final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfHandwritingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "handwriting_style");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfInsideImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_image_payload");
          final int _cursorIndexOfStickerLayerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_layer_payload");
          final int _cursorIndexOfUpSells = CursorUtil.getColumnIndexOrThrow(_cursor, "upsells");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsBlank = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blank");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfShipmentHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_history");
          final int _cursorIndexOfDeliveryEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_estimate");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final List<GreetingCardEntity> _result = new ArrayList<GreetingCardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GreetingCardEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpSerialUuid;
            if (_cursor.isNull(_cursorIndexOfSerialUuid)) {
              _tmpSerialUuid = null;
            } else {
              _tmpSerialUuid = _cursor.getLong(_cursorIndexOfSerialUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpOrderUuid;
            if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
              _tmpOrderUuid = null;
            } else {
              _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
            }
            final String _tmpProductUuid;
            if (_cursor.isNull(_cursorIndexOfProductUuid)) {
              _tmpProductUuid = null;
            } else {
              _tmpProductUuid = _cursor.getString(_cursorIndexOfProductUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
            final String _tmpTemplateUuid;
            if (_cursor.isNull(_cursorIndexOfTemplateUuid)) {
              _tmpTemplateUuid = null;
            } else {
              _tmpTemplateUuid = _cursor.getString(_cursorIndexOfTemplateUuid);
            }
            final String _tmpAddressUuid;
            if (_cursor.isNull(_cursorIndexOfAddressUuid)) {
              _tmpAddressUuid = null;
            } else {
              _tmpAddressUuid = _cursor.getString(_cursorIndexOfAddressUuid);
            }
            final String _tmpMessageTemplateUuid;
            if (_cursor.isNull(_cursorIndexOfMessageTemplateUuid)) {
              _tmpMessageTemplateUuid = null;
            } else {
              _tmpMessageTemplateUuid = _cursor.getString(_cursorIndexOfMessageTemplateUuid);
            }
            final boolean _tmpIsLandscape;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLandscape);
            _tmpIsLandscape = _tmp != 0;
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpInsideColourUuid;
            if (_cursor.isNull(_cursorIndexOfInsideColourUuid)) {
              _tmpInsideColourUuid = null;
            } else {
              _tmpInsideColourUuid = _cursor.getString(_cursorIndexOfInsideColourUuid);
            }
            final String _tmpEnvelopeOptionUuid;
            if (_cursor.isNull(_cursorIndexOfEnvelopeOptionUuid)) {
              _tmpEnvelopeOptionUuid = null;
            } else {
              _tmpEnvelopeOptionUuid = _cursor.getString(_cursorIndexOfEnvelopeOptionUuid);
            }
            final String _tmpGcPackOptionUuid;
            if (_cursor.isNull(_cursorIndexOfGcPackOptionUuid)) {
              _tmpGcPackOptionUuid = null;
            } else {
              _tmpGcPackOptionUuid = _cursor.getString(_cursorIndexOfGcPackOptionUuid);
            }
            final List<GreetingCardEntity.GCText> _tmpCaptions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCaptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCaptions);
            }
            _tmpCaptions = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_1);
            final List<GreetingCardEntity.GCText> _tmpMessages;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMessages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMessages);
            }
            _tmpMessages = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_2);
            final String _tmpHandwritingStyle;
            if (_cursor.isNull(_cursorIndexOfHandwritingStyle)) {
              _tmpHandwritingStyle = null;
            } else {
              _tmpHandwritingStyle = _cursor.getString(_cursorIndexOfHandwritingStyle);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_3);
            final ProductImagePayload _tmpInsideImagePayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfInsideImagePayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfInsideImagePayload);
            }
            _tmpInsideImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_4);
            final BaseOrderEntity.StickerLayerPayload _tmpStickerLayerPayload;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStickerLayerPayload)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStickerLayerPayload);
            }
            _tmpStickerLayerPayload = PostcardEntityConverters.INSTANCE.stickerLayerPayloadFromString(_tmp_5);
            final List<UpSellEntity> _tmpUpSells;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpSells)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUpSells);
            }
            _tmpUpSells = UpSellEntityConverters.INSTANCE.upSellsFromString(_tmp_6);
            final boolean _tmpIsHidden;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_7 != 0;
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final boolean _tmpIsBlank;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsBlank);
            _tmpIsBlank = _tmp_8 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final List<ShipmentHistoryItem> _tmpShipmentHistory;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfShipmentHistory)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfShipmentHistory);
            }
            _tmpShipmentHistory = PostcardEntityConverters.INSTANCE.toShipmentHistoryList(_tmp_9);
            final DeliveryEstimate _tmpDeliveryEstimate;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDeliveryEstimate)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfDeliveryEstimate);
            }
            _tmpDeliveryEstimate = PostcardEntityConverters.INSTANCE.deliveryEstimateFromString(_tmp_10);
            final BaseOrderEntity.Attributes _tmpAttributes;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAttributes);
            }
            _tmpAttributes = PostcardEntityConverters.INSTANCE.attributesFromString(_tmp_11);
            _item = new GreetingCardEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTrackingNumber,_tmpTemplateUuid,_tmpAddressUuid,_tmpMessageTemplateUuid,_tmpIsLandscape,_tmpStatus,_tmpSender,_tmpInsideColourUuid,_tmpEnvelopeOptionUuid,_tmpGcPackOptionUuid,_tmpCaptions,_tmpMessages,_tmpHandwritingStyle,_tmpFrontImagePayload,_tmpInsideImagePayload,_tmpStickerLayerPayload,_tmpUpSells,_tmpIsHidden,_tmpPostageDate,_tmpQuantity,_tmpIsBlank,_tmpCreatedAt,_tmpUpdatedAt,_tmpShipmentHistory,_tmpDeliveryEstimate,_tmpAttributes);
            _result.add(_item);
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Finalization returns this argument-free query to the pool, as in the other Single reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking twin of getGreetingCardByUuidSuspend. It uses the same SQL and mapping but runs on
  // the caller's thread, and returns null when no row matches.
  @Override
  public GreetingCardEntity getGreetingCardByUuid(final String uuid) {
    final String _sql = "SELECT * FROM greeting_cards WHERE uuid == ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSerialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_uuid");
      final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
      final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
      final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
      final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
      final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_number");
      final int _cursorIndexOfTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "template_uuid");
      final int _cursorIndexOfAddressUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "address_uuid");
      final int _cursorIndexOfMessageTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_template_uuid");
      final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfInsideColourUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_colour");
      final int _cursorIndexOfEnvelopeOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "envelope_option");
      final int _cursorIndexOfGcPackOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gcpack_option");
      final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfHandwritingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "handwriting_style");
      final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
      final int _cursorIndexOfInsideImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_image_payload");
      final int _cursorIndexOfStickerLayerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_layer_payload");
      final int _cursorIndexOfUpSells = CursorUtil.getColumnIndexOrThrow(_cursor, "upsells");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfIsBlank = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blank");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfShipmentHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_history");
      final int _cursorIndexOfDeliveryEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_estimate");
      final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
      final GreetingCardEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final Long _tmpSerialUuid;
        if (_cursor.isNull(_cursorIndexOfSerialUuid)) {
          _tmpSerialUuid = null;
        } else {
          _tmpSerialUuid = _cursor.getLong(_cursorIndexOfSerialUuid);
        }
        final String _tmpServerUuid;
        if (_cursor.isNull(_cursorIndexOfServerUuid)) {
          _tmpServerUuid = null;
        } else {
          _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
        }
        final String _tmpOrderUuid;
        if (_cursor.isNull(_cursorIndexOfOrderUuid)) {
          _tmpOrderUuid = null;
        } else {
          _tmpOrderUuid = _cursor.getString(_cursorIndexOfOrderUuid);
        }
        final String _tmpProductUuid;
        if (_cursor.isNull(_cursorIndexOfProductUuid)) {
          _tmpProductUuid = null;
        } else {
          _tmpProductUuid = _cursor.getString(_cursorIndexOfProductUuid);
        }
        final String _tmpShipmentUuid;
        if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
          _tmpShipmentUuid = null;
        } else {
          _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
        }
        final String _tmpTrackingNumber;
        if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
          _tmpTrackingNumber = null;
        } else {
          _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
        }
        final String _tmpTemplateUuid;
        if (_cursor.isNull(_cursorIndexOfTemplateUuid)) {
          _tmpTemplateUuid = null;
        } else {
          _tmpTemplateUuid = _cursor.getString(_cursorIndexOfTemplateUuid);
        }
        final String _tmpAddressUuid;
        if (_cursor.isNull(_cursorIndexOfAddressUuid)) {
          _tmpAddressUuid = null;
        } else {
          _tmpAddressUuid = _cursor.getString(_cursorIndexOfAddressUuid);
        }
        final String _tmpMessageTemplateUuid;
        if (_cursor.isNull(_cursorIndexOfMessageTemplateUuid)) {
          _tmpMessageTemplateUuid = null;
        } else {
          _tmpMessageTemplateUuid = _cursor.getString(_cursorIndexOfMessageTemplateUuid);
        }
        final boolean _tmpIsLandscape;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLandscape);
        _tmpIsLandscape = _tmp != 0;
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpInsideColourUuid;
        if (_cursor.isNull(_cursorIndexOfInsideColourUuid)) {
          _tmpInsideColourUuid = null;
        } else {
          _tmpInsideColourUuid = _cursor.getString(_cursorIndexOfInsideColourUuid);
        }
        final String _tmpEnvelopeOptionUuid;
        if (_cursor.isNull(_cursorIndexOfEnvelopeOptionUuid)) {
          _tmpEnvelopeOptionUuid = null;
        } else {
          _tmpEnvelopeOptionUuid = _cursor.getString(_cursorIndexOfEnvelopeOptionUuid);
        }
        final String _tmpGcPackOptionUuid;
        if (_cursor.isNull(_cursorIndexOfGcPackOptionUuid)) {
          _tmpGcPackOptionUuid = null;
        } else {
          _tmpGcPackOptionUuid = _cursor.getString(_cursorIndexOfGcPackOptionUuid);
        }
        final List<GreetingCardEntity.GCText> _tmpCaptions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCaptions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCaptions);
        }
        _tmpCaptions = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_1);
        final List<GreetingCardEntity.GCText> _tmpMessages;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMessages);
        }
        _tmpMessages = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_2);
        final String _tmpHandwritingStyle;
        if (_cursor.isNull(_cursorIndexOfHandwritingStyle)) {
          _tmpHandwritingStyle = null;
        } else {
          _tmpHandwritingStyle = _cursor.getString(_cursorIndexOfHandwritingStyle);
        }
        final ProductImagePayload _tmpFrontImagePayload;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFrontImagePayload);
        }
        _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_3);
        final ProductImagePayload _tmpInsideImagePayload;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfInsideImagePayload)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfInsideImagePayload);
        }
        _tmpInsideImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_4);
        final BaseOrderEntity.StickerLayerPayload _tmpStickerLayerPayload;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfStickerLayerPayload)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfStickerLayerPayload);
        }
        _tmpStickerLayerPayload = PostcardEntityConverters.INSTANCE.stickerLayerPayloadFromString(_tmp_5);
        final List<UpSellEntity> _tmpUpSells;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUpSells)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUpSells);
        }
        _tmpUpSells = UpSellEntityConverters.INSTANCE.upSellsFromString(_tmp_6);
        final boolean _tmpIsHidden;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp_7 != 0;
        final long _tmpPostageDate;
        _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final boolean _tmpIsBlank;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsBlank);
        _tmpIsBlank = _tmp_8 != 0;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final List<ShipmentHistoryItem> _tmpShipmentHistory;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfShipmentHistory)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfShipmentHistory);
        }
        _tmpShipmentHistory = PostcardEntityConverters.INSTANCE.toShipmentHistoryList(_tmp_9);
        final DeliveryEstimate _tmpDeliveryEstimate;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfDeliveryEstimate)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfDeliveryEstimate);
        }
        _tmpDeliveryEstimate = PostcardEntityConverters.INSTANCE.deliveryEstimateFromString(_tmp_10);
        final BaseOrderEntity.Attributes _tmpAttributes;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAttributes)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAttributes);
        }
        _tmpAttributes = PostcardEntityConverters.INSTANCE.attributesFromString(_tmp_11);
        _result = new GreetingCardEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTrackingNumber,_tmpTemplateUuid,_tmpAddressUuid,_tmpMessageTemplateUuid,_tmpIsLandscape,_tmpStatus,_tmpSender,_tmpInsideColourUuid,_tmpEnvelopeOptionUuid,_tmpGcPackOptionUuid,_tmpCaptions,_tmpMessages,_tmpHandwritingStyle,_tmpFrontImagePayload,_tmpInsideImagePayload,_tmpStickerLayerPayload,_tmpUpSells,_tmpIsHidden,_tmpPostageDate,_tmpQuantity,_tmpIsBlank,_tmpCreatedAt,_tmpUpdatedAt,_tmpShipmentHistory,_tmpDeliveryEstimate,_tmpAttributes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the cards of an order whose address is missing or not among addresses, and emits the
  // count. For addresses [a, b], cards with address a or b stay and all others in the order go.
  @Override
  public Single<Integer> deleteFromOrderNotHavingTheseAddresses(final List<String> addresses,
      final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Unlike the IN query above, the SQL is built inside the callable. The list's size and
        // contents are read at subscription time, and a null list arrives as onError rather than
        // as an exception thrown at call time.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM greeting_cards WHERE order_uuid == ");
        _stringBuilder.append("?");
        // The IS NULL branch is needed because NULL NOT IN (...) evaluates to NULL, not true, so
        // cards without an address would otherwise survive. With an empty list the clause becomes
        // NOT IN (), which SQLite treats as true, so every card of the order is deleted.
        _stringBuilder.append(" AND ( address_uuid IS NULL OR address_uuid NOT IN (");
        final int _inputSize = addresses.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") )");
        final String _sql = _stringBuilder.toString();
        // The SQL text changes with the list size, so it cannot use a shared statement; a new
        // statement is compiled on each run.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        _argIndex = 2;
        for (String _item : addresses) {
          // A null entry in addresses makes NOT IN evaluate to NULL for any card that matches no
          // other entry, so those cards are kept instead of deleted.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The delete runs in a transaction of its own, and the emitted value is the number of
        // cards removed.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Sets one status on every card whose server_uuid is in the list. Status takes placeholder 1,
  // then three server ids take 2, 3 and 4. With an empty list the SQL reads IN (), which matches
  // nothing, so the Single emits 0.
  @Override
  public Single<Integer> updateStatusForCardInOrderByServerUuids(final String status,
      final List<String> serverUuids) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE greeting_cards SET status=");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE server_uuid IN (");
        final int _inputSize = serverUuids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each run, since the SQL text depends on the list size; a null list
        // fails at size() and arrives as onError.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        for (String _item : serverUuids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns an empty list, so nothing has to supply a converter instance from outside: every
  // converter used above is reached through its INSTANCE singleton.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
