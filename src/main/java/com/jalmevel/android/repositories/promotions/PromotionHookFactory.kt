/*
 * Maps a promotion to the PromotionHook that handles its type, falling back to a hook that does
 * nothing.
 */
package com.jalmevel.android.repositories.promotions

import com.jalmevel.android.objecttypes.promotions.Promotion

object PromotionHookFactory {

    /**
     * Returns an implementation of {@link PromotionHook} for the
     * given Promotion type.
     * @param promotion
     * @return PromotionHook
     */
    fun getPromotionHook(promotion: Promotion?): PromotionHook {

        // A null promotion and an unrecognised type both give NoOpPromotionHook, so callers never
        // receive null.
        if (promotion == null) {
            return NoOpPromotionHook()
        }
        // The type string must match exactly, case included. For example, "specialbundle" falls
        // through to the else branch.
        return when (promotion.type) {

            "BOGOFCREDITS" -> BOGOFPromotionHook(promotion)
            "FIXEDCREDITSINGLE" -> FixedCreditPromotionHook(promotion)
            "FIXEDPRICESINGLE" -> FixedPricePromotionHook(promotion)
            "PARTNERSHIP_FUNDED_PRODUCT" -> PartnerFundedPromotionHook(promotion)
            "SPECIALBUNDLE" -> SpecialBundlePromotionHook(promotion)
            else -> NoOpPromotionHook()
        }
    }
}
