/*
 * Chooses the PromotionFormatter that renders a promotion, first by matching promotion.type
 * against fixed codes and then by the dialog Type being shown. In each branch, a when maps the
 * Type to a formatter, and an else arm covers the Types that branch does not list. Only referral
 * formatters receive isMember, only special bundle confirmation receives the purchased bundle, and
 * only free credits receives totalCredit. The short overload forwards with no context, zero credit
 * and no bundle.
 */
package com.jalmevel.android.ui.promotions.formatters

import android.content.Context
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.ui.credits.AddCreditViewModel
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog.Type
import kotlin.jvm.JvmOverloads

object PromotionFormatterFactory {

    /**
     * The constant-first comparisons mean a null promotion.type matches no branch and falls
     * through to BasePromotionFormatter, as does any unlisted code.
     */
    @JvmOverloads
    fun getFormatter(context: Context?, promotion: Promotion, type: Type, totalCredit: Int,
                     isMember: Boolean = false,
                     bundlePurchased: AddCreditViewModel?): PromotionFormatter {

        // Partner promotions use one redeem formatter for REDEEM, REDEEM_OR_CREDITS and any
        // unlisted Type.
        if ("PARTNERSHIP_FUNDED_PRODUCT" == promotion.type) {
            return when (type) {
                Type.SUCCESS -> PartnerPromoDialogSuccessFormatter(promotion)
                Type.ACTIVATE -> PartnerPromoDialogActivateFormatter(promotion)
                Type.REDEEM_OR_CREDITS -> PartnerPromoDialogRedeemFormatter(promotion)
                Type.REDEEM -> PartnerPromoDialogRedeemFormatter(promotion)
                Type.LIST -> PartnerPromoDialogListFormatter(promotion)
                else -> PartnerPromoDialogRedeemFormatter(promotion)
            }
        } else if ("FIXEDPRICESINGLE" == promotion.type) {
            // Fixed price is the only branch with a separate REDEEM_OR_CREDITS formatter.
            return when (type) {
                Type.SUCCESS -> FixedPricePromoDialogSuccessFormatter(promotion)
                Type.ACTIVATE -> FixedPricePromoDialogActivateFormatter(promotion)
                Type.REDEEM_OR_CREDITS -> FixedPricePromoDialogRedeemOrCreditsFormatter(promotion)
                Type.REDEEM -> FixedPricePromoDialogRedeemFormatter(promotion)
                Type.LIST -> FixedPricePromoListFormatter(promotion)
                else -> FixedPricePromoDialogRedeemFormatter(promotion)
            }
        } else if ("FIXEDCREDITSINGLE" == promotion.type) {
            // Here an unlisted Type gets the list formatter rather than the redeem one.
            return when (type) {
                Type.SUCCESS -> FixedCreditPromoDialogSuccessFormatter(promotion)
                Type.ACTIVATE -> FixedCreditPromoDialogActivateFormatter(promotion)
                Type.REDEEM_OR_CREDITS -> FixedCreditPromoDialogRedeemFormatter(promotion)
                Type.REDEEM -> FixedCreditPromoDialogRedeemFormatter(promotion)
                Type.LIST -> FixedCreditPromoListFormatter(promotion)
                else -> FixedCreditPromoListFormatter(promotion)
            }
        } else if ("BOGOFCREDITS" == promotion.type) {
            return when (type) {
                Type.SUCCESS -> BogofCreditActivatedFormatter(promotion)
                Type.ACTIVATE -> BogofCreditCurrentFormatter(promotion)
                Type.REDEEM_OR_CREDITS -> BogofCreditRedeemFormatter(promotion)
                Type.REDEEM -> BogofCreditRedeemFormatter(promotion)
                Type.LIST -> BogofCreditListFormatter(promotion)
                else -> BogofCreditRedeemFormatter(promotion)
            }
        } else if ("REFERRAL" == promotion.type) {
            // REDEEM_OR_CREDITS is not listed here, so it reaches the else arm and gets the redeem
            // formatter.
            return when (type) {
                Type.SUCCESS -> ReferralSuccessFormatter(context, promotion, isMember)
                Type.ACTIVATE -> ReferralCurrentFormatter(context, promotion, isMember)
                Type.REDEEM -> ReferralRedeemFormatter(promotion, isMember)
                Type.LIST -> ReferralListFormatter(promotion, isMember)
                else -> ReferralRedeemFormatter(promotion, isMember)
            }
        } else if ("SPECIALBUNDLE" == promotion.type) {
            return when (type) {
                Type.SUCCESS -> SpecialBundleActivatedFormatter(promotion)
                Type.ACTIVATE -> SpecialBundleCurrentFormatter(promotion)
                Type.LIST -> SpecialBundleListFormatter(promotion)
                // The context is asserted non-null, so a special bundle CONFIRMATION throws unless
                // a context is passed, and the short overload always passes null.
                Type.CONFIRMATION -> SpecialBundleConfirmationFormatter(context!!, promotion, bundlePurchased)
                else -> SpecialBundleCurrentFormatter(promotion)
            }
        } else if ("FREE_CREDITS" == promotion.type) {
            // Every Type gets this formatter; totalCredit is zero through the short overload.
            return FreeCreditPromotionFormatter(promotion, totalCredit)
        } else if ("CUSTOM_FREE_TRIAL" == promotion.type) {
            return when (type) {
                Type.LIST -> FreeTrialPromotionListFormatter(promotion)
                else -> FreeTrialPromotionFormatter(promotion)
            }
        } else if ("CB_DISCOUNT" == promotion.type || "RENEWAL_OFFER" == promotion.type) {
            return when (type) {
                Type.LIST -> B2BPromotionListFormatter(promotion)
                else -> B2BPromotionFormatter(promotion)
            }
        } else {
            return BasePromotionFormatter(promotion)
        }
    }

    /**
     * With the null context, a REFERRAL ACTIVATE formatter returns empty button labels.
     */
    fun getFormatter(promotion: Promotion, type: Type, isMember: Boolean = false): PromotionFormatter {
        return getFormatter(null, promotion, type, 0, isMember, null)
    }
}
