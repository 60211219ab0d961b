/*
 * Backs the confirmation controls by forwarding each credit count from the credits repository to
 * the view, and by turning the done and send-again actions into bus events 7 and 8. The credits
 * subscription is handed to disposeOnUnbindView.
 */
package com.jalmevel.android.ui.postcard.confirmation;

import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.postcard.PostcardBus;
import com.jalmevel.android.ui.postcard.PostcardEvent;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import io.reactivex.disposables.Disposable;

class PCConfirmationControlsPresenter extends Presenter<PCConfirmationControlsView> {

    private CreditsRepository creditsRepository;
    private PostcardBus bus;

    PCConfirmationControlsPresenter(CreditsRepository creditsRepository, PostcardBus bus) {
        this.creditsRepository = creditsRepository;
        this.bus = bus;
    }

    void init() {
        subscribeToCurrentCredits();
    }

    private void subscribeToCurrentCredits() {
        // No scheduler is applied here, so values arrive on whatever thread the repository's
        // stream emits on.
        Disposable s = creditsRepository.getUserCredits()
                .subscribe(credits -> view().setCredits(credits), new RxV2ErrorHandler());
        disposeOnUnbindView(s);
    }

    void done() {
        bus.post(new PostcardEvent(7));
    }

    void sendAgain() {
        bus.post(new PostcardEvent(8));
    }
}
