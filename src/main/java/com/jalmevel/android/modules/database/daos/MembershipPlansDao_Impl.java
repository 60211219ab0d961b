/*
 * Stores, reads and removes membership plan rows in the membership_plans table and turns each row
 * into a MembershipPlanEntity and back. The constructor builds the write paths once: two insert
 * adapters that differ only in how they handle conflicts, a delete adapter and an update adapter
 * that both match on uuid, and one shared statement that deletes by group_handle. Reads bind their
 * arguments into a pooled RoomSQLiteQuery and map the cursor columns through the same converter
 * singletons the adapters use for writing, so text written by a from-list or from-object method is
 * parsed back by its matching from-string method. Each operation comes in a blocking, RxJava or
 * coroutine form, and every write runs inside its own database transaction. The Flowable reads run
 * again whenever the table is invalidated.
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

import com.jalmevel.android.modules.database.entities.MembershipPlanEntity;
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
 * Blocking methods run on the caller's thread. The Single.fromCallable and RxRoom.createSingle
 * methods run when subscribed, on the subscribing thread, because no scheduler is set here. The
 * coroutine methods hand their work to CoroutinesRoom. Of the blocking methods, the reads, insert,
 * insertList, updateList and the varargs delete call assertNotSuspendingTransaction first. The two
 * upsert overloads do not.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MembershipPlansDao_Impl extends MembershipPlansDao {
  // This database is shared by every adapter and query. It owns the transaction calls used by each
  // write and the table invalidation tracking that the Flowable reads subscribe to.
  private final RoomDatabase __db;

  // This insert uses REPLACE conflict handling: a new row that collides with an existing one on a
  // unique constraint replaces it. Every insert method except insertListAsSingleIgnore uses this
  // adapter.
  private final EntityInsertionAdapter<MembershipPlanEntity> __insertionAdapterOfMembershipPlanEntity;

  // This adapter uses the same columns and bindings as the REPLACE adapter, but with IGNORE: a
  // colliding row is skipped and the stored row is left as it was. Only insertListAsSingleIgnore
  // uses it.
  private final EntityInsertionAdapter<MembershipPlanEntity> __insertionAdapterOfMembershipPlanEntity_1;

  // This adapter deletes one row per entity by matching its uuid. No other field of the entity is
  // read, so an entity carrying only the right uuid is enough.
  private final EntityDeletionOrUpdateAdapter<MembershipPlanEntity> __deletionAdapterOfMembershipPlanEntity;

  // This adapter rewrites all eighteen columns of the row whose uuid matches. OR ABORT makes a
  // constraint violation fail the statement, and the surrounding transaction then rolls back.
  private final EntityDeletionOrUpdateAdapter<MembershipPlanEntity> __updateAdapterOfMembershipPlanEntity;

  // This is one compiled DELETE statement reused across calls of deleteMembershipPlans. Each
  // acquire must be paired with a release so that the next caller can take the statement again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMembershipPlans;

  public MembershipPlansDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The bind positions below must line up with the column list in createQuery, from uuid at 1 to
    // sort_id at 18. If a column moves in one place and not the other, values land in the wrong
    // columns without any error.
    this.__insertionAdapterOfMembershipPlanEntity = new EntityInsertionAdapter<MembershipPlanEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has eighteen columns and eighteen placeholders, and it always writes every
        // column. A partially filled entity therefore overwrites stored values with whatever its
        // fields hold, including nulls.
        return "INSERT OR REPLACE INTO `membership_plans` (`uuid`,`handle`,`monetary_cost`,`monetary_tax`,`original_cost`,`valid_days`,`valid_months`,`sharing_capacity`,`is_recurring`,`change_plan_costs`,`change_plan_info`,`scheduled_plan_uuid`,`scheduled_plan_set_uuid`,`components`,`payload`,`group_handle`,`group_priority`,`sort_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final MembershipPlanEntity value) {
        // Nullable strings are bound as SQL NULL when absent, because Android's bindString rejects
        // a null value with an exception.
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
        // The numeric fields are primitive ints on the entity, so they are bound without a null
        // check. Each int widens to the long that bindLong takes, and no value is lost.
        stmt.bindLong(3, value.getMonetaryCost());
        stmt.bindLong(4, value.getMonetaryTax());
        stmt.bindLong(5, value.getOriginalCost());
        stmt.bindLong(6, value.getValidDays());
        stmt.bindLong(7, value.getValidMonths());
        stmt.bindLong(8, value.getSharingCapacity());
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0. The readers turn any
        // non-zero stored value back into true.
        _tmp = value.isRecurring() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final String _tmp_1;
        // The cost list is flattened into one text column by MembershipTypeConverters. When the
        // converter returns null, the column is bound as SQL NULL rather than as text.
        _tmp_1 = MembershipTypeConverters.INSTANCE.changePlanCostsFromList(value.getChangePlanCosts());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2;
        // change_plan_info holds the same element type as change_plan_costs, a list of
        // ChangePlanCost, so the same converter serializes it and changePlanCostFromString reads
        // it back.
        _tmp_2 = MembershipTypeConverters.INSTANCE.changePlanCostsFromList(value.getChangePlanInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        if (value.getScheduledPlanUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScheduledPlanUuid());
        }
        if (value.getScheduledPlanSetUuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getScheduledPlanSetUuid());
        }
        final String _tmp_3;
        // components is a list of strings flattened to text by BaseTypeConverter.
        // isUnlimitedMembershipEligible searches this stored text with LIKE, so the converter's
        // output format decides what that search can match.
        _tmp_3 = BaseTypeConverter.INSTANCE.textsFromList(value.getComponents());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        final String _tmp_4;
        // The payload object is serialized to text here and rebuilt by
        // membershipPlanPayloadFromString when it is read. Any change to one direction of the
        // converter must keep the other able to parse it.
        _tmp_4 = MembershipTypeConverters.INSTANCE.membershipPlanPayloadFromObject(value.getPayload());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        // The entity field is named planGroupHandle, but it is stored in the group_handle column,
        // which is the column deleteMembershipPlans filters on.
        if (value.getPlanGroupHandle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlanGroupHandle());
        }
        // group_priority and sort_id are bound as plain integers. The fixed-position readers take
        // them back from cursor indices 16 and 17.
        stmt.bindLong(17, value.getPlanGroupPriority());
        stmt.bindLong(18, value.getSortId());
      }
    };
    // The binding below is identical to the REPLACE adapter's, and only createQuery differs. Any
    // column change must therefore be made in both adapters and in the update adapter.
    this.__insertionAdapterOfMembershipPlanEntity_1 = new EntityInsertionAdapter<MembershipPlanEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE keeps the existing row when a unique constraint would be violated. Rows with
        // no conflict are inserted normally within the same call.
        return "INSERT OR IGNORE INTO `membership_plans` (`uuid`,`handle`,`monetary_cost`,`monetary_tax`,`original_cost`,`valid_days`,`valid_months`,`sharing_capacity`,`is_recurring`,`change_plan_costs`,`change_plan_info`,`scheduled_plan_uuid`,`scheduled_plan_set_uuid`,`components`,`payload`,`group_handle`,`group_priority`,`sort_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // This binding must stay in step with the REPLACE adapter's bind above, position for
      // position, since both feed the same eighteen columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final MembershipPlanEntity value) {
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
        stmt.bindLong(3, value.getMonetaryCost());
        stmt.bindLong(4, value.getMonetaryTax());
        stmt.bindLong(5, value.getOriginalCost());
        stmt.bindLong(6, value.getValidDays());
        stmt.bindLong(7, value.getValidMonths());
        stmt.bindLong(8, value.getSharingCapacity());
        final int _tmp;
        _tmp = value.isRecurring() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final String _tmp_1;
        _tmp_1 = MembershipTypeConverters.INSTANCE.changePlanCostsFromList(value.getChangePlanCosts());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = MembershipTypeConverters.INSTANCE.changePlanCostsFromList(value.getChangePlanInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        if (value.getScheduledPlanUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScheduledPlanUuid());
        }
        if (value.getScheduledPlanSetUuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getScheduledPlanSetUuid());
        }
        final String _tmp_3;
        _tmp_3 = BaseTypeConverter.INSTANCE.textsFromList(value.getComponents());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = MembershipTypeConverters.INSTANCE.membershipPlanPayloadFromObject(value.getPayload());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        if (value.getPlanGroupHandle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlanGroupHandle());
        }
        stmt.bindLong(17, value.getPlanGroupPriority());
        stmt.bindLong(18, value.getSortId());
      }
    };
    // The delete adapter is shared by deleteList, deleteSuspend and both delete overloads. handle
    // returns the row count for one entity, and handleMultiple returns the sum of the counts for
    // all entities.
    this.__deletionAdapterOfMembershipPlanEntity = new EntityDeletionOrUpdateAdapter<MembershipPlanEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A null uuid binds NULL, and `uuid = NULL` is never true in SQL. An entity without a uuid
        // therefore deletes nothing and adds 0 to the count.
        return "DELETE FROM `membership_plans` WHERE `uuid` = ?";
      }

      // Only the first placeholder exists, so only the uuid is bound.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final MembershipPlanEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    // The update adapter is shared by update, updateSuspend, updateList and updateListSuspend. The
    // count it returns tells callers whether any stored row had the entity's uuid.
    this.__updateAdapterOfMembershipPlanEntity = new EntityDeletionOrUpdateAdapter<MembershipPlanEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has nineteen placeholders: the eighteen SET values in column order, then
        // the uuid again for the WHERE clause.
        return "UPDATE OR ABORT `membership_plans` SET `uuid` = ?,`handle` = ?,`monetary_cost` = ?,`monetary_tax` = ?,`original_cost` = ?,`valid_days` = ?,`valid_months` = ?,`sharing_capacity` = ?,`is_recurring` = ?,`change_plan_costs` = ?,`change_plan_info` = ?,`scheduled_plan_uuid` = ?,`scheduled_plan_set_uuid` = ?,`components` = ?,`payload` = ?,`group_handle` = ?,`group_priority` = ?,`sort_id` = ? WHERE `uuid` = ?";
      }

      // Positions 1 to 18 repeat the insert binding exactly. Position 19 is the only addition.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final MembershipPlanEntity value) {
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
        stmt.bindLong(3, value.getMonetaryCost());
        stmt.bindLong(4, value.getMonetaryTax());
        stmt.bindLong(5, value.getOriginalCost());
        stmt.bindLong(6, value.getValidDays());
        stmt.bindLong(7, value.getValidMonths());
        stmt.bindLong(8, value.getSharingCapacity());
        final int _tmp;
        _tmp = value.isRecurring() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final String _tmp_1;
        _tmp_1 = MembershipTypeConverters.INSTANCE.changePlanCostsFromList(value.getChangePlanCosts());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = MembershipTypeConverters.INSTANCE.changePlanCostsFromList(value.getChangePlanInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        if (value.getScheduledPlanUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScheduledPlanUuid());
        }
        if (value.getScheduledPlanSetUuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getScheduledPlanSetUuid());
        }
        final String _tmp_3;
        _tmp_3 = BaseTypeConverter.INSTANCE.textsFromList(value.getComponents());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = MembershipTypeConverters.INSTANCE.membershipPlanPayloadFromObject(value.getPayload());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        if (value.getPlanGroupHandle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlanGroupHandle());
        }
        stmt.bindLong(17, value.getPlanGroupPriority());
        stmt.bindLong(18, value.getSortId());
        // Position 19 is the WHERE key. Because the same uuid is both written to position 1 and
        // matched here, a row's uuid cannot change through this adapter. An entity whose uuid is
        // not stored updates nothing and counts 0.
        if (value.getUuid() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUuid());
        }
      }
    };
    // The shared statement is compiled once and handed out by acquire. Arguments from the previous
    // call stay bound, so every call rebinds before executing.
    this.__preparedStmtOfDeleteMembershipPlans = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // In SQLite, == compares the same way as =, so a NULL group handle matches no row.
        return "DELETE FROM membership_plans WHERE group_handle == ?";
      }
    };
  }

  // No converter classes are reported as required. MembershipTypeConverters and BaseTypeConverter
  // are reached directly through their INSTANCE fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Nothing runs until the Single is subscribed. Each subscription deletes every listed entity by
  // uuid inside one transaction and emits the total rows removed. For example, three entities
  // where one uuid is absent emit 2.
  @Override
  public Single<Integer> deleteList(final List<? extends MembershipPlanEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Opening the transaction before the loop makes all the deletes commit together. If any
        // delete throws, endTransaction runs without the success mark and none of them persist.
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per entity and sums the row counts that each
          // execution reports.
          final Integer _result = __deletionAdapterOfMembershipPlanEntity.handleMultiple(entities);
          // The transaction is marked successful only after every delete has run, so an exception
          // above skips this line and causes a rollback.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction in finally commits or rolls back and always releases the transaction,
          // even when the delete throws.
          __db.endTransaction();
        }
      }
    });
  }

  // This method deletes every plan whose group_handle equals the argument and emits the count. For
  // example, a group with four plans emits 4, and a handle with no plans emits 0.
  @Override
  public Single<Integer> deleteMembershipPlans(final String groupHandle) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The argument is bound on every call because the pooled statement still holds the
        // previous call's value.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMembershipPlans.acquire();
        int _argIndex = 1;
        // A null groupHandle binds NULL, which matches no row, so the Single emits 0.
        if (groupHandle == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, groupHandle);
        }
        // The outer try pairs with release, and the inner try pairs with the transaction. This
        // nesting returns the statement to the pool even if beginTransaction or the delete throws.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, which is boxed into the
            // emitted Integer.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Without this release the shared statement would stay held, and a later acquire would
          // have to compile a new one instead of reusing it.
          __preparedStmtOfDeleteMembershipPlans.release(_stmt);
        }
      }
    });
  }

  // This is a blocking lookup by handle and valid_months that returns one entity or null. For
  // example, the arguments "basic" and 12 return the row whose handle is "basic" and whose
  // valid_months is 12.
  @Override
  public MembershipPlanEntity getMembershipPlanByHandle(final String handle,
      final int validMonths) {
    // The query has no ORDER BY or LIMIT. If several rows share the handle and month count, which
    // one is mapped depends on SQLite's scan order.
    final String _sql = "SELECT * FROM membership_plans WHERE handle == ? AND valid_months == ?";
    // The acquire call takes a pooled query sized for two arguments. It is released in the finally
    // block below once the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, handle);
    }
    _argIndex = 2;
    // validMonths is bound as an integer so that it compares numerically against the valid_months
    // column.
    _statement.bindLong(_argIndex, validMonths);
    // This check makes Room throw if the blocking call runs inside a suspending transaction,
    // rather than letting the call block that transaction.
    __db.assertNotSuspendingTransaction();
    // The two extra arguments ask DBUtil not to copy the cursor and pass no cancellation signal,
    // so the query runs to completion on the caller's thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * returns them in the table's declared order,
      // which this code does not fix. A missing column throws IllegalArgumentException before any
      // row is read.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfMonetaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_cost");
      final int _cursorIndexOfMonetaryTax = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_tax");
      final int _cursorIndexOfOriginalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "original_cost");
      final int _cursorIndexOfValidDays = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_days");
      final int _cursorIndexOfValidMonths = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_months");
      final int _cursorIndexOfSharingCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_capacity");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recurring");
      final int _cursorIndexOfChangePlanCosts = CursorUtil.getColumnIndexOrThrow(_cursor, "change_plan_costs");
      final int _cursorIndexOfChangePlanInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "change_plan_info");
      final int _cursorIndexOfScheduledPlanUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_plan_uuid");
      final int _cursorIndexOfScheduledPlanSetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_plan_set_uuid");
      final int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "components");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfPlanGroupHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "group_handle");
      final int _cursorIndexOfPlanGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "group_priority");
      final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_id");
      // Only the first row is mapped into _result, and any further matches are ignored.
      final MembershipPlanEntity _result;
      // When the cursor is empty, moveToFirst returns false and the method returns null instead of
      // throwing.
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
        final int _tmpMonetaryCost;
        _tmpMonetaryCost = _cursor.getInt(_cursorIndexOfMonetaryCost);
        final int _tmpMonetaryTax;
        _tmpMonetaryTax = _cursor.getInt(_cursorIndexOfMonetaryTax);
        final int _tmpOriginalCost;
        _tmpOriginalCost = _cursor.getInt(_cursorIndexOfOriginalCost);
        final int _tmpValidDays;
        _tmpValidDays = _cursor.getInt(_cursorIndexOfValidDays);
        final int _tmpValidMonths;
        _tmpValidMonths = _cursor.getInt(_cursorIndexOfValidMonths);
        final int _tmpSharingCapacity;
        _tmpSharingCapacity = _cursor.getInt(_cursorIndexOfSharingCapacity);
        final boolean _tmpIsRecurring;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRecurring);
        // The stored integer becomes a boolean: 1 reads as true, 0 as false, and any other
        // non-zero value also reads as true.
        _tmpIsRecurring = _tmp != 0;
        final List<MembershipPlanEntity.ChangePlanCost> _tmpChangePlanCosts;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChangePlanCosts)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChangePlanCosts);
        }
        // When the column is NULL the converter receives null. Whether the entity then gets null
        // or an empty list is decided by changePlanCostFromString.
        _tmpChangePlanCosts = MembershipTypeConverters.INSTANCE.changePlanCostFromString(_tmp_1);
        final List<MembershipPlanEntity.ChangePlanCost> _tmpChangePlanInfo;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfChangePlanInfo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfChangePlanInfo);
        }
        _tmpChangePlanInfo = MembershipTypeConverters.INSTANCE.changePlanCostFromString(_tmp_2);
        final String _tmpScheduledPlanUuid;
        if (_cursor.isNull(_cursorIndexOfScheduledPlanUuid)) {
          _tmpScheduledPlanUuid = null;
        } else {
          _tmpScheduledPlanUuid = _cursor.getString(_cursorIndexOfScheduledPlanUuid);
        }
        final String _tmpScheduledPlanSetUuid;
        if (_cursor.isNull(_cursorIndexOfScheduledPlanSetUuid)) {
          _tmpScheduledPlanSetUuid = null;
        } else {
          _tmpScheduledPlanSetUuid = _cursor.getString(_cursorIndexOfScheduledPlanSetUuid);
        }
        final List<String> _tmpComponents;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfComponents)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfComponents);
        }
        // components text is split back into a list by BaseTypeConverter. This is the reverse of
        // textsFromList in the adapters.
        _tmpComponents = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
        final MembershipPlanEntity.Payload _tmpPayload;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPayload);
        }
        // The payload text is parsed back into a Payload object. A NULL column reaches the
        // converter as null.
        _tmpPayload = MembershipTypeConverters.INSTANCE.membershipPlanPayloadFromString(_tmp_4);
        final String _tmpPlanGroupHandle;
        if (_cursor.isNull(_cursorIndexOfPlanGroupHandle)) {
          _tmpPlanGroupHandle = null;
        } else {
          _tmpPlanGroupHandle = _cursor.getString(_cursorIndexOfPlanGroupHandle);
        }
        final int _tmpPlanGroupPriority;
        _tmpPlanGroupPriority = _cursor.getInt(_cursorIndexOfPlanGroupPriority);
        final int _tmpSortId;
        _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
        // The constructor arguments follow the table's column order. That order must match
        // MembershipPlanEntity's constructor parameters, since every argument of the same type
        // would otherwise be swapped silently.
        _result = new MembershipPlanEntity(_tmpUuid,_tmpHandle,_tmpMonetaryCost,_tmpMonetaryTax,_tmpOriginalCost,_tmpValidDays,_tmpValidMonths,_tmpSharingCapacity,_tmpIsRecurring,_tmpChangePlanCosts,_tmpChangePlanInfo,_tmpScheduledPlanUuid,_tmpScheduledPlanSetUuid,_tmpComponents,_tmpPayload,_tmpPlanGroupHandle,_tmpPlanGroupPriority,_tmpSortId);
      } else {
        // No matching row means a null result, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released in finally, so both happen even when
      // mapping or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // This is a blocking lookup by uuid that returns the mapped entity, or null when no row has that
  // uuid or the uuid is null.
  @Override
  public MembershipPlanEntity getMembershipPlanByUuid(final String uuid) {
    // The uuid is the key that the delete and update adapters match on, and lookups here use the
    // same column.
    final String _sql = "SELECT * FROM membership_plans WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Like the handle lookup, this throws if it is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfMonetaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_cost");
      final int _cursorIndexOfMonetaryTax = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_tax");
      final int _cursorIndexOfOriginalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "original_cost");
      final int _cursorIndexOfValidDays = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_days");
      final int _cursorIndexOfValidMonths = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_months");
      final int _cursorIndexOfSharingCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_capacity");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recurring");
      final int _cursorIndexOfChangePlanCosts = CursorUtil.getColumnIndexOrThrow(_cursor, "change_plan_costs");
      final int _cursorIndexOfChangePlanInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "change_plan_info");
      final int _cursorIndexOfScheduledPlanUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_plan_uuid");
      final int _cursorIndexOfScheduledPlanSetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_plan_set_uuid");
      final int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "components");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfPlanGroupHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "group_handle");
      final int _cursorIndexOfPlanGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "group_priority");
      final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_id");
      final MembershipPlanEntity _result;
      // Only the first row is mapped. Any further rows with the same uuid are not read.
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
        final int _tmpMonetaryCost;
        _tmpMonetaryCost = _cursor.getInt(_cursorIndexOfMonetaryCost);
        final int _tmpMonetaryTax;
        _tmpMonetaryTax = _cursor.getInt(_cursorIndexOfMonetaryTax);
        final int _tmpOriginalCost;
        _tmpOriginalCost = _cursor.getInt(_cursorIndexOfOriginalCost);
        final int _tmpValidDays;
        _tmpValidDays = _cursor.getInt(_cursorIndexOfValidDays);
        final int _tmpValidMonths;
        _tmpValidMonths = _cursor.getInt(_cursorIndexOfValidMonths);
        final int _tmpSharingCapacity;
        _tmpSharingCapacity = _cursor.getInt(_cursorIndexOfSharingCapacity);
        final boolean _tmpIsRecurring;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRecurring);
        _tmpIsRecurring = _tmp != 0;
        final List<MembershipPlanEntity.ChangePlanCost> _tmpChangePlanCosts;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChangePlanCosts)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChangePlanCosts);
        }
        _tmpChangePlanCosts = MembershipTypeConverters.INSTANCE.changePlanCostFromString(_tmp_1);
        final List<MembershipPlanEntity.ChangePlanCost> _tmpChangePlanInfo;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfChangePlanInfo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfChangePlanInfo);
        }
        _tmpChangePlanInfo = MembershipTypeConverters.INSTANCE.changePlanCostFromString(_tmp_2);
        final String _tmpScheduledPlanUuid;
        if (_cursor.isNull(_cursorIndexOfScheduledPlanUuid)) {
          _tmpScheduledPlanUuid = null;
        } else {
          _tmpScheduledPlanUuid = _cursor.getString(_cursorIndexOfScheduledPlanUuid);
        }
        final String _tmpScheduledPlanSetUuid;
        if (_cursor.isNull(_cursorIndexOfScheduledPlanSetUuid)) {
          _tmpScheduledPlanSetUuid = null;
        } else {
          _tmpScheduledPlanSetUuid = _cursor.getString(_cursorIndexOfScheduledPlanSetUuid);
        }
        final List<String> _tmpComponents;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfComponents)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfComponents);
        }
        _tmpComponents = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
        final MembershipPlanEntity.Payload _tmpPayload;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = MembershipTypeConverters.INSTANCE.membershipPlanPayloadFromString(_tmp_4);
        final String _tmpPlanGroupHandle;
        if (_cursor.isNull(_cursorIndexOfPlanGroupHandle)) {
          _tmpPlanGroupHandle = null;
        } else {
          _tmpPlanGroupHandle = _cursor.getString(_cursorIndexOfPlanGroupHandle);
        }
        final int _tmpPlanGroupPriority;
        _tmpPlanGroupPriority = _cursor.getInt(_cursorIndexOfPlanGroupPriority);
        final int _tmpSortId;
        _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
        _result = new MembershipPlanEntity(_tmpUuid,_tmpHandle,_tmpMonetaryCost,_tmpMonetaryTax,_tmpOriginalCost,_tmpValidDays,_tmpValidMonths,_tmpSharingCapacity,_tmpIsRecurring,_tmpChangePlanCosts,_tmpChangePlanInfo,_tmpScheduledPlanUuid,_tmpScheduledPlanSetUuid,_tmpComponents,_tmpPayload,_tmpPlanGroupHandle,_tmpPlanGroupPriority,_tmpSortId);
      } else {
        // No row, or a null uuid argument, leads here, and null is returned.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released after the one read, since this blocking
      // method never reruns.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flowable that reruns the uuid lookup each time membership_plans is invalidated,
  // running on the database's query executor. Any write to the table triggers a rerun even if this
  // row did not change. A run that finds no row emits nothing rather than null.
  @Override
  public Flowable<MembershipPlanEntity> getMembershipPlanByUuidFlowable(final String uuid) {
    final String _sql = "SELECT * FROM membership_plans WHERE uuid == ?";
    // The argument is bound once here, and every rerun of the callable reuses this same bound
    // query. That is why it is not released after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The table name array tells RxRoom which invalidations trigger a rerun. The false argument
    // means each run is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"membership_plans"}, new Callable<MembershipPlanEntity>() {
      @Override
      @NonNull
      public MembershipPlanEntity call() throws Exception {
        // Each invalidation opens a fresh cursor over the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfMonetaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_cost");
          final int _cursorIndexOfMonetaryTax = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_tax");
          final int _cursorIndexOfOriginalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "original_cost");
          final int _cursorIndexOfValidDays = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_days");
          final int _cursorIndexOfValidMonths = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_months");
          final int _cursorIndexOfSharingCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_capacity");
          final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recurring");
          final int _cursorIndexOfChangePlanCosts = CursorUtil.getColumnIndexOrThrow(_cursor, "change_plan_costs");
          final int _cursorIndexOfChangePlanInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "change_plan_info");
          final int _cursorIndexOfScheduledPlanUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_plan_uuid");
          final int _cursorIndexOfScheduledPlanSetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_plan_set_uuid");
          final int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "components");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfPlanGroupHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "group_handle");
          final int _cursorIndexOfPlanGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "group_priority");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_id");
          final MembershipPlanEntity _result;
          // Only the first matching row is mapped, as in the blocking lookup.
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
            final int _tmpMonetaryCost;
            _tmpMonetaryCost = _cursor.getInt(_cursorIndexOfMonetaryCost);
            final int _tmpMonetaryTax;
            _tmpMonetaryTax = _cursor.getInt(_cursorIndexOfMonetaryTax);
            final int _tmpOriginalCost;
            _tmpOriginalCost = _cursor.getInt(_cursorIndexOfOriginalCost);
            final int _tmpValidDays;
            _tmpValidDays = _cursor.getInt(_cursorIndexOfValidDays);
            final int _tmpValidMonths;
            _tmpValidMonths = _cursor.getInt(_cursorIndexOfValidMonths);
            final int _tmpSharingCapacity;
            _tmpSharingCapacity = _cursor.getInt(_cursorIndexOfSharingCapacity);
            final boolean _tmpIsRecurring;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRecurring);
            _tmpIsRecurring = _tmp != 0;
            final List<MembershipPlanEntity.ChangePlanCost> _tmpChangePlanCosts;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChangePlanCosts)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChangePlanCosts);
            }
            _tmpChangePlanCosts = MembershipTypeConverters.INSTANCE.changePlanCostFromString(_tmp_1);
            final List<MembershipPlanEntity.ChangePlanCost> _tmpChangePlanInfo;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfChangePlanInfo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfChangePlanInfo);
            }
            _tmpChangePlanInfo = MembershipTypeConverters.INSTANCE.changePlanCostFromString(_tmp_2);
            final String _tmpScheduledPlanUuid;
            if (_cursor.isNull(_cursorIndexOfScheduledPlanUuid)) {
              _tmpScheduledPlanUuid = null;
            } else {
              _tmpScheduledPlanUuid = _cursor.getString(_cursorIndexOfScheduledPlanUuid);
            }
            final String _tmpScheduledPlanSetUuid;
            if (_cursor.isNull(_cursorIndexOfScheduledPlanSetUuid)) {
              _tmpScheduledPlanSetUuid = null;
            } else {
              _tmpScheduledPlanSetUuid = _cursor.getString(_cursorIndexOfScheduledPlanSetUuid);
            }
            final List<String> _tmpComponents;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfComponents)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfComponents);
            }
            _tmpComponents = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final MembershipPlanEntity.Payload _tmpPayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = MembershipTypeConverters.INSTANCE.membershipPlanPayloadFromString(_tmp_4);
            final String _tmpPlanGroupHandle;
            if (_cursor.isNull(_cursorIndexOfPlanGroupHandle)) {
              _tmpPlanGroupHandle = null;
            } else {
              _tmpPlanGroupHandle = _cursor.getString(_cursorIndexOfPlanGroupHandle);
            }
            final int _tmpPlanGroupPriority;
            _tmpPlanGroupPriority = _cursor.getInt(_cursorIndexOfPlanGroupPriority);
            final int _tmpSortId;
            _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
            _result = new MembershipPlanEntity(_tmpUuid,_tmpHandle,_tmpMonetaryCost,_tmpMonetaryTax,_tmpOriginalCost,_tmpValidDays,_tmpValidMonths,_tmpSharingCapacity,_tmpIsRecurring,_tmpChangePlanCosts,_tmpChangePlanInfo,_tmpScheduledPlanUuid,_tmpScheduledPlanSetUuid,_tmpComponents,_tmpPayload,_tmpPlanGroupHandle,_tmpPlanGroupPriority,_tmpSortId);
          } else {
            // A null result is not delivered as an item by the Flowable, so subscribers see no
            // change when the row is deleted.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query must survive for later reruns.
          _cursor.close();
        }
      }

      // The pooled query is released when the callable is garbage collected. Releasing it any
      // earlier would let the pool rebind the statement while reruns still depend on it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // This suspend form of the uuid lookup runs once through CoroutinesRoom and resumes the
  // continuation with the entity, or with null when none matches.
  @Override
  public Object getMembershipPlanByUuidSuspend(final String uuid,
      final Continuation<? super MembershipPlanEntity> p1) {
    final String _sql = "SELECT * FROM membership_plans WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The signal is created for this call. CoroutinesRoom cancels it if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the read outside a transaction. The query executes a single time, so
    // the statement can be released at the end of call.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MembershipPlanEntity>() {
      @Override
      @Nullable
      public MembershipPlanEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfMonetaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_cost");
          final int _cursorIndexOfMonetaryTax = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_tax");
          final int _cursorIndexOfOriginalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "original_cost");
          final int _cursorIndexOfValidDays = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_days");
          final int _cursorIndexOfValidMonths = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_months");
          final int _cursorIndexOfSharingCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_capacity");
          final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recurring");
          final int _cursorIndexOfChangePlanCosts = CursorUtil.getColumnIndexOrThrow(_cursor, "change_plan_costs");
          final int _cursorIndexOfChangePlanInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "change_plan_info");
          final int _cursorIndexOfScheduledPlanUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_plan_uuid");
          final int _cursorIndexOfScheduledPlanSetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_plan_set_uuid");
          final int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "components");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfPlanGroupHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "group_handle");
          final int _cursorIndexOfPlanGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "group_priority");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_id");
          final MembershipPlanEntity _result;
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
            final int _tmpMonetaryCost;
            _tmpMonetaryCost = _cursor.getInt(_cursorIndexOfMonetaryCost);
            final int _tmpMonetaryTax;
            _tmpMonetaryTax = _cursor.getInt(_cursorIndexOfMonetaryTax);
            final int _tmpOriginalCost;
            _tmpOriginalCost = _cursor.getInt(_cursorIndexOfOriginalCost);
            final int _tmpValidDays;
            _tmpValidDays = _cursor.getInt(_cursorIndexOfValidDays);
            final int _tmpValidMonths;
            _tmpValidMonths = _cursor.getInt(_cursorIndexOfValidMonths);
            final int _tmpSharingCapacity;
            _tmpSharingCapacity = _cursor.getInt(_cursorIndexOfSharingCapacity);
            final boolean _tmpIsRecurring;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRecurring);
            _tmpIsRecurring = _tmp != 0;
            final List<MembershipPlanEntity.ChangePlanCost> _tmpChangePlanCosts;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChangePlanCosts)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChangePlanCosts);
            }
            _tmpChangePlanCosts = MembershipTypeConverters.INSTANCE.changePlanCostFromString(_tmp_1);
            final List<MembershipPlanEntity.ChangePlanCost> _tmpChangePlanInfo;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfChangePlanInfo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfChangePlanInfo);
            }
            _tmpChangePlanInfo = MembershipTypeConverters.INSTANCE.changePlanCostFromString(_tmp_2);
            final String _tmpScheduledPlanUuid;
            if (_cursor.isNull(_cursorIndexOfScheduledPlanUuid)) {
              _tmpScheduledPlanUuid = null;
            } else {
              _tmpScheduledPlanUuid = _cursor.getString(_cursorIndexOfScheduledPlanUuid);
            }
            final String _tmpScheduledPlanSetUuid;
            if (_cursor.isNull(_cursorIndexOfScheduledPlanSetUuid)) {
              _tmpScheduledPlanSetUuid = null;
            } else {
              _tmpScheduledPlanSetUuid = _cursor.getString(_cursorIndexOfScheduledPlanSetUuid);
            }
            final List<String> _tmpComponents;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfComponents)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfComponents);
            }
            _tmpComponents = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final MembershipPlanEntity.Payload _tmpPayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = MembershipTypeConverters.INSTANCE.membershipPlanPayloadFromString(_tmp_4);
            final String _tmpPlanGroupHandle;
            if (_cursor.isNull(_cursorIndexOfPlanGroupHandle)) {
              _tmpPlanGroupHandle = null;
            } else {
              _tmpPlanGroupHandle = _cursor.getString(_cursorIndexOfPlanGroupHandle);
            }
            final int _tmpPlanGroupPriority;
            _tmpPlanGroupPriority = _cursor.getInt(_cursorIndexOfPlanGroupPriority);
            final int _tmpSortId;
            _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
            _result = new MembershipPlanEntity(_tmpUuid,_tmpHandle,_tmpMonetaryCost,_tmpMonetaryTax,_tmpOriginalCost,_tmpValidDays,_tmpValidMonths,_tmpSharingCapacity,_tmpIsRecurring,_tmpChangePlanCosts,_tmpChangePlanInfo,_tmpScheduledPlanUuid,_tmpScheduledPlanSetUuid,_tmpComponents,_tmpPayload,_tmpPlanGroupHandle,_tmpPlanGroupPriority,_tmpSortId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The release happens right after the single run. No later rerun exists for this query,
          // unlike the Flowable and Rx forms.
          _statement.release();
        }
      }
    }, p1);
  }

  // The SQL is built on each call because the number of placeholders equals the list size. For
  // example, ["a","b","c"] produces `handle IN ( ?,?,? )` with arguments 1 to 3. An empty list
  // yields `IN (  )`, which SQLite accepts, and the result is an empty list.
  @Override
  public Object getMembershipPlansByHandles(final List<String> handle,
      final Continuation<? super List<MembershipPlanEntity>> p1) {
    // StringUtil supplies the builder, and appendPlaceholders below writes one comma-separated ?
    // per element.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM membership_plans WHERE handle IN ( ");
    // A null list throws NullPointerException here, before any query is built. Very large lists
    // can exceed SQLite's limit on bound parameters.
    final int _inputSize = handle.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" )");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, since the surrounding SQL has no other
    // placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows list order, so argument n is the nth handle. Null elements bind NULL, which
    // never matches. A duplicated handle still returns each matching row only once, because IN
    // tests membership.
    for (String _item : handle) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The cancellation signal is created here and passed to CoroutinesRoom.execute along with the
    // non-transactional read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MembershipPlanEntity>>() {
      @Override
      @NonNull
      public List<MembershipPlanEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfMonetaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_cost");
          final int _cursorIndexOfMonetaryTax = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_tax");
          final int _cursorIndexOfOriginalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "original_cost");
          final int _cursorIndexOfValidDays = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_days");
          final int _cursorIndexOfValidMonths = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_months");
          final int _cursorIndexOfSharingCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_capacity");
          final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recurring");
          final int _cursorIndexOfChangePlanCosts = CursorUtil.getColumnIndexOrThrow(_cursor, "change_plan_costs");
          final int _cursorIndexOfChangePlanInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "change_plan_info");
          final int _cursorIndexOfScheduledPlanUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_plan_uuid");
          final int _cursorIndexOfScheduledPlanSetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_plan_set_uuid");
          final int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "components");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfPlanGroupHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "group_handle");
          final int _cursorIndexOfPlanGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "group_priority");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_id");
          // The list is presized to the cursor's row count. Rows come back in SQLite's order, not
          // in input order, and handles with no stored row are simply absent from the result.
          final List<MembershipPlanEntity> _result = new ArrayList<MembershipPlanEntity>(_cursor.getCount());
          // Every row is mapped, unlike the single-entity lookups that stop after moveToFirst.
          while(_cursor.moveToNext()) {
            final MembershipPlanEntity _item_1;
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
            final int _tmpMonetaryCost;
            _tmpMonetaryCost = _cursor.getInt(_cursorIndexOfMonetaryCost);
            final int _tmpMonetaryTax;
            _tmpMonetaryTax = _cursor.getInt(_cursorIndexOfMonetaryTax);
            final int _tmpOriginalCost;
            _tmpOriginalCost = _cursor.getInt(_cursorIndexOfOriginalCost);
            final int _tmpValidDays;
            _tmpValidDays = _cursor.getInt(_cursorIndexOfValidDays);
            final int _tmpValidMonths;
            _tmpValidMonths = _cursor.getInt(_cursorIndexOfValidMonths);
            final int _tmpSharingCapacity;
            _tmpSharingCapacity = _cursor.getInt(_cursorIndexOfSharingCapacity);
            final boolean _tmpIsRecurring;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRecurring);
            _tmpIsRecurring = _tmp != 0;
            final List<MembershipPlanEntity.ChangePlanCost> _tmpChangePlanCosts;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChangePlanCosts)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChangePlanCosts);
            }
            _tmpChangePlanCosts = MembershipTypeConverters.INSTANCE.changePlanCostFromString(_tmp_1);
            final List<MembershipPlanEntity.ChangePlanCost> _tmpChangePlanInfo;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfChangePlanInfo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfChangePlanInfo);
            }
            _tmpChangePlanInfo = MembershipTypeConverters.INSTANCE.changePlanCostFromString(_tmp_2);
            final String _tmpScheduledPlanUuid;
            if (_cursor.isNull(_cursorIndexOfScheduledPlanUuid)) {
              _tmpScheduledPlanUuid = null;
            } else {
              _tmpScheduledPlanUuid = _cursor.getString(_cursorIndexOfScheduledPlanUuid);
            }
            final String _tmpScheduledPlanSetUuid;
            if (_cursor.isNull(_cursorIndexOfScheduledPlanSetUuid)) {
              _tmpScheduledPlanSetUuid = null;
            } else {
              _tmpScheduledPlanSetUuid = _cursor.getString(_cursorIndexOfScheduledPlanSetUuid);
            }
            final List<String> _tmpComponents;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfComponents)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfComponents);
            }
            _tmpComponents = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final MembershipPlanEntity.Payload _tmpPayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = MembershipTypeConverters.INSTANCE.membershipPlanPayloadFromString(_tmp_4);
            final String _tmpPlanGroupHandle;
            if (_cursor.isNull(_cursorIndexOfPlanGroupHandle)) {
              _tmpPlanGroupHandle = null;
            } else {
              _tmpPlanGroupHandle = _cursor.getString(_cursorIndexOfPlanGroupHandle);
            }
            final int _tmpPlanGroupPriority;
            _tmpPlanGroupPriority = _cursor.getInt(_cursorIndexOfPlanGroupPriority);
            final int _tmpSortId;
            _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
            // The constructor argument order here must match the one used by every other mapper in
            // this class.
            _item_1 = new MembershipPlanEntity(_tmpUuid,_tmpHandle,_tmpMonetaryCost,_tmpMonetaryTax,_tmpOriginalCost,_tmpValidDays,_tmpValidMonths,_tmpSharingCapacity,_tmpIsRecurring,_tmpChangePlanCosts,_tmpChangePlanInfo,_tmpScheduledPlanUuid,_tmpScheduledPlanSetUuid,_tmpComponents,_tmpPayload,_tmpPlanGroupHandle,_tmpPlanGroupPriority,_tmpSortId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released after one run, because the coroutine executes it exactly once.
          _statement.release();
        }
      }
    }, p1);
  }

  // Returns a Single listing the rows whose uuid is in the given list. The statement is built and
  // bound at call time, and each subscription reruns it with those same arguments.
  @Override
  public Single<List<MembershipPlanEntity>> getMembershipPlansByUuid(final List<String> uuid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM membership_plans WHERE uuid IN ( ");
    // A null list throws here immediately rather than inside the Single. An empty list builds `IN
    // (  )` and emits an empty list.
    final int _inputSize = uuid.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" )");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : uuid) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // RxRoom.createSingle runs the callable on subscription. The query is released only in
    // finalize, so repeated subscriptions can reuse the bound statement.
    return RxRoom.createSingle(new Callable<List<MembershipPlanEntity>>() {
      @Override
      @Nullable
      public List<MembershipPlanEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfMonetaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_cost");
          final int _cursorIndexOfMonetaryTax = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_tax");
          final int _cursorIndexOfOriginalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "original_cost");
          final int _cursorIndexOfValidDays = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_days");
          final int _cursorIndexOfValidMonths = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_months");
          final int _cursorIndexOfSharingCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_capacity");
          final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recurring");
          final int _cursorIndexOfChangePlanCosts = CursorUtil.getColumnIndexOrThrow(_cursor, "change_plan_costs");
          final int _cursorIndexOfChangePlanInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "change_plan_info");
          final int _cursorIndexOfScheduledPlanUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_plan_uuid");
          final int _cursorIndexOfScheduledPlanSetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_plan_set_uuid");
          final int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "components");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfPlanGroupHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "group_handle");
          final int _cursorIndexOfPlanGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "group_priority");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_id");
          // Missing uuids produce no entry and no error, so the emitted list can be shorter than
          // the input.
          final List<MembershipPlanEntity> _result = new ArrayList<MembershipPlanEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MembershipPlanEntity _item_1;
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
            final int _tmpMonetaryCost;
            _tmpMonetaryCost = _cursor.getInt(_cursorIndexOfMonetaryCost);
            final int _tmpMonetaryTax;
            _tmpMonetaryTax = _cursor.getInt(_cursorIndexOfMonetaryTax);
            final int _tmpOriginalCost;
            _tmpOriginalCost = _cursor.getInt(_cursorIndexOfOriginalCost);
            final int _tmpValidDays;
            _tmpValidDays = _cursor.getInt(_cursorIndexOfValidDays);
            final int _tmpValidMonths;
            _tmpValidMonths = _cursor.getInt(_cursorIndexOfValidMonths);
            final int _tmpSharingCapacity;
            _tmpSharingCapacity = _cursor.getInt(_cursorIndexOfSharingCapacity);
            final boolean _tmpIsRecurring;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRecurring);
            _tmpIsRecurring = _tmp != 0;
            final List<MembershipPlanEntity.ChangePlanCost> _tmpChangePlanCosts;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChangePlanCosts)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChangePlanCosts);
            }
            _tmpChangePlanCosts = MembershipTypeConverters.INSTANCE.changePlanCostFromString(_tmp_1);
            final List<MembershipPlanEntity.ChangePlanCost> _tmpChangePlanInfo;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfChangePlanInfo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfChangePlanInfo);
            }
            _tmpChangePlanInfo = MembershipTypeConverters.INSTANCE.changePlanCostFromString(_tmp_2);
            final String _tmpScheduledPlanUuid;
            if (_cursor.isNull(_cursorIndexOfScheduledPlanUuid)) {
              _tmpScheduledPlanUuid = null;
            } else {
              _tmpScheduledPlanUuid = _cursor.getString(_cursorIndexOfScheduledPlanUuid);
            }
            final String _tmpScheduledPlanSetUuid;
            if (_cursor.isNull(_cursorIndexOfScheduledPlanSetUuid)) {
              _tmpScheduledPlanSetUuid = null;
            } else {
              _tmpScheduledPlanSetUuid = _cursor.getString(_cursorIndexOfScheduledPlanSetUuid);
            }
            final List<String> _tmpComponents;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfComponents)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfComponents);
            }
            _tmpComponents = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final MembershipPlanEntity.Payload _tmpPayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = MembershipTypeConverters.INSTANCE.membershipPlanPayloadFromString(_tmp_4);
            final String _tmpPlanGroupHandle;
            if (_cursor.isNull(_cursorIndexOfPlanGroupHandle)) {
              _tmpPlanGroupHandle = null;
            } else {
              _tmpPlanGroupHandle = _cursor.getString(_cursorIndexOfPlanGroupHandle);
            }
            final int _tmpPlanGroupPriority;
            _tmpPlanGroupPriority = _cursor.getInt(_cursorIndexOfPlanGroupPriority);
            final int _tmpSortId;
            _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
            _item_1 = new MembershipPlanEntity(_tmpUuid,_tmpHandle,_tmpMonetaryCost,_tmpMonetaryTax,_tmpOriginalCost,_tmpValidDays,_tmpValidMonths,_tmpSharingCapacity,_tmpIsRecurring,_tmpChangePlanCosts,_tmpChangePlanInfo,_tmpScheduledPlanUuid,_tmpScheduledPlanSetUuid,_tmpComponents,_tmpPayload,_tmpPlanGroupHandle,_tmpPlanGroupPriority,_tmpSortId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The bound query is kept for later subscriptions.
          _cursor.close();
        }
      }

      // The pooled query returns to the pool once the callable is collected, after which no
      // subscription can run it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flowable of every stored plan, rerun on each invalidation of membership_plans. An
  // empty table gives an empty list, which is non-null and is therefore emitted.
  @Override
  public Flowable<List<MembershipPlanEntity>> getMembershipPlansFlowable() {
    // The explicit column list fixes each column's position, so the mapper below reads by index 0
    // to 17 without name lookups. Reordering this list requires reordering those indices to match.
    final String _sql = "SELECT `membership_plans`.`uuid` AS `uuid`, `membership_plans`.`handle` AS `handle`, `membership_plans`.`monetary_cost` AS `monetary_cost`, `membership_plans`.`monetary_tax` AS `monetary_tax`, `membership_plans`.`original_cost` AS `original_cost`, `membership_plans`.`valid_days` AS `valid_days`, `membership_plans`.`valid_months` AS `valid_months`, `membership_plans`.`sharing_capacity` AS `sharing_capacity`, `membership_plans`.`is_recurring` AS `is_recurring`, `membership_plans`.`change_plan_costs` AS `change_plan_costs`, `membership_plans`.`change_plan_info` AS `change_plan_info`, `membership_plans`.`scheduled_plan_uuid` AS `scheduled_plan_uuid`, `membership_plans`.`scheduled_plan_set_uuid` AS `scheduled_plan_set_uuid`, `membership_plans`.`components` AS `components`, `membership_plans`.`payload` AS `payload`, `membership_plans`.`group_handle` AS `group_handle`, `membership_plans`.`group_priority` AS `group_priority`, `membership_plans`.`sort_id` AS `sort_id` FROM membership_plans";
    // The query has no arguments, so the statement is acquired with zero placeholders and never
    // rebound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array makes writes to membership_plans, including this DAO's own inserts and
    // deletes, trigger a fresh emission.
    return RxRoom.createFlowable(__db, false, new String[]{"membership_plans"}, new Callable<List<MembershipPlanEntity>>() {
      @Override
      @NonNull
      public List<MembershipPlanEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count, and each run builds a new list.
          final List<MembershipPlanEntity> _result = new ArrayList<MembershipPlanEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MembershipPlanEntity _item;
            final String _tmpUuid;
            // Index 0 is uuid, matching the first alias in the SELECT list.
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
            final int _tmpMonetaryCost;
            // Indices 2 to 7 are the six integer columns, from monetary_cost to sharing_capacity,
            // in that order.
            _tmpMonetaryCost = _cursor.getInt(2);
            final int _tmpMonetaryTax;
            _tmpMonetaryTax = _cursor.getInt(3);
            final int _tmpOriginalCost;
            _tmpOriginalCost = _cursor.getInt(4);
            final int _tmpValidDays;
            _tmpValidDays = _cursor.getInt(5);
            final int _tmpValidMonths;
            _tmpValidMonths = _cursor.getInt(6);
            final int _tmpSharingCapacity;
            _tmpSharingCapacity = _cursor.getInt(7);
            final boolean _tmpIsRecurring;
            final int _tmp;
            // Index 8 is is_recurring, where any non-zero value reads as true.
            _tmp = _cursor.getInt(8);
            _tmpIsRecurring = _tmp != 0;
            final List<MembershipPlanEntity.ChangePlanCost> _tmpChangePlanCosts;
            final String _tmp_1;
            if (_cursor.isNull(9)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(9);
            }
            // Indices 9 and 10 are the two ChangePlanCost list columns. Both are parsed by
            // changePlanCostFromString.
            _tmpChangePlanCosts = MembershipTypeConverters.INSTANCE.changePlanCostFromString(_tmp_1);
            final List<MembershipPlanEntity.ChangePlanCost> _tmpChangePlanInfo;
            final String _tmp_2;
            if (_cursor.isNull(10)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(10);
            }
            _tmpChangePlanInfo = MembershipTypeConverters.INSTANCE.changePlanCostFromString(_tmp_2);
            final String _tmpScheduledPlanUuid;
            if (_cursor.isNull(11)) {
              _tmpScheduledPlanUuid = null;
            } else {
              _tmpScheduledPlanUuid = _cursor.getString(11);
            }
            final String _tmpScheduledPlanSetUuid;
            if (_cursor.isNull(12)) {
              _tmpScheduledPlanSetUuid = null;
            } else {
              _tmpScheduledPlanSetUuid = _cursor.getString(12);
            }
            final List<String> _tmpComponents;
            final String _tmp_3;
            if (_cursor.isNull(13)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(13);
            }
            // Index 13 is components, split back into a list of strings.
            _tmpComponents = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final MembershipPlanEntity.Payload _tmpPayload;
            final String _tmp_4;
            if (_cursor.isNull(14)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(14);
            }
            // Index 14 is payload, rebuilt from text by the payload converter.
            _tmpPayload = MembershipTypeConverters.INSTANCE.membershipPlanPayloadFromString(_tmp_4);
            final String _tmpPlanGroupHandle;
            if (_cursor.isNull(15)) {
              _tmpPlanGroupHandle = null;
            } else {
              _tmpPlanGroupHandle = _cursor.getString(15);
            }
            final int _tmpPlanGroupPriority;
            // Indices 16 and 17 are group_priority and sort_id, the last two aliases in the SELECT
            // list.
            _tmpPlanGroupPriority = _cursor.getInt(16);
            final int _tmpSortId;
            _tmpSortId = _cursor.getInt(17);
            _item = new MembershipPlanEntity(_tmpUuid,_tmpHandle,_tmpMonetaryCost,_tmpMonetaryTax,_tmpOriginalCost,_tmpValidDays,_tmpValidMonths,_tmpSharingCapacity,_tmpIsRecurring,_tmpChangePlanCosts,_tmpChangePlanInfo,_tmpScheduledPlanUuid,_tmpScheduledPlanSetUuid,_tmpComponents,_tmpPayload,_tmpPlanGroupHandle,_tmpPlanGroupPriority,_tmpSortId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits only plans whose change_plan_costs text is present and non-empty. For example, a row
  // holding NULL and a row holding '' are both excluded, while a row with any other stored text is
  // returned.
  @Override
  public Single<List<MembershipPlanEntity>> getMembershipPlansWithChangePlanCost() {
    // The filter compares the raw stored text. Which lists are stored as NULL or '' is decided by
    // changePlanCostsFromList.
    final String _sql = "SELECT `membership_plans`.`uuid` AS `uuid`, `membership_plans`.`handle` AS `handle`, `membership_plans`.`monetary_cost` AS `monetary_cost`, `membership_plans`.`monetary_tax` AS `monetary_tax`, `membership_plans`.`original_cost` AS `original_cost`, `membership_plans`.`valid_days` AS `valid_days`, `membership_plans`.`valid_months` AS `valid_months`, `membership_plans`.`sharing_capacity` AS `sharing_capacity`, `membership_plans`.`is_recurring` AS `is_recurring`, `membership_plans`.`change_plan_costs` AS `change_plan_costs`, `membership_plans`.`change_plan_info` AS `change_plan_info`, `membership_plans`.`scheduled_plan_uuid` AS `scheduled_plan_uuid`, `membership_plans`.`scheduled_plan_set_uuid` AS `scheduled_plan_set_uuid`, `membership_plans`.`components` AS `components`, `membership_plans`.`payload` AS `payload`, `membership_plans`.`group_handle` AS `group_handle`, `membership_plans`.`group_priority` AS `group_priority`, `membership_plans`.`sort_id` AS `sort_id` FROM membership_plans WHERE change_plan_costs IS NOT NULL AND change_plan_costs!=''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<MembershipPlanEntity>>() {
      @Override
      @Nullable
      public List<MembershipPlanEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Results come back in SQLite's order, because the query has no ORDER BY.
          final List<MembershipPlanEntity> _result = new ArrayList<MembershipPlanEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MembershipPlanEntity _item;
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
            final int _tmpMonetaryCost;
            _tmpMonetaryCost = _cursor.getInt(2);
            final int _tmpMonetaryTax;
            _tmpMonetaryTax = _cursor.getInt(3);
            final int _tmpOriginalCost;
            _tmpOriginalCost = _cursor.getInt(4);
            final int _tmpValidDays;
            _tmpValidDays = _cursor.getInt(5);
            final int _tmpValidMonths;
            _tmpValidMonths = _cursor.getInt(6);
            final int _tmpSharingCapacity;
            _tmpSharingCapacity = _cursor.getInt(7);
            final boolean _tmpIsRecurring;
            final int _tmp;
            _tmp = _cursor.getInt(8);
            _tmpIsRecurring = _tmp != 0;
            final List<MembershipPlanEntity.ChangePlanCost> _tmpChangePlanCosts;
            final String _tmp_1;
            if (_cursor.isNull(9)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(9);
            }
            // By the WHERE clause, the text handed to the converter here is never NULL or empty.
            _tmpChangePlanCosts = MembershipTypeConverters.INSTANCE.changePlanCostFromString(_tmp_1);
            final List<MembershipPlanEntity.ChangePlanCost> _tmpChangePlanInfo;
            final String _tmp_2;
            if (_cursor.isNull(10)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(10);
            }
            _tmpChangePlanInfo = MembershipTypeConverters.INSTANCE.changePlanCostFromString(_tmp_2);
            final String _tmpScheduledPlanUuid;
            if (_cursor.isNull(11)) {
              _tmpScheduledPlanUuid = null;
            } else {
              _tmpScheduledPlanUuid = _cursor.getString(11);
            }
            final String _tmpScheduledPlanSetUuid;
            if (_cursor.isNull(12)) {
              _tmpScheduledPlanSetUuid = null;
            } else {
              _tmpScheduledPlanSetUuid = _cursor.getString(12);
            }
            final List<String> _tmpComponents;
            final String _tmp_3;
            if (_cursor.isNull(13)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(13);
            }
            _tmpComponents = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final MembershipPlanEntity.Payload _tmpPayload;
            final String _tmp_4;
            if (_cursor.isNull(14)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(14);
            }
            _tmpPayload = MembershipTypeConverters.INSTANCE.membershipPlanPayloadFromString(_tmp_4);
            final String _tmpPlanGroupHandle;
            if (_cursor.isNull(15)) {
              _tmpPlanGroupHandle = null;
            } else {
              _tmpPlanGroupHandle = _cursor.getString(15);
            }
            final int _tmpPlanGroupPriority;
            _tmpPlanGroupPriority = _cursor.getInt(16);
            final int _tmpSortId;
            _tmpSortId = _cursor.getInt(17);
            _item = new MembershipPlanEntity(_tmpUuid,_tmpHandle,_tmpMonetaryCost,_tmpMonetaryTax,_tmpOriginalCost,_tmpValidDays,_tmpValidMonths,_tmpSharingCapacity,_tmpIsRecurring,_tmpChangePlanCosts,_tmpChangePlanInfo,_tmpScheduledPlanUuid,_tmpScheduledPlanSetUuid,_tmpComponents,_tmpPayload,_tmpPlanGroupHandle,_tmpPlanGroupPriority,_tmpSortId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The release in finalize lets every subscription of this Single reuse the same
      // argument-free statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // On subscription, inserts the whole list with REPLACE in one transaction and emits the row ids
  // in the same order as the input list.
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends MembershipPlanEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        // If any insert throws, the transaction rolls back and no row from the list is stored. The
        // Single then signals the error.
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList binds and executes the statement once per entity and collects
          // each returned row id.
          final List<Long> _result = __insertionAdapterOfMembershipPlanEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction runs whether or not the inserts succeeded, so the transaction is never
          // left open.
          __db.endTransaction();
        }
      }
    });
  }

  // Same as insertListAsSingle except that rows colliding with stored ones are skipped and the
  // stored rows keep their values.
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends MembershipPlanEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // This is the only call site of the IGNORE adapter.
          final List<Long> _result = __insertionAdapterOfMembershipPlanEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The suspend bulk insert uses REPLACE and resumes with the row ids in input order.
  @Override
  public Object insertListSuspend(final List<? extends MembershipPlanEntity> obj,
      final Continuation<? super List<Long>> p1) {
    // The true argument asks CoroutinesRoom to run the callable as transactional work. The
    // explicit transaction below still brackets the inserts so that they commit together.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // A failure in any element rolls back all elements of this list.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMembershipPlanEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Emits how many plans have components text containing the handle as a substring, not a boolean.
  // For example, "gym" also matches text containing "gymnasium". Any '%' or '_' in the handle act
  // as LIKE wildcards, and SQLite's default LIKE ignores ASCII case.
  @Override
  public Single<Integer> isUnlimitedMembershipEligible(final String handle) {
    // The pattern is built in SQL by concatenation. With a null handle the pattern becomes NULL,
    // no row matches, and the count is 0.
    final String _sql = "SELECT COUNT() FROM membership_plans WHERE components LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The handle is bound as a parameter, not pasted into the SQL text, so quotes in it cannot
    // change the statement.
    if (handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, handle);
    }
    // The query runs on each subscription. COUNT always yields exactly one row.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Because COUNT returns one row, this branch is normally taken and a count of 0 is
          // emitted as 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // This reaches the exception only if the cursor has no row or its value is NULL. In that
          // case the Single fails with EmptyResultSetException instead of emitting null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released once the callable is collected, after its last subscription can
      // run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // A blocking bulk update that returns the total rows changed. For example, five entities of
  // which two have no stored uuid return 3.
  @Override
  public int updateList(final List<? extends MembershipPlanEntity> entities) {
    // Throws if this is called on a thread that is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple sums each entity's update count into the total.
      _total +=__updateAdapterOfMembershipPlanEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // The suspend bulk update resumes with the total rows changed, and all updates commit or roll
  // back together.
  @Override
  public Object updateListSuspend(final List<? extends MembershipPlanEntity> obj,
      final Continuation<? super Integer> p1) {
    // The true argument marks the work as transactional. The adapter call below still runs between
    // begin and end so that the batch stays atomic.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _result = __updateAdapterOfMembershipPlanEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // The suspend delete takes an array and resumes with Unit, so callers do not learn how many rows
  // matched.
  @Override
  public Object deleteSuspend(final MembershipPlanEntity[] obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count returned by handleMultiple is discarded, and entities whose uuid is absent
          // have no effect.
          __deletionAdapterOfMembershipPlanEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          // Unit is returned only after the transaction is marked successful.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // A blocking single insert with REPLACE that returns the new row id.
  @Override
  public long insert(final MembershipPlanEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If a stored row conflicts, REPLACE removes it before inserting, so the returned id belongs
      // to the newly written row.
      final long _result = __insertionAdapterOfMembershipPlanEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // A blocking varargs insert that returns one row id per argument, in argument order.
  @Override
  public List<Long> insertList(final MembershipPlanEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All inserts share one transaction, so a failure part way stores none of them.
      final List<Long> _result = __insertionAdapterOfMembershipPlanEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // On subscription, inserts one entity with REPLACE and emits its row id.
  @Override
  public Single<Long> insertSingle(final MembershipPlanEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The primitive id from insertAndReturnId is boxed into the Long that the Single emits.
          final Long _result = __insertionAdapterOfMembershipPlanEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The suspend single insert resumes with the row id after the transaction commits.
  @Override
  public Object insertSuspend(final MembershipPlanEntity obj, final Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // This is the same REPLACE insert used by insert and insertSingle.
          final Long _result = __insertionAdapterOfMembershipPlanEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // On subscription, updates the row with the entity's uuid and emits the number of rows changed,
  // which is 0 when no row has that uuid.
  @Override
  public Single<Integer> update(final MembershipPlanEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the update once and returns the count that the statement reports.
          final Integer _total = __updateAdapterOfMembershipPlanEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The suspend single update resumes with the rows changed, 0 meaning no stored row had the uuid.
  @Override
  public Object updateSuspend(final MembershipPlanEntity obj,
      final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The primitive count is boxed on return to fit the Integer callable.
          final int _total = __updateAdapterOfMembershipPlanEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // The upsert steps are defined in MembershipPlansDao. Wrapping them here makes all the
  // statements they issue commit together, or roll back together if one throws.
  @Override
  public void upsert(final MembershipPlanEntity entity) {
    __db.beginTransaction();
    try {
      // The superclass implementation runs inside the transaction opened just above.
      super.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // On subscription, deletes the row with the entity's uuid and emits the count, which is 0 when
  // none matched.
  @Override
  public Single<Integer> delete(final MembershipPlanEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds only the uuid and executes the delete once.
          final Integer _result = __deletionAdapterOfMembershipPlanEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // A blocking varargs delete by uuid. It returns nothing, and entities with no stored row are
  // silently skipped.
  @Override
  public void delete(final MembershipPlanEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every argument is deleted inside one transaction, so a failure leaves all rows in place.
      __deletionAdapterOfMembershipPlanEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The list form of upsert. Whatever the superclass does for each entity runs inside a single
  // transaction here.
  @Override
  public void upsert(final List<? extends MembershipPlanEntity> entities) {
    __db.beginTransaction();
    try {
      // The whole list goes to the superclass in one call, still inside the transaction.
      super.upsert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A blocking list insert with REPLACE that returns the row ids in list order, all inside one
  // transaction.
  @Override
  public List<Long> insertList(final List<? extends MembershipPlanEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfMembershipPlanEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The suspend lookup by handle alone ignores valid_months. It resumes with the first matching
  // row, or null when none matches.
  @Override
  public Object getMembershipPlanByHandle(final String handle,
      final Continuation<? super MembershipPlanEntity> p1) {
    // The query has no month filter and no ORDER BY. When several month variants share a handle,
    // which one comes first is left to SQLite.
    final String _sql = "SELECT * FROM membership_plans WHERE handle == ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, handle);
    }
    // The signal is passed to CoroutinesRoom.execute, which cancels it if the coroutine is
    // cancelled before the read finishes.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MembershipPlanEntity>() {
      @Override
      @Nullable
      public MembershipPlanEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfMonetaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_cost");
          final int _cursorIndexOfMonetaryTax = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_tax");
          final int _cursorIndexOfOriginalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "original_cost");
          final int _cursorIndexOfValidDays = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_days");
          final int _cursorIndexOfValidMonths = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_months");
          final int _cursorIndexOfSharingCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_capacity");
          final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recurring");
          final int _cursorIndexOfChangePlanCosts = CursorUtil.getColumnIndexOrThrow(_cursor, "change_plan_costs");
          final int _cursorIndexOfChangePlanInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "change_plan_info");
          final int _cursorIndexOfScheduledPlanUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_plan_uuid");
          final int _cursorIndexOfScheduledPlanSetUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_plan_set_uuid");
          final int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "components");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfPlanGroupHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "group_handle");
          final int _cursorIndexOfPlanGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "group_priority");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_id");
          final MembershipPlanEntity _result;
          // Only the first row is mapped. Later rows for the same handle are ignored.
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
            final int _tmpMonetaryCost;
            _tmpMonetaryCost = _cursor.getInt(_cursorIndexOfMonetaryCost);
            final int _tmpMonetaryTax;
            _tmpMonetaryTax = _cursor.getInt(_cursorIndexOfMonetaryTax);
            final int _tmpOriginalCost;
            _tmpOriginalCost = _cursor.getInt(_cursorIndexOfOriginalCost);
            final int _tmpValidDays;
            _tmpValidDays = _cursor.getInt(_cursorIndexOfValidDays);
            final int _tmpValidMonths;
            _tmpValidMonths = _cursor.getInt(_cursorIndexOfValidMonths);
            final int _tmpSharingCapacity;
            _tmpSharingCapacity = _cursor.getInt(_cursorIndexOfSharingCapacity);
            final boolean _tmpIsRecurring;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRecurring);
            _tmpIsRecurring = _tmp != 0;
            final List<MembershipPlanEntity.ChangePlanCost> _tmpChangePlanCosts;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChangePlanCosts)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChangePlanCosts);
            }
            _tmpChangePlanCosts = MembershipTypeConverters.INSTANCE.changePlanCostFromString(_tmp_1);
            final List<MembershipPlanEntity.ChangePlanCost> _tmpChangePlanInfo;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfChangePlanInfo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfChangePlanInfo);
            }
            _tmpChangePlanInfo = MembershipTypeConverters.INSTANCE.changePlanCostFromString(_tmp_2);
            final String _tmpScheduledPlanUuid;
            if (_cursor.isNull(_cursorIndexOfScheduledPlanUuid)) {
              _tmpScheduledPlanUuid = null;
            } else {
              _tmpScheduledPlanUuid = _cursor.getString(_cursorIndexOfScheduledPlanUuid);
            }
            final String _tmpScheduledPlanSetUuid;
            if (_cursor.isNull(_cursorIndexOfScheduledPlanSetUuid)) {
              _tmpScheduledPlanSetUuid = null;
            } else {
              _tmpScheduledPlanSetUuid = _cursor.getString(_cursorIndexOfScheduledPlanSetUuid);
            }
            final List<String> _tmpComponents;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfComponents)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfComponents);
            }
            _tmpComponents = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final MembershipPlanEntity.Payload _tmpPayload;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = MembershipTypeConverters.INSTANCE.membershipPlanPayloadFromString(_tmp_4);
            final String _tmpPlanGroupHandle;
            if (_cursor.isNull(_cursorIndexOfPlanGroupHandle)) {
              _tmpPlanGroupHandle = null;
            } else {
              _tmpPlanGroupHandle = _cursor.getString(_cursorIndexOfPlanGroupHandle);
            }
            final int _tmpPlanGroupPriority;
            _tmpPlanGroupPriority = _cursor.getInt(_cursorIndexOfPlanGroupPriority);
            final int _tmpSortId;
            _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
            _result = new MembershipPlanEntity(_tmpUuid,_tmpHandle,_tmpMonetaryCost,_tmpMonetaryTax,_tmpOriginalCost,_tmpValidDays,_tmpValidMonths,_tmpSharingCapacity,_tmpIsRecurring,_tmpChangePlanCosts,_tmpChangePlanInfo,_tmpScheduledPlanUuid,_tmpScheduledPlanSetUuid,_tmpComponents,_tmpPayload,_tmpPlanGroupHandle,_tmpPlanGroupPriority,_tmpSortId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released after this single run, as in the other
          // suspend reads.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }
}
