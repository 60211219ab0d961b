/*
 * Stores SpecialPlacesGroupEntity objects in the special_places_groups table, where each group's
 * list of member uuids is flattened into a single text column by BaseTypeConverter and rebuilt on
 * read. Writes go through adapters built once in the constructor. Each method wraps its adapter
 * call in a transaction on the shared RoomDatabase, which commits only once
 * setTransactionSuccessful has run. Reads map cursor rows back into entities by column name, and
 * one query finds groups by a substring match on that text column. Blocking, Single and suspend
 * variants differ only in where and when the same transaction runs.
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

import com.jalmevel.android.modules.database.entities.SpecialPlacesGroupEntity;
import com.jalmevel.android.modules.database.utils.BaseTypeConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link SpecialPlacesGroupDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SpecialPlacesGroupDao_Impl extends SpecialPlacesGroupDao {
  // Database shared by every adapter, statement and query in this class; each method opens and
  // closes its own transaction on it.
  private final RoomDatabase __db;

  // Replace-on-conflict insert, used by every insert method except insertListAsSingleIgnore.
  private final EntityInsertionAdapter<SpecialPlacesGroupEntity> __insertionAdapterOfSpecialPlacesGroupEntity;

  // Identical binding to the adapter above but with INSERT OR IGNORE, so existing rows survive;
  // only insertListAsSingleIgnore uses it.
  private final EntityInsertionAdapter<SpecialPlacesGroupEntity> __insertionAdapterOfSpecialPlacesGroupEntity_1;

  // Delete adapter keyed on uuid alone; handle, name and the uuid list of the passed entity play
  // no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<SpecialPlacesGroupEntity> __deletionAdapterOfSpecialPlacesGroupEntity;

  // Update adapter that rewrites every column of the row whose uuid matches the entity's uuid.
  private final EntityDeletionOrUpdateAdapter<SpecialPlacesGroupEntity> __updateAdapterOfSpecialPlacesGroupEntity;

  // Reusable statement that clears the whole groups table; it is compiled once and handed out
  // through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllArtWorkGroups;

  // Only wires adapters and statements to the database; each SQL string is compiled when its
  // statement is first acquired, so construction touches no tables.
  public SpecialPlacesGroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpecialPlacesGroupEntity = new EntityInsertionAdapter<SpecialPlacesGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes bind indexes 1 to 4. When a row conflicts with the new one under
        // the table's constraints, SQLite removes it and writes the new row, whose id is returned.
        return "INSERT OR REPLACE INTO `special_places_groups` (`uuid`,`handle`,`special_place_uuids`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SpecialPlacesGroupEntity entity) {
        // SQL NULL is bound explicitly for null fields because bindString rejects a null value.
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
        // The member uuid list becomes one text value via the converter; a null result becomes
        // NULL in column 3. The same text is what the LIKE search further down looks through.
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getSpecialPlacesUuids());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
      }
    };
    this.__insertionAdapterOfSpecialPlacesGroupEntity_1 = new EntityInsertionAdapter<SpecialPlacesGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR IGNORE a conflicting entity is skipped without error, and its slot in the
        // returned id list is -1.
        return "INSERT OR IGNORE INTO `special_places_groups` (`uuid`,`handle`,`special_place_uuids`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SpecialPlacesGroupEntity entity) {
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
        // Same conversion as the replace adapter, so a given list is always stored as the same
        // text.
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getSpecialPlacesUuids());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
      }
    };
    this.__deletionAdapterOfSpecialPlacesGroupEntity = new EntityDeletionOrUpdateAdapter<SpecialPlacesGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on uuid only. A null uuid binds NULL, which equals no row, so nothing is deleted
        // for it.
        return "DELETE FROM `special_places_groups` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SpecialPlacesGroupEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfSpecialPlacesGroupEntity = new EntityDeletionOrUpdateAdapter<SpecialPlacesGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT turns a constraint clash into an exception, and because
        // setTransactionSuccessful is then skipped, the whole batch rolls back.
        return "UPDATE OR ABORT `special_places_groups` SET `uuid` = ?,`handle` = ?,`special_place_uuids` = ?,`name` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SpecialPlacesGroupEntity entity) {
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
        // The list is stored through the same converter as on insert, so an update replaces the
        // entire member list rather than merging into it.
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getSpecialPlacesUuids());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        // Parameter 5 is the WHERE key and repeats the uuid bound at 1, so the key is rewritten
        // with its own value and cannot be changed here. For uuid g, the statement sets uuid = g
        // where uuid = g, touching 1 row if it exists and 0 if not.
        if (entity.getUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteAllArtWorkGroups = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every group row is removed; the special_places table is not touched.
        final String _query = "DELETE FROM special_places_groups";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SpecialPlacesGroupEntity obj) {
    // Throws when the current thread is inside a transaction that a suspend method of this
    // database opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the SQLite row id of the written row; under REPLACE it is the new row's id, not the
      // displaced row's.
      final long _result = __insertionAdapterOfSpecialPlacesGroupEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends SpecialPlacesGroupEntity> obj) {
    // Deferred: the insert happens on subscription and repeats on each new subscription, on the
    // subscriber's thread.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the whole list, so a failure midway writes none of it. Ids are
          // returned in list order.
          final List<Long> _result = __insertionAdapterOfSpecialPlacesGroupEntity.insertAndReturnIdsList(obj);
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
      final List<? extends SpecialPlacesGroupEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the ignore adapter: rows already present are left alone and report -1, and new
          // ones get their row ids.
          final List<Long> _result = __insertionAdapterOfSpecialPlacesGroupEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertSingle(final SpecialPlacesGroupEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Same id as the blocking insert, boxed so the Single can emit it.
          final Long _result = __insertionAdapterOfSpecialPlacesGroupEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<Long> insertList(final List<? extends SpecialPlacesGroupEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list still opens and commits a transaction and returns an empty id list.
      final List<Long> _result = __insertionAdapterOfSpecialPlacesGroupEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final SpecialPlacesGroupEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs array is inserted in array order under a single transaction, like the list
      // form.
      final List<Long> _result = __insertionAdapterOfSpecialPlacesGroupEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final SpecialPlacesGroupEntity obj,
      final Continuation<? super Long> $completion) {
    // Passing true dispatches the callable to the database's transaction executor, where its begin
    // and end pair runs. The caller suspends until it returns the id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSpecialPlacesGroupEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertListSuspend(final List<? extends SpecialPlacesGroupEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All groups are written in one transaction on the transaction executor, and the caller
          // resumes with their ids in list order.
          final List<Long> _result = __insertionAdapterOfSpecialPlacesGroupEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> delete(final SpecialPlacesGroupEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Emits how many rows were removed: 0 if no row carries this uuid.
          _total += __deletionAdapterOfSpecialPlacesGroupEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final SpecialPlacesGroupEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is removed in turn within one transaction, and the count is not returned.
      __deletionAdapterOfSpecialPlacesGroupEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends SpecialPlacesGroupEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The per-entity counts are summed; for a list of four where three rows exist, the
          // Single emits 3.
          _total += __deletionAdapterOfSpecialPlacesGroupEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object deleteSuspend(final SpecialPlacesGroupEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs on the transaction executor and resumes with Unit; an empty array deletes nothing
          // but still commits.
          __deletionAdapterOfSpecialPlacesGroupEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> update(final SpecialPlacesGroupEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Emits rows changed, 0 when the uuid is absent; no row is created in that case.
          _total += __updateAdapterOfSpecialPlacesGroupEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateList(final List<? extends SpecialPlacesGroupEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Each group is updated separately, and the returned int is the sum; one abort rolls back
      // all of them.
      _total += __updateAdapterOfSpecialPlacesGroupEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends SpecialPlacesGroupEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The coroutine form of updateList: same summing, same all-or-nothing rollback.
          _total += __updateAdapterOfSpecialPlacesGroupEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSuspend(final SpecialPlacesGroupEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Resumes the caller with 1 if a row had this uuid and 0 otherwise.
          _total += __updateAdapterOfSpecialPlacesGroupEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final SpecialPlacesGroupEntity obj) {
    __db.beginTransaction();
    try {
      // Wraps the base class's upsert in one transaction, so its writes commit together or are all
      // undone if it throws.
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends SpecialPlacesGroupEntity> objList) {
    __db.beginTransaction();
    try {
      // The list form shares one transaction across every entity the base method handles.
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAndInsert(final List<SpecialPlacesGroupEntity> data) {
    __db.beginTransaction();
    try {
      // Every step the base method takes runs in this one transaction, so a failure after an
      // earlier step undoes that step too.
      super.deleteAndInsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllArtWorkGroups() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // is returned even if the delete or commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllArtWorkGroups.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllArtWorkGroups.release(_stmt);
    }
  }

  @Override
  public Single<List<SpecialPlacesGroupEntity>> getArtWorkGroups() {
    final String _sql = "SELECT * FROM special_places_groups";
    // No arguments are bound. The query object is released in finalize, not after each run, so the
    // Single can be subscribed again with the same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SpecialPlacesGroupEntity>>() {
      @Override
      @Nullable
      public List<SpecialPlacesGroupEntity> call() throws Exception {
        // The cursor is read directly rather than copied into memory, and no cancellation signal
        // is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once before the loop and throw if a column is
          // absent.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          // The Java-side field is called SpecialPlacesUuids while the column is
          // special_place_uuids; the lookup must use the column name.
          final int _cursorIndexOfSpecialPlacesUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "special_place_uuids");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Sized to the row count up front; an empty table gives an empty list.
          final List<SpecialPlacesGroupEntity> _result = new ArrayList<SpecialPlacesGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SpecialPlacesGroupEntity _item;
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
            final List<String> _tmpSpecialPlacesUuids;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSpecialPlacesUuids)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSpecialPlacesUuids);
            }
            // The stored text, or null, is turned back into a list by the converter, which decides
            // what null becomes.
            _tmpSpecialPlacesUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // Arguments follow the entity's constructor order: uuid, handle, member uuids, name.
            _item = new SpecialPlacesGroupEntity(_tmpUuid,_tmpHandle,_tmpSpecialPlacesUuids,_tmpName);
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
        // Releases the query only when the callable is garbage collected, keeping it bound for
        // every subscription.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SpecialPlacesGroupEntity>> getArtWorkGroupsByUuids(final List<String> ids) {
    // One placeholder is appended per id: two ids give IN (?,?) with arguments at indexes 1 and 2.
    // An empty list yields IN (), which SQLite accepts and which matches nothing.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM special_places_groups WHERE uuid IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound immediately, so the Single always runs with the values present at call time.
    for (String _item : ids) {
      // A null id binds NULL, which IN never matches, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<SpecialPlacesGroupEntity>>() {
      @Override
      @Nullable
      public List<SpecialPlacesGroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfSpecialPlacesUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "special_place_uuids");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Result order is SQLite's, not the order of ids, and repeated ids still return each row
          // once.
          final List<SpecialPlacesGroupEntity> _result = new ArrayList<SpecialPlacesGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SpecialPlacesGroupEntity _item_1;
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
            final List<String> _tmpSpecialPlacesUuids;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSpecialPlacesUuids)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSpecialPlacesUuids);
            }
            _tmpSpecialPlacesUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1 = new SpecialPlacesGroupEntity(_tmpUuid,_tmpHandle,_tmpSpecialPlacesUuids,_tmpName);
            _result.add(_item_1);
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

  @Override
  public SpecialPlacesGroupEntity getArtWorkGroupsByUuid(final String id) {
    // Blocking single-row lookup on the caller's thread; == is SQLite's synonym for =.
    final String _sql = "SELECT * FROM special_places_groups WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Checked after binding and before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfSpecialPlacesUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "special_place_uuids");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final SpecialPlacesGroupEntity _result;
      // Reads only the first matching row; when nothing matches, null is returned.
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
        final List<String> _tmpSpecialPlacesUuids;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSpecialPlacesUuids)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSpecialPlacesUuids);
        }
        _tmpSpecialPlacesUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result = new SpecialPlacesGroupEntity(_tmpUuid,_tmpHandle,_tmpSpecialPlacesUuids,_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away because this query runs once, unlike the Single queries, which keep
      // theirs until finalize.
      _statement.release();
    }
  }

  @Override
  public Single<List<SpecialPlacesGroupEntity>> getArtWorkGroupsByIllustration(
      final String artworkId) {
    // The id is wrapped in % on both sides, so a row matches if its stored member text contains
    // the id anywhere. For example, ab becomes %ab% and matches any row whose text includes ab,
    // even inside a longer uuid. Any % or _ in the id also acts as a wildcard.
    final String _sql = "SELECT * FROM special_places_groups WHERE special_place_uuids LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id makes the concatenated pattern NULL, so LIKE matches no row and the Single emits
    // an empty list.
    if (artworkId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, artworkId);
    }
    return RxRoom.createSingle(new Callable<List<SpecialPlacesGroupEntity>>() {
      @Override
      @Nullable
      public List<SpecialPlacesGroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfSpecialPlacesUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "special_place_uuids");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Presized to the number of matching rows; no match gives an empty list, not an error.
          final List<SpecialPlacesGroupEntity> _result = new ArrayList<SpecialPlacesGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SpecialPlacesGroupEntity _item;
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
            final List<String> _tmpSpecialPlacesUuids;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSpecialPlacesUuids)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSpecialPlacesUuids);
            }
            // Each matching row's text is parsed back into a full list, so the emitted groups
            // carry all their members, not only the searched id.
            _tmpSpecialPlacesUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new SpecialPlacesGroupEntity(_tmpUuid,_tmpHandle,_tmpSpecialPlacesUuids,_tmpName);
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
        // Same deferred release as the other Single queries, so the bound id stays available for
        // every subscription.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because BaseTypeConverter is used through its INSTANCE singleton, so no converter has
    // to be handed to the database builder.
    return Collections.emptyList();
  }
}
