/*
 * Drives the order-history card for a photo frame order. It reacts to the card's actions by
 * calling the repositories on the io scheduler and reporting each outcome to HistoryPhotoFrameView
 * on the main thread. setOrder must run before the order actions, since they read the stored
 * order. Address edits go through HistoryBus: editAddress posts event 1 with a fresh key, and the
 * listener that setOrder registers waits for event 2 carrying that key. Each Rx subscription is
 * handed to unsubscribeOnUnbindView, which ties it to the bound view.
 */
package com.jalmevel.android.ui.history.photo_frame;

import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.objecttypes.products.PhotoFrame;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.repositories.AddressRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.PhotoFrameRepository;
import com.jalmevel.android.repositories.ProductRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.history.HistoryBus;
import com.jalmevel.android.ui.history.HistoryEvent;
import com.jalmevel.android.utils.NetworkUtils;
import com.jalmevel.android.utils.PhotoFrameColourChangeHelper;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.credits.CreditCostCalculator;
import com.jalmevel.android.utils.legacy_resolvers.PhotoFrameLegacyResolver;
import com.jalmevel.android.utils.rx.RxErrorHandler;
import com.jalmevel.android.views.EditTextWithBackButtonDetection;

import java.util.UUID;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class HistoryPhotoFramePresenter extends Presenter<HistoryPhotoFrameView> {

    private PhotoFrameRepository photoFrameRepository;
    private OrderRepository orderRepository;
    private ProductRepository productRepository;
    private HistoryBus bus;
    private AddressRepository addressRepository;
    /**
     * Regenerated by each editAddress call; the done-event listener only handles an event whose
     * key equals the current value, so replies to older requests are ignored.
     */
    private String editAddressKey = "";
    /**
     * The order shown on this card, set by setOrder. onContinueDraft does nothing while it is
     * null; the other order actions read it directly, so setOrder has to come first.
     */
    private PhotoFrameOrder order;

    HistoryPhotoFramePresenter(PhotoFrameRepository photoFrameRepository, OrderRepository
            orderRepository, ProductRepository productRepository, AddressRepository
            addressRepository, HistoryBus bus) {
        this.photoFrameRepository = photoFrameRepository;
        this.orderRepository = orderRepository;
        this.productRepository = productRepository;
        this.addressRepository = addressRepository;
        this.bus = bus;
    }

    /**
     * Besides storing the order, registers the bus listener for address-edit results; each call
     * adds one more such subscription.
     */
    public void setOrder(PhotoFrameOrder order) {
        this.order = order;
        subscribeToEditAddressDone();
    }

    /**
     * Flips the card to its back face before opening the email intent; this is also the button
     * action passed to the edit and cancel failure dialogs.
     */
    void onContactUs() {
        view().flipToBack();
        view().startContactUsEmailIntent();
    }

    /**
     * Gates reopening a draft on frame stock. If both counts are 10 or below, the out-of-stock
     * dialog is shown; otherwise the chosen colour's own count must be above 10, or the
     * change-colour dialog is offered. Example: white 5 and black 20 with a white frame shows the
     * change dialog, the same stock with a black frame launches the editor, and white 3 with black
     * 3 is out of stock.
     */
    void onContinueDraft() {
        if (order != null) {
            int whiteCount = productRepository.getWhitePhotoFramesStockCount();
            int blackCount = productRepository.getBlackPhotoFramesStockCount();
            // both counts at -1 means the stock could not be fetched
            boolean error = whiteCount == -1 && blackCount == -1;
            // When both counts are -1 the colour checks are skipped and the editor launches
            // anyway; a single -1 is treated as a low count.
            if (blackCount > 10 || whiteCount > 10 || error) {
                if (!error) {
                    String frameColour = order.getPhotoFrame().getFrameColour();
                    // An order with no frame colour stops here, with no dialog and no launch.
                    if (StringUtils.isEmpty(frameColour)) return;
                    if ("JALMEVEL_6x4.5_WHITEFRAME".equals(frameColour)) {
                        if (whiteCount <= 10) {
                            view().showChangeFrameColourDialog(frameColour);
                            return;
                        }
                    } else {
                        // Any colour other than the white one is checked against the black count.
                        if (blackCount <= 10) {
                            view().showChangeFrameColourDialog(frameColour);
                            return;
                        }
                    }
                }
                // Installs a legacy TNOrder built from this order as the shared instance and marks
                // the order current before launching the editor.
                PhotoFrameLegacyResolver resolver = new PhotoFrameLegacyResolver();
                TNOrder legacyOrder = resolver.getLegacyOrder(order);
                TNOrder.setInstance(legacyOrder);
                orderRepository.setCurrentOrder(order.getUuid());
                view().launchPFActivity();
            } else {
                view().showOutOfFrameStockDialog();
            }
        }
    }

    /**
     * Subscribes on io only to run the repository's stock request; the emitted value is dropped
     * and errors are swallowed, while onContinueDraft reads the counts through the separate
     * stock-count getters.
     */
    void fetchPhotoFrameStock() {
        final Subscription subscription = productRepository.getPhotoFrameStock()
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, error -> {
                    // errors are ignored
                });
        unsubscribeOnUnbindView(subscription);
    }

    /**
     * The white value maps to black, and any other value maps to white.
     * PhotoFrameColourChangeHelper swaps the template uuid to match. After a successful save the
     * order becomes current and the editor opens; a failure shows the edit-failed dialog.
     */
    void switchFrameColor(final String frameColour) {
        String switchedFrameColour = frameColour.equals("JALMEVEL_6x4.5_WHITEFRAME") ?
                "JALMEVEL_6x4.5_BLACKFRAME" : "JALMEVEL_6x4.5_WHITEFRAME";
        String switchedTemplateUUID = PhotoFrameColourChangeHelper.switchTemplateUUIDForFrame
                (order.getPhotoFrame().getTemplateUuid());
        final PhotoFrame photoFrame = order.getPhotoFrame();
        final Subscription subscription = (photoFrameRepository
                .saveFrameColor(photoFrame, switchedFrameColour, switchedTemplateUUID))
                .doOnNext(aBoolean -> {
                    orderRepository.setCurrentOrder(order.getUuid());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view().launchPFActivity();
                }, error -> {
                    error.printStackTrace();
                    view().showEditProductFailedDialog((dialog, which) -> onContactUs());
                });
        unsubscribeOnUnbindView(subscription);
    }

    /**
     * Saves only when the stored message is non-null and differs from the field. For example,
     * stored "Hi" with typed "Hello" triggers an update, while identical text or a null stored
     * message does nothing.
     */
    void onEditMessageDone(EditTextWithBackButtonDetection editTextWithProperBackspace) {
        String message = editTextWithProperBackspace.getText().toString();
        if (order.getPhotoFrame().getMessage() != null
                && !order.getPhotoFrame().getMessage().equals(message)) {
            view().showUpdateOrderDialog(true);
            doUpdatePFMessage(order, message);
        }
    }

    /**
     * Without a network, the progress dialog is hidden and a no-connection dialog is shown. Its
     * retry action re-shows progress and calls this method again, so each retry repeats the
     * network check. Success and failure both close the progress dialog before showing their
     * result dialog.
     */
    private void doUpdatePFMessage(final PhotoFrameOrder order , final String message) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view().showUpdateOrderDialog(false);
            view().showNoConnectionDialog(() -> {
                view().showUpdateOrderDialog(true);
                doUpdatePFMessage(order, message);
            });
        } else {
            Subscription subscription = photoFrameRepository.updateMessage(order, message)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        view().showUpdateOrderDialog(false);
                        view().showEditProductSuccessDialog();
                    }, throwable -> {
                        throwable.printStackTrace();
                        view().showUpdateOrderDialog(false);
                        view().showEditProductFailedDialog((dialog, which) -> onContactUs());
                    });
            unsubscribeOnUnbindView(subscription);
        }
    }

    /**
     * Posts event 1 with the frame's address uuid and a new key; the reply is picked up by the
     * listener from subscribeToEditAddressDone.
     */
    void editAddress() {
        editAddressKey = UUID.randomUUID().toString();
        // event 1: launch edit address
        bus.post(new
                HistoryEvent(1, order.getPhotoFrame()
                .getAddress().getUuid(), editAddressKey));
    }

    /**
     * Failures in the per-event chain are turned into false by onErrorReturn. The outer error
     * handler therefore only sees failures from the bus stream or its filters, and such a failure
     * ends the subscription.
     */
    private void subscribeToEditAddressDone() {
        // Order of steps: match event 2 with our key, show progress, load the address, show it on
        // the main thread, then update the shipment on io. A false result or an error shows the
        // fail dialog, and the subscription stays active for later edits.
        Subscription subscription = bus.getEvents()
                // event 2: edit address done
                .filter(pfEvent -> pfEvent.getEvent() == 2)
                .filter(pfEvent -> pfEvent.getKey()!=null && editAddressKey.equals(pfEvent.getKey()))
                .doOnNext(pfEvent -> view().showUpdateOrderDialog(true))
                .flatMap(pfEvent -> addressRepository.getAddressByUuidOnce(pfEvent.getUuid())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(address -> view().setAddress(address))
                        .observeOn(Schedulers.io())
                        .flatMap(address -> orderRepository.updateShipmentAddress(order, order
                                .getPhotoFrame().getServerUuid(), address))
                        .doOnError(Throwable::printStackTrace)
                        .onErrorReturn(throwable -> false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    view().showUpdateOrderDialog(false);
                    if (!success) {
                        view().showEditAddressFailDialog((dialog, which) -> onContactUs());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    view().showUpdateOrderDialog(false);
                    view().showEditAddressFailDialog((dialog, which) -> onContactUs());
                });

        unsubscribeOnUnbindView(subscription);
    }

    /**
     * copyFrame emits the order uuid of the new copy, and that copy, not this order, becomes
     * current before the editor opens; errors go to RxErrorHandler.
     */
    void onCopyPhotoFrame() {
        final Subscription s = photoFrameRepository.copyFrame(order.getPhotoFrame())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderUuid -> {
                    orderRepository.setCurrentOrder(orderUuid);
                    view().launchPFActivity();
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    /**
     * The credit cost is computed once and passed both to the confirm dialog and, through the
     * callback, to the success dialog, so both show the same figure.
     */
    void onCancelOrder() {
        final int orderCreditCost = CreditCostCalculator.calculate(order);
        view().showCancelOrderConfirmDialog(order, orderCreditCost, (d,w) -> cancelCurrentOrder(orderCreditCost));
    }

    /**
     * A null or false result is handled like an error: progress closes and the cancel-failed
     * dialog appears. Only true counts as success.
     */
    private void cancelCurrentOrder(int orderCreditCost) {
        view().showUpdateOrderDialog(true);
        Subscription subscription = orderRepository.cancelPFOrder(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successDeletingOrder -> {
                    view().showUpdateOrderDialog(false);
                    if (successDeletingOrder != null && successDeletingOrder) {
                        view().showCancelProductSuccessDialog(order.getProductType(),orderCreditCost);
                    } else {
                        view().showCancelProductFailedDialog(order.getProductType(),(dialog,which) -> onContactUs());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    view().showUpdateOrderDialog(false);
                    view().showCancelProductFailedDialog(order.getProductType(),(dialog,which) -> onContactUs());
                });
        unsubscribeOnUnbindView(subscription);
    }

}
