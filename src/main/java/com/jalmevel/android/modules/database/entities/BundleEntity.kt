/*
 * Defines the Room row for the bundles table, keyed by a caller-supplied bundleId because
 * autoGenerate is off. Price, tax and credit figures are plain Int columns. The nested discount
 * and payload objects are stored as JSON text through a type converter.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity(tableName = "bundles")
data class BundleEntity(
    @ColumnInfo(name = "bundle_id") @PrimaryKey(autoGenerate = false) val bundleId: String = "",
    @ColumnInfo(name = "offered_credits") val offerCredits: Int = 0,
    @ColumnInfo(name = "monetary_saving") val monetarySaving: Int = 0,
    @ColumnInfo(name = "free_credits") val freeCredits: Int = 0,
    @ColumnInfo(name = "price") val price: Int = 0,
    @ColumnInfo(name = "price_per_credit") val pricePerCredit: Int = 0,
    @ColumnInfo(name = "paid_credits") val paidCredits: Int = 0,
    @ColumnInfo(name = "tax") val tax: Int = 0,
    @ColumnInfo(name = "tax_rate") val taxRate: Int = 0,
    @ColumnInfo(name = "discount") var discount: Discount? = null,
    @ColumnInfo(name = "payload") var payload: Payload? = null,
    @ColumnInfo(name = "bundle_offer_productId") val bundleOfferProductId: String = ""
) {
    /**
     * Its SerializedName keys fix the JSON field names, so renaming a property does not change the
     * stored text.
     */
    data class Discount(
        @SerializedName(value = "originalPrice") var originalPrice: Int = 0,
        @SerializedName(value = "originalPriceTax") var originalPriceTax: Int = 0
    )

    data class Payload(
        @SerializedName(value = "bundleImageUrl") val bundleImageUrl: String = ""
    )
}
