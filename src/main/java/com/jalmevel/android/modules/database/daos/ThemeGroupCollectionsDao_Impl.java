/*
 * Persists theme group collections in the theme_group_collections table, mapping each entity's
 * eight properties to columns and back. The constructor builds four statement adapters once: a
 * replacing insert, an ignoring insert, a delete and an update, where the last two match rows by
 * uuid. Every write method wraps one adapter call in begin, mark-successful and end transaction
 * steps on the shared database, offered as a blocking call, an RxJava Single or a suspending
 * coroutine. The countries and group ids lists are stored as single text columns through
 * BaseTypeConverter and turned back into lists when the handle lookup reads a row.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.ThemeGroupCollectionEntity;
import com.jalmevel.android.modules.database.utils.BaseTypeConverter;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link ThemeGroupCollectionsDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeGroupCollectionsDao_Impl extends ThemeGroupCollectionsDao {
  // Shared by every adapter and method; all transactions and statements below run on this
  // database.
  private final RoomDatabase __db;

  // Used by every insert method except insertListAsSingleIgnore.
  private final EntityInsertionAdapter<ThemeGroupCollectionEntity> __insertionAdapterOfThemeGroupCollectionEntity;

  // Used only by insertListAsSingleIgnore.
  private final EntityInsertionAdapter<ThemeGroupCollectionEntity> __insertionAdapterOfThemeGroupCollectionEntity_1;

  // Binds just the uuid, so an entity whose other fields differ from the stored row still deletes
  // that row.
  private final EntityDeletionOrUpdateAdapter<ThemeGroupCollectionEntity> __deletionAdapterOfThemeGroupCollectionEntity;

  // Rewrites all eight columns of the row whose uuid matches the entity's.
  private final EntityDeletionOrUpdateAdapter<ThemeGroupCollectionEntity> __updateAdapterOfThemeGroupCollectionEntity;

  // Adapter SQL strings are fixed here, and the bind order in each adapter must match its column
  // list position by position.
  public ThemeGroupCollectionsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThemeGroupCollectionEntity = new EntityInsertionAdapter<ThemeGroupCollectionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With REPLACE, a conflicting existing row is removed and the new one stored, so repeated
        // inserts of the same entity overwrite rather than fail.
        return "INSERT OR REPLACE INTO `theme_group_collections` (`uuid`,`handle`,`title`,`description`,`url`,`countries`,`image`,`group_ids`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThemeGroupCollectionEntity entity) {
        // Each nullable field binds SQL NULL explicitly instead of handing a null to bindString;
        // the same pattern repeats for every column below.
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
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        // The countries list becomes one text value; if the converter returns null, the column is
        // stored as NULL.
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getCountries());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (entity.getImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImage());
        }
        final String _tmp_1 = BaseTypeConverter.INSTANCE.textsFromList(entity.getGroupIds());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfThemeGroupCollectionEntity_1 = new EntityInsertionAdapter<ThemeGroupCollectionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With IGNORE, a conflicting row is skipped and the stored row kept;
        // insertAndReturnIdsList then reports -1 for that entity instead of a row id.
        return "INSERT OR IGNORE INTO `theme_group_collections` (`uuid`,`handle`,`title`,`description`,`url`,`countries`,`image`,`group_ids`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThemeGroupCollectionEntity entity) {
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
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getCountries());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (entity.getImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImage());
        }
        final String _tmp_1 = BaseTypeConverter.INSTANCE.textsFromList(entity.getGroupIds());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfThemeGroupCollectionEntity = new EntityDeletionOrUpdateAdapter<ThemeGroupCollectionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deleting an entity with a null uuid binds NULL, and `uuid` = NULL is never true in SQL,
        // so no row is removed and the count is 0.
        return "DELETE FROM `theme_group_collections` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThemeGroupCollectionEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfThemeGroupCollectionEntity = new EntityDeletionOrUpdateAdapter<ThemeGroupCollectionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and throw, which also stops
        // the surrounding transaction from being marked successful.
        return "UPDATE OR ABORT `theme_group_collections` SET `uuid` = ?,`handle` = ?,`title` = ?,`description` = ?,`url` = ?,`countries` = ?,`image` = ?,`group_ids` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThemeGroupCollectionEntity entity) {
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
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getCountries());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (entity.getImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImage());
        }
        final String _tmp_1 = BaseTypeConverter.INSTANCE.textsFromList(entity.getGroupIds());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        // Position 9 is the WHERE key; it binds the same uuid as position 1, so this statement
        // cannot change a row's uuid, only its other columns.
        if (entity.getUuid() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUuid());
        }
      }
    };
  }

  @Override
  public long insert(final ThemeGroupCollectionEntity obj) {
    // Room throws here if the calling thread is inside a suspending transaction, keeping blocking
    // writes from running in that state.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns to the inserted row; under REPLACE that is the new row's
      // id.
      final long _result = __insertionAdapterOfThemeGroupCollectionEntity.insertAndReturnId(obj);
      // Marking success before endTransaction makes the insert commit; if insertAndReturnId
      // throws, the finally block ends the transaction unmarked and it rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> insertListAsSingle(
      final List<? extends ThemeGroupCollectionEntity> obj) {
    // Nothing touches the database until subscription, and each new subscription runs the whole
    // transaction again on the subscriber's thread.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per entity in list order, for example three entities give three ids; all are in
          // one transaction, so a failure on any entity undoes the earlier ones.
          final List<Long> _result = __insertionAdapterOfThemeGroupCollectionEntity.insertAndReturnIdsList(obj);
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
      final List<? extends ThemeGroupCollectionEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Same flow as insertListAsSingle except conflicting rows are kept, so the returned list
          // can mix real ids with -1 entries.
          final List<Long> _result = __insertionAdapterOfThemeGroupCollectionEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertSingle(final ThemeGroupCollectionEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The primitive id is boxed into the Long the Single emits.
          final Long _result = __insertionAdapterOfThemeGroupCollectionEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<Long> insertList(final List<? extends ThemeGroupCollectionEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Blocking form of insertListAsSingle: runs immediately on the caller's thread and returns
      // the ids directly.
      final List<Long> _result = __insertionAdapterOfThemeGroupCollectionEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final ThemeGroupCollectionEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs overload; same single transaction and per-entity id list as the List form.
      final List<Long> _result = __insertionAdapterOfThemeGroupCollectionEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final ThemeGroupCollectionEntity obj,
      final Continuation<? super Long> $completion) {
    // The true flag asks Room to run the callable in its transaction context; the caller suspends
    // until the id is available.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfThemeGroupCollectionEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertListSuspend(final List<? extends ThemeGroupCollectionEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    // Coroutine form of insertList: one transaction, one id per entity in input order.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfThemeGroupCollectionEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> delete(final ThemeGroupCollectionEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // handle returns how many rows the delete touched: 1 when a row with that uuid exists, 0
        // when none does.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfThemeGroupCollectionEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final ThemeGroupCollectionEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are deleted one entity at a time inside one transaction; the count handleMultiple
      // returns is dropped, so callers get no feedback on misses.
      __deletionAdapterOfThemeGroupCollectionEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends ThemeGroupCollectionEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Sums matches over the list, for example deleting three entities of which one is absent
          // yields 2.
          _total += __deletionAdapterOfThemeGroupCollectionEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object deleteSuspend(final ThemeGroupCollectionEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities in the array are deleted within one transaction; the function completes
          // with Unit rather than a count.
          __deletionAdapterOfThemeGroupCollectionEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> update(final ThemeGroupCollectionEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Emits 0 when no stored row has the entity's uuid, since the update then matches
          // nothing.
          _total += __updateAdapterOfThemeGroupCollectionEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateList(final List<? extends ThemeGroupCollectionEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Total rows updated across the list; entities without a stored row add 0.
      _total += __updateAdapterOfThemeGroupCollectionEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends ThemeGroupCollectionEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Coroutine form of updateList with the same count rule.
          _total += __updateAdapterOfThemeGroupCollectionEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSuspend(final ThemeGroupCollectionEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Coroutine form of update; 0 means no row carried this uuid.
          _total += __updateAdapterOfThemeGroupCollectionEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final ThemeGroupCollectionEntity obj) {
    // Runs the inherited upsert inside one transaction, so whatever writes it makes commit
    // together or roll back together if it throws.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends ThemeGroupCollectionEntity> objList) {
    // Same wrapping for the list form, so the whole list is written atomically.
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<ThemeGroupCollectionEntity> getThemeGroupCollectionByHandle(final String handle) {
    // Matches on handle, not uuid, so the result depends on how many rows share that handle.
    final String _sql = "SELECT * FROM theme_group_collections WHERE handle == ?";
    // Acquires a pooled query holding one argument slot; it stays bound to this handle for the
    // life of the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null handle binds NULL, and handle == NULL is never true in SQL, so the Single then fails
    // with EmptyResultSetException.
    if (handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, handle);
    }
    // The query runs on each subscription, not when this method returns, and reuses the same bound
    // statement every time.
    return RxRoom.createSingle(new Callable<ThemeGroupCollectionEntity>() {
      @Override
      @Nullable
      public ThemeGroupCollectionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run; a missing column throws before any
          // row is read.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "group_ids");
          final ThemeGroupCollectionEntity _result;
          // Only the first row is read; if several rows share the handle, the rest are ignored,
          // and the query sets no order deciding which comes first.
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
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final List<String> _tmpCountries;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCountries)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCountries);
            }
            // Turns the stored text back into the countries list; a NULL column passes null to the
            // converter.
            _tmpCountries = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final List<String> _tmpGroupIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfGroupIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfGroupIds);
            }
            // Same conversion for group ids as for countries above.
            _tmpGroupIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
            _result = new ThemeGroupCollectionEntity(_tmpUuid,_tmpHandle,_tmpTitle,_tmpDescription,_tmpUrl,_tmpCountries,_tmpImage,_tmpGroupIds);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so no matching row is reported as an error carrying the SQL
          // text instead.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is collected, because repeated
        // subscriptions need it to stay bound.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> deleteAllCollectionsExcept(final List<String> uuids) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The SQL is built per call because the number of placeholders depends on the list size:
        // three uuids give NOT IN (?,?,?) with arguments bound at positions 1 to 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM theme_group_collections WHERE uuid NOT IN (");
        // With an empty list the clause becomes NOT IN (), which SQLite treats as true for every
        // row, so all collections are deleted.
        final int _inputSize = uuids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh each time since the text varies with list size; compilation happens
        // before the transaction starts.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : uuids) {
          // A null in the list binds NULL, and NOT IN against a list containing NULL is never
          // true, so in that case no row is deleted at all.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // Emits the number of rows removed, for example 4 stored rows with 1 kept uuid gives 3.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Empty because BaseTypeConverter is reached through its INSTANCE rather than through a
  // converter the database builder must supply.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
