/*
 * Stores and reads font records in a Room database table `fonts` with the columns name, url and
 * is_downloaded. The constructor builds reusable statement adapters: two inserts (replace or
 * ignore on conflict), a delete and an update that both match on name, and a shared statement that
 * flags a font as downloaded. Each write method wraps its adapter call in begin, mark-successful
 * and end transaction steps. Methods come in three styles: blocking ones that run on the caller's
 * thread, RxJava Singles whose work is deferred until subscription, and suspending ones run
 * through CoroutinesRoom. The two reads map each cursor row back into a FontEntity, turning the
 * stored integer flag into a boolean.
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.FontEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FontsDao_Impl extends FontsDao {
  // Database shared by every adapter and method; all transactions and queries in this class go
  // through it.
  private final RoomDatabase __db;

  // Conflict-replacing insert used by every insert method except insertListAsSingleIgnore.
  private final EntityInsertionAdapter<FontEntity> __insertionAdapterOfFontEntity;

  // Conflict-ignoring insert used only by insertListAsSingleIgnore; on Android an ignored row
  // yields -1 in place of a row id.
  private final EntityInsertionAdapter<FontEntity> __insertionAdapterOfFontEntity_1;

  // Deletes match on name alone, so url and is_downloaded on the passed entity have no effect on
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<FontEntity> __deletionAdapterOfFontEntity;

  // Update adapter keyed by name; because the SET and WHERE name both come from the same getter,
  // this update never changes a row's name.
  private final EntityDeletionOrUpdateAdapter<FontEntity> __updateAdapterOfFontEntity;

  // One prepared statement reused across calls; every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfSetFontDownloaded;

  public FontsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFontEntity = new EntityInsertionAdapter<FontEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With REPLACE, a conflicting row is deleted before the new one is inserted, so the row id
        // returned can differ from the old row's id.
        return "INSERT OR REPLACE INTO `fonts` (`name`,`url`,`is_downloaded`) VALUES (?,?,?)";
      }

      // Parameters 1 to 3 follow the column order in the query above; a null name or url is bound
      // as SQL NULL, not as an empty string.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FontEntity value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        if (value.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUrl());
        }
        // The boolean is stored as 1 or 0; the read methods treat any nonzero value as true.
        final int _tmp = value.isDownloaded() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__insertionAdapterOfFontEntity_1 = new EntityInsertionAdapter<FontEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `fonts` (`name`,`url`,`is_downloaded`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FontEntity value) {
        // Binding is identical to the replacing adapter; only the conflict clause in the query
        // differs.
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        if (value.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUrl());
        }
        final int _tmp = value.isDownloaded() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__deletionAdapterOfFontEntity = new EntityDeletionOrUpdateAdapter<FontEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `fonts` WHERE `name` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FontEntity value) {
        // Only the name is bound, filling the single placeholder in the WHERE clause.
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
      }
    };
    this.__updateAdapterOfFontEntity = new EntityDeletionOrUpdateAdapter<FontEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception, which rolls
        // back the enclosing transaction in the calling method.
        return "UPDATE OR ABORT `fonts` SET `name` = ?,`url` = ?,`is_downloaded` = ? WHERE `name` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FontEntity value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        if (value.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUrl());
        }
        final int _tmp = value.isDownloaded() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // Parameter 4 is the WHERE key and reads the same name as parameter 1, so an entity
        // updates the row that already carries its name.
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
      }
    };
    this.__preparedStmtOfSetFontDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // In SQLite `==` means the same as `=`; this only ever sets the flag to 1, and clearing it
        // takes an update or a replacing insert.
        final String _query = "UPDATE fonts SET is_downloaded = 1 WHERE name == ?";
        return _query;
      }
    };
  }

  // No type converters are needed because every column maps to a string or to an integer-backed
  // boolean.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final FontEntity entity) {
    // Room rejects this blocking call when it runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction is marked successful only after the adapter returns; if it throws,
    // endTransaction in the finally block rolls the insert back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFontEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FontEntity... fontEntityArr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded; all entities are deleted together or not at all
      // because the loop runs inside one transaction.
      __deletionAdapterOfFontEntity.handleMultiple(fontEntityArr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final FontEntity... fontEntityArr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row ids come back in the same order as the array, one per entity.
      final List<Long> _result = __insertionAdapterOfFontEntity.insertAndReturnIdsList(fontEntityArr);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends FontEntity> fontEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfFontEntity.insertAndReturnIdsList(fontEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class upsert inside a transaction.
  @Override
  public void upsert(final FontEntity entity) {
    // Whatever writes the base implementation makes are committed or rolled back together because
    // this transaction encloses them.
    __db.beginTransaction();
    try {
      FontsDao_Impl.super.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class upsert inside a transaction.
  @Override
  public void upsert(final List<? extends FontEntity> fontEntities) {
    // The whole list is upserted under one transaction, so a failure partway through leaves none
    // of the list written.
    __db.beginTransaction();
    try {
      FontsDao_Impl.super.upsert(fontEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Long> insertSingle(final FontEntity entity) {
    // Nothing runs until subscription, and each new subscription repeats the insert.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfFontEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends FontEntity> fontEntities) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the replacing adapter; see insertListAsSingleIgnore for the variant that keeps
          // existing rows.
          final List<Long> _result = __insertionAdapterOfFontEntity.insertAndReturnIdsList(fontEntities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends FontEntity> fontEntities) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The ignoring adapter leaves existing conflicting rows untouched instead of overwriting
          // them.
          final List<Long> _result = __insertionAdapterOfFontEntity_1.insertAndReturnIdsList(fontEntities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final FontEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, so the Single emits 0 when no row has the
          // entity's name.
          final int _result = __deletionAdapterOfFontEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteList(final List<? extends FontEntity> fontEntities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The count is summed across the list; for example, deleting three entities of which one
          // name is absent emits 2.
          final int _result = __deletionAdapterOfFontEntity.handleMultiple(fontEntities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final FontEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Emits the number of rows changed, 0 when no row has the entity's name.
          final int _result = __updateAdapterOfFontEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateList(final List<? extends FontEntity> fontEntities) {
    // Blocking counterpart of updateListSuspend; the returned count is the total rows changed over
    // the whole list.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __updateAdapterOfFontEntity.handleMultiple(fontEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> setFontDownloaded(final String name) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The statement is acquired and bound before the transaction starts and released in the
        // outer finally, so it goes back to the pool even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFontDownloaded.acquire();
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        try {
          __db.beginTransaction();
          try {
            // The count covers every row the WHERE matches, including rows already flagged, so a
            // name present once gives 1 and an unknown name gives 0.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetFontDownloaded.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<FontEntity>> getAllFonts() {
    final String _sql = "SELECT `fonts`.`name` AS `name`, `fonts`.`url` AS `url`, `fonts`.`is_downloaded` AS `is_downloaded` FROM fonts";
    // The query has no bind arguments, hence zero; the same acquired statement is reused by every
    // subscription and released only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<FontEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @Nullable
      public List<FontEntity> call() throws Exception {
        // The cursor is not copied and no cancellation signal is passed; it is closed in the
        // finally block whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is pre-sized to the row count, and an empty table yields an empty list, never
          // null.
          final List<FontEntity> _result = new ArrayList<FontEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FontEntity _item;
            final String _tmpName;
            // Column indexes 0, 1 and 2 are fixed by the SELECT order of name, url and
            // is_downloaded.
            if (_cursor.isNull(0)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(0);
            }
            final String _tmpUrl;
            if (_cursor.isNull(1)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(1);
            }
            final boolean _tmpIsDownloaded;
            final int _tmp;
            _tmp = _cursor.getInt(2);
            // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
            _tmpIsDownloaded = _tmp != 0;
            _item = new FontEntity(_tmpName,_tmpUrl,_tmpIsDownloaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<List<FontEntity>> getFontsThatNeedDownload() {
    // Only rows whose flag is 0 are returned, so a font drops out of this list once
    // setFontDownloaded has run for its name.
    final String _sql = "SELECT `fonts`.`name` AS `name`, `fonts`.`url` AS `url`, `fonts`.`is_downloaded` AS `is_downloaded` FROM fonts WHERE is_downloaded == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<FontEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @Nullable
      public List<FontEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FontEntity> _result = new ArrayList<FontEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FontEntity _item;
            final String _tmpName;
            if (_cursor.isNull(0)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(0);
            }
            final String _tmpUrl;
            if (_cursor.isNull(1)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(1);
            }
            final boolean _tmpIsDownloaded;
            final int _tmp;
            // Same row mapping as getAllFonts: a NULL name or url becomes a Java null.
            _tmp = _cursor.getInt(2);
            _tmpIsDownloaded = _tmp != 0;
            _item = new FontEntity(_tmpName,_tmpUrl,_tmpIsDownloaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object insertListSuspend(final List<? extends FontEntity> fontEntities,
      final Continuation<? super List<Long>> $completion) {
    // The true flag tells CoroutinesRoom to run the callable on Room's transaction executor while
    // the caller suspends until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfFontEntity.insertAndReturnIdsList(fontEntities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspend(final FontEntity entity, final Continuation<? super Long> $completion) {
    // Suspending counterpart of insert, using the same replacing adapter and returning the new row
    // id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfFontEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateListSuspend(final List<? extends FontEntity> fontEntities,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the total rows changed across the list; entities whose name has no row add 0.
          final int _result = __updateAdapterOfFontEntity.handleMultiple(fontEntities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSuspend(final FontEntity entity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Emits 1 when a row with this name exists and 0 otherwise, matching on name only.
          final int _result = __updateAdapterOfFontEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSuspend(final FontEntity[] entities, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The deleted-row count is dropped; the coroutine resumes with Unit once the transaction
          // ends.
          __deletionAdapterOfFontEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
