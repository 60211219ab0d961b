/*
 * Describes a promotion as one Room row in the promotions table, with the details sent for it held
 * in a nested Payload that Gson can parse through its SerializedName keys. PromotionEntity keys
 * rows by uuid and keeps user-specific fields beside the promotion's own; only userPromotionStatus
 * and payload can change after construction. Payload nests the text, coupon, reward and product
 * shapes declared below. Because every constructor parameter has a default, Kotlin generates a
 * no-argument constructor for each class, so Gson can build them and keys absent from the JSON
 * keep their defaults.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * uuid is the primary key and is not generated, so each row needs its own uuid before insert. Room
 * can store payload only through a type converter, since a Payload object is not a column type
 * Room knows.
 */
@Entity(tableName = "promotions")
data class PromotionEntity(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "uuid") val uuid: String = "",
    @ColumnInfo(name = "handle") val handle: String = "",
    @ColumnInfo(name = "promotion_code") val promoCode: String = "",
    @ColumnInfo(name = "type") val type: String = "",
    @ColumnInfo(name = "start") val start: Long = 0,
    @ColumnInfo(name = "end") val end: Long = 0,
    @ColumnInfo(name = "valid_until") val userValidUntil: Int = 0,
    @ColumnInfo(name = "user_uuid") val userPromotionUuid: String = "",
    @ColumnInfo(name = "user_status") var userPromotionStatus: String? = null,
    @ColumnInfo(name = "payload") var payload: Payload? = null
) {

    /**
     * Gson skips the transient products list, so after parsing it still holds its empty default
     * and has to be filled in code. productUuids and promoProducts, by contrast, are read from the
     * JSON.
     */
    data class Payload(
        @SerializedName("partnershipAccountId") val partnerUuid: String? = "",
        @SerializedName("confirmationMessageString") val confirmationTitle: String? = "",
        @SerializedName("badgeImageUrl") val badgeImageUrl: String? = "",
        @SerializedName("bundle") val bundle: BundleEntity? = null,
        @SerializedName("productIds") val productUuids: List<String>? = null,
        @SerializedName("confirmationPositiveDeepLink") val confirmationDeepLink: String? = null,
        @SerializedName("products") val promoProducts: List<PromoProduct>? = null,
        @SerializedName("productGroups") val productGroups: List<ProductEntity>? = null,
        @SerializedName("creditAmount") val creditAmount: Int? = null,
        @SerializedName("freeProductCount") val freeProductCount: Int? = null,
        @SerializedName("trialDuration") val trialDuration: Int? = null,
        @SerializedName("partner") val partner: String? = "",
        @SerializedName("texts") val texts: PromoTexts? = PromoTexts(),
        @SerializedName("coupon") val coupon: Coupon? = Coupon(),
        @SerializedName("sharerRewards") var sharerRewards: List<SharerReward> = emptyList(),
        @SerializedName("inviteeRewards") var inviteeRewards: List<UserReward> = emptyList(),
        @SerializedName("hidesCancelCTAOnSignUp") val isHidesCancelCTAOnSignUp: Boolean = false,
        @SerializedName("animationName") val animationName: String? = null,
        @SerializedName("plan") val plan: MembershipPlanEntity? = null,
        @SerializedName("balance") var balance: Int? = null,
        @SerializedName("intialBalance") var initialBalance: Int? = null,

        @SerializedName("currency") var currency: String? = null,
        @SerializedName("discountType") val discountType: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("isCreditPackGift") val isCreditPackGift: Boolean? = false,
        @Transient var products: List<ProductEntity>? = emptyList()
    )

    /**
     * Every text defaults to an empty string, so a key missing from the JSON yields "" rather than
     * null.
     */
    data class PromoTexts(
        @SerializedName("listDescriptionKey") var listDescription: String = "",
        @SerializedName("activatedTitle") var activatedTitle: String = "",
        @SerializedName("activatedMsg") var activatedMessage: String = "",
        @SerializedName("activatedPositive") var activatedPositive: String = "",
        @SerializedName("activatedNegative") var activatedNegative: String = "",

        @SerializedName("currentTitle") var currentTitle: String = "",
        @SerializedName("currentMsg") var currentMessage: String = "",
        @SerializedName("currentPositive") var currentPositive: String = "",
        @SerializedName("currentNegative") var currentNegative: String = "",

        @SerializedName("redeemTitle") var redeemTitle: String = "",
        @SerializedName("redeemMsg") var redeemMessage: String = "",
        @SerializedName("redeemPositive") var redeemPositive: String = "",
        @SerializedName("redeemNegative") var redeemNegative: String = "",

        @SerializedName("confirmedTitle") var confirmedTitle: String = "",
        @SerializedName("confirmedMsg") var confirmedMessage: String = "",
        @SerializedName("confirmedPositive") var confirmedPositive: String = "",
        @SerializedName("confirmedNegative") var confirmedNegative: String = "",

        @SerializedName("shareMsgShort") var shareMsgShort: String = "",
        @SerializedName("shareMsgLong") var shareMsgLong: String = "",

        @SerializedName("headerImageName") var headerImageName: String = "",
        @SerializedName("headerLabelText") var headerLabelText: String = "",
        @SerializedName("headerLabelSubText") var headerLabelSubText: String = "",
        @SerializedName("benefitText0") var benefitText0: String = "",
        @SerializedName("benefitText1") var benefitText1: String = "",
        @SerializedName("benefitText2") var benefitText2: String = "",
        @SerializedName("termsContent") var termsContent: String = "",

        @SerializedName("cta") var cta: String = ""
    )

    /**
     * Gson matches keys case-sensitively, so durationType is read only from the capitalised
     * DurationType key, while the other fields use lower-case keys.
     */
    data class Coupon(
        @SerializedName("code") var code: String = "",
        @SerializedName("discountType") var discountType: String = "",
        @SerializedName("discountPercentage") var discountPercentage: Int? = 0,
        @SerializedName("DurationType") var durationType: String = ""
    )

    /**
     * The non-member key contains a hyphen and so cannot be a Kotlin property name; SerializedName
     * maps it onto nonMember.
     */
    data class SharerReward(
        @SerializedName("member") var member: UserReward? = null,
        @SerializedName("non-member") var nonMember: UserReward? = null
    )

    /**
     * Inside this class the name Payload means the nested reward payload below, not
     * PromotionEntity.Payload, so code here that needs the outer type must qualify it.
     */
    data class UserReward(
        @SerializedName("type") var type: String? = null,
        @SerializedName("payload") var payload: Payload? = null
    ) {
        // When creditAmount is absent it reads as 2, while the monetary, round-up and percentage
        // amounts fall back to 0.
        data class Payload(
            @SerializedName("creditAmount") var creditAmount: Int = 2,
            @SerializedName("monetary") var monetaryAmount: Int = 0,

            @SerializedName("roundUpAmount") var roundUpAmount: Int = 0,
            @SerializedName("percentage") var percentage: Int = 0
        )
    }

    /**
     * With Any as the value type, Gson turns nested objects into maps and numbers into Double, so
     * a constraint sent as 3 arrives as 3.0 and must be converted before it is used as an integer.
     */
    data class PromoProduct(
        @SerializedName("productId") val productUuid: String? = null,
        @SerializedName("constraints") val constraints: Map<String, Any>? = null
    )

}
