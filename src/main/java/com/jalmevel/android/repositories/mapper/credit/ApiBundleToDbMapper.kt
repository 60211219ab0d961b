/*
 * Converts a network credit bundle into its database entity, replacing missing values with
 * defaults. Missing ids become empty strings and missing server amounts become 0. The discount and
 * payload are built by two helpers, and each one returns null when its input is null.
 */
package com.jalmevel.android.repositories.mapper.credit

import com.jalmevel.android.modules.database.entities.BundleEntity
import com.jalmevel.android.modules.network.data.entities.credits.ApiBundle
import com.jalmevel.android.repositories.mapper.DataMapper

object ApiBundleToDbMapper : DataMapper<ApiBundle, BundleEntity> {

    private fun getBundleDiscount(discount: ApiBundle.Discount?): BundleEntity.Discount? = discount?.let {
        BundleEntity.Discount(
            originalPrice = it.originalPrice,
            originalPriceTax = it.originalPriceTax,
        )
    }

    /**
     * A payload that is present but has a null image URL is kept, with the URL stored as an empty
     * string.
     */
    private fun getBundlePayload(payload: ApiBundle.Payload?): BundleEntity.Payload? = payload?.let {
        BundleEntity.Payload(
            bundleImageUrl = it.bundleImageUrl ?: ""
        )
    }

    /**
     * offerCredits and freeCredits are copied without a default. taxRate is converted with toInt
     * and becomes 0 when it is missing.
     */
    override fun map(obj: ApiBundle): BundleEntity = BundleEntity(
        bundleId = obj.bundleId ?: "",
        offerCredits = obj.numberOfCredits,
        monetarySaving = obj.totalMonetarySavingServerValue ?: 0,
        freeCredits = obj.numberOfFreeCredits,
        price = obj.bundlePriceServerValue ?: 0,
        pricePerCredit = obj.pricePerCreditServerValue ?: 0,
        paidCredits = obj.paidCredits ?: 0,
        tax = obj.bundleTaxServerValue ?: 0,
        taxRate = obj.taxRate?.toInt() ?: 0,
        discount = getBundleDiscount(obj.discount),
        payload = getBundlePayload(obj.payload),
        bundleOfferProductId = obj.productId ?: ""
    )
}
