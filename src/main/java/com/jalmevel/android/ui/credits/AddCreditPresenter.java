/*
 * Drives the add-credits screen. init subscribes to sign-in state, the credits helper, Android Pay
 * availability, the user's credit balance and the preselected bundle, pushing each result to the
 * bound AddCreditView; every subscription is ended when the view is unbound. The step subject
 * holds the selected slider position, fed both by the preselected bundle and by slider moves, and
 * is combined with the user's currency code to build view models. Building a model also records
 * the matching bundle in currentSelection, which doPay and androidPay read, so they rely on at
 * least one model having been built.
 */
package com.jalmevel.android.ui.credits;

import com.squareup.otto.Bus;
import com.jalmevel.android.events.AddCreditsConfirmEvent;
import com.jalmevel.android.objecttypes.BundleInfo;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.CreditsRepository;
import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.home.HomeBus;
import com.jalmevel.android.ui.home.HomeEvent;
import com.jalmevel.android.utils.credits.CreditsHelper;
import com.jalmevel.android.utils.rx.RxErrorHandler;
import com.jalmevel.android.utils.rx.RxV1Data;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

class AddCreditPresenter extends Presenter<AddCreditView> {

    private CreditsRepository creditsRepository;
    private PaymentRepository paymentRepository;
    private AccountRepository accountRepository;
    private AnalyticsRepository analyticsRepository;
    private Bus bus;

    /**
     * Bundle for the step last turned into a view model; null until the first model is built.
     */
    private BundleInfo currentSelection;
    /**
     * Starts at step 0 and replays its latest value, so a step set before the currency code
     * arrives is still used in the first combination.
     */
    private BehaviorSubject<Integer> step = BehaviorSubject.create(0);
    /**
     * Set by the helper stream before initSlide runs, so getViewModel can map steps to bundles.
     */
    private CreditsHelper creditsHelper;

    AddCreditPresenter(CreditsRepository creditsRepository, AccountRepository accountRepository,
                       PaymentRepository paymentRepository, AnalyticsRepository analyticsRepository,
                       Bus bus) {
        this.creditsRepository = creditsRepository;
        this.accountRepository = accountRepository;
        this.paymentRepository = paymentRepository;
        this.analyticsRepository = analyticsRepository;
        this.bus = bus;
    }

    /**
     * Called from the fragment's onViewCreated after setFormatter, since the callbacks write to
     * the fragment's views through its formatter.
     */
    public void init() {
        subscribeToUserSignIn();
        subscribeToCreditsHelperAndPromotions();
        subscribeToAndroidPayAvailability();
        subscribeToCurrentUserCredits();
        subscribeToInitiallySelectedBundle();
    }

    private void subscribeToCreditsHelperAndPromotions() {
        // doOnNext stores the helper before the subscriber runs, so the slide stream only starts
        // once bundles can be looked up.
        Subscription s = RxV1Data.of(creditsRepository.getCreditsHelper(false, false))
                .doOnNext(helper -> creditsHelper = helper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(helper -> initSlide(),
                        new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToAndroidPayAvailability() {
        Subscription s = paymentRepository.isAndroidPayAvailableStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(available -> view().setAndroidPayVisible(available),
                        new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void initSlide() {
        // Emits a new model whenever the step or the currency code changes, once both have a
        // value; e.g. step 2 with a known currency code builds the model for bundle 2.
        Subscription s = Observable.combineLatest(step,
                RxV1Data.of(accountRepository.getUserCurrencyCode()),
                this::getViewModel)
                .subscribe(data -> view().setContentUi(data),
                        new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToInitiallySelectedBundle() {
        Subscription s = RxV1Data.of(creditsRepository.getPreSelectedBundleStream())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selectedBundle -> step.onNext(selectedBundle),
                        new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToUserSignIn() {
        Subscription s = RxV1Data.of(accountRepository.isSignedInStream())
                .subscribe(isSignedIn -> view().setSignInView(!isSignedIn),
                        new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToCurrentUserCredits() {
        Subscription s = RxV1Data.of(creditsRepository.getUserCredits())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(credits -> view().setCurrentCreditsUi(credits),
                        new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    void doPay() {
        // Clears any free credits before checkout; the posted event carries the credits, the price
        // as a double and the bundle id of currentSelection.
        paymentRepository.setFreeCredits(null);

        analyticsRepository.sendUserReachedCheckoutEvent("Credits", currentSelection.getCredits());

        bus.post(new AddCreditsConfirmEvent(currentSelection.getCredits(),
                currentSelection.getPrice().doubleValue(),
                currentSelection.getBundleId()));
    }

    void slideChanged(int step) {
        this.step.onNext(step);
    }

    /**
     * Called for each combined step and currency code; e.g. step 1 maps to
     * creditsHelper.getBundleInfo(1), whose credits, price, per-credit price, savings and free
     * credits fill the model.
     */
    private AddCreditViewModel getViewModel(int step, String currencyCode) {
        currentSelection = creditsHelper.getBundleInfo(step);

        return new AddCreditViewModel.Builder()
                .level(step)
                .numberOfCredits(currentSelection.getCredits())
                .totalPrice(currentSelection.getPrice())
                .pricePerCredit(currentSelection.getEach())
                .amountSaved(currentSelection.getAmountSaved())
                .freeCredits(currentSelection.getFreeCredits())
                .currencyCode(currencyCode)
                .build();
    }

    void androidPay() {
        // Fills the payment repository with the selected bundle as a credits-only top-up before
        // posting HomeEvent 4 on HomeBus.
        paymentRepository.setCreditsOnly(true);
        paymentRepository.setCredits(currentSelection.getCredits());
        paymentRepository.setFreeCredits(null);
        paymentRepository.setTotalPrice(currentSelection.getPrice());
        paymentRepository.setConsumableTypeAndId("Topup", currentSelection.getBundleId());

        analyticsRepository.sendUserReachedCheckoutEvent("Credits", currentSelection.getCredits());

        HomeBus.get().post(new HomeEvent(4));
    }
}
