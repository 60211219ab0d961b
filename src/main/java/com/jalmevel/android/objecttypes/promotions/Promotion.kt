/*
 * Holds a promotion as the server sends it, mapped by Gson through each field's @SerializedName
 * key, with a nested Payload for the type-specific details and further nested types for texts,
 * coupon and rewards. After parsing, callers may attach resolved Product objects through
 * setProducts, which stores them in a transient Payload field so they are kept out of
 * serialization. translate rewrites the PromoTexts strings in place, so a translated Promotion no
 * longer holds the server's raw keys or strings. Both of these mutate shared state and need
 * payload to be set.
 */
package com.jalmevel.android.objecttypes.promotions

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.jalmevel.android.core.translation.Translatable
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.network.entities.server_objects.product.ApiProductGroup
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.utils.PriceUtils
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import kotlin.jvm.Transient

/**
 * The type field is compared against the PROMOTION_TYPE_ constants; userValidUntil is in seconds,
 * as getExpiry multiplies it by 1000 before building a Date.
 */
data class Promotion(
    @field:SerializedName("promotionId")
    val uuid: String = "",
    @field:SerializedName("handle")
    val handle: String = "",
    @field:SerializedName("type")
    val type: String = "",
    @field:SerializedName("runFrom")
    val start: Long = 0L,
    @field:SerializedName("runUntil")
    val end: Long = 0L,
    @field:SerializedName("userPromotionValidUntil")
    val userValidUntil: Long = 0L,
    @field:SerializedName("userPromotionId")
    val userPromotionUuid: String? = "",
    @field:SerializedName("userPromotionStatus")
    val userPromotionStatus: String? = "",
    @field:SerializedName("payload")
    var payload: Payload? = null,
    @field:SerializedName("promotionCode")
    var promoCode: String?
) : Translatable {

    /**
     * Which fields are filled depends on the promotion type, so almost all are nullable, and
     * callers must check them before use.
     */
    data class Payload(
        @field:SerializedName("partnershipAccountId")
        val partnerUuid: String? = "",
        @field:SerializedName("confirmationMessageString")
        val confirmationTitle: String? = "",
        @field:SerializedName("badgeImageUrl")
        val badgeImageUrl: String? = "",
        @field:SerializedName("bundle")
        val bundle: Bundle? = null,
        @field:SerializedName("productIds")
        val productUuids: List<String>? = null,
        @field:SerializedName("confirmationPositiveDeepLink")
        val confirmationDeepLink: String? = null,
        @field:SerializedName("products")
        val promoProducts: List<PromoProduct>? = null,
        @field:SerializedName("productGroups")
        val productGroups: List<ApiProductGroup>? = null,
        @field:SerializedName("creditAmount")
        val creditAmount: Int? = null,
        @field:SerializedName("freeProductCount")
        val freeProductCount: Int? = null,
        @field:SerializedName("trialDuration")
        val trialDuration: Int? = null,
        @field:SerializedName("partner")
        val partner: String? = "",
        @field:SerializedName("texts")
        val texts: PromoTexts? = PromoTexts(),
        @field:SerializedName("coupon")
        val coupon: Coupon? = Coupon(),
        @field:SerializedName("sharerRewards")
        var sharerRewards: List<SharerReward> = emptyList(),
        @field:SerializedName("inviteeRewards")
        var inviteeRewards: List<UserReward> = emptyList(),
        @field:SerializedName("hidesCancelCTAOnSignUp")
        val isHidesCancelCTAOnSignUp: Boolean = false,
        @field:SerializedName("animationName")
        val animationName: String? = null,
        @field:SerializedName("plan")
        val plan: MembershipPlan? = null,
        @field:SerializedName("balance")
        var balance: Int? = null,
        @field:SerializedName("intialBalance")
        var initialBalance: Int? = null,
        @field:SerializedName("currency")
        var currency: String? = null,
        @field:SerializedName("discountType")
        val discountType: String? = null,
        @field:SerializedName("status")
        val status: String? = null,
        @field:SerializedName("isCreditPackGift")
        val isCreditPackGift: Boolean? = false,
        @Transient
        var products: List<Product>? = emptyList()
    ) {

        // Passes the raw Int balance, which may be null, straight to PriceUtils without checking
        // it first.
        fun getB2BPromotionBalancePrice(): BigDecimal {
            return PriceUtils.convertToMonetaryPrice(balance)
        }

        // Null or empty gives an empty string. Any other value must be an ISO 4217 code, or
        // Currency.getInstance throws IllegalArgumentException. The symbol follows the default
        // locale, so "USD" may show as "$" or as "US$".
        fun getB2BPromotionCurrency(): String {
            return when {
                currency.isNullOrEmpty() -> ""
                else -> Currency.getInstance(currency).symbol
            }
        }

        fun getB2BPromotionInitialBalancePrice(): BigDecimal {
            return PriceUtils.convertToMonetaryPrice(initialBalance)
        }

        // An exact, case-sensitive match, so a status of "Partial-Redeemed" gives false.
        fun isGiftCardPartiallyRedeemed(): Boolean {
            return status == "partial-redeemed"
        }
    }

    /**
     * constraints keeps the raw parsed JSON values, so their types are whatever Gson produced for
     * each entry.
     */
    data class PromoProduct(
        @field:SerializedName("productId")
        val productUuid: String? = null,
        @field:SerializedName("constraints")
        val constraints: Map<String, Any?>? = null
    )

    /**
     * Every field is a String, which is what lets translate() walk all the declared fields and
     * replace each one.
     */
    data class PromoTexts(
        @field:SerializedName("listDescriptionKey")
        var listDescription: String = "",
        @field:SerializedName("activatedTitle")
        var activatedTitle: String = "",
        @field:SerializedName("activatedMsg")
        var activatedMessage: String = "",
        @field:SerializedName("activatedPositive")
        var activatedPositive: String = "",
        @field:SerializedName("activatedNegative")
        var activatedNegative: String = "",
        @field:SerializedName("currentTitle")
        var currentTitle: String = "",
        @field:SerializedName("currentMsg")
        var currentMessage: String = "",
        @field:SerializedName("currentPositive")
        var currentPositive: String = "",
        @field:SerializedName("currentNegative")
        var currentNegative: String = "",
        @field:SerializedName("redeemTitle")
        var redeemTitle: String = "",
        @field:SerializedName("redeemMsg")
        var redeemMessage: String = "",
        @field:SerializedName("redeemPositive")
        var redeemPositive: String = "",
        @field:SerializedName("redeemNegative")
        var redeemNegative: String = "",
        @field:SerializedName("confirmedTitle")
        var confirmedTitle: String = "",
        @field:SerializedName("confirmedMsg")
        var confirmedMessage: String = "",
        @field:SerializedName("confirmedPositive")
        var confirmedPositive: String = "",
        @field:SerializedName("confirmedNegative")
        var confirmedNegative: String = "",
        @field:SerializedName("shareMsgShort")
        var shareMsgShort: String = "",
        @field:SerializedName("shareMsgLong")
        var shareMsgLong: String = "",
        @field:SerializedName("headerImageName")
        var headerImageName: String = "",
        @field:SerializedName("headerLabelText")
        var headerLabelText: String = "",
        @field:SerializedName("headerLabelSubText")
        var headerLabelSubText: String = "",
        @field:SerializedName("benefitText0")
        var benefitText0: String = "",
        @field:SerializedName("benefitText1")
        var benefitText1: String = "",
        @field:SerializedName("benefitText2")
        var benefitText2: String = "",
        @field:SerializedName("termsContent")
        var termsContent: String = "",
        @field:SerializedName("cta")
        var cta: String = ""
    )

    /**
     * The JSON key for durationType starts with a capital D, and Gson matches keys exactly, so it
     * must stay as written.
     */
    data class Coupon(
        @field:SerializedName("code")
        var code: String = "",
        @field:SerializedName("discountType")
        var discountType: String = "",
        @field:SerializedName("discountPercentage")
        var discountPercentage: Int? = 0,
        @field:SerializedName("DurationType")
        var durationType: String = ""
    )

    /**
     * Splits the sharer's reward by whether the sharer is a member, under the keys "member" and
     * "non-member".
     */
    data class SharerReward(
        @field:SerializedName("member")
        var member: UserReward? = null,
        @field:SerializedName("non-member")
        var nonMember: UserReward? = null
    )

    /**
     * Inside this class, the name Payload refers to the nested class below, not to
     * Promotion.Payload.
     */
    data class UserReward(
        @field:SerializedName("type")
        var type: String? = null,
        @field:SerializedName("payload")
        var payload: Payload? = null
    ) {
        // These defaults, including creditAmount of 2, take effect only when Kotlin code builds
        // the object without those arguments.
        data class Payload(
            @field:SerializedName("creditAmount")
            var creditAmount: Int = 2,
            @field:SerializedName("monetary")
            var monetaryAmount: Int = 0,
            @field:SerializedName("roundUpAmount")
            var roundUpAmount: Int = 0,
            @field:SerializedName("percentage")
            var percentage: Int = 0
        )
    }

    @SuppressLint("SimpleDateFormat")
    fun getExpiry(): String {
        // Seconds become milliseconds through a Long multiply, so 86400 gives 86,400,000 ms. The
        // pattern is applied in the default locale and time zone, which sets the month name and
        // the calendar day.
        return SimpleDateFormat("dd MMM yyyy").format(Date(userValidUntil * 1000))
    }

    /**
     * A null status gives false, and the match is case-sensitive, so "Active" is not treated as
     * active.
     */
    fun isActivePromo() = userPromotionStatus?.equals("active") ?: false

    /**
     * These strings are matched against the type field as sent by the server, so they must keep
     * their exact case and spelling.
     */
    companion object {
        const val PROMOTION_TYPE_BOGOF = "BOGOFCREDITS"
        const val PROMOTION_TYPE_FIXED_PRICE = "FIXEDPRICESINGLE"
        const val PROMOTION_TYPE_FIXED_CREDIT = "FIXEDCREDITSINGLE"
        const val PROMOTION_TYPE_SPECIAL_BUNDLE = "SPECIALBUNDLE"
        const val PROMOTION_TYPE_ADD_ON_PRODUCT = "ADD_ON_PRODUCT"
        const val PROMOTION_TYPE_PARTNER = "PARTNERSHIP_FUNDED_PRODUCT"
        const val PROMOTION_TYPE_REFERRAL = "REFERRAL"
        const val PROMOTION_TYPE_FREE_CREDIT = "FREE_CREDITS"
        const val PROMOTION_TYPE_B2B = "CB_DISCOUNT"
        const val PROMOTION_TYPE_RENEWAL_OFFER="RENEWAL_OFFER"
        const val PROMOTION_TYPE_FREE_TRIAL = "CUSTOM_FREE_TRIAL"
    }

    /**
     * When payload is null the list is dropped without notice, so call this only after a Payload
     * has been parsed or set.
     */
    fun setProducts(products: List<Product>) {
        payload?.let {
            it.products = products
        }
    }

    // Replaces every String field of the promo texts with its translation, via reflection
    override fun translate(translator: Translator) {
        // payload!! throws a NullPointerException if payload is null, so translate needs a
        // payload. A null texts makes it return and change nothing.
        if (payload!!.texts == null) return
        // declaredFields lists only the fields of PromoTexts itself, not inherited ones, and each
        // one is looked up again on the live texts object.
        val fields = payload!!.texts!!.javaClass.declaredFields
        for (field in fields) {
            try {
                // The backing fields of the Kotlin properties are private, so access has to be
                // forced before get and set.
                field.isAccessible = true
                val textValue = field.get(payload!!.texts)
                // A null value fails the String check, so those fields are left as they are.
                if (textValue is String) {
                    field.set(payload!!.texts, translator.translate(textValue))
                }
            } catch (e: IllegalAccessException) {
                // Only IllegalAccessException is caught here. A failure on one field is printed,
                // and the loop moves on to the next field.
                e.printStackTrace()
            }
        }
    }
}
