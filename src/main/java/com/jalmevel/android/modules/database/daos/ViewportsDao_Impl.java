/*
 * Stores and reads ViewPortEntity rows in the `viewports` table through Room. The constructor
 * builds four statement adapters once: replace-insert, ignore-insert, delete by uuid, and update
 * by uuid. Every write method passes one of them to a single adapter call inside a begin /
 * setTransactionSuccessful / end sequence, so a batch either commits whole or rolls back. Each
 * operation comes in blocking, RxJava Single or suspend (Continuation) form. Single.fromCallable
 * does no database work until subscription, and the single query maps cursor rows back into
 * entities by column name.
 */
package com.jalmevel.android.modules.database.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.ViewPortEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewportsDao_Impl extends ViewportsDao {
  // Shared by all four adapters and every method; each beginTransaction on it is paired with
  // endTransaction in a finally block, so an exception still closes the transaction.
  private final RoomDatabase __db;

  // On a conflicting row the existing row is replaced; every insert method except
  // insertListAsSingleIgnore uses this adapter.
  private final EntityInsertionAdapter<ViewPortEntity> __insertionAdapterOfViewPortEntity;

  // A conflicting row is skipped instead of replaced, and SQLite reports -1 as the id for a
  // skipped row.
  private final EntityInsertionAdapter<ViewPortEntity> __insertionAdapterOfViewPortEntityIgnore;

  // Matches rows by uuid only, so the other fields of the passed entity do not affect which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<ViewPortEntity> __deletionAdapterOfViewPortEntity;

  // Rewrites every column of the row whose uuid equals the entity's uuid.
  private final EntityDeletionOrUpdateAdapter<ViewPortEntity> __updateAdapterOfViewPortEntity;

  public ViewportsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 7 must follow the column list in the INSERT text; reordering either side
    // would store values in the wrong columns.
    this.__insertionAdapterOfViewPortEntity = new EntityInsertionAdapter<ViewPortEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `viewports` (`uuid`,`group_uuid`,`is_landscape`,`left`,`top`,`right`,`bottom`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ViewPortEntity value) {
        // A null uuid is bound as SQL NULL, because bindString does not accept null.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getGroupUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupUuid());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp;
        _tmp = value.isLandscape() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // The float getters are widened to double for binding and are read back with getFloat.
        stmt.bindDouble(4, value.getLeft());
        stmt.bindDouble(5, value.getTop());
        stmt.bindDouble(6, value.getRight());
        stmt.bindDouble(7, value.getBottom());
      }
    };
    this.__insertionAdapterOfViewPortEntityIgnore = new EntityInsertionAdapter<ViewPortEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `viewports` (`uuid`,`group_uuid`,`is_landscape`,`left`,`top`,`right`,`bottom`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ViewPortEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getGroupUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupUuid());
        }
        final int _tmp;
        _tmp = value.isLandscape() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindDouble(4, value.getLeft());
        stmt.bindDouble(5, value.getTop());
        stmt.bindDouble(6, value.getRight());
        stmt.bindDouble(7, value.getBottom());
      }
    };
    // Only position 1 is bound because the DELETE text has a single placeholder.
    this.__deletionAdapterOfViewPortEntity = new EntityDeletionOrUpdateAdapter<ViewPortEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `viewports` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ViewPortEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfViewPortEntity = new EntityDeletionOrUpdateAdapter<ViewPortEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement; handle returns the affected
        // row count, 0 when no row has that uuid.
        return "UPDATE OR ABORT `viewports` SET `uuid` = ?,`group_uuid` = ?,`is_landscape` = ?,`left` = ?,`top` = ?,`right` = ?,`bottom` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ViewPortEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getGroupUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupUuid());
        }
        final int _tmp;
        _tmp = value.isLandscape() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindDouble(4, value.getLeft());
        stmt.bindDouble(5, value.getTop());
        stmt.bindDouble(6, value.getRight());
        stmt.bindDouble(7, value.getBottom());
        // Position 8 feeds the WHERE clause with the same uuid as position 1, so the row is
        // located by its own uuid and the key stays unchanged.
        if (value.getUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUuid());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty list: the entity needs no type converters, since all its fields map to TEXT, INTEGER
    // or REAL directly.
    return Collections.emptyList();
  }

  @Override
  public Single<Integer> deleteList(final List<? extends ViewPortEntity> viewports) {
    // The result is the sum of rows deleted across the list; an entity with no matching uuid adds
    // 0, e.g. three entities with two present yield 2.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _result = __deletionAdapterOfViewPortEntity.handleMultiple(viewports);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<ViewPortEntity>> getViewportsByGroupUuid(final String groupUuid) {
    // In SQLite `==` is equality; a null groupUuid binds NULL, and `group_uuid == NULL` is never
    // true, so null returns an empty list.
    final String _sql = "SELECT * FROM viewports WHERE group_uuid == ?";
    // The statement comes from Room's pool sized for one argument and goes back to the pool in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupUuid);
    }
    return RxRoom.createSingle(new Callable<List<ViewPortEntity>>() {
      @Override
      @Nullable
      public List<ViewPortEntity> call() throws Exception {
        // The binding is done before createSingle, so every subscription re-runs this same bound
        // statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved once per query, before the row loop; a missing column
          // throws here rather than inside the loop.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_uuid");
          final int _cursorIndexOfIsLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "is_landscape");
          final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
          final int _cursorIndexOfBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
          // Sized from the row count so the list does not grow while rows are added.
          final List<ViewPortEntity> _result = new ArrayList<ViewPortEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ViewPortEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpGroupUuid;
            if (_cursor.isNull(_cursorIndexOfGroupUuid)) {
              _tmpGroupUuid = null;
            } else {
              _tmpGroupUuid = _cursor.getString(_cursorIndexOfGroupUuid);
            }
            final boolean _tmpIsLandscape;
            final int _tmp;
            // Any nonzero value reads as true, e.g. stored 1 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsLandscape);
            _tmpIsLandscape = _tmp != 0;
            final float _tmpLeft;
            _tmpLeft = _cursor.getFloat(_cursorIndexOfLeft);
            final float _tmpTop;
            _tmpTop = _cursor.getFloat(_cursorIndexOfTop);
            final float _tmpRight;
            _tmpRight = _cursor.getFloat(_cursorIndexOfRight);
            final float _tmpBottom;
            _tmpBottom = _cursor.getFloat(_cursorIndexOfBottom);
            // Argument order must match the ViewPortEntity constructor: uuid, group uuid,
            // landscape flag, then left, top, right, bottom.
            _item = new ViewPortEntity(_tmpUuid,_tmpGroupUuid,_tmpIsLandscape,_tmpLeft,_tmpTop,_tmpRight,_tmpBottom);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failure while mapping a row does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled statement when the Callable object is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends ViewPortEntity> viewports) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One rowid per entity, in input order; an empty list yields an empty list and commits
          // nothing.
          final List<Long> _result = __insertionAdapterOfViewPortEntity.insertAndReturnIdsList(viewports);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends ViewPortEntity> viewports) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Entities whose row already exists get -1 in the returned list while their rows stay
          // untouched, e.g. inserting [new, existing] yields [rowid, -1].
          final List<Long> _result = __insertionAdapterOfViewPortEntityIgnore.insertAndReturnIdsList(viewports);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object insertListSuspend(final List<? extends ViewPortEntity> viewports,
      Continuation<? super List<Long>> p1) {
    // Passing true makes Room run the callable as a transaction on its coroutine path; p1 receives
    // the id list when the insert finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfViewPortEntity.insertAndReturnIdsList(viewports);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public int updateList(final List<? extends ViewPortEntity> viewports) {
    // Room throws here if the calling thread is inside a suspending transaction, where a blocking
    // transaction would not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the total number of rows changed, summed over the list.
      final int _result = __updateAdapterOfViewPortEntity.handleMultiple(viewports);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends ViewPortEntity> viewports,
      Continuation<? super Integer> p1) {
    // Same update as updateList, but run through CoroutinesRoom so the caller suspends instead of
    // blocking.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _result = __updateAdapterOfViewPortEntity.handleMultiple(viewports);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteSuspend(final ViewPortEntity[] viewports, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The deleted row count is discarded; only completion (Unit) is reported to p1.
          __deletionAdapterOfViewPortEntity.handleMultiple(viewports);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public long insert(final ViewPortEntity viewport) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted or replacing row.
      final long _result = __insertionAdapterOfViewPortEntity.insertAndReturnId(viewport);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final ViewPortEntity... viewports) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs overload with the same replace-on-conflict behaviour as the List overload further
      // down.
      final List<Long> _result = __insertionAdapterOfViewPortEntity.insertAndReturnIdsList(viewports);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Long> insertSingle(final ViewPortEntity viewport) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid is boxed to Long because the Single carries an object.
          final Long _result = __insertionAdapterOfViewPortEntity.insertAndReturnId(viewport);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object insertSuspend(final ViewPortEntity viewport, Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfViewPortEntity.insertAndReturnId(viewport);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Single<Integer> update(final ViewPortEntity viewport) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Emits 1 when a row with this uuid existed and 0 otherwise.
          final Integer _result = __updateAdapterOfViewPortEntity.handle(viewport);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object updateSuspend(final ViewPortEntity viewport, Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Same single-row update as update, delivered through the continuation instead of a
          // Single.
          final Integer _result = __updateAdapterOfViewPortEntity.handle(viewport);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public void upsert(final ViewPortEntity viewport) {
    // The transaction wraps the inherited upsert logic, so all the writes it performs commit
    // together or roll back together if it throws.
    __db.beginTransaction();
    try {
      super.upsert(viewport);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> delete(final ViewPortEntity viewport) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Emits 1 when the uuid matched a row, otherwise 0.
          final Integer _result = __deletionAdapterOfViewPortEntity.handle(viewport);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final ViewPortEntity... viewports) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs synchronously on the caller's thread; the deleted count is not returned.
      __deletionAdapterOfViewPortEntity.handleMultiple(viewports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends ViewPortEntity> viewports) {
    __db.beginTransaction();
    try {
      // List form of upsert: one transaction covers the whole list, so a failure on any element
      // rolls back the writes done for earlier elements.
      super.upsert(viewports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends ViewPortEntity> viewports) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces rows on conflict like the other insert methods; the ids come back in the order of
      // the list.
      final List<Long> _result = __insertionAdapterOfViewPortEntity.insertAndReturnIdsList(viewports);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
