/*
 * Maps PhotoFrameEntity objects to and from rows of the photo_frames table through a RoomDatabase.
 * The constructor builds reusable statement holders once: two insert adapters that differ only in
 * conflict handling, a delete adapter and a full-row update adapter that both match on uuid, and
 * precompiled UPDATE statements that change one or a few columns. Write methods bind their
 * arguments into one of these holders, or into SQL assembled on the fly when a list argument needs
 * one placeholder per item, and run it between beginTransaction and endTransaction. Read methods
 * bind a pooled RoomSQLiteQuery and turn each cursor row back into an entity column by column,
 * with the front image payload passed through BaseTypeConverter in both directions. Results come
 * back as plain blocking returns, as lazy RxJava Singles that do their work only on subscription,
 * or as Kotlin suspend calls routed through CoroutinesRoom.
 */
package com.jalmevel.android.modules.database.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.PhotoFrameEntity;
import com.jalmevel.android.modules.database.entities.ProductImagePayload;
import com.jalmevel.android.modules.database.utils.BaseTypeConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The only state is the database handle and the statement holders created in the constructor; they
 * are final and shared by all calls, so one instance serves every caller of this database.
 */
@SuppressWarnings("unchecked")
public final class PhotoFramesDao_Impl extends PhotoFramesDao {
  /**
   * Database that every statement compiles against and whose transaction calls bracket each write;
   * the same instance is handed to every adapter and statement holder below.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter behind every insert method except insertListAsSingleIgnore; its OR REPLACE
   * clause resolves a uniqueness conflict by removing the existing row and writing the new one.
   */
  private final EntityInsertionAdapter<PhotoFrameEntity> __insertionAdapterOfPhotoFrameEntity;

  /**
   * Second insert adapter, used only by insertListAsSingleIgnore; it binds the same way, but OR
   * IGNORE keeps the existing conflicting row and skips the new one.
   */
  private final EntityInsertionAdapter<PhotoFrameEntity> __insertionAdapterOfPhotoFrameEntity_1;

  /**
   * Deletes by uuid alone, so the other fields of a passed entity do not affect which row goes;
   * used by deleteList, deleteSuspend and both delete overloads.
   */
  private final EntityDeletionOrUpdateAdapter<PhotoFrameEntity> __deletionAdapterOfPhotoFrameEntity;

  /**
   * Rewrites all 19 columns of the row whose uuid matches the entity's; used by update,
   * updateSuspend, updateList and updateListSuspend.
   */
  private final EntityDeletionOrUpdateAdapter<PhotoFrameEntity> __updateAdapterOfPhotoFrameEntity;

  /**
   * Each SharedSQLiteStatement field holds one fixed UPDATE that is compiled once and reused
   * through acquire and release by exactly one DAO method.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAddressStatement;

  /**
   * Per-frame postage date update, keyed on uuid; its order-wide twin is the next field.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePostageDateForPhotoFrameStatement;

  /**
   * Same column as the field above but keyed on order_uuid, so it reaches every frame of an order.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePostageDateForOrderStatement;

  /**
   * Changes the colour and the template of one frame in a single statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFrameColourStatement;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageStatement;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInLayStatement;

  /**
   * Per-frame status update; the order-wide and server-uuid variants are separate statements.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusForPhotoFrameStatement;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFrontImagePayloadStatement;

  /**
   * Status update for all frames of one order.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusForOrderStatement;

  /**
   * Visibility flag for all frames of one order; there is no per-frame variant here.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsHiddenForOrderStatement;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTemplateForOrderStatement;

  /**
   * Updates server, serial and address columns of one frame; the next field adds status to the
   * same update.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateServerSerialAddressUuidsStatement;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSendFrameByUuidSuspendStatement;

  /**
   * Only creates the adapters and statement holders; their SQL is compiled lazily on first
   * acquire, so constructing the DAO reads and writes no data.
   */
  public PhotoFramesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoFrameEntity = new EntityInsertionAdapter<PhotoFrameEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Columns and placeholders are positional: bind index n in bind() fills the nth listed
        // column, so adding or reordering a column means changing this string and every bind index
        // together.
        return "INSERT OR REPLACE INTO `photo_frames` (`uuid`,`serial_uuid`,`server_uuid`,`order_uuid`,`product_uuid`,`shipment_uuid`,`template_uuid`,`address_uuid`,`is_landscape`,`status`,`message`,`frame_mount`,`frame_color`,`frame_inlay_style`,`front_image_payload`,`is_hidden`,`postage_date`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoFrameEntity value) {
        // A null field binds SQL NULL instead of passing null to bindString; this null-or-value
        // pattern repeats for every object-typed column.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        // serial_uuid is a boxed Long stored as an integer, so it goes through bindLong rather
        // than bindString.
        if (value.getSerialUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSerialUuid());
        }
        if (value.getServerUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServerUuid());
        }
        if (value.getOrderUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderUuid());
        }
        if (value.getProductUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductUuid());
        }
        if (value.getShipmentUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShipmentUuid());
        }
        if (value.getTemplateUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTemplateUuid());
        }
        if (value.getAddressUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddressUuid());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0, which is what the readers
        // below decode with != 0.
        _tmp = value.isLandscape() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMessage());
        }
        if (value.getMount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMount());
        }
        if (value.getColour() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getColour());
        }
        if (value.getInlayStyle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInlayStyle());
        }
        // The payload object is turned into a string by BaseTypeConverter; when the converter
        // returns null the column is stored as NULL.
        final String _tmp_1 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(value.getFrontImagePayload());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isHidden() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        // These three fields are primitive longs, so they are always bound and cannot be written
        // as NULL.
        stmt.bindLong(17, value.getPostageDate());
        stmt.bindLong(18, value.getCreatedAt());
        stmt.bindLong(19, value.getUpdatedAt());
      }
    };
    // Uses the same bind mapping as the replace adapter; only the conflict clause differs, so both
    // must change together whenever columns change.
    this.__insertionAdapterOfPhotoFrameEntity_1 = new EntityInsertionAdapter<PhotoFrameEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // When OR IGNORE skips a row, Room's insertAndReturnIdsList reports -1 for that entity
        // instead of a row id.
        return "INSERT OR IGNORE INTO `photo_frames` (`uuid`,`serial_uuid`,`server_uuid`,`order_uuid`,`product_uuid`,`shipment_uuid`,`template_uuid`,`address_uuid`,`is_landscape`,`status`,`message`,`frame_mount`,`frame_color`,`frame_inlay_style`,`front_image_payload`,`is_hidden`,`postage_date`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoFrameEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getSerialUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSerialUuid());
        }
        if (value.getServerUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServerUuid());
        }
        if (value.getOrderUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderUuid());
        }
        if (value.getProductUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductUuid());
        }
        if (value.getShipmentUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShipmentUuid());
        }
        if (value.getTemplateUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTemplateUuid());
        }
        if (value.getAddressUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddressUuid());
        }
        final int _tmp;
        _tmp = value.isLandscape() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMessage());
        }
        if (value.getMount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMount());
        }
        if (value.getColour() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getColour());
        }
        if (value.getInlayStyle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInlayStyle());
        }
        final String _tmp_1 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(value.getFrontImagePayload());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isHidden() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindLong(17, value.getPostageDate());
        stmt.bindLong(18, value.getCreatedAt());
        stmt.bindLong(19, value.getUpdatedAt());
      }
    };
    // handle and handleMultiple bind only the uuid and return how many rows were removed.
    this.__deletionAdapterOfPhotoFrameEntity = new EntityDeletionOrUpdateAdapter<PhotoFrameEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `photo_frames` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoFrameEntity value) {
        // An entity with a null uuid binds NULL, and uuid = NULL is never true in SQL, so that
        // entity deletes nothing and counts 0.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    // Under OR ABORT, a constraint violation makes the statement throw, and the callers'
    // transactions then roll back.
    this.__updateAdapterOfPhotoFrameEntity = new EntityDeletionOrUpdateAdapter<PhotoFrameEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Twenty placeholders: 1 to 19 take the new column values in the same order as the insert
        // adapters, and 20 is the uuid in the WHERE clause.
        return "UPDATE OR ABORT `photo_frames` SET `uuid` = ?,`serial_uuid` = ?,`server_uuid` = ?,`order_uuid` = ?,`product_uuid` = ?,`shipment_uuid` = ?,`template_uuid` = ?,`address_uuid` = ?,`is_landscape` = ?,`status` = ?,`message` = ?,`frame_mount` = ?,`frame_color` = ?,`frame_inlay_style` = ?,`front_image_payload` = ?,`is_hidden` = ?,`postage_date` = ?,`created_at` = ?,`updated_at` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoFrameEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getSerialUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSerialUuid());
        }
        if (value.getServerUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServerUuid());
        }
        if (value.getOrderUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderUuid());
        }
        if (value.getProductUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductUuid());
        }
        if (value.getShipmentUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShipmentUuid());
        }
        if (value.getTemplateUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTemplateUuid());
        }
        if (value.getAddressUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddressUuid());
        }
        final int _tmp;
        _tmp = value.isLandscape() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMessage());
        }
        if (value.getMount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMount());
        }
        if (value.getColour() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getColour());
        }
        if (value.getInlayStyle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInlayStyle());
        }
        final String _tmp_1 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(value.getFrontImagePayload());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isHidden() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindLong(17, value.getPostageDate());
        stmt.bindLong(18, value.getCreatedAt());
        stmt.bindLong(19, value.getUpdatedAt());
        // The uuid is bound twice, as the new value at 1 and as the key at 20, so a matched row
        // keeps its uuid; an entity whose uuid has no row updates 0 rows.
        if (value.getUuid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfUpdateAddressStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQLite treats == as =, so binding NULL for the uuid matches no row and the update
        // reports 0.
        final String _query = "UPDATE photo_frames SET address_uuid=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePostageDateForPhotoFrameStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE photo_frames SET postage_date=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePostageDateForOrderStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keyed on order_uuid rather than uuid, so one call sets postage_date on every frame of
        // that order.
        final String _query = "UPDATE photo_frames SET postage_date=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFrameColourStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders are frame_color, then template_uuid, then the uuid key, and the binder in
        // updateFrameColourForPhotoFrame follows that order.
        final String _query = "UPDATE photo_frames SET frame_color=?, template_uuid=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessageStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE photo_frames SET message=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInLayStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE photo_frames SET frame_inlay_style=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusForPhotoFrameStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE photo_frames SET status=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFrontImagePayloadStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE photo_frames SET front_image_payload=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusForOrderStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Order-wide form of the per-frame status statement; every row with the order_uuid is
        // changed.
        final String _query = "UPDATE photo_frames SET status = ? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsHiddenForOrderStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // is_hidden is written for a whole order; the caller's boolean arrives bound as 1 or 0.
        final String _query = "UPDATE photo_frames SET is_hidden=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTemplateForOrderStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only template_uuid changes here, unlike the per-frame colour statement, which also sets
        // frame_color.
        final String _query = "UPDATE photo_frames SET template_uuid=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateServerSerialAddressUuidsStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The leading newline and indentation are part of the SQL text, and SQLite's parser skips
        // them; placeholders run server_uuid, serial_uuid, address_uuid, then the uuid key.
        final String _query = "\n"
                + "        UPDATE photo_frames \n"
                + "        SET server_uuid = ?, \n"
                + "        serial_uuid = ?,\n"
                + "        address_uuid = ? \n"
                + "        WHERE uuid == ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSendFrameByUuidSuspendStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same as the server/serial/address statement with status added as a fourth value, which
        // moves the uuid key to placeholder 5.
        final String _query = "\n"
                + "        UPDATE photo_frames \n"
                + "        SET server_uuid = ?, \n"
                + "        serial_uuid = ?,\n"
                + "        address_uuid = ?,\n"
                + "        status = ? \n"
                + "        WHERE uuid == ?\n"
                + "    ";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because the only conversion, for front_image_payload, calls the
   * BaseTypeConverter.INSTANCE singleton directly, so the database needs no converter instance
   * supplied.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes the frames of one order whose address is missing or not in the given list, and emits
   * the deleted row count. Nothing runs until the Single is subscribed, and each subscription
   * rebuilds and runs the statement again.
   */
  @NonNull
  @Override
  public Single<Integer> deleteFromOrderNotHavingTheseAddresses(
      @NonNull final List<String> addresses, @NonNull final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL is assembled per run because the IN list needs one placeholder per address; with
        // three addresses it reads ... WHERE order_uuid == ? AND ( address_uuid IS NULL OR
        // address_uuid NOT IN (?,?,?) ).
        _stringBuilder.append("DELETE FROM photo_frames WHERE order_uuid == ");
        _stringBuilder.append("?");
        // The IS NULL branch is needed because NOT IN applied to a NULL address yields NULL rather
        // than true, which would otherwise keep frames that have no address.
        _stringBuilder.append(" AND ( address_uuid IS NULL OR address_uuid NOT IN (");
        final int _inputSize = addresses.size();
        // appendPlaceholders writes n comma-separated question marks. An empty list writes none,
        // leaving NOT IN (), which SQLite evaluates as true, so every frame of the order is
        // deleted.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") )");
        final String _sql = _stringBuilder.toString();
        // A fresh statement is compiled on each run instead of a shared one, since the placeholder
        // count changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        // Index 1 holds orderUuid, so list items take indexes 2 through size + 1, in list order.
        _argIndex = 2;
        for (String _item : addresses) {
          // A null item binds NULL. With a NULL inside NOT IN, the test is never true for other
          // addresses, so only frames whose address_uuid is NULL are then deleted.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction opens after binding and covers only the delete; if executeUpdateDelete
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows SQLite changed, and that count becomes
          // the Single's value.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes each entity by uuid inside one transaction and emits the summed count; an entity
   * listed twice is deleted the first time and adds 0 the second.
   */
  @NonNull
  @Override
  public Single<Integer> deleteList(@NonNull final List<? extends PhotoFrameEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per entity and adds up the results; two entities
          // of which only one has a stored row give 1.
          _total +=__deletionAdapterOfPhotoFrameEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the frame with the given uuid, or fails the Single with EmptyResultSetException when
   * there is none.
   */
  @NonNull
  @Override
  public Single<PhotoFrameEntity> getPhotoFrameByUuid(@NonNull final String uuid) {
    final String _sql = "SELECT * FROM photo_frames WHERE uuid == ?";
    // The query object comes from Room's pool sized for one argument and is bound when this method
    // is called, not when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // RxRoom.createSingle defers the callable, and every subscription runs the query again with
    // the same bound uuid.
    return RxRoom.createSingle(new Callable<PhotoFrameEntity>() {
      @Override
      @NonNull
      public PhotoFrameEntity call() throws Exception {
        // Runs the bound query on __db and returns a live cursor, which the finally block below
        // closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; a missing column throws here
          // instead of misreading a row.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSerialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
          final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "template_uuid");
          final int _cursorIndexOfAddressUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "address_uuid");
          final int _cursorIndexOfLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfMount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_mount");
          final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_color");
          final int _cursorIndexOfInlayStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_inlay_style");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final PhotoFrameEntity _result;
          // Only the first row is read; if several rows share the uuid, the rest are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            // isNull is checked before getString so a NULL column becomes a Java null for the
            // nullable entity field.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Long _tmpSerialUuid;
            if (_cursor.isNull(_cursorIndexOfSerialUuid)) {
              _tmpSerialUuid = null;
            } else {
              // serial_uuid is read as a long and boxed, restoring the nullable Long that the
              // adapters write.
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
            final boolean _tmpLandscape;
            final int _tmp;
            // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfLandscape);
            _tmpLandscape = _tmp != 0;
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpMount;
            if (_cursor.isNull(_cursorIndexOfMount)) {
              _tmpMount = null;
            } else {
              _tmpMount = _cursor.getString(_cursorIndexOfMount);
            }
            final String _tmpColour;
            if (_cursor.isNull(_cursorIndexOfColour)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(_cursorIndexOfColour);
            }
            final String _tmpInlayStyle;
            if (_cursor.isNull(_cursorIndexOfInlayStyle)) {
              _tmpInlayStyle = null;
            } else {
              _tmpInlayStyle = _cursor.getString(_cursorIndexOfInlayStyle);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            // The raw string, possibly null, goes to BaseTypeConverter to rebuild the payload
            // object.
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_1);
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final long _tmpPostageDate;
            // The three primitive longs are read without a null check, since the entity holds them
            // as primitives.
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Constructor arguments follow the table's column order; a new column has to be added
            // here and in the two list readers below.
            _result = new PhotoFrameEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTemplateUuid,_tmpAddressUuid,_tmpLandscape,_tmpStatus,_tmpMessage,_tmpMount,_tmpColour,_tmpInlayStyle,_tmpFrontImagePayload,_tmpHidden,_tmpPostageDate,_tmpCreatedAt,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          // Turning a missing row into an exception makes the Single fail instead of emitting
          // null, which an RxJava Single cannot carry.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws; the pooled query is kept for later
          // subscriptions.
          _cursor.close();
        }
      }

      // The pooled query goes back to Room only when this callable is finalized, because it has to
      // outlive every subscription of the Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits all frames whose order_uuid matches, as a list that is empty, not an error, when the
   * order has no frames.
   */
  @NonNull
  @Override
  public Single<List<PhotoFrameEntity>> getPhotoFramesForOrder(@NonNull final String orderUuid) {
    final String _sql = "SELECT * FROM photo_frames WHERE order_uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUuid);
    }
    return RxRoom.createSingle(new Callable<List<PhotoFrameEntity>>() {
      @Override
      @NonNull
      public List<PhotoFrameEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSerialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
          final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "template_uuid");
          final int _cursorIndexOfAddressUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "address_uuid");
          final int _cursorIndexOfLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfMount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_mount");
          final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_color");
          final int _cursorIndexOfInlayStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_inlay_style");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // The list is presized to the cursor's row count so adding items does not regrow it.
          final List<PhotoFrameEntity> _result = new ArrayList<PhotoFrameEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so each row is visited once, in the order
          // SQLite returns them; the query has no ORDER BY, so that order is not fixed.
          while (_cursor.moveToNext()) {
            final PhotoFrameEntity _item;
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
            final boolean _tmpLandscape;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLandscape);
            _tmpLandscape = _tmp != 0;
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpMount;
            if (_cursor.isNull(_cursorIndexOfMount)) {
              _tmpMount = null;
            } else {
              _tmpMount = _cursor.getString(_cursorIndexOfMount);
            }
            final String _tmpColour;
            if (_cursor.isNull(_cursorIndexOfColour)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(_cursorIndexOfColour);
            }
            final String _tmpInlayStyle;
            if (_cursor.isNull(_cursorIndexOfInlayStyle)) {
              _tmpInlayStyle = null;
            } else {
              _tmpInlayStyle = _cursor.getString(_cursorIndexOfInlayStyle);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_1);
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Same column-order contract as the single-row reader above.
            _item = new PhotoFrameEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTemplateUuid,_tmpAddressUuid,_tmpLandscape,_tmpStatus,_tmpMessage,_tmpMount,_tmpColour,_tmpInlayStyle,_tmpFrontImagePayload,_tmpHidden,_tmpPostageDate,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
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

  /**
   * Emits the frames of one order whose address is in the given list; unlike the delete above,
   * frames with a NULL address never match, because IN on NULL is not true.
   */
  @NonNull
  @Override
  public Single<List<PhotoFrameEntity>> getPhotoFramesWithAddressesForOrder(
      @NonNull final List<String> addressesUuids, @NonNull final String orderUuid) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built when the method is called, before subscription; with two addresses it reads
    // SELECT * FROM photo_frames WHERE order_uuid == ? AND address_uuid IN ( ?,? ).
    _stringBuilder.append("SELECT * FROM photo_frames WHERE order_uuid == ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND address_uuid IN ( ");
    final int _inputSize = addressesUuids.size();
    // An empty address list yields IN ( ), which matches nothing, so the Single emits an empty
    // list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" )");
    final String _sql = _stringBuilder.toString();
    // One slot for the order plus one per address, so two addresses need three bound arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (orderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUuid);
    }
    _argIndex = 2;
    // Addresses fill indexes 2 onward; a null entry binds NULL, which never equals any
    // address_uuid.
    for (String _item : addressesUuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<PhotoFrameEntity>>() {
      @Override
      @NonNull
      public List<PhotoFrameEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSerialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
          final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "template_uuid");
          final int _cursorIndexOfAddressUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "address_uuid");
          final int _cursorIndexOfLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfMount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_mount");
          final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_color");
          final int _cursorIndexOfInlayStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_inlay_style");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<PhotoFrameEntity> _result = new ArrayList<PhotoFrameEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotoFrameEntity _item_1;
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
            final boolean _tmpLandscape;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLandscape);
            _tmpLandscape = _tmp != 0;
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpMount;
            if (_cursor.isNull(_cursorIndexOfMount)) {
              _tmpMount = null;
            } else {
              _tmpMount = _cursor.getString(_cursorIndexOfMount);
            }
            final String _tmpColour;
            if (_cursor.isNull(_cursorIndexOfColour)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(_cursorIndexOfColour);
            }
            final String _tmpInlayStyle;
            if (_cursor.isNull(_cursorIndexOfInlayStyle)) {
              _tmpInlayStyle = null;
            } else {
              _tmpInlayStyle = _cursor.getString(_cursorIndexOfInlayStyle);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_1);
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item_1 = new PhotoFrameEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTemplateUuid,_tmpAddressUuid,_tmpLandscape,_tmpStatus,_tmpMessage,_tmpMount,_tmpColour,_tmpInlayStyle,_tmpFrontImagePayload,_tmpHidden,_tmpPostageDate,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item_1);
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

  /**
   * Blocking lookup of a frame's uuid from its server_uuid; returns null when no row matches or
   * when the stored uuid is NULL.
   */
  @Nullable
  @Override
  public String getUuidForCardByServerUuid(@NonNull final String serverUuid) {
    // Only the uuid column is selected, so the cursor has exactly one column; the extra spaces in
    // the text do not matter to SQLite.
    final String _sql = "SELECT  uuid FROM photo_frames WHERE  server_uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverUuid);
    }
    // Throws if this blocking query is issued from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row is used; with no ORDER BY, which row comes first is not
      // defined when several rows share the server_uuid.
      if (_cursor.moveToFirst()) {
        // Column 0 is the single selected column, uuid.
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
      // Unlike the Single-returning reads, the pooled query is released at once, because nothing
      // runs after this method returns.
      _statement.release();
    }
  }

  /**
   * Inserts the list with OR REPLACE in one transaction once subscribed, and emits the row ids in
   * input order.
   */
  @NonNull
  @Override
  public Single<List<Long>> insertListAsSingle(@NonNull final List<? extends PhotoFrameEntity> entities) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // If any insert throws, the transaction is never marked successful, so the whole list
          // rolls back and the Single fails.
          final List<Long> _result = __insertionAdapterOfPhotoFrameEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Like insertListAsSingle, but with OR IGNORE: rows that conflict with existing ones are left as
   * they are.
   */
  @NonNull
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(@NonNull final List<? extends PhotoFrameEntity> entities) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Skipped rows appear as -1 in the result, so inserting a new entity and then a
          // conflicting one yields its row id followed by -1.
          final List<Long> _result = __insertionAdapterOfPhotoFrameEntity_1.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Suspend form of the replace-insert for a list; the Object return and the Continuation argument
   * follow the Kotlin suspend-function calling convention.
   */
  @Nullable
  @Override
  public Object insertListSuspend(@NonNull final List<? extends PhotoFrameEntity> entities,
      @NonNull final Continuation<? super List<Long>> arg1) {
    // true makes CoroutinesRoom run the callable on Room's transaction dispatcher; the transaction
    // itself is opened inside the callable.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfPhotoFrameEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Sets address_uuid on the frame with this uuid and emits the changed row count, 0 if no frame
   * matches. A null address clears the column; a null uuid matches nothing.
   */
  @NonNull
  @Override
  public Single<Integer> updateAddressForPhotoFrame(@Nullable final String addressUuid,
      @Nullable final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands back the holder's cached compiled statement, or a new one if another call
        // is using it; binding overwrites whatever the previous caller left.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAddressStatement.acquire();
        int _argIndex = 1;
        if (addressUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, addressUuid);
        }
        _argIndex = 2;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // The statement is released after endTransaction, inside the finally, so it goes back to
          // the holder even when the update throws.
          __preparedStmtOfUpdateAddressStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Updates frame_color and template_uuid together for one frame; the arguments bind as colour,
   * templateUuid, then uuid.
   */
  @NonNull
  @Override
  public Single<Integer> updateFrameColourForPhotoFrame(@NonNull final String colour,
      @NonNull final String templateUuid, @NonNull final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFrameColourStatement.acquire();
        int _argIndex = 1;
        if (colour == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, colour);
        }
        _argIndex = 2;
        if (templateUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, templateUuid);
        }
        _argIndex = 3;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateFrameColourStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Replaces the stored front image payload of one frame, turned into a string by the same
   * converter the insert and update adapters use.
   */
  @NonNull
  @Override
  public Single<Integer> updateFrontImagePayloadForFrame(
      @NonNull final ProductImagePayload frontImagePayload, @NonNull final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFrontImagePayloadStatement.acquire();
        int _argIndex = 1;
        // The conversion runs inside the callable, so it happens at subscription time on the
        // subscribing thread, not when the method is called.
        final String _tmp = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(frontImagePayload);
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
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateFrontImagePayloadStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Writes frame_inlay_style for one frame; a null inLay stores NULL, and a null uuid changes
   * nothing.
   */
  @NonNull
  @Override
  public Single<Integer> updateInLayForPhotoFrame(@Nullable final String inLay,
      @Nullable final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInLayStatement.acquire();
        int _argIndex = 1;
        if (inLay == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, inLay);
        }
        _argIndex = 2;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateInLayStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Shows or hides all frames of an order at once and emits how many rows changed.
   */
  @NonNull
  @Override
  public Single<Integer> updateIsHiddenForOrder(final boolean isHidden,
      @NonNull final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsHiddenForOrderStatement.acquire();
        int _argIndex = 1;
        final int _tmp;
        // Stored as 1 or 0, matching how the readers decode is_hidden.
        _tmp = isHidden ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateIsHiddenForOrderStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Blocking full-row update of each entity by uuid inside one transaction; returns the total of
   * changed rows, so three entities of which two exist give 2.
   */
  @Override
  public int updateList(@NonNull final List<? extends PhotoFrameEntity> entities) {
    // Throws if this blocking call is made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Under OR ABORT, a constraint failure on any entity throws out of handleMultiple, and the
      // finally rolls back the updates already made for earlier entities.
      _total +=__updateAdapterOfPhotoFrameEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the message text of one frame and emits the changed row count.
   */
  @NonNull
  @Override
  public Single<Integer> updateMessageForPhotoFrame(@NonNull final String message,
      @NonNull final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageStatement.acquire();
        int _argIndex = 1;
        if (message == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, message);
        }
        _argIndex = 2;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMessageStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Writes the same postage_date to every frame of the order; the long is stored exactly as
   * passed.
   */
  @NonNull
  @Override
  public Single<Integer> updatePostageDateForOrder(final long date,
      @NonNull final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostageDateForOrderStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, date);
        _argIndex = 2;
        if (orderUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderUuid);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePostageDateForOrderStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Per-frame form of updatePostageDateForOrder; only the row with this uuid changes.
   */
  @NonNull
  @Override
  public Single<Integer> updatePostageDateForPhotoFrame(final long date,
      @NonNull final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostageDateForPhotoFrameStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, date);
        _argIndex = 2;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePostageDateForPhotoFrameStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Suspend update of server_uuid, serial_uuid, address_uuid and status for one frame matched by
   * uuid, returning the changed row count.
   */
  @Nullable
  @Override
  public Object updateSendFrameByUuidSuspend(@NonNull final String serverUuid, final long serialUuid,
      @NonNull final String addressUuid, @NonNull final String uuid, @NonNull final String status,
      @NonNull final Continuation<? super Integer> arg5) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSendFrameByUuidSuspendStatement.acquire();
        int _argIndex = 1;
        if (serverUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverUuid);
        }
        _argIndex = 2;
        // serialUuid is a primitive long, so serial_uuid is always set to a number by this call.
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
        // uuid comes before status in the parameter list but binds last because it fills the WHERE
        // placeholder; swapping indexes 4 and 5 would write the uuid into status and match no row.
        _argIndex = 5;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSendFrameByUuidSuspendStatement.release(_stmt);
        }
      }
    }, arg5);
  }

  /**
   * Same update as updateSendFrameByUuidSuspend minus the status column, returned as a Single;
   * nullable strings bind NULL.
   */
  @NonNull
  @Override
  public Single<Integer> updateServerSerialAddressUuidsForCardByUuid(
      @Nullable final String serverUuid, final long serialUuid, @Nullable final String addressUuid,
      @Nullable final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServerSerialAddressUuidsStatement.acquire();
        int _argIndex = 1;
        if (serverUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverUuid);
        }
        _argIndex = 2;
        // Since serialUuid is a primitive long, this method cannot set serial_uuid back to NULL,
        // even though the column holds a nullable Long.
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
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateServerSerialAddressUuidsStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Sets one status on every frame of the order and emits the number of frames changed.
   */
  @NonNull
  @Override
  public Single<Integer> updateStatusForOrder(@NonNull final String status,
      @NonNull final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusForOrderStatement.acquire();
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
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStatusForOrderStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Sets the status of the single frame with this uuid and emits the changed row count.
   */
  @NonNull
  @Override
  public Single<Integer> updateStatusForPhotoFrame(@NonNull final String status,
      @NonNull final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusForPhotoFrameStatement.acquire();
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStatusForPhotoFrameStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Sets one status on every frame whose server_uuid is in the list, regardless of order; the SQL
   * is rebuilt on each subscription.
   */
  @NonNull
  @Override
  public Single<Integer> updateStatusForPhotoFrameInOrderByServerUuids(
      @NonNull final String status, @NonNull final List<String> serverUuids) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // With two server uuids the statement reads UPDATE photo_frames SET status=? WHERE
        // server_uuid IN (?,?); an empty list gives IN (), which updates nothing.
        _stringBuilder.append("UPDATE photo_frames SET status=");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE server_uuid IN (");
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
        // status is bound at 1, so list entries take indexes 2 to size + 1; a null entry matches
        // no row.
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

  @NonNull
  @Override
  public Single<Integer> updateTemplateForOrder(@NonNull final String templateUuid,
      @NonNull final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTemplateForOrderStatement.acquire();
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
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTemplateForOrderStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Suspend delete by uuid of every entity in the array, in one transaction; the deleted count is
   * dropped and Unit is returned.
   */
  @Nullable
  @Override
  public Object deleteSuspend(@NonNull final PhotoFrameEntity[] entities,
      @NonNull final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count from handleMultiple is not used; callers needing it have deleteList or
          // delete(entity).
          __deletionAdapterOfPhotoFrameEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Blocking single insert with OR REPLACE, returning the SQLite row id of the written row.
   */
  @Override
  public long insert(@NonNull final PhotoFrameEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPhotoFrameEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs overload of the blocking list insert; ids come back in argument order.
   */
  @NonNull
  @Override
  public List<Long> insertList(@NonNull final PhotoFrameEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPhotoFrameEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deferred single replace-insert; emits the row id once subscribed.
   */
  @NonNull
  @Override
  public Single<Long> insertSingle(@NonNull final PhotoFrameEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfPhotoFrameEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Suspend single replace-insert; when a transaction is already open on the calling thread,
   * CoroutinesRoom runs the callable right there instead of dispatching it.
   */
  @Nullable
  @Override
  public Object insertSuspend(@NonNull final PhotoFrameEntity entity,
      @NonNull final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfPhotoFrameEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Deferred full-row update of one entity by uuid; emits the changed row count, 0 when no row has
   * that uuid.
   */
  @NonNull
  @Override
  public Single<Integer> update(@NonNull final PhotoFrameEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfPhotoFrameEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Suspend update of a whole list; the result is the summed changed-row count, with the same
   * rollback of earlier rows as updateList when one fails.
   */
  @Nullable
  @Override
  public Object updateListSuspend(final List<? extends PhotoFrameEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfPhotoFrameEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspend counterpart of update for a single entity.
   */
  @Override
  public Object updateSuspend(@NonNull final PhotoFrameEntity entity,
      @NonNull final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfPhotoFrameEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Runs the base class's upsert inside one transaction, so the writes it makes through this DAO
   * commit together or roll back if it throws; Android transactions nest, so the inner DAO calls
   * join this one.
   */
  @Override
  public void upsert(@NonNull final PhotoFrameEntity entity) {
    __db.beginTransaction();
    try {
      PhotoFramesDao_Impl.super.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deferred delete of one entity by uuid; emits the deleted row count.
   */
  @NonNull
  @Override
  public Single<Integer> delete(@NonNull final PhotoFrameEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfPhotoFrameEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Blocking delete of the given entities by uuid in one transaction; nothing is returned.
   */
  @Override
  public void delete(@NonNull final PhotoFrameEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPhotoFrameEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of upsert, with the same single-transaction wrapping around the base implementation.
   */
  @Override
  public void upsert(@NonNull final List<? extends PhotoFrameEntity> entities) {
    __db.beginTransaction();
    try {
      PhotoFramesDao_Impl.super.upsert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking List overload of insertList; same replace behaviour and id order as the varargs form.
   */
  @NonNull
  @Override
  public List<Long> insertList(@NonNull final List<? extends PhotoFrameEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPhotoFrameEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
