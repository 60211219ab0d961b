/*
 * Drives the drawer view from account and credit data. init subscribes to three repository streams
 * (signed-in state, credit count and first name) and passes each value to a view setter on the
 * main thread, because the setters touch widgets. Each subscription is registered with
 * unsubscribeOnUnbindView. The load methods answer row taps by asking the view to open a screen
 * and then close the drawer, except that buy credits posts a HomeEvent on the shared bus instead.
 * init uses view(), so it must run after bindView.
 */
package com.jalmevel.android.ui.home.navdrawer;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.home.HomeBus;
import com.jalmevel.android.ui.home.HomeEvent;
import com.jalmevel.android.utils.rx.RxErrorHandler;
import com.jalmevel.android.utils.rx.RxV1Data;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class NavigationDrawerPresenter extends Presenter<NavigationDrawerView> {

    private AccountRepository accountRepository;
    private CreditsRepository creditsRepository;
    private HomeBus bus;

    NavigationDrawerPresenter(
            AccountRepository accountRepository,
            CreditsRepository creditsRepository,
            HomeBus bus
    ) {
        this.accountRepository = accountRepository;
        this.creditsRepository = creditsRepository;
        this.bus = bus;
    }

    /**
     * Sets the version text once, after the three subscriptions are made.
     */
    void init() {
        subscribeToSignedIn();
        subscribeToUserCredits();
        subscribeToUserName();
        view().setVersionText();
    }

    private void subscribeToSignedIn() {
        final Subscription s = RxV1Data.of(accountRepository.isSignedInStream())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((isSignedIn) -> {
                    if (isSignedIn) {
                        view().setSignedInView();
                    } else {
                        view().setSignedOutView();
                    }
                }, new RxErrorHandler());
        // Registered so the subscription is handed to the base presenter's unbind handling.
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToUserCredits() {
        // Only the credits stream is moved to the io scheduler for subscription. The other two
        // streams subscribe on whatever thread calls init.
        final Subscription s = RxV1Data.of(creditsRepository.getUserCredits())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((credits) -> {
                    view().setUserCredits(credits);
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToUserName() {
        final Subscription s = RxV1Data.of(accountRepository.getUserFirstNameStream())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((name) -> {
                    view().setUserName(name);
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    void loadSettings() {
        view().startSettingsActivity();
        view().closeDrawer();
    }

    void loadTerms() {
        view().startTermsOfUse();
        view().closeDrawer();
    }

    void loadFaqs() {
        view().startHelp();
        view().closeDrawer();
    }

    void loadContactUs() {
        view().startSendEmail();
        view().closeDrawer();
    }

    void loadSignIn() {
        view().startSignInActivity();
        view().closeDrawer();
    }

    void loadBuyCredits() {
        // event type 5 opens the buy credits screen
        bus.post(new HomeEvent(5));
        // The drawer is closed after the event is posted.
        view().closeDrawer();
    }

    /**
     * This is the only load method that leaves the drawer open after starting its screen.
     */
    void loadAddressBook() {
        view().startAddressBook();
    }

    void loadPromotions() {
        view().startPromotionsActivity();
        view().closeDrawer();
    }

}
