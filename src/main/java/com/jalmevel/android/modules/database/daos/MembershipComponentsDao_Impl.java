/*
 * Stores and loads MembershipComponentEntity rows in the membership_components table through
 * blocking, RxJava Single and Kotlin suspend methods. Four statement helpers built in the
 * constructor hold the SQL and bind order for replace-insert, ignore-insert, delete by uuid and
 * full update by uuid. Each insert, update and delete method runs one of them inside a transaction
 * that commits only after setTransactionSuccessful. The payload column passes through
 * MembershipTypeConverters, as text on write and back to a Payload on read, and is_enabled is kept
 * as 1 or 0. Lookups by uuid, by handle or by a uuid list bind their arguments, then map cursor
 * rows to entities.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.MembershipComponentEntity;
import com.jalmevel.android.modules.database.entities.MembershipTypeConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link MembershipComponentsDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MembershipComponentsDao_Impl extends MembershipComponentsDao {
  // Database that every statement, transaction and query here runs on.
  private final RoomDatabase __db;

  // Replace-insert helper behind every insert method except insertListAsSingleIgnore: a row
  // clashing on a unique constraint is deleted before the new one is written, so its rowid can
  // change.
  private final EntityInsertionAdapter<MembershipComponentEntity> __insertionAdapterOfMembershipComponentEntity;

  // Ignore-insert helper, used only by insertListAsSingleIgnore: a clashing entity is left out,
  // the stored row is kept, and its id in the result is -1.
  private final EntityInsertionAdapter<MembershipComponentEntity> __insertionAdapterOfMembershipComponentEntity_1;

  // Deletes the row matching the entity's uuid; no other field is consulted.
  private final EntityDeletionOrUpdateAdapter<MembershipComponentEntity> __deletionAdapterOfMembershipComponentEntity;

  // Rewrites every column of the row with the entity's uuid; OR ABORT makes a constraint violation
  // throw, so the calling method's transaction rolls back.
  private final EntityDeletionOrUpdateAdapter<MembershipComponentEntity> __updateAdapterOfMembershipComponentEntity;

  // Builds the four helpers only; SQL runs when a DAO method uses one.
  public MembershipComponentsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMembershipComponentEntity = new EntityInsertionAdapter<MembershipComponentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `membership_components` (`uuid`,`handle`,`payload`,`weight`,`is_enabled`) VALUES (?,?,?,?,?)";
      }

      // Binds in the INSERT's column order. A null uuid or handle binds SQL NULL, and the payload
      // is bound as whatever text the converter returns, NULL if it returns null.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembershipComponentEntity entity) {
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
        final String _tmp = MembershipTypeConverters.INSTANCE.membershipComponentPayloadFromObject(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // Weight and the flag are bound as numbers every time, never NULL; the flag becomes 1 for
        // true and 0 for false.
        statement.bindLong(4, entity.getWeight());
        final int _tmp_1 = entity.isEnabled() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
      }
    };
    // Same binds as the replace helper; only the conflict clause differs.
    this.__insertionAdapterOfMembershipComponentEntity_1 = new EntityInsertionAdapter<MembershipComponentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `membership_components` (`uuid`,`handle`,`payload`,`weight`,`is_enabled`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembershipComponentEntity entity) {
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
        final String _tmp = MembershipTypeConverters.INSTANCE.membershipComponentPayloadFromObject(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindLong(4, entity.getWeight());
        final int _tmp_1 = entity.isEnabled() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
      }
    };
    this.__deletionAdapterOfMembershipComponentEntity = new EntityDeletionOrUpdateAdapter<MembershipComponentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `membership_components` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembershipComponentEntity entity) {
        if (entity.getUuid() == null) {
          // With a null uuid the WHERE compares against NULL, which SQL never treats as true, so
          // no row is deleted.
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfMembershipComponentEntity = new EntityDeletionOrUpdateAdapter<MembershipComponentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `membership_components` SET `uuid` = ?,`handle` = ?,`payload` = ?,`weight` = ?,`is_enabled` = ? WHERE `uuid` = ?";
      }

      // Placeholders 1 to 5 carry the new values in INSERT order and 6 is the WHERE key; 1 and 6
      // both come from getUuid, so the uuid never changes and an unknown or null uuid updates no
      // row.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembershipComponentEntity entity) {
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
        final String _tmp = MembershipTypeConverters.INSTANCE.membershipComponentPayloadFromObject(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindLong(4, entity.getWeight());
        final int _tmp_1 = entity.isEnabled() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        if (entity.getUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUuid());
        }
      }
    };
  }

  @Override
  public long insert(final MembershipComponentEntity obj) {
    // Room check that this blocking call is not made from inside a suspending transaction; the
    // finally ends the transaction on every path and commits only if setTransactionSuccessful ran.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid written; under REPLACE a clashing row is removed first, so the id
      // belongs to the new row.
      final long _result = __insertionAdapterOfMembershipComponentEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> insertListAsSingle(
      final List<? extends MembershipComponentEntity> obj) {
    // Nothing runs until subscription; every subscription inserts the list again in a new
    // transaction and emits one rowid per entity, in list order.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Replace semantics, so entities clashing with stored rows overwrite them instead of
          // failing the batch.
          final List<Long> _result = __insertionAdapterOfMembershipComponentEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(
      final List<? extends MembershipComponentEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Skipped entities report -1, so for entities A, B, C where only B clashes with a stored
          // row the list reads like [n, -1, m], with n and m the new rowids.
          final List<Long> _result = __insertionAdapterOfMembershipComponentEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertSingle(final MembershipComponentEntity obj) {
    // Same write as insert, deferred to subscription and repeated on each one.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfMembershipComponentEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<Long> insertList(final List<? extends MembershipComponentEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfMembershipComponentEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of insertList: one transaction, one rowid per argument in argument order.
  @Override
  public List<Long> insertList(final MembershipComponentEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfMembershipComponentEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final MembershipComponentEntity obj,
      final Continuation<? super Long> $completion) {
    // true tells CoroutinesRoom the callable is transactional and lets Room choose where it runs;
    // the caller suspends until the rowid is ready.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfMembershipComponentEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertListSuspend(final List<? extends MembershipComponentEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    // Suspend form of insertList; a failure on any entity rolls back the ones written before it.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMembershipComponentEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> delete(final MembershipComponentEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the rows matched by the uuid, so the Single emits 0 when the entity was
          // not stored.
          _total += __deletionAdapterOfMembershipComponentEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final MembershipComponentEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Blocking delete of all given entities in one transaction; the removed-row count is
      // dropped.
      __deletionAdapterOfMembershipComponentEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends MembershipComponentEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple deletes entity by entity and sums the counts: four entities with three
          // stored give 3.
          _total += __deletionAdapterOfMembershipComponentEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Array parameter, not varargs; completes with Unit and reports no count.
  @Override
  public Object deleteSuspend(final MembershipComponentEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMembershipComponentEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> update(final MembershipComponentEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Emits the number of rows changed: 1 when a single stored row has this uuid, 0 when
          // none does.
          _total += __updateAdapterOfMembershipComponentEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateList(final List<? extends MembershipComponentEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Sum over the list, e.g. two entities of which one is stored give 1; a missing uuid adds 0
      // instead of failing.
      _total += __updateAdapterOfMembershipComponentEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends MembershipComponentEntity> obj,
      final Continuation<? super Integer> $completion) {
    // Suspend form of updateList with the same summed count, run through CoroutinesRoom as a
    // transactional callable.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfMembershipComponentEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSuspend(final MembershipComponentEntity obj,
      final Continuation<? super Integer> $completion) {
    // Suspend form of update; resumes with 0 or the number of rows whose uuid matched.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfMembershipComponentEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final MembershipComponentEntity obj) {
    // Runs the superclass's upsert inside this transaction, so writes it makes on this database
    // commit or roll back together, with any transaction it opens itself nested inside.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends MembershipComponentEntity> objList) {
    // List form: a single transaction covers the whole list, so an error on one item also undoes
    // items already written in this call.
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking lookup of the row whose uuid equals the argument, or null when there is none. A null
  // argument binds NULL, and uuid == NULL is never true in SQL, so it always returns null.
  @Override
  public MembershipComponentEntity getComponentByUuid(final String uuid) {
    final String _sql = "SELECT * FROM membership_components WHERE uuid == ?";
    // One placeholder; the pooled query goes back to Room in the finally, with the cursor, whether
    // or not a row was found.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once; a column missing from the result throws
      // rather than reading wrong data.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final MembershipComponentEntity _result;
      // moveToFirst is false on an empty result, which gives null; when more than one row matches,
      // only the first is mapped.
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
        final MembershipComponentEntity.Payload _tmpPayload;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPayload);
        }
        // The converter gets the stored text, or null for a NULL payload, and returns the Payload
        // the entity is built with.
        _tmpPayload = MembershipTypeConverters.INSTANCE.membershipComponentPayloadFromString(_tmp);
        final int _tmpWeight;
        // weight is read with getInt and no null check, unlike the text columns.
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        // Any non-zero value reads as true: 1 gives true, 0 gives false, matching how the insert
        // and update helpers store the flag.
        _tmpIsEnabled = _tmp_1 != 0;
        _result = new MembershipComponentEntity(_tmpUuid,_tmpHandle,_tmpPayload,_tmpWeight,_tmpIsEnabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend form of getComponentByHandle: the handle is bound before CoroutinesRoom runs the
  // callable, false opens no transaction, and the caller resumes with the first match or null.
  @Override
  public Object getComponentByHandleSuspend(final String handle,
      final Continuation<? super MembershipComponentEntity> $completion) {
    // No ORDER BY: when several rows share a handle, which one the cursor returns first is not
    // defined by SQL.
    final String _sql = "SELECT * FROM membership_components WHERE handle == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, handle);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MembershipComponentEntity>() {
      @Override
      @Nullable
      public MembershipComponentEntity call() throws Exception {
        // Runs on the thread Room chose; the cursor and the pooled query are both released in this
        // callable's finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
          final MembershipComponentEntity _result;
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
            final MembershipComponentEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = MembershipTypeConverters.INSTANCE.membershipComponentPayloadFromString(_tmp);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            final boolean _tmpIsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_1 != 0;
            _result = new MembershipComponentEntity(_tmpUuid,_tmpHandle,_tmpPayload,_tmpWeight,_tmpIsEnabled);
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

  // Blocking form of getComponentByHandleSuspend: same SQL and mapping, with the
  // suspending-transaction check run before the query; a null handle matches no row and gives
  // null.
  @Override
  public MembershipComponentEntity getComponentByHandle(final String handle) {
    final String _sql = "SELECT * FROM membership_components WHERE handle == ?";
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
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final MembershipComponentEntity _result;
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
        final MembershipComponentEntity.Payload _tmpPayload;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = MembershipTypeConverters.INSTANCE.membershipComponentPayloadFromString(_tmp);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        _result = new MembershipComponentEntity(_tmpUuid,_tmpHandle,_tmpPayload,_tmpWeight,_tmpIsEnabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one placeholder per uuid, e.g. three uuids give SELECT * FROM membership_components
  // WHERE uuid IN ( ?,?,? ) and an argument count of 3. uuids must not be null, since its size is
  // read at once.
  @Override
  public Single<List<MembershipComponentEntity>> getMembershipComponentsByUuid(
      final List<String> uuids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM membership_components WHERE uuid IN ( ");
    // _inputSize drives both the placeholder count and the argument count, so the two always
    // agree; the 0 + in _argCount means no fixed arguments come before the list.
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" )");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholders are numbered from 1, in list order.
    int _argIndex = 1;
    // Arguments are bound now, at call time, so changing the list after the call does not change
    // the query; a null element binds NULL and matches no row.
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The callable runs on each subscription, so the bound statement must outlive the first run:
    // the cursor is closed after every run, but the statement is released only in finalize.
    return RxRoom.createSingle(new Callable<List<MembershipComponentEntity>>() {
      @Override
      @Nullable
      public List<MembershipComponentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
          // Rows come in the order SQLite returns them, not the order of uuids; uuids with no row
          // are simply absent, and a uuid listed twice still yields its row once.
          final List<MembershipComponentEntity> _result = new ArrayList<MembershipComponentEntity>(_cursor.getCount());
          // Each row becomes one entity through the same decoding as the single-row lookups.
          while (_cursor.moveToNext()) {
            final MembershipComponentEntity _item_1;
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
            final MembershipComponentEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = MembershipTypeConverters.INSTANCE.membershipComponentPayloadFromString(_tmp);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            final boolean _tmpIsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_1 != 0;
            _item_1 = new MembershipComponentEntity(_tmpUuid,_tmpHandle,_tmpPayload,_tmpWeight,_tmpIsEnabled);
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

  // Lists converter classes the database must supply for this DAO: none, as
  // MembershipTypeConverters is called directly through its INSTANCE field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
