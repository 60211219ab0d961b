/*
 * Stores and loads TemplateCaptionEntity objects as rows of the `captions` table, matching rows by
 * their `uuid` column. The constructor builds four statement adapters over one RoomDatabase:
 * replace-insert, ignore-insert, delete and update. Each write method runs one adapter call
 * between beginTransaction and endTransaction, so a throw partway through rolls back every row
 * written by that call. The write methods come in blocking, RxJava Single and coroutine forms that
 * run the same steps. The two reads bind their uuid arguments into a pooled RoomSQLiteQuery, look
 * up columns by name and rebuild one entity per row.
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

import com.jalmevel.android.modules.database.entities.TemplateCaptionEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link TemplateCaptionsDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateCaptionsDao_Impl extends TemplateCaptionsDao {
  // Every adapter writes through this database and both queries read from it, and each write
  // method opens and closes its own transaction here.
  private final RoomDatabase __db;

  // Replace-insert adapter, used by every insert method except insertListAsSingleIgnore. Under
  // SQLite's OR REPLACE, a row that would break a uniqueness constraint is deleted and the new row
  // is inserted in its place.
  private final EntityInsertionAdapter<TemplateCaptionEntity> __insertionAdapterOfTemplateCaptionEntity;

  // Ignore-insert adapter, used only by insertListAsSingleIgnore. Under OR IGNORE a conflicting
  // entity is skipped and its row stays unchanged. Android reports -1 as the id for an insert that
  // changed no row.
  private final EntityInsertionAdapter<TemplateCaptionEntity> __insertionAdapterOfTemplateCaptionEntity_1;

  // Delete adapter that matches rows on `uuid` alone, so the entity's other fields play no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<TemplateCaptionEntity> __deletionAdapterOfTemplateCaptionEntity;

  // Update adapter that rewrites all nine columns of the row whose `uuid` equals the entity's
  // uuid. OR ABORT makes a constraint violation throw.
  private final EntityDeletionOrUpdateAdapter<TemplateCaptionEntity> __updateAdapterOfTemplateCaptionEntity;

  // Builds each adapter once. Every write method reuses these four, so each statement's SQL is
  // fixed for the life of this object.
  public TemplateCaptionsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplateCaptionEntity = new EntityInsertionAdapter<TemplateCaptionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order in this list fixes bind positions 1 to 9 in bind below. A new or
        // reordered column must change both places, and the ignore and update adapters too.
        return "INSERT OR REPLACE INTO `captions` (`uuid`,`index`,`text`,`font_id`,`text_size`,`text_color`,`image_viewport`,`text_viewport`,`is_image_required`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemplateCaptionEntity entity) {
        // Each nullable String field is checked first and bound as SQL NULL, because bindString
        // expects a non-null value.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        // The int index is bound as a long, and at position 5 the float text size is widened to a
        // double.
        statement.bindLong(2, entity.getIndex());
        if (entity.getText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getText());
        }
        if (entity.getFontId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFontId());
        }
        statement.bindDouble(5, entity.getTextSize());
        if (entity.getTextColor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTextColor());
        }
        if (entity.getImageViewportUuid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImageViewportUuid());
        }
        if (entity.getTextViewportUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTextViewportUuid());
        }
        // The boolean is stored as the integer 1 or 0. The readers below turn any non-zero value
        // back into true.
        final int _tmp = entity.isImageRequired() ? 1 : 0;
        statement.bindLong(9, _tmp);
      }
    };
    this.__insertionAdapterOfTemplateCaptionEntity_1 = new EntityInsertionAdapter<TemplateCaptionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same columns and bind positions as the replace adapter; only the conflict clause
        // differs, so the two bind bodies must be kept in step.
        return "INSERT OR IGNORE INTO `captions` (`uuid`,`index`,`text`,`font_id`,`text_size`,`text_color`,`image_viewport`,`text_viewport`,`is_image_required`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemplateCaptionEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        statement.bindLong(2, entity.getIndex());
        if (entity.getText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getText());
        }
        if (entity.getFontId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFontId());
        }
        statement.bindDouble(5, entity.getTextSize());
        if (entity.getTextColor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTextColor());
        }
        if (entity.getImageViewportUuid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImageViewportUuid());
        }
        if (entity.getTextViewportUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTextViewportUuid());
        }
        final int _tmp = entity.isImageRequired() ? 1 : 0;
        statement.bindLong(9, _tmp);
      }
    };
    this.__deletionAdapterOfTemplateCaptionEntity = new EntityDeletionOrUpdateAdapter<TemplateCaptionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A null uuid binds NULL, and `uuid = NULL` is never true in SQL, so deleting an entity
        // whose uuid is null removes 0 rows.
        return "DELETE FROM `captions` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemplateCaptionEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfTemplateCaptionEntity = new EntityDeletionOrUpdateAdapter<TemplateCaptionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The tenth placeholder is the WHERE key. SET writes `uuid` from the same entity, so the
        // key of the matched row stays the same.
        return "UPDATE OR ABORT `captions` SET `uuid` = ?,`index` = ?,`text` = ?,`font_id` = ?,`text_size` = ?,`text_color` = ?,`image_viewport` = ?,`text_viewport` = ?,`is_image_required` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemplateCaptionEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        statement.bindLong(2, entity.getIndex());
        if (entity.getText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getText());
        }
        if (entity.getFontId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFontId());
        }
        statement.bindDouble(5, entity.getTextSize());
        if (entity.getTextColor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTextColor());
        }
        if (entity.getImageViewportUuid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImageViewportUuid());
        }
        if (entity.getTextViewportUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTextViewportUuid());
        }
        final int _tmp = entity.isImageRequired() ? 1 : 0;
        statement.bindLong(9, _tmp);
        // Position 10 binds the uuid again for the WHERE clause. A null uuid matches no row, and
        // the update count is then 0.
        if (entity.getUuid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUuid());
        }
      }
    };
  }

  // Room's check that this blocking call does not run on a coroutine context inherited from a
  // suspending transaction; it throws IllegalStateException if it does.
  @Override
  public long insert(final TemplateCaptionEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row; when OR REPLACE displaces a row, this is the id of
      // the new one.
      final long _result = __insertionAdapterOfTemplateCaptionEntity.insertAndReturnId(obj);
      // Marking the transaction successful before endTransaction is what commits it. If the insert
      // throws, this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Single.fromCallable runs nothing until subscription, and it runs again on each subscription on
  // whatever scheduler the subscriber picks. The id list has one entry per entity, in input order.
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends TemplateCaptionEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfTemplateCaptionEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Same as insertListAsSingle but through the ignore adapter. Given three entities where the
  // second conflicts, the result is its new id, -1, its new id.
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(
      final List<? extends TemplateCaptionEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfTemplateCaptionEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred single-entity replace-insert; the Single emits the new rowid.
  @Override
  public Single<Long> insertSingle(final TemplateCaptionEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTemplateCaptionEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking list insert: every entity is written in one transaction, so an exception on any
  // element leaves none of the list committed.
  @Override
  public List<Long> insertList(final List<? extends TemplateCaptionEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfTemplateCaptionEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of the list insert with the same all-or-nothing transaction; ids come back in
  // argument order.
  @Override
  public List<Long> insertList(final TemplateCaptionEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfTemplateCaptionEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // CoroutinesRoom.execute with its in-transaction flag true runs the callable on Room's
  // transaction dispatcher. The Object returned is either the result or the coroutine suspension
  // marker.
  @Override
  public Object insertSuspend(final TemplateCaptionEntity obj,
      final Continuation<? super Long> $completion) {
    // The callable still begins its own transaction, which nests inside the one CoroutinesRoom
    // opens, so the inner success mark and end decide the outcome of this block.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTemplateCaptionEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend form of the list replace-insert, returning one id per entity in list order.
  @Override
  public Object insertListSuspend(final List<? extends TemplateCaptionEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfTemplateCaptionEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handle returns how many rows the DELETE removed for this entity; 0 means no row had its uuid.
  // The Single emits that count.
  @Override
  public Single<Integer> delete(final TemplateCaptionEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The count starts at 0 and gains the adapter's result, so a thrown delete never emits a
        // partial count.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfTemplateCaptionEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking varargs delete; every entity is removed in one transaction, and the number of removed
  // rows is discarded.
  @Override
  public void delete(final TemplateCaptionEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTemplateCaptionEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the DELETE once per entity and sums the changed-row counts. For three
  // entities of which one has no stored row, the Single emits 2.
  @Override
  public Single<Integer> deleteList(final List<? extends TemplateCaptionEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfTemplateCaptionEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspend delete of an array in one transaction; it yields Unit, not a count.
  @Override
  public Object deleteSuspend(final TemplateCaptionEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTemplateCaptionEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits the number of rows the UPDATE changed, 0 when no row has the entity's uuid. A constraint
  // violation throws because of OR ABORT, and the transaction rolls back.
  @Override
  public Single<Integer> update(final TemplateCaptionEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfTemplateCaptionEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking list update that returns the summed changed-row count. An abort on any entity throws
  // before setTransactionSuccessful, so earlier updates in the same list are rolled back too.
  @Override
  public int updateList(final List<? extends TemplateCaptionEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfTemplateCaptionEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend form of updateList, with the same summed count and all-or-nothing rollback.
  @Override
  public Object updateListSuspend(final List<? extends TemplateCaptionEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfTemplateCaptionEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend single-entity update that returns 0 or the number of rows changed.
  @Override
  public Object updateSuspend(final TemplateCaptionEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfTemplateCaptionEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the superclass upsert inside one transaction, so every write that call makes commits
  // together or rolls back together.
  @Override
  public void upsert(final TemplateCaptionEntity obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of upsert, wrapping the superclass list logic in a single transaction.
  @Override
  public void upsert(final List<? extends TemplateCaptionEntity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TemplateCaptionEntity getCaptionByUuid(final String uuid) {
    // In SQLite `==` is the same equality test as `=`. Passing a null uuid binds NULL and matches
    // no row.
    final String _sql = "SELECT * FROM captions WHERE uuid == ?";
    // Takes a statement from Room's pool with one argument slot; the finally block releases it
    // back after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on this thread with no cancellation signal and without copying the
    // cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read; a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfFontId = CursorUtil.getColumnIndexOrThrow(_cursor, "font_id");
      final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "text_size");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
      final int _cursorIndexOfImageViewportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "image_viewport");
      final int _cursorIndexOfTextViewportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "text_viewport");
      final int _cursorIndexOfIsImageRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image_required");
      final TemplateCaptionEntity _result;
      // Only the first row is read; when no row matches, the method returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpFontId;
        if (_cursor.isNull(_cursorIndexOfFontId)) {
          _tmpFontId = null;
        } else {
          _tmpFontId = _cursor.getString(_cursorIndexOfFontId);
        }
        final float _tmpTextSize;
        _tmpTextSize = _cursor.getFloat(_cursorIndexOfTextSize);
        final String _tmpTextColor;
        if (_cursor.isNull(_cursorIndexOfTextColor)) {
          _tmpTextColor = null;
        } else {
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        }
        final String _tmpImageViewportUuid;
        if (_cursor.isNull(_cursorIndexOfImageViewportUuid)) {
          _tmpImageViewportUuid = null;
        } else {
          _tmpImageViewportUuid = _cursor.getString(_cursorIndexOfImageViewportUuid);
        }
        final String _tmpTextViewportUuid;
        if (_cursor.isNull(_cursorIndexOfTextViewportUuid)) {
          _tmpTextViewportUuid = null;
        } else {
          _tmpTextViewportUuid = _cursor.getString(_cursorIndexOfTextViewportUuid);
        }
        final boolean _tmpIsImageRequired;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsImageRequired);
        _tmpIsImageRequired = _tmp != 0;
        // Constructor arguments follow the entity's parameter order, which must stay aligned with
        // the column reads above.
        _result = new TemplateCaptionEntity(_tmpUuid,_tmpIndex,_tmpText,_tmpFontId,_tmpTextSize,_tmpTextColor,_tmpImageViewportUuid,_tmpTextViewportUuid,_tmpIsImageRequired);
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
  public Single<List<TemplateCaptionEntity>> getCaptionsByUuids(final List<String> uuids) {
    // The IN list gets one placeholder per uuid: for three uuids the SQL ends in `IN (?,?,?)`. An
    // empty list yields `IN ()`, which SQLite treats as matching nothing, so the result is an
    // empty list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM captions WHERE uuid IN (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There are no fixed arguments before the IN list, so the argument count equals the number of
    // uuids, bound at positions 1 to n.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound now, when the method is called, so later changes to the caller's list do
    // not change the query. A null element binds NULL, which matches no row.
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The query runs only when the Single is subscribed. Rows come back in SQLite's order, not the
    // input order; a uuid with no row is absent, and a repeated uuid does not repeat its row.
    return RxRoom.createSingle(new Callable<List<TemplateCaptionEntity>>() {
      @Override
      @Nullable
      public List<TemplateCaptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfFontId = CursorUtil.getColumnIndexOrThrow(_cursor, "font_id");
          final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "text_size");
          final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
          final int _cursorIndexOfImageViewportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "image_viewport");
          final int _cursorIndexOfTextViewportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "text_viewport");
          final int _cursorIndexOfIsImageRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image_required");
          // The list is presized from the cursor's row count so the loop's adds need no regrowth.
          final List<TemplateCaptionEntity> _result = new ArrayList<TemplateCaptionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TemplateCaptionEntity _item_1;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpFontId;
            if (_cursor.isNull(_cursorIndexOfFontId)) {
              _tmpFontId = null;
            } else {
              _tmpFontId = _cursor.getString(_cursorIndexOfFontId);
            }
            final float _tmpTextSize;
            _tmpTextSize = _cursor.getFloat(_cursorIndexOfTextSize);
            final String _tmpTextColor;
            if (_cursor.isNull(_cursorIndexOfTextColor)) {
              _tmpTextColor = null;
            } else {
              _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
            }
            final String _tmpImageViewportUuid;
            if (_cursor.isNull(_cursorIndexOfImageViewportUuid)) {
              _tmpImageViewportUuid = null;
            } else {
              _tmpImageViewportUuid = _cursor.getString(_cursorIndexOfImageViewportUuid);
            }
            final String _tmpTextViewportUuid;
            if (_cursor.isNull(_cursorIndexOfTextViewportUuid)) {
              _tmpTextViewportUuid = null;
            } else {
              _tmpTextViewportUuid = _cursor.getString(_cursorIndexOfTextViewportUuid);
            }
            final boolean _tmpIsImageRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsImageRequired);
            _tmpIsImageRequired = _tmp != 0;
            _item_1 = new TemplateCaptionEntity(_tmpUuid,_tmpIndex,_tmpText,_tmpFontId,_tmpTextSize,_tmpTextColor,_tmpImageViewportUuid,_tmpTextViewportUuid,_tmpIsImageRequired);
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

      // The pooled statement is returned only when this callable is finalized, not after each
      // query, so the bound arguments stay in place for every subscription to the same Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: every column maps straight to a String, int, float or boolean read, so
  // no type converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
