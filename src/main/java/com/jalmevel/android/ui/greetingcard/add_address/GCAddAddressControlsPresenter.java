/*
 * Tracks how many addresses the current greeting card order has and turns button presses into
 * GreetingCardEvent posts on the bus. The count stream is read on an io thread and delivered on
 * the main thread. There it relabels the view and updates the cached count that next() branches
 * on.
 */
package com.jalmevel.android.ui.greetingcard.add_address;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.ui.greetingcard.GreetingCardEvent;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class GCAddAddressControlsPresenter extends Presenter<GCAddAddressControlsView> {

	private GreetingCardBus bus;
	private GreetingCardRepository greetingCardRepository;
	private AccountRepository accountRepository;
	/**
	 * Until the first count arrives this stays 0, so next() posts the same event as addAddress.
	 */
	private int numberOfAddresses = 0;

	GCAddAddressControlsPresenter(GreetingCardBus bus, GreetingCardRepository greetingCardRepository, AccountRepository accountRepository) {
		this.bus = bus;
		this.greetingCardRepository = greetingCardRepository;
		this.accountRepository = accountRepository;
	}

	public void init() {
		subscribeToCurrentOrderAddressCount();
	}

	private void subscribeToCurrentOrderAddressCount() {
		Subscription subscription = greetingCardRepository.getAddressCountForCurrentOrderStream()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(addressCount -> {
					view().setAddressButtonText(addressCount);
					numberOfAddresses = addressCount;
				}, new RxErrorHandler());
		// The subscription is handed to the base Presenter so it can be released later; the
		// fragment ends it in onDestroyView.
		unsubscribeOnUnbindView(subscription);
	}

	void addAddress() {
		bus.post(new GreetingCardEvent(6));
	}

	void editSender() {
		bus.post(new GreetingCardEvent(8));
	}

	/**
	 * Example: a count of 0 posts 6. A count of 1 with no signed-in user posts 12. A count of 1
	 * with a signed-in user, or any count of 2 or more, posts 7.
	 */
	void next() {
		if (numberOfAddresses < 1) {
			bus.post(new GreetingCardEvent(6));
		} else {
			if (numberOfAddresses == 1 && !accountRepository.isUserSignedIn()) {
				bus.post(new GreetingCardEvent(12));
			} else {
				bus.post(new GreetingCardEvent(7));
			}
		}
	}
}
