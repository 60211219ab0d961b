/*
 * Stores BlockItemEntity values in the block_items table of a Room database and reads them back.
 * The constructor builds four statement adapters and one shared delete-all statement, all on the
 * same database. Each write method wraps one adapter call in a begin, setTransactionSuccessful,
 * end sequence, so a failure part way through a list rolls back the whole batch. Blocking methods
 * run at once on the caller's thread, Single methods run only when subscribed, and Continuation
 * methods run through CoroutinesRoom. All adapters bind columns in the same order, turning active
 * into 1 or 0 and payload into a string.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.BlockEntitiesTypeConverters;
import com.jalmevel.android.modules.database.entities.BlockItemEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlockItemDao_Impl extends BlockItemDao {
  // Database shared by every adapter and statement; each transaction opened below is begun and
  // ended on it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE inserter: a row whose key conflicts replaces the stored row instead of
  // failing. Every insert method except insertListAsSingleIgnore uses it.
  private final EntityInsertionAdapter<BlockItemEntity> __insertionAdapterOfBlockItemEntity;

  // INSERT OR IGNORE inserter, used only by insertListAsSingleIgnore; a conflicting row is skipped
  // and the stored row left as it was.
  private final EntityInsertionAdapter<BlockItemEntity> __insertionAdapterOfBlockItemEntity_1;

  // Deleter matching on uuid alone, so the entity's other fields play no part in which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<BlockItemEntity> __deletionAdapterOfBlockItemEntity;

  private final EntityDeletionOrUpdateAdapter<BlockItemEntity> __updateAdapterOfBlockItemEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBlockItems;

  public BlockItemDao_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlockItemEntity = new EntityInsertionAdapter<BlockItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `block_items` (`uuid`,`handle`,`name`,`active`,`payload`,`created_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull BlockItemEntity value) {
        // Placeholders are 1-based and follow the column list in createQuery; changing the order
        // on one side only would write values into the wrong columns.
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getHandle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getHandle());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        final int _tmp;
        // SQLite has no boolean type, so active is stored as 1 for true and 0 for false;
        // getBlockItems reads any nonzero value back as true.
        _tmp = value.getActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // payload is turned into a string by the shared converter; a null result is bound as SQL
        // NULL.
        final String _tmp_1 = BlockEntitiesTypeConverters.INSTANCE.blockItemPayloadFromObject(value.getPayload());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        // created_at comes from a primitive long, so this column is never bound as NULL.
        statement.bindLong(6, value.getCreatedAt());
      }
    };
    this.__insertionAdapterOfBlockItemEntity_1 = new EntityInsertionAdapter<BlockItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a key conflict this statement skips the row, and the Android insert call reports -1
        // for it instead of a row id.
        return "INSERT OR IGNORE INTO `block_items` (`uuid`,`handle`,`name`,`active`,`payload`,`created_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull BlockItemEntity value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getHandle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getHandle());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final String _tmp_1 = BlockEntitiesTypeConverters.INSTANCE.blockItemPayloadFromObject(value.getPayload());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        statement.bindLong(6, value.getCreatedAt());
      }
    };
    this.__deletionAdapterOfBlockItemEntity = new EntityDeletionOrUpdateAdapter<BlockItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A null uuid binds NULL, and `uuid` = NULL is never true in SQL, so deleting an entity
        // without a uuid removes no row.
        return "DELETE FROM `block_items` WHERE `uuid` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull BlockItemEntity value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfBlockItemEntity = new EntityDeletionOrUpdateAdapter<BlockItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // uuid is bound both as the new value (1) and in the WHERE clause (7) from the same
        // getter, so an update never moves a row to another uuid. OR ABORT fails the statement on
        // a constraint violation; a uuid with no stored row changes 0 rows.
        return "UPDATE OR ABORT `block_items` SET `uuid` = ?,`handle` = ?,`name` = ?,`active` = ?,`payload` = ?,`created_at` = ? WHERE `uuid` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull BlockItemEntity value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getHandle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getHandle());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final String _tmp_1 = BlockEntitiesTypeConverters.INSTANCE.blockItemPayloadFromObject(value.getPayload());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        statement.bindLong(6, value.getCreatedAt());
        if (value.getUuid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteAllBlockItems = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row of block_items is removed.
        final String _query = "DELETE FROM block_items";
        return _query;
      }
    };
  }

  // Returns an empty list, so no converter instance has to be supplied for this DAO; the payload
  // converter is reached through its static INSTANCE.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final BlockItemEntity items) {
    // Blocking path: checks that the caller is not inside a suspending transaction, then inserts
    // in its own transaction and returns the SQLite row id of the new or replacing row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBlockItemEntity.insertAndReturnId(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BlockItemEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its uuid in one transaction; entities with no matching row are
      // passed over without error, and no count is returned.
      __deletionAdapterOfBlockItemEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateList(final List<? extends BlockItemEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple adds up the changed-row counts: three items of which one has no stored uuid
      // return 2.
      int _total = __updateAdapterOfBlockItemEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBlockItems() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, so it goes back for reuse even when
    // the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBlockItems.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllBlockItems.release(_stmt);
    }
  }

  @Override
  public List<Long> insertList(final BlockItemEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entity in argument order; the List overload at the end of the class
      // does the same for a List.
      List<Long> _result = __insertionAdapterOfBlockItemEntity.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Long> insertSingle(final BlockItemEntity items) {
    // fromCallable defers the work: nothing is written until the Single is subscribed, and each
    // subscription inserts again in a fresh transaction. No scheduler is set here, so the insert
    // runs wherever the subscriber runs it.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfBlockItemEntity.insertAndReturnId(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends BlockItemEntity> items) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfBlockItemEntity.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends BlockItemEntity> items) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Rows whose key already exists are left unchanged and get -1 in the result, which tells
          // the caller which items were really inserted.
          List<Long> _result = __insertionAdapterOfBlockItemEntity_1.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object insertListSuspend(final List<? extends BlockItemEntity> items,
      final Continuation<? super List<Long>> continuation) {
    // The true flag has CoroutinesRoom run the callable as a transaction and suspend the caller
    // until it ends; the inner transaction keeps the whole list atomic.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfBlockItemEntity.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Single<Integer> delete(final BlockItemEntity item) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns 1 when a row with the item's uuid was deleted and 0 otherwise.
          int _total = __deletionAdapterOfBlockItemEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteList(final List<? extends BlockItemEntity> items) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __deletionAdapterOfBlockItemEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final BlockItemEntity item) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfBlockItemEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object insertSuspend(final BlockItemEntity item,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfBlockItemEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSuspend(final BlockItemEntity[] items,
      final Continuation<? super Unit> continuation) {
    // Unit is returned because the Kotlin signature has no result; the delete count from
    // handleMultiple is dropped.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBlockItemEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSuspend(final BlockItemEntity item,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfBlockItemEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateListSuspend(final List<? extends BlockItemEntity> items,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfBlockItemEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Single<List<BlockItemEntity>> getBlockItems() {
    // Columns are selected in a fixed order so the cursor can be read by index 0 to 5 below
    // without looking up names.
    final String _sql = "SELECT `block_items`.`uuid` AS `uuid`, `block_items`.`handle` AS `handle`, `block_items`.`name` AS `name`, `block_items`.`active` AS `active`, `block_items`.`payload` AS `payload`, `block_items`.`created_at` AS `created_at` FROM block_items";
    // The query takes no arguments; it is acquired once per call to getBlockItems and reused by
    // every subscription to the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BlockItemEntity>>() {
      @Override
      @Nullable
      public List<BlockItemEntity> call() throws Exception {
        // The cursor is closed in the finally, so it is freed whether mapping ends normally or
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count; an empty table yields an empty list rather than null.
          final List<BlockItemEntity> _result = new ArrayList<BlockItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BlockItemEntity _item;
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
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            final boolean _tmpActive;
            final int _tmp;
            // active has no null check: NULL reads as 0 and becomes false, and any nonzero value
            // such as 2 becomes true.
            _tmp = _cursor.getInt(3);
            _tmpActive = _tmp != 0;
            final BlockItemEntity.Payload _tmpPayload;
            final String _tmp_1;
            if (_cursor.isNull(4)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(4);
            }
            // A NULL payload column passes null to the converter, which decides what payload the
            // entity ends up with.
            _tmpPayload = BlockEntitiesTypeConverters.INSTANCE.blockItemPayloadFromString(_tmp_1);
            final long _tmpCreatedAt;
            // created_at has no null check, so a NULL there reads as 0.
            _tmpCreatedAt = _cursor.getLong(5);
            // Argument order must match the entity constructor; swapping two of the String values
            // would still compile but put, say, the handle into name.
            _item = new BlockItemEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpActive,_tmpPayload,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable is finalized, because the Single may
        // be subscribed more than once before then.
        _statement.release();
      }
    });
  }

  @Override
  public void upsert(final List<? extends BlockItemEntity> items) {
    // Runs the superclass upsert inside one transaction, so every write it makes for the list
    // commits or rolls back together. Unlike the blocking inserts, this path does not check for a
    // suspending transaction.
    __db.beginTransaction();
    try {
      super.upsert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final BlockItemEntity item) {
    // Single-item form of the same wrapping: the superclass upsert for one item runs in its own
    // transaction.
    __db.beginTransaction();
    try {
      super.upsert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveBlockItems(final List<BlockItemEntity> listList) {
    // Same wrapping for saveBlockItems: whatever the superclass does with listList is applied as
    // one transaction.
    __db.beginTransaction();
    try {
      super.saveBlockItems(listList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends BlockItemEntity> items) {
    // List overload of insertList; returns the row ids in list order, one per item.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfBlockItemEntity.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
