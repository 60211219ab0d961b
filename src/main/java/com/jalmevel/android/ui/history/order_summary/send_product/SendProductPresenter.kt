/*
 * Drives a SendProductView's progress indicator from events on the shared OrderEditingBus. Only
 * codes 46 and 47 pass the filter: 46 shows progress with the event's message and 47 hides it. The
 * subscription is disposed when the view unbinds.
 */
package com.jalmevel.android.ui.history.order_summary.send_product

import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditedEvent
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus
import com.jalmevel.android.utils.rx.BaseRxSchedulers

class SendProductPresenter constructor(
    val orderEditingBus: OrderEditingBus
) : Presenter<SendProductView>() {

    private fun subscribeToProgress() {
        orderEditingBus
            .getEvents()
            .filter { it.event == 46 || it.event == 47 }
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                {
                    if (it.event == 46) {
                        // The !! requires every code-46 event to carry a progressMessage.
                        view().showProgress(true, it.progressMessage!!)
                    } else {
                        view().showProgress(false)
                    }
                },
                Throwable::printStackTrace
            )
            .disposeOnUnbindView()
    }

    /**
     * Subscribes before posting, so the presenter is already listening when code 48 goes out.
     */
    internal fun init() {
        subscribeToProgress()
        orderEditingBus.post(OrderEditedEvent(48))
    }
}
