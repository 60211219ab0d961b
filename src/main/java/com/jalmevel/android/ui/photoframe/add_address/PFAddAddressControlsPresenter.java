/*
 * Decides where the add-address step of the photo frame flow goes next and keeps the address
 * button label current. init computes a default postage date and subscribes to the current order.
 * It keeps only photo frame orders that carry a frame, and stores each emitted frame and pushes it
 * to the view. next and selectAddress post event codes to PhotoFrameBus rather than navigating
 * themselves, and next also reports an analytics event for the current product. Subscriptions are
 * registered with disposeOnUnbindView, tying them to the bound view.
 */
package com.jalmevel.android.ui.photoframe.add_address;

import com.jalmevel.android.analytics.events.product_flow.SimpleProductFlowAnalyticsReport;
import com.jalmevel.android.objecttypes.products.PhotoFrame;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.photoframe.PhotoFrameBus;
import com.jalmevel.android.ui.photoframe.PhotoFrameEvent;
import com.jalmevel.android.utils.PostageDateValidator;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import java.util.Calendar;
import java.util.TimeZone;

class PFAddAddressControlsPresenter extends Presenter<PFAddAddressControlsView> {

    private PhotoFrameBus bus;

    private OrderRepository orderRepository;
    private AccountRepository accountRepository;
    private ProductRepository productRepository;
    private AnalyticsRepository analyticsRepository;

    /**
     * Latest frame from the order stream; it is null until the first emission, and next does
     * nothing while it is null.
     */
    private PhotoFrame frame;
    private long defaultPostageDate;

    public PFAddAddressControlsPresenter(PhotoFrameBus bus, OrderRepository orderRepository, AccountRepository accountRepository, ProductRepository productRepository, AnalyticsRepository analyticsRepository) {
        this.bus = bus;
        this.orderRepository = orderRepository;
        this.accountRepository = accountRepository;
        this.productRepository = productRepository;
        this.analyticsRepository = analyticsRepository;
    }

    /**
     * Starts from the current time in GMT and lets PostageDateValidator move it to the next valid
     * postage date, with 0 as the second argument.
     */
    private void initDefaultPostageDate() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        cal = PostageDateValidator.Companion.findNextValidPostageDate(cal, 0);
        defaultPostageDate = cal.getTimeInMillis();
    }

    private void reportNextClicked() {
        // take(1) reports only the product current at tap time and then completes, so repeated
        // taps do not pile up long-lived subscriptions.
        disposeOnUnbindView(
                productRepository.getCurrentProductStream()
                .take(1)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(product -> {
                    analyticsRepository.reportAnalyticsEvent(new SimpleProductFlowAnalyticsReport("productBackNextTapped", product));
                }, new RxV2ErrorHandler()));
    }

    private void setButtons(PhotoFrame frame) {
        boolean hasAddress = frame.getAddress() != null;
        view().setAddressButtonText(hasAddress);
    }

    private void subscribeToCurrentFrame() {
        // Subscribes upstream on the IO scheduler and moves delivery to the main thread before
        // view() is touched. Orders of other kinds, and photo frame orders without a frame, are
        // dropped, so only non-null frames arrive.
        disposeOnUnbindView(
                orderRepository.getCurrentOrderStreamRefactored()
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                        .filter(order -> order instanceof PhotoFrameOrder)
                        .cast(PhotoFrameOrder.class)
                        .filter(photoFrameOrder -> photoFrameOrder.getPhotoFrame() != null)
                        .map(photoFrameOrder -> photoFrameOrder.getPhotoFrame())
                        .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                        .subscribe(frame -> {
                            // Stored before the view update, so next acts on the newest frame.
                            this.frame = frame;
                            setButtons(frame);
                        }, new RxV2ErrorHandler()));
    }

    public void init() {
        initDefaultPostageDate();
        subscribeToCurrentFrame();
    }

    public void next() {
        // Taps before the first frame arrives are ignored, with no analytics report.
        if (frame == null) {
            return;
        }

        // Reported on every tap once a frame exists, whichever event follows.
        reportNextClicked();

        // Checks run in order: a missing address posts SELECT_ADDRESS, then a signed-out user gets
        // SIGN_IN. Only a signed-in user with an address advances with ADD_ADDRESS_NEXT.
        if (frame.getAddress() == null) {
            bus.post(new PhotoFrameEvent(PhotoFrameBus.SELECT_ADDRESS));
            return;
        }

        if (!accountRepository.isUserSignedIn()) {
            bus.post(new PhotoFrameEvent(PhotoFrameBus.SIGN_IN));
            return;
        }

        bus.post(new PhotoFrameEvent(PhotoFrameBus.ADD_ADDRESS_NEXT));
    }

    /**
     * Posts SELECT_ADDRESS even before any frame has arrived, unlike next.
     */
    public void selectAddress() {
        bus.post(new PhotoFrameEvent(PhotoFrameBus.SELECT_ADDRESS));
    }

    public void setPostageDate() {
        bus.post(new PhotoFrameEvent(PhotoFrameBus.SELECT_POSTAGE));
    }
}
