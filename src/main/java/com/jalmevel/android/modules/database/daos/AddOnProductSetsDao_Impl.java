/*
 * Stores and loads AddOnProductSetEntity rows in the add_on_products_sets table through Room. The
 * constructor builds one statement adapter per kind of write (replace-on-conflict insert,
 * ignore-on-conflict insert, delete by uuid, update by uuid) plus a shared delete-all statement.
 * Each write method opens a database transaction that commits only if setTransactionSuccessful is
 * reached before endTransaction. The id list and content object are turned into text by the
 * BaseTypeConverter and AddOnProductSetEntityConverters singletons on the way in, and parsed back
 * from text when rows are read. Blocking methods run at once on the caller's thread, Single
 * methods defer the same work until subscription, the Flowable re-queries after the table changes,
 * and the Continuation methods hand the work to CoroutinesRoom.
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

import com.jalmevel.android.modules.database.entities.AddOnProductContent;
import com.jalmevel.android.modules.database.entities.AddOnProductSetEntity;
import com.jalmevel.android.modules.database.entities.AddOnProductSetEntityConverters;
import com.jalmevel.android.modules.database.utils.BaseTypeConverter;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddOnProductSetsDao_Impl extends AddOnProductSetsDao {
  // Database every adapter and query is bound to; all transactions below begin and end on this
  // same instance.
  private final RoomDatabase db;

  // Insert adapter used by every insert path except insertListAsSingleIgnore; its statement
  // replaces a conflicting row instead of failing.
  private final EntityInsertionAdapter<AddOnProductSetEntity> __insertionAdapterOfAddOnProductSetEntity;

  // Second insert adapter, used only by insertListAsSingleIgnore, whose statement skips
  // conflicting rows instead of replacing them.
  private final EntityInsertionAdapter<AddOnProductSetEntity> __insertionAdapterOfAddOnProductSetEntity_1;

  // Deletes rows whose uuid matches the entity's uuid; no other field takes part in the match.
  private final EntityDeletionOrUpdateAdapter<AddOnProductSetEntity> __deletionAdapterOfAddOnProductSetEntity;

  // Rewrites all six columns of the row found by the entity's uuid.
  private final EntityDeletionOrUpdateAdapter<AddOnProductSetEntity> __updateAdapterOfAddOnProductSetEntity;

  // Reusable statement that empties the table; it must be acquired before use and released
  // afterwards, which deleteAllAddOnProductSets does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAddOnProductSets;

  public AddOnProductSetsDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfAddOnProductSetEntity = new EntityInsertionAdapter<AddOnProductSetEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any existing row that would break a uniqueness
        // constraint and then inserts this one, so re-inserting an entity overwrites the stored
        // row rather than throwing.
        return "INSERT OR REPLACE INTO `add_on_products_sets` (`uuid`,`handle`,`free_cards`,`add_on_product_ids`,`content`,`priority`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull AddOnProductSetEntity value) {
        // Placeholders are numbered from 1 in the same order as the column list, so placeholder 1
        // is uuid and placeholder 6 is priority; a null uuid is stored as SQL NULL.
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
        // freeCards is an int widened to long, since SQLite binds integers as 64-bit values.
        stmt.bindLong(3, value.getFreeCards());
        final String _tmp;
        // The id list is flattened to one text value; if the converter returns null, the column is
        // stored as NULL instead of text.
        _tmp = BaseTypeConverter.INSTANCE.textsFromList(value.getAddOnProductIds());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        // The content object is stored as a single string, and getAddOnProductSets reverses this
        // step with contentFromString when the row is read back.
        _tmp_1 = AddOnProductSetEntityConverters.INSTANCE.contentFromObject(value.getContent());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // priority is bound last and goes into the sixth placeholder.
        stmt.bindLong(6, value.getPriority());
      }
    };
    this.__insertionAdapterOfAddOnProductSetEntity_1 = new EntityInsertionAdapter<AddOnProductSetEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR IGNORE, a row that would break a uniqueness constraint is skipped and the stored
        // row is kept; Android's executeInsert reports -1 for such a skipped row.
        return "INSERT OR IGNORE INTO `add_on_products_sets` (`uuid`,`handle`,`free_cards`,`add_on_product_ids`,`content`,`priority`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull AddOnProductSetEntity value) {
        // The binding is the same as in the replace adapter, so the two insert paths store
        // identical column values and differ only in how a conflict is handled.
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
        stmt.bindLong(3, value.getFreeCards());
        final String _tmp;
        _tmp = BaseTypeConverter.INSTANCE.textsFromList(value.getAddOnProductIds());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = AddOnProductSetEntityConverters.INSTANCE.contentFromObject(value.getContent());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getPriority());
      }
    };
    this.__deletionAdapterOfAddOnProductSetEntity = new EntityDeletionOrUpdateAdapter<AddOnProductSetEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // If the entity's uuid is null, the bound NULL makes the comparison `uuid = NULL` false in
        // SQL, so nothing is deleted and the count is 0.
        return "DELETE FROM `add_on_products_sets` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull AddOnProductSetEntity value) {
        // Only the key is bound here, because the statement has a single placeholder.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfAddOnProductSetEntity = new EntityDeletionOrUpdateAdapter<AddOnProductSetEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE clause locates the row by the entity's current uuid, so an entity whose uuid
        // is not stored changes nothing and reports 0. OR ABORT makes a constraint violation undo
        // this statement and throw.
        return "UPDATE OR ABORT `add_on_products_sets` SET `uuid` = ?,`handle` = ?,`free_cards` = ?,`add_on_product_ids` = ?,`content` = ?,`priority` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull AddOnProductSetEntity value) {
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
        stmt.bindLong(3, value.getFreeCards());
        final String _tmp;
        _tmp = BaseTypeConverter.INSTANCE.textsFromList(value.getAddOnProductIds());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = AddOnProductSetEntityConverters.INSTANCE.contentFromObject(value.getContent());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getPriority());
        // The seventh placeholder feeds the WHERE clause. It repeats the uuid bound to the first
        // placeholder, so the SET clause leaves the key unchanged.
        if (value.getUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteAllAddOnProductSets = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM add_on_products_sets";
        return _query;
      }
    };
  }

  @Override
  public long insert(final AddOnProductSetEntity obj) {
    // Room throws here if the caller is inside a suspending transaction, because this blocking
    // call would run outside that coroutine's transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted row.
      long _result = __insertionAdapterOfAddOnProductSetEntity.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
      // the insert back.
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final AddOnProductSetEntity... obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns one rowid per entity, in the order the entities were passed; all rows commit or
      // roll back together.
      List<Long> result = __insertionAdapterOfAddOnProductSetEntity.insertAndReturnIdsList(obj);
      db.setTransactionSuccessful();
      return result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends AddOnProductSetEntity> list) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Same as the varargs overload; an empty list commits an empty transaction and returns an
      // empty list.
      List<Long> result = __insertionAdapterOfAddOnProductSetEntity.insertAndReturnIdsList(list);
      db.setTransactionSuccessful();
      return result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Single<Long> insertSingle(final AddOnProductSetEntity obj) {
    // Nothing runs until the Single is subscribed, and each new subscription inserts again. The
    // transaction opens on whichever thread the subscription runs on, and this path makes no
    // suspending-transaction check.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfAddOnProductSetEntity.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final AddOnProductSetEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows the UPDATE changed, for example 0 when no stored row
          // has this uuid.
          int _result = __updateAdapterOfAddOnProductSetEntity.handle(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateList(final List<? extends AddOnProductSetEntity> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple adds up the per-entity counts. For example, three entities of which two
      // have stored uuids give 2.
      int total = __updateAdapterOfAddOnProductSetEntity.handleMultiple(obj);
      db.setTransactionSuccessful();
      return total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends AddOnProductSetEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // The rowids are emitted as the Single's value; an error in any insert rolls back the
          // whole list and reaches the subscriber as onError.
          List<Long> _result = __insertionAdapterOfAddOnProductSetEntity.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends AddOnProductSetEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // The ignore adapter reports -1 for each skipped entity, so a list of three with one
          // conflict gives something like [11, -1, 12].
          List<Long> _result = __insertionAdapterOfAddOnProductSetEntity_1.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final AddOnProductSetEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // The count of removed rows is emitted, so subscribers can tell a no-op from a real
          // delete.
          int _result = __deletionAdapterOfAddOnProductSetEntity.handle(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final AddOnProductSetEntity... obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The delete count from handleMultiple is discarded, since this overload returns nothing.
      __deletionAdapterOfAddOnProductSetEntity.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends AddOnProductSetEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Returns the total number of rows removed across all entities in the list.
          int total = __deletionAdapterOfAddOnProductSetEntity.handleMultiple(obj);
          db.setTransactionSuccessful();
          return total;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public void upsert(final AddOnProductSetEntity entity) {
    // Whatever statements super.upsert issues share this transaction, so they commit together or
    // are all rolled back if it throws. This path makes no suspending-transaction check.
    db.beginTransaction();
    try {
      super.upsert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends AddOnProductSetEntity> list) {
    db.beginTransaction();
    try {
      // The list overload wraps the whole super.upsert call in one transaction rather than one
      // transaction per entity.
      super.upsert(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAndInsert(final List<AddOnProductSetEntity> list) {
    db.beginTransaction();
    try {
      // If super.deleteAndInsert throws partway, every change it made is rolled back because
      // setTransactionSuccessful is never reached.
      super.deleteAndInsert(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAllAddOnProductSets() {
    db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins. The outer finally returns it to
    // the pool even if the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAddOnProductSets.acquire();
    try {
      db.beginTransaction();
      try {
        // The row count from executeUpdateDelete is ignored; an empty table is not an error.
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllAddOnProductSets.release(_stmt);
    }
  }

  @Override
  public Single<List<AddOnProductSetEntity>> getAddOnProductSets() {
    // The columns are listed explicitly, so their positions in the cursor are fixed and match the
    // constant indexes below.
    final String _sql = "SELECT `add_on_products_sets`.`uuid` AS `uuid`, `add_on_products_sets`.`handle` AS `handle`, `add_on_products_sets`.`free_cards` AS `free_cards`, `add_on_products_sets`.`add_on_product_ids` AS `add_on_product_ids`, `add_on_products_sets`.`content` AS `content`, `add_on_products_sets`.`priority` AS `priority` FROM add_on_products_sets";
    // The query has no bind arguments, hence the 0 passed as the argument count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AddOnProductSetEntity>>() {
      @Override
      @Nullable
      public List<AddOnProductSetEntity> call() throws Exception {
        // Each subscription runs the query once on the subscribing thread; the cursor is closed in
        // finally even if a converter throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = 0;
          final int _cursorIndexOfHandle = 1;
          final int _cursorIndexOfFreeCards = 2;
          final int _cursorIndexOfAddOnProductIds = 3;
          final int _cursorIndexOfContent = 4;
          final int _cursorIndexOfPriority = 5;
          // The list is sized from the row count. An empty table yields an empty list, which the
          // Single emits as its value rather than as an error.
          final List<AddOnProductSetEntity> _result = new ArrayList<AddOnProductSetEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddOnProductSetEntity _item;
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
            final int _tmpFreeCards;
            _tmpFreeCards = _cursor.getInt(_cursorIndexOfFreeCards);
            final List<String> _tmpAddOnProductIds;
            final String _tmp;
            // A NULL column is passed to the converter as null rather than skipped, so the
            // converter decides what a missing id list becomes.
            if (_cursor.isNull(_cursorIndexOfAddOnProductIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAddOnProductIds);
            }
            _tmpAddOnProductIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final AddOnProductContent _tmpContent;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfContent);
            }
            // Reverses the text form written by contentFromObject in the bind methods.
            _tmpContent = AddOnProductSetEntityConverters.INSTANCE.contentFromString(_tmp_1);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            // Constructor arguments follow the same six-column order as the SELECT and the insert
            // statements.
            _item = new AddOnProductSetEntity(_tmpUuid,_tmpHandle,_tmpFreeCards,_tmpAddOnProductIds,_tmpContent,_tmpPriority);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to RoomSQLiteQuery only when this Callable is
        // garbage-collected, because the Single may run it again on each subscription.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<AddOnProductSetEntity>> getAddOnProductSetStream() {
    final String _sql = "SELECT `add_on_products_sets`.`uuid` AS `uuid`, `add_on_products_sets`.`handle` AS `handle`, `add_on_products_sets`.`free_cards` AS `free_cards`, `add_on_products_sets`.`add_on_product_ids` AS `add_on_product_ids`, `add_on_products_sets`.`content` AS `content`, `add_on_products_sets`.`priority` AS `priority` FROM add_on_products_sets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name makes Room's invalidation tracker re-run the query after any committed write
    // to add_on_products_sets, so subscribers get a fresh full list after each change instead of a
    // delta.
    return RxRoom.createFlowable(db, false, new String[]{"add_on_products_sets"}, new Callable<List<AddOnProductSetEntity>>() {
      @Override
      @NonNull
      public List<AddOnProductSetEntity> call() throws Exception {
        // Each emission reads the whole table again, so its cost grows with the row count.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = 0;
          final int _cursorIndexOfHandle = 1;
          final int _cursorIndexOfFreeCards = 2;
          final int _cursorIndexOfAddOnProductIds = 3;
          final int _cursorIndexOfContent = 4;
          final int _cursorIndexOfPriority = 5;
          final List<AddOnProductSetEntity> _result = new ArrayList<AddOnProductSetEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddOnProductSetEntity _item;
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
            final int _tmpFreeCards;
            _tmpFreeCards = _cursor.getInt(_cursorIndexOfFreeCards);
            final List<String> _tmpAddOnProductIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAddOnProductIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAddOnProductIds);
            }
            _tmpAddOnProductIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final AddOnProductContent _tmpContent;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfContent);
            }
            _tmpContent = AddOnProductSetEntityConverters.INSTANCE.contentFromString(_tmp_1);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item = new AddOnProductSetEntity(_tmpUuid,_tmpHandle,_tmpFreeCards,_tmpAddOnProductIds,_tmpContent,_tmpPriority);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on garbage collection because the Flowable keeps re-running the same query for
        // as long as it is observed.
        _statement.release();
      }
    });
  }

  @Override
  public Object updateListSuspend(final List<? extends AddOnProductSetEntity> obj,
      final Continuation<? super Integer> continuation) {
    // The true flag makes CoroutinesRoom run the Callable on Room's transaction executor. The
    // return value is either the row count or Kotlin's suspension marker when the coroutine
    // suspends.
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // The updates commit together; the summed count resumes the continuation.
          int total = __updateAdapterOfAddOnProductSetEntity.handleMultiple(obj);
          db.setTransactionSuccessful();
          return total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSuspend(final AddOnProductSetEntity obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Resumes the coroutine with 0 or more changed rows for this single entity.
          int _result = __updateAdapterOfAddOnProductSetEntity.handle(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSuspend(final AddOnProductSetEntity[] obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Delete counts are dropped and Unit is returned, matching a suspend function with no
          // result.
          __deletionAdapterOfAddOnProductSetEntity.handleMultiple(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertListSuspend(final List<? extends AddOnProductSetEntity> obj,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // The rowids resume the coroutine in input order; a failure rolls back the whole list
          // and resumes it with the exception.
          List<Long> _result = __insertionAdapterOfAddOnProductSetEntity.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final AddOnProductSetEntity obj, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // The single rowid is returned boxed as Long, as the continuation's type requires.
          Long _result = __insertionAdapterOfAddOnProductSetEntity.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list, so the database is not asked to supply converter instances: the
    // converters used above are reached directly through their INSTANCE singletons.
    return Collections.emptyList();
  }
}
