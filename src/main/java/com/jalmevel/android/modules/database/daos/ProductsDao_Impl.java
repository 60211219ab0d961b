/*
 * Maps rows of the products table to ProductEntity objects and back through a Room database,
 * offering blocking, RxJava and coroutine forms of the same reads and writes. The constructor
 * builds four entity adapters and one shared delete statement once, and every write method drives
 * one of them, or an inherited ProductsDao body, inside a beginTransaction,
 * setTransactionSuccessful, endTransaction bracket so that a thrown exception rolls the work back.
 * Plain columns bind and read directly, while structured fields pass through
 * ProductEntityConverters or BaseTypeConverter as text on the way in and are parsed back from text
 * on the way out. The five full-row readers share one column-to-constructor mapping that must stay
 * in step with the 17-column order the insert and update adapters bind.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmevel.android.modules.database.entities.ProductEntity;
import com.jalmevel.android.modules.database.entities.ProductEntityConverters;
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
 * Implements ProductsDao against the products table. All state is the database handle and the
 * prebuilt adapters, so one instance can serve many calls. Each method opens its own transaction
 * or cursor and closes it before returning, or when its Rx or coroutine callable finishes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductsDao_Impl extends ProductsDao {
  // Every statement, cursor and transaction in this class runs against this database, and each
  // adapter below is bound to it in the constructor.
  private final RoomDatabase __db;

  // Writes a whole entity with INSERT OR REPLACE, so a row that clashes on a primary or unique key
  // is removed and the new row takes its place. Every insert method uses this adapter except
  // insertListAsSingleIgnore.
  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  // Same 17-column write as the adapter above, but with INSERT OR IGNORE. A clashing row is left
  // untouched, and that entity's slot in the returned id list is -1 instead of a row id. Only
  // insertListAsSingleIgnore uses it.
  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity_1;

  // Deletes by uuid alone. Every other field of the passed entity is ignored, so a stale or partly
  // filled entity still removes the stored row that carries its uuid.
  private final EntityDeletionOrUpdateAdapter<ProductEntity> __deletionAdapterOfProductEntity;

  // Rewrites all 17 columns of the row whose uuid equals the entity's uuid. handle and
  // handleMultiple return how many rows changed, so an entity with no stored row adds 0 to the
  // count.
  private final EntityDeletionOrUpdateAdapter<ProductEntity> __updateAdapterOfProductEntity;

  // Compiled once and reused through acquire and release, so deleteAllProducts does not parse its
  // SQL again on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProducts;

  // Only builds the adapter objects; no SQL runs here. Each adapter compiles its statement against
  // __db when it is first used, so building the DAO is cheap even if some methods are never
  // called.
  public ProductsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This column order fixes the bind positions used below: uuid is 1, handle is 2, and so on
        // up to special_places_groups at 17. Adding or moving a column means changing this list,
        // the placeholder count and the bind indexes in all three full-row adapters, plus the
        // reads, together.
        return "INSERT OR REPLACE INTO `products` (`uuid`,`handle`,`group_uuid`,`group_handle`,`cost_data`,`credit_cost`,`illustration_groups`,`sticker_groups`,`template_groups`,`stamp_groups`,`shipment_methods`,`product_promotions`,`product_options`,`display_info`,`delays_payload`,`info_url`,`special_places_groups`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 17 placeholders from the entity. bindString and bindLong need a non-null value,
      // so each nullable value is checked first and stored as SQL NULL instead. Structured fields
      // are first turned into text by a converter, and a null from the converter is likewise
      // stored as NULL.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ProductEntity value) {
        // uuid is also the key the delete and update adapters match on. A row written here with a
        // NULL uuid cannot be reached by those adapters later, because uuid = NULL is never true
        // in SQL.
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
        if (value.getGroupUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupUuid());
        }
        if (value.getGroupHandle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupHandle());
        }
        // Cost data is stored as the converter's text form and turned back by costDataFromString
        // on read. The two conversions must stay inverse to each other, or a value that goes
        // through a save and a load comes back changed.
        final String _tmp = ProductEntityConverters.INSTANCE.costDataFromObject(value.getCostData());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // creditCost is a boxed Integer. The null check has to come first because unboxing null
        // would throw; a present value is widened to long for bindLong, so 250 binds as 250L.
        if (value.getCreditCost() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCreditCost());
        }
        // Each list of group identifiers is flattened into one text column by textsFromList and
        // read back with textsFromString. The same pair serves columns 7 to 11 and 17, so a change
        // to that text format affects all six columns at once.
        final String _tmp_1 = BaseTypeConverter.INSTANCE.textsFromList(value.getIllustrationGroups());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = BaseTypeConverter.INSTANCE.textsFromList(value.getStickerGroups());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final String _tmp_3 = BaseTypeConverter.INSTANCE.textsFromList(value.getTemplateGroups());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final String _tmp_4 = BaseTypeConverter.INSTANCE.textsFromList(value.getStampGroups());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        final String _tmp_5 = BaseTypeConverter.INSTANCE.textsFromList(value.getShipmentMethods());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        // The entity getter is getPromotions, but the column is product_promotions. The read side
        // pairs it with productPromotionFromString when it builds the entity.
        final String _tmp_6 = ProductEntityConverters.INSTANCE.productPromotionFromList(value.getPromotions());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final String _tmp_7 = ProductEntityConverters.INSTANCE.productOptionsFromList(value.getProductOptions());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_7);
        }
        // Display info is a single object, not a list, and is stored as one text value in column
        // 14. It is read back by displayInfoFromString.
        final String _tmp_8 = ProductEntityConverters.INSTANCE.displayInfoFromObject(value.getDisplayInfo());
        if (_tmp_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_8);
        }
        final String _tmp_9 = ProductEntityConverters.INSTANCE.delaysPayloadFromList(value.getDelaysPayload());
        if (_tmp_9 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_9);
        }
        // info_url is a plain string column with no converter, so the stored text is exactly the
        // entity's value, or NULL.
        if (value.getInfoUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInfoUrl());
        }
        // special_places_groups comes last in the column list, so it takes position 17 even though
        // it is a list like columns 7 to 11.
        final String _tmp_10 = BaseTypeConverter.INSTANCE.textsFromList(value.getSpecialPlacesGroups());
        if (_tmp_10 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_10);
        }
      }
    };
    // Twin of the REPLACE adapter with an identical bind method; only the conflict clause in the
    // SQL differs. A change to one bind method has to be copied to the other, or the two insert
    // paths will store different data.
    this.__insertionAdapterOfProductEntity_1 = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a key clash SQLite skips the row without raising an error, and no row id is produced
        // for it. insertAndReturnIdsList records -1 in that row's slot.
        return "INSERT OR IGNORE INTO `products` (`uuid`,`handle`,`group_uuid`,`group_handle`,`cost_data`,`credit_cost`,`illustration_groups`,`sticker_groups`,`template_groups`,`stamp_groups`,`shipment_methods`,`product_promotions`,`product_options`,`display_info`,`delays_payload`,`info_url`,`special_places_groups`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ProductEntity value) {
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
        if (value.getGroupUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupUuid());
        }
        if (value.getGroupHandle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupHandle());
        }
        final String _tmp = ProductEntityConverters.INSTANCE.costDataFromObject(value.getCostData());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getCreditCost() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCreditCost());
        }
        final String _tmp_1 = BaseTypeConverter.INSTANCE.textsFromList(value.getIllustrationGroups());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = BaseTypeConverter.INSTANCE.textsFromList(value.getStickerGroups());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final String _tmp_3 = BaseTypeConverter.INSTANCE.textsFromList(value.getTemplateGroups());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final String _tmp_4 = BaseTypeConverter.INSTANCE.textsFromList(value.getStampGroups());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        final String _tmp_5 = BaseTypeConverter.INSTANCE.textsFromList(value.getShipmentMethods());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6 = ProductEntityConverters.INSTANCE.productPromotionFromList(value.getPromotions());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final String _tmp_7 = ProductEntityConverters.INSTANCE.productOptionsFromList(value.getProductOptions());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_7);
        }
        final String _tmp_8 = ProductEntityConverters.INSTANCE.displayInfoFromObject(value.getDisplayInfo());
        if (_tmp_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_8);
        }
        final String _tmp_9 = ProductEntityConverters.INSTANCE.delaysPayloadFromList(value.getDelaysPayload());
        if (_tmp_9 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_9);
        }
        if (value.getInfoUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInfoUrl());
        }
        final String _tmp_10 = BaseTypeConverter.INSTANCE.textsFromList(value.getSpecialPlacesGroups());
        if (_tmp_10 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_10);
        }
      }
    };
    this.__deletionAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the uuid is bound. If the entity's uuid is null, the WHERE clause reads uuid =
        // NULL, which never matches, so nothing is deleted and the adapter reports 0.
        return "DELETE FROM `products` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ProductEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The uuid appears twice: as the first SET value and as the 18th placeholder in the WHERE
        // clause. Both come from the same getter, so this statement rewrites a row but cannot
        // change its uuid. UPDATE OR ABORT stops the statement with an exception on a constraint
        // clash, and the caller's transaction then ends without being marked successful.
        return "UPDATE OR ABORT `products` SET `uuid` = ?,`handle` = ?,`group_uuid` = ?,`group_handle` = ?,`cost_data` = ?,`credit_cost` = ?,`illustration_groups` = ?,`sticker_groups` = ?,`template_groups` = ?,`stamp_groups` = ?,`shipment_methods` = ?,`product_promotions` = ?,`product_options` = ?,`display_info` = ?,`delays_payload` = ?,`info_url` = ?,`special_places_groups` = ? WHERE `uuid` = ?";
      }

      // Binds positions 1 to 17 exactly as the insert adapters do, then binds position 18 for the
      // WHERE key. The SET part and the insert column lists must stay in the same order.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ProductEntity value) {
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
        if (value.getGroupUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupUuid());
        }
        if (value.getGroupHandle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupHandle());
        }
        final String _tmp = ProductEntityConverters.INSTANCE.costDataFromObject(value.getCostData());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getCreditCost() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCreditCost());
        }
        final String _tmp_1 = BaseTypeConverter.INSTANCE.textsFromList(value.getIllustrationGroups());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = BaseTypeConverter.INSTANCE.textsFromList(value.getStickerGroups());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final String _tmp_3 = BaseTypeConverter.INSTANCE.textsFromList(value.getTemplateGroups());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final String _tmp_4 = BaseTypeConverter.INSTANCE.textsFromList(value.getStampGroups());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        final String _tmp_5 = BaseTypeConverter.INSTANCE.textsFromList(value.getShipmentMethods());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6 = ProductEntityConverters.INSTANCE.productPromotionFromList(value.getPromotions());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final String _tmp_7 = ProductEntityConverters.INSTANCE.productOptionsFromList(value.getProductOptions());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_7);
        }
        final String _tmp_8 = ProductEntityConverters.INSTANCE.displayInfoFromObject(value.getDisplayInfo());
        if (_tmp_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_8);
        }
        final String _tmp_9 = ProductEntityConverters.INSTANCE.delaysPayloadFromList(value.getDelaysPayload());
        if (_tmp_9 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_9);
        }
        if (value.getInfoUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInfoUrl());
        }
        final String _tmp_10 = BaseTypeConverter.INSTANCE.textsFromList(value.getSpecialPlacesGroups());
        if (_tmp_10 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_10);
        }
        // Position 18 is the key that selects the row. A null uuid here matches no row, so the
        // update count is 0 even though every SET value was bound.
        if (value.getUuid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteAllProducts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row of products is removed, but the table itself
        // stays in place.
        final String _query = "DELETE FROM products";
        return _query;
      }
    };
  }

  // Returns no classes because the converters used here are reached directly through their
  // INSTANCE singletons. No converter instances have to be registered with the database builder
  // for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Blocking call. It first checks, through assertNotSuspendingTransaction, that it is not being
  // run inside a suspending transaction. The shared statement is released in the outer finally
  // even if the delete throws, so it can be acquired again, and the row count from
  // executeUpdateDelete is dropped.
  @Override
  public void deleteAllProducts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProducts.acquire();
    try {
      // setTransactionSuccessful is reached only after the delete returns. If executeUpdateDelete
      // throws, that step is skipped and endTransaction rolls the delete back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllProducts.release(_stmt);
    }
  }

  @Override
  public void deleteAndInsert(final List<ProductEntity> newEntities) {
    __db.beginTransaction();
    try {
      super.deleteAndInsert(newEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteList(final List<? extends ProductEntity> products) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the same compiled delete once per entity and adds up the affected
          // rows. A failure on any entity leaves the transaction unmarked, so the earlier deletes
          // in the batch are rolled back too.
          int _result = __deletionAdapterOfProductEntity.handleMultiple(products);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ProductEntity getProductByHandle(final String _handle) {
    final String _sql = "SELECT * FROM products WHERE handle = ?";
    // Acquires a pooled query object sized for one argument. It has to be released in the finally
    // below so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _handle);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. Both the cursor and the pooled statement are released
    // in the finally below, even when reading a column or a converter throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, so the column order of SELECT * does not
      // matter. A column missing from the table throws here instead of producing a wrong value
      // later.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_uuid");
      final int _cursorIndexOfGroupHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "group_handle");
      final int _cursorIndexOfCostData = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_data");
      final int _cursorIndexOfCreditCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cost");
      final int _cursorIndexOfIllustrationGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "illustration_groups");
      final int _cursorIndexOfStickerGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_groups");
      final int _cursorIndexOfTemplateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "template_groups");
      final int _cursorIndexOfStampGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_groups");
      final int _cursorIndexOfShipmentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_methods");
      final int _cursorIndexOfPromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "product_promotions");
      final int _cursorIndexOfProductOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "product_options");
      final int _cursorIndexOfDisplayInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "display_info");
      final int _cursorIndexOfDelaysPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "delays_payload");
      final int _cursorIndexOfInfoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "info_url");
      final int _cursorIndexOfSpecialPlacesGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "special_places_groups");
      final ProductEntity _result;
      // moveToFirst is false only for an empty result, which is the one path to a null return. Any
      // rows after the first are never read.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpHandle_1;
        if (_cursor.isNull(_cursorIndexOfHandle)) {
          _tmpHandle_1 = null;
        } else {
          _tmpHandle_1 = _cursor.getString(_cursorIndexOfHandle);
        }
        final String _tmpGroupUuid;
        if (_cursor.isNull(_cursorIndexOfGroupUuid)) {
          _tmpGroupUuid = null;
        } else {
          _tmpGroupUuid = _cursor.getString(_cursorIndexOfGroupUuid);
        }
        final String _tmpGroupHandle;
        if (_cursor.isNull(_cursorIndexOfGroupHandle)) {
          _tmpGroupHandle = null;
        } else {
          _tmpGroupHandle = _cursor.getString(_cursorIndexOfGroupHandle);
        }
        final ProductEntity.CostData _tmpCostData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCostData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCostData);
        }
        // Each structured column is read as text or null and handed to its converter. What comes
        // back for a null input is up to that converter, so these fields follow its own null
        // handling.
        _tmpCostData = ProductEntityConverters.INSTANCE.costDataFromString(_tmp);
        final Integer _tmpCreditCost;
        if (_cursor.isNull(_cursorIndexOfCreditCost)) {
          _tmpCreditCost = null;
        } else {
          // isNull is checked first so that a stored NULL becomes a null Integer rather than the 0
          // that getInt returns for NULL. A present value is read with getInt, the read-side
          // counterpart of the bindLong used on write.
          _tmpCreditCost = _cursor.getInt(_cursorIndexOfCreditCost);
        }
        final List<String> _tmpIllustrationGroups;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIllustrationGroups)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfIllustrationGroups);
        }
        _tmpIllustrationGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
        final List<String> _tmpStickerGroups;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStickerGroups)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStickerGroups);
        }
        _tmpStickerGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_2);
        final List<String> _tmpTemplateGroups;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTemplateGroups)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTemplateGroups);
        }
        _tmpTemplateGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
        final List<String> _tmpStampGroups;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStampGroups)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStampGroups);
        }
        _tmpStampGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_4);
        final List<String> _tmpShipmentMethods;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfShipmentMethods)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfShipmentMethods);
        }
        _tmpShipmentMethods = BaseTypeConverter.INSTANCE.textsFromString(_tmp_5);
        final List<ProductEntity.ProductPromotion> _tmpPromotions;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPromotions)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPromotions);
        }
        // product_promotions is parsed into the list of ProductPromotion. It has to use the
        // converter that pairs with productPromotionFromList on write, or the stored format will
        // not parse.
        _tmpPromotions = ProductEntityConverters.INSTANCE.productPromotionFromString(_tmp_6);
        final List<ProductEntity.ProductOption> _tmpProductOptions;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfProductOptions)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfProductOptions);
        }
        _tmpProductOptions = ProductEntityConverters.INSTANCE.productOptionsFromString(_tmp_7);
        final ProductEntity.DisplayInfo _tmpDisplayInfo;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDisplayInfo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfDisplayInfo);
        }
        _tmpDisplayInfo = ProductEntityConverters.INSTANCE.displayInfoFromString(_tmp_8);
        final List<ProductEntity.DelaysPayload> _tmpDelaysPayload;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDelaysPayload)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfDelaysPayload);
        }
        _tmpDelaysPayload = ProductEntityConverters.INSTANCE.delaysPayloadFromString(_tmp_9);
        final String _tmpInfoUrl;
        if (_cursor.isNull(_cursorIndexOfInfoUrl)) {
          _tmpInfoUrl = null;
        } else {
          _tmpInfoUrl = _cursor.getString(_cursorIndexOfInfoUrl);
        }
        final List<String> _tmpSpecialPlacesGroups;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSpecialPlacesGroups)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfSpecialPlacesGroups);
        }
        _tmpSpecialPlacesGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_10);
        // The arguments follow the entity constructor's order, which matches the table's column
        // order. If that constructor were reordered, fields of the same type, such as the four
        // leading strings, would be swapped with no compile error.
        _result = new ProductEntity(_tmpUuid,_tmpHandle_1,_tmpGroupUuid,_tmpGroupHandle,_tmpCostData,_tmpCreditCost,_tmpIllustrationGroups,_tmpStickerGroups,_tmpTemplateGroups,_tmpStampGroups,_tmpShipmentMethods,_tmpPromotions,_tmpProductOptions,_tmpDisplayInfo,_tmpDelaysPayload,_tmpInfoUrl,_tmpSpecialPlacesGroups);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the statement to Room's shared pool, so it must not be used after this
      // point.
      _statement.release();
    }
  }

  @Override
  public Flowable<ProductEntity> getProductByHandleStream(final String _handle) {
    final String _sql = "SELECT * FROM products WHERE handle = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _handle);
    }
    // The table names in this array are what Room's invalidation tracker watches. Only writes to
    // the tables listed here cause the query to run again.
    return RxRoom.createFlowable(__db, false, new String[]{"products"}, new Callable<ProductEntity>() {
      @Override
      @NonNull
      public ProductEntity call() throws Exception {
        // The query runs on a scheduler built from the database's query executor whenever Room
        // fires the Flowable, not on the thread that called getProductByHandleStream.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_uuid");
          final int _cursorIndexOfGroupHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "group_handle");
          final int _cursorIndexOfCostData = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_data");
          final int _cursorIndexOfCreditCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cost");
          final int _cursorIndexOfIllustrationGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "illustration_groups");
          final int _cursorIndexOfStickerGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_groups");
          final int _cursorIndexOfTemplateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "template_groups");
          final int _cursorIndexOfStampGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_groups");
          final int _cursorIndexOfShipmentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_methods");
          final int _cursorIndexOfPromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "product_promotions");
          final int _cursorIndexOfProductOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "product_options");
          final int _cursorIndexOfDisplayInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "display_info");
          final int _cursorIndexOfDelaysPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "delays_payload");
          final int _cursorIndexOfInfoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "info_url");
          final int _cursorIndexOfSpecialPlacesGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "special_places_groups");
          final ProductEntity _result;
          // The mapping below matches getProductByHandle field for field. A schema change has to
          // be made in each of the five readers.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpHandle_1;
            if (_cursor.isNull(_cursorIndexOfHandle)) {
              _tmpHandle_1 = null;
            } else {
              _tmpHandle_1 = _cursor.getString(_cursorIndexOfHandle);
            }
            final String _tmpGroupUuid;
            if (_cursor.isNull(_cursorIndexOfGroupUuid)) {
              _tmpGroupUuid = null;
            } else {
              _tmpGroupUuid = _cursor.getString(_cursorIndexOfGroupUuid);
            }
            final String _tmpGroupHandle;
            if (_cursor.isNull(_cursorIndexOfGroupHandle)) {
              _tmpGroupHandle = null;
            } else {
              _tmpGroupHandle = _cursor.getString(_cursorIndexOfGroupHandle);
            }
            final ProductEntity.CostData _tmpCostData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCostData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCostData);
            }
            _tmpCostData = ProductEntityConverters.INSTANCE.costDataFromString(_tmp);
            final Integer _tmpCreditCost;
            if (_cursor.isNull(_cursorIndexOfCreditCost)) {
              _tmpCreditCost = null;
            } else {
              _tmpCreditCost = _cursor.getInt(_cursorIndexOfCreditCost);
            }
            final List<String> _tmpIllustrationGroups;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIllustrationGroups)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfIllustrationGroups);
            }
            _tmpIllustrationGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
            final List<String> _tmpStickerGroups;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStickerGroups)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStickerGroups);
            }
            _tmpStickerGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_2);
            final List<String> _tmpTemplateGroups;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTemplateGroups)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTemplateGroups);
            }
            _tmpTemplateGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final List<String> _tmpStampGroups;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStampGroups)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStampGroups);
            }
            _tmpStampGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_4);
            final List<String> _tmpShipmentMethods;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfShipmentMethods)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfShipmentMethods);
            }
            _tmpShipmentMethods = BaseTypeConverter.INSTANCE.textsFromString(_tmp_5);
            final List<ProductEntity.ProductPromotion> _tmpPromotions;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPromotions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPromotions);
            }
            _tmpPromotions = ProductEntityConverters.INSTANCE.productPromotionFromString(_tmp_6);
            final List<ProductEntity.ProductOption> _tmpProductOptions;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfProductOptions)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfProductOptions);
            }
            _tmpProductOptions = ProductEntityConverters.INSTANCE.productOptionsFromString(_tmp_7);
            final ProductEntity.DisplayInfo _tmpDisplayInfo;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDisplayInfo)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDisplayInfo);
            }
            _tmpDisplayInfo = ProductEntityConverters.INSTANCE.displayInfoFromString(_tmp_8);
            final List<ProductEntity.DelaysPayload> _tmpDelaysPayload;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfDelaysPayload)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfDelaysPayload);
            }
            _tmpDelaysPayload = ProductEntityConverters.INSTANCE.delaysPayloadFromString(_tmp_9);
            final String _tmpInfoUrl;
            if (_cursor.isNull(_cursorIndexOfInfoUrl)) {
              _tmpInfoUrl = null;
            } else {
              _tmpInfoUrl = _cursor.getString(_cursorIndexOfInfoUrl);
            }
            final List<String> _tmpSpecialPlacesGroups;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSpecialPlacesGroups)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSpecialPlacesGroups);
            }
            _tmpSpecialPlacesGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_10);
            _result = new ProductEntity(_tmpUuid,_tmpHandle_1,_tmpGroupUuid,_tmpGroupHandle,_tmpCostData,_tmpCreditCost,_tmpIllustrationGroups,_tmpStickerGroups,_tmpTemplateGroups,_tmpStampGroups,_tmpShipmentMethods,_tmpPromotions,_tmpProductOptions,_tmpDisplayInfo,_tmpDelaysPayload,_tmpInfoUrl,_tmpSpecialPlacesGroups);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each emission. The statement must stay alive, because
          // each later change to the table runs it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is held for as long as this callable object lives and goes back to
        // the pool only when the object is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object getProductByHandleSuspend(final String _handle,
      Continuation<? super ProductEntity> continuation) {
    final String _sql = "SELECT * FROM products WHERE handle = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_handle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _handle);
    }
    // The cancellation signal is handed to CoroutinesRoom.execute, which ties it to the calling
    // coroutine's cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProductEntity>() {
      @Override
      @Nullable
      public ProductEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_uuid");
          final int _cursorIndexOfGroupHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "group_handle");
          final int _cursorIndexOfCostData = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_data");
          final int _cursorIndexOfCreditCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cost");
          final int _cursorIndexOfIllustrationGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "illustration_groups");
          final int _cursorIndexOfStickerGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_groups");
          final int _cursorIndexOfTemplateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "template_groups");
          final int _cursorIndexOfStampGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_groups");
          final int _cursorIndexOfShipmentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_methods");
          final int _cursorIndexOfPromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "product_promotions");
          final int _cursorIndexOfProductOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "product_options");
          final int _cursorIndexOfDisplayInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "display_info");
          final int _cursorIndexOfDelaysPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "delays_payload");
          final int _cursorIndexOfInfoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "info_url");
          final int _cursorIndexOfSpecialPlacesGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "special_places_groups");
          final ProductEntity _result;
          // Same single-row mapping as getProductByHandle. A second row with the same handle is
          // ignored here as well.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpHandle_1;
            if (_cursor.isNull(_cursorIndexOfHandle)) {
              _tmpHandle_1 = null;
            } else {
              _tmpHandle_1 = _cursor.getString(_cursorIndexOfHandle);
            }
            final String _tmpGroupUuid;
            if (_cursor.isNull(_cursorIndexOfGroupUuid)) {
              _tmpGroupUuid = null;
            } else {
              _tmpGroupUuid = _cursor.getString(_cursorIndexOfGroupUuid);
            }
            final String _tmpGroupHandle;
            if (_cursor.isNull(_cursorIndexOfGroupHandle)) {
              _tmpGroupHandle = null;
            } else {
              _tmpGroupHandle = _cursor.getString(_cursorIndexOfGroupHandle);
            }
            final ProductEntity.CostData _tmpCostData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCostData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCostData);
            }
            _tmpCostData = ProductEntityConverters.INSTANCE.costDataFromString(_tmp);
            final Integer _tmpCreditCost;
            if (_cursor.isNull(_cursorIndexOfCreditCost)) {
              _tmpCreditCost = null;
            } else {
              _tmpCreditCost = _cursor.getInt(_cursorIndexOfCreditCost);
            }
            final List<String> _tmpIllustrationGroups;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIllustrationGroups)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfIllustrationGroups);
            }
            _tmpIllustrationGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
            final List<String> _tmpStickerGroups;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStickerGroups)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStickerGroups);
            }
            _tmpStickerGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_2);
            final List<String> _tmpTemplateGroups;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTemplateGroups)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTemplateGroups);
            }
            _tmpTemplateGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final List<String> _tmpStampGroups;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStampGroups)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStampGroups);
            }
            _tmpStampGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_4);
            final List<String> _tmpShipmentMethods;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfShipmentMethods)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfShipmentMethods);
            }
            _tmpShipmentMethods = BaseTypeConverter.INSTANCE.textsFromString(_tmp_5);
            final List<ProductEntity.ProductPromotion> _tmpPromotions;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPromotions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPromotions);
            }
            _tmpPromotions = ProductEntityConverters.INSTANCE.productPromotionFromString(_tmp_6);
            final List<ProductEntity.ProductOption> _tmpProductOptions;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfProductOptions)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfProductOptions);
            }
            _tmpProductOptions = ProductEntityConverters.INSTANCE.productOptionsFromString(_tmp_7);
            final ProductEntity.DisplayInfo _tmpDisplayInfo;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDisplayInfo)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDisplayInfo);
            }
            _tmpDisplayInfo = ProductEntityConverters.INSTANCE.displayInfoFromString(_tmp_8);
            final List<ProductEntity.DelaysPayload> _tmpDelaysPayload;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfDelaysPayload)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfDelaysPayload);
            }
            _tmpDelaysPayload = ProductEntityConverters.INSTANCE.delaysPayloadFromString(_tmp_9);
            final String _tmpInfoUrl;
            if (_cursor.isNull(_cursorIndexOfInfoUrl)) {
              _tmpInfoUrl = null;
            } else {
              _tmpInfoUrl = _cursor.getString(_cursorIndexOfInfoUrl);
            }
            final List<String> _tmpSpecialPlacesGroups;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSpecialPlacesGroups)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSpecialPlacesGroups);
            }
            _tmpSpecialPlacesGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_10);
            _result = new ProductEntity(_tmpUuid,_tmpHandle_1,_tmpGroupUuid,_tmpGroupHandle,_tmpCostData,_tmpCreditCost,_tmpIllustrationGroups,_tmpStickerGroups,_tmpTemplateGroups,_tmpStampGroups,_tmpShipmentMethods,_tmpPromotions,_tmpProductOptions,_tmpDisplayInfo,_tmpDelaysPayload,_tmpInfoUrl,_tmpSpecialPlacesGroups);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flowable version, this query runs only once, so the statement is released
          // right after the cursor.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Single<List<ProductEntity>> getProductByIds(final List<String> uuids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM products WHERE uuid IN (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no other placeholders, so the argument count equals the number of uuids, and
    // the pooled statement is sized to match.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in list order, starting at 1. A null element binds NULL, which matches no row, and a
    // repeated uuid does not repeat its row, because IN only tests whether the uuid is in the
    // list.
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // RxRoom.createSingle runs call on subscription. The list built below is never null, so when
    // nothing matches the Single emits an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<ProductEntity>>() {
      @Override
      @Nullable
      public List<ProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_uuid");
          final int _cursorIndexOfGroupHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "group_handle");
          final int _cursorIndexOfCostData = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_data");
          final int _cursorIndexOfCreditCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cost");
          final int _cursorIndexOfIllustrationGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "illustration_groups");
          final int _cursorIndexOfStickerGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_groups");
          final int _cursorIndexOfTemplateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "template_groups");
          final int _cursorIndexOfStampGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_groups");
          final int _cursorIndexOfShipmentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_methods");
          final int _cursorIndexOfPromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "product_promotions");
          final int _cursorIndexOfProductOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "product_options");
          final int _cursorIndexOfDisplayInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "display_info");
          final int _cursorIndexOfDelaysPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "delays_payload");
          final int _cursorIndexOfInfoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "info_url");
          final int _cursorIndexOfSpecialPlacesGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "special_places_groups");
          // Capacity is taken from the row count so the list does not have to grow. Rows come back
          // in SQLite's order, not in the order of the uuids argument.
          final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
          // Unlike the single-row readers, this loops over every row and builds one entity per row
          // with the same per-column mapping.
          while(_cursor.moveToNext()) {
            final ProductEntity _item;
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
            final String _tmpGroupUuid;
            if (_cursor.isNull(_cursorIndexOfGroupUuid)) {
              _tmpGroupUuid = null;
            } else {
              _tmpGroupUuid = _cursor.getString(_cursorIndexOfGroupUuid);
            }
            final String _tmpGroupHandle;
            if (_cursor.isNull(_cursorIndexOfGroupHandle)) {
              _tmpGroupHandle = null;
            } else {
              _tmpGroupHandle = _cursor.getString(_cursorIndexOfGroupHandle);
            }
            final ProductEntity.CostData _tmpCostData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCostData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCostData);
            }
            _tmpCostData = ProductEntityConverters.INSTANCE.costDataFromString(_tmp);
            final Integer _tmpCreditCost;
            if (_cursor.isNull(_cursorIndexOfCreditCost)) {
              _tmpCreditCost = null;
            } else {
              _tmpCreditCost = _cursor.getInt(_cursorIndexOfCreditCost);
            }
            final List<String> _tmpIllustrationGroups;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIllustrationGroups)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfIllustrationGroups);
            }
            _tmpIllustrationGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
            final List<String> _tmpStickerGroups;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStickerGroups)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStickerGroups);
            }
            _tmpStickerGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_2);
            final List<String> _tmpTemplateGroups;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTemplateGroups)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTemplateGroups);
            }
            _tmpTemplateGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
            final List<String> _tmpStampGroups;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStampGroups)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStampGroups);
            }
            _tmpStampGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_4);
            final List<String> _tmpShipmentMethods;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfShipmentMethods)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfShipmentMethods);
            }
            _tmpShipmentMethods = BaseTypeConverter.INSTANCE.textsFromString(_tmp_5);
            final List<ProductEntity.ProductPromotion> _tmpPromotions;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPromotions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPromotions);
            }
            _tmpPromotions = ProductEntityConverters.INSTANCE.productPromotionFromString(_tmp_6);
            final List<ProductEntity.ProductOption> _tmpProductOptions;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfProductOptions)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfProductOptions);
            }
            _tmpProductOptions = ProductEntityConverters.INSTANCE.productOptionsFromString(_tmp_7);
            final ProductEntity.DisplayInfo _tmpDisplayInfo;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDisplayInfo)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDisplayInfo);
            }
            _tmpDisplayInfo = ProductEntityConverters.INSTANCE.displayInfoFromString(_tmp_8);
            final List<ProductEntity.DelaysPayload> _tmpDelaysPayload;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfDelaysPayload)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfDelaysPayload);
            }
            _tmpDelaysPayload = ProductEntityConverters.INSTANCE.delaysPayloadFromString(_tmp_9);
            final String _tmpInfoUrl;
            if (_cursor.isNull(_cursorIndexOfInfoUrl)) {
              _tmpInfoUrl = null;
            } else {
              _tmpInfoUrl = _cursor.getString(_cursorIndexOfInfoUrl);
            }
            final List<String> _tmpSpecialPlacesGroups;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSpecialPlacesGroups)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSpecialPlacesGroups);
            }
            _tmpSpecialPlacesGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_10);
            _item = new ProductEntity(_tmpUuid,_tmpHandle,_tmpGroupUuid,_tmpGroupHandle,_tmpCostData,_tmpCreditCost,_tmpIllustrationGroups,_tmpStickerGroups,_tmpTemplateGroups,_tmpStampGroups,_tmpShipmentMethods,_tmpPromotions,_tmpProductOptions,_tmpDisplayInfo,_tmpDelaysPayload,_tmpInfoUrl,_tmpSpecialPlacesGroups);
            // Each entity is added as soon as its row is read. An exception in a converter drops
            // the whole list, because the Single then fails instead of emitting it.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is finalized, because each subscription runs call again
        // with the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public ProductEntity getProductByUuid(final String _uuid) {
    final String _sql = "SELECT * FROM products WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _uuid);
    }
    // Checked before the query runs: it throws if this blocking read is called from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
      final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "group_uuid");
      final int _cursorIndexOfGroupHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "group_handle");
      final int _cursorIndexOfCostData = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_data");
      final int _cursorIndexOfCreditCost = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cost");
      final int _cursorIndexOfIllustrationGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "illustration_groups");
      final int _cursorIndexOfStickerGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_groups");
      final int _cursorIndexOfTemplateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "template_groups");
      final int _cursorIndexOfStampGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_groups");
      final int _cursorIndexOfShipmentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_methods");
      final int _cursorIndexOfPromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "product_promotions");
      final int _cursorIndexOfProductOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "product_options");
      final int _cursorIndexOfDisplayInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "display_info");
      final int _cursorIndexOfDelaysPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "delays_payload");
      final int _cursorIndexOfInfoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "info_url");
      final int _cursorIndexOfSpecialPlacesGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "special_places_groups");
      final ProductEntity _result;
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
        final String _tmpGroupUuid;
        if (_cursor.isNull(_cursorIndexOfGroupUuid)) {
          _tmpGroupUuid = null;
        } else {
          _tmpGroupUuid = _cursor.getString(_cursorIndexOfGroupUuid);
        }
        final String _tmpGroupHandle;
        if (_cursor.isNull(_cursorIndexOfGroupHandle)) {
          _tmpGroupHandle = null;
        } else {
          _tmpGroupHandle = _cursor.getString(_cursorIndexOfGroupHandle);
        }
        final ProductEntity.CostData _tmpCostData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCostData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCostData);
        }
        _tmpCostData = ProductEntityConverters.INSTANCE.costDataFromString(_tmp);
        final Integer _tmpCreditCost;
        if (_cursor.isNull(_cursorIndexOfCreditCost)) {
          _tmpCreditCost = null;
        } else {
          _tmpCreditCost = _cursor.getInt(_cursorIndexOfCreditCost);
        }
        final List<String> _tmpIllustrationGroups;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIllustrationGroups)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfIllustrationGroups);
        }
        _tmpIllustrationGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_1);
        final List<String> _tmpStickerGroups;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStickerGroups)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStickerGroups);
        }
        _tmpStickerGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_2);
        final List<String> _tmpTemplateGroups;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTemplateGroups)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTemplateGroups);
        }
        _tmpTemplateGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_3);
        final List<String> _tmpStampGroups;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStampGroups)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStampGroups);
        }
        _tmpStampGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_4);
        final List<String> _tmpShipmentMethods;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfShipmentMethods)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfShipmentMethods);
        }
        _tmpShipmentMethods = BaseTypeConverter.INSTANCE.textsFromString(_tmp_5);
        final List<ProductEntity.ProductPromotion> _tmpPromotions;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPromotions)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPromotions);
        }
        _tmpPromotions = ProductEntityConverters.INSTANCE.productPromotionFromString(_tmp_6);
        final List<ProductEntity.ProductOption> _tmpProductOptions;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfProductOptions)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfProductOptions);
        }
        _tmpProductOptions = ProductEntityConverters.INSTANCE.productOptionsFromString(_tmp_7);
        final ProductEntity.DisplayInfo _tmpDisplayInfo;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDisplayInfo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfDisplayInfo);
        }
        _tmpDisplayInfo = ProductEntityConverters.INSTANCE.displayInfoFromString(_tmp_8);
        final List<ProductEntity.DelaysPayload> _tmpDelaysPayload;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDelaysPayload)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfDelaysPayload);
        }
        _tmpDelaysPayload = ProductEntityConverters.INSTANCE.delaysPayloadFromString(_tmp_9);
        final String _tmpInfoUrl;
        if (_cursor.isNull(_cursorIndexOfInfoUrl)) {
          _tmpInfoUrl = null;
        } else {
          _tmpInfoUrl = _cursor.getString(_cursorIndexOfInfoUrl);
        }
        final List<String> _tmpSpecialPlacesGroups;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSpecialPlacesGroups)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfSpecialPlacesGroups);
        }
        _tmpSpecialPlacesGroups = BaseTypeConverter.INSTANCE.textsFromString(_tmp_10);
        _result = new ProductEntity(_tmpUuid,_tmpHandle,_tmpGroupUuid,_tmpGroupHandle,_tmpCostData,_tmpCreditCost,_tmpIllustrationGroups,_tmpStickerGroups,_tmpTemplateGroups,_tmpStampGroups,_tmpShipmentMethods,_tmpPromotions,_tmpProductOptions,_tmpDisplayInfo,_tmpDelaysPayload,_tmpInfoUrl,_tmpSpecialPlacesGroups);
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
  public String getProductTypeByUuid(final String _uuid) {
    final String _sql = "SELECT group_handle FROM products WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Index 0 is used directly because the SELECT names exactly one column. That column is
        // read as text, or null when it is SQL NULL.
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
  public Single<List<Long>> insertListAsSingle(final List<? extends ProductEntity> products) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList runs the compiled insert once per entity. If any entity throws,
          // the transaction is not marked successful, so none of the batch is kept.
          List<Long> _result = __insertionAdapterOfProductEntity.insertAndReturnIdsList(products);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends ProductEntity> products) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfProductEntity_1.insertAndReturnIdsList(products);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object insertListSuspend(final List<? extends ProductEntity> products,
      Continuation<? super List<Long>> continuation) {
    // The true flag makes CoroutinesRoom.execute run call on Room's transaction executor. The
    // transaction itself comes from the begin and end pair inside call.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfProductEntity.insertAndReturnIdsList(products);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public int updateList(final List<? extends ProductEntity> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = __updateAdapterOfProductEntity.handleMultiple(products);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends ProductEntity> products,
      Continuation<? super Integer> continuation) {
    // Suspending form of updateList. It runs on the transaction executor and resumes with the same
    // summed count.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _result = __updateAdapterOfProductEntity.handleMultiple(products);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSuspend(final ProductEntity[] products, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfProductEntity.handleMultiple(products);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void upsert(final List<? extends ProductEntity> products) {
    __db.beginTransaction();
    try {
      super.upsert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends ProductEntity> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfProductEntity.insertAndReturnIdsList(products);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ProductEntity product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProductEntity.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final ProductEntity... products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfProductEntity.insertAndReturnIdsList(products);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Long> insertSingle(final ProductEntity product) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfProductEntity.insertAndReturnId(product);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object insertSuspend(final ProductEntity product, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfProductEntity.insertAndReturnId(product);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Single<Integer> update(final ProductEntity product) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _result = __updateAdapterOfProductEntity.handle(product);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object updateSuspend(final ProductEntity product, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _result = __updateAdapterOfProductEntity.handle(product);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void upsert(final ProductEntity product) {
    __db.beginTransaction();
    try {
      super.upsert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> delete(final ProductEntity product) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _result = __deletionAdapterOfProductEntity.handle(product);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final ProductEntity... products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductEntity.handleMultiple(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
