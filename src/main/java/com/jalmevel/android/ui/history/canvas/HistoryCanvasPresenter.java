/*
 * Drives one canvas row of the order history list. setOrder resets the view, derives a button
 * state from the canvas status and update time, fills the row and listens on the shared HistoryBus
 * for address-edit completions. Button taps arrive as ACTION_ codes through action(), and row taps
 * through canvasClick. Delete and address-edit requests are posted to the bus for other listeners
 * to handle, while copy and cancel run repository or use-case streams on io and report back on the
 * main thread. Every subscription is handed to unsubscribeOnUnbindView so it ends when the view
 * unbinds.
 */
package com.jalmevel.android.ui.history.canvas;

import android.support.annotation.Nullable;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.objecttypes.products.CanvasOrder;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.repositories.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.history.HistoryBus;
import com.jalmevel.android.ui.history.HistoryEvent;
import com.jalmevel.android.use_cases.CanvasCopyUseCase;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.Timestamp;
import com.jalmevel.android.utils.credits.CreditCostCalculator;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import java.util.UUID;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class HistoryCanvasPresenter extends Presenter<HistoryCanvasView> {

	/**
	 * Order shown by this row; set by setOrder and read by most actions, so actions are only
	 * meaningful after setOrder.
	 */
	private CanvasOrder order;
	/**
	 * Cached order.getCanvas(); when it is null, setOrder only resets the view and canvasClick
	 * does nothing.
	 */
	private Canvas canvas;
	private ImageRepository imageRepository;
	private OrderRepository orderRepository;
	private DownloadManager downloadManager;
	private AddressRepository addressRepository;
	private AnalyticsRepository analyticsRepository;
	private HistoryBus bus;

	/**
	 * Compared against Timestamp.now() - order.getUpdated(), so it is in the same units as that
	 * difference.
	 */
	private static final int DELAY_CANCEL_CARD = 30 * 60;
	/**
	 * One of these state values is passed to setButtonsFromState and setViewAddressButtonText so
	 * the view can choose its buttons.
	 */
	static final int STATE_DRAFT = 0;
	static final int STATE_ORDERED = 1;
	static final int STATE_POSTED = 2;
	static final int STATE_CANCELLED = 3;
	static final int STATE_HOLD = 4;

	/**
	 * Codes accepted by action(); any other value is ignored.
	 */
	static final int ACTION_CONTINUE = 0;
	static final int ACTION_COPY = 1;
	static final int ACTION_VIEW_ADDRESS = 2;
	static final int ACTION_DELETE = 3;
	static final int ACTION_CONTACT_US = 4;
	static final int ACTION_CANCEL = 5;
	static final int ACTION_EDIT_ADDRESS = 6;

	/**
	 * Derived by setState on each setOrder.
	 */
	private int state = STATE_DRAFT;
	/**
	 * Expanded/collapsed flag for the button row; also feeds isCollapsed in the second text line.
	 */
	private boolean isButtonLayoutVisible = false;
	/**
	 * Whether the address side is currently shown; toggled by viewAddressOrCanvas.
	 */
	private boolean isAddressShowing;
	/**
	 * Key of the latest edit-address request; only completion events carrying this key are
	 * handled.
	 */
	private String editAddressKey = "";

	HistoryCanvasPresenter(final ImageRepository imageRepository,
						   final OrderRepository orderRepository,
						   final DownloadManager downloadManager,
						   final AddressRepository addressRepository,
						   final AnalyticsRepository analyticsRepository,
						   final HistoryBus bus) {
		this.imageRepository = imageRepository;
		this.orderRepository = orderRepository;
		this.downloadManager = downloadManager;
		this.addressRepository = addressRepository;
		this.analyticsRepository = analyticsRepository;
		this.bus = bus;
	}

	/**
	 * Flags and view are reset before the new order is read so a recycled row never keeps the
	 * previous order's expanded or address-showing state.
	 */
	public void setOrder(final CanvasOrder order) {
		this.isButtonLayoutVisible = false;
		this.isAddressShowing = false;

		view().resetView();

		this.order = order;
		this.canvas = order.getCanvas();

		if (this.canvas != null) {

			// State must be set before setButtonsFromState below, which reads it.
			setState(order);
			// Each call with a non-null canvas adds another bus subscription.
			subscribeToEditAddressDone();

			view().setButtonsFromState(state);
			view().setLayoutBounds(canvas.isLandscape(), canvas.getSize());

			// A local thumbnail path is preferred; the remote URL is used only when no path is
			// stored, and with neither no image is set.
			if (!StringUtils.isEmpty(this.canvas.getThumbPath())) {
				view().setImage(this.canvas.getThumbPath(), !this.canvas.isLandscape());
			} else if (!StringUtils.isEmpty(this.canvas.getThumbUrl())) {
				view().setImage(this.canvas.getThumbUrl(), !this.canvas.isLandscape());
			}

			view().setLine1(getRecipientName(this.canvas));
			view().setIcon(this.canvas.getStatus());
			view().setAddress(this.canvas.getAddress());
			view().setLine2(getFormatterOptions());
		}
	}

	/**
	 * Builds the second text line; isCollapsed is the inverse of the button-row flag, so
	 * canvasClick must rebuild it after toggling.
	 */
	private HistoryCanvasFormatterOptions getFormatterOptions() {
		return HistoryCanvasFormatterOptions.builder()
				.isDraft("Draft".equals(canvas.getStatus()))
				.isCollapsed(!isButtonLayoutVisible)
				.created(order.getCreated())
				.updated(order.getUpdated())
				.postageDate(canvas.getPostageDate())
				.jobId(canvas.getSerialId())
				.status(canvas.getStatus())
				.build();
	}

	/**
	 * "Draft" maps to STATE_DRAFT and "Rejected" to STATE_CANCELLED. Any other status uses the age
	 * since the last update: a difference of 1000 is under 1800 and gives STATE_ORDERED, while
	 * 2000 gives STATE_POSTED.
	 */
	private void setState(final Order2 order) {
		if ("Draft".equals(canvas.getStatus())) {
			state = STATE_DRAFT;
		} else if ("Rejected".equals(canvas.getStatus())) {
			state = STATE_CANCELLED;
		} else {
			// Recently updated orders can still be cancelled
			state = Timestamp.now() - order.getUpdated() < DELAY_CANCEL_CARD
					? STATE_ORDERED
					: STATE_POSTED;
		}
	}

	public void action(final int action) {
		switch (action) {
			case ACTION_CONTINUE:
				continueCanvas();
				break;
			case ACTION_COPY:
				copyCanvas();
				break;
			case ACTION_VIEW_ADDRESS:
				viewAddressOrCanvas();
				break;
			case ACTION_DELETE:
				deleteCanvas();
				break;
			case ACTION_CONTACT_US:
				contactUs();
				break;
			case ACTION_CANCEL:
				cancelOrder();
				break;
			case ACTION_EDIT_ADDRESS:
				editAddress();
				break;
			default:
				break;
		}
	}

	/**
	 * Returns "First Last" when both names are present, only the last name when the first is
	 * missing, and otherwise the first name as it stands, e.g. first "Ann" with empty last gives
	 * "Ann". Returns null when the canvas has no address.
	 */
	@Nullable
	private String getRecipientName(final Canvas canvas) {

		String name = null;

		if (canvas.getAddress() != null) {

			final Address address = canvas.getAddress();

			final boolean hasFirst = !StringUtils.isEmpty(address.getFirstName());
			final boolean hasLast = !StringUtils.isEmpty(address.getLastName());

			if (hasFirst && hasLast) {
				name = address.getFirstName() + " " + address.getLastName();
			} else if (!hasFirst && hasLast) {
				name = address.getLastName();
			} else {
				name = address.getFirstName();
			}
		}

		return name;
	}

	/**
	 * Marks this order as current before opening the editor.
	 */
	private void continueCanvas() {
		if (order != null) {
			orderRepository.setCurrentOrder(order.getUuid());
			view().startCanvasActivity();
		}
	}

	/**
	 * The isPortrait argument is the inverse of the canvas orientation; the button text is updated
	 * after the flag flips, so it reflects the new side.
	 */
	private void viewAddressOrCanvas() {
		if (isAddressShowing) {
			view().hideAddress(!canvas.isLandscape());
		} else {
			view().showAddress(!canvas.isLandscape());
		}
		isAddressShowing = !isAddressShowing;
		view().setViewAddressButtonText(state, isAddressShowing);
	}

	/**
	 * Status updates from the use case are observed but ignored. The action runs on io and emits
	 * the copied order's uuid, which becomes the current order before the editor opens.
	 */
	private void copyCanvas() {
		final CanvasCopyUseCase useCase = new CanvasCopyUseCase(
				imageRepository,
				orderRepository,
				downloadManager);

		final Subscription subStatus = useCase.getStatus()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(status -> {
				}, new RxErrorHandler());

		unsubscribeOnUnbindView(subStatus);

		final Subscription subAction = useCase.getAction(canvas)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(orderUuid -> {
					orderRepository.setCurrentOrder(orderUuid);
					view().startCanvasActivity();
				}, new RxErrorHandler());

		unsubscribeOnUnbindView(subAction);
	}

	/**
	 * Posts event code 0 with the order uuid; the deletion itself is left to bus listeners.
	 */
	private void deleteCanvas() {
		bus.post(new HistoryEvent(0, order.getUuid()));
	}

	private void contactUs() {
		view().startContactUsEmailIntent();
	}

	/**
	 * A fresh random key per request lets the completion handler ignore events meant for other
	 * rows or earlier edits.
	 */
	private void editAddress() {
		editAddressKey = UUID.randomUUID()
				.toString();
		bus.post(new HistoryEvent(1, canvas.getAddress()
				.getUuid(), editAddressKey));
	}

	/**
	 * Listens for code-2 events carrying this item's key. It loads the address and shows it on the
	 * main thread, then updates the shipment on io. A false result or an error shows the failure
	 * dialog, and the subscription stays active for later edits.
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
								canvas.getServerUuid(),
								address))
						.doOnError(Throwable::printStackTrace)
						.onErrorReturn(throwable -> false))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(success -> {
					view().showUpdateOrderDialog(false);
					// The failure dialog's button opens the contact-us email.
					if (!success) view().showEditAddressFailDialog((dialog, which) -> HistoryCanvasPresenter.this.contactUs());
				}, throwable -> {
					throwable.printStackTrace();
					view().showUpdateOrderDialog(false);
					view().showEditAddressFailDialog((dialog, which) -> HistoryCanvasPresenter.this.contactUs());
				});

		unsubscribeOnUnbindView(subscription);
	}

	/**
	 * Toggles the button row, refreshes the second line for the new collapsed state and reports
	 * the tap; the boolean sent is whether the order has no server uuid.
	 */
	void canvasClick() {
		if (canvas != null) {
			view().setButtonsVisible(!isButtonLayoutVisible);
			isButtonLayoutVisible = !isButtonLayoutVisible;
			view().setLine2(getFormatterOptions());
			analyticsRepository.sendItemTapped("GC", StringUtils.isEmpty(order.getServerUuid()));
		}
	}

	/**
	 * The cost is computed once and reused for the confirm dialog and, via the lambda, the success
	 * dialog, so both show the same amount.
	 */
	private void cancelOrder() {
		final int orderCreditCost = CreditCostCalculator.calculate(order);
		view().showCancelOrderConfirmDialog(order, orderCreditCost,
				(dialog, which) -> cancelOrderConfirmed(orderCreditCost));
	}

	private void cancelOrderConfirmed(int orderCreditCost) {
		view().showUpdateOrderDialog(true);
		final Subscription subscription = orderRepository.cancelCVOrder(order)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(successDeletingOrder -> {
					view().showUpdateOrderDialog(false);
					// A null result is treated as failure, like false.
					if (successDeletingOrder != null && successDeletingOrder) {
						view().showCancelProductSuccessDialog(order.getProductType(), orderCreditCost);
					} else {
						view().showCancelProductFailedDialog(order.getProductType(),
								(dialog, which) -> HistoryCanvasPresenter.this.contactUs());
					}
				}, throwable -> {
					// Stream errors show the same failure dialog as a false result.
					throwable.printStackTrace();
					view().showUpdateOrderDialog(false);
					view().showCancelProductFailedDialog(order.getProductType(),
							(dialog, which) -> HistoryCanvasPresenter.this.contactUs());
				});

		unsubscribeOnUnbindView(subscription);
	}

}
