/*
 * Decides whether a membership paywall should be shown and builds its launch options. `getAction`
 * reads the paywall type and config from the subscription repository, returns no paywall when a
 * membership is active, and otherwise passes control to one of three handlers chosen by the type
 * string. Each handler branches on the `Params` subtype. Product-flow handlers filter by editor
 * step, and the default and 2024 handlers also check whether the current order uses features whose
 * membership component is not enabled. Every result copies `defaultFreeTrialFlowOptionsPC` with
 * different flags set, and all of the work runs on `Dispatchers.IO`.
 */
package com.jalmevel.android.use_cases.membership

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardDefaultStamp
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * `orderRepository` is internal so that code in the same module can reach it, as it can reach the
 * internal `shouldShowDefaultPaywallBasedOnFeatures`.
 */
class MembershipPaywallUseCase @Inject constructor(
    internal val orderRepository: OrderRepositoryRefactored,
    private val subscriptionRepository: SubscriptionRepositoryRefactored,
    private val productRepository: ProductRepositoryRefactored,
    private val getPostcardDefaultStamp: GetPostcardDefaultStamp
) : CoroutineUseCase.UseCase<MembershipPaywallUseCase.Params, MembershipPaywallUseCase.Result> {

    /**
     * `getAction` considers a paywall only when `!seen || force`. `force` also lets product-flow
     * requests skip the step and feature filters.
     */
    sealed class Params(val seen: Boolean, val force: Boolean = false) {
        /**
         * Passes `paywallSeen` up as `seen` and `forceShow` up as `force`.
         */
        data class ProductFlow(
            val flowStep: ProductFlowStep,
            val paywallSeen: Boolean,
            val forceShow: Boolean = false,
        ) : Params(paywallSeen, forceShow)

        /**
         * Because `force` is always true here, the seen gate never blocks the main screen, and the
         * handlers apply no step or feature filter to it.
         */
        object MainScreenFlow : Params(seen = false, force = true)
    }

    sealed class Result {
        /**
         * The handlers return `DiscountedPaywall` or `DefaultPaywall`. The 2024 membership paywall
         * is also returned as `DefaultPaywall`, marked by its `isMembership2024Paywall` flag.
         */
        data class DiscountedPaywall(val options: FreeTrialPaywallActivityOptions) : Result()

        data class DefaultPaywall(val options: FreeTrialPaywallActivityOptions) : Result()
        data class TrialPaywall(val options: FreeTrialPaywallActivityOptions) : Result()

        data object NoPaywall : Result()
    }

    /**
     * These are the `membershipPaywallType` values matched in `getAction`. Any other value yields
     * `NoPaywall`.
     */
    companion object {
        const val DISCOUNTED_PAYWALL = "discountedMembershipOffer"
        const val MEMBERSHIP_2024_V1_MONTHLY_ONLY = "membership2024_v1_monthly_only"
        const val MEMBERSHIP_2024_V1 = "membership2024_v1"
        const val DEFAULT_PAYWALL = "defaultPaywall"
    }

    override suspend fun getAction(params: Params): Result = withContext(Dispatchers.IO) {
        // The repository returns a pair: the type string and an optional config map that the
        // handlers read plan handles from.
        val (membershipPaywallType, config) = subscriptionRepository.membershipPaywallType()

        // Users with an active membership never see a paywall
        if (subscriptionRepository.getActiveMembership() != null) {
            return@withContext Result.NoPaywall
        }

        // The three known types share the same gate. For example, `seen=true, force=false` gives
        // `NoPaywall` without calling a handler, while `seen=true, force=true` still reaches the
        // handler.
        when (membershipPaywallType) {
            MEMBERSHIP_2024_V1_MONTHLY_ONLY, MEMBERSHIP_2024_V1 -> {
                return@withContext if (!params.seen || params.force) {
                    handleMembership2024Paywall(params, config)
                } else {
                    Result.NoPaywall
                }
            }

            DISCOUNTED_PAYWALL -> {
                return@withContext if (!params.seen || params.force) {
                    handleDiscountedPaywall(params, config)
                } else {
                    Result.NoPaywall
                }
            }

            DEFAULT_PAYWALL -> {
                return@withContext if (!params.seen || params.force) {
                    handleDefaultPaywall(params, config)
                } else {
                    Result.NoPaywall
                }
            }

            else -> {
                return@withContext Result.NoPaywall
            }
        }

    }

    /**
     * Builds the default paywall and reads the `planHandles` list from the config. A missing
     * config, a missing key or a value that is not a list all give an empty list.
     */
    private suspend fun handleDefaultPaywall(
        params: Params,
        config: Map<*, *>?,
    ): Result = withContext(Dispatchers.IO) {
        return@withContext when (params) {
            is Params.MainScreenFlow -> {
                val planHandles = config?.get("planHandles") as? List<String> ?: emptyList()
                // The main screen gets the paywall with no further checks, with `isProductFlow`
                // false.
                Result.DefaultPaywall(
                    FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsPC.copy(
                        isDefaultPaywall = true,
                        planHandles = planHandles,
                        isProductFlow = false
                    )
                )
            }

            is Params.ProductFlow -> {
                // Only shown on the card back / card inside steps unless forced
                if (!(params.flowStep == ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardBackStep
                            || params.flowStep == ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardInsideStep)
                    && !params.force
                ) {
                    return@withContext Result.NoPaywall
                }

                // Reached only on the postcard card-back step, the greeting-card inside step, or
                // when forced.
                val showDefaultPaywallBasedOnFeatures =
                    shouldShowDefaultPaywallBasedOnFeatures()
                // `force` overrides the feature check as well, so a forced request shows the
                // paywall even when no locked feature is in use.
                if (!showDefaultPaywallBasedOnFeatures && !params.force) {
                    return@withContext Result.NoPaywall
                }

                val planHandles = config?.get("planHandles") as? List<String> ?: emptyList()

                // `isFromCheckout` can only be true when forced, because `OrderReviewStep` is not
                // one of the allowed steps and returns early otherwise.
                Result.DefaultPaywall(
                    FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsPC.copy(
                        isDefaultPaywall = true,
                        isFromCheckout = params.flowStep == ProductFlowStep.OrderReviewStep,
                        planHandles = planHandles,
                        isProductFlow = true
                    )
                )
            }
        }
    }

    /**
     * Builds the discounted paywall from a single `planHandle` string in the config. This path has
     * no feature check, so passing the step gate is enough.
     */
    private suspend fun handleDiscountedPaywall(
        params: Params,
        config: Map<*, *>?,
    ): Result = withContext(Dispatchers.IO) {

        when (params) {
            is Params.MainScreenFlow -> {
                // A missing or non-string `planHandle` becomes an empty string in the options.
                val planHandle = config?.get("planHandle") as? String
                return@withContext Result.DiscountedPaywall(
                    FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsPC.copy(
                        isDiscountedPaywall = true,
                        planHandle = planHandle ?: "",
                        isProductFlow = false
                    )
                )
            }

            is Params.ProductFlow -> {
                // Only shown on the card back / card inside steps unless forced
                if (!(params.flowStep == ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardBackStep
                            || params.flowStep == ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardInsideStep)
                    && !params.force
                ) {
                    return@withContext Result.NoPaywall
                }

                val planHandle = config?.get("planHandle") as? String
                // This copy leaves `isProductFlow` at the value it has in
                // `defaultFreeTrialFlowOptionsPC`.
                Result.DiscountedPaywall(
                    FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsPC.copy(
                        isDiscountedPaywall = true,
                        planHandle = planHandle ?: ""
                    )
                )
            }
        }
    }

    /**
     * Same step and feature gates as the default paywall, but it also sets the 2024 flag and works
     * out whether the order is a greeting card.
     */
    private suspend fun handleMembership2024Paywall(
        params: Params,
        config: Map<*, *>?,
    ): Result = withContext(Dispatchers.IO) {

        return@withContext when (params) {
            is Params.MainScreenFlow -> {
                val planHandles = config?.get("planHandles") as? List<String> ?: emptyList()
                Result.DefaultPaywall(
                    FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsPC.copy(
                        isMembership2024Paywall = true,
                        planHandles = planHandles,
                        isProductFlow = false
                    )
                )
            }

            is Params.ProductFlow -> {
                // Only shown on the card back / card inside steps unless forced
                if (!(params.flowStep == ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardBackStep
                            || params.flowStep == ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardInsideStep)
                    && !params.force
                ) {
                    return@withContext Result.NoPaywall
                }

                val showDefaultPaywallBasedOnFeatures =
                    shouldShowDefaultPaywallBasedOnFeatures()
                if (!showDefaultPaywallBasedOnFeatures && !params.force) {
                    return@withContext Result.NoPaywall
                }

                // Uses the same `planHandles` lookup as the default paywall, with an empty list as
                // the fallback.
                val planHandles = config?.get("planHandles") as? List<String> ?: emptyList()

                // try to detect if this is paywall being trigger from greeting card flow
                val isGreetingCardOrder = if (params.flowStep ==
                    ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardInsideStep
                    || params.flowStep ==
                    ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardFrontStep
                ) {
                    true
                } else {
                    // On steps that do not belong to the greeting-card editor, falls back to the
                    // current order's type. No current order gives false. `CardFrontStep` only
                    // gets here when forced, since the step gate above blocks it otherwise.
                    orderRepository.getCurrentOrderSuspend()?.isGreetingCardOrder() == true
                }

                // `isPriceLed2024Paywall` and `isFromCheckout` both follow `OrderReviewStep`,
                // which, as in the default paywall, is reachable only when forced.
                Result.DefaultPaywall(
                    FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsPC.copy(
                        isPriceLed2024Paywall = params.flowStep == ProductFlowStep.OrderReviewStep,
                        isFromCheckout = params.flowStep == ProductFlowStep.OrderReviewStep,
                        isMembership2024Paywall = true,
                        planHandles = planHandles,
                        isGc = isGreetingCardOrder,
                        isProductFlow = true
                    )
                )
            }
        }
    }

    /**
     * Looks the component up by its enum constant name, for example `"Stickers"`.
     */
    private suspend fun checkMembershipComponent(component: SubscriptionComponent): Boolean {
        return subscriptionRepository.isMembershipComponentEnabled(component.name)
    }

    /**
     * Returns true when the current order uses at least one feature whose membership component is
     * disabled. A missing order, or an order that is neither a postcard nor a greeting card,
     * returns false. The postcard check is tried before the greeting-card check.
     */
    internal suspend fun shouldShowDefaultPaywallBasedOnFeatures(): Boolean {
        val currentOrderEntity = orderRepository.getCurrentOrderSuspend()
        return if (currentOrderEntity != null) {
            if (currentOrderEntity.isPostcardOrder()) {
                checkFeaturesForPostcard(currentOrderEntity)
            } else if (currentOrderEntity.isGreetingCardOrder()) {
                checkFeaturesForGreetingCard(currentOrderEntity)
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Inspects only the first greeting card. The checks run in a fixed order and return true at
     * the first feature that is both in use and disabled, so later components are not queried
     * after that. No card, or no such feature, returns false.
     */
    private suspend fun checkFeaturesForGreetingCard(currentOrderEntity: OrderEntity): Boolean {

        val greetingCardEntity = currentOrderEntity.greetingCards?.firstOrNull()
            ?: return false

        val images = greetingCardEntity.images

        // Plain stickers are sticker images with no text data. Custom stickers never count toward
        // any sticker check.
        if (images.any { it.isSticker && it.textStickerData == null && !it.isCustomSticker }) {
            if (!checkMembershipComponent(SubscriptionComponent.Stickers)) {
                return true
            }
        }

        if (images.any { it.isSticker && it.textStickerData != null && !it.isCustomSticker }) {
            if (!checkMembershipComponent(SubscriptionComponent.TextStickers)) {
                return true
            }
        }

        // Counts a filter only when `filterHandle` is non-null and non-empty. For example, `""`
        // does not count, but `"x"` with `PhotoFilters` disabled returns true.
        if (images.any { it.filterHandle?.isNotEmpty() == true }) {
            if (!checkMembershipComponent(SubscriptionComponent.PhotoFilters)) {
                return true
            }
        }

        // A paid image that is not a sticker is treated as an illustration.
        if (images.any { !it.isSticker && it.isPaid }) {
            if (!checkMembershipComponent(SubscriptionComponent.Illustrations)) {
                return true
            }
        }

        // Handwriting is detected by the `"handwriting_scans"` substring in the inside image path.
        // A null payload or path skips this check.
        if (greetingCardEntity.insideImagePayload?.fullImagePath?.contains("handwriting_scans") == true) {
            if (!checkMembershipComponent(SubscriptionComponent.Handwriting)) {
                return true
            }
        }

        return false
    }

    /**
     * Applies the same image checks as the greeting-card version to the first postcard, then adds
     * a chain of map, handwriting and stamp checks in which only one branch runs.
     */
    private suspend fun checkFeaturesForPostcard(currentOrderEntity: OrderEntity): Boolean {
        val postcardEntity = currentOrderEntity.postcards?.firstOrNull()
            ?: return false

        val images = postcardEntity.images

        if (images.any { it.isSticker && it.textStickerData == null && !it.isCustomSticker }) {
            if (!checkMembershipComponent(SubscriptionComponent.Stickers)) {
                return true
            }
        }

        if (images.any { it.isSticker && it.textStickerData != null && !it.isCustomSticker }) {
            if (!checkMembershipComponent(SubscriptionComponent.TextStickers)) {
                return true
            }
        }

        if (images.any { it.filterHandle?.isNotEmpty() == true }) {
            if (!checkMembershipComponent(SubscriptionComponent.PhotoFilters)) {
                return true
            }
        }

        if (images.any { !it.isSticker && it.isPaid }) {
            if (!checkMembershipComponent(SubscriptionComponent.Illustrations)) {
                return true
            }
        }

        val mapPayload = postcardEntity.mapPayload?.mapPath

        // When a map path is present, only `Maps` is checked, and the handwriting and stamp checks
        // are skipped entirely.
        if (mapPayload?.isNotEmpty() == true) {
            if (!checkMembershipComponent(SubscriptionComponent.Maps)) {
                return true
            }
        } else {
            if (postcardEntity.insideImagePayload?.fullImagePath?.contains("handwriting_scans") == true) {
                if (!checkMembershipComponent(SubscriptionComponent.Handwriting)) {
                    return true
                }
            } else {
                // Only reached when the postcard has no map and no handwriting scan. The default
                // stamp is looked up for the current product handle.
                val defaultPostcardStamp =
                    GetPostcardDefaultStamp.Params(productRepository.currentProductHandle)
                // `blockingGet` blocks the current IO thread until the lookup finishes. A null
                // result falls back to the fixed id written here.
                val defaultStamp =
                    getPostcardDefaultStamp.getAction(defaultPostcardStamp)
                        .blockingGet() ?: "636c1b18-a486-4719-bb20-5f03f187bd59"
                // `== false` means a missing stamp payload or stamp image skips the check. Only a
                // stamp image whose path lacks the default stamp id leads to checking `Stamps`.
                if (postcardEntity.stampPayload?.stampImage?.contains(defaultStamp) == false) {
                    if (!checkMembershipComponent(SubscriptionComponent.Stamps)) {
                        return true
                    }
                }
            }
        }
        // Reached when no feature in use has its membership component disabled.
        return false
    }
}
