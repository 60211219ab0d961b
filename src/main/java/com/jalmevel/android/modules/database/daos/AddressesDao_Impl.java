/*
 * Four adapters and six shared statements are built once in the constructor and reused by every
 * call. Most operations come in three forms that share them: blocking, Rx that does nothing until
 * subscribed, and suspend run on Room's coroutine executors. Three columns carry a sync cycle. A
 * row with no server uuid and is_synced 0 is new, a row with a server uuid and is_synced 0 is
 * updated, and a row with is_deleted 1 is deleted but stays in the table. Streams re-query
 * whenever the addresses table is written.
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
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.AddressEntity;
import com.jalmevel.android.modules.database.entities.AddressEntityConverters;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link AddressesDao}: each query, insert, update, delete and
 * transaction that it declares, run on the database it is built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressesDao_Impl extends AddressesDao {
  // Every adapter, shared statement and query in this class runs on this database, and its
  // beginTransaction and endTransaction calls bracket each write.
  private final RoomDatabase __db;

  // The replacing insert. Every insert method uses it except insertListAsSingleIgnore.
  private final EntityInsertionAdapter<AddressEntity> __insertionAdapterOfAddressEntity;

  // The same columns, but a conflicting new row is skipped and the stored one kept. Only
  // insertListAsSingleIgnore uses it.
  private final EntityInsertionAdapter<AddressEntity> __insertionAdapterOfAddressEntity_1;

  // Deletes by the entity's uuid alone; none of the entity's other fields play a part.
  private final EntityDeletionOrUpdateAdapter<AddressEntity> __deletionAdapterOfAddressEntity;

  // Rewrites all 23 columns of the row whose uuid equals the entity's own uuid.
  private final EntityDeletionOrUpdateAdapter<AddressEntity> __updateAdapterOfAddressEntity;

  // A hard delete: the rows tied to one shipment uuid are removed from the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddressByShipmentUuid;

  // A soft delete by server uuid: it sets is_deleted to 1 and leaves the row in place. The Rx and
  // suspend deleteAddressByServerUuid methods share it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddressByServerUuidSuspend;

  // A soft delete by local uuid, done the same way.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddressByUuid;

  // Writes a server uuid onto the row with a given local uuid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateServerUuidForAddress;

  // Sets or clears the sync flag of one row, found by local uuid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsSyncedForAddress;

  // Replaces the stored recipient events of an address-book row and marks it unsynced.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecipientEventsForAddress;

  public AddressesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddressEntity = new EntityInsertionAdapter<AddressEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The 23 placeholders are filled by bind below in the order of this column list, so adding
        // a column means changing both together. OR REPLACE removes any row the new one conflicts
        // with, such as one with the same uuid, which the delete and update adapters use as the
        // row key. Inserting an edited copy of an address therefore overwrites the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `addresses` (`uuid`,`server_uuid`,`shipment_uuid`,`first_name`,`last_name`,`nick_name`,`relationship_handle`,`line_1`,`line_2`,`line_3`,`town`,`state`,`postcode`,`country_id`,`type`,`recipient_events`,`birthday`,`birthday_reminded_date`,`image_url`,`is_deleted`,`is_synced`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AddressEntity entity) {
        // Nullable text fields bind SQL NULL when absent, never an empty string. The queries below
        // treat NULL and '' alike only for server_uuid and shipment_uuid.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getServerUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getServerUuid());
        }
        if (entity.getShipmentUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShipmentUuid());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLastName());
        }
        if (entity.getNickName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getNickName());
        }
        if (entity.getRelationshipHandle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRelationshipHandle());
        }
        if (entity.getLine1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLine1());
        }
        if (entity.getLine2() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLine2());
        }
        if (entity.getLine3() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLine3());
        }
        if (entity.getTown() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTown());
        }
        if (entity.getState() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getState());
        }
        if (entity.getPostcode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPostcode());
        }
        // country_id binds as a number with no null branch, so the entity always supplies one.
        // When a NULL column is read back it comes out as 0.
        statement.bindLong(14, entity.getCountryId());
        if (entity.getType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getType());
        }
        // recipient_events is stored as one text value produced by AddressEntityConverters.
        // Whether the column holds NULL or text depends on what the converter returns for the
        // entity's list.
        final String _tmp = AddressEntityConverters.INSTANCE.recipientEventsFromList(entity.getRecipientEvents());
        if (_tmp == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp);
        }
        // birthday and birthday_reminded_date both bind as SQL integers. getAllBdayAddressesStream
        // compares them as numbers, and on reading birthday comes back as a long and
        // birthday_reminded_date as an int.
        statement.bindLong(17, entity.getBirthday());
        statement.bindLong(18, entity.getBirthdayRemindedDate());
        if (entity.getImageUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getImageUrl());
        }
        // Booleans are stored as 1 or 0, the values that the is_deleted and is_synced filters in
        // the queries test for.
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(20, _tmp_1);
        final int _tmp_2 = entity.getSynced() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        // Both timestamps are stored as the entity holds them; nothing in this class sets
        // created_at or updated_at.
        statement.bindLong(22, entity.getCreatedAt());
        statement.bindLong(23, entity.getUpdatedAt());
      }
    };
    this.__insertionAdapterOfAddressEntity_1 = new EntityInsertionAdapter<AddressEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR IGNORE, SQLite writes nothing when the row conflicts, and the id returned for
        // that entity is -1.
        return "INSERT OR IGNORE INTO `addresses` (`uuid`,`server_uuid`,`shipment_uuid`,`first_name`,`last_name`,`nick_name`,`relationship_handle`,`line_1`,`line_2`,`line_3`,`town`,`state`,`postcode`,`country_id`,`type`,`recipient_events`,`birthday`,`birthday_reminded_date`,`image_url`,`is_deleted`,`is_synced`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds exactly as the replacing adapter above does. A change to one must be made to both,
      // or the two inserts store different values for the same entity.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AddressEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getServerUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getServerUuid());
        }
        if (entity.getShipmentUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShipmentUuid());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLastName());
        }
        if (entity.getNickName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getNickName());
        }
        if (entity.getRelationshipHandle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRelationshipHandle());
        }
        if (entity.getLine1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLine1());
        }
        if (entity.getLine2() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLine2());
        }
        if (entity.getLine3() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLine3());
        }
        if (entity.getTown() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTown());
        }
        if (entity.getState() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getState());
        }
        if (entity.getPostcode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPostcode());
        }
        statement.bindLong(14, entity.getCountryId());
        if (entity.getType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getType());
        }
        final String _tmp = AddressEntityConverters.INSTANCE.recipientEventsFromList(entity.getRecipientEvents());
        if (_tmp == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp);
        }
        statement.bindLong(17, entity.getBirthday());
        statement.bindLong(18, entity.getBirthdayRemindedDate());
        if (entity.getImageUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getImageUrl());
        }
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(20, _tmp_1);
        final int _tmp_2 = entity.getSynced() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        statement.bindLong(22, entity.getCreatedAt());
        statement.bindLong(23, entity.getUpdatedAt());
      }
    };
    this.__deletionAdapterOfAddressEntity = new EntityDeletionOrUpdateAdapter<AddressEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the uuid is bound, so a stale copy of an entity still deletes the current row. An
        // entity whose uuid is null deletes nothing, because NULL = NULL is not true in SQL.
        return "DELETE FROM `addresses` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AddressEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfAddressEntity = new EntityDeletionOrUpdateAdapter<AddressEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT: a constraint failure aborts the statement with an exception. The
        // caller's transaction then ends without being marked successful, and the whole call is
        // rolled back. uuid appears in both SET and WHERE with the same value, so this adapter
        // never changes a row's key. An entity whose uuid has no row updates nothing and inserts
        // nothing.
        return "UPDATE OR ABORT `addresses` SET `uuid` = ?,`server_uuid` = ?,`shipment_uuid` = ?,`first_name` = ?,`last_name` = ?,`nick_name` = ?,`relationship_handle` = ?,`line_1` = ?,`line_2` = ?,`line_3` = ?,`town` = ?,`state` = ?,`postcode` = ?,`country_id` = ?,`type` = ?,`recipient_events` = ?,`birthday` = ?,`birthday_reminded_date` = ?,`image_url` = ?,`is_deleted` = ?,`is_synced` = ?,`created_at` = ?,`updated_at` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AddressEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getServerUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getServerUuid());
        }
        if (entity.getShipmentUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShipmentUuid());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLastName());
        }
        if (entity.getNickName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getNickName());
        }
        if (entity.getRelationshipHandle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRelationshipHandle());
        }
        if (entity.getLine1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLine1());
        }
        if (entity.getLine2() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLine2());
        }
        if (entity.getLine3() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLine3());
        }
        if (entity.getTown() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTown());
        }
        if (entity.getState() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getState());
        }
        if (entity.getPostcode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPostcode());
        }
        statement.bindLong(14, entity.getCountryId());
        if (entity.getType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getType());
        }
        final String _tmp = AddressEntityConverters.INSTANCE.recipientEventsFromList(entity.getRecipientEvents());
        if (_tmp == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp);
        }
        statement.bindLong(17, entity.getBirthday());
        statement.bindLong(18, entity.getBirthdayRemindedDate());
        if (entity.getImageUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getImageUrl());
        }
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(20, _tmp_1);
        final int _tmp_2 = entity.getSynced() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        statement.bindLong(22, entity.getCreatedAt());
        statement.bindLong(23, entity.getUpdatedAt());
        // Parameter 24 is the WHERE uuid. It takes the same value as parameter 1, which is why a
        // row can be found but never re-keyed here.
        if (entity.getUuid() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteAddressByShipmentUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the rows outright, unlike the soft deletes below. Rows removed this way never
        // reach getDeletedAddressesThatNeedSyncing.
        final String _query = "DELETE FROM addresses WHERE shipment_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAddressByServerUuidSuspend = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // is_synced is left as it was. The row appears in getDeletedAddressesThatNeedSyncing
        // whatever its sync state, and it drops out of every query and stream that tests
        // is_deleted == 0.
        final String _query = "UPDATE addresses SET is_deleted = 1 WHERE server_uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAddressByUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches the local uuid, so it also reaches rows that never got a server uuid, such as a
        // new address deleted before its first sync.
        final String _query = "UPDATE addresses SET is_deleted = 1 WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateServerUuidForAddress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only server_uuid changes. While is_synced stays 0, giving a row a server uuid moves it
        // from getNewAddressesThatNeedSyncing to getUpdatedAddressesThatNeedSyncing. Setting
        // is_synced to 1 takes it out of both.
        final String _query = "UPDATE addresses SET server_uuid = ? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsSyncedForAddress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE addresses SET is_synced = ? WHERE uuid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecipientEventsForAddress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the events and the unsynced flag in one statement, so the row appears again in
        // getUpdatedAddressesThatNeedSyncing. Only the address-book row with that server uuid
        // changes; copies tied to a shipment keep their events.
        final String _query = "UPDATE addresses SET recipient_events = ? , is_synced = 0 WHERE server_uuid == ? AND ( shipment_uuid =='' OR shipment_uuid IS NULL )";
        return _query;
      }
    };
  }

  @Override
  public long insert(final AddressEntity obj) {
    // Throws IllegalStateException when a transaction opened by a suspending withTransaction is
    // active and this blocking call comes from a context inherited from it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row, not its uuid. After a replace, this is the
      // id of the newly written row.
      final long _result = __insertionAdapterOfAddressEntity.insertAndReturnId(obj);
      // Marking success before the return is what makes the finally block commit. An exception
      // thrown earlier skips it, and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends AddressEntity> obj) {
    // Nothing is written when this method is called. The Single runs the callable on each
    // subscription, so subscribing twice inserts twice, and with REPLACE the second write
    // overwrites the first.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per entity, in list order; an empty list gives an empty list of ids. All
          // entities share one transaction, so a failure on any of them undoes the ones already
          // written in this call.
          final List<Long> _result = __insertionAdapterOfAddressEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends AddressEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Rows that conflict with a stored one are left untouched and get -1. Inserting A, which
          // is new, and B, which is already stored, returns the list of A's row id and -1.
          final List<Long> _result = __insertionAdapterOfAddressEntity_1.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertSingle(final AddressEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // A single replacing insert, deferred to subscription like the list form above. The
          // Single emits the row id.
          final Long _result = __insertionAdapterOfAddressEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<Long> insertList(final List<? extends AddressEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The blocking list form. It runs at once on the calling thread and returns the ids in list
      // order.
      final List<Long> _result = __insertionAdapterOfAddressEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final AddressEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The vararg form. Called with no entities, it writes nothing and returns an empty list.
      final List<Long> _result = __insertionAdapterOfAddressEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final AddressEntity obj,
      final Continuation<? super Long> $completion) {
    // true asks CoroutinesRoom for Room's transaction executor rather than the query one. When the
    // caller is already inside a transaction, the block runs right there instead.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAddressEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertListSuspend(final List<? extends AddressEntity> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The suspend list insert. All entities go in one transaction on the transaction
          // executor, and the call resumes with their ids in order.
          final List<Long> _result = __insertionAdapterOfAddressEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> delete(final AddressEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows affected, so the Single emits 1 when a row had this
          // uuid and 0 when none did.
          _total += __deletionAdapterOfAddressEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final AddressEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are deleted in one transaction. The row count from handleMultiple is dropped
      // here, unlike in deleteList.
      __deletionAdapterOfAddressEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends AddressEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The counts add up: deleting A (stored), B (not stored) and C (stored) emits 2.
          _total += __deletionAdapterOfAddressEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object deleteSuspend(final AddressEntity[] obj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The suspend array delete returns Unit, so the caller learns only that it finished, not
          // how many rows went.
          __deletionAdapterOfAddressEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> update(final AddressEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Emits 1 when the entity's uuid matched a row and 0 otherwise. An unmatched entity is
          // not inserted.
          _total += __updateAdapterOfAddressEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateList(final List<? extends AddressEntity> obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Each entity is updated by its own uuid, and the total counts only those that matched.
      // Three entities of which one is not stored return 2.
      _total += __updateAdapterOfAddressEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends AddressEntity> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The suspend list update has the same counting, run on the transaction executor.
          _total += __updateAdapterOfAddressEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSuspend(final AddressEntity obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The suspend single update resumes with 1 or 0, as the Rx form emits.
          _total += __updateAdapterOfAddressEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final AddressEntity obj) {
    __db.beginTransaction();
    try {
      // upsert's body is in AddressesDao. Wrapping it here makes every statement that body runs
      // commit together or not at all. The DAO methods it calls open nested transactions, and if
      // any of them ends without success, this outer one rolls back when it ends.
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends AddressEntity> objList) {
    __db.beginTransaction();
    try {
      // The list form keeps all entities in one transaction, so a failure part way through leaves
      // none of them written.
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object saveAddressOnlyIfSyncedSuspend(final AddressEntity addressEntity,
      final Continuation<? super Unit> $completion) {
    // withTransaction runs the superclass's suspend body in one transaction and commits when it
    // returns. An exception rolls the transaction back and reaches the caller.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.saveAddressOnlyIfSyncedSuspend(addressEntity, __cont), $completion);
  }

  @Override
  public void saveAddressOnlyIfSynced(final AddressEntity addressEntity) {
    __db.beginTransaction();
    try {
      // The blocking form of the method above: the same body, in one transaction on the calling
      // thread.
      super.saveAddressOnlyIfSynced(addressEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAddressByShipmentUuid(final String shipmentUuid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is taken before binding and given back in the outer finally, after
        // the transaction has ended. It therefore returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddressByShipmentUuid.acquire();
        int _argIndex = 1;
        // A null shipment uuid binds NULL, and shipment_uuid == NULL is never true, so nothing is
        // deleted. Rows whose shipment uuid is null stay as they are.
        if (shipmentUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, shipmentUuid);
        }
        try {
          __db.beginTransaction();
          try {
            // Returns the number of rows removed, 0 when no row carried that shipment uuid.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAddressByShipmentUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAddressByServerUuidSuspend(final String serverUuid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Shares its statement with the Rx form below. Both mark every row with this server uuid
        // as deleted, shipment copies included, and return how many rows they marked.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddressByServerUuidSuspend.acquire();
        int _argIndex = 1;
        if (serverUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAddressByServerUuidSuspend.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> deleteAddressByServerUuid(final String serverUuid) {
    // Deferred until subscription. Each subscription marks the rows again and emits the count, and
    // a second run counts the same rows again.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddressByServerUuidSuspend.acquire();
        int _argIndex = 1;
        if (serverUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAddressByServerUuidSuspend.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAddressByUuid(final String uuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Matches the local uuid, so it marks the row whatever its sync state. A null uuid marks
        // nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddressByUuid.acquire();
        int _argIndex = 1;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAddressByUuid.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateServerUuidForAddress(final String uuid, final String serverUuid) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // serverUuid fills the SET placeholder and uuid the WHERE one, the reverse of the
        // parameter order. A call with the two swapped looks for a row whose local uuid equals the
        // server value, usually finding none and changing nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServerUuidForAddress.acquire();
        int _argIndex = 1;
        if (serverUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverUuid);
        }
        _argIndex = 2;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        try {
          __db.beginTransaction();
          try {
            // Counts the rows changed: 0 when no row has that uuid.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateServerUuidForAddress.release(_stmt);
        }
      }
    });
  }

  @Override
  public Object updateServerUuidForAddressSuspend(final String uuid, final String serverUuid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The suspend form binds in the same reversed order and runs on the transaction executor.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServerUuidForAddress.acquire();
        int _argIndex = 1;
        if (serverUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverUuid);
        }
        _argIndex = 2;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateServerUuidForAddress.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> updateIsSyncedForAddress(final String uuid, final boolean isSynced) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsSyncedForAddress.acquire();
        int _argIndex = 1;
        // true becomes 1 and false 0, the values tested by the is_synced == 0 and == 1 filters in
        // the queries below.
        final int _tmp = isSynced ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateIsSyncedForAddress.release(_stmt);
        }
      }
    });
  }

  @Override
  public Object updateIsSyncedForAddressNow(final String uuid, final boolean isSynced,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The same statement and steps as updateIsSyncedForAddressSuspend below, also on the
        // transaction executor, so the two can be used interchangeably.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsSyncedForAddress.acquire();
        int _argIndex = 1;
        final int _tmp = isSynced ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateIsSyncedForAddress.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateIsSyncedForAddressSuspend(final String uuid, final boolean isSynced,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Marking a row synced removes it from both the new-address and the updated-address
        // queries. Marking it unsynced puts it back in whichever of the two its server uuid
        // selects.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsSyncedForAddress.acquire();
        int _argIndex = 1;
        final int _tmp = isSynced ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateIsSyncedForAddress.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> updateRecipientEventsForAddress(final String serverUuid,
      final List<AddressEntity.RecipientEvents> events) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecipientEventsForAddress.acquire();
        int _argIndex = 1;
        // The events go through the same converter as the insert and update adapters, so the
        // stored text has the form that those write.
        final String _tmp = AddressEntityConverters.INSTANCE.recipientEventsFromList(events);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // A null server uuid updates nothing, since server_uuid == NULL matches no row.
        if (serverUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateRecipientEventsForAddress.release(_stmt);
        }
      }
    });
  }

  @Override
  public Object updateRecipientEventsForAddressSuspend(final String serverUuid,
      final List<AddressEntity.RecipientEvents> events,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecipientEventsForAddress.acquire();
        int _argIndex = 1;
        // The suspend form converts and binds the same way and returns the number of rows changed.
        final String _tmp = AddressEntityConverters.INSTANCE.recipientEventsFromList(events);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (serverUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverUuid);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateRecipientEventsForAddress.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Single<List<AddressEntity>> getNewAddressesThatNeedSyncing() {
    // Unsynced rows with no server uuid yet, whether it is '' or NULL. is_deleted and
    // shipment_uuid are not tested, so soft-deleted rows and shipment copies that match are
    // included.
    final String _sql = "SELECT * FROM addresses WHERE is_synced == 0 AND ( server_uuid =='' OR server_uuid IS NULL )";
    // Taken from Room's shared pool of query objects and sized for 0 arguments, since the SQL has
    // no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the query when subscribed and emits the list. Each new subscription runs
    // it again with the same statement.
    return RxRoom.createSingle(new Callable<List<AddressEntity>>() {
      @Override
      @Nullable
      public List<AddressEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column's position is looked up once, before the loop. A missing column throws
          // IllegalArgumentException instead of reading the wrong one, and SELECT * makes the
          // order of the columns in the table irrelevant.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Sized by the cursor's row count. When no rows match, the result is an empty list, not
          // an error.
          final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AddressEntity _item;
            final String _tmpUuid;
            // A NULL text column stays null in the entity rather than becoming an empty string.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpRelationshipHandle;
            if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
              _tmpRelationshipHandle = null;
            } else {
              _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
            }
            final String _tmpLine1;
            if (_cursor.isNull(_cursorIndexOfLine1)) {
              _tmpLine1 = null;
            } else {
              _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
            }
            final String _tmpLine2;
            if (_cursor.isNull(_cursorIndexOfLine2)) {
              _tmpLine2 = null;
            } else {
              _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
            }
            final String _tmpLine3;
            if (_cursor.isNull(_cursorIndexOfLine3)) {
              _tmpLine3 = null;
            } else {
              _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
            }
            final String _tmpTown;
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null;
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final int _tmpCountryId;
            // getInt on a NULL column returns 0, so a row with no country_id reads as country 0.
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
            }
            // The converter receives null for a NULL column; the list it makes of that follows its
            // own rule.
            _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpBirthdayRemindedDate;
            // Read as an int while birthday is a long. A stored value beyond the int range keeps
            // only its low 32 bits.
            _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            // Any non-zero value reads as true, so a 2 in is_deleted counts as deleted.
            _tmpDeleted = _tmp_1 != 0;
            final boolean _tmpSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_2 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // The argument order must follow the AddressEntity constructor. Two neighbouring
            // String fields swapped here would still compile and would cross the data.
            _item = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed after every run. The statement is not released here, because the
          // Single may run again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage-collected, because every subscription to the
        // Single reuses the bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public Object getNewAddressesThatNeedSyncingSuspend(
      final Continuation<? super List<AddressEntity>> $completion) {
    // The same query as getNewAddressesThatNeedSyncing, run once per call.
    final String _sql = "SELECT * FROM addresses WHERE is_synced == 0 AND ( server_uuid =='' OR server_uuid IS NULL )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // CoroutinesRoom cancels this signal if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false sends the read to Room's query executor rather than the transaction one, unless the
    // caller is already in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AddressEntity>>() {
      @Override
      @NonNull
      public List<AddressEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AddressEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpRelationshipHandle;
            if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
              _tmpRelationshipHandle = null;
            } else {
              _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
            }
            final String _tmpLine1;
            if (_cursor.isNull(_cursorIndexOfLine1)) {
              _tmpLine1 = null;
            } else {
              _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
            }
            final String _tmpLine2;
            if (_cursor.isNull(_cursorIndexOfLine2)) {
              _tmpLine2 = null;
            } else {
              _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
            }
            final String _tmpLine3;
            if (_cursor.isNull(_cursorIndexOfLine3)) {
              _tmpLine3 = null;
            } else {
              _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
            }
            final String _tmpTown;
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null;
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
            }
            _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpBirthdayRemindedDate;
            _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final boolean _tmpSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_2 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike in the Rx forms, the statement goes back to the pool right after its one run,
          // since a suspend call never repeats.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Single<List<AddressEntity>> getUpdatedAddressesThatNeedSyncing() {
    // Unsynced rows with a non-empty server uuid. Together with getNewAddressesThatNeedSyncing
    // this covers every unsynced row exactly once: server uuid 's1' lands here, while '' or NULL
    // lands there.
    final String _sql = "SELECT * FROM addresses WHERE is_synced == 0 AND ( server_uuid !='' AND server_uuid IS NOT NULL )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AddressEntity>>() {
      @Override
      @Nullable
      public List<AddressEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AddressEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpRelationshipHandle;
            if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
              _tmpRelationshipHandle = null;
            } else {
              _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
            }
            final String _tmpLine1;
            if (_cursor.isNull(_cursorIndexOfLine1)) {
              _tmpLine1 = null;
            } else {
              _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
            }
            final String _tmpLine2;
            if (_cursor.isNull(_cursorIndexOfLine2)) {
              _tmpLine2 = null;
            } else {
              _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
            }
            final String _tmpLine3;
            if (_cursor.isNull(_cursorIndexOfLine3)) {
              _tmpLine3 = null;
            } else {
              _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
            }
            final String _tmpTown;
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null;
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
            }
            _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpBirthdayRemindedDate;
            _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final boolean _tmpSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_2 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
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

  @Override
  public Object getUpdatedAddressesThatNeedSyncingSuspend(
      final Continuation<? super List<AddressEntity>> $completion) {
    // The suspend form of the updated-address query. It returns a list, empty when nothing waits.
    final String _sql = "SELECT * FROM addresses WHERE is_synced == 0 AND ( server_uuid !='' AND server_uuid IS NOT NULL )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AddressEntity>>() {
      @Override
      @NonNull
      public List<AddressEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AddressEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpRelationshipHandle;
            if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
              _tmpRelationshipHandle = null;
            } else {
              _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
            }
            final String _tmpLine1;
            if (_cursor.isNull(_cursorIndexOfLine1)) {
              _tmpLine1 = null;
            } else {
              _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
            }
            final String _tmpLine2;
            if (_cursor.isNull(_cursorIndexOfLine2)) {
              _tmpLine2 = null;
            } else {
              _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
            }
            final String _tmpLine3;
            if (_cursor.isNull(_cursorIndexOfLine3)) {
              _tmpLine3 = null;
            } else {
              _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
            }
            final String _tmpTown;
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null;
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
            }
            _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpBirthdayRemindedDate;
            _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final boolean _tmpSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_2 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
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

  @Override
  public Single<List<AddressEntity>> getDeletedAddressesThatNeedSyncing() {
    // Every soft-deleted row, whatever its is_synced value or shipment uuid. Rows removed by
    // deleteAddressByShipmentUuid are gone from the table and never appear here.
    final String _sql = "SELECT * FROM addresses WHERE is_deleted == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AddressEntity>>() {
      @Override
      @Nullable
      public List<AddressEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AddressEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpRelationshipHandle;
            if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
              _tmpRelationshipHandle = null;
            } else {
              _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
            }
            final String _tmpLine1;
            if (_cursor.isNull(_cursorIndexOfLine1)) {
              _tmpLine1 = null;
            } else {
              _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
            }
            final String _tmpLine2;
            if (_cursor.isNull(_cursorIndexOfLine2)) {
              _tmpLine2 = null;
            } else {
              _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
            }
            final String _tmpLine3;
            if (_cursor.isNull(_cursorIndexOfLine3)) {
              _tmpLine3 = null;
            } else {
              _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
            }
            final String _tmpTown;
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null;
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
            }
            _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpBirthdayRemindedDate;
            _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final boolean _tmpSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_2 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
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

  @Override
  public Object getDeletedAddressesThatNeedSyncingSuspend(
      final Continuation<? super List<AddressEntity>> $completion) {
    // The suspend form of the deleted-address query, run once on the query executor.
    final String _sql = "SELECT * FROM addresses WHERE is_deleted == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AddressEntity>>() {
      @Override
      @NonNull
      public List<AddressEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AddressEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpRelationshipHandle;
            if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
              _tmpRelationshipHandle = null;
            } else {
              _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
            }
            final String _tmpLine1;
            if (_cursor.isNull(_cursorIndexOfLine1)) {
              _tmpLine1 = null;
            } else {
              _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
            }
            final String _tmpLine2;
            if (_cursor.isNull(_cursorIndexOfLine2)) {
              _tmpLine2 = null;
            } else {
              _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
            }
            final String _tmpLine3;
            if (_cursor.isNull(_cursorIndexOfLine3)) {
              _tmpLine3 = null;
            } else {
              _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
            }
            final String _tmpTown;
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null;
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
            }
            _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpBirthdayRemindedDate;
            _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final boolean _tmpSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_2 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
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

  @Override
  public Flowable<List<AddressEntity>> getHomeAddressesStream() {
    // Home-type address-book rows that are not deleted, sorted by first name. An ascending sort in
    // SQLite puts NULL first names before any text.
    final String _sql = "SELECT * FROM addresses WHERE is_deleted == 0 AND ( shipment_uuid =='' OR shipment_uuid IS NULL ) AND type == 'home' ORDER BY first_name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable emits once on subscription and then reruns the query whenever Room's
    // invalidation tracker reports a write to addresses, to any row, emitting the new list each
    // time.
    return RxRoom.createFlowable(__db, false, new String[] {"addresses"}, new Callable<List<AddressEntity>>() {
      @Override
      @NonNull
      public List<AddressEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AddressEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpRelationshipHandle;
            if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
              _tmpRelationshipHandle = null;
            } else {
              _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
            }
            final String _tmpLine1;
            if (_cursor.isNull(_cursorIndexOfLine1)) {
              _tmpLine1 = null;
            } else {
              _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
            }
            final String _tmpLine2;
            if (_cursor.isNull(_cursorIndexOfLine2)) {
              _tmpLine2 = null;
            } else {
              _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
            }
            final String _tmpLine3;
            if (_cursor.isNull(_cursorIndexOfLine3)) {
              _tmpLine3 = null;
            } else {
              _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
            }
            final String _tmpTown;
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null;
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
            }
            _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpBirthdayRemindedDate;
            _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final boolean _tmpSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_2 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays bound for the Flowable's whole life and is released only at garbage
      // collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<AddressEntity> getHomeAddressStream() {
    // The same query as getHomeAddressesStream, but only the first row is used. With home rows
    // first-named 'Bea' and 'Al', the 'Al' row is emitted.
    final String _sql = "SELECT * FROM addresses WHERE is_deleted == 0 AND ( shipment_uuid =='' OR shipment_uuid IS NULL ) AND type == 'home' ORDER BY first_name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"addresses"}, new Callable<AddressEntity>() {
      @Override
      @NonNull
      public AddressEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final AddressEntity _result;
          // On an empty result moveToFirst fails and the callable returns null. A Flowable fed by
          // Room emits nothing for a null, so subscribers see no value until a home address
          // exists.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpRelationshipHandle;
            if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
              _tmpRelationshipHandle = null;
            } else {
              _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
            }
            final String _tmpLine1;
            if (_cursor.isNull(_cursorIndexOfLine1)) {
              _tmpLine1 = null;
            } else {
              _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
            }
            final String _tmpLine2;
            if (_cursor.isNull(_cursorIndexOfLine2)) {
              _tmpLine2 = null;
            } else {
              _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
            }
            final String _tmpLine3;
            if (_cursor.isNull(_cursorIndexOfLine3)) {
              _tmpLine3 = null;
            } else {
              _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
            }
            final String _tmpTown;
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null;
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
            }
            _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpBirthdayRemindedDate;
            _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final boolean _tmpSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_2 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
          } else {
            _result = null;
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

  @Override
  public Flowable<AddressEntity> getAddressByUuidStream(final String uuid) {
    // The uuid is bound once here, before the Flowable exists, so every rerun looks up the same
    // uuid. A null uuid matches nothing, and the stream then stays silent.
    final String _sql = "SELECT * FROM addresses WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return RxRoom.createFlowable(__db, false, new String[] {"addresses"}, new Callable<AddressEntity>() {
      @Override
      @NonNull
      public AddressEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final AddressEntity _result;
          // When the row is removed outright, the rerun finds nothing and emits nothing, so the
          // last value received stays the subscriber's latest. A soft delete still matches,
          // because this query does not test is_deleted.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpRelationshipHandle;
            if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
              _tmpRelationshipHandle = null;
            } else {
              _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
            }
            final String _tmpLine1;
            if (_cursor.isNull(_cursorIndexOfLine1)) {
              _tmpLine1 = null;
            } else {
              _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
            }
            final String _tmpLine2;
            if (_cursor.isNull(_cursorIndexOfLine2)) {
              _tmpLine2 = null;
            } else {
              _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
            }
            final String _tmpLine3;
            if (_cursor.isNull(_cursorIndexOfLine3)) {
              _tmpLine3 = null;
            } else {
              _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
            }
            final String _tmpTown;
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null;
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
            }
            _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpBirthdayRemindedDate;
            _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final boolean _tmpSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_2 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
          } else {
            _result = null;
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

  @Override
  public Object getAddressByServerUuidSuspend(final String serverUuid,
      final Continuation<? super AddressEntity> $completion) {
    // Matches server_uuid alone, so shipment copies are included. There is no ORDER BY, so which
    // of several matches comes first is up to SQLite.
    final String _sql = "SELECT * FROM addresses WHERE server_uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AddressEntity>() {
      @Override
      @Nullable
      public AddressEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final AddressEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpRelationshipHandle;
            if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
              _tmpRelationshipHandle = null;
            } else {
              _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
            }
            final String _tmpLine1;
            if (_cursor.isNull(_cursorIndexOfLine1)) {
              _tmpLine1 = null;
            } else {
              _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
            }
            final String _tmpLine2;
            if (_cursor.isNull(_cursorIndexOfLine2)) {
              _tmpLine2 = null;
            } else {
              _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
            }
            final String _tmpLine3;
            if (_cursor.isNull(_cursorIndexOfLine3)) {
              _tmpLine3 = null;
            } else {
              _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
            }
            final String _tmpTown;
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null;
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
            }
            _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpBirthdayRemindedDate;
            _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final boolean _tmpSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_2 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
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

  @Override
  public AddressEntity getAddressByServerUuidWithoutShipment(final String serverUuid) {
    // Like getAddressByServerUuidSuspend, but limited to address-book rows, those whose shipment
    // uuid is empty or null.
    final String _sql = "SELECT * FROM addresses WHERE server_uuid == ? AND ( shipment_uuid =='' OR shipment_uuid IS NULL )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverUuid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, so the result is ready when the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
      final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
      final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
      final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
      final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final AddressEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpServerUuid;
        if (_cursor.isNull(_cursorIndexOfServerUuid)) {
          _tmpServerUuid = null;
        } else {
          _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
        }
        final String _tmpShipmentUuid;
        if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
          _tmpShipmentUuid = null;
        } else {
          _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpRelationshipHandle;
        if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
          _tmpRelationshipHandle = null;
        } else {
          _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
        }
        final String _tmpLine1;
        if (_cursor.isNull(_cursorIndexOfLine1)) {
          _tmpLine1 = null;
        } else {
          _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
        }
        final String _tmpLine2;
        if (_cursor.isNull(_cursorIndexOfLine2)) {
          _tmpLine2 = null;
        } else {
          _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
        }
        final String _tmpLine3;
        if (_cursor.isNull(_cursorIndexOfLine3)) {
          _tmpLine3 = null;
        } else {
          _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
        }
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpPostcode;
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _tmpPostcode = null;
        } else {
          _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
        }
        _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
        final long _tmpBirthday;
        _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
        final int _tmpBirthdayRemindedDate;
        _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final boolean _tmpSynced;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp_2 != 0;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Blocking reads give the statement back as soon as the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public Maybe<AddressEntity> getAddressByShipmentUuid(final String shipmentUuid) {
    final String _sql = "SELECT * FROM addresses WHERE shipment_uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shipmentUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shipmentUuid);
    }
    // Maybe.fromCallable completes empty, with neither a value nor an error, when the callable
    // returns null. A shipment with no address therefore ends the Maybe quietly.
    return Maybe.fromCallable(new Callable<AddressEntity>() {
      @Override
      @Nullable
      public AddressEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final AddressEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpRelationshipHandle;
            if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
              _tmpRelationshipHandle = null;
            } else {
              _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
            }
            final String _tmpLine1;
            if (_cursor.isNull(_cursorIndexOfLine1)) {
              _tmpLine1 = null;
            } else {
              _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
            }
            final String _tmpLine2;
            if (_cursor.isNull(_cursorIndexOfLine2)) {
              _tmpLine2 = null;
            } else {
              _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
            }
            final String _tmpLine3;
            if (_cursor.isNull(_cursorIndexOfLine3)) {
              _tmpLine3 = null;
            } else {
              _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
            }
            final String _tmpTown;
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null;
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
            }
            _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpBirthdayRemindedDate;
            _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final boolean _tmpSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_2 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
          } else {
            _result = null;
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

  @Override
  public AddressEntity getAddressByShipmentUuidOptional(final String shipmentUuid) {
    // The blocking form of getAddressByShipmentUuid: the caller gets null instead of an empty
    // Maybe.
    final String _sql = "SELECT * FROM addresses WHERE shipment_uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shipmentUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shipmentUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
      final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
      final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
      final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
      final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final AddressEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpServerUuid;
        if (_cursor.isNull(_cursorIndexOfServerUuid)) {
          _tmpServerUuid = null;
        } else {
          _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
        }
        final String _tmpShipmentUuid;
        if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
          _tmpShipmentUuid = null;
        } else {
          _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpRelationshipHandle;
        if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
          _tmpRelationshipHandle = null;
        } else {
          _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
        }
        final String _tmpLine1;
        if (_cursor.isNull(_cursorIndexOfLine1)) {
          _tmpLine1 = null;
        } else {
          _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
        }
        final String _tmpLine2;
        if (_cursor.isNull(_cursorIndexOfLine2)) {
          _tmpLine2 = null;
        } else {
          _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
        }
        final String _tmpLine3;
        if (_cursor.isNull(_cursorIndexOfLine3)) {
          _tmpLine3 = null;
        } else {
          _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
        }
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpPostcode;
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _tmpPostcode = null;
        } else {
          _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
        }
        _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
        final long _tmpBirthday;
        _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
        final int _tmpBirthdayRemindedDate;
        _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final boolean _tmpSynced;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp_2 != 0;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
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
  public Object getAddressByShipmentUuidSuspend(final String shipmentUuid,
      final Continuation<? super AddressEntity> $completion) {
    // The suspend form of the shipment lookup. It resumes with the first matching row or null.
    final String _sql = "SELECT * FROM addresses WHERE shipment_uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shipmentUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shipmentUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AddressEntity>() {
      @Override
      @Nullable
      public AddressEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final AddressEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpRelationshipHandle;
            if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
              _tmpRelationshipHandle = null;
            } else {
              _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
            }
            final String _tmpLine1;
            if (_cursor.isNull(_cursorIndexOfLine1)) {
              _tmpLine1 = null;
            } else {
              _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
            }
            final String _tmpLine2;
            if (_cursor.isNull(_cursorIndexOfLine2)) {
              _tmpLine2 = null;
            } else {
              _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
            }
            final String _tmpLine3;
            if (_cursor.isNull(_cursorIndexOfLine3)) {
              _tmpLine3 = null;
            } else {
              _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
            }
            final String _tmpTown;
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null;
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
            }
            _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpBirthdayRemindedDate;
            _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final boolean _tmpSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_2 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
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

  @Override
  public AddressEntity getAddressByUuid(final String uuid) {
    // Searches both columns for the same value, so either a local uuid or a server uuid finds the
    // row. If one row's uuid equals another row's server uuid, whichever row the cursor gives
    // first is returned.
    final String _sql = "SELECT * FROM addresses WHERE uuid == ? OR server_uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The second placeholder takes the same argument, not a separate server uuid.
    _argIndex = 2;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
      final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
      final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
      final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
      final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final AddressEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpServerUuid;
        if (_cursor.isNull(_cursorIndexOfServerUuid)) {
          _tmpServerUuid = null;
        } else {
          _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
        }
        final String _tmpShipmentUuid;
        if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
          _tmpShipmentUuid = null;
        } else {
          _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpRelationshipHandle;
        if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
          _tmpRelationshipHandle = null;
        } else {
          _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
        }
        final String _tmpLine1;
        if (_cursor.isNull(_cursorIndexOfLine1)) {
          _tmpLine1 = null;
        } else {
          _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
        }
        final String _tmpLine2;
        if (_cursor.isNull(_cursorIndexOfLine2)) {
          _tmpLine2 = null;
        } else {
          _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
        }
        final String _tmpLine3;
        if (_cursor.isNull(_cursorIndexOfLine3)) {
          _tmpLine3 = null;
        } else {
          _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
        }
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpPostcode;
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _tmpPostcode = null;
        } else {
          _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
        }
        _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
        final long _tmpBirthday;
        _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
        final int _tmpBirthdayRemindedDate;
        _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final boolean _tmpSynced;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp_2 != 0;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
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
  public Flowable<List<AddressEntity>> getAllActiveAddressesStream() {
    // Address-book rows of type 'recipient' that are not deleted, sorted by first name. Home
    // addresses and shipment copies are left out.
    final String _sql = "SELECT * FROM addresses WHERE is_deleted == 0 AND ( shipment_uuid =='' OR shipment_uuid IS NULL ) AND type == 'recipient' ORDER BY first_name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"addresses"}, new Callable<List<AddressEntity>>() {
      @Override
      @NonNull
      public List<AddressEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AddressEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpRelationshipHandle;
            if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
              _tmpRelationshipHandle = null;
            } else {
              _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
            }
            final String _tmpLine1;
            if (_cursor.isNull(_cursorIndexOfLine1)) {
              _tmpLine1 = null;
            } else {
              _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
            }
            final String _tmpLine2;
            if (_cursor.isNull(_cursorIndexOfLine2)) {
              _tmpLine2 = null;
            } else {
              _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
            }
            final String _tmpLine3;
            if (_cursor.isNull(_cursorIndexOfLine3)) {
              _tmpLine3 = null;
            } else {
              _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
            }
            final String _tmpTown;
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null;
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
            }
            _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpBirthdayRemindedDate;
            _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final boolean _tmpSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_2 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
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

  @Override
  public Flowable<Integer> getAddressBookCount() {
    // COUNT() yields one row even when nothing matches, so the first emission is 0 rather than
    // nothing. Home and recipient rows are both counted, since type is not tested.
    final String _sql = "SELECT COUNT() FROM addresses WHERE is_deleted == 0 AND ( shipment_uuid =='' OR shipment_uuid IS NULL )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"addresses"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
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

  @Override
  public Single<List<AddressEntity>> getAddressesFromUuid(final List<String> uuids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds "uuid IN ( ?,?,? )" with one placeholder per list entry, so three uuids give three.
    // The size is taken when the method is called.
    _stringBuilder.append("SELECT * FROM addresses WHERE uuid IN ( ");
    final int _inputSize = uuids.size();
    // An empty list adds no placeholders. SQLite accepts the empty IN list and returns no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" )");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Entries bind in list order. A null entry matches no row, and a uuid listed twice still
    // returns its row only once.
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<AddressEntity>>() {
      @Override
      @Nullable
      public List<AddressEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Rows come back in the order SQLite reads them, not in the order of the uuids given.
          final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AddressEntity _item_1;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpRelationshipHandle;
            if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
              _tmpRelationshipHandle = null;
            } else {
              _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
            }
            final String _tmpLine1;
            if (_cursor.isNull(_cursorIndexOfLine1)) {
              _tmpLine1 = null;
            } else {
              _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
            }
            final String _tmpLine2;
            if (_cursor.isNull(_cursorIndexOfLine2)) {
              _tmpLine2 = null;
            } else {
              _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
            }
            final String _tmpLine3;
            if (_cursor.isNull(_cursorIndexOfLine3)) {
              _tmpLine3 = null;
            } else {
              _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
            }
            final String _tmpTown;
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null;
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
            }
            _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpBirthdayRemindedDate;
            _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final boolean _tmpSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_2 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item_1 = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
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

  @Override
  public Object getAddressesFromUuidSuspend(final List<String> uuids,
      final Continuation<? super List<AddressEntity>> $completion) {
    // The suspend form builds the same IN list and binds it the same way, then runs once on the
    // query executor.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM addresses WHERE uuid IN ( ");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" )");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AddressEntity>>() {
      @Override
      @NonNull
      public List<AddressEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AddressEntity _item_1;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpRelationshipHandle;
            if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
              _tmpRelationshipHandle = null;
            } else {
              _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
            }
            final String _tmpLine1;
            if (_cursor.isNull(_cursorIndexOfLine1)) {
              _tmpLine1 = null;
            } else {
              _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
            }
            final String _tmpLine2;
            if (_cursor.isNull(_cursorIndexOfLine2)) {
              _tmpLine2 = null;
            } else {
              _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
            }
            final String _tmpLine3;
            if (_cursor.isNull(_cursorIndexOfLine3)) {
              _tmpLine3 = null;
            } else {
              _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
            }
            final String _tmpTown;
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null;
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
            }
            _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpBirthdayRemindedDate;
            _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final boolean _tmpSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_2 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item_1 = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public String getUuidForNotSyncedUpdatedAddressesByServerUuid(final String serverUuid) {
    // Returns the local uuid of the address-book row with this server uuid that still waits for
    // sync, or null when there is none.
    final String _sql = "SELECT uuid FROM addresses WHERE server_uuid == ? AND (shipment_uuid=='' OR shipment_uuid IS NULL) AND is_synced == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is uuid. A row whose uuid is NULL and no row at all both give null, so callers
        // cannot tell the two apart.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public String getUuidForSyncedUpdatedAddressesByServerUuid(final String serverUuid) {
    // The same lookup for rows already synced, with is_synced == 1. For one server uuid, at most
    // one of the two methods finds an address-book row, unless several rows share that server
    // uuid.
    final String _sql = "SELECT uuid FROM addresses WHERE server_uuid == ? AND (shipment_uuid=='' OR shipment_uuid IS NULL) AND is_synced == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public Object getUuidForSyncedUpdatedAddressesByServerUuidSuspend(final String serverUuid,
      final Continuation<? super String> $completion) {
    // The suspend form of the synced lookup, returning the uuid or null.
    final String _sql = "SELECT uuid FROM addresses WHERE server_uuid == ? AND (shipment_uuid=='' OR shipment_uuid IS NULL) AND is_synced == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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

  @Override
  public String getUuidForSyncedUpdatedAddressesByShipmentUuid(final String shipmentUuid) {
    // Matches by shipment uuid without the address-book filter. Passing '' matches rows whose
    // shipment uuid is the empty string, and passing null matches nothing.
    final String _sql = "SELECT uuid FROM addresses WHERE shipment_uuid == ? AND is_synced == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shipmentUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shipmentUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public Object getUuidForSyncedUpdatedAddressesByShipmentUuidSuspend(final String shipmentUuid,
      final Continuation<? super String> $completion) {
    // The suspend form of the shipment lookup for synced rows.
    final String _sql = "SELECT uuid FROM addresses WHERE shipment_uuid == ? AND is_synced == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shipmentUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shipmentUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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

  @Override
  public AddressEntity getHomeAddress() {
    // The blocking form of getHomeAddressStream: the first home row by first name, or null when
    // there is none.
    final String _sql = "SELECT * FROM addresses WHERE is_deleted == 0 AND ( shipment_uuid =='' OR shipment_uuid IS NULL ) AND type == 'home' ORDER BY first_name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
      final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
      final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
      final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
      final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final AddressEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpServerUuid;
        if (_cursor.isNull(_cursorIndexOfServerUuid)) {
          _tmpServerUuid = null;
        } else {
          _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
        }
        final String _tmpShipmentUuid;
        if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
          _tmpShipmentUuid = null;
        } else {
          _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpRelationshipHandle;
        if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
          _tmpRelationshipHandle = null;
        } else {
          _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
        }
        final String _tmpLine1;
        if (_cursor.isNull(_cursorIndexOfLine1)) {
          _tmpLine1 = null;
        } else {
          _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
        }
        final String _tmpLine2;
        if (_cursor.isNull(_cursorIndexOfLine2)) {
          _tmpLine2 = null;
        } else {
          _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
        }
        final String _tmpLine3;
        if (_cursor.isNull(_cursorIndexOfLine3)) {
          _tmpLine3 = null;
        } else {
          _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
        }
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpPostcode;
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _tmpPostcode = null;
        } else {
          _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
        }
        _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
        final long _tmpBirthday;
        _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
        final int _tmpBirthdayRemindedDate;
        _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final boolean _tmpSynced;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp_2 != 0;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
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
  public Single<List<AddressEntity>> getAllBdayAddressesStream(final int currentYear) {
    // Recipient rows in the address book that are not deleted, have a birthday above 0, and have a
    // birthday_reminded_date that is 0 or not past the given value.
    final String _sql = "SELECT * FROM addresses WHERE is_deleted == 0 AND birthday > 0 AND (birthday_reminded_date ==0 OR birthday_reminded_date < (?+1)) AND (shipment_uuid =='' OR shipment_uuid IS NULL) AND type == 'recipient' ORDER BY first_name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long, and the SQL adds 1, so the test is birthday_reminded_date <= currentYear.
    // With currentYear 7 the bound is 8, so reminded values 0 to 7 pass and 8 and above do not.
    _statement.bindLong(_argIndex, currentYear);
    // A Single rather than a stream: one list per subscription, rerun with the same bound value on
    // each new subscription.
    return RxRoom.createSingle(new Callable<List<AddressEntity>>() {
      @Override
      @Nullable
      public List<AddressEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "server_uuid");
          final int _cursorIndexOfShipmentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_uuid");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfRelationshipHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_handle");
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
          final int _cursorIndexOfLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_3");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecipientEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_events");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBirthdayRemindedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday_reminded_date");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AddressEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpServerUuid;
            if (_cursor.isNull(_cursorIndexOfServerUuid)) {
              _tmpServerUuid = null;
            } else {
              _tmpServerUuid = _cursor.getString(_cursorIndexOfServerUuid);
            }
            final String _tmpShipmentUuid;
            if (_cursor.isNull(_cursorIndexOfShipmentUuid)) {
              _tmpShipmentUuid = null;
            } else {
              _tmpShipmentUuid = _cursor.getString(_cursorIndexOfShipmentUuid);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final String _tmpRelationshipHandle;
            if (_cursor.isNull(_cursorIndexOfRelationshipHandle)) {
              _tmpRelationshipHandle = null;
            } else {
              _tmpRelationshipHandle = _cursor.getString(_cursorIndexOfRelationshipHandle);
            }
            final String _tmpLine1;
            if (_cursor.isNull(_cursorIndexOfLine1)) {
              _tmpLine1 = null;
            } else {
              _tmpLine1 = _cursor.getString(_cursorIndexOfLine1);
            }
            final String _tmpLine2;
            if (_cursor.isNull(_cursorIndexOfLine2)) {
              _tmpLine2 = null;
            } else {
              _tmpLine2 = _cursor.getString(_cursorIndexOfLine2);
            }
            final String _tmpLine3;
            if (_cursor.isNull(_cursorIndexOfLine3)) {
              _tmpLine3 = null;
            } else {
              _tmpLine3 = _cursor.getString(_cursorIndexOfLine3);
            }
            final String _tmpTown;
            if (_cursor.isNull(_cursorIndexOfTown)) {
              _tmpTown = null;
            } else {
              _tmpTown = _cursor.getString(_cursorIndexOfTown);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<AddressEntity.RecipientEvents> _tmpRecipientEvents;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecipientEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecipientEvents);
            }
            _tmpRecipientEvents = AddressEntityConverters.INSTANCE.recipientEventsFromString(_tmp);
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmpBirthdayRemindedDate;
            _tmpBirthdayRemindedDate = _cursor.getInt(_cursorIndexOfBirthdayRemindedDate);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final boolean _tmpSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_2 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new AddressEntity(_tmpUuid,_tmpServerUuid,_tmpShipmentUuid,_tmpFirstName,_tmpLastName,_tmpNickName,_tmpRelationshipHandle,_tmpLine1,_tmpLine2,_tmpLine3,_tmpTown,_tmpState,_tmpPostcode,_tmpCountryId,_tmpType,_tmpRecipientEvents,_tmpBirthday,_tmpBirthdayRemindedDate,_tmpImageUrl,_tmpDeleted,_tmpSynced,_tmpCreatedAt,_tmpUpdatedAt);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter instances need to be supplied from outside; AddressEntityConverters is reached
    // through its shared INSTANCE.
    return Collections.emptyList();
  }
}
