package com.jalmevel.android.refactoring_tools

import com.jalmevel.android.modules.database.entities.PromotionEntity
import com.jalmevel.android.objecttypes.promotions.Promotion

/**
 * New conversions belong in a DataMapper. This object stays only for mappings not yet moved.
 */
@Deprecated(
    message = "This class is slowly being migrated to individual mappers[com.jalmevel.android.repositories.mapper.DataMapper]." +
        "please create a mapper for new mappings."
)
object ObjectTypeAdapters {

    /**
     * Holds the promotion mapping only. It keeps no state and can be called from any thread.
     */
    object PromotionsAdapter {
        /**
         * Converts a stored PromotionEntity into a Promotion. Top-level fields are copied
         * unchanged. When the payload or a nested part is null, strings become "", numbers become
         * 0, flags become false and lists become empty. Only bundle and plan stay null, and they
         * are converted only when present.
         */
        fun entityToPromotion(entity: PromotionEntity): Promotion {
            // Entries with a null productUuid are kept with "" rather than skipped, so the list
            // keeps the stored order and size. For example, 3 stored products give 3
            // PromoProducts. Null constraints become an empty map.
            val promoProducts =
                entity.payload?.promoProducts?.map { promoProduct ->
                    Promotion.PromoProduct(
                        promoProduct.productUuid ?: "",
                        promoProduct.constraints ?: emptyMap()
                    )
                } ?: mutableListOf()

            // A sharer reward always gets both a member and a non-member side. A missing side
            // becomes a UserReward with type "" and all amounts 0. No entry is dropped, so the
            // result has as many rewards as the stored list, and a null list gives an empty one.
            val sharerRewards = entity.payload?.sharerRewards?.map { sharerReward ->
                Promotion.SharerReward(
                    memberReward = Promotion.UserReward(
                        sharerReward.member?.type ?: "",
                        Promotion.UserReward.Payload(
                            creditAmount = sharerReward.member?.payload?.creditAmount ?: 0,
                            monetaryAmount = sharerReward.member?.payload?.monetaryAmount ?: 0,
                            roundUpAmount = sharerReward.member?.payload?.roundUpAmount ?: 0,
                            percentage = sharerReward.member?.payload?.percentage ?: 0,
                        )
                    ),
                    nonMemberReward = Promotion.UserReward(
                        sharerReward.nonMember?.type ?: "",
                        Promotion.UserReward.Payload(
                            creditAmount = sharerReward.nonMember?.payload?.creditAmount ?: 0,
                            monetaryAmount = sharerReward.nonMember?.payload?.monetaryAmount ?: 0,
                            roundUpAmount = sharerReward.nonMember?.payload?.roundUpAmount ?: 0,
                            percentage = sharerReward.nonMember?.payload?.percentage ?: 0,
                        )
                    )
                )
            } ?: mutableListOf()

            // Payload is filled by position here, in the order credit, monetary, round-up,
            // percentage. Reordering Payload's constructor parameters would silently swap these
            // values, unlike the named arguments in the sharer block.
            val inviteeRewards = entity.payload?.inviteeRewards?.map { inviteeReward ->
                Promotion.UserReward(
                    inviteeReward.type ?: "",
                    Promotion.UserReward.Payload(
                        inviteeReward.payload?.creditAmount ?: 0,
                        inviteeReward.payload?.monetaryAmount ?: 0,
                        inviteeReward.payload?.roundUpAmount ?: 0,
                        inviteeReward.payload?.percentage ?: 0,
                    )
                )
            } ?: mutableListOf()

            // Every field outside the payload is passed through without a default, so nullability
            // here follows the entity as stored.
            return Promotion(
                uuid = entity.uuid,
                handle = entity.handle,
                type = entity.type,
                start = entity.start,
                end = entity.end,
                userValidUntil = entity.userValidUntil,
                userPromotionUuid = entity.userPromotionUuid,
                userPromotionStatus = entity.userPromotionStatus,
                promoCode = entity.promoCode,
                payload = Promotion.Payload(
                    partnerUuid = entity.payload?.partnerUuid ?: "",
                    confirmationTitle = entity.payload?.confirmationTitle ?: "",
                    badgeImageUrl = entity.payload?.badgeImageUrl ?: "",
                    bundle = entity.payload?.bundle?.let { BundlesAdapter.entityToBundles(it) },
                    productUuids = entity.payload?.productUuids ?: emptyList(),
                    confirmationDeepLink = entity.payload?.confirmationDeepLink ?: "",
                    promoProducts = promoProducts,
                    creditAmount = entity.payload?.creditAmount ?: 0,
                    freeProductCount = entity.payload?.freeProductCount ?: 0,
                    trialDuration = entity.payload?.trialDuration ?: 0,
                    partner = entity.payload?.partner ?: "",
                    texts = Promotion.PromoTexts(
                        listDescription = entity.payload?.texts?.listDescription ?: "",
                        activatedTitle = entity.payload?.texts?.activatedTitle ?: "",
                        activatedMessage = entity.payload?.texts?.activatedMessage ?: "",
                        activatedPositive = entity.payload?.texts?.activatedPositive ?: "",
                        activatedNegative = entity.payload?.texts?.activatedNegative ?: "",
                        currentTitle = entity.payload?.texts?.currentTitle ?: "",
                        currentMessage = entity.payload?.texts?.currentMessage ?: "",
                        currentPositive = entity.payload?.texts?.currentPositive ?: "",
                        currentNegative = entity.payload?.texts?.currentNegative ?: "",
                        redeemTitle = entity.payload?.texts?.redeemTitle ?: "",
                        redeemMessage = entity.payload?.texts?.redeemMessage ?: "",
                        redeemPositive = entity.payload?.texts?.redeemPositive ?: "",
                        redeemNegative = entity.payload?.texts?.redeemNegative ?: "",
                        confirmedTitle = entity.payload?.texts?.confirmedTitle ?: "",
                        confirmedMessage = entity.payload?.texts?.confirmedMessage ?: "",
                        confirmedPositive = entity.payload?.texts?.confirmedPositive ?: "",
                        confirmedNegative = entity.payload?.texts?.confirmedNegative ?: "",
                        shareMsgShort = entity.payload?.texts?.shareMsgShort ?: "",
                        shareMsgLong = entity.payload?.texts?.shareMsgLong ?: "",
                        headerImageName = entity.payload?.texts?.headerImageName ?: "",
                        headerLabelText = entity.payload?.texts?.headerLabelText ?: "",
                        headerLabelSubText = entity.payload?.texts?.headerLabelSubText ?: "",
                        benefitText0 = entity.payload?.texts?.benefitText0 ?: "",
                        benefitText1 = entity.payload?.texts?.benefitText1 ?: "",
                        benefitText2 = entity.payload?.texts?.benefitText2 ?: "",
                        termsContent = entity.payload?.texts?.termsContent ?: "",
                        cta = entity.payload?.texts?.cta ?: "",
                    ),
                    coupon = Promotion.Coupon(
                        code = entity.payload?.coupon?.code ?: "",
                        discountType = entity.payload?.coupon?.discountType ?: "",
                        discountPercentage = entity.payload?.coupon?.discountPercentage ?: 0,
                        durationType = entity.payload?.coupon?.durationType ?: "",
                    ),
                    sharerRewards = sharerRewards,
                    inviteeRewards = inviteeRewards,
                    isHidesCancelCTAOnSignUp = entity.payload?.isHidesCancelCTAOnSignUp ?: false,
                    animationName = entity.payload?.animationName ?: "",
                    plan = entity.payload?.plan?.let { MembershipAdapter.entityToMembershipPlan(it) },
                    balance = entity.payload?.balance ?: 0,
                    subtotal = entity.payload?.balance ?: 0,
                    currency = entity.payload?.currency ?: "",
                    discountType = entity.payload?.discountType ?: "",
                    status = entity.payload?.status ?: "",
                    isCreditPackGift = entity.payload?.isCreditPackGift ?: false,
                    products = (entity.payload?.products ?: emptyList()).fromObjectTo(),
                ),
            )
        }
    }
}
