/*
 * Drives one inside-colour row from the option pushed through bind. The option sits in a replaying
 * relay that three subscriptions, all started by init, read. One paints the swatch and title, one
 * compares the option with the greeting card order's inside colour to show or hide the tick, and
 * one saves the option into the current order on each click and then reports an analytics event.
 * Every subscription is passed to disposeOnUnbindView and also stops once the activity lifecycle
 * emits Destroy. The holder calls bindView before init, because subscribeToViewClicks reads
 * view().viewClicksObservable as soon as it runs.
 */
package com.jalmevel.android.ui.greetingcard.add_message.inside_colour

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.analytics.events.product_flow.GCFlapColorAnalyticsReport
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.base.reactive.ActivityLifecycle
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

class InsideColourPresenter(
    private val activityLink: ReactiveActivityLink,
    private val greetingCardRepository: GreetingCardRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val orderRepository: OrderRepository
) : Presenter<InsideColourView>() {

    /**
     * Keeps the latest bound option and replays it to new subscribers. Pipelines built in init
     * therefore still receive an option bound afterwards, and each rebind of a recycled row pushes
     * the new option through all of them.
     */
    private val insideColourRelay = BehaviorRelay.create<ProductOption>()

    private fun subscribeToCurrentOrder() {

        val insideColourObservable = insideColourRelay
            .hide()
            .toFlowable(BackpressureStrategy.LATEST)

        val currentOrderByTypeStream = orderRepository
            .getCurrentOrderByTypeStreamRefactored(GreetingCardOrder::class.java)

        // combineLatest waits until both an option and a greeting card order have arrived, then
        // emits again when either one changes. Both a rebind and an order update therefore refresh
        // the tick.
        disposeOnUnbindView(
            Flowable.combineLatest(
                insideColourObservable, currentOrderByTypeStream,
                BiFunction<ProductOption, GreetingCardOrder, Pair<ProductOption, GreetingCardOrder>> { option, order -> Pair(option, order) }
            )
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .takeUntil(activityLink.lifecycle().filter { it == ActivityLifecycle.Destroy })
                .subscribe(
                    { (colour, order) ->
                        if (colour.uuid == order.baseCard.insideColour?.uuid) {
                            view().setSelected(true)
                        } else {
                            view().setSelected(false)
                        }
                    },
                    RxV2ErrorHandler()
                )
        )
    }

    private fun subscribeToOptionDetails() {

        val insideColourObservable = insideColourRelay
            .hide()
            .toFlowable(BackpressureStrategy.LATEST)

        disposeOnUnbindView(
            insideColourObservable
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .takeUntil(activityLink.lifecycle().filter { it == ActivityLifecycle.Destroy })
                .subscribe(
                    {
                        val hex = it?.payload?.hex ?: ""
                        view().setColour(hex)
                        view().setTitle(it?.payload?.title ?: "")
                    },
                    RxV2ErrorHandler()
                )
        )
    }

    /**
     * switchMap drops a pipeline that is still waiting on its order when a new click arrives. Save
     * errors are logged and turned into completion, so a failed save skips the analytics report
     * but leaves the click stream running.
     */
    private fun subscribeToViewClicks() {

        val insideColourObservable = insideColourRelay
            .hide()
            .toFlowable(BackpressureStrategy.LATEST)

        disposeOnUnbindView(view().viewClicksObservable
            .subscribeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .observeOn(BaseRxSchedulers.schedulerIoV2)
            .switchMap {
                // The current order is fetched again on every click
                val currentOrder = orderRepository.getCurrentOrderOnceRefactored()
                    .toFlowable()
                // take(1) pairs the order with only the option that is current at click time, so a
                // later rebind cannot start a second save from the same click.
                Flowable.combineLatest(
                    insideColourObservable.take(1), currentOrder,
                    BiFunction<ProductOption, Order2, Pair<ProductOption, Order2>> { option, order -> Pair(option, order) })
            }
            .flatMapMaybe { (colour, order) ->
                greetingCardRepository.saveInsideColourToOrder(order, colour)
                    .toMaybe()
                    .doOnError(RxV2ErrorHandler())
                    .onErrorComplete()
            }
            .takeUntil(activityLink.lifecycle().filter { it == ActivityLifecycle.Destroy })
            .subscribe({
                // The handle is read from the relay when the save finishes, not from the saved
                // pair. It is null if no option was ever bound.
                val colour = insideColourRelay.value
                analyticsRepository.reportAnalyticsEvent(GCFlapColorAnalyticsReport(colour?.handle))
            }, RxV2ErrorHandler())
        )
    }

    fun bind(insideColour: ProductOption) {
        insideColourRelay.accept(insideColour)
    }

    /**
     * Each call adds a fresh set of subscriptions, so it runs once per presenter.
     */
    fun init() {
        subscribeToCurrentOrder()
        subscribeToViewClicks()
        subscribeToOptionDetails()
    }
}
