/*
 * Stores and reads `blocks` rows and their links to `block_items` through the
 * `block_to_block_items` junction table, with blocking, RxJava `Single`/`Flowable`,
 * coroutine-suspend and `Flow` forms of each call. The constructor builds every statement once: a
 * replace insert, an ignore insert, a junction insert, a delete by `uuid`, an update by `uuid`,
 * and two reusable delete-all statements. Each write method runs one of these inside a database
 * transaction that commits only if the adapter call returns normally. Each read that pairs blocks
 * with their items makes three passes inside one transaction: collect the block uuids into a map,
 * fill the map through one junction query, then build the results from the same rewound cursor.
 * `saveBlocks` and both `upsert` overloads run the superclass logic inside a transaction.
 */
package com.jalmevel.android.modules.database.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.BlockEntitiesTypeConverters;
import com.jalmevel.android.modules.database.entities.BlockEntity;
import com.jalmevel.android.modules.database.entities.BlockItemEntity;
import com.jalmevel.android.modules.database.entities.BlockToBlockItemEntity;
import com.jalmevel.android.modules.database.entities.BlockWithBlockItemsEntity;
import com.jalmevel.android.modules.database.utils.BaseTypeConverter;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every field is final and set once in the constructor, so a single instance can serve all callers
 * of the same `RoomDatabase`; the adapters and shared statements handle their own statement reuse.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BlockDao_Impl extends BlockDao {
  // The database that every adapter, shared statement, query and transaction in this class is
  // bound to.
  private final RoomDatabase __db;

  // Replace-on-conflict insert, used by `insert`, `insertSingle`, `insertSuspend` and every
  // `insertList*` method except `insertListAsSingleIgnore`.
  private final EntityInsertionAdapter<BlockEntity> __insertionAdapterOfBlockEntity;

  // Ignore-on-conflict insert with the same column binding, used only by
  // `insertListAsSingleIgnore`.
  private final EntityInsertionAdapter<BlockEntity> __insertionAdapterOfBlockEntity_1;

  // Replace-on-conflict insert for junction rows, used only by `insertBlockToBlockItemsRef`.
  private final EntityInsertionAdapter<BlockToBlockItemEntity> __insertionAdapterOfBlockToBlockItemEntity;

  // Deletes by `uuid` alone; used by `deleteList`, `deleteSuspend` and both `delete` overloads.
  private final EntityDeletionOrUpdateAdapter<BlockEntity> __deletionAdapterOfBlockEntity;

  // Rewrites all nine columns of the row whose `uuid` matches; used by `update`, `updateSuspend`,
  // `updateList` and `updateListSuspend`.
  private final EntityDeletionOrUpdateAdapter<BlockEntity> __updateAdapterOfBlockEntity;

  // Reusable statement that empties the junction table; it is acquired and released around each
  // call of `deleteAllBlockToBlockItemsRefs`.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBlockToBlockItemsRefs;

  // Reusable statement that empties `blocks`; it is acquired and released around each call of
  // `deleteAllBlocks`.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBlocks;

  // Only builds the adapters and shared statements; no SQL runs until a DAO method calls one of
  // them.
  public BlockDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlockEntity = new EntityInsertionAdapter<BlockEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a new row that breaks a uniqueness constraint removes the old row
        // first, so re-inserting a block with an existing key overwrites every column instead of
        // failing.
        return "INSERT OR REPLACE INTO `blocks` (`uuid`,`handle`,`name`,`type`,`block_items`,`payload`,`active`,`position`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions 1 to 9 follow the column list in `createQuery`, so reordering either
      // one without the other would write values into the wrong columns; null object fields are
      // bound as SQL NULL.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BlockEntity value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getHandle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getHandle());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getType());
        }
        // The list of item ids is stored as one text column. A null result from the converter
        // becomes NULL, and reads pass that NULL back through `textsFromString`.
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(value.getItemsIds());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // The payload object is stored as text produced by `blockPayloadFromObject`; reads restore
        // it with `blockPayloadFromString`.
        final String _tmp_1 = BlockEntitiesTypeConverters.blockPayloadFromObject(value.getPayload());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        // `active` is stored as an integer, true as 1 and false as 0; the read paths turn any
        // non-zero value back into true.
        final int _tmp_2 = value.getActive() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        // `position` and `createdAt` are bound as integers; reads use `getInt` for `position` and
        // `getLong` for `created_at`, so a stored position beyond int range would be narrowed on
        // read.
        statement.bindLong(8, value.getPosition());
        statement.bindLong(9, value.getCreatedAt());
      }
    };
    this.__insertionAdapterOfBlockEntity_1 = new EntityInsertionAdapter<BlockEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR IGNORE, a conflicting row is left untouched and the new one is skipped rather
        // than aborting the whole list.
        return "INSERT OR IGNORE INTO `blocks` (`uuid`,`handle`,`name`,`type`,`block_items`,`payload`,`active`,`position`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Binds exactly like the replace adapter, so the two inserts differ only in their conflict
      // clause.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BlockEntity value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getHandle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getHandle());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getType());
        }
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(value.getItemsIds());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = BlockEntitiesTypeConverters.blockPayloadFromObject(value.getPayload());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final int _tmp_2 = value.getActive() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        statement.bindLong(8, value.getPosition());
        statement.bindLong(9, value.getCreatedAt());
      }
    };
    this.__insertionAdapterOfBlockToBlockItemEntity = new EntityInsertionAdapter<BlockToBlockItemEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A junction row that conflicts with an existing one replaces it, so re-linking the same
        // block and item does not raise an error.
        return "INSERT OR REPLACE INTO `block_to_block_items` (`blockId`,`blockItemId`) VALUES (?,?)";
      }

      // Position 1 is the block's id and position 2 the item's id, matching the `(blockId,
      // blockItemId)` column order.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BlockToBlockItemEntity value) {
        if (value.getBlockId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getBlockId());
        }
        if (value.getBlockItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBlockItemId());
        }
      }
    };
    this.__deletionAdapterOfBlockEntity = new EntityDeletionOrUpdateAdapter<BlockEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the `uuid` decides which row goes; the other fields of the passed entity play no
        // part. A null `uuid` binds NULL, and `uuid = NULL` is never true in SQL, so such an
        // entity deletes nothing and counts 0.
        return "DELETE FROM `blocks` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BlockEntity value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfBlockEntity = new EntityDeletionOrUpdateAdapter<BlockEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Ten placeholders: the first nine set the columns and the tenth picks the row. Both the
        // new `uuid` and the WHERE key come from the same field, so an update can never change a
        // block's `uuid`, and OR ABORT makes a constraint violation fail the statement.
        return "UPDATE OR ABORT `blocks` SET `uuid` = ?,`handle` = ?,`name` = ?,`type` = ?,`block_items` = ?,`payload` = ?,`active` = ?,`position` = ?,`created_at` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BlockEntity value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getHandle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getHandle());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getType());
        }
        final String _tmp = BaseTypeConverter.INSTANCE.textsFromList(value.getItemsIds());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = BlockEntitiesTypeConverters.blockPayloadFromObject(value.getPayload());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final int _tmp_2 = value.getActive() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        statement.bindLong(8, value.getPosition());
        statement.bindLong(9, value.getCreatedAt());
        // The tenth parameter is the WHERE key and must equal position 1; an entity whose `uuid`
        // is not in the table updates 0 rows.
        if (value.getUuid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getUuid());
        }
      }
    };
    // Has no WHERE clause, so every junction row is deleted while the `blocks` and `block_items`
    // rows stay.
    this.__preparedStmtOfDeleteAllBlockToBlockItemsRefs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM block_to_block_items";
        return _query;
      }
    };
    // Has no WHERE clause, so every block row is deleted; junction rows that point at those blocks
    // are not touched by this statement.
    this.__preparedStmtOfDeleteAllBlocks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM blocks";
        return _query;
      }
    };
  }

  // Blocking call: the assert rejects use from inside a coroutine transaction. The statement is
  // released in the outer `finally`, so it goes back to the shared slot even when the delete or
  // the commit throws.
  @Override
  public void deleteAllBlockToBlockItemsRefs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBlockToBlockItemsRefs.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllBlockToBlockItemsRefs.release(_stmt);
    }
  }

  // Same acquire, transaction and release pattern as `deleteAllBlockToBlockItemsRefs`, applied to
  // the `blocks` table.
  @Override
  public void deleteAllBlocks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBlocks.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllBlocks.release(_stmt);
    }
  }

  // Nothing runs until the `Single` is subscribed, and each subscription deletes again. The result
  // is the number of rows deleted summed over all entities, so entities with unknown uuids add 0.
  @Override
  public Single<Integer> deleteList(final List<? extends BlockEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfBlockEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Reads every block with no ORDER BY, so callers must not rely on the order of the list. The
  // fixed cursor indexes 0 to 8 depend on the column order of this SELECT and must be changed
  // together with it.
  @Override
  public Single<List<BlockEntity>> getBlocks() {
    final String _sql = "SELECT `blocks`.`uuid` AS `uuid`, `blocks`.`handle` AS `handle`, `blocks`.`name` AS `name`, `blocks`.`type` AS `type`, `blocks`.`block_items` AS `block_items`, `blocks`.`payload` AS `payload`, `blocks`.`active` AS `active`, `blocks`.`position` AS `position`, `blocks`.`created_at` AS `created_at` FROM blocks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BlockEntity>>() {
      @Override
      @Nullable
      public List<BlockEntity> call() throws Exception {
        // Runs outside a transaction and without cursor copying, since the cursor is walked only
        // once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = 0;
          final int _cursorIndexOfHandle = 1;
          final int _cursorIndexOfName = 2;
          final int _cursorIndexOfType = 3;
          final int _cursorIndexOfItemsIds = 4;
          final int _cursorIndexOfPayload = 5;
          final int _cursorIndexOfActive = 6;
          final int _cursorIndexOfPosition = 7;
          final int _cursorIndexOfCreatedAt = 8;
          // The list is presized to the row count, so an empty table yields an empty list, never
          // null.
          final List<BlockEntity> _result = new ArrayList<BlockEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BlockEntity _item;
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<String> _tmpItemsIds;
            // A NULL `block_items` column is passed to the converter as null rather than skipped,
            // so the converter decides what an absent list becomes.
            _tmpItemsIds = BaseTypeConverter.INSTANCE.textsFromString(_cursor.isNull(_cursorIndexOfItemsIds) ? null : _cursor.getString(_cursorIndexOfItemsIds));
            final BlockEntity.Payload _tmpPayload;
            _tmpPayload = BlockEntitiesTypeConverters.blockPayloadFromString(_cursor.isNull(_cursorIndexOfPayload) ? null : _cursor.getString(_cursorIndexOfPayload));
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // The constructor arguments follow the column order of the SELECT.
            _item = new BlockEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpType,_tmpItemsIds,_tmpPayload,_tmpActive,_tmpPosition,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released when the callable is finalized rather than at the end of
      // `call`, so it stays valid if the `Single` is subscribed again.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Wraps the block query and the item query in one transaction so both see the same data; the
  // cursor-copy flag is true because the cursor is walked twice.
  @Override
  public Single<List<BlockWithBlockItemsEntity>> getBlocksWithItems() {
    final String _sql = "SELECT `blocks`.`uuid` AS `uuid`, `blocks`.`handle` AS `handle`, `blocks`.`name` AS `name`, `blocks`.`type` AS `type`, `blocks`.`block_items` AS `block_items`, `blocks`.`payload` AS `payload`, `blocks`.`active` AS `active`, `blocks`.`position` AS `position`, `blocks`.`created_at` AS `created_at` FROM blocks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BlockWithBlockItemsEntity>>() {
      @Override
      @Nullable
      public List<BlockWithBlockItemsEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUuid = 0;
            final int _cursorIndexOfHandle = 1;
            final int _cursorIndexOfName = 2;
            final int _cursorIndexOfType = 3;
            final int _cursorIndexOfItemsIds = 4;
            final int _cursorIndexOfPayload = 5;
            final int _cursorIndexOfActive = 6;
            final int _cursorIndexOfPosition = 7;
            final int _cursorIndexOfCreatedAt = 8;
            // First pass: maps each distinct non-null block `uuid` to an empty list that the
            // relation fetch fills. For uuids "a", "a", "b" the map ends with two keys.
            final ArrayMap<String, ArrayList<BlockItemEntity>> _collection = new ArrayMap<String, ArrayList<BlockItemEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              }
              // Rows with a null `uuid` get no map entry, so no items can be found for them; the
              // second pass gives them an empty list.
              if (_tmpKey != null) {
                if (!_collection.containsKey(_tmpKey)) {
                  _collection.put(_tmpKey, new ArrayList<BlockItemEntity>());
                }
              }
            }
            // Rewinds to before the first row so the second `moveToNext` loop starts again at row
            // 0.
            _cursor.moveToPosition(-1);
            // Fills the map's lists in place; after this call each key's list holds every linked
            // item.
            __fetchRelationshipblockItemsAscomJalmevelAndroidModulesDatabaseEntitiesBlockItemEntity(_collection);
            final List<BlockWithBlockItemsEntity> _result = new ArrayList<BlockWithBlockItemsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final BlockWithBlockItemsEntity _item;
              final BlockEntity _tmpBlockEntity;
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
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final List<String> _tmpItemsIds;
              _tmpItemsIds = BaseTypeConverter.INSTANCE.textsFromString(_cursor.isNull(_cursorIndexOfItemsIds) ? null : _cursor.getString(_cursorIndexOfItemsIds));
              final BlockEntity.Payload _tmpPayload;
              _tmpPayload = BlockEntitiesTypeConverters.blockPayloadFromString(_cursor.isNull(_cursorIndexOfPayload) ? null : _cursor.getString(_cursorIndexOfPayload));
              final boolean _tmpActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp != 0;
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final long _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              _tmpBlockEntity = new BlockEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpType,_tmpItemsIds,_tmpPayload,_tmpActive,_tmpPosition,_tmpCreatedAt);
              final ArrayList<BlockItemEntity> _tmpBlockItemsList;
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              }
              if (_tmpKey != null) {
                // The list comes straight from the map, so two block rows with the same `uuid`
                // would share the same list object.
                _tmpBlockItemsList = _collection.get(_tmpKey);
              } else {
                // A block with a null `uuid` gets a fresh empty list instead of a map lookup.
                _tmpBlockItemsList = new ArrayList<BlockItemEntity>();
              }
              _item = new BlockWithBlockItemsEntity(_tmpBlockEntity,_tmpBlockItemsList);
              _result.add(_item);
            }
            // The read is still marked successful so the transaction ends with a commit instead of
            // a rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // The only read here with ORDER BY position, so the emitted lists come sorted by `position`. The
  // `Flow` queries again whenever any of the three listed tables changes, and each run uses the
  // same two-pass mapping as `getBlocksWithItems`.
  @Override
  public Flow<List<BlockWithBlockItemsEntity>> getBlocksWithItemsFlowStream() {
    final String _sql = "SELECT `blocks`.`uuid` AS `uuid`, `blocks`.`handle` AS `handle`, `blocks`.`name` AS `name`, `blocks`.`type` AS `type`, `blocks`.`block_items` AS `block_items`, `blocks`.`payload` AS `payload`, `blocks`.`active` AS `active`, `blocks`.`position` AS `position`, `blocks`.`created_at` AS `created_at` FROM blocks ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing `block_items` and the junction table as well as `blocks` means a change to an item
    // or to a link also re-emits the lists.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"block_to_block_items",
        "block_items",
        "blocks"}, new Callable<List<BlockWithBlockItemsEntity>>() {
      @Override
      @NonNull
      public List<BlockWithBlockItemsEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUuid = 0;
            final int _cursorIndexOfHandle = 1;
            final int _cursorIndexOfName = 2;
            final int _cursorIndexOfType = 3;
            final int _cursorIndexOfItemsIds = 4;
            final int _cursorIndexOfPayload = 5;
            final int _cursorIndexOfActive = 6;
            final int _cursorIndexOfPosition = 7;
            final int _cursorIndexOfCreatedAt = 8;
            final ArrayMap<String, ArrayList<BlockItemEntity>> _collection = new ArrayMap<String, ArrayList<BlockItemEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              }
              if (_tmpKey != null) {
                if (!_collection.containsKey(_tmpKey)) {
                  _collection.put(_tmpKey, new ArrayList<BlockItemEntity>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipblockItemsAscomJalmevelAndroidModulesDatabaseEntitiesBlockItemEntity(_collection);
            final List<BlockWithBlockItemsEntity> _result = new ArrayList<BlockWithBlockItemsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final BlockWithBlockItemsEntity _item;
              final BlockEntity _tmpBlockEntity;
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
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final List<String> _tmpItemsIds;
              _tmpItemsIds = BaseTypeConverter.INSTANCE.textsFromString(_cursor.isNull(_cursorIndexOfItemsIds) ? null : _cursor.getString(_cursorIndexOfItemsIds));
              final BlockEntity.Payload _tmpPayload;
              _tmpPayload = BlockEntitiesTypeConverters.blockPayloadFromString(_cursor.isNull(_cursorIndexOfPayload) ? null : _cursor.getString(_cursorIndexOfPayload));
              final boolean _tmpActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp != 0;
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final long _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              _tmpBlockEntity = new BlockEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpType,_tmpItemsIds,_tmpPayload,_tmpActive,_tmpPosition,_tmpCreatedAt);
              final ArrayList<BlockItemEntity> _tmpBlockItemsList;
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              }
              if (_tmpKey != null) {
                _tmpBlockItemsList = _collection.get(_tmpKey);
              } else {
                _tmpBlockItemsList = new ArrayList<BlockItemEntity>();
              }
              _item = new BlockWithBlockItemsEntity(_tmpBlockEntity,_tmpBlockItemsList);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // RxJava counterpart of the `Flow` stream without ordering: it emits a new unordered list
  // whenever `blocks`, `block_items` or the junction table change.
  @Override
  public Flowable<List<BlockWithBlockItemsEntity>> getBlocksWithItemsStream() {
    final String _sql = "SELECT `blocks`.`uuid` AS `uuid`, `blocks`.`handle` AS `handle`, `blocks`.`name` AS `name`, `blocks`.`type` AS `type`, `blocks`.`block_items` AS `block_items`, `blocks`.`payload` AS `payload`, `blocks`.`active` AS `active`, `blocks`.`position` AS `position`, `blocks`.`created_at` AS `created_at` FROM blocks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, true, new String[]{"block_to_block_items",
        "block_items",
        "blocks"}, new Callable<List<BlockWithBlockItemsEntity>>() {
      @Override
      @NonNull
      public List<BlockWithBlockItemsEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUuid = 0;
            final int _cursorIndexOfHandle = 1;
            final int _cursorIndexOfName = 2;
            final int _cursorIndexOfType = 3;
            final int _cursorIndexOfItemsIds = 4;
            final int _cursorIndexOfPayload = 5;
            final int _cursorIndexOfActive = 6;
            final int _cursorIndexOfPosition = 7;
            final int _cursorIndexOfCreatedAt = 8;
            final ArrayMap<String, ArrayList<BlockItemEntity>> _collection = new ArrayMap<String, ArrayList<BlockItemEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              }
              if (_tmpKey != null) {
                if (!_collection.containsKey(_tmpKey)) {
                  _collection.put(_tmpKey, new ArrayList<BlockItemEntity>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipblockItemsAscomJalmevelAndroidModulesDatabaseEntitiesBlockItemEntity(_collection);
            final List<BlockWithBlockItemsEntity> _result = new ArrayList<BlockWithBlockItemsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final BlockWithBlockItemsEntity _item;
              final BlockEntity _tmpBlockEntity;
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
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final List<String> _tmpItemsIds;
              _tmpItemsIds = BaseTypeConverter.INSTANCE.textsFromString(_cursor.isNull(_cursorIndexOfItemsIds) ? null : _cursor.getString(_cursorIndexOfItemsIds));
              final BlockEntity.Payload _tmpPayload;
              _tmpPayload = BlockEntitiesTypeConverters.blockPayloadFromString(_cursor.isNull(_cursorIndexOfPayload) ? null : _cursor.getString(_cursorIndexOfPayload));
              final boolean _tmpActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp != 0;
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final long _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              _tmpBlockEntity = new BlockEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpType,_tmpItemsIds,_tmpPayload,_tmpActive,_tmpPosition,_tmpCreatedAt);
              final ArrayList<BlockItemEntity> _tmpBlockItemsList;
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              }
              if (_tmpKey != null) {
                _tmpBlockItemsList = _collection.get(_tmpKey);
              } else {
                _tmpBlockItemsList = new ArrayList<BlockItemEntity>();
              }
              _item = new BlockWithBlockItemsEntity(_tmpBlockEntity,_tmpBlockItemsList);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend form of `getBlocksWithItems`; the cancellation signal lets a cancelled coroutine abort
  // the running query.
  @Override
  public Object getBlocksWithItemsSuspend(
      final Continuation<? super List<BlockWithBlockItemsEntity>> arg0) {
    final String _sql = "SELECT `blocks`.`uuid` AS `uuid`, `blocks`.`handle` AS `handle`, `blocks`.`name` AS `name`, `blocks`.`type` AS `type`, `blocks`.`block_items` AS `block_items`, `blocks`.`payload` AS `payload`, `blocks`.`active` AS `active`, `blocks`.`position` AS `position`, `blocks`.`created_at` AS `created_at` FROM blocks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `true` asks Room to run the callable inside a transaction on its own executor; the explicit
    // `beginTransaction` below nests inside that.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<BlockWithBlockItemsEntity>>() {
      @Override
      @NonNull
      public List<BlockWithBlockItemsEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUuid = 0;
            final int _cursorIndexOfHandle = 1;
            final int _cursorIndexOfName = 2;
            final int _cursorIndexOfType = 3;
            final int _cursorIndexOfItemsIds = 4;
            final int _cursorIndexOfPayload = 5;
            final int _cursorIndexOfActive = 6;
            final int _cursorIndexOfPosition = 7;
            final int _cursorIndexOfCreatedAt = 8;
            final ArrayMap<String, ArrayList<BlockItemEntity>> _collection = new ArrayMap<String, ArrayList<BlockItemEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              }
              if (_tmpKey != null) {
                if (!_collection.containsKey(_tmpKey)) {
                  _collection.put(_tmpKey, new ArrayList<BlockItemEntity>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipblockItemsAscomJalmevelAndroidModulesDatabaseEntitiesBlockItemEntity(_collection);
            final List<BlockWithBlockItemsEntity> _result = new ArrayList<BlockWithBlockItemsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final BlockWithBlockItemsEntity _item;
              final BlockEntity _tmpBlockEntity;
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
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final List<String> _tmpItemsIds;
              _tmpItemsIds = BaseTypeConverter.INSTANCE.textsFromString(_cursor.isNull(_cursorIndexOfItemsIds) ? null : _cursor.getString(_cursorIndexOfItemsIds));
              final BlockEntity.Payload _tmpPayload;
              _tmpPayload = BlockEntitiesTypeConverters.blockPayloadFromString(_cursor.isNull(_cursorIndexOfPayload) ? null : _cursor.getString(_cursorIndexOfPayload));
              final boolean _tmpActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp != 0;
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final long _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              _tmpBlockEntity = new BlockEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpType,_tmpItemsIds,_tmpPayload,_tmpActive,_tmpPosition,_tmpCreatedAt);
              final ArrayList<BlockItemEntity> _tmpBlockItemsList;
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfUuid);
              }
              if (_tmpKey != null) {
                _tmpBlockItemsList = _collection.get(_tmpKey);
              } else {
                _tmpBlockItemsList = new ArrayList<BlockItemEntity>();
              }
              _item = new BlockWithBlockItemsEntity(_tmpBlockEntity,_tmpBlockItemsList);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The pooled query is released right after the single run, unlike the Rx and `Flow`
            // variants, which reuse the statement and release it on finalization.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, arg0);
  }

  // Blocking insert of junction rows in one transaction. The returned row ids follow the order of
  // `entities`, one per element, so an empty list returns an empty list.
  @Override
  public List<Long> insertBlockToBlockItemsRef(
      final List<BlockToBlockItemEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfBlockToBlockItemEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred replace-insert of the whole list in one transaction. It runs on each subscription and
  // emits the row ids in input order.
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends BlockEntity> entities) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfBlockEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Same as `insertListAsSingle` but conflicting rows are skipped rather than replaced, so their
  // entries in the returned list do not point at a newly inserted row.
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends BlockEntity> entities) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfBlockEntity_1.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspend replace-insert; the transaction flag to `CoroutinesRoom.execute` is what lets it run
  // without the blocking-thread assert.
  @Override
  public Object insertListSuspend(final List<? extends BlockEntity> entities,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfBlockEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Runs the superclass `saveBlocks` between begin and end of one transaction, so all the DAO
  // calls it makes commit together or, if it throws, roll back together.
  @Override
  public void saveBlocks(final List<BlockEntity> list) {
    __db.beginTransaction();
    try {
      super.saveBlocks(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking update of each entity matched by `uuid` in one transaction. Returns the total rows
  // changed; an entity whose `uuid` is not stored adds 0, so the result can be less than
  // `list.size()`.
  @Override
  public int updateList(final List<? extends BlockEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfBlockEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend form of `updateList`; returns the same summed row count.
  @Override
  public Object updateListSuspend(final List<? extends BlockEntity> entities,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfBlockEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Suspend delete by `uuid` in one transaction; the deleted-row count is dropped and `Unit` is
  // returned.
  @Override
  public Object deleteSuspend(final BlockEntity[] items, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBlockEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Blocking single replace-insert that returns the new row id.
  @Override
  public long insert(final BlockEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfBlockEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of `insertList`; the ids are returned in argument order.
  @Override
  public List<Long> insertList(final BlockEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfBlockEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred single replace-insert; each subscription inserts again and emits the row id.
  @Override
  public Single<Long> insertSingle(final BlockEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfBlockEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspend single replace-insert; returns the row id.
  @Override
  public Object insertSuspend(final BlockEntity entity, final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfBlockEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Deferred single update by `uuid`; emits 1 when a row matched and 0 when none did.
  @Override
  public Single<Integer> update(final BlockEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfBlockEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Suspend single update by `uuid`; returns the matched row count.
  @Override
  public Object updateSuspend(final BlockEntity entity, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfBlockEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Runs the superclass `upsert` for one entity inside a transaction, so any separate steps it
  // takes are applied together.
  @Override
  public void upsert(final BlockEntity entity) {
    __db.beginTransaction();
    try {
      super.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred delete by `uuid`; emits the rows deleted, 0 for an unknown or null `uuid`.
  @Override
  public Single<Integer> delete(final BlockEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfBlockEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking varargs delete by `uuid` in one transaction; no count is returned.
  @Override
  public void delete(final BlockEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBlockEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of `upsert`: the superclass logic for the whole list commits as one unit.
  @Override
  public void upsert(final List<? extends BlockEntity> list) {
    __db.beginTransaction();
    try {
      super.upsert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking replace-insert of a list in one transaction; the returned ids follow list order.
  @Override
  public List<Long> insertList(final List<? extends BlockEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfBlockEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Fills the lists already in `_map` in place: each `BlockItemEntity` linked through the junction
  // table to a block uuid key is appended to that key's list. Returns nothing; callers read the
  // results from the map.
  private void __fetchRelationshipblockItemsAscomJalmevelAndroidModulesDatabaseEntitiesBlockItemEntity(
      @NonNull final ArrayMap<String, ArrayList<BlockItemEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query, which also avoids building an empty `IN ()` clause.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When the keys exceed the bind-parameter limit, `recursiveFetchArrayMap` splits the map into
    // sub-maps within the limit and runs this method on each, so every single query stays within
    // SQLite's parameter count.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (__mapKeySet1) -> {
        __fetchRelationshipblockItemsAscomJalmevelAndroidModulesDatabaseEntitiesBlockItemEntity(__mapKeySet1);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds `... WHERE _junction.blockId IN (?,?,?)` with one placeholder per key; for three keys
    // `appendPlaceholders` writes three `?`.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `block_items`.`uuid` AS `uuid`,`block_items`.`handle` AS `handle`,`block_items`.`name` AS `name`,`block_items`.`active` AS `active`,`block_items`.`payload` AS `payload`,`block_items`.`created_at` AS `created_at`,_junction.`blockId` FROM `block_to_block_items` AS _junction INNER JOIN `block_items` ON (_junction.`blockItemId` = `block_items`.`uuid`) WHERE _junction.`blockId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key and nothing else, so the count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1; the keys are bound in key-set iteration order, which matches
    // the placeholders one to one.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs inside the caller's transaction, with no cursor copy because this cursor is walked
    // once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // column index of _junction.`blockId`
      final int _itemKeyIndex = 6;
      // Indexes 0 to 5 follow the `block_items` columns in the SELECT above; the junction key sits
      // after them.
      final int _cursorIndexOfUuid = 0;
      final int _cursorIndexOfHandle = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfActive = 3;
      final int _cursorIndexOfPayload = 4;
      final int _cursorIndexOfCreatedAt = 5;
      // One row comes back per junction link, so an item linked to two requested blocks yields two
      // separate `BlockItemEntity` objects, one in each block's list.
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows with a null block id or one that is not a key of this map are skipped.
        if (_tmpKey != null) {
          final ArrayList<BlockItemEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final BlockItemEntity _item_1;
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final BlockItemEntity.Payload _tmpPayload;
            // The item payload is decoded with `blockItemPayloadFromString`, the item-side
            // counterpart of the block payload converter; a NULL column is passed as null.
            _tmpPayload = BlockEntitiesTypeConverters.blockItemPayloadFromString(_cursor.isNull(_cursorIndexOfPayload) ? null : _cursor.getString(_cursorIndexOfPayload));
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item_1 = new BlockItemEntity(_tmpUuid,_tmpHandle,_tmpName,_tmpActive,_tmpPayload,_tmpCreatedAt);
            // Items are appended in cursor order, and the query has no ORDER BY, so the order of
            // items within a block's list is not fixed.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list: the converters used in this class are called directly through
  // `BaseTypeConverter.INSTANCE` and static methods, so the database is not asked to supply
  // converter instances.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
