/*
 * Decides whether the user must see a membership paywall before going on from the current step of
 * the product flow, and which kind. getAction first checks free-trial and unlimited-membership
 * eligibility together, then reads the current order and sends it by product type to a postcard or
 * greeting-card check. Those checks look at the first card's images, template, map and stamp, and
 * each paid feature found is checked against the user's enabled subscription components. The first
 * feature without its component decides the result. The unlimited-eligibility flag picks between
 * the two paywall kinds.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.productflow.featurepaywall.viewmodel.FeaturePaywallParams
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.membership.UnlimitedMembershipEligibilityUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardDefaultStamp
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

/**
 * Both eligibility lookups run on every call, but the order and the component lookups are only
 * read when no free trial applies.
 */
class StartMembershipPaywallUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val subscriptionRepository: SubscriptionRepository,
    private val getPostcardDefaultStamp: GetPostcardDefaultStamp,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val unlimitedMembershipEligibilityUseCase: UnlimitedMembershipEligibilityUseCase,
) : ReactiveUseCase.SingleUseCase<StartMembershipPaywallUseCase.Params, StartMembershipPaywallUseCase.Result> {

    /**
     * Singles.zip waits for both sources and fails if either fails. The pair is destructured in
     * order: unlimited eligibility first, then the free-trial flag.
     */
    override fun getAction(params: Params): Single<Result> =
        Singles.zip(
            unlimitedMembershipEligibilityUseCase.getAction(),
            subscriptionRepository.checkIfUserIsEligibleForFreeTrial()
        ).flatMap { (isEligibleToUnlimited, shouldUnlockFeatures) ->
            when {
                // A true free-trial flag returns NoPaywall at once, without reading the order or
                // any component.
                shouldUnlockFeatures -> Single.just(Result.NoPaywall)
                else -> with(orderRepositoryRefactored) {
                    // The current order becomes a Single, so a failed order lookup fails the whole
                    // result. The eligibility flag is handed on as the `user` argument below.
                    this.currentOrder
                        .toSingle()
                        .map { checkMembershipFeatures(isEligibleToUnlimited, it, params.flowStep) }
                }
            }
        }

    /**
     * `user` is the unlimited-eligibility flag, not a user object. It is true when a paywall
     * should be UnlimitedPaywallRequired and false when it should be ContexualisedPaywallRequired.
     */
    private fun checkMembershipFeatures(
        user: Boolean,
        orderEntity: OrderEntity,
        step: ProductFlowStep
    ): Result =
        when (orderEntity.isPostcardOrder()) {
            // The postcard test is checked first, so an order that passes both tests is handled as
            // a postcard.
            true -> checkFeaturesForPostcard(user, orderEntity, step)
            else -> when (orderEntity.isGreetingCardOrder()) {
                // For any other product, error throws IllegalStateException inside the map, and
                // the Single fails with it.
                true -> checkFeaturesForGreetingCard(user, orderEntity, step)
                else -> error("Product not supported yet")
            }
        }

    private fun checkFeaturesForPostcard(
        user: Boolean,
        orderEntity: OrderEntity,
        step: ProductFlowStep
    ): Result {
        // Only the first postcard is checked. A null or empty list gives NoPaywall.
        val card = orderEntity.postcards?.firstOrNull() ?: return Result.NoPaywall
        // Only the front and back editor steps can show a paywall. Every other step returns
        // NoPaywall.
        return when (step) {
            is ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardFrontStep -> {
                // Custom stickers never count. A sticker without text data counts as a plain
                // sticker, and one with text data counts as a text sticker.
                val hasStickerToPreview = card.images.any { it.isSticker && it.textStickerData == null && !it.isCustomSticker }
                val hasTextStickersToPreview = card.images.any { it.isSticker && it.textStickerData != null && !it.isCustomSticker }
                val hasFiltersToPreview = card.images.any { !it.filterHandle.isNullOrEmpty() }
                val hasTemplatesToPreview = card.template?.componentUuids?.isNotEmpty() == true
                // Illustrations are paid images that are not stickers. Unpaid images never set
                // this flag.
                val hasIllustrationsToPreview = card.images.any { !it.isSticker && it.isPaid }
                when {
                    // The branch order sets the priority: stickers, then text stickers, filters,
                    // templates and illustrations. Because && short-circuits, a blocking component
                    // lookup runs only for features present on the card. For example, with a plain
                    // sticker and a filter, and only Stickers enabled, the result is the filter
                    // paywall.
                    hasStickerToPreview && !checkMembershipComponent(SubscriptionComponent.Stickers) -> when {
                        user -> Result.UnlimitedPaywallRequired(
                            FeaturePaywallParams(FeaturePaywallParams.FeatureType.Stickers)
                        )
                        else -> Result.ContexualisedPaywallRequired(MembershipActivityOptions.getStickerMembershipOptions())
                    }
                    hasTextStickersToPreview && !checkMembershipComponent(SubscriptionComponent.TextStickers) -> when {
                        user -> Result.UnlimitedPaywallRequired(
                            FeaturePaywallParams(FeaturePaywallParams.FeatureType.TextStickers)
                        )
                        else -> Result.ContexualisedPaywallRequired(MembershipActivityOptions.getTextStickerMembershipOptions())
                    }
                    hasFiltersToPreview && !checkMembershipComponent(SubscriptionComponent.PhotoFilters) -> when {
                        user -> Result.UnlimitedPaywallRequired(
                            FeaturePaywallParams(FeaturePaywallParams.FeatureType.Filters)
                        )
                        else -> Result.ContexualisedPaywallRequired(MembershipActivityOptions.getFilterMembershipOptions())
                    }
                    hasTemplatesToPreview && !checkMembershipComponent(SubscriptionComponent.Templates) -> when {
                        user -> Result.UnlimitedPaywallRequired(
                            FeaturePaywallParams(FeaturePaywallParams.FeatureType.Filters)
                        )
                        else -> Result.ContexualisedPaywallRequired(MembershipActivityOptions.getTemplateMembershipOptions())
                    }
                    hasIllustrationsToPreview && !checkMembershipComponent(SubscriptionComponent.Illustrations) -> when {
                        user -> Result.UnlimitedPaywallRequired(
                            FeaturePaywallParams(FeaturePaywallParams.FeatureType.Filters)
                        )
                        else -> Result.ContexualisedPaywallRequired(MembershipActivityOptions.getArtworkMembershipOptions())
                    }
                    else -> Result.NoPaywall
                }
            }
            is ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardBackStep -> {
                // On the back, the map check comes before the stamp check. A map without its
                // component returns before the default stamp is ever looked up.
                when {
                    // The map counts only when mapPayload and its mapPath are both non-null and
                    // not empty.
                    !card.mapPayload?.mapPath.isNullOrEmpty() && !checkMembershipComponent(SubscriptionComponent.Maps) -> when {
                        user -> Result.UnlimitedPaywallRequired(FeaturePaywallParams(FeaturePaywallParams.FeatureType.Stamps))
                        else -> Result.ContexualisedPaywallRequired(MembershipActivityOptions.getMapMembershipOptions())
                    }
                    else -> {
                        // Any stamp other than the product's default one is a paid feature
                        val defaultStamp = getPostcardDefaultStamp.getAction(
                            GetPostcardDefaultStamp.Params(productRepositoryRefactored.currentProductHandle)
                        ).blockingGet() ?: "636c1b18-a486-4719-bb20-5f03f187bd59"

                        // The match is a substring test on the image string. The result is `==
                        // false` only when stampPayload and stampImage are both non-null and lack
                        // the default id, so a missing stamp gives NoPaywall.
                        if (card.stampPayload?.stampImage?.contains(defaultStamp) == false && !checkMembershipComponent(SubscriptionComponent.Stamps)) {
                            when {
                                user -> Result.UnlimitedPaywallRequired(FeaturePaywallParams(FeaturePaywallParams.FeatureType.Stamps))
                                else -> Result.ContexualisedPaywallRequired(MembershipActivityOptions.getStampMembershipOptions())
                            }
                        } else Result.NoPaywall
                    }
                }
            }
            else -> Result.NoPaywall
        }
    }

    /**
     * Only the first greeting card and its front editor step can ask for a paywall. The same five
     * checks run in the same priority as on the postcard front.
     */
    private fun checkFeaturesForGreetingCard(
        user: Boolean,
        order: OrderEntity,
        step: ProductFlowStep
    ): Result {
        // A null or empty greeting-card list gives NoPaywall.
        val card = order.greetingCards?.firstOrNull() ?: return Result.NoPaywall
        // Greeting cards have no back-step check here, so their maps and stamps never trigger a
        // paywall.
        return when (step) {
            is ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardFrontStep -> {
                // These flags are computed with the same rules as the postcard front, so any
                // change to one set should be matched in the other.
                val hasStickerToPreview = card.images.any { it.isSticker && it.textStickerData == null && !it.isCustomSticker }
                val hasTextStickersToPreview = card.images.any { it.isSticker && it.textStickerData != null && !it.isCustomSticker }
                val hasFiltersToPreview = card.images.any { !it.filterHandle.isNullOrEmpty() }
                val hasTemplatesToPreview = card.template?.componentUuids?.isNotEmpty() == true
                val hasIllustrationsToPreview = card.images.any { !it.isSticker && it.isPaid }
                when {
                    // As on the postcard front, the first feature in this order that lacks its
                    // enabled component decides the paywall. Later features are not checked.
                    hasStickerToPreview && !checkMembershipComponent(SubscriptionComponent.Stickers) -> when {
                        user -> Result.UnlimitedPaywallRequired(
                            FeaturePaywallParams(FeaturePaywallParams.FeatureType.Stickers)
                        )
                        else -> Result.ContexualisedPaywallRequired(MembershipActivityOptions.getStickerMembershipOptions())
                    }
                    hasTextStickersToPreview && !checkMembershipComponent(SubscriptionComponent.TextStickers) -> when {
                        user -> Result.UnlimitedPaywallRequired(
                            FeaturePaywallParams(FeaturePaywallParams.FeatureType.TextStickers)
                        )
                        else -> Result.ContexualisedPaywallRequired(MembershipActivityOptions.getTextStickerMembershipOptions())
                    }
                    hasFiltersToPreview && !checkMembershipComponent(SubscriptionComponent.PhotoFilters) -> when {
                        user -> Result.UnlimitedPaywallRequired(
                            FeaturePaywallParams(FeaturePaywallParams.FeatureType.Filters)
                        )
                        else -> Result.ContexualisedPaywallRequired(MembershipActivityOptions.getFilterMembershipOptions())
                    }
                    hasTemplatesToPreview && !checkMembershipComponent(SubscriptionComponent.Templates) -> when {
                        user -> Result.UnlimitedPaywallRequired(
                            FeaturePaywallParams(FeaturePaywallParams.FeatureType.Stickers)
                        )
                        else -> Result.ContexualisedPaywallRequired(MembershipActivityOptions.getTemplateMembershipOptions())
                    }
                    hasIllustrationsToPreview && !checkMembershipComponent(SubscriptionComponent.Illustrations) -> when {
                        user -> Result.UnlimitedPaywallRequired(
                            FeaturePaywallParams(FeaturePaywallParams.FeatureType.Stickers)
                        )
                        else -> Result.ContexualisedPaywallRequired(MembershipActivityOptions.getArtworkMembershipOptions())
                    }
                    else -> Result.NoPaywall
                }
            }
            else -> Result.NoPaywall
        }
    }

    /**
     * blockingFirst blocks whichever thread runs the map or flatMap above until the repository
     * answers. An error from the lookup is thrown here and fails the Single.
     */
    private fun checkMembershipComponent(component: SubscriptionComponent): Boolean =
        subscriptionRepository.isComponentEnabled(component)
            .blockingFirst().first

    /**
     * flowStep is the only input. Its subtype decides which checks run, and unmatched steps give
     * NoPaywall.
     */
    data class Params(val flowStep: ProductFlowStep)

    /**
     * These are the three possible outcomes. The flag passed through from getAction decides
     * between the two paywall kinds.
     */
    sealed class Result {

        /**
         * Returned for free-trial users, for orders with no card, for steps with no checks, and
         * for cards whose paid features all have their components enabled.
         */
        object NoPaywall : Result()

        /**
         * Carries the feature type for the unlimited paywall. It is used when the
         * unlimited-eligibility flag is true.
         */
        data class UnlimitedPaywallRequired(val options: FeaturePaywallParams) : Result()

        /**
         * Carries the options from MembershipActivityOptions for the feature that triggered the
         * paywall. It is used when the unlimited-eligibility flag is false.
         */
        data class ContexualisedPaywallRequired(val options: MembershipActivityOptions?) : Result()
    }
}
