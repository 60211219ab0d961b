/*
 * Drives an upgrade screen that pages through subscription components and lets the user buy an
 * annual or monthly plan. init builds the page list from which components are enabled, pushes plan
 * prices to the view from the membership stream, and caches the current product in a
 * BehaviorSubject that the analytics reports read later. Buying goes through upgrade, which sends
 * signed-out users to sign-in; signInComplete then refreshes account data and either closes the
 * screen or re-enters upgrade. selectedSubscription, set by the buy handlers, decides which plan
 * is looked up and reported, and each Rx subscription is handed to unsubscribeOnUnbindView.
 */
package com.jalmevel.android.ui.subscriptions.extra_magic;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalmevel.android.analytics.AnalyticsReport;
import com.jalmevel.android.analytics.events.subscriptions.SubscriptionBoughtAnalyticsReport;
import com.jalmevel.android.analytics.events.subscriptions.SubscriptionDialogViewedAnalyticsReport;
import com.jalmevel.android.objecttypes.payments.PaymentDetails;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.objecttypes.subscriptions.ExtraMagicSubscriptionDialogType;
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.PriceUtils;
import com.jalmevel.android.utils.rx.RxErrorHandler;
import com.jalmevel.android.utils.rx.RxV1Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class ExtraMagicUpgradePresenter extends Presenter<ExtraMagicUpgradeView> {

	/**
	 * When true, all four component pages are listed whatever is already enabled; it is set in
	 * init before initPages builds the list.
	 */
	private boolean forceShowAllComponents;

	/**
	 * Compared against plan handles from the membership stream; selectedSubscription always holds
	 * one of these two.
	 */
	private final String ANNUAL_SUBSCRIPTION = "EXTRA_MAGIC_ANNUAL";
	private final String MONTHLY_SUBSCRIPTION = "EXTRA_MAGIC_MONTHLY";

	/**
	 * Buy mode from the last setMode call, reused by onPageChanged so swiping keeps the same mode.
	 */
	private boolean dialogBuyMode;

	/**
	 * Page most recently shown; onPageChanged compares against it to skip repeat view updates.
	 */
	private ExtraMagicSubscriptionDialogType currentSubscriptionType;

	/**
	 * Starts as monthly and changes only in the buy handlers, just before they call upgrade.
	 */
	private String selectedSubscription = MONTHLY_SUBSCRIPTION;

	/**
	 * Replays the latest product to late subscribers, so a dialog-viewed report made before the
	 * product loads waits for it instead of being lost.
	 */
	private BehaviorSubject<Product> currentProduct = BehaviorSubject.create();

	private AccountRepository accountRepository;
	private SubscriptionRepository subscriptionRepository;
	private DeviceRepository deviceRepository;
	private ProductRepository productRepository;
	private AnalyticsRepository analyticsRepository;

	ExtraMagicUpgradePresenter(AccountRepository accountRepository, SubscriptionRepository subscriptionRepository,
							   DeviceRepository deviceRepository, ProductRepository productRepository,
							   AnalyticsRepository analyticsRepository) {
		this.accountRepository = accountRepository;
		this.subscriptionRepository = subscriptionRepository;
		this.deviceRepository = deviceRepository;
		this.productRepository = productRepository;
		this.analyticsRepository = analyticsRepository;
	}

	/**
	 * forceShowAllComponents is assigned first because the page-building combiner in initPages
	 * reads the field.
	 */
	void init(boolean dialogBuyMode, ExtraMagicSubscriptionDialogType subscriptionType, boolean dialogDismissOption, boolean forceShowAllComponents) {
		this.forceShowAllComponents = forceShowAllComponents;
		initPages(dialogBuyMode, subscriptionType, dialogDismissOption);
		subscribeToJalmevelSubscriptions();
		subscribeToCurrentProduct();
	}

	private void initPages(boolean buyMode, ExtraMagicSubscriptionDialogType subType, boolean dismissOption) {

		// Zip combines the first flag from each of the four component streams; take(1) keeps only
		// the first page list, so later flag changes do not rebuild the pager.
		Subscription s = Observable.zip(
				RxV1Data.of(subscriptionRepository.isComponentEnabled(SubscriptionComponent.Illustrations)).map(enabled -> enabled.getFirst()),
				RxV1Data.of(subscriptionRepository.isComponentEnabled(SubscriptionComponent.Handwriting)).map(enabled -> enabled.getFirst()),
				RxV1Data.of(subscriptionRepository.isComponentEnabled(SubscriptionComponent.Stamps)).map(enabled -> enabled.getFirst()),
				RxV1Data.of(subscriptionRepository.isComponentEnabled(SubscriptionComponent.FreePostage)).map(enabled -> enabled.getFirst()),
				(isIllustrationsActive, isHWActive, isStampsActive, isPostageActive) -> {

					List<ExtraMagicSubscriptionDialogType> pages = new ArrayList<>();
					if (forceShowAllComponents) {
						pages.add(ExtraMagicSubscriptionDialogType.MagicArtwork);
						pages.add(ExtraMagicSubscriptionDialogType.MagicWriting);
						pages.add(ExtraMagicSubscriptionDialogType.MagicStamp);
						pages.add(ExtraMagicSubscriptionDialogType.FreePostage);
					} else {
						// Only components not yet active get a page; for example, with just Stamps
						// active the list is MagicArtwork, MagicWriting, FreePostage, in that
						// fixed order.
						if (!isIllustrationsActive) {
							pages.add(ExtraMagicSubscriptionDialogType.MagicArtwork);
						}
						if (!isHWActive) {
							pages.add(ExtraMagicSubscriptionDialogType.MagicWriting);
						}
						if (!isStampsActive) {
							pages.add(ExtraMagicSubscriptionDialogType.MagicStamp);
						}
						if (!isPostageActive) {
							pages.add(ExtraMagicSubscriptionDialogType.FreePostage);
						}
					}
					return pages;
				})
				.take(1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(pages -> {
					view().setComponentPages(pages);

					ExtraMagicSubscriptionDialogType subscriptionType = subType;
					// A requested type without a page falls back to the first page, e.g.
					// MagicStamp while Stamps is active opens MagicArtwork.
					if (!pages.contains(subscriptionType)) {
						subscriptionType = pages.get(0);
					}
					setMode(buyMode, subscriptionType, dismissOption);

				}, new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	private void subscribeToJalmevelSubscriptions() {
		// Null and empty lists are dropped, each plan is emitted on its own, and with no take(1)
		// every new emission refreshes the prices.
		Subscription s = RxV1Data.of(subscriptionRepository.getMembershipDataStream())
				.filter(tnSubscriptions -> tnSubscriptions != null && !tnSubscriptions.isEmpty())
				.flatMapIterable(item -> item)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(tnSubscription -> {
					// toPlainString keeps the price out of exponent notation; only the annual and
					// monthly handles reach the view, the boolean marking which one.
					BigDecimal monetaryCost = PriceUtils.convertToMonetaryPrice(tnSubscription.getServerMonetaryCost());
					if (ANNUAL_SUBSCRIPTION.equals(tnSubscription.getHandle())) {
						view().setSubscriptionDetails(true, tnSubscription.getDiscountText(), monetaryCost.toPlainString());
					}
					if (MONTHLY_SUBSCRIPTION.equals(tnSubscription.getHandle())) {
						view().setSubscriptionDetails(false, tnSubscription.getDiscountText(), monetaryCost.toPlainString());
					}
				}, new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	private void subscribeToCurrentProduct() {
		// Only the first product is taken and pushed into the subject for the reports to read.
		Subscription s = RxV1Data.of(productRepository.getCurrentProductStream())
				.take(1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(product -> {
					currentProduct.onNext(product);
				}, new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	/**
	 * Signed-out users go to sign-in, whose completion calls signInComplete; otherwise the credits
	 * dialog stays up until a plan matching selectedSubscription is found or an error occurs.
	 */
	void upgrade() {
		if (!accountRepository.isUserSignedIn()) {
			view().startSignInActivity();
		} else {
			view().setCheckingCreditsDialogVisible(true);
			Subscription s = RxV1Data.of(subscriptionRepository.getJalmevelSubscriptions())
					.flatMap(subscriptions -> RxV1Data.of(subscriptionRepository.getMembershipDataStream()).flatMapIterable(plans -> plans)
							.filter(plan -> selectedSubscription.equals(plan.getHandle())))
					.take(1)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(subscription -> {
						view().setCheckingCreditsDialogVisible(false);
						BigDecimal monetaryCost = PriceUtils.convertToMonetaryPrice(subscription.getServerMonetaryCost());
						PaymentDetails paymentDetails = PaymentDetails.newBuilder()
								.price(monetaryCost)
								.currencyCode(accountRepository.getUserCurrencyCodeValue())
								.productType("Subscription")
								.productId(subscription.getSubscriptionId())
								.isAnnualSubscription(selectedSubscription.equals(ANNUAL_SUBSCRIPTION))
								.build();
						view().startPaymentFragment(paymentDetails);
					},
							throwable -> {
								ThrowableExtension.printStackTrace(throwable);
								view().setCheckingCreditsDialogVisible(false);
								view().showConnectionErrorDialog();
							});
			unsubscribeOnUnbindView(s);
		}
	}

	/**
	 * Reports the purchase with the selected handle and the cached product; getValue gives null if
	 * no product has arrived yet.
	 */
	void onPaymentComplete() {
		view().showDoneDialog();
		AnalyticsReport report = new SubscriptionBoughtAnalyticsReport(selectedSubscription,
				currentProduct.getValue());
		analyticsRepository.reportAnalyticsEvent(report);
	}

	void cancel(){
		view().finishActivity(false);
	}

	/**
	 * Each step runs after the previous one emits and discards its result; only
	 * hasActiveSubscription decides: active closes the screen with true, otherwise the purchase
	 * continues via upgrade with the current selection.
	 */
	void signInComplete() {
		view().setCheckingYourAccountDialogVisible(true);
		Subscription s = RxV1Data.of(subscriptionRepository.getJalmevelSubscriptions())
				.flatMap(result -> RxV1Data.of(subscriptionRepository.getLastSubscription()))
				.flatMap(result -> RxV1Data.of(deviceRepository.saveServerTime()))
				.flatMap(result -> RxV1Data.of(subscriptionRepository.hasActiveSubscription()))
				.take(1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(extraMagicActive -> {
					view().setCheckingYourAccountDialogVisible(false);
					if (extraMagicActive) {
						view().finishActivity(true);
					} else {
						upgrade();
					}
				},
						throwable -> {
							ThrowableExtension.printStackTrace(throwable);
							view().setCheckingYourAccountDialogVisible(false);
							view().showConnectionErrorDialog();
						});
		unsubscribeOnUnbindView(s);
	}


	public void onTryClicked() {
		view().finishActivity(true);
	}

	/**
	 * The selection is set before upgrade because upgrade and the later purchase report both read
	 * it.
	 */
	public void onBuyAnnualClicked() {
		selectedSubscription = ANNUAL_SUBSCRIPTION;
		upgrade();
	}

	public void onBuyMonthlyClicked() {
		selectedSubscription = MONTHLY_SUBSCRIPTION;
		upgrade();
	}

	public void onMoreInfoClick() {
		view().showMoreInfoDialog();
	}

	/**
	 * Stores the mode, sets the dismiss and buy buttons, disables the pager when not in buy mode,
	 * then selects the page and logs a dialog-viewed event.
	 */
	public void setMode(boolean dialogBuyMode, ExtraMagicSubscriptionDialogType subscriptionType, boolean dismissOption) {
		this.dialogBuyMode = dialogBuyMode;

		view().showDismissButton(dismissOption);
		view().showBuyButtons(dialogBuyMode);
		view().disableViewPager(dialogBuyMode ? false : true);


		setCurrentPagerPage(dialogBuyMode, subscriptionType);
		reportSubscriptionDialogViewed(subscriptionType, dialogBuyMode);
	}

	private void setCurrentPagerPage(boolean dialogBuyMode, ExtraMagicSubscriptionDialogType subscriptionType) {
		currentSubscriptionType = subscriptionType;
		view().setCurrentPage(currentSubscriptionType);
		view().setDialogSubscriptionType(dialogBuyMode, currentSubscriptionType);
	}

	/**
	 * Ignores a change to the page already recorded; otherwise updates it with the stored buy mode
	 * and without a new analytics report.
	 */
	public void onPageChanged(ExtraMagicSubscriptionDialogType subscriptionDialogType) {
		if (currentSubscriptionType != subscriptionDialogType) {
			setCurrentPagerPage(dialogBuyMode, subscriptionDialogType);
		}
	}

	private void reportSubscriptionDialogViewed(ExtraMagicSubscriptionDialogType subscriptionType, boolean buyMode) {
		// Waits for the first cached product, then reports buy mode, component name and product;
		// it has no observeOn because it does not touch the view.
		Subscription s = currentProduct.take(1)
				.subscribeOn(Schedulers.io())
				.subscribe(product -> {
					AnalyticsReport report = new SubscriptionDialogViewedAnalyticsReport(
							buyMode,
							subscriptionType.getComponent().getName(),
							product
					);
					analyticsRepository.reportAnalyticsEvent(report);
				}, new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}


	public void onTermsLinkClick() {
		view().showTerms();
	}
}
