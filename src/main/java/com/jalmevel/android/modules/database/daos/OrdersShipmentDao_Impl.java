/*
 * Maps OrderShipmentEntity objects to and from rows of the orders_shipment_history table, using
 * the RoomDatabase handed to the constructor. The constructor builds four statement adapters: a
 * replacing insert, an ignoring insert, a delete and an update. Each insert, update and delete
 * method uses one of them, runs it between beginTransaction, setTransactionSuccessful and
 * endTransaction, and returns the row ids or changed-row counts it yields. Blocking variants run
 * at once on the calling thread, Single variants wait for a subscriber, and suspend variants go
 * through CoroutinesRoom. The one read query decodes status_history with
 * OrderShipmentEntityConverters, the converter the write adapters use to encode it.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.OrderShipmentEntity;
import com.jalmevel.android.modules.database.entities.OrderShipmentEntityConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link OrdersShipmentDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrdersShipmentDao_Impl extends OrdersShipmentDao {
  // Every adapter and query in this class runs against this database. Each write's
  // begin/endTransaction pair nests into any transaction already open on the same thread, so such
  // a write commits only when the outer transaction does.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter shared by every insert method except insertListAsSingleIgnore. It
  // compiles its SQL on first use and rebinds all four columns for each entity it writes.
  private final EntityInsertionAdapter<OrderShipmentEntity> __insertionAdapterOfOrderShipmentEntity;

  // INSERT OR IGNORE twin of the adapter above, with identical bindings. Only
  // insertListAsSingleIgnore uses it.
  private final EntityInsertionAdapter<OrderShipmentEntity> __insertionAdapterOfOrderShipmentEntity_1;

  // Picks the row by server_uuid alone, so every other field of the passed entity plays no part in
  // which row is deleted.
  private final EntityDeletionOrUpdateAdapter<OrderShipmentEntity> __deletionAdapterOfOrderShipmentEntity;

  // Rewrites all four columns of the row whose server_uuid equals the entity's. It is used by
  // update, updateList, updateListSuspend and updateSuspend.
  private final EntityDeletionOrUpdateAdapter<OrderShipmentEntity> __updateAdapterOfOrderShipmentEntity;

  public OrdersShipmentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderShipmentEntity = new EntityInsertionAdapter<OrderShipmentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a conflict with an existing row's unique key, SQLite deletes that row and then
        // inserts this one. Writing the same key twice therefore overwrites the row instead of
        // failing.
        return "INSERT OR REPLACE INTO `orders_shipment_history` (`server_uuid`,`uuid`,`status_history`,`created_at`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OrderShipmentEntity entity) {
        // Bind positions follow the column list: 1 server_uuid, 2 uuid, 3 status_history, 4
        // created_at. A null value is bound as NULL explicitly, because a reused statement keeps
        // its earlier bindings and would otherwise carry over the previous entity's value in a
        // batch.
        if (entity.getServerUUID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getServerUUID());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUuid());
        }
        // The status list is stored as a single string produced by orderHistoryFromList. When that
        // converter returns null the column gets NULL; reads hand the text back to
        // orderHistoryFromString.
        final String _tmp = OrderShipmentEntityConverters.INSTANCE.orderHistoryFromList(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // created_at is a primitive long, so it is always bound and never stored as NULL.
        statement.bindLong(4, entity.getCreatedAt());
      }
    };
    this.__insertionAdapterOfOrderShipmentEntity_1 = new EntityInsertionAdapter<OrderShipmentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same columns as the replacing insert, but a row whose key already exists is left
        // untouched and this entity is dropped without an error.
        return "INSERT OR IGNORE INTO `orders_shipment_history` (`server_uuid`,`uuid`,`status_history`,`created_at`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OrderShipmentEntity entity) {
        if (entity.getServerUUID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getServerUUID());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUuid());
        }
        final String _tmp = OrderShipmentEntityConverters.INSTANCE.orderHistoryFromList(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindLong(4, entity.getCreatedAt());
      }
    };
    this.__deletionAdapterOfOrderShipmentEntity = new EntityDeletionOrUpdateAdapter<OrderShipmentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only position 1 is bound. An entity with a null server_uuid matches nothing, because =
        // NULL is never true in SQL, and deletes 0 rows.
        return "DELETE FROM `orders_shipment_history` WHERE `server_uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OrderShipmentEntity entity) {
        if (entity.getServerUUID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getServerUUID());
        }
      }
    };
    this.__updateAdapterOfOrderShipmentEntity = new EntityDeletionOrUpdateAdapter<OrderShipmentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation raise an exception and undo this statement's
        // changes. The caller's transaction then ends without success, so every entity already
        // updated in the same batch is rolled back too.
        return "UPDATE OR ABORT `orders_shipment_history` SET `server_uuid` = ?,`uuid` = ?,`status_history` = ?,`created_at` = ? WHERE `server_uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OrderShipmentEntity entity) {
        if (entity.getServerUUID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getServerUUID());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUuid());
        }
        final String _tmp = OrderShipmentEntityConverters.INSTANCE.orderHistoryFromList(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindLong(4, entity.getCreatedAt());
        // Position 5 feeds the WHERE clause with the same server_uuid bound at position 1. The
        // update can find a row but can never move it to a different server_uuid.
        if (entity.getServerUUID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getServerUUID());
        }
      }
    };
  }

  @Override
  public long insert(final OrderShipmentEntity obj) {
    // Room's check that this blocking call is not made from a coroutine context tied to a
    // suspending transaction that this thread is not part of. The Single and suspend variants
    // below skip this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns SQLite's row id for the written row. If the insert throws,
      // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
      // write back.
      final long _result = __insertionAdapterOfOrderShipmentEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends OrderShipmentEntity> obj) {
    // Nothing runs until subscription. Each subscription repeats the whole insert in a new
    // transaction on the subscribing thread.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfOrderShipmentEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(
      final List<? extends OrderShipmentEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the ignoring adapter, so a skipped entity yields -1 in its slot. For three
          // entities where the second one's key already exists, the result is [id1, -1, id3].
          final List<Long> _result = __insertionAdapterOfOrderShipmentEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertSingle(final OrderShipmentEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfOrderShipmentEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<Long> insertList(final List<? extends OrderShipmentEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfOrderShipmentEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final OrderShipmentEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfOrderShipmentEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final OrderShipmentEntity obj,
      final Continuation<? super Long> $completion) {
    // With inTransaction true, CoroutinesRoom runs the callable directly when this thread is
    // already in a transaction, and otherwise on Room's transaction dispatcher. The Object return
    // is the Kotlin suspend convention: either a result or a suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfOrderShipmentEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertListSuspend(final List<? extends OrderShipmentEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfOrderShipmentEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> delete(final OrderShipmentEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows the DELETE removed, which is 0 when no row has that
          // server_uuid.
          _total += __deletionAdapterOfOrderShipmentEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final OrderShipmentEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple's count is discarded here; deleteList returns the same count to its caller.
      __deletionAdapterOfOrderShipmentEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends OrderShipmentEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfOrderShipmentEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object deleteSuspend(final OrderShipmentEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfOrderShipmentEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> update(final OrderShipmentEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfOrderShipmentEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateList(final List<? extends OrderShipmentEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfOrderShipmentEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends OrderShipmentEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfOrderShipmentEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSuspend(final OrderShipmentEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfOrderShipmentEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final OrderShipmentEntity obj) {
    // Runs the superclass's upsert inside one transaction, so all of its writes commit together or
    // are rolled back together if it throws. No assertNotSuspendingTransaction check is made
    // first.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends OrderShipmentEntity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<OrderShipmentEntity>> getOrderHistoryByShipmentId(final String shipmentId,
      final String uuid) {
    final String _sql = "SELECT * FROM orders_shipment_history WHERE server_uuid == ? AND uuid == ?";
    // Takes a pooled query object with two argument slots. Both arguments are bound now, once, so
    // every subscription to the returned Single reads with the same shipmentId and uuid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (shipmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shipmentId);
    }
    _argIndex = 2;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // createSingle runs the callable on the subscribing thread and delivers any thrown exception
    // as the Single's error.
    return RxRoom.createSingle(new Callable<List<OrderShipmentEntity>>() {
      @Override
      @Nullable
      public List<OrderShipmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the column order of SELECT * doesn't matter. A missing
          // column throws IllegalArgumentException here, before any row is read.
          final int _cursorIndexOfServerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status_history");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // Rows come back in cursor order; with no ORDER BY, that order is whatever SQLite
          // returns. No matching row gives an empty list.
          final List<OrderShipmentEntity> _result = new ArrayList<OrderShipmentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderShipmentEntity _item;
            final String _tmpServerUUID;
            if (_cursor.isNull(_cursorIndexOfServerUUID)) {
              _tmpServerUUID = null;
            } else {
              _tmpServerUUID = _cursor.getString(_cursorIndexOfServerUUID);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final List<OrderShipmentEntity.OrderHistory> _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            // NULL or the stored text is passed straight to the converter; what comes back for
            // null is up to orderHistoryFromString.
            _tmpStatus = OrderShipmentEntityConverters.INSTANCE.orderHistoryFromString(_tmp);
            final long _tmpCreatedAt;
            // Cursor.getLong reads a NULL created_at as 0, so such a row comes back with createdAt
            // 0.
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new OrderShipmentEntity(_tmpServerUUID,_tmpUuid,_tmpStatus,_tmpCreatedAt);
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
        // The pooled query is returned only when the callable is garbage collected. Until then it
        // stays bound, ready for repeated subscriptions.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter instances need to be supplied to the database for this DAO; its converters are
    // reached through their INSTANCE singletons.
    return Collections.emptyList();
  }
}
