/*
 * Loads orders together with their postcard or greeting-card products, and writes orders, products
 * and card statuses back through the DAOs. Every read path starts from an orders query and sends
 * each order through getOrderWithProducts, which picks a product chain by the order's type string.
 * Each chain runs on the io scheduler and passes the card list through a fixed series of lookup
 * stages built around this manager. getOrders also drops orders with hidden cards and sorts newest
 * first. Writes save the products before the order row.
 */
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
	internal val imagesDao: ImagesDao,
	internal val handwritingStylesDao: HandwritingStylesDao,
	internal val addressesDao: AddressesDao,
	internal val templatesV2Dao: TemplatesV2Dao,
	private val captionsDao: TemplateCaptionsDao,
	private val viewportsDao: ViewportsDao,
	internal val productOptionsDao: ProductOptionsDao,
	internal val relationsDao: RelationsDao,
	internal val relationCategoriesDao: RelationCategoriesDao
) {
	/**
	 * Repeated equal rows are skipped, so products are reloaded only when the order row changes.
	 */
	fun getOrderByUuidAsStream(uuid: String): Flowable<OrderEntity> =
		ordersDao.getOrderByUuidStream(uuid)
			.distinctUntilChanged()
			.flatMapSingle(::getOrderWithProducts)

	/**
	 * flatMapSingle merges the product loads as they finish, so the list order follows completion
	 * order, not the DAO's order.
	 */
	fun getAllCompletedOrders(): Single<List<OrderEntity>> = ordersDao.getAllCompletedOrders().subscribeOn(Schedulers.io())
		.flatMap { orders ->
			Flowable.fromIterable(orders)
				.flatMapSingle { order -> getOrderWithProducts(order) }
				.toList()
		}

	fun getAllDraftOrders(): Flowable<List<OrderEntity>> = ordersDao.getAllDraftOrders()
		.subscribeOn(Schedulers.io())
		.flatMapSingle {
			// Each new draft list from the stream is expanded to orders with products and emitted
			// as one list.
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
			// Products are loaded only when a row exists. An empty result passes straight through.
			.flatMap(OrderByServerUuidOnceLookup(this)::invoke)

	/**
	 * If the filter rejects the row, the Maybe completes empty and no product load starts.
	 */
	fun getOrderByUuidOnce(uuid: String): Maybe<OrderEntity> = ordersDao.getOrderByUuidSingle(uuid)
		.filter(OrderPresentCheck::invoke)
		.map(OrderGetter::invoke)
		.flatMap { getOrderWithProducts(it).toMaybe() }

	/**
	 * An empty uuid list means all orders, not none.
	 */
	fun getOrders(uuids: List<String> = emptyList(), includeProducts: Boolean = true): Flowable<List<OrderEntity>> =
		(if (uuids.isEmpty()) ordersDao.getOrdersOrderedByCreated() else ordersDao.getOrdersByUuidOrderedByCreated(uuids))
			.subscribeOn(Schedulers.io())
			.distinctUntilChanged()
			.switchMap {
				// Because of switchMap, a newer query result cancels the product loading still
				// running for the previous one.
				val ordersFlowable = if (includeProducts) {
					val orders = it.toList()
					val orderFlowable = Flowable.fromIterable(orders)
						.flatMapSingle(::getOrderWithProducts)
					// scan emits this empty seed first and then a list one order longer each time
					// a load finishes, so three orders give lists of sizes 0, 1, 2 and 3
					// downstream.
					val list: List<OrderEntity> = emptyList()
					orderFlowable
						.scan(list) { t1: List<OrderEntity>, t2: OrderEntity -> t1 + t2 }
						.map { list2 ->
							list2.mapNotNull { orderWithProducts ->
								orders.find { order -> order.uuid == orderWithProducts.uuid }
									?.apply {
										// Products are copied onto the first source order with the
										// same uuid; results with no match are dropped by
										// mapNotNull.
										postcards = orderWithProducts.postcards
										greetingCards = orderWithProducts.greetingCards
									}
							}
						}
				} else {
					// Without products the list is emitted once as loaded, so the hidden check
					// sees only the card lists the DAO rows already hold.
					Flowable.just(it)
				}
				// Filtering and sorting run on every emission, including the partial lists from
				// scan.
				ordersFlowable
					.map { orders ->
						// drop orders that contain hidden cards, newest first
						orders
							.filter { order -> nonHiddenOrders(order) }
							.sortedWith(
								Comparator { s1, s2 ->
									val created1 = s1.createdAt
									val created2 = s2.createdAt
									// Arguments are swapped to sort descending.
									return@Comparator created2.compareTo(created1)
								}
							)
					}
			}

	/**
	 * Each stage starts only after the previous one succeeds, and an error in any stage fails the
	 * whole chain and the order load that uses it.
	 */
	private fun getPostcardsForOrder(orderUuid: String): Single<List<PostcardEntity>> = postcardsDao
		.getPostcardsForOrder(orderUuid)
		.subscribeOn(Schedulers.io())
		.flatMap(PostcardsImagesLookup(this, orderUuid)::invoke)
		.flatMap(PostcardsTemplateLookup(this)::invoke)
		.flatMap(PostcardsHandwritingStyleLookup(this)::invoke)
		.flatMap(PostcardsStampLookup(this)::invoke)
		.flatMap(OrdersManagerGetPostcardsForOrder5(this)::invoke)

	/**
	 * Eight stages run in this order on the card list, with the same fail-fast rule as the
	 * postcard chain.
	 */
	private fun getGreetingCardsForOrder(orderUuid: String): Single<List<GreetingCardEntity>> = greetingCardsDao
		.getGreetingCardsForOrder(orderUuid)
		.subscribeOn(Schedulers.io())
		.flatMap(LoadImagesForCards(this, orderUuid)::invoke)
		.flatMap(GreetingCardsAddressLookup(this)::invoke)
		.flatMap(GreetingCardsTemplateLookup(this)::invoke)
		.flatMap(LoadHandwritingStyleOption(this)::invoke)
		.flatMap(LoadEnvelopeOption(this)::invoke)
		.flatMap(LoadInsideColourOption(this)::invoke)
		.flatMap(LoadMessageTemplateOption(this)::invoke)
		.flatMap(LoadGcPackOption(this)::invoke)

	/**
	 * "PC" and "GC" orders get their cards set on the same instance, which is then emitted; any
	 * other type is emitted unchanged with no product query.
	 */
	internal fun getOrderWithProducts(order: OrderEntity): Single<OrderEntity> =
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
	 * A null card list counts as having no cards, so an order whose products were never loaded is
	 * kept.
	 */
	internal fun nonHiddenOrders(order: OrderEntity): Boolean {
		order.postcards?.forEach { postcard ->
			if (postcard.isHidden) return false
		}

		order.greetingCards?.forEach { greetingCard ->
			if (greetingCard.isHidden) return false
		}

		return true
	}


	/**
	 * The timestamp is taken when this method is called, not when the Single is subscribed.
	 */
	fun notifyOrderUpdated(orderUuid: String): Single<*> =
		ordersDao.notifyOrderUpdated(orderUuid, Calendar.getInstance().timeInMillis)
			.subscribeOn(Schedulers.io())

	/**
	 * A null card list is upserted as an empty list; an unknown type skips straight to the order
	 * insert.
	 */
	fun saveOrder(order: OrderEntity): Single<*> =
		when (order.type) {
			"PC" -> postcardsDao.upsertListSingle(order.postcards ?: ArrayList())
			"GC" -> greetingCardsDao.upsertListSingle(order.greetingCards ?: ArrayList())
			else -> Single.just(true)
		}
			.flatMap {
				// The order row is written only after the card upsert succeeds.
				ordersDao.insertSingle(order)
					.subscribeOn(Schedulers.io())
			}

	/**
	 * Greeting cards are updated only after the postcard update succeeds, and the emitted value
	 * comes from the greeting-card update.
	 */
	fun cancelOrdersByServerUuids(status: String, serverUuids: List<String>): Single<*> =
		postcardsDao.updateStatusForCardInOrderByServerUuids(status, serverUuids)
			.subscribeOn(Schedulers.io())
			.flatMap { greetingCardsDao
				.updateStatusForCardInOrderByServerUuids(status, serverUuids)
				.subscribeOn(Schedulers.io())
			}
}
