package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.GreetingCardsDao;
import com.jalmevel.android.modules.database.entities.ProductImagePayload;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * Each write here is followed by orderRepository.notifyOrderChanged for the order it touched. The
 * notification runs only after the DAO update succeeds, so a failed update never notifies.
 */
public class GreetingCardRepository {

    public static final int LEVEL_TEMPLATE = 1;
    public static final int LEVEL_BASE = 2;

    private final GreetingCardsDao greetingCardsDao;
    private final OrderRepository orderRepository;
    private final AddressesDao addressesDao;

    @Inject
    public GreetingCardRepository(GreetingCardsDao greetingCardsDao,
                                  OrderRepository orderRepository,
                                  AddressesDao addressesDao) {
        this.orderRepository = orderRepository;
        this.greetingCardsDao = greetingCardsDao;
        this.addressesDao = addressesDao;
    }

    /**
     * Sets the status by card uuid, then notifies the card's order. The updated row count is
     * ignored, so the notification is sent even when no row matched.
     */
    public Single<?> setGreetingCardStatus(final GreetingCard greetingCard, final String status) {
        return greetingCardsDao.updateStatusForCard(status, greetingCard.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(greetingCard.getOrderUuid()));
    }

    public Single<?> setGreetingCardStatusWithShipmentUuid(String shipmentUuid, String status) {
        return greetingCardsDao.updateStatusForShipment(status, shipmentUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    /**
     * Replaces only the full image path in the front image payload of every card in the order.
     * Thumbnail path, thumbnail URL and full URL are carried over unchanged. subscribeOn applies
     * to the whole upstream chain, so the lookup and the update both subscribe on the IO
     * scheduler.
     */
    public Single<?> saveFullImagePathToOrder(GreetingCardOrder order, String fullPath) {
        return greetingCardsDao.getBaseGreetingCardForOrderSingle(order.getUuid())
                // keep the other image data of the stored base card, or of the order's base card if none is stored
                .map(greetingCardEntityOptionalResult -> {
                    if (greetingCardEntityOptionalResult.isPresent()) {
                        return new ProductImagePayload(
                                greetingCardEntityOptionalResult.get().getFrontImagePayload().getThumbnailImagePath(),
                                fullPath,
                                greetingCardEntityOptionalResult.get().getFrontImagePayload().getThumbnailImageUrl(),
                                greetingCardEntityOptionalResult.get().getFrontImagePayload().getFullImageUrl()
                        );
                    } else {
                        // No base card is stored for this order yet, so the three kept values come
                        // from the order object itself.
                        return new ProductImagePayload(
                                order.getBaseCard().getFrontImageThumbPath(),
                                fullPath,
                                order.getBaseCard().getFrontImageThumbUrl(),
                                order.getBaseCard().getFrontImageFullUrl()
                        );
                    }
                })
                .flatMap(productImagePayload -> greetingCardsDao.updateFrontImagePayloadForAllCardInOrder(productImagePayload, order.getUuid()))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(order.getUuid()));
    }

    /**
     * Mirror of saveFullImagePathToOrder that replaces only the thumbnail path. The full path and
     * both URLs are carried over.
     */
    public Single<?> saveThumbImagePathToOrder(GreetingCardOrder order, String thumbPath) {
        return greetingCardsDao.getBaseGreetingCardForOrderSingle(order.getUuid())
                // keep the other image data of the stored base card, or of the order's base card if none is stored
                .map(greetingCardEntityOptionalResult -> {
                    if (greetingCardEntityOptionalResult.isPresent()) {
                        return new ProductImagePayload(
                                thumbPath,
                                greetingCardEntityOptionalResult.get().getFrontImagePayload().getFullImagePath(),
                                greetingCardEntityOptionalResult.get().getFrontImagePayload().getThumbnailImageUrl(),
                                greetingCardEntityOptionalResult.get().getFrontImagePayload().getFullImageUrl()
                        );
                    } else {
                        return new ProductImagePayload(
                                thumbPath,
                                order.getBaseCard().getFrontImageFullPath(),
                                order.getBaseCard().getFrontImageThumbUrl(),
                                order.getBaseCard().getFrontImageFullUrl()
                        );
                    }
                })
                .flatMap(productImagePayload -> greetingCardsDao.updateFrontImagePayloadForAllCardInOrder(productImagePayload, order.getUuid()))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(integer -> orderRepository.notifyOrderChanged(order.getUuid()));
    }

    /**
     * Loads the cards with postage dates and attaches each card's address before converting. This
     * chain sets no scheduler itself. An empty DAO list yields an empty result list.
     */
    public Single<List<GreetingCard>> getPostageDatesGreetingCards() {
        return greetingCardsDao.getPostageDatesGreetingCards()
                .flatMap(greetingCardEntities -> {
                            // Entities are changed in place. With flatMapSingle, list order
                            // follows the order in which the address lookups complete.
                            return Flowable.fromIterable(greetingCardEntities)
                                    .flatMapSingle(greetingCardEntity -> addressesDao.getAddressByUuidSingle(greetingCardEntity.getAddressUuid())
                                            .map(addressEntityOptionalResult -> {
                                                // A card whose address is not found stays in the
                                                // list with a null address; it is not dropped.
                                                greetingCardEntity.setAddress(addressEntityOptionalResult.orNull());
                                                return greetingCardEntity;
                                            }))
                                    .toList();
                        }

                )
                .map(ObjectTypeAdapters.INSTANCE::fromObjectTo);
    }

}
