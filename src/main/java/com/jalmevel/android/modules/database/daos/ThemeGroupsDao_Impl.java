/*
 * Stores and reads theme group rows in the theme_groups table for the abstract DAO this class
 * extends. The constructor sets up five reusable statements: a replacing insert, an ignoring
 * insert, a delete by uuid, a full-row update keyed by uuid, and a delete by collection handle.
 * Each write method runs one of these, or the superclass upsert, between beginTransaction and
 * endTransaction, so a thrown exception rolls the whole call back. Writes come in three forms:
 * blocking calls, RxJava Singles that defer the work until subscription, and suspend functions run
 * through CoroutinesRoom. Reads bind their arguments when called, map each cursor row column by
 * column into a ThemeGroupEntity, and turn the theme_ids text back into a list through
 * BaseTypeConverter.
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

import com.jalmevel.android.modules.database.entities.ThemeGroupEntity;
import com.jalmevel.android.modules.database.utils.BaseTypeConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link ThemeGroupsDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeGroupsDao_Impl extends ThemeGroupsDao {
  // Database that every adapter, shared statement, query and transaction in this class runs
  // against.
  private final RoomDatabase __db;

  // Insert that replaces a conflicting row. Every insert method except insertListAsSingleIgnore
  // uses it.
  private final EntityInsertionAdapter<ThemeGroupEntity> __insertionAdapterOfThemeGroupEntity;

  // Insert that skips a row whose constraints conflict instead of failing. Only
  // insertListAsSingleIgnore uses it, and SQLite reports -1 as the id of each skipped row.
  private final EntityInsertionAdapter<ThemeGroupEntity> __insertionAdapterOfThemeGroupEntity_1;

  // Deletes by uuid alone, so the entity's other fields are never read for a delete.
  private final EntityDeletionOrUpdateAdapter<ThemeGroupEntity> __deletionAdapterOfThemeGroupEntity;

  // Rewrites all seven columns of the row whose uuid equals the entity's uuid, and aborts the
  // statement on a constraint conflict.
  private final EntityDeletionOrUpdateAdapter<ThemeGroupEntity> __updateAdapterOfThemeGroupEntity;

  // Reusable delete for deleteGroupsOfCollection. Each use must acquire it and release it
  // afterwards so the compiled statement is available for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupsOfCollection;

  // Builds the four entity adapters and the shared delete. Each adapter holds its SQL in
  // createQuery and binds entity fields to numbered placeholders in bind.
  public ThemeGroupsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThemeGroupEntity = new EntityInsertionAdapter<ThemeGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders 1 to 7 follow this column list, and bind below must keep the same order.
        // The entity's url field is stored in the base_url column.
        return "INSERT OR REPLACE INTO `theme_groups` (`uuid`,`title`,`collection_handle`,`theme_ids`,`base_url`,`image`,`thumbnail`) VALUES (?,?,?,?,?,?,?)";
      }

      // Each nullable field is bound as SQL NULL instead of being passed to bindString, which is
      // only called with a non-null value here.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThemeGroupEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getCollectionHandle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCollectionHandle());
        }
        // Flattens the theme id list into one text value. A null result is stored as NULL, and the
        // read methods rebuild the list with textsFromString.
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getThemeIds());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        if (entity.getImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImage());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getThumbnail());
        }
      }
    };
    // Same column list and binding as the replacing insert; only the conflict clause differs.
    this.__insertionAdapterOfThemeGroupEntity_1 = new EntityInsertionAdapter<ThemeGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a conflict SQLite keeps the existing row and skips this one instead of deleting and
        // replacing it.
        return "INSERT OR IGNORE INTO `theme_groups` (`uuid`,`title`,`collection_handle`,`theme_ids`,`base_url`,`image`,`thumbnail`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds the seven fields in the same order as the replacing insert, so a change to the
      // column list must be made in both bind methods.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThemeGroupEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getCollectionHandle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCollectionHandle());
        }
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getThemeIds());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        if (entity.getImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImage());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getThumbnail());
        }
      }
    };
    // Adapter used by every delete method except deleteGroupsOfCollection.
    this.__deletionAdapterOfThemeGroupEntity = new EntityDeletionOrUpdateAdapter<ThemeGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on uuid only. An entity with a null uuid binds NULL, and in SQL uuid = NULL
        // matches no row, so such a delete removes nothing.
        return "DELETE FROM `theme_groups` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThemeGroupEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    // Adapter used by update, updateList and both suspend update methods.
    this.__updateAdapterOfThemeGroupEntity = new EntityDeletionOrUpdateAdapter<ThemeGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Eight placeholders: the first seven set every column and the eighth selects the row.
        // UPDATE OR ABORT fails the statement on a constraint conflict, and the surrounding
        // transaction then rolls back.
        return "UPDATE OR ABORT `theme_groups` SET `uuid` = ?,`title` = ?,`collection_handle` = ?,`theme_ids` = ?,`base_url` = ?,`image` = ?,`thumbnail` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThemeGroupEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getCollectionHandle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCollectionHandle());
        }
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getThemeIds());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        if (entity.getImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImage());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getThumbnail());
        }
        // Placeholder 8 is the WHERE key. Binding the same uuid that placeholder 1 writes leaves
        // the row's key unchanged, so an update can never move a row to a new uuid.
        if (entity.getUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUuid());
        }
      }
    };
    // The single-argument delete has no entity to bind, so it is a plain shared statement and its
    // caller binds the handle.
    this.__preparedStmtOfDeleteGroupsOfCollection = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQLite treats == as =, so a null handle binds NULL and deletes nothing.
        final String _query = "DELETE FROM theme_groups WHERE collection_handle == ?";
        return _query;
      }
    };
  }

  // Blocking insert that replaces any conflicting row and returns the new rowid. Room's
  // assertNotSuspendingTransaction check runs before a transaction opens. The commit happens only
  // if setTransactionSuccessful is reached, so an exception from the insert lets endTransaction
  // roll back.
  @Override
  public long insert(final ThemeGroupEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfThemeGroupEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing runs until the Single is subscribed, and each subscription opens its own transaction
  // and inserts the whole list again. The emitted ids follow input order, one per entity, and if
  // any insert throws, none of the list is kept.
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends ThemeGroupEntity> obj) {
    // fromCallable turns an exception thrown by call into an onError signal, after the finally
    // block has ended the transaction.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfThemeGroupEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Like insertListAsSingle, but conflicting rows are skipped. For example, inserting [A, B] when
  // A conflicts with a stored row emits [-1, B's rowid] and leaves the stored row untouched.
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends ThemeGroupEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfThemeGroupEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred single-row form of insert. The Single emits the rowid of the replacing insert, or
  // fails with the SQLite exception after rollback.
  @Override
  public Single<Long> insertSingle(final ThemeGroupEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfThemeGroupEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking list insert in one transaction: either every entity is written or, if any insert
  // throws, none are. An empty list commits an empty transaction and returns an empty list of ids.
  @Override
  public List<Long> insertList(final List<? extends ThemeGroupEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfThemeGroupEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs overload of the same insert, with the same transaction and id rules.
  @Override
  public List<Long> insertList(final ThemeGroupEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfThemeGroupEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend form of insert. CoroutinesRoom.execute, with its transaction flag set to true, runs
  // the callable in Room's transaction context and resumes the caller with the rowid. The Object
  // return is either that result or the suspension marker, as for any suspend function seen from
  // Java.
  @Override
  public Object insertSuspend(final ThemeGroupEntity obj,
      final Continuation<? super Long> $completion) {
    // The true argument asks Room to run this work as a transaction, and the callable still opens
    // its own, which nests inside it.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfThemeGroupEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend form of the list insert, with the same all-or-nothing rule and ids in input order.
  @Override
  public Object insertListSuspend(final List<? extends ThemeGroupEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfThemeGroupEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits the number of rows whose uuid matched the entity's uuid, which is 0 when none did.
  @Override
  public Single<Integer> delete(final ThemeGroupEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the count from the delete statement, added to a total that starts at 0.
          _total += __deletionAdapterOfThemeGroupEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking delete of any number of entities that returns no count. handleMultiple runs the
  // shared delete once per entity inside the one transaction.
  @Override
  public void delete(final ThemeGroupEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfThemeGroupEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Emits the sum of rows removed across the list. For example, deleting three entities of which
  // two are stored gives 2.
  @Override
  public Single<Integer> deleteList(final List<? extends ThemeGroupEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfThemeGroupEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspend delete over an array that completes with Unit. Callers learn of a failure only through
  // the thrown exception, not from a count.
  @Override
  public Object deleteSuspend(final ThemeGroupEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfThemeGroupEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits the number of rows changed. 0 means no row had the entity's uuid, because an update
  // never inserts.
  @Override
  public Single<Integer> update(final ThemeGroupEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfThemeGroupEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking update that returns the total rows changed. With UPDATE OR ABORT, a conflict on any
  // entity throws; setTransactionSuccessful is then skipped, so updates already made for earlier
  // entities in the list are rolled back too.
  @Override
  public int updateList(final List<? extends ThemeGroupEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity and returns the summed change count.
      _total += __updateAdapterOfThemeGroupEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend form of updateList that resumes with the total rows changed, under the same rollback
  // rule.
  @Override
  public Object updateListSuspend(final List<? extends ThemeGroupEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfThemeGroupEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend form of update that resumes with the number of rows whose uuid matched.
  @Override
  public Object updateSuspend(final ThemeGroupEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfThemeGroupEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the superclass upsert inside one transaction so that its steps commit together or roll
  // back together. Blocking DAO calls it makes on this thread join this transaction, because
  // Android SQLite transactions nest.
  @Override
  public void upsert(final ThemeGroupEntity obj) {
    __db.beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, so endTransaction rolls back every
      // change made so far.
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of upsert under one transaction: a failure on any element rolls back the changes for
  // the whole list.
  @Override
  public void upsert(final List<? extends ThemeGroupEntity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Emits how many rows had the given collection handle. The statement is acquired and bound
  // before the transaction opens, and it is released in the outer finally so it is returned even
  // when the delete throws.
  @Override
  public Single<Integer> deleteGroupsOfCollection(final String collectionHandle) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // acquire hands out the cached compiled statement when it is free, so the binding below
        // replaces the previous call's argument.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupsOfCollection.acquire();
        int _argIndex = 1;
        if (collectionHandle == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, collectionHandle);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows deleted, which is boxed into the
            // emitted Integer.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteGroupsOfCollection.release(_stmt);
        }
      }
    });
  }

  // The uuid is bound now, when the method is called, but the query runs on each subscription. An
  // unknown uuid makes the Single fail with EmptyResultSetException instead of emitting a value.
  @Override
  public Single<ThemeGroupEntity> getThemeGroupByUuid(final String uuid) {
    final String _sql = "SELECT * FROM theme_groups WHERE uuid == ?";
    // Takes a query object from Room's pool, sized for one argument. It is handed back only in
    // finalize below, since every later subscription reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // createSingle defers the cursor work in call until the Single is subscribed.
    return RxRoom.createSingle(new Callable<ThemeGroupEntity>() {
      @Override
      @Nullable
      public ThemeGroupEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. A missing column throws before
          // any row is read.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCollectionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_handle");
          final int _cursorIndexOfThemeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_ids");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "base_url");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final ThemeGroupEntity _result;
          // Only the first row is read, and any further matching rows are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCollectionHandle;
            if (_cursor.isNull(_cursorIndexOfCollectionHandle)) {
              _tmpCollectionHandle = null;
            } else {
              _tmpCollectionHandle = _cursor.getString(_cursorIndexOfCollectionHandle);
            }
            final List<String> _tmpThemeIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfThemeIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfThemeIds);
            }
            // Rebuilds the id list from the stored text; a NULL column passes null into the
            // converter.
            _tmpThemeIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            // The argument order must match the entity constructor. The base_url value fills the
            // url position.
            _result = new ThemeGroupEntity(_tmpUuid,_tmpTitle,_tmpCollectionHandle,_tmpThemeIds,_tmpUrl,_tmpImage,_tmpThumbnail);
          } else {
            _result = null;
          }
          // An RxJava Single cannot emit null, so an empty result becomes an error carrying the
          // SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closes the cursor even when mapping throws, while the pooled query stays alive for
          // later subscriptions.
          _cursor.close();
        }
      }

      // Releases the pooled query only when this callable is garbage collected, because the Single
      // may run the query again on each subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads every row with no ORDER BY, so the row order is whatever SQLite returns. An empty table
  // yields an empty list rather than an error.
  @Override
  public Single<List<ThemeGroupEntity>> getAllThemeGroups() {
    final String _sql = "SELECT * FROM theme_groups";
    // Zero arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ThemeGroupEntity>>() {
      @Override
      @Nullable
      public List<ThemeGroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCollectionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_handle");
          final int _cursorIndexOfThemeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_ids");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "base_url");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          // Presized to the cursor's row count so the list does not need to grow while rows are
          // added.
          final List<ThemeGroupEntity> _result = new ArrayList<ThemeGroupEntity>(_cursor.getCount());
          // The cursor starts before the first row, so this loop visits each row once and does not
          // run when there are no rows.
          while (_cursor.moveToNext()) {
            final ThemeGroupEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCollectionHandle;
            if (_cursor.isNull(_cursorIndexOfCollectionHandle)) {
              _tmpCollectionHandle = null;
            } else {
              _tmpCollectionHandle = _cursor.getString(_cursorIndexOfCollectionHandle);
            }
            final List<String> _tmpThemeIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfThemeIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfThemeIds);
            }
            _tmpThemeIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item = new ThemeGroupEntity(_tmpUuid,_tmpTitle,_tmpCollectionHandle,_tmpThemeIds,_tmpUrl,_tmpImage,_tmpThumbnail);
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

  // Builds the IN list with one placeholder per uuid; for example, three uuids give uuid IN
  // (?,?,?) with arguments 1 to 3. A null list throws NullPointerException at size(), and a null
  // element binds NULL, which matches no row.
  @Override
  public Single<List<ThemeGroupEntity>> getThemeGroupByUuids(final List<String> uuids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM theme_groups WHERE uuid IN (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Results come back in ascending rowid order, not in the order of the given uuids. A uuid with
    // no row is simply missing, and a uuid repeated in the list still yields one row. A row
    // rewritten by the replacing insert is a newly inserted row, so its rowid and position can
    // change.
    _stringBuilder.append(") ORDER BY rowid ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of uuids because the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The bind index advances once per element, so positions line up with the placeholders
    // appended above.
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<ThemeGroupEntity>>() {
      @Override
      @Nullable
      public List<ThemeGroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCollectionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_handle");
          final int _cursorIndexOfThemeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_ids");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "base_url");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          // Same per-row mapping as getAllThemeGroups, with an empty match giving an empty list,
          // not an error.
          final List<ThemeGroupEntity> _result = new ArrayList<ThemeGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ThemeGroupEntity _item_1;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCollectionHandle;
            if (_cursor.isNull(_cursorIndexOfCollectionHandle)) {
              _tmpCollectionHandle = null;
            } else {
              _tmpCollectionHandle = _cursor.getString(_cursorIndexOfCollectionHandle);
            }
            final List<String> _tmpThemeIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfThemeIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfThemeIds);
            }
            _tmpThemeIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item_1 = new ThemeGroupEntity(_tmpUuid,_tmpTitle,_tmpCollectionHandle,_tmpThemeIds,_tmpUrl,_tmpImage,_tmpThumbnail);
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

  // Same mapping as getThemeGroupByUuid but matched by title. If several rows share the title,
  // only the first one SQLite returns is used, and no ORDER BY fixes which one that is. A null
  // title binds NULL, which matches no row and so always ends in EmptyResultSetException.
  @Override
  public Single<ThemeGroupEntity> getThemeGroupByTitle(final String title) {
    final String _sql = "SELECT * FROM theme_groups WHERE title == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    return RxRoom.createSingle(new Callable<ThemeGroupEntity>() {
      @Override
      @Nullable
      public ThemeGroupEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCollectionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_handle");
          final int _cursorIndexOfThemeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_ids");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "base_url");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final ThemeGroupEntity _result;
          // moveToFirst returns false on an empty result, which leads to the error path below.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCollectionHandle;
            if (_cursor.isNull(_cursorIndexOfCollectionHandle)) {
              _tmpCollectionHandle = null;
            } else {
              _tmpCollectionHandle = _cursor.getString(_cursorIndexOfCollectionHandle);
            }
            final List<String> _tmpThemeIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfThemeIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfThemeIds);
            }
            _tmpThemeIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _result = new ThemeGroupEntity(_tmpUuid,_tmpTitle,_tmpCollectionHandle,_tmpThemeIds,_tmpUrl,_tmpImage,_tmpThumbnail);
          } else {
            _result = null;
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

  // Returns an empty list, so the database builder needs no converter instances supplied for this
  // DAO; the code reaches BaseTypeConverter through its INSTANCE field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
