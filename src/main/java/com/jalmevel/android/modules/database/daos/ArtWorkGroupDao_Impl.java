/*
 * Maps ArtWorkGroupEntity objects to and from rows of the artwork_groups table through Room,
 * offering most operations in blocking, RxJava Single and Kotlin suspend forms. The constructor
 * builds one statement adapter per kind of write (replace-insert, ignore-insert, delete by uuid,
 * update by uuid) plus a reusable delete-all statement, and the write methods below only pick an
 * adapter. Every write method wraps its work in beginTransaction, setTransactionSuccessful and
 * endTransaction, so a batch either commits as a whole or rolls back when any step throws. Reads
 * bind their arguments to a RoomSQLiteQuery, open a cursor, resolve each column index once by name
 * and rebuild one entity per row, turning the artwork_ids text back into a list with
 * BaseTypeConverter. Blocking methods run on the caller's thread, Single methods run when
 * subscribed, and suspend methods run through CoroutinesRoom.
 */
package com.jalmevel.android.modules.database.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import com.jalmevel.android.modules.database.entities.ArtWorkGroupEntity;
import com.jalmevel.android.modules.database.utils.BaseTypeConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link ArtWorkGroupDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArtWorkGroupDao_Impl extends ArtWorkGroupDao {
  // The database that every adapter, statement and query in this class runs against; each method
  // opens and closes its own transaction on it.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR REPLACE; every insert method except insertListAsSingleIgnore
  // goes through this one.
  private final EntityInsertionAdapter<ArtWorkGroupEntity> __insertionAdapterOfArtWorkGroupEntity;

  // Insert adapter using INSERT OR IGNORE; only insertListAsSingleIgnore uses it, so conflicting
  // rows are skipped there instead of overwritten.
  private final EntityInsertionAdapter<ArtWorkGroupEntity> __insertionAdapterOfArtWorkGroupEntity_1;

  // Delete adapter that matches rows by uuid alone; no other field of the passed entity affects
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<ArtWorkGroupEntity> __deletionAdapterOfArtWorkGroupEntity;

  // Update adapter that rewrites all seven columns of the row whose uuid equals the entity's uuid.
  private final EntityDeletionOrUpdateAdapter<ArtWorkGroupEntity> __updateAdapterOfArtWorkGroupEntity;

  // One compiled DELETE statement shared across calls; deleteAllArtWorkGroups acquires it and must
  // release it so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllArtWorkGroups;

  // Builds all adapters up front against the same database, so they share its connection and
  // transactions with the rest of this class.
  public ArtWorkGroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArtWorkGroupEntity = new EntityInsertionAdapter<ArtWorkGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a primary or unique key
        // deletes that row first and then inserts, so re-inserting an entity with a known key
        // overwrites it rather than failing.
        return "INSERT OR REPLACE INTO `artwork_groups` (`uuid`,`handle`,`name`,`type`,`artwork_ids`,`thumbnail_url`,`membership_id`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds fields to the seven placeholders in the same order as the column list above;
      // positions are 1-based. Each nullable string binds SQL NULL when absent instead of
      // throwing.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArtWorkGroupEntity entity) {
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
        // The type field is a primitive int, so it is always bound and never NULL; it is widened
        // to long for the statement.
        statement.bindLong(4, entity.getType());
        // The artwork id list is flattened to a single text value by the shared converter; when
        // the converter yields null the column is stored as NULL.
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getArtworkIds());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getThumbnailUrl());
        }
        if (entity.getMembershipId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMembershipId());
        }
      }
    };
    this.__insertionAdapterOfArtWorkGroupEntity_1 = new EntityInsertionAdapter<ArtWorkGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR IGNORE, a row that would clash on a key is silently not inserted and the
        // existing row stays as it was; no exception reaches the caller for that row.
        return "INSERT OR IGNORE INTO `artwork_groups` (`uuid`,`handle`,`name`,`type`,`artwork_ids`,`thumbnail_url`,`membership_id`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binding is the same field-to-position mapping as the replace adapter, so a change to the
      // column list has to be made in both insert adapters and the update adapter alike.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArtWorkGroupEntity entity) {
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
        statement.bindLong(4, entity.getType());
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getArtworkIds());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getThumbnailUrl());
        }
        if (entity.getMembershipId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMembershipId());
        }
      }
    };
    this.__deletionAdapterOfArtWorkGroupEntity = new EntityDeletionOrUpdateAdapter<ArtWorkGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A NULL uuid bound here compares as unknown in SQL, so an entity without a uuid deletes
        // nothing.
        return "DELETE FROM `artwork_groups` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArtWorkGroupEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfArtWorkGroupEntity = new EntityDeletionOrUpdateAdapter<ArtWorkGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw; because the calling method then skips
        // setTransactionSuccessful, the whole surrounding transaction, including earlier rows of a
        // batch, is rolled back.
        return "UPDATE OR ABORT `artwork_groups` SET `uuid` = ?,`handle` = ?,`name` = ?,`type` = ?,`artwork_ids` = ?,`thumbnail_url` = ?,`membership_id` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArtWorkGroupEntity entity) {
        // Positions 1 to 7 fill the SET list and position 8 fills the WHERE clause; the uuid is
        // bound twice, so a row is always located by the same uuid it is set to, and the key
        // cannot be changed through this adapter.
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
        statement.bindLong(4, entity.getType());
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getArtworkIds());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getThumbnailUrl());
        }
        if (entity.getMembershipId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMembershipId());
        }
        // Binds the WHERE key; with a null uuid no row matches and the update counts 0.
        if (entity.getUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUuid());
        }
      }
    };
    // Takes no arguments and removes every row of the table in one statement.
    this.__preparedStmtOfDeleteAllArtWorkGroups = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM artwork_groups";
        return _query;
      }
    };
  }

  // Blocking single insert through the replace adapter; returns the SQLite rowid of the written
  // row. The assertion makes Room throw if this runs on a thread inside a suspending transaction,
  // where a blocking transaction could deadlock.
  @Override
  public long insert(final ArtWorkGroupEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfArtWorkGroupEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing is written until the Single is subscribed, and each new subscription runs the insert
  // again. The returned ids follow the order of the input list.
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends ArtWorkGroupEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfArtWorkGroupEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Same as insertListAsSingle but through the ignore adapter; Android reports -1 as the id of
  // each row that was not inserted because of a conflict, so callers can tell skipped rows from
  // written ones by position.
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends ArtWorkGroupEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfArtWorkGroupEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred single insert; the rowid is boxed into a Long for the Single.
  @Override
  public Single<Long> insertSingle(final ArtWorkGroupEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfArtWorkGroupEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking batch insert of a list; all rows share one transaction, so an exception on any row
  // leaves none of them written.
  @Override
  public List<Long> insertList(final List<? extends ArtWorkGroupEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfArtWorkGroupEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of the blocking batch insert; behaves like the list form, with ids in argument
  // order.
  @Override
  public List<Long> insertList(final ArtWorkGroupEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfArtWorkGroupEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending insert; passing true asks CoroutinesRoom to run the callable on Room's transaction
  // executor, and the explicit begin and end inside still form the actual transaction.
  @Override
  public Object insertSuspend(final ArtWorkGroupEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfArtWorkGroupEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending batch insert; returns one rowid per entity in list order, all committed together or
  // not at all.
  @Override
  public Object insertListSuspend(final List<? extends ArtWorkGroupEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfArtWorkGroupEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deferred delete that counts removed rows: 1 when a row with the entity's uuid existed, 0
  // otherwise. The total starts at 0 so a miss still yields a value.
  @Override
  public Single<Integer> delete(final ArtWorkGroupEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfArtWorkGroupEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking varargs delete; the per-row counts from handleMultiple are discarded, so callers
  // cannot see how many rows matched.
  @Override
  public void delete(final ArtWorkGroupEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArtWorkGroupEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred list delete; handleMultiple sums the rows removed per entity, so for three entities
  // where one uuid is not stored the result is 2.
  @Override
  public Single<Integer> deleteList(final List<? extends ArtWorkGroupEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfArtWorkGroupEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspending delete of an array in one transaction; returns Unit because no count is kept.
  @Override
  public Object deleteSuspend(final ArtWorkGroupEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfArtWorkGroupEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deferred single update; emits 1 when a row with the entity's uuid was rewritten and 0 when no
  // such row exists, since updates never insert.
  @Override
  public Single<Integer> update(final ArtWorkGroupEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfArtWorkGroupEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking batch update returning the summed row count; if any update throws, the earlier ones
  // in the list are rolled back with it.
  @Override
  public int updateList(final List<? extends ArtWorkGroupEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfArtWorkGroupEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending batch update on the transaction executor; the result is the total of rows changed
  // across the list.
  @Override
  public Object updateListSuspend(final List<? extends ArtWorkGroupEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfArtWorkGroupEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending single update; the Integer is 0 or 1 depending on whether the uuid matched a stored
  // row.
  @Override
  public Object updateSuspend(final ArtWorkGroupEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfArtWorkGroupEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the inherited upsert logic inside one transaction, so any database calls it makes through
  // this DAO nest in it and only commit together at the outer endTransaction.
  @Override
  public void upsert(final ArtWorkGroupEntity obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of upsert, wrapped the same way so the whole list commits together or is rolled back
  // if the inherited logic throws.
  @Override
  public void upsert(final List<? extends ArtWorkGroupEntity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the inherited delete-and-insert logic in one transaction, so if it throws partway the
  // deletion is undone along with any inserts.
  @Override
  public void deleteAndInsert(final List<ArtWorkGroupEntity> data) {
    __db.beginTransaction();
    try {
      super.deleteAndInsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking delete of all rows. The shared statement is acquired before the transaction and
  // released in the outer finally, after endTransaction, so it is returned even when the delete
  // throws.
  @Override
  public void deleteAllArtWorkGroups() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllArtWorkGroups.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is returned by the statement but not passed on to the caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllArtWorkGroups.release(_stmt);
    }
  }

  // Deferred read of every row. The query is acquired once when this method is called, not on each
  // subscription, and it takes no bound arguments.
  @Override
  public Single<List<ArtWorkGroupEntity>> getArtWorkGroups() {
    final String _sql = "SELECT * FROM artwork_groups";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ArtWorkGroupEntity>>() {
      @Override
      @Nullable
      public List<ArtWorkGroupEntity> call() throws Exception {
        // false means the cursor is used directly rather than copied, and null means no
        // cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once by name before the loop; getColumnIndexOrThrow
          // throws if the table lacks a column, which surfaces a schema mismatch immediately.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfArtworkIds = CursorUtil.getColumnIndexOrThrow(_cursor, "artwork_ids");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_id");
          // The list is presized to the cursor's row count; with no rows the result is an empty
          // list.
          final List<ArtWorkGroupEntity> _result = new ArrayList<ArtWorkGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArtWorkGroupEntity _item;
            final String _tmpUuid;
            // Each nullable text column is checked with isNull first so a stored NULL becomes a
            // Java null rather than whatever getString would produce.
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
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final List<String> _tmpArtworkIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfArtworkIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfArtworkIds);
            }
            // The stored artwork_ids text, or null for a NULL column, is handed to the converter
            // to rebuild the list; how null and empty text are mapped is decided there.
            _tmpArtworkIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpMembershipId;
            if (_cursor.isNull(_cursorIndexOfMembershipId)) {
              _tmpMembershipId = null;
            } else {
              _tmpMembershipId = _cursor.getString(_cursorIndexOfMembershipId);
            }
            // Constructor arguments are positional and follow the table's column order; reordering
            // entity parameters requires changing every such call in this class.
            _item = new ArtWorkGroupEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpType,_tmpArtworkIds,_tmpThumbnailUrl,_tmpMembershipId);
            _result.add(_item);
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object stays bound so the callable can run
          // again on a later subscription.
          _cursor.close();
        }
      }

      // The query is released only when this callable is garbage-collected, because a Single built
      // from it may be subscribed and executed more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of one group by uuid; returns the first matching row or null when none
  // matches. In SQLite, == is the same comparison as =.
  @Override
  public ArtWorkGroupEntity getArtWorkGroupsByUuid(final String id) {
    final String _sql = "SELECT * FROM artwork_groups WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and uuid == NULL is never true, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfArtworkIds = CursorUtil.getColumnIndexOrThrow(_cursor, "artwork_ids");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_id");
      final ArtWorkGroupEntity _result;
      // Only the first row is read; if several rows share the uuid, the rest are ignored.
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
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final List<String> _tmpArtworkIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfArtworkIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfArtworkIds);
        }
        _tmpArtworkIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpMembershipId;
        if (_cursor.isNull(_cursorIndexOfMembershipId)) {
          _tmpMembershipId = null;
        } else {
          _tmpMembershipId = _cursor.getString(_cursorIndexOfMembershipId);
        }
        _result = new ArtWorkGroupEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpType,_tmpArtworkIds,_tmpThumbnailUrl,_tmpMembershipId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This query runs once, so both the cursor and the pooled query object are released as soon
      // as the result is built.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending lookup by uuid that yields the entity or null. Passing false runs it on Room's
  // query executor outside a transaction.
  @Override
  public Object getArtWorkGroupByUuidSuspend(final String id,
      final Continuation<? super ArtWorkGroupEntity> $completion) {
    final String _sql = "SELECT * FROM artwork_groups WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The signal lets Room cancel the running SQLite query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ArtWorkGroupEntity>() {
      @Override
      @Nullable
      public ArtWorkGroupEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfArtworkIds = CursorUtil.getColumnIndexOrThrow(_cursor, "artwork_ids");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_id");
          final ArtWorkGroupEntity _result;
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final List<String> _tmpArtworkIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfArtworkIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfArtworkIds);
            }
            _tmpArtworkIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpMembershipId;
            if (_cursor.isNull(_cursorIndexOfMembershipId)) {
              _tmpMembershipId = null;
            } else {
              _tmpMembershipId = _cursor.getString(_cursorIndexOfMembershipId);
            }
            _result = new ArtWorkGroupEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpType,_tmpArtworkIds,_tmpThumbnailUrl,_tmpMembershipId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside the callable because a suspend call executes it exactly once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deferred lookup of many groups. The SQL is built at call time with one placeholder per id:
  // three ids give "uuid IN (?,?,?)" and an argument count of 3. A null list throws
  // NullPointerException at size().
  @Override
  public Single<List<ArtWorkGroupEntity>> getArtWorkGroupsByUuids(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM artwork_groups WHERE uuid IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No other parameters precede the IN list, so the argument count equals the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order to positions 1 to n; a null element binds NULL, which matches no
    // row. Rows come back in SQLite's order, not necessarily the order of the ids, and a
    // duplicated id does not duplicate rows.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<ArtWorkGroupEntity>>() {
      @Override
      @Nullable
      public List<ArtWorkGroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfArtworkIds = CursorUtil.getColumnIndexOrThrow(_cursor, "artwork_ids");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_id");
          final List<ArtWorkGroupEntity> _result = new ArrayList<ArtWorkGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArtWorkGroupEntity _item_1;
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
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final List<String> _tmpArtworkIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfArtworkIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfArtworkIds);
            }
            _tmpArtworkIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpMembershipId;
            if (_cursor.isNull(_cursorIndexOfMembershipId)) {
              _tmpMembershipId = null;
            } else {
              _tmpMembershipId = _cursor.getString(_cursorIndexOfMembershipId);
            }
            _item_1 = new ArtWorkGroupEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpType,_tmpArtworkIds,_tmpThumbnailUrl,_tmpMembershipId);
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

      // As with getArtWorkGroups, release waits until the callable is collected so repeated
      // subscriptions can reuse the bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of every group whose type equals the given number; returns an empty list, not
  // null, when none match.
  @Override
  public List<ArtWorkGroupEntity> getArtWorkGroupsByType(final int type) {
    final String _sql = "SELECT * FROM artwork_groups WHERE type == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding, matching how the insert adapters store the type
    // column.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfArtworkIds = CursorUtil.getColumnIndexOrThrow(_cursor, "artwork_ids");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_id");
      final List<ArtWorkGroupEntity> _result = new ArrayList<ArtWorkGroupEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ArtWorkGroupEntity _item;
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
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final List<String> _tmpArtworkIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfArtworkIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfArtworkIds);
        }
        _tmpArtworkIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpMembershipId;
        if (_cursor.isNull(_cursorIndexOfMembershipId)) {
          _tmpMembershipId = null;
        } else {
          _tmpMembershipId = _cursor.getString(_cursorIndexOfMembershipId);
        }
        _item = new ArtWorkGroupEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpType,_tmpArtworkIds,_tmpThumbnailUrl,_tmpMembershipId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deferred search for groups whose stored artwork_ids text contains the given id anywhere, as a
  // plain substring, so "12" matches text that holds "312" as well as "12".
  @Override
  public Single<List<ArtWorkGroupEntity>> getArtWorkGroupsByIllustration(final String artworkId) {
    // The pattern is built in SQL by concatenating % on both sides; % and _ inside the id itself
    // also act as LIKE wildcards, and SQLite's LIKE ignores ASCII case by default.
    final String _sql = "SELECT * FROM artwork_groups WHERE artwork_ids LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id makes the concatenated pattern NULL, so LIKE matches no row and the list is empty.
    if (artworkId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, artworkId);
    }
    return RxRoom.createSingle(new Callable<List<ArtWorkGroupEntity>>() {
      @Override
      @Nullable
      public List<ArtWorkGroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfArtworkIds = CursorUtil.getColumnIndexOrThrow(_cursor, "artwork_ids");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_id");
          final List<ArtWorkGroupEntity> _result = new ArrayList<ArtWorkGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArtWorkGroupEntity _item;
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
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final List<String> _tmpArtworkIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfArtworkIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfArtworkIds);
            }
            _tmpArtworkIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpMembershipId;
            if (_cursor.isNull(_cursorIndexOfMembershipId)) {
              _tmpMembershipId = null;
            } else {
              _tmpMembershipId = _cursor.getString(_cursorIndexOfMembershipId);
            }
            _item = new ArtWorkGroupEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpType,_tmpArtworkIds,_tmpThumbnailUrl,_tmpMembershipId);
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

  // Suspending form of the many-uuid lookup; builds the same IN list with one placeholder per id,
  // binds them in order, and returns an empty list when nothing matches.
  @Override
  public Object getArtWorkGroupsByUuidsSuspend(final List<String> ids,
      final Continuation<? super List<ArtWorkGroupEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM artwork_groups WHERE uuid IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Attached so cancelling the coroutine also stops the SQLite query in progress.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtWorkGroupEntity>>() {
      @Override
      @NonNull
      public List<ArtWorkGroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfArtworkIds = CursorUtil.getColumnIndexOrThrow(_cursor, "artwork_ids");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_id");
          final List<ArtWorkGroupEntity> _result = new ArrayList<ArtWorkGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArtWorkGroupEntity _item_1;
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
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final List<String> _tmpArtworkIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfArtworkIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfArtworkIds);
            }
            _tmpArtworkIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpMembershipId;
            if (_cursor.isNull(_cursorIndexOfMembershipId)) {
              _tmpMembershipId = null;
            } else {
              _tmpMembershipId = _cursor.getString(_cursorIndexOfMembershipId);
            }
            _item_1 = new ArtWorkGroupEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpType,_tmpArtworkIds,_tmpThumbnailUrl,_tmpMembershipId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released with the cursor because this callable runs exactly once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list, so no converter instances have to be supplied when the database is
  // built; BaseTypeConverter is reached directly through its INSTANCE field instead.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
