/*
 * Maps PromotionEntity objects to and from rows of the promotions table through statements that
 * the constructor prepares once and every write method reuses. Writes go through four entity
 * adapters (replace-insert, ignore-insert, delete by uuid, update by uuid) or two shared
 * statements. Each write wraps its work in beginTransaction, setTransactionSuccessful and
 * endTransaction on the one RoomDatabase, so a failure rolls the whole batch back. Reads bind
 * their arguments into a pooled RoomSQLiteQuery, walk a Cursor by column name and rebuild each
 * entity, decoding the payload column through PromotionEntityTypeConverters. The blocking forms
 * run on the caller's thread, while the Single, Flowable and suspending forms do nothing until
 * they are subscribed or the coroutine runs them.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.PromotionEntity;
import com.jalmevel.android.modules.database.entities.PromotionEntityTypeConverters;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link PromotionsDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PromotionsDao_Impl extends PromotionsDao {
  // The database that every statement, transaction and query in this class runs against; the
  // constructor builds all adapters and shared statements on it.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR REPLACE: a row that clashes with a stored one on a unique
  // constraint replaces it, and the id returned is that of the newly written row. Every insert
  // method except insertListAsSingleIgnore uses it.
  private final EntityInsertionAdapter<PromotionEntity> __insertionAdapterOfPromotionEntity;

  // Insert adapter using INSERT OR IGNORE, used only by insertListAsSingleIgnore. A clashing row
  // is skipped, the stored row is kept, and the id reported for that entity is -1.
  private final EntityInsertionAdapter<PromotionEntity> __insertionAdapterOfPromotionEntity_1;

  // Deletes by uuid alone. No other field of the passed entity is bound, so an entity whose uuid
  // matches removes the stored row whatever its other values are.
  private final EntityDeletionOrUpdateAdapter<PromotionEntity> __deletionAdapterOfPromotionEntity;

  // Rewrites every column of the row whose uuid matches the entity's uuid. The uuid is bound both
  // in SET and in WHERE, so the key itself is left unchanged.
  private final EntityDeletionOrUpdateAdapter<PromotionEntity> __updateAdapterOfPromotionEntity;

  // One compiled DELETE by promotion code. deletePromotionByPromoCode acquires it and releases it
  // around each use, so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeletePromotionByPromoCode;

  // Compiled DELETE with no WHERE clause, used by deleteAllRecords to empty the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecords;

  // Builds each adapter and shared statement once against __db. Each one supplies its SQL through
  // createQuery and is reused for every call below.
  public PromotionsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromotionEntity = new EntityInsertionAdapter<PromotionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The ten placeholders follow the column list in order, so bind must fill indexes 1 to 10
        // in that same order. Adding a column means changing both the list and bind.
        return "INSERT OR REPLACE INTO `promotions` (`uuid`,`handle`,`promotion_code`,`type`,`start`,`end`,`valid_until`,`user_uuid`,`user_status`,`payload`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies entity fields into the placeholders. A null string field is bound as SQL NULL
      // rather than failing. start, end and valid_until are bound as numbers with no null check.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PromotionEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getHandle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHandle());
        }
        if (entity.getPromoCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPromoCode());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        statement.bindLong(5, entity.getStart());
        statement.bindLong(6, entity.getEnd());
        statement.bindLong(7, entity.getUserValidUntil());
        if (entity.getUserPromotionUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUserPromotionUuid());
        }
        if (entity.getUserPromotionStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUserPromotionStatus());
        }
        // The payload object is stored as the string the converter produces, and a null result is
        // written as NULL. Reads turn the column back into an object with
        // promotionPayloadFromString.
        final String _tmp = PromotionEntityTypeConverters.INSTANCE.promotionPayloadFromObject(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
      }
    };
    this.__insertionAdapterOfPromotionEntity_1 = new EntityInsertionAdapter<PromotionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE turns a constraint clash into a no-op for that row instead of an error, so one
        // duplicate does not abort the rest of a batch.
        return "INSERT OR IGNORE INTO `promotions` (`uuid`,`handle`,`promotion_code`,`type`,`start`,`end`,`valid_until`,`user_uuid`,`user_status`,`payload`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds exactly as the replace adapter does. Both must stay in step with the shared
      // ten-column list.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PromotionEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getHandle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHandle());
        }
        if (entity.getPromoCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPromoCode());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        statement.bindLong(5, entity.getStart());
        statement.bindLong(6, entity.getEnd());
        statement.bindLong(7, entity.getUserValidUntil());
        if (entity.getUserPromotionUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUserPromotionUuid());
        }
        if (entity.getUserPromotionStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUserPromotionStatus());
        }
        final String _tmp = PromotionEntityTypeConverters.INSTANCE.promotionPayloadFromObject(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
      }
    };
    this.__deletionAdapterOfPromotionEntity = new EntityDeletionOrUpdateAdapter<PromotionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `promotions` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PromotionEntity entity) {
        // A null uuid binds NULL. Since "uuid = NULL" is never true in SQL, such an entity deletes
        // nothing and adds 0 to the count.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfPromotionEntity = new EntityDeletionOrUpdateAdapter<PromotionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint failure undo this statement and raise an error. The caller
        // then skips setTransactionSuccessful, so endTransaction rolls back the enclosing
        // transaction.
        return "UPDATE OR ABORT `promotions` SET `uuid` = ?,`handle` = ?,`promotion_code` = ?,`type` = ?,`start` = ?,`end` = ?,`valid_until` = ?,`user_uuid` = ?,`user_status` = ?,`payload` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PromotionEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getHandle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHandle());
        }
        if (entity.getPromoCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPromoCode());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        statement.bindLong(5, entity.getStart());
        statement.bindLong(6, entity.getEnd());
        statement.bindLong(7, entity.getUserValidUntil());
        if (entity.getUserPromotionUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUserPromotionUuid());
        }
        if (entity.getUserPromotionStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUserPromotionStatus());
        }
        final String _tmp = PromotionEntityTypeConverters.INSTANCE.promotionPayloadFromObject(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
        // The eleventh placeholder is the WHERE key, read through the same getter as index 1. An
        // entity whose uuid is not stored updates 0 rows; this adapter never inserts.
        if (entity.getUuid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeletePromotionByPromoCode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // In SQLite, "==" is the same equality as "=". When the bound code is null, no row matches
        // and nothing is deleted.
        final String _query = "DELETE FROM promotions WHERE promotion_code == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause the returned count equals the number of rows the table held before
        // the call.
        final String _query = "DELETE  FROM promotions";
        return _query;
      }
    };
  }

  // Blocking insert of one entity with replace-on-conflict, returning its rowid.
  // assertNotSuspendingTransaction first makes Room reject the call if it is made inside a
  // coroutine-based transaction.
  @Override
  public long insert(final PromotionEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPromotionEntity.insertAndReturnId(obj);
      // Success is marked only after the insert returns. If insertAndReturnId throws, this line is
      // skipped and endTransaction rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred batch insert: nothing runs until subscription, and each new subscription inserts the
  // list again. Ids come back in list order, so three entities yield three rowids and an empty
  // list yields an empty list.
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends PromotionEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfPromotionEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Same as insertListAsSingle but with OR IGNORE. For [a, b, c] where b clashes with a stored
  // row, the emitted list is [idA, -1, idC] and b's stored row is untouched.
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends PromotionEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfPromotionEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Single form of insert: it runs when subscribed and emits the rowid of the inserted or
  // replacing row.
  @Override
  public Single<Long> insertSingle(final PromotionEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPromotionEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking list insert in one transaction. If any entity fails, the transaction ends without
  // being marked successful, so none of the list is kept.
  @Override
  public List<Long> insertList(final List<? extends PromotionEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPromotionEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of insertList. Called with no arguments, it inserts nothing and returns an empty
  // list.
  @Override
  public List<Long> insertList(final PromotionEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPromotionEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending insert. The true flag asks CoroutinesRoom to run the callable as a transaction, and
  // the begin and end calls inside nest within it. The return type is Object because a suspending
  // call may return the coroutine suspension marker instead of a Long.
  @Override
  public Object insertSuspend(final PromotionEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPromotionEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending list insert with replace-on-conflict; ids follow list order as in insertList.
  @Override
  public Object insertListSuspend(final List<? extends PromotionEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfPromotionEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deferred delete of one entity. It emits the number of rows whose uuid matched, so 0 when no
  // stored row has that uuid.
  @Override
  public Single<Integer> delete(final PromotionEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The counter starts at 0 and takes the row count that handle reports for the DELETE it
        // runs.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfPromotionEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking varargs delete that discards the counts. All deletions share one transaction, so a
  // failure part-way keeps every row.
  @Override
  public void delete(final PromotionEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once per entity, all inside the transaction
      // opened above.
      __deletionAdapterOfPromotionEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred list delete that emits the total number of rows removed. For example, two entities of
  // which only one is stored give 1.
  @Override
  public Single<Integer> deleteList(final List<? extends PromotionEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfPromotionEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspending delete of an array in one transaction. It completes with Unit and reports no count.
  @Override
  public Object deleteSuspend(final PromotionEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPromotionEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deferred update of one entity that emits the rows changed. The result is 0 when no stored row
  // has the entity's uuid, since update never inserts.
  @Override
  public Single<Integer> update(final PromotionEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfPromotionEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking list update that returns the summed row count. For example, three entities of which
  // two are stored return 2.
  @Override
  public int updateList(final List<? extends PromotionEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfPromotionEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending list update that counts rows the same way updateList does.
  @Override
  public Object updateListSuspend(final List<? extends PromotionEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfPromotionEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending single-entity update; it yields the rows changed, or 0 when the uuid is not stored.
  @Override
  public Object updateSuspend(final PromotionEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfPromotionEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Wraps the base class's upsert in one transaction. If it throws, setTransactionSuccessful is
  // skipped and its writes through __db roll back.
  @Override
  public void upsert(final PromotionEntity obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of upsert. The whole list runs inside one transaction, so a failure on a later item
  // also undoes writes made through __db for earlier items.
  @Override
  public void upsert(final List<? extends PromotionEntity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred delete by promotion code that emits the number of rows removed. A null code binds
  // NULL and so removes none.
  @Override
  public Single<Integer> deletePromotionByPromoCode(final String promoCode) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement. The outer finally releases it even when
        // the delete throws, so the next call can acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePromotionByPromoCode.acquire();
        int _argIndex = 1;
        if (promoCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, promoCode);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns how many rows the DELETE removed, and the Single emits
            // that number.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePromotionByPromoCode.release(_stmt);
        }
      }
    });
  }

  // Deferred delete of the whole table that emits how many rows were removed; the result is 0 on
  // an empty table.
  @Override
  public Single<Integer> deleteAllRecords() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecords.acquire();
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
          __preparedStmtOfDeleteAllRecords.release(_stmt);
        }
      }
    });
  }

  // Live list of promotions whose user_status equals status. Arguments are bound once, here.
  // RxRoom re-runs the query each time the promotions table is invalidated and emits a fresh list.
  // An unmatched status emits an empty list rather than nothing.
  @Override
  public Flowable<List<PromotionEntity>> getActivePromotions(final String status) {
    final String _sql = "SELECT * FROM promotions WHERE user_status == ?";
    // acquire takes a query object from Room's pool sized for one argument. It must be handed
    // back, which here happens in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // The table-name array tells RxRoom which table to watch for changes. false means each run is
    // not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"promotions"}, new Callable<List<PromotionEntity>>() {
      @Override
      @NonNull
      public List<PromotionEntity> call() throws Exception {
        // Runs the already-bound statement. false asks for the cursor as returned, and null passes
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name because SELECT * returns columns in table order.
          // getColumnIndexOrThrow fails at once if a column is missing rather than reading the
          // wrong one.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_code");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfUserValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_until");
          final int _cursorIndexOfUserPromotionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_uuid");
          final int _cursorIndexOfUserPromotionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          // The list is sized from getCount so adding rows does not grow it again; zero matches
          // give an empty list.
          final List<PromotionEntity> _result = new ArrayList<PromotionEntity>(_cursor.getCount());
          // The cursor starts before the first row, so this loop reads every row and never enters
          // the body on an empty result.
          while (_cursor.moveToNext()) {
            final PromotionEntity _item;
            final String _tmpUuid;
            // Each text column is checked with isNull first, so an SQL NULL maps to a Java null.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpHandle;
            if (_cursor.isNull(_cursorIndexOfHandle)) {
              _tmpHandle = null;
            } else {
              _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
            }
            final String _tmpPromoCode;
            if (_cursor.isNull(_cursorIndexOfPromoCode)) {
              _tmpPromoCode = null;
            } else {
              _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpStart;
            // Numeric columns have no null check and are read straight into primitives.
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final long _tmpEnd;
            _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
            final int _tmpUserValidUntil;
            _tmpUserValidUntil = _cursor.getInt(_cursorIndexOfUserValidUntil);
            final String _tmpUserPromotionUuid;
            if (_cursor.isNull(_cursorIndexOfUserPromotionUuid)) {
              _tmpUserPromotionUuid = null;
            } else {
              _tmpUserPromotionUuid = _cursor.getString(_cursorIndexOfUserPromotionUuid);
            }
            final String _tmpUserPromotionStatus;
            if (_cursor.isNull(_cursorIndexOfUserPromotionStatus)) {
              _tmpUserPromotionStatus = null;
            } else {
              _tmpUserPromotionStatus = _cursor.getString(_cursorIndexOfUserPromotionStatus);
            }
            final PromotionEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            // The stored string, or null, goes through promotionPayloadFromString to rebuild the
            // payload object that promotionPayloadFromObject wrote.
            _tmpPayload = PromotionEntityTypeConverters.INSTANCE.promotionPayloadFromString(_tmp);
            // Constructor arguments follow the same column order as the insert statements, from
            // uuid through payload.
            _item = new PromotionEntity(_tmpUuid,_tmpHandle,_tmpPromoCode,_tmpType,_tmpStart,_tmpEnd,_tmpUserValidUntil,_tmpUserPromotionUuid,_tmpUserPromotionStatus,_tmpPayload);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query must outlive every re-run of this callable. It therefore goes back to the
      // pool only when the callable itself is garbage-collected, not after one run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of the first row whose user_status equals status and whose payload text
  // matches productUuid under LIKE. The value is used as the pattern exactly as passed, so it must
  // match the whole payload unless the caller adds % wildcards, and any % or _ inside it acts as a
  // wildcard. LIKE in SQLite ignores ASCII case by default. Returns null when nothing matches.
  @Override
  public PromotionEntity getFirstActivePromotionForProduct(final String status,
      final String productUuid) {
    final String _sql = "SELECT * FROM promotions WHERE user_status == ? AND payload LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // Placeholders are bound in their SQL order: status first, then the pattern.
    _argIndex = 2;
    if (productUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productUuid);
    }
    // Room rejects the call here if it is made inside a coroutine-based transaction; blocking
    // reads must run outside one.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_code");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfUserValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_until");
      final int _cursorIndexOfUserPromotionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_uuid");
      final int _cursorIndexOfUserPromotionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final PromotionEntity _result;
      // Only the first row is read. With several matches, which row comes first is up to SQLite,
      // since the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpHandle;
        if (_cursor.isNull(_cursorIndexOfHandle)) {
          _tmpHandle = null;
        } else {
          _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
        }
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        final long _tmpEnd;
        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        final int _tmpUserValidUntil;
        _tmpUserValidUntil = _cursor.getInt(_cursorIndexOfUserValidUntil);
        final String _tmpUserPromotionUuid;
        if (_cursor.isNull(_cursorIndexOfUserPromotionUuid)) {
          _tmpUserPromotionUuid = null;
        } else {
          _tmpUserPromotionUuid = _cursor.getString(_cursorIndexOfUserPromotionUuid);
        }
        final String _tmpUserPromotionStatus;
        if (_cursor.isNull(_cursorIndexOfUserPromotionStatus)) {
          _tmpUserPromotionStatus = null;
        } else {
          _tmpUserPromotionStatus = _cursor.getString(_cursorIndexOfUserPromotionStatus);
        }
        final PromotionEntity.Payload _tmpPayload;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = PromotionEntityTypeConverters.INSTANCE.promotionPayloadFromString(_tmp);
        _result = new PromotionEntity(_tmpUuid,_tmpHandle,_tmpPromoCode,_tmpType,_tmpStart,_tmpEnd,_tmpUserValidUntil,_tmpUserPromotionUuid,_tmpUserPromotionStatus,_tmpPayload);
      } else {
        // No rows gives null rather than an exception, unlike getPromotionByHandleSingle.
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released here, because this blocking call uses
      // the query only once.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking lookup by promo code and user status that returns the first matching row or null. The
  // SQL puts promotion_code first, so promoCode fills placeholder 1 and status fills 2, the
  // reverse of their order in the signature.
  @Override
  public PromotionEntity getPromotionByCode(final String status, final String promoCode) {
    final String _sql = "SELECT * FROM promotions WHERE promotion_code == ? AND user_status == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (promoCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, promoCode);
    }
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_code");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfUserValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_until");
      final int _cursorIndexOfUserPromotionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_uuid");
      final int _cursorIndexOfUserPromotionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final PromotionEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpHandle;
        if (_cursor.isNull(_cursorIndexOfHandle)) {
          _tmpHandle = null;
        } else {
          _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
        }
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        final long _tmpEnd;
        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        final int _tmpUserValidUntil;
        _tmpUserValidUntil = _cursor.getInt(_cursorIndexOfUserValidUntil);
        final String _tmpUserPromotionUuid;
        if (_cursor.isNull(_cursorIndexOfUserPromotionUuid)) {
          _tmpUserPromotionUuid = null;
        } else {
          _tmpUserPromotionUuid = _cursor.getString(_cursorIndexOfUserPromotionUuid);
        }
        final String _tmpUserPromotionStatus;
        if (_cursor.isNull(_cursorIndexOfUserPromotionStatus)) {
          _tmpUserPromotionStatus = null;
        } else {
          _tmpUserPromotionStatus = _cursor.getString(_cursorIndexOfUserPromotionStatus);
        }
        final PromotionEntity.Payload _tmpPayload;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = PromotionEntityTypeConverters.INSTANCE.promotionPayloadFromString(_tmp);
        _result = new PromotionEntity(_tmpUuid,_tmpHandle,_tmpPromoCode,_tmpType,_tmpStart,_tmpEnd,_tmpUserValidUntil,_tmpUserPromotionUuid,_tmpUserPromotionStatus,_tmpPayload);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking lookup by handle that returns the first matching row or null. A null handle binds
  // NULL and so matches nothing.
  @Override
  public PromotionEntity getPromotionByHandle(final String handle) {
    final String _sql = "SELECT * FROM promotions WHERE handle == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, handle);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_code");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfUserValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_until");
      final int _cursorIndexOfUserPromotionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_uuid");
      final int _cursorIndexOfUserPromotionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final PromotionEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpHandle;
        if (_cursor.isNull(_cursorIndexOfHandle)) {
          _tmpHandle = null;
        } else {
          _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
        }
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        final long _tmpEnd;
        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        final int _tmpUserValidUntil;
        _tmpUserValidUntil = _cursor.getInt(_cursorIndexOfUserValidUntil);
        final String _tmpUserPromotionUuid;
        if (_cursor.isNull(_cursorIndexOfUserPromotionUuid)) {
          _tmpUserPromotionUuid = null;
        } else {
          _tmpUserPromotionUuid = _cursor.getString(_cursorIndexOfUserPromotionUuid);
        }
        final String _tmpUserPromotionStatus;
        if (_cursor.isNull(_cursorIndexOfUserPromotionStatus)) {
          _tmpUserPromotionStatus = null;
        } else {
          _tmpUserPromotionStatus = _cursor.getString(_cursorIndexOfUserPromotionStatus);
        }
        final PromotionEntity.Payload _tmpPayload;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = PromotionEntityTypeConverters.INSTANCE.promotionPayloadFromString(_tmp);
        _result = new PromotionEntity(_tmpUuid,_tmpHandle,_tmpPromoCode,_tmpType,_tmpStart,_tmpEnd,_tmpUserValidUntil,_tmpUserPromotionUuid,_tmpUserPromotionStatus,_tmpPayload);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single form of getPromotionByHandle. An empty result is signalled as an
  // EmptyResultSetException carrying the SQL text, not as a null value.
  @Override
  public Single<PromotionEntity> getPromotionByHandleSingle(final String handle) {
    final String _sql = "SELECT * FROM promotions WHERE handle == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, handle);
    }
    // createSingle defers the query until subscription, and each subscription reads the table
    // again using the arguments bound above.
    return RxRoom.createSingle(new Callable<PromotionEntity>() {
      @Override
      @Nullable
      public PromotionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_code");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfUserValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_until");
          final int _cursorIndexOfUserPromotionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_uuid");
          final int _cursorIndexOfUserPromotionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final PromotionEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpHandle;
            if (_cursor.isNull(_cursorIndexOfHandle)) {
              _tmpHandle = null;
            } else {
              _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
            }
            final String _tmpPromoCode;
            if (_cursor.isNull(_cursorIndexOfPromoCode)) {
              _tmpPromoCode = null;
            } else {
              _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final long _tmpEnd;
            _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
            final int _tmpUserValidUntil;
            _tmpUserValidUntil = _cursor.getInt(_cursorIndexOfUserValidUntil);
            final String _tmpUserPromotionUuid;
            if (_cursor.isNull(_cursorIndexOfUserPromotionUuid)) {
              _tmpUserPromotionUuid = null;
            } else {
              _tmpUserPromotionUuid = _cursor.getString(_cursorIndexOfUserPromotionUuid);
            }
            final String _tmpUserPromotionStatus;
            if (_cursor.isNull(_cursorIndexOfUserPromotionStatus)) {
              _tmpUserPromotionStatus = null;
            } else {
              _tmpUserPromotionStatus = _cursor.getString(_cursorIndexOfUserPromotionStatus);
            }
            final PromotionEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = PromotionEntityTypeConverters.INSTANCE.promotionPayloadFromString(_tmp);
            _result = new PromotionEntity(_tmpUuid,_tmpHandle,_tmpPromoCode,_tmpType,_tmpStart,_tmpEnd,_tmpUserValidUntil,_tmpUserPromotionUuid,_tmpUserPromotionStatus,_tmpPayload);
          } else {
            _result = null;
          }
          // Turns "no row" into an error, because an RxJava Single may not complete with null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on garbage collection because the Single may be subscribed more than once, and
      // each subscription reuses this bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live stream of every row with the given handle, as a list that may hold zero, one or several
  // entries. It emits again whenever the promotions table is invalidated by a write.
  @Override
  public Flowable<List<PromotionEntity>> getPromotionByHandleStream(final String handle) {
    final String _sql = "SELECT * FROM promotions WHERE handle == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, handle);
    }
    return RxRoom.createFlowable(__db, false, new String[] {"promotions"}, new Callable<List<PromotionEntity>>() {
      @Override
      @NonNull
      public List<PromotionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion_code");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfUserValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_until");
          final int _cursorIndexOfUserPromotionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_uuid");
          final int _cursorIndexOfUserPromotionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          // Unlike the single-row lookups by handle, this collects every matching row, so handles
          // that are stored more than once all appear.
          final List<PromotionEntity> _result = new ArrayList<PromotionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PromotionEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpHandle;
            if (_cursor.isNull(_cursorIndexOfHandle)) {
              _tmpHandle = null;
            } else {
              _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
            }
            final String _tmpPromoCode;
            if (_cursor.isNull(_cursorIndexOfPromoCode)) {
              _tmpPromoCode = null;
            } else {
              _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final long _tmpEnd;
            _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
            final int _tmpUserValidUntil;
            _tmpUserValidUntil = _cursor.getInt(_cursorIndexOfUserValidUntil);
            final String _tmpUserPromotionUuid;
            if (_cursor.isNull(_cursorIndexOfUserPromotionUuid)) {
              _tmpUserPromotionUuid = null;
            } else {
              _tmpUserPromotionUuid = _cursor.getString(_cursorIndexOfUserPromotionUuid);
            }
            final String _tmpUserPromotionStatus;
            if (_cursor.isNull(_cursorIndexOfUserPromotionStatus)) {
              _tmpUserPromotionStatus = null;
            } else {
              _tmpUserPromotionStatus = _cursor.getString(_cursorIndexOfUserPromotionStatus);
            }
            final PromotionEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = PromotionEntityTypeConverters.INSTANCE.promotionPayloadFromString(_tmp);
            _item = new PromotionEntity(_tmpUuid,_tmpHandle,_tmpPromoCode,_tmpType,_tmpStart,_tmpEnd,_tmpUserValidUntil,_tmpUserPromotionUuid,_tmpUserPromotionStatus,_tmpPayload);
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

  // Lists converter classes that must be supplied when the database is built. It is empty because
  // PromotionEntityTypeConverters is reached directly through its INSTANCE field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
