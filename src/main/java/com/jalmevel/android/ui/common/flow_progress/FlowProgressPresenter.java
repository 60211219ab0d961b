/*
 * Links a FlowProgressView to the order flow progress stream from OrderRepository. init subscribes
 * to the stream and moves each emitted integer code to the main-thread scheduler before passing it
 * to the view's setMessage.
 */
package com.jalmevel.android.ui.common.flow_progress;

import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

class FlowProgressPresenter extends Presenter<FlowProgressView> {

    private OrderRepository orderRepository;

    public FlowProgressPresenter(OrderRepository orderRepository) {
        this.orderRepository = orderRepository;
    }

    /**
     * FlowProgressScreen calls bindView before this, so view() has a target when codes arrive.
     */
    public void init() {
        subscribeToFlowProgress();
    }

    private void subscribeToFlowProgress() {
        // observeOn comes before subscribe so setMessage touches the view on the main thread;
        // stream errors go to RxV2ErrorHandler.
        disposeOnUnbindView(
                orderRepository.getOrderFlowProgress()
                        .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                        .subscribe(message -> view().setMessage(message),
                                new RxV2ErrorHandler()));
    }
}
