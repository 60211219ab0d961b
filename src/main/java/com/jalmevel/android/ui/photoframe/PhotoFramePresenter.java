/*
 * Drives the photo-frame ordering screen: init registers Rx subscriptions on the PhotoFrameBus,
 * the POPBus and the order and product streams, each tied to the view's lifetime through
 * disposeOnUnbindView. Bus events are told apart by integer codes, and public methods such as
 * sendAnotherOne and signInComplete post codes back onto the same bus for those subscriptions to
 * handle. The current PhotoFrameOrder arrives from OrderRepository and is cached in order, which
 * several handlers read later, so their events need that order to have arrived first. Repository
 * saves are subscribed on the IO scheduler and view updates are observed on the main thread.
 */
package com.jalmevel.android.ui.photoframe;

import android.text.TextUtils;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.analytics.events.product_flow.SimpleProductFlowAnalyticsReport;
import com.jalmevel.android.core.utils.NetworkUtils;
import com.jalmevel.android.objecttypes.orders.CostCalculationResult;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.ui.base.ProductFlowPresenter;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.controls.ControlsViewState;
import com.jalmevel.android.ui.order_proposition.POPBus;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationUseCase;
import com.jalmevel.android.use_cases.product_flow.RafPopDialogUseCase;
import com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutBlocksUseCase;
import com.jalmevel.android.utils.PostageDateValidator;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Single;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class PhotoFramePresenter extends ProductFlowPresenter<PhotoFrameView> {

    /**
     * Latest PhotoFrameOrder from the current-order stream; it is null until
     * subscribeToCurrentOrder receives one, and the address, postage and copy handlers dereference
     * it.
     */
    private PhotoFrameOrder order;
    private PhotoFrameBus bus;
    private PhotoFrameRepository photoFrameRepository;
    private OrderRepository orderRepository;
    private ProductRepository productRepository;
    private SubscriptionRepository subscriptionRepository;
    private AnalyticsRepository analyticsRepository;
    private AddressRepository addressRepository;
    private POPBus popBus;
    private PaymentRepositoryRefactored paymentRepositoryRefactored;
    private ProductCheckoutBlocksUseCase productCheckoutBlocksUseCase;
    private OrderConfirmationUseCase orderConfirmationUseCase;
    private UploadOrderImagesUseCase uploadOrderImagesUseCase;

    /**
     * When true, the next order received is pushed to the view once; loadOrder() clears it, so
     * later order emissions do not reload the fragments.
     */
    private boolean loadOrder;
    /**
     * Set from the first product emission; reportProductEvent and onInfoClick can run before that,
     * while it is still null.
     */
    private Product currentProduct;
    /**
     * Address ids from the last addAddress call, kept whole so the picker can be reopened with
     * them even though only one is saved on the frame.
     */
    private Set<String> selectedAddresses;
    private CostCalculationResult lastCostCalculation;

    /**
     * Records the state first, then toggles the pay screen: Payment shows it, Buttons hides it,
     * and any other state leaves it as it was.
     */
    @Override
    public void changeControlsViewState(ControlsViewState state) {
        setControlsViewState(state);
        switch (state) {
            case Buttons:
                view().showFlowPayScreen(false);
                break;
            case Payment:
                view().showFlowPayScreen(true);
                break;
        }
    }

    public PhotoFramePresenter(PhotoFrameBus bus, ControlsBus controlsBus,
                               PhotoFrameRepository photoFrameRepository,
                               OrderRepository orderRepository,
                               PaymentRepository paymentRepository,
                               ProductRepository productRepository,
                               SubscriptionRepository subscriptionRepository,
                               PromotionsRepository promotionsRepository,
                               AnalyticsRepository analyticsRepository,
                               UploadOrderImagesUseCase uploadOrderImagesUseCase,
                               DeterminePromotionBundlePaymentUseCase determinePromotionBundlePaymentUseCase,
                               RafPopDialogUseCase rafPopDialogUseCase,
                               PaymentRepositoryRefactored paymentRepositoryRefactored,
                               ProductCheckoutBlocksUseCase productCheckoutBlocksUseCase,
                               OrderConfirmationUseCase orderConfirmationUseCase,
                               AddressRepository addressRepository,
                               POPBus popBus,
                               PremiumBus premiumBus) {

        // analyticsRepository is both passed to ProductFlowPresenter and kept here for this
        // class's own reports.
        super(promotionsRepository, paymentRepository, analyticsRepository, controlsBus, determinePromotionBundlePaymentUseCase, premiumBus, rafPopDialogUseCase);

        this.bus = bus;
        this.photoFrameRepository = photoFrameRepository;
        this.orderRepository = orderRepository;
        this.productRepository = productRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.analyticsRepository = analyticsRepository;
        this.addressRepository = addressRepository;
        this.paymentRepositoryRefactored = paymentRepositoryRefactored;
        this.productCheckoutBlocksUseCase = productCheckoutBlocksUseCase;
        this.popBus = popBus;
        this.orderConfirmationUseCase = orderConfirmationUseCase;
        this.uploadOrderImagesUseCase = uploadOrderImagesUseCase;
    }

    /**
     * Clears per-flow analytics and payment data before subscribing; the product subscription is
     * registered before the order one, and initFrameStock sends a stock request whose result is
     * discarded.
     */
    public void init(boolean loadOrder) {
        this.loadOrder = loadOrder;
        analyticsRepository.resetFlowId(false);
        paymentRepositoryRefactored.resetPaymentData();
        view().initImagePicker();
        // Marks free postage as not yet seen for the "PF" product.
        initFreePostageDialog();
        subscribeToCurrentProduct();
        subscribeToCurrentOrder();
        subscribeToSelectAddress();
        subscribeToSetPostageDate();
        subscribeToAddAddressNext();
        subscribeToSuccessDone();
        subscribeToShareRAF();
        subscribeToDismissPOP();
        subscribeToSuccessAgain();
        subscribeToViewingBackOfCard();
        initFrameStock();
    }

    /**
     * take(1) completes the stream after the first code-25 event, so productBackViewed is reported
     * once per init however often the back is viewed.
     */
    private void subscribeToViewingBackOfCard() {
        disposeOnUnbindView(this.bus.getEvents()
                .filter(event -> event.getEvent() == 25)
                .take(1)
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(event -> reportProductEvent("productBackViewed"),
                new RxV2ErrorHandler()));
    }

    /**
     * Code 4, posted by sendAnotherOne, copies the current frame into a new order on IO, makes the
     * copy the current order, then restarts the activity on the main thread.
     */
    private void subscribeToSuccessAgain() {
        disposeOnUnbindView(this.bus.getEvents()
                .toFlowable(BackpressureStrategy.LATEST)
                .filter(event -> event.getEvent() == 4)
                .observeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(event -> photoFrameRepository.copyFrame(order.getPhotoFrame()))
                .doOnNext(orderId -> orderRepository.setCurrentOrder(orderId))
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(orderId -> view().startNewActivityInstance(),
                        new RxV2ErrorHandler()));
    }

    private void subscribeToSuccessDone() {
        disposeOnUnbindView(this.bus.getEvents()
                .filter(event -> event.getEvent() == 3)
                .subscribe(event -> view().cancelActivity("tn://orders"),
                        new RxV2ErrorHandler()));
    }

    private void subscribeToDismissPOP() {
        disposeOnUnbindView(this.popBus.getEvents()
                .filter(popEvent -> (popEvent.getEvent() == 4) ||
                        (popEvent.getEvent() == 7))
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(event -> view().cancelActivity("tn://orders"),
                        new RxV2ErrorHandler()));
    }

    /**
     * Code 9 hands the event's RAF share data to the view for sharing.
     */
    private void subscribeToShareRAF() {
        disposeOnUnbindView(this.popBus.getEvents()
                .filter(popEvent -> popEvent.getEvent() == 9)
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(event -> view().shareRAF(event.getRAFShareData()),
                        new RxV2ErrorHandler()));
    }

    /**
     * Code 0, posted by signInComplete and freePostageComplete, checks connectivity on the main
     * thread, fetches checkout blocks on IO with Params(false), then shows the checkout screen on
     * the main thread.
     */
    private void subscribeToAddAddressNext() {
        disposeOnUnbindView(this.bus.getEvents()
                .toFlowable(BackpressureStrategy.LATEST)
                .filter(photoFrameEvent -> photoFrameEvent.getEvent() == 0)
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .map(event -> NetworkUtils.isNetworkAvailable(ApplicationController.appContext))
                .doOnNext(isConnected -> {
                    if (!isConnected) {
                        view().showNoInternetDialog();
                    }
                })
                .filter(b -> b)
                .observeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(event-> productCheckoutBlocksUseCase.getAction(new ProductCheckoutBlocksUseCase.Params(false)).toFlowable())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(list -> {
                    view().hideAddressScreenProgress();
                    view().showCheckoutScreen(true, list);
                }, throwable -> {
                    throwable.printStackTrace();
                    view().hideAddressScreenProgress();
                    view().startErrorDialog();
                }));
    }

    /**
     * Code 2 opens the postage picker with the frame's current date and the valid dates counted
     * from the next valid date after now.
     */
    private void subscribeToSetPostageDate() {
        disposeOnUnbindView(bus.getEvents()
                .filter(event -> event.getEvent() == 2)
                .subscribe(event -> {
                    Calendar startDate = Calendar.getInstance();
                    startDate = PostageDateValidator.Companion.findNextValidPostageDate(startDate, 0);
                    view().startSelectPostageDateDialog(order.getPhotoFrame().getPostageDate(), PostageDateValidator.Companion.getValidPostageDatesList(startDate));
                }, new RxV2ErrorHandler()));
    }

    /**
     * Saves the chosen date on the current frame on IO; the result is ignored and errors go to
     * RxV2ErrorHandler.
     */
    public void setPostageDate(long selectedDate) {
        disposeOnUnbindView(photoFrameRepository.savePostageDate(order.getPhotoFrame(), selectedDate)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .subscribe(aBoolean -> {
                }, new RxV2ErrorHandler()));
    }

    /**
     * Only the first id the iterator yields is saved on the frame; for an unordered set that need
     * not be the first one picked, and null or empty input saves null.
     */
    public void addAddress(Set<String> fPids) {
        selectedAddresses = fPids;
        String fPid = null;
        if (fPids != null && !fPids.isEmpty()) {
            fPid = fPids.iterator().next();
        }

        disposeOnUnbindView(photoFrameRepository.saveAddress(order.getPhotoFrame(), fPid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .subscribe(s -> {
                }, new RxV2ErrorHandler()));
    }

    /**
     * Code 1 sets the send-to-self count to 1 when the frame's address is a home address and
     * resets it otherwise, then opens the address picker with the preselected ids.
     */
    private void subscribeToSelectAddress() {
        disposeOnUnbindView(this.bus.getEvents()
                .filter(photoFrameEvent -> photoFrameEvent.getEvent() == 1)
                .subscribe(event -> {
                    AddressUi address = order.getPhotoFrame().getAddress();
                    if (address != null && address.isHomeAddress()) {
                        addressRepository.setSendToSelfCount(1);
                    } else {
                        addressRepository.resetSTSCount();
                    }
                    view().startAddressActivity(getSelectedAddress(), currentProduct);
                }, new RxV2ErrorHandler()));
    }

    /**
     * Ids from addAddress win; with none and a frame address, it returns a set holding that
     * address's uuid, or an empty set when the uuid is null. With no picks and no address it
     * returns selectedAddresses itself, which may be null.
     */
    private Set<String> getSelectedAddress() {
        if ((selectedAddresses == null || selectedAddresses.isEmpty()) && order.getPhotoFrame().getAddress() != null) {
            Set<String> set = new HashSet<>();
            if (order.getPhotoFrame().getAddress().getUuid() != null) {
                set.add(order.getPhotoFrame().getAddress().getUuid());
            }
            return set;
        } else {
            return selectedAddresses;
        }
    }

    private void initFreePostageDialog() {
        subscriptionRepository.setFreePostageSeenForProduct("PF", false);
    }

    /**
     * Only the request matters here; the emitted value is discarded and errors go to
     * RxV2ErrorHandler.
     */
    private void initFrameStock() {
        disposeOnUnbindView(this.productRepository.getPhotoFrameStock()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .subscribe(aBoolean -> {},
                        new RxV2ErrorHandler()));
    }

    /**
     * Orders that are not PhotoFrameOrder are filtered out; each photo-frame order replaces order
     * and sets the current product type before the optional one-time load.
     */
    private void subscribeToCurrentOrder() {
        disposeOnUnbindView(this.orderRepository.getCurrentOrderStreamRefactored()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .filter(order -> order instanceof PhotoFrameOrder)
                .cast(PhotoFrameOrder.class)
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(photoFrameOrder -> {
                    this.order = photoFrameOrder;
                    productRepository.setCurrentProduct(order.getProductType());
                    if (loadOrder) loadOrder();
                }, new RxV2ErrorHandler()));
    }

    /**
     * take(1) keeps only the first product, so later product emissions do not change
     * currentProduct or the info button.
     */
    private void subscribeToCurrentProduct() {
        disposeOnUnbindView(this.productRepository.getCurrentProductStream()
                .take(1)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(product -> {
                    // Sets the handle on the received product object itself before it is stored.
                    product.setProductHandle("PF");
                    currentProduct = product;
                    initInfoButton();
                    reportProductEvent("productFrontViewed");
                }, new RxV2ErrorHandler()));
    }

    private void initInfoButton() {
        // TextUtils.isEmpty treats both null and "" as empty, so either hides the info button.
        this.view().setInfoVisible(!TextUtils.isEmpty(currentProduct.getInfoUrl()));
    }

    private void loadOrder() {
        // Cleared before loading so that only the first order after init is pushed to the
        // fragments.
        this.loadOrder = false;
        view().loadOrderToFragments(order);
    }

    public void sendAnotherOne() {
        // Handled by subscribeToSuccessAgain, which copies the frame into a new order.
        bus.post(new PhotoFrameEvent(4));
    }

    public void signInComplete() {
        // Code 0 continues the same path as add-address next, ending in the checkout screen.
        bus.post(new PhotoFrameEvent(0));
    }

    public void freePostageComplete() {
        // Same code 0 as signInComplete, so finishing free postage also continues to checkout.
        bus.post(new PhotoFrameEvent(0));

    }

    public void resetAnalyticsId() {
        // Passes true, where init passes false.
        analyticsRepository.resetFlowId(true);
    }

    private void setOrderFlowProgress(int flowProgress) {
        // Single.just defers the repository write to subscription time, so it runs on the IO
        // scheduler, and moveToProgress runs on the main thread only after the write succeeds.
        disposeOnUnbindView(Single.just(flowProgress)
                .doOnSuccess(integer -> orderRepository.setOrderFlowProgress(flowProgress))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(integer -> view().moveToProgress(),
                        new RxV2ErrorHandler()));

    }

    /**
     * The tap is reported even before the product has loaded; the info page opens only once
     * currentProduct is set.
     */
    public void onInfoClick() {
        reportProductEvent("productInfoTapped");

        if (currentProduct != null) view().showInfo(currentProduct.getInfoUrl());
    }

    public void onAddImageNextClicked() {
        reportProductEvent("productFrontNextTapped");

        view().moveFromImageToInlay();
        // Reported after the view has moved from the image step to the inlay step.
        reportMovingToMessagesAnalyticsEvent("PF");
    }

    private void reportProductEvent(String event) {
        SimpleProductFlowAnalyticsReport report = new SimpleProductFlowAnalyticsReport(event, currentProduct);
        analyticsRepository.reportAnalyticsEvent(report);
    }

    /**
     * The progress write is started as soon as this is called, through its own subscription; the
     * returned upload Single does nothing until the caller subscribes to it.
     */
    private Single<?> uploadImage() {
        setOrderFlowProgress(0);

        return uploadOrderImagesUseCase.getActionSingle(order);
    }
}
