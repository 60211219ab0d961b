/*
 * Drives the greeting card confirmation controls. `init` subscribes to the user's credit count and
 * pushes each value to the view. The done and send-again actions post events 14 and 15 to the
 * greeting card bus.
 */
package com.jalmevel.android.ui.greetingcard.confirmation;

import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.ui.greetingcard.GreetingCardEvent;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import io.reactivex.disposables.Disposable;

class GCConfirmationControlsPresenter extends Presenter<GCConfirmationControlsView> {
    private CreditsRepository creditsRepository;
    private GreetingCardBus bus;

    GCConfirmationControlsPresenter(CreditsRepository creditsRepository, GreetingCardBus bus) {
        this.creditsRepository = creditsRepository;
        this.bus = bus;
    }

    void init() {
        subscribeToCurrentCredits();
    }

    private void subscribeToCurrentCredits() {
        // No schedulers are applied, so `setCredits` runs on whatever thread the repository emits
        // on. Each new value replaces the shown count.
        Disposable s =
                creditsRepository.getUserCredits()
                        .subscribe(
                                integer-> view().setCredits(integer),
                                new RxV2ErrorHandler()
                        );
        // Disposal is left to the base presenter when the view is unbound.
        disposeOnUnbindView(s);
    }

    void done() {
        bus.post(new GreetingCardEvent(14));
    }

    void sendAgain() {
        bus.post(new GreetingCardEvent(15));
    }
}
