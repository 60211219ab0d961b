/*
 * Stores CanvasEntity objects as rows of the SQLite table `canvases` and reads them back,
 * implementing the abstract CanvasesDao on one RoomDatabase. The constructor builds reusable
 * statement holders: two insert adapters that differ only in conflict policy, a delete adapter and
 * a whole-row update adapter keyed by `uuid`, and one shared UPDATE statement per targeted column
 * change. Reads turn each cursor row into a CanvasEntity through the same column-by-column
 * mapping, and the front image payload passes through BaseTypeConverter as a string in both
 * directions. Every write runs between beginTransaction, setTransactionSuccessful and
 * endTransaction, so an exception before the success mark rolls the change back. Methods come in
 * three calling styles: blocking calls on the caller's thread, RxJava Single or Flowable that only
 * touch the database when subscribed, and coroutine variants handed to CoroutinesRoom.execute.
 */
package com.jalmevel.android.modules.database.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

import com.jalmevel.android.modules.database.entities.CanvasEntity;
import com.jalmevel.android.modules.database.entities.ProductImagePayload;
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
 * Every field is final and set once in the constructor. Per-call state lives only in local
 * statements, cursors and queries, which each method acquires and gives back itself.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CanvasesDao_Impl extends CanvasesDao {
  // The single database that every adapter, shared statement and ad hoc query compiles against and
  // that every transaction here is opened on.
  private final RoomDatabase __db;

  // Insert adapter with the REPLACE conflict policy. It backs insert, both insertList overloads,
  // insertSingle, insertSuspend, insertListAsSingle and insertListSuspend.
  private final EntityInsertionAdapter<CanvasEntity> __insertionAdapterOfCanvasEntity;

  // Same column bindings as the adapter above but with the IGNORE policy. Only
  // insertListAsSingleIgnore uses it, so only that method leaves an existing clashing row
  // untouched.
  private final EntityInsertionAdapter<CanvasEntity> __insertionAdapterOfCanvasEntity_1;

  // Delete adapter that locates rows by `uuid` alone. It backs deleteList, deleteSuspend and both
  // delete overloads.
  private final EntityDeletionOrUpdateAdapter<CanvasEntity> __deletionAdapterOfCanvasEntity;

  // Whole-row update adapter keyed by the entity's current `uuid`. It backs update, updateSuspend,
  // updateList and updateListSuspend.
  private final EntityDeletionOrUpdateAdapter<CanvasEntity> __updateAdapterOfCanvasEntity;

  // Each SharedSQLiteStatement field holds one fixed UPDATE text. Its matching method calls
  // acquire, binds the arguments, executes, and calls release in a finally block, so one compiled
  // statement can serve repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrientationForCanvas;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrientationForOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAddressForCanvas;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePostageDateForCanvas;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePostageDateForOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateShipmentMethodForOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateShipmentMethodForCanvas;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGiftBoxForCanvas;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGiftBoxMessageForCanvas;

  // This statement writes two columns at once, size and product_uuid, so the two always change
  // together through updateSizeForCanvas.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSizeForCanvas;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFrontImagePayloadForCanvas;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusForOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusForCanvas;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsHiddenForOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTemplateForOrder;

  // This statement sets server_uuid, serial_uuid and address_uuid for one row in a single UPDATE,
  // matched on the local `uuid`.
  private final SharedSQLiteStatement __preparedStmtOfUpdateServerSerialAddressUuidsForCardByUuid;

  // This statement sets server_uuid, serial_uuid, status and address_uuid for one row, and it also
  // matches on the local `uuid`.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCanvasByServerUuid;

  // Only supplies query text and binding code to each holder. No SQL runs until a method acquires
  // a statement, so constructing the DAO touches no tables.
  public CanvasesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCanvasEntity = new EntityInsertionAdapter<CanvasEntity>(__db) {
      @Override
      public String createQuery() {
        // On a clash with a unique or primary-key constraint, OR REPLACE makes SQLite delete the
        // old row and insert this one, giving it a new rowid. Eighteen placeholders map to bind
        // positions 1 to 18 in column order.
        return "INSERT OR REPLACE INTO `canvases` (`uuid`,`serial_uuid`,`server_uuid`,`order_uuid`,`product_uuid`,`shipment_uuid`,`template_uuid`,`address_uuid`,`is_landscape`,`status`,`size`,`gift_box_variant_uuid`,`gift_box_message`,`front_image_payload`,`is_hidden`,`postage_date`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CanvasEntity value) {
        // Positions must follow the column list of the query exactly. Swapping two bind calls
        // would silently store values in the wrong columns, because SQLite only checks types
        // loosely.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getSerialUuid() == null) {
          stmt.bindNull(2);
        } else {
          // serial_uuid is a nullable Long, so a missing value is stored as NULL rather than 0.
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
        // Booleans are stored as integers. For example, true binds 1 and false binds 0, and the
        // read paths turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isLandscape() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        // size, postage_date, created_at and updated_at are primitives, so they are always bound
        // as numbers and can never be NULL on insert.
        stmt.bindLong(11, value.getSize());
        if (value.getGiftBoxVariantUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGiftBoxVariantUuid());
        }
        if (value.getGiftBoxMessage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGiftBoxMessage());
        }
        // The payload object is turned into a string first. When the converter returns null, the
        // column gets NULL.
        final String _tmp_1 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(value.getFrontImagePayload());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isHidden() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        stmt.bindLong(16, value.getPostageDate());
        stmt.bindLong(17, value.getCreatedAt());
        stmt.bindLong(18, value.getUpdatedAt());
      }
    };
    this.__insertionAdapterOfCanvasEntity_1 = new EntityInsertionAdapter<CanvasEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps the existing row when the new one clashes and skips the new one without
        // an error. The id reported for a skipped row is -1 instead of a rowid.
        return "INSERT OR IGNORE INTO `canvases` (`uuid`,`serial_uuid`,`server_uuid`,`order_uuid`,`product_uuid`,`shipment_uuid`,`template_uuid`,`address_uuid`,`is_landscape`,`status`,`size`,`gift_box_variant_uuid`,`gift_box_message`,`front_image_payload`,`is_hidden`,`postage_date`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CanvasEntity value) {
        // The binding here must stay identical to the REPLACE adapter's. Any column added to one
        // adapter has to be added to the other at the same position.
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
        stmt.bindLong(11, value.getSize());
        if (value.getGiftBoxVariantUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGiftBoxVariantUuid());
        }
        if (value.getGiftBoxMessage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGiftBoxMessage());
        }
        final String _tmp_1 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(value.getFrontImagePayload());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isHidden() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        stmt.bindLong(16, value.getPostageDate());
        stmt.bindLong(17, value.getCreatedAt());
        stmt.bindLong(18, value.getUpdatedAt());
      }
    };
    this.__deletionAdapterOfCanvasEntity = new EntityDeletionOrUpdateAdapter<CanvasEntity>(__db) {
      @Override
      public String createQuery() {
        // A null uuid binds NULL, and `uuid = NULL` is never true in SQL. Such an entity therefore
        // deletes nothing and adds 0 to the reported count.
        return "DELETE FROM `canvases` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CanvasEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfCanvasEntity = new EntityDeletionOrUpdateAdapter<CanvasEntity>(__db) {
      @Override
      public String createQuery() {
        // Nineteen placeholders are used: eighteen for the SET list and one for the WHERE. With OR
        // ABORT, a constraint violation stops the statement with an exception, which then rolls
        // back the surrounding transaction.
        return "UPDATE OR ABORT `canvases` SET `uuid` = ?,`serial_uuid` = ?,`server_uuid` = ?,`order_uuid` = ?,`product_uuid` = ?,`shipment_uuid` = ?,`template_uuid` = ?,`address_uuid` = ?,`is_landscape` = ?,`status` = ?,`size` = ?,`gift_box_variant_uuid` = ?,`gift_box_message` = ?,`front_image_payload` = ?,`is_hidden` = ?,`postage_date` = ?,`created_at` = ?,`updated_at` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CanvasEntity value) {
        // Position 1 writes `uuid` with the same value that position 19 uses to find the row. A
        // row's uuid therefore cannot be changed through this adapter; an entity with an unknown
        // uuid updates 0 rows.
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
        stmt.bindLong(11, value.getSize());
        if (value.getGiftBoxVariantUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGiftBoxVariantUuid());
        }
        if (value.getGiftBoxMessage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGiftBoxMessage());
        }
        final String _tmp_1 = BaseTypeConverter.INSTANCE.productImagePayloadFromObject(value.getFrontImagePayload());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isHidden() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        stmt.bindLong(16, value.getPostageDate());
        stmt.bindLong(17, value.getCreatedAt());
        stmt.bindLong(18, value.getUpdatedAt());
        // This binding is the WHERE key. It is bound after all eighteen SET values because its
        // placeholder comes last in the query text.
        if (value.getUuid() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfUpdateOrientationForCanvas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite, `==` means the same as `=`. A NULL bound to the second placeholder matches no
        // row.
        final String _query = "UPDATE canvases SET is_landscape=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrientationForOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE canvases SET is_landscape=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAddressForCanvas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE canvases SET address_uuid=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePostageDateForCanvas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE canvases SET postage_date=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePostageDateForOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE canvases SET postage_date=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShipmentMethodForOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE canvases SET shipment_uuid=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShipmentMethodForCanvas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE canvases SET shipment_uuid=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGiftBoxForCanvas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE canvases SET gift_box_variant_uuid=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGiftBoxMessageForCanvas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE canvases SET gift_box_message=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSizeForCanvas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There are three placeholders, in the order size, product_uuid, uuid. updateSizeForCanvas
        // binds them in that order.
        final String _query = "UPDATE canvases SET size=?, product_uuid=?  WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFrontImagePayloadForCanvas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE canvases SET front_image_payload=? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusForOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE canvases SET status = ? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusForCanvas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE canvases SET status = ? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsHiddenForOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE canvases SET is_hidden=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTemplateForOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE canvases SET template_uuid=? WHERE order_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateServerSerialAddressUuidsForCardByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The line breaks and indentation inside the text do not change the SQL. Placeholders run
        // server_uuid, serial_uuid, address_uuid, then the WHERE key uuid.
        final String _query = "\n"
                + "        UPDATE canvases \n"
                + "        SET server_uuid = ?, \n"
                + "        serial_uuid = ?,\n"
                + "        address_uuid = ? \n"
                + "        WHERE uuid == ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCanvasByServerUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Despite the field name, the row is found by the local `uuid` in the last placeholder;
        // server_uuid is one of the four values written. Bind order is server_uuid, serial_uuid,
        // status, address_uuid, uuid.
        final String _query = "\n"
                + "        UPDATE canvases \n"
                + "        SET \n"
                + "        server_uuid = ?, \n"
                + "        serial_uuid = ?,\n"
                + "        status = ?,\n"
                + "        address_uuid = ?\n"
                + "        WHERE uuid == ?\n"
                + "    ";
        return _query;
      }
    };
  }

  // No converter instances have to be supplied to the database for this DAO. The payload
  // conversion calls the BaseTypeConverter singleton directly through INSTANCE.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deletes the canvases of one order whose address is NULL or not in the given list, and returns
  // the number of rows removed. Everything, including building the SQL, happens on subscription,
  // and again on each further subscription.
  @Override
  public Single<Integer> deleteFromOrderNotHavingTheseAddresses(final List<String> addresses,
      final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL is built per call because the number of placeholders depends on the list size.
        // For example, addresses [a1, a2] give "... NOT IN (?,?) )" with the order at position 1,
        // a1 at 2 and a2 at 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM canvases WHERE order_uuid == ");
        _stringBuilder.append("?");
        // NOT IN on a NULL address_uuid yields NULL, not true, so the explicit IS NULL branch is
        // what removes rows that have no address.
        _stringBuilder.append(" AND ( address_uuid IS NULL OR address_uuid NOT IN (");
        // With an empty list, no placeholders are appended and SQLite reads `NOT IN ()` as always
        // true, so every canvas of the order is deleted.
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
        // Address placeholders start at position 2, after the order. If the list holds a null,
        // `NOT IN` can never be true for a non-null address, and only rows whose address is NULL
        // get deleted.
        _argIndex = 2;
        for (String _item : addresses) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The compiled statement is run in its own transaction. An exception before
        // setTransactionSuccessful makes endTransaction roll the delete back.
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

  // Deletes each entity by its uuid within one transaction and returns the total number of rows
  // removed. Entities with no matching row add 0, so the total can be smaller than the list size.
  @Override
  public Single<Integer> deleteList(final List<? extends CanvasEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfCanvasEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Looks up one canvas by local uuid. The query is acquired and bound immediately but runs only
  // on subscription, and the Single fails with EmptyResultSetException when no row matches instead
  // of emitting null.
  @Override
  public Single<CanvasEntity> getCanvasByUuid(final String uuid) {
    final String _sql = "SELECT * FROM canvases WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return RxRoom.createSingle(new Callable<CanvasEntity>() {
      @Override
      public CanvasEntity call() throws Exception {
        // The cursor is read on the thread that subscribes; nothing here picks a scheduler.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not position, so a change in column order in the table does
          // not break the mapping. A column missing from `SELECT *` throws an
          // IllegalArgumentException.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSerialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfOrderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "order_uuid");
          final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfTemplateUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "template_uuid");
          final int _cursorIndexOfAddressUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "address_uuid");
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfGiftBoxVariantUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_box_variant_uuid");
          final int _cursorIndexOfGiftBoxMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_box_message");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final CanvasEntity _result;
          // Only the first row is mapped. Should several rows share the uuid, the others are
          // ignored, and without ORDER BY which one comes first is up to SQLite.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            // The serial id is kept nullable by checking isNull first, because getLong would turn
            // NULL into 0.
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
            // Any non-zero integer reads as true. For example, a stored 2 gives true, and a NULL
            // read through getInt gives 0 and so false.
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
            // size, postage_date, created_at and updated_at are read without a null check, so a
            // NULL in any of them comes back as 0.
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final String _tmpGiftBoxVariantUuid;
            if (_cursor.isNull(_cursorIndexOfGiftBoxVariantUuid)) {
              _tmpGiftBoxVariantUuid = null;
            } else {
              _tmpGiftBoxVariantUuid = _cursor.getString(_cursorIndexOfGiftBoxVariantUuid);
            }
            final String _tmpGiftBoxMessage;
            if (_cursor.isNull(_cursorIndexOfGiftBoxMessage)) {
              _tmpGiftBoxMessage = null;
            } else {
              _tmpGiftBoxMessage = _cursor.getString(_cursorIndexOfGiftBoxMessage);
            }
            // The payload column is read as a string, and that string, which may be null, is
            // handed to the converter to rebuild the object.
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_1);
            final boolean _tmpIsHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_2 != 0;
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new CanvasEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTemplateUuid,_tmpAddressUuid,_tmpIsLandscape,_tmpStatus,_tmpSize,_tmpGiftBoxVariantUuid,_tmpGiftBoxMessage,_tmpFrontImagePayload,_tmpIsHidden,_tmpPostageDate,_tmpCreatedAt,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          // The error message carries the SQL text with its placeholders, not the bound uuid.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed in finally so it is released even when mapping throws. The
          // RoomSQLiteQuery stays bound for later subscriptions.
          _cursor.close();
        }
      }

      // The query goes back to Room's pool only when this callable is garbage-collected. That lets
      // the same Single be subscribed to several times with the same bound argument.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every canvas of the order, hidden ones included. An order with no canvases yields an
  // empty list rather than an error.
  @Override
  public Single<List<CanvasEntity>> getCanvasesForOrder(final String orderUuid) {
    final String _sql = "SELECT * FROM canvases WHERE order_uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUuid);
    }
    return RxRoom.createSingle(new Callable<List<CanvasEntity>>() {
      @Override
      public List<CanvasEntity> call() throws Exception {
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
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfGiftBoxVariantUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_box_variant_uuid");
          final int _cursorIndexOfGiftBoxMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_box_message");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Sizing the list from getCount avoids regrowing it while rows are copied. Mapping
          // starts from before the first row, so moveToNext visits each row once.
          final List<CanvasEntity> _result = new ArrayList<CanvasEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CanvasEntity _item;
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
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final String _tmpGiftBoxVariantUuid;
            if (_cursor.isNull(_cursorIndexOfGiftBoxVariantUuid)) {
              _tmpGiftBoxVariantUuid = null;
            } else {
              _tmpGiftBoxVariantUuid = _cursor.getString(_cursorIndexOfGiftBoxVariantUuid);
            }
            final String _tmpGiftBoxMessage;
            if (_cursor.isNull(_cursorIndexOfGiftBoxMessage)) {
              _tmpGiftBoxMessage = null;
            } else {
              _tmpGiftBoxMessage = _cursor.getString(_cursorIndexOfGiftBoxMessage);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_1);
            final boolean _tmpIsHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_2 != 0;
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new CanvasEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTemplateUuid,_tmpAddressUuid,_tmpIsLandscape,_tmpStatus,_tmpSize,_tmpGiftBoxVariantUuid,_tmpGiftBoxMessage,_tmpFrontImagePayload,_tmpIsHidden,_tmpPostageDate,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every canvas of the order that passes the filter (an empty list when there is none),
  // then emits again each time the `canvases` table changes.
  @Override
  public Flowable<List<CanvasEntity>> getCanvasesForOrderStream(final String orderUuid) {
    // Rows are kept only when is_hidden is 0 or NULL. For example, a canvas set hidden by
    // updateIsHiddenForOrder(true, ...) stores 1 and disappears from the next emission.
    final String _sql = "SELECT * FROM canvases WHERE order_uuid == ? AND (is_hidden == 0 OR is_hidden IS NULL)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUuid);
    }
    // Room re-runs the callable on any write to `canvases`, including writes to other orders. A
    // subscriber can therefore get an equal list again.
    return RxRoom.createFlowable(__db, false, new String[]{"canvases"}, new Callable<List<CanvasEntity>>() {
      @Override
      public List<CanvasEntity> call() throws Exception {
        // Each re-run opens a new cursor with the same bound order uuid. The mapping below is the
        // same one the one-shot reads use.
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
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfGiftBoxVariantUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_box_variant_uuid");
          final int _cursorIndexOfGiftBoxMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_box_message");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<CanvasEntity> _result = new ArrayList<CanvasEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CanvasEntity _item;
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
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final String _tmpGiftBoxVariantUuid;
            if (_cursor.isNull(_cursorIndexOfGiftBoxVariantUuid)) {
              _tmpGiftBoxVariantUuid = null;
            } else {
              _tmpGiftBoxVariantUuid = _cursor.getString(_cursorIndexOfGiftBoxVariantUuid);
            }
            final String _tmpGiftBoxMessage;
            if (_cursor.isNull(_cursorIndexOfGiftBoxMessage)) {
              _tmpGiftBoxMessage = null;
            } else {
              _tmpGiftBoxMessage = _cursor.getString(_cursorIndexOfGiftBoxMessage);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_1);
            // Because the filter admits only 0 and NULL, and NULL reads as 0, every entity this
            // stream emits has isHidden false.
            final boolean _tmpIsHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_2 != 0;
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new CanvasEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTemplateUuid,_tmpAddressUuid,_tmpIsLandscape,_tmpStatus,_tmpSize,_tmpGiftBoxVariantUuid,_tmpGiftBoxMessage,_tmpFrontImagePayload,_tmpIsHidden,_tmpPostageDate,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the canvases of one order whose address is in the list. Unlike the delete above, the
  // SQL is built and bound now, at call time, and only the query runs on subscription.
  @Override
  public Single<List<CanvasEntity>> getCanvasesWithAddressesForOrder(
      final List<String> addressesUuids, final String orderUuid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM canvases WHERE order_uuid == ");
    _stringBuilder.append("?");
    // For addresses [a1, a2, a3] the text ends "address_uuid IN ( ?,?,? )". An empty list leaves
    // "IN (  )", which matches nothing and yields an empty result. Rows whose address is NULL
    // never match.
    _stringBuilder.append(" AND address_uuid IN ( ");
    final int _inputSize = addressesUuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" )");
    final String _sql = _stringBuilder.toString();
    // One slot for the order plus one per address. For example, 3 addresses give 4 arguments,
    // which must match the placeholders or binding fails.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (orderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUuid);
    }
    _argIndex = 2;
    // A null item binds NULL, which `IN` never matches, so it adds a placeholder without adding
    // results.
    for (String _item : addressesUuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<CanvasEntity>>() {
      @Override
      public List<CanvasEntity> call() throws Exception {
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
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfGiftBoxVariantUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_box_variant_uuid");
          final int _cursorIndexOfGiftBoxMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_box_message");
          final int _cursorIndexOfFrontImagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "front_image_payload");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfPostageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postage_date");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<CanvasEntity> _result = new ArrayList<CanvasEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // The loop variable is named _item_1 because _item is already used by the binding loop
            // in the enclosing method. The row mapping itself matches the other list queries.
            final CanvasEntity _item_1;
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
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final String _tmpGiftBoxVariantUuid;
            if (_cursor.isNull(_cursorIndexOfGiftBoxVariantUuid)) {
              _tmpGiftBoxVariantUuid = null;
            } else {
              _tmpGiftBoxVariantUuid = _cursor.getString(_cursorIndexOfGiftBoxVariantUuid);
            }
            final String _tmpGiftBoxMessage;
            if (_cursor.isNull(_cursorIndexOfGiftBoxMessage)) {
              _tmpGiftBoxMessage = null;
            } else {
              _tmpGiftBoxMessage = _cursor.getString(_cursorIndexOfGiftBoxMessage);
            }
            final ProductImagePayload _tmpFrontImagePayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFrontImagePayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFrontImagePayload);
            }
            _tmpFrontImagePayload = BaseTypeConverter.INSTANCE.productImagePayloadFromString(_tmp_1);
            final boolean _tmpIsHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_2 != 0;
            final long _tmpPostageDate;
            _tmpPostageDate = _cursor.getLong(_cursorIndexOfPostageDate);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item_1 = new CanvasEntity(_tmpUuid,_tmpSerialUuid,_tmpServerUuid,_tmpOrderUuid,_tmpProductUuid,_tmpShipmentUuid,_tmpTemplateUuid,_tmpAddressUuid,_tmpIsLandscape,_tmpStatus,_tmpSize,_tmpGiftBoxVariantUuid,_tmpGiftBoxMessage,_tmpFrontImagePayload,_tmpIsHidden,_tmpPostageDate,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of the local uuid for a server uuid. It returns null both when no row matches
  // and when the matching row's uuid is NULL.
  @Override
  public String getUuidForCardByServerUuid(final String serverUuid) {
    final String _sql = "SELECT  uuid FROM canvases WHERE  server_uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverUuid);
    }
    // Room checks that this blocking call is not made inside the context of one of its suspending
    // transactions, and throws if it is.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row counts. If several canvases share a server uuid, the rest are ignored
      // and which one comes first is not fixed.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column selected, so no name lookup is needed.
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
      // Because the query ran synchronously, the statement goes back to the pool at once, unlike
      // the Single queries that wait for finalize.
      _statement.release();
    }
  }

  // Inserts the list with REPLACE in one transaction and emits one SQLite rowid per entity, in
  // list order. These ids are rowids, not the uuid strings. A failure on any entity rolls back the
  // whole list.
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends CanvasEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfCanvasEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Like insertListAsSingle but with IGNORE. Entities that clash with an existing row are skipped
  // and report -1. For example, inserting [new, existing] emits [rowid, -1].
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends CanvasEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfCanvasEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Coroutine form of the REPLACE list insert. Passing true to CoroutinesRoom.execute runs the
  // callable on Room's transaction path, and the explicit transaction inside keeps the whole list
  // atomic.
  @Override
  public Object insertListSuspend(final List<? extends CanvasEntity> obj,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfCanvasEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Sets address_uuid for the canvas with the given uuid and emits the changed-row count, which is
  // 0 when no canvas has that uuid. A null address clears the column.
  @Override
  public Single<Integer> updateAddressForCanvas(final String addressUuid, final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAddressForCanvas.acquire();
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
          // The shared statement is released only after the transaction has ended, and in finally,
          // so it is given back even when execution throws.
          __preparedStmtOfUpdateAddressForCanvas.release(_stmt);
        }
      }
    });
  }

  // Argument order differs from bind order. The SQL takes server_uuid, serial_uuid, status and
  // address_uuid first and the local uuid last, and the row is matched on that local uuid.
  @Override
  public Object updateCanvasByServerUuid(final String uuid, final long serialUuid, final String status,
      final String addressUuid, final String serverUuid,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCanvasByServerUuid.acquire();
        int _argIndex = 1;
        if (serverUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverUuid);
        }
        _argIndex = 2;
        // serialUuid is a primitive long here, so this path always stores a number and cannot
        // clear serial_uuid to NULL.
        _stmt.bindLong(_argIndex, serialUuid);
        _argIndex = 3;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 4;
        if (addressUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, addressUuid);
        }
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
          __preparedStmtOfUpdateCanvasByServerUuid.release(_stmt);
        }
      }
    }, continuation);
  }

  // Converts the payload to its string form and stores it for the canvas with the given uuid. A
  // null converter result stores NULL, and the read paths pass that null back to the converter.
  @Override
  public Single<Integer> updateFrontImagePayloadForCanvas(final ProductImagePayload frontImagePayload,
      final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFrontImagePayloadForCanvas.acquire();
        int _argIndex = 1;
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
          __preparedStmtOfUpdateFrontImagePayloadForCanvas.release(_stmt);
        }
      }
    });
  }

  // Writes the gift box variant into gift_box_variant_uuid for one canvas. Passing null removes
  // the variant.
  @Override
  public Single<Integer> updateGiftBoxForCanvas(final String giftBoxUuid, final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGiftBoxForCanvas.acquire();
        int _argIndex = 1;
        if (giftBoxUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, giftBoxUuid);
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
          __preparedStmtOfUpdateGiftBoxForCanvas.release(_stmt);
        }
      }
    });
  }

  // Replaces the gift box message for one canvas. A null message stores NULL, which the read paths
  // return as null.
  @Override
  public Single<Integer> updateGiftBoxMessageForCanvas(final String giftBoxMessage,
      final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGiftBoxMessageForCanvas.acquire();
        int _argIndex = 1;
        if (giftBoxMessage == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, giftBoxMessage);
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
          __preparedStmtOfUpdateGiftBoxMessageForCanvas.release(_stmt);
        }
      }
    });
  }

  // Sets the flag on every canvas of the order at once and emits how many rows changed. true hides
  // them from getCanvasesForOrderStream, while getCanvasesForOrder still returns them.
  @Override
  public Single<Integer> updateIsHiddenForOrder(final boolean isHidden, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsHiddenForOrder.acquire();
        int _argIndex = 1;
        final int _tmp;
        // The boolean is stored as 1 or 0, the same encoding the insert adapters use, so the
        // stream's `is_hidden == 0` test sees it.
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
          __preparedStmtOfUpdateIsHiddenForOrder.release(_stmt);
        }
      }
    });
  }

  // Blocking whole-row update of each entity by uuid in one transaction. It returns the summed
  // changed-row count, where entities with no stored row add 0.
  @Override
  public int updateList(final List<? extends CanvasEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfCanvasEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets the orientation of one canvas; true stores 1. It emits 0 when the uuid matches nothing.
  @Override
  public Single<Integer> updateOrientationForCanvas(final boolean isLandscape, final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrientationForCanvas.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = isLandscape ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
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
          __preparedStmtOfUpdateOrientationForCanvas.release(_stmt);
        }
      }
    });
  }

  // Sets the same orientation on every canvas of the order and emits how many rows changed.
  @Override
  public Single<Integer> updateOrientationForOrder(final boolean isLandscape,
      final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrientationForOrder.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = isLandscape ? 1 : 0;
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
          __preparedStmtOfUpdateOrientationForOrder.release(_stmt);
        }
      }
    });
  }

  // Stores the given number as postage_date for one canvas without any checks on the value.
  @Override
  public Single<Integer> updatePostageDateForCanvas(final long postageDate, final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostageDateForCanvas.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, postageDate);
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
          __preparedStmtOfUpdatePostageDateForCanvas.release(_stmt);
        }
      }
    });
  }

  // Applies one postage date to all canvases of the order. The count tells how many canvases the
  // order had.
  @Override
  public Single<Integer> updatePostageDateForOrder(final long postageDate, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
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
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePostageDateForOrder.release(_stmt);
        }
      }
    });
  }

  // Writes the server uuid, serial id and address onto the row with the local uuid in one
  // statement, so all three change together or not at all.
  @Override
  public Single<Integer> updateServerSerialAddressUuidsForCardByUuid(final String serverUuid,
      final long serialUuid, final String addressUuid, final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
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
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateServerSerialAddressUuidsForCardByUuid.release(_stmt);
        }
      }
    });
  }

  // The value passed as status is written into shipment_uuid, not into status, for the canvas with
  // the given uuid.
  @Override
  public Single<Integer> updateShipmentMethodForCanvas(final String status, final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShipmentMethodForCanvas.acquire();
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
          __preparedStmtOfUpdateShipmentMethodForCanvas.release(_stmt);
        }
      }
    });
  }

  // Sets the same shipment_uuid on every canvas of the order and emits the number of rows changed.
  @Override
  public Single<Integer> updateShipmentMethodForOrder(final String shipmentMethodUuid,
      final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShipmentMethodForOrder.acquire();
        int _argIndex = 1;
        if (shipmentMethodUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, shipmentMethodUuid);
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
          __preparedStmtOfUpdateShipmentMethodForOrder.release(_stmt);
        }
      }
    });
  }

  // Changes size and product_uuid together for one canvas. For example, (2, p, c) binds 2, p and c
  // at positions 1 to 3.
  @Override
  public Single<Integer> updateSizeForCanvas(final int size, final String productUuid,
      final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSizeForCanvas.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, size);
        _argIndex = 2;
        if (productUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productUuid);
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
          __preparedStmtOfUpdateSizeForCanvas.release(_stmt);
        }
      }
    });
  }

  // Sets status for one canvas matched by local uuid and emits the changed-row count.
  @Override
  public Single<Integer> updateStatusForCanvas(final String status, final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusForCanvas.acquire();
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
          __preparedStmtOfUpdateStatusForCanvas.release(_stmt);
        }
      }
    });
  }

  // Sets one status on every canvas whose server_uuid is in the list, across all orders, since the
  // SQL has no order condition. The SQL is rebuilt each call; for example, two server uuids give
  // "WHERE server_uuid IN (?,?)".
  @Override
  public Single<Integer> updateStatusForCanvasInOrderByServerUuids(final String status,
      final List<String> serverUuids) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE canvases SET status=");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE server_uuid IN (");
        // An empty list leaves "IN ()", which matches nothing, so the Single emits 0. Null items
        // bind NULL and never match.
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

  // Sets one status on all canvases of the order. Rows of other orders keep their status.
  @Override
  public Single<Integer> updateStatusForOrder(final String status, final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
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
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStatusForOrder.release(_stmt);
        }
      }
    });
  }

  // Gives every canvas of the order the same template_uuid and emits how many rows changed.
  @Override
  public Single<Integer> updateTemplateForOrder(final String templateUuid,
      final String orderUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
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
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTemplateForOrder.release(_stmt);
        }
      }
    });
  }

  // Coroutine delete of all given entities in one transaction. Unlike deleteList, it discards the
  // row count and returns Unit.
  @Override
  public Object deleteSuspend(final CanvasEntity[] obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCanvasEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking REPLACE insert of one entity that returns its new SQLite rowid. A clash with an
  // existing row replaces that row rather than failing.
  @Override
  public long insert(final CanvasEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCanvasEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking varargs form of the REPLACE insert. It returns one rowid per argument, in argument
  // order, and an empty call returns an empty list.
  @Override
  public List<Long> insertList(final CanvasEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCanvasEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred REPLACE insert of one entity that emits its rowid on each subscription, so
  // subscribing twice inserts twice.
  @Override
  public Single<Long> insertSingle(final CanvasEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCanvasEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Coroutine form of the single REPLACE insert, with the same rowid result as insert.
  @Override
  public Object insertSuspend(final CanvasEntity obj,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCanvasEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Whole-row update of one entity, matched by its uuid. It emits 1 when the row exists and 0 when
  // it does not.
  @Override
  public Single<Integer> update(final CanvasEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfCanvasEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Coroutine form of updateList. It returns the summed changed-row count for the list.
  @Override
  public Object updateListSuspend(final List<? extends CanvasEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfCanvasEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Coroutine form of update for one entity. It returns 0 when no stored row has the entity's
  // uuid.
  @Override
  public Object updateSuspend(final CanvasEntity obj,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfCanvasEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the base class's upsert logic for one entity inside a transaction here, so whatever
  // statements it issues commit or roll back together.
  @Override
  public void upsert(final CanvasEntity obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred delete of one entity by uuid. It emits 1 when a row was removed and 0 otherwise.
  @Override
  public Single<Integer> delete(final CanvasEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __deletionAdapterOfCanvasEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking delete of any number of entities by uuid in one transaction. It reports no count.
  @Override
  public void delete(final CanvasEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCanvasEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class's list upsert inside one transaction, so a failure partway undoes the
  // changes already made for earlier items.
  @Override
  public void upsert(final List<? extends CanvasEntity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking list form of the REPLACE insert. It returns rowids in list order and rolls back the
  // whole list if any insert throws.
  @Override
  public List<Long> insertList(final List<? extends CanvasEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCanvasEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
