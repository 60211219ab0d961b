/*
 * Persists greeting cards through StorIO. Most methods are raw SQL updates from CardsTable that
 * change one field for a single card or for every card sharing an order uuid. Reads return
 * one-shot Singles or Flowables that re-run when the table changes. saveCompletedOrderNumber maps
 * a server save result to a status and applies it with four blocking updates to the order's cards.
 * The bulk list and delete methods touch only rows of the cards table whose product_type is 'GC'.
 */
package com.jalmevel.android.database.managers;

import android.text.TextUtils;

import com.pushtorefresh.storio3.Optional;
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult;
import com.pushtorefresh.storio3.sqlite.operations.put.PutResults;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio3.sqlite.queries.Query;
import com.jalmevel.android.database.tables.CardsTable;
import com.jalmevel.android.network.entities.responses.order.SaveOrderResults;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.utils.DbUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

public class GreetingCardDb extends BaseDb
{


	public Single<PutResults<GreetingCard>> saveCards(List<GreetingCard> greetingCards)
	{
		// The batch is written in one put, and PutResults reports the outcome for each card.
		return database.put().objects(greetingCards).prepare().asRxSingle();
	}

	public Single<Object> setStatusWithShipmentUuid(String cardUuid, String status)
	{
		return database.executeSQL().withQuery(CardsTable.getUpdateCardShipmentUuidStatusQuery(cardUuid, status)).prepare().asRxSingle();
	}

	public Single<Object> setStatus(String cardUuid, String status)
	{
		return database.executeSQL().withQuery(CardsTable.getUpdateCardStatusQuery(cardUuid, status)).prepare().asRxSingle();
	}


	public Flowable<Optional<GreetingCard>> getCardWithOrderUuid(String uuid)
	{
		// Emits only the first matching card, or an empty Optional when none match.
		return database.get()
				.object(GreetingCard.class)
				.withQuery(CardsTable.getVisibleCardsByOrderUuid(uuid))
				.prepare().asRxFlowable(BackpressureStrategy.LATEST);
	}

	public Single<Object> saveFullImagePathToOrder(String orderId, String path)
	{
		return database.executeSQL().withQuery(CardsTable.getUpdateImagePathForAllCardsInOrderQuery(orderId, path)).prepare().asRxSingle();
	}

	public Single<Object> saveRemoteImagePathToGreetingCard(GreetingCardOrder card, String path)
	{
		// The order's uuid is passed as the order key, so every card in that order gets the path.
		return database.executeSQL()
				.withQuery(CardsTable.getUpdateImageForAllCardsInOrderQuery(card.getUuid(), path))
				.prepare().asRxSingle();
	}

	public Single<?> saveCompletedOrderNumber(GreetingCardOrder orderUncompleted, SaveOrderResults results)
	{
		// Because of defer, the lookup and all the blocking writes run only on subscription.
		return Single.defer(() -> {

			// This value is kept, and nothing is written, when results is null or has an empty
			// order uuid.
			String statusPlaceholder = "Not Status";
			if (results != null && !TextUtils.isEmpty(results.getOrderUuid()))
			{
				statusPlaceholder = TNProductManager.UPLOADING_STATUS;
				// Here a confirmation number, not a reference number as for canvases, decides
				// SUBMITTED; an order uuid with an empty confirmation number gives
				// UPLOADING_STATUS.
				if (!TextUtils.isEmpty(results.getConfirmationNumber()))
				{
					statusPlaceholder = TNProductManager.SUBMITTED;
				}

				GreetingCardOrder order = orderUncompleted;
				// When the server's order uuid differs from the local one, the first order row for
				// the server's value is used instead.
				if (!orderUncompleted.getUuid().equals(results.getOrderUuid()))
				{
					order = database.get()
							.listOfObjects(GreetingCardOrder.class)
							.withQuery(CardsTable.getVisibleCardOrderByUuid(results.getOrderUuid()))
							.prepare()
							.executeAsBlocking().get(0);

					if (order == null)
					{
						return Single.error(new Exception());
					}
				}

				// Four updates run one after another with no transaction around them: status, then
				// status with order number, then status with confirmation number, then shipment
				// method. If one throws, the earlier ones remain written.
				database.executeSQL().withQuery(CardsTable.getUpdateStatusForAllSimiliarCardsQuery(order.getUuid(),
																								   statusPlaceholder)).prepare().executeAsBlocking();

				database.executeSQL().withQuery(CardsTable.getUpdateStatusAndOrderNumberForAllSimiliarCardsQuery(
						order.getUuid(),
						statusPlaceholder,
						results.getOrderNumber()))
						.prepare().executeAsBlocking();

				database.executeSQL().withQuery(CardsTable.getUpdateStatusAndConfirmationNumberForAllSimiliarCardsQuery(
						order.getUuid(),
						statusPlaceholder,
						results.getConfirmationNumber()))
						.prepare().executeAsBlocking();

				database.executeSQL()
						.withQuery(CardsTable.getUpdateShipmentMethodForAllCardsInOrderQuery(order.getUuid(),
																							 results.getShipmentMethod()))
						.prepare()
						.executeAsBlocking();

			}
			// Emits the chosen status; for example, an order uuid plus a confirmation number emits
			// TNProductManager.SUBMITTED.
			return Single.just(statusPlaceholder);
		}).doOnSuccess(status -> { })
				.doOnSuccess(status -> { });
	}

	public Single<Object> saveMessagesToOrder(String uuid, String message)
	{
		// Writes the message to every card in the order, while saveMessagesToCard below writes to
		// a single card uuid.
		return database.executeSQL()
				.withQuery(CardsTable.getUpdateMessageForAllCardsInOrderQuery(uuid, message))
				.prepare()
				.asRxSingle();
	}

	public Single<Object> saveMessagesToCard(String uuid, String message)
	{
		return database.executeSQL().withQuery(CardsTable.getUpdateMessageForCardQuery(uuid, message)).prepare().asRxSingle();
	}

	public Single<Object> saveThumbImagePathToOrder(String orderUuid, String path)
	{
		return database.executeSQL().withQuery(CardsTable.getUpdateThumbPathQuery(orderUuid, path)).prepare().asRxSingle();
	}

	public Single<Object> savePostageDateToCard(GreetingCard card, long postageDate)
	{
		// Passes the card's order uuid to the query, not the card's own uuid.
		return database.executeSQL().withQuery(CardsTable.getUpdatePostageQuery(card.getOrderUuid(), postageDate)).prepare().asRxSingle();
	}

	public Single<Object> setOrientation(String uuid, boolean isLandscape)
	{
		return database.executeSQL().withQuery(CardsTable.getUpdateOrientationQuery(uuid, isLandscape)).prepare().asRxSingle();
	}

	public Single<List<GreetingCard>> getPostageDateBirthdayCards(String orderUuid)
	{
		return database.get().listOfObjects(GreetingCard.class).withQuery(CardsTable.getPostageDateBirthdayCards(orderUuid)).prepare().asRxSingle();
	}

	public Single<List<GreetingCard>> getAllGreetingCards()
	{
		// Only cards with product_type 'GC' are returned; other product types in the same table
		// are left out.
		return database.get().listOfObjects(GreetingCard.class)
				.withQuery(Query.builder().table("cards").where(
						"product_type == 'GC'").build())
				.prepare()
				.asRxSingle();
	}

	public Single<DeleteResult> deleteAllOldGreetingCards()
	{
		// Deletes every 'GC' row whatever its age; rows of other product types stay.
		return database.delete()
				.byQuery(DeleteQuery.builder().table("cards")
								 .where("product_type == 'GC'")
								 .build())
				.prepare()
				.asRxSingle();
	}


	public Flowable<List<GreetingCard>> getCardsWithOrderUuidAndAddress(String uuid)
	{
		// Uses the same query as getCardWithOrderUuidAndAddress below, but streams the whole list
		// instead of taking the first match once.
		return database.get().listOfObjects(GreetingCard.class)
				.withQuery(CardsTable.getVisibleCardsByOrderUuidAndAddress(uuid)).prepare().asRxFlowable(BackpressureStrategy.LATEST);
	}

	public Single<Optional<GreetingCard>> getCardWithOrderUuidAndAddress(String uuid)
	{
		return database.get().object(GreetingCard.class)
				.withQuery(CardsTable.getVisibleCardsByOrderUuidAndAddress(uuid)).prepare().asRxSingle();
	}

	public Single<Object> saveInsideColourToOrder(String orderId, String color)
	{
		return database.executeSQL().withQuery(CardsTable.getUpdateInsideColourQuery(orderId, color)).prepare().asRxSingle();
	}

	public Flowable<Integer> getCountOfCardsWithAddressesByOrderUuid(String uuid)
	{
		// The count is re-emitted whenever the table changes.
		return database.get().numberOfResults().withQuery(CardsTable.getCountOfCardsWithAddressesByOrderUuidQuery(uuid)).prepare()
				.asRxFlowable(BackpressureStrategy.LATEST);
	}

	public Single<Object> saveMessageTemplateToOrder(String orderId, String template)
	{
		return database.executeSQL().withQuery(CardsTable.getUpdateMessageTemplateQuery(orderId, template)).prepare().asRxSingle();
	}

	public Single<Object> saveCaptionsToOrder(String orderId, String captions)
	{
		return database.executeSQL().withQuery(CardsTable.getUpdateCaptionQuery(orderId, captions)).prepare().asRxSingle();
	}

	public Single<Object> saveTemplateAndCaptionsToOrder(String orderId, String template, String captions)
	{
		return database.executeSQL().withQuery(CardsTable.getUpdateTemplateAndCaptionsQuery(orderId, template, captions)).prepare()
				.asRxSingle();
	}


	public Single<Object> setHandwritingStyleForCardsInOrder(Order2 order, HandwritingStyle style)
	{
		// Only the style's uuid is stored, for every card in the order.
		return database.executeSQL().withQuery(CardsTable.getUpdateHandwritingStyleQuery(order.getUuid(),
																						 style.getUuid()))
				.prepare()
				.asRxSingle();
	}

	public Single<Object> setHandwritingStyleForCard(String uuid, HandwritingStyle style)
	{
		return database.executeSQL().withQuery(CardsTable.getUpdateCardHandwritingStyleQuery(uuid, style.getUuid())).prepare()
				.asRxSingle();
	}

	public Single<Object> setSenderForAllCardsInOrder(GreetingCardOrder order, String uuid)
	{
		return database.executeSQL().withQuery(CardsTable.getUpdateSenderForAllCardsInOrderQuery(order.getUuid(), uuid)).prepare().asRxSingle();
	}

	public Single<Object> setGreetingCardAsHidden(GreetingCard card)
	{
		// Sets the hidden flag to true; the row stays in the table.
		return database.executeSQL().withQuery(CardsTable.getUpdateHiddenForCard(card.getUuid(),
																				 true)).prepare().asRxSingle();
	}

	public Single<List<GreetingCard>> getCardsWithTheseAddressesAndOrderUuid(GreetingCardOrder order,
																			 Collection<String> addresses)
	{
		// DbUtils collapses the address uuids into one string, which is passed to the query
		// together with the order uuid.
		String string = DbUtils.quotedCommaSeparatedStringFromCollection(addresses);
		return database.get().listOfObjects(GreetingCard.class).withQuery(CardsTable.getCardsByAddressAndOrderQuery(order
																															 .getUuid(),
																														 string)).prepare()
				.asRxSingle();
	}

	public Single<Object> saveStickerLayerImagesPath(String uuid,
													 String portraitImagePath,
													 String landscapeImagePath)
	{
		return database.executeSQL().withQuery(CardsTable.getUpdateStickerLayerPaths(uuid, portraitImagePath,
																					 landscapeImagePath)).prepare().asRxSingle();
	}

	public Single<DeleteResult> deleteCardsFromOrderWhichDoNotHaveTheseAddresses(GreetingCardOrder order, Collection<String> addressUuids)
	{
		// The collection is passed to CardsTable as is, unlike
		// getCardsWithTheseAddressesAndOrderUuid, which converts it to a string first.
		return database.delete()
				.byQuery(CardsTable.getDeleteCardsWithoutTheseAddressesByOrderQuery(order.getUuid(), addressUuids))
				.prepare()
				.asRxSingle();
	}
}
