/*
 * Stores and reads TemplateEntity objects as rows of the SQLite table templates through Room,
 * offering most writes in blocking, RxJava Single and coroutine forms, plus several filtered
 * reads. Writes go through four insert, delete and update adapters and two shared update
 * statements, all built once in the constructor and bound to the same database; every write runs
 * inside a transaction that commits only if setTransactionSuccessful is reached before
 * endTransaction. Reads build a RoomSQLiteQuery, bind their arguments, walk the cursor and rebuild
 * each entity column by column, with the two list columns passing through BaseTypeConverter in
 * both directions. The binding order used for writes and the constructor argument order used for
 * reads must both stay aligned with the 18 columns these statements name.
 */
package com.jalmevel.android.modules.database.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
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

import com.jalmevel.android.modules.database.entities.TemplateEntity;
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
 * Implements the abstract TemplatesDao. One instance is tied to the single RoomDatabase passed to
 * its constructor, and every adapter, shared statement, query and transaction in it runs against
 * that database.
 */
@SuppressWarnings("unchecked")
public final class TemplatesDao_Impl extends TemplatesDao {
  /**
   * Database that every statement, cursor and transaction here uses; it is also handed to each
   * adapter and shared statement so their compiled statements belong to the same database.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR REPLACE. Every insert method except insertListAsSingleIgnore
   * goes through it, so a row that clashes on a unique constraint is overwritten rather than
   * causing a failure.
   */
  private final EntityInsertionAdapter<TemplateEntity> __insertionAdapterOfTemplateEntity;

  /**
   * Insert adapter with the same columns and binding as the replace adapter but INSERT OR IGNORE;
   * only insertListAsSingleIgnore uses it, so clashing rows already in the table stay exactly as
   * stored.
   */
  private final EntityInsertionAdapter<TemplateEntity> __insertionAdapterOfTemplateEntity_1;

  /**
   * Delete adapter that identifies a row by its uuid alone; the other entity fields are ignored,
   * so a stale copy of an entity still deletes the current row with that uuid.
   */
  private final EntityDeletionOrUpdateAdapter<TemplateEntity> __deletionAdapterOfTemplateEntity;

  /**
   * Update adapter that rewrites all 18 columns of the row whose uuid equals the entity's uuid.
   */
  private final EntityDeletionOrUpdateAdapter<TemplateEntity> __updateAdapterOfTemplateEntity;

  /**
   * Reusable statement that only sets is_thumbnail_image_downloaded to 1 for one uuid, leaving
   * every other column of that row unchanged.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTemplateThumbnailDownloadedByUuid;

  /**
   * Counterpart of the thumbnail statement for is_full_image_downloaded; the two flags are set
   * independently, so marking one never touches the other.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTemplateFullImageDownloadedByUuid;

  /**
   * Builds each adapter and shared statement once. Their SQL comes from createQuery, which Room
   * calls when a statement is first needed, after which the compiled statement is reused across
   * calls.
   */
  public TemplatesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous adapter supplies both the SQL and a bind method; Room calls bind once per
    // entity just before executing, so the placeholder indices used there must match the column
    // list in the query exactly.
    this.__insertionAdapterOfTemplateEntity = new EntityInsertionAdapter<TemplateEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists 18 columns against 18 placeholders; the column in position n receives the value
        // bound at index n, for example sort_order is the 16th column and is filled by the
        // bindLong call at index 16.
        return "INSERT OR REPLACE INTO `templates` (`uuid`,`handle`,`name`,`group_uuid`,`message1`,`message2`,`message3`,`captions`,`viewport`,`stamp_uuid`,`full_image_url`,`thumbnail_image_url`,`is_full_image_downloaded`,`is_thumbnail_image_downloaded`,`component_uuids`,`sort_order`,`is_active`,`is_bundled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateEntity value) {
        // Each nullable text field follows the same rule: a null getter result binds SQL NULL, and
        // any other value binds the string unchanged.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getHandle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHandle());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getGroupUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupUuid());
        }
        // The three message fields are written to the columns message1, message2 and message3,
        // whose names differ from the getters; the reads map them back by these same column names,
        // so renaming a column means updating both sides.
        if (value.getMessage1Uuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage1Uuid());
        }
        if (value.getMessage2Uuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessage2Uuid());
        }
        if (value.getMessage3Uuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessage3Uuid());
        }
        final String _tmp;
        // The caption list is flattened into one string by BaseTypeConverter.textsFromList before
        // binding; a null result binds NULL. Reads rebuild the list with textsFromString, so the
        // two converter methods have to stay inverse to each other for data to round-trip.
        _tmp = BaseTypeConverter.INSTANCE.textsFromList(value.getCaptionUuids());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        // The viewport column receives getViewportUuid, another place where the column name and
        // the field name differ.
        if (value.getViewportUuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getViewportUuid());
        }
        if (value.getStampUuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStampUuid());
        }
        if (value.getFullImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFullImageUrl());
        }
        if (value.getThumbnailImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getThumbnailImageUrl());
        }
        final int _tmp_1;
        // Booleans are stored as integers: true binds 1 and false binds 0, which are the values
        // the read queries compare against, such as is_full_image_downloaded == 1.
        _tmp_1 = value.isFullImageDownloaded() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        // The thumbnail flag is written from its own getter, so an entity can carry a downloaded
        // thumbnail and a missing full image or the reverse.
        _tmp_2 = value.isThumbnailImageDownloaded() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final String _tmp_3;
        // Component uuids go through the same list-to-string conversion as captions and land in
        // column 15, with NULL when the converter returns null.
        _tmp_3 = BaseTypeConverter.INSTANCE.textsFromList(value.getComponentUuids());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        // sort_order is bound through bindLong with no null branch; the reads that order results
        // sort by this column ascending.
        stmt.bindLong(16, value.getSortOrder());
        final int _tmp_4;
        _tmp_4 = value.isActive() ? 1 : 0;
        // is_active is stored as 1 or 0; the active-template queries match only the value 1.
        stmt.bindLong(17, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isBundled() ? 1 : 0;
        // Index 18 is the last placeholder. Adding a column means extending the column list, the
        // placeholder list and this binding sequence together, in all three full-row adapters, and
        // adding the matching read in every mapping block.
        stmt.bindLong(18, _tmp_5);
      }
    };
    // Second insert adapter, identical in columns and binding to the first; only the conflict
    // clause differs, so any change to the column set has to be repeated here as well.
    this.__insertionAdapterOfTemplateEntity_1 = new EntityInsertionAdapter<TemplateEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break a unique or primary key constraint is skipped
        // without an error, and the insert for that row reports -1 as its row id.
        return "INSERT OR IGNORE INTO `templates` (`uuid`,`handle`,`name`,`group_uuid`,`message1`,`message2`,`message3`,`captions`,`viewport`,`stamp_uuid`,`full_image_url`,`thumbnail_image_url`,`is_full_image_downloaded`,`is_thumbnail_image_downloaded`,`component_uuids`,`sort_order`,`is_active`,`is_bundled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateEntity value) {
        // Binding is a copy of the replace adapter's bind method, field for field and index for
        // index, so the same entity produces the same row through either insert path.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getHandle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHandle());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getGroupUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupUuid());
        }
        if (value.getMessage1Uuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage1Uuid());
        }
        if (value.getMessage2Uuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessage2Uuid());
        }
        if (value.getMessage3Uuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessage3Uuid());
        }
        final String _tmp;
        _tmp = BaseTypeConverter.INSTANCE.textsFromList(value.getCaptionUuids());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getViewportUuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getViewportUuid());
        }
        if (value.getStampUuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStampUuid());
        }
        if (value.getFullImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFullImageUrl());
        }
        if (value.getThumbnailImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getThumbnailImageUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.isFullImageDownloaded() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isThumbnailImageDownloaded() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final String _tmp_3;
        _tmp_3 = BaseTypeConverter.INSTANCE.textsFromList(value.getComponentUuids());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        stmt.bindLong(16, value.getSortOrder());
        final int _tmp_4;
        _tmp_4 = value.isActive() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isBundled() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
      }
    };
    // Delete adapter; handle and handleMultiple on it return how many rows the DELETE removed,
    // which the Single-returning delete methods pass on to their subscribers.
    this.__deletionAdapterOfTemplateEntity = new EntityDeletionOrUpdateAdapter<TemplateEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on uuid alone. An entity whose uuid is null binds NULL, and uuid = NULL is never
        // true in SQL, so such an entity deletes nothing and counts as 0.
        return "DELETE FROM `templates` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateEntity value) {
        // Only index 1 is bound, since the statement needs nothing beyond the key.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    // Update adapter using UPDATE OR ABORT: a constraint violation stops the statement and throws,
    // and because setTransactionSuccessful is then never reached, the calling method's transaction
    // rolls back before the exception propagates.
    this.__updateAdapterOfTemplateEntity = new EntityDeletionOrUpdateAdapter<TemplateEntity>(__db) {
      @Override
      public String createQuery() {
        // Nineteen placeholders: the first 18 set every column, uuid included, and the 19th fills
        // the WHERE clause. Both uuid slots take the same entity value, so the key is rewritten to
        // itself and a row's uuid cannot be changed through this adapter.
        return "UPDATE OR ABORT `templates` SET `uuid` = ?,`handle` = ?,`name` = ?,`group_uuid` = ?,`message1` = ?,`message2` = ?,`message3` = ?,`captions` = ?,`viewport` = ?,`stamp_uuid` = ?,`full_image_url` = ?,`thumbnail_image_url` = ?,`is_full_image_downloaded` = ?,`is_thumbnail_image_downloaded` = ?,`component_uuids` = ?,`sort_order` = ?,`is_active` = ?,`is_bundled` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getHandle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHandle());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getGroupUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupUuid());
        }
        if (value.getMessage1Uuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage1Uuid());
        }
        if (value.getMessage2Uuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessage2Uuid());
        }
        if (value.getMessage3Uuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessage3Uuid());
        }
        final String _tmp;
        _tmp = BaseTypeConverter.INSTANCE.textsFromList(value.getCaptionUuids());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getViewportUuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getViewportUuid());
        }
        if (value.getStampUuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStampUuid());
        }
        if (value.getFullImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFullImageUrl());
        }
        if (value.getThumbnailImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getThumbnailImageUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.isFullImageDownloaded() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isThumbnailImageDownloaded() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final String _tmp_3;
        _tmp_3 = BaseTypeConverter.INSTANCE.textsFromList(value.getComponentUuids());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        stmt.bindLong(16, value.getSortOrder());
        final int _tmp_4;
        _tmp_4 = value.isActive() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isBundled() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
        // Binds the WHERE uuid from the same getter used at index 1; an entity whose uuid is not
        // in the table updates nothing and the adapter reports 0 rows.
        if (value.getUuid() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUuid());
        }
      }
    };
    // Shared statement for marking a thumbnail downloaded; it has no bind method, so its callers
    // bind the single uuid themselves after acquiring it.
    this.__preparedStmtOfUpdateTemplateThumbnailDownloadedByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag to the constant 1 for the matching uuid; in SQLite, uuid == ? means the
        // same as uuid = ?.
        final String _query = "UPDATE templates SET is_thumbnail_image_downloaded=1 WHERE uuid == ?";
        return _query;
      }
    };
    // Same pattern for the full image flag, which decides whether a row is returned by
    // getFirstTemplateForGroup, requiring 1, and by the full-image download query, requiring 0 or
    // NULL.
    this.__preparedStmtOfUpdateTemplateFullImageDownloadedByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE templates SET is_full_image_downloaded=1 WHERE uuid == ?";
        return _query;
      }
    };
  }

  /**
   * Reports no type converter classes; the list columns in this class are converted by calling
   * BaseTypeConverter.INSTANCE directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Blocking single insert that returns the SQLite row id of the written row, or -1 if no row was
   * inserted.
   */
  @Override
  public long insert(final TemplateEntity obj) {
    // Room throws here when the calling thread is inside a coroutine-based transaction, where a
    // blocking call like this one could end up waiting on itself.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under OR REPLACE an existing row that clashes is removed and the new row takes its place,
      // so stored values such as the downloaded flags are replaced by the entity's values, and the
      // returned id is that of the newly written row.
      long _result = __insertionAdapterOfTemplateEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction sits in finally so the transaction is always closed; if an exception
      // skipped setTransactionSuccessful, the insert is rolled back instead of committed.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends TemplateEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfTemplateEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final TemplateEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfTemplateEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Long> insertSingle(final TemplateEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfTemplateEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends TemplateEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfTemplateEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends TemplateEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Skipped rows still occupy a position in the id list, holding -1; inserting [A, B] when
          // only B's key already exists emits [id of A, -1].
          List<Long> _result = __insertionAdapterOfTemplateEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object insertSuspend(final TemplateEntity obj, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The callable still opens its own transaction; when a transaction is already open on that
        // thread it nests inside it, and the insert is committed only when the outermost
        // transaction commits.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfTemplateEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertListSuspend(final List<? extends TemplateEntity> obj,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfTemplateEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final TemplateEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTemplateEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends TemplateEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // _total starts at 0 and receives a single addition, so the emitted value is just the
        // adapter's count.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfTemplateEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final TemplateEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfTemplateEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object deleteSuspend(final TemplateEntity[] obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTemplateEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public int updateList(final List<? extends TemplateEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the UPDATE once per entity and adds up each execution's
      // changed-row count.
      _total +=__updateAdapterOfTemplateEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> update(final TemplateEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfTemplateEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object updateListSuspend(final List<? extends TemplateEntity> obj,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfTemplateEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSuspend(final TemplateEntity obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfTemplateEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void upsert(final TemplateEntity obj) {
    __db.beginTransaction();
    try {
      // The transaction is already open when super.upsert runs, so blocking calls it makes on this
      // thread nest inside it instead of committing on their own.
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends TemplateEntity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> updateTemplateThumbnailDownloadedByUuid(final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement when no other caller holds it, and a
        // fresh one otherwise; every acquire must be paired with release, which happens in the
        // finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTemplateThumbnailDownloadedByUuid.acquire();
        int _argIndex = 1;
        // A null uuid binds NULL, and uuid == NULL never matches, so the update changes nothing
        // and the Single emits 0.
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the count of changed rows, boxed to Integer for the
          // Single.
          Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Releasing after endTransaction gives the statement back for reuse whether the update
          // succeeded or threw.
          __preparedStmtOfUpdateTemplateThumbnailDownloadedByUuid.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateTemplateFullImageDownloadedByUuid(final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTemplateFullImageDownloadedByUuid.acquire();
        int _argIndex = 1;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
          Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTemplateFullImageDownloadedByUuid.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<TemplateEntity>> getTemplatesThatFullImageNeedsDownloading() {
    // Matching both 0 and NULL covers rows whose flag was never set; with the platform's SQLite
    // cursor, getInt reads a NULL flag as 0, so such a row comes back with isFullImageDownloaded
    // false, consistent with why it was selected.
    final String _sql = "SELECT * FROM templates WHERE is_full_image_downloaded == 0 OR is_full_image_downloaded IS NULL";
    // The query has no placeholders, so it is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's createSingle runs the callable on subscription and signals an error only if it
    // returns null; this callable always returns a list, so an empty result yields an empty list
    // rather than an error.
    return RxRoom.createSingle(new Callable<List<TemplateEntity>>() {
      @Override
      public List<TemplateEntity> call() throws Exception {
        // The two extra arguments request a plain cursor over the result instead of a copied one
        // and pass no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the row loop;
          // getColumnIndexOrThrow fails at once if the result lacks any of the 18 columns instead
          // of reading the wrong one.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_uuid");
          final int _cursorIndexOfMessage1Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message1");
          final int _cursorIndexOfMessage2Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message2");
          final int _cursorIndexOfMessage3Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message3");
          // The lookups use column names, which differ from the entity's field names for captions,
          // viewport and the three message columns.
          final int _cursorIndexOfCaptionUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
          final int _cursorIndexOfViewportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport");
          final int _cursorIndexOfStampUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_uuid");
          final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_image_url");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
          final int _cursorIndexOfIsFullImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_full_image_downloaded");
          final int _cursorIndexOfIsThumbnailImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbnail_image_downloaded");
          final int _cursorIndexOfComponentUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "component_uuids");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfIsBundled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bundled");
          // The list is pre-sized to the cursor's row count so it does not grow while rows are
          // appended.
          final List<TemplateEntity> _result = new ArrayList<TemplateEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateEntity _item;
            final String _tmpUuid;
            // Each text column is tested with isNull first, mapping SQL NULL to Java null and
            // calling getString only for stored values.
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
            final String _tmpGroupUuid;
            if (_cursor.isNull(_cursorIndexOfGroupUuid)) {
              _tmpGroupUuid = null;
            } else {
              _tmpGroupUuid = _cursor.getString(_cursorIndexOfGroupUuid);
            }
            final String _tmpMessage1Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage1Uuid)) {
              _tmpMessage1Uuid = null;
            } else {
              _tmpMessage1Uuid = _cursor.getString(_cursorIndexOfMessage1Uuid);
            }
            final String _tmpMessage2Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage2Uuid)) {
              _tmpMessage2Uuid = null;
            } else {
              _tmpMessage2Uuid = _cursor.getString(_cursorIndexOfMessage2Uuid);
            }
            final String _tmpMessage3Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage3Uuid)) {
              _tmpMessage3Uuid = null;
            } else {
              _tmpMessage3Uuid = _cursor.getString(_cursorIndexOfMessage3Uuid);
            }
            final List<String> _tmpCaptionUuids;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCaptionUuids)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCaptionUuids);
            }
            // The stored text, or null for a NULL column, is turned back into the caption list by
            // textsFromString, the inverse of the textsFromList call used when writing.
            _tmpCaptionUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpViewportUuid;
            if (_cursor.isNull(_cursorIndexOfViewportUuid)) {
              _tmpViewportUuid = null;
            } else {
              _tmpViewportUuid = _cursor.getString(_cursorIndexOfViewportUuid);
            }
            final String _tmpStampUuid;
            if (_cursor.isNull(_cursorIndexOfStampUuid)) {
              _tmpStampUuid = null;
            } else {
              _tmpStampUuid = _cursor.getString(_cursorIndexOfStampUuid);
            }
            final String _tmpFullImageUrl;
            if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
              _tmpFullImageUrl = null;
            } else {
              _tmpFullImageUrl = _cursor.getString(_cursorIndexOfFullImageUrl);
            }
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            final boolean _tmpIsFullImageDownloaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFullImageDownloaded);
            // Any nonzero integer reads as true, so a stored 1 gives true and 0 gives false.
            _tmpIsFullImageDownloaded = _tmp_1 != 0;
            final boolean _tmpIsThumbnailImageDownloaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsThumbnailImageDownloaded);
            _tmpIsThumbnailImageDownloaded = _tmp_2 != 0;
            final List<String> _tmpComponentUuids;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfComponentUuids)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfComponentUuids);
            }
            _tmpComponentUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final int _tmpSortOrder;
            // sort_order is read straight as an int, without a null check.
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpIsActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_4 != 0;
            final boolean _tmpIsBundled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBundled);
            _tmpIsBundled = _tmp_5 != 0;
            // Constructor arguments follow the column order of the INSERT statements; swapping two
            // same-typed arguments here, such as two message uuids, would still compile but
            // silently mix up fields.
            _item = new TemplateEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpGroupUuid,_tmpMessage1Uuid,_tmpMessage2Uuid,_tmpMessage3Uuid,_tmpCaptionUuids,_tmpViewportUuid,_tmpStampUuid,_tmpFullImageUrl,_tmpThumbnailImageUrl,_tmpIsFullImageDownloaded,_tmpIsThumbnailImageDownloaded,_tmpComponentUuids,_tmpSortOrder,_tmpIsActive,_tmpIsBundled);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or conversion throws.
          _cursor.close();
        }
      }

      // The query object goes back to Room's pool only when this callable is finalized, not after
      // each run, so the same query stays usable for every subscription to the Single.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<TemplateEntity>> getTemplatesThatThumbNeedsDownloading() {
    // As with the full-image query, rows whose flag was never written are included, and they map
    // to isThumbnailImageDownloaded false.
    final String _sql = "SELECT * FROM templates WHERE is_thumbnail_image_downloaded == 0 OR is_thumbnail_image_downloaded IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<TemplateEntity>>() {
      @Override
      public List<TemplateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_uuid");
          final int _cursorIndexOfMessage1Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message1");
          final int _cursorIndexOfMessage2Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message2");
          final int _cursorIndexOfMessage3Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message3");
          final int _cursorIndexOfCaptionUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
          final int _cursorIndexOfViewportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport");
          final int _cursorIndexOfStampUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_uuid");
          final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_image_url");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
          final int _cursorIndexOfIsFullImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_full_image_downloaded");
          final int _cursorIndexOfIsThumbnailImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbnail_image_downloaded");
          final int _cursorIndexOfComponentUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "component_uuids");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfIsBundled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bundled");
          // The rows arrive in whatever order SQLite returns them, since the query has no ORDER
          // BY.
          final List<TemplateEntity> _result = new ArrayList<TemplateEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateEntity _item;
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
            final String _tmpGroupUuid;
            if (_cursor.isNull(_cursorIndexOfGroupUuid)) {
              _tmpGroupUuid = null;
            } else {
              _tmpGroupUuid = _cursor.getString(_cursorIndexOfGroupUuid);
            }
            final String _tmpMessage1Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage1Uuid)) {
              _tmpMessage1Uuid = null;
            } else {
              _tmpMessage1Uuid = _cursor.getString(_cursorIndexOfMessage1Uuid);
            }
            final String _tmpMessage2Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage2Uuid)) {
              _tmpMessage2Uuid = null;
            } else {
              _tmpMessage2Uuid = _cursor.getString(_cursorIndexOfMessage2Uuid);
            }
            final String _tmpMessage3Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage3Uuid)) {
              _tmpMessage3Uuid = null;
            } else {
              _tmpMessage3Uuid = _cursor.getString(_cursorIndexOfMessage3Uuid);
            }
            final List<String> _tmpCaptionUuids;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCaptionUuids)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCaptionUuids);
            }
            _tmpCaptionUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpViewportUuid;
            if (_cursor.isNull(_cursorIndexOfViewportUuid)) {
              _tmpViewportUuid = null;
            } else {
              _tmpViewportUuid = _cursor.getString(_cursorIndexOfViewportUuid);
            }
            final String _tmpStampUuid;
            if (_cursor.isNull(_cursorIndexOfStampUuid)) {
              _tmpStampUuid = null;
            } else {
              _tmpStampUuid = _cursor.getString(_cursorIndexOfStampUuid);
            }
            final String _tmpFullImageUrl;
            if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
              _tmpFullImageUrl = null;
            } else {
              _tmpFullImageUrl = _cursor.getString(_cursorIndexOfFullImageUrl);
            }
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            final boolean _tmpIsFullImageDownloaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFullImageDownloaded);
            _tmpIsFullImageDownloaded = _tmp_1 != 0;
            final boolean _tmpIsThumbnailImageDownloaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsThumbnailImageDownloaded);
            _tmpIsThumbnailImageDownloaded = _tmp_2 != 0;
            final List<String> _tmpComponentUuids;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfComponentUuids)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfComponentUuids);
            }
            _tmpComponentUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpIsActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_4 != 0;
            final boolean _tmpIsBundled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBundled);
            _tmpIsBundled = _tmp_5 != 0;
            _item = new TemplateEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpGroupUuid,_tmpMessage1Uuid,_tmpMessage2Uuid,_tmpMessage3Uuid,_tmpCaptionUuids,_tmpViewportUuid,_tmpStampUuid,_tmpFullImageUrl,_tmpThumbnailImageUrl,_tmpIsFullImageDownloaded,_tmpIsThumbnailImageDownloaded,_tmpComponentUuids,_tmpSortOrder,_tmpIsActive,_tmpIsBundled);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query takes no arguments, so nothing has to be rebound between subscriptions before it
      // is finally released.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<TemplateEntity>> getAllActiveTemplates() {
    // Only the exact value 1 matches; the write paths in this class only store 1 or 0 here, so
    // inactive rows are those holding 0.
    final String _sql = "SELECT * FROM templates WHERE is_active == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<TemplateEntity>>() {
      @Override
      public List<TemplateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_uuid");
          final int _cursorIndexOfMessage1Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message1");
          final int _cursorIndexOfMessage2Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message2");
          final int _cursorIndexOfMessage3Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message3");
          final int _cursorIndexOfCaptionUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
          final int _cursorIndexOfViewportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport");
          final int _cursorIndexOfStampUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_uuid");
          final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_image_url");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
          final int _cursorIndexOfIsFullImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_full_image_downloaded");
          final int _cursorIndexOfIsThumbnailImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbnail_image_downloaded");
          final int _cursorIndexOfComponentUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "component_uuids");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfIsBundled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bundled");
          final List<TemplateEntity> _result = new ArrayList<TemplateEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateEntity _item;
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
            final String _tmpGroupUuid;
            if (_cursor.isNull(_cursorIndexOfGroupUuid)) {
              _tmpGroupUuid = null;
            } else {
              _tmpGroupUuid = _cursor.getString(_cursorIndexOfGroupUuid);
            }
            final String _tmpMessage1Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage1Uuid)) {
              _tmpMessage1Uuid = null;
            } else {
              _tmpMessage1Uuid = _cursor.getString(_cursorIndexOfMessage1Uuid);
            }
            final String _tmpMessage2Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage2Uuid)) {
              _tmpMessage2Uuid = null;
            } else {
              _tmpMessage2Uuid = _cursor.getString(_cursorIndexOfMessage2Uuid);
            }
            final String _tmpMessage3Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage3Uuid)) {
              _tmpMessage3Uuid = null;
            } else {
              _tmpMessage3Uuid = _cursor.getString(_cursorIndexOfMessage3Uuid);
            }
            final List<String> _tmpCaptionUuids;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCaptionUuids)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCaptionUuids);
            }
            _tmpCaptionUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpViewportUuid;
            if (_cursor.isNull(_cursorIndexOfViewportUuid)) {
              _tmpViewportUuid = null;
            } else {
              _tmpViewportUuid = _cursor.getString(_cursorIndexOfViewportUuid);
            }
            final String _tmpStampUuid;
            if (_cursor.isNull(_cursorIndexOfStampUuid)) {
              _tmpStampUuid = null;
            } else {
              _tmpStampUuid = _cursor.getString(_cursorIndexOfStampUuid);
            }
            final String _tmpFullImageUrl;
            if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
              _tmpFullImageUrl = null;
            } else {
              _tmpFullImageUrl = _cursor.getString(_cursorIndexOfFullImageUrl);
            }
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            final boolean _tmpIsFullImageDownloaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFullImageDownloaded);
            _tmpIsFullImageDownloaded = _tmp_1 != 0;
            final boolean _tmpIsThumbnailImageDownloaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsThumbnailImageDownloaded);
            _tmpIsThumbnailImageDownloaded = _tmp_2 != 0;
            final List<String> _tmpComponentUuids;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfComponentUuids)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfComponentUuids);
            }
            _tmpComponentUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpIsActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_4 != 0;
            final boolean _tmpIsBundled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBundled);
            _tmpIsBundled = _tmp_5 != 0;
            _item = new TemplateEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpGroupUuid,_tmpMessage1Uuid,_tmpMessage2Uuid,_tmpMessage3Uuid,_tmpCaptionUuids,_tmpViewportUuid,_tmpStampUuid,_tmpFullImageUrl,_tmpThumbnailImageUrl,_tmpIsFullImageDownloaded,_tmpIsThumbnailImageDownloaded,_tmpComponentUuids,_tmpSortOrder,_tmpIsActive,_tmpIsBundled);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<String>> getAllActiveTemplatesHandles() {
    final String _sql = "SELECT handle FROM templates WHERE is_active == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each row contributes one element, so the list length equals the number of active
          // templates even when some handles are NULL.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // The projection has a single column, so its position is fixed at 0 and no name lookup
            // is needed; a NULL handle stays a null element in the list.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<String>> getAllTemplateUuids() {
    final String _sql = "SELECT uuid FROM templates";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<TemplateEntity>> getAllActiveTemplatesObservable() {
    final String _sql = "SELECT * FROM templates WHERE is_active == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's invalidation tracker watches the listed table name; each committed change to
    // templates, even one that touches no active row, makes the query run again and a new list be
    // emitted.
    return RxRoom.createFlowable(__db, false, new String[]{"templates"}, new Callable<List<TemplateEntity>>() {
      @Override
      public List<TemplateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_uuid");
          final int _cursorIndexOfMessage1Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message1");
          final int _cursorIndexOfMessage2Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message2");
          final int _cursorIndexOfMessage3Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message3");
          final int _cursorIndexOfCaptionUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
          final int _cursorIndexOfViewportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport");
          final int _cursorIndexOfStampUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_uuid");
          final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_image_url");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
          final int _cursorIndexOfIsFullImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_full_image_downloaded");
          final int _cursorIndexOfIsThumbnailImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbnail_image_downloaded");
          final int _cursorIndexOfComponentUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "component_uuids");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfIsBundled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bundled");
          final List<TemplateEntity> _result = new ArrayList<TemplateEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateEntity _item;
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
            final String _tmpGroupUuid;
            if (_cursor.isNull(_cursorIndexOfGroupUuid)) {
              _tmpGroupUuid = null;
            } else {
              _tmpGroupUuid = _cursor.getString(_cursorIndexOfGroupUuid);
            }
            final String _tmpMessage1Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage1Uuid)) {
              _tmpMessage1Uuid = null;
            } else {
              _tmpMessage1Uuid = _cursor.getString(_cursorIndexOfMessage1Uuid);
            }
            final String _tmpMessage2Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage2Uuid)) {
              _tmpMessage2Uuid = null;
            } else {
              _tmpMessage2Uuid = _cursor.getString(_cursorIndexOfMessage2Uuid);
            }
            final String _tmpMessage3Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage3Uuid)) {
              _tmpMessage3Uuid = null;
            } else {
              _tmpMessage3Uuid = _cursor.getString(_cursorIndexOfMessage3Uuid);
            }
            final List<String> _tmpCaptionUuids;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCaptionUuids)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCaptionUuids);
            }
            // Every emission rebuilds the entities from scratch, so each emitted list holds new
            // TemplateEntity objects rather than updated earlier ones.
            _tmpCaptionUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpViewportUuid;
            if (_cursor.isNull(_cursorIndexOfViewportUuid)) {
              _tmpViewportUuid = null;
            } else {
              _tmpViewportUuid = _cursor.getString(_cursorIndexOfViewportUuid);
            }
            final String _tmpStampUuid;
            if (_cursor.isNull(_cursorIndexOfStampUuid)) {
              _tmpStampUuid = null;
            } else {
              _tmpStampUuid = _cursor.getString(_cursorIndexOfStampUuid);
            }
            final String _tmpFullImageUrl;
            if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
              _tmpFullImageUrl = null;
            } else {
              _tmpFullImageUrl = _cursor.getString(_cursorIndexOfFullImageUrl);
            }
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            final boolean _tmpIsFullImageDownloaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFullImageDownloaded);
            _tmpIsFullImageDownloaded = _tmp_1 != 0;
            final boolean _tmpIsThumbnailImageDownloaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsThumbnailImageDownloaded);
            _tmpIsThumbnailImageDownloaded = _tmp_2 != 0;
            final List<String> _tmpComponentUuids;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfComponentUuids)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfComponentUuids);
            }
            _tmpComponentUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpIsActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_4 != 0;
            final boolean _tmpIsBundled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBundled);
            _tmpIsBundled = _tmp_5 != 0;
            _item = new TemplateEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpGroupUuid,_tmpMessage1Uuid,_tmpMessage2Uuid,_tmpMessage3Uuid,_tmpCaptionUuids,_tmpViewportUuid,_tmpStampUuid,_tmpFullImageUrl,_tmpThumbnailImageUrl,_tmpIsFullImageDownloaded,_tmpIsThumbnailImageDownloaded,_tmpComponentUuids,_tmpSortOrder,_tmpIsActive,_tmpIsBundled);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Because the Flowable runs the same query object for every emission, it is released only
        // when the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public TemplateEntity getTemplateByUuid(final String uuid) {
    final String _sql = "SELECT * FROM templates WHERE uuid == ?";
    // One placeholder, so the query is acquired with room for one argument, bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Checked before querying so this blocking read is not issued from inside a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_uuid");
      final int _cursorIndexOfMessage1Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message1");
      final int _cursorIndexOfMessage2Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message2");
      final int _cursorIndexOfMessage3Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message3");
      final int _cursorIndexOfCaptionUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
      final int _cursorIndexOfViewportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport");
      final int _cursorIndexOfStampUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_uuid");
      final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_image_url");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
      final int _cursorIndexOfIsFullImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_full_image_downloaded");
      final int _cursorIndexOfIsThumbnailImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbnail_image_downloaded");
      final int _cursorIndexOfComponentUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "component_uuids");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfIsBundled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bundled");
      final TemplateEntity _result;
      // Only the first row is mapped; moveToFirst returns false on an empty result, which leads to
      // the null branch.
      if(_cursor.moveToFirst()) {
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
        final String _tmpGroupUuid;
        if (_cursor.isNull(_cursorIndexOfGroupUuid)) {
          _tmpGroupUuid = null;
        } else {
          _tmpGroupUuid = _cursor.getString(_cursorIndexOfGroupUuid);
        }
        final String _tmpMessage1Uuid;
        if (_cursor.isNull(_cursorIndexOfMessage1Uuid)) {
          _tmpMessage1Uuid = null;
        } else {
          _tmpMessage1Uuid = _cursor.getString(_cursorIndexOfMessage1Uuid);
        }
        final String _tmpMessage2Uuid;
        if (_cursor.isNull(_cursorIndexOfMessage2Uuid)) {
          _tmpMessage2Uuid = null;
        } else {
          _tmpMessage2Uuid = _cursor.getString(_cursorIndexOfMessage2Uuid);
        }
        final String _tmpMessage3Uuid;
        if (_cursor.isNull(_cursorIndexOfMessage3Uuid)) {
          _tmpMessage3Uuid = null;
        } else {
          _tmpMessage3Uuid = _cursor.getString(_cursorIndexOfMessage3Uuid);
        }
        final List<String> _tmpCaptionUuids;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCaptionUuids)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCaptionUuids);
        }
        _tmpCaptionUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
        final String _tmpViewportUuid;
        if (_cursor.isNull(_cursorIndexOfViewportUuid)) {
          _tmpViewportUuid = null;
        } else {
          _tmpViewportUuid = _cursor.getString(_cursorIndexOfViewportUuid);
        }
        final String _tmpStampUuid;
        if (_cursor.isNull(_cursorIndexOfStampUuid)) {
          _tmpStampUuid = null;
        } else {
          _tmpStampUuid = _cursor.getString(_cursorIndexOfStampUuid);
        }
        final String _tmpFullImageUrl;
        if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
          _tmpFullImageUrl = null;
        } else {
          _tmpFullImageUrl = _cursor.getString(_cursorIndexOfFullImageUrl);
        }
        final String _tmpThumbnailImageUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
          _tmpThumbnailImageUrl = null;
        } else {
          _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        }
        final boolean _tmpIsFullImageDownloaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFullImageDownloaded);
        _tmpIsFullImageDownloaded = _tmp_1 != 0;
        final boolean _tmpIsThumbnailImageDownloaded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsThumbnailImageDownloaded);
        _tmpIsThumbnailImageDownloaded = _tmp_2 != 0;
        final List<String> _tmpComponentUuids;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfComponentUuids)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfComponentUuids);
        }
        _tmpComponentUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final boolean _tmpIsActive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_4 != 0;
        final boolean _tmpIsBundled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsBundled);
        _tmpIsBundled = _tmp_5 != 0;
        _result = new TemplateEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpGroupUuid,_tmpMessage1Uuid,_tmpMessage2Uuid,_tmpMessage3Uuid,_tmpCaptionUuids,_tmpViewportUuid,_tmpStampUuid,_tmpFullImageUrl,_tmpThumbnailImageUrl,_tmpIsFullImageDownloaded,_tmpIsThumbnailImageDownloaded,_tmpComponentUuids,_tmpSortOrder,_tmpIsActive,_tmpIsBundled);
      } else {
        // A missing uuid is signalled by null, not by an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Single reads, the query object is released as soon as this one-shot read
      // finishes, since nothing will run it again.
      _statement.release();
    }
  }

  @Override
  public Object getTemplateByUuidSuspend(final String uuid,
      final Continuation<? super TemplateEntity> continuation) {
    final String _sql = "SELECT * FROM templates WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // A cancellation signal is created for this read and handed to CoroutinesRoom.execute together
    // with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction is false here, so the read runs on Room's query executor rather than inside a
    // transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TemplateEntity>() {
      @Override
      public TemplateEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_uuid");
          final int _cursorIndexOfMessage1Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message1");
          final int _cursorIndexOfMessage2Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message2");
          final int _cursorIndexOfMessage3Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message3");
          final int _cursorIndexOfCaptionUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
          final int _cursorIndexOfViewportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport");
          final int _cursorIndexOfStampUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_uuid");
          final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_image_url");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
          final int _cursorIndexOfIsFullImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_full_image_downloaded");
          final int _cursorIndexOfIsThumbnailImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbnail_image_downloaded");
          final int _cursorIndexOfComponentUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "component_uuids");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfIsBundled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bundled");
          final TemplateEntity _result;
          if(_cursor.moveToFirst()) {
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
            final String _tmpGroupUuid;
            if (_cursor.isNull(_cursorIndexOfGroupUuid)) {
              _tmpGroupUuid = null;
            } else {
              _tmpGroupUuid = _cursor.getString(_cursorIndexOfGroupUuid);
            }
            final String _tmpMessage1Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage1Uuid)) {
              _tmpMessage1Uuid = null;
            } else {
              _tmpMessage1Uuid = _cursor.getString(_cursorIndexOfMessage1Uuid);
            }
            final String _tmpMessage2Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage2Uuid)) {
              _tmpMessage2Uuid = null;
            } else {
              _tmpMessage2Uuid = _cursor.getString(_cursorIndexOfMessage2Uuid);
            }
            final String _tmpMessage3Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage3Uuid)) {
              _tmpMessage3Uuid = null;
            } else {
              _tmpMessage3Uuid = _cursor.getString(_cursorIndexOfMessage3Uuid);
            }
            final List<String> _tmpCaptionUuids;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCaptionUuids)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCaptionUuids);
            }
            _tmpCaptionUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpViewportUuid;
            if (_cursor.isNull(_cursorIndexOfViewportUuid)) {
              _tmpViewportUuid = null;
            } else {
              _tmpViewportUuid = _cursor.getString(_cursorIndexOfViewportUuid);
            }
            final String _tmpStampUuid;
            if (_cursor.isNull(_cursorIndexOfStampUuid)) {
              _tmpStampUuid = null;
            } else {
              _tmpStampUuid = _cursor.getString(_cursorIndexOfStampUuid);
            }
            final String _tmpFullImageUrl;
            if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
              _tmpFullImageUrl = null;
            } else {
              _tmpFullImageUrl = _cursor.getString(_cursorIndexOfFullImageUrl);
            }
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            final boolean _tmpIsFullImageDownloaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFullImageDownloaded);
            _tmpIsFullImageDownloaded = _tmp_1 != 0;
            final boolean _tmpIsThumbnailImageDownloaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsThumbnailImageDownloaded);
            _tmpIsThumbnailImageDownloaded = _tmp_2 != 0;
            final List<String> _tmpComponentUuids;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfComponentUuids)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfComponentUuids);
            }
            _tmpComponentUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpIsActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_4 != 0;
            final boolean _tmpIsBundled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBundled);
            _tmpIsBundled = _tmp_5 != 0;
            _result = new TemplateEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpGroupUuid,_tmpMessage1Uuid,_tmpMessage2Uuid,_tmpMessage3Uuid,_tmpCaptionUuids,_tmpViewportUuid,_tmpStampUuid,_tmpFullImageUrl,_tmpThumbnailImageUrl,_tmpIsFullImageDownloaded,_tmpIsThumbnailImageDownloaded,_tmpComponentUuids,_tmpSortOrder,_tmpIsActive,_tmpIsBundled);
          } else {
            // In the suspending form, this null is the value the continuation resumes with when no
            // row matches.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside the callable after the cursor is closed, so the query goes back to the
          // pool once the read has finished.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public TemplateEntity getTemplateByHandle(final String handle) {
    final String _sql = "SELECT * FROM templates WHERE handle == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null handle binds NULL; handle == NULL is never true in SQL, so the method then returns
    // null.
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
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_uuid");
      final int _cursorIndexOfMessage1Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message1");
      final int _cursorIndexOfMessage2Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message2");
      final int _cursorIndexOfMessage3Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message3");
      final int _cursorIndexOfCaptionUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
      final int _cursorIndexOfViewportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport");
      final int _cursorIndexOfStampUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_uuid");
      final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_image_url");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
      final int _cursorIndexOfIsFullImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_full_image_downloaded");
      final int _cursorIndexOfIsThumbnailImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbnail_image_downloaded");
      final int _cursorIndexOfComponentUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "component_uuids");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfIsBundled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bundled");
      final TemplateEntity _result;
      if(_cursor.moveToFirst()) {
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
        final String _tmpGroupUuid;
        if (_cursor.isNull(_cursorIndexOfGroupUuid)) {
          _tmpGroupUuid = null;
        } else {
          _tmpGroupUuid = _cursor.getString(_cursorIndexOfGroupUuid);
        }
        final String _tmpMessage1Uuid;
        if (_cursor.isNull(_cursorIndexOfMessage1Uuid)) {
          _tmpMessage1Uuid = null;
        } else {
          _tmpMessage1Uuid = _cursor.getString(_cursorIndexOfMessage1Uuid);
        }
        final String _tmpMessage2Uuid;
        if (_cursor.isNull(_cursorIndexOfMessage2Uuid)) {
          _tmpMessage2Uuid = null;
        } else {
          _tmpMessage2Uuid = _cursor.getString(_cursorIndexOfMessage2Uuid);
        }
        final String _tmpMessage3Uuid;
        if (_cursor.isNull(_cursorIndexOfMessage3Uuid)) {
          _tmpMessage3Uuid = null;
        } else {
          _tmpMessage3Uuid = _cursor.getString(_cursorIndexOfMessage3Uuid);
        }
        final List<String> _tmpCaptionUuids;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCaptionUuids)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCaptionUuids);
        }
        _tmpCaptionUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
        final String _tmpViewportUuid;
        if (_cursor.isNull(_cursorIndexOfViewportUuid)) {
          _tmpViewportUuid = null;
        } else {
          _tmpViewportUuid = _cursor.getString(_cursorIndexOfViewportUuid);
        }
        final String _tmpStampUuid;
        if (_cursor.isNull(_cursorIndexOfStampUuid)) {
          _tmpStampUuid = null;
        } else {
          _tmpStampUuid = _cursor.getString(_cursorIndexOfStampUuid);
        }
        final String _tmpFullImageUrl;
        if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
          _tmpFullImageUrl = null;
        } else {
          _tmpFullImageUrl = _cursor.getString(_cursorIndexOfFullImageUrl);
        }
        final String _tmpThumbnailImageUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
          _tmpThumbnailImageUrl = null;
        } else {
          _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        }
        final boolean _tmpIsFullImageDownloaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFullImageDownloaded);
        _tmpIsFullImageDownloaded = _tmp_1 != 0;
        final boolean _tmpIsThumbnailImageDownloaded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsThumbnailImageDownloaded);
        _tmpIsThumbnailImageDownloaded = _tmp_2 != 0;
        final List<String> _tmpComponentUuids;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfComponentUuids)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfComponentUuids);
        }
        _tmpComponentUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final boolean _tmpIsActive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_4 != 0;
        final boolean _tmpIsBundled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsBundled);
        _tmpIsBundled = _tmp_5 != 0;
        _result = new TemplateEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpGroupUuid,_tmpMessage1Uuid,_tmpMessage2Uuid,_tmpMessage3Uuid,_tmpCaptionUuids,_tmpViewportUuid,_tmpStampUuid,_tmpFullImageUrl,_tmpThumbnailImageUrl,_tmpIsFullImageDownloaded,_tmpIsThumbnailImageDownloaded,_tmpComponentUuids,_tmpSortOrder,_tmpIsActive,_tmpIsBundled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getTemplateByHandleSuspend(final String handle,
      final Continuation<? super TemplateEntity> continuation) {
    final String _sql = "SELECT * FROM templates WHERE handle == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, handle);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TemplateEntity>() {
      @Override
      public TemplateEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_uuid");
          final int _cursorIndexOfMessage1Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message1");
          final int _cursorIndexOfMessage2Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message2");
          final int _cursorIndexOfMessage3Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message3");
          final int _cursorIndexOfCaptionUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
          final int _cursorIndexOfViewportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport");
          final int _cursorIndexOfStampUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_uuid");
          final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_image_url");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
          final int _cursorIndexOfIsFullImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_full_image_downloaded");
          final int _cursorIndexOfIsThumbnailImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbnail_image_downloaded");
          final int _cursorIndexOfComponentUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "component_uuids");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfIsBundled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bundled");
          final TemplateEntity _result;
          if(_cursor.moveToFirst()) {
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
            final String _tmpGroupUuid;
            if (_cursor.isNull(_cursorIndexOfGroupUuid)) {
              _tmpGroupUuid = null;
            } else {
              _tmpGroupUuid = _cursor.getString(_cursorIndexOfGroupUuid);
            }
            final String _tmpMessage1Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage1Uuid)) {
              _tmpMessage1Uuid = null;
            } else {
              _tmpMessage1Uuid = _cursor.getString(_cursorIndexOfMessage1Uuid);
            }
            final String _tmpMessage2Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage2Uuid)) {
              _tmpMessage2Uuid = null;
            } else {
              _tmpMessage2Uuid = _cursor.getString(_cursorIndexOfMessage2Uuid);
            }
            final String _tmpMessage3Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage3Uuid)) {
              _tmpMessage3Uuid = null;
            } else {
              _tmpMessage3Uuid = _cursor.getString(_cursorIndexOfMessage3Uuid);
            }
            final List<String> _tmpCaptionUuids;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCaptionUuids)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCaptionUuids);
            }
            _tmpCaptionUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpViewportUuid;
            if (_cursor.isNull(_cursorIndexOfViewportUuid)) {
              _tmpViewportUuid = null;
            } else {
              _tmpViewportUuid = _cursor.getString(_cursorIndexOfViewportUuid);
            }
            final String _tmpStampUuid;
            if (_cursor.isNull(_cursorIndexOfStampUuid)) {
              _tmpStampUuid = null;
            } else {
              _tmpStampUuid = _cursor.getString(_cursorIndexOfStampUuid);
            }
            final String _tmpFullImageUrl;
            if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
              _tmpFullImageUrl = null;
            } else {
              _tmpFullImageUrl = _cursor.getString(_cursorIndexOfFullImageUrl);
            }
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            final boolean _tmpIsFullImageDownloaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFullImageDownloaded);
            _tmpIsFullImageDownloaded = _tmp_1 != 0;
            final boolean _tmpIsThumbnailImageDownloaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsThumbnailImageDownloaded);
            _tmpIsThumbnailImageDownloaded = _tmp_2 != 0;
            final List<String> _tmpComponentUuids;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfComponentUuids)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfComponentUuids);
            }
            _tmpComponentUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpIsActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_4 != 0;
            final boolean _tmpIsBundled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBundled);
            _tmpIsBundled = _tmp_5 != 0;
            _result = new TemplateEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpGroupUuid,_tmpMessage1Uuid,_tmpMessage2Uuid,_tmpMessage3Uuid,_tmpCaptionUuids,_tmpViewportUuid,_tmpStampUuid,_tmpFullImageUrl,_tmpThumbnailImageUrl,_tmpIsFullImageDownloaded,_tmpIsThumbnailImageDownloaded,_tmpComponentUuids,_tmpSortOrder,_tmpIsActive,_tmpIsBundled);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getTemplatesByUuids(final List<String> uuids,
      final Continuation<? super List<TemplateEntity>> continuation) {
    // The SQL is assembled on every call because the number of placeholders depends on the size of
    // the list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM templates WHERE uuid IN (");
    // uuids must not be null, since its size is read directly; the size fixes how many
    // placeholders are appended, so three uuids produce IN (?,?,?).
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY sort_order ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, as the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding walks the list in iteration order starting at index 1; a duplicate uuid binds the
    // same value twice and its row is still returned once.
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the read on Room's query executor and resumes the continuation with the mapped list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TemplateEntity>>() {
      @Override
      public List<TemplateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_uuid");
          final int _cursorIndexOfMessage1Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message1");
          final int _cursorIndexOfMessage2Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message2");
          final int _cursorIndexOfMessage3Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message3");
          final int _cursorIndexOfCaptionUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
          final int _cursorIndexOfViewportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport");
          final int _cursorIndexOfStampUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_uuid");
          final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_image_url");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
          final int _cursorIndexOfIsFullImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_full_image_downloaded");
          final int _cursorIndexOfIsThumbnailImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbnail_image_downloaded");
          final int _cursorIndexOfComponentUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "component_uuids");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfIsBundled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bundled");
          final List<TemplateEntity> _result = new ArrayList<TemplateEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Rows are mapped in sort_order order; rows with equal sort_order have no defined
            // order between them.
            final TemplateEntity _item_1;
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
            final String _tmpGroupUuid;
            if (_cursor.isNull(_cursorIndexOfGroupUuid)) {
              _tmpGroupUuid = null;
            } else {
              _tmpGroupUuid = _cursor.getString(_cursorIndexOfGroupUuid);
            }
            final String _tmpMessage1Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage1Uuid)) {
              _tmpMessage1Uuid = null;
            } else {
              _tmpMessage1Uuid = _cursor.getString(_cursorIndexOfMessage1Uuid);
            }
            final String _tmpMessage2Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage2Uuid)) {
              _tmpMessage2Uuid = null;
            } else {
              _tmpMessage2Uuid = _cursor.getString(_cursorIndexOfMessage2Uuid);
            }
            final String _tmpMessage3Uuid;
            if (_cursor.isNull(_cursorIndexOfMessage3Uuid)) {
              _tmpMessage3Uuid = null;
            } else {
              _tmpMessage3Uuid = _cursor.getString(_cursorIndexOfMessage3Uuid);
            }
            final List<String> _tmpCaptionUuids;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCaptionUuids)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCaptionUuids);
            }
            _tmpCaptionUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpViewportUuid;
            if (_cursor.isNull(_cursorIndexOfViewportUuid)) {
              _tmpViewportUuid = null;
            } else {
              _tmpViewportUuid = _cursor.getString(_cursorIndexOfViewportUuid);
            }
            final String _tmpStampUuid;
            if (_cursor.isNull(_cursorIndexOfStampUuid)) {
              _tmpStampUuid = null;
            } else {
              _tmpStampUuid = _cursor.getString(_cursorIndexOfStampUuid);
            }
            final String _tmpFullImageUrl;
            if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
              _tmpFullImageUrl = null;
            } else {
              _tmpFullImageUrl = _cursor.getString(_cursorIndexOfFullImageUrl);
            }
            final String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
              _tmpThumbnailImageUrl = null;
            } else {
              _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }
            final boolean _tmpIsFullImageDownloaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFullImageDownloaded);
            _tmpIsFullImageDownloaded = _tmp_1 != 0;
            final boolean _tmpIsThumbnailImageDownloaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsThumbnailImageDownloaded);
            _tmpIsThumbnailImageDownloaded = _tmp_2 != 0;
            final List<String> _tmpComponentUuids;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfComponentUuids)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfComponentUuids);
            }
            _tmpComponentUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final boolean _tmpIsActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_4 != 0;
            final boolean _tmpIsBundled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBundled);
            _tmpIsBundled = _tmp_5 != 0;
            _item_1 = new TemplateEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpGroupUuid,_tmpMessage1Uuid,_tmpMessage2Uuid,_tmpMessage3Uuid,_tmpCaptionUuids,_tmpViewportUuid,_tmpStampUuid,_tmpFullImageUrl,_tmpThumbnailImageUrl,_tmpIsFullImageDownloaded,_tmpIsThumbnailImageDownloaded,_tmpComponentUuids,_tmpSortOrder,_tmpIsActive,_tmpIsBundled);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released at the end of the callable, like the other suspending reads.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public TemplateEntity getFirstTemplateForGroup(final List<String> templateIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows whose full-image flag is 0 or NULL are excluded, so for ids A (sort_order 1, not
    // downloaded) and B (sort_order 2, downloaded) the result is B.
    _stringBuilder.append("SELECT * FROM templates WHERE is_full_image_downloaded == 1 AND uuid IN (");
    // templateIds must be non-null; an empty list appends no placeholders and binds nothing.
    final int _inputSize = templateIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // ORDER BY is appended after the closing parenthesis of the IN list, which puts the lowest
    // sort_order first for the single-row pick below.
    _stringBuilder.append(") ORDER BY sort_order ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : templateIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The same blocking-call check as the single-row lookups.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_uuid");
      final int _cursorIndexOfMessage1Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message1");
      final int _cursorIndexOfMessage2Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message2");
      final int _cursorIndexOfMessage3Uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "message3");
      final int _cursorIndexOfCaptionUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
      final int _cursorIndexOfViewportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "viewport");
      final int _cursorIndexOfStampUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_uuid");
      final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_image_url");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
      final int _cursorIndexOfIsFullImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_full_image_downloaded");
      final int _cursorIndexOfIsThumbnailImageDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbnail_image_downloaded");
      final int _cursorIndexOfComponentUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "component_uuids");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfIsBundled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bundled");
      final TemplateEntity _result;
      // The query can match many rows, but only the first is mapped, which the ORDER BY makes the
      // one with the lowest sort_order.
      if(_cursor.moveToFirst()) {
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
        final String _tmpGroupUuid;
        if (_cursor.isNull(_cursorIndexOfGroupUuid)) {
          _tmpGroupUuid = null;
        } else {
          _tmpGroupUuid = _cursor.getString(_cursorIndexOfGroupUuid);
        }
        final String _tmpMessage1Uuid;
        if (_cursor.isNull(_cursorIndexOfMessage1Uuid)) {
          _tmpMessage1Uuid = null;
        } else {
          _tmpMessage1Uuid = _cursor.getString(_cursorIndexOfMessage1Uuid);
        }
        final String _tmpMessage2Uuid;
        if (_cursor.isNull(_cursorIndexOfMessage2Uuid)) {
          _tmpMessage2Uuid = null;
        } else {
          _tmpMessage2Uuid = _cursor.getString(_cursorIndexOfMessage2Uuid);
        }
        final String _tmpMessage3Uuid;
        if (_cursor.isNull(_cursorIndexOfMessage3Uuid)) {
          _tmpMessage3Uuid = null;
        } else {
          _tmpMessage3Uuid = _cursor.getString(_cursorIndexOfMessage3Uuid);
        }
        final List<String> _tmpCaptionUuids;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCaptionUuids)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCaptionUuids);
        }
        _tmpCaptionUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
        final String _tmpViewportUuid;
        if (_cursor.isNull(_cursorIndexOfViewportUuid)) {
          _tmpViewportUuid = null;
        } else {
          _tmpViewportUuid = _cursor.getString(_cursorIndexOfViewportUuid);
        }
        final String _tmpStampUuid;
        if (_cursor.isNull(_cursorIndexOfStampUuid)) {
          _tmpStampUuid = null;
        } else {
          _tmpStampUuid = _cursor.getString(_cursorIndexOfStampUuid);
        }
        final String _tmpFullImageUrl;
        if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
          _tmpFullImageUrl = null;
        } else {
          _tmpFullImageUrl = _cursor.getString(_cursorIndexOfFullImageUrl);
        }
        final String _tmpThumbnailImageUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
          _tmpThumbnailImageUrl = null;
        } else {
          _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        }
        final boolean _tmpIsFullImageDownloaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFullImageDownloaded);
        _tmpIsFullImageDownloaded = _tmp_1 != 0;
        final boolean _tmpIsThumbnailImageDownloaded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsThumbnailImageDownloaded);
        _tmpIsThumbnailImageDownloaded = _tmp_2 != 0;
        final List<String> _tmpComponentUuids;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfComponentUuids)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfComponentUuids);
        }
        _tmpComponentUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final boolean _tmpIsActive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_4 != 0;
        final boolean _tmpIsBundled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsBundled);
        _tmpIsBundled = _tmp_5 != 0;
        _result = new TemplateEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpGroupUuid,_tmpMessage1Uuid,_tmpMessage2Uuid,_tmpMessage3Uuid,_tmpCaptionUuids,_tmpViewportUuid,_tmpStampUuid,_tmpFullImageUrl,_tmpThumbnailImageUrl,_tmpIsFullImageDownloaded,_tmpIsThumbnailImageDownloaded,_tmpComponentUuids,_tmpSortOrder,_tmpIsActive,_tmpIsBundled);
      } else {
        // Null covers both an empty id list and a list whose templates all lack a downloaded full
        // image.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the cursor closes, since this one-shot query is not reused.
      _statement.release();
    }
  }
}
