/*
 * Maps a product promotion to its promotion id, which may be null, so that ids can be compared
 * downstream.
 */
package com.jalmevel.android.use_cases.product_flow

import com.jalmevel.android.modules.network.data.entities.product.promotion.ApiProductPromotion

internal object DeterminePaymentUseCaseCheckProductMatchesPromotion2 : Function1<ApiProductPromotion, String?> {
    override fun invoke(productPromo: ApiProductPromotion): String? {
        return productPromo.promotionId
    }
}
