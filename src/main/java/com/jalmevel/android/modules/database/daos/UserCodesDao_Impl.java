/*
 * Stores UserCodeEntity rows (a handle and a value) in the `user_codes` table of the RoomDatabase
 * passed in. Each write is offered as a blocking call, a Single or a suspend call and runs in its
 * own transaction. The constructor builds the replace-insert, ignore-insert, delete-by-handle and
 * update-by-handle adapters, plus one shared DELETE statement that clears the table for deleteAll.
 * getUserCodeStream binds a handle once and returns a Flowable that re-queries and emits the
 * matching rows each time Room reports `user_codes` changed.
 */
package com.jalmevel.android.modules.database.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.UserCodeEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link UserCodesDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserCodesDao_Impl extends UserCodesDao {
  // The one database that every transaction, shared statement and query in this class runs
  // against.
  private final RoomDatabase __db;

  // Backs all inserts except insertListAsSingleIgnore; a row whose handle conflicts with a stored
  // one replaces it.
  private final EntityInsertionAdapter<UserCodeEntity> __insertionAdapterOfUserCodeEntity;

  // Backs only insertListAsSingleIgnore; a conflicting row is skipped and the stored value stays.
  private final EntityInsertionAdapter<UserCodeEntity> __insertionAdapterOfUserCodeEntity_1;

  // Deletes the rows whose handle equals the entity's handle and reports how many went.
  private final EntityDeletionOrUpdateAdapter<UserCodeEntity> __deletionAdapterOfUserCodeEntity;

  // Rewrites handle and value of the row found by the entity's handle and reports how many rows
  // changed.
  private final EntityDeletionOrUpdateAdapter<UserCodeEntity> __updateAdapterOfUserCodeEntity;

  // Holds the compiled DELETE used by deleteAll, so repeated calls can reuse it instead of
  // compiling it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserCodesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserCodeEntity = new EntityInsertionAdapter<UserCodeEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_codes` (`handle`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserCodeEntity entity) {
        // Placeholder 1 is handle and 2 is value; nulls are bound as SQL NULL because bindString
        // does not accept null.
        if (entity.getHandle() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getHandle());
        }
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
      }
    };
    this.__insertionAdapterOfUserCodeEntity_1 = new EntityInsertionAdapter<UserCodeEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_codes` (`handle`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserCodeEntity entity) {
        if (entity.getHandle() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getHandle());
        }
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
      }
    };
    this.__deletionAdapterOfUserCodeEntity = new EntityDeletionOrUpdateAdapter<UserCodeEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `user_codes` WHERE `handle` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserCodeEntity entity) {
        // A null handle binds NULL, and `handle = NULL` is never true, so nothing is deleted and
        // the count is 0.
        if (entity.getHandle() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getHandle());
        }
      }
    };
    this.__updateAdapterOfUserCodeEntity = new EntityDeletionOrUpdateAdapter<UserCodeEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which leaves the enclosing transaction
        // unmarked so endTransaction rolls it back.
        return "UPDATE OR ABORT `user_codes` SET `handle` = ?,`value` = ? WHERE `handle` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserCodeEntity entity) {
        if (entity.getHandle() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getHandle());
        }
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
        // The WHERE handle is the one written in SET. For example, an entity ("x", "42") runs SET
        // handle='x', value='42' WHERE handle='x', so a handle not in the table updates 0 rows.
        if (entity.getHandle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHandle());
        }
      }
    };
    // The query takes no arguments, so the one compiled statement can be reused as it is.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user_codes";
        return _query;
      }
    };
  }

  @Override
  public long insert(final UserCodeEntity obj) {
    // Blocking methods check first that the caller is not inside a coroutine-based transaction;
    // the Single, suspend and upsert methods do not.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction is marked successful only if the insert returns, so an exception rolls it
      // back in finally.
      final long _result = __insertionAdapterOfUserCodeEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends UserCodeEntity> obj) {
    // The callable runs on subscription, not here, and runs again for each subscriber, so each one
    // inserts the list anew.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one rowid per entity, in list order; the list shares one transaction, so it
          // commits together or not at all.
          final List<Long> _result = __insertionAdapterOfUserCodeEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends UserCodeEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The only path that keeps existing rows on conflict; other rows in the same list are
          // still inserted.
          final List<Long> _result = __insertionAdapterOfUserCodeEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertSingle(final UserCodeEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserCodeEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<Long> insertList(final List<? extends UserCodeEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfUserCodeEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final UserCodeEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfUserCodeEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final UserCodeEntity obj,
      final Continuation<? super Long> $completion) {
    // With the `true` flag, CoroutinesRoom runs the callable as a transactional write and resumes
    // $completion with the rowid.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserCodeEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertListSuspend(final List<? extends UserCodeEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfUserCodeEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> delete(final UserCodeEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Emits 1 if a row with this handle was removed and 0 if none matched.
          _total += __deletionAdapterOfUserCodeEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final UserCodeEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers of this overload learn nothing about how
      // many rows went.
      __deletionAdapterOfUserCodeEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends UserCodeEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Sums the per-entity counts; for example, deleting two entities of which one handle
          // exists emits 1.
          _total += __deletionAdapterOfUserCodeEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object deleteSuspend(final UserCodeEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserCodeEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> update(final UserCodeEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Emits 1 when the handle exists and 0 otherwise; a missing row is not inserted.
          _total += __updateAdapterOfUserCodeEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateList(final List<? extends UserCodeEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The total over the list is returned only after all updates succeed inside the one
      // transaction.
      _total += __updateAdapterOfUserCodeEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends UserCodeEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfUserCodeEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSuspend(final UserCodeEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfUserCodeEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final UserCodeEntity obj) {
    // super.upsert runs inside this transaction, so every write it makes is committed together or,
    // if it throws, rolled back together.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends UserCodeEntity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // acquire reuses the cached compiled DELETE when no other caller holds it. The outer
        // finally returns it to the shared slot even when the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Returns the number of rows removed, for example 5 for a five-row table and 0 for an
            // empty one.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<UserCodeEntity>> getUserCodeStream(final String handle) {
    // SQLite treats `==` as `=`. The single placeholder is bound here, before the Flowable exists,
    // so every re-query uses this same handle.
    final String _sql = "SELECT * FROM user_codes WHERE handle == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null handle binds NULL, and `handle == NULL` is never true, so the stream then emits only
    // empty lists.
    if (handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, handle);
    }
    // Re-runs the callable and emits a new list whenever Room invalidates `user_codes`, even if
    // the change touched other handles.
    return RxRoom.createFlowable(__db, false, new String[] {"user_codes"}, new Callable<List<UserCodeEntity>>() {
      @Override
      @NonNull
      public List<UserCodeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name keeps SELECT * mapping correct whatever the column order; a
          // missing column throws.
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // Sized from the row count; no match yields an empty list, which the Flowable still
          // emits.
          final List<UserCodeEntity> _result = new ArrayList<UserCodeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserCodeEntity _item;
            final String _tmpHandle;
            if (_cursor.isNull(_cursorIndexOfHandle)) {
              _tmpHandle = null;
            } else {
              _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item = new UserCodeEntity(_tmpHandle,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is released only when this callable is finalized, not when a
        // subscriber cancels.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since both columns are plain strings.
    return Collections.emptyList();
  }
}
