/*
 * Drives the back-of-postcard screen: for the postcard at the selected address position of the
 * current order, it shows the address, stamp, message and map, and it reacts to events from the
 * controls bus, the postcard bus and several repository streams. init must be called first,
 * because it sets the view mode and builds currentOrder before the subscriptions that combine that
 * stream are made. Stream callbacks write shared fields such as order, postcard, position, the
 * zoom flags and the map data, and the public methods read them. Methods such as scrollAddress,
 * stampSelected or blockedStamp therefore depend on an order having been emitted and a postcard
 * selected. Nearly all results are observed on the main-thread scheduler before they touch the
 * view.
 */
package com.jalmevel.android.ui.postcard.add_message;

import android.graphics.Matrix;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.analytics.AnalyticsService;
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport;
import com.jalmevel.android.graphics.rendering.RenderManager;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent;
import com.jalmevel.android.prefs.PostcardPrefs;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.MapRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.Tuple3;
import com.jalmevel.android.repositories.data.MapData;
import com.jalmevel.android.ui.base.PCFlowViewMode;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.controls.ControlsEvent;
import com.jalmevel.android.ui.greetingcard.add_message.handwriting.HandwritingBus;
import com.jalmevel.android.ui.postcard.PostcardBus;
import com.jalmevel.android.ui.postcard.PostcardEvent;
import com.jalmevel.android.ui.postcard.how_to_videos.FeatureVideo;
import com.jalmevel.android.ui.postcard.how_to_videos.PCHowToVideosManager;
import com.jalmevel.android.use_cases.postcard.PostcardRenderStampUseCase;
import com.jalmevel.android.utils.ScrollHelper;
import com.jalmevel.android.utils.StampPreferencesManager;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;

import timber.log.Timber;

/**
 * view() and disposeOnUnbindView come from the Presenter base class, and every Rx subscription
 * made in this class is passed to disposeOnUnbindView.
 */
public class PCAddMessagePresenter extends Presenter<PCAddMessageView> {
	/**
	 * Direction codes for scrollAddress. Any value other than ADDRESS_NEXT moves backwards, so
	 * ADDRESS_PREV is never compared explicitly.
	 */
	public static final int ADDRESS_NEXT = 1;
	public static final int ADDRESS_PREV = 2;

	/**
	 * Postcard at index position of order. It is set inside the combineLatest lambdas of
	 * subscribeToCurrentSelectedCard and subscribeToMapData and is null until the first emission.
	 */
	private Postcard postcard;
	/**
	 * Zero-based index into order.getPostcards(), copied from the repository's address position.
	 * It also seeds the current index of each new ScrollHelper.
	 */
	private int position = 0;

	/**
	 * After the first load, setViewFromPostcard keeps the in-memory message instead of reloading
	 * it from the postcard, but only in clickable view modes.
	 */
	private boolean hasMessageTextBeenUpdated = false;
	/**
	 * These flags decide which of the two done-visibility handlers acts when the done control
	 * hides: the one that saves the message or the one that renders the stamp.
	 */
	private boolean isMessageZoomedIn;
	private boolean isStampZoomedIn;

	/**
	 * Set only by showStampTooltip. onStampTap reads it to choose which analytics event to send
	 * for a first tap.
	 */
	private boolean isStampShimmerAnimationShowing = false;

	// this is current message
	private String message = "";
	/**
	 * Text being edited. It becomes message only after the OnDonePressedEvent save succeeds.
	 */
	private String previewMessage = "";

	/**
	 * True when the Stamps component's second flag is set or the user is premium. While it is
	 * false the stamp lock is shown, except while the stamp is zoomed in for editing.
	 */
	private boolean isStampEnabled = false;
	private boolean isMapsEnabled = false;

	/**
	 * Latest map data, set only in updateMap. onMapClicked does nothing while it is null.
	 */
	private MapData data;
	/**
	 * Rebuilt on every currentOrder emission, so scrollAddress needs an order to have arrived
	 * first.
	 */
	private ScrollHelper scrollHelper;
	/**
	 * Latest current order with a non-empty uuid. Every save, notify and render call in this class
	 * uses it.
	 */
	private PostcardOrder order;

	/**
	 * Starts false. While true, new map data is not drawn by subscribeToMapData.
	 */
	private BehaviorSubject<Boolean> isInOrderFlow = BehaviorSubject.createDefault(false);
	/**
	 * Last handwriting style recorded. onCancelHandwritingClick writes it back to the order, and
	 * textWasPasted and shouldContinueCropping read it.
	 */
	private BehaviorSubject<HandwritingStyle> previousStyle = BehaviorSubject.create();
	/**
	 * getCurrentProductObservable uses this value when one is present and otherwise asks
	 * productRepository.
	 */
	private BehaviorSubject<Product> currentProduct = BehaviorSubject.create();
	/**
	 * initMessageLayout reads only the first value of this subject and casts it to Postcard.
	 */
	private BehaviorSubject<Postcard> currentCard = BehaviorSubject.create();
	/**
	 * Defaults to false, so getValue returns false rather than null before the subscription result
	 * arrives.
	 */
	private BehaviorRelay<Boolean> isPremiumUser = BehaviorRelay.createDefault(false);

	private PCFlowViewMode viewMode = PCFlowViewMode.Postcard;

	private ControlsBus controlsBus;
	private PostcardBus bus;
	private MapRepository mapRepository;
	private OrderRepository orderRepository;
	private PostcardRepository postcardRepository;
	private StampPreferencesManager stampManager;
	private ImageRepository imageRepository;
	private HandwritingRepository handwritingRepository;
	private PromotionsRepository promotionsRepository;
	private SubscriptionRepository subscriptionRepository;
	private ExperimentsRepository experimentsRepository;
	private PostcardPrefs postcardPrefs;
	private RenderManager renderManager;
	private HandwritingBus handwritingBus;
	private ProductRepository productRepository;
	private AnalyticsRepository analyticsRepository;
	private PCHowToVideosManager pcHowToVideosManager;
	/**
	 * Null until initCurrentOrderObservable runs inside init.
	 */
	private Flowable<PostcardOrder> currentOrder;

	/**
	 * Only stores the dependencies. No stream is subscribed until init is called.
	 */
	public PCAddMessagePresenter(ControlsBus controlsBus,
								 PostcardBus bus,
								 MapRepository mapRepository,
								 OrderRepository orderRepository,
								 PostcardRepository postcardRepository,
								 StampPreferencesManager stampManager,
								 ImageRepository imageRepository,
								 HandwritingRepository handwritingRepository,
								 PromotionsRepository promotionsRepository,
								 SubscriptionRepository subscriptionRepository,
								 ExperimentsRepository experimentsRepository,
								 RenderManager renderManager,
								 HandwritingBus handwritingBus,
								 PostcardPrefs postcardPrefs,
								 ProductRepository productRepository,
								 AnalyticsRepository analyticsRepository,
								 PCHowToVideosManager pcHowToVideosManager) {
		this.controlsBus = controlsBus;
		this.bus = bus;

		this.mapRepository = mapRepository;
		this.orderRepository = orderRepository;
		this.postcardRepository = postcardRepository;
		this.stampManager = stampManager;
		this.imageRepository = imageRepository;
		this.handwritingRepository = handwritingRepository;
		this.promotionsRepository = promotionsRepository;
		this.subscriptionRepository = subscriptionRepository;
		this.experimentsRepository = experimentsRepository;
		this.postcardPrefs = postcardPrefs;
		this.renderManager = renderManager;
		this.handwritingBus = handwritingBus;
		this.productRepository = productRepository;
		this.analyticsRepository = analyticsRepository;
		this.pcHowToVideosManager = pcHowToVideosManager;
	}

	/**
	 * initCurrentOrderObservable must come before the subscriptions that combine currentOrder. The
	 * premium check starts early, but it resolves asynchronously, so the stamp and map handlers
	 * use whatever isPremiumUser holds when their own results arrive.
	 */
	public void init(PCFlowViewMode viewMode) {
		this.viewMode = viewMode;

		// Clicks are blocked here for non-clickable modes, and nothing in this class unblocks
		// them.
		if (viewMode.getScreenClickable() == false) {
			view().blockClicks(true);
		}

		if (!viewMode.getSpellCheckingEnabled()) {
			view().stopSpellChecking();
		}

		initCurrentOrderObservable();
		subscribeToPremiumUser();
		subscribeToSharecardBorder();
		subscribeToCurrentSelectedCard();
		subscribeToIsMapsActive();
		subscribeToMapData();
		subscribeToAddMessage();
		subscribeToEditMessageDone();
		subscribeToEditStampDone();
		subscribeToIsStampsActive();
		subscribeToStampUnsupported();
		subscribeToMapsControlsClick();
		subscribeToMapsTry();
		subscribeToStampsControlsClick();
		subscribeToStampsTry();
		subscribeToHideMapButton();
		subscribeToFontSelectedButton();
		subscribeToShowPremiumUnlocked();

		subscribeToControlsState();
		initPCHowToVideosManager();
		subscribeToMapAndStampDisable();

		// Reset to the first postcard only for view modes that ask for it. This happens after the
		// subscriptions that read getAddressPosition are in place.
		if (viewMode.getResetSelectedCardOnInit()) {
			postcardRepository.setAddressPosition(0);
		}

		reportBackOfCardViewed();
	}

	/**
	 * When Done is pressed on the controls bus, previewMessage is saved to the order. message is
	 * updated to that text only after the save emits.
	 */
	private void subscribeToFontSelectedButton() {
		disposeOnUnbindView(
				controlsBus
						.getEvents()
						.filter(it -> it instanceof ControlsEvent.OnDonePressedEvent)
						.flatMapSingle(it -> postcardRepository.saveMessageToOrder(order, previewMessage))
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(it -> message = previewMessage, new RxV2ErrorHandler())
		);
	}

	/**
	 * This is a cold Flowable, so each subscriber runs its own upstream and its own doOnNext side
	 * effects. Both combineLatest users therefore set order and scrollHelper. Orders with an empty
	 * uuid are dropped, equal consecutive orders are suppressed, and an order that is not a
	 * PostcardOrder makes cast signal an error.
	 */
	private void initCurrentOrderObservable() {
		currentOrder = orderRepository.getCurrentOrderStreamRefactored()
				.cast(PostcardOrder.class)
				.filter(it -> !StringUtils.isEmpty(it.getUuid()))
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.distinctUntilChanged()
				.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
				.doOnNext(o -> this.order = o)
				.doOnNext(o -> setScrollHelper(o));
	}

	/**
	 * Only the first OnVerifyPremiumPostcard event is handled. The premium-unlocked view is shown
	 * after the first value from getTranslationManager arrives.
	 */
	private void subscribeToShowPremiumUnlocked() {
		disposeOnUnbindView(bus.getEvents()
				.toFlowable(BackpressureStrategy.LATEST)
				.filter(it -> it instanceof PostcardEvent.OnVerifyPremiumPostcard)
				.take(1)
				.flatMap(e -> orderRepository.getTranslationManager().take(1))
				.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
				.subscribe(it -> view().showPremiumUnlocked(), new RxV2ErrorHandler()));
	}

	/**
	 * The event's isOptional flag both hides the map button and sets isInOrderFlow, which pauses
	 * map redraws in subscribeToMapData.
	 */
	private void subscribeToHideMapButton() {
		disposeOnUnbindView(
				bus.getEvents()
						.filter(it -> it instanceof PostcardEvent.OnHideMapButtonInPaymentFlow)
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(it -> {
							isInOrderFlow.onNext(it.isOptional());
							view().hideMapButtonPaymentFlow(it.isOptional());
						}, new RxV2ErrorHandler())
		);
	}

	/**
	 * Looks up the full handwriting style by the first card's style id. It records that style in
	 * previousStyle before initialising the edit text, so a later cancel can restore it. If
	 * currentCard has no value yet, this waits.
	 */
	public void initMessageLayout() {
		disposeOnUnbindView(
				currentCard
						.take(1)
						.toFlowable(BackpressureStrategy.LATEST)
						.flatMap(e -> handwritingRepository.getHandwritingStyle(((Postcard) e).getHandwritingStyle().getStyleId()).take(1))
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(it -> {
							previousStyle.onNext(it);
							view().initMessageEditText(it);
						}, new RxV2ErrorHandler())
		);
	}

	public void updatePreviousStyle(HandwritingStyle style) {
		previousStyle.onNext(style);
	}

	/**
	 * Sized to the number of postcards in the order, not the number of addresses. For example,
	 * with 3 postcards and position 1, the helper is built with size 3, current 1, zero-indexed.
	 */
	private void setScrollHelper(PostcardOrder order) {
		scrollHelper = ScrollHelper
				.newBuilder()
				.isZeroIndexed(true)
				.size(order.getPostcards().size())
				.current(position)
				.build();
	}

	/**
	 * These three setters pass the view's measured text layout straight to postcardRepository and
	 * keep no local copy.
	 */
	public void setMaxLines(int maxLines) {
		postcardRepository.setMaxLines(maxLines);
	}

	public void setTextSize(float textSize) {
		postcardRepository.setMessageTextSize(textSize);
	}

	public void setTextWidth(int textWidth) {
		postcardRepository.setMessageTextWidth(textWidth);
	}

	/**
	 * Uses the first product whose display info has a non-empty shared text border URL, and passes
	 * that URL with the border's inner width and height to the view.
	 */
	private void subscribeToSharecardBorder() {
		disposeOnUnbindView(
				getCurrentProductObservable()
						.filter(product -> !StringUtils.isEmpty(product.getProductDisplayInfo().getSharedTextBorder()))
						.take(1)
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(product -> {
							String url = product.getProductDisplayInfo().getSharedTextBorder();
							double width = product.getProductDisplayInfo().getSharedTextBorderInnerWidth();
							double height = product.getProductDisplayInfo().getSharedTextBorderInnerHeight();
							view().setBorder(url, width, height);
						}, new RxV2ErrorHandler())
		);
	}

	/**
	 * Takes a snapshot when called. A value that arrives later in currentProduct does not affect a
	 * Flowable that was already returned.
	 */
	private Flowable<Product> getCurrentProductObservable() {
		if (currentProduct.getValue() != null) {
			return Flowable.just(currentProduct.getValue());
		} else {
			return productRepository.getCurrentProductOnce();
		}
	}

	/**
	 * Counts only postcards that have an address. For example, 3 postcards with one null address
	 * give 2.
	 */
	private int getCountOfAddresses(PostcardOrder order) {
		int count = 0;

		for (Postcard p : order.getPostcards()) {
			if (p.getAddress() != null) {
				count++;
			}
		}

		return count;
	}

	/**
	 * A null address allows the stamp. Otherwise stampManager decides from the country id.
	 */
	private void checkForCustomStampBlock(Address address) {
		boolean isStampAllowed = address == null || stampManager.isStampAllowed(address.getCountryId());
		view().setStampEnabled(isStampAllowed);
	}

	/**
	 * Displays the address, stamp and message of the current postcard.
	 */
	private void setViewFromPostcard() {
		// Nothing is drawn before the first postcard has been selected.
		if (postcard == null) return;

		checkForCustomStampBlock(postcard.getAddress());

		view().setAddress(postcard.getAddress());
		// Position is zero-based but the counter is one-based. For example, position 0 of 3
		// addressed postcards shows 1 and 3.
		view().setAddressCounter(position + 1, getCountOfAddresses(order));
		view().setAddressView(getCountOfAddresses(order), false);

		if (postcard.getStampImage() != null) {
			view().setStampEditorImage(postcard.getStampImage());
		}

		// The AppsFlyer event is sent on every redraw of a postcard that has a stamp path, not
		// only when the stamp is first added.
		if (!postcard.getStampImagePath().isEmpty()) {
			view().setStampDisplayImage(postcard.getStampImagePath());
			analyticsRepository.reportAnalyticsEvent(new SimpleAnalyticsReport("af_stamp_added", AnalyticsService.APPS_FLYER));
		}

		view().setMessageEditorValues(postcard.getEditorValues());

		// In clickable modes, after the first load, the user's in-memory message is redrawn, so a
		// new order emission does not overwrite unsaved edits. Otherwise, and in every
		// non-clickable mode, message and previewMessage are reloaded from the postcard.
		if (hasMessageTextBeenUpdated && viewMode.getScreenClickable()) {
			view().setUpMessageView(message, postcard.getEditorValues(), postcard.getHandwritingStyle(), true);
		} else {
			setPreviewMessage(postcard.getMessage());
			setMessage(postcard.getMessage());
			view().setUpMessageView(postcard.getMessage(), postcard.getEditorValues(), postcard.getHandwritingStyle(), true);
			hasMessageTextBeenUpdated = true;
		}
	}

	public void setPreviewMessage(String message) {
		this.previewMessage = message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Redraws when either the order or the address position changes. An out-of-range position,
	 * such as 2 with two postcards, yields an empty Optional and leaves position and postcard
	 * unchanged. The subscriber still calls setViewFromPostcard, which redraws the previous
	 * postcard or returns if there is none.
	 */
	private void subscribeToCurrentSelectedCard() {
		disposeOnUnbindView(
				Flowable
						.combineLatest(
								currentOrder,
								postcardRepository.getAddressPosition(),
								(o, p) -> {
									if (p >= o.getPostcards().size()) return Optional.<Postcard>empty();
									this.position = p;
									this.postcard = o.getPostcards().get(p);
									return Optional.of(this.postcard);
								})
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(o -> setViewFromPostcard(), new RxV2ErrorHandler(Timber::e))
		);
	}

	/**
	 * Keeps isPremiumUser in step with the subscription stream. The stamp, map and lock decisions
	 * read it later.
	 */
	private void subscribeToPremiumUser() {
		disposeOnUnbindView(
				subscriptionRepository.hasActiveSubscription()
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(b -> isPremiumUser.accept(b), new RxV2ErrorHandler())
		);
	}

	/**
	 * Same zoom-in as messageFocused, triggered by the focus colour event, but without posting a
	 * controls event.
	 */
	private void subscribeToAddMessage() {
		disposeOnUnbindView(controlsBus
				.getEvents()
				.filter(it -> it instanceof ControlsEvent.OnMessageFocusColorChanged)
				.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
				.subscribe(it -> {
					view().messageZoomIn();
					isMessageZoomedIn = true;
					imageRepository.setDoneVisibility(true);
				}, new RxV2ErrorHandler()));
	}

	/**
	 * Acts when the done control is hidden while the message is zoomed in. The message is saved
	 * only when the view mode asks for it; otherwise Single.just("") lets the zoom-out run without
	 * a save.
	 */
	private void subscribeToEditMessageDone() {
		disposeOnUnbindView(imageRepository.getDoneVisibilityStream()
				.filter(done -> !done)
				.filter(o -> isMessageZoomedIn)
				.observeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMapSingle(s -> {
					if (viewMode.getSaveChangesOnDone()) {
						return postcardRepository.saveMessageToOrder(order, message);
					} else {
						return Single.just("");
					}
				})
				.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
				.subscribe(o -> {
					view().messageZoomOut();
					isMessageZoomedIn = false;
				}, new RxV2ErrorHandler()));
	}

	/**
	 * The render use case is built once per init. When the done control is hidden while the stamp
	 * is zoomed in, the stamp is rendered for the order, the order is notified as changed, and the
	 * view zooms out. The lock is restored if stamps are not enabled.
	 */
	private void subscribeToEditStampDone() {
		PostcardRenderStampUseCase renderStampUseCase = new PostcardRenderStampUseCase(orderRepository,
				postcardRepository, renderManager, bus);
		disposeOnUnbindView(imageRepository.getDoneVisibilityStream()
				.filter(done -> !done)
				.filter(o -> isStampZoomedIn)
				.flatMap(o -> renderStampUseCase.getAction(order.getUuid()))
				.flatMapSingle(o -> orderRepository.notifyOrderChanged(order.getUuid()))
				.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
				.subscribe(o -> {
					if (!isStampEnabled) setStampLock(true);
					view().stampZoomOut();
					isStampZoomedIn = false;
				}, new RxV2ErrorHandler()));
	}

	/**
	 * isComponentEnabled emits a Pair, which is packed with the limited-edition flag into a
	 * Tuple3. Only the Pair's second flag and the premium value decide isStampEnabled. For
	 * example, second flag false and premium true enables stamps and hides the lock, but
	 * stampLockResource still receives false.
	 */
	private void subscribeToIsStampsActive() {
		disposeOnUnbindView(
				getCurrentProductObservable()
						.map(Product::getProductDisplayInfo)
						.map(info -> info.isPostcardLimitedEdition())
						.flatMap(isLimitedEdition -> subscriptionRepository.isComponentEnabled(SubscriptionComponent.Stamps)
								.map(p -> new Tuple3<>(isLimitedEdition, p.getFirst(), p.getSecond())))
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(t -> {
							boolean l = t.getFirst();
							boolean s = t.getSecond();
							boolean p = t.getThird();
							isStampEnabled = s || isPremiumUser.getValue();
							setStampLock(!isStampEnabled);
							view().stampLockResource(s);
						}, new RxV2ErrorHandler())
		);
	}

	/**
	 * Same flow as the stamps version for the Maps component. Here mapLockVisible receives
	 * isMapsEnabled itself, and mapLockResource receives the Pair's second flag.
	 */
	private void subscribeToIsMapsActive() {
		disposeOnUnbindView(
				getCurrentProductObservable()
						.map(Product::getProductDisplayInfo)
						.map(info -> info.isPostcardLimitedEdition())
						.flatMap(isLimitedEdition -> subscriptionRepository.isComponentEnabled(SubscriptionComponent.Maps)
								.map(p -> new Tuple3<>(isLimitedEdition, p.getFirst(), p.getSecond())))
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(t -> {
							boolean l = t.getFirst();
							boolean s = t.getSecond();
							boolean p = t.getThird();
							isMapsEnabled = s || isPremiumUser.getValue();
							view().mapLockVisible(isMapsEnabled);
							view().mapLockResource(s);
						}, new RxV2ErrorHandler())
		);
	}

	/**
	 * Each TryMapsDialog event starts a new one-shot check through subscribeToMapsTryDialog.
	 */
	private void subscribeToMapsTry() {
		disposeOnUnbindView(bus.getEvents()
				.filter(it -> it instanceof PostcardEvent.TryMapsDialog)
				.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
				.subscribe(it -> subscribeToMapsTryDialog(), new RxV2ErrorHandler()));
	}

	/**
	 * Reports the tap and hides the tooltip, then reads the Maps component once. If the Pair's
	 * first flag is false, postcard event 27 is posted; otherwise the map is opened as if it had
	 * been clicked.
	 */
	public void subscribeToMapsTryDialog() {
		analyticsRepository.reportAnalyticsEvent(new SimpleAnalyticsReport("mapOnCardTapped", AnalyticsService.IN_HOUSE));
		view().showCustomTooltip(false);

		disposeOnUnbindView(subscriptionRepository.isComponentEnabled(SubscriptionComponent.Maps)
				.take(1)
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
				.subscribe(p -> {
					if (!p.getFirst()) {
						bus.post(new PostcardEvent(27));
					} else {
						onMapClicked();
					}
				}, new RxV2ErrorHandler())
		);
	}

	/**
	 * Each TryStampsDialog event starts a new one-shot check through subscribeToStampsTryDialog.
	 */
	private void subscribeToStampsTry() {
		disposeOnUnbindView(bus.getEvents()
				.filter(it -> it instanceof PostcardEvent.TryStampsDialog)
				.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
				.subscribe(it -> subscribeToStampsTryDialog(), new RxV2ErrorHandler()));
	}

	/**
	 * Reads the Stamps component once. If the Pair's first flag is false, postcard event 24 is
	 * posted; otherwise stampClick runs, with its own view-mode and constraint checks.
	 */
	public void subscribeToStampsTryDialog() {
		disposeOnUnbindView(
				subscriptionRepository.isComponentEnabled(SubscriptionComponent.Stamps)
						.take(1)
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(p -> {
							if (!p.getFirst()) {
								bus.post(new PostcardEvent(24));
							} else {
								stampClick();
							}
						}, new RxV2ErrorHandler()));
	}

	/**
	 * For each order or position change, this selects the postcard again and fetches its map data
	 * with true as the second argument. The map is redrawn unless the screen is in the order flow,
	 * and the map UI is hidden for modes without map editing.
	 */
	private void subscribeToMapData() {
		disposeOnUnbindView(
				Flowable
						.combineLatest(
								currentOrder,
								postcardRepository.getAddressPosition(),
								(o, p) -> {
									this.position = p;
									this.postcard = o.getPostcards().get(p);
									return this.postcard;
								})
						.flatMapSingle(p -> mapRepository.getMapData(p, true))
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(
								it -> {
									if (!isInOrderFlow.getValue()) {
										updateMap(it);
									}

									if (!viewMode.getMapEditingVisible()) {
										view().hideMapUi();
									}
								}, new RxV2ErrorHandler())
		);
	}

	/**
	 * The controls-bus map button goes straight to onMapClicked, without the subscription check
	 * done by subscribeToMapsTryDialog.
	 */
	private void subscribeToMapsControlsClick() {
		disposeOnUnbindView(
				controlsBus
						.getEvents()
						.filter(it -> it instanceof ControlsEvent.OnMapsPressed)
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(it -> onMapClicked(), new RxV2ErrorHandler())
		);
	}

	/**
	 * Prevents zooming in again and reposting the controls event when the message is already
	 * zoomed in.
	 */
	public void shouldMessageFocus() {
		if (isMessageZoomedIn == false) {
			messageFocused();
		}
	}

	/**
	 * Sets isMessageZoomedIn and shows the done control, so the later hiding of done is routed to
	 * the message save handler. It also posts controls event 45 with true.
	 */
	public void messageFocused() {
		view().showCustomTooltip(false);

		view().messageZoomIn();
		isMessageZoomedIn = true;
		imageRepository.setDoneVisibility(true);
		controlsBus.post(new ControlsEvent(45, true));
	}

	public void onFabClicked() {
		pcHowToVideosManager.onLightBulbClicked();
	}

	/**
	 * The controls-bus stamp button calls stampClick directly, without the subscription check.
	 */
	private void subscribeToStampsControlsClick() {
		disposeOnUnbindView(controlsBus
				.getEvents()
				.filter(it -> it instanceof ControlsEvent.OnStampPressed)
				.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
				.subscribe(it -> stampClick(), new RxV2ErrorHandler()));
	}

	/**
	 * Zooms into the stamp editor only when the view mode allows stamp clicks, the promotion
	 * constraints have no "fixed_stamp" key, and the current product cannot send to China. Each
	 * constraints emission that passes these checks zooms in again. The lock is hidden while
	 * editing and restored by the stamp done handler.
	 */
	public void stampClick() {
		if (!viewMode.getStampClickable()) return;

		Flowable<Boolean> isChinaFlowable = productRepository.getCurrentProductOnce()
				.map(product -> product.getProductDisplayInfo().canSendToChina())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2());

		disposeOnUnbindView(
				isFixedStampStream()
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.publish()
						.refCount()
						.filter(isFixedStamp -> !isFixedStamp)
						.flatMap(__ -> isChinaFlowable)
						.filter(b -> !b)
						.subscribe(done -> {
							isStampZoomedIn = true;
							if (!isStampEnabled) setStampLock(false);
							view().stampZoomIn();
							pcHowToVideosManager.onFeatureUsed(new FeatureVideo.Stamps());
						}, new RxV2ErrorHandler()));
	}

	/**
	 * Emits true whenever the current promotion constraints contain the "fixed_stamp" key.
	 */
	private Flowable<Boolean> isFixedStampStream() {
		return promotionsRepository.getConstraints()
				.map(constraints -> constraints.containsKey("fixed_stamp"));
	}

	/**
	 * An image without a uuid has not been stored yet, so it is saved as a new image. An image
	 * with a uuid is only marked as selected.
	 */
	public void stampSelected(TNImage image) {
		if (StringUtils.isEmpty(image.getUuid())) {
			saveNewSelectedImage(image);
		} else {
			setImageSelected(image);
		}
	}

	/**
	 * The new image gets a random UUID and an identity Matrix, and keeps only the picked image's
	 * position. The steps run in order: save, select, attach to the order, notify. Postcard event
	 * 21 with the new image is posted only after all of them emit.
	 */
	private void saveNewSelectedImage(TNImage image) {
		TNImage newImage = TNImage.builder()
				.uuid(UUID.randomUUID().toString())
				.matrix(new Matrix())
				.imagePosition(image.getImagePosition())
				.build();

		Single<String> action = imageRepository.saveImage(newImage)
				.flatMap(e -> imageRepository.setImageSelected(newImage))
				.flatMap(e -> postcardRepository.saveStampImageToOrder(order, newImage))
				.flatMap(e -> orderRepository.notifyOrderChanged(order.getUuid()));

		disposeOnUnbindView(
				action.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(done -> bus.post(new PostcardEvent(21, newImage)), new RxV2ErrorHandler()));
	}

	/**
	 * Marks the image as selected and notifies the order change. The result is ignored, and no
	 * main-thread hop is needed because the view is not touched.
	 */
	private void setImageSelected(TNImage image) {
		disposeOnUnbindView(
				imageRepository.setImageSelected(image)
						.flatMap(o -> orderRepository.notifyOrderChanged(order.getUuid()))
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.subscribe(o -> {/*ok*/}, new RxV2ErrorHandler())
		);
	}

	/**
	 * Writes previousStyle back to the order, then redraws the current message in that style with
	 * animation flag false.
	 */
	public void onCancelHandwritingClick() {
		disposeOnUnbindView(
				postcardRepository
						.setHandwritingStyleForOrder(order, previousStyle.getValue())
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(o -> view().setUpMessageView(message, postcard.getEditorValues(), previousStyle.getValue(), false), new RxV2ErrorHandler())
		);
	}

	/**
	 * View modes without visible locks hide the stamp lock whatever show asks for.
	 */
	private void setStampLock(boolean show) {
		if (!viewMode.getLocksVisible()) {
			view().stampLockVisible(false);
		} else {
			view().stampLockVisible(show);
		}
	}

	private boolean isPremierUser() {
		return isPremiumUser.getValue();
	}

	/**
	 * Hides the tooltip and posts postcard event 1 to the bus.
	 */
	public void addAddress() {
		view().showCustomTooltip(false);
		bus.post(new PostcardEvent(1));
	}

	/**
	 * No schedulers are set, so this runs wherever the repository's Single emits.
	 */
	public void setMapEnabled(boolean mapEnabled) {
		disposeOnUnbindView(mapRepository.setShouldShowMap(order, mapEnabled)
				.subscribe(o -> {/*ok*/}, new RxV2ErrorHandler()));
	}

	/**
	 * The filter lets through only an empty product map URL, so products with a map URL do nothing
	 * here. The checks run in order: a disallowed map shows the disabled info even when offline,
	 * and being offline is checked before EXIF availability.
	 */
	public void onMapClicked() {
		if (data == null) return;

		disposeOnUnbindView(getCurrentProductObservable()
				.map(product -> product.getProductDisplayInfo().getMapUrl())
				.filter(StringUtils::isEmpty)
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
				.subscribe(s -> {
					if (!data.isMapAllowed()) {
						view().startMapInfoActivityForMapDisabled();
					} else if (!SystemUtils.isConnectedToNetwork()) {
						view().startNoConnectionDialog();
					} else if (!data.isExifAvailable()) {
						view().startMapInfoActivityForNotAvailable(postcard.getOrderUuid());
					} else {
						view().startMapInfoActivity(postcard.getOrderUuid());
					}
				}, new RxV2ErrorHandler())
		);
	}

	/**
	 * The map is drawn when it is shown or allowed and there is a path, a URL or EXIF data. A URL
	 * takes precedence over a path, so with both set only setMapFromUrl runs and setMapDisabled is
	 * skipped. With only EXIF data, being offline shows the not-available state, and being online
	 * changes nothing.
	 */
	private void updateMap(MapData data) {
		this.data = data;

		// posts whether a map image has been added
		if (data != null) {
			if (!StringUtils.isEmpty(data.getMapPath())) {
				bus.post(new PostcardEvent(26, true));
			} else {
				bus.post(new PostcardEvent(26, false));
			}
		} else {
			bus.post(new PostcardEvent(26, false));
		}

		if ((data.isShowMap() || data.isMapAllowed()) && (!StringUtils.isEmpty(data.getMapPath()) || !StringUtils.isEmpty(data.getMapUrl()) || data.isExifAvailable())) {
			if (!StringUtils.isEmpty(data.getMapUrl())) {
				view().setMapFromUrl(data, isMapsEnabled);
			} else if (!StringUtils.isEmpty(data.getMapPath())) {
				view().setMapFromPath(data, isMapsEnabled);
				view().setMapDisabled(!data.isMapAllowed());
			} else if (!SystemUtils.isConnectedToNetwork()) {
				view().setMapNotAvailable(data);
				return;
			}
		} else {
			view().setMapOff(data, isStampZoomedIn, isMapsEnabled);
			if (!viewMode.getMapEditingVisible()) {
				view().hideMapUi();
			}
		}
	}

	/**
	 * Only the repository's address position is changed here. The postcard itself is selected when
	 * the combined streams react to that position.
	 */
	public void scrollAddress(int direction) {
		int position;

		if (direction == ADDRESS_NEXT) {
			position = scrollHelper.next();
		} else {
			position = scrollHelper.prev();
		}

		postcardRepository.setAddressPosition(position);
	}

	/**
	 * The dialog uses the country of the current postcard's address.
	 */
	private void subscribeToStampUnsupported() {
		disposeOnUnbindView(
				bus.getEvents()
						.filter(it -> it instanceof PostcardEvent.DisplayStampUnsupportedDialog)
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(it -> blockedStamp(), new RxV2ErrorHandler())
		);
	}

	/**
	 * The event data is cast to MapAndStampEventData. When no map is on the card, the last map
	 * data is redrawn if the mode shows map editing or data exists. The stamp lock is hidden only
	 * when a stamp is on the card and the user is not premium.
	 */
	private void subscribeToMapAndStampDisable() {
		disposeOnUnbindView(
				bus.getEvents()
						.filter(it -> it instanceof PostcardEvent.StampAndMapAdded)
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(postcardEvent -> {
							MapAndStampEventData mapAndStampEventData = (MapAndStampEventData) postcardEvent.getData();
							if (mapAndStampEventData.isMapOnCard()) {
								view().mapLockVisible(false);
								view().hideMapUi();
							} else {
								view().mapLockVisible(true);
								if (viewMode.getMapEditingVisible() || data != null) {
									updateMap(data);
								}
							}
							if (mapAndStampEventData.isStampOnCard() && !isPremierUser()) {
								setStampLock(false);
							} else {
								setStampLock(true);
							}
						}, new RxV2ErrorHandler())
		);
	}

	/**
	 * Needs a selected postcard with an address. The list holds just that postcard's country id.
	 */
	public void blockedStamp() {
		List<Integer> bannedCountries = new ArrayList<>();
		bannedCountries.add(postcard.getAddress().getCountryId());
		blockedStamp(bannedCountries);
	}

	/**
	 * Non-clickable modes do not show the stamp-not-allowed dialog.
	 */
	public void blockedStamp(List<Integer> bannedCountries) {
		if (viewMode.getScreenClickable()) {
			view().startStampNotAllowedDialog(bannedCountries);
		}
	}

	/**
	 * Fetches the "Montserrat_Light_TTF" style and records it in previousStyle before saving it to
	 * the order, so a later cancel restores this font and not the earlier one. Without take(1),
	 * every emission of the style stream saves again.
	 */
	public void changeToSmallerFont() {
		disposeOnUnbindView(
				handwritingRepository
						.getHandwritingStyle("Montserrat_Light_TTF")
						.flatMapSingle(style -> {
							previousStyle.onNext(style);
							return postcardRepository.setHandwritingStyleForOrder(order, style);
						})
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(o -> {/*ok*/}, new RxV2ErrorHandler())
		);
	}

	/**
	 * The style is recorded before the view crops, so later pastes and cancels use the cropped
	 * style.
	 */
	public void cropApproved(String text, HandwritingStyle style, boolean fitted) {
		previousStyle.onNext(style);
		view().cropMessage(text, style, fitted);
	}

	/**
	 * Redraws the pasted text in the recorded style, but leaves message and previewMessage
	 * unchanged.
	 */
	public void textWasPasted(String text) {
		view().setUpMessageView(text, postcard.getEditorValues(), previousStyle.getValue(), true);
	}

	/**
	 * False when no style is recorded. Otherwise true only when the recorded style id equals the
	 * style id of the order's first product.
	 */
	public boolean shouldContinueCropping() {
		return previousStyle.hasValue() && previousStyle.getValue().getStyleId().equals(order.getFirstProduct().getHandwritingStyle().getStyleId());
	}

	/**
	 * Chooses between the too-long dialog and the offer to switch to a smaller font by comparing
	 * the recorded style's uuid with "Montserrat_Light_TTF".
	 */
	public void toSmallerFont() {
		if (previousStyle.hasValue() && previousStyle.getValue().getUuid().equals("Montserrat_Light_TTF")) {
			view().showMessageTooLongDialog();
		} else {
			view().changeFontToSmallerDialog();
		}
	}

	/**
	 * The shimmer starts only when all of these hold: tooltips are visible, the product asks for
	 * the stamp tooltip, the Stamps component's first flag is false on its first value, and the
	 * user has not tapped the stamp before.
	 */
	public void showStampTooltip() {
		if (!viewMode.getTooltipsVisible()) return;

		disposeOnUnbindView(
				getCurrentProductObservable()
						.map(product -> product.getProductDisplayInfo())
						.filter(ProductDisplayInfo::showStampTooltip)
						.flatMap(
								productDisplayInfo -> subscriptionRepository.isComponentEnabled(SubscriptionComponent.Stamps))
						.take(1)
						.map(Pair::getFirst)
						.filter(b -> !b)
						.filter(__ -> !postcardPrefs.hasTappedOnStamp())
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(
								__ -> {
									isStampShimmerAnimationShowing = true;
									view().showStampShimmeringAnimation(true);
								},
								new RxV2ErrorHandler()
						)
		);
	}

	/**
	 * Analytics are sent only for the first tap ever, before the preference is set. The event
	 * depends on whether the shimmer was showing. After that, the tap follows the same path as the
	 * Try Stamps dialog.
	 */
	public void onStampTap() {
		if (!postcardPrefs.hasTappedOnStamp()) {
			if (isStampShimmerAnimationShowing) {
				analyticsRepository.reportLegacyEvent("stampTappedAfterSeeingShimmer");
				Timber.i("stmp shim tap");
			} else {
				Timber.i("stmp tooltip tap");
				analyticsRepository.reportLegacyEvent("stampTappedAfterSeeingTooltip");
			}
		}

		postcardPrefs.setTappedOnStamp();
		view().showCustomTooltip(false);
		view().showStampShimmeringAnimation(false);
		isStampShimmerAnimationShowing = false;

		subscribeToStampsTryDialog();
	}

	/**
	 * While the message is zoomed in, the back arrow posts a done event instead of going back. On
	 * an error, a zoomed-in message is zoomed out and the small controls are shown again.
	 */
	private void subscribeToControlsState() {
		disposeOnUnbindView(
				controlsBus
						.getEvents()
						.filter(it -> it instanceof ControlsEvent.OnStateBackArrowPressed)
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(controlsEvent -> {
							if (isMessageZoomedIn) {
								controlsBus.post(new ControlsEvent(ControlsEvent.ON_DONE_PRESSED));
							} else {
								bus.post(new PostcardEvent(PostcardEvent.ON_BACK_PRESSED));
							}
						}, new RxV2ErrorHandler(t -> {
							if (isMessageZoomedIn) {
								view().messageZoomOut();
								isMessageZoomedIn = false;
								controlsBus.post(new ControlsEvent(ControlsEvent.SHOW_SMALL_CONTROLS, true));
							}
						}))
		);
	}

	/**
	 * A hidden light bulb posts NAVIGATE_OVERLAY_LIGHTBULB with false, and a visible one posts
	 * NAVIGATE_OVERLAY_LIGHTBULB_VISIBLE.
	 */
	private void initPCHowToVideosManager() {
		pcHowToVideosManager.onBOCLightBulbVisibilityChangeListener(isVisible -> {
			if (!isVisible) {
				bus.post(new PostcardEvent(PostcardEvent.NAVIGATE_OVERLAY_LIGHTBULB, isVisible));
			} else {
				bus.post(new PostcardEvent(PostcardEvent.NAVIGATE_OVERLAY_LIGHTBULB_VISIBLE));
			}
		});
	}

	/**
	 * Posts postcard event 25 once for each init call.
	 */
	private void reportBackOfCardViewed() {
		bus.post(new PostcardEvent(25));
	}
}
