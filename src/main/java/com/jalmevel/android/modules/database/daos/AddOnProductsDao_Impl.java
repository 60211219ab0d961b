/*
 * Stores and reads AddOnProductEntity objects in the add_on_products table of a Room database,
 * offering blocking, RxJava and coroutine forms of the same reads and writes. The constructor
 * builds five reusable helpers against one RoomDatabase: a replacing insert, an ignoring insert, a
 * delete and an update that both match rows by uuid, and a statement that empties the table. Every
 * write runs inside a transaction that is begun, marked successful after the work, and ended in a
 * finally block, so a thrown exception rolls the work back. Reads turn each cursor row into an
 * entity and decode the content column through AddOnProductSetEntityConverters. The Rx reads bind
 * their arguments when the method is called but run the query only when subscribed.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.AddOnProductContent;
import com.jalmevel.android.modules.database.entities.AddOnProductEntity;
import com.jalmevel.android.modules.database.entities.AddOnProductSetEntityConverters;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class AddOnProductsDao_Impl extends AddOnProductsDao {
  /**
   * Database that every statement, cursor and transaction in this class goes through; all helpers
   * below are created against it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper used by every insert method except insertListAsSingleIgnore; with INSERT OR
   * REPLACE, a row that conflicts with an existing one on a unique constraint replaces that row
   * instead of failing.
   */
  private final EntityInsertionAdapter<AddOnProductEntity> __insertionAdapterOfAddOnProductEntity;

  /**
   * Insert helper used only by insertListAsSingleIgnore; with INSERT OR IGNORE, a conflicting
   * existing row is left untouched and the new one is skipped without an error.
   */
  private final EntityInsertionAdapter<AddOnProductEntity> __insertionAdapterOfAddOnProductEntity_1;

  /**
   * Delete helper that matches rows by uuid alone, so the other fields of the passed entity play
   * no part in what is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<AddOnProductEntity> __deletionAdapterOfAddOnProductEntity;

  /**
   * Update helper that rewrites all ten columns of the row whose uuid equals the entity's uuid.
   */
  private final EntityDeletionOrUpdateAdapter<AddOnProductEntity> __updateAdapterOfAddOnProductEntity;

  /**
   * Compiled DELETE with no WHERE clause, reused across calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAddOnProducts;

  public AddOnProductsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddOnProductEntity = new EntityInsertionAdapter<AddOnProductEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameter positions 1 to 10 follow this column list, and bind must fill them in the same
        // order: applicable_tax at 4 comes from getMonetaryTax, discount_percentage at 8 from
        // getDiscountPrice, and so on.
        return "INSERT OR REPLACE INTO `add_on_products` (`uuid`,`handle`,`monetary_cost`,`applicable_tax`,`monetary_cost_month`,`strike_through_price`,`priority`,`discount_percentage`,`free_cards`,`content`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AddOnProductEntity entity) {
        // String columns need the null branch because bindString rejects null; a null uuid or
        // handle is stored as SQL NULL.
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
        // Numeric getters are bound directly with no null check, so these columns always receive a
        // number.
        statement.bindLong(3, entity.getMonetaryCost());
        statement.bindLong(4, entity.getMonetaryTax());
        statement.bindLong(5, entity.getMonthlyMonetaryCost());
        statement.bindLong(6, entity.getStrikeThroughPrice());
        statement.bindLong(7, entity.getPriority());
        // The discount is written as a double, while every read below takes it back with getFloat.
        statement.bindDouble(8, entity.getDiscountPrice());
        statement.bindLong(9, entity.getFreeCards());
        // content is stored as the string the converter builds from the entity's
        // AddOnProductContent; a null string from the converter is stored as SQL NULL.
        final String _tmp = AddOnProductSetEntityConverters.INSTANCE.contentFromObject(entity.getContent());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
      }
    };
    this.__insertionAdapterOfAddOnProductEntity_1 = new EntityInsertionAdapter<AddOnProductEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same ten columns and the same binding as the replacing helper; only the conflict rule
        // differs, so a change to one bind method has to be repeated in the other and in the
        // update helper.
        return "INSERT OR IGNORE INTO `add_on_products` (`uuid`,`handle`,`monetary_cost`,`applicable_tax`,`monetary_cost_month`,`strike_through_price`,`priority`,`discount_percentage`,`free_cards`,`content`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AddOnProductEntity entity) {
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
        statement.bindLong(3, entity.getMonetaryCost());
        statement.bindLong(4, entity.getMonetaryTax());
        statement.bindLong(5, entity.getMonthlyMonetaryCost());
        statement.bindLong(6, entity.getStrikeThroughPrice());
        statement.bindLong(7, entity.getPriority());
        statement.bindDouble(8, entity.getDiscountPrice());
        statement.bindLong(9, entity.getFreeCards());
        final String _tmp = AddOnProductSetEntityConverters.INSTANCE.contentFromObject(entity.getContent());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
      }
    };
    this.__deletionAdapterOfAddOnProductEntity = new EntityDeletionOrUpdateAdapter<AddOnProductEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A null uuid binds NULL, and uuid = NULL is never true in SQL, so such an entity deletes
        // nothing.
        return "DELETE FROM `add_on_products` WHERE `uuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AddOnProductEntity entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
      }
    };
    this.__updateAdapterOfAddOnProductEntity = new EntityDeletionOrUpdateAdapter<AddOnProductEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // uuid appears twice: parameter 1 sets it and parameter 11 selects the row. Both come from
        // the same getter, so this update never changes a row's uuid, and an entity whose uuid has
        // no row updates 0 rows. OR ABORT makes a constraint violation throw, which rolls back the
        // surrounding transaction.
        return "UPDATE OR ABORT `add_on_products` SET `uuid` = ?,`handle` = ?,`monetary_cost` = ?,`applicable_tax` = ?,`monetary_cost_month` = ?,`strike_through_price` = ?,`priority` = ?,`discount_percentage` = ?,`free_cards` = ?,`content` = ? WHERE `uuid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AddOnProductEntity entity) {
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
        statement.bindLong(3, entity.getMonetaryCost());
        statement.bindLong(4, entity.getMonetaryTax());
        statement.bindLong(5, entity.getMonthlyMonetaryCost());
        statement.bindLong(6, entity.getStrikeThroughPrice());
        statement.bindLong(7, entity.getPriority());
        statement.bindDouble(8, entity.getDiscountPrice());
        statement.bindLong(9, entity.getFreeCards());
        final String _tmp = AddOnProductSetEntityConverters.INSTANCE.contentFromObject(entity.getContent());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
        // Parameter 11 is the WHERE key, so it has to carry the row's current uuid.
        if (entity.getUuid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteAllAddOnProducts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM add_on_products";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: this DAO needs no type converters supplied from outside, since the
   * content conversion calls AddOnProductSetEntityConverters.INSTANCE directly.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAllAddOnProducts() {
    // Blocking methods check first that no coroutine-based transaction is in progress, and fail
    // fast if one is.
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, after the transaction ends, so it
    // goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAddOnProducts.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllAddOnProducts.release(_stmt);
    }
  }

  @Override
  public void deleteAndInsert(final List<AddOnProductEntity> savedResult) {
    // Runs the inherited deleteAndInsert inside one transaction, so every write it makes commits
    // together or, if it throws, is rolled back together.
    __db.beginTransaction();
    try {
      super.deleteAndInsert(savedResult);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends AddOnProductEntity> data) {
    // Nothing runs until the Single is subscribed. The result is the sum of rows deleted for each
    // entity; for example, three entities of which one has no matching uuid give 2.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfAddOnProductEntity.handleMultiple(data);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public AddOnProductEntity getAddOnProductById(final String uuid) {
    final String _sql = "SELECT * FROM add_on_products WHERE uuid = ?";
    // Pooled query with one argument slot; it is released in the finally block together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, unlike the Rx reads below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the order of SELECT * does not matter here; a
      // missing column throws instead of returning a bad index.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfMonetaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_cost");
      final int _cursorIndexOfMonetaryTax = CursorUtil.getColumnIndexOrThrow(_cursor, "applicable_tax");
      final int _cursorIndexOfMonthlyMonetaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_cost_month");
      final int _cursorIndexOfStrikeThroughPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "strike_through_price");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percentage");
      final int _cursorIndexOfFreeCards = CursorUtil.getColumnIndexOrThrow(_cursor, "free_cards");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final AddOnProductEntity _result;
      // Only the first row is read. With no matching row the method returns null, and any further
      // rows are ignored.
      if(_cursor.moveToFirst()) {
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
        final int _tmpMonthlyMonetaryCost;
        _tmpMonthlyMonetaryCost = _cursor.getInt(_cursorIndexOfMonthlyMonetaryCost);
        final int _tmpStrikeThroughPrice;
        _tmpStrikeThroughPrice = _cursor.getInt(_cursorIndexOfStrikeThroughPrice);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final float _tmpDiscountPrice;
        // discount_percentage is read as float, so a value stored as a double is rounded to float
        // precision.
        _tmpDiscountPrice = _cursor.getFloat(_cursorIndexOfDiscountPrice);
        final int _tmpFreeCards;
        _tmpFreeCards = _cursor.getInt(_cursorIndexOfFreeCards);
        final AddOnProductContent _tmpContent;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfContent);
        }
        // A NULL content column reaches the converter as null, and whatever the converter returns
        // for null becomes the entity's content.
        _tmpContent = AddOnProductSetEntityConverters.INSTANCE.contentFromString(_tmp);
        _result = new AddOnProductEntity(_tmpUuid,_tmpHandle,_tmpMonetaryCost,_tmpMonetaryTax,_tmpMonthlyMonetaryCost,_tmpStrikeThroughPrice,_tmpPriority,_tmpDiscountPrice,_tmpFreeCards,_tmpContent);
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
  public Single<List<AddOnProductEntity>> getAddOnProductByIds(final List<String> uuids) {
    // One "?" placeholder per requested uuid inside the IN clause
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Example: uuids [a, b, c] builds IN (?,?,?) and binds a, b and c to slots 1 to 3. A null
    // uuids list throws at size(), and a null item is bound as NULL, which no row's uuid equals.
    _stringBuilder.append("SELECT * FROM add_on_products WHERE uuid IN (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Arguments are bound here, at call time, so later changes to the uuids list do not affect the
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query runs on each subscription with the statement bound above. Rows come back in
    // database order, not in the order of uuids, and a uuid with no row is simply absent from the
    // list.
    return RxRoom.createSingle(new Callable<List<AddOnProductEntity>>() {
      @Override
      @Nullable
      public List<AddOnProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfMonetaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_cost");
          final int _cursorIndexOfMonetaryTax = CursorUtil.getColumnIndexOrThrow(_cursor, "applicable_tax");
          final int _cursorIndexOfMonthlyMonetaryCost = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_cost_month");
          final int _cursorIndexOfStrikeThroughPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "strike_through_price");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percentage");
          final int _cursorIndexOfFreeCards = CursorUtil.getColumnIndexOrThrow(_cursor, "free_cards");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final List<AddOnProductEntity> _result = new ArrayList<AddOnProductEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddOnProductEntity _item_1;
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
            final int _tmpMonthlyMonetaryCost;
            _tmpMonthlyMonetaryCost = _cursor.getInt(_cursorIndexOfMonthlyMonetaryCost);
            final int _tmpStrikeThroughPrice;
            _tmpStrikeThroughPrice = _cursor.getInt(_cursorIndexOfStrikeThroughPrice);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final float _tmpDiscountPrice;
            _tmpDiscountPrice = _cursor.getFloat(_cursorIndexOfDiscountPrice);
            final int _tmpFreeCards;
            _tmpFreeCards = _cursor.getInt(_cursorIndexOfFreeCards);
            final AddOnProductContent _tmpContent;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfContent);
            }
            _tmpContent = AddOnProductSetEntityConverters.INSTANCE.contentFromString(_tmp);
            _item_1 = new AddOnProductEntity(_tmpUuid,_tmpHandle,_tmpMonetaryCost,_tmpMonetaryTax,_tmpMonthlyMonetaryCost,_tmpStrikeThroughPrice,_tmpPriority,_tmpDiscountPrice,_tmpFreeCards,_tmpContent);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is finalized, because every
      // subscription to the Single reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<AddOnProductEntity>> getAddOnProductStream() {
    // The columns are listed explicitly, so the cursor reads below use fixed positions 0 to 9;
    // reordering this list means changing every index in call.
    final String _sql = "SELECT `add_on_products`.`uuid` AS `uuid`, `add_on_products`.`handle` AS `handle`, `add_on_products`.`monetary_cost` AS `monetary_cost`, `add_on_products`.`applicable_tax` AS `applicable_tax`, `add_on_products`.`monetary_cost_month` AS `monetary_cost_month`, `add_on_products`.`strike_through_price` AS `strike_through_price`, `add_on_products`.`priority` AS `priority`, `add_on_products`.`discount_percentage` AS `discount_percentage`, `add_on_products`.`free_cards` AS `free_cards`, `add_on_products`.`content` AS `content` FROM add_on_products";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits a list on subscription and runs the query again, emitting a fresh list, whenever
    // add_on_products is reported as changed.
    return RxRoom.createFlowable(__db, false, new String[]{"add_on_products"}, new Callable<List<AddOnProductEntity>>() {
      @NonNull
      @Override
      public List<AddOnProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AddOnProductEntity> _result = new ArrayList<AddOnProductEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddOnProductEntity _item;
            final String _tmpUuid;
            // Position 0 is uuid, 1 is handle, 2 to 8 are the numeric columns in SELECT order, and
            // 9 is content.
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
            final int _tmpMonthlyMonetaryCost;
            _tmpMonthlyMonetaryCost = _cursor.getInt(4);
            final int _tmpStrikeThroughPrice;
            _tmpStrikeThroughPrice = _cursor.getInt(5);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(6);
            final float _tmpDiscountPrice;
            _tmpDiscountPrice = _cursor.getFloat(7);
            final int _tmpFreeCards;
            _tmpFreeCards = _cursor.getInt(8);
            final AddOnProductContent _tmpContent;
            final String _tmp;
            if (_cursor.isNull(9)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(9);
            }
            _tmpContent = AddOnProductSetEntityConverters.INSTANCE.contentFromString(_tmp);
            _item = new AddOnProductEntity(_tmpUuid,_tmpHandle,_tmpMonetaryCost,_tmpMonetaryTax,_tmpMonthlyMonetaryCost,_tmpStrikeThroughPrice,_tmpPriority,_tmpDiscountPrice,_tmpFreeCards,_tmpContent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on finalize for the same reason as in getAddOnProductByIds: every re-run of the
      // query reuses this statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<AddOnProductEntity>> getAddOnProducts() {
    // Same explicit column list and fixed positions as getAddOnProductStream, but this query runs
    // once per subscription and does not watch the table for changes.
    final String _sql = "SELECT `add_on_products`.`uuid` AS `uuid`, `add_on_products`.`handle` AS `handle`, `add_on_products`.`monetary_cost` AS `monetary_cost`, `add_on_products`.`applicable_tax` AS `applicable_tax`, `add_on_products`.`monetary_cost_month` AS `monetary_cost_month`, `add_on_products`.`strike_through_price` AS `strike_through_price`, `add_on_products`.`priority` AS `priority`, `add_on_products`.`discount_percentage` AS `discount_percentage`, `add_on_products`.`free_cards` AS `free_cards`, `add_on_products`.`content` AS `content` FROM add_on_products";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AddOnProductEntity>>() {
      @Override
      @Nullable
      public List<AddOnProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AddOnProductEntity> _result = new ArrayList<AddOnProductEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddOnProductEntity _item;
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
            final int _tmpMonthlyMonetaryCost;
            _tmpMonthlyMonetaryCost = _cursor.getInt(4);
            final int _tmpStrikeThroughPrice;
            _tmpStrikeThroughPrice = _cursor.getInt(5);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(6);
            final float _tmpDiscountPrice;
            _tmpDiscountPrice = _cursor.getFloat(7);
            final int _tmpFreeCards;
            _tmpFreeCards = _cursor.getInt(8);
            final AddOnProductContent _tmpContent;
            final String _tmp;
            if (_cursor.isNull(9)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(9);
            }
            _tmpContent = AddOnProductSetEntityConverters.INSTANCE.contentFromString(_tmp);
            _item = new AddOnProductEntity(_tmpUuid,_tmpHandle,_tmpMonetaryCost,_tmpMonetaryTax,_tmpMonthlyMonetaryCost,_tmpStrikeThroughPrice,_tmpPriority,_tmpDiscountPrice,_tmpFreeCards,_tmpContent);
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
  public Single<List<Long>> insertListAsSingle(final List<? extends AddOnProductEntity> entries) {
    // Replacing insert that returns one row id per entry, in the order given. The whole batch
    // shares one transaction, so if any entry fails, none of the batch is kept.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfAddOnProductEntity.insertAndReturnIdsList(entries);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends AddOnProductEntity> entries) {
    // Differs from insertListAsSingle only in using the ignoring helper, so an entry that
    // conflicts with an existing row leaves that row as it is.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfAddOnProductEntity_1.insertAndReturnIdsList(entries);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object insertListSuspend(final List<? extends AddOnProductEntity> entries,
      final Continuation<? super List<Long>> continuation) {
    // The true argument marks the work as transactional for CoroutinesRoom; the explicit begin and
    // end below still delimit the batch.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @NonNull
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfAddOnProductEntity.insertAndReturnIdsList(entries);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public int updateList(final List<? extends AddOnProductEntity> data) {
    // Returns the total number of rows changed across the list; an entity whose uuid matches no
    // row adds 0.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfAddOnProductEntity.handleMultiple(data) ;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends AddOnProductEntity> entries,
      final Continuation<? super Integer> continuation) {
    // Suspend form of updateList, with the same per-entity counting.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @NonNull
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfAddOnProductEntity.handleMultiple(entries);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSuspend(final AddOnProductEntity[] entries,
      final Continuation<? super Unit> continuation) {
    // Deletes each entity's row by uuid and returns Unit, discarding the count that handleMultiple
    // produces.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @NonNull
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAddOnProductEntity.handleMultiple(entries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insert(final AddOnProductEntity element) {
    // Returns the row id of the inserted row, which also covers a row written over an existing one
    // by the replace rule.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAddOnProductEntity.insertAndReturnId(element);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final AddOnProductEntity... entries) {
    // Varargs form of the blocking list insert, with one id per entry in argument order.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfAddOnProductEntity.insertAndReturnIdsList(entries);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Long> insertSingle(final AddOnProductEntity element) {
    // Deferred single-entity insert; it runs on whichever scheduler the subscriber uses and skips
    // the suspending-transaction check that the blocking insert makes.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAddOnProductEntity.insertAndReturnId(element);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object insertSuspend(final AddOnProductEntity element,
      final Continuation<? super Long> continuation) {
    // Suspend form of insert, with the same replacing rule and the same returned row id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @NonNull
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAddOnProductEntity.insertAndReturnId(element);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Single<Integer> update(final AddOnProductEntity element) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the number of rows whose uuid matches the entity, 0 when none does.
          final int _total = __updateAdapterOfAddOnProductEntity.handle(element);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object updateSuspend(final AddOnProductEntity element,
      final Continuation<? super Integer> continuation) {
    // Suspend form of update, with the same matching by uuid.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @NonNull
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfAddOnProductEntity.handle(element);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void upsert(final AddOnProductEntity element) {
    // Runs the inherited single-entity upsert inside a transaction, so its statements commit or
    // roll back as one.
    __db.beginTransaction();
    try {
      super.upsert(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> delete(final AddOnProductEntity element) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the number of rows deleted for this entity's uuid; 0 when the uuid is null or
          // has no row.
          final int _total = __deletionAdapterOfAddOnProductEntity.handle(element);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final AddOnProductEntity... entries) {
    // Blocking varargs delete; it returns nothing, so callers cannot tell whether any row matched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAddOnProductEntity.handleMultiple(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends AddOnProductEntity> elements) {
    // List form of upsert, wrapped in a single transaction for the whole list rather than one per
    // element.
    __db.beginTransaction();
    try {
      super.upsert(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends AddOnProductEntity> entries) {
    // List form of the blocking insert, with the same replacing rule and one id per entry.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfAddOnProductEntity.insertAndReturnIdsList(entries);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
