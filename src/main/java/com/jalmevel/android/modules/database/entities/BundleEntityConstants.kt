/*
 * Holds the bundles table name, its column names and a CREATE TABLE statement as compile-time
 * strings that mirror BundleEntity's annotations.
 */
package com.jalmevel.android.modules.database.entities

object BundleEntityConstants {
    const val TABLE_NAME = "bundles"
    const val OFFER_CREDITS = "offered_credits"
    const val MONETARY_SAVING = "monetary_saving"
    const val FREE_CREDITS = "free_credits"
    const val PRICE = "price"
    const val PRICE_PER_CREDITS = "price_per_credit"
    const val PAID_CREDITS = "paid_credits"
    const val TAX = "tax"
    const val TAX_RATE = "tax_rate"
    const val DISCOUNT = "discount"
    const val BUNDLE_ID = "bundle_id"
    const val PAYLOAD = "payload"
    const val BUNDLE_OFFER_PRODUCT_ID = "bundle_offer_productId"
    /**
     * Describes the same columns as BundleEntity: each Int field as INTEGER NOT NULL, discount and
     * payload as nullable TEXT, and bundle_id as the primary key. Editing one side without the
     * other leaves them disagreeing.
     */
    const val CREATE_TABLE =
        "CREATE TABLE IF NOT EXISTS `bundles` (" +
            "`offered_credits` INTEGER NOT NULL," +
            "`monetary_saving` INTEGER NOT NULL," +
            "`free_credits` INTEGER NOT NULL," +
            "`price` INTEGER NOT NULL," +
            "`price_per_credit` INTEGER NOT NULL," +
            "`paid_credits` INTEGER NOT NULL," +
            "`tax` INTEGER NOT NULL," +
            "`tax_rate` INTEGER NOT NULL," +
            "`discount` TEXT," +
            "`bundle_id` TEXT NOT NULL," +
            "`payload` TEXT," +
            "`bundle_offer_productId` TEXT NOT NULL," +
            " PRIMARY KEY(`bundle_id`))"
}
