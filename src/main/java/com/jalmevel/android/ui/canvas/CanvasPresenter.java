/*
 * Runs a canvas ordering flow by reacting to events from the canvas bus, the controls bus and the
 * order proposition bus, and moving the view between screens: add image, choose size, optional
 * gift box steps, address, checkout and completion. init must run first: it stores the activity
 * link and registers every subscription through disposeOnUnbindView. The current canvas comes from
 * the repository stream and is pushed into canvasRelay and also stored in the canvas field, which
 * most handlers read directly. The product and gift box stock are each read once into fields, and
 * the user country is kept in a flag; the back and next navigation choices depend on these.
 * Repository writes run on the IO scheduler, rendering on the computation scheduler and view calls
 * on the main thread.
 */
package com.jalmevel.android.ui.canvas;

import android.net.Uri;
import android.text.TextUtils;

import com.instabug.library.Instabug;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.analytics.events.product_flow.SimpleProductFlowAnalyticsReport;
import com.jalmevel.android.core.utils.NetworkUtils;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.objecttypes.ImagePickerItem;
import com.jalmevel.android.objecttypes.orders.CostCalculationResult;
import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.objecttypes.products.info.ProductOption;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.Tuple;
import com.jalmevel.android.repositories.data.DataError;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.repositories.legacy.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions;
import com.jalmevel.android.ui.base.ProductFlowPresenter;
import com.jalmevel.android.ui.base.reactive.ActivityLifecycle;
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink;
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData;
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsType;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.controls.ControlsEvent;
import com.jalmevel.android.ui.controls.ControlsViewState;
import com.jalmevel.android.ui.order_proposition.POPBus;
import com.jalmevel.android.ui.order_proposition.POPEvent;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.canvas.CanvasCopyUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationParams;
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationUseCase;
import com.jalmevel.android.use_cases.product_flow.RafPopDialogUseCase;
import com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.canvas.AddCanvasGiftBoxUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.canvas.RemoveCanvasGiftBoxUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutBlocksUseCase;
import com.jalmevel.android.utils.PostageDateValidator;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;
import com.jalmevel.android.views.imageManipulation.TNViewPort;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import com.pushtorefresh.storio3.Optional;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

import timber.log.Timber;

/**
 * Presenter to handle the Canvas feature
 *
 */
public class CanvasPresenter extends ProductFlowPresenter<CanvasView> {

	private ImageRepository imageRepository;
	private CanvasRepository canvasRepository;
	private OrderRepository orderRepository;
	private ProductRepository productRepository;
	private AnalyticsRepository analyticsRepository;
	private SubscriptionRepository subscriptionRepository;
	private AddressRepository addressRepository;

	private DownloadManager downloadManager;

	/**
	 * Null until the first product stream emission; reportProductEvent may be called before that
	 * and passes whatever is stored.
	 */
	private Product currentProduct;
	/**
	 * Latest canvas from the repository stream, assigned on the main thread. It is null until the
	 * first emission, and most handlers read it without a null check.
	 */
	private Canvas canvas;
	/**
	 * Fed from the IO thread before the canvas field is updated, so subscribeToCanvasSize can see
	 * a canvas before the field holds it.
	 */
	private BehaviorRelay<Canvas> canvasRelay;
	private CostCalculationResult lastCostCalculation;

	private CanvasBus bus;
	private POPBus popBus;
	private ControlsBus controlsBus;

	/**
	 * Set by addAddress and read by getSelectedAddress, which falls back to the canvas address
	 * when this is null or empty.
	 */
	private Set<String> selectedAddress;

	private OrderConfirmationUseCase orderConfirmationUseCase;
	private UploadOrderImagesUseCase uploadOrderImagesUseCase;
	private ProductCheckoutBlocksUseCase productCheckoutBlocksUseCase;
	private AddCanvasGiftBoxUseCase addCanvasGiftBoxUseCase;
	private RemoveCanvasGiftBoxUseCase removeCanvasGiftBoxUseCase;
	private PaymentRepositoryRefactored paymentRepositoryRefactored;
	private GetUserCountryUseCase userCountryUseCase;

	private ReactiveActivityLink activityLink;

	/**
	 * Updated by storeUserCountry; when true, the add gift box step is skipped in both directions.
	 */
	private boolean isUSAuser = false;
	/**
	 * Per presenter instance, so the add gift box dialog is shown at most once, however many times
	 * choose size is passed.
	 */
	private boolean seenAddGiftBoxDialog = false;
	/**
	 * Starts as true, so the gift box offer stays hidden until the stock stream reports a
	 * non-empty option list.
	 */
	private boolean giftBoxOutOfStock = true;

	public CanvasPresenter(ImageRepository imageRepository,
	                CanvasRepository canvasRepository,
	                OrderRepository orderRepository,
	                ProductRepository productRepository,
	                PaymentRepository paymentRepository,
	                AnalyticsRepository analyticsRepository,
	                SubscriptionRepository subscriptionRepository,
	                PromotionsRepository promotionsRepository,
	                AddressRepository addressRepository,
	                DownloadManager downloadManager,
	                CanvasBus bus,
	                POPBus popBus,
	                DeterminePromotionBundlePaymentUseCase determinePromotionBundlePaymentUseCase,
	                OrderConfirmationUseCase orderConfirmationUseCase,
	                UploadOrderImagesUseCase uploadOrderImagesUseCase,
	                GetUserCountryUseCase userCountryUseCase,
	                RafPopDialogUseCase rafPopDialogUseCase,
	                AddCanvasGiftBoxUseCase addCanvasGiftBoxUseCase,
	                RemoveCanvasGiftBoxUseCase removeCanvasGiftBoxUseCase,
	                ProductCheckoutBlocksUseCase productCheckoutBlocksUseCase,
	                PaymentRepositoryRefactored paymentRepositoryRefactored,
	                ControlsBus controlsBus,
	                PremiumBus premiumBus) {
		// Several dependencies, such as the payment and promotions repositories, are passed only
		// to the base presenter and kept there.
		super(
				promotionsRepository,
				paymentRepository,
				analyticsRepository,
				controlsBus,
				determinePromotionBundlePaymentUseCase,
				premiumBus,
				rafPopDialogUseCase
		);
        this.canvasRelay = BehaviorRelay.create();

		this.imageRepository = imageRepository;
		this.canvasRepository = canvasRepository;
		this.orderRepository = orderRepository;
		this.productRepository = productRepository;
		this.analyticsRepository = analyticsRepository;
		this.subscriptionRepository = subscriptionRepository;
		this.addressRepository = addressRepository;
		this.downloadManager = downloadManager;
		this.bus = bus;
		this.popBus = popBus;
		this.controlsBus = controlsBus;

		this.orderConfirmationUseCase = orderConfirmationUseCase;
		this.uploadOrderImagesUseCase = uploadOrderImagesUseCase;
		this.productCheckoutBlocksUseCase = productCheckoutBlocksUseCase;
		this.addCanvasGiftBoxUseCase = addCanvasGiftBoxUseCase;
		this.removeCanvasGiftBoxUseCase = removeCanvasGiftBoxUseCase;
		this.paymentRepositoryRefactored = paymentRepositoryRefactored;

		this.userCountryUseCase = userCountryUseCase;
	}

	/**
	 * Initialises the presenter and related items.
	 */
	public void init(ReactiveActivityLink activityLink) {
		// Stored before any subscription is made, because subscribeToViewStopped reads
		// activityLink.lifecycle() while it is being set up.
		this.activityLink = activityLink;

		// Passes false, unlike resetAnalyticsId, which passes true.
		analyticsRepository.resetFlowId(false);

		paymentRepositoryRefactored.resetPaymentData();

		view().initImagePicker();

		initFreePostageDialog();

		// Each subscription below is tied to the view binding, so they all end together when the
		// view unbinds. Calling init again without an unbind adds a second set of handlers to the
		// same buses.
		subscribeToCurrentProduct();
		subscribeToViewPortClicks();
		subscribeToCurrentCanvas();
		subscribeToRotate();
		subscribeToAddImageNext();
		subscribeToAddAddress();
		subscribeToSetPostageDate();
		subscribeToAddAddressNext();
		subscribeToSuccessDone();
		subscribeToSuccessSendAgain();
		subscribeToSignIn();
		subscribeToViewingBackOfCard();
		subscribeToViewStopped();
		subscribeToShareRAF();
		subscribeToDismissPOP();
		subscribeToAddPhoto();
		subscribeToAddGiftBox();
		subscribeToRemoveGiftBox();
		subscribeToAddGiftBoxNext();
		subscribeToEditGiftBoxNext();
		subscribeToEditGiftBoxNote();
		subscribeToSaveGiftBoxNote();
		subscribeToUserCountry();
		subscribeToChooseSizeNext();
		subscribeToCanvasSize();
		subscribeToGiftBoxStock();
	}

	/**
	 * Hides the image picker and, on the gift box note screen, goes back.
	 */
	public void onDonePressed(final CanvasViewState state) {
		// Info button visibility is applied again here, but only once the product has arrived;
		// before that it is left as it was.
		if (currentProduct != null) {
			initInfoButton(!TextUtils.isEmpty(currentProduct.getInfoUrl()));
		}

		view().hideImagePicker();
		view().setDoneVisible(false);
		// On the gift box note screen, Done also navigates: back() hides the keyboard and returns
		// to the edit gift box screen.
		if (state.getState() == CanvasViewState.STATE.EDIT_GIFT_BOX_NOTE) {
			this.back(state);
		}
	}

	/**
	 * Returns user to the previous screen
	 * if possible.
	 */
	public void back(CanvasViewState controlsState) {
		// An open image picker takes priority: back only closes it and never changes screen.
		if (controlsState.isImagePickerVisible()) {
			view().setDoneVisible(false);
			view().hideImagePicker();
		} else {

			// Maps each screen to the one before it. A state with no case here does nothing.
			switch (controlsState.getState()) {
				case ADD_ADDRESS:
					// Mirrors the forward choice in moveFromChooseSizeNext. For example, a medium
					// canvas with no gift box, a non-US user and stock available goes back to add
					// gift box. The same canvas for a US user goes back to choose size.
					if (canvas.hasGiftBox()) {
						view().moveFromAddAddressToEditGiftBox();
					} else if (canvas.isMediumSize() && !isUSAuser && !giftBoxOutOfStock) {
						this.view().moveFromAddAddressToAddGiftBox(null);
					} else {
						this.view().moveFromAddAddressToChooseSize();
					}
					break;
				case ADD_GIFT_BOX:
					this.view().moveFromAddGiftBoxToChooseSize();
					break;
				case EDIT_GIFT_BOX:
					view().moveFromEditGiftBoxToChooseSize();
					break;
				case CHOOSE_SIZE:
					this.view().moveFromChooseSizeToAddImage();
					break;
				case EDIT_GIFT_BOX_NOTE:
					view().hideKeyboard();
					this.view().moveFromEditGiftBoxNoteToEditGiftBox();
					break;
				case ADD_IMAGE:
					this.view().cancelActivity();
					break;
				// Restores the button controls and hides progress before returning to the address
				// screen, so the next attempt starts from a plain state.
				case PROGRESS:
					changeControlsViewState(ControlsViewState.Buttons);
					this.view().hideProgress();
					this.view().moveToAddAddress();
					break;
				case PAYMENT:
					// Closes the checkout screen before moving, passing null blocks because
					// nothing is shown.
					this.view().showCheckoutScreen(false, null);
					this.view().moveToAddAddress();
					break;
				// Both completed and cross-sell screens leave the flow entirely and open the
				// orders deep link.
				case COMPLETED:
					this.view().cancelActivity("tn://orders");
					break;
				case POP_CROSSSELL:
					this.view().cancelActivity("tn://orders");
					break;
			}

		}
	}

	/**
	 * Takes the event only so it can be used as a doOnNext callback; the event is ignored.
	 */
	private void reportFrontNextTapped(ControlsEvent controlsEvent) {

		reportProductEvent("productFrontNextTapped");
	}

	/**
	 * Only the first uuid the set's iterator returns is saved to the canvas, but the whole set is
	 * kept for reopening the address book. A null or empty set gives a null uuid.
	 */
	public void addAddress(Set<String> addresses) {
		selectedAddress = addresses;

		final String uuid = addresses != null && !addresses.isEmpty()
				? addresses.iterator().next()
				: null;

		// Nothing is saved when the lookup yields an absent Optional. The US gift box check starts
		// its own removal before saveAddress runs, and the save result is ignored.
		disposeOnUnbindView(
				addressRepository.getAddressByUuidOnce(uuid)
						.toFlowable()
						.filter(Optional::isPresent)
						.map(Optional::get)
						.doOnNext(address -> checkGiftBoxStockForCountry(Country.US_COUNTRY_ID, address))
						.flatMapSingle(address -> canvasRepository.saveAddress(canvas, uuid))
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(it -> {
						}, new RxV2ErrorHandler())

		);

	}

	/**
	 * Prefers the addresses chosen in this session. If there are none, it falls back to the canvas
	 * address: a canvas address with uuid "a" gives {"a"}, and one without a uuid gives an empty
	 * set. It returns the null or empty selection as is when the canvas has no address.
	 */
	private Set<String> getSelectedAddress() {
		if (selectedAddress == null || selectedAddress.isEmpty()) {
			if (canvas.getAddress() != null) {
				Set<String> canvasAddress = new HashSet<>();
				if (canvas.getAddress().getUuid() != null) {
					canvasAddress.add(canvas.getAddress().getUuid());
				}
				return canvasAddress;
			}
		}

		return selectedAddress;
	}

	public void freePostageComplete() {
		// Posts 620, which restarts the path to checkout in subscribeToAddAddressNext, the same as
		// signInComplete.
		controlsBus.post(new ControlsEvent(620));
	}

	public void imageSelected(final ImagePickerItem image) {
		// The copied file's Uri goes to getBitmapOrientation, and the flatMap result selector
		// pairs that Uri with the orientation into a Tuple for saveImage. The Done button is shown
		// after each save emission.
		disposeOnUnbindView(
				imageRepository.copyBitmapAndGetPathFromInfo(image)
						.flatMap(this::getBitmapOrientation, Tuple::new)
						.flatMap(this::saveImageFromTuple)
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(it -> showDoneButton(), new RxV2ErrorHandler())
		);
	}

	public void signInComplete() {
		controlsBus.post(new ControlsEvent(620));
	}

	public void setPostageDate(long dateInMillis) {
		// There is no observeOn, so notifyOfChanges runs on the IO thread once the postage date
		// has been saved.
		disposeOnUnbindView(
				canvasRepository.savePostageDate(canvas, dateInMillis)
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.subscribe(it -> orderRepository.notifyOfChanges(), new RxV2ErrorHandler())
		);
	}

	public void sendAnotherOne() {
		// Posts canvas event 10, which subscribeToSuccessSendAgain turns into a copy of the canvas
		// and a new activity instance.
		bus.post(new CanvasEvent(10));
	}

	public void resetAnalyticsId() {
		// Passes true, unlike the reset in init, which passes false.
		this.analyticsRepository.resetFlowId(true);
	}

	public void onKeyboardClosed(final CanvasViewState state) {
		onDonePressed(state);
	}

	public void onInfoClick() {
		reportProductEvent("productInfoTapped");
		if (this.currentProduct != null) {
			this.view().showInfo(this.currentProduct.getInfoUrl());
		}
	}

	private void initFreePostageDialog() {
		// Clears the seen flag for handle "CV" each time init runs.
		subscriptionRepository.setFreePostageSeenForProduct("CV", false);
	}

	private void initInfoButton(final boolean visible) {
		this.view().setInfoVisible(visible);
	}

	private void subscribeToCurrentProduct() {
		// take(1) keeps only the first product, so later product changes do not reach this
		// presenter.
		disposeOnUnbindView(
				this.productRepository.getCurrentProductStream()
						.take(1L)
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(this::onCurrentProduct, new RxV2ErrorHandler())
		);
	}

	private void subscribeToCurrentCanvas() {
		// relayCanvas runs in doOnNext on the IO thread, before the hop to the main thread where
		// storeCanvas sets the field.
		disposeOnUnbindView(
				canvasRepository.getCurrentCanvasStream()
						.doOnNext(this::relayCanvas)
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(this::storeCanvas, new RxV2ErrorHandler())
		);
	}

	private void subscribeToShareRAF() {
		disposeOnUnbindView(
				popBus.getEvents()
						.filter(event -> event.getEvent() == 9)
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(this::shareRafData, new RxV2ErrorHandler())
		);
	}

	private void subscribeToDismissPOP() {
		disposeOnUnbindView(
				popBus.getEvents()
						.filter(event -> event.getEvent() == 4 || event.getEvent() == 7)
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(this::cancelToOrders, new RxV2ErrorHandler())
		);
	}

	private void subscribeToChooseSizeNext() {
		disposeOnUnbindView(
				bus.getEvents()
					.filter(event -> event.getEvent() == 8)
					.subscribe(this::moveFromChooseSizeNextScreen, new RxV2ErrorHandler())
		);
	}

	private void subscribeToGiftBoxStock() {
		disposeOnUnbindView(
				productRepository.getActiveProductOptionVariantsByHandleStream("CANVAS-GIFT-BOX")
						.take(1L)
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(this::updateGiftBoxOutOfStock, new RxV2ErrorHandler())
		);
	}

	private void subscribeToCanvasSize() {

		disposeOnUnbindView(
				canvasRelay.distinctUntilChanged()
					.filter(Canvas::hasGiftBox)
					.filter(CanvasPresenter::isNotMediumSize)
					.flatMapSingle(this::removeGiftBoxForCanvas)
					.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
					.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
					.subscribe(gb -> Timber.i("Removed gift box because size changed from medium"), new RxV2ErrorHandler())
		);
	}

	private void subscribeToUserCountry() {
		disposeOnUnbindView(
				userCountryUseCase.getAction()
					.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
					.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
					.subscribe(this::storeUserCountry, new RxV2ErrorHandler())
		);
	}

	/**
	 * Order matters here. A canvas with no address posts 624, which opens the address book, and
	 * the event is then dropped. The network check and dialog run on the main thread. The progress
	 * reset and checkout block fetch run on IO. A checkout block fetch error is shown through
	 * handleAddressUploadError and later events are still handled.
	 */
	private void subscribeToAddAddressNext() {
		// The bus is turned into a Flowable with LATEST backpressure, so under load only the
		// newest 620 event waits to be handled.
		disposeOnUnbindView(
				controlsBus.getEvents()
						.toFlowable(BackpressureStrategy.LATEST)
						.filter(event -> event.getEvent() == 620)
						.map(this::hasCanvasAddress)
						.doOnNext(this::postAddAddressIfNoAddress)
						.filter(hasCanvasAddress -> hasCanvasAddress)
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.map(isOnline -> NetworkUtils.isNetworkAvailable(ApplicationController.appContext))
						.doOnNext(this::showNoInternetIfOffline)
						.filter(isOnline -> isOnline)
						.observeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.doOnNext(this::resetOrderFlowProgress)
						.flatMap(this::getCheckoutBlocks)
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(this::showCheckout,
								this::handleAddressUploadError)
		);
	}

	private void subscribeToSetPostageDate() {
		disposeOnUnbindView(
				controlsBus.getEvents()
						.filter(event -> event.getEvent() == 850)
						.subscribe(this::startPostageDateDialog, new RxV2ErrorHandler())
		);
	}

	private void startPostageDateDialog(final ControlsEvent event) {
	    // The earliest allowed date is worked out from the current time by passing it and 2 to
	    // findNextValidPostageDate. The list of choices starts from that date, and the canvas's
	    // current postage date is passed as the preset.
	    final Calendar instance = Calendar.getInstance();
	    final Calendar minDate = PostageDateValidator.Companion.findNextValidPostageDate(instance, 2);
        view().startSelectPostageDateDialog(canvas.getPostageDate(),
                PostageDateValidator.Companion.getValidPostageDatesList(minDate));
    }

	private void subscribeToAddGiftBox() {
		disposeOnUnbindView(
				controlsBus.getEvents()
						.toFlowable(BackpressureStrategy.LATEST)
						.filter(CanvasPresenter::isGiftBoxAddEvent)
						.throttleFirst(2, TimeUnit.SECONDS)
						.flatMapSingle(this::addGiftBoxAction)
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(this::showGiftBoxEditor, new RxV2ErrorHandler())

		);
	}

	private void subscribeToRemoveGiftBox() {
		disposeOnUnbindView(
				controlsBus.getEvents()
						.toFlowable(BackpressureStrategy.LATEST)
						.filter(event -> event.getEvent() == 626)
						.throttleFirst(2, TimeUnit.SECONDS)
						.flatMapSingle(this::removeGiftBoxAction)
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(this::moveEditGiftBoxToAddGiftBox, new RxV2ErrorHandler())
		);
	}

	private void subscribeToAddGiftBoxNext() {
		disposeOnUnbindView(
				controlsBus.getEvents()
						.filter(CanvasPresenter::isAddGiftBoxNextEvent)
						.throttleFirst(2, TimeUnit.SECONDS)
						.subscribe(this::moveGiftBoxToAddAddress, new RxV2ErrorHandler())
		);
	}

	private void subscribeToAddAddress() {
		disposeOnUnbindView(
				controlsBus.getEvents()
					.filter(event -> event.getEvent() == 624)
					.subscribe(this::startAddressBook, new RxV2ErrorHandler())
		);
	}

	private void startAddressBook(final ControlsEvent event) {
		// Built with the current product, true and the current selection, so the address book
		// opens with the canvas's known address marked.
		final AddressBookOptions options =
				AddressBookOptions.Companion.flowAddressBookOptions(currentProduct, true, getSelectedAddress());
		view().startAddressActivity(options);
	}

	private void subscribeToEditGiftBoxNext() {
		disposeOnUnbindView(
				controlsBus.getEvents()
						.filter(event -> event.getEvent() == 629)
						.throttleFirst(2, TimeUnit.SECONDS)
						.subscribe(this::moveEditGiftBoxToAddAddress, new RxV2ErrorHandler())
		);
	}

	private void subscribeToEditGiftBoxNote() {
		disposeOnUnbindView(
				controlsBus.getEvents()
						.toFlowable(BackpressureStrategy.LATEST)
						.filter(CanvasPresenter::isEditGiftBoxNoteEvent)
						.throttleFirst(2, TimeUnit.SECONDS)
						.flatMap(this::defaultGiftBoxNote)
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(this::moveToEditGiftBoxNote, new RxV2ErrorHandler())
		);
	}

	private void subscribeToSaveGiftBoxNote() {
		disposeOnUnbindView(
				bus.getEvents()
						.filter(canvasEvent -> canvasEvent.getEvent() == 14)
						.map(CanvasEvent::getText)
						.distinctUntilChanged()
						.flatMapSingle(message -> canvasRepository.setGiftBoxMessage(canvas.getUuid(), message))
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(it -> {}, new RxV2ErrorHandler())
		);
	}

	private void subscribeToAddImageNext() {
		disposeOnUnbindView(
				controlsBus.getEvents()
						.toFlowable(BackpressureStrategy.LATEST)
						.filter(CanvasPresenter::isAddImageNextEvent)
						.doOnNext(this::reportFrontNextTapped)
						.map(this::checkCanvasNotNull)
						.filter(CanvasPresenter::isImageBoolTrue)
						.map(this::getViewPortsFromView)
						.observeOn(BaseRxSchedulers.INSTANCE.getSchedulerComputationV2())
						.flatMap(this::renderThumbnailAndSave)
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(this::finishImageNext, new RxV2ErrorHandler())
		);
	}

	private void subscribeToRotate() {
		disposeOnUnbindView(
				controlsBus.getEvents()
					.toFlowable(BackpressureStrategy.LATEST)
					.filter(CanvasPresenter::isRotateEvent)
					.filter(event -> hasCanvas(event))
					.flatMapSingle(this::rotateCanvas)
					.subscribe(it -> {}, new RxV2ErrorHandler())
		);
	}

	/**
	 * Takes the event only to fit the filter; the check is on the canvas field alone.
	 */
	private boolean hasCanvas(final ControlsEvent event) {
		return canvas != null;
	}

	private SingleSource rotateCanvas(final ControlsEvent event) {
		return canvasRepository.rotateCanvas(canvas);
	}

	private void subscribeToViewPortClicks() {
		disposeOnUnbindView(
				bus.getEvents()
					.toFlowable(BackpressureStrategy.LATEST)
					.filter(CanvasPresenter::isViewPortClickEvent)
					.flatMap(this::isPermissionGrantedForViewPort)
					.subscribe(this::handleViewPortPermission, new RxV2ErrorHandler())
		);
	}

	private void subscribeToSuccessDone() {
		disposeOnUnbindView(
				bus.getEvents()
					.filter(canvasEvent -> canvasEvent.getEvent() == 9)
					.subscribe(this::cancelToOrdersFromDone, new RxV2ErrorHandler())
		);
	}

	private void subscribeToSignIn() {
		disposeOnUnbindView(
				bus.getEvents()
					.filter(CanvasPresenter::isSignInEvent)
					.subscribe(this::startSignInActivity, new RxV2ErrorHandler())
		);
	}

	private void cancelToOrdersFromDone(final CanvasEvent event) {
		view().cancelActivity("tn://orders");
	}

	private Publisher<Boolean> isPermissionGrantedForViewPort(final CanvasEvent event) {
		return imageRepository.isPermissionGranted();
	}

	/**
	 * Behaves the same as handlePhotoPermission: with permission the picker opens with Done shown;
	 * without it the permission dialog is started.
	 */
	private void handleViewPortPermission(boolean isPermissionGranted) {
		if (isPermissionGranted) {
			view().setDoneVisible(true);
			view().showImagePicker();
		} else {
			view().startRequestPermissionDialog();
		}
	}

	private void subscribeToAddPhoto() {
		disposeOnUnbindView(
				controlsBus.getEvents()
						.toFlowable(BackpressureStrategy.LATEST)
						.filter(CanvasPresenter::isAddPhotoEvent)
						.flatMap(this::isPermissionGranted)
						.subscribe(this::handlePhotoPermission, new RxV2ErrorHandler())
		);
	}

	private void subscribeToSuccessSendAgain() {
		// One copy use case is built per init and shared by every send-again event.
		final CanvasCopyUseCase ccuc =
				new CanvasCopyUseCase(imageRepository, orderRepository, downloadManager);

		disposeOnUnbindView(
				bus.getEvents()
					.toFlowable(BackpressureStrategy.LATEST)
					.filter(canvasEvent -> canvasEvent.getEvent() == 10)
					.observeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
					.flatMap(canvasEvent -> ccuc.getAction(canvas))
					.doOnNext(this::setCurrentOrder)
					.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
					.subscribe(orderUuid -> {
                        view().startNewActivityInstance();
					}, new RxV2ErrorHandler())
		);
	}

	private void subscribeToViewingBackOfCard() {
		disposeOnUnbindView(
				bus.getEvents()
					.filter(canvasEvent -> canvasEvent.getEvent() == 12)
					.take(1L)
					.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
					.subscribe(this::reportBackViewed, new RxV2ErrorHandler())
		);
	}

	private void subscribeToViewStopped() {
		disposeOnUnbindView(
				activityLink.lifecycle()
						.filter(it -> it.equals(ActivityLifecycle.Stop))
						.doOnNext(it -> renderImagesIfNeeded(((CanvasView)view()).getViewPorts()))
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(ad -> {}, new RxV2ErrorHandler())
		);
	}

	/**
	 * Renders the thumbnail and main image and saves the image info when the flow is left
	 * with an image set, blocking until this has finished.
	 */
	private void renderImagesIfNeeded(List<TNViewPort> viewportList) {
		// Expects at least one viewport; only the first is checked, and a first viewport with no
		// image Uri means there is nothing to render.
		if (viewportList.get(0).getImageInfo().uri == null) return;

		// The latch opens on the first emission or an error of the save chain, so the calling thread waits
		// until the thumbnail, main image and image info are all written before the stop goes on.
		CountDownLatch countDownLatch = new CountDownLatch(1);
		// Thumbnail and main image render on the computation scheduler, then the image info is
		// saved on IO.
		Disposable disposable = canvasRepository.renderThumbnail(canvas, viewportList)
				.flatMap(it -> canvasRepository.renderMainImage(canvas, viewportList))
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerComputationV2())
				.observeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(it -> canvasRepository.saveImageInfo(canvas, viewportList))
				.doOnError(e -> countDown(countDownLatch, e))
				.subscribe(it -> countDown(countDownLatch, it), new RxV2ErrorHandler());
		try {
			// An interrupt also ends the wait, and the chain is then disposed whether or not
			// saving finished.
			countDownLatch.await();
		} catch (InterruptedException e) {
		}
		// Disposed only after the wait, once the first save result or an error has released the latch.
		disposable.dispose();
	}

	private void renderMainImage() {
		// With no canvas yet there is nothing to render; the render otherwise runs in the
		// background and its result is ignored.
		if (canvas == null) {
			return;
		}

		List<TNViewPort> viewportList = ((CanvasView) view()).getViewPorts();

		disposeOnUnbindView(
				canvasRepository.renderMainImage(canvas, viewportList)
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerComputationV2())
						.subscribe((it) -> { }, new RxV2ErrorHandler())
		);
	}

	private void reportProductEvent(String eventName) {
		// Each report carries the current product, which is null if called before the product
		// stream has emitted.
		analyticsRepository.reportAnalyticsEvent(new SimpleProductFlowAnalyticsReport(eventName, currentProduct));
	}

	private void setOrderFlowProgress(final int orderFlowProgress) {
		// The progress value is written on IO first, and the progress screen is shown on the main
		// thread only after that write.
		disposeOnUnbindView(
				Flowable.just(orderFlowProgress)
						.doOnNext(it -> orderRepository.setOrderFlowProgress(orderFlowProgress))
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(it -> view().moveToProgress(), new RxV2ErrorHandler())
		);
	}

	/**
	 * Starts a dialog presenting an error message to the user.
	 * If the supplied cause is a {@link SocketTimeoutException}, then instead
	 * this will start a dialog informing them of a slow network.
	 *
	 * @param reason the error description to report
	 * @param cause  The exception to report.
	 */
	private void showErrorDialog(String reason, Throwable cause) {
		// The error is reported before any dialog is shown. A SocketTimeoutException gets the slow
		// network dialog, and any other cause, including null, gets the fixed upload message.
		reportError(reason, cause);
		if (cause != null && cause instanceof SocketTimeoutException) {
			this.view().showSlowNetworkDialog();
		} else {
			this.view().startErrorDialog("There has been a problem uploading your image. Please try again");
		}
	}

	private void relayCanvas(Canvas canvas) {
		canvasRelay.accept(canvas);
	}

	private void storeCanvas(Canvas canvas) {
		this.canvas = canvas;
	}

	private void onCurrentProduct(Product product) {
		// The handle is forced to "CV" before the product is stored, so analytics reports and
		// address book options use that handle.
		product.setProductHandle("CV");
		this.currentProduct = product;
		initInfoButton(!TextUtils.isEmpty(currentProduct.getInfoUrl()));
		reportProductEvent("productFrontViewed");
	}

	private void startSignInActivity(CanvasEvent canvasEvent){
		this.view().startSignInActivity();
	}

	private void handlePhotoPermission(boolean permissionGranted) {
		if (permissionGranted) {
			this.view().setDoneVisible(true);
			this.view().showImagePicker();
		} else {
			this.view().startRequestPermissionDialog();
		}
	}

	private Publisher<Boolean> isPermissionGranted(ControlsEvent event) {
		return imageRepository.isPermissionGranted();
	}

	private void finishImageNext(final Object o) {
		// The main image render is started in the background and navigation does not wait for it.
		renderMainImage();
		addImageNextScreen();
    }

	private void reportBackViewed(CanvasEvent canvasEvent) {
		reportProductEvent("productBackViewed");
	}

	private SingleSource uploadOrderImage(final Order2 canvasOrder) {
		return uploadOrderImagesUseCase.getActionSingle(canvasOrder);
	}

	private void moveFromChooseSizeNextScreen(CanvasEvent canvasEvent) {
		moveFromChooseSizeNext();
	}

	/**
	 * Canvas event 8 lands here. An existing gift box always goes to edit gift box.
	 */
	private void moveFromChooseSizeNext() {

		if (canvas.getGiftBox() != null) {
			this.view().setAddressScreenGiftBoxPackaging(true);
			this.view().moveFromChooseSizeToEditGiftBox();
			return;
		}

		final boolean isNotMedium = !canvas.isMediumSize();
		// For example, a medium canvas for a non-US user with stock shows the dialog on the first
		// pass and stops. A second pass goes straight to add gift box. Any other size, a US user
		// or no stock goes to the address screen without gift box packaging.
		if (!isUSAuser && !isNotMedium && !giftBoxOutOfStock) {
			if (!seenAddGiftBoxDialog) {
				seenAddGiftBoxDialog = true;
				this.view().showAddGiftBoxDialog();
				return;
			}

			this.view().moveFromChooseSizeToAddGiftBox();
		} else {
			this.view().setAddressScreenGiftBoxPackaging(false);
			this.view().moveFromChooseSizeToAddAddress();
		}
	}

	private void addImageNextScreen() {
		// Reports with handle "CV" before moving to the choose size screen.
		reportMovingToMessagesAnalyticsEvent("CV");
		this.view().moveFromAddImageToChooseSize();
	}

	private List<TNViewPort> getViewPortsFromView(Boolean boolTrue) {
		return ((CanvasView)view()).getViewPorts();
	}

	private Publisher<?> renderThumbnailAndSave(List<TNViewPort> viewPorts) {
		// The info is saved only after the thumbnail render emits, and the save runs on IO.
		return this.canvasRepository.renderThumbnail(canvas, viewPorts)
				.observeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(aBoolean -> this.canvasRepository.saveImageInfo(this.canvas, viewPorts));
	}

	private Boolean checkCanvasNotNull(ControlsEvent controlsEvent) {
		// Returns false after posting canvas event 2, so the caller drops the event and the
		// viewport click flow runs instead.
		if (this.canvas == null) {
			this.bus.post(new CanvasEvent(2));
			return false;
		}
		return true;
	}

	private void cancelToOrders(POPEvent popEvent) {
		view().cancelActivity("tn://orders");
	}

	private void showCheckout(List blocks) {
		// Progress is hidden before checkout is shown with the fetched blocks.
		this.view().hideProgress();
		this.view().showCheckoutScreen(true, blocks);
	}

	private void showGiftBoxEditor(final ControlsEvent event) {

		// 630 is the event posted by onAddGiftBoxTap; any other event, that is 625, is treated as
		// coming from the add gift box screen.
		final boolean isChooseSizeNext = event.getEvent() == 630;

		this.view().setAddressScreenGiftBoxPackaging(true);

		if (isChooseSizeNext) {
			view().moveFromChooseSizeToEditGiftBox();
		} else {
			view().moveFromAddGiftBoxToEditGiftBox();
		}
	}

	private void moveGiftBoxToAddAddress(final ControlsEvent event) {
		// Packaging is cleared because the user moves on without a gift box.
		this.view().setAddressScreenGiftBoxPackaging(false);
		view().moveFromAddGiftBoxToAddAddress();
	}

	private void shareRafData(POPEvent popEvent) {
		this.view().shareRAF(popEvent.getRAFShareData());
	}

	private void updateGiftBoxOutOfStock(List<ProductOption> productOptions) {
	    // An empty list means out of stock; any option present means in stock.
	    this.giftBoxOutOfStock = productOptions.isEmpty();
	}

	private void onOrderCompleted(final String orderServerUuid) {
	    final OrderConfirmationParams params = new OrderConfirmationParams("CV", orderServerUuid);
		disposeOnUnbindView(
                orderConfirmationUseCase.getAction(params)
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(this::onOrderCompletedSuccess,
								new RxV2ErrorHandler(this::onOrderCompletedError))
		);
	}

	private void onOrderCompletedSuccess(final FlowConfirmationControlsData data) {
		Instabug.logUserEvent("cv_order_confirmation");

		view().setConfirmationData(data);
		view().moveToOrderCompleted();
		selectedAddress = null;

		if (data.getType() == FlowConfirmationControlsType.PROPOSITION_SINGLE &&
				data.getPayload() != null) {
			view().moveFromAddAddressToCrossSell(data.getPayload());
		}
	}

	private void onOrderCompletedError(final Throwable error) {
		view().setConfirmationData(
				new FlowConfirmationControlsData(FlowConfirmationControlsType.CV, false)
		);
		view().moveToOrderCompleted();
		selectedAddress = null;

		showErrorDialog("failure to determine confirmation screen ", error);
	}

	private void handleCompleteOrderError(final DataError error) {
		this.view().hideProgress();

		switch (error.errorCode) {
			case 20:
			case 21:
			case 22:
				break;
			default:
				showErrorDialog("failure completing/sending order, error = " + error.errorCode + " msg = " + error.errorMessage, null);
		}
	}

	/**
	 * Used both as the final error handler of subscribeToAddAddressNext and from inside
	 * getCheckoutBlocks, so it must only touch the view.
	 */
	private void handleAddressUploadError(Throwable throwable) {
		throwable.printStackTrace();
		this.view().hideProgress();
		showErrorDialog("failure with file upload", throwable);
	}

	/**
	 * Ignores the value so the same method can open the latch on success and on error.
	 */
	private static void countDown(CountDownLatch countDownLatch, Object o) {
		countDownLatch.countDown();
	}

	public void onAddGiftBoxTap() {
		// Posts 630, which subscribeToAddGiftBox handles by adding the gift box and moving from
		// choose size to edit gift box.
		this.controlsBus.post(new ControlsEvent(630));
	}

	public void onDismissGiftBoxTap() {
		// Moves to the add gift box screen without adding anything.
		this.view().moveFromChooseSizeToAddGiftBox();
	}

	private static boolean isRotateEvent(ControlsEvent event) {
		return event.getEvent() == 42;
	}

	private static boolean isImageBoolTrue(Boolean aBoolean)
    {
        // Unboxes the flag so a false from checkCanvasNotNull drops the event.
        return aBoolean;
    }

    private static boolean isAddImageNextEvent(final ControlsEvent event)
    {
        return event.getEvent() == 512;
    }

	private Boolean hasCanvasAddress(final ControlsEvent event) {
		// Reads the canvas field, so it expects a canvas to have been stored before checkout is
		// attempted.
		return canvas.getAddress() != null;
	}

	private void postAddAddressIfNoAddress(final Boolean hasAddress) {
	    // A canvas with no address sends the user to the address book through event 624.
	    if (!hasAddress) {
	        this.controlsBus.post(new ControlsEvent(624));
        }
	}

	private void showNoInternetIfOffline(final Boolean isOnline) {
		if (!isOnline) {
			this.view().showNoInternetDialog();
		}
	}

	private static boolean isGiftBoxAddEvent(ControlsEvent event) {
		return event.getEvent() == 625 ||
				event.getEvent() == 630;
	}

	private static boolean isAddGiftBoxNextEvent(ControlsEvent event) {
		return event.getEvent() == 628;
	}

	private Single<ControlsEvent> addGiftBoxAction(final ControlsEvent event) {
		// The gift box is added by canvas uuid, and the result is swapped for the original event
		// so the next step can still see its code.
		final AddCanvasGiftBoxUseCase.Params params = new AddCanvasGiftBoxUseCase.Params(canvas.getUuid());
		return addCanvasGiftBoxUseCase.getAction(params)
				.map(o -> passEvent(event, o));
	}

	private SingleSource removeGiftBoxAction(final ControlsEvent event) {
		// The gift box is removed by the uuid of the canvas field at the time of the event.
		final RemoveCanvasGiftBoxUseCase.Params params = new RemoveCanvasGiftBoxUseCase.Params(canvas.getUuid());
		return removeCanvasGiftBoxUseCase.getAction(params);
	}

	private void moveEditGiftBoxToAddAddress(final ControlsEvent event) {
		view().moveFromEditGiftBoxToAddAddress();
	}

	/**
	 * Takes any value only to fit the subscriber; the value is ignored.
	 */
	private void moveToEditGiftBoxNote(final Object obj) {
		this.view().moveFromEditGiftBoxToEditGiftBoxNote();
		this.view().setDoneVisible(true);
	}

	private void moveEditGiftBoxToAddGiftBox(final Object obj) {
		// Packaging is turned off before the move, as the gift box has just been removed.
		this.view().setAddressScreenGiftBoxPackaging(false);
		this.view().moveFromEditGiftBoxToAddGiftBox();
	}

	private static boolean isEditGiftBoxNoteEvent(ControlsEvent event) {
		return event.getEvent() == 627;
	}

	/**
	 * Ignores the use case result so addGiftBoxAction can forward the triggering event.
	 */
	private static ControlsEvent passEvent(ControlsEvent event, Object obj) {
		return event;
	}

	private Publisher<?> defaultGiftBoxNote(ControlsEvent event) {
		// A default note is written only when the current message is empty. Otherwise a single
		// empty string is emitted so the chain still reaches the note screen.
		if (StringUtils.isEmpty(canvas.getGiftBoxMessage())) {
			return canvasRepository.setDefaultGiftBoxNote(canvas);
		}
        return Flowable.just("");

	}

	/**
	 * Gift boxes are out of stock for US addresses, so it is removed from the canvas.
	 */
	private void checkGiftBoxStockForCountry(final int usCountryId, final Address address) {
		// The country id is passed in by addAddress as Country.US_COUNTRY_ID. Nothing happens when
		// the canvas has no gift box.
		if (address.getCountryId() == usCountryId && this.canvas.hasGiftBox()) {
			giftboxOutOfStock();
		}
	}

	private void giftboxOutOfStock() {
		// After removal, packaging is turned off and the user is told why, on the main thread.
		disposeOnUnbindView(
				this.removeCanvasGiftBoxUseCase.getAction(new RemoveCanvasGiftBoxUseCase.Params(canvas.getUuid()))
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(gb -> {
									this.view().setAddressScreenGiftBoxPackaging(false);
									this.view().showGiftBoxOutOfStockForUS();
								},
								new RxV2ErrorHandler())
		);
	}

	private Publisher<Integer> getBitmapOrientation(Uri fileUri) {
		return imageRepository.getBitmapOrientation(fileUri);
	}

	private Publisher<?> saveImageFromTuple(Tuple<Uri, Integer> fileOrientation) {
		// first holds the copied image Uri and second its orientation, as paired in imageSelected.
		return canvasRepository.saveImage(canvas, fileOrientation.first, fileOrientation.second);
	}

	private void showDoneButton() {
		// Called after each save emission from imageSelected.
		view().setDoneVisible(true);
	}

	private void resetOrderFlowProgress(Boolean aBoolean) {
		// Sets progress to 0, which also moves the view to the progress screen via
		// setOrderFlowProgress.
		setOrderFlowProgress(0);
	}

	private Publisher<? extends List> getCheckoutBlocks(Boolean aBoolean) {
		// onErrorResumeNext turns a failure into completion of this inner flowable only, after
		// doOnError has shown it. The flag from the outer chain is ignored, and the use case is
		// called with false.
		return productCheckoutBlocksUseCase.getAction(new ProductCheckoutBlocksUseCase.Params(false)).toFlowable()
				.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
				.doOnError(this::handleAddressUploadError)
				.onErrorResumeNext(Flowable.empty());
	}

	private static boolean isNotMediumSize(Canvas canvas) {
		return !canvas.isMediumSize();
	}

	/**
	 * The gift box is removed by the uuid of the emitted canvas.
	 */
	private SingleSource removeGiftBoxForCanvas(Canvas canvas) {
		// The emitted canvas is used instead of the field, because the relay gets each canvas
		// before the field is updated.
		return removeCanvasGiftBoxUseCase.getAction(new RemoveCanvasGiftBoxUseCase.Params(canvas.getUuid()));
	}

	private static boolean isAddPhotoEvent(ControlsEvent event) {
		return event.getEvent() == 623;
	}

	private static boolean isSignInEvent(CanvasEvent event) {
		return event.getEvent() == 11;
	}

	private void setCurrentOrder(String uuid) {
		// The copied order's uuid becomes the current order before the new activity instance
		// starts.
		orderRepository.setCurrentOrder(uuid);
	}

	private void storeUserCountry(final Country userCountry) {
		// Overwritten on each country emission, so the flag follows the latest country.
		isUSAuser = userCountry.isUS();
	}

	private static boolean isViewPortClickEvent(CanvasEvent event) {
		// Event 2 is also posted by checkCanvasNotNull, so a next tap with no canvas opens the
		// picker flow.
		return (event.getEvent() == 1) || (event.getEvent() == 2);
	}

	private Single<?> uploadImage() {
		return orderRepository.getCurrentOrderStreamRefactored()
				.take(1)
				.singleOrError()
				.flatMap(this::uploadOrderImage);
	}

}
