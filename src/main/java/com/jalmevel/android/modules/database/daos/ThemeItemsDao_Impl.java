/*
 * Maps ThemeItemEntity objects to rows of the theme_items table and back, offering most operations
 * in blocking, RxJava Single or coroutine suspend form. The constructor builds four entity
 * adapters (two inserts that differ only in conflict policy, a delete keyed by uuid and a full-row
 * update) plus two reusable delete statements, and the write methods borrow these inside a begin,
 * mark-successful, end transaction on the shared RoomDatabase. Reads bind a uuid or a list of ids
 * into a pooled query, walk the cursor and rebuild each row as an entity, decoding the
 * text-encoded list and payload columns through ThemeEntitiesTypeConverters and BaseTypeConverter.
 * Single-returning methods do no database work until subscribed, while the void, int, long and
 * List methods run at once on the caller's thread.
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

import com.jalmevel.android.modules.database.entities.ThemeEntitiesTypeConverters;
import com.jalmevel.android.modules.database.entities.ThemeItemEntity;
import com.jalmevel.android.modules.database.utils.BaseTypeConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Concrete ThemeItemsDao backed by Room; all adapters and shared statements are created once per
 * instance and reused by every call, so they must stay bound to the same database passed to the
 * constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeItemsDao_Impl extends ThemeItemsDao {
  // Database that owns every statement, cursor and transaction below; each write pairs
  // beginTransaction with endTransaction on it.
  private final RoomDatabase __db;

  // Insert adapter with OR REPLACE policy, used by every insert method except
  // insertListAsSingleIgnore.
  private final EntityInsertionAdapter<ThemeItemEntity> __insertionAdapterOfThemeItemEntity;

  // Insert adapter with OR IGNORE policy; only insertListAsSingleIgnore uses it, so rows that
  // would conflict are skipped instead of overwritten.
  private final EntityInsertionAdapter<ThemeItemEntity> __insertionAdapterOfThemeItemEntity_1;

  // Delete adapter that matches rows only by the entity's uuid; all other fields of the passed
  // entity are ignored.
  private final EntityDeletionOrUpdateAdapter<ThemeItemEntity> __deletionAdapterOfThemeItemEntity;

  // Update adapter that rewrites every column of the row whose uuid matches the entity.
  private final EntityDeletionOrUpdateAdapter<ThemeItemEntity> __updateAdapterOfThemeItemEntity;

  // Reusable statement that empties the table; deleteAllThemeItems acquires and releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllThemeItems;

  // Reusable single-parameter delete by uuid; deleteItem binds its argument before each run.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

  // Builds all adapters eagerly from the given database; no SQL runs here, the queries are only
  // compiled when an adapter or statement is first used.
  public ThemeItemsDao_Impl(@NonNull final RoomDatabase database) {
    this.__db = database;
    // The bind order below must follow the column list in createQuery exactly, because parameters
    // are positional: index 1 is uuid through index 10, which is created_at.
    this.__insertionAdapterOfThemeItemEntity = new EntityInsertionAdapter<ThemeItemEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint is removed and the new one
        // inserted in its place, so inserting an entity with an existing uuid overwrites it.
        return "INSERT OR REPLACE INTO `theme_items` (`uuid`,`product_handle`,`orientation`,`template_handle`,`illustrations`,`illustrations_groups_ids`,`template_groups_ids`,`payload`,`thumb_url`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the ten placeholders from one entity; null strings become SQL NULL rather than the
      // text "null".
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThemeItemEntity value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getProductHandle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProductHandle());
        }
        // Booleans are stored as integers, true as 1 and false as 0; the readers below turn any
        // non-zero value back into true.
        final int _tmp = value.getOrientation() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (value.getTemplateHandle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTemplateHandle());
        }
        final ThemeEntitiesTypeConverters _themeEntitiesTypeConverters = ThemeEntitiesTypeConverters.INSTANCE;
        // The illustrations list is stored as one text column; when the converter returns null the
        // column is bound as NULL.
        final String _tmp_1 = ThemeEntitiesTypeConverters.themeIllustrationsFromList(value.getIllustrations());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final BaseTypeConverter _baseTypeConverter = BaseTypeConverter.INSTANCE;
        // The same text-list converter serves both group id columns, 6 and 7, so their stored
        // format is identical and decoding uses textsFromString for both.
        final String _tmp_2 = BaseTypeConverter.textsFromList(value.getIllustrationGroupIds());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = BaseTypeConverter.textsFromList(value.getTemplateGroupIds());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        // The payload object is flattened to one string by the converter; a null result is stored
        // as NULL.
        final String _tmp_4 = ThemeEntitiesTypeConverters.themeItemPayloadFromObject(value.getPayload());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        if (value.getThumbnailUrlFileName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getThumbnailUrlFileName());
        }
        // created_at is a primitive long and so is always bound, never NULL.
        statement.bindLong(10, value.getCreatedAt());
      }
    };
    // Same ten bindings as the REPLACE adapter; only the conflict clause in its SQL differs, so
    // any column change must be made in both bind methods.
    this.__insertionAdapterOfThemeItemEntity_1 = new EntityInsertionAdapter<ThemeItemEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE leaves an existing conflicting row untouched and inserts nothing for the new
        // one.
        return "INSERT OR IGNORE INTO `theme_items` (`uuid`,`product_handle`,`orientation`,`template_handle`,`illustrations`,`illustrations_groups_ids`,`template_groups_ids`,`payload`,`thumb_url`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThemeItemEntity value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getProductHandle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProductHandle());
        }
        final int _tmp = value.getOrientation() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (value.getTemplateHandle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTemplateHandle());
        }
        final ThemeEntitiesTypeConverters _themeEntitiesTypeConverters = ThemeEntitiesTypeConverters.INSTANCE;
        final String _tmp_1 = ThemeEntitiesTypeConverters.themeIllustrationsFromList(value.getIllustrations());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final BaseTypeConverter _baseTypeConverter = BaseTypeConverter.INSTANCE;
        final String _tmp_2 = BaseTypeConverter.textsFromList(value.getIllustrationGroupIds());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = BaseTypeConverter.textsFromList(value.getTemplateGroupIds());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        final String _tmp_4 = ThemeEntitiesTypeConverters.themeItemPayloadFromObject(value.getPayload());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        if (value.getThumbnailUrlFileName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getThumbnailUrlFileName());
        }
        statement.bindLong(10, value.getCreatedAt());
      }
    };
    // Deletes use only the uuid, so a caller may pass an entity holding just the right uuid.
    this.__deletionAdapterOfThemeItemEntity = new EntityDeletionOrUpdateAdapter<ThemeItemEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // A NULL uuid makes the comparison unknown in SQL, so it deletes no rows.
        return "DELETE FROM `theme_items` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThemeItemEntity value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
      }
    };
    // Full-row update keyed by uuid; handle and handleMultiple report how many rows changed.
    this.__updateAdapterOfThemeItemEntity = new EntityDeletionOrUpdateAdapter<ThemeItemEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint failure undo this statement's change and throw, which in
        // turn skips setTransactionSuccessful in the caller so the whole transaction rolls back.
        return "UPDATE OR ABORT `theme_items` SET `uuid` = ?,`product_handle` = ?,`orientation` = ?,`template_handle` = ?,`illustrations` = ?,`illustrations_groups_ids` = ?,`template_groups_ids` = ?,`payload` = ?,`thumb_url` = ?,`created_at` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThemeItemEntity value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getProductHandle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProductHandle());
        }
        final int _tmp = value.getOrientation() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (value.getTemplateHandle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTemplateHandle());
        }
        final ThemeEntitiesTypeConverters _themeEntitiesTypeConverters = ThemeEntitiesTypeConverters.INSTANCE;
        final String _tmp_1 = ThemeEntitiesTypeConverters.themeIllustrationsFromList(value.getIllustrations());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final BaseTypeConverter _baseTypeConverter = BaseTypeConverter.INSTANCE;
        final String _tmp_2 = BaseTypeConverter.textsFromList(value.getIllustrationGroupIds());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = BaseTypeConverter.textsFromList(value.getTemplateGroupIds());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        final String _tmp_4 = ThemeEntitiesTypeConverters.themeItemPayloadFromObject(value.getPayload());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        if (value.getThumbnailUrlFileName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getThumbnailUrlFileName());
        }
        statement.bindLong(10, value.getCreatedAt());
        // Parameter 11 feeds the WHERE clause; with uuid "a1" both index 1 and index 11 get "a1",
        // so the key is rewritten to itself and only row a1 is touched.
        if (value.getUuid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getUuid());
        }
      }
    };
    // Wraps the clear-table SQL so repeated calls can reuse one compiled statement.
    this.__preparedStmtOfDeleteAllThemeItems = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row in theme_items is removed.
        final String _query = "DELETE FROM theme_items";
        return _query;
      }
    };
    // Wraps the single-row delete so deleteItem can rebind and reuse it.
    this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // The parentheses around the placeholder do not change the comparison; it is a plain
        // equality on uuid.
        final String _query = "DELETE FROM theme_items WHERE uuid = (?)";
        return _query;
      }
    };
  }

  // Returns an empty list because the converters used here are called as static methods rather
  // than supplied to the database as instances.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Blocking clear of the whole table; must not run on the main thread if Room's main-thread check
  // is enabled.
  @Override
  public void deleteAllThemeItems() {
    // Throws if called from inside a coroutine transaction, where a blocking call on this thread
    // could deadlock with the suspending one.
    __db.assertNotSuspendingTransaction();
    // Acquire happens outside the inner try so that release in the outer finally always returns
    // the same statement object, even if the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllThemeItems.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marking success before endTransaction is what commits; if executeUpdateDelete throws,
        // this line is skipped and endTransaction rolls back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the shared holder so the next call can reuse it instead of
      // compiling a new one.
      __preparedStmtOfDeleteAllThemeItems.release(_stmt);
    }
  }

  // Blocking delete of the row with the given uuid; a missing uuid simply deletes nothing.
  @Override
  public void deleteItem(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
    int _argIndex = 1;
    // A null uuid is bound as NULL, and since NULL never equals anything in SQL, no row is
    // deleted.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteItem.release(_stmt);
    }
  }

  // Lazy batch delete: nothing runs until subscription, and each subscription opens a fresh
  // transaction and deletes again.
  @Override
  public Single<Integer> deleteList(final List<? extends ThemeItemEntity> entities) {
    return Single.<Integer>fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the uuid delete once per entity and sums the affected rows; for
          // three entities of which two exist the Single emits 2.
          final int _result = __deletionAdapterOfThemeItemEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking lookup of one row by uuid; returns null when no row matches.
  @Override
  public ThemeItemEntity getThemeItemById(final String uuid) {
    final String _sql = "SELECT * FROM theme_items WHERE uuid = ?";
    // Takes a pooled query object sized for one argument; it must be released in the finally below
    // so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Guard against blocking inside a suspending transaction, checked before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments are false and null, so the cursor is not copied and no
    // cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because the query uses SELECT *, whose column order comes
      // from the table; a missing column throws rather than reading the wrong index.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfProductHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "product_handle");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfTemplateHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "template_handle");
      final int _cursorIndexOfIllustrations = CursorUtil.getColumnIndexOrThrow(_cursor, "illustrations");
      final int _cursorIndexOfIllustrationGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "illustrations_groups_ids");
      final int _cursorIndexOfTemplateGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "template_groups_ids");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfThumbnailUrlFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final ThemeItemEntity _result;
      // Only the first row is read; if several rows shared the uuid, the rest would be ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpProductHandle;
        if (_cursor.isNull(_cursorIndexOfProductHandle)) {
          _tmpProductHandle = null;
        } else {
          _tmpProductHandle = _cursor.getString(_cursorIndexOfProductHandle);
        }
        final boolean _tmpOrientation;
        final int _tmp;
        // Orientation is read as an int and mapped with != 0, so 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfOrientation);
        _tmpOrientation = _tmp != 0;
        final String _tmpTemplateHandle;
        if (_cursor.isNull(_cursorIndexOfTemplateHandle)) {
          _tmpTemplateHandle = null;
        } else {
          _tmpTemplateHandle = _cursor.getString(_cursorIndexOfTemplateHandle);
        }
        final List<ThemeItemEntity.Illustration> _tmpIllustrations;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIllustrations)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfIllustrations);
        }
        final ThemeEntitiesTypeConverters _themeEntitiesTypeConverters = ThemeEntitiesTypeConverters.INSTANCE;
        // The illustrations text, or null, goes straight to the converter; how null decodes is
        // decided there, not here.
        _tmpIllustrations = ThemeEntitiesTypeConverters.themeIllustrationsFromString(_tmp_1);
        final List<String> _tmpIllustrationGroupIds;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIllustrationGroupIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfIllustrationGroupIds);
        }
        final BaseTypeConverter _baseTypeConverter = BaseTypeConverter.INSTANCE;
        // Same decoder as the template group ids below, mirroring the shared encoder used when
        // binding.
        _tmpIllustrationGroupIds = BaseTypeConverter.textsFromString(_tmp_2);
        final List<String> _tmpTemplateGroupIds;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTemplateGroupIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTemplateGroupIds);
        }
        _tmpTemplateGroupIds = BaseTypeConverter.textsFromString(_tmp_3);
        final ThemeItemEntity.Payload _tmpPayload;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = ThemeEntitiesTypeConverters.themeItemPayloadFromString(_tmp_4);
        final String _tmpThumbnailUrlFileName;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrlFileName)) {
          _tmpThumbnailUrlFileName = null;
        } else {
          _tmpThumbnailUrlFileName = _cursor.getString(_cursorIndexOfThumbnailUrlFileName);
        }
        final long _tmpCreatedAt;
        // created_at is read as a long to match the long bound on insert and update.
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result = new ThemeItemEntity(_tmpUuid,_tmpProductHandle,_tmpOrientation,_tmpTemplateHandle,_tmpIllustrations,_tmpIllustrationGroupIds,_tmpTemplateGroupIds,_tmpPayload,_tmpThumbnailUrlFileName,_tmpCreatedAt);
      } else {
        // An empty cursor yields null rather than an exception, so callers must handle the absent
        // case.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool on every path, including when a
      // column lookup or converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend form of getThemeItemById with the same mapping and the same null result when the uuid
  // is absent.
  @Override
  public Object getThemeItemByIdSuspend(final String uuid,
      final Continuation<? super ThemeItemEntity> $completion) {
    final String _sql = "SELECT * FROM theme_items WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // A cancellation signal is created for Room's coroutine helper so the read can be tied to the
    // calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read is not wrapped in a transaction; the callable runs once and its result
    // completes the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ThemeItemEntity>() {
      @Override
      @Nullable
      public ThemeItemEntity call() throws Exception {
        // The statement was bound before this callable runs, so the uuid is fixed at call time,
        // not at execution time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfProductHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "product_handle");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfTemplateHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "template_handle");
          final int _cursorIndexOfIllustrations = CursorUtil.getColumnIndexOrThrow(_cursor, "illustrations");
          final int _cursorIndexOfIllustrationGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "illustrations_groups_ids");
          final int _cursorIndexOfTemplateGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "template_groups_ids");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfThumbnailUrlFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final ThemeItemEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpProductHandle;
            if (_cursor.isNull(_cursorIndexOfProductHandle)) {
              _tmpProductHandle = null;
            } else {
              _tmpProductHandle = _cursor.getString(_cursorIndexOfProductHandle);
            }
            final boolean _tmpOrientation;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOrientation);
            _tmpOrientation = _tmp != 0;
            final String _tmpTemplateHandle;
            if (_cursor.isNull(_cursorIndexOfTemplateHandle)) {
              _tmpTemplateHandle = null;
            } else {
              _tmpTemplateHandle = _cursor.getString(_cursorIndexOfTemplateHandle);
            }
            final List<ThemeItemEntity.Illustration> _tmpIllustrations;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIllustrations)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfIllustrations);
            }
            final ThemeEntitiesTypeConverters _themeEntitiesTypeConverters = ThemeEntitiesTypeConverters.INSTANCE;
            _tmpIllustrations = ThemeEntitiesTypeConverters.themeIllustrationsFromString(_tmp_1);
            final List<String> _tmpIllustrationGroupIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIllustrationGroupIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIllustrationGroupIds);
            }
            final BaseTypeConverter _baseTypeConverter = BaseTypeConverter.INSTANCE;
            _tmpIllustrationGroupIds = BaseTypeConverter.textsFromString(_tmp_2);
            final List<String> _tmpTemplateGroupIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTemplateGroupIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTemplateGroupIds);
            }
            _tmpTemplateGroupIds = BaseTypeConverter.textsFromString(_tmp_3);
            final ThemeItemEntity.Payload _tmpPayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = ThemeEntitiesTypeConverters.themeItemPayloadFromString(_tmp_4);
            final String _tmpThumbnailUrlFileName;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrlFileName)) {
              _tmpThumbnailUrlFileName = null;
            } else {
              _tmpThumbnailUrlFileName = _cursor.getString(_cursorIndexOfThumbnailUrlFileName);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new ThemeItemEntity(_tmpUuid,_tmpProductHandle,_tmpOrientation,_tmpTemplateHandle,_tmpIllustrations,_tmpIllustrationGroupIds,_tmpTemplateGroupIds,_tmpPayload,_tmpThumbnailUrlFileName,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run; this callable is not meant to be executed twice.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lazy read of every row in the table as a list, empty when the table is empty.
  @Override
  public Single<List<ThemeItemEntity>> getThemeItems() {
    // Columns are listed and aliased explicitly, which fixes their positions and lets the indices
    // below be constants.
    final String _sql = "SELECT `theme_items`.`uuid` AS `uuid`, `theme_items`.`product_handle` AS `product_handle`, `theme_items`.`orientation` AS `orientation`, `theme_items`.`template_handle` AS `template_handle`, `theme_items`.`illustrations` AS `illustrations`, `theme_items`.`illustrations_groups_ids` AS `illustrations_groups_ids`, `theme_items`.`template_groups_ids` AS `template_groups_ids`, `theme_items`.`payload` AS `payload`, `theme_items`.`thumb_url` AS `thumb_url`, `theme_items`.`created_at` AS `created_at` FROM theme_items";
    // Zero arguments, so nothing is bound; the query object is captured by the callable and reused
    // on each subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ThemeItemEntity>>() {
      @Override
      @Nullable
      public List<ThemeItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed indices 0 through 9 follow the order of the SELECT list above; adding or
          // reordering a column there must be reflected here.
          final int _cursorIndexOfUuid = 0;
          final int _cursorIndexOfProductHandle = 1;
          final int _cursorIndexOfOrientation = 2;
          final int _cursorIndexOfTemplateHandle = 3;
          final int _cursorIndexOfIllustrations = 4;
          final int _cursorIndexOfIllustrationGroupIds = 5;
          final int _cursorIndexOfTemplateGroupIds = 6;
          final int _cursorIndexOfPayload = 7;
          final int _cursorIndexOfThumbnailUrlFileName = 8;
          final int _cursorIndexOfCreatedAt = 9;
          // Pre-sizes the list to the row count so appending does not reallocate.
          final List<ThemeItemEntity> _result = new ArrayList<ThemeItemEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so every row, including the first, is visited
          // once.
          while (_cursor.moveToNext()) {
            final ThemeItemEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpProductHandle;
            if (_cursor.isNull(_cursorIndexOfProductHandle)) {
              _tmpProductHandle = null;
            } else {
              _tmpProductHandle = _cursor.getString(_cursorIndexOfProductHandle);
            }
            final boolean _tmpOrientation;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOrientation);
            _tmpOrientation = _tmp != 0;
            final String _tmpTemplateHandle;
            if (_cursor.isNull(_cursorIndexOfTemplateHandle)) {
              _tmpTemplateHandle = null;
            } else {
              _tmpTemplateHandle = _cursor.getString(_cursorIndexOfTemplateHandle);
            }
            final List<ThemeItemEntity.Illustration> _tmpIllustrations;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIllustrations)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfIllustrations);
            }
            final ThemeEntitiesTypeConverters _themeEntitiesTypeConverters = ThemeEntitiesTypeConverters.INSTANCE;
            _tmpIllustrations = ThemeEntitiesTypeConverters.themeIllustrationsFromString(_tmp_1);
            final List<String> _tmpIllustrationGroupIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIllustrationGroupIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIllustrationGroupIds);
            }
            final BaseTypeConverter _baseTypeConverter = BaseTypeConverter.INSTANCE;
            _tmpIllustrationGroupIds = BaseTypeConverter.textsFromString(_tmp_2);
            final List<String> _tmpTemplateGroupIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTemplateGroupIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTemplateGroupIds);
            }
            _tmpTemplateGroupIds = BaseTypeConverter.textsFromString(_tmp_3);
            final ThemeItemEntity.Payload _tmpPayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = ThemeEntitiesTypeConverters.themeItemPayloadFromString(_tmp_4);
            final String _tmpThumbnailUrlFileName;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrlFileName)) {
              _tmpThumbnailUrlFileName = null;
            } else {
              _tmpThumbnailUrlFileName = _cursor.getString(_cursorIndexOfThumbnailUrlFileName);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new ThemeItemEntity(_tmpUuid,_tmpProductHandle,_tmpOrientation,_tmpTemplateHandle,_tmpIllustrations,_tmpIllustrationGroupIds,_tmpTemplateGroupIds,_tmpPayload,_tmpThumbnailUrlFileName,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized, because each
      // subscription to the Single calls it again with the same bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Lazy read of the rows whose uuid is in the given list; ids must not be null, since its size is
  // read immediately.
  @Override
  public Single<List<ThemeItemEntity>> getThemeItemsForIds(final List<String> ids) {
    // The IN list is built at call time because its placeholder count depends on the number of
    // ids.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM theme_items WHERE uuid IN (");
    final int _inputSize = ids.size();
    // Adds one comma-separated placeholder per id; for ids x, y and z the SQL becomes SELECT *
    // FROM theme_items WHERE uuid IN (?,?,?). An empty list yields IN () with nothing bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the id count, since the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1; a null element binds NULL, which matches no
    // row. Result order follows the cursor, not this list, and duplicate ids do not return a row
    // twice.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happens before subscription, so later changes to the ids list do not affect the
    // query.
    return RxRoom.createSingle(new Callable<List<ThemeItemEntity>>() {
      @Override
      @Nullable
      public List<ThemeItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfProductHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "product_handle");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfTemplateHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "template_handle");
          final int _cursorIndexOfIllustrations = CursorUtil.getColumnIndexOrThrow(_cursor, "illustrations");
          final int _cursorIndexOfIllustrationGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "illustrations_groups_ids");
          final int _cursorIndexOfTemplateGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "template_groups_ids");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfThumbnailUrlFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final List<ThemeItemEntity> _result = new ArrayList<ThemeItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ThemeItemEntity _item_1;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpProductHandle;
            if (_cursor.isNull(_cursorIndexOfProductHandle)) {
              _tmpProductHandle = null;
            } else {
              _tmpProductHandle = _cursor.getString(_cursorIndexOfProductHandle);
            }
            final boolean _tmpOrientation;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOrientation);
            _tmpOrientation = _tmp != 0;
            final String _tmpTemplateHandle;
            if (_cursor.isNull(_cursorIndexOfTemplateHandle)) {
              _tmpTemplateHandle = null;
            } else {
              _tmpTemplateHandle = _cursor.getString(_cursorIndexOfTemplateHandle);
            }
            final List<ThemeItemEntity.Illustration> _tmpIllustrations;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIllustrations)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfIllustrations);
            }
            final ThemeEntitiesTypeConverters _themeEntitiesTypeConverters = ThemeEntitiesTypeConverters.INSTANCE;
            _tmpIllustrations = ThemeEntitiesTypeConverters.themeIllustrationsFromString(_tmp_1);
            final List<String> _tmpIllustrationGroupIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIllustrationGroupIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIllustrationGroupIds);
            }
            final BaseTypeConverter _baseTypeConverter = BaseTypeConverter.INSTANCE;
            _tmpIllustrationGroupIds = BaseTypeConverter.textsFromString(_tmp_2);
            final List<String> _tmpTemplateGroupIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTemplateGroupIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTemplateGroupIds);
            }
            _tmpTemplateGroupIds = BaseTypeConverter.textsFromString(_tmp_3);
            final ThemeItemEntity.Payload _tmpPayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = ThemeEntitiesTypeConverters.themeItemPayloadFromString(_tmp_4);
            final String _tmpThumbnailUrlFileName;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrlFileName)) {
              _tmpThumbnailUrlFileName = null;
            } else {
              _tmpThumbnailUrlFileName = _cursor.getString(_cursorIndexOfThumbnailUrlFileName);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item_1 = new ThemeItemEntity(_tmpUuid,_tmpProductHandle,_tmpOrientation,_tmpTemplateHandle,_tmpIllustrations,_tmpIllustrationGroupIds,_tmpTemplateGroupIds,_tmpPayload,_tmpThumbnailUrlFileName,_tmpCreatedAt);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getThemeItems, the query is released on finalization because repeated subscriptions
      // reuse the bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend form of getThemeItemsForIds with the same placeholder building and binding rules.
  @Override
  public Object getThemeItemsForIdsSuspend(final List<String> ids,
      final Continuation<? super List<ThemeItemEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM theme_items WHERE uuid IN (");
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
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a plain read outside a transaction; the callable returns a non-null list, empty when
    // no id matches.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ThemeItemEntity>>() {
      @Override
      @NonNull
      public List<ThemeItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfProductHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "product_handle");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfTemplateHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "template_handle");
          final int _cursorIndexOfIllustrations = CursorUtil.getColumnIndexOrThrow(_cursor, "illustrations");
          final int _cursorIndexOfIllustrationGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "illustrations_groups_ids");
          final int _cursorIndexOfTemplateGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "template_groups_ids");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfThumbnailUrlFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final List<ThemeItemEntity> _result = new ArrayList<ThemeItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ThemeItemEntity _item_1;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpProductHandle;
            if (_cursor.isNull(_cursorIndexOfProductHandle)) {
              _tmpProductHandle = null;
            } else {
              _tmpProductHandle = _cursor.getString(_cursorIndexOfProductHandle);
            }
            final boolean _tmpOrientation;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOrientation);
            _tmpOrientation = _tmp != 0;
            final String _tmpTemplateHandle;
            if (_cursor.isNull(_cursorIndexOfTemplateHandle)) {
              _tmpTemplateHandle = null;
            } else {
              _tmpTemplateHandle = _cursor.getString(_cursorIndexOfTemplateHandle);
            }
            final List<ThemeItemEntity.Illustration> _tmpIllustrations;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIllustrations)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfIllustrations);
            }
            final ThemeEntitiesTypeConverters _themeEntitiesTypeConverters = ThemeEntitiesTypeConverters.INSTANCE;
            _tmpIllustrations = ThemeEntitiesTypeConverters.themeIllustrationsFromString(_tmp_1);
            final List<String> _tmpIllustrationGroupIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIllustrationGroupIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIllustrationGroupIds);
            }
            final BaseTypeConverter _baseTypeConverter = BaseTypeConverter.INSTANCE;
            _tmpIllustrationGroupIds = BaseTypeConverter.textsFromString(_tmp_2);
            final List<String> _tmpTemplateGroupIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTemplateGroupIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTemplateGroupIds);
            }
            _tmpTemplateGroupIds = BaseTypeConverter.textsFromString(_tmp_3);
            final ThemeItemEntity.Payload _tmpPayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = ThemeEntitiesTypeConverters.themeItemPayloadFromString(_tmp_4);
            final String _tmpThumbnailUrlFileName;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrlFileName)) {
              _tmpThumbnailUrlFileName = null;
            } else {
              _tmpThumbnailUrlFileName = _cursor.getString(_cursorIndexOfThumbnailUrlFileName);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item_1 = new ThemeItemEntity(_tmpUuid,_tmpProductHandle,_tmpOrientation,_tmpTemplateHandle,_tmpIllustrations,_tmpIllustrationGroupIds,_tmpTemplateGroupIds,_tmpPayload,_tmpThumbnailUrlFileName,_tmpCreatedAt);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single execution, unlike the Single form, which may execute
          // repeatedly.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lazy REPLACE insert of a list; emits one row id per entity in input order, and every insert of
  // one subscription commits or rolls back together.
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends ThemeItemEntity> entities) {
    return Single.<List<Long>>fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Existing rows with the same key are overwritten, so the ids reflect the newly inserted
          // rows.
          final List<Long> _result = __insertionAdapterOfThemeItemEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Lazy IGNORE insert of a list; conflicting entities are skipped while the others are inserted
  // in the same transaction.
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends ThemeItemEntity> entities) {
    return Single.<List<Long>>fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // For a skipped entity Android's insert call reports -1, so the emitted list still has
          // one entry per input entity and can be checked for -1.
          final List<Long> _result = __insertionAdapterOfThemeItemEntity_1.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspend REPLACE insert of a list returning the row ids.
  @Override
  public Object insertListSuspend(final List<? extends ThemeItemEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    // true asks Room to run this in its transaction context; the callable still opens its own
    // transaction so the whole batch commits or rolls back as one.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfThemeItemEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the superclass save logic inside one transaction, so everything it writes commits
  // together or is rolled back if it throws.
  @Override
  public void saveThemeItems(final List<ThemeItemEntity> entities) {
    __db.beginTransaction();
    try {
      // No assertNotSuspendingTransaction here, and the body comes from ThemeItemsDao; the
      // transaction only bounds what that call does.
      super.saveThemeItems(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking batch update; returns the number of rows changed in total.
  @Override
  public int updateList(final List<? extends ThemeItemEntity> entities) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple updates each entity by uuid and sums the counts; three entities of which
      // two exist give 2, and an empty list gives 0.
      _total +=__updateAdapterOfThemeItemEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend batch update with the same counting as updateList.
  @Override
  public Object updateListSuspend(final List<? extends ThemeItemEntity> entities,
      final Continuation<? super Integer> $completion) {
    // The update runs in Room's transaction context, and an OR ABORT failure throws to the caller
    // after the transaction rolls back.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfThemeItemEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend delete of an array of entities by uuid; the number of deleted rows is not reported.
  @Override
  public Object deleteSuspend(final ThemeItemEntity[] entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count from handleMultiple is discarded and Unit is returned once the transaction
          // commits.
          __deletionAdapterOfThemeItemEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking REPLACE insert of one entity, returning its row id.
  @Override
  public long insert(final ThemeItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If a row with the same key exists it is replaced, and the id of the new row is returned.
      final long _result = __insertionAdapterOfThemeItemEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking REPLACE insert of varargs entities; ids come back in argument order, and zero
  // arguments give an empty list.
  @Override
  public List<Long> insertList(final ThemeItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfThemeItemEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Lazy REPLACE insert of one entity; each subscription inserts again in a new transaction, and
  // errors reach the Single's error path.
  @Override
  public Single<Long> insertSingle(final ThemeItemEntity entity) {
    return Single.<Long>fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfThemeItemEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspend REPLACE insert of one entity, run in Room's transaction context and returning the row
  // id.
  @Override
  public Object insertSuspend(final ThemeItemEntity entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfThemeItemEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Lazy update of one entity by uuid, emitting 1 when a row matched and 0 when none did.
  @Override
  public Single<Integer> update(final ThemeItemEntity entity) {
    return Single.<Integer>fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds all eleven parameters, so every column of the matched row is overwritten
          // with the entity's values.
          final int _handle = __updateAdapterOfThemeItemEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _handle;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspend single-entity update; same zero-or-one result as update, and a constraint failure
  // throws after rollback.
  @Override
  public Object updateSuspend(final ThemeItemEntity entity,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _handle = __updateAdapterOfThemeItemEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _handle;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Wraps the superclass single-entity upsert in one transaction so any several statements it
  // issues apply together or not at all.
  @Override
  public void upsert(final ThemeItemEntity entity) {
    __db.beginTransaction();
    try {
      super.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Lazy delete of one entity by uuid, emitting the number of rows removed.
  @Override
  public Single<Integer> delete(final ThemeItemEntity entity) {
    return Single.<Integer>fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _handle = __deletionAdapterOfThemeItemEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _handle;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking delete of varargs entities by uuid in one transaction; rows that are absent are
  // skipped without error.
  @Override
  public void delete(final ThemeItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfThemeItemEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass list upsert in one transaction; an exception from it leaves the table as
  // it was before the call.
  @Override
  public void upsert(final List<? extends ThemeItemEntity> entities) {
    __db.beginTransaction();
    try {
      super.upsert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking REPLACE insert of a list, the list counterpart of the varargs insertList; ids are
  // returned in list order.
  @Override
  public List<Long> insertList(final List<? extends ThemeItemEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfThemeItemEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
