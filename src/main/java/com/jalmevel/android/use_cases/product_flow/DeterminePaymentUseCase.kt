/*
 * Decides how a checkout will be paid and emits one DeterminePaymentResult per decision. It also
 * writes the price, tax and consumable details into PaymentRepository for the next step to use.
 * getAction picks one handler from the input, checking its fields in a fixed priority order. The
 * credit, credit-sale, gifting and membership handlers either build the cost themselves or store
 * repository values. They then map the last payment method used to a result. The default handler
 * reads the current promotion and the server cost calculation. It depends on the promotion field,
 * which promotionAction writes before the cost branches read it.
 */
package com.jalmevel.android.use_cases.product_flow

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.events.product_flow.InitiatedCheckoutAnalyticsReport
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.repositories.promotions.PromotionHookFactory
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import com.jalmevel.android.utils.PriceUtils
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * Only getAction is the entry point. Every other member is a step it composes. The companion
 * functions are pure mappings from a saved payment method to a result.
 */
class DeterminePaymentUseCase @Inject constructor(
	private val creditsRepository: CreditsRepository,
	internal val paymentRepository: PaymentRepository,
	private val analyticsRepository: AnalyticsRepository,
	private val promotionsRepository: PromotionsRepository,
	internal val productRepository: ProductRepository,
	internal val subscriptionRepository: SubscriptionRepository,
	internal val experimentsRepository: ExperimentsRepository,
	private val orderRepository: OrderRepository
) : ReactiveUseCase.FlowableUseCase<DeterminePaymentParams, DeterminePaymentResult> {

	/**
	 * Stays null unless assigned from inside the module. When a fixed-credit promotion does not
	 * match the current product, checkProductMatchesPromotion emits this value in place of the
	 * promotion.
	 */
	internal var emptyPromotion: Promotion? = null
	/**
	 * Written by promotionAction's doOnNext and read later in handleCheckout's cost-calculation
	 * maps. It is therefore only meaningful once the promotion stream has emitted within the same
	 * subscription.
	 */
	private var promotion: Promotion? = null

	// A fixed credit promotion only counts when the current product lists it
	private fun checkProductMatchesPromotion(promotion: Promotion?): Flowable<Optional<Promotion>> = Flowable.just<Optional<Promotion>>(Optional.of(promotion))
		.run {
			// Only FIXEDCREDITSINGLE is checked against the product; any other type, or null,
			// passes through unchanged. Example: the product lists promotion ids [a, b]. A
			// promotion with uuid b is emitted as itself, while uuid c becomes emptyPromotion. A
			// product with no promotions always yields emptyPromotion.
			if (promotion != null && promotion.type == "FIXEDCREDITSINGLE") {
				// Each of the product's promotions is flattened to its id, and contains reduces
				// them to a single Boolean.
				productRepository.currentProductOnce
					.flatMap { product -> Flowable.fromIterable(product.productPromotions) }
					.map { it.promotionId }
					.contains(promotion.uuid)
					.toFlowable()
					.flatMap { matches -> Flowable.just(Optional.of<Promotion>(if (matches) promotion else emptyPromotion)) }
			} else this
		}

	/**
	 * Built anew on each access. take(1) reads only the first current promotion.
	 * publish().refCount() lets every subscriber of this one instance share a single upstream run
	 * while at least one of them is subscribed.
	 */
	private val promotionAction: Flowable<PromotionHookResult>
		get() = promotionsRepository.getCurrentPromotionStream()
			.take(1)
			.flatMap { promotion -> checkProductMatchesPromotion(promotion.orNull()) }
			.doOnNext { this.promotion = it.orNull() }
			.flatMap { PromotionHookFactory.getPromotionHook(it.orNull()).getPrePaymentAction() }
			.publish()
			.refCount()

	/**
	 * Default path, used when no credit, gifting or membership input is present. The result
	 * depends on the promotion type, the server cost calculation and, with no promotion action,
	 * the last payment method.
	 */
	private fun handleCheckout(input: DeterminePaymentParams): Flowable<DeterminePaymentResult> {

		// run uses a single promotionAction instance as the receiver, so both filtered branches
		// below subscribe to the same shared stream.
		return promotionAction
			.run {

				// A promotion action goes to the first branch and no action to the second; neither
				// runs when a default membership is present.
				Flowable.merge(
					filter(DeterminePaymentUseCaseHandleCheckoutPromoPayment1(input))
						.flatMapMaybe { orderRepository.getOrderByUuidOnceRefactored(input.orderUuid) }
						.flatMapSingle { order -> productRepository.currentProductOnce.firstOrError().map { product -> Pair(order, product) } }
						.flatMap { creditsRepository.getCostCalculationOnce(it.first, it.second) }
						.map { costCalc ->
							paymentRepository.setNumberOfProducts(costCalc.numberOfProductInOrder)

							// With a fixed-credit promotion that still leaves credits to buy, the
							// purchase values are stored. setPaymentRepositoryValues sets the
							// product count again, to the same number.
							when {
								promotion?.type == "FIXEDCREDITSINGLE" && costCalc.isUserNeedsToBuyCredits -> {

									setPaymentRepositoryValues(input, costCalc)

								}
							}

							when {
								// The order of these checks decides the result. Promotion types
								// are tested before the credit need, so a partnership-funded
								// product pays with promotion even when credits are short.
								// FIXEDPRICESINGLE is only reached when no credits need buying;
								// for example, FIXEDPRICESINGLE with credits needed lands on the
								// PayWithPromotion branch above it. A null promotion makes the
								// equals test false.
								promotion?.type == "PARTNERSHIP_FUNDED_PRODUCT" -> DeterminePaymentResult.PayWithPromotion
								promotion?.type == "FIXEDCREDITSINGLE" -> DeterminePaymentResult.PayWithPromotionOrCredits(costCalc)
								costCalc.isUserNeedsToBuyCredits -> DeterminePaymentResult.PayWithPromotion
								promotion?.type.equals("FIXEDPRICESINGLE") -> DeterminePaymentResult.PayWithPromotionOrCredits(costCalc)
								else -> DeterminePaymentResult.PayWithPromotion
							}
						},

					filter(DeterminePaymentUseCaseHandleCheckoutOtherPayment1(input))
						.flatMapMaybe { orderRepository.getOrderByUuidOnceRefactored(input.orderUuid) }
						.flatMapSingle { order -> productRepository.currentProductOnce.firstOrError().map { product -> Pair(order, product) } }
						.doOnNext { sendAnalyticsEvent(it.first) }
						.flatMap {
							// combineLatest emits only after both the cost calculation and the
							// last payment method have emitted. Result pairs the two for the map
							// below.
							@Suppress("RemoveExplicitTypeArguments")
							Flowable.combineLatest<CostCalculationResult, Optional<PaymentMethod>, Result>(
								creditsRepository.getCostCalculationOnce(it.first, it.second),
								paymentRepository.getLastPaymentMethodUsed(false).toFlowable(),
								BiFunction(::Result)
							)
						}
						.map { result ->
							val costCalc = result.costCalc
							// Optional, because the user may have no stored payment method.
							val paymentMethod = result.paymentMethod

							when {

								// Credits must be bought: the purchase values are stored first,
								// then a payment route is chosen.
								costCalc.isUserNeedsToBuyCredits -> {

									setPaymentRepositoryValues(input, costCalc)

									// A missing method, or one with a null or empty payment type,
									// counts as no saved method. The choice then falls back to
									// Google Pay when available, otherwise cash.
									if (!paymentMethod.isPresent || paymentMethod.get().paymentType.isNullOrEmpty()) {

										if (paymentRepository.isGooglePayAvailable) {

											DeterminePaymentResult.PayWithGooglePay(costCalc)

										} else {

											DeterminePaymentResult.PayWithCash(costCalc)

										}
									} else Companion.getPaymentTypeForLastPaymentUsed(paymentMethod.get(), costCalc)

								}

								else -> {

									// Only the product count is stored here, since the user's
									// credits cover the order.
									paymentRepository.setNumberOfProducts(costCalc.numberOfProductInOrder)
									DeterminePaymentResult.PayWithCredits(costCalc)

								}

							}
						}

				)

			}
	}

	/**
	 * Builds the cost locally from creditViewModel instead of asking CreditsRepository. It writes
	 * no repository values. The !! relies on getAction routing here only when creditViewModel is
	 * non-null.
	 */
	private fun handleCreditCheckout(input: DeterminePaymentParams): Flowable<DeterminePaymentResult> {

		val creditViewModel = input.creditViewModel!!
		// Example: a view model with 50 credits gives costInCredits 50 and creditsUserNeedsToBuy
		// 50. The order has one product, and the view model's tax, net price and total price are
		// copied in.
		val costCalc = CostCalculationResult.builder()
			.costInCredits(creditViewModel.numberOfCredits)
			.userNeedsToBuyCredits(true)
			.consumableType(Consumable.CreditPack)
			.creditsUserNeedsToBuy(creditViewModel.numberOfCredits)
			.numberOfProductInOrder(1)
			.tax(creditViewModel.tax)
			.netCost(creditViewModel.netPrice)
			.costOfCreditsUserNeedsToBuy(creditViewModel.totalPrice)
			.build()

		// The priority is the saved method first, then Google Pay if available, then cash.
		return paymentRepository.getLastPaymentMethodUsed(false).toFlowable().map { paymentMethod ->
			if (paymentMethod.isPresent && !paymentMethod.get().paymentType.isNullOrEmpty()) {
				Companion.getPaymentTypeForLastPaymentUsed(paymentMethod.get(), costCalc)
			} else if (paymentRepository.isGooglePayAvailable) {
				DeterminePaymentResult.PayWithGooglePay(costCalc)
			} else {
				DeterminePaymentResult.PayWithCash(costCalc)
			}
		}

	}

	/**
	 * Like handleCreditCheckout, but the cost comes from the credit-sale bundle. Only paid credits
	 * count as cost, and free credits are carried separately. Example: 100 paid and 20 free give
	 * costInCredits 100, creditsUserNeedsToBuy 100 and freeCredits 20.
	 */
	private fun handleCreditSaleCheckout(input: DeterminePaymentParams): Flowable<DeterminePaymentResult> {

		val bundle = input.creditSaleBundle!!
		val costCalc = CostCalculationResult.builder()
			.costInCredits(bundle.paidCredits.toInt())
			.userNeedsToBuyCredits(true)
			.consumableType(Consumable.CreditSale)
			.freeCredits(bundle.freeCredits.toInt())
			.creditsUserNeedsToBuy(bundle.paidCredits.toInt())
			.numberOfProductInOrder(1)
			.costOfCreditsUserNeedsToBuy(bundle.bundlePrice)
			.tax(bundle.bundleTax)
			.netCost(bundle.bundlePriceWithoutTax)
			.build()

		return paymentRepository.getLastPaymentMethodUsed(false).toFlowable().map { paymentMethod ->
			if (paymentMethod.isPresent && !paymentMethod.get().paymentType.isNullOrEmpty()) {
				Companion.getPaymentTypeForLastPaymentUsed(paymentMethod.get(), costCalc)
			} else if (paymentRepository.isGooglePayAvailable) {
				DeterminePaymentResult.PayWithGooglePay(costCalc)
			} else {
				DeterminePaymentResult.PayWithCash(costCalc)
			}
		}

	}

	/**
	 * Unlike the other handlers, this one stores no repository values and has no Google Pay
	 * fallback. Without a usable saved method it goes straight to cash. input.addOnProduct is
	 * passed on as is, even when null.
	 */
	private fun handleGiftingChangePayment(input: DeterminePaymentParams): Flowable<DeterminePaymentResult> =
		paymentRepository.getLastPaymentMethodUsed(false).toFlowable().map { paymentMethod ->
			if (paymentMethod.isPresent && !paymentMethod.get().paymentType.isNullOrEmpty()) {
				Companion.getGiftingPaymentTypeForLastPaymentUsed(input, paymentMethod.get())
			} else {
				DeterminePaymentResult.PayWithCash(addOnProductObject = input.addOnProduct)
			}
		}

	/**
	 * The gifting values are written as soon as this method is called, before anything subscribes.
	 * By contrast, handleMembershipCheckout defers its writes until subscription.
	 */
	private fun handleGiftingCheckout(input: DeterminePaymentParams): Flowable<DeterminePaymentResult> {

		val addOnProduct = input.addOnProduct!!

		setPaymentRepositoryGiftingValues(addOnProduct)

		return paymentRepository.getLastPaymentMethodUsed(false).toFlowable().map { paymentMethod ->
			if (paymentMethod.isPresent && !paymentMethod.get().paymentType.isNullOrEmpty()) {
				Companion.getGiftingPaymentTypeForLastPaymentUsed(input, paymentMethod.get())
			} else {
				DeterminePaymentResult.PayWithCash(addOnProductObject = addOnProduct)
			}
		}

	}

	/**
	 * getAction routes here only when defaultMembership is present. An absent one would make the
	 * filter drop it, and the stream would complete with no result.
	 */
	private fun handleMembershipCheckout(input: DeterminePaymentParams): Flowable<DeterminePaymentResult> =
		Flowable.just(input.defaultMembership)
			.filter { it.isPresent }
			.map { it.get() }
			.run {
				// Each fromCallable runs its repository writes only on subscription, in this
				// order. The selected plan's values go first and the free trial's values after, so
				// the trial's price, type and flags win.
				flatMapSingle { selectedPlan ->
					Single.fromCallable {
						setPaymentRepositoryMembershipValues(selectedPlan, input.userMembership.orNull())
						selectedPlan
					}
				}
					.flatMapSingle { selectedPlan ->
						Single.fromCallable {
							// A free trial plan overrides the selected plan's payment values
							input.freeTrialMembership.orNull()?.let { setPaymentRepositoryFreeTrialMembershipValues(it, selectedPlan) }
							selectedPlan
						}
					}
					.flatMapSingle { paymentRepository.getLastPaymentMethodUsed(false) }
			}
			.map { paymentMethod ->
				if (paymentMethod.isPresent && !paymentMethod.get().paymentType.isNullOrEmpty()) {
					// The result carries the membership inputs rather than a cost calculation.
					Companion.getMembershipPaymentTypeForLastPaymentUsed(input, paymentMethod.get())
				} else if (paymentRepository.isGooglePayAvailable) {
					DeterminePaymentResult.PayWithGooglePay(
						null,
						null,
						input.defaultMembership.get(),
						input.userMembership.orNull(),
						input.planSetModel.orNull(),
						input.freeTrialMembership.orNull()
					)
				} else {
					DeterminePaymentResult.PayWithCash(
						null,
						input.defaultMembership.get(),
						input.userMembership.orNull(),
						input.planSetModel.orNull(),
						input.freeTrialMembership.orNull()
					)
				}
			}

	/**
	 * Called only in handleCheckout's branch without a promotion action, once for each order it
	 * emits.
	 */
	private fun sendAnalyticsEvent(order: Order2) {
		analyticsRepository.reportAnalyticsEvent(InitiatedCheckoutAnalyticsReport(order.productType))
	}

	/**
	 * Price, tax, id and flags come from the trial plan. The selected plan's id is stored as the
	 * scheduled plan id. validMonths 12 marks an annual plan, and more than 12 marks lifetime; for
	 * example, 1 sets neither and 24 sets lifetime. The upgrade flag is reset to false even if the
	 * membership values set it earlier.
	 */
	internal fun setPaymentRepositoryFreeTrialMembershipValues(freeTrialPlan: MembershipPlan, selectedPlan: MembershipPlan) {

		val defaultMembershipPlanCost = PriceUtils.convertToMonetaryPrice(freeTrialPlan.serverMonetaryCost)
		val defaultMembershipPlanTax = PriceUtils.convertToMonetaryPrice(freeTrialPlan.serverMonetaryTax)
		paymentRepository.setConsumablePrice(defaultMembershipPlanCost)
		paymentRepository.setTaxPrice(defaultMembershipPlanTax)
		paymentRepository.setConsumableTypeAndId("Subscription", freeTrialPlan.subscriptionId)
		paymentRepository.setIsAnnualSubscription(freeTrialPlan.validMonths.toInt() == 12)
		paymentRepository.setIsLifetimeSubscription(freeTrialPlan.validMonths.toInt() > 12)
		paymentRepository.setIsFreeTrial(freeTrialPlan.payload?.isTrial == true)
		paymentRepository.setChallengeId("")
		paymentRepository.setShceduledPlanId(selectedPlan.subscriptionId)
		paymentRepository.setIsSubscriptionUpgrade(false)

	}

	/**
	 * Stores the add-on product as a MembershipGift consumable. Every subscription flag is
	 * cleared, and the challenge and scheduled plan ids are set empty.
	 */
	private fun setPaymentRepositoryGiftingValues(addOnProduct: AddOnProduct) {

		val defaultMembershipPlanCost = PriceUtils.convertToMonetaryPrice(addOnProduct.monetaryCost)
		val defaultMembershipPlanTax = PriceUtils.convertToMonetaryPrice(addOnProduct.applicableTax)
		paymentRepository.setConsumablePrice(defaultMembershipPlanCost)
		paymentRepository.setTaxPrice(defaultMembershipPlanTax)
		paymentRepository.setConsumableTypeAndId("MembershipGift", addOnProduct.addonProductId)
		paymentRepository.setIsAnnualSubscription(false)
		paymentRepository.setIsLifetimeSubscription(false)
		paymentRepository.setIsFreeTrial(false)
		paymentRepository.setChallengeId("")
		paymentRepository.setShceduledPlanId("")
		paymentRepository.setIsSubscriptionUpgrade(false)

	}

	/**
	 * An existing user membership switches the plan's price and tax to the changed amounts for
	 * that membership, using an empty id when its subscriptionId is null. It also marks the
	 * purchase as an upgrade and stores formatted upgrade terms. Without a membership, the plan's
	 * server cost and tax are used.
	 */
	internal fun setPaymentRepositoryMembershipValues(
		selectedPlan: MembershipPlan,
		userMembership: UserSubscription?
	) {

		// The elvis falls back to the server cost when there is no user membership, or when the
		// converted changed cost is null.
		val defaultMembershipPlanCost = userMembership?.let {
			PriceUtils.convertToMonetaryPrice(selectedPlan.getChangedMonetaryCost(it.subscriptionId ?: ""))
		} ?: PriceUtils.convertToMonetaryPrice(selectedPlan.serverMonetaryCost)
		val defaultMembershipPlanTax = userMembership?.let {
			PriceUtils.convertToMonetaryPrice(selectedPlan.getChangedMonetaryTax(it.subscriptionId ?: ""))
		} ?: PriceUtils.convertToMonetaryPrice(selectedPlan.serverMonetaryTax)
		paymentRepository.setConsumablePrice(defaultMembershipPlanCost)
		paymentRepository.setTaxPrice(defaultMembershipPlanTax)
		paymentRepository.setConsumableTypeAndId("Subscription", selectedPlan.subscriptionId)
		paymentRepository.setIsAnnualSubscription(selectedPlan.validMonths.toInt() == 12)
		paymentRepository.setIsLifetimeSubscription(selectedPlan.validMonths.toInt() > 12)
		paymentRepository.setIsFreeTrial(selectedPlan.payload?.isTrial == true)
		paymentRepository.setShceduledPlanId("")
		paymentRepository.setIsSubscriptionUpgrade(userMembership != null)

		// Upgrade info is only written for an upgrade, and this block does not clear it otherwise.
		userMembership?.let {
			paymentRepository.setSubscriptionUpgradeInfo(
				MembershipFormatter()
					.getFormattedTermsConditions(
						membership = selectedPlan,
						preFormattedText = ApplicationController.instance.translationManagerObject.translate("MEMBERSHIP_UPGRADE_ADD_CARD_DESCRIPTION"),
						isUpgrade = true,
						userMembershipId = it.subscriptionId ?: ""
					)
			)
		}

		paymentRepository.setChallengeId("")

	}

	/**
	 * Stores the credit purchase computed by the cost calculation. The cost of the credits to buy
	 * becomes the consumable price. Free credits are cleared, and the purchase is not marked
	 * credits-only.
	 */
	private fun setPaymentRepositoryValues(params: DeterminePaymentParams, costCalc: CostCalculationResult) {

		paymentRepository.setConsumablePrice(costCalc.costOfCreditsUserNeedsToBuy)
		paymentRepository.setTaxPrice(costCalc.tax)
		paymentRepository.setCredits(costCalc.creditsUserNeedsToBuy)
		paymentRepository.setFreeCredits(null)
		paymentRepository.setCreditsOnly(false)
		paymentRepository.setNumberOfProducts(costCalc.numberOfProductInOrder)
		// A bundle chosen by the cost calculation is stored as a Topup consumable with the
		// bundle's id. Otherwise the params' consumable type and product uuid are used.
		costCalc.bundleToUse?.let {
			paymentRepository.setConsumableTypeAndId("Topup", it.bundleId)
		} ?: paymentRepository.setConsumableTypeAndId(params.consumableType, params.productUuid)

	}

	override fun getAction(input: DeterminePaymentParams): Flowable<DeterminePaymentResult> {

		// The first matching check wins. Example: input carrying both a credit-sale bundle and a
		// credit view model goes to handleCreditSaleCheckout. The gifting payment-change screen
		// type takes precedence over every field-based check.
		return when {

			input.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_GIFTING_PAYMENT_CHANGE -> handleGiftingChangePayment(input)
			input.creditSaleBundle != null -> handleCreditSaleCheckout(input)
			input.creditViewModel != null -> handleCreditCheckout(input)
			input.addOnProduct != null -> handleGiftingCheckout(input)
			input.defaultMembership.isPresent -> handleMembershipCheckout(input)
			else -> handleCheckout(input)

		}

	}

	/**
	 * Pairs the cost calculation with the optional last payment method so combineLatest can emit
	 * both together.
	 */
	data class Result(val costCalc: CostCalculationResult, val paymentMethod: Optional<PaymentMethod>)

	companion object {

		/**
		 * Card and PayPal results keep the saved method, and Google Pay and Android Pay both map
		 * to Google Pay. Any other type, including null, falls to cash, and the add-on product is
		 * carried along in each case.
		 */
		fun getGiftingPaymentTypeForLastPaymentUsed(
			input: DeterminePaymentParams,
			paymentMethod: PaymentMethod
		): DeterminePaymentResult =
			when (paymentMethod.paymentTypeEnum) {
				PaymentMethod.PaymentMethodType.Card -> DeterminePaymentResult.PayWithCreditCard(
					null,
					paymentMethod,
					addOnProductObject = input.addOnProduct
				)
				PaymentMethod.PaymentMethodType.PayPal -> DeterminePaymentResult.PayWithPayPal(
					null,
					paymentMethod,
					addOnProductObject = input.addOnProduct
				)
				PaymentMethod.PaymentMethodType.GooglePay, PaymentMethod.PaymentMethodType.AndroidPay -> DeterminePaymentResult.PayWithGooglePay(
					null,
					addOnProductObject = input.addOnProduct
				)
				else -> DeterminePaymentResult.PayWithCash(addOnProductObject = input.addOnProduct)
			}

		/**
		 * Same mapping as the gifting version, but carrying the membership inputs.
		 * defaultMembership.get() requires the membership to be present, which getAction's routing
		 * ensures for membership checkouts.
		 */
		fun getMembershipPaymentTypeForLastPaymentUsed(
			input: DeterminePaymentParams,
			paymentMethod: PaymentMethod
		): DeterminePaymentResult {
			return when (paymentMethod.paymentTypeEnum) {
				PaymentMethod.PaymentMethodType.Card -> DeterminePaymentResult.PayWithCreditCard(
					null,
					paymentMethod,
					input.defaultMembership.get(),
					input.userMembership.orNull(),
					input.planSetModel.orNull(),
					input.freeTrialMembership.orNull()
				)
				PaymentMethod.PaymentMethodType.PayPal -> DeterminePaymentResult.PayWithPayPal(
					null,
					paymentMethod,
					input.defaultMembership.get(),
					input.userMembership.orNull(),
					input.planSetModel.orNull(),
					input.freeTrialMembership.orNull()
				)
				PaymentMethod.PaymentMethodType.GooglePay, PaymentMethod.PaymentMethodType.AndroidPay -> DeterminePaymentResult.PayWithGooglePay(
					null,
					null,
					input.defaultMembership.get(),
					input.userMembership.orNull(),
					input.planSetModel.orNull(),
					input.freeTrialMembership.orNull()
				)
				else -> DeterminePaymentResult.PayWithCash(
					null,
					input.defaultMembership.get(),
					input.userMembership.orNull(),
					input.planSetModel.orNull(),
					input.freeTrialMembership.orNull()
				)
			}
		}

		/**
		 * Only the Card result carries the payment method. The PayPal and Google Pay results get
		 * just the cost calculation. The branches, null included, are exhaustive without an else,
		 * so a new payment type has to be handled here before this compiles.
		 */
		fun getPaymentTypeForLastPaymentUsed(
			paymentMethod: PaymentMethod,
			costCalc: CostCalculationResult
		): DeterminePaymentResult =
			when (paymentMethod.paymentTypeEnum) {
				PaymentMethod.PaymentMethodType.Card -> DeterminePaymentResult.PayWithCreditCard(costCalc, paymentMethod)
				PaymentMethod.PaymentMethodType.PayPal -> DeterminePaymentResult.PayWithPayPal(costCalc)
				PaymentMethod.PaymentMethodType.GooglePay, PaymentMethod.PaymentMethodType.AndroidPay -> DeterminePaymentResult.PayWithGooglePay(
					costCalc
				)
				null -> DeterminePaymentResult.PayWithCash(costCalc)
			}
	}
}
