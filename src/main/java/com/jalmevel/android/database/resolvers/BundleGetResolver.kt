/*
 * Rebuilds a Bundle from one row of the bundles table for StorIO reads. The discount and payload
 * columns are decoded from JSON with Gson, and the integer amount columns are turned into monetary
 * prices through PriceUtils. It reads exactly the columns BundlePutResolver writes, so the two
 * must keep the same column names.
 */
package com.jalmevel.android.database.resolvers

import android.database.Cursor
import com.google.gson.Gson
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.utils.PriceUtils
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.kotlin.getString

class BundleGetResolver : DefaultGetResolver<Bundle>() {

    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): Bundle {
        val gson = Gson()

        val discount = gson.fromJson(cursor.getString(cursor.getColumnIndex("discount")), Bundle.Discount::class.java)

        val payloadJson = cursor.getString("payload")
        // An empty payload column, which BundlePutResolver writes when the bundle has no payload,
        // becomes a default Payload instead of being parsed.
        val payload = if (StringUtils.isEmpty(payloadJson)) Bundle.Payload() else gson.fromJson(payloadJson, Bundle.Payload::class.java)


        // The price, tax, monetary_saving and price_per_credit columns hold the integer server
        // values, and convertToMonetaryPrice turns each into the price the builder expects.
        return Bundle.builder()
                .bundleId(cursor.getString(cursor.getColumnIndex("bundle_id")))
                .bundlePrice(PriceUtils.convertToMonetaryPrice(cursor.getInt(cursor.getColumnIndex("price"))))
                .bundleTax(PriceUtils.convertToMonetaryPrice(cursor.getInt(cursor.getColumnIndex("tax"))))
                .taxRate(cursor.getFloat(cursor.getColumnIndex("tax_rate")))
                .offeredCredits(cursor.getInt(cursor.getColumnIndex("offered_credits")))
                .monetarySaving(PriceUtils.convertToMonetaryPrice(cursor.getInt(cursor.getColumnIndex("monetary_saving"))))
                .freeCredits(cursor.getInt(cursor.getColumnIndex("free_credits")))
                .pricePerCredit(PriceUtils.convertToMonetaryPrice(cursor.getInt(cursor.getColumnIndex("price_per_credit"))))
                .paidCredits(cursor.getInt(cursor.getColumnIndex("paid_credits")))
                .discount(discount)
                .payload(payload)
                .productId(cursor.getString(cursor.getColumnIndex("bundle_offer_productId")))
                .build()

    }
}
