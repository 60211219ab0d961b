/*
 * Builds the user-facing text for the gifting screens: localized copy chosen by gift category,
 * flow type or the account's country, HTML-marked price strings in the user's currency, and data
 * for the alcohol age and test gift dialogs. Each method reads the shared TNAccountManager for
 * country flags or currency, then passes keys to translate or amounts to getPriceWithCurrency. The
 * class holds no state of its own, so its methods can be called in any order.
 */
package com.jalmevel.android.use_cases.gifting

import com.jalmevel.android.core.base.BaseStringFormatter
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.responses.gift.ApiGift
import com.jalmevel.android.utils.translate
import java.util.Locale
import javax.inject.Inject

class GiftFlowFormatter @Inject constructor(
    private val accountManager: TNAccountManager
) : BaseStringFormatter() {

    fun getDeliveryInfo(giftCategory: String): String {
        // The category match ignores case, so "Arena" and "ARENA" also get the flowers copy.
        return if (giftCategory.equals("arena", true)) {
            translate("GIFTS_FLOWERS_DELIVERY_AND_CS")
        } else {
            translate("GIFTS_DELIVERY_AND_CS")
        }
    }

    fun getAvailableOnlyToUserCountry(): String {
        return when {
            // US is checked before UK, so an account flagged as both gets the US copy.
            accountManager.isUSUser -> translate("GIFTS_AVAILABLE_TO_US_ONLY")
            accountManager.isUkUser -> translate("GIFTS_AVAILABLE_TO_UK_ONLY")
            else -> translate("GIFTS_AVAILABLE_TO_OTHER_COUNTRIES_ONLY")
        }
    }


    fun getNoGiftsForAddressCopy(): String =
        translate("GIFTS_NOT_AVAILABLE_TO_RECIPIENT_ADDRESS")

    fun getFreeCardWithGiftCopy(isCardFlow: Boolean): String {
        return when {
            // The card flow takes precedence over country, and users outside the US and UK fall
            // back to the same card-flow copy.
            isCardFlow -> translate("gift_browsing_card_flow")
            accountManager.isUSUser -> translate("gift_browsing_gift_flow_us")
            accountManager.isUkUser -> translate("gift_browsing_gift_flow_uk")
            else -> translate("gift_browsing_card_flow")
        }
    }

    @Deprecated("using getGiftVariantPrice instead")
    fun getGiftPrice(gift: ApiGift, twoLine: Boolean = false): String {
        val userCurrencyString = accountManager.userCurrencyString
        // Only the first variant is priced; a gift with a null or empty variant list is priced at
        // 0.
        val fullPriceDisplay = getPriceWithCurrency(userCurrencyString, gift.giftVariants?.firstOrNull()?.price ?: 0)

        val salePriceDisplay =
            getPriceWithCurrency(accountManager.userCurrencyString, gift.giftVariants?.firstOrNull()?.salePrice ?: 0)
        // The sale markup is used whenever getPriceWithCurrency returns non-empty text for the
        // sale amount; twoLine only swaps the space before the struck-through full price for a
        // line break.
        val primaryPriceDisplay = if (salePriceDisplay.isNotEmpty()) {
            if (twoLine) {
                "<font color=\"#EA4044\">" + salePriceDisplay + "</font><br><strike><font color=\"#838181\">" + fullPriceDisplay + "</font></strike>"
            } else {
                "<font color=\"#EA4044\">" + salePriceDisplay + "</font> <strike><font color=\"#838181\">" + fullPriceDisplay + "</font></strike>"
            }
        } else {
            fullPriceDisplay
        }

        return primaryPriceDisplay
    }

    fun getGiftVariantsType(gift: ApiGift, withSize: Boolean): String {
        // Variants count only when there is more than one and variantType is non-empty, e.g. three
        // variants of "colour" with withSize gives "3 Colours".
        val hasVariants = (gift.giftVariants?.size ?: 0) > 1 && !gift.variantType.isNullOrEmpty()
        return when {
            // The banner check ignores case and runs first, so a banner gift gets banner copy even
            // with a single variant.
            gift.variantType?.lowercase(Locale.getDefault()) == "banner" -> translate("GIFT_IMAGE_BANNER_COPY")
            hasVariants && withSize -> "${gift.giftVariants?.size} ${getVariantTypeCopy(gift.variantType ?: "")}"
            hasVariants -> getVariantTypeCopy(gift.variantType ?: "")
            else -> ""
        }
    }

    private fun getVariantTypeCopy(type: String): String {
        // Matching is exact and case-sensitive; any other type, such as "Colour", is returned
        // unchanged.
        return when (type) {
            "colour" -> "Colours"
            "flavour" -> "Flavours"
            "size" -> "Sizes"
            else -> type
        }
    }

    fun getGiftVariantPrice(giftVariant: ApiGift.ApiGiftVariant, twoLine: Boolean = false): String {
        val userCurrencyString = accountManager.userCurrencyString
        val fullPriceDisplay = getPriceWithCurrency(userCurrencyString, giftVariant.price)

        // Non-positive sale prices are formatted as zero
        val salePriceDisplay =
            getPriceWithCurrency(accountManager.userCurrencyString, giftVariant.salePrice?.takeIf { it > 0 } ?: 0)

        // Unlike getGiftPrice, the full price shown alone is also wrapped in a font tag, so this
        // method always returns markup.
        return if (salePriceDisplay.isNotEmpty()) {
            val salePrice = if (twoLine) {
                "<font color=\"#333333\">" + salePriceDisplay + "</font><br><strike><font color=\"#707070\">" + fullPriceDisplay + "</font></strike>"
            } else {
                "<font color=\"#333333\">" + salePriceDisplay + "</font> <strike><font color=\"#707070\">" + fullPriceDisplay + "</font></strike>"
            }

            salePrice
        } else {
            "<font color=\"#333333\">" + fullPriceDisplay + "</font>"
        }
    }

    fun getAlcoholAgeLimitDialogData(): DialogData {
        val title = translate("GIFTS_ALCOHOL_AGE_RESTRICTION_DIALOG_TITLE")
        val message = translate("GIFTS_ALCOHOL_AGE_RESTRICTION_DIALOG_MESSAGE")

        return DialogData(
            title = title,
            description = message,
            positiveCta = "CONFIRM",
            negativeCta = "CANCEL"
        )
    }

    fun getTestGiftDialogData(): DialogData {
        val title = translate("GIFTS_TEST_GIFT_DIALOG_TITLE")
        val message = translate("GIFTS_TEST_GIFT_DIALOG_MESSAGE")

        return DialogData(
            title = title,
            description = message,
            positiveCta = "OK"
        )
    }
}
