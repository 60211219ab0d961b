package com.jalmevel.android.refactoring_tools

import com.jalmevel.android.modules.database.entities.BundleEntity
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.database.entities.PromotionEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.promotions.Promotion

/**
 * New mappings belong in individual DataMapper implementations, not here.
 */
@Deprecated("This class is slowly being migrated to individual mappers[com.jalmevel.android.repositories.mapper.DataMapper].please create a mapper for new mappings.")
object ObjectTypeAdapters {

    object PromotionsAdapter {

        /**
         * Builds a fresh PromotionEntity from a Promotion. The uuid, handle, type, start and end
         * values are passed through without defaults, while nearly every other field falls back as
         * described below. When payload itself is null, every payload field takes its default.
         */
        fun promotionToEntity(promotion: Promotion): PromotionEntity {
            // Every nullable source field is flattened to a non-null default: "" for text, 0 for
            // numbers, false for flags, and empty lists or maps for collections. The stored entity
            // therefore cannot tell a missing value from a real empty string or zero, so code
            // reading it must treat those defaults as "not set". A missing bundle is still
            // converted, starting from an empty Bundle builder, and a missing plan starts from
            // MembershipPlan(), so both nested entities are always present.
            return PromotionEntity(
                uuid = promotion.uuid,
                handle = promotion.handle,
                promoCode = promotion.promoCode ?: "",
                type = promotion.type,
                start = promotion.start,
                end = promotion.end,
                userValidUntil = promotion.userValidUntil.toInt(),
                userPromotionUuid = promotion.userPromotionUuid ?: "",
                userPromotionStatus = promotion.userPromotionStatus ?: "",
                payload = PromotionEntity.Payload(
                    partnerUuid = promotion.payload?.partnerUuid ?: "",
                    confirmationTitle = promotion.payload?.confirmationTitle ?: "",
                    badgeImageUrl = promotion.payload?.badgeImageUrl ?: "",
                    bundle = BundlesAdapter.bundleToEntity(promotion.payload?.bundle ?: Bundle(Bundle.newBuilder())),
                    productUuids = promotion.payload?.productUuids ?: listOf(),
                    confirmationDeepLink = promotion.payload?.confirmationDeepLink ?: "",
                    promoProducts = (promotion.payload?.promoProducts ?: listOf()).map {
                        // One entry per source item, in the same order. A null productUuid becomes
                        // "" and null constraints become an empty map, so duplicates and blank
                        // uuids are kept as they are.
                        PromotionEntity.PromoProduct(
                            productUuid = it.productUuid ?: "",
                            constraints = it.constraints ?: mapOf()
                        )
                    },
                    creditAmount = promotion.payload?.creditAmount ?: 0,
                    freeProductCount = promotion.payload?.freeProductCount ?: 0,
                    trialDuration = promotion.payload?.trialDuration ?: 0,
                    partner = promotion.payload?.partner ?: "",
                    texts = PromotionEntity.PromoTexts(
                        listDescription = promotion.payload?.texts?.listDescription ?: "",

                        activatedTitle = promotion.payload?.texts?.activatedTitle ?: "",
                        activatedMessage = promotion.payload?.texts?.activatedMessage ?: "",
                        activatedPositive = promotion.payload?.texts?.activatedPositive ?: "",
                        activatedNegative = promotion.payload?.texts?.activatedNegative ?: "",

                        currentTitle = promotion.payload?.texts?.currentTitle ?: "",
                        currentMessage = promotion.payload?.texts?.currentMessage ?: "",
                        currentPositive = promotion.payload?.texts?.currentPositive ?: "",
                        currentNegative = promotion.payload?.texts?.currentNegative ?: "",

                        redeemTitle = promotion.payload?.texts?.redeemTitle ?: "",
                        redeemMessage = promotion.payload?.texts?.redeemMessage ?: "",
                        redeemPositive = promotion.payload?.texts?.redeemPositive ?: "",
                        redeemNegative = promotion.payload?.texts?.redeemNegative ?: "",

                        confirmedTitle = promotion.payload?.texts?.confirmedTitle ?: "",
                        confirmedMessage = promotion.payload?.texts?.confirmedMessage ?: "",
                        confirmedPositive = promotion.payload?.texts?.confirmedPositive ?: "",
                        confirmedNegative = promotion.payload?.texts?.confirmedNegative ?: "",

                        shareMsgShort = promotion.payload?.texts?.shareMsgShort ?: "",
                        shareMsgLong = promotion.payload?.texts?.shareMsgLong ?: "",

                        headerImageName = promotion.payload?.texts?.headerImageName ?: "",
                        headerLabelText = promotion.payload?.texts?.headerLabelText ?: "",
                        headerLabelSubText = promotion.payload?.texts?.headerLabelSubText ?: "",

                        benefitText0 = promotion.payload?.texts?.benefitText0 ?: "",
                        benefitText1 = promotion.payload?.texts?.benefitText1 ?: "",
                        benefitText2 = promotion.payload?.texts?.benefitText2 ?: "",

                        termsContent = promotion.payload?.texts?.termsContent ?: "",

                        cta = promotion.payload?.texts?.cta ?: ""
                    ),
                    coupon = PromotionEntity.Coupon(
                        code = promotion.payload?.coupon?.code ?: "",
                        discountType = promotion.payload?.coupon?.discountType ?: "",
                        discountPercentage = promotion.payload?.coupon?.discountPercentage ?: 0,
                        durationType = promotion.payload?.coupon?.durationType ?: ""
                    ),
                    sharerRewards = (promotion.payload?.sharerRewards ?: listOf()).map {
                        // Both member and nonMember rewards are always built, even when the source
                        // omits one side. A missing side becomes a reward with type "" and all
                        // four amounts at 0, never null. For example, a sharer reward with only a
                        // member part still stores a nonMember reward of ("", 0, 0, 0, 0).
                        PromotionEntity.SharerReward(
                            member = PromotionEntity.UserReward(
                                type = it.member?.type ?: "",
                                payload = PromotionEntity.UserReward.Payload(
                                    creditAmount = it.member?.payload?.creditAmount ?: 0,
                                    monetaryAmount = it.member?.payload?.monetaryAmount ?: 0,
                                    roundUpAmount = it.member?.payload?.roundUpAmount ?: 0,
                                    percentage = it.member?.payload?.percentage ?: 0
                                )
                            ),
                            nonMember = PromotionEntity.UserReward(
                                type = it.nonMember?.type ?: "",
                                payload = PromotionEntity.UserReward.Payload(
                                    creditAmount = it.nonMember?.payload?.creditAmount ?: 0,
                                    monetaryAmount = it.nonMember?.payload?.monetaryAmount ?: 0,
                                    roundUpAmount = it.nonMember?.payload?.roundUpAmount ?: 0,
                                    percentage = it.nonMember?.payload?.percentage ?: 0
                                )
                            )
                        )
                    },
                    inviteeRewards = (promotion.payload?.inviteeRewards ?: listOf()).map {
                        // Invitee rewards follow the same defaults as each side of a sharer
                        // reward. A null type becomes "", and each missing amount becomes 0.
                        PromotionEntity.UserReward(
                            type = it.type ?: "",
                            payload = PromotionEntity.UserReward.Payload(
                                creditAmount = it.payload?.creditAmount ?: 0,
                                monetaryAmount = it.payload?.monetaryAmount ?: 0,
                                roundUpAmount = it.payload?.roundUpAmount ?: 0,
                                percentage = it.payload?.percentage ?: 0
                            )
                        )
                    },
                    isHidesCancelCTAOnSignUp = promotion.payload?.isHidesCancelCTAOnSignUp ?: false,
                    animationName = promotion.payload?.animationName ?: "",
                    plan = MembershipAdapter.membershipPlanToEntity(
                        promotion.payload?.plan ?: MembershipPlan()
                    ),
                    amount = promotion.payload?.balance ?: 0,
                    subtotal = promotion.payload?.balance ?: 0,
                    currency = promotion.payload?.currency ?: "",
                    discountType = promotion.payload?.discountType ?: "",
                    status = promotion.payload?.status ?: "",
                    isCreditPackGift = promotion.payload?.isCreditPackGift ?: false,
                    products = fromObjectTo(promotion.payload?.products ?: listOf())
                )
            )
        }


    }

}
