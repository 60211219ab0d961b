/*
 * Room DAO for the payment_methods table that returns rows as RxJava Singles or through suspend
 * functions, and deletes rows by provider. The blocking lookup by uuid is wrapped into a Single on
 * the IO scheduler. Each "last used" query sorts by last_authorized and keeps one row, so it
 * yields a list of zero or one entry.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.jalmevel.android.modules.database.entities.PaymentMethodEntity
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import com.jalmevel.android.modules.database.utils.OptionalResult

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class PaymentMethodsDao : BaseDao<PaymentMethodEntity> {

    @Query("SELECT * FROM payment_methods")
    abstract fun getPaymentMethods(): Single<List<PaymentMethodEntity>>

    @Query("SELECT * FROM payment_methods ORDER BY created_at DESC")
    abstract suspend fun getPaymentMethodsSortedByCreationDesc(): List<PaymentMethodEntity>

    /**
     * Runs synchronously on the calling thread, so it should be reached through the Single wrapper
     * below.
     */
    @Query("SELECT * FROM payment_methods WHERE uuid == :uuid")
    abstract fun getPaymentMethodByUuid(uuid: String): PaymentMethodEntity

    // Wraps the blocking lookup in an OptionalResult and runs it on the IO scheduler
    fun getPaymentMethodByUuidSingle(uuid: String): Single<OptionalResult<PaymentMethodEntity>> {
        // subscribeOn moves the blocking query to the IO scheduler; without it the query would run
        // on whatever thread subscribes.
        return Single.create(createOptionalResultSingle { getPaymentMethodByUuid(uuid) }).subscribeOn(Schedulers.io())
    }

    @Query("SELECT * FROM payment_methods ORDER BY last_authorized DESC LIMIT 1")
    abstract fun getLastUsedPaymentMethod(): Single<List<PaymentMethodEntity>>

    @Query("SELECT * FROM payment_methods ORDER BY last_authorized DESC LIMIT 1")
    abstract suspend fun getLastUsedPaymentMethodSuspend(): List<PaymentMethodEntity>?

    @Query("SELECT * FROM payment_methods WHERE type == :type COLLATE NOCASE ORDER BY last_authorized DESC LIMIT :limit")
    abstract fun getPaymentMethodByType(type: String, limit: Int): Single<List<PaymentMethodEntity>>

    /**
     * usable_once == 0 skips single-use methods, so only reusable ones can be returned.
     */
    @Query("SELECT * FROM payment_methods WHERE usable_once == 0 ORDER BY last_authorized DESC LIMIT 1")
    abstract fun getLastUsedRecurringPaymentMethod(): Single<List<PaymentMethodEntity>>

    /**
     * Emits the number of rows removed, and matches the provider string exactly.
     */
    @Query("DELETE FROM payment_methods WHERE provider == 'braintree'")
    abstract fun clearBraintreeMethods(): Single<Int>

    @Query("SELECT * FROM payment_methods WHERE usable_once == 0 ORDER BY last_authorized DESC LIMIT 1")
    abstract suspend fun getLastUsedRecurringPaymentMethodSuspend(): List<PaymentMethodEntity>?
}
