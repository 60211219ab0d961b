/*
 * Links the add-address screen to the photo-frame bus and the current order. init posts a bus
 * event and then starts a stream that pushes the photo frame's address to the view, and addAddress
 * posts another event for each box tap. The stream is tied to the view binding through
 * disposeOnUnbindView.
 */
package com.jalmevel.android.ui.photoframe.add_address;

import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.photoframe.PhotoFrameBus;
import com.jalmevel.android.ui.photoframe.PhotoFrameEvent;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

class PFAddAddressPresenter extends Presenter<PFAddAddressView> {

    private OrderRepository orderRepository;
    private PhotoFrameBus bus;

    public PFAddAddressPresenter(final PhotoFrameBus bus, final OrderRepository orderRepository) {
        super();
        this.bus = bus;
        this.orderRepository = orderRepository;
    }

    /**
     * Only orders that are a PhotoFrameOrder with a frame pass; work runs on the IO scheduler,
     * delivery on the main thread, and errors go to RxV2ErrorHandler.
     */
    private void subscribeToCurrentFrame() {
        disposeOnUnbindView(
                orderRepository.getCurrentOrderStreamRefactored()
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                        .filter(order -> order instanceof PhotoFrameOrder)
                        .cast(PhotoFrameOrder.class)
                        .filter(order -> order.getPhotoFrame() != null)
                        .map(PhotoFrameOrder::getPhotoFrame)
                        .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                        .subscribe(
                                frame -> view().setFrameAddress(frame.getAddress()),
                                new RxV2ErrorHandler()
                        )
        );

    }

    public void addAddress() {
        bus.post(new PhotoFrameEvent(1));
    }

    public void init() {
        bus.post(new PhotoFrameEvent(6));

        subscribeToCurrentFrame();
    }
}
