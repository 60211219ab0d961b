/*
 * Maps PanelEntity objects to rows of the `panels` table and back, for blocking, RxJava and
 * coroutine callers. The constructor builds four statement adapters and one shared delete-all
 * statement once. Every write method then runs a single adapter or superclass call inside a begin
 * / setTransactionSuccessful / endTransaction bracket, so a thrown exception leaves the
 * transaction unmarked and its changes are rolled back. The texts and nested-panel lists pass
 * through converter singletons as strings on the way in and out. Both read methods run the same
 * twelve-column select and build entities by fixed column position.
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

import com.jalmevel.android.modules.database.entities.PanelEntity;
import com.jalmevel.android.modules.database.entities.PanelEntityConverters;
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
public final class PanelsDao_Impl extends PanelsDao {
  // Database that every adapter, statement and transaction in this class is bound to; all methods
  // share it.
  private final RoomDatabase __db;

  // REPLACE-on-conflict inserter, used by every insert method except insertListAsSingleIgnore.
  private final EntityInsertionAdapter<PanelEntity> __insertionAdapterOfPanelEntity;

  // IGNORE-on-conflict inserter. insertListAsSingleIgnore is its only user, so a conflicting row
  // there is left as it is and not overwritten.
  private final EntityInsertionAdapter<PanelEntity> __insertionAdapterOfPanelEntity_1;

  // Deletes by uuid alone; no other field of the passed entity is bound.
  private final EntityDeletionOrUpdateAdapter<PanelEntity> __deletionAdapterOfPanelEntity;

  // Rewrites all twelve columns of the row whose uuid matches the entity's uuid.
  private final EntityDeletionOrUpdateAdapter<PanelEntity> __updateAdapterOfPanelEntity;

  // Pooled statement for deleteAllPanels. It must be released after each acquire so that the next
  // caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPanels;

  // Adapters only prepare SQL text here; nothing touches the database until a method runs them.
  public PanelsDao_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPanelEntity = new EntityInsertionAdapter<PanelEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a row whose key conflicts is removed and the new one is inserted, so
        // the returned row id can differ from the old row's. The twelve placeholders are filled by
        // bind in exactly this column order.
        return "INSERT OR REPLACE INTO `panels` (`uuid`,`handle`,`type`,`texts`,`image_url`,`video_url`,`deep_link`,`required_promo`,`nested_panels`,`cta_text`,`cta_action_type`,`cta_action_meta`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable text field binds NULL when absent, because bindString is given only non-null
      // values here. Indices 1 to 12 must match the column list in createQuery.
      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull PanelEntity value) {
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
        // type is a primitive int, so it is bound as a long with no null branch.
        stmt.bindLong(3, value.getType());
        final String _tmp;
        // The list of texts is stored as one string column. If the converter returns null, the
        // column gets NULL, and reads pass that back through textsFromString.
        _tmp = BaseTypeConverter.INSTANCE.textsFromList(value.getTexts());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoUrl());
        }
        if (value.getDeepLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeepLink());
        }
        if (value.getRequiredPromo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRequiredPromo());
        }
        final String _tmp_1;
        // Nested panels are likewise flattened into a single string, so a nested PanelEntity gets
        // no row of its own in this table.
        _tmp_1 = PanelEntityConverters.INSTANCE.nestedPanelsFromList(value.getNestedPanels());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.getCtaText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCtaText());
        }
        if (value.getCtaActionType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCtaActionType());
        }
        if (value.getCtaActionMeta() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCtaActionMeta());
        }
      }
    };
    this.__insertionAdapterOfPanelEntity_1 = new EntityInsertionAdapter<PanelEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same columns and bindings as the REPLACE inserter, but a conflicting row is kept and the
        // insert is skipped; for such an entity the returned id is -1.
        return "INSERT OR IGNORE INTO `panels` (`uuid`,`handle`,`type`,`texts`,`image_url`,`video_url`,`deep_link`,`required_promo`,`nested_panels`,`cta_text`,`cta_action_type`,`cta_action_meta`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Must stay identical to the REPLACE inserter's bind so that both statements write the same
      // row layout.
      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull PanelEntity value) {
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
        stmt.bindLong(3, value.getType());
        final String _tmp;
        _tmp = BaseTypeConverter.INSTANCE.textsFromList(value.getTexts());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoUrl());
        }
        if (value.getDeepLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeepLink());
        }
        if (value.getRequiredPromo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRequiredPromo());
        }
        final String _tmp_1;
        _tmp_1 = PanelEntityConverters.INSTANCE.nestedPanelsFromList(value.getNestedPanels());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.getCtaText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCtaText());
        }
        if (value.getCtaActionType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCtaActionType());
        }
        if (value.getCtaActionMeta() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCtaActionMeta());
        }
      }
    };
    this.__deletionAdapterOfPanelEntity = new EntityDeletionOrUpdateAdapter<PanelEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only uuid is compared. If it is null, `uuid = NULL` matches no row, so that entity adds
        // 0 to the deleted count.
        return "DELETE FROM `panels` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull PanelEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfPanelEntity = new EntityDeletionOrUpdateAdapter<PanelEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. The calling method then skips
        // setTransactionSuccessful, and the whole batch is rolled back.
        return "UPDATE OR ABORT `panels` SET `uuid` = ?,`handle` = ?,`type` = ?,`texts` = ?,`image_url` = ?,`video_url` = ?,`deep_link` = ?,`required_promo` = ?,`nested_panels` = ?,`cta_text` = ?,`cta_action_type` = ?,`cta_action_meta` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull PanelEntity value) {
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
        stmt.bindLong(3, value.getType());
        final String _tmp;
        _tmp = BaseTypeConverter.INSTANCE.textsFromList(value.getTexts());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoUrl());
        }
        if (value.getDeepLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeepLink());
        }
        if (value.getRequiredPromo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRequiredPromo());
        }
        final String _tmp_1;
        _tmp_1 = PanelEntityConverters.INSTANCE.nestedPanelsFromList(value.getNestedPanels());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.getCtaText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCtaText());
        }
        if (value.getCtaActionType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCtaActionType());
        }
        if (value.getCtaActionMeta() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCtaActionMeta());
        }
        // Placeholder 13 is the WHERE key, bound after the twelve SET values. Because uuid is also
        // placeholder 1, the matched row's key is rewritten with its own value. A null uuid
        // matches nothing, and the update counts 0.
        if (value.getUuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteAllPanels = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row with no WHERE clause and no bindings, so the same prepared statement
        // serves each call.
        final String _query = "DELETE FROM panels";
        return _query;
      }
    };
  }

  // Blocking insert that returns the new SQLite row id of the entity.
  @Override
  public long insert(final PanelEntity entity) {
    // Room throws here when the call comes from inside a suspending transaction, where a blocking
    // transaction must not be opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPanelEntity.insertAndReturnId(entity);
      // Marked successful only after the adapter returns. If the adapter throws, endTransaction in
      // the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one row id per entity, in argument order: three entities give three ids, and no
  // entities give an empty list.
  @Override
  public List<Long> insertList(final PanelEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfPanelEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the whole table in one transaction and returns nothing; the row count from
  // executeUpdateDelete is dropped.
  @Override
  public void deleteAllPanels() {
    __db.assertNotSuspendingTransaction();
    // The acquire happens outside the transaction and the release in the outer finally. The
    // statement therefore goes back to the pool even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPanels.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllPanels.release(_stmt);
    }
  }

  // Nothing runs until the Single is subscribed, and each subscription deletes again. The result
  // sums the rows removed: for three entities of which two exist, it emits 2.
  @Override
  public Single<Integer> deleteList(final List<? extends PanelEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _result = __deletionAdapterOfPanelEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred, REPLACE-based form of insertList; it emits the list of ids once per subscription.
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends PanelEntity> entities) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfPanelEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The superclass body runs inside this transaction, so all the writes it makes commit together,
  // or roll back together if it throws.
  @Override
  public void savePanels(List<PanelEntity> entities) {
    __db.beginTransaction();
    try {
      super.savePanels(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the IGNORE inserter. Entities whose key already exists keep their stored row and yield -1
  // in the emitted list. For example, inserting A and B when A already exists emits [-1, idOfB].
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends PanelEntity> entities) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfPanelEntity_1.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Emits the full table at once, and again each time a write to `panels` is observed, so
  // subscribers see committed changes without polling.
  @Override
  public Flowable<List<PanelEntity>> getPanelsStream() {
    final String _sql = "SELECT `panels`.`uuid` AS `uuid`, `panels`.`handle` AS `handle`, `panels`.`type` AS `type`, `panels`.`texts` AS `texts`, `panels`.`image_url` AS `image_url`, `panels`.`video_url` AS `video_url`, `panels`.`deep_link` AS `deep_link`, `panels`.`required_promo` AS `required_promo`, `panels`.`nested_panels` AS `nested_panels`, `panels`.`cta_text` AS `cta_text`, `panels`.`cta_action_type` AS `cta_action_type`, `panels`.`cta_action_meta` AS `cta_action_meta` FROM panels";
    // Zero arguments, because the select has no placeholders. The query object is shared by every
    // run of the callable, so it is released only once, from finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction. "panels" names the table whose
    // invalidation triggers a re-query.
    return RxRoom.createFlowable(__db, false, new String[]{"panels"}, new Callable<List<PanelEntity>>() {
      @NonNull
      @Override
      public List<PanelEntity> call() throws Exception {
        // Cursor columns are read by fixed indices 0 to 11. This works only while the select lists
        // the columns in this order.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presizes the list to the row count; an empty table yields an empty list, not null.
          final List<PanelEntity> _result = new ArrayList<PanelEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            PanelEntity _item;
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
            final int _tmpType;
            // type is primitive, so it is read without the isNull branch used for the text
            // columns.
            _tmpType = _cursor.getInt(2);
            final List<String> _tmpTexts;
            final String _tmp;
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(3);
            }
            // The stored string, or null, goes back through the same converter that wrote it,
            // which rebuilds the list.
            _tmpTexts = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpImageUrl;
            if (_cursor.isNull(4)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(4);
            }
            final String _tmpVideoUrl;
            if (_cursor.isNull(5)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(5);
            }
            final String _tmpDeepLink;
            if (_cursor.isNull(6)) {
              _tmpDeepLink = null;
            } else {
              _tmpDeepLink = _cursor.getString(6);
            }
            final String _tmpRequiredPromo;
            if (_cursor.isNull(7)) {
              _tmpRequiredPromo = null;
            } else {
              _tmpRequiredPromo = _cursor.getString(7);
            }
            final List<PanelEntity> _tmpNestedPanels;
            final String _tmp_1;
            if (_cursor.isNull(8)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(8);
            }
            // Rebuilds the nested PanelEntity list from its single-column string.
            _tmpNestedPanels = PanelEntityConverters.INSTANCE.nestedPanelsFromString(_tmp_1);
            final String _tmpCtaText;
            if (_cursor.isNull(9)) {
              _tmpCtaText = null;
            } else {
              _tmpCtaText = _cursor.getString(9);
            }
            final String _tmpCtaActionType;
            if (_cursor.isNull(10)) {
              _tmpCtaActionType = null;
            } else {
              _tmpCtaActionType = _cursor.getString(10);
            }
            final String _tmpCtaActionMeta;
            if (_cursor.isNull(11)) {
              _tmpCtaActionMeta = null;
            } else {
              _tmpCtaActionMeta = _cursor.getString(11);
            }
            // The order of the constructor arguments mirrors the column order. Adding a column
            // therefore means changing the select, every bind and this call together.
            _item = new PanelEntity(_tmpUuid,_tmpHandle,_tmpType,_tmpTexts,_tmpImageUrl,_tmpVideoUrl,_tmpDeepLink,_tmpRequiredPromo,_tmpNestedPanels,_tmpCtaText,_tmpCtaActionType,_tmpCtaActionMeta);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query back to Room's pool when the callable is garbage-collected,
      // since the Flowable may re-run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking batch update that returns the total rows changed, summed over the entities; an entity
  // with no matching uuid adds 0.
  @Override
  public int updateList(final List<? extends PanelEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfPanelEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking list overload of the varargs insertList, with the same REPLACE behavior and id
  // ordering.
  @Override
  public List<Long> insertList(final List<? extends PanelEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfPanelEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of the list insert; Room runs the callable and resumes the continuation with
  // the ids.
  @Override
  public Object insertListSuspend(final List<? extends PanelEntity> entities,
      Continuation<? super List<Long>> continuation) {
    // The true flag marks the call as a transaction, which Room uses to choose the context that
    // runs the callable.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @NonNull
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfPanelEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deferred single insert that emits one row id per subscription and inserts again on each
  // subscription.
  @Override
  public Single<Long> insertSingle(final PanelEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfPanelEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspending single insert, with REPLACE on conflict; it resumes with the row id.
  @Override
  public Object insertSuspend(final PanelEntity entity, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @NonNull
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfPanelEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Emits 1 when a row with the entity's uuid exists and was rewritten, and 0 when none matched.
  @Override
  public Single<Integer> update(final PanelEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfPanelEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspending form of update, with the same 0 or 1 result.
  @Override
  public Object updateSuspend(final PanelEntity entity, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @NonNull
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfPanelEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending batch update; it resumes with the summed count, as updateList returns it.
  @Override
  public Object updateListSuspend(final List<? extends PanelEntity> entities,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @NonNull
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfPanelEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Wraps the superclass logic in one transaction, so everything it writes commits or rolls back
  // together.
  @Override
  public void upsert(PanelEntity entity) {
    __db.beginTransaction();
    try {
      super.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Emits the number of rows removed for this entity's uuid: 1 if the row was present, 0
  // otherwise.
  @Override
  public Single<Integer> delete(final PanelEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __deletionAdapterOfPanelEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking batch delete; the removed-row count is computed but dropped.
  @Override
  public void delete(final PanelEntity... panels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPanelEntity.handleMultiple(panels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending batch delete; it resumes with Unit because no count is returned.
  @Override
  public Object deleteSuspend(final PanelEntity[] entities,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @NonNull
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPanelEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // One-shot read of the whole table. It is evaluated on each subscription and is not re-emitted
  // on later changes.
  @Override
  public Single<List<PanelEntity>> getPanels() {
    final String _sql = "SELECT `panels`.`uuid` AS `uuid`, `panels`.`handle` AS `handle`, `panels`.`type` AS `type`, `panels`.`texts` AS `texts`, `panels`.`image_url` AS `image_url`, `panels`.`video_url` AS `video_url`, `panels`.`deep_link` AS `deep_link`, `panels`.`required_promo` AS `required_promo`, `panels`.`nested_panels` AS `nested_panels`, `panels`.`cta_text` AS `cta_text`, `panels`.`cta_action_type` AS `cta_action_type`, `panels`.`cta_action_meta` AS `cta_action_meta` FROM panels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the Flowable version, no table list is passed here, so no invalidation tracking is
    // set up.
    return RxRoom.createSingle(new Callable<List<PanelEntity>>() {
      @Nullable
      @Override
      public List<PanelEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PanelEntity> _result = new ArrayList<PanelEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            PanelEntity _item;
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
            final int _tmpType;
            _tmpType = _cursor.getInt(2);
            final List<String> _tmpTexts;
            final String _tmp;
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(3);
            }
            _tmpTexts = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpImageUrl;
            if (_cursor.isNull(4)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(4);
            }
            final String _tmpVideoUrl;
            if (_cursor.isNull(5)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(5);
            }
            final String _tmpDeepLink;
            if (_cursor.isNull(6)) {
              _tmpDeepLink = null;
            } else {
              _tmpDeepLink = _cursor.getString(6);
            }
            final String _tmpRequiredPromo;
            if (_cursor.isNull(7)) {
              _tmpRequiredPromo = null;
            } else {
              _tmpRequiredPromo = _cursor.getString(7);
            }
            final List<PanelEntity> _tmpNestedPanels;
            final String _tmp_1;
            if (_cursor.isNull(8)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(8);
            }
            _tmpNestedPanels = PanelEntityConverters.INSTANCE.nestedPanelsFromString(_tmp_1);
            final String _tmpCtaText;
            if (_cursor.isNull(9)) {
              _tmpCtaText = null;
            } else {
              _tmpCtaText = _cursor.getString(9);
            }
            final String _tmpCtaActionType;
            if (_cursor.isNull(10)) {
              _tmpCtaActionType = null;
            } else {
              _tmpCtaActionType = _cursor.getString(10);
            }
            final String _tmpCtaActionMeta;
            if (_cursor.isNull(11)) {
              _tmpCtaActionMeta = null;
            } else {
              _tmpCtaActionMeta = _cursor.getString(11);
            }
            _item = new PanelEntity(_tmpUuid,_tmpHandle,_tmpType,_tmpTexts,_tmpImageUrl,_tmpVideoUrl,_tmpDeepLink,_tmpRequiredPromo,_tmpNestedPanels,_tmpCtaText,_tmpCtaActionType,_tmpCtaActionMeta);
            _result.add(_item);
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

  // Empty list, so no converter instance has to be provided to this DAO; the converters used above
  // are reached through their INSTANCE singletons.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
