/*
 * Maps one stored payment method to a row of the payment_methods table through Room. The table
 * name and every column name come from PaymentMethodEntityConstants, so they line up with its
 * CREATE_TABLE statement. Each field has a default, so an instance can be built with no arguments
 * and changed by copy. The billing address is the one non-primitive field, and Room can only keep
 * it in its TEXT column through a type converter such as PaymentMethodEntityConverters, which
 * writes it as a JSON string.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalmevel.android.modules.database.entities.PaymentMethodEntityConstants.PAYMENT_METHOD_BILLING_ADDRESS
import com.jalmevel.android.modules.database.entities.PaymentMethodEntityConstants.PAYMENT_METHOD_CARD_ENDING
import com.jalmevel.android.modules.database.entities.PaymentMethodEntityConstants.PAYMENT_METHOD_CARD_NAME
import com.jalmevel.android.modules.database.entities.PaymentMethodEntityConstants.PAYMENT_METHOD_CARD_TYPE
import com.jalmevel.android.modules.database.entities.PaymentMethodEntityConstants.PAYMENT_METHOD_CREATED_AT
import com.jalmevel.android.modules.database.entities.PaymentMethodEntityConstants.PAYMENT_METHOD_IS_RECURRING
import com.jalmevel.android.modules.database.entities.PaymentMethodEntityConstants.PAYMENT_METHOD_LAST_AUTHORIZED
import com.jalmevel.android.modules.database.entities.PaymentMethodEntityConstants.PAYMENT_METHOD_NONCE
import com.jalmevel.android.modules.database.entities.PaymentMethodEntityConstants.PAYMENT_METHOD_PROVIDER
import com.jalmevel.android.modules.database.entities.PaymentMethodEntityConstants.PAYMENT_METHOD_REQUIRES_RE_AUTHORIZATION
import com.jalmevel.android.modules.database.entities.PaymentMethodEntityConstants.PAYMENT_METHOD_TYPE
import com.jalmevel.android.modules.database.entities.PaymentMethodEntityConstants.PAYMENT_METHOD_UPDATED_AT
import com.jalmevel.android.modules.database.entities.PaymentMethodEntityConstants.PAYMENT_METHOD_USABLE_ONCE
import com.jalmevel.android.modules.database.entities.PaymentMethodEntityConstants.PAYMENT_METHOD_UUID

@Entity(tableName = PaymentMethodEntityConstants.TABLE_NAME)
data class PaymentMethodEntity(

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = PAYMENT_METHOD_UUID)
    val uuid: String = "",

    @ColumnInfo(name = PAYMENT_METHOD_NONCE)
    val nonce: String = "",

    @ColumnInfo(name = PAYMENT_METHOD_TYPE)
    val type: String = "",

    @ColumnInfo(name = PAYMENT_METHOD_LAST_AUTHORIZED)
    val lastAuthorized: Long = 0,

    @ColumnInfo(name = PAYMENT_METHOD_PROVIDER)
    val provider: String = "",

    @ColumnInfo(name = PAYMENT_METHOD_CARD_TYPE)
    val cardType: String = "",

    @ColumnInfo(name = PAYMENT_METHOD_CARD_ENDING)
    val cardEnding: String = "",

    @ColumnInfo(name = PAYMENT_METHOD_CARD_NAME)
    val cardName: String = "",

    @ColumnInfo(name = PAYMENT_METHOD_BILLING_ADDRESS)
    val billingAddress: AddressEntity? = null,

    @ColumnInfo(name = PAYMENT_METHOD_REQUIRES_RE_AUTHORIZATION)
    val requiresReAuthorization: Boolean = false,

    @ColumnInfo(name = PAYMENT_METHOD_USABLE_ONCE)
    val usableOnce: Boolean = false,

    @ColumnInfo(name = PAYMENT_METHOD_IS_RECURRING)
    val isRecurring: Boolean = false,

    @ColumnInfo(name = PAYMENT_METHOD_CREATED_AT)
    val createdAt: Long = 0,

    @ColumnInfo(name = PAYMENT_METHOD_UPDATED_AT)
    val updatedAt: Long = 0

) {
    /**
     * These are fixed identifiers for kinds of payment method. Nothing in this class compares type
     * or provider against them, and no field takes one of them as its default.
     */
    companion object {

        const val PAYMENT_METHOD_ANDROID_PAY = "androidpay"
        const val PAYMENT_METHOD_GOOGLE_PAY = "googlepay"
        const val PAYMENT_METHOD_NEW = "new"
        const val PAYMENT_METHOD_CARD = "card"
        const val PAYMENT_METHOD_PAYPAL = "paypal"
        const val PAYMENT_METHOD_DIRECT_DEBIT_FAKE_DOOR = "directdebitfakedoor"

    }
}
