/*
 * Maps PaymentMethodEntity objects to and from rows of the payment_methods SQLite table through
 * Room. Writes go through four adapters held in fields and one shared delete statement. The four
 * adapters are a replace-insert, an ignore-insert, a delete by uuid and an update by uuid. Every
 * write runs inside a database transaction that commits only if the work finishes without
 * throwing. Reads turn each cursor row back into an entity, rebuilding the billing address through
 * PaymentMethodEntityConverters and turning 0/1 integers into booleans. The same SQL is offered as
 * blocking calls, as RxJava Singles that do nothing until subscribed, and as Kotlin suspend
 * functions run through CoroutinesRoom.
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

import com.jalmevel.android.modules.database.entities.AddressEntity;
import com.jalmevel.android.modules.database.entities.PaymentMethodEntity;
import com.jalmevel.android.modules.database.entities.PaymentMethodEntityConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentMethodsDao_Impl extends PaymentMethodsDao {
  // Database that every adapter, shared statement and query in this class is tied to; each
  // transaction below begins and ends on it.
  private final RoomDatabase __db;

  // Replace-on-conflict inserter, used by every insert method except insertListAsSingleIgnore. A
  // new row that clashes with an existing row on a unique or primary key replaces that row instead
  // of failing.
  private final EntityInsertionAdapter<PaymentMethodEntity> __insertionAdapterOfPaymentMethodEntity;

  // Ignore-on-conflict inserter, used only by insertListAsSingleIgnore. A clashing row is skipped
  // and the stored row is kept unchanged.
  private final EntityInsertionAdapter<PaymentMethodEntity> __insertionAdapterOfPaymentMethodEntity_1;

  // Deletes by uuid alone. Only the entity's uuid is read, so an entity whose other fields are out
  // of date still removes the matching row.
  private final EntityDeletionOrUpdateAdapter<PaymentMethodEntity> __deletionAdapterOfPaymentMethodEntity;

  // Rewrites all fourteen columns of the row whose uuid matches the entity's uuid. Used by update,
  // updateSuspend, updateList and updateListSuspend.
  private final EntityDeletionOrUpdateAdapter<PaymentMethodEntity> __updateAdapterOfPaymentMethodEntity;

  // One compiled DELETE with no placeholders, shared across calls; each use must acquire it and
  // then release it.
  private final SharedSQLiteStatement __preparedStmtOfClearBraintreeMethods;

  // Builds every adapter and the shared statement once per DAO instance, so all calls on this
  // instance reuse the same objects.
  public PaymentMethodsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentMethodEntity = new EntityInsertionAdapter<PaymentMethodEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Fourteen placeholders in column order. bind below must fill positions 1 to 14 in exactly
        // this order, so adding a column means changing this list and every bind index together.
        return "INSERT OR REPLACE INTO `payment_methods` (`uuid`,`nonce`,`type`,`last_authorized`,`provider`,`card_type`,`card_ending`,`card_name`,`billing_address`,`requires_re_authorization`,`usable_once`,`is_recurring`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Nullable strings bind as SQL NULL. The timestamps and the three flags bind straight from
      // their getters with no null branch.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PaymentMethodEntity value) {
        // uuid is the key that delete and update match on. A missing uuid is still bound as NULL
        // here; it is not rejected.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getNonce() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNonce());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getLastAuthorized());
        if (value.getProvider() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProvider());
        }
        if (value.getCardType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCardType());
        }
        if (value.getCardEnding() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCardEnding());
        }
        if (value.getCardName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCardName());
        }
        final String _tmp;
        // The billing address is stored as one text column. The converter turns the AddressEntity
        // into a string, and a null string is stored as NULL, which the reads later hand back to
        // mapPayloadFromString.
        _tmp = PaymentMethodEntityConverters.INSTANCE.mapPayloadFromObject(value.getBillingAddress());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final int _tmp_1;
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The usable_once ==
        // 0 filter in the recurring queries relies on this.
        _tmp_1 = value.getRequiresReAuthorization() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getUsableOnce() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isRecurring() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        stmt.bindLong(13, value.getCreatedAt());
        stmt.bindLong(14, value.getUpdatedAt());
      }
    };
    this.__insertionAdapterOfPaymentMethodEntity_1 = new EntityInsertionAdapter<PaymentMethodEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same column list and binding as the replace inserter; only the conflict clause differs.
        // A clashing row is not inserted, and insertAndReturnIdsList reports -1 for it.
        return "INSERT OR IGNORE INTO `payment_methods` (`uuid`,`nonce`,`type`,`last_authorized`,`provider`,`card_type`,`card_ending`,`card_name`,`billing_address`,`requires_re_authorization`,`usable_once`,`is_recurring`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same binding as the replace inserter. The two must stay in step with each other and with
      // the column list above.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PaymentMethodEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getNonce() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNonce());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getLastAuthorized());
        if (value.getProvider() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProvider());
        }
        if (value.getCardType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCardType());
        }
        if (value.getCardEnding() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCardEnding());
        }
        if (value.getCardName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCardName());
        }
        final String _tmp;
        _tmp = PaymentMethodEntityConverters.INSTANCE.mapPayloadFromObject(value.getBillingAddress());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.getRequiresReAuthorization() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getUsableOnce() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isRecurring() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        stmt.bindLong(13, value.getCreatedAt());
        stmt.bindLong(14, value.getUpdatedAt());
      }
    };
    this.__deletionAdapterOfPaymentMethodEntity = new EntityDeletionOrUpdateAdapter<PaymentMethodEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the uuid placeholder exists. A null uuid binds NULL, and since uuid = NULL is never
        // true in SQL, such a delete removes nothing.
        return "DELETE FROM `payment_methods` WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PaymentMethodEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfPaymentMethodEntity = new EntityDeletionOrUpdateAdapter<PaymentMethodEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The fifteenth placeholder is the WHERE key. OR ABORT makes a constraint violation throw
        // and undo this statement. The exception then escapes before the surrounding transaction
        // is marked successful, so that transaction rolls back as well.
        return "UPDATE OR ABORT `payment_methods` SET `uuid` = ?,`nonce` = ?,`type` = ?,`last_authorized` = ?,`provider` = ?,`card_type` = ?,`card_ending` = ?,`card_name` = ?,`billing_address` = ?,`requires_re_authorization` = ?,`usable_once` = ?,`is_recurring` = ?,`created_at` = ?,`updated_at` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PaymentMethodEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getNonce() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNonce());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getLastAuthorized());
        if (value.getProvider() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProvider());
        }
        if (value.getCardType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCardType());
        }
        if (value.getCardEnding() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCardEnding());
        }
        if (value.getCardName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCardName());
        }
        final String _tmp;
        _tmp = PaymentMethodEntityConverters.INSTANCE.mapPayloadFromObject(value.getBillingAddress());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.getRequiresReAuthorization() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getUsableOnce() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isRecurring() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        stmt.bindLong(13, value.getCreatedAt());
        stmt.bindLong(14, value.getUpdatedAt());
        // Position 15 repeats the uuid for the WHERE clause, so the row is found by the entity's
        // own uuid. For example, uuid 'a' binds to both 1 and 15. This path therefore never
        // changes a stored uuid, and an entity whose uuid has no row updates 0 rows.
        if (value.getUuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfClearBraintreeMethods = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Fixed SQL with no placeholders, so the shared statement needs no rebinding between uses.
        final String _query = "DELETE FROM payment_methods WHERE provider == 'braintree'";
        return _query;
      }
    };
  }

  // Returns no converter classes. The converter this class uses is reached directly through
  // PaymentMethodEntityConverters.INSTANCE.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<Integer> clearBraintreeMethods() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearBraintreeMethods.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns how many rows this DELETE removed.
            final Integer _result = _stmt.executeUpdateDelete();
            // Marking success is what makes endTransaction commit. If an exception is thrown
            // before this line, endTransaction rolls the work back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearBraintreeMethods.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteList(final List<? extends PaymentMethodEntity> items) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _result = __deletionAdapterOfPaymentMethodEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<PaymentMethodEntity>> getLastUsedPaymentMethod() {
    // The explicit column list fixes each column's position, uuid at 0 through updated_at at 13,
    // which the positional reads below depend on.
    final String _sql = "SELECT `payment_methods`.`uuid` AS `uuid`, `payment_methods`.`nonce` AS `nonce`, `payment_methods`.`type` AS `type`, `payment_methods`.`last_authorized` AS `last_authorized`, `payment_methods`.`provider` AS `provider`, `payment_methods`.`card_type` AS `card_type`, `payment_methods`.`card_ending` AS `card_ending`, `payment_methods`.`card_name` AS `card_name`, `payment_methods`.`billing_address` AS `billing_address`, `payment_methods`.`requires_re_authorization` AS `requires_re_authorization`, `payment_methods`.`usable_once` AS `usable_once`, `payment_methods`.`is_recurring` AS `is_recurring`, `payment_methods`.`created_at` AS `created_at`, `payment_methods`.`updated_at` AS `updated_at` FROM payment_methods ORDER BY last_authorized DESC LIMIT 1";
    // The query has no bind arguments. The callable holds this query object and reuses it on every
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PaymentMethodEntity>>() {
      // The query goes back to Room's pool only when the callable is garbage-collected, not after
      // each run. A Single can be subscribed again and needs the same statement each time.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @Nullable
      public List<PaymentMethodEntity> call() throws Exception {
        // Runs on whichever thread subscribes. The trailing null passes no cancellation signal to
        // the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Pre-sized from the cursor's row count, which is at most 1 here because of LIMIT 1.
          final List<PaymentMethodEntity> _result = new ArrayList<PaymentMethodEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentMethodEntity _item;
            final String _tmpUuid;
            // Text columns are checked with isNull before reading, so a stored NULL becomes a null
            // field.
            if (_cursor.isNull(0)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(0);
            }
            final String _tmpNonce;
            if (_cursor.isNull(1)) {
              _tmpNonce = null;
            } else {
              _tmpNonce = _cursor.getString(1);
            }
            final String _tmpType;
            if (_cursor.isNull(2)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(2);
            }
            final long _tmpLastAuthorized;
            // last_authorized is read without a null check. Every write in this class binds it
            // from the getter directly, so rows written here always hold a number.
            _tmpLastAuthorized = _cursor.getLong(3);
            final String _tmpProvider;
            if (_cursor.isNull(4)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(4);
            }
            final String _tmpCardType;
            if (_cursor.isNull(5)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(5);
            }
            final String _tmpCardEnding;
            if (_cursor.isNull(6)) {
              _tmpCardEnding = null;
            } else {
              _tmpCardEnding = _cursor.getString(6);
            }
            final String _tmpCardName;
            if (_cursor.isNull(7)) {
              _tmpCardName = null;
            } else {
              _tmpCardName = _cursor.getString(7);
            }
            final AddressEntity _tmpBillingAddress;
            final String _tmp;
            if (_cursor.isNull(8)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(8);
            }
            // The stored text, possibly null, goes back through the converter to rebuild the
            // AddressEntity. Whatever the converter returns for null becomes the entity's billing
            // address.
            _tmpBillingAddress = PaymentMethodEntityConverters.INSTANCE.mapPayloadFromString(_tmp);
            final boolean _tmpRequiresReAuthorization;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(9);
            // Any nonzero integer reads as true, so a stored 2 would also come back true. Writes
            // in this class only store 0 or 1.
            _tmpRequiresReAuthorization = _tmp_1 != 0;
            final boolean _tmpUsableOnce;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(10);
            _tmpUsableOnce = _tmp_2 != 0;
            final boolean _tmpIsRecurring;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(11);
            _tmpIsRecurring = _tmp_3 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(12);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(13);
            // Arguments must follow the entity constructor's order exactly. Swapping two String
            // arguments would still compile and would quietly exchange those fields.
            _item = new PaymentMethodEntity(_tmpUuid,_tmpNonce,_tmpType,_tmpLastAuthorized,_tmpProvider,_tmpCardType,_tmpCardEnding,_tmpCardName,_tmpBillingAddress,_tmpRequiresReAuthorization,_tmpUsableOnce,_tmpIsRecurring,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even on error, while the query stays held for
          // the next subscription.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object getLastUsedPaymentMethodSuspend(Continuation<? super List<PaymentMethodEntity>> $completion) {
    final String _sql = "SELECT `payment_methods`.`uuid` AS `uuid`, `payment_methods`.`nonce` AS `nonce`, `payment_methods`.`type` AS `type`, `payment_methods`.`last_authorized` AS `last_authorized`, `payment_methods`.`provider` AS `provider`, `payment_methods`.`card_type` AS `card_type`, `payment_methods`.`card_ending` AS `card_ending`, `payment_methods`.`card_name` AS `card_name`, `payment_methods`.`billing_address` AS `billing_address`, `payment_methods`.`requires_re_authorization` AS `requires_re_authorization`, `payment_methods`.`usable_once` AS `usable_once`, `payment_methods`.`is_recurring` AS `is_recurring`, `payment_methods`.`created_at` AS `created_at`, `payment_methods`.`updated_at` AS `updated_at` FROM payment_methods ORDER BY last_authorized DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancellation signal passed to CoroutinesRoom.execute together with the caller's
    // continuation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PaymentMethodEntity>>() {
      @Override
      @NonNull
      public List<PaymentMethodEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PaymentMethodEntity> _result = new ArrayList<PaymentMethodEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentMethodEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(0)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(0);
            }
            final String _tmpNonce;
            if (_cursor.isNull(1)) {
              _tmpNonce = null;
            } else {
              _tmpNonce = _cursor.getString(1);
            }
            final String _tmpType;
            if (_cursor.isNull(2)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(2);
            }
            final long _tmpLastAuthorized;
            _tmpLastAuthorized = _cursor.getLong(3);
            final String _tmpProvider;
            if (_cursor.isNull(4)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(4);
            }
            final String _tmpCardType;
            if (_cursor.isNull(5)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(5);
            }
            final String _tmpCardEnding;
            if (_cursor.isNull(6)) {
              _tmpCardEnding = null;
            } else {
              _tmpCardEnding = _cursor.getString(6);
            }
            final String _tmpCardName;
            if (_cursor.isNull(7)) {
              _tmpCardName = null;
            } else {
              _tmpCardName = _cursor.getString(7);
            }
            final AddressEntity _tmpBillingAddress;
            final String _tmp;
            if (_cursor.isNull(8)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(8);
            }
            _tmpBillingAddress = PaymentMethodEntityConverters.INSTANCE.mapPayloadFromString(_tmp);
            final boolean _tmpRequiresReAuthorization;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(9);
            _tmpRequiresReAuthorization = _tmp_1 != 0;
            final boolean _tmpUsableOnce;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(10);
            _tmpUsableOnce = _tmp_2 != 0;
            final boolean _tmpIsRecurring;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(11);
            _tmpIsRecurring = _tmp_3 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(12);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(13);
            _item = new PaymentMethodEntity(_tmpUuid,_tmpNonce,_tmpType,_tmpLastAuthorized,_tmpProvider,_tmpCardType,_tmpCardEnding,_tmpCardName,_tmpBillingAddress,_tmpRequiresReAuthorization,_tmpUsableOnce,_tmpIsRecurring,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Rx reads, the query is released right after its single run, because a
          // suspend call never reruns this callable.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Single<List<PaymentMethodEntity>> getLastUsedRecurringPaymentMethod() {
    final String _sql = "SELECT `payment_methods`.`uuid` AS `uuid`, `payment_methods`.`nonce` AS `nonce`, `payment_methods`.`type` AS `type`, `payment_methods`.`last_authorized` AS `last_authorized`, `payment_methods`.`provider` AS `provider`, `payment_methods`.`card_type` AS `card_type`, `payment_methods`.`card_ending` AS `card_ending`, `payment_methods`.`card_name` AS `card_name`, `payment_methods`.`billing_address` AS `billing_address`, `payment_methods`.`requires_re_authorization` AS `requires_re_authorization`, `payment_methods`.`usable_once` AS `usable_once`, `payment_methods`.`is_recurring` AS `is_recurring`, `payment_methods`.`created_at` AS `created_at`, `payment_methods`.`updated_at` AS `updated_at` FROM payment_methods WHERE usable_once == 0 ORDER BY last_authorized DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PaymentMethodEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @Nullable
      public List<PaymentMethodEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PaymentMethodEntity> _result = new ArrayList<PaymentMethodEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentMethodEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(0)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(0);
            }
            final String _tmpNonce;
            if (_cursor.isNull(1)) {
              _tmpNonce = null;
            } else {
              _tmpNonce = _cursor.getString(1);
            }
            final String _tmpType;
            if (_cursor.isNull(2)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(2);
            }
            final long _tmpLastAuthorized;
            _tmpLastAuthorized = _cursor.getLong(3);
            final String _tmpProvider;
            if (_cursor.isNull(4)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(4);
            }
            final String _tmpCardType;
            if (_cursor.isNull(5)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(5);
            }
            final String _tmpCardEnding;
            if (_cursor.isNull(6)) {
              _tmpCardEnding = null;
            } else {
              _tmpCardEnding = _cursor.getString(6);
            }
            final String _tmpCardName;
            if (_cursor.isNull(7)) {
              _tmpCardName = null;
            } else {
              _tmpCardName = _cursor.getString(7);
            }
            final AddressEntity _tmpBillingAddress;
            final String _tmp;
            if (_cursor.isNull(8)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(8);
            }
            _tmpBillingAddress = PaymentMethodEntityConverters.INSTANCE.mapPayloadFromString(_tmp);
            final boolean _tmpRequiresReAuthorization;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(9);
            _tmpRequiresReAuthorization = _tmp_1 != 0;
            final boolean _tmpUsableOnce;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(10);
            _tmpUsableOnce = _tmp_2 != 0;
            final boolean _tmpIsRecurring;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(11);
            _tmpIsRecurring = _tmp_3 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(12);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(13);
            _item = new PaymentMethodEntity(_tmpUuid,_tmpNonce,_tmpType,_tmpLastAuthorized,_tmpProvider,_tmpCardType,_tmpCardEnding,_tmpCardName,_tmpBillingAddress,_tmpRequiresReAuthorization,_tmpUsableOnce,_tmpIsRecurring,_tmpCreatedAt,_tmpUpdatedAt);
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
  public Object getLastUsedRecurringPaymentMethodSuspend(Continuation<? super List<PaymentMethodEntity>> $completion) {
    final String _sql = "SELECT `payment_methods`.`uuid` AS `uuid`, `payment_methods`.`nonce` AS `nonce`, `payment_methods`.`type` AS `type`, `payment_methods`.`last_authorized` AS `last_authorized`, `payment_methods`.`provider` AS `provider`, `payment_methods`.`card_type` AS `card_type`, `payment_methods`.`card_ending` AS `card_ending`, `payment_methods`.`card_name` AS `card_name`, `payment_methods`.`billing_address` AS `billing_address`, `payment_methods`.`requires_re_authorization` AS `requires_re_authorization`, `payment_methods`.`usable_once` AS `usable_once`, `payment_methods`.`is_recurring` AS `is_recurring`, `payment_methods`.`created_at` AS `created_at`, `payment_methods`.`updated_at` AS `updated_at` FROM payment_methods WHERE usable_once == 0 ORDER BY last_authorized DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PaymentMethodEntity>>() {
      @Override
      @NonNull
      public List<PaymentMethodEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PaymentMethodEntity> _result = new ArrayList<PaymentMethodEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentMethodEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(0)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(0);
            }
            final String _tmpNonce;
            if (_cursor.isNull(1)) {
              _tmpNonce = null;
            } else {
              _tmpNonce = _cursor.getString(1);
            }
            final String _tmpType;
            if (_cursor.isNull(2)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(2);
            }
            final long _tmpLastAuthorized;
            _tmpLastAuthorized = _cursor.getLong(3);
            final String _tmpProvider;
            if (_cursor.isNull(4)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(4);
            }
            final String _tmpCardType;
            if (_cursor.isNull(5)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(5);
            }
            final String _tmpCardEnding;
            if (_cursor.isNull(6)) {
              _tmpCardEnding = null;
            } else {
              _tmpCardEnding = _cursor.getString(6);
            }
            final String _tmpCardName;
            if (_cursor.isNull(7)) {
              _tmpCardName = null;
            } else {
              _tmpCardName = _cursor.getString(7);
            }
            final AddressEntity _tmpBillingAddress;
            final String _tmp;
            if (_cursor.isNull(8)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(8);
            }
            _tmpBillingAddress = PaymentMethodEntityConverters.INSTANCE.mapPayloadFromString(_tmp);
            final boolean _tmpRequiresReAuthorization;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(9);
            _tmpRequiresReAuthorization = _tmp_1 != 0;
            final boolean _tmpUsableOnce;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(10);
            _tmpUsableOnce = _tmp_2 != 0;
            final boolean _tmpIsRecurring;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(11);
            _tmpIsRecurring = _tmp_3 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(12);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(13);
            _item = new PaymentMethodEntity(_tmpUuid,_tmpNonce,_tmpType,_tmpLastAuthorized,_tmpProvider,_tmpCardType,_tmpCardEnding,_tmpCardName,_tmpBillingAddress,_tmpRequiresReAuthorization,_tmpUsableOnce,_tmpIsRecurring,_tmpCreatedAt,_tmpUpdatedAt);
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
  public Single<List<PaymentMethodEntity>> getPaymentMethodByType(final String type, final int limit) {
    final String _sql = "SELECT * FROM payment_methods WHERE type == ? COLLATE NOCASE ORDER BY last_authorized DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Both placeholders are bound once, before the Single is built, so every subscription reruns
    // the query with the same type and limit.
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<PaymentMethodEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @Nullable
      public List<PaymentMethodEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With SELECT *, the column order comes from the table definition, so each index is
          // looked up by name. A missing column makes getColumnIndexOrThrow throw before any row
          // is read.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfNonce = CursorUtil.getColumnIndexOrThrow(_cursor, "nonce");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLastAuthorized = CursorUtil.getColumnIndexOrThrow(_cursor, "last_authorized");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
          final int _cursorIndexOfCardEnding = CursorUtil.getColumnIndexOrThrow(_cursor, "card_ending");
          final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "card_name");
          final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_address");
          final int _cursorIndexOfRequiresReAuthorization = CursorUtil.getColumnIndexOrThrow(_cursor, "requires_re_authorization");
          final int _cursorIndexOfUsableOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "usable_once");
          final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recurring");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Pre-sized from the cursor's count, which is at most limit when limit is not negative.
          final List<PaymentMethodEntity> _result = new ArrayList<PaymentMethodEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentMethodEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpNonce;
            if (_cursor.isNull(_cursorIndexOfNonce)) {
              _tmpNonce = null;
            } else {
              _tmpNonce = _cursor.getString(_cursorIndexOfNonce);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpLastAuthorized;
            _tmpLastAuthorized = _cursor.getLong(_cursorIndexOfLastAuthorized);
            final String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            }
            final String _tmpCardType;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
            }
            final String _tmpCardEnding;
            if (_cursor.isNull(_cursorIndexOfCardEnding)) {
              _tmpCardEnding = null;
            } else {
              _tmpCardEnding = _cursor.getString(_cursorIndexOfCardEnding);
            }
            final String _tmpCardName;
            if (_cursor.isNull(_cursorIndexOfCardName)) {
              _tmpCardName = null;
            } else {
              _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
            }
            final AddressEntity _tmpBillingAddress;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBillingAddress)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBillingAddress);
            }
            _tmpBillingAddress = PaymentMethodEntityConverters.INSTANCE.mapPayloadFromString(_tmp);
            final boolean _tmpRequiresReAuthorization;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRequiresReAuthorization);
            _tmpRequiresReAuthorization = _tmp_1 != 0;
            final boolean _tmpUsableOnce;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUsableOnce);
            _tmpUsableOnce = _tmp_2 != 0;
            final boolean _tmpIsRecurring;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRecurring);
            _tmpIsRecurring = _tmp_3 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new PaymentMethodEntity(_tmpUuid,_tmpNonce,_tmpType,_tmpLastAuthorized,_tmpProvider,_tmpCardType,_tmpCardEnding,_tmpCardName,_tmpBillingAddress,_tmpRequiresReAuthorization,_tmpUsableOnce,_tmpIsRecurring,_tmpCreatedAt,_tmpUpdatedAt);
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
  public PaymentMethodEntity getPaymentMethodByUuid(final String uuid) {
    final String _sql = "SELECT * FROM payment_methods WHERE uuid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Room check that rejects this blocking call while a suspending Room transaction is active.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfNonce = CursorUtil.getColumnIndexOrThrow(_cursor, "nonce");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLastAuthorized = CursorUtil.getColumnIndexOrThrow(_cursor, "last_authorized");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
      final int _cursorIndexOfCardEnding = CursorUtil.getColumnIndexOrThrow(_cursor, "card_ending");
      final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "card_name");
      final int _cursorIndexOfBillingAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_address");
      final int _cursorIndexOfRequiresReAuthorization = CursorUtil.getColumnIndexOrThrow(_cursor, "requires_re_authorization");
      final int _cursorIndexOfUsableOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "usable_once");
      final int _cursorIndexOfIsRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recurring");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final PaymentMethodEntity _result;
      // Only the first row is read, so any further rows with the same uuid would be ignored. An
      // empty result yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpNonce;
        if (_cursor.isNull(_cursorIndexOfNonce)) {
          _tmpNonce = null;
        } else {
          _tmpNonce = _cursor.getString(_cursorIndexOfNonce);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final long _tmpLastAuthorized;
        _tmpLastAuthorized = _cursor.getLong(_cursorIndexOfLastAuthorized);
        final String _tmpProvider;
        if (_cursor.isNull(_cursorIndexOfProvider)) {
          _tmpProvider = null;
        } else {
          _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
        }
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        final String _tmpCardEnding;
        if (_cursor.isNull(_cursorIndexOfCardEnding)) {
          _tmpCardEnding = null;
        } else {
          _tmpCardEnding = _cursor.getString(_cursorIndexOfCardEnding);
        }
        final String _tmpCardName;
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null;
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
        }
        final AddressEntity _tmpBillingAddress;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBillingAddress)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBillingAddress);
        }
        _tmpBillingAddress = PaymentMethodEntityConverters.INSTANCE.mapPayloadFromString(_tmp);
        final boolean _tmpRequiresReAuthorization;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRequiresReAuthorization);
        _tmpRequiresReAuthorization = _tmp_1 != 0;
        final boolean _tmpUsableOnce;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUsableOnce);
        _tmpUsableOnce = _tmp_2 != 0;
        final boolean _tmpIsRecurring;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRecurring);
        _tmpIsRecurring = _tmp_3 != 0;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result = new PaymentMethodEntity(_tmpUuid,_tmpNonce,_tmpType,_tmpLastAuthorized,_tmpProvider,_tmpCardType,_tmpCardEnding,_tmpCardName,_tmpBillingAddress,_tmpRequiresReAuthorization,_tmpUsableOnce,_tmpIsRecurring,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed here, because this blocking call runs
      // exactly once.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<PaymentMethodEntity>> getPaymentMethods() {
    final String _sql = "SELECT `payment_methods`.`uuid` AS `uuid`, `payment_methods`.`nonce` AS `nonce`, `payment_methods`.`type` AS `type`, `payment_methods`.`last_authorized` AS `last_authorized`, `payment_methods`.`provider` AS `provider`, `payment_methods`.`card_type` AS `card_type`, `payment_methods`.`card_ending` AS `card_ending`, `payment_methods`.`card_name` AS `card_name`, `payment_methods`.`billing_address` AS `billing_address`, `payment_methods`.`requires_re_authorization` AS `requires_re_authorization`, `payment_methods`.`usable_once` AS `usable_once`, `payment_methods`.`is_recurring` AS `is_recurring`, `payment_methods`.`created_at` AS `created_at`, `payment_methods`.`updated_at` AS `updated_at` FROM payment_methods";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PaymentMethodEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @Nullable
      public List<PaymentMethodEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PaymentMethodEntity> _result = new ArrayList<PaymentMethodEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentMethodEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(0)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(0);
            }
            final String _tmpNonce;
            if (_cursor.isNull(1)) {
              _tmpNonce = null;
            } else {
              _tmpNonce = _cursor.getString(1);
            }
            final String _tmpType;
            if (_cursor.isNull(2)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(2);
            }
            final long _tmpLastAuthorized;
            _tmpLastAuthorized = _cursor.getLong(3);
            final String _tmpProvider;
            if (_cursor.isNull(4)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(4);
            }
            final String _tmpCardType;
            if (_cursor.isNull(5)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(5);
            }
            final String _tmpCardEnding;
            if (_cursor.isNull(6)) {
              _tmpCardEnding = null;
            } else {
              _tmpCardEnding = _cursor.getString(6);
            }
            final String _tmpCardName;
            if (_cursor.isNull(7)) {
              _tmpCardName = null;
            } else {
              _tmpCardName = _cursor.getString(7);
            }
            final AddressEntity _tmpBillingAddress;
            final String _tmp;
            if (_cursor.isNull(8)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(8);
            }
            _tmpBillingAddress = PaymentMethodEntityConverters.INSTANCE.mapPayloadFromString(_tmp);
            final boolean _tmpRequiresReAuthorization;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(9);
            _tmpRequiresReAuthorization = _tmp_1 != 0;
            final boolean _tmpUsableOnce;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(10);
            _tmpUsableOnce = _tmp_2 != 0;
            final boolean _tmpIsRecurring;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(11);
            _tmpIsRecurring = _tmp_3 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(12);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(13);
            _item = new PaymentMethodEntity(_tmpUuid,_tmpNonce,_tmpType,_tmpLastAuthorized,_tmpProvider,_tmpCardType,_tmpCardEnding,_tmpCardName,_tmpBillingAddress,_tmpRequiresReAuthorization,_tmpUsableOnce,_tmpIsRecurring,_tmpCreatedAt,_tmpUpdatedAt);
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
  public Object getPaymentMethodsSortedByCreationDesc(Continuation<? super List<PaymentMethodEntity>> $completion) {
    final String _sql = "SELECT `payment_methods`.`uuid` AS `uuid`, `payment_methods`.`nonce` AS `nonce`, `payment_methods`.`type` AS `type`, `payment_methods`.`last_authorized` AS `last_authorized`, `payment_methods`.`provider` AS `provider`, `payment_methods`.`card_type` AS `card_type`, `payment_methods`.`card_ending` AS `card_ending`, `payment_methods`.`card_name` AS `card_name`, `payment_methods`.`billing_address` AS `billing_address`, `payment_methods`.`requires_re_authorization` AS `requires_re_authorization`, `payment_methods`.`usable_once` AS `usable_once`, `payment_methods`.`is_recurring` AS `is_recurring`, `payment_methods`.`created_at` AS `created_at`, `payment_methods`.`updated_at` AS `updated_at` FROM payment_methods ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PaymentMethodEntity>>() {
      @Override
      @NonNull
      public List<PaymentMethodEntity> call() throws Exception {
        // Positions 0 to 13 follow the explicit column list in _sql, as in the other fixed-column
        // reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PaymentMethodEntity> _result = new ArrayList<PaymentMethodEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentMethodEntity _item;
            final String _tmpUuid;
            if (_cursor.isNull(0)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(0);
            }
            final String _tmpNonce;
            if (_cursor.isNull(1)) {
              _tmpNonce = null;
            } else {
              _tmpNonce = _cursor.getString(1);
            }
            final String _tmpType;
            if (_cursor.isNull(2)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(2);
            }
            final long _tmpLastAuthorized;
            _tmpLastAuthorized = _cursor.getLong(3);
            final String _tmpProvider;
            if (_cursor.isNull(4)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(4);
            }
            final String _tmpCardType;
            if (_cursor.isNull(5)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(5);
            }
            final String _tmpCardEnding;
            if (_cursor.isNull(6)) {
              _tmpCardEnding = null;
            } else {
              _tmpCardEnding = _cursor.getString(6);
            }
            final String _tmpCardName;
            if (_cursor.isNull(7)) {
              _tmpCardName = null;
            } else {
              _tmpCardName = _cursor.getString(7);
            }
            final AddressEntity _tmpBillingAddress;
            final String _tmp;
            if (_cursor.isNull(8)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(8);
            }
            _tmpBillingAddress = PaymentMethodEntityConverters.INSTANCE.mapPayloadFromString(_tmp);
            final boolean _tmpRequiresReAuthorization;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(9);
            _tmpRequiresReAuthorization = _tmp_1 != 0;
            final boolean _tmpUsableOnce;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(10);
            _tmpUsableOnce = _tmp_2 != 0;
            final boolean _tmpIsRecurring;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(11);
            _tmpIsRecurring = _tmp_3 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(12);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(13);
            _item = new PaymentMethodEntity(_tmpUuid,_tmpNonce,_tmpType,_tmpLastAuthorized,_tmpProvider,_tmpCardType,_tmpCardEnding,_tmpCardName,_tmpBillingAddress,_tmpRequiresReAuthorization,_tmpUsableOnce,_tmpIsRecurring,_tmpCreatedAt,_tmpUpdatedAt);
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
  public Single<List<Long>> insertListAsSingle(final List<? extends PaymentMethodEntity> items) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfPaymentMethodEntity.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertListAsSingleIgnore(final List<? extends PaymentMethodEntity> items) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfPaymentMethodEntity_1.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object insertListSuspend(final List<? extends PaymentMethodEntity> items,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfPaymentMethodEntity.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public int updateList(final List<? extends PaymentMethodEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per item and adds up the affected-row counts.
      final int _tmpResult = __updateAdapterOfPaymentMethodEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _tmpResult;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateListSuspend(final List<? extends PaymentMethodEntity> items,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _result = __updateAdapterOfPaymentMethodEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSuspend(final PaymentMethodEntity[] items,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPaymentMethodEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insert(final PaymentMethodEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPaymentMethodEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final PaymentMethodEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPaymentMethodEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Long> insertSingle(final PaymentMethodEntity item) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPaymentMethodEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object insertSuspend(final PaymentMethodEntity item,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPaymentMethodEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<Integer> update(final PaymentMethodEntity item) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _result = __updateAdapterOfPaymentMethodEntity.handle(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object updateSuspend(final PaymentMethodEntity item,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _result = __updateAdapterOfPaymentMethodEntity.handle(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void upsert(final PaymentMethodEntity payment) {
    __db.beginTransaction();
    try {
      super.upsert(payment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> delete(final PaymentMethodEntity paymentMethodEntity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _result = __deletionAdapterOfPaymentMethodEntity.handle(paymentMethodEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final PaymentMethodEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPaymentMethodEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends PaymentMethodEntity> payments) {
    __db.beginTransaction();
    try {
      super.upsert(payments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends PaymentMethodEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPaymentMethodEntity.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
