/*
 * Drives the handwriting intro view from two RxJava streams started by init(). Handwriting details
 * fetched on the io scheduler are shown as price and duration, and a 3000 ms interval asks the
 * view to advance its image pager while shouldAutoScroll is true. Both subscriptions are handed to
 * the base class's unsubscribeOnUnbindView, so bindView must be called before init. The positive
 * and negative actions post GreetingCardEvents on the shared bus, with one extra event when mode
 * equals MODE_OPTIONAL.
 */
package com.jalmevel.android.ui.greetingcard.handwriting;

import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.ui.greetingcard.GreetingCardEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class HandwritingIntroPresenter extends Presenter<HandwritingIntroView> {

    private static final int PAGER_SCROLL_INTERVAL = 3000; // 3 seconds

    /**
     * Stays 0 until setMode is called, and 0 matches neither screen mode constant, so positive and
     * negative then post only event 1.
     */
    private int mode;
    private boolean shouldAutoScroll = true;

    // repositories
    private HandwritingRepository handwritingRepository;

    // event bus
    private GreetingCardBus bus;

//region InitMethods

    {

        // repository
        handwritingRepository = new HandwritingRepository();

        // event bus
        bus = GreetingCardBus.get();

    }

    void setMode(int mode) {
        this.mode = mode;
    }

    void setShouldAutoScroll(boolean shouldAutoScroll) {
        this.shouldAutoScroll = shouldAutoScroll;
    }

    public void init() {
        subscribeToHandwriting();
        subscribeToPagerCounter();
    }

//endregion

//region Utility

    private void subscribeToHandwriting() {
        Subscription subscription = handwritingRepository.getHandwritingDetailsStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handwriting -> view().setPriceAndDuration(handwriting.getCredits(), handwriting.getDuration()),
                        throwable -> throwable.printStackTrace());
        unsubscribeOnUnbindView(subscription);
    }

    private void subscribeToPagerCounter() {
        // The timer keeps ticking after auto-scroll is turned off, and the filter just drops those
        // ticks. For example, ticks at 3 s, 6 s and 9 s reach switchImage only while the flag is
        // true.
        Subscription subscription = Observable.interval(PAGER_SCROLL_INTERVAL, TimeUnit.MILLISECONDS)
                .filter(tick -> shouldAutoScroll)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> view().switchImage(),
                        throwable -> throwable.printStackTrace());
        unsubscribeOnUnbindView(subscription);
    }

//endregion

//region PublicMethods

    void positive() {

        bus.post(new GreetingCardEvent(1));

        // optional mode posts an additional event
        if (mode == HandwritingIntroScreen.MODE_OPTIONAL) {
            bus.post(new GreetingCardEvent(10));
        }
    }

    /**
     * The order differs from positive: in optional mode event 3 goes out before event 1.
     */
    void negative() {
        // optional mode posts an additional event first
        if (mode == HandwritingIntroScreen.MODE_OPTIONAL) {
            bus.post(new GreetingCardEvent(3));
        }
        bus.post(new GreetingCardEvent(1));
    }

//endregion

}
