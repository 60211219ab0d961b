/*
 * Turns a credit bundle UUID into optional checkout upsell data for a credit pack. It looks the
 * bundle up in the refactored credits repository as a Single and maps the result. A missing bundle
 * becomes an empty OptionalResult. A found bundle becomes UpSellData of type Credits, carrying the
 * bundle id, its credit count, two UI sections and a cash cost built from monetary prices.
 */
package com.jalmevel.android.use_cases.credits

import com.jalmevel.android.R
import com.jalmevel.android.core.utils.PriceUtils
import com.jalmevel.android.modules.database.entities.BundleEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.repositories.CreditsRepositoryRefactored
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CostCalculationUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetCreditPackUpsellDataUseCase @Inject constructor(
    private val creditsRepository: CreditsRepositoryRefactored,
    private val creditsFormatter: CreditsFormatter,
) : ReactiveUseCase.SingleUseCase<String, OptionalResult<UpSellData>> {

    override fun getAction(params: String): Single<OptionalResult<UpSellData>> {
        // Only the value is mapped: an error from the repository Single passes through to the
        // subscriber unchanged.
        return creditsRepository.getCreditBundleByUuid(params).map { upsellBundleOptional: OptionalResult<BundleEntity> ->
            if (upsellBundleOptional.isPresent) {
                val upsellBundle = upsellBundleOptional.get()
                // Converted to Double only to test against zero and to print. For example, a
                // saving that converts to 2.5 with symbol "£" gives "£2.5 discount"; zero or a
                // negative saving gives an empty subtitle.
                val monetarySaving = PriceUtils.convertToMonetaryPrice(upsellBundle.monetarySaving).toDouble()
                // The converted price is passed as both the first and the third argument, with the
                // tax between them.
                val cost = CostCalculationUseCase.CashCostData(
                    PriceUtils.convertToMonetaryPrice(upsellBundle.price),
                    PriceUtils.convertToMonetaryPrice(upsellBundle.tax),
                    PriceUtils.convertToMonetaryPrice(upsellBundle.price),
                )

                // Both sections show the same "N credit pack" title and "Remove" action; only
                // AboutYourOrder gets a subtitle and an icon.
                val uiDataList = listOf(
                    UpSellData.UiData.AboutYourOrder().apply {
                        title = "${upsellBundle.offerCredits} credit pack"
                        subtitle =
                            if (monetarySaving > 0) "${creditsFormatter.getCurrencySymbol()}${monetarySaving} discount" else ""
                        iconImageResource = R.drawable.ic_checkout_about_order_gc_pack
                        ctaText = "Remove" // todo move to string res somewhere
                    },
                    UpSellData.UiData.OrderSummary().apply {
                        title = "${upsellBundle.offerCredits} credit pack"
                        ctaText = "Remove" // todo move to string res somewhere
                    }
                )

                // The arguments are positional, in this order: type, an empty string, null, the
                // bundle id, the credit count, the UI list and the cost.
                val upSellData = UpSellData(
                    UpSellType.Credits,
                    "",
                    null,
                    upsellBundle.bundleId,
                    upsellBundle.offerCredits,
                    uiDataList,
                    cost,
                )

                OptionalResult.of(upSellData)
            } else {
                OptionalResult.empty()
            }
        }
    }
}
