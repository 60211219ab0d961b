/*
 * Drives the history screen from repository streams and HistoryBus events. init opens four
 * subscriptions. Stored orders go to setOrders on the main thread. Bus event 0 opens the
 * delete-draft dialog and event 1 opens the address editor. Each sign-in, and each selection of
 * tab 2 while signed in, triggers an order-history fetch. The uuid and key from event 1 are kept
 * so addressEdited can post them back as event 2.
 */
package com.jalmevel.android.ui.history;

import com.jalmevel.android.repositories.AccountRepository;
import com.jalmevel.android.repositories.AddressRepository;
import com.jalmevel.android.repositories.HomeScreenRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.ProductRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class HistoryPresenter extends Presenter<HistoryView> {

	private ProductRepository productRepository;
	private OrderRepository orderRepository;
	private AccountRepository accountRepository;
	private AddressRepository addressRepository;
	private HomeScreenRepository homeScreenRepository;
	private HistoryBus bus;

	/**
	 * Set by the last event 1 and read by addressEdited; both stay null if no address edit has
	 * started.
	 */
	private String editAddressUuid;
	private String editAddressKey;

	HistoryPresenter(AddressRepository addressRepository,
					 ProductRepository productRepository,
					 OrderRepository orderRepository,
					 AccountRepository accountRepository,
					 HistoryBus bus,
					 HomeScreenRepository homeScreenRepository) {
		this.productRepository = productRepository;
		this.orderRepository = orderRepository;
		this.accountRepository = accountRepository;
		this.addressRepository = addressRepository;
		this.bus = bus;
		this.homeScreenRepository = homeScreenRepository;
	}

	public void init() {
		subscribeToAllOrders();
		subscribeToDeleteDraft();
		subscribeToOrderHistory();
		subscribeToEditAddress();
	}

	private void subscribeToAllOrders() {
		Subscription s = orderRepository.getAllOrders()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(orders -> view().setOrders(orders), new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	/**
	 * Bus subscriptions have no observeOn, so the view call runs on whichever thread posted the
	 * event.
	 */
	private void subscribeToDeleteDraft() {
		// event 0: prompt to delete a draft
		Subscription s = bus.getEvents().filter(e -> e.getEvent() == 0)
				.subscribe(e -> view().startDeleteDraftDialog(e.getUuid()), new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	private void subscribeToOrderHistory() {

		// Only true values pass, so sign-outs never trigger a fetch.
		Observable<Boolean> signedInObservable =
				accountRepository.isSignedInStream()
						.filter(isSignedIn -> isSignedIn);
		// The tab index is compared with 2, and sign-in state is read again each time the tab
		// changes, so selecting the tab while signed out is dropped.
		Observable<Boolean> historyTabSelectedObservable =
				homeScreenRepository.currentTabStream()
						.map(tab -> tab == 2)
						.filter(isHistoryTab -> isHistoryTab)
						.filter(o -> accountRepository.isUserSignedIn());

		// The fetched values are discarded by the empty subscriber, so this chain exists only to
		// run getOrderHistory. flatMap lets overlapping fetches run side by side without
		// cancelling earlier ones.
		Subscription s = Observable.merge(signedInObservable, historyTabSelectedObservable)
				.observeOn(Schedulers.io())
				.flatMap(o -> orderRepository.getOrderHistory())
				.subscribeOn(Schedulers.io())
				.subscribe(o -> { }, new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	/**
	 * The repository's edit flag and uuid are set before the activity starts, and the uuid and key
	 * are stored for the event that addressEdited posts later.
	 */
	private void subscribeToEditAddress() {
		// event 1: edit an address
		Subscription s = bus.getEvents().filter(e -> e.getEvent() == 1)
				.subscribe(e -> {
					addressRepository.setIsEditAddress(true);
					addressRepository.setEditAddressUuid(e.getUuid());

					editAddressUuid = e.getUuid();
					editAddressKey = e.getKey();

					view().startEditAddressActivity();
				}, new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	void deleteDraft(String uuid) {
		Subscription s = productRepository.deleteOrder(uuid)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result -> {
					// Deleting zero rows counts as a failure and shows the message, while a stream
					// error goes to RxErrorHandler instead.
					if (result.numberOfRowsDeleted() == 0) {
						view().showErrorDeletingDraftMessage();
					}
				}, new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	/**
	 * Reuses the uuid and key saved by the last event 1, so it posts nulls if no edit was ever
	 * started.
	 */
	void addressEdited() {
		// event 2: address was edited
		bus.post(new HistoryEvent(2, editAddressUuid, editAddressKey));
	}
}
