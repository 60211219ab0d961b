/*
 * Drives one greeting-card row of the order history list. setOrder stores the order and starts two
 * subscriptions: one loads the template's message text color, the other waits on the shared
 * HistoryBus for address-edit completions. The view calls in for the draft handwriting preview,
 * continuing, copying, cancelling, editing messages and editing an address, and each stream runs
 * on io and updates the view on the main thread. setDimensions must precede getImageForDraftCard,
 * since the stored size is passed to the handwriting renderer. All subscriptions are handed to
 * unsubscribeOnUnbindView.
 */
package com.jalmevel.android.ui.history.greeting_card;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.repositories.AddressRepository;
import com.jalmevel.android.repositories.GreetingCardRepository;
import com.jalmevel.android.repositories.HandwritingRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.repositories.handwriting.HandwritingInput;
import com.jalmevel.android.repositories.handwriting.HandwritingInputGreetingCard;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.history.HistoryBus;
import com.jalmevel.android.ui.history.HistoryEvent;
import com.jalmevel.android.use_cases.GreetingCardCancelUseCase;
import com.jalmevel.android.use_cases.GreetingCardCopyUseCase;
import com.jalmevel.android.utils.DeviceInfoUtils;
import com.jalmevel.android.utils.credits.CreditCostCalculator;
import com.jalmevel.android.utils.legacy_resolvers.GreetingCardLegacyResolver;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import java.util.UUID;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class HistoryGreetingCardPresenter extends Presenter<HistoryGreetingCardView> {

	private GreetingCardOrder order;
	/**
	 * Card whose address is being edited; its server uuid is used when the completion event
	 * arrives, so it must be set by editAddress first.
	 */
	private GreetingCard editAddressCard;
	private GreetingCardRepository greetingCardRepository;
	private ImageRepository imageRepository;
	private TemplatesRepository templatesRepository;
	private HandwritingRepository handwritingRepository;
	private OrderRepository orderRepository;
	private AddressRepository addressRepository;
	private DownloadManager downloadManager;
	private HistoryBus bus;

	/**
	 * Key of the latest edit-address request; only completion events with this key are handled.
	 */
	private String editAddressKey = "";
	/**
	 * Render size for the handwriting image; both stay 0 until setDimensions is called.
	 */
	private int cardWidth;
	private int cardHeight;

	HistoryGreetingCardPresenter(final GreetingCardRepository greetingCardRepository,
								 final ImageRepository imageRepository,
								 final TemplatesRepository templatesRepository,
								 final HandwritingRepository handwritingRepository,
								 final OrderRepository orderRepository,
								 final AddressRepository addressRepository,
								 final DownloadManager downloadManager,
								 final HistoryBus bus) {
		this.greetingCardRepository = greetingCardRepository;
		this.imageRepository = imageRepository;
		this.templatesRepository = templatesRepository;
		this.handwritingRepository = handwritingRepository;
		this.orderRepository = orderRepository;
		this.addressRepository = addressRepository;
		this.downloadManager = downloadManager;
		this.bus = bus;
	}

	/**
	 * The order must have a base card, since subscribeToTemplate reads its template uuid at once.
	 */
	public void setOrder(final GreetingCardOrder order) {
		this.order = order;
		subscribeToTemplate();
		subscribeToEditAddressDone();
	}

	void setDimensions(int cardWidth, int cardHeight) {
		this.cardWidth = cardWidth;
		this.cardHeight = cardHeight;
	}

	/**
	 * Templates that are null or lack a second message are filtered out, so the text color is only
	 * changed when one is defined.
	 */
	private void subscribeToTemplate() {
		final Subscription subscription = templatesRepository.getTemplateByUuidOnce(order
				.getBaseCard().getTemplateUuid())
				.subscribeOn(Schedulers.io())
				.filter(template -> template != null && template.getMessage2() != null)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(template -> {
					view().setMessageTextColor(template.getMessage2().getTextColor());
				}, new RxErrorHandler());

		unsubscribeOnUnbindView(subscription);
	}

	/**
	 * Shows progress first; the error handler also hides it, so the spinner is cleared on every
	 * outcome.
	 */
	void getImageForDraftCard(final GreetingCard card) {
		view().setHandwritingProgressVisible(true);
		final HandwritingInput input = new HandwritingInputGreetingCard(card);
		final Subscription subscription = handwritingRepository.getHandwritingImage(input, cardWidth, cardHeight)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result -> {
					// The progress is always hidden; only a successful result sets the image.
					view().setHandwritingProgressVisible(false);
					if (result.isSuccessful()) {
						view().setHandwritingImage(result.getImage());
					}
				}, new RxErrorHandler(() -> view().setHandwritingProgressVisible(false)));

		unsubscribeOnUnbindView(subscription);
	}

	/**
	 * Blocked devices only see a dialog. Otherwise the order becomes current, is converted to a
	 * legacy TNOrder and installed with setInstance, and the card flips back before the editor
	 * starts.
	 */
	void onContinueDraft() {
		if (order != null) {
			if (DeviceInfoUtils.isDeviceInBlackList()) {
				view().showGCBlockedDialog();
			} else {
				orderRepository.setCurrentOrder(order.getUuid());
				final GreetingCardLegacyResolver legacyResolver = new GreetingCardLegacyResolver();
				final TNOrder legacyOrder = legacyResolver.getLegacyOrder(order);
				TNOrder.setInstance(legacyOrder);
				view().flipToBack();
				view().startGreetingCardActivity();
			}
		}
	}

	void onContactUs() {
		view().flipToBack();
		view().startContactUsEmailIntent();
	}

	/**
	 * Assumes at least four messages. The name is compared with the first two joined by a space,
	 * e.g. messages "Ann", "Lee", "Hi", "Bye" and name "Ann Lee" count as unchanged. Any
	 * difference sends one update.
	 */
	void onEditMessageDone(GreetingCard greetingCard, GreetingCard.GCMessages updatedTexts) {

		String[] gcMessages = greetingCard.getMessages();
		boolean mustSendUpdate = false;

		if (!updatedTexts.getName().equals(gcMessages[0] + " " + gcMessages[1])) {
			mustSendUpdate = true;
		}
		if (!updatedTexts.getSecond().equals(gcMessages[2])) {
			mustSendUpdate = true;
		}
		if (!updatedTexts.getThird().equals(gcMessages[3])) {
			mustSendUpdate = true;
		}

		if (mustSendUpdate) {
			sendMessageUpdateToServer(greetingCard, updatedTexts);
		}
	}

	/**
	 * The emitted value is ignored; any emission shows success, an error shows failure with no
	 * dialog listener.
	 */
	private void sendMessageUpdateToServer(final GreetingCard gc, final GreetingCard.GCMessages updatedMessages) {
		view().showUpdateOrderDialog(true);
		final Subscription subscription = greetingCardRepository.updateMessage(order, gc, updatedMessages)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(some -> {
					view().showUpdateOrderDialog(false);
					view().showEditProductSuccessDialog();
				}, throwable -> {
					throwable.printStackTrace();
					view().showUpdateOrderDialog(false);
					view().showEditProductFailedDialog(null);
				});

		unsubscribeOnUnbindView(subscription);
	}

	/**
	 * Stores the card before posting event code 1 with its address uuid and the fresh key, so the
	 * completion handler can read it.
	 */
	void editAddress(final GreetingCard gc) {
		editAddressKey = UUID.randomUUID().toString();
		editAddressCard = gc;
		bus.post(new HistoryEvent(1, gc.getAddress().getUuid(), editAddressKey));
	}

	/**
	 * Same flow as the canvas presenter. An error shows the failure dialog, and the subscription
	 * stays active for later edits.
	 */
	private void subscribeToEditAddressDone() {
		final Subscription subscription = bus.getEvents()
				.filter(event -> event.getEvent() == 2)
				.filter(event -> event.getKey() != null && editAddressKey.equals(event.getKey()))
				.doOnNext(event -> view().showUpdateOrderDialog(true))
				.flatMap(event -> addressRepository.getAddressByUuidOnce(event.getUuid())
						.observeOn(AndroidSchedulers.mainThread())
						.doOnNext(address -> view().setAddress(address))
						.observeOn(Schedulers.io())
						.flatMap(address -> orderRepository.updateShipmentAddress(
								order,
								editAddressCard.getServerUuid(),
								address))
						.doOnError(Throwable::printStackTrace)
						.onErrorReturn(throwable -> false))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(success -> {
					view().showUpdateOrderDialog(false);
					if (!success) view().showEditAddressFailDialog((dialog, which) -> HistoryGreetingCardPresenter.this.onContactUs());
				}, throwable -> {
					throwable.printStackTrace();
					view().showUpdateOrderDialog(false);
					view().showEditAddressFailDialog((dialog, which) -> HistoryGreetingCardPresenter.this.onContactUs());
				});

		unsubscribeOnUnbindView(subscription);
	}

	/**
	 * Status updates are observed but ignored; the emitted uuid of the copy becomes the current
	 * order before the editor opens.
	 */
	void onCopyGreetingCard(final GreetingCard toCopy) {
		final GreetingCardCopyUseCase useCase = new GreetingCardCopyUseCase(
				imageRepository,
				orderRepository,
				downloadManager);

		final Subscription subStatus = useCase.getStatus()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(status -> {
				}, new RxErrorHandler());

		unsubscribeOnUnbindView(subStatus);

		final Subscription subAction = useCase.getAction(toCopy)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(orderUuid -> {
					orderRepository.setCurrentOrder(orderUuid);
					view().startGreetingCardActivity();
				}, new RxErrorHandler());

		unsubscribeOnUnbindView(subAction);
	}

	/**
	 * The cost is computed from this card, not the whole order, and is reused for the success
	 * dialog.
	 */
	void cancelGreetingCard(final GreetingCard toCancel) {
		int orderCreditCost = CreditCostCalculator.calculate(toCancel);
		view().showCancelOrderConfirmDialog(order, orderCreditCost,
				(dialog, which) -> cancelCard(toCancel, orderCreditCost));
	}

	/**
	 * The cancel use case gets both the order and the card; a false result or an error shows the
	 * failure dialog with a contact-us button.
	 */
	private void cancelCard(final GreetingCard card, final int orderCreditCost) {
		view().showUpdateOrderDialog(true);
		final GreetingCardCancelUseCase useCase = new GreetingCardCancelUseCase(
				greetingCardRepository,
				orderRepository);
		final Subscription subscription = useCase.getAction(
				new GreetingCardCancelUseCase.GreetingCardCancelParams(order, card)
		).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(success -> {
					view().showUpdateOrderDialog(false);
					if (success) {
						view().showCancelProductSuccessDialog(order.getProductType(), orderCreditCost);
					} else {
						view().showCancelProductFailedDialog(order.getProductType(),
								(dialog, which) -> HistoryGreetingCardPresenter.this.onContactUs());
					}
				}, throwable -> {
					throwable.printStackTrace();
					view().showUpdateOrderDialog(false);
					view().showCancelProductFailedDialog(order.getProductType(),
							(dialog, which) -> HistoryGreetingCardPresenter.this.onContactUs());
				});

		unsubscribeOnUnbindView(subscription);
	}

}
