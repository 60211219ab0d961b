/*
 * Stores and reads ProductOptionEntity rows in the product_options table, offering each operation
 * in blocking, RxJava and Kotlin-coroutine forms. Direct writes go through four adapters built in
 * the constructor (replace-insert, ignore-insert, delete by uuid, full-row update by uuid) or a
 * shared delete-all statement. Each write runs inside a beginTransaction /
 * setTransactionSuccessful / endTransaction bracket on the one RoomDatabase held in __db. Reads
 * bind their arguments into a pooled RoomSQLiteQuery, open a cursor, find each column by name and
 * rebuild entities field by field. Payload text is turned back into an object through
 * ProductEntityConverters, and the active integer into a boolean.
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

import com.jalmevel.android.modules.database.entities.ProductEntityConverters;
import com.jalmevel.android.modules.database.entities.ProductOptionEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link ProductOptionsDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductOptionsDao_Impl extends ProductOptionsDao {
  // The one database that every adapter, shared statement and query in this class runs against.
  // The transactions opened on it here enclose the adapters' statements, so a list insert commits
  // every row or none.
  private final RoomDatabase __db;

  // Insert adapter with REPLACE conflict handling, used by every insert method except
  // insertListAsSingleIgnore. A new row whose key collides with an existing row replaces that row
  // instead of failing.
  private final EntityInsertionAdapter<ProductOptionEntity> __insertionAdapterOfProductOptionEntity;

  // Binds the same columns as the adapter above but uses IGNORE conflict handling. Only
  // insertListAsSingleIgnore uses it, so a colliding row is skipped and reports -1 in place of a
  // rowid.
  private final EntityInsertionAdapter<ProductOptionEntity> __insertionAdapterOfProductOptionEntity_1;

  // Deletes one row per entity by matching its uuid. The entity's other fields play no part, so an
  // entity that carries only the right uuid is enough to remove the row.
  private final EntityDeletionOrUpdateAdapter<ProductOptionEntity> __deletionAdapterOfProductOptionEntity;

  // Rewrites every column of the row whose uuid matches the entity's. An entity whose uuid is in
  // no row changes nothing and counts as 0.
  private final EntityDeletionOrUpdateAdapter<ProductOptionEntity> __updateAdapterOfProductOptionEntity;

  // Statement that empties the table, compiled once and shared. deleteAllProductOptions borrows it
  // with acquire and hands it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductOptions;

  // Builds all write helpers up front against the given database, so each write method only has to
  // bind values and execute.
  public ProductOptionsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductOptionEntity = new EntityInsertionAdapter<ProductOptionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The eight placeholders follow the column list in order, and bind below fills them by
        // position 1 to 8. Adding, removing or reordering a column here means renumbering every
        // bind call to match. REPLACE removes any row that conflicts on a unique key before
        // inserting, so the stored row always holds the new values.
        return "INSERT OR REPLACE INTO `product_options` (`uuid`,`handle`,`option_uuid`,`option_handle`,`credit_cost`,`money_cost`,`payload`,`active`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductOptionEntity entity) {
        // Android's bindString does not accept null, so each nullable text field is bound with
        // bindNull instead, which stores SQL NULL.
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
        if (entity.getOptionUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOptionUuid());
        }
        if (entity.getOptionHandle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOptionHandle());
        }
        // Both costs are bound as 64-bit integers. The readers in this class take them back with
        // getInt into the entity's int constructor parameters.
        statement.bindLong(5, entity.getCreditCost());
        statement.bindLong(6, entity.getMoneyCost());
        // The payload object is stored as the text that ProductEntityConverters produces. When the
        // converter yields null, the column gets SQL NULL. Readers pass the stored text back
        // through optionPayloadFromString.
        final String _tmp = ProductEntityConverters.INSTANCE.optionPayloadFromObject(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        // SQLite has no boolean type, so active is stored as 1 for true and 0 for false. Readers
        // treat any nonzero value as true. getActiveProductOptionByOptionHandle relies on true
        // being written as exactly 1.
        final int _tmp_1 = entity.getActive() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
      }
    };
    this.__insertionAdapterOfProductOptionEntity_1 = new EntityInsertionAdapter<ProductOptionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Differs from the REPLACE adapter only in this conflict clause; its bind below inserts
        // the same columns in the same order. With IGNORE, a colliding row leaves the existing row
        // untouched, and the insert reports a rowid of -1.
        return "INSERT OR IGNORE INTO `product_options` (`uuid`,`handle`,`option_uuid`,`option_handle`,`credit_cost`,`money_cost`,`payload`,`active`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductOptionEntity entity) {
        // Uses the same null handling and positions as the REPLACE adapter's bind. A binding
        // change made to only one adapter would make the two insert paths store different data.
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
        if (entity.getOptionUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOptionUuid());
        }
        if (entity.getOptionHandle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOptionHandle());
        }
        statement.bindLong(5, entity.getCreditCost());
        statement.bindLong(6, entity.getMoneyCost());
        final String _tmp = ProductEntityConverters.INSTANCE.optionPayloadFromObject(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        final int _tmp_1 = entity.getActive() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
      }
    };
    this.__deletionAdapterOfProductOptionEntity = new EntityDeletionOrUpdateAdapter<ProductOptionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on uuid alone. If the entity's uuid is null, uuid = NULL is never true in SQL,
        // so nothing is deleted and the count is 0.
        return "DELETE FROM `product_options` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductOptionEntity entity) {
        // The delete statement has only position 1, so the uuid is the only value bound.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfProductOptionEntity = new EntityDeletionOrUpdateAdapter<ProductOptionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Nine placeholders: the eight SET values in column order, then the uuid again for the
        // WHERE clause. Both uuid slots get the same value, so an update cannot move a row to a
        // new uuid; changing a uuid takes a delete and an insert. OR ABORT makes a constraint
        // violation fail the statement and throw rather than skip the row.
        return "UPDATE OR ABORT `product_options` SET `uuid` = ?,`handle` = ?,`option_uuid` = ?,`option_handle` = ?,`credit_cost` = ?,`money_cost` = ?,`payload` = ?,`active` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductOptionEntity entity) {
        // Positions 1 to 8 mirror the insert binding exactly; only position 9 further down is new.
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
        if (entity.getOptionUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOptionUuid());
        }
        if (entity.getOptionHandle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOptionHandle());
        }
        statement.bindLong(5, entity.getCreditCost());
        statement.bindLong(6, entity.getMoneyCost());
        final String _tmp = ProductEntityConverters.INSTANCE.optionPayloadFromObject(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        final int _tmp_1 = entity.getActive() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        // Position 9 is the WHERE key and repeats the uuid bound at position 1. With a null uuid,
        // the WHERE clause matches no row and the update returns 0.
        if (entity.getUuid() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUuid());
        }
      }
    };
    // Has no placeholders, so the shared statement can be reused across calls without rebinding.
    this.__preparedStmtOfDeleteAllProductOptions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so it removes every row of product_options.
        final String _query = "DELETE FROM product_options";
        return _query;
      }
    };
  }

  // Blocking single insert through the REPLACE adapter, inside its own transaction. Returns the
  // rowid SQLite reports for the new row, which is the internal row number, not the uuid. Called
  // inside a transaction that is already open, the begin/end pair nests into it.
  @Override
  public long insert(final ProductOptionEntity obj) {
    // Rejects the call if a suspending (coroutine) transaction is in progress, where blocking DAO
    // calls are not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProductOptionEntity.insertAndReturnId(obj);
      // Marking success before returning is what makes endTransaction commit. An exception from
      // the insert skips this line and goes straight to finally, so the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a deferred Single: nothing is written until something subscribes, and each
  // subscription repeats the whole insert in a new transaction. The emitted list holds one rowid
  // per entity in list order; an empty list emits an empty list. The subscriber's scheduler picks
  // the thread, and Room refuses the main thread unless the database allows main-thread queries.
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends ProductOptionEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList binds and executes the REPLACE statement once per entity within
          // this one transaction. A failure on any entity therefore also rolls back the entities
          // before it.
          final List<Long> _result = __insertionAdapterOfProductOptionEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Works like insertListAsSingle but goes through the IGNORE adapter. Example: inserting [A, B]
  // where B collides with an existing row emits [rowid of A, -1], leaves the existing row as it
  // was, and still commits A.
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(
      final List<? extends ProductOptionEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfProductOptionEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred single-entity form of insert. On subscription it runs the REPLACE insert in its own
  // transaction and emits the new rowid. A failure reaches the subscriber through onError after
  // the rollback.
  @Override
  public Single<Long> insertSingle(final ProductOptionEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfProductOptionEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking list insert. It returns the same per-entity rowid list as insertListAsSingle and
  // commits all entities together or none.
  @Override
  public List<Long> insertList(final List<? extends ProductOptionEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfProductOptionEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs overload of the list insert. Calling it with no arguments inserts nothing and returns
  // an empty list.
  @Override
  public List<Long> insertList(final ProductOptionEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfProductOptionEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of insert. The true flag tells CoroutinesRoom that the callable writes, so it
  // is dispatched to Room's transaction executor unless the caller is already in a transaction.
  // The continuation resumes with the new rowid.
  @Override
  public Object insertSuspend(final ProductOptionEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfProductOptionEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Coroutine list insert, with the same one-rowid-per-entity result and all-or-nothing commit as
  // the blocking insertList.
  @Override
  public Object insertListSuspend(final List<? extends ProductOptionEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfProductOptionEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deferred delete of one entity. It emits the number of rows whose uuid matched, 0 when none
  // did, and each subscription deletes again.
  @Override
  public Single<Integer> delete(final ProductOptionEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds this entity's uuid, runs the delete and gives back the number of rows it
          // removed.
          _total += __deletionAdapterOfProductOptionEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking delete of any number of entities in one transaction. The row count from
  // handleMultiple is discarded, so the caller cannot tell whether any row matched.
  @Override
  public void delete(final ProductOptionEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity in array order, all inside the transaction
      // opened above.
      __deletionAdapterOfProductOptionEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred list delete that emits the sum of rows removed across all entities. Example: three
  // entities, where two uuids are each in one row and the third is in none, emit 2.
  @Override
  public Single<Integer> deleteList(final List<? extends ProductOptionEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple already returns the summed count for the whole list, so _total takes it
          // in one step.
          _total += __deletionAdapterOfProductOptionEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Coroutine delete taking an array. Like the blocking varargs delete, it reports no count and
  // resumes with Unit once the transaction commits.
  @Override
  public Object deleteSuspend(final ProductOptionEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfProductOptionEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deferred single update that emits the number of rows changed, 0 when no row has the entity's
  // uuid. A constraint violation throws because of OR ABORT, and the transaction is rolled back
  // before the error reaches the subscriber.
  @Override
  public Single<Integer> update(final ProductOptionEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfProductOptionEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking list update in one transaction that returns the total rows changed. Example: three
  // entities whose uuids match rows for two of them return 2. A constraint failure on any entity
  // rolls back the updates already made in this call.
  @Override
  public int updateList(final List<? extends ProductOptionEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfProductOptionEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine version of updateList, with the same summed count and all-or-nothing commit,
  // dispatched as a write.
  @Override
  public Object updateListSuspend(final List<? extends ProductOptionEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfProductOptionEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Coroutine version of the single update. It resumes with the changed-row count, 0 when the uuid
  // is in no row.
  @Override
  public Object updateSuspend(final ProductOptionEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfProductOptionEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the upsert body defined in ProductOptionsDao inside one transaction. Whatever writes that
  // body makes through this database commit together, or all roll back if it throws.
  @Override
  public void upsert(final ProductOptionEntity obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of upsert, which wraps the parent's body in one transaction. A failure partway
  // through leaves the table as it was before the call.
  @Override
  public void upsert(final List<? extends ProductOptionEntity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the parent's deleteAndInsert in one transaction, so its removals and insertions are
  // committed together. Other connections never read the table in a state between the two steps.
  @Override
  public void deleteAndInsert(final List<ProductOptionEntity> data) {
    __db.beginTransaction();
    try {
      super.deleteAndInsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row in one transaction. The shared statement is acquired before the transaction
  // and released in the outer finally, so it goes back even when begin, execute or end throws.
  @Override
  public void deleteAllProductOptions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductOptions.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, which this method drops.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllProductOptions.release(_stmt);
    }
  }

  // Coroutine read of the whole table. The pooled query is acquired before dispatch and released
  // in the callable's finally, so it serves exactly one run. The false flag means no transaction
  // is opened for the read.
  @Override
  public Object getAllProductOptions(
      final Continuation<? super List<ProductOptionEntity>> $completion) {
    final String _sql = "SELECT * FROM product_options";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled. The cursor itself is opened without it, since DBUtil.query below receives null.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProductOptionEntity>>() {
      @Override
      @Nullable
      public List<ProductOptionEntity> call() throws Exception {
        // With false, DBUtil.query returns the cursor as it is instead of first copying it into
        // memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, not by position, so the indexes stay right whatever order
          // SELECT * returns. A missing column throws IllegalArgumentException instead of reading
          // the wrong data.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "option_uuid");
          final int _cursorIndexOfOptionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_handle");
          final int _cursorIndexOfCreditCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cost");
          final int _cursorIndexOfMoneyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "money_cost");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          // Pre-sizing with getCount makes the cursor count all matching rows before the loop. An
          // empty table gives an empty list, not null.
          final List<ProductOptionEntity> _result = new ArrayList<ProductOptionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductOptionEntity _item;
            final String _tmpUuid;
            // Each nullable text column is checked with isNull first, so SQL NULL turns into a
            // Java null.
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
            final String _tmpOptionUuid;
            if (_cursor.isNull(_cursorIndexOfOptionUuid)) {
              _tmpOptionUuid = null;
            } else {
              _tmpOptionUuid = _cursor.getString(_cursorIndexOfOptionUuid);
            }
            final String _tmpOptionHandle;
            if (_cursor.isNull(_cursorIndexOfOptionHandle)) {
              _tmpOptionHandle = null;
            } else {
              _tmpOptionHandle = _cursor.getString(_cursorIndexOfOptionHandle);
            }
            final int _tmpCreditCost;
            _tmpCreditCost = _cursor.getInt(_cursorIndexOfCreditCost);
            final int _tmpMoneyCost;
            _tmpMoneyCost = _cursor.getInt(_cursorIndexOfMoneyCost);
            final ProductOptionEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            // Null text is passed to the converter as well. What it makes of null is decided
            // inside optionPayloadFromString.
            _tmpPayload = ProductEntityConverters.INSTANCE.optionPayloadFromString(_tmp);
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            // Any nonzero integer reads as true, so a row that holds 2 counts as active; only 0
            // reads as false.
            _tmpActive = _tmp_1 != 0;
            // Arguments follow the entity constructor's parameter order, not the cursor's column
            // order. A new field means updating this call in every reader in the class.
            _item = new ProductOptionEntity(_tmpUuid,_tmpHandle,_tmpOptionUuid,_tmpOptionHandle,_tmpCreditCost,_tmpMoneyCost,_tmpPayload,_tmpActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the release. Release returns _statement to Room's shared
          // pool, where another query may take it and rebind it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking lookup of one row by uuid that returns null when no row matches. A null uuid is bound
  // as NULL, and uuid = NULL is never true, so that case also returns null.
  @Override
  public ProductOptionEntity getProductOptionByUuid(final String uuid) {
    final String _sql = "SELECT * FROM product_options WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. Room rejects this on the main thread unless the database allows
    // main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "option_uuid");
      final int _cursorIndexOfOptionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_handle");
      final int _cursorIndexOfCreditCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cost");
      final int _cursorIndexOfMoneyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "money_cost");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final ProductOptionEntity _result;
      // moveToFirst is false for an empty result, which leads to the null branch. If more than one
      // row matched, only the first is read.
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
        final String _tmpOptionUuid;
        if (_cursor.isNull(_cursorIndexOfOptionUuid)) {
          _tmpOptionUuid = null;
        } else {
          _tmpOptionUuid = _cursor.getString(_cursorIndexOfOptionUuid);
        }
        final String _tmpOptionHandle;
        if (_cursor.isNull(_cursorIndexOfOptionHandle)) {
          _tmpOptionHandle = null;
        } else {
          _tmpOptionHandle = _cursor.getString(_cursorIndexOfOptionHandle);
        }
        final int _tmpCreditCost;
        _tmpCreditCost = _cursor.getInt(_cursorIndexOfCreditCost);
        final int _tmpMoneyCost;
        _tmpMoneyCost = _cursor.getInt(_cursorIndexOfMoneyCost);
        final ProductOptionEntity.Payload _tmpPayload;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = ProductEntityConverters.INSTANCE.optionPayloadFromString(_tmp);
        final boolean _tmpActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_1 != 0;
        _result = new ProductOptionEntity(_tmpUuid,_tmpHandle,_tmpOptionUuid,_tmpOptionHandle,_tmpCreditCost,_tmpMoneyCost,_tmpPayload,_tmpActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Coroutine form of getProductOptionByUuid. It resumes with the entity or null and releases the
  // pooled query after its single run.
  @Override
  public Object getProductOptionByUuidSuspend(final String uuid,
      final Continuation<? super ProductOptionEntity> $completion) {
    final String _sql = "SELECT * FROM product_options WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag keeps this read outside any transaction. The query is bound before dispatch,
    // so the uuid is fixed at call time.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProductOptionEntity>() {
      @Override
      @Nullable
      public ProductOptionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "option_uuid");
          final int _cursorIndexOfOptionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_handle");
          final int _cursorIndexOfCreditCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cost");
          final int _cursorIndexOfMoneyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "money_cost");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final ProductOptionEntity _result;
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
            final String _tmpOptionUuid;
            if (_cursor.isNull(_cursorIndexOfOptionUuid)) {
              _tmpOptionUuid = null;
            } else {
              _tmpOptionUuid = _cursor.getString(_cursorIndexOfOptionUuid);
            }
            final String _tmpOptionHandle;
            if (_cursor.isNull(_cursorIndexOfOptionHandle)) {
              _tmpOptionHandle = null;
            } else {
              _tmpOptionHandle = _cursor.getString(_cursorIndexOfOptionHandle);
            }
            final int _tmpCreditCost;
            _tmpCreditCost = _cursor.getInt(_cursorIndexOfCreditCost);
            final int _tmpMoneyCost;
            _tmpMoneyCost = _cursor.getInt(_cursorIndexOfMoneyCost);
            final ProductOptionEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = ProductEntityConverters.INSTANCE.optionPayloadFromString(_tmp);
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            _result = new ProductOptionEntity(_tmpUuid,_tmpHandle,_tmpOptionUuid,_tmpOptionHandle,_tmpCreditCost,_tmpMoneyCost,_tmpPayload,_tmpActive);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Observes one row by uuid. RxRoom reruns the callable whenever product_options is written
  // through this database and emits the fresh entity. A run that finds no row returns null, which
  // RxRoom does not emit, so the stream stays silent while the row is absent. The false flag runs
  // each query outside a transaction.
  @Override
  public Flowable<ProductOptionEntity> getProductOptionByUuidStream(final String uuid) {
    final String _sql = "SELECT * FROM product_options WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Only this table name is watched, so writes to other tables never trigger a rerun.
    return RxRoom.createFlowable(__db, false, new String[] {"product_options"}, new Callable<ProductOptionEntity>() {
      @Override
      @NonNull
      public ProductOptionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "option_uuid");
          final int _cursorIndexOfOptionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_handle");
          final int _cursorIndexOfCreditCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cost");
          final int _cursorIndexOfMoneyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "money_cost");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final ProductOptionEntity _result;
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
            final String _tmpOptionUuid;
            if (_cursor.isNull(_cursorIndexOfOptionUuid)) {
              _tmpOptionUuid = null;
            } else {
              _tmpOptionUuid = _cursor.getString(_cursorIndexOfOptionUuid);
            }
            final String _tmpOptionHandle;
            if (_cursor.isNull(_cursorIndexOfOptionHandle)) {
              _tmpOptionHandle = null;
            } else {
              _tmpOptionHandle = _cursor.getString(_cursorIndexOfOptionHandle);
            }
            final int _tmpCreditCost;
            _tmpCreditCost = _cursor.getInt(_cursorIndexOfCreditCost);
            final int _tmpMoneyCost;
            _tmpMoneyCost = _cursor.getInt(_cursorIndexOfMoneyCost);
            final ProductOptionEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = ProductEntityConverters.INSTANCE.optionPayloadFromString(_tmp);
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            _result = new ProductOptionEntity(_tmpUuid,_tmpHandle,_tmpOptionUuid,_tmpOptionHandle,_tmpCreditCost,_tmpMoneyCost,_tmpPayload,_tmpActive);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The query stays bound because the Flowable
          // may run it again after the next table change.
          _cursor.close();
        }
      }

      // The pooled query goes back only when this callable is finalized by the garbage collector,
      // because the Flowable can rerun it any number of times. Until then the query stays bound to
      // this uuid.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup by handle that returns the first matching row or null. If several rows share a
  // handle, the row returned is whichever SQLite yields first, since the query has no ORDER BY.
  @Override
  public ProductOptionEntity getProductOptionByHandle(final String handle) {
    final String _sql = "SELECT * FROM product_options WHERE handle = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      final int _cursorIndexOfOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "option_uuid");
      final int _cursorIndexOfOptionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_handle");
      final int _cursorIndexOfCreditCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cost");
      final int _cursorIndexOfMoneyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "money_cost");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final ProductOptionEntity _result;
      // Uses the same single-row mapping as the uuid lookups. The null branch covers both no match
      // and a null handle argument.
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
        final String _tmpOptionUuid;
        if (_cursor.isNull(_cursorIndexOfOptionUuid)) {
          _tmpOptionUuid = null;
        } else {
          _tmpOptionUuid = _cursor.getString(_cursorIndexOfOptionUuid);
        }
        final String _tmpOptionHandle;
        if (_cursor.isNull(_cursorIndexOfOptionHandle)) {
          _tmpOptionHandle = null;
        } else {
          _tmpOptionHandle = _cursor.getString(_cursorIndexOfOptionHandle);
        }
        final int _tmpCreditCost;
        _tmpCreditCost = _cursor.getInt(_cursorIndexOfCreditCost);
        final int _tmpMoneyCost;
        _tmpMoneyCost = _cursor.getInt(_cursorIndexOfMoneyCost);
        final ProductOptionEntity.Payload _tmpPayload;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = ProductEntityConverters.INSTANCE.optionPayloadFromString(_tmp);
        final boolean _tmpActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_1 != 0;
        _result = new ProductOptionEntity(_tmpUuid,_tmpHandle,_tmpOptionUuid,_tmpOptionHandle,_tmpCreditCost,_tmpMoneyCost,_tmpPayload,_tmpActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Stream form of getProductOptionByHandle. It reruns on every write to product_options, emits
  // the first row with this handle, and emits nothing for runs where no row matches.
  @Override
  public Flowable<ProductOptionEntity> getProductOptionByHandleStream(final String handle) {
    final String _sql = "SELECT * FROM product_options WHERE handle = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, handle);
    }
    // Watches the same single table as the uuid stream, with the handle fixed when this method was
    // called.
    return RxRoom.createFlowable(__db, false, new String[] {"product_options"}, new Callable<ProductOptionEntity>() {
      @Override
      @NonNull
      public ProductOptionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "option_uuid");
          final int _cursorIndexOfOptionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_handle");
          final int _cursorIndexOfCreditCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cost");
          final int _cursorIndexOfMoneyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "money_cost");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final ProductOptionEntity _result;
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
            final String _tmpOptionUuid;
            if (_cursor.isNull(_cursorIndexOfOptionUuid)) {
              _tmpOptionUuid = null;
            } else {
              _tmpOptionUuid = _cursor.getString(_cursorIndexOfOptionUuid);
            }
            final String _tmpOptionHandle;
            if (_cursor.isNull(_cursorIndexOfOptionHandle)) {
              _tmpOptionHandle = null;
            } else {
              _tmpOptionHandle = _cursor.getString(_cursorIndexOfOptionHandle);
            }
            final int _tmpCreditCost;
            _tmpCreditCost = _cursor.getInt(_cursorIndexOfCreditCost);
            final int _tmpMoneyCost;
            _tmpMoneyCost = _cursor.getInt(_cursorIndexOfMoneyCost);
            final ProductOptionEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = ProductEntityConverters.INSTANCE.optionPayloadFromString(_tmp);
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            _result = new ProductOptionEntity(_tmpUuid,_tmpHandle,_tmpOptionUuid,_tmpOptionHandle,_tmpCreditCost,_tmpMoneyCost,_tmpPayload,_tmpActive);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when finalized, because the Flowable keeps reusing the bound query across
      // reruns.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Finds rows whose option_uuid is in ids, building the SQL at call time with one placeholder per
  // id. Example: three ids give "... option_uuid IN (?,?,?)", with the ids bound at positions 1 to
  // 3. The ids are read and bound now, not at subscription, so later changes to the list are not
  // seen. ids itself must be non-null, since size() is called on it. Rows come back in no
  // guaranteed order, and a repeated id does not repeat rows.
  @Override
  public Single<List<ProductOptionEntity>> getProductOptionsByIds(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM product_options WHERE option_uuid IN (");
    final int _inputSize = ids.size();
    // appendPlaceholders writes n question marks separated by commas. With an empty list the
    // clause becomes IN (), which SQLite accepts and which matches no rows, so the Single emits an
    // empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed placeholders come before the list, so the argument count is just the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null id binds NULL, and option_uuid IN (NULL) matches nothing, so null entries add no
      // rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // createSingle runs the callable on each subscription against the same bound query. That is
    // why the query is released in finalize rather than after one run. No matching rows emits an
    // empty list.
    return RxRoom.createSingle(new Callable<List<ProductOptionEntity>>() {
      @Override
      @Nullable
      public List<ProductOptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "option_uuid");
          final int _cursorIndexOfOptionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_handle");
          final int _cursorIndexOfCreditCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cost");
          final int _cursorIndexOfMoneyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "money_cost");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final List<ProductOptionEntity> _result = new ArrayList<ProductOptionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductOptionEntity _item_1;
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
            final String _tmpOptionUuid;
            if (_cursor.isNull(_cursorIndexOfOptionUuid)) {
              _tmpOptionUuid = null;
            } else {
              _tmpOptionUuid = _cursor.getString(_cursorIndexOfOptionUuid);
            }
            final String _tmpOptionHandle;
            if (_cursor.isNull(_cursorIndexOfOptionHandle)) {
              _tmpOptionHandle = null;
            } else {
              _tmpOptionHandle = _cursor.getString(_cursorIndexOfOptionHandle);
            }
            final int _tmpCreditCost;
            _tmpCreditCost = _cursor.getInt(_cursorIndexOfCreditCost);
            final int _tmpMoneyCost;
            _tmpMoneyCost = _cursor.getInt(_cursorIndexOfMoneyCost);
            final ProductOptionEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = ProductEntityConverters.INSTANCE.optionPayloadFromString(_tmp);
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            _item_1 = new ProductOptionEntity(_tmpUuid,_tmpHandle,_tmpOptionUuid,_tmpOptionHandle,_tmpCreditCost,_tmpMoneyCost,_tmpPayload,_tmpActive);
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

  // Finds rows whose option_handle equals type and whose option_uuid is in uuids. The type
  // placeholder comes first in the SQL, so it takes position 1 and the uuids follow. Example: type
  // T and uuids [u1, u2] build "... option_handle == ? AND option_uuid IN (?,?)", with 3
  // arguments: T at 1, u1 at 2 and u2 at 3.
  @Override
  public Single<List<ProductOptionEntity>> getProductOptionsByUuidsForType(final List<String> uuids,
      final String type) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // In SQLite, == and = are the same equality operator.
    _stringBuilder.append("SELECT * FROM product_options WHERE option_handle == ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND option_uuid IN (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument for the type placeholder plus one per uuid; for two uuids that is 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null type binds NULL, and option_handle == NULL is never true, so the result is then empty
    // whatever uuids holds.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Set to 2 because type takes position 1. If the SQL's placeholder order changes, this start
    // index and the type binding must change with it.
    _argIndex = 2;
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Like getProductOptionsByIds, it reruns once per subscription against the same bound query,
    // which is released in finalize.
    return RxRoom.createSingle(new Callable<List<ProductOptionEntity>>() {
      @Override
      @Nullable
      public List<ProductOptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "option_uuid");
          final int _cursorIndexOfOptionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_handle");
          final int _cursorIndexOfCreditCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cost");
          final int _cursorIndexOfMoneyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "money_cost");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final List<ProductOptionEntity> _result = new ArrayList<ProductOptionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductOptionEntity _item_1;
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
            final String _tmpOptionUuid;
            if (_cursor.isNull(_cursorIndexOfOptionUuid)) {
              _tmpOptionUuid = null;
            } else {
              _tmpOptionUuid = _cursor.getString(_cursorIndexOfOptionUuid);
            }
            final String _tmpOptionHandle;
            if (_cursor.isNull(_cursorIndexOfOptionHandle)) {
              _tmpOptionHandle = null;
            } else {
              _tmpOptionHandle = _cursor.getString(_cursorIndexOfOptionHandle);
            }
            final int _tmpCreditCost;
            _tmpCreditCost = _cursor.getInt(_cursorIndexOfCreditCost);
            final int _tmpMoneyCost;
            _tmpMoneyCost = _cursor.getInt(_cursorIndexOfMoneyCost);
            final ProductOptionEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = ProductEntityConverters.INSTANCE.optionPayloadFromString(_tmp);
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            _item_1 = new ProductOptionEntity(_tmpUuid,_tmpHandle,_tmpOptionUuid,_tmpOptionHandle,_tmpCreditCost,_tmpMoneyCost,_tmpPayload,_tmpActive);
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

  // Coroutine form of getProductOptionsByUuidsForType, with the same placeholder layout. The
  // pooled query is released after its one run, so each call builds and binds a fresh query.
  @Override
  public Object getProductOptionsByUuidsForTypeSuspend(final List<String> uuids, final String type,
      final Continuation<? super List<ProductOptionEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM product_options WHERE option_handle == ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND option_uuid IN (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Reads outside a transaction. The signal is cancelled if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProductOptionEntity>>() {
      @Override
      @Nullable
      public List<ProductOptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "option_uuid");
          final int _cursorIndexOfOptionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_handle");
          final int _cursorIndexOfCreditCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cost");
          final int _cursorIndexOfMoneyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "money_cost");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final List<ProductOptionEntity> _result = new ArrayList<ProductOptionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductOptionEntity _item_1;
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
            final String _tmpOptionUuid;
            if (_cursor.isNull(_cursorIndexOfOptionUuid)) {
              _tmpOptionUuid = null;
            } else {
              _tmpOptionUuid = _cursor.getString(_cursorIndexOfOptionUuid);
            }
            final String _tmpOptionHandle;
            if (_cursor.isNull(_cursorIndexOfOptionHandle)) {
              _tmpOptionHandle = null;
            } else {
              _tmpOptionHandle = _cursor.getString(_cursorIndexOfOptionHandle);
            }
            final int _tmpCreditCost;
            _tmpCreditCost = _cursor.getInt(_cursorIndexOfCreditCost);
            final int _tmpMoneyCost;
            _tmpMoneyCost = _cursor.getInt(_cursorIndexOfMoneyCost);
            final ProductOptionEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = ProductEntityConverters.INSTANCE.optionPayloadFromString(_tmp);
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            _item_1 = new ProductOptionEntity(_tmpUuid,_tmpHandle,_tmpOptionUuid,_tmpOptionHandle,_tmpCreditCost,_tmpMoneyCost,_tmpPayload,_tmpActive);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here rather than in finalize, because a coroutine read runs exactly once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns all rows whose option_handle equals type, as a Single that reruns the query on each
  // subscription. No match emits an empty list, and a null type also matches nothing.
  @Override
  public Single<List<ProductOptionEntity>> getProductOptionsByType(final String type) {
    final String _sql = "SELECT * FROM product_options WHERE option_handle == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return RxRoom.createSingle(new Callable<List<ProductOptionEntity>>() {
      @Override
      @Nullable
      public List<ProductOptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "option_uuid");
          final int _cursorIndexOfOptionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_handle");
          final int _cursorIndexOfCreditCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cost");
          final int _cursorIndexOfMoneyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "money_cost");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final List<ProductOptionEntity> _result = new ArrayList<ProductOptionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductOptionEntity _item;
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
            final String _tmpOptionUuid;
            if (_cursor.isNull(_cursorIndexOfOptionUuid)) {
              _tmpOptionUuid = null;
            } else {
              _tmpOptionUuid = _cursor.getString(_cursorIndexOfOptionUuid);
            }
            final String _tmpOptionHandle;
            if (_cursor.isNull(_cursorIndexOfOptionHandle)) {
              _tmpOptionHandle = null;
            } else {
              _tmpOptionHandle = _cursor.getString(_cursorIndexOfOptionHandle);
            }
            final int _tmpCreditCost;
            _tmpCreditCost = _cursor.getInt(_cursorIndexOfCreditCost);
            final int _tmpMoneyCost;
            _tmpMoneyCost = _cursor.getInt(_cursorIndexOfMoneyCost);
            final ProductOptionEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = ProductEntityConverters.INSTANCE.optionPayloadFromString(_tmp);
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            _item = new ProductOptionEntity(_tmpUuid,_tmpHandle,_tmpOptionUuid,_tmpOptionHandle,_tmpCreditCost,_tmpMoneyCost,_tmpPayload,_tmpActive);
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

  // Coroutine form of getProductOptionsByType. It resumes with a list that is empty when nothing
  // matches and releases the query after its single run.
  @Override
  public Object getProductOptionsByTypeSuspend(final String type,
      final Continuation<? super List<ProductOptionEntity>> $completion) {
    final String _sql = "SELECT * FROM product_options WHERE option_handle == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProductOptionEntity>>() {
      @Override
      @Nullable
      public List<ProductOptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "option_uuid");
          final int _cursorIndexOfOptionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_handle");
          final int _cursorIndexOfCreditCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cost");
          final int _cursorIndexOfMoneyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "money_cost");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final List<ProductOptionEntity> _result = new ArrayList<ProductOptionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductOptionEntity _item;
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
            final String _tmpOptionUuid;
            if (_cursor.isNull(_cursorIndexOfOptionUuid)) {
              _tmpOptionUuid = null;
            } else {
              _tmpOptionUuid = _cursor.getString(_cursorIndexOfOptionUuid);
            }
            final String _tmpOptionHandle;
            if (_cursor.isNull(_cursorIndexOfOptionHandle)) {
              _tmpOptionHandle = null;
            } else {
              _tmpOptionHandle = _cursor.getString(_cursorIndexOfOptionHandle);
            }
            final int _tmpCreditCost;
            _tmpCreditCost = _cursor.getInt(_cursorIndexOfCreditCost);
            final int _tmpMoneyCost;
            _tmpMoneyCost = _cursor.getInt(_cursorIndexOfMoneyCost);
            final ProductOptionEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = ProductEntityConverters.INSTANCE.optionPayloadFromString(_tmp);
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            _item = new ProductOptionEntity(_tmpUuid,_tmpHandle,_tmpOptionUuid,_tmpOptionHandle,_tmpCreditCost,_tmpMoneyCost,_tmpPayload,_tmpActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns rows whose active column is exactly 1 and whose option_handle equals the given handle.
  // The adapters in this class store true as 1, so entities saved through them with active true
  // are included. The Single emits every matching row as a list, empty when none match.
  @Override
  public Single<List<ProductOptionEntity>> getActiveProductOptionByOptionHandle(
      final String handle) {
    final String _sql = "SELECT * FROM product_options WHERE active = 1 AND option_handle = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, handle);
    }
    return RxRoom.createSingle(new Callable<List<ProductOptionEntity>>() {
      @Override
      @Nullable
      public List<ProductOptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "option_uuid");
          final int _cursorIndexOfOptionHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "option_handle");
          final int _cursorIndexOfCreditCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cost");
          final int _cursorIndexOfMoneyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "money_cost");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final List<ProductOptionEntity> _result = new ArrayList<ProductOptionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductOptionEntity _item;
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
            final String _tmpOptionUuid;
            if (_cursor.isNull(_cursorIndexOfOptionUuid)) {
              _tmpOptionUuid = null;
            } else {
              _tmpOptionUuid = _cursor.getString(_cursorIndexOfOptionUuid);
            }
            final String _tmpOptionHandle;
            if (_cursor.isNull(_cursorIndexOfOptionHandle)) {
              _tmpOptionHandle = null;
            } else {
              _tmpOptionHandle = _cursor.getString(_cursorIndexOfOptionHandle);
            }
            final int _tmpCreditCost;
            _tmpCreditCost = _cursor.getInt(_cursorIndexOfCreditCost);
            final int _tmpMoneyCost;
            _tmpMoneyCost = _cursor.getInt(_cursorIndexOfMoneyCost);
            final ProductOptionEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = ProductEntityConverters.INSTANCE.optionPayloadFromString(_tmp);
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            _item = new ProductOptionEntity(_tmpUuid,_tmpHandle,_tmpOptionUuid,_tmpOptionHandle,_tmpCreditCost,_tmpMoneyCost,_tmpPayload,_tmpActive);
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

  // Reports no converters for the database to supply. ProductEntityConverters is reached here
  // through its static INSTANCE field, so this class needs no converter object passed in.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
