/*
 * Stores and loads ContentTagEntity objects in the content_tags table through Room, with blocking,
 * RxJava Single and Kotlin coroutine versions of the same reads and writes. Writes go through one
 * of four adapters built once in the constructor: an insert that replaces on conflict, an insert
 * that ignores conflicts, a delete by uuid and a full-row update by uuid. Each adapter's bind step
 * turns the list and payload fields into strings through the converter singletons, and the reads
 * rebuild each entity with the reverse conversions. Every write, including the inherited upsert
 * and saveTags logic, runs between beginTransaction and endTransaction, so an exception rolls the
 * work back.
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
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.ContentTagEntity;
import com.jalmevel.android.modules.database.entities.ContentTagTypeConverters;
import com.jalmevel.android.modules.database.utils.BaseTypeConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the abstract ContentTagsDao. Every field is final and set once in the constructor, so
 * the prepared SQL held by the adapters is reused across calls instead of being rebuilt each time.
 */
public final class ContentTagsDao_Impl extends ContentTagsDao {
  /**
   * Owns the connections and the transaction state. Every adapter, shared statement and query in
   * this class runs against it, and a transaction opened here nests inside any transaction the
   * caller already holds on the same database.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter used by every insert method except insertListAsSingleIgnore. Its OR REPLACE
   * clause makes SQLite delete a row that clashes on a unique constraint and then write the new
   * row in its place, so callers can treat an insert as an overwrite.
   */
  private final EntityInsertionAdapter<ContentTagEntity> __insertionAdapterOfContentTagEntity;

  /**
   * Binds the same thirteen columns as the adapter above but uses OR IGNORE, so a clashing row is
   * kept as stored and the new one is dropped. Only insertListAsSingleIgnore uses it.
   */
  private final EntityInsertionAdapter<ContentTagEntity> __insertionAdapterOfContentTagEntity_1;

  /**
   * Deletes by uuid alone. The other fields of the entity passed in play no part, so a stale copy
   * of an entity still removes the current row.
   */
  private final EntityDeletionOrUpdateAdapter<ContentTagEntity> __deletionAdapterOfContentTagEntity;

  /**
   * Rewrites all thirteen columns of the row whose uuid matches the entity's uuid. A row with no
   * matching uuid is left alone and adds 0 to the returned count.
   */
  private final EntityDeletionOrUpdateAdapter<ContentTagEntity> __updateAdapterOfContentTagEntity;

  /**
   * Table-wide delete kept as a SharedSQLiteStatement, so the compiled statement is acquired and
   * released on each call instead of being prepared again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContentTags;

  public ContentTagsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentTagEntity = new EntityInsertionAdapter<ContentTagEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The thirteen placeholders are filled in this column order by bind below. Adding or
        // moving a column means changing this list, the placeholder count and every bind index
        // together, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `content_tags` (`uuid`,`handle`,`aliases`,`related_tag_ids`,`theme_ids`,`illustration_ids`,`priority`,`payload`,`background_color`,`foreground_color`,`created`,`modified`,`updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContentTagEntity entity) {
        // Nullable string fields are bound as SQL NULL explicitly rather than passed as null to
        // bindString.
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
        final String _tmp;
        // Each of the four string lists is stored in one text column as whatever textsFromList
        // returns, and a null result is stored as NULL. The readers below turn the column back
        // into a list with textsFromString, so both converters must stay in step.
        _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getAliases());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = BaseTypeConverter.INSTANCE.textsFromList(entity.getRelatedTagIds());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = BaseTypeConverter.INSTANCE.textsFromList(entity.getThemeIds());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = BaseTypeConverter.INSTANCE.textsFromList(entity.getIllustrationIds());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        // Priority and the three timestamps are primitives, so they are bound directly with no
        // null branch and can never be stored as NULL through this adapter.
        statement.bindLong(7, entity.getPriority());
        final String _tmp_4;
        // The payload object is flattened to a string by contentTagPayloadFromObject and read back
        // by contentTagPayloadFromString. A null string from the converter becomes a NULL column.
        _tmp_4 = ContentTagTypeConverters.INSTANCE.contentTagPayloadFromObject(entity.getPayload());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        if (entity.getBackgroundColor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBackgroundColor());
        }
        if (entity.getForegroundColor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getForegroundColor());
        }
        statement.bindLong(11, entity.getCreatedAt());
        statement.bindLong(12, entity.getModifiedAt());
        statement.bindLong(13, entity.getUpdatedAt());
      }
    };
    this.__insertionAdapterOfContentTagEntity_1 = new EntityInsertionAdapter<ContentTagEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Differs from the replace adapter only in its conflict clause. The bind method that
        // follows is the same field-by-field mapping with the same indices.
        return "INSERT OR IGNORE INTO `content_tags` (`uuid`,`handle`,`aliases`,`related_tag_ids`,`theme_ids`,`illustration_ids`,`priority`,`payload`,`background_color`,`foreground_color`,`created`,`modified`,`updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContentTagEntity entity) {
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
        final String _tmp;
        _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getAliases());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = BaseTypeConverter.INSTANCE.textsFromList(entity.getRelatedTagIds());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = BaseTypeConverter.INSTANCE.textsFromList(entity.getThemeIds());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = BaseTypeConverter.INSTANCE.textsFromList(entity.getIllustrationIds());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        statement.bindLong(7, entity.getPriority());
        final String _tmp_4;
        _tmp_4 = ContentTagTypeConverters.INSTANCE.contentTagPayloadFromObject(entity.getPayload());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        if (entity.getBackgroundColor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBackgroundColor());
        }
        if (entity.getForegroundColor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getForegroundColor());
        }
        statement.bindLong(11, entity.getCreatedAt());
        statement.bindLong(12, entity.getModifiedAt());
        statement.bindLong(13, entity.getUpdatedAt());
      }
    };
    this.__deletionAdapterOfContentTagEntity = new EntityDeletionOrUpdateAdapter<ContentTagEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the uuid is bound, so two entity objects that share a uuid delete the same row, and
        // deleting the second one changes 0 rows.
        return "DELETE FROM `content_tags` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContentTagEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfContentTagEntity = new EntityDeletionOrUpdateAdapter<ContentTagEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Fourteen placeholders: thirteen for the SET list and a last one for the WHERE clause. OR
        // ABORT makes a constraint violation throw. Every caller wraps the update in a transaction
        // that is then never marked successful, so the whole batch is rolled back.
        return "UPDATE OR ABORT `content_tags` SET `uuid` = ?,`handle` = ?,`aliases` = ?,`related_tag_ids` = ?,`theme_ids` = ?,`illustration_ids` = ?,`priority` = ?,`payload` = ?,`background_color` = ?,`foreground_color` = ?,`created` = ?,`modified` = ?,`updated` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContentTagEntity entity) {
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
        final String _tmp;
        _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getAliases());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = BaseTypeConverter.INSTANCE.textsFromList(entity.getRelatedTagIds());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = BaseTypeConverter.INSTANCE.textsFromList(entity.getThemeIds());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = BaseTypeConverter.INSTANCE.textsFromList(entity.getIllustrationIds());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        statement.bindLong(7, entity.getPriority());
        final String _tmp_4;
        _tmp_4 = ContentTagTypeConverters.INSTANCE.contentTagPayloadFromObject(entity.getPayload());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        if (entity.getBackgroundColor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBackgroundColor());
        }
        if (entity.getForegroundColor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getForegroundColor());
        }
        statement.bindLong(11, entity.getCreatedAt());
        statement.bindLong(12, entity.getModifiedAt());
        statement.bindLong(13, entity.getUpdatedAt());
        // The uuid is bound a second time at index 14 for the WHERE clause. For example, an entity
        // with uuid "a" updates only the row whose uuid is "a" and writes "a" back into that row's
        // uuid column, so the key itself cannot be changed through update.
        if (entity.getUuid() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteAllContentTags = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row in content_tags is removed whatever its contents.
        final String _query = "DELETE FROM content_tags";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: no converter instances need to be supplied to the database builder,
   * because the converters used here are reached through their INSTANCE singletons.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public long insert(final ContentTagEntity contentTag) {
    // Throws if this blocking call is made from inside a suspending (coroutine) transaction. The
    // same check opens each of the blocking methods that follow.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row. Under OR REPLACE a clashing row is deleted
      // first, so the id is that of the newly inserted row. If the insert throws,
      // setTransactionSuccessful is skipped and endTransaction in the finally block rolls it back.
      final long _result = __insertionAdapterOfContentTagEntity.insertAndReturnId(contentTag);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends ContentTagEntity> contentTags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each entity in list order and returns one row id per element in the same order.
      // Because all of them share one transaction, a failure part way through leaves none of the
      // list written.
      final List<Long> _result = __insertionAdapterOfContentTagEntity.insertAndReturnIdsList(contentTags);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final ContentTagEntity... contents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of insertList with the same replace-on-conflict behaviour. An empty array
      // gives an empty id list.
      final List<Long> _result = __insertionAdapterOfContentTagEntity.insertAndReturnIdsList(contents);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateList(final List<? extends ContentTagEntity> contentTags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity and sums the counts of changed rows. For
      // example, three entities of which only two have uuids present in the table give 2; the
      // missing one is silently skipped.
      final int _result = __updateAdapterOfContentTagEntity.handleMultiple(contentTags);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllContentTags() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so the
    // shared statement is returned even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContentTags.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllContentTags.release(_stmt);
    }
  }

  @Override
  public void delete(final ContentTagEntity... contentTags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count is discarded. A caller learns only that no exception was raised, not
      // how many rows were removed.
      __deletionAdapterOfContentTagEntity.handleMultiple(contentTags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final ContentTagEntity contentTag,
      final Continuation<? super Long> $completion) {
    // The true flag makes Room run the callable as a transaction on its transaction dispatcher.
    // The callable also opens its own transaction, so the insert commits or rolls back as one
    // unit, and the coroutine resumes with the row id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfContentTagEntity.insertAndReturnId(contentTag);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertListSuspend(final List<? extends ContentTagEntity> contentTags,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Same list insert as insertList, run off the caller's thread. The coroutine resumes
          // with one row id per element, or with the exception that rolled the batch back.
          final List<Long> _result = __insertionAdapterOfContentTagEntity.insertAndReturnIdsList(contentTags);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSuspend(final ContentTagEntity contentTag,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The total starts at 0 and handle adds the number of rows whose uuid matched. The result
        // is therefore 0 when no stored row has the entity's uuid.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfContentTagEntity.handle(contentTag);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateListSuspend(final List<? extends ContentTagEntity> contentTags,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Sums the changed-row counts over the whole list. For example, four entities of which
          // one has an unknown uuid give 3.
          _total +=__updateAdapterOfContentTagEntity.handleMultiple(contentTags);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSuspend(final ContentTagEntity[] contentTags,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes every entity in the array inside one transaction and resumes with Unit,
          // because the deleted-row count is not returned.
          __deletionAdapterOfContentTagEntity.handleMultiple(contentTags);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<List<ContentTagEntity>> getContentTags() {
    // The columns are selected in a fixed order under explicit aliases, so the reader below can
    // use positions 0 to 12 directly instead of looking each column up by name.
    final String _sql = "SELECT `content_tags`.`uuid` AS `uuid`, `content_tags`.`handle` AS `handle`, `content_tags`.`aliases` AS `aliases`, `content_tags`.`related_tag_ids` AS `related_tag_ids`, `content_tags`.`theme_ids` AS `theme_ids`, `content_tags`.`illustration_ids` AS `illustration_ids`, `content_tags`.`priority` AS `priority`, `content_tags`.`payload` AS `payload`, `content_tags`.`background_color` AS `background_color`, `content_tags`.`foreground_color` AS `foreground_color`, `content_tags`.`created` AS `created`, `content_tags`.`modified` AS `modified`, `content_tags`.`updated` AS `updated` FROM content_tags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle defers the query until subscription and runs it again on each
    // subscription, reusing the same bound _statement each time.
    return RxRoom.createSingle(new Callable<List<ContentTagEntity>>() {
      @Override
      @Nullable
      public List<ContentTagEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the cursor's row count up front. An empty table yields an empty
          // list, never null.
          final List<ContentTagEntity> _result = new ArrayList<ContentTagEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContentTagEntity _item;
            final String _tmpUuid;
            // Position 0 is uuid because it comes first in _sql's select list; each of the
            // positional reads below depends on that order.
            if (_cursor.isNull(0)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(0);
            }
            final String _tmpHandle;
            if (_cursor.isNull(1)) {
              _tmpHandle = null;
            } else {
              _tmpHandle = _cursor.getString(1);
            }
            final List<String> _tmpAliases;
            final String _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(2);
            }
            // A NULL column reaches textsFromString as null, and that converter alone decides
            // which list, if any, the entity receives.
            _tmpAliases = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final List<String> _tmpRelatedTagIds;
            final String _tmp_1;
            if (_cursor.isNull(3)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(3);
            }
            _tmpRelatedTagIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
            final List<String> _tmpThemeIds;
            final String _tmp_2;
            if (_cursor.isNull(4)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(4);
            }
            _tmpThemeIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_2);
            final List<String> _tmpIllustrationIds;
            final String _tmp_3;
            if (_cursor.isNull(5)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(5);
            }
            _tmpIllustrationIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final int _tmpPriority;
            // Priority is read with no null check, as a primitive int, matching how it is always
            // bound as a long on insert.
            _tmpPriority = _cursor.getInt(6);
            final ContentTagEntity.Payload _tmpPayload;
            final String _tmp_4;
            if (_cursor.isNull(7)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(7);
            }
            _tmpPayload = ContentTagTypeConverters.INSTANCE.contentTagPayloadFromString(_tmp_4);
            final String _tmpBackgroundColor;
            if (_cursor.isNull(8)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(8);
            }
            final String _tmpForegroundColor;
            if (_cursor.isNull(9)) {
              _tmpForegroundColor = null;
            } else {
              _tmpForegroundColor = _cursor.getString(9);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(10);
            final long _tmpModifiedAt;
            _tmpModifiedAt = _cursor.getLong(11);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(12);
            // Constructor arguments follow the same order as the selected columns. A converter
            // that throws partway through stops the loop, and the Single fails with that
            // exception.
            _item = new ContentTagEntity(_tmpUuid,_tmpHandle,_tmpAliases,_tmpRelatedTagIds,_tmpThemeIds,_tmpIllustrationIds,_tmpPriority,_tmpPayload,_tmpBackgroundColor,_tmpForegroundColor,_tmpCreatedAt,_tmpModifiedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a conversion failure partway through the
          // rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this callable object is finalized, so the statement
        // stays bound and usable for repeated subscriptions to the same Single.
        _statement.release();
      }
    });
  }

  @Override
  public Object getContentTagsSuspend(final Continuation<? super List<ContentTagEntity>> $completion) {
    final String _sql = "SELECT `content_tags`.`uuid` AS `uuid`, `content_tags`.`handle` AS `handle`, `content_tags`.`aliases` AS `aliases`, `content_tags`.`related_tag_ids` AS `related_tag_ids`, `content_tags`.`theme_ids` AS `theme_ids`, `content_tags`.`illustration_ids` AS `illustration_ids`, `content_tags`.`priority` AS `priority`, `content_tags`.`payload` AS `payload`, `content_tags`.`background_color` AS `background_color`, `content_tags`.`foreground_color` AS `foreground_color`, `content_tags`.`created` AS `created`, `content_tags`.`modified` AS `modified`, `content_tags`.`updated` AS `updated` FROM content_tags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets cancelling the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs without a transaction. The callable runs once per call of
    // this suspend method.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContentTagEntity>>() {
      @Override
      @NonNull
      public List<ContentTagEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ContentTagEntity> _result = new ArrayList<ContentTagEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContentTagEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(0)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(0);
            }
            final String _tmpHandle;
            if (_cursor.isNull(1)) {
              _tmpHandle = null;
            } else {
              _tmpHandle = _cursor.getString(1);
            }
            final List<String> _tmpAliases;
            final String _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(2);
            }
            _tmpAliases = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final List<String> _tmpRelatedTagIds;
            final String _tmp_1;
            if (_cursor.isNull(3)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(3);
            }
            _tmpRelatedTagIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
            final List<String> _tmpThemeIds;
            final String _tmp_2;
            if (_cursor.isNull(4)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(4);
            }
            _tmpThemeIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_2);
            final List<String> _tmpIllustrationIds;
            final String _tmp_3;
            if (_cursor.isNull(5)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(5);
            }
            _tmpIllustrationIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(6);
            final ContentTagEntity.Payload _tmpPayload;
            final String _tmp_4;
            if (_cursor.isNull(7)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(7);
            }
            _tmpPayload = ContentTagTypeConverters.INSTANCE.contentTagPayloadFromString(_tmp_4);
            final String _tmpBackgroundColor;
            if (_cursor.isNull(8)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(8);
            }
            final String _tmpForegroundColor;
            if (_cursor.isNull(9)) {
              _tmpForegroundColor = null;
            } else {
              _tmpForegroundColor = _cursor.getString(9);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(10);
            final long _tmpModifiedAt;
            _tmpModifiedAt = _cursor.getLong(11);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(12);
            _item = new ContentTagEntity(_tmpUuid,_tmpHandle,_tmpAliases,_tmpRelatedTagIds,_tmpThemeIds,_tmpIllustrationIds,_tmpPriority,_tmpPayload,_tmpBackgroundColor,_tmpForegroundColor,_tmpCreatedAt,_tmpModifiedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released straight after the single run, together with the cursor, because the
          // statement is not reused by any later call.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Single<List<ContentTagEntity>> getContentTagsWithIds(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For ids ["a","b","c"] this builds "SELECT * FROM content_tags WHERE uuid IN (?,?,?) " with
    // three arguments, bound to positions 1, 2 and 3 below.
    _stringBuilder.append("SELECT * FROM content_tags WHERE uuid IN (");
    final int _inputSize = ids.size();
    // one "?" per id, comma separated
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    // The argument count always equals the number of ids, so each placeholder gets exactly one
    // bound value.
    final int _argCount = 0 + _inputSize;
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding happens when this method is called, not on subscription, so changing the ids list
    // afterwards has no effect on the query the Single runs.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<ContentTagEntity>>() {
      @Override
      @Nullable
      public List<ContentTagEntity> call() throws Exception {
        // SELECT * fixes no column order here, so each index is looked up by name.
        // getColumnIndexOrThrow throws if the table lacks a column the entity needs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfAliases = CursorUtil.getColumnIndexOrThrow(_cursor, "aliases");
          final int _cursorIndexOfRelatedTagIds = CursorUtil.getColumnIndexOrThrow(_cursor, "related_tag_ids");
          final int _cursorIndexOfThemeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_ids");
          final int _cursorIndexOfIllustrationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "illustration_ids");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
          final int _cursorIndexOfForegroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "foreground_color");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final List<ContentTagEntity> _result = new ArrayList<ContentTagEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContentTagEntity _item_1;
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
            final List<String> _tmpAliases;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAliases)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAliases);
            }
            _tmpAliases = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final List<String> _tmpRelatedTagIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRelatedTagIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRelatedTagIds);
            }
            _tmpRelatedTagIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
            final List<String> _tmpThemeIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfThemeIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfThemeIds);
            }
            _tmpThemeIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_2);
            final List<String> _tmpIllustrationIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIllustrationIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfIllustrationIds);
            }
            _tmpIllustrationIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final ContentTagEntity.Payload _tmpPayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = ContentTagTypeConverters.INSTANCE.contentTagPayloadFromString(_tmp_4);
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final String _tmpForegroundColor;
            if (_cursor.isNull(_cursorIndexOfForegroundColor)) {
              _tmpForegroundColor = null;
            } else {
              _tmpForegroundColor = _cursor.getString(_cursorIndexOfForegroundColor);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpModifiedAt;
            _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Rows come back in the order SQLite returns them, not in the order of ids. An id with
            // no stored row adds nothing, and a repeated id still matches its row only once.
            _item_1 = new ContentTagEntity(_tmpUuid,_tmpHandle,_tmpAliases,_tmpRelatedTagIds,_tmpThemeIds,_tmpIllustrationIds,_tmpPriority,_tmpPayload,_tmpBackgroundColor,_tmpForegroundColor,_tmpCreatedAt,_tmpModifiedAt,_tmpUpdatedAt);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the statement stays held for later
          // subscriptions until the finalize below.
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
  public Single<Long> insertSingle(final ContentTagEntity contentTag) {
    // Single.fromCallable defers the insert to subscription time and runs it once per
    // subscription, so subscribing twice inserts twice.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Same replace-on-conflict insert as insert, returning the new row id boxed as a Long
          // for the Single.
          final Long _resultContainer = __insertionAdapterOfContentTagEntity.insertAndReturnId(contentTag);
          __db.setTransactionSuccessful();
          return _resultContainer;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final ContentTagEntity contentTag) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Emits the number of rows whose uuid matched the entity: 0 when none did.
          _total += __updateAdapterOfContentTagEntity.handle(contentTag);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final ContentTagEntity contentTag) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Emits the number of rows deleted for the entity's uuid, 0 when it was already gone.
          // The transaction still commits in that case.
          _total += __deletionAdapterOfContentTagEntity.handle(contentTag);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends ContentTagEntity> contentTags) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Emits one row id per entity in list order, with replace-on-conflict behaviour,
          // committed as one transaction.
          final List<Long> _resultContainer = __insertionAdapterOfContentTagEntity.insertAndReturnIdsList(contentTags);
          __db.setTransactionSuccessful();
          return _resultContainer;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteList(final List<? extends ContentTagEntity> contentTags) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Emits the total number of rows deleted across the list. For example, two entities
          // whose uuids are both stored give 2.
          _total += __deletionAdapterOfContentTagEntity.handleMultiple(contentTags);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends ContentTagEntity> contentTags) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Under OR IGNORE, an entity that clashes with a stored row is skipped and its entry in
          // the returned list is -1, the value returned when no row was inserted. The other
          // entities get their new row ids in list order.
          final List<Long> _resultContainer = __insertionAdapterOfContentTagEntity_1.insertAndReturnIdsList(contentTags);
          __db.setTransactionSuccessful();
          return _resultContainer;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object getContentTagWithHandle(final String handle,
      final Continuation<? super ContentTagEntity> $completion) {
    final String _sql = "SELECT * FROM content_tags WHERE handle = ? ";
    // One bound argument, the handle, placed at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null handle is bound as NULL. Because handle = NULL is never true in SQL, the lookup then
    // finds no row and resumes with null.
    if (handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, handle);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read without a transaction and cancellable through the signal. The coroutine resumes with
    // the matched entity or null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ContentTagEntity>() {
      @Override
      @Nullable
      public ContentTagEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfAliases = CursorUtil.getColumnIndexOrThrow(_cursor, "aliases");
          final int _cursorIndexOfRelatedTagIds = CursorUtil.getColumnIndexOrThrow(_cursor, "related_tag_ids");
          final int _cursorIndexOfThemeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_ids");
          final int _cursorIndexOfIllustrationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "illustration_ids");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
          final int _cursorIndexOfForegroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "foreground_color");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final ContentTagEntity _result;
          // Only the first row is turned into an entity. If several rows share the handle, the
          // first one the cursor returns is used and the rest are ignored; if there are none, the
          // result is null.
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
            final List<String> _tmpAliases;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAliases)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAliases);
            }
            _tmpAliases = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final List<String> _tmpRelatedTagIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRelatedTagIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRelatedTagIds);
            }
            _tmpRelatedTagIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
            final List<String> _tmpThemeIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfThemeIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfThemeIds);
            }
            _tmpThemeIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_2);
            final List<String> _tmpIllustrationIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIllustrationIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfIllustrationIds);
            }
            _tmpIllustrationIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final ContentTagEntity.Payload _tmpPayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = ContentTagTypeConverters.INSTANCE.contentTagPayloadFromString(_tmp_4);
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final String _tmpForegroundColor;
            if (_cursor.isNull(_cursorIndexOfForegroundColor)) {
              _tmpForegroundColor = null;
            } else {
              _tmpForegroundColor = _cursor.getString(_cursorIndexOfForegroundColor);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpModifiedAt;
            _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new ContentTagEntity(_tmpUuid,_tmpHandle,_tmpAliases,_tmpRelatedTagIds,_tmpThemeIds,_tmpIllustrationIds,_tmpPriority,_tmpPayload,_tmpBackgroundColor,_tmpForegroundColor,_tmpCreatedAt,_tmpModifiedAt,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Cursor and statement are both released after the single lookup, on success and on
          // failure.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final ContentTagEntity contentTag) {
    // Runs the base-class upsert inside one transaction, so all of its database work commits
    // together or, on an exception, rolls back together.
    __db.beginTransaction();
    try {
      super.upsert(contentTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends ContentTagEntity> contentTag) {
    // List form of upsert. The whole list is handled by the base-class logic inside one
    // transaction, so a failure on one entity undoes the rest.
    __db.beginTransaction();
    try {
      super.upsert(contentTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveTags(final List<ContentTagEntity> tags) {
    // Runs the base-class saveTags inside one transaction. Calls it makes through this database
    // nest inside it, so the save commits or rolls back as a whole.
    __db.beginTransaction();
    try {
      super.saveTags(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
