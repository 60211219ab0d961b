package com.jalmevel.android.modules.database.managers

import com.jalmevel.android.modules.database.daos.AddressesDao
import com.jalmevel.android.modules.database.daos.GreetingCardsDao
import com.jalmevel.android.modules.database.daos.HandwritingStylesDao
import com.jalmevel.android.modules.database.daos.ImagesDao
import com.jalmevel.android.modules.database.daos.OrdersDao
import com.jalmevel.android.modules.database.daos.PostcardsDao
import com.jalmevel.android.modules.database.daos.ProductOptionsDao
import com.jalmevel.android.modules.database.daos.RelationCategoriesDao
import com.jalmevel.android.modules.database.daos.RelationsDao
import com.jalmevel.android.modules.database.daos.TemplateCaptionsDao
import com.jalmevel.android.modules.database.daos.TemplatesV2Dao
import com.jalmevel.android.modules.database.daos.ViewportsDao
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

@Suppress("TooManyFunctions")
class OrdersManager @Inject constructor(
	private val ordersDao: OrdersDao,
	private val postcardsDao: PostcardsDao,
	private val greetingCardsDao: GreetingCardsDao,
	private val imagesDao: ImagesDao,
	private val handwritingStylesDao: HandwritingStylesDao,
	private val addressesDao: AddressesDao,
	private val templatesV2Dao: TemplatesV2Dao,
	private val captionsDao: TemplateCaptionsDao,
	private val viewportsDao: ViewportsDao,
	private val productOptionsDao: ProductOptionsDao,
	private val relationsDao: RelationsDao,
	private val relationCategoriesDao: RelationCategoriesDao
) {
	fun getOrderByUuidAsStream(uuid: String): Flowable<OrderEntity> =
		ordersDao.getOrderByUuidStream(uuid)
			.distinctUntilChanged()
			.flatMapSingle(::getOrderWithProducts)

	fun getAllCompletedOrders(): Single<List<OrderEntity>> = ordersDao.getAllCompletedOrders().subscribeOn(Schedulers.io())
		.flatMap { orders ->
			Flowable.fromIterable(orders)
				.flatMapSingle { order -> getOrderWithProducts(order) }
				.toList()
		}

	fun getAllDraftOrders(): Flowable<List<OrderEntity>> = ordersDao.getAllDraftOrders()
		.subscribeOn(Schedulers.io())
		.flatMapSingle {
			// Products are reloaded for every order each time the draft list emits.
			Flowable.fromIterable(it)
				.flatMapSingle { order -> getOrderWithProducts(order) }
				.toList()
		}

	fun getUuidForPostcardByServerUuid(serverUuid: String): Single<OptionalResult<String>> =
		postcardsDao.getUuidForCardByServerUuidSingle(serverUuid)
			.subscribeOn(Schedulers.io())

	fun getUuidForGreetingCardByServerUuid(serverUuid: String): Single<OptionalResult<String>> =
		greetingCardsDao.getUuidForCardByServerUuidSingle(serverUuid)
			.subscribeOn(Schedulers.io())

	fun getOrderByServerUuidOnce(serverUuid: String): Single<OptionalResult<OrderEntity>> =
		ordersDao.getOrderByServerUuidSingle(serverUuid)
			.flatMap { optionalOrder ->
				if (optionalOrder is OptionalResult.Value) {
					// Products are loaded only when a row exists. None passes straight through.
					val order = optionalOrder.value
					getOrderWithProducts(order).map { OptionalResult.Value(it) }
				} else {
					Single.just(OptionalResult.None)
				}
			}

	/**
	 * A missing row completes the Maybe empty instead of emitting.
	 */
	fun getOrderByUuidOnce(uuid: String): Maybe<OrderEntity> = ordersDao.getOrderByUuidSingle(uuid)
		.filter { it is OptionalResult.Value }
		.map { (it as OptionalResult.Value).value }
		.flatMap { getOrderWithProducts(it).toMaybe() }

	/**
	 * An empty uuid list loads all orders, not none.
	 */
	fun getOrders(uuids: List<String> = emptyList(), includeProducts: Boolean = true): Flowable<List<OrderEntity>> =
		(if (uuids.isEmpty()) ordersDao.getOrdersOrderedByCreated() else ordersDao.getOrdersByUuidOrderedByCreated(uuids))
			.subscribeOn(Schedulers.io())
			.distinctUntilChanged()
			.flatMap {
				val ordersFlowable = if (includeProducts) {
					val orders = it.toList()
					val orderFlowable = Flowable.fromIterable(orders)
						.flatMapSingle(::getOrderWithProducts)
					val list: List<OrderEntity> = emptyList()
					// scan seeds an empty list and emits a growing list after each order's
					// products load, so three orders emit lists of sizes 0, 1, 2 and 3.
					// flatMapSingle adds them in completion order, not source order, so the sort
					// below restores newest first.
					orderFlowable
						.scan(list) { t1: List<OrderEntity>, t2: OrderEntity -> t1 + t2 }
						.map { list2 ->
							list2.mapNotNull { orderWithProducts ->
								orders.find { order -> order.uuid == orderWithProducts.uuid }
									?.apply {
										postcards = orderWithProducts.postcards
										greetingCards = orderWithProducts.greetingCards
									}
							}
						}
				} else {
					Flowable.just(it)
				}
				ordersFlowable
					.map { orders ->
						// drop orders that contain hidden cards, newest first
						orders
							.filter { order -> nonHiddenOrders(order) }
							.sortedWith(
								Comparator { s1, s2 ->
									val created1 = s1.created ?: ""
									val created2 = s2.created ?: ""
									// Arguments are swapped to sort descending. A null created
									// becomes "", which compares lowest and so sorts after every
									// non-empty value.
									return@Comparator created2.compareTo(created1)
								}
							)
					}
			}

	private fun getPostcardsForOrder(orderUuid: String): Single<List<PostcardEntity>> = postcardsDao
		.getPostcardsForOrder(orderUuid)
		.subscribeOn(Schedulers.io())
		.flatMap { postcards ->
			Flowable.fromIterable(postcards)
				// load all the postcard images
				.flatMapSingle { postcard ->
					imagesDao.getImagesForCard(orderUuid, postcard.uuid)
						.subscribeOn(Schedulers.io())
						.flatMap { images ->
							Flowable.fromIterable(images)
								.flatMapSingle { image ->
									relationsDao.getRelationsSingle(orderUuid, postcard.uuid, image.uuid)
										.map {
											// A relation is kept only when both its type and its
											// category match. One matching on type alone is
											// dropped.
											val cropList = it.filter {
												it.type == CROP_ENTITY_TYPE
													&& it.category == CROP_RELATION_CATEGORY_NAME
											}
											val styledList = it.filter {
												it.type == STYLED_ENTITY_TYPE
													&& it.category == STYLED_RELATION_CATEGORY_NAME
											}

											BaseImageRelations(image, cropList, styledList)
										}
								}
								.toList()
						}
						.map { it.toCollection(ArrayList()) }
						.map {
							// For the "TwoImageOneText" layout the images are exposed in reverse
							// order, as a reversed view over the loaded list. Every other layout
							// keeps load order.
							when (postcard.layoutUuid) {
								"TwoImageOneText" -> postcard.apply {
									images = it.asReversed()
								}
								else -> postcard.apply {
									images = it
								}
							}
						}
				}
				.toList()
		}
		.flatMap { postcards ->
			Flowable.fromIterable(postcards)
				// load all the postcard handwriting styles
				.flatMapSingle { postcard ->
					if (postcard.cardMessageHandwritingStyle != null) {
						handwritingStylesDao.getAllHandwritingStylesForCard(orderUuid, postcard.uuid)
							.map { handwritingStyles ->
								if (!handwritingStyles.isEmpty()) {
									// Only the first stored style is kept. When none is stored the
									// style is cleared, so a card never keeps a style that has no
									// row.
									val handwritingStyle = handwritingStyles[0]
									postcard.apply {
										cardMessageHandwritingStyle = handwritingStyle
									}
								} else {
									postcard.apply {
										cardMessageHandwritingStyle = null
									}
								}
							}
					} else {
						Single.just(postcard.apply {
							cardMessageHandwritingStyle = null
						})
					}
				}
				.toList()
		}
		.flatMap { postcards ->
			Flowable.fromIterable(postcards)
				// load all the postcard addresses.
				.flatMapSingle { postcard ->
					addressesDao.getAllAddressesForOrder(orderUuid)
						.map { addresses ->
							val sender = addresses.filter { it.type == Address.FROM_TYPE }[0]
							val receiver = addresses.filter { it.type == Address.TO_TYPE }[0]

							postcard.apply {
								fromAddress = sender
								toAddress = receiver
							}
						}
				}
				.toList()
		}
		.flatMap { postcards ->
			Flowable.fromIterable(postcards)
				// load all the postcard templates.
				.flatMapSingle { postcard ->
					templatesV2Dao.getTemplateV2Single(postcard.layoutUuid)
						.map { templates ->
							postcard.apply {
								// An empty template list throws here and fails the order load.
								this.template = templates[0]
							}
						}
				}
				.toList()
		}
		.flatMap { postcards ->
			Flowable.fromIterable(postcards)
				// load all the postcard product options.
				.flatMapSingle { postcard ->
					productOptionsDao.getSubProductOptionsSingle(postcard.productUuid)
						.map { products ->
							postcard.apply {
								this.productOptions = products.toMutableList()
							}
						}
				}
				.toList()
		}

	private fun getGreetingCardsForOrder(orderUuid: String): Single<List<GreetingCardEntity>> = greetingCardsDao
		.getGreetingCardsForOrder(orderUuid)
		.subscribeOn(Schedulers.io())
		.flatMap { greetingCards ->
			Flowable.fromIterable(greetingCards)
				// load all the greeting card images
				.flatMapSingle { greetingCard ->
					imagesDao.getImagesForCard(orderUuid, greetingCard.uuid)
						.subscribeOn(Schedulers.io())
						.flatMap { images ->
							Flowable.fromIterable(images)
								.flatMapSingle { image ->
									relationsDao.getRelationsSingle(orderUuid, greetingCard.uuid, image.uuid)
										.map {
											val cropList = it.filter {
												it.type == CROP_ENTITY_TYPE
													&& it.category == CROP_RELATION_CATEGORY_NAME
											}
											val styledList = it.filter {
												it.type == STYLED_ENTITY_TYPE
													&& it.category == STYLED_RELATION_CATEGORY_NAME
											}

											BaseImageRelations(image, cropList, styledList)
										}
								}
								.toList()
						}
						.map { it.toCollection(ArrayList()) }
						.map {
							when (greetingCard.layoutUuid) {
								"TwoImageOneText" -> greetingCard.apply {
									images = it.asReversed()
								}
								else -> greetingCard.apply {
									images = it
								}
							}
						}
				}
				.toList()
		}
		.flatMap { greetingCards ->
			Flowable.fromIterable(greetingCards)
				// load all the greeting card templates.
				.flatMapSingle { greetingCard ->
					templatesV2Dao.getTemplateV2Single(greetingCard.layoutUuid)
						.map { templates ->
							greetingCard.apply {
								// The same rule applies as for postcards: an empty template list
								// throws and fails the load.
								greetingCard.template = templates[0]
							}
						}
				}
				.toList()
		}
		.flatMap { greetingCards ->
			Flowable.fromIterable(greetingCards)
				// load all the greeting card product options.
				.flatMapSingle { greetingCard ->
					productOptionsDao.getSubProductOptionsSingle(greetingCard.productUuid)
						.map { products ->
							greetingCard.apply {
								this.productOptions = products.toMutableList()
							}
						}
				}
				.toList()
		}

	/**
	 * The order instance is changed in place and returned. Types other than "PC" and "GC" pass
	 * through without loading products.
	 */
	private fun getOrderWithProducts(order: OrderEntity): Single<OrderEntity> =
		when (order.type) {
			"PC" -> getPostcardsForOrder(order.uuid)
				.map { postcards ->
					order.apply {
						this.postcards = postcards.toMutableList()
					}
			}
			"GC" -> getGreetingCardsForOrder(order.uuid)
				.map {
				order.apply {
					greetingCards = it.toMutableList()
				}
			}
			else -> Single.just(order)
		}

	/**
	 * An order is rejected when any one of its cards is hidden. Null card lists count as having no
	 * hidden cards.
	 */
	private fun nonHiddenOrders(order: OrderEntity): Boolean {
		order.postcards?.forEach { postcard ->
			if (postcard.isHidden) return false
		}

		order.greetingCards?.forEach { greetingCard ->
			if (greetingCard.isHidden) return false
		}

		return true
	}


	/**
	 * The update is stamped with the current time in epoch milliseconds.
	 */
	fun notifyOrderUpdated(orderUuid: String): Single<*> =
		ordersDao.notifyOrderUpdated(orderUuid, Calendar.getInstance().timeInMillis)
			.subscribeOn(Schedulers.io())

	/**
	 * Cards are upserted before the order row is inserted, so a failed card upsert leaves the
	 * order row unwritten. A null card list is upserted as empty.
	 */
	fun saveOrder(order: OrderEntity): Single<*> =
		when (order.type) {
			"PC" -> postcardsDao.upsertListSingle(order.postcards ?: ArrayList())
			"GC" -> greetingCardsDao.upsertListSingle(order.greetingCards ?: ArrayList())
			else -> Single.just(true)
		}
			.flatMap {
				ordersDao.insertSingle(order)
					.subscribeOn(Schedulers.io())
			}

	/**
	 * Greeting cards are updated only after the postcard update succeeds. If the postcard update
	 * fails, the greeting card statuses are left unchanged.
	 */
	fun cancelOrdersByServerUuids(status: String, serverUuids: List<String>): Single<*> =
		postcardsDao.updateStatusForCardInOrderByServerUuids(status, serverUuids)
			.subscribeOn(Schedulers.io())
			.flatMap { greetingCardsDao
				.updateStatusForCardInOrderByServerUuids(status, serverUuids)
				.subscribeOn(Schedulers.io())
			}
}
