/*
 * Presenter for the confirmation controls. init() subscribes to the user's credit count and hands
 * each value to the view's setCredits. The done and send-again clicks become CanvasEvent posts on
 * the shared CanvasBus. bindView must run before init(), because the subscription callback calls
 * view(). The subscription is passed to disposeOnUnbindView.
 */
package com.jalmevel.android.ui.canvas.confirmation;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.canvas.CanvasBus;
import com.jalmevel.android.ui.canvas.CanvasEvent;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import dagger.hilt.EntryPoints;

import io.reactivex.disposables.Disposable;

class CanvasConfirmationControlsPresenter extends Presenter<CanvasConfirmationControlsView> {

	/**
	 * The presenter is built with new by the screen, not injected, so it pulls the repository from
	 * the Hilt entry point declared on the screen via the application instance.
	 */
	private CreditsRepository creditsRepository = EntryPoints.get(ApplicationController.instance, CanvasConfirmationControlsScreen.Deps.class).creditsRepository();
	private CanvasBus bus = CanvasBus.get();

	void init() {
		subscribeToCurrentCredits();
	}

	private void subscribeToCurrentCredits() {
		Disposable subscription = creditsRepository.getUserCredits()
				.subscribe(credits -> view().setCredits(credits), new RxV2ErrorHandler());
		// Registered so that unbindView on detach ends the credit updates rather than leaving them
		// pointed at a detached screen.
		disposeOnUnbindView(subscription);
	}

	// event 9: done button clicked
	void done() {
		bus.post(new CanvasEvent(9));
	}

	// event 10: send again button clicked
	void sendAgain() {
		bus.post(new CanvasEvent(10));
	}
}
