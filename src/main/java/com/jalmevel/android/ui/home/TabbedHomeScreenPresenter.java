/*
 * Drives the tabbed home screen: init() opens long-lived RxJava streams for tab titles, frame
 * stock, credits, product content, sign-in changes, analytics counts and bus events, and each
 * launch method prepares order, product or analytics state in the repositories before asking the
 * view to open a screen. Every subscription is passed to unsubscribeOnUnbindView, so all of them
 * stop when the view is unbound. Repository work is scheduled on the io scheduler and view calls
 * are observed on the main thread. The HomeBus singleton is shared: this presenter listens for
 * event codes 4, 5 and 7 and posts code 6.
 */
package com.jalmevel.android.ui.home;

import android.net.Uri;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.events.AddCreditsConfirmEvent;
import com.jalmevel.android.events.ProductClickedEvent;
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.repositories.AccountRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.CreditsRepository;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.HomeScreenRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.repositories.ProductRepository;
import com.jalmevel.android.repositories.PromotionsRepository;
import com.jalmevel.android.repositories.SubscriptionRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.use_cases.PostcardCreateOrderUseCase;
import com.jalmevel.android.utils.AppVersionHelper;
import com.jalmevel.android.utils.DeviceInfoUtils;
import com.jalmevel.android.utils.PaymentManager;
import com.jalmevel.android.utils.PromptFileManager;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every view() call assumes a bound TabbedHomeScreenView, so init() and the launch methods are
 * only meaningful between bind and unbind.
 */
public class TabbedHomeScreenPresenter extends Presenter<TabbedHomeScreenView> {

	/**
	 * Tab positions passed to view().setTab; TAB_CREDITS is used both by launchCredits and by bus
	 * events with code 5.
	 */
	public final static int TAB_PRODUCTS = 0;
	public final static int TAB_CREDITS = 1;
	public final static int TAB_HISTORY = 2;

	private CreditsRepository creditsRepository;
	private ProductRepository productRepository;
	private PromotionsRepository promotionsRepository;
	private HomeScreenRepository homeScreenRepository;
	private AccountRepository accountRepository;
	private DeviceRepository deviceRepository;
	private TNAccountManager prefsManager;
	private OrderRepository orderRepository;
	private AnalyticsRepository analyticsRepository;
	private PaymentRepository paymentRepository;
	private TemplatesRepository templatesRepository;
	private SubscriptionRepository subscriptionRepository;
	/**
	 * Singleton from HomeBus.get(), so events posted elsewhere reach this presenter's filters and
	 * launchPanel's posts reach other listeners.
	 */
	private HomeBus bus;

	public TabbedHomeScreenPresenter(CreditsRepository creditsRepository,
									 ProductRepository productRepository,
									 PromotionsRepository promotionsRepository,
									 HomeScreenRepository homeScreenRepository,
									 AccountRepository accountRepository,
									 TNAccountManager prefsManager,
									 OrderRepository orderRepository,
									 AnalyticsRepository analyticsRepository,
									 PaymentRepository paymentRepository,
									 TemplatesRepository templatesRepository,
									 SubscriptionRepository subscriptionRepository,
									 DeviceRepository deviceRepository) {
		this.creditsRepository = creditsRepository;
		this.productRepository = productRepository;
		this.promotionsRepository = promotionsRepository;
		this.homeScreenRepository = homeScreenRepository;
		this.accountRepository = accountRepository;
		this.deviceRepository = deviceRepository;
		this.prefsManager = prefsManager;
		this.orderRepository = orderRepository;
		this.analyticsRepository = analyticsRepository;
		this.paymentRepository = paymentRepository;
		this.templatesRepository = templatesRepository;
		this.subscriptionRepository = subscriptionRepository;

		bus = HomeBus.get();
	}

	/**
	 * Must run after the view is bound because the callbacks call view(); initHomeScreen is called
	 * only after all streams are registered.
	 */
	public void init() {
		subscribeToTabTitles();

		getFrameStock();
		getUserCredits();
		getProductsContent();
		subscribeToDraftsForAnalytics();
		subscribeToOrderCountForAnalytics();

		subscribeToSignInEvents();
		subscribeToSignInStatus();
		subscribeToStartAndroidPay();
		subscribeToBuyCredits();
		subscribeToStartPromotion();

		ApplicationController.getInstance().initHomeScreen();
	}

	private void subscribeToTabTitles() {
		// take(1) uses only the first tab list; the draft-count stream starts inside the callback
		// so setDraftCount never arrives before setContentUi has built the tabs.
		Subscription s = homeScreenRepository.getTabTitlesStream()
				.take(1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(tabs -> {
					view().setContentUi(tabs);
					subscribeToDraftCount();
				}, new RxErrorHandler());
		unsubscribeOnUnbindView(s);

	}


	private void subscribeToStartAndroidPay() {
		Subscription s = bus.getEvents()
				.filter(e -> e.getEvent() == 4)
				.subscribe(e -> view().startAndroidPayActivity(), new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	private void subscribeToSignInEvents() {
		// distinctUntilChanged plus skip(1) drops the current sign-in state, so products and
		// panels (initPanels(true)) reload only on a later real change, such as signing in after
		// init; results are ignored.
		Subscription s = accountRepository.isSignedInStream()
				.distinctUntilChanged()
				.skip(1)
				.observeOn(Schedulers.io())
				.flatMap(isSignedIn -> productRepository.getProductsAndContent())
				.flatMap(isSignedIn -> homeScreenRepository.initPanels(true))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {
				}, new RxErrorHandler());

		unsubscribeOnUnbindView(s);
	}

	private void subscribeToSignInStatus() {
		// Without skip this runs for the initial state and every change; bundles and subscriptions
		// are fetched for everyone, then the filter stops signed-out users before promotions,
		// credits, user subscriptions and the version check.
		Subscription s = accountRepository.isSignedInStream()
				.distinctUntilChanged()
				.observeOn(Schedulers.io())
				.flatMap(isSignedIn -> creditsRepository.fetchBundles())
				.flatMap(result -> subscriptionRepository.getJalmevelSubscriptions())
				.filter(o -> accountRepository.isUserSignedIn())
				.flatMap(b -> promotionsRepository.fetchPromotions())
				.flatMap(result -> accountRepository.checkAccountCredits())
				.flatMap(result -> accountRepository.getUserSubscriptions())
				.flatMap(o -> deviceRepository.getLatestAppVersion())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(latestAppVersion -> checkAppVersion(latestAppVersion, false), new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	private void subscribeToBuyCredits() {
		Subscription s = bus.getEvents()
				.filter(e -> e.getEvent() == 5)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(e -> view().setTab(TAB_CREDITS), new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	public void getFrameStock() {
		// The response is not used here; launchPhotoFrame reads stock through productRepository's
		// count getters instead.
		Subscription s = productRepository.getPhotoFrameStock()
				.subscribeOn(Schedulers.io())
				.subscribe(response -> {
				}, new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	public void getUserCredits() {
		// Signed-out users make no request, and the credits result is ignored by this subscriber.
		if (accountRepository.isUserSignedIn()) {
			Subscription s = accountRepository.checkAccountCredits()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(result -> {
					}, new RxErrorHandler());
			unsubscribeOnUnbindView(s);
		}
	}

	private void checkAppVersion(String appVersion, boolean isSpecialVersion) {
		// Compares the fixed "6.3.0" with the server's version; once the prompt is shown the flag
		// stops later sign-in emissions from prompting again.
		boolean isNewVersion = AppVersionHelper.isNewerVersion("6.3.0", appVersion);
		if (isNewVersion && !homeScreenRepository.hasUpgradeDialogBeenShown()) {
			view().startPromptUpdateActivity(isSpecialVersion);
			homeScreenRepository.setHasUpgradeDialogBeenShown(true);
		}
	}

	private void subscribeToDraftCount() {
		Subscription s = orderRepository.getDraftsCount()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(draftCount -> view().setDraftCount(draftCount), new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	private void subscribeToDraftsForAnalytics() {
		// Reporting happens in doOnNext, so every drafts map emitted is sent to analytics and the
		// subscriber body stays empty.
		Subscription s = orderRepository.getDraftsMapStream()
				.subscribeOn(Schedulers.io())
				.doOnNext((draftCounts) ->
						analyticsRepository.reportUserDrafts(draftCounts))
				.subscribe(o -> {
				}, new RxErrorHandler());

		unsubscribeOnUnbindView(s);
	}

	private void subscribeToOrderCountForAnalytics() {
		// Counts are dropped while signed out, and repeats are reported once: emissions 3, 3, 4
		// report 3 and 4.
		Subscription s = orderRepository.getCompletedOrderCount()
				.filter(o -> accountRepository.isUserSignedIn())
				.subscribeOn(Schedulers.io())
				.distinctUntilChanged()
				.doOnNext(orderCount ->
						analyticsRepository.reportUserOrders(orderCount))
				.subscribe(o -> {
				}, new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	private void subscribeToStartPromotion() {
		// Code 7 events carry a promotion handle in getAction, which goes through the same path as
		// a PROMOTION panel.
		Subscription s = bus.getEvents()
				.filter(e -> e.getEvent() == 7)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(e -> launchPromotion(e.getAction()), new RxErrorHandler());

		unsubscribeOnUnbindView(s);
	}

	void promptUserToRateAppIfApplicable() {
		// Both the sign-in check and PromptFileManager.shouldPrompt, keyed by the user's email,
		// must pass before the rate screen opens.
		if (this.prefsManager.isUserSignedIn2() && PromptFileManager.shouldPrompt(this.prefsManager.getUserEmail())) {
			view().startRateAppActivity();
		}
	}

	public void launchAddresses() {
		if (accountRepository.isUserSignedIn()) {
			view().startAddressActivity();
		} else {
			view().startSignInActivity();
		}
	}

	void launchGreetingCards(boolean loadOrder) {
		// With loadOrder false the current order is cleared and a fresh one marked before logging
		// "GC"; with true the existing order is resumed, and the blacklist check applies in both
		// cases.
		if (!loadOrder) {
			orderRepository.clearCurrentOrder();
			orderRepository.setFreshOrder();
			analyticsRepository.sendProductStartedEvent("GC");
		}
		if (DeviceInfoUtils.isDeviceInBlackList()) {
			view().startGreetingCardBlockedDialog();
		} else {
			view().startGreetingCardActivity(loadOrder);
		}
	}

	void launchXmasCards() {
		// The "XC" flow must be set before launchGreetingCards, which always starts a fresh order
		// here.
		homeScreenRepository.setCurrentFlow("XC");
		launchGreetingCards(false);
	}

	public void launchPhotoFrame(boolean loadOrder) {

		int stockWhite = productRepository.getWhitePhotoFramesStockCount();
		int stockBlack = productRepository.getBlackPhotoFramesStockCount();
		// both counts are -1 when the stock could not be fetched
		boolean errorFetchingStockCount = stockWhite == -1 && stockBlack == -1;
		// Example: white 5 and black 12 is in stock; white -1 and black 3 shows the out-of-stock
		// dialog, since only both -1 counts as a fetch error; both -1 skips the dialog.
		final int STOCK_THRESHOLD = 10;
		if (stockBlack <= STOCK_THRESHOLD && stockWhite <= STOCK_THRESHOLD && !errorFetchingStockCount) {
			view().startFramesOutOfStockDialog();
		} else if (loadOrder) {
			// A resumed order is judged by its first card's frame colour; an empty colour opens
			// nothing.
			String chosenColor = orderRepository.getCurrentOrder()
					.cards.get(0).frameColor;
			if (!StringUtils.isEmpty(chosenColor)) {
				// Any colour other than the white handle uses the black count; for example, white
				// chosen with white stock 8 shows the change-colour dialog.
				int stockForTheColor = chosenColor.equals("JALMEVEL_6x4.5_WHITEFRAME")
						? stockWhite
						: stockBlack;
				if (stockForTheColor <= STOCK_THRESHOLD) {
					view().startChangeFrameColourDialog(chosenColor);
				} else {
					view().startPhotoFrameActivity(true);
				}
			}
		} else {
			// A new frame order logs "PF" and clears the current order before opening the editor.
			analyticsRepository.sendProductStartedEvent("PF");
			orderRepository.clearCurrentOrder();
			view().startPhotoFrameActivity(false);
		}
	}

	public void launchCredits() {
		view().setTab(TAB_CREDITS);
	}

	public void launchAccount() {
		view().startSettingsActivity();
	}

	/**
	 * "PC" is logged on both paths; a resumed order opens directly, while a new one is built by
	 * the use case and set current on the io thread before the activity starts.
	 */
	public void launchPostcard(String productHandle, boolean loadOrder) {
		analyticsRepository.sendProductStartedEvent("PC");
		if (loadOrder) {
			view().startPostcardActivity();
		} else {
			orderRepository.clearCurrentOrder();
			PostcardCreateOrderUseCase useCase = new PostcardCreateOrderUseCase(
					productRepository, orderRepository, templatesRepository, prefsManager);
			Subscription s = useCase.getAction(productHandle)
					.doOnNext(order -> orderRepository.setCurrentOrder(order.getUuid()))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(order -> view().startPostcardActivity(), new RxErrorHandler());
			unsubscribeOnUnbindView(s);
		}
	}

	public void launchSignIn() {
		if (!accountRepository.isUserSignedIn()) {
			view().startSignInActivity();
		}
	}

	/**
	 * The new order is always built from the "PC" handle, and the uri is passed only to the
	 * activity once that order is current.
	 */
	public void launchPostcard(Uri uri) {
		orderRepository.clearCurrentOrder();
		analyticsRepository.sendProductStartedEvent("PC");

		Subscription s = new PostcardCreateOrderUseCase(
				productRepository, orderRepository, templatesRepository, prefsManager)
				.getAction("PC")
				.doOnNext(order -> orderRepository.setCurrentOrder(order.getUuid()))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(order ->
						view().startPostcardActivityWithUri(uri), new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	public void addCreditsConfirmed(AddCreditsConfirmEvent event) {
		// A non-null list from PaymentManager goes straight to purchase; otherwise methods are
		// fetched behind a progress dialog, and both success and failure still open the
		// buy-credits screen.
		List<PaymentMethod> paymentMethods = PaymentManager.getPaymentMethods();
		if (paymentMethods != null) {
			callStartBuyCreditsWithBillingDetails(event);
		} else {
			view().setProgressDialogVisible(true);
			Subscription s = paymentRepository.getPaymentMethods()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(
							details -> {
								view().setProgressDialogVisible(false);
								callStartBuyCreditsWithBillingDetails(event);
							},
							throwable -> {
								view().setProgressDialogVisible(false);
								throwable.printStackTrace();
								callStartBuyCreditsWithBillingDetails(event);
							}
					);
			unsubscribeOnUnbindView(s);
		}
	}

	private void callStartBuyCreditsWithBillingDetails(AddCreditsConfirmEvent event) {
		view().startBuyCreditsActivity(
				event.getNumberOfCredits(),
				event.getTotalPrice(),
				event.getBundleId());
	}

	/**
	 * Swaps the colour in the current order and resumes it with loadOrder true, without repeating
	 * the stock check in launchPhotoFrame.
	 */
	public void changeFrameColourConfirmed(String chosenColour) {
		orderRepository.swapFrameColour(chosenColour);
		view().startPhotoFrameActivity(true);
	}

	void launchCanvas() {
		// Marks a fresh order without clearing the current one, unlike the frame and postcard
		// flows.
		orderRepository.setFreshOrder();
		analyticsRepository.sendProductStartedEvent("CV");
		view().startCanvasActivity();
	}

	public void visible(boolean isVisible) {
		// Static setter on HomeScreenRepository, not on this presenter's instance.
		HomeScreenRepository.setHomeScreenVisible(isVisible);
	}

	void launchMarketingAction(final String meta) {
		view().startWebViewActivity("Jalmevel", meta);
	}

	void setGreetingCardFlow(String flow) {
		homeScreenRepository.setCurrentFlow(flow);
	}

	/**
	 * Refreshes credits and payment setup, which only happen when signed in, then sends two
	 * analytics events.
	 */
	void creditTabSelected() {
		getUserCredits();
		initBraintreeToken();
		analyticsRepository.reportStartProductTapped("Credits");
		analyticsRepository.sendProductStartedEvent("Credits");
	}

	private void initBraintreeToken() {
		if (accountRepository.isUserSignedIn()) {
			// The token is fetched before payment methods because of flatMap; both results are
			// ignored here.
			Subscription s = paymentRepository.getBraintreeToken()
					.flatMap(result -> paymentRepository.getPaymentMethods())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(paymentMethods -> {
					}, new RxErrorHandler());
			unsubscribeOnUnbindView(s);
		}
	}

	private void getProductsContent() {
		Subscription s = productRepository.getProductsAndContent()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(productsContent -> {
				}, new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	void setSelectedTab(int position) {
		homeScreenRepository.setCurrentTab(position);
	}

	void historyTabSelected() {
		analyticsRepository.sendHistoryViewed();
	}

	void launchSale(final String handle) {
		analyticsRepository.sendProductStartedEvent(handle);
		view().startSaleActivity(handle);
	}

	void launchPanel(final String handle) {
		// Code 6 is posted with the panel handle for other bus listeners; this presenter does not
		// filter for code 6.
		bus.post(new HomeEvent(6, handle));
	}

	void panelClicked(ProductClickedEvent event) {
		// Analytics is reported for every click, before routing.
		analyticsRepository.reportStartProductTapped(event.getActionMeta());
		// The order of checks matters: LINK wins first. A "greetingcard" meta of any other type
		// sets the flow and starts a fresh greeting card. Unknown types fall through to startAction
		// with null parameters.
		if (event.getActionType().equals("LINK")) {
			launchMarketingAction(event.getActionMeta());
		} else if (event.getActionMeta().equals("greetingcard")) {
			setGreetingCardFlow(event.getActionMeta());
			launchGreetingCards(false);
		} else if (event.getActionType().equals("SALE")) {
			launchSale(event.getActionMeta());
		} else if (event.getActionType().equals("PRODUCT")) {
			launchProductByHandle(event.getActionMeta());
		} else if (event.getActionType().equals("PROMOTION")) {
			launchPromotion(event.getActionMeta());
		} else {
			view().startAction(event.getActionMeta(), null);
		}
	}

	private void launchProductByHandle(String productHandle) {
		// Clears the current promotion so a directly launched product is not tied to an earlier
		// one.
		promotionsRepository.setCurrentPromotion("");
		// Only the first non-null product with a handle is made current, and the value returned by
		// setCurrentProduct is what launchProduct receives.
		Subscription s = productRepository.getProductByHandleStream(productHandle)
				.filter(product -> product != null)
				.filter(product -> product.getHandle() != null)
				.take(1)
				.map(product -> productRepository.setCurrentProduct(product))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::launchProduct, new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	private void launchPromotion(String promotionHandle) {
		// Takes the first non-null promotion, then sets both the current product and the promotion
		// handle before launching.
		Subscription s = promotionsRepository.getPromotionStream(promotionHandle)
				.filter(promotion -> promotion != null)
				.take(1)
				.flatMap(promotion ->
						productRepository.getProductForPromotion(promotion)
								.filter(product -> product != null)
								.filter(product -> product.getHandle() != null)
								.map(product -> {
									productRepository.setCurrentProduct(product);
									promotionsRepository.setCurrentPromotion(promotion.getHandle());
									return product;
								})
				)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::launchProduct, new RxErrorHandler());

		unsubscribeOnUnbindView(s);
	}

	private void launchProduct(Product product) {
		// Routes by group handle; "home" and any unknown group fall back to a new postcard built
		// from the "PC" handle.
		switch (product.getGroupHandle()) {
			case "PC":
				launchPostcard(product.getHandle(), false);
				break;
			case "PF":
				launchPhotoFrame(false);
				break;
			case "GC":
				launchGreetingCards(false);
				break;
			case "CV":
				launchCanvas();
				break;
			case "home":
			default:
				launchPostcard("PC", false);
				break;
		}
	}

	void launchPromoCode(String code) {
		view().startPromotionsActivity(code);
	}

}
