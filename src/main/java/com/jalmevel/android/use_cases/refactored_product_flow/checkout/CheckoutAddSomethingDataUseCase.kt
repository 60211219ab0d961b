/*
 * Builds the optional "add something" cards shown at checkout: a credit-pack offer and a gift
 * offer. getAction reads the saved payment data, the first membership value and the current order
 * in parallel on IO threads. It then hands the payment data to getAddSomethingData, which combines
 * the credit and gift builders. The result lists the gift card before the credit card and leaves
 * out any card whose conditions fail, so it holds zero, one or two entries. Both builders read
 * flags or config through runBlocking, which blocks the calling thread while the Single is being
 * built, before anything subscribes.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.R
import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.prefs.CheckoutPaymentData
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockAttributeData
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.gifting.ShowGiftFlowUseCase
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase
import com.jalmevel.android.utils.translate
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/**
 * Exposed as a no-parameter Single use case, so each getAction call recomputes the cards from
 * current repository state.
 */
class CheckoutAddSomethingDataUseCase @Inject constructor(
    private val accountRepository: AccountRepositoryRefactored,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val subscriptionRepository: SubscriptionRepository,
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val giftRepository: GiftRepository,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val membershipFormatter: MembershipFormatter,
    private val showGiftFlowUseCase: ShowGiftFlowUseCase,
    private val membershipPaywallUseCase: MembershipPaywallUseCase
) : ReactiveUseCase.SingleNoParamUseCase<List<CheckoutUiBlockAttributeData.AddSomethingAttributesData>> {

    /**
     * Emits the credit-pack card only if four checks all pass. The order must have no credit
     * up-sell, and the user must not have subscribed during this flow. The user must also not be
     * an unlimited-plan member, and the free-card-with-gift flag must be off. Otherwise it emits
     * an empty result.
     */
    private fun creditUpSellData(data: CheckoutPaymentData): Single<OptionalResult<CheckoutUiBlockAttributeData.AddSomethingAttributesData>> {
        val unlimitedPlanMember = subscriptionRepositoryRefactored.isUnlimitedPlanMember()
        // Blocks until the flag lookup returns, then takes the first element of the returned pair
        // as the boolean variant.
        val freeCardWithGiftEnabled = runBlocking {
            FeatureFlagWrapperFactory.getWrapper().getBoolVariantWithConfig(
                FeatureFlags.FreeCardWithGift.key,
                FeatureFlags.FreeCardWithGift.default,
                FeatureFlags.FreeCardWithGift.type
            )
        }.first
        // Offer credits only when no credit pack is already added to the order
        val creditUpSell = data.upSells.find { it.type is UpSellType.Credits }
        // The explicit type argument lets both branches share one OptionalResult type. The value
        // is computed eagerly, so subscribeOn only moves delivery to the IO scheduler.
        return Single.just<OptionalResult<CheckoutUiBlockAttributeData.AddSomethingAttributesData>>(
            if (creditUpSell == null &&
                !data.userSubscribedInsideFlow &&
                !unlimitedPlanMember &&
                !freeCardWithGiftEnabled
            ) {
                // For example, a user with no credit pack in the order, not subscribed in this
                // flow, not on the unlimited plan and with the flag off gets this card.
                OptionalResult.of(
                    CheckoutUiBlockAttributeData.AddSomethingAttributesData(
                        title = "Save with a credit pack",
                        iconImageResource = R.drawable.ic_add_something_credits_new,
                        subtitle = "Tap to add credits to your balance",
                        type = CheckoutUiBlockAttributeData.AddSomethingAttributesData.AddSomethingType.CreditUpSell
                    )
                )
            } else {
                OptionalResult.empty()
            }
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Emits the gift card only when the gift flow use case answers true and the order holds no
     * gift up-sell. The checkout config can short-circuit this to an empty result without calling
     * that use case.
     */
    private fun giftUpSellData(data: CheckoutPaymentData): Single<OptionalResult<CheckoutUiBlockAttributeData.AddSomethingAttributesData>> {
        val giftsOnCheckoutFlag =
            runBlocking { giftRepository.getGiftsOnCheckoutConfig() }.first
        val giftsOnCheckoutDisabled =
            giftsOnCheckoutFlag != "off"
        if (giftsOnCheckoutDisabled) {
            return Single.just(OptionalResult.empty())
        }
        // The up-sell lookup runs inside map, so it reads data.upSells when the gift flow answer
        // arrives rather than when this method is called.
        return showGiftFlowUseCase.getAction(ShowGiftFlowUseCase.Params(true, true))
            .map { show ->
                val giftUpSell = data.upSells.find { it.type is UpSellType.Gift }
                val optionalResult: OptionalResult<CheckoutUiBlockAttributeData.AddSomethingAttributesData> =
                    if (show && giftUpSell == null) {
                        OptionalResult.of(
                            CheckoutUiBlockAttributeData.AddSomethingAttributesData(
                                title = translate("GIFT_UPSELL_CHECKOUT_TITLE"),
                                iconImageResource = R.drawable.ic_checkout_gifts_shop,
                                subtitle = translate("GIFT_UPSELL_CHECKOUT_SUBTITLE"),
                                type = CheckoutUiBlockAttributeData.AddSomethingAttributesData.AddSomethingType.GiftUpSell
                            )
                        )
                    } else {
                        OptionalResult.empty()
                    }
                optionalResult
            }
            .subscribeOn(Schedulers.io())
    }

    private fun getAddSomethingData(
        data: CheckoutPaymentData,
        isMember: Boolean,
        order: OrderEntity?
    ): Single<List<CheckoutUiBlockAttributeData.AddSomethingAttributesData>> {
        // Both sources must succeed. An error from either fails the whole list. The combiner
        // places the gift card before the credit card.
        return Single.zip(
            creditUpSellData(data),
            giftUpSellData(data),
            { credits, gift ->
                listOfNotNull(
                    gift.orNull(),
                    credits.orNull()
                )
            }
        )
    }

    /**
     * Errors from any of the three reads propagate to the subscriber.
     */
    override fun getAction(): Single<List<CheckoutUiBlockAttributeData.AddSomethingAttributesData>> {
        // first(false) takes the first membership emission and falls back to false if the stream
        // completes empty. The zip function returns a Single, so compose with flatMap flattens the
        // nested Single into the final list.
        return Single.zip(
            Single.just(paymentRepositoryRefactored.paymentData).subscribeOn(Schedulers.io()),
            subscriptionRepository.isMember.first(false).subscribeOn(Schedulers.io()),
            orderRepositoryRefactored.getCurrentOrderOptional().subscribeOn(Schedulers.io()),
            { paymentData, isMember, order ->
                getAddSomethingData(paymentData, isMember, order.orNull())
            }
        ).compose { it.flatMap { data: Single<List<CheckoutUiBlockAttributeData.AddSomethingAttributesData> >  -> data} }
    }
}
