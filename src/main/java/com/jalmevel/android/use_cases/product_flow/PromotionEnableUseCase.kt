/*
 * Picks the promotion that applies to an order and runs its enable hook. getAction first resolves
 * a working promotion: the stored current promotion, checked against the current product, or else
 * the first active promotion for that product. That single stream splits into a branch that emits
 * NoPromotionAction and a branch that runs the promotion's hook, and the two are merged. Running
 * the hook also updates the stored current promotion handle.
 */
package com.jalmevel.android.use_cases.product_flow

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.promotions.PromotionHookFactory
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Flowable

class PromotionEnableUseCase(
    private val promotionsRepository: PromotionsRepository,
    private val productRepository: ProductRepository
) : ReactiveUseCase.FlowableUseCase<Order2, PromotionHookResult> {

    private fun checkProductMatchesPromotion(promotion: Promotion?): Flowable<Optional<Promotion>> {
        // Only FIXEDCREDITSINGLE promotions are checked against the product's promotion list; any
        // other type, or a null promotion, passes through unchanged.
        return if (promotion?.type == "FIXEDCREDITSINGLE") {
            productRepository.currentProductOnce
                .flatMap { Flowable.fromIterable(it.productPromotions) }
                .map { it.promotionId }
                .contains(promotion.uuid)
                .toFlowable()
                .flatMap {
                    // contains emits one boolean, true when some promotionId on the current
                    // product equals the promotion's uuid, which keeps the promotion.
                    if (it) Flowable.just(Optional.of(promotion))
                    else Flowable.just(Optional.of<Promotion>(null))
                }
        } else Flowable.just(Optional.of(promotion))
    }

    private fun getFirstActivePromotionForCurrentProduct(): Flowable<Optional<Promotion>> {
        // Uses one snapshot of the current product to look up its first active promotion.
        return productRepository.currentProductOnce
            .flatMap { promotionsRepository.getFirstActivePromotionForProductOnce(it) }

    }


    // Runs the promotion's enable action, storing or clearing the current promotion depending on the result
    private fun runActionsForPromotion(
        promotion: Promotion, input: Order2
    ): Flowable<PromotionHookResult> {
        val promotionHook = PromotionHookFactory.getPromotionHook(promotion)

        // A PromotionAction stores the promotion's handle and goes on to the promo-enabled action,
        // while NoPromotionAction stores an empty handle and is passed through.
        return promotionHook
            .getEnablePromoAction((input.numberOfProducts
            ))
            .doOnNext { if (it is PromotionHookResult.PromotionAction) promotionsRepository.setCurrentPromotion(promotion.handle) }
            .doOnNext { if (it == PromotionHookResult.NoPromotionAction) promotionsRepository.setCurrentPromotion("") }
            .flatMap {
                if (it is PromotionHookResult.PromotionAction) promotionHook.getPromoEnabledAction()
                else Flowable.just(PromotionHookResult.NoPromotionAction)
            }
    }

    fun getWorkingPromotion(): Flowable<Optional<Promotion>> {
        // take(1) reads only the stored promotion present at call time, and publish with refCount
        // lets both branches in getAction share one subscription.
        return promotionsRepository
            .getCurrentPromotionStream()
            .take(1)
            .flatMap { if (!it.isPresent) getFirstActivePromotionForCurrentProduct() else checkProductMatchesPromotion(it.get()) }
            .publish()
            .refCount()
    }

    override fun getAction(input: Order2): Flowable<PromotionHookResult> {
        val workingPromotion = getWorkingPromotion()
        val noPromotionActions =
            workingPromotion
                .filter { !it.isPresent }
                .map { PromotionHookResult.NoPromotionAction }

        val promotionActions =
            workingPromotion
                .filter { it.isPresent }
                .map { it.get() }
                .flatMap { runActionsForPromotion(it, input) }

        // The two filters are complementary, so each working promotion feeds exactly one branch.
        return Flowable.merge(noPromotionActions, promotionActions)
    }
}
