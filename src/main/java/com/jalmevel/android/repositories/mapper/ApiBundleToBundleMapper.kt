/*
 * Builds a Bundle from the API bundle through its builder, turning null credit counts into 0 and a
 * null product id into an empty string. Price, tax and rate values pass through as given, and the
 * total monetary saving feeds the builder's monetarySaving.
 */
package com.jalmevel.android.repositories.mapper

import com.jalmevel.android.modules.network.data.entities.credits.ApiBundle
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle

class ApiBundleToBundleMapper : DataMapper<ApiBundle, Bundle> {
    override fun map(data: ApiBundle): Bundle {
        return Bundle.newBuilder()
            .offeredCredits(data.offeredCredits ?: 0)
            .bundleId(data.bundleId)
            .bundlePrice(data.bundlePrice)
            .bundleTax(data.bundleTax)
            .pricePerCredit(data.pricePerCredit)
            .monetarySaving(data.totalMonetarySaving)
            .taxRate(data.taxRate)
            .freeCredits(data.freeCredits ?: 0)
            .paidCredits(data.paidCredits ?: 0)
            .productId(data.productId ?: "")
            .apply {
                // Inside apply, discount and payload are called on the same builder only when the
                // API sends them, so absent parts are left unset rather than set to null.
                data.discount?.let {
                    discount(
                        Bundle.Discount(
                            it.originalPrice,
                            it.originalPriceTax
                        )
                    )
                }

                data.payload?.let {
                    payload(
                        Bundle.Payload(
                            it.bundleImageUrl
                        )
                    )
                }
            }
            .build()
    }
}
