/*
 * Stores MembershipPlanSetEntity rows in the membership_plan_sets table through Room, exposing
 * reads and writes as blocking calls, RxJava Single or Flowable values, and suspending calls. The
 * constructor builds one statement adapter per write kind (insert-or-replace, insert-or-ignore,
 * delete by uuid, update by uuid) plus a shared delete-all statement, and every write method runs
 * its work inside a database transaction. Reads bind their argument, query through DBUtil and
 * rebuild each entity column by column, turning plan_uuids and payload text back into objects
 * through BaseTypeConverter and MembershipTypeConverters and is_active back from an integer.
 * Writes apply the reverse conversions, so reads and writes must stay in step with the same
 * six-column layout.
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

import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class MembershipPlanSetsDao_Impl extends MembershipPlanSetsDao {
  // The database every adapter, statement and query below runs against; its begin, set-successful
  // and end calls bracket each write.
  private final RoomDatabase __db;

  // Used by every insert method except insertListAsSingleIgnore; with INSERT OR REPLACE, an
  // existing row that conflicts on a unique constraint is removed and the new entity written in
  // its place.
  private final EntityInsertionAdapter<MembershipPlanSetEntity> __insertionAdapterOfMembershipPlanSetEntity;

  // Used only by insertListAsSingleIgnore; INSERT OR IGNORE leaves a conflicting existing row
  // untouched, and the id reported for a skipped entity is -1.
  private final EntityInsertionAdapter<MembershipPlanSetEntity> __insertionAdapterOfMembershipPlanSetEntityIgnore;

  // Deletes by uuid alone, so only the uuid of the passed entity matters.
  private final EntityDeletionOrUpdateAdapter<MembershipPlanSetEntity> __deletionAdapterOfMembershipPlanSetEntity;

  // Overwrites all six columns of the row whose uuid matches the entity's uuid.
  private final EntityDeletionOrUpdateAdapter<MembershipPlanSetEntity> __updateAdapterOfMembershipPlanSetEntity;

  // Clears the whole table; shared between callers through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPlanSets;

  public MembershipPlanSetsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMembershipPlanSetEntity = new EntityInsertionAdapter<MembershipPlanSetEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The six placeholders are filled by bind below in this same column order, so adding or
        // reordering a column means changing the list and every bind method together.
        return "INSERT OR REPLACE INTO `membership_plan_sets` (`uuid`,`handle`,`plan_uuids`,`default_plan_uuid`,`payload`,`is_active`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembershipPlanSetEntity entity) {
        // Each nullable string binds SQL NULL when its getter returns null, so the stored column
        // becomes NULL rather than some default text.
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
        final String _tmp;
        // The plan uuid list is flattened to a single text value by BaseTypeConverter; if that
        // conversion yields null, the column is stored as NULL.
        _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getPlanUuids());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getDefaultPlanUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDefaultPlanUuid());
        }
        final String _tmp_1;
        // The payload object is serialized to text by MembershipTypeConverters, the counterpart of
        // membershipPlanSetPayloadFromString used on reads.
        _tmp_1 = MembershipTypeConverters.INSTANCE.membershipPlanSetPayloadFromObject(entity.getPayload());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final int _tmp_2;
        // The flag is stored as 1 or 0; the active-set queries later match is_active == 1 exactly.
        _tmp_2 = entity.isActive() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
      }
    };
    // Binds exactly as the replace adapter does and differs only in its conflict clause, so a
    // change to one bind method must be mirrored in the other and in the update adapter.
    this.__insertionAdapterOfMembershipPlanSetEntityIgnore = new EntityInsertionAdapter<MembershipPlanSetEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `membership_plan_sets` (`uuid`,`handle`,`plan_uuids`,`default_plan_uuid`,`payload`,`is_active`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembershipPlanSetEntity entity) {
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
        final String _tmp;
        _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getPlanUuids());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getDefaultPlanUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDefaultPlanUuid());
        }
        final String _tmp_1;
        _tmp_1 = MembershipTypeConverters.INSTANCE.membershipPlanSetPayloadFromObject(entity.getPayload());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = entity.isActive() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
      }
    };
    this.__deletionAdapterOfMembershipPlanSetEntity = new EntityDeletionOrUpdateAdapter<MembershipPlanSetEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matching uses =, so an entity with a null uuid deletes nothing, because a comparison
        // with NULL is never true in SQL.
        return "DELETE FROM `membership_plan_sets` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembershipPlanSetEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfMembershipPlanSetEntity = new EntityDeletionOrUpdateAdapter<MembershipPlanSetEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw; the calling method then never
        // reaches setTransactionSuccessful and its transaction rolls back.
        return "UPDATE OR ABORT `membership_plan_sets` SET `uuid` = ?,`handle` = ?,`plan_uuids` = ?,`default_plan_uuid` = ?,`payload` = ?,`is_active` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembershipPlanSetEntity entity) {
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
        final String _tmp;
        _tmp = BaseTypeConverter.INSTANCE.textsFromList(entity.getPlanUuids());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getDefaultPlanUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDefaultPlanUuid());
        }
        final String _tmp_1;
        _tmp_1 = MembershipTypeConverters.INSTANCE.membershipPlanSetPayloadFromObject(entity.getPayload());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = entity.isActive() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        // Position 7 is the WHERE key and receives the same uuid as position 1, so the row is
        // located by the entity's uuid and that column keeps its value; when no row has that uuid,
        // 0 rows are updated.
        if (entity.getUuid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUuid());
        }
      }
    };
    // One compiled statement reused across calls; each user must hand it back with release in a
    // finally block, as deleteAllPlanSets does.
    this.__preparedStmtOfDeleteAllPlanSets = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM membership_plan_sets";
        return _query;
      }
    };
  }

  // Returns no classes, so the database need not be given any converter instances for this DAO;
  // the converters here are reached through their INSTANCE objects.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public MembershipPlanSetEntity getPlanSetByUuid(final String uuid) {
    final String _sql = "SELECT * FROM membership_plan_sets WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, and uuid == NULL is never true, so a null argument always ends with
    // a null result.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Room checks that this blocking call is not being made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil not to copy the cursor, and null means no cancellation signal;
    // the cursor must be closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * gives no fixed column order, so each column is located by name, and a missing
      // column throws instead of reading the wrong data.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfPlanUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_uuids");
      final int _cursorIndexOfDefaultPlanUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "default_plan_uuid");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final MembershipPlanSetEntity _result;
      // Only the first row is read; any further matching rows are ignored.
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
        final List<String> _tmpPlanUuids;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlanUuids)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlanUuids);
        }
        // The text, possibly null, goes back through BaseTypeConverter to rebuild the list,
        // mirroring textsFromList on the write side.
        _tmpPlanUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
        final String _tmpDefaultPlanUuid;
        if (_cursor.isNull(_cursorIndexOfDefaultPlanUuid)) {
          _tmpDefaultPlanUuid = null;
        } else {
          _tmpDefaultPlanUuid = _cursor.getString(_cursorIndexOfDefaultPlanUuid);
        }
        final MembershipPlanSetEntity.Payload _tmpPayload;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = MembershipTypeConverters.INSTANCE.membershipPlanSetPayloadFromString(_tmp_1);
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        // Any nonzero value reads as true; a row holding 2 would come back active here yet be left
        // out of the is_active == 1 queries, although writes in this class only store 0 or 1.
        _tmpIsActive = _tmp_2 != 0;
        _result = new MembershipPlanSetEntity(_tmpUuid,_tmpHandle,_tmpPlanUuids,_tmpDefaultPlanUuid,_tmpPayload,_tmpIsActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen even if mapping throws, so
      // the query object goes back to Room's pool either way.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MembershipPlanSetEntity getPlanSetByHandle(final String handle) {
    final String _sql = "SELECT * FROM membership_plan_sets WHERE handle == ?";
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
      final int _cursorIndexOfPlanUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_uuids");
      final int _cursorIndexOfDefaultPlanUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "default_plan_uuid");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final MembershipPlanSetEntity _result;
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
        final List<String> _tmpPlanUuids;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlanUuids)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlanUuids);
        }
        _tmpPlanUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
        final String _tmpDefaultPlanUuid;
        if (_cursor.isNull(_cursorIndexOfDefaultPlanUuid)) {
          _tmpDefaultPlanUuid = null;
        } else {
          _tmpDefaultPlanUuid = _cursor.getString(_cursorIndexOfDefaultPlanUuid);
        }
        final MembershipPlanSetEntity.Payload _tmpPayload;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = MembershipTypeConverters.INSTANCE.membershipPlanSetPayloadFromString(_tmp_1);
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        _result = new MembershipPlanSetEntity(_tmpUuid,_tmpHandle,_tmpPlanUuids,_tmpDefaultPlanUuid,_tmpPayload,_tmpIsActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<Integer> deleteAllPlanSets() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The statement is acquired before the transaction starts and released in the outer
        // finally, so it is returned even when the delete or commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPlanSets.acquire();
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            // Marking success before endTransaction commits the delete; if executeUpdateDelete
            // throws, this line is skipped and endTransaction rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllPlanSets.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<MembershipPlanSetEntity>> getAllActivePlanSetsStream() {
    // The explicit column list pins the result order (uuid, handle, plan_uuids, default_plan_uuid,
    // payload, is_active), which is why the mapping below reads fixed indices 0 to 5 instead of
    // looking columns up by name.
    final String _sql = "SELECT `membership_plan_sets`.`uuid` AS `uuid`, `membership_plan_sets`.`handle` AS `handle`, `membership_plan_sets`.`plan_uuids` AS `plan_uuids`, `membership_plan_sets`.`default_plan_uuid` AS `default_plan_uuid`, `membership_plan_sets`.`payload` AS `payload`, `membership_plan_sets`.`is_active` AS `is_active` FROM membership_plan_sets WHERE is_active == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array is what Room watches for invalidation; a write to any other table does
    // not trigger a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"membership_plan_sets"}, new Callable<List<MembershipPlanSetEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @NonNull
      @Override
      public List<MembershipPlanSetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count up front, and an empty result yields an empty
          // list, never null.
          final List<MembershipPlanSetEntity> _result = new ArrayList<MembershipPlanSetEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MembershipPlanSetEntity _item;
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
            final List<String> _tmpPlanUuids;
            final String _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(2);
            }
            _tmpPlanUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpDefaultPlanUuid;
            if (_cursor.isNull(3)) {
              _tmpDefaultPlanUuid = null;
            } else {
              _tmpDefaultPlanUuid = _cursor.getString(3);
            }
            final MembershipPlanSetEntity.Payload _tmpPayload;
            final String _tmp_1;
            if (_cursor.isNull(4)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(4);
            }
            _tmpPayload = MembershipTypeConverters.INSTANCE.membershipPlanSetPayloadFromString(_tmp_1);
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(5);
            // Fixed index 5 is is_active; nonzero reads as true, though the WHERE clause already
            // limits rows to the value 1.
            _tmpIsActive = _tmp_2 != 0;
            _item = new MembershipPlanSetEntity(_tmpUuid,_tmpHandle,_tmpPlanUuids,_tmpDefaultPlanUuid,_tmpPayload,_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<List<MembershipPlanSetEntity>> getAllActivePlanSets() {
    final String _sql = "SELECT `membership_plan_sets`.`uuid` AS `uuid`, `membership_plan_sets`.`handle` AS `handle`, `membership_plan_sets`.`plan_uuids` AS `plan_uuids`, `membership_plan_sets`.`default_plan_uuid` AS `default_plan_uuid`, `membership_plan_sets`.`payload` AS `payload`, `membership_plan_sets`.`is_active` AS `is_active` FROM membership_plan_sets WHERE is_active == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<MembershipPlanSetEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @Nullable
      public List<MembershipPlanSetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MembershipPlanSetEntity> _result = new ArrayList<MembershipPlanSetEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MembershipPlanSetEntity _item;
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
            final List<String> _tmpPlanUuids;
            final String _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(2);
            }
            _tmpPlanUuids = BaseTypeConverter.INSTANCE.textsFromString(_tmp);
            final String _tmpDefaultPlanUuid;
            if (_cursor.isNull(3)) {
              _tmpDefaultPlanUuid = null;
            } else {
              _tmpDefaultPlanUuid = _cursor.getString(3);
            }
            final MembershipPlanSetEntity.Payload _tmpPayload;
            final String _tmp_1;
            if (_cursor.isNull(4)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(4);
            }
            _tmpPayload = MembershipTypeConverters.INSTANCE.membershipPlanSetPayloadFromString(_tmp_1);
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(5);
            _tmpIsActive = _tmp_2 != 0;
            _item = new MembershipPlanSetEntity(_tmpUuid,_tmpHandle,_tmpPlanUuids,_tmpDefaultPlanUuid,_tmpPayload,_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final MembershipPlanSetEntity planSet) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __deletionAdapterOfMembershipPlanSetEntity.handle(planSet);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final MembershipPlanSetEntity... planSets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMembershipPlanSetEntity.handleMultiple(planSets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends MembershipPlanSetEntity> planSets) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __deletionAdapterOfMembershipPlanSetEntity.handleMultiple(planSets);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends MembershipPlanSetEntity> planSets) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMembershipPlanSetEntity.insertAndReturnIdsList(planSets);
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
      final List<? extends MembershipPlanSetEntity> planSets) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMembershipPlanSetEntityIgnore.insertAndReturnIdsList(planSets);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object updateSuspend(final MembershipPlanSetEntity planSet,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __updateAdapterOfMembershipPlanSetEntity.handle(planSet);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSuspend(final MembershipPlanSetEntity[] planSets,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMembershipPlanSetEntity.handleMultiple(planSets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertListSuspend(final List<? extends MembershipPlanSetEntity> planSets,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @NonNull
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMembershipPlanSetEntity.insertAndReturnIdsList(planSets);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final List<? extends MembershipPlanSetEntity> planSets) {
    __db.beginTransaction();
    try {
      super.upsert(planSets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final MembershipPlanSetEntity plan) {
    __db.beginTransaction();
    try {
      super.upsert(plan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Long> insertSingle(final MembershipPlanSetEntity planSet) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfMembershipPlanSetEntity.insertAndReturnId(planSet);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object insertSuspend(final MembershipPlanSetEntity planSet,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @NonNull
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfMembershipPlanSetEntity.insertAndReturnId(planSet);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> update(final MembershipPlanSetEntity planSet) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __updateAdapterOfMembershipPlanSetEntity.handle(planSet);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateList(final List<? extends MembershipPlanSetEntity> planSets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __updateAdapterOfMembershipPlanSetEntity.handleMultiple(planSets);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends MembershipPlanSetEntity> planSets,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @NonNull
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __updateAdapterOfMembershipPlanSetEntity.handleMultiple(planSets);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insert(final MembershipPlanSetEntity membershipPlanSet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMembershipPlanSetEntity.insertAndReturnId(membershipPlanSet);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends MembershipPlanSetEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMembershipPlanSetEntity.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final MembershipPlanSetEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMembershipPlanSetEntity.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
