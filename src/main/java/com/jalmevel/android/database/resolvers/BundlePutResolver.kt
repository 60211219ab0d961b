/*
 * Writes a Bundle into the bundles table for StorIO puts. Discount and payload are serialized to
 * JSON with Gson, and amounts are stored as the raw server values rather than as converted prices.
 * Updates match the existing row by bundle_id.
 */
package com.jalmevel.android.database.resolvers

import android.content.ContentValues
import com.google.gson.Gson
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle

class BundlePutResolver : DefaultPutResolver<Bundle>() {

    override fun mapToInsertQuery(`object`: Bundle) = InsertQuery.builder().table("bundles").build()

    /**
     * Rows are matched by bundle_id, so each bundle maps to its own row on update.
     */
    override fun mapToUpdateQuery(bundle: Bundle) = UpdateQuery.builder()
            .table("bundles")
            .where("bundle_id = ?")
            .whereArgs(bundle.bundleId)
            .build()

    override fun mapToContentValues(bundle: Bundle): ContentValues {
        // The capacity of 10 only sizes the map up front; twelve columns are put into it.
        val cv = ContentValues(10)
        val gson = Gson()

        // A null payload is stored as an empty string, which BundleGetResolver reads back as a
        // default Payload.
        val payloadJson = if (bundle.payload != null) gson.toJson(bundle.payload) else ""

        cv.put("offered_credits", bundle.offeredCredits)
        cv.put("price", bundle.bundlePriceServerValue)
        cv.put("bundle_id", bundle.bundleId)
        cv.put("monetary_saving", bundle.totalMonetarySavingServerValue)
        cv.put("free_credits", bundle.freeCredits)
        cv.put("price_per_credit", bundle.pricePerCreditServerValue)
        cv.put("paid_credits", bundle.paidCredits)
        cv.put("tax", bundle.bundleTaxServerValue)
        cv.put("tax_rate", bundle.taxRate)
        // Discount is serialized without a null check, and Gson writes a null discount as the
        // literal "null".
        cv.put("discount", gson.toJson(bundle.discount))
        cv.put("payload", payloadJson)
        cv.put("bundle_offer_productId", bundle.productId)


        return cv
    }
}
