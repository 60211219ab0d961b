/*
 * Base promotion formatter that the specific formatters extend; it supplies empty texts, shows
 * both buttons, and provides generic badge drawables, an expiry line and a locally cached badge
 * image. Its core is replaceValues, which fills placeholders such as {product}, {price} or
 * {pricePerCredit} from the promotion payload, the account currency and translations. Subclasses
 * change that output by overriding creditCost, offeredCredits and paidCredits, which replaceValues
 * reads.
 */
package com.jalmevel.android.ui.promotions.formatters

import android.net.Uri
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.objecttypes.promotions.Promotion
import java.io.File
import java.util.Currency

open class BasePromotionFormatter(val promotion: Promotion) : PromotionFormatter {

    /**
     * Gives the symbol of the account's currency followed by the raw price per credit, so a euro
     * account with 0.5 yields the euro symbol then 0.5. Currency.getInstance throws for a currency
     * code it does not recognize.
     */
    private fun getPricePerCreditString(): String {
        val pricePerCredit = promotion.payload?.bundle?.pricePerCredit
        val pricePerCreditFormatted =
            Currency.getInstance(TNAccountManager().userCurrencyString).symbol + pricePerCredit
        return pricePerCreditFormatted
    }

    private fun getPriceString(): String {
        val bundlePrice = promotion.payload?.bundle?.bundlePrice
        return Currency.getInstance(TNAccountManager().userCurrencyString).symbol + bundlePrice
    }

    /**
     * Returns empty when the payload has neither products nor product groups. The preferred name
     * is the translation of the first product's title. The fallback code is the first product's
     * group handle, or the first group's handle when there are no products.
     */
    private fun getProductTypeString(): String {
        val products = promotion.payload?.products ?: emptyList()
        val productGroups = promotion.payload?.productGroups ?: emptyList()
        if (products.isEmpty() && productGroups.isEmpty()) {
            return ""
        }
        val productName = if (products.isEmpty()) {
            productGroups.first().handle
        } else {
            products.first()?.groupHandle
        }
        val translatedName =
            ApplicationController.getInstance().translationManagerObject.translate(
                products.firstOrNull()?.productDisplayInfo?.productTitle ?: ""
            )
        val hyphens = translatedName.count { it == '-' }
        return if (translatedName.isNotEmpty() && hyphens < 3) {
            // a translated title with three or more hyphens is not used; the group handle decides instead
            translatedName
        } else {
            // Reached when the translation is empty or rejected by the hyphen rule above; any
            // handle not listed here yields an empty string.
            when (productName) {
                "PC" -> "postcard"
                "GC" -> "greeting card"
                "CV" -> "canvas"
                "PF" -> "photo frame"
                else -> {
                    ""
                }
            }
        }
    }

    /**
     * A coupon takes precedence, and its discount percentage is returned as bare digits with no
     * percent sign. Otherwise the payload's B2B currency and balance price are joined with no
     * separator.
     */
    private fun getPromotionDiscountPrice(): String {
        return if (promotion.payload?.coupon != null) {
            "${promotion.payload?.coupon?.discountPercentage}"
        } else {
            val balancePrice = promotion?.payload?.getB2BPromotionBalancePrice()
            "${promotion?.payload?.getB2BPromotionCurrency()}${balancePrice}"
        }
    }

    /**
     * Only ADD_ON_PRODUCT promotions get a fixed blurb here; every other type stays blank unless a
     * subclass overrides it.
     */
    override val blurb: String
        get() = when (promotion.type) {
            "ADD_ON_PRODUCT" -> "Gift"
            else -> ""
        }

    /**
     * Null gives an empty string, exactly 1 gives the singular resource, and every other value,
     * including 0, gives the plural one.
     */
    fun getCreditString(creditValue: Int?): String = when {
        creditValue == null -> ""
        creditValue == 1 -> ApplicationController.getAppContext().getString(R.string.credit_singular)
        else -> ApplicationController.getAppContext().getString(R.string.credits_plural)
    }

    override val expiry: String
        get() = ApplicationController.getAppContext().getString(R.string.promo_expires_at, promotion.getExpiry())

    /**
     * Looks for <files dir>/promotions/<uuid>_badge.jpg only when the payload has a badge URL; the
     * URL's content is not used. A missing URL or a missing file both give null, which lets
     * callers fall back to a drawable.
     */
    override val imagePathUri: Uri?
        get() = promotion?.payload?.badgeImageUrl?.let {
            val path = "${ApplicationController.getFilesDirPath()}${File.separator}promotions${File.separator}"
            val imageFilename = "${promotion.uuid}_badge.jpg"
            val localImageFile = File("$path$imageFilename")
            if (localImageFile.exists()) {
                val uri = Uri.fromFile(localImageFile)
                uri
            } else {
                null
            }
        }

    override val negativeButton: String
        get() = ""

    open val offeredCredits: String
        get() = ""

    open val paidCredits: String
        get() = ""

    override val positiveButton: String
        get() = ""

    override val title: String
        get() = ""

    /**
     * Replacements run in a fixed order on the input, and a null input returns an empty string.
     * With the default creditCost of 1, "Get {freeCreditsAmount} {creditString}" becomes "Get 1 "
     * followed by the singular credit text. {freeProductCount} becomes the text null when the
     * payload or the count is missing.
     */
    open fun replaceValues(input: String?): String {
        val creditString = getCreditString(creditCost)
        return input?.replace("{product}", getProductTypeString())
            ?.replace("{freeCreditsAmount}", creditCost.toString())
            ?.replace("{creditString}", creditString)
            ?.replace("{price}", getPriceString())
            ?.replace("{promotion_discount}", getPromotionDiscountPrice())
            ?.replace("{offeredCredits}", offeredCredits)
            ?.replace("{paidCredits}", paidCredits)
            ?.replace("{pricePerCredit}", getPricePerCreditString())
            ?.replace("{freeProductCount}", "${promotion.payload?.freeProductCount}")
            ?: ""
    }

    /**
     * This value of 1 feeds both {freeCreditsAmount} and the choice of singular or plural credit
     * word; it is open so subclasses can change both at once.
     */
    open val creditCost: Int
        get() = 1

    override val defaultImageResource: Int
        get() = R.drawable.badge_promo_large

    override val listImageResource: Int
        get() = R.drawable.badge_promo_list_item

    override fun showNegativeButton(): Boolean = true

    override fun showPositiveButton(): Boolean = true
}
