/*
 * Presenter for the photo-frame confirmation controls. It shows the user's credit count from the
 * credits repository stream, and turns the done and send-again actions into event codes posted on
 * the shared photo-frame bus.
 */
package com.jalmevel.android.ui.photoframe.confimation;

import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.photoframe.PhotoFrameBus;
import com.jalmevel.android.ui.photoframe.PhotoFrameEvent;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

class PhotoFrameConfirmationControlsPresenter extends Presenter<PhotoFrameConfirmationControlsView> {

    private CreditsRepository creditsRepository;
    private PhotoFrameBus bus;

    public PhotoFrameConfirmationControlsPresenter(CreditsRepository creditsRepository, PhotoFrameBus bus) {
        this.creditsRepository = creditsRepository;
        this.bus = bus;
    }

    public void init() {
        subscribeToCurrentCredits();
    }

    private void subscribeToCurrentCredits() {
        // No scheduler is set here, so setCredits runs on whichever thread the repository stream
        // emits on. Each new value overwrites the shown count.
        disposeOnUnbindView(
                creditsRepository.getUserCredits()
                        .subscribe(integer -> view().setCredits(integer), new RxV2ErrorHandler())
        );
    }

    public void done() {
        // Posts event code 3; listening on the bus is left to other code.
        bus.post(new PhotoFrameEvent(3));
    }

    public void sendAgain() {
        // Posts event code 4, distinct from the done event.
        bus.post(new PhotoFrameEvent(4));
    }
}
