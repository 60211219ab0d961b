/*
 * Maps ExperimentEntity objects to rows of the experiments table and back. The constructor builds
 * five reusable statement objects: two inserts, a delete, an update and a delete-all. Each pairs
 * SQL text with a bind routine that fills the ? slots from an entity's six string fields. Every
 * write method runs one of them between beginTransaction and endTransaction, so a failure partway
 * rolls the whole call back. Reads bind their arguments, walk the cursor column by column into new
 * entities, and close it. The same work is offered as blocking calls, as RxJava Single or
 * Flowable, and as coroutine suspend calls, all sharing the one database handle.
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

import com.jalmevel.android.modules.database.entities.ExperimentEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link ExperimentsDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExperimentsDao_Impl extends ExperimentsDao {
  // The database that every statement and transaction goes through. All adapters below are bound
  // to it, so they share its connection and its transaction state.
  private final RoomDatabase __db;

  // Insert with OR REPLACE: an entity whose key conflicts with an existing row replaces that row
  // rather than failing. Every insert method except insertListAsSingleIgnore uses this adapter.
  private final EntityInsertionAdapter<ExperimentEntity> __insertionAdapterOfExperimentEntity;

  // Same column list and binding as the adapter above, but with OR IGNORE. A conflicting entity is
  // skipped and the existing row is kept. Only insertListAsSingleIgnore uses it.
  private final EntityInsertionAdapter<ExperimentEntity> __insertionAdapterOfExperimentEntity_1;

  // Deletes the row whose uuid equals the entity's uuid. No other field of the entity is
  // consulted.
  private final EntityDeletionOrUpdateAdapter<ExperimentEntity> __deletionAdapterOfExperimentEntity;

  // Rewrites all six columns of the row matched by the entity's uuid.
  private final EntityDeletionOrUpdateAdapter<ExperimentEntity> __updateAdapterOfExperimentEntity;

  // One compiled statement that deleteAllExperiments borrows for each call and must hand back
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExperiments;

  public ExperimentsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExperimentEntity = new EntityInsertionAdapter<ExperimentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `experiments` (`uuid`,`handle`,`collection_handle`,`name`,`description`,`assignment_handle`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExperimentEntity entity) {
        // Slots 1 to 6 follow the column order in the INSERT text, and the two must change
        // together or values land in the wrong columns. A null field is bound as SQL NULL, because
        // bindString is only given non-null values.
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
        if (entity.getCollectionHandle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCollectionHandle());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getAssignmentHandle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAssignmentHandle());
        }
      }
    };
    this.__insertionAdapterOfExperimentEntity_1 = new EntityInsertionAdapter<ExperimentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `experiments` (`uuid`,`handle`,`collection_handle`,`name`,`description`,`assignment_handle`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExperimentEntity entity) {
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
        if (entity.getCollectionHandle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCollectionHandle());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getAssignmentHandle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAssignmentHandle());
        }
      }
    };
    this.__deletionAdapterOfExperimentEntity = new EntityDeletionOrUpdateAdapter<ExperimentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `experiments` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExperimentEntity entity) {
        // A null uuid binds NULL. Since `uuid = NULL` is never true in SQL, such an entity matches
        // no row and adds 0 to the count.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfExperimentEntity = new EntityDeletionOrUpdateAdapter<ExperimentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and surface as an exception.
        // That exception skips setTransactionSuccessful in the calling method, so its transaction
        // rolls back.
        return "UPDATE OR ABORT `experiments` SET `uuid` = ?,`handle` = ?,`collection_handle` = ?,`name` = ?,`description` = ?,`assignment_handle` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExperimentEntity entity) {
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
        if (entity.getCollectionHandle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCollectionHandle());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getAssignmentHandle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAssignmentHandle());
        }
        // Slot 7 is the WHERE key and gets the same uuid as slot 1, so an update never moves a row
        // to a different uuid. If no row has that uuid, nothing changes and handle reports 0.
        if (entity.getUuid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteAllExperiments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole table in one statement.
        final String _query = "DELETE FROM experiments";
        return _query;
      }
    };
  }

  // Inserts one entity on the calling thread and returns its row id. Like every write here, it
  // marks the transaction successful only after the statement returns. endTransaction in the
  // finally block then commits, or rolls back if an exception skipped that mark.
  @Override
  public long insert(final ExperimentEntity obj) {
    // Rejects a blocking call made while a suspending (coroutine) transaction is active in this
    // context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfExperimentEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing runs until the Single is subscribed, and each subscription repeats the insert in a
  // fresh transaction. Emits one row id per entity, in list order.
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends ExperimentEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfExperimentEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends ExperimentEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // OR IGNORE does not raise on a key conflict, so a skipped entity comes back as -1 in
          // the id list instead of causing an exception. Example: for [new, existing, new] the
          // list is [id, -1, id].
          final List<Long> _result = __insertionAdapterOfExperimentEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Lazy single-entity counterpart of insert: subscribing runs the REPLACE insert and emits the
  // row id.
  @Override
  public Single<Long> insertSingle(final ExperimentEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfExperimentEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking list insert in one transaction. Example: with three entities where the second insert
  // throws, the first row is rolled back too and nothing is saved.
  @Override
  public List<Long> insertList(final List<? extends ExperimentEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfExperimentEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs overload with the same behaviour. Called with no entities, it runs an empty
  // transaction and returns an empty list.
  @Override
  public List<Long> insertList(final ExperimentEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfExperimentEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // CoroutinesRoom.execute with true runs the callable as a database transaction away from the
  // caller's thread, then resumes $completion with the row id. The Object returned is either that
  // value or Kotlin's suspension marker.
  @Override
  public Object insertSuspend(final ExperimentEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfExperimentEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend form of insertList: all entities go in under one transaction and the caller resumes
  // with their row ids in order.
  @Override
  public Object insertListSuspend(final List<? extends ExperimentEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfExperimentEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // On subscription, deletes the row matching the entity's uuid and emits how many rows were
  // removed. The count is 0 when no row matched.
  @Override
  public Single<Integer> delete(final ExperimentEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfExperimentEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes every given entity by uuid inside a single transaction. handleMultiple's row count is
  // discarded, so the caller cannot tell whether anything matched.
  @Override
  public void delete(final ExperimentEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfExperimentEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple sums the rows removed for each entity. Example: three entities of which two
  // exist in the table emit 2.
  @Override
  public Single<Integer> deleteList(final List<? extends ExperimentEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfExperimentEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspend form of the varargs delete. It resumes with Unit because there is no result to report.
  @Override
  public Object deleteSuspend(final ExperimentEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfExperimentEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // On subscription, rewrites the row matching the entity's uuid and emits the number of rows
  // changed: 0 if the uuid is absent.
  @Override
  public Single<Integer> update(final ExperimentEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfExperimentEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking update of each entity in one transaction, returning the total rows changed. Example:
  // two entities whose uuids both exist return 2. If the second raises a constraint error, the
  // first update is undone as well.
  @Override
  public int updateList(final List<? extends ExperimentEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfExperimentEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend form of updateList: same single transaction and summed count, delivered through
  // $completion.
  @Override
  public Object updateListSuspend(final List<? extends ExperimentEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfExperimentEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend form of the single update. The caller resumes with 0 or the number of rows that
  // matched the uuid.
  @Override
  public Object updateSuspend(final ExperimentEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfExperimentEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the inherited upsert inside one transaction, so every statement it issues commits
  // together or not at all.
  @Override
  public void upsert(final ExperimentEntity obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form: the inherited upsert for the whole list shares one transaction.
  @Override
  public void upsert(final List<? extends ExperimentEntity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the inherited deleteAndInsert in one transaction, so its steps are committed as a single
  // unit. If any step throws, none of them takes effect.
  @Override
  public void deleteAndInsert(final List<ExperimentEntity> data) {
    __db.beginTransaction();
    try {
      super.deleteAndInsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row in one transaction on the calling thread.
  @Override
  public void deleteAllExperiments() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens. It is released in the outer finally,
    // so it is handed back even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExperiments.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllExperiments.release(_stmt);
    }
  }

  // Builds the query when called, but the cursor work runs only when the Single is subscribed. An
  // empty table yields an empty list.
  @Override
  public Single<List<ExperimentEntity>> getExperiments() {
    final String _sql = "SELECT * FROM experiments";
    // The 0 is the number of bind arguments, since this SQL has no ? placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ExperimentEntity>>() {
      @Override
      @Nullable
      public List<ExperimentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, because SELECT * gives
          // the table's own column order. getColumnIndexOrThrow fails if a column is missing.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfCollectionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAssignmentHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_handle");
          // The cursor's row count presizes the list. With no rows, the loop body never runs and
          // the list stays empty.
          final List<ExperimentEntity> _result = new ArrayList<ExperimentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExperimentEntity _item;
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
            final String _tmpCollectionHandle;
            if (_cursor.isNull(_cursorIndexOfCollectionHandle)) {
              _tmpCollectionHandle = null;
            } else {
              _tmpCollectionHandle = _cursor.getString(_cursorIndexOfCollectionHandle);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAssignmentHandle;
            if (_cursor.isNull(_cursorIndexOfAssignmentHandle)) {
              _tmpAssignmentHandle = null;
            } else {
              _tmpAssignmentHandle = _cursor.getString(_cursorIndexOfAssignmentHandle);
            }
            // Argument order here must match the ExperimentEntity constructor's parameter order.
            // Every field is a nullable String, so a NULL column becomes a null field.
            _item = new ExperimentEntity(_tmpUuid,_tmpHandle,_tmpCollectionHandle,_tmpName,_tmpDescription,_tmpAssignmentHandle);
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

      // The query object is reused on every subscription, so it goes back to Room's pool only when
      // this callable is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the full list once on subscription. It re-queries and emits again whenever Room reports
  // a change to the experiments table.
  @Override
  public Flowable<List<ExperimentEntity>> getExperimentsStream() {
    final String _sql = "SELECT * FROM experiments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is the set whose invalidation triggers a re-query. The false means the
    // query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"experiments"}, new Callable<List<ExperimentEntity>>() {
      @Override
      @NonNull
      public List<ExperimentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfCollectionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAssignmentHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_handle");
          final List<ExperimentEntity> _result = new ArrayList<ExperimentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExperimentEntity _item;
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
            final String _tmpCollectionHandle;
            if (_cursor.isNull(_cursorIndexOfCollectionHandle)) {
              _tmpCollectionHandle = null;
            } else {
              _tmpCollectionHandle = _cursor.getString(_cursorIndexOfCollectionHandle);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAssignmentHandle;
            if (_cursor.isNull(_cursorIndexOfAssignmentHandle)) {
              _tmpAssignmentHandle = null;
            } else {
              _tmpAssignmentHandle = _cursor.getString(_cursorIndexOfAssignmentHandle);
            }
            _item = new ExperimentEntity(_tmpUuid,_tmpHandle,_tmpCollectionHandle,_tmpName,_tmpDescription,_tmpAssignmentHandle);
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

  // Blocking lookup by the handle column. Returns the first matching row, or null when none
  // matches. A null handle binds NULL, which `handle = NULL` never matches, so the result is null.
  @Override
  public ExperimentEntity getExperimentByHandle(final String handle) {
    final String _sql = "SELECT * FROM experiments WHERE handle = ?";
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
      final int _cursorIndexOfCollectionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_handle");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAssignmentHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_handle");
      final ExperimentEntity _result;
      // Only the first row is read. The SQL has no ORDER BY, so if several rows share a handle,
      // SQLite decides which one comes first.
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
        final String _tmpCollectionHandle;
        if (_cursor.isNull(_cursorIndexOfCollectionHandle)) {
          _tmpCollectionHandle = null;
        } else {
          _tmpCollectionHandle = _cursor.getString(_cursorIndexOfCollectionHandle);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpAssignmentHandle;
        if (_cursor.isNull(_cursorIndexOfAssignmentHandle)) {
          _tmpAssignmentHandle = null;
        } else {
          _tmpAssignmentHandle = _cursor.getString(_cursorIndexOfAssignmentHandle);
        }
        _result = new ExperimentEntity(_tmpUuid,_tmpHandle,_tmpCollectionHandle,_tmpName,_tmpDescription,_tmpAssignmentHandle);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the Rx queries, this one runs once. The cursor is closed and the statement released
      // here in the finally block, even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The parameter is named handle but is matched against the collection_handle column. A null
  // argument returns null; with several matches, the first row SQLite yields is used.
  @Override
  public ExperimentEntity getExperimentByCollectionHandle(final String handle) {
    final String _sql = "SELECT * FROM experiments WHERE collection_handle = ?";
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
      final int _cursorIndexOfCollectionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_handle");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAssignmentHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_handle");
      final ExperimentEntity _result;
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
        final String _tmpCollectionHandle;
        if (_cursor.isNull(_cursorIndexOfCollectionHandle)) {
          _tmpCollectionHandle = null;
        } else {
          _tmpCollectionHandle = _cursor.getString(_cursorIndexOfCollectionHandle);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpAssignmentHandle;
        if (_cursor.isNull(_cursorIndexOfAssignmentHandle)) {
          _tmpAssignmentHandle = null;
        } else {
          _tmpAssignmentHandle = _cursor.getString(_cursorIndexOfAssignmentHandle);
        }
        _result = new ExperimentEntity(_tmpUuid,_tmpHandle,_tmpCollectionHandle,_tmpName,_tmpDescription,_tmpAssignmentHandle);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column this class reads or writes is a plain String,
  // needing no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
