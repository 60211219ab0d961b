/*
 * Stores MembershipInviteEntity objects as rows of the membership_invites table (uuid, status,
 * plan_uuid, payload) and reads them back. Writes come as blocking calls, RxJava Singles or
 * coroutine suspend functions. The constructor builds one reusable statement per SQL shape:
 * replace-insert, ignore-insert, delete by uuid, update by uuid and delete-all. Each write method
 * wraps its statement call in beginTransaction, setTransactionSuccessful and endTransaction, so an
 * exception partway through a batch rolls the whole batch back. The payload column holds a string
 * that MembershipTypeConverters builds on write and parses on read. Reads return either the one
 * entity with a given uuid or a Flowable list that queries again whenever the table changes.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.MembershipInviteEntity;
import com.jalmevel.android.modules.database.entities.MembershipTypeConverters;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link MembershipInvitesDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MembershipInvitesDao_Impl extends MembershipInvitesDao {
  // The database all adapters, statements and queries run against; every transaction below is
  // begun and ended on it.
  private final RoomDatabase __db;

  // Insert adapter with INSERT OR REPLACE: a row that conflicts with a uniqueness constraint is
  // replaced, not rejected. Every insert method uses it except insertListAsSingleIgnore.
  private final EntityInsertionAdapter<MembershipInviteEntity> __insertionAdapterOfMembershipInviteEntity;

  // Same column binding as the adapter above, but INSERT OR IGNORE keeps the existing row on
  // conflict. Only insertListAsSingleIgnore uses it.
  private final EntityInsertionAdapter<MembershipInviteEntity> __insertionAdapterOfMembershipInviteEntity_1;

  // Deletes match on uuid alone, so the other fields of the passed entity do not affect which row
  // is removed.
  private final EntityDeletionOrUpdateAdapter<MembershipInviteEntity> __deletionAdapterOfMembershipInviteEntity;

  // Updates locate the row by the entity's current uuid and overwrite all four columns.
  private final EntityDeletionOrUpdateAdapter<MembershipInviteEntity> __updateAdapterOfMembershipInviteEntity;

  // Shared statement for deleteAllInvites; it is acquired and released around each use, not
  // rebuilt per call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInvites;

  public MembershipInvitesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMembershipInviteEntity = new EntityInsertionAdapter<MembershipInviteEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `membership_invites` (`uuid`,`status`,`plan_uuid`,`payload`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembershipInviteEntity entity) {
        // Each String field is bound as SQL NULL when null, since bindString does not take a null
        // value.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStatus());
        }
        if (entity.getPlanUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlanUuid());
        }
        // The payload object is turned into a string first; a null result is stored as NULL in
        // column 4.
        final String _tmp = MembershipTypeConverters.INSTANCE.membershipInvitePayloadFromObject(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfMembershipInviteEntity_1 = new EntityInsertionAdapter<MembershipInviteEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Under OR IGNORE, a conflicting row is skipped, and the id reported for it is -1, as
        // SQLite insert reports for a row it did not write.
        return "INSERT OR IGNORE INTO `membership_invites` (`uuid`,`status`,`plan_uuid`,`payload`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembershipInviteEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStatus());
        }
        if (entity.getPlanUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlanUuid());
        }
        final String _tmp = MembershipTypeConverters.INSTANCE.membershipInvitePayloadFromObject(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfMembershipInviteEntity = new EntityDeletionOrUpdateAdapter<MembershipInviteEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A null uuid is bound as NULL, and `uuid` = NULL is never true in SQL, so such an entity
        // deletes nothing.
        return "DELETE FROM `membership_invites` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembershipInviteEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfMembershipInviteEntity = new EntityDeletionOrUpdateAdapter<MembershipInviteEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The uuid is bound twice: once in SET and once in WHERE. Setting it to the value it is
        // matched on means an update can never move a row to another key. If no row has that uuid,
        // nothing changes and the count is 0. OR ABORT makes a constraint failure abort the
        // statement with an error.
        return "UPDATE OR ABORT `membership_invites` SET `uuid` = ?,`status` = ?,`plan_uuid` = ?,`payload` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembershipInviteEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStatus());
        }
        if (entity.getPlanUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlanUuid());
        }
        final String _tmp = MembershipTypeConverters.INSTANCE.membershipInvitePayloadFromObject(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // Parameter 5 is the WHERE key, taken from the same getUuid as parameter 1.
        if (entity.getUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteAllInvites = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: every row of the table is removed.
        final String _query = "DELETE FROM membership_invites";
        return _query;
      }
    };
  }

  @Override
  public long insert(final MembershipInviteEntity obj) {
    // Blocking call, so it checks first that it is not inside a coroutine-driven transaction
    // before starting one of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row.
      final long _result = __insertionAdapterOfMembershipInviteEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends MembershipInviteEntity> obj) {
    // Nothing runs until the Single is subscribed. Each subscription runs the insert again, on
    // whatever thread subscribes.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in the same order as the input list, one per entity.
          final List<Long> _result = __insertionAdapterOfMembershipInviteEntity.insertAndReturnIdsList(obj);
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
      final List<? extends MembershipInviteEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the OR IGNORE adapter. In the returned list, -1 marks an entity skipped because
          // of a conflict. For example, inserting three invites where the second already exists
          // gives ids like [r1, -1, r3].
          final List<Long> _result = __insertionAdapterOfMembershipInviteEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertSingle(final MembershipInviteEntity obj) {
    // A single replace-insert deferred to subscription time. It emits the new row id.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfMembershipInviteEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<Long> insertList(final List<? extends MembershipInviteEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction, so a failure on any element leaves none of the batch
      // written.
      final List<Long> _result = __insertionAdapterOfMembershipInviteEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final MembershipInviteEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of the list insert above. It has the same transaction and the same id order.
      final List<Long> _result = __insertionAdapterOfMembershipInviteEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final MembershipInviteEntity obj,
      final Continuation<? super Long> $completion) {
    // The true flag asks Room to run the callable on its transaction dispatcher, and the result is
    // delivered through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfMembershipInviteEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertListSuspend(final List<? extends MembershipInviteEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    // List form of insertSuspend: one transaction, one id per entity, in input order.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMembershipInviteEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> delete(final MembershipInviteEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The count starts at 0 and gains the rows the delete matched, so it emits 0 when the uuid
        // is absent or null.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfMembershipInviteEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final MembershipInviteEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows removed are not counted here. Entities with no matching uuid are passed over without
      // error.
      __deletionAdapterOfMembershipInviteEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends MembershipInviteEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple sums the affected rows over the list. Deleting three entities of which
          // two exist emits 2.
          _total += __deletionAdapterOfMembershipInviteEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object deleteSuspend(final MembershipInviteEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The same multi-row delete as the varargs form, but suspending. It completes with Unit,
          // not a count.
          __deletionAdapterOfMembershipInviteEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> update(final MembershipInviteEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Emits 1 if a row with the entity's uuid existed and was rewritten, or 0 if none did.
          _total += __updateAdapterOfMembershipInviteEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateList(final List<? extends MembershipInviteEntity> obj) {
    // Blocking batch update. The returned total is the number of entities whose uuid matched a
    // row.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfMembershipInviteEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends MembershipInviteEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Suspending form of updateList. All updates commit together or not at all.
          _total += __updateAdapterOfMembershipInviteEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSuspend(final MembershipInviteEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Suspending single update. It returns 0 when the uuid is not in the table.
          _total += __updateAdapterOfMembershipInviteEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final MembershipInviteEntity obj) {
    // The upsert logic of the parent class runs inside this transaction, so all of its steps
    // commit or roll back as one unit.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends MembershipInviteEntity> objList) {
    // List form: the parent's upsert for the whole list shares one transaction.
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteAllInvites() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The shared statement is taken before the transaction begins. The outer finally hands it
        // back even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInvites.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete gives the number of rows removed, which the Single emits; an
            // empty table emits 0.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllInvites.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<MembershipInviteEntity>> getMembershipInvitesFlowable() {
    final String _sql = "SELECT * FROM membership_invites";
    // The query is built once per Flowable and reused on each re-run. It is released only in
    // finalize below, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom watches the membership_invites table and runs the callable again after each change to
    // it, emitting a fresh full list every time.
    return RxRoom.createFlowable(__db, false, new String[] {"membership_invites"}, new Callable<List<MembershipInviteEntity>>() {
      @Override
      @NonNull
      public List<MembershipInviteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found once before the loop. getColumnIndexOrThrow fails fast if a
          // column is absent, rather than reading a wrong index.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPlanUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_uuid");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          // Capacity is set to the row count, so the list does not grow while filling. An empty
          // table yields an empty list, not null.
          final List<MembershipInviteEntity> _result = new ArrayList<MembershipInviteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MembershipInviteEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpPlanUuid;
            if (_cursor.isNull(_cursorIndexOfPlanUuid)) {
              _tmpPlanUuid = null;
            } else {
              _tmpPlanUuid = _cursor.getString(_cursorIndexOfPlanUuid);
            }
            final MembershipInviteEntity.Payload _tmpPayload;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPayload);
            }
            // The converter gets null when the payload column is NULL. What it returns for null is
            // up to MembershipTypeConverters.
            _tmpPayload = MembershipTypeConverters.INSTANCE.membershipInvitePayloadFromString(_tmp);
            _item = new MembershipInviteEntity(_tmpUuid,_tmpStatus,_tmpPlanUuid,_tmpPayload);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on each pass, even if row mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release is tied to garbage collection because the callable may run many times for the
        // life of the Flowable.
        _statement.release();
      }
    });
  }

  @Override
  public MembershipInviteEntity getMembershipInviteByUuid(final String uuid) {
    // Uses ==, which SQLite treats like =. A null uuid binds NULL, which matches no row, so the
    // method returns null for it.
    final String _sql = "SELECT * FROM membership_invites WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Checked after binding but before querying: this blocking read must not run inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPlanUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_uuid");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final MembershipInviteEntity _result;
      // Only the first row is read. Any further rows for the same uuid are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpPlanUuid;
        if (_cursor.isNull(_cursorIndexOfPlanUuid)) {
          _tmpPlanUuid = null;
        } else {
          _tmpPlanUuid = _cursor.getString(_cursorIndexOfPlanUuid);
        }
        final MembershipInviteEntity.Payload _tmpPayload;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = MembershipTypeConverters.INSTANCE.membershipInvitePayloadFromString(_tmp);
        _result = new MembershipInviteEntity(_tmpUuid,_tmpStatus,_tmpPlanUuid,_tmpPayload);
      } else {
        // No row for this uuid gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the query object are freed here, because unlike the Flowable, this
      // query runs exactly once.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because MembershipTypeConverters is reached through its static INSTANCE, so no
    // converter object has to be supplied to this DAO.
    return Collections.emptyList();
  }
}
