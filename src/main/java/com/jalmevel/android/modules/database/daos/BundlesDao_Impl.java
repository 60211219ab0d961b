/*
 * Stores and reads bundle rows in the `bundles` SQLite table, turning each BundleEntity into
 * twelve bound columns and back again. Writes use four adapters built once in the constructor
 * (replace-insert, ignore-insert, delete by bundle_id, update by bundle_id) plus one shared
 * whole-table delete. Each write runs inside a database transaction that commits only after the
 * adapter finishes. Reads take a pooled query, walk a cursor and rebuild entities, decoding the
 * discount and payload text columns through BundleEntityTypeConverters. Most operations come in
 * several forms (blocking, RxJava Single or Flowable, Kotlin suspend) that share the same SQL but
 * differ in when the work runs and how the result is delivered.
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

import com.jalmevel.android.modules.database.entities.BundleEntity;
import com.jalmevel.android.modules.database.entities.BundleEntityTypeConverters;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Concrete implementation of the abstract BundlesDao, bound to one RoomDatabase for its whole
 * life. A new column must be added to the SQL strings, to every bind method and to every
 * cursor-reading block together, because each of them lists the twelve columns separately.
 */
public final class BundlesDao_Impl extends BundlesDao {
  /**
   * Database that every statement, query and transaction here goes through; the adapters below are
   * created against it, so they belong to this database alone.
   */
  private final RoomDatabase __db;

  /**
   * Replace-on-conflict insert adapter, used by every insert method except
   * insertListAsSingleIgnore.
   */
  private final EntityInsertionAdapter<BundleEntity> __insertionAdapterOfBundleEntity;

  /**
   * Ignore-on-conflict twin of the adapter above; only insertListAsSingleIgnore uses it, so an
   * entity that conflicts with an existing row is skipped instead of overwriting that row.
   */
  private final EntityInsertionAdapter<BundleEntity> __insertionAdapterOfBundleEntity_1;

  /**
   * Deletes one row per entity by matching bundle_id. Only that key is bound, so the entity's
   * other fields have no effect on what is removed.
   */
  private final EntityDeletionOrUpdateAdapter<BundleEntity> __deletionAdapterOfBundleEntity;

  /**
   * Overwrites every column of the row whose bundle_id matches the entity; handle and
   * handleMultiple return how many rows changed, 0 when no row has that id.
   */
  private final EntityDeletionOrUpdateAdapter<BundleEntity> __updateAdapterOfBundleEntity;

  /**
   * Pooled whole-table delete; acquire and release let deleteAllRecords reuse one compiled
   * statement across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecords;

  /**
   * Only builds the adapter objects; no SQL runs here, and statements are prepared when a DAO
   * method first uses an adapter.
   */
  public BundlesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Adapter behind insert, insertList, insertSingle, insertSuspend, insertListSuspend and
    // insertListAsSingle.
    this.__insertionAdapterOfBundleEntity = new EntityInsertionAdapter<BundleEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The twelve placeholders follow the column list order, and bind below must fill indexes 1
        // to 12 in that same order. OR REPLACE means that a row breaking a uniqueness constraint
        // is deleted and the new row is written in its place, rather than the insert failing.
        return "INSERT OR REPLACE INTO `bundles` (`bundle_id`,`offered_credits`,`monetary_saving`,`free_credits`,`price`,`price_per_credit`,`paid_credits`,`tax`,`tax_rate`,`discount`,`payload`,`bundle_offer_productId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement: nullable strings become SQL NULL when absent, the
      // eight int fields bind as longs, and discount and payload are turned into text by the
      // converters first. Example: bundleId "b1", offered credits 100 and a null product id bind
      // "b1" at 1, 100 at 2 and NULL at 12.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final BundleEntity value) {
        // Nullable strings go through bindNull rather than bindString, so a missing id is stored
        // as SQL NULL.
        if (value.getBundleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBundleId());
        }
        // Indexes 2 to 9 map to offered_credits, monetary_saving, free_credits, price,
        // price_per_credit, paid_credits, tax and tax_rate. All of them are integers, so swapping
        // two getters would store values in the wrong columns without any error.
        stmt.bindLong(2, value.getOfferCredits());
        stmt.bindLong(3, value.getMonetarySaving());
        stmt.bindLong(4, value.getFreeCredits());
        stmt.bindLong(5, value.getPrice());
        stmt.bindLong(6, value.getPricePerCredit());
        stmt.bindLong(7, value.getPaidCredits());
        stmt.bindLong(8, value.getTax());
        stmt.bindLong(9, value.getTaxRate());
        // Discount is stored as text. If the converter yields null, the column holds NULL, and the
        // read path later hands that null back to bundleItemDiscountFromString.
        final String _tmp = BundleEntityTypeConverters.INSTANCE.bundleItemDiscountFromList(value.getDiscount());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        // Payload is stored the same way, as the converter's text form in column 11.
        final String _tmp_1 = BundleEntityTypeConverters.INSTANCE.bundleItemPayloadFromObject(value.getPayload());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        // The product id in column 12 is what the read queries filter on: NULL or empty marks a
        // regular bundle, and any other value ties the row to that product's offers.
        if (value.getBundleOfferProductId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBundleOfferProductId());
        }
      }
    };
    // Adapter used only by insertListAsSingleIgnore.
    this.__insertionAdapterOfBundleEntity_1 = new EntityInsertionAdapter<BundleEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same columns and binding as the replace adapter, but OR IGNORE keeps an existing
        // conflicting row unchanged and skips the new one. For each skipped entity,
        // insertAndReturnIdsList reports -1 because SQLite inserted no row.
        return "INSERT OR IGNORE INTO `bundles` (`bundle_id`,`offered_credits`,`monetary_saving`,`free_credits`,`price`,`price_per_credit`,`paid_credits`,`tax`,`tax_rate`,`discount`,`payload`,`bundle_offer_productId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Must stay identical to the replace adapter's bind; the two adapters differ only in the
      // conflict clause of their SQL.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final BundleEntity value) {
        if (value.getBundleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBundleId());
        }
        stmt.bindLong(2, value.getOfferCredits());
        stmt.bindLong(3, value.getMonetarySaving());
        stmt.bindLong(4, value.getFreeCredits());
        stmt.bindLong(5, value.getPrice());
        stmt.bindLong(6, value.getPricePerCredit());
        stmt.bindLong(7, value.getPaidCredits());
        stmt.bindLong(8, value.getTax());
        stmt.bindLong(9, value.getTaxRate());
        final String _tmp = BundleEntityTypeConverters.INSTANCE.bundleItemDiscountFromList(value.getDiscount());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1 = BundleEntityTypeConverters.INSTANCE.bundleItemPayloadFromObject(value.getPayload());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        if (value.getBundleOfferProductId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBundleOfferProductId());
        }
      }
    };
    // Adapter behind deleteList, deleteSuspend and both delete overloads.
    this.__deletionAdapterOfBundleEntity = new EntityDeletionOrUpdateAdapter<BundleEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by key alone, so an entity only needs a correct bundleId to remove its row;
        // stale values in its other fields do not matter.
        return "DELETE FROM `bundles` WHERE `bundle_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final BundleEntity value) {
        // A null bundleId binds NULL, and under SQLite's rules `= NULL` matches no row, so such an
        // entity deletes nothing and adds 0 to the count.
        if (value.getBundleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBundleId());
        }
      }
    };
    // Adapter behind update, updateSuspend, updateList and updateListSuspend.
    this.__updateAdapterOfBundleEntity = new EntityDeletionOrUpdateAdapter<BundleEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Thirteen placeholders: 1 to 12 set every column and 13 is the WHERE key. OR ABORT makes
        // a constraint violation throw, which skips setTransactionSuccessful in the caller, so the
        // surrounding transaction rolls back.
        return "UPDATE OR ABORT `bundles` SET `bundle_id` = ?,`offered_credits` = ?,`monetary_saving` = ?,`free_credits` = ?,`price` = ?,`price_per_credit` = ?,`paid_credits` = ?,`tax` = ?,`tax_rate` = ?,`discount` = ?,`payload` = ?,`bundle_offer_productId` = ? WHERE `bundle_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final BundleEntity value) {
        if (value.getBundleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBundleId());
        }
        stmt.bindLong(2, value.getOfferCredits());
        stmt.bindLong(3, value.getMonetarySaving());
        stmt.bindLong(4, value.getFreeCredits());
        stmt.bindLong(5, value.getPrice());
        stmt.bindLong(6, value.getPricePerCredit());
        stmt.bindLong(7, value.getPaidCredits());
        stmt.bindLong(8, value.getTax());
        stmt.bindLong(9, value.getTaxRate());
        final String _tmp = BundleEntityTypeConverters.INSTANCE.bundleItemDiscountFromList(value.getDiscount());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1 = BundleEntityTypeConverters.INSTANCE.bundleItemPayloadFromObject(value.getPayload());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        if (value.getBundleOfferProductId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBundleOfferProductId());
        }
        // The key is bound a second time for the WHERE clause. An entity with bundleId "b1"
        // updates the row whose bundle_id is "b1" and writes "b1" back into it, so the key itself
        // cannot be changed through this adapter.
        if (value.getBundleId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBundleId());
        }
      }
    };
    // Unconditional DELETE of every bundle row, held as a shared statement so its compiled form
    // can be reused on each call.
    this.__preparedStmtOfDeleteAllRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE  FROM bundles";
        return _query;
      }
    };
  }

  /**
   * Reports no converter classes that the database must supply; BundleEntityTypeConverters is
   * reached directly through its INSTANCE.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deferred: nothing runs until the Single is subscribed. Each subscription deletes again and
   * emits the number of rows removed, 0 on an empty table.
   */
  @Override
  public Single<Integer> deleteAllRecords() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the pool whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecords.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the count of rows affected, which becomes the Single's
            // value.
            final Integer _result = _stmt.executeUpdateDelete();
            // Marking success before endTransaction is what commits. If executeUpdateDelete
            // throws, this line is skipped and endTransaction rolls the delete back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllRecords.release(_stmt);
        }
      }
    });
  }

  /**
   * Removes each entity's row by bundle_id in one transaction and emits the total number of rows
   * deleted. An entity whose id matches no row adds 0, so a list of three where one row is already
   * gone emits 2; an empty list emits 0.
   */
  @Override
  public Single<Integer> deleteList(final List<? extends BundleEntity> bundles) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // One transaction around the whole batch: if any single delete throws, none of the list's
        // deletes are kept.
        __db.beginTransaction();
        try {
          final Integer _result = __deletionAdapterOfBundleEntity.handleMultiple(bundles);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the bundles that have no offer product id, ordered by offered_credits ascending, and
   * emits the whole list again whenever a write invalidates the bundles table.
   */
  @Override
  public Flowable<List<BundleEntity>> getAllBundles() {
    // Columns are listed explicitly in a fixed order, which is why the loop below reads by
    // position 0 to 11 instead of looking indexes up by name; reordering this select list requires
    // renumbering every getter. Both tests are needed because `== ''` never matches a NULL value
    // in SQLite.
    final String _sql = "SELECT `bundles`.`bundle_id` AS `bundle_id`, `bundles`.`offered_credits` AS `offered_credits`, `bundles`.`monetary_saving` AS `monetary_saving`, `bundles`.`free_credits` AS `free_credits`, `bundles`.`price` AS `price`, `bundles`.`price_per_credit` AS `price_per_credit`, `bundles`.`paid_credits` AS `paid_credits`, `bundles`.`tax` AS `tax`, `bundles`.`tax_rate` AS `tax_rate`, `bundles`.`discount` AS `discount`, `bundles`.`payload` AS `payload`, `bundles`.`bundle_offer_productId` AS `bundle_offer_productId` FROM bundles WHERE ( bundle_offer_productId =='' OR bundle_offer_productId IS NULL ) ORDER BY offered_credits ASC";
    // Zero arguments because the query has no placeholders. The pooled statement is kept for the
    // Flowable's whole life because the callable runs again after every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query does not run in a transaction. The table array tells the invalidation
    // tracker which writes should trigger a new query.
    return RxRoom.createFlowable(__db, false, new String[]{"bundles"}, new Callable<List<BundleEntity>>() {
      @Override
      @NonNull
      public List<BundleEntity> call() throws Exception {
        // Each run opens a fresh cursor and closes it in the finally below; an empty result gives
        // an empty list, not null.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count up front so the list does not grow while it is filled.
          final List<BundleEntity> _result = new ArrayList<BundleEntity>(_cursor.getCount());
          // One entity per row, appended in cursor order, so the ORDER BY in the SQL carries
          // through to the emitted list.
          while(_cursor.moveToNext()) {
            final BundleEntity _item;
            final String _tmpBundleId;
            // isNull is checked before getString, so a stored NULL becomes a Java null for the
            // entity.
            if (_cursor.isNull(0)) {
              _tmpBundleId = null;
            } else {
              _tmpBundleId = _cursor.getString(0);
            }
            final int _tmpOfferCredits;
            // Positional reads mirror the select list: index 1 is offered_credits, and so on up to
            // 8, which is tax_rate.
            _tmpOfferCredits = _cursor.getInt(1);
            final int _tmpMonetarySaving;
            _tmpMonetarySaving = _cursor.getInt(2);
            final int _tmpFreeCredits;
            _tmpFreeCredits = _cursor.getInt(3);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(4);
            final int _tmpPricePerCredit;
            _tmpPricePerCredit = _cursor.getInt(5);
            final int _tmpPaidCredits;
            _tmpPaidCredits = _cursor.getInt(6);
            final int _tmpTax;
            _tmpTax = _cursor.getInt(7);
            final int _tmpTaxRate;
            _tmpTaxRate = _cursor.getInt(8);
            final BundleEntity.Discount _tmpDiscount;
            final String _tmp;
            // Discount text sits at position 9; a NULL there is passed to the converter as null
            // rather than as a string.
            if (_cursor.isNull(9)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(9);
            }
            // The converter rebuilds the Discount from the raw text; whatever it returns for a
            // null input is what the entity receives.
            _tmpDiscount = BundleEntityTypeConverters.INSTANCE.bundleItemDiscountFromString(_tmp);
            final BundleEntity.Payload _tmpPayload;
            final String _tmp_1;
            if (_cursor.isNull(10)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(10);
            }
            // Payload is decoded from position 10 in the same way as discount.
            _tmpPayload = BundleEntityTypeConverters.INSTANCE.bundleItemPayloadFromString(_tmp_1);
            final String _tmpBundleOfferProductId;
            // Position 11 is the product id, which this query's WHERE clause already limits to
            // NULL or empty, so every entity here holds one of those two values.
            if (_cursor.isNull(11)) {
              _tmpBundleOfferProductId = null;
            } else {
              _tmpBundleOfferProductId = _cursor.getString(11);
            }
            // Fields are passed to the constructor in column order, so a new column needs a
            // matching constructor argument here and in every other read block.
            _item = new BundleEntity(_tmpBundleId,_tmpOfferCredits,_tmpMonetarySaving,_tmpFreeCredits,_tmpPrice,_tmpPricePerCredit,_tmpPaidCredits,_tmpTax,_tmpTaxRate,_tmpDiscount,_tmpPayload,_tmpBundleOfferProductId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a converter throws mid-row; in that case
          // the Flowable reports an error instead of emitting a partial list.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is garbage-collected, because the
      // Flowable may run it again after any later write.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot version of getAllBundles with the same SQL and row mapping: the Single queries once
   * per subscription and does not react to later writes.
   */
  @Override
  public Single<List<BundleEntity>> getAllBundlesTemp() {
    final String _sql = "SELECT `bundles`.`bundle_id` AS `bundle_id`, `bundles`.`offered_credits` AS `offered_credits`, `bundles`.`monetary_saving` AS `monetary_saving`, `bundles`.`free_credits` AS `free_credits`, `bundles`.`price` AS `price`, `bundles`.`price_per_credit` AS `price_per_credit`, `bundles`.`paid_credits` AS `paid_credits`, `bundles`.`tax` AS `tax`, `bundles`.`tax_rate` AS `tax_rate`, `bundles`.`discount` AS `discount`, `bundles`.`payload` AS `payload`, `bundles`.`bundle_offer_productId` AS `bundle_offer_productId` FROM bundles WHERE ( bundle_offer_productId =='' OR bundle_offer_productId IS NULL ) ORDER BY offered_credits ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle wraps the callable so the query runs only when the Single is subscribed, once
    // for each subscription.
    return RxRoom.createSingle(new Callable<List<BundleEntity>>() {
      @Override
      @Nullable
      public List<BundleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same positional mapping as getAllBundles; the two blocks must change together if the
          // select list changes.
          final List<BundleEntity> _result = new ArrayList<BundleEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BundleEntity _item;
            final String _tmpBundleId;
            if (_cursor.isNull(0)) {
              _tmpBundleId = null;
            } else {
              _tmpBundleId = _cursor.getString(0);
            }
            final int _tmpOfferCredits;
            _tmpOfferCredits = _cursor.getInt(1);
            final int _tmpMonetarySaving;
            _tmpMonetarySaving = _cursor.getInt(2);
            final int _tmpFreeCredits;
            _tmpFreeCredits = _cursor.getInt(3);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(4);
            final int _tmpPricePerCredit;
            _tmpPricePerCredit = _cursor.getInt(5);
            final int _tmpPaidCredits;
            _tmpPaidCredits = _cursor.getInt(6);
            final int _tmpTax;
            _tmpTax = _cursor.getInt(7);
            final int _tmpTaxRate;
            _tmpTaxRate = _cursor.getInt(8);
            final BundleEntity.Discount _tmpDiscount;
            final String _tmp;
            if (_cursor.isNull(9)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(9);
            }
            _tmpDiscount = BundleEntityTypeConverters.INSTANCE.bundleItemDiscountFromString(_tmp);
            final BundleEntity.Payload _tmpPayload;
            final String _tmp_1;
            if (_cursor.isNull(10)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(10);
            }
            _tmpPayload = BundleEntityTypeConverters.INSTANCE.bundleItemPayloadFromString(_tmp_1);
            final String _tmpBundleOfferProductId;
            if (_cursor.isNull(11)) {
              _tmpBundleOfferProductId = null;
            } else {
              _tmpBundleOfferProductId = _cursor.getString(11);
            }
            _item = new BundleEntity(_tmpBundleId,_tmpOfferCredits,_tmpMonetarySaving,_tmpFreeCredits,_tmpPrice,_tmpPricePerCredit,_tmpPaidCredits,_tmpTax,_tmpTaxRate,_tmpDiscount,_tmpPayload,_tmpBundleOfferProductId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // A Single can be subscribed more than once, so the statement is kept until this callable is
      // collected rather than released after its first run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of one row by bundle_id. Returns the entity, or null when no row matches; a
   * null bundleId also returns null, since `== NULL` matches nothing.
   */
  @Override
  public BundleEntity getBundle(final String bundleId) {
    // SELECT * returns columns in table order, which this code does not rely on; the indexes are
    // resolved by name below.
    final String _sql = "SELECT * FROM bundles WHERE bundle_id == ?";
    // One argument slot, filled at index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bundleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bundleId);
    }
    // Refuses to run when the calling thread is inside a suspending transaction; blocking DAO
    // methods must be called outside one.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a name is missing, so a renamed column fails here rather
      // than producing an entity with wrong data.
      final int _cursorIndexOfBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_id");
      final int _cursorIndexOfOfferCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "offered_credits");
      final int _cursorIndexOfMonetarySaving = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_saving");
      final int _cursorIndexOfFreeCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "free_credits");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPricePerCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "price_per_credit");
      final int _cursorIndexOfPaidCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_credits");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
      final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_rate");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfBundleOfferProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_offer_productId");
      final BundleEntity _result;
      // Only the first row is read; moveToFirst returns false on an empty cursor, which is what
      // produces the null result.
      if(_cursor.moveToFirst()) {
        final String _tmpBundleId;
        if (_cursor.isNull(_cursorIndexOfBundleId)) {
          _tmpBundleId = null;
        } else {
          _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
        }
        final int _tmpOfferCredits;
        _tmpOfferCredits = _cursor.getInt(_cursorIndexOfOfferCredits);
        final int _tmpMonetarySaving;
        _tmpMonetarySaving = _cursor.getInt(_cursorIndexOfMonetarySaving);
        final int _tmpFreeCredits;
        _tmpFreeCredits = _cursor.getInt(_cursorIndexOfFreeCredits);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        final int _tmpPricePerCredit;
        _tmpPricePerCredit = _cursor.getInt(_cursorIndexOfPricePerCredit);
        final int _tmpPaidCredits;
        _tmpPaidCredits = _cursor.getInt(_cursorIndexOfPaidCredits);
        final int _tmpTax;
        _tmpTax = _cursor.getInt(_cursorIndexOfTax);
        final int _tmpTaxRate;
        _tmpTaxRate = _cursor.getInt(_cursorIndexOfTaxRate);
        final BundleEntity.Discount _tmpDiscount;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDiscount);
        }
        _tmpDiscount = BundleEntityTypeConverters.INSTANCE.bundleItemDiscountFromString(_tmp);
        final BundleEntity.Payload _tmpPayload;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPayload);
        }
        _tmpPayload = BundleEntityTypeConverters.INSTANCE.bundleItemPayloadFromString(_tmp_1);
        final String _tmpBundleOfferProductId;
        if (_cursor.isNull(_cursorIndexOfBundleOfferProductId)) {
          _tmpBundleOfferProductId = null;
        } else {
          _tmpBundleOfferProductId = _cursor.getString(_cursorIndexOfBundleOfferProductId);
        }
        _result = new BundleEntity(_tmpBundleId,_tmpOfferCredits,_tmpMonetarySaving,_tmpFreeCredits,_tmpPrice,_tmpPricePerCredit,_tmpPaidCredits,_tmpTax,_tmpTaxRate,_tmpDiscount,_tmpPayload,_tmpBundleOfferProductId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cursor and statement are released as soon as this single run ends, since a blocking
      // call never runs the query again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspend lookup of a bundle whose offered credits equal `credits`; returns the first matching
   * row or null. This query matches regular and offer bundles alike, and with no ORDER BY the SQL
   * does not fix which row comes first when several share that credit count.
   */
  @Override
  public Object getBundleByCredits(final int credits,
      final Continuation<? super BundleEntity> continuation) {
    final String _sql = "SELECT * FROM bundles WHERE offered_credits == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound as a long; there is no null case because credits is a primitive.
    _statement.bindLong(_argIndex, credits);
    // The signal is passed to CoroutinesRoom.execute, which can cancel it when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read that does not run in a transaction. The result goes through the
    // continuation, and the returned Object is either the value or the coroutine suspension
    // marker.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BundleEntity>() {
      @Override
      @Nullable
      public BundleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_id");
          final int _cursorIndexOfOfferCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "offered_credits");
          final int _cursorIndexOfMonetarySaving = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_saving");
          final int _cursorIndexOfFreeCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "free_credits");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPricePerCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "price_per_credit");
          final int _cursorIndexOfPaidCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_credits");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_rate");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfBundleOfferProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_offer_productId");
          final BundleEntity _result;
          // A single-row read like getBundle: an empty cursor leaves the result null.
          if(_cursor.moveToFirst()) {
            final String _tmpBundleId;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpBundleId = null;
            } else {
              _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
            }
            final int _tmpOfferCredits;
            _tmpOfferCredits = _cursor.getInt(_cursorIndexOfOfferCredits);
            final int _tmpMonetarySaving;
            _tmpMonetarySaving = _cursor.getInt(_cursorIndexOfMonetarySaving);
            final int _tmpFreeCredits;
            _tmpFreeCredits = _cursor.getInt(_cursorIndexOfFreeCredits);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpPricePerCredit;
            _tmpPricePerCredit = _cursor.getInt(_cursorIndexOfPricePerCredit);
            final int _tmpPaidCredits;
            _tmpPaidCredits = _cursor.getInt(_cursorIndexOfPaidCredits);
            final int _tmpTax;
            _tmpTax = _cursor.getInt(_cursorIndexOfTax);
            final int _tmpTaxRate;
            _tmpTaxRate = _cursor.getInt(_cursorIndexOfTaxRate);
            final BundleEntity.Discount _tmpDiscount;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDiscount);
            }
            _tmpDiscount = BundleEntityTypeConverters.INSTANCE.bundleItemDiscountFromString(_tmp);
            final BundleEntity.Payload _tmpPayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = BundleEntityTypeConverters.INSTANCE.bundleItemPayloadFromString(_tmp_1);
            final String _tmpBundleOfferProductId;
            if (_cursor.isNull(_cursorIndexOfBundleOfferProductId)) {
              _tmpBundleOfferProductId = null;
            } else {
              _tmpBundleOfferProductId = _cursor.getString(_cursorIndexOfBundleOfferProductId);
            }
            _result = new BundleEntity(_tmpBundleId,_tmpOfferCredits,_tmpMonetarySaving,_tmpFreeCredits,_tmpPrice,_tmpPricePerCredit,_tmpPaidCredits,_tmpTax,_tmpTaxRate,_tmpDiscount,_tmpPayload,_tmpBundleOfferProductId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally here because the suspend call runs the query exactly once.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * One-shot list of every bundle tied to productId, in no stated order. A null productId binds
   * NULL, which `==` never matches, so the list is empty. An empty string returns the regular
   * bundles whose product id is empty, but not those where it is NULL.
   */
  @Override
  public Single<List<BundleEntity>> getBundlesOffers(final String productId) {
    final String _sql = "SELECT * FROM bundles WHERE bundle_offer_productId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null needs bindNull, because the statement takes a string only when one is present.
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    return RxRoom.createSingle(new Callable<List<BundleEntity>>() {
      @Override
      @Nullable
      public List<BundleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_id");
          final int _cursorIndexOfOfferCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "offered_credits");
          final int _cursorIndexOfMonetarySaving = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_saving");
          final int _cursorIndexOfFreeCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "free_credits");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPricePerCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "price_per_credit");
          final int _cursorIndexOfPaidCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_credits");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_rate");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfBundleOfferProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_offer_productId");
          // Unlike getBundle, every row is collected, so several offers for one product all come
          // back.
          final List<BundleEntity> _result = new ArrayList<BundleEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BundleEntity _item;
            final String _tmpBundleId;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpBundleId = null;
            } else {
              _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
            }
            final int _tmpOfferCredits;
            _tmpOfferCredits = _cursor.getInt(_cursorIndexOfOfferCredits);
            final int _tmpMonetarySaving;
            _tmpMonetarySaving = _cursor.getInt(_cursorIndexOfMonetarySaving);
            final int _tmpFreeCredits;
            _tmpFreeCredits = _cursor.getInt(_cursorIndexOfFreeCredits);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpPricePerCredit;
            _tmpPricePerCredit = _cursor.getInt(_cursorIndexOfPricePerCredit);
            final int _tmpPaidCredits;
            _tmpPaidCredits = _cursor.getInt(_cursorIndexOfPaidCredits);
            final int _tmpTax;
            _tmpTax = _cursor.getInt(_cursorIndexOfTax);
            final int _tmpTaxRate;
            _tmpTaxRate = _cursor.getInt(_cursorIndexOfTaxRate);
            final BundleEntity.Discount _tmpDiscount;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDiscount);
            }
            _tmpDiscount = BundleEntityTypeConverters.INSTANCE.bundleItemDiscountFromString(_tmp);
            final BundleEntity.Payload _tmpPayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = BundleEntityTypeConverters.INSTANCE.bundleItemPayloadFromString(_tmp_1);
            final String _tmpBundleOfferProductId;
            if (_cursor.isNull(_cursorIndexOfBundleOfferProductId)) {
              _tmpBundleOfferProductId = null;
            } else {
              _tmpBundleOfferProductId = _cursor.getString(_cursorIndexOfBundleOfferProductId);
            }
            _item = new BundleEntity(_tmpBundleId,_tmpOfferCredits,_tmpMonetarySaving,_tmpFreeCredits,_tmpPrice,_tmpPricePerCredit,_tmpPaidCredits,_tmpTax,_tmpTaxRate,_tmpDiscount,_tmpPayload,_tmpBundleOfferProductId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Kept until collection because the Single may be subscribed again with the same bound
      // productId.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Live counterpart of getBundlesOffers: it queries again and emits the full list for productId
   * after every invalidation of the bundles table, including writes that only touch unrelated
   * rows.
   */
  @Override
  public Flowable<List<BundleEntity>> getBundlesOffersStream(final String productId) {
    final String _sql = "SELECT * FROM bundles WHERE bundle_offer_productId == ?";
    // The productId bound here stays fixed for the Flowable's life; every re-run uses the same
    // argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    // Same table-level observation as getAllBundles, so any insert, update or delete on bundles
    // triggers a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"bundles"}, new Callable<List<BundleEntity>>() {
      @Override
      @NonNull
      public List<BundleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_id");
          final int _cursorIndexOfOfferCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "offered_credits");
          final int _cursorIndexOfMonetarySaving = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_saving");
          final int _cursorIndexOfFreeCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "free_credits");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPricePerCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "price_per_credit");
          final int _cursorIndexOfPaidCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_credits");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_rate");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfBundleOfferProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_offer_productId");
          final List<BundleEntity> _result = new ArrayList<BundleEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BundleEntity _item;
            final String _tmpBundleId;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpBundleId = null;
            } else {
              _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
            }
            final int _tmpOfferCredits;
            _tmpOfferCredits = _cursor.getInt(_cursorIndexOfOfferCredits);
            final int _tmpMonetarySaving;
            _tmpMonetarySaving = _cursor.getInt(_cursorIndexOfMonetarySaving);
            final int _tmpFreeCredits;
            _tmpFreeCredits = _cursor.getInt(_cursorIndexOfFreeCredits);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpPricePerCredit;
            _tmpPricePerCredit = _cursor.getInt(_cursorIndexOfPricePerCredit);
            final int _tmpPaidCredits;
            _tmpPaidCredits = _cursor.getInt(_cursorIndexOfPaidCredits);
            final int _tmpTax;
            _tmpTax = _cursor.getInt(_cursorIndexOfTax);
            final int _tmpTaxRate;
            _tmpTaxRate = _cursor.getInt(_cursorIndexOfTaxRate);
            final BundleEntity.Discount _tmpDiscount;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDiscount);
            }
            _tmpDiscount = BundleEntityTypeConverters.INSTANCE.bundleItemDiscountFromString(_tmp);
            final BundleEntity.Payload _tmpPayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = BundleEntityTypeConverters.INSTANCE.bundleItemPayloadFromString(_tmp_1);
            final String _tmpBundleOfferProductId;
            if (_cursor.isNull(_cursorIndexOfBundleOfferProductId)) {
              _tmpBundleOfferProductId = null;
            } else {
              _tmpBundleOfferProductId = _cursor.getString(_cursorIndexOfBundleOfferProductId);
            }
            _item = new BundleEntity(_tmpBundleId,_tmpOfferCredits,_tmpMonetarySaving,_tmpFreeCredits,_tmpPrice,_tmpPricePerCredit,_tmpPaidCredits,_tmpTax,_tmpTaxRate,_tmpDiscount,_tmpPayload,_tmpBundleOfferProductId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only on collection, since the statement is reused on every re-run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot list of regular bundles offering at least `credits`, smallest first. Example: with
   * regular bundles of 50, 100 and 200 credits, credits = 100 yields [100, 200], credits = 0 or
   * below yields all three, and credits = 300 yields an empty list.
   */
  @Override
  public Single<List<BundleEntity>> getUpsellBundles(final int credits) {
    // `>=` makes the bound inclusive, and the product-id test limits results to bundles without an
    // offer product, exactly as in getAllBundles.
    final String _sql = "SELECT * FROM bundles WHERE offered_credits >= ? AND ( bundle_offer_productId =='' OR bundle_offer_productId IS NULL ) ORDER BY offered_credits ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound as a long, so negative values pass through unchanged and simply match every
    // regular bundle.
    _statement.bindLong(_argIndex, credits);
    return RxRoom.createSingle(new Callable<List<BundleEntity>>() {
      @Override
      @Nullable
      public List<BundleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_id");
          final int _cursorIndexOfOfferCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "offered_credits");
          final int _cursorIndexOfMonetarySaving = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_saving");
          final int _cursorIndexOfFreeCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "free_credits");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPricePerCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "price_per_credit");
          final int _cursorIndexOfPaidCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_credits");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_rate");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfBundleOfferProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_offer_productId");
          // Rows are appended in cursor order, so the ascending credit order reaches the caller.
          final List<BundleEntity> _result = new ArrayList<BundleEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BundleEntity _item;
            final String _tmpBundleId;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpBundleId = null;
            } else {
              _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
            }
            final int _tmpOfferCredits;
            _tmpOfferCredits = _cursor.getInt(_cursorIndexOfOfferCredits);
            final int _tmpMonetarySaving;
            _tmpMonetarySaving = _cursor.getInt(_cursorIndexOfMonetarySaving);
            final int _tmpFreeCredits;
            _tmpFreeCredits = _cursor.getInt(_cursorIndexOfFreeCredits);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpPricePerCredit;
            _tmpPricePerCredit = _cursor.getInt(_cursorIndexOfPricePerCredit);
            final int _tmpPaidCredits;
            _tmpPaidCredits = _cursor.getInt(_cursorIndexOfPaidCredits);
            final int _tmpTax;
            _tmpTax = _cursor.getInt(_cursorIndexOfTax);
            final int _tmpTaxRate;
            _tmpTaxRate = _cursor.getInt(_cursorIndexOfTaxRate);
            final BundleEntity.Discount _tmpDiscount;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDiscount);
            }
            _tmpDiscount = BundleEntityTypeConverters.INSTANCE.bundleItemDiscountFromString(_tmp);
            final BundleEntity.Payload _tmpPayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = BundleEntityTypeConverters.INSTANCE.bundleItemPayloadFromString(_tmp_1);
            final String _tmpBundleOfferProductId;
            if (_cursor.isNull(_cursorIndexOfBundleOfferProductId)) {
              _tmpBundleOfferProductId = null;
            } else {
              _tmpBundleOfferProductId = _cursor.getString(_cursorIndexOfBundleOfferProductId);
            }
            _item = new BundleEntity(_tmpBundleId,_tmpOfferCredits,_tmpMonetarySaving,_tmpFreeCredits,_tmpPrice,_tmpPricePerCredit,_tmpPaidCredits,_tmpTax,_tmpTaxRate,_tmpDiscount,_tmpPayload,_tmpBundleOfferProductId);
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

  /**
   * Suspend form of getUpsellBundles with identical SQL and mapping; it runs once and releases its
   * statement in finally.
   */
  @Override
  public Object getUpsellBundlesSuspend(final int credits,
      final Continuation<? super List<BundleEntity>> continuation) {
    final String _sql = "SELECT * FROM bundles WHERE offered_credits >= ? AND ( bundle_offer_productId =='' OR bundle_offer_productId IS NULL ) ORDER BY offered_credits ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, credits);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read without a transaction, cancellable through the signal created just above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BundleEntity>>() {
      @Override
      @NonNull
      public List<BundleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_id");
          final int _cursorIndexOfOfferCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "offered_credits");
          final int _cursorIndexOfMonetarySaving = CursorUtil.getColumnIndexOrThrow(_cursor, "monetary_saving");
          final int _cursorIndexOfFreeCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "free_credits");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPricePerCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "price_per_credit");
          final int _cursorIndexOfPaidCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_credits");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_rate");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfBundleOfferProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_offer_productId");
          final List<BundleEntity> _result = new ArrayList<BundleEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BundleEntity _item;
            final String _tmpBundleId;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpBundleId = null;
            } else {
              _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
            }
            final int _tmpOfferCredits;
            _tmpOfferCredits = _cursor.getInt(_cursorIndexOfOfferCredits);
            final int _tmpMonetarySaving;
            _tmpMonetarySaving = _cursor.getInt(_cursorIndexOfMonetarySaving);
            final int _tmpFreeCredits;
            _tmpFreeCredits = _cursor.getInt(_cursorIndexOfFreeCredits);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpPricePerCredit;
            _tmpPricePerCredit = _cursor.getInt(_cursorIndexOfPricePerCredit);
            final int _tmpPaidCredits;
            _tmpPaidCredits = _cursor.getInt(_cursorIndexOfPaidCredits);
            final int _tmpTax;
            _tmpTax = _cursor.getInt(_cursorIndexOfTax);
            final int _tmpTaxRate;
            _tmpTaxRate = _cursor.getInt(_cursorIndexOfTaxRate);
            final BundleEntity.Discount _tmpDiscount;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDiscount);
            }
            _tmpDiscount = BundleEntityTypeConverters.INSTANCE.bundleItemDiscountFromString(_tmp);
            final BundleEntity.Payload _tmpPayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = BundleEntityTypeConverters.INSTANCE.bundleItemPayloadFromString(_tmp_1);
            final String _tmpBundleOfferProductId;
            if (_cursor.isNull(_cursorIndexOfBundleOfferProductId)) {
              _tmpBundleOfferProductId = null;
            } else {
              _tmpBundleOfferProductId = _cursor.getString(_cursorIndexOfBundleOfferProductId);
            }
            _item = new BundleEntity(_tmpBundleId,_tmpOfferCredits,_tmpMonetarySaving,_tmpFreeCredits,_tmpPrice,_tmpPricePerCredit,_tmpPaidCredits,_tmpTax,_tmpTaxRate,_tmpDiscount,_tmpPayload,_tmpBundleOfferProductId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Replace-inserts the list in one transaction and emits the row ids in the list's order. Because
   * the insert is OR REPLACE, an entity that conflicts with an existing row overwrites that row
   * instead of failing.
   */
  @Override
  public Single<List<Long>> insertListAsSingle(final List<? extends BundleEntity> bundles) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList runs the adapter's statement once per entity and collects each
          // returned row id.
          final List<Long> _result = __insertionAdapterOfBundleEntity.insertAndReturnIdsList(bundles);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Like insertListAsSingle but with OR IGNORE: existing rows win. If "b1" already exists,
   * inserting [new "b2", "b1"] keeps the old "b1" row and emits [the row id of b2, -1].
   */
  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends BundleEntity> bundles) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The only use of the ignore adapter in this class.
          final List<Long> _result = __insertionAdapterOfBundleEntity_1.insertAndReturnIdsList(bundles);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Suspend replace-insert of a list, returning the row ids in list order.
   */
  @Override
  public Object insertListSuspend(final List<? extends BundleEntity> bundles,
      final Continuation<? super List<Long>> continuation) {
    // true selects the database's transaction dispatcher for the work; the transaction itself is
    // opened by the explicit begin and end inside the callable.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfBundleEntity.insertAndReturnIdsList(bundles);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking update of every entity by bundle_id in one transaction. Returns the total rows
   * changed: entities with no matching row add 0 and are not inserted.
   */
  @Override
  public int updateList(final List<? extends BundleEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity and sums the affected counts.
      final int _total = __updateAdapterOfBundleEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspend form of updateList, run through the transaction dispatcher with the same summed count.
   */
  @Override
  public Object updateListSuspend(final List<? extends BundleEntity> bundles,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfBundleEntity.handleMultiple(bundles);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes the row of each array element by bundle_id in one transaction. The count from
   * handleMultiple is dropped and Unit returned, so callers cannot tell whether any row existed.
   */
  @Override
  public Object deleteSuspend(final BundleEntity[] bundles,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBundleEntity.handleMultiple(bundles);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking replace-insert of one entity, returning its SQLite row id. Inserting again with a
   * conflicting key replaces the row, and the second id may differ from the first because the old
   * row is deleted first.
   */
  @Override
  public long insert(final BundleEntity bundle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction around a single insert means a failure leaves nothing written.
      final long _result = __insertionAdapterOfBundleEntity.insertAndReturnId(bundle);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs form: an empty call inserts nothing and returns an empty list, and the transaction
   * makes the batch all-or-nothing if any insert throws.
   */
  @Override
  public List<Long> insertList(final BundleEntity... bundle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfBundleEntity.insertAndReturnIdsList(bundle);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deferred replace-insert of one entity that emits its row id; each subscription inserts again.
   */
  @Override
  public Single<Long> insertSingle(final BundleEntity bundle) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfBundleEntity.insertAndReturnId(bundle);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Suspend form of insert, run through the transaction dispatcher and returning the row id.
   */
  @Override
  public Object insertSuspend(final BundleEntity bundle,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfBundleEntity.insertAndReturnId(bundle);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Emits the number of rows whose bundle_id matches the entity, 0 when none exists; it never
   * inserts.
   */
  @Override
  public Single<Integer> update(final BundleEntity bundle) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle updates one entity and returns its affected-row count.
          final Integer _result = __updateAdapterOfBundleEntity.handle(bundle);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Suspend form of update with the same matched-row count.
   */
  @Override
  public Object updateSuspend(final BundleEntity bundle,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _result = __updateAdapterOfBundleEntity.handle(bundle);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the inherited upsert logic inside a transaction, so the writes it makes on this database
   * commit together or, if it throws, are rolled back together.
   */
  @Override
  public void upsert(final BundleEntity bundle) {
    __db.beginTransaction();
    try {
      super.upsert(bundle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the number of rows removed for the entity's bundle_id: 0 when the row is already absent.
   */
  @Override
  public Single<Integer> delete(final BundleEntity bundle) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _result = __deletionAdapterOfBundleEntity.handle(bundle);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Blocking batch delete by bundle_id with no count returned; an empty call still opens and
   * commits an empty transaction.
   */
  @Override
  public void delete(final BundleEntity... bundles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBundleEntity.handleMultiple(bundles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of upsert; the whole list shares one transaction, so a failure part-way undoes the
   * rows it had already written.
   */
  @Override
  public void upsert(final List<? extends BundleEntity> bundle) {
    __db.beginTransaction();
    try {
      super.upsert(bundle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the blocking replace-insert, returning ids in list order, with the same
   * all-or-nothing transaction as the varargs form.
   */
  @Override
  public List<Long> insertList(final List<? extends BundleEntity> bundle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfBundleEntity.insertAndReturnIdsList(bundle);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
