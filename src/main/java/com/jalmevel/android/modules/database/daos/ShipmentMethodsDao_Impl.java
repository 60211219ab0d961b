/*
 * Stores, reads and removes shipment-method rows in the SQLite table `shipment_methods` through
 * Room, implementing the abstract `ShipmentMethodsDao`. Each entity maps to nine columns, and the
 * payload object and the country list are turned into text by the two converter singletons on the
 * way in and parsed back on the way out. Writes go through four adapters and one shared DELETE
 * statement built once in the constructor, and every write runs inside a database transaction.
 * Blocking, RxJava `Single` and coroutine variants of the same operations share those adapters, so
 * each statement's binding logic exists only once per adapter.
 */
package com.jalmevel.android.modules.database.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.ProductEntityConverters;
import com.jalmevel.android.modules.database.entities.ShipmentMethodEntity;
import com.jalmevel.android.modules.database.utils.BaseTypeConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShipmentMethodsDao_Impl extends ShipmentMethodsDao {
  // Database every adapter, query and transaction in this class runs against; the adapters below
  // are built from it and stay tied to it.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR REPLACE: a row whose `uuid` already exists is removed and
  // written again with the new values. The `insert`, `insertList` and `insertSuspend` families use
  // it.
  private final EntityInsertionAdapter<ShipmentMethodEntity> __insertionAdapterOfShipmentMethodEntity;

  // Insert adapter using INSERT OR IGNORE, so an existing row is left untouched; only
  // `insertListAsSingleIgnore` uses it.
  private final EntityInsertionAdapter<ShipmentMethodEntity> __insertionAdapterOfShipmentMethodEntity_1;

  // Delete adapter that matches rows by `uuid` alone; other fields of the entity passed in play no
  // part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<ShipmentMethodEntity> __deletionAdapterOfShipmentMethodEntity;

  // Update adapter that rewrites every column of the row whose `uuid` equals the entity's `uuid`.
  private final EntityDeletionOrUpdateAdapter<ShipmentMethodEntity> __updateAdapterOfShipmentMethodEntity;

  // Precompiled statement that empties the whole table; shared by both delete-all methods and
  // handed out via acquire/release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShipments;

  // All adapters are created eagerly here so their SQL is fixed before any DAO method runs; the
  // table and column names in each query must match the entity's table schema or the statements
  // fail when compiled.
  public ShipmentMethodsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShipmentMethodEntity = new EntityInsertionAdapter<ShipmentMethodEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Nine placeholders in column order; the bind method below must fill positions 1 to 9 in
        // exactly this order.
        return "INSERT OR REPLACE INTO `shipment_methods` (`uuid`,`type_uuid`,`type_handle`,`type_payload`,`product_uuid`,`credits_cost`,`monetary_cost`,`monetary_tax_cost`,`countries`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity into the nine placeholders. Nullable strings are bound as SQL NULL rather
      // than passed as null, because the statement needs an explicit NULL binding.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShipmentMethodEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getShipmentMethodTypeUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getShipmentMethodTypeUuid());
        }
        if (entity.getShipmentMethodTypeHandle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShipmentMethodTypeHandle());
        }
        // The payload object is stored as text: the converter's result goes into column 4, and a
        // null result becomes SQL NULL.
        final String _tmp = ProductEntityConverters.INSTANCE.shipmentPayloadFromObject(entity.getShipmentMethodTypePayload());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getProductUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProductUuid());
        }
        // The three cost values are primitive numbers, so they are bound directly with no null
        // check; they can never be stored as NULL through this adapter.
        statement.bindLong(6, entity.getCreditsCost());
        statement.bindLong(7, entity.getMonetaryCost());
        statement.bindLong(8, entity.getMonetaryTaxCost());
        // The country list is flattened to one string for column 9 by the converter; whatever it
        // returns for an empty or null list is what ends up stored.
        final String _tmp_1 = BaseTypeConverter.INSTANCE.integerFromList(entity.getCountries());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
      }
    };
    // Same binding as the REPLACE adapter above; only the conflict clause in the query differs, so
    // the two bind methods must be kept identical when columns change.
    this.__insertionAdapterOfShipmentMethodEntity_1 = new EntityInsertionAdapter<ShipmentMethodEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR IGNORE a conflicting row is skipped; on Android `executeInsert` returns -1 when
        // no row is inserted, so the returned id list can hold -1 for such entities.
        return "INSERT OR IGNORE INTO `shipment_methods` (`uuid`,`type_uuid`,`type_handle`,`type_payload`,`product_uuid`,`credits_cost`,`monetary_cost`,`monetary_tax_cost`,`countries`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShipmentMethodEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getShipmentMethodTypeUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getShipmentMethodTypeUuid());
        }
        if (entity.getShipmentMethodTypeHandle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShipmentMethodTypeHandle());
        }
        final String _tmp = ProductEntityConverters.INSTANCE.shipmentPayloadFromObject(entity.getShipmentMethodTypePayload());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getProductUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProductUuid());
        }
        statement.bindLong(6, entity.getCreditsCost());
        statement.bindLong(7, entity.getMonetaryCost());
        statement.bindLong(8, entity.getMonetaryTaxCost());
        final String _tmp_1 = BaseTypeConverter.INSTANCE.integerFromList(entity.getCountries());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
      }
    };
    // Binds only the key; `handle` returns the count of rows removed, which is 0 when no row has
    // that `uuid`.
    this.__deletionAdapterOfShipmentMethodEntity = new EntityDeletionOrUpdateAdapter<ShipmentMethodEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `shipment_methods` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShipmentMethodEntity entity) {
        // A null `uuid` is bound as NULL, and `uuid = NULL` is never true in SQL, so such an
        // entity deletes nothing and the count is 0.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    // Update adapter whose query has ten placeholders: nine for the SET list and a tenth for the
    // WHERE key.
    this.__updateAdapterOfShipmentMethodEntity = new EntityDeletionOrUpdateAdapter<ShipmentMethodEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception, which the
        // surrounding transaction then rolls back.
        return "UPDATE OR ABORT `shipment_methods` SET `uuid` = ?,`type_uuid` = ?,`type_handle` = ?,`type_payload` = ?,`product_uuid` = ?,`credits_cost` = ?,`monetary_cost` = ?,`monetary_tax_cost` = ?,`countries` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShipmentMethodEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getShipmentMethodTypeUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getShipmentMethodTypeUuid());
        }
        if (entity.getShipmentMethodTypeHandle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShipmentMethodTypeHandle());
        }
        final String _tmp = ProductEntityConverters.INSTANCE.shipmentPayloadFromObject(entity.getShipmentMethodTypePayload());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getProductUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProductUuid());
        }
        statement.bindLong(6, entity.getCreditsCost());
        statement.bindLong(7, entity.getMonetaryCost());
        statement.bindLong(8, entity.getMonetaryTaxCost());
        final String _tmp_1 = BaseTypeConverter.INSTANCE.integerFromList(entity.getCountries());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
        // Position 10 is the WHERE key and is taken from the same `uuid` as position 1, so an
        // update can never move a row to a different key; an entity with a null `uuid` updates
        // nothing.
        if (entity.getUuid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUuid());
        }
      }
    };
    // Statement with no parameters, so it needs no bind step; the table name here is unquoted
    // unlike in the adapters, which SQLite accepts the same way.
    this.__preparedStmtOfDeleteAllShipments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM shipment_methods";
        return _query;
      }
    };
  }

  // Returns every row for one product, or an empty list when none match; a null `productUuid`
  // binds NULL and so also yields an empty list.
  @Override
  public List<ShipmentMethodEntity> getShipmentMethodsForProduct(final String productUuid) {
    final String _sql = "SELECT * FROM shipment_methods WHERE product_uuid = ?";
    // Takes a query object from Room's pool sized for one argument; it must be released once, in
    // the finally block, after the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productUuid);
    }
    // Room check that this blocking read is not being made inside a coroutine-based transaction,
    // where it could not share that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // Plain query on the calling thread: no cursor copying and no cancellation signal, so callers
    // must not invoke this on the main thread unless the database allows it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; with `SELECT *` every column exists,
      // and if the schema lost one this would throw rather than read a wrong column.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfShipmentMethodTypeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "type_uuid");
      final int _cursorIndexOfShipmentMethodTypeHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "type_handle");
      final int _cursorIndexOfShipmentMethodTypePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "type_payload");
      final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
      final int _cursorIndexOfCreditsCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credits_cost");
      final int _cursorIndexOfMonetaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_cost");
      final int _cursorIndexOfMonetaryTaxCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_tax_cost");
      final int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
      // List capacity is preset to the row count so the loop adds without resizing.
      final List<ShipmentMethodEntity> _result = new ArrayList<ShipmentMethodEntity>(_cursor.getCount());
      // Rows come in whatever order SQLite returns them, since the query has no ORDER BY.
      while (_cursor.moveToNext()) {
        final ShipmentMethodEntity _item;
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpShipmentMethodTypeUuid;
        if (_cursor.isNull(_cursorIndexOfShipmentMethodTypeUuid)) {
          _tmpShipmentMethodTypeUuid = null;
        } else {
          _tmpShipmentMethodTypeUuid = _cursor.getString(_cursorIndexOfShipmentMethodTypeUuid);
        }
        final String _tmpShipmentMethodTypeHandle;
        if (_cursor.isNull(_cursorIndexOfShipmentMethodTypeHandle)) {
          _tmpShipmentMethodTypeHandle = null;
        } else {
          _tmpShipmentMethodTypeHandle = _cursor.getString(_cursorIndexOfShipmentMethodTypeHandle);
        }
        final ShipmentMethodEntity.Payload _tmpShipmentMethodTypePayload;
        // A NULL payload column is passed to the converter as null, and the entity gets whatever
        // the converter returns for it.
        _tmpShipmentMethodTypePayload = ProductEntityConverters.INSTANCE.shipmentPayloadFromString(_cursor.isNull(_cursorIndexOfShipmentMethodTypePayload) ? null : _cursor.getString(_cursorIndexOfShipmentMethodTypePayload));
        final String _tmpProductUuid;
        if (_cursor.isNull(_cursorIndexOfProductUuid)) {
          _tmpProductUuid = null;
        } else {
          _tmpProductUuid = _cursor.getString(_cursorIndexOfProductUuid);
        }
        final int _tmpCreditsCost;
        // `getInt` on a NULL column reads 0, so a missing cost comes back as 0 rather than
        // failing.
        _tmpCreditsCost = _cursor.getInt(_cursorIndexOfCreditsCost);
        final int _tmpMonetaryCost;
        _tmpMonetaryCost = _cursor.getInt(_cursorIndexOfMonetaryCost);
        final int _tmpMonetaryTaxCost;
        _tmpMonetaryTaxCost = _cursor.getInt(_cursorIndexOfMonetaryTaxCost);
        final List<Integer> _tmpCountries;
        // The stored country text is parsed back into a list; NULL is handed to the converter as
        // null.
        _tmpCountries = BaseTypeConverter.INSTANCE.integerFromString(_cursor.isNull(_cursorIndexOfCountries) ? null : _cursor.getString(_cursorIndexOfCountries));
        // Values go to the entity constructor in the same order as the columns, so a change to the
        // constructor's parameters must be mirrored here.
        _item = new ShipmentMethodEntity(_tmpUuid,_tmpShipmentMethodTypeUuid,_tmpShipmentMethodTypeHandle,_tmpShipmentMethodTypePayload,_tmpProductUuid,_tmpCreditsCost,_tmpMonetaryCost,_tmpMonetaryTaxCost,_tmpCountries);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor is closed before the query object goes back to the pool; both happen even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by `type_uuid` and product, not by the row's own `uuid`; returns null when
  // nothing matches or when either argument is null.
  @Override
  public ShipmentMethodEntity getShipmentMethodForProductByUuid(final String methodUuid,
      final String productUuid) {
    // Two arguments, bound in order: position 1 is the method type key, position 2 the product.
    final String _sql = "SELECT * FROM shipment_methods WHERE type_uuid = ? AND product_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (methodUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, methodUuid);
    }
    _argIndex = 2;
    if (productUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfShipmentMethodTypeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "type_uuid");
      final int _cursorIndexOfShipmentMethodTypeHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "type_handle");
      final int _cursorIndexOfShipmentMethodTypePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "type_payload");
      final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
      final int _cursorIndexOfCreditsCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credits_cost");
      final int _cursorIndexOfMonetaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_cost");
      final int _cursorIndexOfMonetaryTaxCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_tax_cost");
      final int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
      final ShipmentMethodEntity _result;
      // Only the first row is read; if several rows share the same type and product, one of them
      // is returned and the choice is not defined because the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpShipmentMethodTypeUuid;
        if (_cursor.isNull(_cursorIndexOfShipmentMethodTypeUuid)) {
          _tmpShipmentMethodTypeUuid = null;
        } else {
          _tmpShipmentMethodTypeUuid = _cursor.getString(_cursorIndexOfShipmentMethodTypeUuid);
        }
        final String _tmpShipmentMethodTypeHandle;
        if (_cursor.isNull(_cursorIndexOfShipmentMethodTypeHandle)) {
          _tmpShipmentMethodTypeHandle = null;
        } else {
          _tmpShipmentMethodTypeHandle = _cursor.getString(_cursorIndexOfShipmentMethodTypeHandle);
        }
        final ShipmentMethodEntity.Payload _tmpShipmentMethodTypePayload;
        _tmpShipmentMethodTypePayload = ProductEntityConverters.INSTANCE.shipmentPayloadFromString(_cursor.isNull(_cursorIndexOfShipmentMethodTypePayload) ? null : _cursor.getString(_cursorIndexOfShipmentMethodTypePayload));
        final String _tmpProductUuid;
        if (_cursor.isNull(_cursorIndexOfProductUuid)) {
          _tmpProductUuid = null;
        } else {
          _tmpProductUuid = _cursor.getString(_cursorIndexOfProductUuid);
        }
        final int _tmpCreditsCost;
        _tmpCreditsCost = _cursor.getInt(_cursorIndexOfCreditsCost);
        final int _tmpMonetaryCost;
        _tmpMonetaryCost = _cursor.getInt(_cursorIndexOfMonetaryCost);
        final int _tmpMonetaryTaxCost;
        _tmpMonetaryTaxCost = _cursor.getInt(_cursorIndexOfMonetaryTaxCost);
        final List<Integer> _tmpCountries;
        _tmpCountries = BaseTypeConverter.INSTANCE.integerFromString(_cursor.isNull(_cursorIndexOfCountries) ? null : _cursor.getString(_cursorIndexOfCountries));
        _result = new ShipmentMethodEntity(_tmpUuid,_tmpShipmentMethodTypeUuid,_tmpShipmentMethodTypeHandle,_tmpShipmentMethodTypePayload,_tmpProductUuid,_tmpCreditsCost,_tmpMonetaryCost,_tmpMonetaryTaxCost,_tmpCountries);
      } else {
        // Empty result maps to null, so callers must handle a missing method.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same single-row lookup as above but keyed on `type_handle`; the same first-row rule and
  // null-on-empty result apply.
  @Override
  public ShipmentMethodEntity getShipmentMethodForProductByHandle(final String methodHandle,
      final String productUuid) {
    // For example, handle "h" and product "p" bind to positions 1 and 2; any row with `type_handle
    // = 'h'` and `product_uuid = 'p'` qualifies.
    final String _sql = "SELECT * FROM shipment_methods WHERE type_handle = ? AND product_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (methodHandle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, methodHandle);
    }
    _argIndex = 2;
    if (productUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfShipmentMethodTypeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "type_uuid");
      final int _cursorIndexOfShipmentMethodTypeHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "type_handle");
      final int _cursorIndexOfShipmentMethodTypePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "type_payload");
      final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
      final int _cursorIndexOfCreditsCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credits_cost");
      final int _cursorIndexOfMonetaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_cost");
      final int _cursorIndexOfMonetaryTaxCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_tax_cost");
      final int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
      final ShipmentMethodEntity _result;
      // Reads the first matching row only; an empty cursor leaves the result null.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpShipmentMethodTypeUuid;
        if (_cursor.isNull(_cursorIndexOfShipmentMethodTypeUuid)) {
          _tmpShipmentMethodTypeUuid = null;
        } else {
          _tmpShipmentMethodTypeUuid = _cursor.getString(_cursorIndexOfShipmentMethodTypeUuid);
        }
        final String _tmpShipmentMethodTypeHandle;
        if (_cursor.isNull(_cursorIndexOfShipmentMethodTypeHandle)) {
          _tmpShipmentMethodTypeHandle = null;
        } else {
          _tmpShipmentMethodTypeHandle = _cursor.getString(_cursorIndexOfShipmentMethodTypeHandle);
        }
        final ShipmentMethodEntity.Payload _tmpShipmentMethodTypePayload;
        _tmpShipmentMethodTypePayload = ProductEntityConverters.INSTANCE.shipmentPayloadFromString(_cursor.isNull(_cursorIndexOfShipmentMethodTypePayload) ? null : _cursor.getString(_cursorIndexOfShipmentMethodTypePayload));
        final String _tmpProductUuid;
        if (_cursor.isNull(_cursorIndexOfProductUuid)) {
          _tmpProductUuid = null;
        } else {
          _tmpProductUuid = _cursor.getString(_cursorIndexOfProductUuid);
        }
        final int _tmpCreditsCost;
        _tmpCreditsCost = _cursor.getInt(_cursorIndexOfCreditsCost);
        final int _tmpMonetaryCost;
        _tmpMonetaryCost = _cursor.getInt(_cursorIndexOfMonetaryCost);
        final int _tmpMonetaryTaxCost;
        _tmpMonetaryTaxCost = _cursor.getInt(_cursorIndexOfMonetaryTaxCost);
        final List<Integer> _tmpCountries;
        _tmpCountries = BaseTypeConverter.INSTANCE.integerFromString(_cursor.isNull(_cursorIndexOfCountries) ? null : _cursor.getString(_cursorIndexOfCountries));
        _result = new ShipmentMethodEntity(_tmpUuid,_tmpShipmentMethodTypeUuid,_tmpShipmentMethodTypeHandle,_tmpShipmentMethodTypePayload,_tmpProductUuid,_tmpCreditsCost,_tmpMonetaryCost,_tmpMonetaryTaxCost,_tmpCountries);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Coroutine form of the handle lookup; arguments are bound on the calling thread, and the read
  // itself runs inside the callable handed to Room.
  @Override
  public Object getShipmentMethodForProductByHandleSuspend(final String methodHandle,
      final String productUuid, final Continuation<? super ShipmentMethodEntity> $completion) {
    final String _sql = "SELECT * FROM shipment_methods WHERE type_handle = ? AND product_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (methodHandle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, methodHandle);
    }
    _argIndex = 2;
    if (productUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productUuid);
    }
    // A fresh cancellation signal per call, passed to Room's coroutine executor together with the
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The `false` argument means the read runs without opening a transaction; Room runs the
    // callable off the caller's thread and resumes the continuation with its result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShipmentMethodEntity>() {
      @Override
      @Nullable
      public ShipmentMethodEntity call() throws Exception {
        // Inside the callable the cursor is opened without the assertNotSuspendingTransaction
        // check used by the blocking readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfShipmentMethodTypeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "type_uuid");
          final int _cursorIndexOfShipmentMethodTypeHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "type_handle");
          final int _cursorIndexOfShipmentMethodTypePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "type_payload");
          final int _cursorIndexOfProductUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "product_uuid");
          final int _cursorIndexOfCreditsCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credits_cost");
          final int _cursorIndexOfMonetaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_cost");
          final int _cursorIndexOfMonetaryTaxCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_tax_cost");
          final int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
          final ShipmentMethodEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpShipmentMethodTypeUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentMethodTypeUuid)) {
              _tmpShipmentMethodTypeUuid = null;
            } else {
              _tmpShipmentMethodTypeUuid = _cursor.getString(_cursorIndexOfShipmentMethodTypeUuid);
            }
            final String _tmpShipmentMethodTypeHandle;
            if (_cursor.isNull(_cursorIndexOfShipmentMethodTypeHandle)) {
              _tmpShipmentMethodTypeHandle = null;
            } else {
              _tmpShipmentMethodTypeHandle = _cursor.getString(_cursorIndexOfShipmentMethodTypeHandle);
            }
            final ShipmentMethodEntity.Payload _tmpShipmentMethodTypePayload;
            _tmpShipmentMethodTypePayload = ProductEntityConverters.INSTANCE.shipmentPayloadFromString(_cursor.isNull(_cursorIndexOfShipmentMethodTypePayload) ? null : _cursor.getString(_cursorIndexOfShipmentMethodTypePayload));
            final String _tmpProductUuid;
            if (_cursor.isNull(_cursorIndexOfProductUuid)) {
              _tmpProductUuid = null;
            } else {
              _tmpProductUuid = _cursor.getString(_cursorIndexOfProductUuid);
            }
            final int _tmpCreditsCost;
            _tmpCreditsCost = _cursor.getInt(_cursorIndexOfCreditsCost);
            final int _tmpMonetaryCost;
            _tmpMonetaryCost = _cursor.getInt(_cursorIndexOfMonetaryCost);
            final int _tmpMonetaryTaxCost;
            _tmpMonetaryTaxCost = _cursor.getInt(_cursorIndexOfMonetaryTaxCost);
            final List<Integer> _tmpCountries;
            _tmpCountries = BaseTypeConverter.INSTANCE.integerFromString(_cursor.isNull(_cursorIndexOfCountries) ? null : _cursor.getString(_cursorIndexOfCountries));
            _result = new ShipmentMethodEntity(_tmpUuid,_tmpShipmentMethodTypeUuid,_tmpShipmentMethodTypeHandle,_tmpShipmentMethodTypePayload,_tmpProductUuid,_tmpCreditsCost,_tmpMonetaryCost,_tmpMonetaryTaxCost,_tmpCountries);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released inside the callable rather than after `execute` returns,
          // because the statement must stay bound until the deferred read has run.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deferred delete: nothing touches the database until the `Single` is subscribed, and each
  // subscription runs the delete again. It emits the number of rows removed, 0 or 1 since the key
  // is `uuid`.
  @Override
  public Single<Integer> delete(final ShipmentMethodEntity shipmentMethod) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The transaction makes the delete all-or-nothing; if `handle` throws, `endTransaction`
        // runs without the success mark and rolls back.
        __db.beginTransaction();
        try {
          final Integer _result = __deletionAdapterOfShipmentMethodEntity.handle(shipmentMethod);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes all given entities in one transaction; the row count from `handleMultiple` is dropped,
  // and a failure part-way rolls back the earlier deletes too.
  @Override
  public void delete(final ShipmentMethodEntity... shipmentMethods) {
    // Blocking write, so it refuses to run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfShipmentMethodEntity.handleMultiple(shipmentMethods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred full-row update emitting how many rows changed; 0 means no row had the entity's
  // `uuid`.
  @Override
  public Single<Integer> update(final ShipmentMethodEntity shipmentMethod) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint failure from UPDATE OR ABORT throws here, skips the success mark and
          // rolls back.
          final Integer _result = __updateAdapterOfShipmentMethodEntity.handle(shipmentMethod);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Coroutine form of `update`; the `true` argument asks Room to run the callable in its
  // transaction context.
  @Override
  public Object updateSuspend(final ShipmentMethodEntity shipmentsMethods,
      final Continuation<? super Integer> $completion) {
    // The callable opens its own transaction as well, so the update commits only if `handle`
    // returns normally.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _result = __updateAdapterOfShipmentMethodEntity.handle(shipmentsMethods);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Coroutine delete of an array of entities; it returns Unit and does not report how many rows
  // were removed.
  @Override
  public Object deleteSuspend(final ShipmentMethodEntity[] shipmentsMethods,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All deletions share one transaction, so either every matching row is removed or none
          // is.
          __deletionAdapterOfShipmentMethodEntity.handleMultiple(shipmentsMethods);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking insert that returns the new row id; because of OR REPLACE, inserting an existing
  // `uuid` replaces that row and returns the id of the row written in its place.
  @Override
  public long insert(final ShipmentMethodEntity shipmentMethod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `insertAndReturnId` binds through the REPLACE adapter and runs its INSERT once.
      final long _result = __insertionAdapterOfShipmentMethodEntity.insertAndReturnId(shipmentMethod);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of `insert`, using the same REPLACE adapter inside a transaction on Room's
  // transaction context.
  @Override
  public Object insertSuspend(final ShipmentMethodEntity shipmentMethod,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfShipmentMethodEntity.insertAndReturnId(shipmentMethod);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // RxJava form of `insert`: deferred until subscription and repeated on each subscription,
  // emitting the row id.
  @Override
  public Single<Long> insertSingle(final ShipmentMethodEntity shipmentMethod) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfShipmentMethodEntity.insertAndReturnId(shipmentMethod);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts an array in one transaction and returns one id per entity, in the order given; an
  // empty array yields an empty list.
  @Override
  public List<Long> insertList(final ShipmentMethodEntity... shipments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row fails, the exception escapes before the success mark and the rows inserted
      // earlier in this call are rolled back.
      final List<Long> _result = __insertionAdapterOfShipmentMethodEntity.insertAndReturnIdsList(shipments);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List variant of the blocking batch insert; behaves the same as the array form above.
  @Override
  public List<Long> insertList(final List<? extends ShipmentMethodEntity> shipments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfShipmentMethodEntity.insertAndReturnIdsList(shipments);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine batch insert with REPLACE semantics; the parameter named `ratecards` holds the
  // shipment-method entities to write.
  @Override
  public Object insertListSuspend(final List<? extends ShipmentMethodEntity> ratecards,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfShipmentMethodEntity.insertAndReturnIdsList(ratecards);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // RxJava batch insert with REPLACE semantics, emitting the id list once subscribed.
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends ShipmentMethodEntity> ratecards) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfShipmentMethodEntity.insertAndReturnIdsList(ratecards);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // RxJava batch insert that keeps existing rows: entities whose `uuid` is already stored are
  // skipped instead of overwriting.
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends ShipmentMethodEntity> ratecards) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Only this method uses the IGNORE adapter, so its ids list can hold -1 for skipped
          // entities while the others always write every row.
          final List<Long> _result = __insertionAdapterOfShipmentMethodEntity_1.insertAndReturnIdsList(ratecards);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking batch update returning the total number of rows changed across all entities.
  @Override
  public int updateList(final List<? extends ShipmentMethodEntity> ratecards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handleMultiple` sums the per-entity counts; for example three entities where one `uuid`
      // is absent give 2.
      final int _result = __updateAdapterOfShipmentMethodEntity.handleMultiple(ratecards);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine batch update returning the summed count, run in Room's transaction context with its
  // own nested transaction.
  @Override
  public Object updateListSuspend(final List<? extends ShipmentMethodEntity> ratecards,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _result = __updateAdapterOfShipmentMethodEntity.handleMultiple(ratecards);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // RxJava batch delete emitting the summed count of rows removed; entities whose `uuid` is not
  // stored add 0.
  @Override
  public Single<Integer> deleteList(final List<? extends ShipmentMethodEntity> ratecards) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // All deletions happen in one transaction, so a failure part-way leaves the table
          // unchanged.
          final Integer _result = __deletionAdapterOfShipmentMethodEntity.handleMultiple(ratecards);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Wraps the base class's `upsert` in a transaction so every write it makes commits or rolls back
  // together.
  @Override
  public void upsert(final ShipmentMethodEntity shipmentMethod) {
    __db.beginTransaction();
    try {
      // Any DAO methods called from the base implementation start nested transactions, which
      // Android SQLite folds into this outer one.
      super.upsert(shipmentMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of `upsert`, wrapped in a transaction the same way so the whole list is applied as
  // one unit.
  @Override
  public void upsert(final List<? extends ShipmentMethodEntity> shipments) {
    __db.beginTransaction();
    try {
      super.upsert(shipments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class's `deleteAndInsert` in one transaction, so other readers never see the
  // table between its removal and its reinsertion.
  @Override
  public void deleteAndInsert(final List<ShipmentMethodEntity> shipments) {
    __db.beginTransaction();
    try {
      super.deleteAndInsert(shipments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of `deleteAndInsert`; the base implementation runs inside Room's suspending
  // transaction.
  @Override
  public Object deleteAndInsertSuspend(final List<ShipmentMethodEntity> shipments,
      final Continuation<? super Unit> $completion) {
    // `withTransaction` keeps the transaction open across suspensions of the base method and
    // commits only if it completes without throwing.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ShipmentMethodsDao_Impl.super.deleteAndInsertSuspend(shipments, __cont), $completion);
  }

  // Removes every row in the table in one transaction; the number of deleted rows is not returned.
  @Override
  public void deleteAllShipments() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins and given back in the outer
    // finally, so it is returned even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllShipments.acquire();
    try {
      __db.beginTransaction();
      try {
        // `executeUpdateDelete` returns the count of deleted rows, which is discarded here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing lets later calls reuse the same compiled statement instead of compiling it
      // again.
      __preparedStmtOfDeleteAllShipments.release(_stmt);
    }
  }

  // Same body as `deleteAllShipments`: it runs synchronously on the calling thread and carries the
  // same blocking-call check.
  @Override
  public void deleteAllShipmentsSuspend() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllShipments.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllShipments.release(_stmt);
    }
  }

  // Empty list: the converters are reached through their `INSTANCE` singletons, so none has to be
  // supplied through the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
