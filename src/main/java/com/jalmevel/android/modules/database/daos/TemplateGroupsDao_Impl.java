/*
 * Maps TemplateGroupEntity objects to rows of the template_groups table and back, for the DAO
 * operations this class overrides, all run on one RoomDatabase. Writes go through four adapters
 * and one shared update statement, all set up in the constructor. Each write method wraps its
 * adapter call in begin, setTransactionSuccessful and end, so a failure part way through a call
 * rolls back every row of that call. Reads bind their arguments into a RoomSQLiteQuery, walk the
 * cursor column by column and rebuild entities: 0/1 integers become booleans, and the template_ids
 * text goes through BaseTypeConverter. The same work is offered as blocking calls, as RxJava
 * Single and Flowable, and as Kotlin suspend functions through CoroutinesRoom; the Rx forms do
 * nothing until subscribed.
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

import com.jalmevel.android.modules.database.entities.TemplateGroupEntity;
import com.jalmevel.android.modules.database.utils.BaseTypeConverter;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link TemplateGroupsDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateGroupsDao_Impl extends TemplateGroupsDao {
  // Database that every adapter, shared statement and query in this class runs against; every
  // transaction below begins and ends on it.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR REPLACE: when the entity's key already exists, the stored row
  // is replaced by the new values instead of the insert failing.
  private final EntityInsertionAdapter<TemplateGroupEntity> __insertionAdapterOfTemplateGroupEntity;

  // Insert adapter using INSERT OR IGNORE, used only by insertListAsSingleIgnore: an entity whose
  // key already exists leaves the stored row untouched.
  private final EntityInsertionAdapter<TemplateGroupEntity> __insertionAdapterOfTemplateGroupEntity_1;

  // Deletes by uuid only; the other fields of the entity passed in are not consulted.
  private final EntityDeletionOrUpdateAdapter<TemplateGroupEntity> __deletionAdapterOfTemplateGroupEntity;

  // Rewrites all ten columns of the row matched by the entity's uuid.
  private final EntityDeletionOrUpdateAdapter<TemplateGroupEntity> __updateAdapterOfTemplateGroupEntity;

  // Reusable compiled statement that sets is_thumbnail_image_downloaded to 1 for one uuid; each
  // run acquires it and releases it again, so calls can share it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTemplateGroupThumbnailDownloadedByUuid;

  // Only wires each adapter and the shared statement to __db; the SQL text comes from their
  // createQuery methods when a statement is needed.
  public TemplateGroupsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplateGroupEntity = new EntityInsertionAdapter<TemplateGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Ten placeholders in column order. The bind method below must fill positions 1 to 10 in
        // exactly this order, so adding or moving a column means changing both places.
        return "INSERT OR REPLACE INTO `template_groups` (`uuid`,`s3_uuid`,`handle`,`name`,`thumbnail_url`,`is_thumbnail_image_downloaded`,`template_ids`,`is_default`,`sort_order`,`active`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter for each entity before the insert runs; it fills positions 1 to 10
      // from the entity's getters.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemplateGroupEntity entity) {
        // A missing text value binds SQL NULL rather than a string, so absence survives the round
        // trip and is read back as null.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getS3Uuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getS3Uuid());
        }
        if (entity.getHandle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHandle());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnailUrl());
        }
        // SQLite has no boolean type, so flags are stored as integers: true binds 1 and false
        // binds 0. Reads turn any non-zero value back into true.
        final int _tmp = entity.isThumbnailDownloaded() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // The template id list is flattened into one text column by textsFromList. If the
        // converter returns null, the column gets NULL.
        final String _tmp_1 = BaseTypeConverter.INSTANCE.textsFromList(entity.getTemplateIds());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final int _tmp_2 = entity.isDefault() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        // sort_order is bound as a long from the entity's value; the read paths fetch it back with
        // getInt.
        statement.bindLong(9, entity.getSortOrder());
        final int _tmp_3 = entity.getActive() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
      }
    };
    this.__insertionAdapterOfTemplateGroupEntity_1 = new EntityInsertionAdapter<TemplateGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same column list as the REPLACE adapter; only the conflict clause differs, so an
        // existing key makes this row a no-op instead of an overwrite.
        return "INSERT OR IGNORE INTO `template_groups` (`uuid`,`s3_uuid`,`handle`,`name`,`thumbnail_url`,`is_thumbnail_image_downloaded`,`template_ids`,`is_default`,`sort_order`,`active`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Must bind the same ten values in the same order as the REPLACE adapter, since both
      // statements share one placeholder layout.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemplateGroupEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getS3Uuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getS3Uuid());
        }
        if (entity.getHandle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHandle());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnailUrl());
        }
        final int _tmp = entity.isThumbnailDownloaded() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final String _tmp_1 = BaseTypeConverter.INSTANCE.textsFromList(entity.getTemplateIds());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final int _tmp_2 = entity.isDefault() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        statement.bindLong(9, entity.getSortOrder());
        final int _tmp_3 = entity.getActive() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
      }
    };
    this.__deletionAdapterOfTemplateGroupEntity = new EntityDeletionOrUpdateAdapter<TemplateGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on uuid alone. A NULL uuid never compares equal in SQL, so an entity without a
        // uuid deletes nothing and counts 0.
        return "DELETE FROM `template_groups` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemplateGroupEntity entity) {
        // The key is the only value bound; a delete works from an entity that carries just its
        // uuid.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfTemplateGroupEntity = new EntityDeletionOrUpdateAdapter<TemplateGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders 1 to 10 set the new values and placeholder 11 picks the row. With ABORT, a
        // constraint violation throws, and the caller's transaction is then rolled back.
        return "UPDATE OR ABORT `template_groups` SET `uuid` = ?,`s3_uuid` = ?,`handle` = ?,`name` = ?,`thumbnail_url` = ?,`is_thumbnail_image_downloaded` = ?,`template_ids` = ?,`is_default` = ?,`sort_order` = ?,`active` = ? WHERE `uuid` = ?";
      }

      // Binds the same ten values as the insert adapters, then the key for the WHERE clause.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemplateGroupEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getS3Uuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getS3Uuid());
        }
        if (entity.getHandle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHandle());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnailUrl());
        }
        final int _tmp = entity.isThumbnailDownloaded() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final String _tmp_1 = BaseTypeConverter.INSTANCE.textsFromList(entity.getTemplateIds());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final int _tmp_2 = entity.isDefault() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        statement.bindLong(9, entity.getSortOrder());
        final int _tmp_3 = entity.getActive() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        // Position 11 is the WHERE key, read from the same getUuid as position 1, so the row is
        // found by its current uuid and that column is rewritten with the same value. An entity
        // with a null uuid matches no row and the update counts 0.
        if (entity.getUuid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUuid());
        }
      }
    };
    this.__preparedStmtOfUpdateTemplateGroupThumbnailDownloadedByUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // `==` is SQLite's alias for `=`, so a null uuid bound here matches no row and the update
        // reports 0.
        final String _query = "UPDATE template_groups SET is_thumbnail_image_downloaded=1 WHERE uuid == ?";
        return _query;
      }
    };
  }

  // Blocking single insert through the REPLACE adapter; returns the rowid SQLite reports for the
  // written row.
  @Override
  public long insert(final TemplateGroupEntity obj) {
    // Throws when this blocking write is called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end: if the insert throws, setTransactionSuccessful is skipped and
    // endTransaction in the finally block rolls the write back. The same pattern guards every
    // write below.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTemplateGroupEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred: nothing is written until the Single is subscribed, and each new subscription runs
  // the whole insert again on the thread that subscribes.
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends TemplateGroupEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per entity in input order, all inside one transaction; if any row fails, none
          // of the list is kept. An empty list writes nothing and yields an empty id list.
          final List<Long> _result = __insertionAdapterOfTemplateGroupEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Like insertListAsSingle, but stored rows are kept. An entity skipped because of a conflict
  // reports -1 in the returned list, so the ids show which entities were new.
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(
      final List<? extends TemplateGroupEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the IGNORE adapter; the transaction still commits the rows that were inserted
          // even when some were skipped.
          final List<Long> _result = __insertionAdapterOfTemplateGroupEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Single-entity REPLACE insert, deferred until subscription; emits the rowid.
  @Override
  public Single<Long> insertSingle(final TemplateGroupEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTemplateGroupEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking list insert. For [a, b] where b's uuid is already stored, b's old row is replaced and
  // two rowids come back, in the order a, b.
  @Override
  public List<Long> insertList(final List<? extends TemplateGroupEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfTemplateGroupEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of insertList, with the same REPLACE and all-or-nothing behaviour; zero arguments
  // insert nothing and return an empty list.
  @Override
  public List<Long> insertList(final TemplateGroupEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfTemplateGroupEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend form. CoroutinesRoom.execute with inTransaction set to true runs the callable on
  // Room's transaction dispatcher, unless the caller is already inside a transaction, and resumes
  // $completion with the rowid.
  @Override
  public Object insertSuspend(final TemplateGroupEntity obj,
      final Continuation<? super Long> $completion) {
    // Returns either the result directly or a suspension marker, as Kotlin suspend functions do
    // when called from Java.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTemplateGroupEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend form of insertList with REPLACE; the whole list commits together or not at all.
  @Override
  public Object insertListSuspend(final List<? extends TemplateGroupEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfTemplateGroupEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deferred delete of one entity by uuid; emits the number of rows removed, which is 0 when the
  // uuid is absent or null.
  @Override
  public Single<Integer> delete(final TemplateGroupEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Starts at 0 and adds the affected-row count from handle, so for a lookup by key the
        // emitted value is 0 or 1.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfTemplateGroupEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking varargs delete in one transaction; the number of rows removed is not returned to the
  // caller.
  @Override
  public void delete(final TemplateGroupEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity and sums the counts; here the sum is
      // discarded.
      __deletionAdapterOfTemplateGroupEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every entity of the list inside one transaction and emits the summed count. For three
  // entities of which only one is stored, it emits 1.
  @Override
  public Single<Integer> deleteList(final List<? extends TemplateGroupEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfTemplateGroupEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspend delete of an array. It completes with Unit, so callers learn of a failure only through
  // an exception.
  @Override
  public Object deleteSuspend(final TemplateGroupEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTemplateGroupEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deferred update of one row matched by uuid. It emits 1 when the row existed and 0 otherwise; a
  // constraint violation surfaces as an error on the Single.
  @Override
  public Single<Integer> update(final TemplateGroupEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfTemplateGroupEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking batch update returning the total rows changed; entities with no stored row add 0. If
  // one update aborts, the rows already updated by this call roll back too.
  @Override
  public int updateList(final List<? extends TemplateGroupEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfTemplateGroupEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend batch update with the same all-or-nothing transaction and summed count.
  @Override
  public Object updateListSuspend(final List<? extends TemplateGroupEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfTemplateGroupEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend single update; resumes with 0 or 1 rows changed.
  @Override
  public Object updateSuspend(final TemplateGroupEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfTemplateGroupEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the inherited upsert logic inside one transaction, so the writes it makes on __db commit
  // together or roll back together.
  @Override
  public void upsert(final TemplateGroupEntity obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of upsert, with the same single-transaction wrapping around the inherited logic.
  @Override
  public void upsert(final List<? extends TemplateGroupEntity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Marks one group's thumbnail as downloaded when subscribed; emits the number of rows changed, 0
  // for an unknown uuid.
  @Override
  public Single<Integer> updateTemplateGroupThumbnailDownloadedByUuid(final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Each run acquires the shared statement before binding. A concurrent caller gets a
        // separate statement while this one is in use, so the bound uuid belongs to this call
        // only.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTemplateGroupThumbnailDownloadedByUuid.acquire();
        int _argIndex = 1;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        // The outer finally returns the statement even when the update or the transaction throws,
        // so later calls can acquire it again.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports how many rows changed, and that count becomes the
            // emitted value.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release must follow endTransaction; releasing earlier would let another caller rebind
          // the statement while this run still uses it.
          __preparedStmtOfUpdateTemplateGroupThumbnailDownloadedByUuid.release(_stmt);
        }
      }
    });
  }

  // Blocking lookup by s3_uuid; returns the first matching row as an entity, or null when no row
  // matches, including for a null argument.
  @Override
  public TemplateGroupEntity getTemplateGroupByS3Uuid(final String s3Uuid) {
    final String _sql = "SELECT * FROM template_groups WHERE s3_uuid == ?";
    // Takes a pooled query sized for one argument; it must be released once the cursor is done,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (s3Uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, s3Uuid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The false flag asks for no copy of the cursor, and the
    // null argument passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws instead of reading the wrong index.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfS3Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfIsThumbnailDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbnail_image_downloaded");
      final int _cursorIndexOfTemplateIds = CursorUtil.getColumnIndexOrThrow(_cursor, "template_ids");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final TemplateGroupEntity _result;
      // Only the first row is read. If several rows share the s3_uuid, the rest are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpS3Uuid;
        if (_cursor.isNull(_cursorIndexOfS3Uuid)) {
          _tmpS3Uuid = null;
        } else {
          _tmpS3Uuid = _cursor.getString(_cursorIndexOfS3Uuid);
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
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final boolean _tmpIsThumbnailDownloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsThumbnailDownloaded);
        // Any non-zero stored value counts as true, not only 1.
        _tmpIsThumbnailDownloaded = _tmp != 0;
        final List<String> _tmpTemplateIds;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTemplateIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTemplateIds);
        }
        // textsFromString receives the raw text, or null for a NULL column, and rebuilds the
        // template id list; how it treats null decides what an entity with no stored ids contains.
        _tmpTemplateIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
        final boolean _tmpIsDefault;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_2 != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final boolean _tmpActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_3 != 0;
        // The constructor arguments follow this order: uuid, s3Uuid, handle, name, thumbnailUrl,
        // thumbnail flag, template ids, default flag, sort order, active.
        _result = new TemplateGroupEntity(_tmpUuid,_tmpS3Uuid,_tmpHandle,_tmpName,_tmpThumbnailUrl,_tmpIsThumbnailDownloaded,_tmpTemplateIds,_tmpIsDefault,_tmpSortOrder,_tmpActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking lookup of a default group among the given uuids; returns null when none of them is
  // flagged is_default.
  @Override
  public TemplateGroupEntity getDefaultGroupForProduct(final List<String> groupUuids) {
    // The SQL is assembled on each call because the IN list needs one placeholder per uuid; the
    // newline and space fragments only keep the query's layout.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM template_groups");
    _stringBuilder.append("\n");
    _stringBuilder.append("         WHERE is_default == 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("         AND uuid IN ( ");
    // For three uuids, appendPlaceholders writes ?,?,? to give IN ( ?,?,? ), and _argCount is 3.
    // An empty list gives IN ( ), which SQLite matches against no row, so the method returns null.
    final int _inputSize = groupUuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" )");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are bound from index 1 in list order. A null element binds NULL and so matches
    // no uuid.
    for (String _item : groupUuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfS3Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfIsThumbnailDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbnail_image_downloaded");
      final int _cursorIndexOfTemplateIds = CursorUtil.getColumnIndexOrThrow(_cursor, "template_ids");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final TemplateGroupEntity _result;
      // The query has no ORDER BY, so when several listed groups are default, the row returned is
      // whichever one SQLite yields first.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpS3Uuid;
        if (_cursor.isNull(_cursorIndexOfS3Uuid)) {
          _tmpS3Uuid = null;
        } else {
          _tmpS3Uuid = _cursor.getString(_cursorIndexOfS3Uuid);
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
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final boolean _tmpIsThumbnailDownloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsThumbnailDownloaded);
        _tmpIsThumbnailDownloaded = _tmp != 0;
        final List<String> _tmpTemplateIds;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTemplateIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTemplateIds);
        }
        _tmpTemplateIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
        final boolean _tmpIsDefault;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_2 != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final boolean _tmpActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_3 != 0;
        _result = new TemplateGroupEntity(_tmpUuid,_tmpS3Uuid,_tmpHandle,_tmpName,_tmpThumbnailUrl,_tmpIsThumbnailDownloaded,_tmpTemplateIds,_tmpIsDefault,_tmpSortOrder,_tmpActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Stream of active groups among the given uuids. It first emits the current rows and then emits
  // again whenever template_groups changes.
  @Override
  public Flowable<List<TemplateGroupEntity>> getActiveDownloadedGroupsForProduct(
      final List<String> groupUuids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows are filtered only by active == 1 and by membership in the uuid list.
    _stringBuilder.append("SELECT * FROM template_groups WHERE active == 1 AND uuid IN (");
    final int _inputSize = groupUuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The list supplies all the arguments; no other placeholder comes before it, so binding starts
    // at 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : groupUuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Observes the template_groups table: each change invalidates the query and the callable runs
    // again with the same bound statement. The false flag means the read is not wrapped in a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"template_groups"}, new Callable<List<TemplateGroupEntity>>() {
      @Override
      @NonNull
      public List<TemplateGroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfS3Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfIsThumbnailDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbnail_image_downloaded");
          final int _cursorIndexOfTemplateIds = CursorUtil.getColumnIndexOrThrow(_cursor, "template_ids");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          // The list is sized from the cursor's row count; it is empty, not null, when nothing
          // matches.
          final List<TemplateGroupEntity> _result = new ArrayList<TemplateGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TemplateGroupEntity _item_1;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpS3Uuid;
            if (_cursor.isNull(_cursorIndexOfS3Uuid)) {
              _tmpS3Uuid = null;
            } else {
              _tmpS3Uuid = _cursor.getString(_cursorIndexOfS3Uuid);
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
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final boolean _tmpIsThumbnailDownloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsThumbnailDownloaded);
            _tmpIsThumbnailDownloaded = _tmp != 0;
            final List<String> _tmpTemplateIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTemplateIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTemplateIds);
            }
            _tmpTemplateIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
            final boolean _tmpIsDefault;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_2 != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_3 != 0;
            _item_1 = new TemplateGroupEntity(_tmpUuid,_tmpS3Uuid,_tmpHandle,_tmpName,_tmpThumbnailUrl,_tmpIsThumbnailDownloaded,_tmpTemplateIds,_tmpIsDefault,_tmpSortOrder,_tmpActive);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, because every
      // re-run of the Flowable reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Stream of one active group by uuid, queried again on each change to template_groups.
  @Override
  public Flowable<TemplateGroupEntity> getActiveTemplateGroupByUuid(final String uuid) {
    final String _sql = "SELECT * FROM template_groups WHERE active == 1 AND uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The statement is bound once here and reused by every re-run triggered by a table change.
    return RxRoom.createFlowable(__db, false, new String[] {"template_groups"}, new Callable<TemplateGroupEntity>() {
      @Override
      @Nullable
      public TemplateGroupEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfS3Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfIsThumbnailDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbnail_image_downloaded");
          final int _cursorIndexOfTemplateIds = CursorUtil.getColumnIndexOrThrow(_cursor, "template_ids");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final TemplateGroupEntity _result;
          // When no row matches, the callable yields null. RxRoom drops null results, so the
          // Flowable emits nothing for that change rather than a null item.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpS3Uuid;
            if (_cursor.isNull(_cursorIndexOfS3Uuid)) {
              _tmpS3Uuid = null;
            } else {
              _tmpS3Uuid = _cursor.getString(_cursorIndexOfS3Uuid);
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
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final boolean _tmpIsThumbnailDownloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsThumbnailDownloaded);
            _tmpIsThumbnailDownloaded = _tmp != 0;
            final List<String> _tmpTemplateIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTemplateIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTemplateIds);
            }
            _tmpTemplateIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
            final boolean _tmpIsDefault;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_2 != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_3 != 0;
            _result = new TemplateGroupEntity(_tmpUuid,_tmpS3Uuid,_tmpHandle,_tmpName,_tmpThumbnailUrl,_tmpIsThumbnailDownloaded,_tmpTemplateIds,_tmpIsDefault,_tmpSortOrder,_tmpActive);
          } else {
            _result = null;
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

  // Suspend read of every group whose uuid is in the list, with no active or default filter;
  // resumes with a list that may be empty.
  @Override
  public Object getTemplateGroupsForProduct(final List<String> groupUuids,
      final Continuation<? super List<TemplateGroupEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM template_groups WHERE uuid IN (");
    final int _inputSize = groupUuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // As in the other IN queries, an empty groupUuids gives IN (), which returns no rows.
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : groupUuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // CoroutinesRoom.execute cancels this signal when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag selects Room's query dispatcher rather than the transaction one, since this
    // read needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TemplateGroupEntity>>() {
      @Override
      @Nullable
      public List<TemplateGroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfS3Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfIsThumbnailDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbnail_image_downloaded");
          final int _cursorIndexOfTemplateIds = CursorUtil.getColumnIndexOrThrow(_cursor, "template_ids");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final List<TemplateGroupEntity> _result = new ArrayList<TemplateGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TemplateGroupEntity _item_1;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpS3Uuid;
            if (_cursor.isNull(_cursorIndexOfS3Uuid)) {
              _tmpS3Uuid = null;
            } else {
              _tmpS3Uuid = _cursor.getString(_cursorIndexOfS3Uuid);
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
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final boolean _tmpIsThumbnailDownloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsThumbnailDownloaded);
            _tmpIsThumbnailDownloaded = _tmp != 0;
            final List<String> _tmpTemplateIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTemplateIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTemplateIds);
            }
            _tmpTemplateIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
            final boolean _tmpIsDefault;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_2 != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_3 != 0;
            _item_1 = new TemplateGroupEntity(_tmpUuid,_tmpS3Uuid,_tmpHandle,_tmpName,_tmpThumbnailUrl,_tmpIsThumbnailDownloaded,_tmpTemplateIds,_tmpIsDefault,_tmpSortOrder,_tmpActive);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flowable reads, this statement runs only once, so it is released straight
          // after the cursor closes.
          _statement.release();
        }
      }
    }, $completion);
  }

  // One-shot list of the groups whose thumbnail is not yet marked downloaded, read when the Single
  // is subscribed.
  @Override
  public Single<List<TemplateGroupEntity>> getTemplateGroupsThatThumbNeedsDownloading() {
    // Both 0 and NULL count as not downloaded. updateTemplateGroupThumbnailDownloadedByUuid sets
    // the flag to 1, which takes the row out of this result.
    final String _sql = "SELECT * FROM template_groups WHERE is_thumbnail_image_downloaded == 0 OR is_thumbnail_image_downloaded IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the callable on each subscription. Unlike the Flowables it does not watch
    // the table, so seeing later changes needs a new subscription.
    return RxRoom.createSingle(new Callable<List<TemplateGroupEntity>>() {
      @Override
      @Nullable
      public List<TemplateGroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfS3Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfIsThumbnailDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbnail_image_downloaded");
          final int _cursorIndexOfTemplateIds = CursorUtil.getColumnIndexOrThrow(_cursor, "template_ids");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final List<TemplateGroupEntity> _result = new ArrayList<TemplateGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TemplateGroupEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpS3Uuid;
            if (_cursor.isNull(_cursorIndexOfS3Uuid)) {
              _tmpS3Uuid = null;
            } else {
              _tmpS3Uuid = _cursor.getString(_cursorIndexOfS3Uuid);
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
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final boolean _tmpIsThumbnailDownloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsThumbnailDownloaded);
            _tmpIsThumbnailDownloaded = _tmp != 0;
            final List<String> _tmpTemplateIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTemplateIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTemplateIds);
            }
            _tmpTemplateIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
            final boolean _tmpIsDefault;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_2 != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_3 != 0;
            _item = new TemplateGroupEntity(_tmpUuid,_tmpS3Uuid,_tmpHandle,_tmpName,_tmpThumbnailUrl,_tmpIsThumbnailDownloaded,_tmpTemplateIds,_tmpIsDefault,_tmpSortOrder,_tmpActive);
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

      // Released on finalization because each subscription of the Single runs the same statement
      // again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Room needs no converter instances for this DAO; BaseTypeConverter is reached through its
  // static INSTANCE.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
