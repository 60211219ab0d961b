/*
 * Builds the list of history call-to-action items for one card of an order, stores it, and hands
 * it to the bound view. It also turns taps on those items into HistoryCTAEvent posts on ctaBus.
 * init must run before any click handler, because the lateinit order and the CTAs list are filled
 * there. The list depends on the card's status, how long ago the order was updated, the posting
 * and delivery times, and for drafts on two Rx lookups. Those lookups are premium-feature
 * entitlement and active promotion, and they deliver on the main thread. The view is called only
 * after them, and their subscriptions are disposed when the view unbinds.
 */
package com.jalmevel.android.ui.history.order_summary.cta_buttons

import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import io.reactivex.Flowable
import io.reactivex.Single
import com.jalmevel.android.R
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.hasGift
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.use_cases.product_flow.PromotionEnableUseCase
import com.jalmevel.android.utils.PostageDateValidator
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.Timestamp
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Takes the first emission for each component and returns true only when every pair's first value
 * is true. An empty list therefore yields true. The order of results from flatMap does not matter
 * for all.
 */
internal fun SubscriptionRepository.userHasAllComponents(premiumFeaturesUsed: List<SubscriptionComponent>): Single<Boolean> {
    return Flowable.fromIterable(premiumFeaturesUsed)
        .flatMap { component -> isComponentEnabled(component).take(1) }
        .toList().map {
            it.all { enabledComponent ->
                enabledComponent.first
            }
        }
}

class CTAButtonsPresenter(
	val orderRepository: OrderRepository,
	val productRepository: ProductRepository,
	val illustrationsRepository: ArtworkRepository,
	val imageRepository: ImageRepository,
	val membershipsRepository: SubscriptionRepository,
	val promotionEnableUseCase: PromotionEnableUseCase,
	val promotionsRepository: PromotionsRepository,
	val analyticsRepository: AnalyticsRepository,
	val ctaBus: HistoryCTABus
) : Presenter<CTAButtonsView>() {

	private lateinit var order: Order2
	private var address: AddressUi? = null
	private var shipmentUuid: String? = null
	/**
	 * The last list sent to the view. The click handlers rely on its indices: 0 for singleCTA, and
	 * 1 onward for the secondary button.
	 */
	private var CTAs: List<HistoryCTAItem> = listOf()
	private var cardId: String = ""
	private var isBigProduct = false

	/**
	 * The result comes through listener rather than a return value. Draft status delivers it later
	 * from the Rx callbacks; every other status delivers it synchronously.
	 */
	private fun getCTAs(order: Order2, cardId: String, isWholeOrder: Boolean, expectedBy: Long?, listener: (List<HistoryCTAItem>) -> Unit) {
		var productType: Consumable = Consumable.Postcard
		var status = ""
		var bookedOn: Long? = null
		var hasNoImages = false

		if (order is PostcardOrder) {
			val card = order.postcards.find { c -> c.uuid == cardId } ?: order.postcards.first()
			address = card.address
			shipmentUuid = card.serverUuid
			// In whole-order mode, any card still Initiated or Processed makes the whole order
			// behave as Processed.
			status = if (isWholeOrder && order.postcards.any { c -> c.status == "Initiated" || c.status == "Processed" })
				"Processed" else card.status
			productType = Consumable.Postcard
			bookedOn = card.postageDate
			// a card without images only counts when its template has more than one landscape viewport
			hasNoImages = card.images.size == 0 && (card.template?.viewportGroup?.landscape?.size ?: 1) > 1
		} else if (order is GreetingCardOrder) {
			// If no card has this uuid, the first addressed card is used, then the order's
			// baseCard. An empty card status also falls back to baseCard's status.
			val card = order.addressedCards.firstOrNull() { it.uuid == cardId }
				?: order.addressedCards.firstOrNull()
				?: order.baseCard
			address = card.address
			shipmentUuid = card.serverUuid
			status = if (isWholeOrder && order.addressedCards.any { c -> c.status == "Initiated" || c.status == "Processed" })
				"Processed" else if (card.status.isNotEmpty()) card.status else order.baseCard.status
			productType = Consumable.GreetingCard
			bookedOn = card.postageDate
			hasNoImages = card.images.size == 0 && (card.template?.viewportGroup?.landscape?.size ?: 1) > 1
		}

		val result = mutableListOf<HistoryCTAItem>()
		val retryButton = HistoryCTAItem.Copy()
		val cancelButton = HistoryCTAItem.CancelProduct()
		retryButton.productType = productType
		cancelButton.productType = productType

		val draftDeleteButton = HistoryCTAItem.DeleteDraft()
		draftDeleteButton.productType = productType


		// A status not matched here leaves the list empty, so the layout hides both buttons.
		when (status) {
			"Draft" -> {
				val isAddressesNotEmpty = order.addresses.size > 0
				// EditDraft is added only when no premium purchase is needed, the order has
				// addresses, and no promotion is active. ContinueDraft always comes first, so it
				// lands on the single button.
				needToBuyPremiumForThisOrder(order) { needToBuy ->
					hasActivePromotionForCurrentProduct { hasPromotion ->
						if (!needToBuy && isAddressesNotEmpty && !hasPromotion) {
							result.add(HistoryCTAItem.ContinueDraft())
							result.add(HistoryCTAItem.EditDraft())
							result.add(retryButton)
							result.add(draftDeleteButton)
						} else {
							result.add(HistoryCTAItem.ContinueDraft())
							result.add(retryButton)
							result.add(draftDeleteButton)
						}
						listener(result)
					}
				}
				// The early return stops the synchronous listener call at the end from also firing
				// with an empty list.
				return
			}
			"Initiated",
			"Processed" -> {
				if (!hasNoImages) result.add(retryButton)
				// orders updated within the last 30 minutes can still be cancelled or edited
				val isOrderAllowedToCheckout = Timestamp.now() - order.updated < 1800L && !order.hasGift()
				if (isOrderAllowedToCheckout && isWholeOrder) {
					result.add(HistoryCTAItem.CancelOrder())
				} else if (isOrderAllowedToCheckout && !isWholeOrder) {
					if (!order.hasGift()) {
						result.add(cancelButton)
					}

					// Postcards offer EditPostcard, while greeting cards offer EditAddress
					// instead.
					when (productType) {
						Consumable.Postcard -> result.add(HistoryCTAItem.EditPostcard())
						else -> result.add(HistoryCTAItem.EditAddress())
					}
				}
			}
			"Scheduled" -> {
				result.add(retryButton)
				val isOrderAllowedToCheckout = isEnoughTimeToCancel(bookedOn)
				if (isWholeOrder && isOrderAllowedToCheckout) {
					result.add(HistoryCTAItem.CancelOrder())
				} else if (isOrderAllowedToCheckout) {
					result.add(cancelButton)
					when (productType) {
						Consumable.Postcard -> result.add(HistoryCTAItem.EditPostcard())
						else -> result.add(HistoryCTAItem.EditAddress())
					}
				}
			}
			"Posted" -> {
				if (!hasNoImages) result.add(retryButton)
				if (!isWholeOrder) {
					// The result is the whole number of days between now and expectedBy,
					// truncated. For example, a delivery expected 3.5 days ago gives 3, so
					// NeedHelp is added. An expected time in the future, or a null one, counts as
					// 0 and gives WhereIsOrder. At 15 days or more, no help item is added.
					val curTimeSeconds = TimeUnit.DAYS.convert(abs(Timestamp.now() - (expectedBy ?: 0L)), TimeUnit.SECONDS)
					val daysAgo = if (expectedBy == null || Timestamp.now() < expectedBy) {
						0L
					} else {
						curTimeSeconds
					}

					when (daysAgo) {
						in 0L until 1L -> result.add(HistoryCTAItem.WhereIsOrder())
						in 1L until 15L -> result.add(HistoryCTAItem.NeedHelp())
					}
				}
			}
			"Resent",
			"Rejected" -> {
				if (!hasNoImages) result.add(retryButton)
			}
		}
		listener(result)
	}

	/**
	 * Stickers, a non-default stamp and a map path are collected from the chosen card, and
	 * greeting cards only check stickers. Any other order type returns the list immediately. For
	 * postcards and greeting cards, Illustrations is appended if the image repository reports paid
	 * images.
	 */
	private fun getPremiumFeaturesUsed(order: Order2, cardId: String): Single<List<SubscriptionComponent>> {
		// stickers, stamp, map, illustration
		val premiumFeaturesUsed = mutableListOf<SubscriptionComponent>()
		if (order is PostcardOrder) {
			val card = order.postcards.find { c -> c.uuid == cardId } ?: order.postcards.first()
			if (card.stickers.isNotEmpty()) {
				premiumFeaturesUsed.add(SubscriptionComponent.Stickers)
			}
			if (isStampCustom(card.stampImage)) {
				premiumFeaturesUsed.add(SubscriptionComponent.Stamps)
			}
			if (card.mapPath.isNotEmpty()) {
				premiumFeaturesUsed.add(SubscriptionComponent.Maps)
			}
		} else if (order is GreetingCardOrder) {
			val card = order.addressedCards.firstOrNull() { it.uuid == cardId }
				?: order.addressedCards.firstOrNull()
				?: order.baseCard
			if (card.stickers.isNotEmpty()) {
				premiumFeaturesUsed.add(SubscriptionComponent.Stickers)
			}
		}
		if (order !is PostcardOrder && order !is GreetingCardOrder) {
			return Single.just(premiumFeaturesUsed)
		}
		return imageRepository.isOrderContainsPaidImages(order)
			.map<List<SubscriptionComponent>> { hasPremiumIllustrations ->
				if (hasPremiumIllustrations) {
					premiumFeaturesUsed.add(SubscriptionComponent.Illustrations)
				}
				premiumFeaturesUsed
			}
	}


	private fun hasActivePromotionForCurrentProduct(listener: (Boolean) -> Unit) {
		// The current promotion is cleared before looking up the working one. If the lookup fails,
		// the listener receives true, which hides EditDraft.
		promotionsRepository.setCurrentPromotion("")

		disposeOnUnbindView(promotionEnableUseCase.getWorkingPromotion()
			.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
			.subscribe({ promotionOptional ->
				listener(promotionOptional.isPresent)
			}, RxV2ErrorHandler(RxErrorRunnable { listener(true) }))

		)
	}

	private fun isEnoughTimeToCancel(bookedOn: Long?): Boolean {
		return PostageDateValidator.enoughTimeToCancel(bookedOn)
	}

	/**
	 * A null stamp is not custom. A stamp with no analytics name counts as custom. Otherwise it is
	 * custom only when its name differs from the repository's default stamp id.
	 */
	private fun isStampCustom(stampImage: TNImage?): Boolean {
		return if (stampImage == null) {
			false
		} else {
			var isDefault = false
			val analyticsIllustrationName = stampImage.analyticsIllustrationName
			if (analyticsIllustrationName != null && !StringUtils.isEmpty(analyticsIllustrationName)) {
				isDefault = analyticsIllustrationName == illustrationsRepository.defaultStampId
			}
			!isDefault
		}
	}

	private fun needToBuyPremiumForThisOrder(order: Order2, listener: (needToBuy: Boolean) -> Unit) {
		// Reads the cardId field rather than a parameter, so setButtons must assign it first. Any
		// error reports that premium is needed.
		disposeOnUnbindView(getPremiumFeaturesUsed(order, cardId)
			.flatMap { premiumFeaturesUsed ->
				if (premiumFeaturesUsed.isEmpty()) {
					Single.just(false)
				} else {
					membershipsRepository.userHasAllComponents(premiumFeaturesUsed).map { !it }
				}
			}
			.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
			.subscribe({
				listener(it)
			}, RxV2ErrorHandler(RxErrorRunnable { listener(true) })))


	}

	/**
	 * For action 11 (NEED_HELP), the event is reported to analytics and a sheet of follow-up items
	 * opens instead of posting to the bus. The sheet offers "order" items for big products and
	 * "card" items otherwise, and omits the hasn't-arrived item for gifted cards. Actions 9 and
	 * 12, the edit-address and edit-postcard codes, post an event that carries the shipment and
	 * address uuids. All other actions post a plain event.
	 */
	private fun postCTAEvent(item: HistoryCTAItem) {
		when (item.action) {
			11 -> {
				analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("orderHistoryNeedHelpTapped", AnalyticsService.IN_HOUSE))
				val secondaryActions = mutableListOf<HistoryCTAItem>()
				if (isBigProduct) {
					secondaryActions.add(HistoryCTAItem.OrderHasntArrived())
					secondaryActions.add(HistoryCTAItem.OrderNotAsExpected())
				} else {
					if (!order.hasGift()) {
						secondaryActions.add(HistoryCTAItem.CardHasntArrived())
					}
					secondaryActions.add(HistoryCTAItem.CardNotAsExpected())
				}
				view().showMoreCTAs(secondaryActions, R.string.history_cta_need_help)
				return
			}
			9,
			12 -> {
				val addressUuid = address?.uuid ?: ""
				// Relies on getCTAs having stored a non-null serverUuid for the chosen card. A
				// missing address uuid is sent as an empty string.
				ctaBus.post(HistoryCTAEvent(item.action, order, cardId, shipmentUuid!!, addressUuid))
				return
			}
		}
		ctaBus.post(HistoryCTAEvent(item.action, order, cardId))
	}

	private fun setButtons(order: Order2, cardId: String, isWholeOrder: Boolean, expectedBy: Long?) {
		this.cardId = cardId
		// CTAs is stored before the view is updated, so taps always index into the list that is
		// currently displayed.
		getCTAs(order, cardId, isWholeOrder, expectedBy) { it ->
			CTAs = it
			view().setCTAs(it)
		}
	}

	data class CardInfo(val address: AddressUi?, val productType: Consumable)

	/**
	 * Uses the same card selection as getCTAs, except that an empty postcard list yields a null
	 * address instead of failing. Order types other than the two card types report Postcard with
	 * no address.
	 */
	fun getCardInfo(order: Order2, cardId: String): CardInfo {
		var productType: Consumable = Consumable.Postcard
		var address: AddressUi? = null
		if (order is PostcardOrder) {
			val card = order.postcards.find { c -> c.uuid == cardId } ?: order.postcards.firstOrNull()
			address = card?.address
		} else if (order is GreetingCardOrder) {
			productType = Consumable.GreetingCard
			val card = order.addressedCards.firstOrNull() { it.uuid == cardId }
				?: order.addressedCards.firstOrNull()
				?: order.baseCard
			address = card?.address
		}
		return CardInfo(address, productType)
	}

	fun init(order: Order2, cardId: String, wholeOrder: Boolean, expectedBy: Long?) {
		this.order = order
		this.cardId = cardId
		setButtons(order, cardId, wholeOrder, expectedBy)
	}

	fun onExtraCTAClick(cta: HistoryCTAItem) {
		postCTAEvent(cta)
		view().hideCTABottomSheet()
	}

	/**
	 * With three or more items, every item after the first opens in a sheet under the default
	 * title. With exactly two, the second item is posted directly. With fewer, nothing happens.
	 */
	fun onSecondaryCTAClick() {
		if (CTAs.size > 2) {
			val secondaryCTAs = CTAs.subList(1, CTAs.size)
			view().showMoreCTAs(secondaryCTAs)
		} else if (CTAs.size > 1) {
			postCTAEvent(CTAs[1])
		}
	}

	fun onSingleCTAClick() {
		if (CTAs.isNotEmpty()) {
			postCTAEvent(CTAs[0])
		}
	}
}
