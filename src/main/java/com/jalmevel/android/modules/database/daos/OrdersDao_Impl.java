/*
 * Maps rows of the orders table to and from OrderEntity objects and wraps each write in its own
 * database transaction. The constructor builds statement adapters for whole-entity inserts
 * (replace or ignore on conflict), for delete and update keyed by uuid, and four shared statements
 * for targeted deletes and column updates; the write methods below pick among them. Reads come in
 * blocking, Single, Flowable, suspend and paging forms, and the Flowable ones bind their arguments
 * once and re-run after every write to the orders table. Orders can be looked up by local uuid or
 * by server_uuid, and getOrdersByUuidOrderedByCreated matches one list of ids against both
 * columns. Paging goes through the nested LimitOffsetPagingSource, which counts the query's rows
 * and reads them in LIMIT/OFFSET windows, with one transaction per load.
 */
package com.jalmevel.android.modules.database.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.OrderEntitiesTypeConverters;
import com.jalmevel.android.modules.database.entities.OrderEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link OrdersDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrdersDao_Impl extends OrdersDao {
  // Database that every adapter, shared statement and query here runs on; its invalidation tracker
  // drives both the Flowable reads and the paging source's invalidation.
  private final RoomDatabase __db;

  // REPLACE insert used by every insert method except insertListAsSingleIgnore: an incoming row
  // that collides with a stored one on a uniqueness constraint deletes that row and is written in
  // its place.
  private final EntityInsertionAdapter<OrderEntity> __insertionAdapterOfOrderEntity;

  // IGNORE twin of the adapter above, used only by insertListAsSingleIgnore; on a conflict the
  // stored row stays and the incoming one is skipped.
  private final EntityInsertionAdapter<OrderEntity> __insertionAdapterOfOrderEntity_1;

  // Deletes by the entity's uuid alone.
  private final EntityDeletionOrUpdateAdapter<OrderEntity> __deletionAdapterOfOrderEntity;

  // Rewrites all seven columns of the row matching the entity's uuid; a missing row is never
  // created.
  private final EntityDeletionOrUpdateAdapter<OrderEntity> __updateAdapterOfOrderEntity;

  // Shared statement behind both deleteOrderByUuid and deleteOrderByUuidSuspend, so the two
  // compete for the same cached instance.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderByUuid;

  // Deletes by server_uuid; used only by deleteOrderByServerUuidSuspend.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderByServerUuidSuspend;

  // Sets server_uuid and status on the order found by its local uuid; shared by the Single and
  // suspend variants.
  private final SharedSQLiteStatement __preparedStmtOfUpdateServerUuidAndStatusByUuid;

  // Writes updated_at for one order; shared by notifyOrderUpdated and notifyOrderUpdatedSuspend.
  private final SharedSQLiteStatement __preparedStmtOfNotifyOrderUpdated;

  public OrdersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderEntity = new EntityInsertionAdapter<OrderEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order fixes bind positions 1 to 7 in bind() below; a change here must be made
        // there too or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `orders` (`uuid`,`server_uuid`,`status`,`type`,`payload`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OrderEntity entity) {
        // bindString cannot take null, so each nullable text column binds SQL NULL explicitly
        // instead.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getServerUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getServerUuid());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStatus());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        // The payload object is stored as text through OrderEntitiesTypeConverters; the reads turn
        // it back with orderPayloadFromString, so both must agree on the format. A null converter
        // result stores NULL.
        final String _tmp = OrderEntitiesTypeConverters.INSTANCE.orderPayloadFromObject(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // Timestamps are stored as plain integers in whatever unit the caller supplies;
        // getOrdersOrderedByCreated sorts on them numerically.
        statement.bindLong(6, entity.getCreatedAt());
        statement.bindLong(7, entity.getUpdatedAt());
      }
    };
    this.__insertionAdapterOfOrderEntity_1 = new EntityInsertionAdapter<OrderEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same columns as the replace adapter so that bind() below can repeat its positions.
        return "INSERT OR IGNORE INTO `orders` (`uuid`,`server_uuid`,`status`,`type`,`payload`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OrderEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getServerUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getServerUuid());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStatus());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        final String _tmp = OrderEntitiesTypeConverters.INSTANCE.orderPayloadFromObject(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        statement.bindLong(6, entity.getCreatedAt());
        statement.bindLong(7, entity.getUpdatedAt());
      }
    };
    this.__deletionAdapterOfOrderEntity = new EntityDeletionOrUpdateAdapter<OrderEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the uuid picks the row; no other field of the passed entity plays a part.
        return "DELETE FROM `orders` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OrderEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfOrderEntity = new EntityDeletionOrUpdateAdapter<OrderEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Eight placeholders: seven values, then the uuid for WHERE. Positions 1 and 8 both take
        // the entity's uuid, so the key is rewritten with itself. OR ABORT undoes this statement's
        // changes and throws on a constraint failure.
        return "UPDATE OR ABORT `orders` SET `uuid` = ?,`server_uuid` = ?,`status` = ?,`type` = ?,`payload` = ?,`created_at` = ?,`updated_at` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OrderEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getServerUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getServerUuid());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStatus());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        final String _tmp = OrderEntitiesTypeConverters.INSTANCE.orderPayloadFromObject(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        statement.bindLong(6, entity.getCreatedAt());
        statement.bindLong(7, entity.getUpdatedAt());
        // A null uuid binds NULL, and uuid = NULL is never true, so such an entity updates no row
        // and counts 0.
        if (entity.getUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteOrderByUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // == is SQLite's equality, the same as =; a NULL argument matches no row.
        final String _query = "DELETE FROM orders WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderByServerUuidSuspend = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM orders WHERE server_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateServerUuidAndStatusByUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The leading newline and indentation are ignored by SQLite. The placeholders appear as
        // server_uuid, status, then uuid, and both callers bind positions 1, 2 and 3 in that
        // order.
        final String _query = "\n"
                + "        UPDATE orders \n"
                + "        SET server_uuid = ?, \n"
                + "        status = ? \n"
                + "        WHERE uuid == ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfNotifyOrderUpdated = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Position 1 is the new updated_at and position 2 the uuid. Any row it changes counts as a
        // write to orders, so every Flowable query on that table re-runs.
        final String _query = "UPDATE orders SET updated_at = ? WHERE uuid == ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final OrderEntity obj) {
    // Room's check that this blocking call is not made from a coroutine context inherited from a
    // suspending transaction on a thread that does not hold it; it throws IllegalStateException in
    // that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rowid of the written row; with REPLACE a clash deletes the old row first, so the rowid can
      // differ from the one it replaced.
      final long _result = __insertionAdapterOfOrderEntity.insertAndReturnId(obj);
      // Reached only if the insert returned; a throw skips it and endTransaction below rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred until subscription and repeated on each subscription, each time in a new transaction;
  // the list is written all or nothing and the rowids come back in list order.
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends OrderEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfOrderEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // IGNORE variant: an order skipped because of a conflict gets -1 in its slot, since Android
  // reports -1 when an insert writes no row. E.g. [X, Y] with Y's key already stored yields [rowid
  // of X, -1] and leaves the stored Y unchanged.
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends OrderEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfOrderEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Single form of insert; nothing runs until subscription, and it runs on whatever scheduler the
  // subscriber supplies.
  @Override
  public Single<Long> insertSingle(final OrderEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfOrderEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking batch insert on the calling thread, covered by one transaction.
  @Override
  public List<Long> insertList(final List<? extends OrderEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfOrderEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs overload; a call with no arguments still opens and commits a transaction and returns
  // an empty list.
  @Override
  public List<Long> insertList(final OrderEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfOrderEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // true selects Room's transaction executor; the caller suspends until the callable returns, and
  // the Object result is either the rowid or the coroutine-suspended marker.
  @Override
  public Object insertSuspend(final OrderEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfOrderEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend batch insert; the whole list commits as one and the caller resumes with one rowid per
  // order in list order.
  @Override
  public Object insertListSuspend(final List<? extends OrderEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfOrderEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> delete(final OrderEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // _total becomes the deleted count: 1 when an order with that uuid existed, 0 otherwise.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfOrderEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking varargs delete; the summed count from handleMultiple is not returned.
  @Override
  public void delete(final OrderEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrderEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Emits the sum over the list; entities with no stored row add 0, e.g. [A, B, C] with only A and
  // C stored gives 2.
  @Override
  public Single<Integer> deleteList(final List<? extends OrderEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfOrderEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspend delete taking an array; completes with Unit, so callers get no count.
  @Override
  public Object deleteSuspend(final OrderEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfOrderEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> update(final OrderEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // 0 when no order has this uuid, since an UPDATE never inserts.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfOrderEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking batch update; returns the total of rows changed, counting only entities whose uuid is
  // stored.
  @Override
  public int updateList(final List<? extends OrderEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfOrderEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend batch update on the transaction executor; resumes with the total changed.
  @Override
  public Object updateListSuspend(final List<? extends OrderEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfOrderEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend single update; resumes with 1 or 0 as in update().
  @Override
  public Object updateSuspend(final OrderEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfOrderEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Wraps the inherited upsert in a transaction opened here, so its statements commit together or
  // roll back together; any transaction it opens itself nests inside this one.
  @Override
  public void upsert(final OrderEntity obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction for the whole list, so a throw partway leaves none of it applied.
  @Override
  public void upsert(final List<? extends OrderEntity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // withTransaction runs the inherited suspend updateOrder inside a suspending transaction, so the
  // DAO calls it makes in that coroutine join one commit, and a throw rolls all of them back.
  @Override
  public Object updateOrder(final OrderEntity order, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.updateOrder(order, __cont), $completion);
  }

  // Emits the number of orders deleted: 1 if the uuid was stored, else 0.
  @Override
  public Single<Integer> deleteOrderByUuid(final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // acquire gives the cached compiled statement, or a new one if another caller holds it;
        // the arguments are bound before the try, and the release in the outer finally returns the
        // statement whatever happens.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderByUuid.acquire();
        int _argIndex = 1;
        // Binding NULL when uuid is null makes the WHERE match nothing, so the result is 0 rather
        // than an error.
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        try {
          // The transaction opens inside the acquire and release pair, so the statement outlives
          // it.
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOrderByUuid.release(_stmt);
        }
      }
    });
  }

  // Suspend twin run on the transaction executor; it shares its statement with deleteOrderByUuid
  // and resumes with the deleted count.
  @Override
  public Object deleteOrderByUuidSuspend(final String uuid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderByUuid.acquire();
        int _argIndex = 1;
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
          __preparedStmtOfDeleteOrderByUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every order carrying this server uuid, which may be more than one row, and resumes
  // with how many were removed.
  @Override
  public Object deleteOrderByServerUuidSuspend(final String uuid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderByServerUuidSuspend.acquire();
        int _argIndex = 1;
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
          __preparedStmtOfDeleteOrderByServerUuidSuspend.release(_stmt);
        }
      }
    }, $completion);
  }

  // Emits the count of rows changed: 0 if no order has the uuid, in which case nothing is written.
  @Override
  public Single<Integer> updateServerUuidAndStatusByUuid(final String serverUuid,
      final String status, final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServerUuidAndStatusByUuid.acquire();
        int _argIndex = 1;
        if (serverUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverUuid);
        }
        // Each position is set explicitly and must follow the placeholder order in the SQL: 1 is
        // server_uuid, 2 is status, 3 is uuid.
        _argIndex = 2;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 3;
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
          __preparedStmtOfUpdateServerUuidAndStatusByUuid.release(_stmt);
        }
      }
    });
  }

  // Suspend form on the transaction executor; same statement and binding as the Single version
  // above.
  @Override
  public Object updateServerUuidAndStatusByUuidSuspend(final String serverUuid, final String status,
      final String uuid, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServerUuidAndStatusByUuid.acquire();
        int _argIndex = 1;
        if (serverUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverUuid);
        }
        _argIndex = 2;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 3;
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
          __preparedStmtOfUpdateServerUuidAndStatusByUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  // Emits 1 when the order exists and 0 otherwise; the write also makes every Flowable query
  // watching orders re-run.
  @Override
  public Single<Integer> notifyOrderUpdated(final String uuid, final long updatedAt) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfNotifyOrderUpdated.acquire();
        int _argIndex = 1;
        // updatedAt is a primitive, so unlike the uuid it needs no null branch.
        _stmt.bindLong(_argIndex, updatedAt);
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
          __preparedStmtOfNotifyOrderUpdated.release(_stmt);
        }
      }
    });
  }

  // Runs on the calling thread and blocks until the write finishes, returning the count directly;
  // statement and binding match notifyOrderUpdated.
  @Override
  public int notifyOrderUpdatedSuspend(final String uuid, final long updatedAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNotifyOrderUpdated.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updatedAt);
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfNotifyOrderUpdated.release(_stmt);
    }
  }

  // One-shot read of the whole table in no fixed order; an empty table gives an empty list, not an
  // error.
  @Override
  public Single<List<OrderEntity>> getAllOrders() {
    final String _sql = "SELECT * FROM orders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<OrderEntity>>() {
      @Override
      @Nullable
      public List<OrderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Sized from the row count so the list need not grow while it fills.
          final List<OrderEntity> _result = new ArrayList<OrderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final OrderEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            // orderPayloadFromString gets null for a NULL column; whatever it returns in that case
            // becomes the entity's payload.
            _tmpPayload = OrderEntitiesTypeConverters.INSTANCE.orderPayloadFromString(_tmp);
            final long _tmpCreatedAt;
            // getLong yields 0 for a NULL timestamp.
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new OrderEntity(_tmpUuid,_tmpServerUuid,_tmpStatus,_tmpType,_tmpPayload,_tmpCreatedAt,_tmpUpdatedAt);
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

      // The query is shared by every subscription, so it is returned to the pool only once the
      // callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<OrderEntity>> getAllCompletedOrders() {
    // server_uuid != '' is not true for NULL either, so the pair keeps only rows whose server_uuid
    // holds non-empty text.
    final String _sql = "SELECT * FROM orders WHERE (server_uuid != '' AND server_uuid IS NOT NULL)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<OrderEntity>>() {
      @Override
      @Nullable
      public List<OrderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<OrderEntity> _result = new ArrayList<OrderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final OrderEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = OrderEntitiesTypeConverters.INSTANCE.orderPayloadFromString(_tmp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new OrderEntity(_tmpUuid,_tmpServerUuid,_tmpStatus,_tmpType,_tmpPayload,_tmpCreatedAt,_tmpUpdatedAt);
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
        _statement.release();
      }
    });
  }

  // COUNT() with no argument counts rows like COUNT(*) and returns exactly one row, so each
  // emission is a number, 0 when none match. It re-emits after every write to orders, even when
  // the count is unchanged.
  @Override
  public Flowable<Integer> getAllCompletedOrdersCount() {
    final String _sql = "SELECT COUNT() FROM orders WHERE (server_uuid != '' AND server_uuid IS NOT NULL)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"orders"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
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

  // Newest first by created_at; rows with equal timestamps come in no fixed order. The full list
  // is emitted again after each write to orders.
  @Override
  public Flowable<List<OrderEntity>> getOrdersOrderedByCreated() {
    final String _sql = "SELECT * FROM orders ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"orders"}, new Callable<List<OrderEntity>>() {
      @Override
      @NonNull
      public List<OrderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<OrderEntity> _result = new ArrayList<OrderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final OrderEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = OrderEntitiesTypeConverters.INSTANCE.orderPayloadFromString(_tmp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new OrderEntity(_tmpUuid,_tmpServerUuid,_tmpStatus,_tmpType,_tmpPayload,_tmpCreatedAt,_tmpUpdatedAt);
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

  // Each id is tested against both uuid and server_uuid, so one list can mix local and server ids.
  // E.g. [a, b] builds uuid IN (?,?) OR server_uuid IN (?,?) with 4 arguments: a at 1, b at 2, a
  // at 3, b at 4. An empty list gives IN () on both sides, which SQLite accepts and which matches
  // nothing.
  @Override
  public Flowable<List<OrderEntity>> getOrdersByUuidOrderedByCreated(final List<String> uuids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM orders WHERE uuid IN (");
    // uuids must be non-null, since size() is called on it at once.
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR server_uuid IN (");
    final int _inputSize_1 = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ORDER BY created_at DESC");
    final String _sql = _stringBuilder.toString();
    // Each id takes two SQL variables, so the list can hold only half as many ids as SQLite's
    // variable limit allows.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding happens now, when the method is called, so later changes to the list do not affect
    // the stream.
    int _argIndex = 1;
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The second block starts right after the first: with 3 ids, the server_uuid copies go to
    // positions 4, 5 and 6.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : uuids) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // Re-runs with the same bound arguments after every write to orders, newest first.
    return RxRoom.createFlowable(__db, false, new String[] {"orders"}, new Callable<List<OrderEntity>>() {
      @Override
      @NonNull
      public List<OrderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<OrderEntity> _result = new ArrayList<OrderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderEntity _item_2;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final OrderEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = OrderEntitiesTypeConverters.INSTANCE.orderPayloadFromString(_tmp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item_2 = new OrderEntity(_tmpUuid,_tmpServerUuid,_tmpStatus,_tmpType,_tmpPayload,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item_2);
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

  // Blocking lookup by server uuid; null when nothing matches, and only the first row when several
  // orders share that server uuid.
  @Override
  public OrderEntity getOrderByServerUuid(final String serverUuid) {
    final String _sql = "SELECT * FROM orders WHERE server_uuid == ?";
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
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final OrderEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpServerUuid;
        if (_cursor.isNull(_cursorIndexOfServerUuid)) {
          _tmpServerUuid = null;
        } else {
          _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final OrderEntity.Payload _tmpPayload;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = OrderEntitiesTypeConverters.INSTANCE.orderPayloadFromString(_tmp);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result = new OrderEntity(_tmpUuid,_tmpServerUuid,_tmpStatus,_tmpType,_tmpPayload,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released at once because this statement serves a single query.
      _statement.release();
    }
  }

  // Blocking lookup by local uuid; null when the order is absent or when uuid is null.
  @Override
  public OrderEntity getOrderByUuid(final String uuid) {
    final String _sql = "SELECT * FROM orders WHERE uuid == ?";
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
      final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final OrderEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpServerUuid;
        if (_cursor.isNull(_cursorIndexOfServerUuid)) {
          _tmpServerUuid = null;
        } else {
          _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final OrderEntity.Payload _tmpPayload;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = OrderEntitiesTypeConverters.INSTANCE.orderPayloadFromString(_tmp);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result = new OrderEntity(_tmpUuid,_tmpServerUuid,_tmpStatus,_tmpType,_tmpPayload,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // false selects Room's query executor without a transaction. The statement is acquired per call
  // and released in the callable's finally, because it runs exactly once.
  @Override
  public Object getOrderByUuidSuspend(final String uuid,
      final Continuation<? super OrderEntity> $completion) {
    final String _sql = "SELECT * FROM orders WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Signal handed to CoroutinesRoom.execute together with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OrderEntity>() {
      @Override
      @Nullable
      public OrderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final OrderEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final OrderEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = OrderEntitiesTypeConverters.INSTANCE.orderPayloadFromString(_tmp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new OrderEntity(_tmpUuid,_tmpServerUuid,_tmpStatus,_tmpType,_tmpPayload,_tmpCreatedAt,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns only the local uuid; null both when no order matches and when the stored uuid is NULL,
  // and those two cases cannot be told apart.
  @Override
  public String getOrderUuidByServerUuid(final String serverUuid) {
    final String _sql = "SELECT uuid FROM orders WHERE server_uuid == ?";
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
      // With several orders sharing the server uuid, only the first row's uuid is read.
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

  // Suspend lookup by server uuid on the query executor; resumes with null if no order matches.
  @Override
  public Object getOrderByServerUuidSuspend(final String serverUuid,
      final Continuation<? super OrderEntity> $completion) {
    final String _sql = "SELECT * FROM orders WHERE server_uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OrderEntity>() {
      @Override
      @Nullable
      public OrderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final OrderEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final OrderEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = OrderEntitiesTypeConverters.INSTANCE.orderPayloadFromString(_tmp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new OrderEntity(_tmpUuid,_tmpServerUuid,_tmpStatus,_tmpType,_tmpPayload,_tmpCreatedAt,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the order on subscription and after each write to orders. When the row is missing the
  // callable returns null, which a Flowable cannot carry, so RxRoom emits nothing for that run; a
  // deleted order stops producing values instead of signalling absence.
  @Override
  public Flowable<OrderEntity> getOrderByUuidStream(final String uuid) {
    final String _sql = "SELECT * FROM orders WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return RxRoom.createFlowable(__db, false, new String[] {"orders"}, new Callable<OrderEntity>() {
      @Override
      @NonNull
      public OrderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final OrderEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final OrderEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = OrderEntitiesTypeConverters.INSTANCE.orderPayloadFromString(_tmp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new OrderEntity(_tmpUuid,_tmpServerUuid,_tmpStatus,_tmpType,_tmpPayload,_tmpCreatedAt,_tmpUpdatedAt);
          } else {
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

  @Override
  public Flowable<List<OrderEntity>> getAllDraftOrders() {
    // Exact, case-sensitive match on the literal 'Draft' under SQLite's default BINARY collation;
    // a status of 'draft' is not included.
    final String _sql = "SELECT * FROM orders WHERE status == 'Draft'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"orders"}, new Callable<List<OrderEntity>>() {
      @Override
      @NonNull
      public List<OrderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<OrderEntity> _result = new ArrayList<OrderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final OrderEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = OrderEntitiesTypeConverters.INSTANCE.orderPayloadFromString(_tmp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new OrderEntity(_tmpUuid,_tmpServerUuid,_tmpStatus,_tmpType,_tmpPayload,_tmpCreatedAt,_tmpUpdatedAt);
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

  // Count of draft orders, re-emitted after every write to orders.
  @Override
  public Flowable<Integer> getDraftOrdersCount() {
    final String _sql = "SELECT COUNT() FROM orders WHERE status == 'Draft'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"orders"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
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

  // Suspend one-shot read of draft orders on the query executor; resumes with an empty list when
  // there are none.
  @Override
  public Object getAllDraftOrdersSuspend(
      final Continuation<? super List<OrderEntity>> $completion) {
    final String _sql = "SELECT * FROM orders WHERE status == 'Draft'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OrderEntity>>() {
      @Override
      @Nullable
      public List<OrderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<OrderEntity> _result = new ArrayList<OrderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final OrderEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = OrderEntitiesTypeConverters.INSTANCE.orderPayloadFromString(_tmp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new OrderEntity(_tmpUuid,_tmpServerUuid,_tmpStatus,_tmpType,_tmpPayload,_tmpCreatedAt,_tmpUpdatedAt);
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

  // Resumes with null both when no order has this uuid and when its type is NULL.
  @Override
  public Object getOrderType(final String uuid, final Continuation<? super String> $completion) {
    final String _sql = "SELECT type FROM orders WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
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
    }, $completion);
  }

  // Matches by server_uuid; if several orders share it, the first row's type is returned.
  @Override
  public Object getOrderTypeByServerUuid(final String uuid,
      final Continuation<? super String> $completion) {
    final String _sql = "SELECT type FROM orders WHERE server_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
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
    }, $completion);
  }

  // Counts orders whose local uuid equals the argument, 0 when none.
  @Override
  public Object getShipmentsCount(final String uuid,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT() FROM orders WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No ORDER BY, so the order of the paged rows is not fixed by the query; the double space in the
  // SQL makes no difference to SQLite.
  @Override
  public PagingSource<Integer, OrderEntity> pagingSource() {
    final String _sql = "SELECT * FROM  orders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the orders table means any write to it invalidates this source, and the pager then
    // asks for a new one.
    return new LimitOffsetPagingSource<OrderEntity>(_statement, __db, "orders") {
      @Override
      @NonNull
      protected List<OrderEntity> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
        final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(cursor, "server_uuid");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
        final List<OrderEntity> _result = new ArrayList<OrderEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final OrderEntity _item;
          final String _tmpUuid;
          if (cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = cursor.getString(_cursorIndexOfUuid);
          }
          final String _tmpServerUuid;
          if (cursor.isNull(_cursorIndexOfServerUuid)) {
            _tmpServerUuid = null;
          } else {
            _tmpServerUuid = cursor.getString(_cursorIndexOfServerUuid);
          }
          final String _tmpStatus;
          if (cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = cursor.getString(_cursorIndexOfStatus);
          }
          final String _tmpType;
          if (cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = cursor.getString(_cursorIndexOfType);
          }
          final OrderEntity.Payload _tmpPayload;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfPayload)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfPayload);
          }
          _tmpPayload = OrderEntitiesTypeConverters.INSTANCE.orderPayloadFromString(_tmp);
          final long _tmpCreatedAt;
          _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
          _item = new OrderEntity(_tmpUuid,_tmpServerUuid,_tmpStatus,_tmpType,_tmpPayload,_tmpCreatedAt,_tmpUpdatedAt);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Empty because the payload converter is reached through its static INSTANCE, so none has to be
  // handed to the database builder.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Pages the rows of a query with LIMIT and OFFSET on Room's executor, the way room-paging's
   * source of this name does (that artifact is not at hand), and invalidates itself when one of
   * its tables changes so that the pager loads afresh.
   */
  private abstract static class LimitOffsetPagingSource<V> extends PagingSource<Integer, V> {
    /**
     * Template query whose SQL and bound arguments are copied into each count and page query; it
     * is never run directly.
     */
    private final RoomSQLiteQuery sourceQuery;

    private final RoomDatabase db;

    /**
     * Calls invalidate() when a watched table changes; it is added on the first load and removed
     * once this source is invalid.
     */
    private final InvalidationTracker.Observer observer;

    /**
     * Guards observer registration so that it happens once even if loads run concurrently: only
     * the first compareAndSet(false, true) succeeds.
     */
    private final AtomicBoolean registered = new AtomicBoolean(false);

    /**
     * tables lists what to watch; the orders source passes only orders.
     */
    LimitOffsetPagingSource(final RoomSQLiteQuery sourceQuery, final RoomDatabase db,
        final String... tables) {
      this.sourceQuery = sourceQuery;
      this.db = db;
      this.observer = new InvalidationTracker.Observer(tables) {
        @Override
        public void onInvalidated(@NonNull final Set<String> tables) {
          // Marks the source invalid, which fires the callback registered in load() and makes the
          // pager request a new source.
          invalidate();
        }
      };
    }

    /**
     * Maps one page's cursor to items; it must read from the current position to the end and leave
     * closing to the caller.
     */
    protected abstract List<V> convertRows(@NonNull Cursor cursor);

    /**
     * Keys are plain row offsets, so the pager may drop pages and reload at any offset.
     */
    @Override
    public boolean getJumpingSupported() {
      return true;
    }

    @Override
    @Nullable
    public Integer getRefreshKey(@NonNull final PagingState<Integer, V> state) {
      final Integer anchor = state.getAnchorPosition();
      // Restarts about half an initial load before the anchor so the anchor lands mid-page. E.g.
      // anchor 50 with initialLoadSize 60 gives key 20; anchor 10 gives max(0, -20) = 0. No anchor
      // means null and the pager starts from its default key.
      return anchor == null ? null : Math.max(0, anchor - state.getConfig().initialLoadSize / 2);
    }

    @Override
    @Nullable
    public Object load(@NonNull final LoadParams<Integer> params,
        @NonNull final Continuation<? super LoadResult<Integer, V>> continuation) {
      // true runs this on Room's transaction executor, suspending the caller until the page is
      // ready.
      return CoroutinesRoom.execute(db, true, new Callable<LoadResult<Integer, V>>() {
        @Override
        @NonNull
        public LoadResult<Integer, V> call() throws Exception {
          // Only the first load registers; later loads skip straight to reading the page.
          if (registered.compareAndSet(false, true)) {
            // Writes made before this source existed are settled first, so that only later ones
            // invalidate it.
            db.getInvalidationTracker().refreshVersionsSync();
            // Added before the first page is read, so writes after that point invalidate the
            // source.
            db.getInvalidationTracker().addObserver(observer);
            // Detaches the observer once the source is invalid, so a dead source stops receiving
            // table changes.
            registerInvalidatedCallback(() -> {
              db.getInvalidationTracker().removeObserver(observer);
              return Unit.INSTANCE;
            });
          }
          // count() and rows() run in one transaction so both see the same table state.
          db.beginTransaction();
          try {
            final LoadResult<Integer, V> _result = loadPage(params);
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        }
      }, continuation);
    }

    private LoadResult<Integer, V> loadPage(final LoadParams<Integer> params) {
      // Total matching rows, used to clamp the refresh offset and to set the previous and next
      // keys.
      final int _itemCount = count();
      // A null key, as on the first load without a refresh key, means offset 0.
      final int _key = params.getKey() == null ? 0 : params.getKey();
      int _limit = params.getLoadSize();
      final int _offset;
      // Prepend reads the rows just before the key. E.g. key 30 and load size 20 give limit 20,
      // offset 10; key 15 gives limit 15, offset 0, so it never reads before row 0.
      if (params instanceof LoadParams.Prepend) {
        _limit = Math.min(_key, _limit);
        _offset = _key - _limit;
      } else if (params instanceof LoadParams.Append) {
        // Append reads onwards from the key.
        _offset = _key;
      } else {
        // Refresh: a key beyond the end is pulled back so the last page is full. E.g. 90 rows, key
        // 100 and load size 30 give offset 60; key 20 stays 20.
        _offset = _key >= _itemCount ? Math.max(0, _itemCount - _limit) : _key;
      }
      final List<V> _data = rows(_limit, _offset);
      // If a write invalidated the source while the rows were read, the page may not match the
      // count, so Invalid tells the pager to start over.
      if (getInvalid()) {
        return new LoadResult.Invalid<Integer, V>();
      }
      // Position just past the last row read; e.g. offset 60 and 30 rows give 90.
      final int _next = _offset + _data.size();
      // prevKey is the current offset, which Prepend treats as the end of the range before it;
      // null at the start or after an empty read.
      final Integer _prevKey = _offset <= 0 || _data.isEmpty() ? null : _offset;
      // nextKey is null when nothing came back, the page was short, or the end was reached. E.g.
      // 90 rows, offset 60 and 30 rows read give next 90 and a null nextKey; offset 0 with 30 rows
      // gives nextKey 30.
      final Integer _nextKey = _data.isEmpty() || _data.size() < _limit || _next >= _itemCount ? null : _next;
      // itemsBefore is the offset and itemsAfter the rows left past this page, clamped at 0; the
      // pager uses them to size its placeholders.
      return new LoadResult.Page<Integer, V>(_data, _prevKey, _nextKey, _offset, Math.max(0, _itemCount - _next));
    }

    private int count() {
      // Wraps the source SQL as a subquery so its own filters apply, and copies its arguments into
      // the same positions.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( " + sourceQuery.getSql() + " )", sourceQuery.getArgCount());
      _statement.copyArgumentsFrom(sourceQuery);
      final Cursor _cursor = db.query(_statement, null);
      try {
        // Falls back to 0 if COUNT yields no row.
        return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }

    private List<V> rows(final int limit, final int offset) {
      final int _argCount = sourceQuery.getArgCount();
      // Source arguments keep positions 1 to n, and LIMIT and OFFSET take n + 1 and n + 2; for the
      // orders query n is 0, so the limit binds at 1 and the offset at 2.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ( " + sourceQuery.getSql() + " ) LIMIT ? OFFSET ?", _argCount + 2);
      _statement.copyArgumentsFrom(sourceQuery);
      _statement.bindLong(_argCount + 1, limit);
      _statement.bindLong(_argCount + 2, offset);
      final Cursor _cursor = db.query(_statement, null);
      try {
        // convertRows reads the page; the finally below closes the cursor and releases the
        // per-page statement even if mapping throws.
        return convertRows(_cursor);
      } finally {
        _cursor.close();
        _statement.release();
      }
    }
  }
}
