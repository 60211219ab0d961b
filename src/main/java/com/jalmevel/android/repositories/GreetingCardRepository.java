/*
 * Stores and reads greeting cards for an order in the local database and sends card changes to the
 * server. Reads start from the current order uuid in OrderPrefs, switch to the DAO's card stream
 * for that order, attach each card's address from AddressesDao and convert entities to
 * GreetingCard objects. Writes convert domain objects to entities, run on the IO scheduler, and
 * many of them then call OrderRepository.notifyOrderChanged for the order. A static preview
 * position subject is shared by every instance, and server updates go through OrderHttp with
 * patches from PatchBuilder.
 */
package com.jalmevel.android.repositories;

import androidx.annotation.NonNull;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.GreetingCardsDao;
import com.jalmevel.android.modules.database.entities.AddressEntity;
import com.jalmevel.android.modules.database.entities.BaseOrderEntity;
import com.jalmevel.android.modules.database.entities.GreetingCardEntity;
import com.jalmevel.android.modules.database.entities.OrderEntity;
import com.jalmevel.android.modules.database.entities.ProductImagePayload;
import com.jalmevel.android.network.entities.ApiPatchRequestBody;
import com.jalmevel.android.network.entities.responses.order.SaveOrderResults;
import com.jalmevel.android.network.entities.responses.order.shipment.ApiOrderShipmentResponse;
import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.network.managers.PatchBuilder;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.objecttypes.products.info.ProductOption;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.prefs.GreetingCardPrefs;
import com.jalmevel.android.prefs.OrderPrefs;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GreetingCardRepository {
	public static final int LEVEL_TEMPLATE = 1;
	public static final int LEVEL_BASE = 2;
	public static final int LEVEL_RECIPIENT = 3;
	/**
	 * Held statically, so every repository instance reads and writes the same position; it starts
	 * at 0 and, as a BehaviorSubject, hands its latest value to each new subscriber.
	 */
	private static BehaviorSubject<Integer> previewPosition = BehaviorSubject.createDefault(0);

	private OrderPrefs orderPrefs;
	private GreetingCardPrefs gcPrefs;
	private OrderHttp orderHttp;
	private PatchBuilder patchBuilder;
	private OrderRepository orderRepository;
	private GreetingCardsDao greetingCardsDao;
	private AddressesDao addressesDao;

	/**
	 * Every instance builds its own prefs, HTTP client, patch builder and OrderRepository, while
	 * both DAOs come from AppDatabase.Companion.getInstance.
	 */
	public GreetingCardRepository() {
		orderPrefs = new OrderPrefs();
		gcPrefs = new GreetingCardPrefs();
		orderHttp = new OrderHttp();
		patchBuilder = new PatchBuilder();
		orderRepository = new OrderRepository();

		greetingCardsDao = AppDatabase.Companion.getInstance(ApplicationController.instance).greetingCardsDao();
		addressesDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).addressesDao();
	}

	/**
	 * Passes only the card's order uuid to the DAO, so the delete is scoped to the whole order
	 * rather than to this one card.
	 */
	public Single<?> deleteAllCardsFromOrder(GreetingCard greetingCardOrder) {
		return greetingCardsDao.deleteAllGreetingCardsFromOrder(greetingCardOrder.getOrderUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
	}

	public Single<Collection<String>> deleteCardsFromOrderWhichDoNotHaveTheseAddresses(GreetingCardOrder greetingCardOrder, Collection<String> addressesUuid) {
		// The DAO is given a List copy, while the original collection is what the Single emits
		// after the delete, so callers can chain on the kept address uuids.
		final List<String> addressesUuidList = new ArrayList<>(addressesUuid);

		return greetingCardsDao.deleteFromOrderNotHavingTheseAddresses(addressesUuidList, greetingCardOrder.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.map(o -> addressesUuid);
	}

	public Flowable<GreetingCard> getCardWithAddressForCurrentOrderStream() {
		// switchMap drops the card stream of the previous order as soon as the current order uuid
		// changes, and LATEST keeps only the newest uuid if downstream is slow. Each emitted
		// entity then gets its address looked up by uuid and set on it in place before conversion.
		return orderPrefs.getCurrentOrderUuidStream().toFlowable(BackpressureStrategy.LATEST)
				.switchMap(orderUuid -> greetingCardsDao.getCardWithAddressForOrderStream(orderUuid))
				.flatMapSingle(entity -> addressesDao.getAddressByUuidSingle(entity.getAddressUuid())
						.map(addressEntity -> {
							entity.setAddress(addressEntity);
							return entity;
						}))
				.map(ObjectTypeAdapters.GreetingCardAdapter.INSTANCE::entityToGreetingCard);
	}

	public Flowable<List<GreetingCard>> getCardsWithAddressForCurrentOrderStream() {
		// Same order switching as the single-card stream, but each emitted list has all its
		// addresses filled through getAddressListForCards before the list is converted.
		return orderPrefs.getCurrentOrderUuidStream().toFlowable(BackpressureStrategy.LATEST)
				.switchMap(orderUuid -> greetingCardsDao.getCardsWithAddressForOrderStream(orderUuid))
				.flatMapSingle(this::getAddressListForCards)
				.map(ObjectTypeAdapters.INSTANCE::fromObjectTo);
	}

	/**
	 * Copies the uuids into a List for the DAO query, fills each card's address in list order,
	 * then converts; an empty result list passes through as an empty list.
	 */
	public Single<List<GreetingCard>> getCardsWithTheseAddressesAndOrderUuidOnce(GreetingCardOrder order, Collection<String> addressesUuid) {
		List<String> addressesUuidList = new ArrayList<>(addressesUuid);
		return greetingCardsDao.getGreetingCardsWithTheseAddressesInOrder(addressesUuidList, order.getUuid())
				.flatMap(this::getAddressListForCards)
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.map(ObjectTypeAdapters.INSTANCE::fromObjectTo);
	}

	public Single<List<GreetingCard>> getPostageDatesGreetingCards() {
		// The query takes no order uuid; addresses are filled and the list converted as in the
		// other list reads, and no subscribeOn is added here.
		return greetingCardsDao.getPostageDatesGreetingCards()
				.flatMap(this::getAddressListForCards)
				.map(ObjectTypeAdapters.INSTANCE::fromObjectTo);
	}

	public Flowable<Integer> getPreviewPosition() {
		// hide() keeps callers from pushing values into the subject, so only setPreviewPosition
		// changes it.
		return previewPosition.hide().toFlowable(BackpressureStrategy.LATEST);
	}

	public Integer getPreviewPositionAsInteger() {
		return previewPosition.getValue();
	}

	public Single<Integer> getPreviewPositionAsRxSingle() {
		// Single.just reads the value when this method is called, not when the Single is
		// subscribed, so a later setPreviewPosition is not seen by an already built Single.
		return Single.just(previewPosition.getValue());
	}

	@NotNull
	public Boolean getToolTipVisibility() {
		return gcPrefs.getToolTipVisibility();
	}

	@NotNull
	public Single<Boolean> hideCard(@NotNull GreetingCardOrder order, @NotNull GreetingCard card) {
		// The server is patched first; the local hidden flag is set only when the response reports
		// success, so an unsuccessful response leaves the local row untouched and the Single emits
		// false, while an error from the call reaches the subscriber as an error.
		ApiPatchRequestBody hidePostcardPatch = patchBuilder.getHidePostcardPatch();
		return orderHttp.updateShipment(order.getServerUuid(), card.getServerUuid(), hidePostcardPatch)
				.flatMap(result -> {
					if (result.isSuccessful) {
						return greetingCardsDao.updateIsHiddenForCard(true, card.getUuid())
								.map(i -> true);
					} else {
						return Single.just(false);
					}
				});
	}

	public Single<?> saveCaptionToOrder(String orderUuid, List<GreetingCard.GCText> gcTexts) {
		// Writes the converted captions for the whole order in one DAO update; no order-change
		// notification follows.
		final List<GreetingCardEntity.GCTextEntity> textEntities = ObjectTypeAdapters.INSTANCE.fromObjectTo(gcTexts);

		return greetingCardsDao.updateCaptionForOrder(textEntities, orderUuid)
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
	}

	public Single<?> saveCards(List<GreetingCard> cards) {
		// The whole list is inserted in one DAO call after conversion to entities.
		final List<GreetingCardEntity> greetingCardEntityLists = ObjectTypeAdapters.INSTANCE.fromObjectTo(cards);
		return greetingCardsDao.insertListAsSingle(greetingCardEntityLists)
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
	}

	public Single<?> saveCompleteGreetingCardOrderData(OrderEntity order, SaveOrderResults orderResults) {
		// Order status comes from the first card's postage date alone: a date of 0 or less keeps
		// Initiated, any positive value, such as 1, gives Scheduled. The order must hold at least
		// one card, or get(0) throws while the Single is still being built.
		String orderStatus = "Initiated";
		long postageDate = order.getGreetingCards().get(0).getPostageDate();
		if (postageDate > 0) {
			orderStatus = "Scheduled";
		}
		// After the order status is written, each card index from 0 to size-1 is wrapped with its
		// card, the card's address is inserted with the matching shipment's uuid, and the card
		// gets that shipment uuid, serial id and address uuid. toList waits for every card before
		// notifyOrderChanged runs, so one failing card fails the whole Single.
		return greetingCardsDao.updateStatusForOrder(orderStatus, order.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(result -> Flowable.range(0, order.getGreetingCards().size())
						.map(index -> new Indexed(index, order.getGreetingCards().get(index)))
						.flatMapSingle(indexed -> {
							// Each card is paired with the shipment details at the same position
							GreetingCardEntity card = indexed.element;
							// orderResults must hold at least as many shipment details as the
							// order has cards; a shorter list throws IndexOutOfBoundsException
							// inside the chain and fails the Single.
							SaveOrderResults.ShipmentDetails shipmentDetails = orderResults.getShipmentDetails().get(indexed.index);
							// The inserted address is built from the card's address and the
							// shipment uuid, and its uuid is the one written back onto the card
							// next.
							AddressEntity address = AddressEntity.Companion.copyWithShipmentUuid(card.getAddress(), shipmentDetails.getShipmentUuid());
							return addressesDao.insertSingle(address)
									.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
									.flatMap(result2 -> greetingCardsDao.updateServerSerialAddressUuidsForCardByUuid(
											shipmentDetails.getShipmentUuid(),
											shipmentDetails.getSerialId(),
											address.getUuid(),
											card.getUuid())
									);
						})
						.toList())
				.flatMap(list -> orderRepository.notifyOrderChanged(order.getUuid()));
	}

	public Single<?> saveFullImagePathToOrder(GreetingCardOrder orderEntity, String imagePath) {
		// Reads the order's base card to keep its thumbnail path and upload flag, swaps in the new
		// full image path, writes that payload to every card in the order and then notifies.
		// subscribeOn sits after the flatMap but still moves the subscription of the whole
		// upstream chain to the IO scheduler.
		return greetingCardsDao.getBaseGreetingCardForOrderSingle(orderEntity.getUuid())
				.map(baseOrderEntity -> new ProductImagePayload(
						baseOrderEntity.getThumbImagePath(),
						imagePath,
						baseOrderEntity.getFrontImagePayload().getShouldUpload())
				)
				.flatMap(productImagePayload -> greetingCardsDao.updateFrontImagePayloadForAllCardInOrder(productImagePayload, orderEntity.getUuid()))
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(integer -> orderRepository.notifyOrderChanged(orderEntity.getUuid()));
	}

	@NotNull
	public Single<?> saveGCPackOption(@NonNull GreetingCardOrder order, @Nullable ProductOption packOption) {
		// A null option is stored as an empty string rather than null.
		String optionId = packOption != null ? packOption.getUuid() : "";
		return greetingCardsDao.updateGcPackOptionForOrder(optionId, order.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(integer -> orderRepository.notifyOrderChanged(order.getUuid()));
	}

	@NotNull
	public Single<?> saveInsideColourToOrder(@NonNull Order2 orderEntity, @Nullable ProductOption insideColour) {
		// Same null-to-empty-string rule as the pack option, followed by an order-change
		// notification.
		String colourUuid = insideColour != null ? insideColour.getUuid() : "";
		return greetingCardsDao.updateInsideColorForOrder(colourUuid, orderEntity.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(integer -> orderRepository.notifyOrderChanged(orderEntity.getUuid()));
	}

	@NotNull
	public Single<?> saveMessageTemplateToOrder(@NonNull GreetingCardOrder orderEntity, @Nullable ProductOption messageTemplate) {
		// Null also becomes an empty string here, but this save, unlike the colour and pack saves,
		// calls no notifyOrderChanged.
		String optionId = messageTemplate != null ? messageTemplate.getUuid() : "";
		return greetingCardsDao.updateMessageTemplateForOrder(optionId, orderEntity.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
	}

	@NotNull
	public Single<?> saveMessagesToCard(@NotNull GreetingCard cardId, @NotNull List<GreetingCard.GCText> gcTexts) {
		final List<GreetingCardEntity.GCTextEntity> textEntities = ObjectTypeAdapters.INSTANCE.fromObjectTo(gcTexts);
		// Targets one card by its uuid, while saveMessagesToOrder writes the same kind of text
		// entities for a whole order.
		return greetingCardsDao.updateMessageForCard(textEntities, cardId.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
	}

	@NotNull
	public Single<?> saveMessagesToOrder(@NotNull GreetingCardOrder order, @NotNull List<GreetingCard.GCText> gcTexts) {
		final List<GreetingCardEntity.GCTextEntity> textEntities = ObjectTypeAdapters.INSTANCE.fromObjectTo(gcTexts);
		return greetingCardsDao.updateMessageForOrder(textEntities, order.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
	}

	public Single<?> savePostageDate(GreetingCard postageCard, long postageDate) {
		// Although given a card, the update is keyed by that card's order uuid, so the date is set
		// for the whole order.
		return greetingCardsDao.updatePostageDateForOrder(postageDate, postageCard.getOrderUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
	}

	public Single<String> saveRemoteImagePath(GreetingCardOrder orderUuid, String remoteImagePath) {
		// Keeps the base card's thumbnail and full image paths, passes the remote path as the
		// third payload argument, writes to all cards of the order, notifies, and finally emits
		// the remote path itself so callers can chain on it.
		return greetingCardsDao.getBaseGreetingCardForOrderSingle(orderUuid.getUuid())
				.map(baseOrderEntity -> new ProductImagePayload(
								baseOrderEntity.getThumbImagePath(),
								baseOrderEntity.getFrontImagePayload().getFullImagePath(),
								remoteImagePath)
				)
				.flatMap(productImagePayload -> greetingCardsDao.updateFrontImagePayloadForAllCardInOrder(productImagePayload, orderUuid.getUuid()))
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(integer -> orderRepository.notifyOrderChanged(orderUuid.getUuid()))
				.map(i -> remoteImagePath);
	}

	@NonNull
	public Single<?> saveStickerLayerPaths(@NotNull GreetingCardOrder order, @NotNull String localPath, @NotNull String remotePath) {
		// Both paths are stored together for the order in one payload.
		BaseOrderEntity.StickerLayerPayload stickerLayerPayload = new BaseOrderEntity.StickerLayerPayload(localPath, remotePath);
		return greetingCardsDao.updateStickerLayerForOrder(stickerLayerPayload, order.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
	}

		public Single<?> saveTemplateAndCaptionsToOrder(String orderUuid, @NotNull Template templateId, @NonNull List<GreetingCard.GCText> gcTexts) {

		final List<GreetingCardEntity.GCTextEntity> textEntities = ObjectTypeAdapters.INSTANCE.fromObjectTo(gcTexts);
		// Captions are written before the template, and the template update runs only if the
		// caption update succeeds; both run on the IO scheduler because subscribeOn covers the
		// chain above it.
		return greetingCardsDao.updateCaptionForOrder(textEntities, orderUuid)
				.flatMap(result -> greetingCardsDao.updateTemplateForOrder(templateId.getUuid(), orderUuid))
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
	}

	public Single<?> saveThumbImagePathToOrder(GreetingCardOrder orderUuid, String imagePath) {
		// Mirror of saveFullImagePathToOrder: the new thumbnail path replaces the old one while
		// the base card's full path and upload flag are kept.
		return greetingCardsDao.getBaseGreetingCardForOrderSingle(orderUuid.getUuid())
				.map(baseOrderEntity -> new ProductImagePayload(
						imagePath,
						baseOrderEntity.getFrontImagePayload().getFullImagePath(),
						baseOrderEntity.getFrontImagePayload().getShouldUpload())
				)
				.flatMap(imagePayload -> greetingCardsDao.updateFrontImagePayloadForAllCardInOrder(imagePayload, orderUuid.getUuid()))
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(integer -> orderRepository.notifyOrderChanged(orderUuid.getUuid()));
	}

	public Single<?> setGreetingCardStatus(GreetingCard card, String cardState) {
		// Updates one card's status but notifies for its whole order, since notifyOrderChanged is
		// given the order uuid.
		return greetingCardsDao.updateStatusForCard(cardState, card.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(integer -> orderRepository.notifyOrderChanged(card.getOrderUuid()));
	}

	public Single<?> setGreetingCardStatusWithShipmentUuid(String status, String shipmentUuid) {
		// Keyed by shipment uuid rather than card uuid; no notification follows.
		return greetingCardsDao.updateStatusForShipment(status, shipmentUuid)
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
	}

	public Single<?> setHandwritingStyleForCard(String cardUuid, HandwritingStyle handwritingStyle) {
		// Only the style's uuid is stored, for the one card named by cardUuid.
		return greetingCardsDao.updateHandwritingStyleForCard(handwritingStyle.getUuid(), cardUuid)
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
	}

	public Single<?> setHandwritingStyleForOrder(Order2 orderUuid, HandwritingStyle handwritingStyle) {
		// Same uuid-only write as the card version, but for the whole order.
		return greetingCardsDao.updateHandwritingStyleForOrder(handwritingStyle.getUuid(), orderUuid.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
	}

	public Single<?> setOrientation(GreetingCardOrder orderUuid, boolean orientation) {
		// The orientation flag is written for the order and then the order change is notified.
		return greetingCardsDao.updateOrientationForOrder(orientation, orderUuid.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(integer -> orderRepository.notifyOrderChanged(orderUuid.getUuid()));
	}

	public void setPreviewPosition(int position) {
		// Pushes to the shared static subject, so every stream from getPreviewPosition in any
		// instance gets the new value.
		previewPosition.onNext(position);
	}

	public Single<?> setSenderForAllCardsInOrder(GreetingCardOrder orderUuid, String sender) {
		// Writes the sender for the whole order without an order-change notification.
		return greetingCardsDao.updateSenderForOrder(sender, orderUuid.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
	}

	public void setToolTipVisibility(boolean show) {
		gcPrefs.setToolTipVisibility(show);
	}

	public Single<Data<ApiOrderShipmentResponse, DataError>> updateMessage(GreetingCardOrder orderUuid, GreetingCard greetingCard, List<GreetingCard.GCText> greetingCardText) {
		// Only builds the patch from the card's handwriting style and the given texts and sends it
		// to the server; the local database is not changed here.
		ApiPatchRequestBody updateGreetingCardMessagePatch = patchBuilder.getUpdateGreetingCardMessagePatch(
				greetingCard.getHandwritingStyle(),
				greetingCardText);
		return orderHttp.updateShipment(orderUuid.getServerUuid(), greetingCard.getServerUuid(), updateGreetingCardMessagePatch);
	}

	// Attaches its address to each card, keeping the order of the list
	private Single<List<GreetingCardEntity>> getAddressListForCards(List<GreetingCardEntity> entities) {
		// concatMap looks up one address at a time and keeps the cards in their input order,
		// setting each address on its entity in place. An empty input emits an empty list, and any
		// failed lookup fails the whole list.
		return Flowable.fromIterable(entities)
				.concatMap(entity -> addressesDao.getAddressByUuidSingle(entity.getAddressUuid())
						.map(addressEntity -> {
							entity.setAddress(addressEntity);
							return entity;
						})
						.toFlowable())
				.toList();
	}

	/**
	 * Carries a card with its position so the position can pick the matching shipment details
	 * inside flatMapSingle, whose results need not arrive in index order.
	 */
	public static class Indexed {

		public int index;
		public GreetingCardEntity element;

		public Indexed(int index, GreetingCardEntity element) {
			this.index = index;
			this.element = element;
		}
	}
}
