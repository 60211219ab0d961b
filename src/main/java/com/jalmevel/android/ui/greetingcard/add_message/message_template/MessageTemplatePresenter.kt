/*
 * Drives one template row. The bound product option is held in a relay that replays its latest
 * value, and three subscriptions read from it: one fills the title and icon, one marks the row
 * selected when it matches the current greeting card order's template, and one posts a bus event
 * when the row is tapped. The view must be attached before init, because init reads the click
 * stream from it right away. bind may come before or after init, since new subscribers receive the
 * last value. Every stream stops on the activity's Destroy event.
 */
package com.jalmevel.android.ui.greetingcard.add_message.message_template

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.base.reactive.ActivityLifecycle
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink
import com.jalmevel.android.ui.greetingcard.GreetingCardBus
import com.jalmevel.android.ui.greetingcard.GreetingCardEvent
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import java.io.File

class MessageTemplatePresenter(
        private val activityLink: ReactiveActivityLink,
        private val orderRepository: OrderRepository,
        private val bus: GreetingCardBus
) : Presenter<MessageTemplateView>() {

    /**
     * Starts empty, so nothing downstream fires until the first bind.
     */
    private val currentTemplate: BehaviorRelay<ProductOption> = BehaviorRelay.create()

    private fun subscribeToCurrentOrder() {
        // combineLatest waits until both a template and an order have arrived. After that it
        // re-evaluates whenever either one changes, so rebinding a recycled row and editing the
        // order both refresh the selection.
        disposeOnUnbindView(
                Flowable.combineLatest(
                        currentTemplate.hide().toFlowable(BackpressureStrategy.LATEST),
                        orderRepository.getCurrentOrderByTypeStreamRefactored(GreetingCardOrder::class.java),
                        BiFunction<ProductOption, GreetingCardOrder, Pair<ProductOption, GreetingCardOrder>> { template, order ->
                            Pair(template, order)
                        }
                ).subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                        .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                        .takeUntil(activityLink.lifecycle().filter { it == ActivityLifecycle.Destroy })
                        .subscribe(Consumer<Pair<ProductOption, GreetingCardOrder>> { (uuidVariant, order) ->
                            if (uuidVariant.uuid == order.baseCard.messageTemplate?.uuid) {
                                // Reached when the bound option's uuid equals the uuid of the
                                // order's message template. When the order has no template, the
                                // comparison is made against null.
                                view().setSelected(true)
                            } else {
                                view().setSelected(false)
                            }
                        }, RxV2ErrorHandler())
        )
    }

    private fun subscribeToTemplateDetails() {
        disposeOnUnbindView(
                currentTemplate.hide()
                        .toFlowable(BackpressureStrategy.LATEST)
                        .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                        .takeUntil(activityLink.lifecycle().filter { it == ActivityLifecycle.Destroy })
                        .subscribe(
                                { uuidVariant ->
                                    val title = uuidVariant?.payload?.title ?: ""
                                    view().setTitle(title)

                                    val uuid = uuidVariant?.uuid ?: ""
                                    // Builds a path relative to the files directory; for uuid abc
                                    // with a slash separator this gives product_options/abc.png.
                                    // The holder adds the directory prefix.
                                    val icon = "product_options" + File.separator + uuid + ".png"
                                    view().setIcon(icon)
                                },
                                RxV2ErrorHandler()
                        )
        )
    }

    private fun subscribeToViewClicks() {
        disposeOnUnbindView(
                view().viewClicksObservable
                        .subscribeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                        .observeOn(BaseRxSchedulers.getSchedulerIoV2())
                        .takeUntil(activityLink.lifecycle().filter { it == ActivityLifecycle.Destroy })
                        .subscribe(
                                {
                                    // Runs on the IO scheduler and sends, with code 25, the option
                                    // in the relay at click time. Before any bind, that value is
                                    // null.
                                    bus.post(GreetingCardEvent(
                                            25,
                                            currentTemplate.value
                                    ))
                                },
                                RxV2ErrorHandler()
                        )
        )
    }

    fun bind(template: ProductOption) {
        currentTemplate.accept(template)
    }

    fun init() {
        subscribeToTemplateDetails()
        subscribeToCurrentOrder()
        subscribeToViewClicks()
    }
}
