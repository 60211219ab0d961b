/*
 * Drives the history screen for one postcard order: init stores the order, sets up the view from
 * its first card and starts the streams. A combineLatest over the order, the selected card index
 * and the front/back flag then redraws the image, address, map, buttons, stamp and message for the
 * selected card, and stores that card in the postcard field. The four button methods branch on
 * draft state, the "Rejected" status and a 30-minute window since the order was updated. They
 * start copy, cancel, hide, edit-message or edit-address flows that work on the io scheduler and
 * report back on the main thread. init must run before any button or scroll call, because those
 * read order, postcard and scrollHelper.
 */
package com.jalmevel.android.ui.history.postcard;

import android.net.Uri;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jalmevel.android.database.managers.CountryDataManager;
import com.jalmevel.android.graphics.rendering.RenderManager;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.repositories.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.HandwritingRepository;
import com.jalmevel.android.repositories.IllustrationsRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.PostcardRepository;
import com.jalmevel.android.repositories.handwriting.HandwritingInput;
import com.jalmevel.android.repositories.handwriting.HandwritingInputPostcard;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.history.HistoryBus;
import com.jalmevel.android.ui.history.HistoryEvent;
import com.jalmevel.android.use_cases.PostcardCancelUseCase;
import com.jalmevel.android.use_cases.PostcardCopyUseCase;
import com.jalmevel.android.use_cases.PostcardEditMessageUseCase;
import com.jalmevel.android.utils.AddressFormatter;
import com.jalmevel.android.utils.NetworkUtils;
import com.jalmevel.android.utils.ScrollHelper;
import com.jalmevel.android.utils.StampPreferencesManager;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.Timestamp;
import com.jalmevel.android.utils.credits.CreditCostCalculator;
import com.jalmevel.android.utils.legacy_resolvers.PostcardLegacyResolver;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class HistoryPostcardPresenter extends Presenter<HistoryPostcardView> {

    /**
     * 30 minutes converted to seconds, giving 1800. setButtons and button2 to button4 treat a card
     * as editable while Timestamp.now() minus order.getUpdated() is below this, so the comparison
     * assumes both are in seconds.
     */
    private static final long DELAY_CANCEL_CARD = TimeUnit.MINUTES.toSeconds(30);
    /**
     * Direction codes for scrollAddress; any value other than ADDRESS_NEXT moves backwards.
     */
    static final int ADDRESS_NEXT = 1;
    static final int ADDRESS_PREV = 2;

    private AddressRepository addressRepository;
    private PostcardRepository postcardRepository;
    private OrderRepository orderRepository;
    private StampPreferencesManager stampManager;
    private IllustrationsRepository illustrationsRepository;
    private ImageRepository imageRepository;
    private AnalyticsRepository analyticsRepository;
    private HandwritingRepository handwritingRepository;
    private DownloadManager downloadManager;
    private HistoryBus bus;
    private RenderManager renderManager;

    /**
     * Worked out once per init from the order and its first card, then reused for every card
     * shown; scrolling to another card does not recompute them.
     */
    private boolean isDraft, isCancelled, isLandscape;
    /**
     * These three relays feed subscribeToCurrentCard. currentCard and isShowingBackSubject start
     * with 0 and false, so the combined stream fires as soon as orderSubject receives an order.
     */
    private BehaviorRelay<Integer> currentCard = BehaviorRelay.create(0);
    private BehaviorRelay<PostcardOrder> orderSubject = BehaviorRelay.create();
    private BehaviorRelay<Boolean> isShowingBackSubject = BehaviorRelay.create(false);

    /**
     * Last message pushed to the view; setMessage compares against it to skip redraws. msgWidth
     * and msgHeight stay 0 until setMessageDimensions runs and size the generated handwriting.
     */
    private String message;
    private int msgWidth, msgHeight;
    /**
     * False until the view reports the stamp slot size; setStamp does nothing before then.
     */
    private boolean stampMeasured = false;
    private PostcardOrder order;
    /**
     * Card currently on screen, set by subscribeToCurrentCard. The button, copy, cancel and
     * address-edit flows all act on it, and it is null until the first combined emission.
     */
    private Postcard postcard;

    private ScrollHelper scrollHelper;
    /**
     * Correlation key for the latest address-edit request. editAddress replaces it with a fresh
     * UUID each time, so only the reply to the newest request matches.
     */
    private String editAddressKey = "";

    HistoryPostcardPresenter(AddressRepository addressRepository,
                             PostcardRepository postcardRepository,
                             OrderRepository orderRepository,
                             StampPreferencesManager stampManager,
                             IllustrationsRepository illustrationsRepository,
                             ImageRepository imageRepository,
                             AnalyticsRepository analyticsRepository,
                             HandwritingRepository handwritingRepository,
                             DownloadManager downloadManager,
                             HistoryBus bus,
                             RenderManager renderManager) {
        this.addressRepository = addressRepository;
        this.postcardRepository = postcardRepository;
        this.orderRepository = orderRepository;
        this.stampManager = stampManager;
        this.illustrationsRepository = illustrationsRepository;
        this.imageRepository = imageRepository;
        this.analyticsRepository = analyticsRepository;
        this.handwritingRepository = handwritingRepository;
        this.downloadManager = downloadManager;
        this.bus = bus;
        this.renderManager = renderManager;
    }

    public void init(PostcardOrder order) {
        this.order = order;
        currentCard.call(0);
        orderSubject.call(order);

        // Bounds scrolling to the card list: with 3 cards, the zero-indexed positions run from 0
        // to 2.
        scrollHelper = ScrollHelper.newBuilder()
                .size(order.getPostcards().size())
                .isZeroIndexed(true)
                .current(0).build();

        setViewFromOrder(order);
        subscribeToCurrentCard();
        subscribeToEditAddressDone();

        setAddressMode(order);

        // Re-emits the default flip state when init runs again on an existing presenter. The card
        // index was reset before the order was pushed.
        isShowingBackSubject.call(false);
    }

    /**
     * Reads only postcards.get(0), so the order must hold at least one card. An empty server UUID
     * marks the whole order as a draft.
     */
    private void setViewFromOrder(PostcardOrder order) {
        isDraft = StringUtils.isEmpty(order.getServerUuid());
        isCancelled = "Rejected".equals(order.getPostcards().get(0).getStatus());
        isLandscape = order.getPostcards().get(0).isLandscape();
        view().setInitialLayout(isLandscape);
        view().setAnimations(isLandscape);
        view().setIcon(order.getPostcards().get(0).getStatus());
    }

    /**
     * Listens on the bus for events with code 2 whose key equals editAddressKey. It shows the
     * progress dialog, loads the address by UUID and shows it on the main thread, then sends it to
     * the server on io for the card on screen. Errors in the inner chain are printed and turned
     * into false, so a failed update shows the fail dialog but keeps the outer stream alive for
     * later edits.
     */
    private void subscribeToEditAddressDone() {
        Subscription s = bus.getEvents()
                .filter(e -> e.getEvent() == 2)
                .filter(event -> event.getKey() != null && editAddressKey.equals(event.getKey()))
                .doOnNext(e -> view().showUpdateOrderDialog(true))
                .flatMap(event -> addressRepository.getAddressByUuidOnce(event.getUuid())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(this::setAddress)
                        .observeOn(Schedulers.io())
                        .flatMap(a -> orderRepository.updateShipmentAddress(order, postcard.getServerUuid(), a))
                        .doOnError(Throwable::printStackTrace)
                        .onErrorReturn(throwable -> false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s1 -> {
                            view().showUpdateOrderDialog(false);
                            if (!s1){
                                view().showEditAddressFailDialog((dialog, which) -> contactUs());
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            view().showUpdateOrderDialog(false);
                            view().showEditAddressFailDialog((dialog, which) -> contactUs());
                        });
        unsubscribeOnUnbindView(s);
    }

    /**
     * The combiner picks the card and updates the position label. The label is 1-based, so index 1
     * of 3 cards shows 2 of 3. The subscriber then stores the card and redraws every per-card
     * section, so flipping alone also redraws them all.
     */
    private void subscribeToCurrentCard() {
        Subscription s = Observable.combineLatest(
                orderSubject.asObservable(),
                currentCard.asObservable(),
                isShowingBackSubject.asObservable(),
                (order, position, isShowingBack) -> {
                    Postcard postcard = order.getPostcards().get(position);
                    view().setAddressPosition(position + 1, order.getPostcards().size());
                    view().setLineText(order, postcard, isShowingBack);
                    return postcard;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(postcard -> {
                    HistoryPostcardPresenter.this.postcard = postcard;

                    setImage(postcard);
                    setAddress(postcard.getAddress());
                    setMap(postcard);
                    setButtons(postcard);
                    setStamp(postcard);
                    setMessage(postcard);
                    view().setIcon(postcard.getStatus());
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    /**
     * Prefers the local small front image, then the small URL, then the full URL. If all three are
     * empty, the view keeps whatever it showed before.
     */
    private void setImage(Postcard postcard) {
        if (!StringUtils.isEmpty(postcard.getFrontImageSmallPath()))
            view().setImageFromPath(postcard.getFrontImageSmallPath(), isLandscape);
        else if (!StringUtils.isEmpty(postcard.getFrontImageSmallUrl()))
            view().setImageFromUrl(postcard.getFrontImageSmallUrl(), isLandscape);
        else if (!StringUtils.isEmpty(postcard.getFrontImageFullUrl()))
            view().setImageFromUrl(postcard.getFrontImageFullUrl(), isLandscape);
    }

    /**
     * Shows the multi-address controls only when the order has more than one card; a null list
     * counts as a single card.
     */
    private void setAddressMode(PostcardOrder order) {
        boolean hasMultiple = order.getPostcards() != null && order.getPostcards().size() > 1;
        view().setMultipleAddressModeVisible(hasMultiple);
    }

    /**
     * A null address shows the placeholder instead of formatted text.
     */
    private void setAddress(Address address) {
        if (address == null)
            view().setAddressPlaceholderVisible(true);
        else {
            view().setAddressPlaceholderVisible(false);
            AddressFormatter formatter = new AddressFormatter();
            view().setAddress(formatter.getFormattedAddress(address));
        }
    }

    /**
     * The map text treats the literal string "null", in any case, like an empty one. With the map
     * enabled and an address outside Germany, a local map path wins over a URL. The URL is used
     * only while the network is available; offline drafts fall back to setMapFromDate, while
     * offline sent cards get no map call.
     */
    private void setMap(Postcard postcard) {
        if (!postcard.isShowMap())
            view().setNoMap();
        else {
            String mapText = (!StringUtils.isEmpty(postcard.getMapInfo()) && !postcard.getMapInfo().equalsIgnoreCase("null"))
                    ? postcard.getMapInfo() : "";
            view().setMapText(mapText);

            // no map is shown for addresses in Germany
            if (postcard.getAddress()!=null && postcard.getAddress().getCountryId()== CountryDataManager.getCountryIdByCode("DE"))
                view().setNoMap();
            else {
                if (!StringUtils.isEmpty(postcard.getMapPath()))
                    view().setMapFromPath(postcard.getMapPath());
                else if (!StringUtils.isEmpty(postcard.getMapUrl())) {
                    if (NetworkUtils.isNetworkAvailable())
                        view().setMapFromUrl(postcard.getMapUrl());
                    else if (isDraft)
                        view().setMapFromDate();
                }
                else view().setNoMap();
            }
        }
    }

    /**
     * Called by the view once the stamp size is known. With no card selected yet it shows the
     * default stamp; otherwise it redraws the current card's stamp.
     */
    public void onStampExpectedSizeMeasured() {
        stampMeasured = true;
        if (postcard == null) {
            view().setStampFromPath(illustrationsRepository.getDefaultStampPath());
        }
        else {
            setStamp(postcard);
        }
    }

    /**
     * Tries, in order: the default stamp when a custom one is not allowed, the local stamp path,
     * the stamp URL, the saved rendered stamp for drafts when its file exists, then the default.
     * Custom stamps are allowed with no address, for countries that stampManager accepts, or for
     * one fixed product UUID in any country.
     */
    private void setStamp(Postcard postcard) {
        if (stampMeasured) {
            boolean isCustomStampAllowed = (postcard.getAddress()==null ||
                    stampManager.isStampAllowed(postcard.getAddress().getCountryId())) ||
                    "ce1e62c2-47e1-4477-977f-229edad50fbe".equals(postcard.getProductUuid());

            if (!isCustomStampAllowed)
                view().setStampFromPath(illustrationsRepository.getDefaultStampPath());
            else if (!StringUtils.isEmpty(postcard.getStampImagePath()))
                view().setStampFromPath(postcard.getStampImagePath());
            else if (!StringUtils.isEmpty(postcard.getStampUrl()))
                view().setStampFromUrl(postcard.getStampUrl());
            else {
                if (isDraft && stampManager.getSavedRenderedStamp() != null) {
                    Uri renderedStamp = stampManager.getSavedRenderedStamp();

                    // only use the saved rendered stamp if its file still exists
                    File stampFile = new File(renderedStamp.getPath());
                    if (stampFile.exists()) {
                        view().setStampFromPath(renderedStamp.getPath());
                        return;
                    }
                }
                view().setStampFromPath(illustrationsRepository.getDefaultStampPath());
            }
        }
    }

    /**
     * Follows the same precedence as button3 and button4: draft first, then "Rejected", then
     * inside or outside the window. isDraft applies to the whole order, while the status is read
     * per card.
     */
    private void setButtons(Postcard postcard) {
        if (isDraft)
            view().setButtonsForDraft();
        else if ("Rejected".equals(postcard.getStatus()))
            view().setButtonsForCancelledCard();
        else {
            if (Timestamp.now() - order.getUpdated() < DELAY_CANCEL_CARD)
                view().setButtonsForCancelWindow();
            else
                view().setButtonsDefault();
        }
    }

    /**
     * Runs only when the text changed or either side is null, so flipping or scrolling between
     * cards with the same message does not regenerate the handwriting.
     */
    private void setMessage(Postcard postcard) {
        if (message == null || postcard.getMessage() == null || !message.equals(postcard.getMessage())) {
            message = postcard.getMessage();
            view().setMessage(postcard.getMessage());

            // The handwriting image is shown only for styles flagged as magic; other styles hide
            // it.
            if (postcard.getHandwritingStyle() != null && postcard.getHandwritingStyle().isMagic()) {
                view().setHandwritingVisible(true);

                // check if we should generate a new handwriting image
                if (postcard.getType() == 1 || StringUtils.isEmpty(postcard.getBackImageUrl()))
                    getHandwritingImageForDraft(postcard);
                else {
                    view().setHandwritingProgressVisible(false);
                    view().setHandwritingImageUrl(postcard.getBackImageUrl());
                }

            }
            else view().setHandwritingVisible(false);
        }
    }

    /**
     * Renders at msgWidth x msgHeight, so setMessageDimensions should run first. An unsuccessful
     * result only hides the spinner and keeps the previous image; an error also hides the spinner.
     */
    private void getHandwritingImageForDraft(Postcard postcard) {
        view().setHandwritingProgressVisible(true);
        HandwritingInput input = new HandwritingInputPostcard(postcard);
        Subscription s = handwritingRepository.getHandwritingImage(input, msgWidth, msgHeight)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                view().setHandwritingProgressVisible(false);
                if (result.isSuccessful()) {
                    view().setHandwritingImageFile(result.getImage());
                }
            }, new RxErrorHandler(() -> view().setHandwritingProgressVisible(false)));

        unsubscribeOnUnbindView(s);
    }

    /**
     * Logs an analytics tap on every call, then pushes the flag, which reruns the combined stream
     * for the current card.
     */
    void setIsShowingBackSubject(boolean isShowingBack) {
        analyticsRepository.sendItemTapped("PC", isDraft);
        isShowingBackSubject.call(isShowingBack);
    }

    private void contactUs() {
        view().flipToBack();
        view().startContactUsEmailIntent();
    }

    /**
     * Makes this order current and installs a legacy TNOrder built from it as the global instance
     * before opening the postcard screen. It does nothing when no order is set.
     */
    private void continueDraft() {
        if (order != null) {
            orderRepository.setCurrentOrder(order.getUuid());
            PostcardLegacyResolver resolver = new PostcardLegacyResolver();
            TNOrder legacy = resolver.getLegacyOrder(order);
            TNOrder.setInstance(legacy);
            view().flipToBack();
            view().startPostcardActivity();
        }
    }

    /**
     * Runs the copy on io. When the new order's UUID arrives, it makes that order current and
     * opens the postcard screen. A separate status stream shows progress and hides it when the
     * stream completes.
     */
    private void copyCard() {
        PostcardCopyUseCase useCase = new PostcardCopyUseCase(
                imageRepository,
                orderRepository,
                downloadManager
        );

        Subscription action = useCase.getAction(postcard)
                .subscribeOn(Schedulers.io())
                .doOnNext(orderUuid -> orderRepository.setCurrentOrder(orderUuid))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(postcardOrder -> view().startPostcardActivity(), new RxErrorHandler());

        unsubscribeOnUnbindView(action);

        Subscription ss = useCase
                .getStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(copyProductStatus -> view().showCopyProductStatus(copyProductStatus),
                           new RxErrorHandler(),
                    () -> view().hideCopyProductStatus());

        unsubscribeOnUnbindView(ss);
        // Runs right after both subscriptions start, so the current order goes back to this order
        // at once; the copy's UUID replaces it only when the action later emits.
        orderRepository.setCurrentOrder(order.getUuid());
    }

    private void hideCard() {
        view().showHideCardDialog(postcard);
    }

    /**
     * Called after the user confirms showHideCardDialog, and hides the card passed in rather than
     * the postcard field. Success only closes the progress dialog; an error also shows a toast.
     */
    void actuallyHideCard(Postcard card) {
        view().showHidingCardProgressDialog(true);

        Subscription s = postcardRepository.hideCard(order, card)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view().showHidingCardProgressDialog(false),
                        new RxErrorHandler(() -> {
                            view().showHidingCardProgressDialog(false);
                            view().showToast("An error occurred");
                        }));

        unsubscribeOnUnbindView(s);
    }

    /**
     * Posts a code-1 event with the address UUID and a new key; subscribeToEditAddressDone handles
     * the matching reply. The card on screen must have an address.
     */
    private void editAddress() {
        editAddressKey = UUID.randomUUID().toString();
        bus.post(new HistoryEvent(1, postcard.getAddress().getUuid(), editAddressKey));
    }

    /**
     * Works out the cost before asking for confirmation and passes it to cancelCurrentCard, so the
     * success dialog shows the same number.
     */
    private void cancelPostcard() {
        int orderCreditCost = CreditCostCalculator.calculate(postcard);
        view().showCancelOrderConfirmDialog(order, orderCreditCost,
                (dialog, which) -> cancelCurrentCard(orderCreditCost));
    }

    /**
     * Cancels the card on screen. A false result and an error both show the failure dialog, whose
     * action opens the contact flow.
     */
    private void cancelCurrentCard(int orderCreditCost) {
        view().showUpdateOrderDialog(true);

        PostcardCancelUseCase useCase = new PostcardCancelUseCase(postcardRepository, orderRepository);

        Subscription action = useCase.getAction(new PostcardCancelUseCase.PostcardCancelParams(order, postcard))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    view().showUpdateOrderDialog(false);
                    if (success)
                        view().showCancelProductSuccessDialog(order.getProductType(), orderCreditCost);
                    else
                        view().showCancelProductFailedDialog(order.getProductType(), (dialog, which) -> contactUs());
                }, new RxErrorHandler(() -> {
                    view().showUpdateOrderDialog(false);
                    view().showCancelProductFailedDialog(order.getProductType(), (dialog, which) -> contactUs());
                }));

        unsubscribeOnUnbindView(action);
    }

    /**
     * A failure status and an error both offer a retry that calls this method again with the same
     * message. Each call builds a new use case and subscription.
     */
    void editMessageDone(final String message) {
        PostcardEditMessageUseCase useCase = new PostcardEditMessageUseCase(postcardRepository, orderRepository, renderManager);
        Subscription s = useCase.getAction(PostcardEditMessageUseCase.params(order, message))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    // 0 = update started, 1 = update succeeded, 2 = update failed
                    switch (status) {
                        case 0:
                            view().showUpdateOrderDialog(true);
                            break;
                        case 1:
                            view().showUpdateOrderDialog(false);
                            view().showEditProductSuccessDialog();
                            break;
                        case 2:
                            view().showUpdateOrderDialog(false);
                            view().showEditProductFailedDialog((d, w) -> editMessageDone(message));
                            break;
                        default:
                            break;
                    }
                }, new RxErrorHandler(() -> {
                    view().showUpdateOrderDialog(false);
                    view().showEditProductFailedDialog((d, w) -> editMessageDone(message));
                }));
        unsubscribeOnUnbindView(s);
    }


    /**
     * Moves the index through scrollHelper, whose bounds come from the card count set in init, and
     * pushes it so the combined stream redraws the new card.
     */
    void scrollAddress(int direction) {
        int position = direction == ADDRESS_NEXT ? scrollHelper.next() : scrollHelper.prev();
        currentCard.call(position);
    }

    void button1() {
        // draft=>continue draft, not draft=>"copy"
        if (isDraft)
            continueDraft();
        else
            copyCard();
    }

    /**
     * Decides by the time window alone, whatever the draft or status flags say.
     */
    void button2() {
        // within cancel window=>cancel, otherwise=>"hide"
        if (Timestamp.now() - order.getUpdated() < DELAY_CANCEL_CARD)
            cancelPostcard();
        else
            hideCard();
    }

    void button3() {
        // draft=>"copy", cancelled=>"hide", within cancel window=>"edit_message", otherwise=>"contact"
        if (isDraft)
            copyCard();
        else if ("Rejected".equals(postcard.getStatus()))
            hideCard();
        else {
            if (Timestamp.now() - order.getUpdated() < DELAY_CANCEL_CARD) {
                // Hides the handwriting image before the message editor opens.
                view().setHandwritingVisible(false);
                view().startEditMessage();
            }
            else contactUs();
        }
    }

    void button4() {
        // draft=>"delete", cancelled=>"contact", within cancel window=>"edit_address", otherwise=>"contact"
        if (isDraft)
            bus.post(new HistoryEvent(0, order.getUuid()));
        else if ("Rejected".equals(postcard.getStatus()))
            contactUs();
        else {
            if (Timestamp.now() - order.getUpdated() < DELAY_CANCEL_CARD)
                editAddress();
            else contactUs();
        }
    }

    /**
     * Size of the message area used when generating handwriting; a value set after a render only
     * affects the next one.
     */
    void setMessageDimensions(int width, int height) {
        msgWidth = width;
        msgHeight = height;
    }

}
