/*
 * Turns `RelationCategoryEntity` objects into rows of the `relation_categories` table and back.
 * The constructor builds every write statement once, and each write method runs one of them inside
 * a begin / setTransactionSuccessful / end block, so an exception before the success mark rolls
 * the whole call back. Blocking variants run on the caller's thread, `Single` variants wait until
 * subscription, and suspend variants go through `CoroutinesRoom.execute`. The `relation_uuids`
 * list and the `payload` object are stored as text through the two converter singletons. Reads
 * turn that text back into values with the matching converter methods.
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

import com.jalmevel.android.modules.database.entities.RelationCategoryEntity;
import com.jalmevel.android.modules.database.entities.RelationsTypeConverters;
import com.jalmevel.android.modules.database.utils.BaseTypeConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link RelationCategoriesDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RelationCategoriesDao_Impl extends RelationCategoriesDao {
  // Database shared by every adapter, statement and transaction in this class; all begin/end calls
  // below pair on it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter behind every insert method except insertListAsSingleIgnore; a row
  // whose uuid conflicts is replaced by the new one.
  private final EntityInsertionAdapter<RelationCategoryEntity> __insertionAdapterOfRelationCategoryEntity;

  // INSERT OR IGNORE adapter used only by insertListAsSingleIgnore; a conflicting row is left as
  // it is instead of being replaced.
  private final EntityInsertionAdapter<RelationCategoryEntity> __insertionAdapterOfRelationCategoryEntity_1;

  // Deletes by uuid alone; the entity's other fields play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<RelationCategoryEntity> __deletionAdapterOfRelationCategoryEntity;

  // Updates every column of the row whose uuid equals the entity's uuid.
  private final EntityDeletionOrUpdateAdapter<RelationCategoryEntity> __updateAdapterOfRelationCategoryEntity;

  // Table-wide DELETE shared by both deleteRelationCategories methods; each use must pair acquire
  // with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRelationCategoriesSuspend;

  public RelationCategoriesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRelationCategoryEntity = new EntityInsertionAdapter<RelationCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Bind indices 1 to 5 in bind() follow this column order; changing one requires changing
        // the other.
        return "INSERT OR REPLACE INTO `relation_categories` (`uuid`,`handle`,`relation_uuids`,`payload`,`weight`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RelationCategoryEntity entity) {
        // A null uuid is bound as SQL NULL rather than failing here; any constraint on the column
        // is left to SQLite.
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
        // The list is collapsed into one text column by BaseTypeConverter; a null result from the
        // converter is stored as NULL.
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getRelationUuids());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // The payload object is stored as text; the read paths parse it back with
        // relationCategoryPayloadFromString.
        final String _tmp_1 = RelationsTypeConverters.INSTANCE.relationCategoryPayloadFromObject(entity.getPayload());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        // Weight is bound as an integer with no null branch, since the getter's value is passed
        // straight to bindLong.
        statement.bindLong(5, entity.getWeight());
      }
    };
    this.__insertionAdapterOfRelationCategoryEntity_1 = new EntityInsertionAdapter<RelationCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same columns and bind order as the REPLACE adapter; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `relation_categories` (`uuid`,`handle`,`relation_uuids`,`payload`,`weight`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RelationCategoryEntity entity) {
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
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getRelationUuids());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = RelationsTypeConverters.INSTANCE.relationCategoryPayloadFromObject(entity.getPayload());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        statement.bindLong(5, entity.getWeight());
      }
    };
    this.__deletionAdapterOfRelationCategoryEntity = new EntityDeletionOrUpdateAdapter<RelationCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only index 1 is bound, so bind() below writes just the uuid.
        return "DELETE FROM `relation_categories` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RelationCategoryEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfRelationCategoryEntity = new EntityDeletionOrUpdateAdapter<RelationCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw; the caller's finally then ends the
        // transaction without the success mark, so the write is rolled back.
        return "UPDATE OR ABORT `relation_categories` SET `uuid` = ?,`handle` = ?,`relation_uuids` = ?,`payload` = ?,`weight` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RelationCategoryEntity entity) {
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
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getRelationUuids());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = RelationsTypeConverters.INSTANCE.relationCategoryPayloadFromObject(entity.getPayload());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        statement.bindLong(5, entity.getWeight());
        // Index 6 is the WHERE key. Because it is the same uuid bound at index 1, an update can
        // never move a row to a different uuid; an entity with an unknown uuid updates zero rows.
        if (entity.getUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteRelationCategoriesSuspend = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM relation_categories";
        return _query;
      }
    };
  }

  @Override
  public long insert(final RelationCategoryEntity obj) {
    // Throws if a blocking call is made from inside a suspending transaction, where the blocking
    // call could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted or replacing row.
      final long _result = __insertionAdapterOfRelationCategoryEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends RelationCategoryEntity> obj) {
    // fromCallable defers the transaction until subscription and runs it again on each
    // subscription, on whatever scheduler the subscriber uses.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in the same order as the input list.
          final List<Long> _result = __insertionAdapterOfRelationCategoryEntity.insertAndReturnIdsList(obj);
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
      final List<? extends RelationCategoryEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // With IGNORE, a row skipped for a conflict is not written; its slot in the returned
          // list does not hold a new rowid.
          final List<Long> _result = __insertionAdapterOfRelationCategoryEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertSingle(final RelationCategoryEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRelationCategoryEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<Long> insertList(final List<? extends RelationCategoryEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list still opens and commits a transaction and returns an empty id list.
      final List<Long> _result = __insertionAdapterOfRelationCategoryEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final RelationCategoryEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs overload; the ids follow the array order.
      final List<Long> _result = __insertionAdapterOfRelationCategoryEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final RelationCategoryEntity obj,
      final Continuation<? super Long> $completion) {
    // The true flag makes Room run the callable on its transaction executor so it does not block
    // the calling coroutine.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRelationCategoryEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertListSuspend(final List<? extends RelationCategoryEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfRelationCategoryEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> delete(final RelationCategoryEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Starts at 0, so a uuid that matches no row yields 0 rather than an error.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfRelationCategoryEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final RelationCategoryEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple's affected-row count is discarded, since this overload returns nothing.
      __deletionAdapterOfRelationCategoryEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends RelationCategoryEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Sum of rows removed across the list; entities whose uuid matches no row add 0.
          _total += __deletionAdapterOfRelationCategoryEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object deleteSuspend(final RelationCategoryEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All deletions share this one transaction, so either all are applied or none are.
          __deletionAdapterOfRelationCategoryEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> update(final RelationCategoryEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // 1 when a row with the entity's uuid exists, 0 when none does.
          _total += __updateAdapterOfRelationCategoryEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateList(final List<? extends RelationCategoryEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Total rows updated; for example, a list of 3 entities of which 2 exist yields 2.
      _total += __updateAdapterOfRelationCategoryEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends RelationCategoryEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Same count as updateList, delivered to the coroutine.
          _total += __updateAdapterOfRelationCategoryEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSuspend(final RelationCategoryEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Count of updated rows for the single entity, 0 or 1.
          _total += __updateAdapterOfRelationCategoryEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the superclass's upsert logic inside one transaction, so every statement it issues
  // commits together or is rolled back together.
  @Override
  public void upsert(final RelationCategoryEntity obj) {
    __db.beginTransaction();
    try {
      // super.upsert is expected to call this class's insert/update overrides; those open nested
      // transactions, which join this outer one.
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends RelationCategoryEntity> objList) {
    __db.beginTransaction();
    try {
      // List overload; the whole list is upserted atomically.
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteRelationCategoriesSuspend(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Acquire comes before the transaction and release sits in the outer finally, so the
        // shared statement is returned even if the delete or commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelationCategoriesSuspend.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports how many rows were removed, 0 for an already empty
            // table.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteRelationCategoriesSuspend.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> deleteRelationCategories() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Same acquire, transaction and release nesting as deleteRelationCategoriesSuspend,
        // deferred until the Single is subscribed.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelationCategoriesSuspend.acquire();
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
          __preparedStmtOfDeleteRelationCategoriesSuspend.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<RelationCategoryEntity>> getRelationCategories() {
    // Rows come out with the lowest weight first; rows with equal weight have no defined relative
    // order.
    final String _sql = "SELECT * FROM relation_categories ORDER BY weight ASC";
    // Taken from Room's statement pool with zero bind arguments; released in finalize below, not
    // after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the query at subscription time, so each subscriber sees the table as it is
    // then.
    return RxRoom.createSingle(new Callable<List<RelationCategoryEntity>>() {
      @Override
      @Nullable
      public List<RelationCategoryEntity> call() throws Exception {
        // The false flag skips wrapping the query in a transaction; null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per run and throw if a column is missing,
          // which protects against schema drift.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfRelationUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_uuids");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          // Sized from the cursor's row count so the list does not need to grow while it is
          // filled.
          final List<RelationCategoryEntity> _result = new ArrayList<RelationCategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RelationCategoryEntity _item;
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
            final List<String> _tmpRelationUuids;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRelationUuids)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRelationUuids);
            }
            // A NULL column reaches the converter as null; the converter decides what list, if
            // any, that becomes.
            _tmpRelationUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final RelationCategoryEntity.Payload _tmpPayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPayload);
            }
            // Text that the converter cannot parse fails or maps according to
            // RelationsTypeConverters, not here.
            _tmpPayload = RelationsTypeConverters.INSTANCE.relationCategoryPayloadFromString(_tmp_1);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            _item = new RelationCategoryEntity(_tmpUuid,_tmpHandle,_tmpRelationUuids,_tmpPayload,_tmpWeight);
            _result.add(_item);
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed on every path, including exceptions thrown while mapping a row.
          _cursor.close();
        }
      }

      // The same pooled statement serves every subscription, so it goes back to the pool only when
      // the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public RelationCategoryEntity getRelationCategoryForRelationByUuid(final String relationUuid) {
    // Matches any row whose serialized relation_uuids text contains relationUuid anywhere. A null
    // argument makes the pattern NULL, so LIKE matches nothing and the method returns null.
    final String _sql = "SELECT * FROM relation_categories WHERE relation_uuids LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (relationUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, relationUuid);
    }
    // Blocking query; it must not be called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfRelationUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_uuids");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final RelationCategoryEntity _result;
      // Only the first matching row is mapped. With no ORDER BY, which row comes first among
      // several matches is undefined; with no match the result is null.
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
        final List<String> _tmpRelationUuids;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRelationUuids)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRelationUuids);
        }
        // Same converters and null handling as getRelationCategories, applied to one row.
        _tmpRelationUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
        final RelationCategoryEntity.Payload _tmpPayload;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = RelationsTypeConverters.INSTANCE.relationCategoryPayloadFromString(_tmp_1);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _result = new RelationCategoryEntity(_tmpUuid,_tmpHandle,_tmpRelationUuids,_tmpPayload,_tmpWeight);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the one-shot statement released in finally, so neither leaks when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, because both converters are used through their INSTANCE singletons and nothing has to
  // be supplied to the database builder.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
