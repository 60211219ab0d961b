/*
 * Maps rows of the membership_plan_groups table to and from MembershipPlanGroupEntity objects and
 * wraps each write in its own database transaction. The constructor builds one statement adapter
 * per write shape: a replace-on-conflict insert, an ignore-on-conflict insert, a delete and an
 * update matched by uuid, and a shared statement that empties the table; the write methods below
 * each pick one of these. Blocking methods run at once on the caller's thread, Single ones only
 * when subscribed, and the coroutine ones through CoroutinesRoom on Room's transaction executor.
 * Reads turn the list and payload columns back through the same converter objects the writes use,
 * so the stored text format has to stay in step in both directions.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntity;
import com.jalmevel.android.modules.database.entities.MembershipTypeConverters;
import com.jalmevel.android.modules.database.utils.BaseTypeConverter;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link MembershipPlanGroupsDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MembershipPlanGroupsDao_Impl extends MembershipPlanGroupsDao {
  // Database that every adapter, shared statement and query here is bound to; all transactions in
  // this class are opened on it, and its invalidation tracker is what makes the Flowable read
  // re-emit after writes.
  private final RoomDatabase __db;

  // Used by every insert method except insertListAsSingleIgnore. Its REPLACE clause means an
  // incoming row that hits a uniqueness conflict deletes the stored row and takes its place
  // instead of failing.
  private final EntityInsertionAdapter<MembershipPlanGroupEntity> __insertionAdapterOfMembershipPlanGroupEntity;

  // Same columns and binding as the adapter above but with IGNORE, so on a conflict the stored row
  // is kept and the incoming one is skipped; only insertListAsSingleIgnore uses it.
  private final EntityInsertionAdapter<MembershipPlanGroupEntity> __insertionAdapterOfMembershipPlanGroupEntity_1;

  // Deletes by the uuid of the entity passed in; no other field of that entity takes part in the
  // match.
  private final EntityDeletionOrUpdateAdapter<MembershipPlanGroupEntity> __deletionAdapterOfMembershipPlanGroupEntity;

  // Rewrites every column of the row whose uuid equals the entity's uuid; when no such row exists
  // nothing is created.
  private final EntityDeletionOrUpdateAdapter<MembershipPlanGroupEntity> __updateAdapterOfMembershipPlanGroupEntity;

  // One compiled statement reused across calls to deleteMembershipPlanGroups; each acquire must be
  // paired with a release so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMembershipPlanGroups;

  public MembershipPlanGroupsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMembershipPlanGroupEntity = new EntityInsertionAdapter<MembershipPlanGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes bind positions 1 to 6 in bind() below; a column added or reordered
        // here has to move there too, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `membership_plan_groups` (`uuid`,`handle`,`plan_uuids`,`payload`,`priority`,`is_main_trial`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembershipPlanGroupEntity entity) {
        // Each nullable text field binds SQL NULL explicitly, because bindString does not accept a
        // null value.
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
        // The plan id list goes into a single text column in the form BaseTypeConverter produces;
        // the reads turn it back with textsFromString, so both sides must agree on that format. A
        // null from the converter stores NULL.
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getPlanIds());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // The payload object is stored as text through MembershipTypeConverters and read back with
        // membershipPlanGroupPayloadFromString.
        final String _tmp_1 = MembershipTypeConverters.INSTANCE.membershipPlanGroupPayloadFromObject(entity.getPayload());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        statement.bindLong(5, entity.getPriority());
        // SQLite has no boolean storage, so the flag is written as 1 or 0; the WHERE is_main_trial
        // == 1 in the trial queries relies on true being stored as exactly 1.
        final int _tmp_2 = entity.isMainTrial() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
      }
    };
    this.__insertionAdapterOfMembershipPlanGroupEntity_1 = new EntityInsertionAdapter<MembershipPlanGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Must stay column for column identical to the replace adapter's statement, since bind()
        // below repeats that adapter's positions.
        return "INSERT OR IGNORE INTO `membership_plan_groups` (`uuid`,`handle`,`plan_uuids`,`payload`,`priority`,`is_main_trial`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembershipPlanGroupEntity entity) {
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
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getPlanIds());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = MembershipTypeConverters.INSTANCE.membershipPlanGroupPayloadFromObject(entity.getPayload());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        statement.bindLong(5, entity.getPriority());
        final int _tmp_2 = entity.isMainTrial() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
      }
    };
    this.__deletionAdapterOfMembershipPlanGroupEntity = new EntityDeletionOrUpdateAdapter<MembershipPlanGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The uuid alone picks the row, so an entity whose other fields are out of date still
        // deletes its stored row.
        return "DELETE FROM `membership_plan_groups` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembershipPlanGroupEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfMembershipPlanGroupEntity = new EntityDeletionOrUpdateAdapter<MembershipPlanGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Seven placeholders: six new values, then the key for WHERE. Both the first and the last
        // take the entity's own uuid, so the uuid column is rewritten with the value it already
        // has. OR ABORT makes a constraint failure stop this statement, undo its own changes and
        // throw.
        return "UPDATE OR ABORT `membership_plan_groups` SET `uuid` = ?,`handle` = ?,`plan_uuids` = ?,`payload` = ?,`priority` = ?,`is_main_trial` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembershipPlanGroupEntity entity) {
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
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getPlanIds());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = MembershipTypeConverters.INSTANCE.membershipPlanGroupPayloadFromObject(entity.getPayload());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        statement.bindLong(5, entity.getPriority());
        final int _tmp_2 = entity.isMainTrial() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        // A null uuid binds NULL here, and WHERE `uuid` = NULL is never true in SQL, so such an
        // entity updates nothing and counts as 0.
        if (entity.getUuid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteMembershipPlanGroups = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM membership_plan_groups";
        return _query;
      }
    };
  }

  @Override
  public long insert(final MembershipPlanGroupEntity obj) {
    // Room's check that this blocking call is not made from a coroutine context inherited from a
    // suspending transaction on a thread that does not hold that transaction; in that case it
    // throws IllegalStateException before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite rowid of the written row; with REPLACE a clash deletes
      // the older row first, so the rowid need not match the one it replaced.
      final long _result = __insertionAdapterOfMembershipPlanGroupEntity.insertAndReturnId(obj);
      // Marked successful only after the insert returns; if the insert throws, this line is
      // skipped and endTransaction below rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing touches the database until subscription, and each subscription repeats the whole batch
  // in a fresh transaction. The list is written all or nothing, and the result holds one rowid per
  // entity in list order; an empty list gives an empty result.
  @Override
  public Single<List<Long>> insertListAsSingle(
      final List<? extends MembershipPlanGroupEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMembershipPlanGroupEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Uses the IGNORE adapter. An entity skipped because of a conflict gets -1 in its slot, since
  // Android reports -1 when an insert writes no row; e.g. inserting [A, B] where B's key is
  // already stored yields [rowid of A, -1] and leaves the stored B as it was.
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(
      final List<? extends MembershipPlanGroupEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMembershipPlanGroupEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Single form of insert(): same replace behaviour, but deferred to subscription and run on
  // whatever scheduler the subscriber supplies.
  @Override
  public Single<Long> insertSingle(final MembershipPlanGroupEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfMembershipPlanGroupEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking batch insert on the calling thread; one transaction covers the whole list.
  @Override
  public List<Long> insertList(final List<? extends MembershipPlanGroupEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfMembershipPlanGroupEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs overload; a call with no arguments still opens and commits a transaction and returns
  // an empty list.
  @Override
  public List<Long> insertList(final MembershipPlanGroupEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfMembershipPlanGroupEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // CoroutinesRoom.execute with true dispatches the callable to Room's transaction executor and
  // suspends the caller until it returns; the Object result is either the rowid or the
  // coroutine-suspended marker.
  @Override
  public Object insertSuspend(final MembershipPlanGroupEntity obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfMembershipPlanGroupEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend form of insertList: the batch commits as one unit and the caller resumes with the
  // rowid list.
  @Override
  public Object insertListSuspend(final List<? extends MembershipPlanGroupEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMembershipPlanGroupEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> delete(final MembershipPlanGroupEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // _total starts at 0 and takes the adapter's changed-row count: 1 when a row with that
        // uuid existed, 0 otherwise.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfMembershipPlanGroupEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking varargs delete; the summed count from handleMultiple is dropped because nothing is
  // returned.
  @Override
  public void delete(final MembershipPlanGroupEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMembershipPlanGroupEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Emits the number of rows actually removed, summed over the list; e.g. three entities of which
  // only two are stored gives 2.
  @Override
  public Single<Integer> deleteList(final List<? extends MembershipPlanGroupEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfMembershipPlanGroupEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspend delete taking an array; it completes with Unit, so the caller learns nothing about how
  // many rows matched.
  @Override
  public Object deleteSuspend(final MembershipPlanGroupEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMembershipPlanGroupEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits 1 when a row with the entity's uuid was rewritten and 0 when none exists, because an
  // UPDATE never inserts.
  @Override
  public Single<Integer> update(final MembershipPlanGroupEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfMembershipPlanGroupEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking batch update; the total counts only entities whose uuid matched a stored row.
  @Override
  public int updateList(final List<? extends MembershipPlanGroupEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfMembershipPlanGroupEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend batch update on the transaction executor; resumes with the total of rows changed.
  @Override
  public Object updateListSuspend(final List<? extends MembershipPlanGroupEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfMembershipPlanGroupEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend single update; resumes with 1 or 0 as in update().
  @Override
  public Object updateSuspend(final MembershipPlanGroupEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfMembershipPlanGroupEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the inherited upsert inside a transaction opened here, so whatever statements it issues
  // commit together or all roll back if it throws; any transaction it opens itself nests inside
  // this one.
  @Override
  public void upsert(final MembershipPlanGroupEntity obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form: the whole list goes through one transaction, so a failure partway leaves none of it
  // applied.
  @Override
  public void upsert(final List<? extends MembershipPlanGroupEntity> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Emits how many rows were removed; 0 for a table that was already empty.
  @Override
  public Single<Integer> deleteMembershipPlanGroups() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // acquire returns the shared compiled statement, or a fresh one if another caller holds
        // it; the outer finally hands it back even when the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMembershipPlanGroups.acquire();
        try {
          // The transaction is opened inside the acquire and release pair, so the statement is
          // released only after the transaction has ended.
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteMembershipPlanGroups.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<MembershipPlanGroupEntity> getTrialPlanGroup() {
    final String _sql = "SELECT * FROM membership_plan_groups WHERE is_main_trial == 1";
    // Acquired once per call to this method and shared by every subscription of the returned
    // Single, so it cannot be released after the first run; finalize below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<MembershipPlanGroupEntity>() {
      @Override
      @Nullable
      public MembershipPlanGroupEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per query rather than per row; getColumnIndexOrThrow
          // throws if the result lacks a column the entity needs, which fails the Single.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfPlanIds = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_uuids");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfIsMainTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "is_main_trial");
          final MembershipPlanGroupEntity _result;
          // Only the first row is mapped. With no ORDER BY, if more than one row has is_main_trial
          // set, which one comes back is up to SQLite.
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
            final List<String> _tmpPlanIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPlanIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPlanIds);
            }
            // textsFromString receives null for a NULL column; whatever it returns for that case
            // becomes the entity's plan id list.
            _tmpPlanIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final MembershipPlanGroupEntity.Payload _tmpPayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = MembershipTypeConverters.INSTANCE.membershipPlanGroupPayloadFromString(_tmp_1);
            final int _tmpPriority;
            // getInt yields 0 for a NULL priority, so a missing priority and a zero priority look
            // the same.
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final boolean _tmpIsMainTrial;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsMainTrial);
            // Any nonzero stored value reads as true; e.g. a stored 2 maps to true just like 1.
            _tmpIsMainTrial = _tmp_2 != 0;
            _result = new MembershipPlanGroupEntity(_tmpUuid,_tmpHandle,_tmpPlanIds,_tmpPayload,_tmpPriority,_tmpIsMainTrial);
          } else {
            _result = null;
          }
          // No matching row leaves _result null, and the Single then fails with
          // EmptyResultSetException naming the SQL instead of emitting a value.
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
        // Returns the pooled query once the callable is garbage collected, because no single run
        // can tell that it is the last.
        _statement.release();
      }
    });
  }

  // Blocking counterpart of getTrialPlanGroup that returns null instead of failing when no row is
  // flagged.
  @Override
  public MembershipPlanGroupEntity getTrialPlanGroupOptional() {
    final String _sql = "SELECT * FROM membership_plan_groups WHERE is_main_trial == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfPlanIds = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_uuids");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsMainTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "is_main_trial");
      final MembershipPlanGroupEntity _result;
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
        final List<String> _tmpPlanIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlanIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlanIds);
        }
        _tmpPlanIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
        final MembershipPlanGroupEntity.Payload _tmpPayload;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = MembershipTypeConverters.INSTANCE.membershipPlanGroupPayloadFromString(_tmp_1);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final boolean _tmpIsMainTrial;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMainTrial);
        _tmpIsMainTrial = _tmp_2 != 0;
        _result = new MembershipPlanGroupEntity(_tmpUuid,_tmpHandle,_tmpPlanIds,_tmpPayload,_tmpPriority,_tmpIsMainTrial);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away because this statement serves exactly one query.
      _statement.release();
    }
  }

  // Emits the full list of flagged rows, empty when none, first on subscription and again after
  // each write to membership_plan_groups; RxRoom re-runs this callable each time with the same
  // statement.
  @Override
  public Flowable<List<MembershipPlanGroupEntity>> getTrialPlanGroupFlowable() {
    final String _sql = "SELECT * FROM membership_plan_groups WHERE is_main_trial == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"membership_plan_groups"}, new Callable<List<MembershipPlanGroupEntity>>() {
      @Override
      @NonNull
      public List<MembershipPlanGroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfPlanIds = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_uuids");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfIsMainTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "is_main_trial");
          // Sized from the row count so the list does not have to grow while it fills.
          final List<MembershipPlanGroupEntity> _result = new ArrayList<MembershipPlanGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MembershipPlanGroupEntity _item;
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
            final List<String> _tmpPlanIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPlanIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPlanIds);
            }
            _tmpPlanIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final MembershipPlanGroupEntity.Payload _tmpPayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = MembershipTypeConverters.INSTANCE.membershipPlanGroupPayloadFromString(_tmp_1);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final boolean _tmpIsMainTrial;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsMainTrial);
            _tmpIsMainTrial = _tmp_2 != 0;
            _item = new MembershipPlanGroupEntity(_tmpUuid,_tmpHandle,_tmpPlanIds,_tmpPayload,_tmpPriority,_tmpIsMainTrial);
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

  // One-shot read of the whole table in no fixed order; an empty table gives an empty list rather
  // than an error.
  @Override
  public Single<List<MembershipPlanGroupEntity>> getAllMembershipPlanGroups() {
    final String _sql = "SELECT * FROM membership_plan_groups";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<MembershipPlanGroupEntity>>() {
      @Override
      @Nullable
      public List<MembershipPlanGroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfPlanIds = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_uuids");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfIsMainTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "is_main_trial");
          final List<MembershipPlanGroupEntity> _result = new ArrayList<MembershipPlanGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MembershipPlanGroupEntity _item;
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
            final List<String> _tmpPlanIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPlanIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPlanIds);
            }
            _tmpPlanIds = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final MembershipPlanGroupEntity.Payload _tmpPayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = MembershipTypeConverters.INSTANCE.membershipPlanGroupPayloadFromString(_tmp_1);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final boolean _tmpIsMainTrial;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsMainTrial);
            _tmpIsMainTrial = _tmp_2 != 0;
            _item = new MembershipPlanGroupEntity(_tmpUuid,_tmpHandle,_tmpPlanIds,_tmpPayload,_tmpPriority,_tmpIsMainTrial);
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

  // Empty because each converter here is reached through its static INSTANCE, so none has to be
  // handed to the database builder.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
