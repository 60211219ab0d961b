/*
 * Stores TranslationEntity rows (uuid, key, language, translation) in the `translations` table of
 * the RoomDatabase given to the constructor, and offers each write as a blocking call, an RxJava
 * Single or a Kotlin suspend call. The constructor builds four statement adapters once:
 * replace-insert, ignore-insert, delete-by-uuid and update-by-uuid. Every write method passes its
 * entities through one of them inside its own
 * beginTransaction/setTransactionSuccessful/endTransaction block, so a batch commits whole or
 * rolls back whole. Blocking methods run on the calling thread, Single variants run only when
 * subscribed, and suspend variants hand the work to CoroutinesRoom. Reads go through
 * getTranslations, a Flowable that re-queries the whole table whenever Room reports `translations`
 * changed.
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

import com.jalmevel.android.modules.database.entities.TranslationEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link TranslationsDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslationsDao_Impl extends TranslationsDao {
  // Shared by every method; all transactions and queries below open on this one database.
  private final RoomDatabase __db;

  // Used by every insert except insertListAsSingleIgnore; its REPLACE clause makes a row that
  // conflicts with an existing one replace it instead of failing.
  private final EntityInsertionAdapter<TranslationEntity> __insertionAdapterOfTranslationEntity;

  // Used only by insertListAsSingleIgnore; a conflicting row is skipped and the stored row is kept
  // unchanged.
  private final EntityInsertionAdapter<TranslationEntity> __insertionAdapterOfTranslationEntity_1;

  // Removes the rows whose uuid equals the entity's; handle returns how many rows went.
  private final EntityDeletionOrUpdateAdapter<TranslationEntity> __deletionAdapterOfTranslationEntity;

  // Rewrites all four columns of the row matched by the entity's uuid; handle returns how many
  // rows changed.
  private final EntityDeletionOrUpdateAdapter<TranslationEntity> __updateAdapterOfTranslationEntity;

  public TranslationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslationEntity = new EntityInsertionAdapter<TranslationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `translations` (`uuid`,`key`,`language`,`translation`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TranslationEntity entity) {
        // Each field binds to its placeholder in column order (uuid 1, key 2, language 3,
        // translation 4). A null field is bound as SQL NULL because bindString does not accept
        // null.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLanguage());
        }
        if (entity.getTranslation() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTranslation());
        }
      }
    };
    this.__insertionAdapterOfTranslationEntity_1 = new EntityInsertionAdapter<TranslationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `translations` (`uuid`,`key`,`language`,`translation`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TranslationEntity entity) {
        // Binding matches the replace adapter; only the conflict clause in the SQL differs.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLanguage());
        }
        if (entity.getTranslation() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTranslation());
        }
      }
    };
    this.__deletionAdapterOfTranslationEntity = new EntityDeletionOrUpdateAdapter<TranslationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `translations` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TranslationEntity entity) {
        // A null uuid binds NULL, and `uuid = NULL` is never true in SQL, so such an entity
        // deletes nothing and handle returns 0.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfTranslationEntity = new EntityDeletionOrUpdateAdapter<TranslationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw; the surrounding transaction is then never
        // marked successful, and endTransaction rolls it back.
        return "UPDATE OR ABORT `translations` SET `uuid` = ?,`key` = ?,`language` = ?,`translation` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TranslationEntity entity) {
        // Placeholders 1 to 4 are the SET values and placeholder 5 is the WHERE key.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLanguage());
        }
        if (entity.getTranslation() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTranslation());
        }
        // The WHERE value is the same uuid written in SET, so an update finds its row by the uuid
        // it keeps. For example, an entity with uuid "a" runs SET uuid='a' ... WHERE uuid='a'. An
        // entity carrying a uuid not in the table matches no row and returns 0.
        if (entity.getUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUuid());
        }
      }
    };
  }

  @Override
  public long insert(final TranslationEntity obj) {
    // Blocking writes first check that the thread is not inside a coroutine-based transaction; the
    // Single, suspend and upsert methods below skip this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row. setTransactionSuccessful runs only if this
      // returns; on an exception it is skipped, so endTransaction rolls back.
      final long _result = __insertionAdapterOfTranslationEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends TranslationEntity> obj) {
    // Nothing runs here. The callable executes when the Single is subscribed, on whatever thread
    // subscribes, and again for each further subscription, so re-subscribing inserts the list
    // again.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per entity, in list order. The whole list shares one transaction, so a
          // failure on any element also undoes the earlier ones.
          final List<Long> _result = __insertionAdapterOfTranslationEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends TranslationEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfTranslationEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertSingle(final TranslationEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTranslationEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<Long> insertList(final List<? extends TranslationEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfTranslationEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final TranslationEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of the method above, with the same adapter and a single transaction for all
      // entities.
      final List<Long> _result = __insertionAdapterOfTranslationEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final TranslationEntity obj,
      final Continuation<? super Long> $completion) {
    // With the `true` flag, CoroutinesRoom runs the callable as a transactional write away from
    // the caller, then resumes $completion with the rowid; the returned Object is that suspend
    // call's result.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTranslationEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertListSuspend(final List<? extends TranslationEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfTranslationEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> delete(final TranslationEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // _total starts at 0 and takes the row count from handle, so the Single emits 1 when a row
        // with this uuid was deleted and 0 when none matched.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfTranslationEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final TranslationEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count from handleMultiple is dropped, so callers of this overload cannot tell how many
      // rows went.
      __deletionAdapterOfTranslationEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends TranslationEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per entity and sums the counts. For example, three
          // entities of which only two uuids exist emit 2.
          _total += __deletionAdapterOfTranslationEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object deleteSuspend(final TranslationEntity[] obj,
      final Continuation<? super Unit> $completion) {
    // Completes with Unit only after the transaction has ended; a thrown exception reaches the
    // coroutine instead.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTranslationEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> update(final TranslationEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Emits the number of rows updated: 1 when the uuid exists and 0 when it does not, since
          // a miss inserts nothing.
          _total += __updateAdapterOfTranslationEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateList(final List<? extends TranslationEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Sums the counts over the list; every entity is updated inside this one transaction.
      _total += __updateAdapterOfTranslationEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends TranslationEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfTranslationEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSuspend(final TranslationEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfTranslationEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final TranslationEntity obj) {
    // super.upsert runs inside this transaction, so all the writes it makes commit together or, if
    // it throws, roll back together.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends TranslationEntity> objList) {
    // The list form gets the same wrapping, so the whole list commits as one unit.
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<TranslationEntity>> getTranslations() {
    final String _sql = "SELECT * FROM translations";
    // The statement is acquired once per getTranslations call, takes no arguments and is reused on
    // every re-query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the callable and emits a fresh list whenever Room invalidates the `translations`
    // table. The `false` flag means the query itself is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"translations"}, new Callable<List<TranslationEntity>>() {
      @Override
      @NonNull
      public List<TranslationEntity> call() throws Exception {
        // Each run opens a new cursor and closes it in finally, even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the mapping does not depend on the column order that
          // SELECT * returns; a missing column throws.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<TranslationEntity> _result = new ArrayList<TranslationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TranslationEntity _item;
            final String _tmpUuid;
            // A NULL in any column becomes a null field instead of an error.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            _item = new TranslationEntity(_tmpUuid,_tmpKey,_tmpLanguage,_tmpTranslation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this callable is finalized after it becomes
        // unreachable, not when a subscriber cancels.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Needs no type converters, because every column is bound and read as a plain string.
    return Collections.emptyList();
  }
}
