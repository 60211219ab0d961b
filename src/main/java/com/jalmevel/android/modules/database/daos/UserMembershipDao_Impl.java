/*
 * Maps UserMembershipEntity objects to and from rows of the user_membership SQLite table through
 * Room, offering blocking, RxJava Single/Flowable and coroutine variants of insert, update, delete
 * and status-based reads. The constructor builds four entity adapters and one shared statement,
 * and the write methods reuse them. Each write wraps its adapter call in a transaction begun on
 * __db, marks it successful only after the call returns, and ends it in a finally block, so an
 * exception rolls back the whole batch. Reads walk a cursor, turn text columns back into nested
 * objects through MembershipTypeConverters, and build the entity from 21 values in a fixed order
 * shared with every bind method.
 */
package com.jalmevel.android.modules.database.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import com.jalmevel.android.modules.database.entities.CollectionPause;
import com.jalmevel.android.modules.database.entities.MembershipTypeConverters;
import com.jalmevel.android.modules.database.entities.RewardsProcess;
import com.jalmevel.android.modules.database.entities.UserMembershipEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Concrete DAO that the Room database hands out for UserMembershipDao. Every method funnels
 * through the adapters and statement built in the constructor, or through RoomSQLiteQuery objects
 * created per call. Column order is a contract across the whole class: the INSERT and UPDATE SQL,
 * each bind method, the positional reads in the explicit-column queries and the
 * UserMembershipEntity constructor call all list the same 21 columns in the same sequence.
 * Changing one place without the others shifts values into the wrong fields rather than failing
 * loudly.
 */
@SuppressWarnings("unchecked")
public final class UserMembershipDao_Impl extends UserMembershipDao {
  /**
   * Database that owns every statement here; transactions, query execution and invalidation
   * tracking for the Flowables all run against this one instance.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR REPLACE, used by insert, insertList, insertSingle,
   * insertSuspend, insertListSuspend and insertListAsSingle, so these overwrite a conflicting row
   * instead of failing.
   */
  private final EntityInsertionAdapter<UserMembershipEntity> __insertionAdapterOfUserMembershipEntity;

  /**
   * Second insert adapter with the same bindings but INSERT OR IGNORE; only
   * insertListAsSingleIgnore uses it, so a conflicting row is left untouched there.
   */
  private final EntityInsertionAdapter<UserMembershipEntity> __insertionAdapterOfUserMembershipEntityIgnore;

  /**
   * Delete adapter that matches rows by uuid alone; every other field of the passed entity is
   * ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<UserMembershipEntity> __deletionAdapterOfUserMembershipEntity;

  /**
   * Update adapter that rewrites all 21 columns of the row whose uuid equals the entity's uuid.
   */
  private final EntityDeletionOrUpdateAdapter<UserMembershipEntity> __updateAdapterOfUserMembershipEntity;

  /**
   * Reusable compiled statement that empties the table; acquire and release must be paired so the
   * single underlying statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserMemberships;

  /**
   * Builds the adapters once per DAO instance. Each one supplies its SQL through createQuery and
   * copies entity fields into numbered placeholders in bind, so the SQL text and the bind order
   * have to change together.
   */
  public UserMembershipDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserMembershipEntity = new EntityInsertionAdapter<UserMembershipEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder n receives the value bound at index n below, following the column list left
        // to right. With OR REPLACE, when a row would break a uniqueness constraint SQLite deletes
        // the conflicting row and inserts this one, so the new values win completely.
        return "INSERT OR REPLACE INTO `user_membership` (`uuid`,`plan_uuid`,`external_uuid`,`status`,`initial_payment`,`last_payment`,`next_payment`,`payload`,`shared_memberships`,`scheduled_plan_change`,`billing_cycle_start`,`rewards_process`,`pause_collection`,`is_recurring`,`is_master_account`,`valid_from`,`valid_until`,`created_at`,`updated_at`,`is_trailer`,`since_trial_expire`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserMembershipEntity entity) {
        // Nullable strings are checked first because SupportSQLiteStatement.bindString does not
        // accept null; a null field is stored as SQL NULL instead.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getPlanUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPlanUuid());
        }
        if (entity.getExternalUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getExternalUuid());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        // Each payment object is turned into a String by the shared converter singleton; the three
        // payment columns reuse one converter. A null String result is stored as SQL NULL.
        final String _tmp = MembershipTypeConverters.INSTANCE.paymentFromObject(entity.getInitialPayment());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = MembershipTypeConverters.INSTANCE.paymentFromObject(entity.getLastPayment());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final String _tmp_2 = MembershipTypeConverters.INSTANCE.paymentFromObject(entity.getNextPayment());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        // Payload is stored as text in column 8 through the converter; what that text looks like
        // is decided by MembershipTypeConverters, not here.
        final String _tmp_3 = MembershipTypeConverters.INSTANCE.payloadFromObject(entity.getPayload());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_3);
        }
        // The shared memberships list is flattened into a single text column, so the whole list is
        // rewritten on every insert and read back whole.
        final String _tmp_4 = MembershipTypeConverters.INSTANCE.sharedSubscriptionsFromList(entity.getSharedMemberships());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_4);
        }
        // Scheduled plan change goes through its own converter into column 10; a null result
        // becomes SQL NULL.
        final String _tmp_5 = MembershipTypeConverters.INSTANCE.scheduledPlanChangeFromObject(entity.getScheduledPlanChange());
        if (_tmp_5 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_5);
        }
        // Primitive long fields cannot be null, so they go straight to bindLong with no null
        // branch; billing date fills the billing_cycle_start column.
        statement.bindLong(11, entity.getBillingDate());
        // Rewards process and collection pause follow the same convert-then-null-check pattern as
        // the payment fields.
        final String _tmp_6 = MembershipTypeConverters.INSTANCE.rewardsProcessFromObject(entity.getRewardsProcess());
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_6);
        }
        final String _tmp_7 = MembershipTypeConverters.INSTANCE.membershipPauseFromObject(entity.getCollectionPause());
        if (_tmp_7 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_7);
        }
        // Booleans are stored as integers: true binds 1 and false binds 0, matching the != 0 test
        // used when reading back.
        final int _tmp_8 = entity.isRecurring() ? 1 : 0;
        statement.bindLong(14, _tmp_8);
        final int _tmp_9 = entity.isMasterAccount() ? 1 : 0;
        statement.bindLong(15, _tmp_9);
        // valid_from, valid_until, created_at and updated_at are bound as raw longs; updated_at is
        // the column every read orders by, so it decides which row the single-row readers return.
        statement.bindLong(16, entity.getValidFrom());
        statement.bindLong(17, entity.getValidUntil());
        statement.bindLong(18, entity.getCreatedAt());
        statement.bindLong(19, entity.getUpdatedAt());
        final int _tmp_10 = entity.isTrailer() ? 1 : 0;
        statement.bindLong(20, _tmp_10);
        // Index 21 is the last placeholder; the VALUES list has exactly 21 question marks, so
        // binding a 22nd index here would be out of range.
        statement.bindLong(21, entity.getSinceTrailExpire());
      }
    };
    this.__insertionAdapterOfUserMembershipEntityIgnore = new EntityInsertionAdapter<UserMembershipEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a uniqueness constraint and keep the
        // existing one; the insert call then reports -1 for that row instead of a row id.
        return "INSERT OR IGNORE INTO `user_membership` (`uuid`,`plan_uuid`,`external_uuid`,`status`,`initial_payment`,`last_payment`,`next_payment`,`payload`,`shared_memberships`,`scheduled_plan_change`,`billing_cycle_start`,`rewards_process`,`pause_collection`,`is_recurring`,`is_master_account`,`valid_from`,`valid_until`,`created_at`,`updated_at`,`is_trailer`,`since_trial_expire`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bindings are a line-for-line copy of the REPLACE adapter; a column change has to be made
      // in both bind methods or the two insert paths will store different data.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserMembershipEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getPlanUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPlanUuid());
        }
        if (entity.getExternalUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getExternalUuid());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        final String _tmp = MembershipTypeConverters.INSTANCE.paymentFromObject(entity.getInitialPayment());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = MembershipTypeConverters.INSTANCE.paymentFromObject(entity.getLastPayment());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final String _tmp_2 = MembershipTypeConverters.INSTANCE.paymentFromObject(entity.getNextPayment());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        final String _tmp_3 = MembershipTypeConverters.INSTANCE.payloadFromObject(entity.getPayload());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_3);
        }
        final String _tmp_4 = MembershipTypeConverters.INSTANCE.sharedSubscriptionsFromList(entity.getSharedMemberships());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_4);
        }
        final String _tmp_5 = MembershipTypeConverters.INSTANCE.scheduledPlanChangeFromObject(entity.getScheduledPlanChange());
        if (_tmp_5 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_5);
        }
        statement.bindLong(11, entity.getBillingDate());
        final String _tmp_6 = MembershipTypeConverters.INSTANCE.rewardsProcessFromObject(entity.getRewardsProcess());
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_6);
        }
        final String _tmp_7 = MembershipTypeConverters.INSTANCE.membershipPauseFromObject(entity.getCollectionPause());
        if (_tmp_7 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_7);
        }
        final int _tmp_8 = entity.isRecurring() ? 1 : 0;
        statement.bindLong(14, _tmp_8);
        final int _tmp_9 = entity.isMasterAccount() ? 1 : 0;
        statement.bindLong(15, _tmp_9);
        statement.bindLong(16, entity.getValidFrom());
        statement.bindLong(17, entity.getValidUntil());
        statement.bindLong(18, entity.getCreatedAt());
        statement.bindLong(19, entity.getUpdatedAt());
        final int _tmp_10 = entity.isTrailer() ? 1 : 0;
        statement.bindLong(20, _tmp_10);
        statement.bindLong(21, entity.getSinceTrailExpire());
      }
    };
    this.__deletionAdapterOfUserMembershipEntity = new EntityDeletionOrUpdateAdapter<UserMembershipEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes by uuid only, so two entities with the same uuid but different other fields
        // delete the same row.
        return "DELETE FROM `user_membership` WHERE `uuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserMembershipEntity entity) {
        // A null uuid binds NULL, and uuid = NULL is never true in SQL, so such an entity deletes
        // nothing and counts as 0.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfUserMembershipEntity = new EntityDeletionOrUpdateAdapter<UserMembershipEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twenty-one SET placeholders followed by a 22nd in the WHERE clause. OR ABORT makes a
        // constraint violation throw, and because the calling method then never reaches
        // setTransactionSuccessful, the whole batch rolls back.
        return "UPDATE OR ABORT `user_membership` SET `uuid` = ?,`plan_uuid` = ?,`external_uuid` = ?,`status` = ?,`initial_payment` = ?,`last_payment` = ?,`next_payment` = ?,`payload` = ?,`shared_memberships` = ?,`scheduled_plan_change` = ?,`billing_cycle_start` = ?,`rewards_process` = ?,`pause_collection` = ?,`is_recurring` = ?,`is_master_account` = ?,`valid_from` = ?,`valid_until` = ?,`created_at` = ?,`updated_at` = ?,`is_trailer` = ?,`since_trial_expire` = ? WHERE `uuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserMembershipEntity entity) {
        // Index 1 writes uuid back to the same value it is matched on at index 22, so the row
        // keeps its key.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getPlanUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPlanUuid());
        }
        if (entity.getExternalUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getExternalUuid());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        final String _tmp = MembershipTypeConverters.INSTANCE.paymentFromObject(entity.getInitialPayment());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = MembershipTypeConverters.INSTANCE.paymentFromObject(entity.getLastPayment());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final String _tmp_2 = MembershipTypeConverters.INSTANCE.paymentFromObject(entity.getNextPayment());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        final String _tmp_3 = MembershipTypeConverters.INSTANCE.payloadFromObject(entity.getPayload());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_3);
        }
        final String _tmp_4 = MembershipTypeConverters.INSTANCE.sharedSubscriptionsFromList(entity.getSharedMemberships());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_4);
        }
        final String _tmp_5 = MembershipTypeConverters.INSTANCE.scheduledPlanChangeFromObject(entity.getScheduledPlanChange());
        if (_tmp_5 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_5);
        }
        statement.bindLong(11, entity.getBillingDate());
        final String _tmp_6 = MembershipTypeConverters.INSTANCE.rewardsProcessFromObject(entity.getRewardsProcess());
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_6);
        }
        final String _tmp_7 = MembershipTypeConverters.INSTANCE.membershipPauseFromObject(entity.getCollectionPause());
        if (_tmp_7 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_7);
        }
        final int _tmp_8 = entity.isRecurring() ? 1 : 0;
        statement.bindLong(14, _tmp_8);
        final int _tmp_9 = entity.isMasterAccount() ? 1 : 0;
        statement.bindLong(15, _tmp_9);
        statement.bindLong(16, entity.getValidFrom());
        statement.bindLong(17, entity.getValidUntil());
        statement.bindLong(18, entity.getCreatedAt());
        statement.bindLong(19, entity.getUpdatedAt());
        final int _tmp_10 = entity.isTrailer() ? 1 : 0;
        statement.bindLong(20, _tmp_10);
        statement.bindLong(21, entity.getSinceTrailExpire());
        // Index 22 selects the target row. Example: an entity with uuid "u1" binds "u1" at both 1
        // and 22, updating only the row whose uuid is "u1"; if none exists the update reports 0
        // rows and nothing is inserted.
        if (entity.getUuid() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getUuid());
        }
      }
    };
    // SharedSQLiteStatement keeps one compiled statement for repeated use instead of compiling the
    // DELETE on every call.
    this.__preparedStmtOfDeleteUserMemberships = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row in user_membership is removed regardless of status.
        final String _query = "DELETE FROM user_membership";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so no converter instances have to be supplied to the database builder;
   * MembershipTypeConverters is reached through its INSTANCE singleton instead.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Nothing runs until the Single is subscribed, and each subscription deletes again. The emitted
   * Integer is the total number of rows removed across the list.
   */
  @Override
  public Single<Integer> deleteList(final List<? extends UserMembershipEntity> list) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The transaction groups all deletions so they commit together or not at all.
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per entity and sums the affected-row counts.
          // Example: a list of three entities where two uuids exist in the table yields 2.
          int _total = __deletionAdapterOfUserMembershipEntity.handleMultiple(list);
          // Marking success before endTransaction is what commits; if handleMultiple throws, this
          // line is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteUserMemberships() {
    // Emits the number of rows the full-table delete removed; an empty table yields 0.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Takes the shared statement; it must be handed back in the outer finally even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserMemberships.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the count of deleted rows. Example: four stored
            // memberships give 4.
            Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing after the transaction has ended returns the statement to the shared pool for
          // the next caller.
          __preparedStmtOfDeleteUserMemberships.release(_stmt);
        }
      }
    });
  }

  /**
   * Observes the newest membership whose status is active or cancelled, re-querying whenever
   * user_membership changes.
   */
  @Override
  public Flowable<UserMembershipEntity> getActiveOrCancelledUserMembershipFlowable() {
    // Columns are listed explicitly in a fixed order so the reader below can use positional
    // indexes 0 to 20. past_due rows are excluded here, unlike getActiveUserMembership, and there
    // is no LIMIT; only the first, most recently updated row is read.
    final String _sql = "SELECT `user_membership`.`uuid` AS `uuid`, `user_membership`.`plan_uuid` AS `plan_uuid`, `user_membership`.`external_uuid` AS `external_uuid`, `user_membership`.`status` AS `status`, `user_membership`.`initial_payment` AS `initial_payment`, `user_membership`.`last_payment` AS `last_payment`, `user_membership`.`next_payment` AS `next_payment`, `user_membership`.`payload` AS `payload`, `user_membership`.`shared_memberships` AS `shared_memberships`, `user_membership`.`scheduled_plan_change` AS `scheduled_plan_change`, `user_membership`.`billing_cycle_start` AS `billing_cycle_start`, `user_membership`.`rewards_process` AS `rewards_process`, `user_membership`.`pause_collection` AS `pause_collection`, `user_membership`.`is_recurring` AS `is_recurring`, `user_membership`.`is_master_account` AS `is_master_account`, `user_membership`.`valid_from` AS `valid_from`, `user_membership`.`valid_until` AS `valid_until`, `user_membership`.`created_at` AS `created_at`, `user_membership`.`updated_at` AS `updated_at`, `user_membership`.`is_trailer` AS `is_trailer`, `user_membership`.`since_trial_expire` AS `since_trial_expire` FROM user_membership WHERE status=='active' OR status=='cancelled' ORDER BY updated_at DESC";
    // Zero bind arguments; the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which invalidations trigger a re-run of the callable; a
    // write to user_membership from any DAO method causes a fresh query and a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"user_membership"}, new Callable<UserMembershipEntity>() {
      @Override
      @NonNull
      public UserMembershipEntity call() throws Exception {
        // Runs the query on each emission with no cancellation signal; the same RoomSQLiteQuery
        // object is reused for every re-run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final UserMembershipEntity _result;
          // Only the first row matters; any further rows from the unbounded query are never read.
          if(_cursor.moveToFirst()) {
            final String _tmpUuid;
            // Positional index 0 is uuid because of the explicit SELECT order; reordering that
            // SELECT would silently shift every field.
            if (_cursor.isNull(0)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(0);
            }
            final String _tmpPlanUuid;
            if (_cursor.isNull(1)) {
              _tmpPlanUuid = null;
            } else {
              _tmpPlanUuid = _cursor.getString(1);
            }
            final String _tmpExternalUuid;
            if (_cursor.isNull(2)) {
              _tmpExternalUuid = null;
            } else {
              _tmpExternalUuid = _cursor.getString(2);
            }
            final String _tmpStatus;
            if (_cursor.isNull(3)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(3);
            }
            final UserMembershipEntity.Payment _tmpInitialPayment;
            final String _tmp;
            if (_cursor.isNull(4)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(4);
            }
            // The stored text is passed to the converter even when it is null, so the converter
            // decides what a missing payment becomes.
            _tmpInitialPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp);
            final UserMembershipEntity.Payment _tmpLastPayment;
            final String _tmp_1;
            if (_cursor.isNull(5)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(5);
            }
            _tmpLastPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp_1);
            final UserMembershipEntity.Payment _tmpNextPayment;
            final String _tmp_2;
            if (_cursor.isNull(6)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(6);
            }
            _tmpNextPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp_2);
            final UserMembershipEntity.Payload _tmpPayload;
            final String _tmp_3;
            if (_cursor.isNull(7)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(7);
            }
            _tmpPayload = MembershipTypeConverters.INSTANCE.payloadFromString(_tmp_3);
            final List<UserMembershipEntity.SharedSubscriptions> _tmpSharedMemberships;
            final String _tmp_4;
            if (_cursor.isNull(8)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(8);
            }
            // The text column becomes a List of SharedSubscriptions through the converter; null
            // text is passed through to the converter as is.
            _tmpSharedMemberships = MembershipTypeConverters.INSTANCE.sharedSubscriptionsFromString(_tmp_4);
            final UserMembershipEntity.ScheduledPlanChange _tmpScheduledPlanChange;
            final String _tmp_5;
            if (_cursor.isNull(9)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(9);
            }
            _tmpScheduledPlanChange = MembershipTypeConverters.INSTANCE.scheduledPlanChangeFromString(_tmp_5);
            final long _tmpBillingDate;
            // Primitive columns are read without an isNull check since the entity fields are
            // non-nullable primitives.
            _tmpBillingDate = _cursor.getLong(10);
            final RewardsProcess _tmpRewardsProcess;
            final String _tmp_6;
            if (_cursor.isNull(11)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(11);
            }
            // Rewards process and collection pause use the converter's String-to-object methods,
            // the reverse of those used in bind.
            _tmpRewardsProcess = MembershipTypeConverters.INSTANCE.rewardsProcessString(_tmp_6);
            final CollectionPause _tmpCollectionPause;
            final String _tmp_7;
            if (_cursor.isNull(12)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(12);
            }
            _tmpCollectionPause = MembershipTypeConverters.INSTANCE.membershipPauseString(_tmp_7);
            final boolean _tmpIsRecurring;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(13);
            // Any nonzero stored integer is treated as true; for example 1 and 2 both give true, 0
            // gives false.
            _tmpIsRecurring = _tmp_8 != 0;
            final boolean _tmpIsMasterAccount;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(14);
            _tmpIsMasterAccount = _tmp_9 != 0;
            final long _tmpValidFrom;
            _tmpValidFrom = _cursor.getLong(15);
            final long _tmpValidUntil;
            _tmpValidUntil = _cursor.getLong(16);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(17);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(18);
            final boolean _tmpIsTrailer;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(19);
            _tmpIsTrailer = _tmp_10 != 0;
            final int _tmpSinceTrialExpire;
            // since_trial_expire is bound with bindLong but read back with getInt into an int
            // field.
            _tmpSinceTrialExpire = _cursor.getInt(20);
            // Constructor arguments follow the same 21-column order as the SELECT list and the
            // insert bindings.
            _result = new UserMembershipEntity(_tmpUuid,_tmpPlanUuid,_tmpExternalUuid,_tmpStatus,_tmpInitialPayment,_tmpLastPayment,_tmpNextPayment,_tmpPayload,_tmpSharedMemberships,_tmpScheduledPlanChange,_tmpBillingDate,_tmpRewardsProcess,_tmpCollectionPause,_tmpIsRecurring,_tmpIsMasterAccount,_tmpValidFrom,_tmpValidUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsTrailer,_tmpSinceTrialExpire);
          } else {
            // With no matching row the callable returns null; RxRoom wraps the callable in a
            // Maybe, so no item is emitted for that change instead of an error.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the query object stays alive for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The RoomSQLiteQuery is shared by every re-run, so it is returned to Room's pool only
        // when this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of the newest membership whose status is active, past_due or cancelled; returns
   * null when none exists.
   */
  @Override
  public UserMembershipEntity getActiveUserMembership() {
    // LIMIT 1 with ORDER BY updated_at DESC yields at most the single most recently updated row
    // among the three statuses.
    final String _sql = "SELECT `user_membership`.`uuid` AS `uuid`, `user_membership`.`plan_uuid` AS `plan_uuid`, `user_membership`.`external_uuid` AS `external_uuid`, `user_membership`.`status` AS `status`, `user_membership`.`initial_payment` AS `initial_payment`, `user_membership`.`last_payment` AS `last_payment`, `user_membership`.`next_payment` AS `next_payment`, `user_membership`.`payload` AS `payload`, `user_membership`.`shared_memberships` AS `shared_memberships`, `user_membership`.`scheduled_plan_change` AS `scheduled_plan_change`, `user_membership`.`billing_cycle_start` AS `billing_cycle_start`, `user_membership`.`rewards_process` AS `rewards_process`, `user_membership`.`pause_collection` AS `pause_collection`, `user_membership`.`is_recurring` AS `is_recurring`, `user_membership`.`is_master_account` AS `is_master_account`, `user_membership`.`valid_from` AS `valid_from`, `user_membership`.`valid_until` AS `valid_until`, `user_membership`.`created_at` AS `created_at`, `user_membership`.`updated_at` AS `updated_at`, `user_membership`.`is_trailer` AS `is_trailer`, `user_membership`.`since_trial_expire` AS `since_trial_expire` FROM user_membership WHERE status=='active' OR status=='past_due' OR status=='cancelled' ORDER BY updated_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a suspending transaction, where this blocking query would run
    // on the wrong thread.
    __db.assertNotSuspendingTransaction();
    // Executes on the calling thread; callers must avoid the main thread themselves since nothing
    // here switches threads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final UserMembershipEntity _result;
      // An empty result skips straight to the null branch without reading any column.
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(0)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(0);
        }
        final String _tmpPlanUuid;
        if (_cursor.isNull(1)) {
          _tmpPlanUuid = null;
        } else {
          _tmpPlanUuid = _cursor.getString(1);
        }
        final String _tmpExternalUuid;
        if (_cursor.isNull(2)) {
          _tmpExternalUuid = null;
        } else {
          _tmpExternalUuid = _cursor.getString(2);
        }
        final String _tmpStatus;
        if (_cursor.isNull(3)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(3);
        }
        final UserMembershipEntity.Payment _tmpInitialPayment;
        final String _tmp;
        if (_cursor.isNull(4)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(4);
        }
        _tmpInitialPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp);
        final UserMembershipEntity.Payment _tmpLastPayment;
        final String _tmp_1;
        if (_cursor.isNull(5)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(5);
        }
        _tmpLastPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp_1);
        final UserMembershipEntity.Payment _tmpNextPayment;
        final String _tmp_2;
        if (_cursor.isNull(6)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(6);
        }
        _tmpNextPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp_2);
        final UserMembershipEntity.Payload _tmpPayload;
        final String _tmp_3;
        if (_cursor.isNull(7)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(7);
        }
        _tmpPayload = MembershipTypeConverters.INSTANCE.payloadFromString(_tmp_3);
        final List<UserMembershipEntity.SharedSubscriptions> _tmpSharedMemberships;
        final String _tmp_4;
        if (_cursor.isNull(8)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(8);
        }
        _tmpSharedMemberships = MembershipTypeConverters.INSTANCE.sharedSubscriptionsFromString(_tmp_4);
        final UserMembershipEntity.ScheduledPlanChange _tmpScheduledPlanChange;
        final String _tmp_5;
        if (_cursor.isNull(9)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(9);
        }
        _tmpScheduledPlanChange = MembershipTypeConverters.INSTANCE.scheduledPlanChangeFromString(_tmp_5);
        final long _tmpBillingDate;
        _tmpBillingDate = _cursor.getLong(10);
        final RewardsProcess _tmpRewardsProcess;
        final String _tmp_6;
        if (_cursor.isNull(11)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(11);
        }
        _tmpRewardsProcess = MembershipTypeConverters.INSTANCE.rewardsProcessString(_tmp_6);
        final CollectionPause _tmpCollectionPause;
        final String _tmp_7;
        if (_cursor.isNull(12)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(12);
        }
        _tmpCollectionPause = MembershipTypeConverters.INSTANCE.membershipPauseString(_tmp_7);
        final boolean _tmpIsRecurring;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(13);
        _tmpIsRecurring = _tmp_8 != 0;
        final boolean _tmpIsMasterAccount;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(14);
        _tmpIsMasterAccount = _tmp_9 != 0;
        final long _tmpValidFrom;
        _tmpValidFrom = _cursor.getLong(15);
        final long _tmpValidUntil;
        _tmpValidUntil = _cursor.getLong(16);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(17);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(18);
        final boolean _tmpIsTrailer;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(19);
        _tmpIsTrailer = _tmp_10 != 0;
        final int _tmpSinceTrialExpire;
        _tmpSinceTrialExpire = _cursor.getInt(20);
        _result = new UserMembershipEntity(_tmpUuid,_tmpPlanUuid,_tmpExternalUuid,_tmpStatus,_tmpInitialPayment,_tmpLastPayment,_tmpNextPayment,_tmpPayload,_tmpSharedMemberships,_tmpScheduledPlanChange,_tmpBillingDate,_tmpRewardsProcess,_tmpCollectionPause,_tmpIsRecurring,_tmpIsMasterAccount,_tmpValidFrom,_tmpValidUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsTrailer,_tmpSinceTrialExpire);
      } else {
        _result = null;
      }
      // The finally block below runs after the return value is computed, so both cleanups happen
      // even if a converter throws.
      return _result;
    } finally {
      // Closing the cursor first, then releasing the query, returns both resources whether or not
      // a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Despite taking no status argument, this reads the most recently updated row of any status, or
   * null when the table is empty.
   */
  @Override
  public UserMembershipEntity getLastUserMembershipByStatus() {
    // Same explicit column list as the other fixed-position readers, with no WHERE clause and
    // LIMIT 1.
    final String _sql = "SELECT `user_membership`.`uuid` AS `uuid`, `user_membership`.`plan_uuid` AS `plan_uuid`, `user_membership`.`external_uuid` AS `external_uuid`, `user_membership`.`status` AS `status`, `user_membership`.`initial_payment` AS `initial_payment`, `user_membership`.`last_payment` AS `last_payment`, `user_membership`.`next_payment` AS `next_payment`, `user_membership`.`payload` AS `payload`, `user_membership`.`shared_memberships` AS `shared_memberships`, `user_membership`.`scheduled_plan_change` AS `scheduled_plan_change`, `user_membership`.`billing_cycle_start` AS `billing_cycle_start`, `user_membership`.`rewards_process` AS `rewards_process`, `user_membership`.`pause_collection` AS `pause_collection`, `user_membership`.`is_recurring` AS `is_recurring`, `user_membership`.`is_master_account` AS `is_master_account`, `user_membership`.`valid_from` AS `valid_from`, `user_membership`.`valid_until` AS `valid_until`, `user_membership`.`created_at` AS `created_at`, `user_membership`.`updated_at` AS `updated_at`, `user_membership`.`is_trailer` AS `is_trailer`, `user_membership`.`since_trial_expire` AS `since_trial_expire` FROM user_membership ORDER BY updated_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same guard as getActiveUserMembership: this blocking read may not run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final UserMembershipEntity _result;
      // A single moveToFirst suffices because LIMIT 1 allows at most one row.
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(0)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(0);
        }
        final String _tmpPlanUuid;
        if (_cursor.isNull(1)) {
          _tmpPlanUuid = null;
        } else {
          _tmpPlanUuid = _cursor.getString(1);
        }
        final String _tmpExternalUuid;
        if (_cursor.isNull(2)) {
          _tmpExternalUuid = null;
        } else {
          _tmpExternalUuid = _cursor.getString(2);
        }
        final String _tmpStatus;
        if (_cursor.isNull(3)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(3);
        }
        final UserMembershipEntity.Payment _tmpInitialPayment;
        final String _tmp;
        if (_cursor.isNull(4)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(4);
        }
        _tmpInitialPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp);
        final UserMembershipEntity.Payment _tmpLastPayment;
        final String _tmp_1;
        if (_cursor.isNull(5)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(5);
        }
        _tmpLastPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp_1);
        final UserMembershipEntity.Payment _tmpNextPayment;
        final String _tmp_2;
        if (_cursor.isNull(6)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(6);
        }
        _tmpNextPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp_2);
        final UserMembershipEntity.Payload _tmpPayload;
        final String _tmp_3;
        if (_cursor.isNull(7)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(7);
        }
        _tmpPayload = MembershipTypeConverters.INSTANCE.payloadFromString(_tmp_3);
        final List<UserMembershipEntity.SharedSubscriptions> _tmpSharedMemberships;
        final String _tmp_4;
        if (_cursor.isNull(8)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(8);
        }
        _tmpSharedMemberships = MembershipTypeConverters.INSTANCE.sharedSubscriptionsFromString(_tmp_4);
        final UserMembershipEntity.ScheduledPlanChange _tmpScheduledPlanChange;
        final String _tmp_5;
        if (_cursor.isNull(9)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(9);
        }
        _tmpScheduledPlanChange = MembershipTypeConverters.INSTANCE.scheduledPlanChangeFromString(_tmp_5);
        final long _tmpBillingDate;
        _tmpBillingDate = _cursor.getLong(10);
        final RewardsProcess _tmpRewardsProcess;
        final String _tmp_6;
        if (_cursor.isNull(11)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(11);
        }
        _tmpRewardsProcess = MembershipTypeConverters.INSTANCE.rewardsProcessString(_tmp_6);
        final CollectionPause _tmpCollectionPause;
        final String _tmp_7;
        if (_cursor.isNull(12)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(12);
        }
        _tmpCollectionPause = MembershipTypeConverters.INSTANCE.membershipPauseString(_tmp_7);
        final boolean _tmpIsRecurring;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(13);
        _tmpIsRecurring = _tmp_8 != 0;
        final boolean _tmpIsMasterAccount;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(14);
        _tmpIsMasterAccount = _tmp_9 != 0;
        final long _tmpValidFrom;
        _tmpValidFrom = _cursor.getLong(15);
        final long _tmpValidUntil;
        _tmpValidUntil = _cursor.getLong(16);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(17);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(18);
        final boolean _tmpIsTrailer;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(19);
        _tmpIsTrailer = _tmp_10 != 0;
        final int _tmpSinceTrialExpire;
        _tmpSinceTrialExpire = _cursor.getInt(20);
        // The built entity is the newest row across all statuses.
        _result = new UserMembershipEntity(_tmpUuid,_tmpPlanUuid,_tmpExternalUuid,_tmpStatus,_tmpInitialPayment,_tmpLastPayment,_tmpNextPayment,_tmpPayload,_tmpSharedMemberships,_tmpScheduledPlanChange,_tmpBillingDate,_tmpRewardsProcess,_tmpCollectionPause,_tmpIsRecurring,_tmpIsMasterAccount,_tmpValidFrom,_tmpValidUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsTrailer,_tmpSinceTrialExpire);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released immediately because this query object serves one call only, unlike the Flowable
      // variants.
      _statement.release();
    }
  }

  /**
   * Flowable form of getLastUserMembershipByStatus; it emits a list rather than a nullable entity.
   */
  @Override
  public Flowable<List<UserMembershipEntity>> getLastUserMembershipByStatusFlowable() {
    // LIMIT 1 caps each emitted list at one element: the most recently updated row of any status.
    final String _sql = "SELECT `user_membership`.`uuid` AS `uuid`, `user_membership`.`plan_uuid` AS `plan_uuid`, `user_membership`.`external_uuid` AS `external_uuid`, `user_membership`.`status` AS `status`, `user_membership`.`initial_payment` AS `initial_payment`, `user_membership`.`last_payment` AS `last_payment`, `user_membership`.`next_payment` AS `next_payment`, `user_membership`.`payload` AS `payload`, `user_membership`.`shared_memberships` AS `shared_memberships`, `user_membership`.`scheduled_plan_change` AS `scheduled_plan_change`, `user_membership`.`billing_cycle_start` AS `billing_cycle_start`, `user_membership`.`rewards_process` AS `rewards_process`, `user_membership`.`pause_collection` AS `pause_collection`, `user_membership`.`is_recurring` AS `is_recurring`, `user_membership`.`is_master_account` AS `is_master_account`, `user_membership`.`valid_from` AS `valid_from`, `user_membership`.`valid_until` AS `valid_until`, `user_membership`.`created_at` AS `created_at`, `user_membership`.`updated_at` AS `updated_at`, `user_membership`.`is_trailer` AS `is_trailer`, `user_membership`.`since_trial_expire` AS `since_trial_expire` FROM user_membership ORDER BY updated_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes user_membership, so any write to that table re-runs the query and pushes a new
    // list.
    return RxRoom.createFlowable(__db, false, new String[]{"user_membership"}, new Callable<List<UserMembershipEntity>>() {
      @Override
      @NonNull
      public List<UserMembershipEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the cursor count up front; with LIMIT 1 that count is 0 or 1.
          final List<UserMembershipEntity> _result = new ArrayList<UserMembershipEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop covers every row, here at most
          // one.
          while(_cursor.moveToNext()) {
            final UserMembershipEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(0)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(0);
            }
            final String _tmpPlanUuid;
            if (_cursor.isNull(1)) {
              _tmpPlanUuid = null;
            } else {
              _tmpPlanUuid = _cursor.getString(1);
            }
            final String _tmpExternalUuid;
            if (_cursor.isNull(2)) {
              _tmpExternalUuid = null;
            } else {
              _tmpExternalUuid = _cursor.getString(2);
            }
            final String _tmpStatus;
            if (_cursor.isNull(3)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(3);
            }
            final UserMembershipEntity.Payment _tmpInitialPayment;
            final String _tmp;
            if (_cursor.isNull(4)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(4);
            }
            _tmpInitialPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp);
            final UserMembershipEntity.Payment _tmpLastPayment;
            final String _tmp_1;
            if (_cursor.isNull(5)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(5);
            }
            _tmpLastPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp_1);
            final UserMembershipEntity.Payment _tmpNextPayment;
            final String _tmp_2;
            if (_cursor.isNull(6)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(6);
            }
            _tmpNextPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp_2);
            final UserMembershipEntity.Payload _tmpPayload;
            final String _tmp_3;
            if (_cursor.isNull(7)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(7);
            }
            _tmpPayload = MembershipTypeConverters.INSTANCE.payloadFromString(_tmp_3);
            final List<UserMembershipEntity.SharedSubscriptions> _tmpSharedMemberships;
            final String _tmp_4;
            if (_cursor.isNull(8)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(8);
            }
            _tmpSharedMemberships = MembershipTypeConverters.INSTANCE.sharedSubscriptionsFromString(_tmp_4);
            final UserMembershipEntity.ScheduledPlanChange _tmpScheduledPlanChange;
            final String _tmp_5;
            if (_cursor.isNull(9)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(9);
            }
            _tmpScheduledPlanChange = MembershipTypeConverters.INSTANCE.scheduledPlanChangeFromString(_tmp_5);
            final long _tmpBillingDate;
            _tmpBillingDate = _cursor.getLong(10);
            final RewardsProcess _tmpRewardsProcess;
            final String _tmp_6;
            if (_cursor.isNull(11)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(11);
            }
            _tmpRewardsProcess = MembershipTypeConverters.INSTANCE.rewardsProcessString(_tmp_6);
            final CollectionPause _tmpCollectionPause;
            final String _tmp_7;
            if (_cursor.isNull(12)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(12);
            }
            _tmpCollectionPause = MembershipTypeConverters.INSTANCE.membershipPauseString(_tmp_7);
            final boolean _tmpIsRecurring;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(13);
            _tmpIsRecurring = _tmp_8 != 0;
            final boolean _tmpIsMasterAccount;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(14);
            _tmpIsMasterAccount = _tmp_9 != 0;
            final long _tmpValidFrom;
            _tmpValidFrom = _cursor.getLong(15);
            final long _tmpValidUntil;
            _tmpValidUntil = _cursor.getLong(16);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(17);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(18);
            final boolean _tmpIsTrailer;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(19);
            _tmpIsTrailer = _tmp_10 != 0;
            final int _tmpSinceTrialExpire;
            _tmpSinceTrialExpire = _cursor.getInt(20);
            // Each iteration builds one entity in the same constructor argument order used by
            // every reader.
            _item = new UserMembershipEntity(_tmpUuid,_tmpPlanUuid,_tmpExternalUuid,_tmpStatus,_tmpInitialPayment,_tmpLastPayment,_tmpNextPayment,_tmpPayload,_tmpSharedMemberships,_tmpScheduledPlanChange,_tmpBillingDate,_tmpRewardsProcess,_tmpCollectionPause,_tmpIsRecurring,_tmpIsMasterAccount,_tmpValidFrom,_tmpValidUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsTrailer,_tmpSinceTrialExpire);
            // Rows are appended in cursor order, newest first.
            _result.add(_item);
          }
          // An empty table yields an empty, non-null list, which unlike a null entity is still
          // emitted to subscribers.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, because every re-run needs the same query
        // object.
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of the newest row with the given status, or null when none matches.
   */
  @Override
  public UserMembershipEntity getUserMembershipByStatus(final String status) {
    // No LIMIT here, but only the first row of the updated_at DESC order is read, so the result is
    // the most recently updated match.
    final String _sql = "SELECT * FROM user_membership WHERE status==? ORDER BY updated_at DESC";
    // One bind argument, for the status placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status binds NULL, and status == NULL never matches in SQL, so a null argument always
    // returns null.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // Guards against running this blocking query inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because SELECT * does not fix column order in this code, each index is looked up by name
      // once; getColumnIndexOrThrow throws if a column is missing from the table.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfPlanUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_uuid");
      final int _cursorIndexOfExternalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "external_uuid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfInitialPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_payment");
      final int _cursorIndexOfLastPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "last_payment");
      final int _cursorIndexOfNextPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "next_payment");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfSharedMemberships = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_memberships");
      final int _cursorIndexOfScheduledPlanChange = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_plan_change");
      // The billing date property lives in a column named billing_cycle_start, so renaming either
      // side needs this lookup changed too.
      final int _cursorIndexOfBillingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_cycle_start");
      final int _cursorIndexOfRewardsProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "rewards_process");
      final int _cursorIndexOfCollectionPause = CursorUtil.getColumnIndexOrThrow(_cursor, "pause_collection");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recurring");
      final int _cursorIndexOfIsMasterAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_master_account");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_from");
      final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_until");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfIsTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trailer");
      // The trial expiry property is read from the since_trial_expire column.
      final int _cursorIndexOfSinceTrailExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "since_trial_expire");
      final UserMembershipEntity _result;
      // Only the first row is read; older rows with the same status are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpPlanUuid;
        if (_cursor.isNull(_cursorIndexOfPlanUuid)) {
          _tmpPlanUuid = null;
        } else {
          _tmpPlanUuid = _cursor.getString(_cursorIndexOfPlanUuid);
        }
        final String _tmpExternalUuid;
        if (_cursor.isNull(_cursorIndexOfExternalUuid)) {
          _tmpExternalUuid = null;
        } else {
          _tmpExternalUuid = _cursor.getString(_cursorIndexOfExternalUuid);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final UserMembershipEntity.Payment _tmpInitialPayment;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfInitialPayment)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfInitialPayment);
        }
        _tmpInitialPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp);
        final UserMembershipEntity.Payment _tmpLastPayment;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastPayment)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastPayment);
        }
        _tmpLastPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp_1);
        final UserMembershipEntity.Payment _tmpNextPayment;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNextPayment)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNextPayment);
        }
        _tmpNextPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp_2);
        final UserMembershipEntity.Payload _tmpPayload;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = MembershipTypeConverters.INSTANCE.payloadFromString(_tmp_3);
        final List<UserMembershipEntity.SharedSubscriptions> _tmpSharedMemberships;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSharedMemberships)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSharedMemberships);
        }
        _tmpSharedMemberships = MembershipTypeConverters.INSTANCE.sharedSubscriptionsFromString(_tmp_4);
        final UserMembershipEntity.ScheduledPlanChange _tmpScheduledPlanChange;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfScheduledPlanChange)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfScheduledPlanChange);
        }
        _tmpScheduledPlanChange = MembershipTypeConverters.INSTANCE.scheduledPlanChangeFromString(_tmp_5);
        final long _tmpBillingDate;
        _tmpBillingDate = _cursor.getLong(_cursorIndexOfBillingDate);
        final RewardsProcess _tmpRewardsProcess;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRewardsProcess)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRewardsProcess);
        }
        _tmpRewardsProcess = MembershipTypeConverters.INSTANCE.rewardsProcessString(_tmp_6);
        final CollectionPause _tmpCollectionPause;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCollectionPause)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCollectionPause);
        }
        _tmpCollectionPause = MembershipTypeConverters.INSTANCE.membershipPauseString(_tmp_7);
        final boolean _tmpIsRecurring;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsRecurring);
        _tmpIsRecurring = _tmp_8 != 0;
        final boolean _tmpIsMasterAccount;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsMasterAccount);
        _tmpIsMasterAccount = _tmp_9 != 0;
        final long _tmpValidFrom;
        _tmpValidFrom = _cursor.getLong(_cursorIndexOfValidFrom);
        final long _tmpValidUntil;
        _tmpValidUntil = _cursor.getLong(_cursorIndexOfValidUntil);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final boolean _tmpIsTrailer;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsTrailer);
        _tmpIsTrailer = _tmp_10 != 0;
        final int _tmpSinceTrialExpire;
        _tmpSinceTrialExpire = _cursor.getInt(_cursorIndexOfSinceTrailExpire);
        // The entity is built from name-resolved indexes instead of fixed positions, so a change
        // to the table's column order does not break this reader.
        _result = new UserMembershipEntity(_tmpUuid,_tmpPlanUuid,_tmpExternalUuid,_tmpStatus,_tmpInitialPayment,_tmpLastPayment,_tmpNextPayment,_tmpPayload,_tmpSharedMemberships,_tmpScheduledPlanChange,_tmpBillingDate,_tmpRewardsProcess,_tmpCollectionPause,_tmpIsRecurring,_tmpIsMasterAccount,_tmpValidFrom,_tmpValidUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsTrailer,_tmpSinceTrialExpire);
      } else {
        _result = null;
      }
      // Null when no row has the given status.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes the newest row with the given status as a list of zero or one entity.
   */
  @Override
  public Flowable<List<UserMembershipEntity>> getUserMembershipByStatusFlowable(final String status) {
    // LIMIT 1 keeps each emission to the single most recently updated match.
    final String _sql = "SELECT * FROM user_membership WHERE status==? ORDER BY updated_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The status is bound once when the Flowable is created, so it stays fixed for the Flowable's
    // whole life; a different status needs a new call.
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // Re-runs the bound query whenever user_membership is invalidated.
    return RxRoom.createFlowable(__db, false, new String[]{"user_membership"}, new Callable<List<UserMembershipEntity>>() {
      @Override
      @NonNull
      public List<UserMembershipEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved again on every re-run, since each run opens a new cursor.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfPlanUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_uuid");
          final int _cursorIndexOfExternalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "external_uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfInitialPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_payment");
          final int _cursorIndexOfLastPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "last_payment");
          final int _cursorIndexOfNextPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "next_payment");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfSharedMemberships = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_memberships");
          final int _cursorIndexOfScheduledPlanChange = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_plan_change");
          final int _cursorIndexOfBillingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_cycle_start");
          final int _cursorIndexOfRewardsProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "rewards_process");
          final int _cursorIndexOfCollectionPause = CursorUtil.getColumnIndexOrThrow(_cursor, "pause_collection");
          final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recurring");
          final int _cursorIndexOfIsMasterAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_master_account");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_from");
          final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_until");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfIsTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trailer");
          final int _cursorIndexOfSinceTrailExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "since_trial_expire");
          // Pre-sized to the row count, which LIMIT 1 keeps at 0 or 1.
          final List<UserMembershipEntity> _result = new ArrayList<UserMembershipEntity>(_cursor.getCount());
          // With no matching row the loop body never runs and an empty list is returned.
          while(_cursor.moveToNext()) {
            final UserMembershipEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpPlanUuid;
            if (_cursor.isNull(_cursorIndexOfPlanUuid)) {
              _tmpPlanUuid = null;
            } else {
              _tmpPlanUuid = _cursor.getString(_cursorIndexOfPlanUuid);
            }
            final String _tmpExternalUuid;
            if (_cursor.isNull(_cursorIndexOfExternalUuid)) {
              _tmpExternalUuid = null;
            } else {
              _tmpExternalUuid = _cursor.getString(_cursorIndexOfExternalUuid);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final UserMembershipEntity.Payment _tmpInitialPayment;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfInitialPayment)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInitialPayment);
            }
            _tmpInitialPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp);
            final UserMembershipEntity.Payment _tmpLastPayment;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastPayment)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLastPayment);
            }
            _tmpLastPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp_1);
            final UserMembershipEntity.Payment _tmpNextPayment;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfNextPayment)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfNextPayment);
            }
            _tmpNextPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp_2);
            final UserMembershipEntity.Payload _tmpPayload;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = MembershipTypeConverters.INSTANCE.payloadFromString(_tmp_3);
            final List<UserMembershipEntity.SharedSubscriptions> _tmpSharedMemberships;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSharedMemberships)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSharedMemberships);
            }
            _tmpSharedMemberships = MembershipTypeConverters.INSTANCE.sharedSubscriptionsFromString(_tmp_4);
            final UserMembershipEntity.ScheduledPlanChange _tmpScheduledPlanChange;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfScheduledPlanChange)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfScheduledPlanChange);
            }
            _tmpScheduledPlanChange = MembershipTypeConverters.INSTANCE.scheduledPlanChangeFromString(_tmp_5);
            final long _tmpBillingDate;
            _tmpBillingDate = _cursor.getLong(_cursorIndexOfBillingDate);
            final RewardsProcess _tmpRewardsProcess;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRewardsProcess)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfRewardsProcess);
            }
            _tmpRewardsProcess = MembershipTypeConverters.INSTANCE.rewardsProcessString(_tmp_6);
            final CollectionPause _tmpCollectionPause;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCollectionPause)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCollectionPause);
            }
            _tmpCollectionPause = MembershipTypeConverters.INSTANCE.membershipPauseString(_tmp_7);
            final boolean _tmpIsRecurring;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsRecurring);
            _tmpIsRecurring = _tmp_8 != 0;
            final boolean _tmpIsMasterAccount;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsMasterAccount);
            _tmpIsMasterAccount = _tmp_9 != 0;
            final long _tmpValidFrom;
            _tmpValidFrom = _cursor.getLong(_cursorIndexOfValidFrom);
            final long _tmpValidUntil;
            _tmpValidUntil = _cursor.getLong(_cursorIndexOfValidUntil);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsTrailer;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsTrailer);
            _tmpIsTrailer = _tmp_10 != 0;
            final int _tmpSinceTrialExpire;
            _tmpSinceTrialExpire = _cursor.getInt(_cursorIndexOfSinceTrailExpire);
            _item = new UserMembershipEntity(_tmpUuid,_tmpPlanUuid,_tmpExternalUuid,_tmpStatus,_tmpInitialPayment,_tmpLastPayment,_tmpNextPayment,_tmpPayload,_tmpSharedMemberships,_tmpScheduledPlanChange,_tmpBillingDate,_tmpRewardsProcess,_tmpCollectionPause,_tmpIsRecurring,_tmpIsMasterAccount,_tmpValidFrom,_tmpValidUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsTrailer,_tmpSinceTrialExpire);
            // Appends in updated_at DESC order.
            _result.add(_item);
          }
          // An empty list still counts as an emission, so subscribers see when no row has the
          // status.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is reused across re-runs and freed only on collection of this callable.
        _statement.release();
      }
    });
  }

  /**
   * Suspending counterpart of getUserMembershipByStatus, returning the newest row with the status
   * or null.
   */
  @Override
  public Object getUserMembershipByStatusSuspend(final String status,
      final Continuation<? super UserMembershipEntity> $completion) {
    // Same unbounded, newest-first query as the blocking version; only the first row is used.
    final String _sql = "SELECT * FROM user_membership WHERE status==? ORDER BY updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status binds NULL and therefore matches no row.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // The cancellation signal lets Room cancel the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not run inside a transaction; Room picks the dispatcher and resumes
    // the caller with the callable's result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserMembershipEntity>() {
      @Override
      @Nullable
      public UserMembershipEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name-based lookups, as in the other SELECT * readers, so column order in the table
          // does not matter here.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfPlanUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_uuid");
          final int _cursorIndexOfExternalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "external_uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfInitialPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_payment");
          final int _cursorIndexOfLastPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "last_payment");
          final int _cursorIndexOfNextPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "next_payment");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfSharedMemberships = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_memberships");
          final int _cursorIndexOfScheduledPlanChange = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_plan_change");
          final int _cursorIndexOfBillingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_cycle_start");
          final int _cursorIndexOfRewardsProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "rewards_process");
          final int _cursorIndexOfCollectionPause = CursorUtil.getColumnIndexOrThrow(_cursor, "pause_collection");
          final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recurring");
          final int _cursorIndexOfIsMasterAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_master_account");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_from");
          final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_until");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfIsTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trailer");
          final int _cursorIndexOfSinceTrailExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "since_trial_expire");
          final UserMembershipEntity _result;
          // Empty result leads to null, which the suspend function returns to the caller.
          if(_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpPlanUuid;
            if (_cursor.isNull(_cursorIndexOfPlanUuid)) {
              _tmpPlanUuid = null;
            } else {
              _tmpPlanUuid = _cursor.getString(_cursorIndexOfPlanUuid);
            }
            final String _tmpExternalUuid;
            if (_cursor.isNull(_cursorIndexOfExternalUuid)) {
              _tmpExternalUuid = null;
            } else {
              _tmpExternalUuid = _cursor.getString(_cursorIndexOfExternalUuid);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final UserMembershipEntity.Payment _tmpInitialPayment;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfInitialPayment)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInitialPayment);
            }
            _tmpInitialPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp);
            final UserMembershipEntity.Payment _tmpLastPayment;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastPayment)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLastPayment);
            }
            _tmpLastPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp_1);
            final UserMembershipEntity.Payment _tmpNextPayment;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfNextPayment)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfNextPayment);
            }
            _tmpNextPayment = MembershipTypeConverters.INSTANCE.paymentFromString(_tmp_2);
            final UserMembershipEntity.Payload _tmpPayload;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = MembershipTypeConverters.INSTANCE.payloadFromString(_tmp_3);
            final List<UserMembershipEntity.SharedSubscriptions> _tmpSharedMemberships;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSharedMemberships)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSharedMemberships);
            }
            _tmpSharedMemberships = MembershipTypeConverters.INSTANCE.sharedSubscriptionsFromString(_tmp_4);
            final UserMembershipEntity.ScheduledPlanChange _tmpScheduledPlanChange;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfScheduledPlanChange)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfScheduledPlanChange);
            }
            _tmpScheduledPlanChange = MembershipTypeConverters.INSTANCE.scheduledPlanChangeFromString(_tmp_5);
            final long _tmpBillingDate;
            _tmpBillingDate = _cursor.getLong(_cursorIndexOfBillingDate);
            final RewardsProcess _tmpRewardsProcess;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRewardsProcess)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfRewardsProcess);
            }
            _tmpRewardsProcess = MembershipTypeConverters.INSTANCE.rewardsProcessString(_tmp_6);
            final CollectionPause _tmpCollectionPause;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCollectionPause)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCollectionPause);
            }
            _tmpCollectionPause = MembershipTypeConverters.INSTANCE.membershipPauseString(_tmp_7);
            final boolean _tmpIsRecurring;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsRecurring);
            _tmpIsRecurring = _tmp_8 != 0;
            final boolean _tmpIsMasterAccount;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsMasterAccount);
            _tmpIsMasterAccount = _tmp_9 != 0;
            final long _tmpValidFrom;
            _tmpValidFrom = _cursor.getLong(_cursorIndexOfValidFrom);
            final long _tmpValidUntil;
            _tmpValidUntil = _cursor.getLong(_cursorIndexOfValidUntil);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsTrailer;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsTrailer);
            _tmpIsTrailer = _tmp_10 != 0;
            final int _tmpSinceTrialExpire;
            _tmpSinceTrialExpire = _cursor.getInt(_cursorIndexOfSinceTrailExpire);
            // Builds the entity from the first, most recently updated matching row.
            _result = new UserMembershipEntity(_tmpUuid,_tmpPlanUuid,_tmpExternalUuid,_tmpStatus,_tmpInitialPayment,_tmpLastPayment,_tmpNextPayment,_tmpPayload,_tmpSharedMemberships,_tmpScheduledPlanChange,_tmpBillingDate,_tmpRewardsProcess,_tmpCollectionPause,_tmpIsRecurring,_tmpIsMasterAccount,_tmpValidFrom,_tmpValidUntil,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsTrailer,_tmpSinceTrialExpire);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query runs once, so its statement is released right after reading, inside the
          // callable's finally.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Replacing bulk insert as a Single; each subscription re-runs the insert.
   */
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends UserMembershipEntity> list) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        // One transaction covers the whole list, so a failure on any element undoes the earlier
        // ones too.
        __db.beginTransaction();
        try {
          // Returns one row id per entity, in input order; with REPLACE a conflicting existing row
          // is removed and the new row's id is reported.
          List<Long> _result = __insertionAdapterOfUserMembershipEntity.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Bulk insert that keeps existing rows on conflict.
   */
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends UserMembershipEntity> list) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Entries for rows skipped by OR IGNORE come back as -1. Example: inserting [a, b] where
          // a conflicts yields [-1, id of b].
          List<Long> _result = __insertionAdapterOfUserMembershipEntityIgnore.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Suspending bulk insert with replace-on-conflict semantics.
   */
  @Override
  public Object insertListSuspend(final List<? extends UserMembershipEntity> value,
      final Continuation<? super List<Long>> $completion) {
    // true asks Room to run the callable on its transaction executor, so it does not interleave
    // with other transactions from coroutine callers.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Row ids come back in the same order as the input list.
          List<Long> _result = __insertionAdapterOfUserMembershipEntity.insertAndReturnIdsList(value);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking bulk update returning the total number of rows changed.
   */
  @Override
  public int updateList(final List<? extends UserMembershipEntity> list) {
    // Refuses to run inside a suspending transaction, since it blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One UPDATE per entity, summed. Example: three entities, one with a uuid not in the table,
      // return 2; entities with unknown uuids are not inserted.
      int _total = __updateAdapterOfUserMembershipEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending form of updateList; the whole list commits or rolls back as one transaction.
   */
  @Override
  public Object updateListSuspend(final List<? extends UserMembershipEntity> value,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // An OR ABORT constraint failure on any entity throws here and skips the commit below.
          int _total = __updateAdapterOfUserMembershipEntity.handleMultiple(value);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending delete by uuid for an array of entities; the affected-row count is discarded and
   * Unit is returned.
   */
  @Override
  public Object deleteSuspend(final UserMembershipEntity[] list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Entities whose uuid matches no row simply add 0 to the unused total.
          __deletionAdapterOfUserMembershipEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking single insert with replace-on-conflict semantics, returning the new row id.
   */
  @Override
  public long insert(final UserMembershipEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite row id of the inserted row.
      long _result = __insertionAdapterOfUserMembershipEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking bulk insert from a List; shares one transaction for all entities.
   */
  @Override
  public List<Long> insertList(final List<? extends UserMembershipEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids follow the input order; an empty list commits an empty transaction and returns an
      // empty list.
      List<Long> _result = __insertionAdapterOfUserMembershipEntity.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs overload with the same behaviour as the List version, passing the array directly to
   * the adapter.
   */
  @Override
  public List<Long> insertList(final UserMembershipEntity... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfUserMembershipEntity.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single that inserts one entity with REPLACE semantics on each subscription and emits its row
   * id.
   */
  @Override
  public Single<Long> insertSingle(final UserMembershipEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned row id is boxed to Long for the Single.
          Long _result = __insertionAdapterOfUserMembershipEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Suspending single insert run on Room's transaction executor, resuming with the row id.
   */
  @Override
  public Object insertSuspend(final UserMembershipEntity value,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfUserMembershipEntity.insertAndReturnId(value);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Single that updates one entity by uuid and emits the number of rows changed.
   */
  @Override
  public Single<Integer> update(final UserMembershipEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The count is whatever the UPDATE matched for this uuid; a uuid absent from the table
          // gives 0.
          int _total = __updateAdapterOfUserMembershipEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Suspending single update by uuid; resumes with the changed-row count.
   */
  @Override
  public Object updateSuspend(final UserMembershipEntity value,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint violation throws from here and the transaction rolls back.
          int _total = __updateAdapterOfUserMembershipEntity.handle(value);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs the inherited single-entity upsert inside a transaction, so whatever writes it makes
   * commit together or not at all.
   */
  @Override
  public void upsert(final UserMembershipEntity entity) {
    __db.beginTransaction();
    try {
      // super.upsert is called after beginTransaction, so the writes it performs on __db join this
      // transaction.
      super.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of upsert; the whole list shares one transaction.
   */
  @Override
  public void upsert(final List<? extends UserMembershipEntity> list) {
    __db.beginTransaction();
    try {
      // If the inherited upsert throws for any element, setTransactionSuccessful is skipped and
      // every change in the list is rolled back.
      super.upsert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single that deletes one entity by uuid and emits the number of rows removed.
   */
  @Override
  public Single<Integer> delete(final UserMembershipEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns 0 when no row has the entity's uuid, including when that uuid is null.
          int _total = __deletionAdapterOfUserMembershipEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Blocking varargs delete by uuid; returns nothing, so callers cannot tell how many rows were
   * removed.
   */
  @Override
  public void delete(final UserMembershipEntity... list) {
    // Same blocking-call guard as the other synchronous writes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserMembershipEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
