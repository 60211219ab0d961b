/*
 * Presenter for the inlay controls that caches the latest photo-frame order from the current-order
 * stream. On request, it flips that order's inlay style between normal and valentines through the
 * photo-frame repository. init must run before changeInlay can do anything, because the order
 * field stays null until the stream emits a photo-frame order.
 */
package com.jalmevel.android.ui.photoframe.add_inlay;

import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import io.reactivex.Flowable;

class PFAddInlayControlsPresenter extends Presenter<PFAddInlayControlsView> {

    private PhotoFrameRepository photoFrameRepository;
    private OrderRepository orderRepository;

    private PhotoFrameOrder order;

    public PFAddInlayControlsPresenter(PhotoFrameRepository photoFrameRepository, OrderRepository orderRepository) {
        this.photoFrameRepository = photoFrameRepository;
        this.orderRepository = orderRepository;
    }

    private void subscribeToCurrentOrder() {
        Flowable<Order2> currentOrderStream = orderRepository.getCurrentOrderStreamRefactored();
        // Orders of other types are filtered out, so the last photo-frame order stays cached;
        // results arrive on the main thread, the same thread the click handler runs on.
        disposeOnUnbindView(currentOrderStream
            .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
            .filter(order -> order instanceof PhotoFrameOrder)
            .cast(PhotoFrameOrder.class)
            .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
            .subscribe(order -> {
                PFAddInlayControlsPresenter.this.order = order;
            }, new RxV2ErrorHandler()));
    }

    public void changeInlay() {
        if (order == null) {
            return;
        }
        String newStyle;
        // Valentines becomes normal; any other style, including null, becomes valentines.
        if ("valentines".equals(order.getPhotoFrame().getInlayStyle())) {
            newStyle = "normal";
        } else {
            newStyle = "valentines";
        }
        // The save result is ignored and errors go to the shared handler; the subscription is
        // disposed when the view unbinds.
        disposeOnUnbindView(photoFrameRepository.saveInlayStyle(order, newStyle)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .subscribe(aVoid -> {
                }, new RxV2ErrorHandler()));
    }

    public void init() {
        subscribeToCurrentOrder();
    }

}
