/*
 * Maps HandwritingStyleEntity objects to and from rows of the handwriting_styles table, offering
 * blocking, RxJava Single and coroutine forms of most writes. The constructor builds four
 * statement adapters once: two inserts that differ only in conflict policy, one delete and one
 * update, the last two keyed by uuid. Each write method wraps its adapter call in a transaction on
 * the shared database and commits only if the call returns normally. Reads bind a pooled query,
 * look up cursor columns by name and rebuild entities through the seven-argument constructor, then
 * close the cursor. Several blocking methods first check that the calling thread is not inside a
 * suspending transaction.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.HandwritingStyleEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link HandwritingStylesDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HandwritingStylesDao_Impl extends HandwritingStylesDao {
  // Database shared by every adapter and method here; all transactions and queries go through it.
  private final RoomDatabase __db;

  // Insert adapter with the REPLACE policy, used by every insert method except
  // insertListAsSingleIgnore.
  private final EntityInsertionAdapter<HandwritingStyleEntity> __insertionAdapterOfHandwritingStyleEntity;

  // Binds columns exactly as the REPLACE adapter does but uses the IGNORE policy; only
  // insertListAsSingleIgnore uses it.
  private final EntityInsertionAdapter<HandwritingStyleEntity> __insertionAdapterOfHandwritingStyleEntity_1;

  // Deletes the rows whose uuid equals the entity's uuid; no other field of the entity is read.
  private final EntityDeletionOrUpdateAdapter<HandwritingStyleEntity> __deletionAdapterOfHandwritingStyleEntity;

  // Rewrites all seven columns of the row whose uuid equals the entity's uuid.
  private final EntityDeletionOrUpdateAdapter<HandwritingStyleEntity> __updateAdapterOfHandwritingStyleEntity;

  // Adapters are built once per DAO instance and then reused, binding one entity for each row they
  // write or delete.
  public HandwritingStylesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHandwritingStyleEntity = new EntityInsertionAdapter<HandwritingStyleEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a clash with an existing row under a unique constraint, SQLite deletes the old row
        // and inserts this one, so the returned row id can differ from the old row's id.
        return "INSERT OR REPLACE INTO `handwriting_styles` (`uuid`,`style_id`,`name`,`font_file`,`thumbnail_name`,`editor_thumbnail_name`,`sort_order`) VALUES (?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list: uuid, style_id from getId, name,
      // font_file from getFontName, thumbnail_name, editor_thumbnail_name and sort_order.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HandwritingStyleEntity entity) {
        // A null string has to be bound with bindNull because bindString does not accept null, so
        // each nullable field is checked first.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getFontName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFontName());
        }
        if (entity.getThumbnailName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnailName());
        }
        if (entity.getEditorThumbnailName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEditorThumbnailName());
        }
        // sort_order comes from a primitive int widened to long, so it needs no null check and is
        // never written as NULL.
        statement.bindLong(7, entity.getSortOrder());
      }
    };
    // Same bindings as the REPLACE adapter, so a change to the entity's columns has to be made in
    // both binders and in the update binder.
    this.__insertionAdapterOfHandwritingStyleEntity_1 = new EntityInsertionAdapter<HandwritingStyleEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Under IGNORE, a row that would break a constraint is skipped without an error and the
        // rest of the batch is still inserted; the id reported for a skipped row is -1.
        return "INSERT OR IGNORE INTO `handwriting_styles` (`uuid`,`style_id`,`name`,`font_file`,`thumbnail_name`,`editor_thumbnail_name`,`sort_order`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HandwritingStyleEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getFontName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFontName());
        }
        if (entity.getThumbnailName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnailName());
        }
        if (entity.getEditorThumbnailName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEditorThumbnailName());
        }
        statement.bindLong(7, entity.getSortOrder());
      }
    };
    // Only placeholder 1 exists, so this adapter reads nothing from the entity except its uuid.
    this.__deletionAdapterOfHandwritingStyleEntity = new EntityDeletionOrUpdateAdapter<HandwritingStyleEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A null uuid turns this into uuid = NULL, which SQL never treats as true, so nothing is
        // deleted and the count is 0.
        return "DELETE FROM `handwriting_styles` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HandwritingStyleEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfHandwritingStyleEntity = new EntityDeletionOrUpdateAdapter<HandwritingStyleEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint failure throw. The enclosing transaction then ends without
        // being marked successful and rolls back.
        return "UPDATE OR ABORT `handwriting_styles` SET `uuid` = ?,`style_id` = ?,`name` = ?,`font_file` = ?,`thumbnail_name` = ?,`editor_thumbnail_name` = ?,`sort_order` = ? WHERE `uuid` = ?";
      }

      // Placeholders 1 to 7 mirror the insert binders, and placeholder 8 feeds the WHERE clause.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HandwritingStyleEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getFontName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFontName());
        }
        if (entity.getThumbnailName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnailName());
        }
        if (entity.getEditorThumbnailName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEditorThumbnailName());
        }
        statement.bindLong(7, entity.getSortOrder());
        // The uuid is bound again for the WHERE clause, so the row is found by the entity's own
        // uuid and placeholder 1 writes that same value back, which means this update never
        // changes a row's uuid. For example, an entity with uuid "a" and sort order 5 sets
        // sort_order to 5 in the row with uuid "a", and it changes nothing if there is no such
        // row.
        if (entity.getUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUuid());
        }
      }
    };
  }

  // Blocking insert of one entity under REPLACE that returns its SQLite row id.
  @Override
  public long insert(final HandwritingStyleEntity obj) {
    // Throws if the current thread is running a suspending transaction, where this blocking call
    // must not run.
    __db.assertNotSuspendingTransaction();
    // Every write here follows one pattern: begin, do the work, mark the transaction successful,
    // then end it in finally. Ending without the mark rolls back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfHandwritingStyleEntity.insertAndReturnId(obj);
      // Reached only if the insert returned normally; if it throws, this is skipped and
      // endTransaction undoes the write.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing runs until subscription, and each subscription runs the whole transaction again, so
  // subscribing twice writes the list twice; under REPLACE the second pass replaces the rows and
  // yields new ids.
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends HandwritingStyleEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per element, in list order: three entities give three ids. An exception
          // on any element rolls back every row of this call.
          final List<Long> _result = __insertionAdapterOfHandwritingStyleEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Lazy, like insertListAsSingle, but rows that clash with existing ones are skipped instead of
  // replaced.
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(
      final List<? extends HandwritingStyleEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Example: for two entities where only the first clashes with an existing row, the
          // result is -1 followed by the new row id of the second.
          final List<Long> _result = __insertionAdapterOfHandwritingStyleEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Lazily inserts one entity under REPLACE on subscription and emits its row id; each
  // subscription inserts again.
  @Override
  public Single<Long> insertSingle(final HandwritingStyleEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHandwritingStyleEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking, all-or-nothing insert of a list under REPLACE. An empty list commits an empty
  // transaction and returns an empty list.
  @Override
  public List<Long> insertList(final List<? extends HandwritingStyleEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfHandwritingStyleEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of the blocking list insert with the same rules; the ids follow argument order.
  @Override
  public List<Long> insertList(final HandwritingStyleEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfHandwritingStyleEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending insert of one entity under REPLACE that resumes with its row id.
  @Override
  public Object insertSuspend(final HandwritingStyleEntity obj,
      final Continuation<? super Long> $completion) {
    // The true flag marks the callable as a transaction for Room's coroutine support, which runs
    // it away from the caller and resumes $completion with the result. The returned Object is
    // either that result or the Kotlin suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHandwritingStyleEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending list insert under REPLACE that resumes with the ids in list order, or with the
  // exception after a full rollback.
  @Override
  public Object insertListSuspend(final List<? extends HandwritingStyleEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfHandwritingStyleEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Lazily deletes the rows matching the entity's uuid and emits how many were removed, which is 0
  // when none match.
  @Override
  public Single<Integer> delete(final HandwritingStyleEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Counter for rows affected; it starts at 0 so an entity that matches nothing emits 0.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfHandwritingStyleEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking delete of several entities in one transaction; the count of removed rows is not
  // returned.
  @Override
  public void delete(final HandwritingStyleEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One delete runs per entity; an exception on any entity rolls back the deletes already made
      // in this call.
      __deletionAdapterOfHandwritingStyleEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Lazily deletes every entity in the list and emits the total number of rows removed across all
  // of them.
  @Override
  public Single<Integer> deleteList(final List<? extends HandwritingStyleEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple adds up the per-entity counts: a list of three where one uuid is absent
          // gives 2 if the other two match one row each.
          _total += __deletionAdapterOfHandwritingStyleEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspending delete of an array of entities; it resumes with Unit, so the caller gets no count.
  @Override
  public Object deleteSuspend(final HandwritingStyleEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfHandwritingStyleEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Lazily updates the row matched by the entity's uuid and emits how many rows changed; 0 means
  // no row has that uuid.
  @Override
  public Single<Integer> update(final HandwritingStyleEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // A constraint failure throws out of handle, so the Single reports an error instead of a
          // count.
          _total += __updateAdapterOfHandwritingStyleEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking update of a list that returns the total rows changed. For example, three entities of
  // which one has an unknown uuid return 2, since each matched uuid is one row.
  @Override
  public int updateList(final List<? extends HandwritingStyleEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // All entities in the list are updated in one transaction, so an abort on any one of them
      // undoes the others too.
      _total += __updateAdapterOfHandwritingStyleEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of updateList, with the same total and the same all-or-nothing rollback.
  @Override
  public Object updateListSuspend(final List<? extends HandwritingStyleEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfHandwritingStyleEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending update of one entity that resumes with 0 or the number of rows whose uuid matched.
  @Override
  public Object updateSuspend(final HandwritingStyleEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfHandwritingStyleEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Whatever the base class's upsert does with the entity runs inside this transaction, so its
  // steps commit or roll back together.
  @Override
  public void upsert(final HandwritingStyleEntity obj) {
    __db.beginTransaction();
    try {
      // Any exception from the base method skips the success mark, so endTransaction rolls back
      // every write it made.
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form: all of the base class's work for the whole list shares one transaction.
  @Override
  public void upsert(final List<? extends HandwritingStyleEntity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending lookup by uuid that resumes with the first matching entity or null.
  @Override
  public Object getHandwritingStyleByUuidSuspend(final String uuid,
      final Continuation<? super HandwritingStyleEntity> $completion) {
    final String _sql = "SELECT * FROM handwriting_styles WHERE uuid == ?";
    // Takes a pooled statement sized for one argument; it must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, and uuid == NULL matches no row, so the lookup then resumes with
    // null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Gives Room a way to cancel the running query if the coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened; this is a plain read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HandwritingStyleEntity>() {
      @Override
      @NonNull
      public HandwritingStyleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the code does not rely on column order under SELECT *; a
          // missing column makes getColumnIndexOrThrow throw instead of reading the wrong data.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "style_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "font_file");
          final int _cursorIndexOfThumbnailName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_name");
          final int _cursorIndexOfEditorThumbnailName = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_thumbnail_name");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final HandwritingStyleEntity _result;
          // Only the first row is used: no match gives null, and further matches are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFontName;
            if (_cursor.isNull(_cursorIndexOfFontName)) {
              _tmpFontName = null;
            } else {
              _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
            }
            final String _tmpThumbnailName;
            if (_cursor.isNull(_cursorIndexOfThumbnailName)) {
              _tmpThumbnailName = null;
            } else {
              _tmpThumbnailName = _cursor.getString(_cursorIndexOfThumbnailName);
            }
            final String _tmpEditorThumbnailName;
            if (_cursor.isNull(_cursorIndexOfEditorThumbnailName)) {
              _tmpEditorThumbnailName = null;
            } else {
              _tmpEditorThumbnailName = _cursor.getString(_cursorIndexOfEditorThumbnailName);
            }
            final int _tmpSortOrder;
            // getInt reads a NULL sort_order as 0, so a row with no stored value comes back with
            // sort order 0.
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _result = new HandwritingStyleEntity(_tmpUuid,_tmpId,_tmpName,_tmpFontName,_tmpThumbnailName,_tmpEditorThumbnailName,_tmpSortOrder);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement goes back to the pool only after the cursor over it is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking lookup by uuid with the same mapping and rules as the suspending version; it returns
  // null when no row matches.
  @Override
  public HandwritingStyleEntity getHandwritingStyleByUuid(final String uuid) {
    final String _sql = "SELECT * FROM handwriting_styles WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Refuses to run while this thread is in a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "style_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "font_file");
      final int _cursorIndexOfThumbnailName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_name");
      final int _cursorIndexOfEditorThumbnailName = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_thumbnail_name");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final HandwritingStyleEntity _result;
      // moveToFirst is false for an empty result, which is the path that returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpFontName;
        if (_cursor.isNull(_cursorIndexOfFontName)) {
          _tmpFontName = null;
        } else {
          _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
        }
        final String _tmpThumbnailName;
        if (_cursor.isNull(_cursorIndexOfThumbnailName)) {
          _tmpThumbnailName = null;
        } else {
          _tmpThumbnailName = _cursor.getString(_cursorIndexOfThumbnailName);
        }
        final String _tmpEditorThumbnailName;
        if (_cursor.isNull(_cursorIndexOfEditorThumbnailName)) {
          _tmpEditorThumbnailName = null;
        } else {
          _tmpEditorThumbnailName = _cursor.getString(_cursorIndexOfEditorThumbnailName);
        }
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result = new HandwritingStyleEntity(_tmpUuid,_tmpId,_tmpName,_tmpFontName,_tmpThumbnailName,_tmpEditorThumbnailName,_tmpSortOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits all rows sorted by sort_order, read fresh on each subscription.
  @Override
  public Single<List<HandwritingStyleEntity>> getAllHandwritingStylesSorted() {
    // The query sets no order among rows with equal sort_order.
    final String _sql = "SELECT * FROM handwriting_styles ORDER BY sort_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on subscription and emits once, so it does not follow later changes to the
    // table.
    return RxRoom.createSingle(new Callable<List<HandwritingStyleEntity>>() {
      @Override
      @Nullable
      public List<HandwritingStyleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "style_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "font_file");
          final int _cursorIndexOfThumbnailName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_name");
          final int _cursorIndexOfEditorThumbnailName = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_thumbnail_name");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          // The list is sized from the row count. An empty table yields an empty list, which is
          // emitted as a normal value.
          final List<HandwritingStyleEntity> _result = new ArrayList<HandwritingStyleEntity>(_cursor.getCount());
          // Starting from before the first row, moveToNext visits each row exactly once and stops
          // after the last.
          while (_cursor.moveToNext()) {
            final HandwritingStyleEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFontName;
            if (_cursor.isNull(_cursorIndexOfFontName)) {
              _tmpFontName = null;
            } else {
              _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
            }
            final String _tmpThumbnailName;
            if (_cursor.isNull(_cursorIndexOfThumbnailName)) {
              _tmpThumbnailName = null;
            } else {
              _tmpThumbnailName = _cursor.getString(_cursorIndexOfThumbnailName);
            }
            final String _tmpEditorThumbnailName;
            if (_cursor.isNull(_cursorIndexOfEditorThumbnailName)) {
              _tmpEditorThumbnailName = null;
            } else {
              _tmpEditorThumbnailName = _cursor.getString(_cursorIndexOfEditorThumbnailName);
            }
            final int _tmpSortOrder;
            // As in the single lookups, a NULL sort_order reads back as 0, and such rows sort
            // ahead of positive values.
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item = new HandwritingStyleEntity(_tmpUuid,_tmpId,_tmpName,_tmpFontName,_tmpThumbnailName,_tmpEditorThumbnailName,_tmpSortOrder);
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

  // Blocking lookup by style_id, the column filled from getId. If several rows share a style_id,
  // only the first is returned, and the query does not fix which one comes first.
  @Override
  public HandwritingStyleEntity getHandwritingStyleByStyleId(final String id) {
    // Nothing here makes style_id unique; only the first row is read.
    final String _sql = "SELECT * FROM handwriting_styles WHERE style_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "style_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "font_file");
      final int _cursorIndexOfThumbnailName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_name");
      final int _cursorIndexOfEditorThumbnailName = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_thumbnail_name");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final HandwritingStyleEntity _result;
      // No matching row, or a null id bound as NULL, leads to the null result.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpFontName;
        if (_cursor.isNull(_cursorIndexOfFontName)) {
          _tmpFontName = null;
        } else {
          _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
        }
        final String _tmpThumbnailName;
        if (_cursor.isNull(_cursorIndexOfThumbnailName)) {
          _tmpThumbnailName = null;
        } else {
          _tmpThumbnailName = _cursor.getString(_cursorIndexOfThumbnailName);
        }
        final String _tmpEditorThumbnailName;
        if (_cursor.isNull(_cursorIndexOfEditorThumbnailName)) {
          _tmpEditorThumbnailName = null;
        } else {
          _tmpEditorThumbnailName = _cursor.getString(_cursorIndexOfEditorThumbnailName);
        }
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result = new HandwritingStyleEntity(_tmpUuid,_tmpId,_tmpName,_tmpFontName,_tmpThumbnailName,_tmpEditorThumbnailName,_tmpSortOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a String or an int, and neither needs a
  // type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
