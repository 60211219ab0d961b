/*
 * Keeps the payment_methods table name, its column names and a hand-written CREATE TABLE statement
 * in one object, so the Room annotations on PaymentMethodEntity and the raw SQL are built from the
 * same strings.
 */
package com.jalmevel.android.modules.database.entities

object PaymentMethodEntityConstants {

    const val TABLE_NAME = "payment_methods"

    const val PAYMENT_METHOD_UUID = "uuid"
    const val PAYMENT_METHOD_NONCE = "nonce"
    const val PAYMENT_METHOD_TYPE = "type"
    const val PAYMENT_METHOD_LAST_AUTHORIZED = "last_authorized"
    const val PAYMENT_METHOD_PROVIDER = "provider"
    const val PAYMENT_METHOD_CARD_TYPE = "card_type"
    const val PAYMENT_METHOD_CARD_ENDING = "card_ending"
    const val PAYMENT_METHOD_CARD_NAME = "card_name"
    const val PAYMENT_METHOD_BILLING_ADDRESS = "billing_address"
    const val PAYMENT_METHOD_REQUIRES_RE_AUTHORIZATION = "requires_re_authorization"
    const val PAYMENT_METHOD_USABLE_ONCE = "usable_once"
    const val PAYMENT_METHOD_IS_RECURRING = "is_recurring"
    const val PAYMENT_METHOD_CREATED_AT = "created_at"
    const val PAYMENT_METHOD_UPDATED_AT = "updated_at"

    /**
     * The statement is built entirely from constants, so it is itself a compile-time constant.
     * Every column is NOT NULL except billing_address, which matches the one nullable entity
     * field. Any difference in name, type or nullability from what Room derives for
     * PaymentMethodEntity makes Room's schema check fail when it validates the table.
     */
    const val CREATE_TABLE =
        "CREATE TABLE IF NOT EXISTS `$TABLE_NAME` (`$PAYMENT_METHOD_UUID` TEXT NOT NULL," +
                "`$PAYMENT_METHOD_NONCE` TEXT NOT NULL," +
                "`$PAYMENT_METHOD_TYPE` TEXT NOT NULL," +
                "`$PAYMENT_METHOD_LAST_AUTHORIZED` INTEGER NOT NULL," +
                "`$PAYMENT_METHOD_PROVIDER` TEXT NOT NULL," +
                "`$PAYMENT_METHOD_CARD_TYPE` TEXT NOT NULL," +
                "`$PAYMENT_METHOD_CARD_ENDING` TEXT NOT NULL," +
                "`$PAYMENT_METHOD_CARD_NAME` TEXT NOT NULL," +
                "`$PAYMENT_METHOD_BILLING_ADDRESS` TEXT," +
                "`$PAYMENT_METHOD_REQUIRES_RE_AUTHORIZATION` INTEGER NOT NULL," +
                "`$PAYMENT_METHOD_USABLE_ONCE` INTEGER NOT NULL," +
                "`$PAYMENT_METHOD_IS_RECURRING` INTEGER NOT NULL," +
                "`$PAYMENT_METHOD_CREATED_AT` INTEGER NOT NULL," +
                "`$PAYMENT_METHOD_UPDATED_AT` INTEGER NOT NULL, " +
                "PRIMARY KEY(`$PAYMENT_METHOD_UUID`))"
}
