/*
 * Builds the ordered list of checkout screen blocks for the current order, and computes the order
 * summary and promo code data for that order. getAction loads the current order and caches it in
 * `order`. It builds a fixed block list, with a gift-flow steps block first in the gift-first
 * flow, and fills each block through getBlockUiData. It then drops a gifts block whose list is
 * empty. calculateOrderCostResult zips the order, the cost calculation, referrer data and
 * subscription status into summary and promo code data, with empty recipients, and then passes the
 * result through CalculateOrderCostResultLambda. Shared state matters: `order` and giftFirstFlow
 * are set by getAction, so the preview getters that read them need getAction to have run first,
 * and checkoutGiftsData holds the loaded gift list for later calls.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.prefs.CheckoutPaymentData
import com.jalmevel.android.prefs.CheckoutV2Data
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.gifting.data.GiftsBrowsingUiBlock
import com.jalmevel.android.ui.gifting.data.GiftsBrowsingUiBlockData
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlock
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockAttributeData
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData
import com.jalmevel.android.ui.productflow.checkout.CreditExplanationData
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.refer_friend.GetFindReferrerUrlUseCase
import com.jalmevel.android.utils.translate
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import com.jalmevel.android.utils.kotlin.getQuantityString
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Implements the single-result use case that turns Params into the checkout block list; several
 * collaborators are internal so that the lambdas and mappers used below can reach them.
 */
class ProductCheckoutBlocksUseCase @Inject constructor(
	private val accountRepositoryRefactored: AccountRepositoryRefactored,
	internal val paymentRepositoryRefactored: PaymentRepositoryRefactored,
	private val orderRepositoryRefactored: OrderRepositoryRefactored,
	private val orderCostCalculationUseCase: OrderCostCalculationUseCase,
	private val userCountryUseCase: GetUserCountryUseCase,
	internal val aboutOrderUseCase: CheckoutAboutOrderUseCase,
	internal val recipientsUseCase: CheckoutRecipientsUseCase,
	private val checkoutAddSomethingDataUseCase: CheckoutAddSomethingDataUseCase,
	private val checkoutGiftsDataUseCase: CheckoutGiftsDataUseCase,
	internal val formatter: ProductCheckoutStringFormatter,
	private val experimentsRepository: ExperimentsRepository,
	private val subscriptionRepository: SubscriptionRepositoryRefactored,
	private val findReferrerUrlUseCase: GetFindReferrerUrlUseCase,
) : ReactiveUseCase.SingleUseCase<ProductCheckoutBlocksUseCase.Params, List<BlockUi>> {

	/**
	 * Assigned inside getAction's chain; the preview methods read it, so calling them before
	 * getAction has emitted throws UninitializedPropertyAccessException.
	 */
	private lateinit var order: OrderEntity

	/**
	 * Starts with an empty list, so the first getGiftsUpdate call loads gifts from the use case
	 * instead of reusing this value.
	 */
	private var checkoutGiftsData: CheckoutUiBlockData.CheckoutGiftsData =
		CheckoutUiBlockData.CheckoutGiftsData()
	/**
	 * Default for isGiftFirstFlow in getCheckoutPreviewBlockData; it is overwritten on each
	 * getAction call.
	 */
	internal var giftFirstFlow : Boolean = false

	override fun getAction(params: Params): Single<List<BlockUi>> {
		// Set before the chain is built, so the preview data built during the chain sees this
		// call's flag.
		giftFirstFlow = params.giftFirstFlow

		// The current order is stored in `order` in an earlier map step than the flatMap, so every
		// block getter below runs after it is available.
		val data: Single<List<BlockUi>> =
			orderRepositoryRefactored
				.currentOrder
				.toSingle()
				.map { it.also { order = it } }
				.map {
					// Null entries are dropped, so the gift steps block appears only in the
					// gift-first flow. This list is the display order: 9 blocks, or 10 in the
					// gift-first flow. blocks.map calls getBlockUiData eagerly, so the synchronous
					// getters do their work at that point. Single.concat then subscribes in list
					// order and keeps that order, and the filter removes an empty gifts block.
					listOfNotNull<BlockUi>(
						if (params.giftFirstFlow) GiftsBrowsingUiBlock.GiftsFlowStepsUiBlock else null,
						CheckoutUiBlock.CheckoutPreviewUiBlock,
						CheckoutUiBlock.CheckoutMembershipUiBlock,
						CheckoutUiBlock.CheckoutRecipientsUiBlock,
						CheckoutUiBlock.CheckoutAboutOrderUiBlock,
						CheckoutUiBlock.CheckoutAddSomethingUiBlock,
						CheckoutUiBlock.CheckoutGiftsUiBlock,
						CheckoutUiBlock.CheckoutPaymentMethodUiBlock,
						CheckoutUiBlock.CheckoutOrderSummaryUiBlock,
						CheckoutUiBlock.CheckoutPromoCodeUiBlock,
					)
				}
				.flatMap { blocks ->
					Single.concat(blocks.map { getBlockUiData(it) })
						.filter { isNonEmptyBlock(it) }
						.toList()
				}

		// Subscription starts the order lookup; nothing above runs until then.
		return data
	}

	fun getCheckoutPreviewBlock(
		block: CheckoutUiBlock.CheckoutPreviewUiBlock,
	): Single<BlockUi> {
		// Mutates the block instance passed in and reads the cached order, so this needs
		// getAction's order step to have run.
		block.data = getCheckoutPreviewBlockData(order)

		return Single.just(block)
	}

	fun getCheckoutPreviewBlockData(
		inputOrder: OrderEntity?,
		isGiftFirstFlow: Boolean = giftFirstFlow
	): CheckoutUiBlockData.CheckoutPreviewData {
		// A null argument falls back to the order cached by getAction.
		val realOrder = inputOrder ?: order
		// The gift image shows only when the flow is gift-first and the order has a gift; either
		// condition alone gives false.
		return CheckoutUiBlockData.CheckoutPreviewData(
			groupHandle = realOrder.type,
			isLandscape = realOrder.isOrderLandscape(),
			showGiftImage = isGiftFirstFlow && realOrder.hasGift(),
		)
	}

	fun getCheckoutMembershipBlock(
		block: CheckoutUiBlock.CheckoutMembershipUiBlock
	): Single<BlockUi> {
		// Counts as a member if either check passes; runBlocking blocks the calling thread until
		// getActiveMembership returns. Members get empty membership data.
		if(subscriptionRepository.isMember2024Membership() || runBlocking { subscriptionRepository.getActiveMembership() } != null) { //if has membership

			block.data = CheckoutUiBlockData.CheckoutMembershipData()
			return Single.just(block)
		}

		// Non-members get the offer text; the subtitle carries <br> tags for the view to render as
		// line breaks.
		block.data = CheckoutUiBlockData.CheckoutMembershipData().let {
			it.title = "Get 50% off cards"
			it.subtitle = "Up to 24 cards per year,<br>free worldwide delivery<br>and premium perks!"
			it.ctaText = "Get now"
			it
		}

		return Single.just(block)
	}

	private fun getAddSomethingBlockData(
		block: CheckoutUiBlock.CheckoutAddSomethingUiBlock
	): Single<BlockUi> {

		// Fills the block with the latest add-something data once the use case emits.
		return getAddSomethingUpdate()
			.map {
				block.data = it

				block
			}
	}

	/**
	 * Public so callers can refresh add-something data on its own, with the same mapping used for
	 * the initial block.
	 */
	fun getAddSomethingUpdate(): Single<CheckoutUiBlockData.CheckoutAddSomethingData> = checkoutAddSomethingDataUseCase.getAction()
		.map { AddSomethingUpdateLambda.invoke(it) }

	suspend fun getOrderSummaryBlockDataFromPaymentData(): CheckoutOrderCostResult {
		// Runs the Rx calculation on the IO dispatcher and suspends until it emits; failures after
		// the zip come back as results mapped by the error lambda.
		return withContext(Dispatchers.IO) { calculateOrderCostResult().await() }
	}

	fun calculateOrderCostResult(): Single<CheckoutOrderCostResult> {
		// only call getCurrentOrder() and perform cost calculation if network is available
		if(!NetworkUtils.isNetworkAvailable()){ // sending no network state

			// Offline, no repository or calculation is touched: the summary is marked as a network
			// connectivity error, and the promo code and recipients data are empty.
			return Single.just(
				CheckoutOrderCostResult(
					CheckoutUiBlockData.CheckoutOrderSummaryData(
						isLoading = false,
						isError = true,
						isNetworkConnectivityError = true
					),
					CheckoutUiBlockData.CheckoutPromoCodeData(),
					CheckoutUiBlockData.CheckoutRecipientsData()
				)
			)
		}
		// zip emits only once all four sources succeed; an error from any of them goes to
		// onErrorResumeNext below.
		return Singles.zip(
			orderRepositoryRefactored.currentOrder.toSingle(),
			orderCostCalculationUseCase.getAction(),
			rxSingle { findReferrerUrlUseCase.getAction() },
			rxSingle { subscriptionRepository.hasActiveSubscription() }
		) { order, calculationResult, referData, hasActiveSubscription ->
			with(paymentRepositoryRefactored.paymentData) {

				// Each calculation result type picks its own formatter method; the V2 estimate
				// reads from the payment data that `this` refers to inside with.
				val orderSummary =
					when (calculationResult) {
						is CostCalculationUseCase.CostCalculationResult.EnoughCreditsResult -> {
							formatter.getCheckoutOrderSummaryEnoughCreditsData(
								order,
								calculationResult
							)
						}

						is CostCalculationUseCase.CostCalculationResult.NotEnoughCreditsResult -> formatter.getCheckoutOrderSummaryNotEnoughCreditsData(
							order,
							calculationResult
						)
						is CostCalculationUseCase.CostCalculationResult.EstimateResultCheckoutV2 -> formatter.getCheckoutOrderSummaryV2(
							order,
							this
						)
						is CostCalculationUseCase.CostCalculationResult.EstimateErrorCheckoutV2 -> {
							val (summary, promoCode) = formatter.getCheckoutOrderSummaryError(calculationResult)

							// return@with ends the with block early with the error summary, so the
							// promo code and credit steps below are skipped, but the result still
							// goes through the flatMap lambda.
							return@with CheckoutOrderCostResult(
								orderSummary = summary,
								promoCode = promoCode,
								recipients = CheckoutUiBlockData.CheckoutRecipientsData()
							)
						}
					}

				// Promotion errors come from the V2 checkout data; a null value is passed through
				// to the formatter.
				val promoCodeError = formatter.getPromotionErrorMessage(checkoutV2Data?.promotionErrors)


				// The applied promotion uses the promotion uuid, or an empty string when the uuid
				// is null, and a bold label with the promo code.
				val appliedCode =
					if (checkoutV2Data?.promotion != null) {
						CheckoutUiBlockAttributeData.PromoCodeAttributesData.AppliedPromotion(
							checkoutV2Data?.promotion?.uuid ?: "",
							"Code <b>${checkoutV2Data?.promotion?.promoCode}</b> applied",
							""
						)
					} else null

				val promoCode =
					CheckoutUiBlockAttributeData.PromoCodeAttributesData(
						errorMessage = promoCodeError,
						promocode = "",
						appliedPromotion = appliedCode
					)

				val promoCodeData =
					CheckoutUiBlockData.CheckoutPromoCodeData(
						list = listOf(promoCode),
						belowCardViewText = referData.cta,
						referrerFinderUrl = referData.url
					)

				// A credits upsell in the payment data means the user is being offered credits for
				// this order.
				val hasCreditUpsell =
					paymentRepositoryRefactored.paymentData.upSells.find { it.type is UpSellType.Credits } != null

				val orderSummaryBlockTitle = formatter.orderSummaryBlockTitle
				val membershipUpsell = checkForMembershipUpsell()
				// Example: with no credits upsell and no active subscription this is true, and the
				// membership view is shown; either condition alone makes it false.
				val hasEnoughCredits = !hasCreditUpsell && !hasActiveSubscription
				val membershipViewText = formatter.getMembershipViewText(order.type)
				val isMember2024 = subscriptionRepository.isMember2024Membership()

				// Missing V2 cost data counts as 0 credits, which with requiredCredits also 0
				// hides the credit explanation.
				val totalCredits = checkoutV2Data?.totalCostData?.totalCredits ?: 0
				val requiredCredits = checkoutV2Data?.totalCostData?.requiredCredits ?: 0
				// the credit explanation applies to non-unlimited users with ledger activity whose order costs credits
				val showCreditExplanation =
					accountRepositoryRefactored.getHasLedgerActivity() &&
						!subscriptionRepository.isUnlimitedPlanMember() &&
						(totalCredits > 0 || requiredCredits > 0)
				val creditUpsellCredits =
					checkoutV2Data?.items?.find { it.type is CheckoutV2Data.CartItemType.CreditUpsell }?.costData?.totalCredits ?: 0
				// Example: userCredits 10, totalCredits 4 and a credit upsell of 5 give 10 - 4 + 5
				// = 11 remaining.
				val remainingCredits = userCredits - totalCredits + creditUpsellCredits
				val productQuantity =
					checkoutV2Data?.items?.find { it.type is CheckoutV2Data.CartItemType.Product }?.quantity ?: 0
				val orderSummaryDataTitle = formatter.getOrderSummaryDataTitle(order, productQuantity)

				// The last argument reads as a bullet, the order summary title, and the pluralized
				// totalCredits count, for example "2 credits" style text from the credit_amount
				// plural resource.
				val creditExplanation =
					CreditExplanationData(
						showCreditExplanation,
						userCredits,
						totalCredits,
						creditUpsellCredits,
						requiredCredits,
						remainingCredits,
						" \u2022 $orderSummaryDataTitle (${getQuantityString(R.plurals.credit_amount, totalCredits, totalCredits)})"
					)

				val orderSummaryData =
					CheckoutUiBlockData.CheckoutOrderSummaryData(
						title = orderSummaryBlockTitle,
						isLoading = false,
						isError = false,
						upSellData = membershipUpsell,
						creditExplanationData = creditExplanation,
						showMembershipView = hasEnoughCredits,
						membershipViewText = membershipViewText,
						isMembership2024 = isMember2024,
						list = orderSummary,
						)


				// Recipients are returned empty from here. CalculateOrderCostResultLambda below fills
				// them in once the estimate is in.
				val recipient: CheckoutUiBlockData.CheckoutRecipientsData =
					CheckoutUiBlockData.CheckoutRecipientsData()


				// Recipients stay empty here; the flatMap lambda below receives this result next.
				CheckoutOrderCostResult(
					orderSummary = orderSummaryData,
					promoCode = promoCodeData,
					recipients = recipient
				)
			}
		}
			.flatMap { CalculateOrderCostResultLambda(this).invoke(it) }
			.onErrorResumeNext { error: Throwable -> CalculateOrderCostResultErrorLambda.invoke(error) }
	}



	/**
	 * Reads the unlimited-panel experiment with blockingGet, which blocks the calling thread until
	 * it emits.
	 */
	private fun checkForMembershipUpsell(): UpSellData? {
		val (bool, map) = experimentsRepository.getUnlimitedPanelCheckout()
			.blockingGet()
		// The upsell is built only when the flag is true and the map has entries; otherwise it
		// returns null and the summary has no upsell.
		return if (bool && !map.isNullOrEmpty()) {
			return UpSellData(
				type = UpSellType.MembershipUpSell,
				blockUi = listOf(
					UpSellData.UiData.OrderSummary().apply {
						title = translate(map["title"].toString())
						ctaText = translate(map["cta"].toString())
						iconImageResource = R.drawable.ic_new_offers
						backgroundResource = R.drawable.rounded_rectangle_solid_teal_pale
					}
				)
			)
		} else null
	}

	private fun getAboutOrderBlockData(
		block: CheckoutUiBlock.CheckoutAboutOrderUiBlock
	): Single<BlockUi> {
		// Single.fromObservable takes the single emitted country; an empty source or more than one
		// item ends in an error.
		return Single.fromObservable(userCountryUseCase.getCountryFromAccount())
			.flatMap { country -> AboutOrderBlockDataLambda(this, block).invoke(country) }
	}

	private fun getRecipientsBlockData(
		block: CheckoutUiBlock.CheckoutRecipientsUiBlock
	): Single<BlockUi> {
		// The use case emits a pair of addresses and an Int, which buildRecipientsData turns into
		// the block data.
		return recipientsUseCase.getAction()
			.map {
				block.data = buildRecipientsData(it)

				return@map block
			}
	}

	private fun getGiftsBlockData(
		block: CheckoutUiBlock.CheckoutGiftsUiBlock
	): Single<BlockUi> {
		// Gift data is set synchronously, which may block inside getGiftsUpdate on the first load.
		block.data = getGiftsUpdate()

		return Single.just(block)
	}

	fun getGiftsUpdate(): CheckoutUiBlockData.CheckoutGiftsData {
		// With a stored list, only the selected variant is refreshed from the current gift upsell
		// handle. Otherwise gifts are loaded while blocking and stored, and an empty result is
		// loaded again on the next call.
		return if(checkoutGiftsData.list.isNotEmpty()) {
			checkoutGiftsData.copy(selectedGiftVariantId = paymentRepositoryRefactored.paymentData.upSells.find { it.type is UpSellType.Gift }?.upSellHandle)
		} else {
			runBlocking { checkoutGiftsDataUseCase.getAction() }.also { checkoutGiftsData = it }
		}
	}

	internal fun buildRecipientsData(recipientData: Pair<List<AddressEntity>, Int>): CheckoutUiBlockData.CheckoutRecipientsData {

		// Two estimate sources are read, the V2 checkout data map and the repository's own lookup,
		// and both are given to the formatter.
		val estimates =
			paymentRepositoryRefactored.paymentData.checkoutV2Data?.deliveryEstimatesByAddressId
		val estimatesByAddressId =
			paymentRepositoryRefactored.getDeliveryEstimatesByAddressId()
		return CheckoutUiBlockData.CheckoutRecipientsData(
			list = formatter.getRecipients(
				recipientData.first,
				recipientData.second,
				estimates,
				estimatesByAddressId
			)
		)
	}

	fun getPaymentMethodUpdate(data: CheckoutPaymentData): Single<CheckoutUiBlockData.CheckoutPaymentMethodData> {
		// Looks up the payment method by the uuid in the payment data and maps it with
		// PaymentMethodUpdateMapper.
		return paymentRepositoryRefactored.getPaymentMethodByUuid(data.paymentMethodUuid)
			.map(PaymentMethodUpdateMapper)
	}

	internal fun getBlockUiData(block: BlockUi): Single<BlockUi> {
		// Payment method, order summary and promo code blocks pass through unchanged. Any type not
		// listed makes error() throw IllegalStateException, which inside getAction's flatMap
		// becomes an error of the returned Single.
		return when (block) {
			is CheckoutUiBlock.CheckoutPreviewUiBlock -> {
				getCheckoutPreviewBlock(block)
			}
			is CheckoutUiBlock.CheckoutMembershipUiBlock -> {
				getCheckoutMembershipBlock(block)
			}
			is CheckoutUiBlock.CheckoutRecipientsUiBlock -> {
				getRecipientsBlockData(block)
			}
			is CheckoutUiBlock.CheckoutAboutOrderUiBlock -> {
				getAboutOrderBlockData(block)
			}
			is CheckoutUiBlock.CheckoutAddSomethingUiBlock -> {
				getAddSomethingBlockData(block)
			}
			is CheckoutUiBlock.CheckoutGiftsUiBlock -> {
				getGiftsBlockData(block)
			}
			is CheckoutUiBlock.CheckoutPaymentMethodUiBlock -> {
				Single.just(block)
			}
			is CheckoutUiBlock.CheckoutOrderSummaryUiBlock -> {
				Single.just(block)
			}
			is GiftsBrowsingUiBlock.GiftsFlowStepsUiBlock -> {
				block.apply {
					this.data =
						GiftsBrowsingUiBlockData.GiftsFlowStepsUiBlockData(step = 3 )
				}.let { Single.just(it) }
			}
			is CheckoutUiBlock.CheckoutPromoCodeUiBlock -> {
				Single.just(block)
			}
			else -> {
				error("Block ${block.javaClass} not supported for checkout")
			}
		}
	}

	/**
	 * Carries the gift-first flag that getAction copies into giftFirstFlow.
	 */
	data class Params(
		val giftFirstFlow: Boolean
	)

	/**
	 * Only the gifts block can be dropped. Its data is cast to CheckoutGiftsData, which
	 * getGiftsBlockData sets before this filter runs.
	 */
	internal fun isNonEmptyBlock(block: BlockUi): Boolean {
		if (block is CheckoutUiBlock.CheckoutGiftsUiBlock) {
			with(block.data as CheckoutUiBlockData.CheckoutGiftsData) {
				if(this.list.isEmpty()) return false
			}
		}
		return true
	}
}
