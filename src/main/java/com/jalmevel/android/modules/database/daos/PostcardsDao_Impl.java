/*
 * Stores PostcardEntity objects in the postcards table and reads them back, using the RoomDatabase
 * given to the constructor. The constructor prepares four entity adapters (a replacing insert, an
 * ignoring insert, a delete by uuid and a full-row update by uuid) plus one reusable statement per
 * fixed UPDATE or DELETE. Most other writes take one of these, bind their arguments, run it in a
 * transaction and release it; the three methods taking lists compile their own SQL. Converter
 * singletons encode payloads and lists as strings on write and decode them on read. Blocking calls
 * run at once, Single and Flowable wait for subscribers, suspend calls go through CoroutinesRoom.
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
import com.jalmevel.android.modules.database.entities.EditorPayload;
import com.jalmevel.android.modules.database.entities.GreetingCardEntity;
import com.jalmevel.android.modules.database.entities.GreetingCardEntityConverters;
import com.jalmevel.android.modules.database.entities.PostcardEntity;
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
 * Room's implementation of {@link PostcardsDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostcardsDao_Impl extends PostcardsDao {
  // Every adapter, shared statement and query below runs against this database. Each write's
  // begin/endTransaction pair nests into any transaction already open on the same thread, so such
  // a write commits only when the outermost transaction does.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter behind insert, insertSingle, both insertList overloads,
  // insertListAsSingle, insertSuspend and insertListSuspend. Its compiled statement is reused from
  // one entity to the next within a batch.
  private final EntityInsertionAdapter<PostcardEntity> __insertionAdapterOfPostcardEntity;

  // INSERT OR IGNORE adapter with the same 30 bindings as the replacing one. Only
  // insertListAsSingleIgnore uses it.
  private final EntityInsertionAdapter<PostcardEntity> __insertionAdapterOfPostcardEntity_1;

  // Deletes by uuid alone. delete, deleteList and deleteSuspend all go through it, so no other
  // field of the passed entity affects which row goes.
  private final EntityDeletionOrUpdateAdapter<PostcardEntity> __deletionAdapterOfPostcardEntity;

  // Rewrites every column of the row whose uuid equals the entity's. It is behind update,
  // updateList, updateSuspend and updateListSuspend.
  private final EntityDeletionOrUpdateAdapter<PostcardEntity> __updateAdapterOfPostcardEntity;

  // Deletes every row with a given server_uuid and is used only by
  // deletePostcardByServerUuidSuspend. Like each shared statement below, it holds one compiled
  // copy that is reused when free; a second copy is compiled when another call already holds it.
  private final SharedSQLiteStatement __preparedStmtOfDeletePostcardByServerUuidSuspend;

  // Deletes all rows with a given order_uuid; used by deleteAllPostcardsFromOrder.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPostcardsFromOrder;

  // Sets server_uuid, serial_uuid and address_uuid on the row picked by uuid; used by
  // updateServerSerialAddressUuidsFroCardByUuid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateServerSerialAddressUuidsFroCardByUuid;

  // The same three columns plus status. It is shared by updateSendPostcardByUuid and
  // updateSendPostcardByUuidSuspend, so only one of them holds the cached compiled copy at a time.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSendPostcardByUuid;

  // Replaces map_payload on every row of an order. Shared by updateMapPayloadForAllCardInOrder and
  // its suspend form.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMapPayloadForAllCardInOrder;

  // Replaces stamp_payload on every row of an order; only the Single method uses it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStampPayloadForAllCardInOrder;

  // Sets status on the row picked by uuid. No order_uuid condition takes part in the match.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusForCardInOrder;

  // Sets status on every row with a given server_uuid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusForCardInOrderByServerUuid;

  // Writes a caller-supplied shipment_history string to the row picked by uuid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateShipmentHistoryForCardInOrder;

  // Replaces inside_image_payload on every row of an order. Shared by the Single and suspend
  // variants.
  private final SharedSQLiteStatement __preparedStmtOfUpdateInsideImagePayloadForAllCardInOrder;

  // Replaces inside_image_payload on the single row picked by uuid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateInsideImagePayloadForCardInOrder;

  // Replaces stamp_image_payload on every row of an order. Shared by the Single and suspend
  // variants.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStampImagePayloadForAllCardInOrder;

  // Replaces front_image_payload on every row of an order. Shared by the Single and suspend
  // variants.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFrontImagePayloadForAllCardInOrder;

  // Replaces message on every row of an order; used by the suspending
  // updateMessageForAllCardInOrder.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageForAllCardInOrder;

  // Replaces message on the row picked by uuid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageForCardInOrder;

  // Sets template_uuid on every row of an order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTemplateForAllCardInOrder;

  // Sets postage_date on every row of an order.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePostageDateForOrder;

  // Sets postage_date on the row picked by uuid.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePostageDateForCard;

  // Sets is_landscape on every row of an order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrientationForAllCardInOrder;

  // Replaces editor_payload on every row of an order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEditorPayloadForAllCardInOrder;

  // Sets handwriting_style on every row of an order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHandwritingStyleForAllCardInOrder;

  // Replaces the encoded captions list on every row of an order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCaptionsForOrder;

  // Replaces the plain caption column on every row of an order, separately from the captions list.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCaptionForOrder;

  // Replaces stickers_layer_payload on every row of an order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStickerLayerForAllCardInOrder;

  // Sets is_hidden on every row of an order, which controls what getVisiblePostcardsForOrder
  // returns.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHiddenForOrder;

  // Sets is_hidden on the row picked by uuid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHiddenForPostcard;

  // Sets status on every row of an order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusForAllCardsInOrder;

  // Builds every adapter and shared statement against the one database. None of their SQL is
  // compiled here; each is compiled when a method first acquires it.
  public PostcardsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostcardEntity = new EntityInsertionAdapter<PostcardEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Columns and bind positions match one for one: uuid is 1, serial_uuid 2, server_uuid 3,
        // and so on up to attributes at 30. On a unique-key conflict SQLite deletes the old row
        // before inserting, so every stored value comes from the new entity.
        return "INSERT OR REPLACE INTO `postcards` (`uuid`,`serial_uuid`,`server_uuid`,`order_uuid`,`product_uuid`,`shipment_uuid`,`tracking_number`,`template_uuid`,`address_uuid`,`is_landscape`,`status`,`caption`,`captions`,`message`,`handwriting_style`,`front_image_payload`,`inside_image_payload`,`stamp_image_payload`,`stickers_layer_payload`,`upsells`,`map_payload`,`stamp_payload`,`editor_payload`,`is_hidden`,`postage_date`,`created_at`,`updated_at`,`shipment_history`,`delivery_estimate`,`attributes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PostcardEntity entity) {
        // Each nullable field is bound as NULL explicitly. A reused statement keeps its earlier
        // bindings, so skipping a position would carry over the previous entity's value when a
        // list is inserted.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getSerialUuid() == null) {
          statement.bindNull(2);
        } else {
          // serial_uuid is a nullable Long stored as an integer. Null becomes SQL NULL, not 0.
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
        // Booleans are stored as 1 or 0. Readers treat any nonzero integer as true, so a stored 2
        // would also read back as true.
        final int _tmp = entity.isLandscape() ? 1 : 0;
        statement.bindLong(10, _tmp);
        if (entity.getStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStatus());
        }
        if (entity.getCaption() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCaption());
        }
        // captions is encoded with the greeting-card converter's gcTextsFromList, and readers
        // decode it with gcTextsFromString from the same object.
        final String _tmp_1 = GreetingCardEntityConverters.INSTANCE.gcTextsFromList(entity.getCaptions());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_1);
        }
        if (entity.getMessage() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMessage());
        }
        if (entity.getHandwritingStyle() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getHandwritingStyle());
        }
        // The front, inside and stamp image payloads all pass through the same
        // productImagePayloadFromObject converter, landing in positions 16, 17 and 18.
        final String _tmp_2 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(entity.getFrontImagePayload());
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_2);
        }
        final String _tmp_3 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(entity.getInsideImagePayload());
        if (_tmp_3 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_3);
        }
        final String _tmp_4 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(entity.getStampImagePayload());
        if (_tmp_4 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_4);
        }
        // Positions 19 to 23 hold string encodings from three converter objects. A null from any
        // of them leaves that column NULL, and readers pass that NULL back to the matching
        // from-string converter.
        final String _tmp_5 = PostcardEntityConverters.INSTANCE.stickerLayerPayloadFromObject(entity.getStickerLayerPayload());
        if (_tmp_5 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_5);
        }
        final String _tmp_6 = UpSellEntityConverters.INSTANCE.upSellsFromList(entity.getUpSells());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_6);
        }
        final String _tmp_7 = PostcardEntityConverters.INSTANCE.mapPayloadFromObject(entity.getMapPayload());
        if (_tmp_7 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_7);
        }
        final String _tmp_8 = PostcardEntityConverters.INSTANCE.stampPayloadFromObject(entity.getStampPayload());
        if (_tmp_8 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_8);
        }
        final String _tmp_9 = PostcardEntityConverters.INSTANCE.editorPayloadFromObject(entity.getEditorPayload());
        if (_tmp_9 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_9);
        }
        // is_hidden is written only as 0 or 1 here. getVisiblePostcardsForOrder also treats a NULL
        // is_hidden as visible, which covers rows written by other means.
        final int _tmp_10 = entity.isHidden() ? 1 : 0;
        statement.bindLong(24, _tmp_10);
        // postage_date, created_at and updated_at are primitive longs, so they are always bound
        // and never stored as NULL.
        statement.bindLong(25, entity.getPostageDate());
        statement.bindLong(26, entity.getCreatedAt());
        statement.bindLong(27, entity.getUpdatedAt());
        // shipment_history is encoded with fromShipmentHistoryList here.
        // updateShipmentHistoryForCardInOrder instead writes a caller-supplied string to the same
        // column.
        final String _tmp_11 = PostcardEntityConverters.INSTANCE.fromShipmentHistoryList(entity.getShipmentHistory());
        if (_tmp_11 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_11);
        }
        final String _tmp_12 = PostcardEntityConverters.INSTANCE.deliveryEstimateFromObject(entity.getDeliveryEstimate());
        if (_tmp_12 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_12);
        }
        final String _tmp_13 = PostcardEntityConverters.INSTANCE.attributesFromObject(entity.getAttributes());
        if (_tmp_13 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_13);
        }
      }
    };
    // Ignoring insert, built the same way as the replacing one and differing only in its conflict
    // clause.
    this.__insertionAdapterOfPostcardEntity_1 = new EntityInsertionAdapter<PostcardEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same column list and bindings as the replacing adapter. A row whose key already exists
        // stays as it is, and this entity is skipped without an error.
        return "INSERT OR IGNORE INTO `postcards` (`uuid`,`serial_uuid`,`server_uuid`,`order_uuid`,`product_uuid`,`shipment_uuid`,`tracking_number`,`template_uuid`,`address_uuid`,`is_landscape`,`status`,`caption`,`captions`,`message`,`handwriting_style`,`front_image_payload`,`inside_image_payload`,`stamp_image_payload`,`stickers_layer_payload`,`upsells`,`map_payload`,`stamp_payload`,`editor_payload`,`is_hidden`,`postage_date`,`created_at`,`updated_at`,`shipment_history`,`delivery_estimate`,`attributes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PostcardEntity entity) {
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
        final int _tmp = entity.isLandscape() ? 1 : 0;
        statement.bindLong(10, _tmp);
        if (entity.getStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStatus());
        }
        if (entity.getCaption() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCaption());
        }
        final String _tmp_1 = GreetingCardEntityConverters.INSTANCE.gcTextsFromList(entity.getCaptions());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_1);
        }
        if (entity.getMessage() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMessage());
        }
        if (entity.getHandwritingStyle() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getHandwritingStyle());
        }
        final String _tmp_2 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(entity.getFrontImagePayload());
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_2);
        }
        final String _tmp_3 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(entity.getInsideImagePayload());
        if (_tmp_3 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_3);
        }
        final String _tmp_4 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(entity.getStampImagePayload());
        if (_tmp_4 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_4);
        }
        final String _tmp_5 = PostcardEntityConverters.INSTANCE.stickerLayerPayloadFromObject(entity.getStickerLayerPayload());
        if (_tmp_5 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_5);
        }
        final String _tmp_6 = UpSellEntityConverters.INSTANCE.upSellsFromList(entity.getUpSells());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_6);
        }
        final String _tmp_7 = PostcardEntityConverters.INSTANCE.mapPayloadFromObject(entity.getMapPayload());
        if (_tmp_7 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_7);
        }
        final String _tmp_8 = PostcardEntityConverters.INSTANCE.stampPayloadFromObject(entity.getStampPayload());
        if (_tmp_8 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_8);
        }
        final String _tmp_9 = PostcardEntityConverters.INSTANCE.editorPayloadFromObject(entity.getEditorPayload());
        if (_tmp_9 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_9);
        }
        final int _tmp_10 = entity.isHidden() ? 1 : 0;
        statement.bindLong(24, _tmp_10);
        statement.bindLong(25, entity.getPostageDate());
        statement.bindLong(26, entity.getCreatedAt());
        statement.bindLong(27, entity.getUpdatedAt());
        final String _tmp_11 = PostcardEntityConverters.INSTANCE.fromShipmentHistoryList(entity.getShipmentHistory());
        if (_tmp_11 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_11);
        }
        final String _tmp_12 = PostcardEntityConverters.INSTANCE.deliveryEstimateFromObject(entity.getDeliveryEstimate());
        if (_tmp_12 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_12);
        }
        final String _tmp_13 = PostcardEntityConverters.INSTANCE.attributesFromObject(entity.getAttributes());
        if (_tmp_13 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_13);
        }
      }
    };
    this.__deletionAdapterOfPostcardEntity = new EntityDeletionOrUpdateAdapter<PostcardEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the uuid is bound. An entity whose uuid is null matches no row, because uuid = NULL
        // is never true.
        return "DELETE FROM `postcards` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PostcardEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfPostcardEntity = new EntityDeletionOrUpdateAdapter<PostcardEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // 31 placeholders: the 30 SET values in the insert's column order, then the uuid again for
        // WHERE. SET uuid receives the value the WHERE matched on, so this update can never change
        // a row's uuid; that takes a delete and an insert.
        return "UPDATE OR ABORT `postcards` SET `uuid` = ?,`serial_uuid` = ?,`server_uuid` = ?,`order_uuid` = ?,`product_uuid` = ?,`shipment_uuid` = ?,`tracking_number` = ?,`template_uuid` = ?,`address_uuid` = ?,`is_landscape` = ?,`status` = ?,`caption` = ?,`captions` = ?,`message` = ?,`handwriting_style` = ?,`front_image_payload` = ?,`inside_image_payload` = ?,`stamp_image_payload` = ?,`stickers_layer_payload` = ?,`upsells` = ?,`map_payload` = ?,`stamp_payload` = ?,`editor_payload` = ?,`is_hidden` = ?,`postage_date` = ?,`created_at` = ?,`updated_at` = ?,`shipment_history` = ?,`delivery_estimate` = ?,`attributes` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PostcardEntity entity) {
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
        final int _tmp = entity.isLandscape() ? 1 : 0;
        statement.bindLong(10, _tmp);
        if (entity.getStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStatus());
        }
        if (entity.getCaption() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCaption());
        }
        final String _tmp_1 = GreetingCardEntityConverters.INSTANCE.gcTextsFromList(entity.getCaptions());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_1);
        }
        if (entity.getMessage() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMessage());
        }
        if (entity.getHandwritingStyle() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getHandwritingStyle());
        }
        final String _tmp_2 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(entity.getFrontImagePayload());
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_2);
        }
        final String _tmp_3 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(entity.getInsideImagePayload());
        if (_tmp_3 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_3);
        }
        final String _tmp_4 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(entity.getStampImagePayload());
        if (_tmp_4 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_4);
        }
        final String _tmp_5 = PostcardEntityConverters.INSTANCE.stickerLayerPayloadFromObject(entity.getStickerLayerPayload());
        if (_tmp_5 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_5);
        }
        final String _tmp_6 = UpSellEntityConverters.INSTANCE.upSellsFromList(entity.getUpSells());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_6);
        }
        final String _tmp_7 = PostcardEntityConverters.INSTANCE.mapPayloadFromObject(entity.getMapPayload());
        if (_tmp_7 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_7);
        }
        final String _tmp_8 = PostcardEntityConverters.INSTANCE.stampPayloadFromObject(entity.getStampPayload());
        if (_tmp_8 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_8);
        }
        final String _tmp_9 = PostcardEntityConverters.INSTANCE.editorPayloadFromObject(entity.getEditorPayload());
        if (_tmp_9 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_9);
        }
        final int _tmp_10 = entity.isHidden() ? 1 : 0;
        statement.bindLong(24, _tmp_10);
        statement.bindLong(25, entity.getPostageDate());
        statement.bindLong(26, entity.getCreatedAt());
        statement.bindLong(27, entity.getUpdatedAt());
        final String _tmp_11 = PostcardEntityConverters.INSTANCE.fromShipmentHistoryList(entity.getShipmentHistory());
        if (_tmp_11 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_11);
        }
        final String _tmp_12 = PostcardEntityConverters.INSTANCE.deliveryEstimateFromObject(entity.getDeliveryEstimate());
        if (_tmp_12 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_12);
        }
        final String _tmp_13 = PostcardEntityConverters.INSTANCE.attributesFromObject(entity.getAttributes());
        if (_tmp_13 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_13);
        }
        // Position 31 binds the entity's uuid again for the WHERE clause. A null uuid here makes
        // the update touch 0 rows.
        if (entity.getUuid() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getUuid());
        }
      }
    };
    // Each shared statement below only supplies fixed SQL. The statement is compiled on its first
    // acquire and reused while free, with new arguments bound on every call.
    this.__preparedStmtOfDeletePostcardByServerUuidSuspend = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // In SQLite, == and = are the same comparison. A null argument binds NULL and matches no
        // row, so the delete removes nothing.
        final String _query = "DELETE FROM postcards WHERE server_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPostcardsFromOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every postcard whose order_uuid equals the argument, whatever its status or
        // is_hidden value.
        final String _query = "DELETE FROM postcards WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateServerSerialAddressUuidsFroCardByUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The newlines and spaces in this string are only whitespace to SQLite. Bind order follows
        // the SQL: server_uuid 1, serial_uuid 2, address_uuid 3, then the row's uuid 4.
        final String _query = "\n"
                + "        UPDATE postcards \n"
                + "        SET server_uuid = ?, \n"
                + "        serial_uuid = ?,\n"
                + "        address_uuid = ? \n"
                + "        WHERE uuid == ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSendPostcardByUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The SQL puts status at position 4 and the row's uuid at 5, which differs from the Java
        // parameter order of updateSendPostcardByUuid, where uuid comes before status.
        final String _query = "\n"
                + "        UPDATE postcards \n"
                + "        SET server_uuid = ?, \n"
                + "        serial_uuid = ?,\n"
                + "        address_uuid = ?,\n"
                + "         status = ?\n"
                + "        WHERE uuid == ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMapPayloadForAllCardInOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE on order_uuid makes this statement, like each ForAllCardInOrder or ForOrder
        // statement below, change every row of the order in one execution.
        final String _query = "UPDATE postcards SET map_payload=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStampPayloadForAllCardInOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE postcards SET stamp_payload=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusForCardInOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The match is on uuid alone; no order_uuid condition is applied.
        final String _query = "UPDATE postcards SET status=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusForCardInOrderByServerUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on server_uuid, so every row sharing that value gets the new status.
        final String _query = "UPDATE postcards SET status=? WHERE server_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShipmentHistoryForCardInOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The new value is bound exactly as given, with no converter between the caller and the
        // column.
        final String _query = "UPDATE postcards SET shipment_history=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInsideImagePayloadForAllCardInOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE postcards SET inside_image_payload=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInsideImagePayloadForCardInOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Single-row counterpart of the order-wide inside_image_payload update above, matched on
        // uuid.
        final String _query = "UPDATE postcards SET inside_image_payload=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStampImagePayloadForAllCardInOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE postcards SET stamp_image_payload=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFrontImagePayloadForAllCardInOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE postcards SET front_image_payload=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessageForAllCardInOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE postcards SET message=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessageForCardInOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE postcards SET message=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTemplateForAllCardInOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE postcards SET template_uuid=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePostageDateForOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE postcards SET postage_date=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePostageDateForCard = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE postcards SET postage_date=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrientationForAllCardInOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // is_landscape receives the 0 or 1 that the caller's boolean is turned into.
        final String _query = "UPDATE postcards SET is_landscape=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEditorPayloadForAllCardInOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE postcards SET editor_payload=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHandwritingStyleForAllCardInOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE postcards SET handwriting_style=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCaptionsForOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE postcards SET captions=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCaptionForOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE postcards SET caption=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStickerLayerForAllCardInOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE postcards SET stickers_layer_payload=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHiddenForOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Order-wide is_hidden toggle, which decides whether the order's rows appear in
        // getVisiblePostcardsForOrder.
        final String _query = "UPDATE postcards SET is_hidden=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHiddenForPostcard = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Per-card is_hidden toggle, matched on uuid.
        final String _query = "UPDATE postcards SET is_hidden=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusForAllCardsInOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Order-wide status update. The per-uuid and per-server_uuid status statements above
        // change status more narrowly.
        final String _query = "UPDATE postcards SET status = ? WHERE order_uuid == ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PostcardEntity obj) {
    // Blocking path. This check rejects a call from a coroutine bound to a suspending transaction
    // it is not part of. Room's main-thread check inside beginTransaction throws on the UI thread
    // unless the database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The return value is SQLite's row id for the written row, not the uuid. With REPLACE a
      // conflicting old row is removed first, so the id can differ from the one that row had
      // before.
      final long _result = __insertionAdapterOfPostcardEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // When setTransactionSuccessful has not run, for instance because insertAndReturnId threw,
      // endTransaction rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends PostcardEntity> obj) {
    // The Single is cold: the insert happens at each subscription, on the subscribing thread. A
    // second subscription writes the same rows again, replacing the first write.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in list order, one per entity. An empty list gives an empty result.
          final List<Long> _result = __insertionAdapterOfPostcardEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends PostcardEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // A row skipped by OR IGNORE contributes -1. Inserting [a, b] where b's key already
          // exists yields [id of a, -1], and the existing row for b keeps its old values.
          final List<Long> _result = __insertionAdapterOfPostcardEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertSingle(final PostcardEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The id is boxed because the Single must emit an object; it is never null.
          final Long _result = __insertionAdapterOfPostcardEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<Long> insertList(final List<? extends PostcardEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are written in one transaction. If the third of five throws, the first two
      // are rolled back as well and nothing is stored.
      final List<Long> _result = __insertionAdapterOfPostcardEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final PostcardEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs overload; it batches and rolls back exactly as the List overload does.
      final List<Long> _result = __insertionAdapterOfPostcardEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final PostcardEntity obj,
      final Continuation<? super Long> $completion) {
    // With inTransaction true, CoroutinesRoom runs the callable directly when this thread is
    // already in a transaction, and otherwise on Room's transaction dispatcher. The Object return
    // follows the Kotlin suspend convention: either the result or a suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPostcardEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertListSuspend(final List<? extends PostcardEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Suspending form of insertList, with the same per-entity ids in list order and the same
          // all-or-nothing rollback.
          final List<Long> _result = __insertionAdapterOfPostcardEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> delete(final PostcardEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle runs the DELETE once and returns the rows removed: 1 when a row has the
          // entity's uuid, 0 when none does.
          _total += __deletionAdapterOfPostcardEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final PostcardEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count is dropped here; deleteList returns it for callers that need it.
      __deletionAdapterOfPostcardEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends PostcardEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple deletes each entity in turn and sums the counts. [a, b, missing] yields
          // 2, and an exception partway through rolls back the earlier deletes.
          _total += __deletionAdapterOfPostcardEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object deleteSuspend(final PostcardEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Completes with Unit once all deletes commit; the row count is not reported.
          __deletionAdapterOfPostcardEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> update(final PostcardEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // 1 when a row has the entity's uuid, 0 when none does. A constraint violation throws
          // through OR ABORT and rolls the change back.
          _total += __updateAdapterOfPostcardEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateList(final List<? extends PostcardEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Sum of rows changed across the list. One failing entity aborts, and every update already
      // made in this call is rolled back with it.
      _total += __updateAdapterOfPostcardEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends PostcardEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Suspending form of updateList, with the same sum and rollback behaviour.
          _total += __updateAdapterOfPostcardEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSuspend(final PostcardEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Suspending form of update, returning 1 or 0 for the single entity.
          _total += __updateAdapterOfPostcardEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final PostcardEntity obj) {
    // The superclass's upsert runs between begin and end, so all of its writes commit together, or
    // are all rolled back if it throws. Unlike the other blocking methods, no
    // assertNotSuspendingTransaction check is made first.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends PostcardEntity> objList) {
    __db.beginTransaction();
    try {
      // List form of the same wrapping. A failure partway through rolls back every entity the
      // superclass already wrote in this call.
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updatePostcard(final PostcardEntity postcard,
      final Continuation<? super Unit> $completion) {
    // withTransaction runs the superclass's updatePostcard as a suspending transaction, so the
    // writes it makes through this database on that coroutine commit or roll back as one.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.updatePostcard(postcard, __cont), $completion);
  }

  @Override
  public Object deletePostcardByServerUuidSuspend(final String uuid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, after endTransaction, so it goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePostcardByServerUuidSuspend.acquire();
        int _argIndex = 1;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, 0 when no row has that
            // server_uuid.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePostcardByServerUuidSuspend.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> deleteAllPostcardsFromOrder(final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The only argument is rebound on every call, so a previous caller's order_uuid never
        // stays in the reused statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPostcardsFromOrder.acquire();
        int _argIndex = 1;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        try {
          __db.beginTransaction();
          try {
            // The count is the number of postcards the order had; 0 when it had none or orderUuid
            // was null.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllPostcardsFromOrder.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateServerSerialAddressUuidsFroCardByUuid(final String serverUuid,
      final long serialUuid, final String addressUuid, final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // serialUuid is a primitive long, so this method cannot set serial_uuid to NULL. The three
        // string arguments bind NULL when they are null.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServerSerialAddressUuidsFroCardByUuid.acquire();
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
            // Returns rows changed: 0 when no row has that uuid, otherwise the number of rows
            // sharing it.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateServerSerialAddressUuidsFroCardByUuid.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateSendPostcardByUuid(final String serverUuid, final long serialUuid,
      final String addressUuid, final String uuid, final String status) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Positions follow the SQL, not the parameter list: status goes to 4 and uuid to 5.
        // Swapping them would write the uuid into status and match rows by the status string.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSendPostcardByUuid.acquire();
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
          __preparedStmtOfUpdateSendPostcardByUuid.release(_stmt);
        }
      }
    });
  }

  @Override
  public Object updateSendPostcardByUuidSuspend(final String serverUuid, final long serialUuid,
      final String addressUuid, final String uuid, final String status,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Shares the compiled statement field with updateSendPostcardByUuid. When both run at
        // once, SharedSQLiteStatement compiles a second copy for the later caller.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSendPostcardByUuid.acquire();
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
          __preparedStmtOfUpdateSendPostcardByUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> updateMapPayloadForAllCardInOrder(
      final PostcardEntity.MapPayload mapPayload, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMapPayloadForAllCardInOrder.acquire();
        int _argIndex = 1;
        // The payload object is encoded to text before binding. A null from the converter clears
        // map_payload to NULL on every row of the order.
        final String _tmp = PostcardEntityConverters.INSTANCE.mapPayloadFromObject(mapPayload);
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
            // The count is how many rows of the order were set; an order with four cards gives 4.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateMapPayloadForAllCardInOrder.release(_stmt);
        }
      }
    });
  }

  @Override
  public Object updateMapPayloadForAllCardInOrderSuspend(final PostcardEntity.MapPayload mapPayload,
      final String orderUuid, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMapPayloadForAllCardInOrder.acquire();
        int _argIndex = 1;
        // Suspending twin, with the same statement field, encoding and count.
        final String _tmp = PostcardEntityConverters.INSTANCE.mapPayloadFromObject(mapPayload);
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
          __preparedStmtOfUpdateMapPayloadForAllCardInOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> updateStampPayloadForAllCardInOrder(
      final PostcardEntity.StampPayload stampPayload, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStampPayloadForAllCardInOrder.acquire();
        int _argIndex = 1;
        // Encoded with stampPayloadFromObject, the converter the entity adapters use for the same
        // column, so the readers' stampPayloadFromString can decode it.
        final String _tmp = PostcardEntityConverters.INSTANCE.stampPayloadFromObject(stampPayload);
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
          __preparedStmtOfUpdateStampPayloadForAllCardInOrder.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateStatusForCardInOrder(final String status, final String cardUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Binding follows the SQL: status to 1, cardUuid to 2.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusForCardInOrder.acquire();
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
          __preparedStmtOfUpdateStatusForCardInOrder.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateStatusForCardInOrderByServerUuid(final String status,
      final String serverUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // When several rows share the server_uuid, all of them get the status and each one counts
        // in the result.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusForCardInOrderByServerUuid.acquire();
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
          __preparedStmtOfUpdateStatusForCardInOrderByServerUuid.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateShipmentHistoryForCardInOrder(final String cardUuid,
      final String history) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShipmentHistoryForCardInOrder.acquire();
        int _argIndex = 1;
        // The parameter order (cardUuid, history) is the reverse of the binding order: history
        // goes to position 1 for SET and cardUuid to 2 for WHERE. history is stored as given, so
        // it must already be text that toShipmentHistoryList can decode when the row is read.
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

  @Override
  public Single<Integer> updateInsideImagePayloadForAllCardInOrder(
      final ProductImagePayload insideImagePayload, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInsideImagePayloadForAllCardInOrder.acquire();
        int _argIndex = 1;
        // Same image converter the entity adapters use for inside_image_payload.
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
          __preparedStmtOfUpdateInsideImagePayloadForAllCardInOrder.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateInsideImagePayloadForCardInOrder(
      final ProductImagePayload insideImagePayload, final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInsideImagePayloadForCardInOrder.acquire();
        int _argIndex = 1;
        // Per-card version: it matches one uuid instead of the whole order.
        final String _tmp = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(insideImagePayload);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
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
          __preparedStmtOfUpdateInsideImagePayloadForCardInOrder.release(_stmt);
        }
      }
    });
  }

  @Override
  public Object updateInsideImagePayloadForAllCardInOrderSuspend(
      final ProductImagePayload insideImagePayload, final String orderUuid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Suspending twin of the order-wide inside image update, sharing its statement field.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInsideImagePayloadForAllCardInOrder.acquire();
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
          __preparedStmtOfUpdateInsideImagePayloadForAllCardInOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> updateStampImagePayloadForAllCardInOrder(
      final ProductImagePayload stampImagePayload, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The stamp image is encoded with productImagePayloadFromObject, just like the front and
        // inside images.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStampImagePayloadForAllCardInOrder.acquire();
        int _argIndex = 1;
        final String _tmp = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(stampImagePayload);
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
          __preparedStmtOfUpdateStampImagePayloadForAllCardInOrder.release(_stmt);
        }
      }
    });
  }

  @Override
  public Object updateStampImagePayloadForAllCardInOrderSuspend(
      final ProductImagePayload stampImagePayload, final String orderUuid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Suspending twin of the stamp image update, sharing its statement field.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStampImagePayloadForAllCardInOrder.acquire();
        int _argIndex = 1;
        final String _tmp = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(stampImagePayload);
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
          __preparedStmtOfUpdateStampImagePayloadForAllCardInOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> updateFrontImagePayloadForAllCardInOrder(
      final ProductImagePayload frontImagePayload, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFrontImagePayloadForAllCardInOrder.acquire();
        int _argIndex = 1;
        // Front image counterpart of the order-wide inside and stamp image updates.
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
          __preparedStmtOfUpdateFrontImagePayloadForAllCardInOrder.release(_stmt);
        }
      }
    });
  }

  @Override
  public Object updateFrontImagePayloadForAllCardInOrderSuspend(
      final ProductImagePayload frontImagePayload, final String orderUuid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFrontImagePayloadForAllCardInOrder.acquire();
        int _argIndex = 1;
        // Suspending twin of the front image update, sharing its statement field.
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
          __preparedStmtOfUpdateFrontImagePayloadForAllCardInOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  // Takes a Continuation and returns through CoroutinesRoom, so it is a suspend call; the
  // single-card message update below returns a Single instead.
  @Override
  public Object updateMessageForAllCardInOrder(final String message, final String orderUuid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageForAllCardInOrder.acquire();
        int _argIndex = 1;
        if (message == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, message);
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
          __preparedStmtOfUpdateMessageForAllCardInOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> updateMessageForCardInOrder(final String message, final String cardUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Per-card message update. A null message binds NULL and clears the column.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageForCardInOrder.acquire();
        int _argIndex = 1;
        if (message == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, message);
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
          __preparedStmtOfUpdateMessageForCardInOrder.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateTemplateForAllCardInOrder(final String templateUuid,
      final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // A null templateUuid binds NULL and clears template_uuid on every card of the order.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTemplateForAllCardInOrder.acquire();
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
          __preparedStmtOfUpdateTemplateForAllCardInOrder.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updatePostageDateForOrder(final long postageDate, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostageDateForOrder.acquire();
        int _argIndex = 1;
        // postageDate is a primitive long bound as is, so this call can never store NULL.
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

  @Override
  public Single<Integer> updatePostageDateForCard(final long postageDate, final String cardUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostageDateForCard.acquire();
        int _argIndex = 1;
        // Per-card form of the postage date update, matched on uuid.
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

  @Override
  public Single<Integer> updateOrientationForAllCardInOrder(final boolean isLandscape,
      final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrientationForAllCardInOrder.acquire();
        int _argIndex = 1;
        // true becomes 1 and false 0, matching how the entity adapters store is_landscape.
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
          __preparedStmtOfUpdateOrientationForAllCardInOrder.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateEditorPayloadForAllCardInOrder(final EditorPayload editorPayload,
      final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEditorPayloadForAllCardInOrder.acquire();
        int _argIndex = 1;
        // Encoded with editorPayloadFromObject before being bound to every row of the order.
        final String _tmp = PostcardEntityConverters.INSTANCE.editorPayloadFromObject(editorPayload);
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
          __preparedStmtOfUpdateEditorPayloadForAllCardInOrder.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateHandwritingStyleForAllCardInOrder(final String style,
      final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHandwritingStyleForAllCardInOrder.acquire();
        int _argIndex = 1;
        // The style is stored as plain text; null clears it for the whole order.
        if (style == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, style);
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
          __preparedStmtOfUpdateHandwritingStyleForAllCardInOrder.release(_stmt);
        }
      }
    });
  }

  @Override
  public Object updateCaptionsForOrder(final List<GreetingCardEntity.GCText> captions,
      final String orderUuid, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCaptionsForOrder.acquire();
        int _argIndex = 1;
        // The list is encoded with gcTextsFromList, the same converter the adapters use for
        // captions. This variant suspends rather than returning a Single.
        final String _tmp = GreetingCardEntityConverters.INSTANCE.gcTextsFromList(captions);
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
          __preparedStmtOfUpdateCaptionsForOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> updateCaptionForOrder(final String caption, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCaptionForOrder.acquire();
        int _argIndex = 1;
        // Sets the plain caption column, which is separate from the encoded captions list handled
        // above.
        if (caption == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, caption);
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
    });
  }

  @Override
  public Single<Integer> updateStickerLayerForAllCardInOrder(
      final BaseOrderEntity.StickerLayerPayload stickerLayer, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStickerLayerForAllCardInOrder.acquire();
        int _argIndex = 1;
        // The sticker payload type belongs to BaseOrderEntity, yet it is encoded with
        // PostcardEntityConverters, matching the adapters and the readers'
        // stickerLayerPayloadFromString.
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
          __preparedStmtOfUpdateStickerLayerForAllCardInOrder.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateHiddenForOrder(final boolean isHidden, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHiddenForOrder.acquire();
        int _argIndex = 1;
        // true stores 1, which hides every card of the order from getVisiblePostcardsForOrder;
        // false stores 0 and shows them again.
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
          __preparedStmtOfUpdateHiddenForOrder.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateHiddenForPostcard(final boolean isHidden, final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHiddenForPostcard.acquire();
        int _argIndex = 1;
        // Per-card hide flag. Storing 0 makes the card visible again.
        final int _tmp = isHidden ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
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
          __preparedStmtOfUpdateHiddenForPostcard.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateStatusForAllCardsInOrder(final String status,
      final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusForAllCardsInOrder.acquire();
        int _argIndex = 1;
        // Order-wide status update. It returns how many of the order's rows were changed.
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
          __preparedStmtOfUpdateStatusForAllCardsInOrder.release(_stmt);
        }
      }
    });
  }

  @Override
  public PostcardEntity getBasePostcardForOrder(final String orderUuid) {
    // LIMIT 1 with no ORDER BY returns one matching row, and SQL leaves which row that is
    // unspecified when an order has several postcards.
    final String _sql = "SELECT * FROM postcards WHERE order_uuid == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUuid);
    }
    // Same suspending-transaction check as the blocking writes. The query then runs synchronously
    // on the calling thread, which Room refuses on the main thread unless main-thread queries are
    // allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * doesn't matter. A missing
      // column throws IllegalArgumentException before any row is decoded.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSerialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_uuid");
      final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
      final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
      final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
      final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
      final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_number");
      final int _cursorIndexOfTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "template_uuid");
      final int _cursorIndexOfAddressUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "address_uuid");
      final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfHandwritingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "handwriting_style");
      final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
      final int _cursorIndexOfInsideImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_image_payload");
      final int _cursorIndexOfStampImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_image_payload");
      final int _cursorIndexOfStickerLayerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_layer_payload");
      final int _cursorIndexOfUpSells = CursorUtil.getColumnIndexOrThrow(_cursor, "upsells");
      final int _cursorIndexOfMapPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "map_payload");
      final int _cursorIndexOfStampPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_payload");
      final int _cursorIndexOfEditorPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_payload");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfShipmentHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_history");
      final int _cursorIndexOfDeliveryEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_estimate");
      final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
      final PostcardEntity _result;
      // Only the first row is read. With no row the method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final Long _tmpSerialUuid;
        // serial_uuid is read back as a nullable Long, so a stored NULL stays null instead of
        // becoming 0.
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
        final boolean _tmpIsLandscape;
        final int _tmp;
        // getInt reads NULL as 0, so a NULL is_landscape becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfIsLandscape);
        _tmpIsLandscape = _tmp != 0;
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final List<GreetingCardEntity.GCText> _tmpCaptions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCaptions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCaptions);
        }
        // Each encoded column is read as a string, or as null when it is NULL, and handed to the
        // matching from-string converter. Whatever that converter returns for null becomes the
        // field's value.
        _tmpCaptions = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_1);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpHandwritingStyle;
        if (_cursor.isNull(_cursorIndexOfHandwritingStyle)) {
          _tmpHandwritingStyle = null;
        } else {
          _tmpHandwritingStyle = _cursor.getString(_cursorIndexOfHandwritingStyle);
        }
        final ProductImagePayload _tmpFrontImagePayload;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfFrontImagePayload);
        }
        _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_2);
        final ProductImagePayload _tmpInsideImagePayload;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfInsideImagePayload)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfInsideImagePayload);
        }
        _tmpInsideImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_3);
        final ProductImagePayload _tmpStampImagePayload;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStampImagePayload)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStampImagePayload);
        }
        _tmpStampImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_4);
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
        final PostcardEntity.MapPayload _tmpMapPayload;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfMapPayload)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfMapPayload);
        }
        _tmpMapPayload = PostcardEntityConverters.INSTANCE.mapPayloadFromString(_tmp_7);
        final PostcardEntity.StampPayload _tmpStampPayload;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfStampPayload)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfStampPayload);
        }
        _tmpStampPayload = PostcardEntityConverters.INSTANCE.stampPayloadFromString(_tmp_8);
        final EditorPayload _tmpEditorPayload;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfEditorPayload)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfEditorPayload);
        }
        _tmpEditorPayload = PostcardEntityConverters.INSTANCE.editorPayloadFromString(_tmp_9);
        final boolean _tmpIsHidden;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp_10 != 0;
        final long _tmpPostageDate;
        // The three timestamps are primitive longs, so a NULL in any of them reads back as 0.
        _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final List<ShipmentHistoryItem> _tmpShipmentHistory;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfShipmentHistory)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfShipmentHistory);
        }
        _tmpShipmentHistory = PostcardEntityConverters.INSTANCE.toShipmentHistoryList(_tmp_11);
        final DeliveryEstimate _tmpDeliveryEstimate;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfDeliveryEstimate)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfDeliveryEstimate);
        }
        _tmpDeliveryEstimate = PostcardEntityConverters.INSTANCE.deliveryEstimateFromString(_tmp_12);
        final BaseOrderEntity.Attributes _tmpAttributes;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfAttributes)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfAttributes);
        }
        _tmpAttributes = PostcardEntityConverters.INSTANCE.attributesFromString(_tmp_13);
        // Constructor arguments are positional and follow the insert statement's column order.
        // Adding a column means updating every such constructor call in this class and every
        // adapter's bindings.
        _result = new PostcardEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTrackingNumber,_tmpTemplateUuid,_tmpAddressUuid,_tmpIsLandscape,_tmpStatus,_tmpCaption,_tmpCaptions,_tmpMessage,_tmpHandwritingStyle,_tmpFrontImagePayload,_tmpInsideImagePayload,_tmpStampImagePayload,_tmpStickerLayerPayload,_tmpUpSells,_tmpMapPayload,_tmpStampPayload,_tmpEditorPayload,_tmpIsHidden,_tmpPostageDate,_tmpCreatedAt,_tmpUpdatedAt,_tmpShipmentHistory,_tmpDeliveryEstimate,_tmpAttributes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned to Room's pool before the method
      // returns, whether decoding succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getUuidForCardByServerUuid(final String serverUuid) {
    // Only uuid is selected, so it is read by position 0 instead of by name.
    final String _sql = "SELECT uuid FROM postcards WHERE  server_uuid == ?";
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
      // null comes back both when no row matches and when the matching row's uuid is NULL, so
      // callers cannot tell those cases apart. With several matches, only the first row is used.
      if (_cursor.moveToFirst()) {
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

  @Override
  public PostcardEntity getPostcardByUuid(final String uuid) {
    // Blocking lookup by local uuid. It returns the first matching row, or null when there is
    // none.
    final String _sql = "SELECT * FROM postcards WHERE uuid == ? ";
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
      final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfHandwritingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "handwriting_style");
      final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
      final int _cursorIndexOfInsideImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_image_payload");
      final int _cursorIndexOfStampImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_image_payload");
      final int _cursorIndexOfStickerLayerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_layer_payload");
      final int _cursorIndexOfUpSells = CursorUtil.getColumnIndexOrThrow(_cursor, "upsells");
      final int _cursorIndexOfMapPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "map_payload");
      final int _cursorIndexOfStampPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_payload");
      final int _cursorIndexOfEditorPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_payload");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfShipmentHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_history");
      final int _cursorIndexOfDeliveryEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_estimate");
      final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
      final PostcardEntity _result;
      // Decoding here is identical to getBasePostcardForOrder. A change to one column mapping must
      // be repeated in every reader of this class.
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
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final List<GreetingCardEntity.GCText> _tmpCaptions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCaptions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCaptions);
        }
        _tmpCaptions = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_1);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpHandwritingStyle;
        if (_cursor.isNull(_cursorIndexOfHandwritingStyle)) {
          _tmpHandwritingStyle = null;
        } else {
          _tmpHandwritingStyle = _cursor.getString(_cursorIndexOfHandwritingStyle);
        }
        final ProductImagePayload _tmpFrontImagePayload;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfFrontImagePayload);
        }
        _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_2);
        final ProductImagePayload _tmpInsideImagePayload;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfInsideImagePayload)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfInsideImagePayload);
        }
        _tmpInsideImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_3);
        final ProductImagePayload _tmpStampImagePayload;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStampImagePayload)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStampImagePayload);
        }
        _tmpStampImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_4);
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
        final PostcardEntity.MapPayload _tmpMapPayload;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfMapPayload)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfMapPayload);
        }
        _tmpMapPayload = PostcardEntityConverters.INSTANCE.mapPayloadFromString(_tmp_7);
        final PostcardEntity.StampPayload _tmpStampPayload;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfStampPayload)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfStampPayload);
        }
        _tmpStampPayload = PostcardEntityConverters.INSTANCE.stampPayloadFromString(_tmp_8);
        final EditorPayload _tmpEditorPayload;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfEditorPayload)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfEditorPayload);
        }
        _tmpEditorPayload = PostcardEntityConverters.INSTANCE.editorPayloadFromString(_tmp_9);
        final boolean _tmpIsHidden;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp_10 != 0;
        final long _tmpPostageDate;
        _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final List<ShipmentHistoryItem> _tmpShipmentHistory;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfShipmentHistory)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfShipmentHistory);
        }
        _tmpShipmentHistory = PostcardEntityConverters.INSTANCE.toShipmentHistoryList(_tmp_11);
        final DeliveryEstimate _tmpDeliveryEstimate;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfDeliveryEstimate)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfDeliveryEstimate);
        }
        _tmpDeliveryEstimate = PostcardEntityConverters.INSTANCE.deliveryEstimateFromString(_tmp_12);
        final BaseOrderEntity.Attributes _tmpAttributes;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfAttributes)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfAttributes);
        }
        _tmpAttributes = PostcardEntityConverters.INSTANCE.attributesFromString(_tmp_13);
        _result = new PostcardEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTrackingNumber,_tmpTemplateUuid,_tmpAddressUuid,_tmpIsLandscape,_tmpStatus,_tmpCaption,_tmpCaptions,_tmpMessage,_tmpHandwritingStyle,_tmpFrontImagePayload,_tmpInsideImagePayload,_tmpStampImagePayload,_tmpStickerLayerPayload,_tmpUpSells,_tmpMapPayload,_tmpStampPayload,_tmpEditorPayload,_tmpIsHidden,_tmpPostageDate,_tmpCreatedAt,_tmpUpdatedAt,_tmpShipmentHistory,_tmpDeliveryEstimate,_tmpAttributes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getPostcardByServerUuidSuspend(final String uuid,
      final Continuation<? super PostcardEntity> $completion) {
    // The argument is bound now, before the coroutine starts. The callable below reads with that
    // value whenever CoroutinesRoom runs it.
    final String _sql = "SELECT * FROM postcards WHERE server_uuid == ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction is false: the read runs directly if this thread is already in a transaction,
    // and otherwise on Room's query dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PostcardEntity>() {
      @Override
      @NonNull
      public PostcardEntity call() throws Exception {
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
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfHandwritingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "handwriting_style");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfInsideImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_image_payload");
          final int _cursorIndexOfStampImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_image_payload");
          final int _cursorIndexOfStickerLayerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_layer_payload");
          final int _cursorIndexOfUpSells = CursorUtil.getColumnIndexOrThrow(_cursor, "upsells");
          final int _cursorIndexOfMapPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "map_payload");
          final int _cursorIndexOfStampPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_payload");
          final int _cursorIndexOfEditorPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_payload");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfShipmentHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_history");
          final int _cursorIndexOfDeliveryEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_estimate");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final PostcardEntity _result;
          // When no row has that server_uuid, the suspend call resumes with null.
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
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final List<GreetingCardEntity.GCText> _tmpCaptions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCaptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCaptions);
            }
            _tmpCaptions = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_1);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpHandwritingStyle;
            if (_cursor.isNull(_cursorIndexOfHandwritingStyle)) {
              _tmpHandwritingStyle = null;
            } else {
              _tmpHandwritingStyle = _cursor.getString(_cursorIndexOfHandwritingStyle);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_2);
            final ProductImagePayload _tmpInsideImagePayload;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfInsideImagePayload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfInsideImagePayload);
            }
            _tmpInsideImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_3);
            final ProductImagePayload _tmpStampImagePayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStampImagePayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStampImagePayload);
            }
            _tmpStampImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_4);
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
            final PostcardEntity.MapPayload _tmpMapPayload;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMapPayload)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMapPayload);
            }
            _tmpMapPayload = PostcardEntityConverters.INSTANCE.mapPayloadFromString(_tmp_7);
            final PostcardEntity.StampPayload _tmpStampPayload;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStampPayload)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfStampPayload);
            }
            _tmpStampPayload = PostcardEntityConverters.INSTANCE.stampPayloadFromString(_tmp_8);
            final EditorPayload _tmpEditorPayload;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfEditorPayload)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfEditorPayload);
            }
            _tmpEditorPayload = PostcardEntityConverters.INSTANCE.editorPayloadFromString(_tmp_9);
            final boolean _tmpIsHidden;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_10 != 0;
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final List<ShipmentHistoryItem> _tmpShipmentHistory;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfShipmentHistory)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfShipmentHistory);
            }
            _tmpShipmentHistory = PostcardEntityConverters.INSTANCE.toShipmentHistoryList(_tmp_11);
            final DeliveryEstimate _tmpDeliveryEstimate;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfDeliveryEstimate)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfDeliveryEstimate);
            }
            _tmpDeliveryEstimate = PostcardEntityConverters.INSTANCE.deliveryEstimateFromString(_tmp_12);
            final BaseOrderEntity.Attributes _tmpAttributes;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfAttributes);
            }
            _tmpAttributes = PostcardEntityConverters.INSTANCE.attributesFromString(_tmp_13);
            _result = new PostcardEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTrackingNumber,_tmpTemplateUuid,_tmpAddressUuid,_tmpIsLandscape,_tmpStatus,_tmpCaption,_tmpCaptions,_tmpMessage,_tmpHandwritingStyle,_tmpFrontImagePayload,_tmpInsideImagePayload,_tmpStampImagePayload,_tmpStickerLayerPayload,_tmpUpSells,_tmpMapPayload,_tmpStampPayload,_tmpEditorPayload,_tmpIsHidden,_tmpPostageDate,_tmpCreatedAt,_tmpUpdatedAt,_tmpShipmentHistory,_tmpDeliveryEstimate,_tmpAttributes);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released after this single run. The Rx readers, by contrast, keep
          // theirs until garbage collection.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flowable<List<PostcardEntity>> getVisiblePostcardsForOrder(final String orderUuid) {
    // A row counts as visible when is_hidden is 0 or NULL. Any other stored value, 1 included,
    // leaves it out.
    final String _sql = "SELECT * FROM postcards WHERE order_uuid == ? AND (is_hidden == 0 OR is_hidden IS NULL)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUuid);
    }
    // The Flowable runs the query on Room's query executor when subscribed, and again each time
    // the invalidation tracker reports a change to postcards. Writes to that table through this
    // database, by any method here, push a fresh list to every subscriber.
    return RxRoom.createFlowable(__db, false, new String[] {"postcards"}, new Callable<List<PostcardEntity>>() {
      @Override
      @NonNull
      public List<PostcardEntity> call() throws Exception {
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
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfHandwritingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "handwriting_style");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfInsideImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_image_payload");
          final int _cursorIndexOfStampImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_image_payload");
          final int _cursorIndexOfStickerLayerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_layer_payload");
          final int _cursorIndexOfUpSells = CursorUtil.getColumnIndexOrThrow(_cursor, "upsells");
          final int _cursorIndexOfMapPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "map_payload");
          final int _cursorIndexOfStampPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_payload");
          final int _cursorIndexOfEditorPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_payload");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfShipmentHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_history");
          final int _cursorIndexOfDeliveryEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_estimate");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          // An order with no visible cards gives an empty list, which is still emitted.
          final List<PostcardEntity> _result = new ArrayList<PostcardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PostcardEntity _item;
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
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final List<GreetingCardEntity.GCText> _tmpCaptions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCaptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCaptions);
            }
            _tmpCaptions = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_1);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpHandwritingStyle;
            if (_cursor.isNull(_cursorIndexOfHandwritingStyle)) {
              _tmpHandwritingStyle = null;
            } else {
              _tmpHandwritingStyle = _cursor.getString(_cursorIndexOfHandwritingStyle);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_2);
            final ProductImagePayload _tmpInsideImagePayload;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfInsideImagePayload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfInsideImagePayload);
            }
            _tmpInsideImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_3);
            final ProductImagePayload _tmpStampImagePayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStampImagePayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStampImagePayload);
            }
            _tmpStampImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_4);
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
            final PostcardEntity.MapPayload _tmpMapPayload;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMapPayload)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMapPayload);
            }
            _tmpMapPayload = PostcardEntityConverters.INSTANCE.mapPayloadFromString(_tmp_7);
            final PostcardEntity.StampPayload _tmpStampPayload;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStampPayload)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfStampPayload);
            }
            _tmpStampPayload = PostcardEntityConverters.INSTANCE.stampPayloadFromString(_tmp_8);
            final EditorPayload _tmpEditorPayload;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfEditorPayload)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfEditorPayload);
            }
            _tmpEditorPayload = PostcardEntityConverters.INSTANCE.editorPayloadFromString(_tmp_9);
            final boolean _tmpIsHidden;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_10 != 0;
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final List<ShipmentHistoryItem> _tmpShipmentHistory;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfShipmentHistory)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfShipmentHistory);
            }
            _tmpShipmentHistory = PostcardEntityConverters.INSTANCE.toShipmentHistoryList(_tmp_11);
            final DeliveryEstimate _tmpDeliveryEstimate;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfDeliveryEstimate)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfDeliveryEstimate);
            }
            _tmpDeliveryEstimate = PostcardEntityConverters.INSTANCE.deliveryEstimateFromString(_tmp_12);
            final BaseOrderEntity.Attributes _tmpAttributes;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfAttributes);
            }
            _tmpAttributes = PostcardEntityConverters.INSTANCE.attributesFromString(_tmp_13);
            _item = new PostcardEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTrackingNumber,_tmpTemplateUuid,_tmpAddressUuid,_tmpIsLandscape,_tmpStatus,_tmpCaption,_tmpCaptions,_tmpMessage,_tmpHandwritingStyle,_tmpFrontImagePayload,_tmpInsideImagePayload,_tmpStampImagePayload,_tmpStickerLayerPayload,_tmpUpSells,_tmpMapPayload,_tmpStampPayload,_tmpEditorPayload,_tmpIsHidden,_tmpPostageDate,_tmpCreatedAt,_tmpUpdatedAt,_tmpShipmentHistory,_tmpDeliveryEstimate,_tmpAttributes);
            _result.add(_item);
          }
          // Each emission is a newly built list, never null, so every invalidation reaches
          // subscribers.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays bound for the Flowable's whole life and goes back to the pool only
        // when this callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<PostcardEntity>> getPostcardsForOrder(final String orderUuid) {
    // Returns hidden cards too, unlike getVisiblePostcardsForOrder.
    final String _sql = "SELECT * FROM postcards WHERE order_uuid == ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUuid);
    }
    // createSingle runs on the subscribing thread. Without subscribeOn to a background scheduler,
    // subscribing on the UI thread trips Room's main-thread check unless the database allows
    // main-thread queries.
    return RxRoom.createSingle(new Callable<List<PostcardEntity>>() {
      @Override
      @Nullable
      public List<PostcardEntity> call() throws Exception {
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
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfHandwritingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "handwriting_style");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfInsideImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_image_payload");
          final int _cursorIndexOfStampImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_image_payload");
          final int _cursorIndexOfStickerLayerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_layer_payload");
          final int _cursorIndexOfUpSells = CursorUtil.getColumnIndexOrThrow(_cursor, "upsells");
          final int _cursorIndexOfMapPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "map_payload");
          final int _cursorIndexOfStampPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_payload");
          final int _cursorIndexOfEditorPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_payload");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfShipmentHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_history");
          final int _cursorIndexOfDeliveryEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_estimate");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          // The list is presized to the row count; each row becomes one PostcardEntity, in cursor
          // order.
          final List<PostcardEntity> _result = new ArrayList<PostcardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PostcardEntity _item;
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
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final List<GreetingCardEntity.GCText> _tmpCaptions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCaptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCaptions);
            }
            _tmpCaptions = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_1);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpHandwritingStyle;
            if (_cursor.isNull(_cursorIndexOfHandwritingStyle)) {
              _tmpHandwritingStyle = null;
            } else {
              _tmpHandwritingStyle = _cursor.getString(_cursorIndexOfHandwritingStyle);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_2);
            final ProductImagePayload _tmpInsideImagePayload;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfInsideImagePayload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfInsideImagePayload);
            }
            _tmpInsideImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_3);
            final ProductImagePayload _tmpStampImagePayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStampImagePayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStampImagePayload);
            }
            _tmpStampImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_4);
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
            final PostcardEntity.MapPayload _tmpMapPayload;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMapPayload)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMapPayload);
            }
            _tmpMapPayload = PostcardEntityConverters.INSTANCE.mapPayloadFromString(_tmp_7);
            final PostcardEntity.StampPayload _tmpStampPayload;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStampPayload)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfStampPayload);
            }
            _tmpStampPayload = PostcardEntityConverters.INSTANCE.stampPayloadFromString(_tmp_8);
            final EditorPayload _tmpEditorPayload;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfEditorPayload)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfEditorPayload);
            }
            _tmpEditorPayload = PostcardEntityConverters.INSTANCE.editorPayloadFromString(_tmp_9);
            final boolean _tmpIsHidden;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_10 != 0;
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final List<ShipmentHistoryItem> _tmpShipmentHistory;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfShipmentHistory)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfShipmentHistory);
            }
            _tmpShipmentHistory = PostcardEntityConverters.INSTANCE.toShipmentHistoryList(_tmp_11);
            final DeliveryEstimate _tmpDeliveryEstimate;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfDeliveryEstimate)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfDeliveryEstimate);
            }
            _tmpDeliveryEstimate = PostcardEntityConverters.INSTANCE.deliveryEstimateFromString(_tmp_12);
            final BaseOrderEntity.Attributes _tmpAttributes;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfAttributes);
            }
            _tmpAttributes = PostcardEntityConverters.INSTANCE.attributesFromString(_tmp_13);
            _item = new PostcardEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTrackingNumber,_tmpTemplateUuid,_tmpAddressUuid,_tmpIsLandscape,_tmpStatus,_tmpCaption,_tmpCaptions,_tmpMessage,_tmpHandwritingStyle,_tmpFrontImagePayload,_tmpInsideImagePayload,_tmpStampImagePayload,_tmpStickerLayerPayload,_tmpUpSells,_tmpMapPayload,_tmpStampPayload,_tmpEditorPayload,_tmpIsHidden,_tmpPostageDate,_tmpCreatedAt,_tmpUpdatedAt,_tmpShipmentHistory,_tmpDeliveryEstimate,_tmpAttributes);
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

      @Override
      protected void finalize() {
        // Released on garbage collection, so repeated subscriptions can reuse the bound query.
        _statement.release();
      }
    });
  }

  @Override
  public Object getPostcardsForOrderSuspend(final String uuid,
      final Continuation<? super List<PostcardEntity>> $completion) {
    // Suspending form of getPostcardsForOrder: the same rows, hidden ones included, read once.
    final String _sql = "SELECT * FROM postcards WHERE order_uuid == ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A plain read, run directly when this thread is already in a transaction and otherwise on
    // Room's query dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PostcardEntity>>() {
      @Override
      @NonNull
      public List<PostcardEntity> call() throws Exception {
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
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfHandwritingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "handwriting_style");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfInsideImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_image_payload");
          final int _cursorIndexOfStampImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_image_payload");
          final int _cursorIndexOfStickerLayerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_layer_payload");
          final int _cursorIndexOfUpSells = CursorUtil.getColumnIndexOrThrow(_cursor, "upsells");
          final int _cursorIndexOfMapPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "map_payload");
          final int _cursorIndexOfStampPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_payload");
          final int _cursorIndexOfEditorPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_payload");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfShipmentHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_history");
          final int _cursorIndexOfDeliveryEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_estimate");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final List<PostcardEntity> _result = new ArrayList<PostcardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PostcardEntity _item;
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
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final List<GreetingCardEntity.GCText> _tmpCaptions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCaptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCaptions);
            }
            _tmpCaptions = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_1);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpHandwritingStyle;
            if (_cursor.isNull(_cursorIndexOfHandwritingStyle)) {
              _tmpHandwritingStyle = null;
            } else {
              _tmpHandwritingStyle = _cursor.getString(_cursorIndexOfHandwritingStyle);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_2);
            final ProductImagePayload _tmpInsideImagePayload;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfInsideImagePayload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfInsideImagePayload);
            }
            _tmpInsideImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_3);
            final ProductImagePayload _tmpStampImagePayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStampImagePayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStampImagePayload);
            }
            _tmpStampImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_4);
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
            final PostcardEntity.MapPayload _tmpMapPayload;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMapPayload)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMapPayload);
            }
            _tmpMapPayload = PostcardEntityConverters.INSTANCE.mapPayloadFromString(_tmp_7);
            final PostcardEntity.StampPayload _tmpStampPayload;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStampPayload)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfStampPayload);
            }
            _tmpStampPayload = PostcardEntityConverters.INSTANCE.stampPayloadFromString(_tmp_8);
            final EditorPayload _tmpEditorPayload;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfEditorPayload)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfEditorPayload);
            }
            _tmpEditorPayload = PostcardEntityConverters.INSTANCE.editorPayloadFromString(_tmp_9);
            final boolean _tmpIsHidden;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_10 != 0;
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final List<ShipmentHistoryItem> _tmpShipmentHistory;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfShipmentHistory)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfShipmentHistory);
            }
            _tmpShipmentHistory = PostcardEntityConverters.INSTANCE.toShipmentHistoryList(_tmp_11);
            final DeliveryEstimate _tmpDeliveryEstimate;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfDeliveryEstimate)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfDeliveryEstimate);
            }
            _tmpDeliveryEstimate = PostcardEntityConverters.INSTANCE.deliveryEstimateFromString(_tmp_12);
            final BaseOrderEntity.Attributes _tmpAttributes;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfAttributes);
            }
            _tmpAttributes = PostcardEntityConverters.INSTANCE.attributesFromString(_tmp_13);
            _item = new PostcardEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTrackingNumber,_tmpTemplateUuid,_tmpAddressUuid,_tmpIsLandscape,_tmpStatus,_tmpCaption,_tmpCaptions,_tmpMessage,_tmpHandwritingStyle,_tmpFrontImagePayload,_tmpInsideImagePayload,_tmpStampImagePayload,_tmpStickerLayerPayload,_tmpUpSells,_tmpMapPayload,_tmpStampPayload,_tmpEditorPayload,_tmpIsHidden,_tmpPostageDate,_tmpCreatedAt,_tmpUpdatedAt,_tmpShipmentHistory,_tmpDeliveryEstimate,_tmpAttributes);
            _result.add(_item);
          }
          // An order with no cards resumes the call with an empty list.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Single<List<PostcardEntity>> getPostcardsWithAddressesForOrder(
      final List<String> addressesUuids, final String orderUuid) {
    // The SQL is built when this method is called, because the number of ? placeholders depends on
    // the size of the list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM postcards WHERE order_uuid == ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND address_uuid IN ( ");
    // addressesUuids is read here, before any subscription. A null list throws
    // NullPointerException at once, and later changes to the list don't affect the query.
    final int _inputSize = addressesUuids.size();
    // appendPlaceholders writes n comma-separated ? marks, so three addresses give IN ( ?,?,? ).
    // An empty list gives an empty IN list, which SQLite treats as matching nothing, so the Single
    // emits an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" )");
    final String _sql = _stringBuilder.toString();
    // One slot for orderUuid plus one per address: three addresses make 4 arguments, bound at
    // positions 1 to 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (orderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUuid);
    }
    _argIndex = 2;
    // Addresses are bound from position 2 in list order. A null element binds NULL, which no row
    // matches inside IN.
    for (String _item : addressesUuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<PostcardEntity>>() {
      @Override
      @Nullable
      public List<PostcardEntity> call() throws Exception {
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
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfHandwritingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "handwriting_style");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfInsideImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "inside_image_payload");
          final int _cursorIndexOfStampImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_image_payload");
          final int _cursorIndexOfStickerLayerPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers_layer_payload");
          final int _cursorIndexOfUpSells = CursorUtil.getColumnIndexOrThrow(_cursor, "upsells");
          final int _cursorIndexOfMapPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "map_payload");
          final int _cursorIndexOfStampPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_payload");
          final int _cursorIndexOfEditorPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_payload");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfShipmentHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_history");
          final int _cursorIndexOfDeliveryEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_estimate");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          // Only rows of the order whose address_uuid is in the list are returned; rows with a
          // NULL address_uuid never match.
          final List<PostcardEntity> _result = new ArrayList<PostcardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PostcardEntity _item_1;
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
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final List<GreetingCardEntity.GCText> _tmpCaptions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCaptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCaptions);
            }
            _tmpCaptions = GreetingCardEntityConverters.INSTANCE.gcTextsFromString(_tmp_1);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpHandwritingStyle;
            if (_cursor.isNull(_cursorIndexOfHandwritingStyle)) {
              _tmpHandwritingStyle = null;
            } else {
              _tmpHandwritingStyle = _cursor.getString(_cursorIndexOfHandwritingStyle);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_2);
            final ProductImagePayload _tmpInsideImagePayload;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfInsideImagePayload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfInsideImagePayload);
            }
            _tmpInsideImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_3);
            final ProductImagePayload _tmpStampImagePayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStampImagePayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStampImagePayload);
            }
            _tmpStampImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_4);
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
            final PostcardEntity.MapPayload _tmpMapPayload;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMapPayload)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMapPayload);
            }
            _tmpMapPayload = PostcardEntityConverters.INSTANCE.mapPayloadFromString(_tmp_7);
            final PostcardEntity.StampPayload _tmpStampPayload;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStampPayload)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfStampPayload);
            }
            _tmpStampPayload = PostcardEntityConverters.INSTANCE.stampPayloadFromString(_tmp_8);
            final EditorPayload _tmpEditorPayload;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfEditorPayload)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfEditorPayload);
            }
            _tmpEditorPayload = PostcardEntityConverters.INSTANCE.editorPayloadFromString(_tmp_9);
            final boolean _tmpIsHidden;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_10 != 0;
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final List<ShipmentHistoryItem> _tmpShipmentHistory;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfShipmentHistory)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfShipmentHistory);
            }
            _tmpShipmentHistory = PostcardEntityConverters.INSTANCE.toShipmentHistoryList(_tmp_11);
            final DeliveryEstimate _tmpDeliveryEstimate;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfDeliveryEstimate)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfDeliveryEstimate);
            }
            _tmpDeliveryEstimate = PostcardEntityConverters.INSTANCE.deliveryEstimateFromString(_tmp_12);
            final BaseOrderEntity.Attributes _tmpAttributes;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfAttributes);
            }
            _tmpAttributes = PostcardEntityConverters.INSTANCE.attributesFromString(_tmp_13);
            _item_1 = new PostcardEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTrackingNumber,_tmpTemplateUuid,_tmpAddressUuid,_tmpIsLandscape,_tmpStatus,_tmpCaption,_tmpCaptions,_tmpMessage,_tmpHandwritingStyle,_tmpFrontImagePayload,_tmpInsideImagePayload,_tmpStampImagePayload,_tmpStickerLayerPayload,_tmpUpSells,_tmpMapPayload,_tmpStampPayload,_tmpEditorPayload,_tmpIsHidden,_tmpPostageDate,_tmpCreatedAt,_tmpUpdatedAt,_tmpShipmentHistory,_tmpDeliveryEstimate,_tmpAttributes);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> deletePostcardsWithoutTheseAddressesOrNoAddressForOrder(
      final List<String> addressesUuids, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Unlike the query above, the SQL and its bindings are built inside the callable. The list
        // is therefore read at each subscription, and a null list surfaces as the Single's error.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM postcards WHERE order_uuid == ");
        _stringBuilder.append("?");
        // Rows with a NULL address are caught by the IS NULL branch, because NOT IN applied to
        // NULL yields NULL rather than true.
        _stringBuilder.append(" AND ( address_uuid IS NULL OR address_uuid NOT IN (");
        // With an empty list, NOT IN () is true for every non-null address, so every postcard of
        // the order is deleted. Example: addresses [A] on an order with cards at A, B and NULL
        // deletes the B and NULL cards and returns 2.
        final int _inputSize = addressesUuids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") )");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each run because the placeholder count varies, so it is not one of the
        // shared statements.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        _argIndex = 2;
        // A null element makes NOT IN evaluate to NULL for every address not otherwise listed. In
        // that case only the NULL-address rows are deleted.
        for (String _item : addressesUuids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction opens only after all binding is done; the returned count is the number
        // of rows deleted.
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

  @Override
  public Single<Integer> deleteFromOrderNotHavingTheseAddresses(final List<String> addresses,
      final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM postcards WHERE order_uuid == ");
        _stringBuilder.append("?");
        // Same as the method above, except that rows whose address_uuid is the empty string are
        // deleted too. IS compares like = but also gives a true or false answer for NULL.
        _stringBuilder.append(" AND ( address_uuid IS NULL OR  address_uuid IS '' OR address_uuid NOT IN (");
        // Example: addresses [A] on an order with cards at A, at an empty address and at B deletes
        // the last two and returns 2.
        final int _inputSize = addresses.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") )");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        _argIndex = 2;
        for (String _item : addresses) {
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

  @Override
  public Single<Integer> updateStatusForCardInOrderByServerUuids(final String status,
      final List<String> serverUuids) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Builds UPDATE postcards SET status=? WHERE server_uuid IN (...) at subscription time.
        // Two server uuids give three arguments: status at 1 and the uuids at 2 and 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE postcards SET status=");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE server_uuid IN (");
        // An empty list gives an empty IN list, so no row changes and the count is 0.
        final int _inputSize = serverUuids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        // A null entry binds NULL, which matches no row.
        for (String _item : serverUuids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Returns how many rows had their status set, across all the listed server uuids.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter instances have to be passed to the database for this DAO; every converter it
    // uses is reached through its INSTANCE object.
    return Collections.emptyList();
  }
}
