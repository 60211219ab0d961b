/*
 * Stores and loads ImageFilterEntity rows in the image_filters table through blocking, RxJava
 * Single and Kotlin suspend methods. The constructor builds five statement helpers, each owning
 * its SQL and its bind order. Each insert, update and delete method runs one of them between
 * beginTransaction and endTransaction, committing only once setTransactionSuccessful has run, so a
 * thrown error rolls the whole call back. Single methods do nothing until subscribed and repeat
 * the work on each subscription, while suspend methods hand the same kind of callable to
 * CoroutinesRoom. The one read rebuilds every row from a cursor in sort order.
 */
package com.jalmevel.android.modules.database.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.ImageFilterEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link ImageFiltersDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageFiltersDao_Impl extends ImageFiltersDao {
  // Database that every statement, transaction and query in this DAO runs on; each helper below is
  // tied to it when built.
  private final RoomDatabase __db;

  // Helper behind every insert method except insertListAsSingleIgnore. With INSERT OR REPLACE, a
  // row that clashes on a unique constraint is deleted and the new one written, so a duplicate key
  // is overwritten instead of raising an error.
  private final EntityInsertionAdapter<ImageFilterEntity> __insertionAdapterOfImageFilterEntity;

  // Same bind order but INSERT OR IGNORE, used only by insertListAsSingleIgnore: a clashing entity
  // is skipped, the stored row stays as it was, and its id in the result is -1.
  private final EntityInsertionAdapter<ImageFilterEntity> __insertionAdapterOfImageFilterEntity_1;

  // Deletes by uuid alone; the entity's other fields do not affect which row goes.
  private final EntityDeletionOrUpdateAdapter<ImageFilterEntity> __deletionAdapterOfImageFilterEntity;

  // Rewrites all five columns of the row whose uuid equals the entity's uuid.
  private final EntityDeletionOrUpdateAdapter<ImageFilterEntity> __updateAdapterOfImageFilterEntity;

  // Compiled DELETE of the whole table, reused across calls; every acquire must be paired with a
  // release so later calls can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the helpers; no SQL runs until a DAO method uses one of them.
  public ImageFiltersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageFilterEntity = new EntityInsertionAdapter<ImageFilterEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `image_filters` (`uuid`,`handle`,`name`,`sort_order`,`thumb_url`) VALUES (?,?,?,?,?)";
      }

      // Binds in the column order of the INSERT: a null string goes in as SQL NULL, while the int
      // sort order is bound as a number every time.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ImageFilterEntity entity) {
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
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getOrder());
        if (entity.getThumbUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbUrl());
        }
      }
    };
    this.__insertionAdapterOfImageFilterEntity_1 = new EntityInsertionAdapter<ImageFilterEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `image_filters` (`uuid`,`handle`,`name`,`sort_order`,`thumb_url`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ImageFilterEntity entity) {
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
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getOrder());
        if (entity.getThumbUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbUrl());
        }
      }
    };
    this.__deletionAdapterOfImageFilterEntity = new EntityDeletionOrUpdateAdapter<ImageFilterEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `image_filters` WHERE `uuid` = ?";
      }

      // Binding a null uuid leaves the WHERE as uuid = NULL, which SQL never treats as true, so
      // nothing is deleted and the count is 0.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ImageFilterEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfImageFilterEntity = new EntityDeletionOrUpdateAdapter<ImageFilterEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT turns a constraint violation into a thrown exception; the calling method then
        // skips setTransactionSuccessful and its transaction rolls back.
        return "UPDATE OR ABORT `image_filters` SET `uuid` = ?,`handle` = ?,`name` = ?,`sort_order` = ?,`thumb_url` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ImageFilterEntity entity) {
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
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getOrder());
        if (entity.getThumbUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbUrl());
        }
        // Placeholder 6 is the WHERE key and comes from the same getter as placeholder 1, so the
        // stored uuid keeps its value and an entity whose uuid is not stored changes no row.
        if (entity.getUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM image_filters";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ImageFilterEntity obj) {
    // Room check that this blocking call is not made from inside a suspending transaction; the
    // finally below ends the transaction on every path, committing only if
    // setTransactionSuccessful was reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the row written; under REPLACE a clashing row is removed first, so
      // the id is that of the new row.
      final long _result = __insertionAdapterOfImageFilterEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends ImageFilterEntity> obj) {
    // Deferred until subscription; each subscription inserts the whole list again in its own
    // transaction and emits one id per entity, in list order.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfImageFilterEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends ImageFilterEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ignored entities come back as -1, so for three entities where only the second clashes
          // the list reads like [7, -1, 8].
          final List<Long> _result = __insertionAdapterOfImageFilterEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertSingle(final ImageFilterEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfImageFilterEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<Long> insertList(final List<? extends ImageFilterEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfImageFilterEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of insertList, with the same transaction and one id per argument, in argument
  // order.
  @Override
  public List<Long> insertList(final ImageFilterEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfImageFilterEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final ImageFilterEntity obj,
      final Continuation<? super Long> $completion) {
    // The true flag tells CoroutinesRoom this callable is transactional, and Room picks the thread
    // it runs on; the caller resumes with the rowid.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfImageFilterEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertListSuspend(final List<? extends ImageFilterEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfImageFilterEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> delete(final ImageFilterEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // handle reports how many rows matched the uuid, so the Single emits 0 when the entity was
        // not stored.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfImageFilterEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The count is dropped here; if deleting any entity throws, the ones removed earlier in this
  // call are rolled back with it.
  @Override
  public void delete(final ImageFilterEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfImageFilterEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends ImageFilterEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per entity and sums the counts: three entities of
          // which two are stored give 2.
          _total += __deletionAdapterOfImageFilterEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Takes an array, not varargs, and completes with Unit rather than a count.
  @Override
  public Object deleteSuspend(final ImageFilterEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfImageFilterEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> update(final ImageFilterEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Emits the number of rows changed, 0 when the uuid is not stored; a constraint
          // violation ends the Single with an error instead.
          _total += __updateAdapterOfImageFilterEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking update of a list; the result is the sum over all entities, each missing uuid adding 0
  // rather than failing.
  @Override
  public int updateList(final List<? extends ImageFilterEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfImageFilterEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends ImageFilterEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfImageFilterEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSuspend(final ImageFilterEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfImageFilterEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final ImageFilterEntity obj) {
    // The superclass's upsert runs inside this transaction, so any writes it makes on this
    // database commit together or not at all; transactions it opens itself nest inside this one.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends ImageFilterEntity> objList) {
    // List form: one transaction for the whole list, so an error on any item undoes the writes
    // already made for earlier items in this call.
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
        // Acquired before the transaction and released in the outer finally, after endTransaction,
        // so the shared statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Rows removed, e.g. 4 for a table of four filters and 0 for one already empty.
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
  public Object getImageFilters(final Continuation<? super List<ImageFilterEntity>> $completion) {
    // Ascending sort_order; SQL leaves the relative order of rows with equal sort_order undefined.
    final String _sql = "SELECT * FROM image_filters ORDER BY sort_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the read runs without a transaction. The pooled query is released in the callable's
    // finally, right after the cursor is closed.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ImageFilterEntity>>() {
      @Override
      @NonNull
      public List<ImageFilterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a column absent from the
          // result throws instead of reading the wrong data.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<ImageFilterEntity> _result = new ArrayList<ImageFilterEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ImageFilterEntity _item;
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpOrder;
            // Read with getInt and no null check, unlike the string columns beside it.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            _item = new ImageFilterEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpOrder,_tmpThumbUrl);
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

  // Lists converter classes the database must supply for this DAO: none, since every column here
  // maps to a string or an int.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
