/*
 * Stores and reads RelationEntity rows in the relations table of a RoomDatabase, offering blocking
 * calls, RxJava Single calls and coroutine calls for the same operations. The constructor builds
 * two insert adapters (one replacing conflicting rows, one ignoring them), a delete adapter and an
 * update adapter that both match on uuid, and two shared delete statements. Each write runs
 * between beginTransaction, setTransactionSuccessful and endTransaction, so an exception thrown
 * before success is marked rolls the work back. The payload column is kept as a String and
 * converted to and from RelationEntity.Payload through RelationsTypeConverters.INSTANCE.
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

import com.jalmevel.android.modules.database.entities.RelationEntity;
import com.jalmevel.android.modules.database.entities.RelationsTypeConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link RelationsDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RelationsDao_Impl extends RelationsDao {
  // Database that every adapter, statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // REPLACE-policy inserter used by every insert method except insertListAsSingleIgnore.
  private final EntityInsertionAdapter<RelationEntity> __insertionAdapterOfRelationEntity;

  // IGNORE-policy inserter used only by insertListAsSingleIgnore; a row that would break a
  // constraint is skipped and the existing row stays unchanged.
  private final EntityInsertionAdapter<RelationEntity> __insertionAdapterOfRelationEntity_1;

  // Deletes by uuid alone; the handle, payload and weight of the passed entity play no part in
  // choosing the row.
  private final EntityDeletionOrUpdateAdapter<RelationEntity> __deletionAdapterOfRelationEntity;

  // Rewrites all four columns of the row whose uuid equals the entity's uuid.
  private final EntityDeletionOrUpdateAdapter<RelationEntity> __updateAdapterOfRelationEntity;

  // Bulk delete statement, shared by deleteRelationsSuspend and deleteRelations.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRelationsSuspend;

  // Single-row delete statement, used by deleteRelationship.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRelationship;

  // Only builds the adapters and statements around the given database; nothing is read or written
  // until a DAO method is called.
  public RelationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRelationEntity = new EntityInsertionAdapter<RelationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With REPLACE, a new row that conflicts on a constraint removes the old row before it is
        // written, so repeated inserts of the same key overwrite rather than fail.
        return "INSERT OR REPLACE INTO `relations` (`uuid`,`handle`,`payload`,`weight`) VALUES (?,?,?,?)";
      }

      // Placeholders 1 to 4 follow the column order of the INSERT; null uuid or handle values are
      // stored as SQL NULL.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RelationEntity entity) {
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
        // Payload is serialised to a String by the shared converter, and a null result is written
        // as NULL rather than an empty string.
        final String _tmp = RelationsTypeConverters.INSTANCE.relationPayloadFromObject(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindLong(4, entity.getWeight());
      }
    };
    this.__insertionAdapterOfRelationEntity_1 = new EntityInsertionAdapter<RelationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same columns and binding as the REPLACE adapter; only the conflict policy differs.
        return "INSERT OR IGNORE INTO `relations` (`uuid`,`handle`,`payload`,`weight`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RelationEntity entity) {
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
        final String _tmp = RelationsTypeConverters.INSTANCE.relationPayloadFromObject(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindLong(4, entity.getWeight());
      }
    };
    this.__deletionAdapterOfRelationEntity = new EntityDeletionOrUpdateAdapter<RelationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches only on uuid, so an entity whose uuid is null matches no row, because NULL never
        // compares equal.
        return "DELETE FROM `relations` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RelationEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfRelationEntity = new EntityDeletionOrUpdateAdapter<RelationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // ABORT makes a constraint conflict throw and undo this statement. The fifth placeholder
        // is the WHERE key, taken from the same entity, so the uuid column is rewritten with its
        // own value and can't be changed here.
        return "UPDATE OR ABORT `relations` SET `uuid` = ?,`handle` = ?,`payload` = ?,`weight` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RelationEntity entity) {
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
        final String _tmp = RelationsTypeConverters.INSTANCE.relationPayloadFromObject(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindLong(4, entity.getWeight());
        // Binds the WHERE key; if no row has this uuid, nothing is updated and handle reports 0.
        if (entity.getUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteRelationsSuspend = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: every row in relations is removed.
        final String _query = "DELETE FROM relations";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRelationship = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // In SQLite, == is the same as =, so a null uuid matches no row and deletes nothing.
        final String _query = "DELETE FROM relations WHERE uuid == ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final RelationEntity obj) {
    // Throws if this blocking method is entered from within a suspending Room transaction, which
    // would otherwise block that transaction's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row.
      final long _result = __insertionAdapterOfRelationEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends RelationEntity> obj) {
    // Nothing runs until subscription; the work then happens on the subscribing thread, and any
    // exception reaches the Single's onError after the rollback.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields one row id per entity, in the order of the input list; all rows commit together
          // or not at all.
          final List<Long> _result = __insertionAdapterOfRelationEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends RelationEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // For a row skipped by IGNORE, Android's insert reports -1, so callers can tell skipped
          // entries from written ones by that id.
          final List<Long> _result = __insertionAdapterOfRelationEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertSingle(final RelationEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Same as insert, but deferred to subscription and delivered through the Single.
          final Long _result = __insertionAdapterOfRelationEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<Long> insertList(final List<? extends RelationEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Blocking list form; an empty list writes nothing and returns an empty id list.
      final List<Long> _result = __insertionAdapterOfRelationEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final RelationEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs overload with the same behaviour as the list form.
      final List<Long> _result = __insertionAdapterOfRelationEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final RelationEntity obj,
      final Continuation<? super Long> $completion) {
    // The true flag runs the callable as a transaction on Room's executor, and the coroutine
    // suspends until it finishes; the returned Object is either the result or Kotlin's suspension
    // marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRelationEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertListSuspend(final List<? extends RelationEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in input order, as in insertList.
          final List<Long> _result = __insertionAdapterOfRelationEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> delete(final RelationEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Counts affected rows: 1 if a row with that uuid existed, 0 otherwise.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfRelationEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final RelationEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped because this overload returns void.
      __deletionAdapterOfRelationEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends RelationEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Sum of rows deleted across the list; e.g. three entities of which two exist in the
          // table gives 2.
          _total += __deletionAdapterOfRelationEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object deleteSuspend(final RelationEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes every entity in the array within one transaction; the coroutine completes with
          // Unit.
          __deletionAdapterOfRelationEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> update(final RelationEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Emits 1 when the uuid matched a row and 0 when it matched none; a constraint conflict
          // ends in onError.
          _total += __updateAdapterOfRelationEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateList(final List<? extends RelationEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Sum of rows changed over the whole list; the first conflicting row aborts it, and the
      // rollback undoes the earlier updates as well.
      _total += __updateAdapterOfRelationEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends RelationEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfRelationEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSuspend(final RelationEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Single-entity suspending update, counting rows as in update.
          _total += __updateAdapterOfRelationEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final RelationEntity obj) {
    // Wraps the logic that RelationsDao provides for upsert in one transaction, so all the steps
    // it takes commit or roll back together; there is no suspending-transaction check here.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends RelationEntity> objList) {
    // The list form places the whole list in one transaction, so a failure partway through leaves
    // no rows changed.
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteRelationsSuspend(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Borrows the shared compiled statement; the outer finally gives it back even when the
        // transaction throws, and only after endTransaction has run.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelationsSuspend.acquire();
        try {
          __db.beginTransaction();
          try {
            // Returns how many rows were deleted, e.g. 5 when the table held five rows.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteRelationsSuspend.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> deleteRelations() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Uses the same statement object as deleteRelationsSuspend; acquire and release keep the
        // two callers from binding it at the same time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelationsSuspend.acquire();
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
          __preparedStmtOfDeleteRelationsSuspend.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteRelationship(final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelationship.acquire();
        // Binding happens inside the callable, so each subscription binds the uuid afresh before
        // it runs.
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
          __preparedStmtOfDeleteRelationship.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<RelationEntity>> getRelationsByUuids(final List<String> uuids) {
    // Builds one placeholder per uuid, e.g. three uuids give "uuid IN (?,?,?)"; SQLite accepts an
    // empty IN list, which matches nothing. A null list throws here at call time, before any
    // Single exists.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM relations WHERE uuid IN (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY weight ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The pooled query is bound now, at call time, but runs only when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : uuids) {
      // A null element is bound as NULL, which IN never matches, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<RelationEntity>>() {
      @Override
      @Nullable
      public List<RelationEntity> call() throws Exception {
        // Runs the query with no cursor copy and no cancellation signal; rows come back sorted by
        // weight, lowest first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if SELECT * doesn't return that column, so schema drift fails
          // loudly instead of reading the wrong column.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          // Sized from the cursor's row count to avoid regrowing the list.
          final List<RelationEntity> _result = new ArrayList<RelationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RelationEntity _item_1;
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
            final RelationEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            // Turns the stored String, which may be null, back into a Payload through the same
            // converter used on write.
            _tmpPayload = RelationsTypeConverters.INSTANCE.relationPayloadFromString(_tmp);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            _item_1 = new RelationEntity(_tmpUuid,_tmpHandle,_tmpPayload,_tmpWeight);
            _result.add(_item_1);
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          // When no uuid matches, the result is an empty list rather than an error.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to its pool only when this callable is garbage collected, so
        // one Single can be subscribed more than once.
        _statement.release();
      }
    });
  }

  @Override
  public RelationEntity getRelationByHandle(final String handle) {
    // With no ORDER BY, if several rows share a handle, whichever row SQLite yields first is
    // returned; a null handle never matches, so the result is null.
    final String _sql = "SELECT * FROM relations WHERE handle == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, handle);
    }
    // Blocking read on the calling thread, with the same suspending-transaction check as the
    // blocking writes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final RelationEntity _result;
      // Only the first row is turned into an entity; no row gives null.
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
        final RelationEntity.Payload _tmpPayload;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = RelationsTypeConverters.INSTANCE.relationPayloadFromString(_tmp);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _result = new RelationEntity(_tmpUuid,_tmpHandle,_tmpPayload,_tmpWeight);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, so the cursor is closed and the pooled query is returned even if a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converter classes to supply from outside, since payload conversion goes straight
  // through RelationsTypeConverters.INSTANCE.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
