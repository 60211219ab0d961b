/*
 * Presenter for the greeting-card envelope screen: init starts every subscription, and
 * disposeOnUnbindView ties each one to the bound view. The current greeting-card order, paired
 * with the preview position, chooses the card shown and drives the address, sender text,
 * multi-card flag, heart tint and envelope design. Text typed as the sender is only stored until
 * the done-visibility flag falls to false; the stored name is then written to every card of the
 * order. A card whose address has country id 37 (see isUsGc) shows a sender address instead. That
 * address comes from the first home address or from bus events with code 37, and
 * currentSenderAddress keeps the latest one. currentCard is set by the order subscription and read
 * by every isUsGc check, so those checks are false until an order with products arrives.
 */
package com.jalmevel.android.ui.greetingcard.add_address;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.analytics.AnalyticsService;
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.controls.ControlsEvent;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.ui.greetingcard.GreetingCardEvent;
import com.jalmevel.android.utils.TNColorUtils;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import javax.inject.Inject;

public class GCAddAddressPresenter extends Presenter<GCAddAddressView> {

    private OrderRepository orderRepository;
    private GreetingCardRepository greetingCardRepository;
    private ImageRepository imageRepository;
    private AddressRepository addressRepository;

    private PromotionsRepository promotionsRepository;
    private ControlsBus controlsBus;
    private GreetingCard currentCard;
    private String sender;
    /**
     * Has no initial value, so getValue() returns null until a home address or a code 37 event
     * arrives, and events posted before then carry a null address.
     */
    private BehaviorSubject<Address> currentSenderAddress = BehaviorSubject.create();
    /**
     * Starts at false so the unboxing in the tooltip check never meets null. It is only ever set
     * to true, so the tooltip shows at most once for this presenter.
     */
    private BehaviorSubject<Boolean> isTooltipShown = BehaviorSubject.createDefault(false);
    private GreetingCardBus bus;
    private AnalyticsRepository analyticsRepository;

    @Inject
    public GCAddAddressPresenter(OrderRepository orderRepository, GreetingCardRepository greetingCardRepository,
                                 ImageRepository imageRepository, AddressRepository addressRepository,
                                 PromotionsRepository promotionsRepository, TNAccountManager accountManager,
                                 ControlsBus controlsBus, AnalyticsRepository analyticsRepository,
                                 GreetingCardBus bus) {
        this.orderRepository = orderRepository;
        this.greetingCardRepository = greetingCardRepository;
        this.imageRepository = imageRepository;
        this.addressRepository = addressRepository;
        this.promotionsRepository = promotionsRepository;
        this.controlsBus = controlsBus;
        this.analyticsRepository = analyticsRepository;
        this.bus = bus;
    }

    /**
     * False while no card has been chosen yet, or when the card has no address.
     */
    private boolean isUsGc() {
        return currentCard != null && currentCard.getAddress() != null && currentCard.getAddress().getCountryId() == 37;
    }

    /**
     * Empty lists are filtered out, so the shown sender address stays as it was instead of being
     * cleared. Only the first home address is used.
     */
    private void subscribeToHomeAddress() {
        disposeOnUnbindView(
                addressRepository.getHomeAddressesStream()
                        .filter(addresses -> !addresses.isEmpty())
                        .map(addresses -> addresses.get(0))
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                        .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                        .subscribe(address -> {
                            currentSenderAddress.onNext(address);
                            view().setUsSenderAddress(address);
                        }, new RxV2ErrorHandler())
        );
    }

    /**
     * Falls back to the fixed hex string whenever the inside colour, its payload or its hex value
     * is null.
     */
    private void setHeartColour(GreetingCard card) {
        int heartColour = TNColorUtils.parseColor(
                card.getInsideColour() != null && card.getInsideColour().getPayload() != null
                        && card.getInsideColour().getPayload().getHex() != null
                        ? card.getInsideColour().getPayload().getHex() : "#f05653");

        view().setHeartColour(heartColour);
    }

    /**
     * switchMap drops the previous position subscription on each new order emission, so an old
     * order is never paired with a new position. distinctUntilChanged skips repeated positions for
     * the same order.
     */
    private void subscribeToCurrentOrder() {
        disposeOnUnbindView(
                orderRepository.getCurrentOrderByTypeStreamRefactored(GreetingCardOrder.class)
                        .switchMap(order -> greetingCardRepository.getPreviewPosition()
                                .distinctUntilChanged()
                                .map(position -> new Pair<>(order, position)))
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                        .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                        .subscribe(pair -> {
                            GreetingCardOrder order = pair.getFirst();
                            int position = pair.getSecond();
                            // The envelope design is only updated when an order exists; a null
                            // order resets the texts but keeps the last design.
                            if (order != null) {
                                setDetailsFromOrder(order, position);
                                setHeartColour(order.getBaseCard());
                                view().setEnvelopeDesign(isUsGc());
                            } else {
                                setDefaultDetails();
                            }
                        }, new RxV2ErrorHandler()));
    }

    /**
     * throttleFirst runs before the filter, so the 500 ms window is opened by any controls event,
     * and an edit-sender event inside that window is dropped.
     */
    private void subscribeToEditSender() {
        disposeOnUnbindView(
                controlsBus.getEvents()
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .filter(event -> event.getEvent() == ControlsBus.GC_EDIT_SENDER)
                        .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                        .subscribe(event -> {
                            analyticsRepository.reportAnalyticsEvent(new SimpleAnalyticsReport("editSenderButtonTappedGC", AnalyticsService.IN_HOUSE));
                            // Cards with country id 37 ask for a sender address through the bus
                            // with the current value, which may be null. Other cards focus the
                            // sender field and raise the done flag, which arms the save in
                            // subscribeToDoneVisibility.
                            if (isUsGc()) {
                                bus.post(new GreetingCardEvent(37, currentSenderAddress.getValue()));
                            } else {
                                view().editSender();
                                imageRepository.setDoneVisibility(true);
                            }
                        }, new RxV2ErrorHandler()));
    }

    /**
     * Chooses the addressed card at the preview position when the list reaches that far, otherwise
     * the base card. For example, with 3 addressed cards, position 1 gives the second card and
     * position 5 gives the base card. An order without products changes nothing, so currentCard
     * keeps its last value.
     */
    private void setDetailsFromOrder(GreetingCardOrder order, int position) {
        if (!order.getProducts().isEmpty()) {
            GreetingCard greetingCard;

            if (order.getAddressedCards() != null && order.getAddressedCards().size() > position) {
                greetingCard = order.getAddressedCards().get(position);
            } else {
                greetingCard = order.getBaseCard();
            }

            currentCard = greetingCard;
            view().setCardAddress(greetingCard.getAddress());
            view().setSenderText(greetingCard.getSender());
            // The second envelope is shown only for two or more addressed cards.
            view().setMultiCardView(order.getAddressedCards() != null && order.getAddressedCards().size() > 1);
        }
    }

    private void setDefaultDetails() {
        view().setCardAddress(null);
        view().setSenderText("");
        view().setMultiCardView(false);
    }

    /**
     * Saves the sender when the done flag falls to false. distinctUntilChanged stops a repeated
     * false from saving twice, and nothing happens before senderChanged has stored a name. take(1)
     * reads the current order once per save, so setSenderForAllCardsInOrder is not run again on
     * later order updates. For example, senderEditStart (true) followed by senderEditDone (false)
     * triggers one save, then finishEditSender.
     */
    private void subscribeToDoneVisibility() {
        disposeOnUnbindView(
                imageRepository.getDoneVisibilityStream()
                        .distinctUntilChanged()
                        .filter(doneVisibility -> !doneVisibility)
                        .observeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                        .filter(value -> sender != null)
                        .flatMap(flapFlag -> orderRepository.getCurrentOrderByTypeStreamRefactored(GreetingCardOrder.class).take(1))
                        .flatMapSingle(order ->
                                greetingCardRepository.setSenderForAllCardsInOrder(order, sender))
                        .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                        .subscribe(resultOrder -> view().finishEditSender(), new RxV2ErrorHandler()));
    }

    /**
     * Events with code 37 but a null address are ignored, so a request posted with no address
     * never clears the current one.
     */
    private void subscribeToSenderAddress() {
        disposeOnUnbindView(bus.getEvents()
                .filter(event -> event.getEvent() == 37)
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(event -> {
                    if (event.getAddress() != null) {
                        currentSenderAddress.onNext(event.getAddress());
                        view().setUsSenderAddress(event.getAddress());
                    }
                }, new RxV2ErrorHandler()));
    }

    /**
     * Shows the tooltip on code 38 only for a card with country id 37; for other cards the flag
     * stays false, so a later event can still show it.
     */
    private void subscribeToShowSenderAddressTooltip() {
        disposeOnUnbindView(bus.getEvents()
                .filter(event -> event.getEvent() == 38)
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(event -> {
                    if (!isTooltipShown.getValue()) {
                        if (isUsGc()) {
                            isTooltipShown.onNext(true);
                            view().showSenderAddressTooltip();
                        }
                    }
                }, new RxV2ErrorHandler()));
    }

    public void addSenderAddressClicked() {
        bus.post(new GreetingCardEvent(37, currentSenderAddress.getValue()));
    }

    /**
     * Called from the screen's start() after bindView, because every subscription here calls
     * view().
     */
    public void init() {
        subscribeToHomeAddress();
        subscribeToEditSender();

        subscribeToCurrentOrder();
        subscribeToDoneVisibility();
        subscribeToSenderAddress();
        subscribeToShowSenderAddressTooltip();
    }

    /**
     * Only stores the text; it is written to the order when the done flag falls to false.
     */
    public void senderChanged(String sender) {
        this.sender = sender;
    }

    public void senderEditDone() {
        imageRepository.setDoneVisibility(false);
    }

    public void senderEditStart() {
        imageRepository.setDoneVisibility(true);
    }

    public void addAddress() {
    }

    public void subscribeToExistingAddress() {

    }
}
