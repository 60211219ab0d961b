/*
 * Drives the country-change flow for a ChangeCountryView. The navigation callbacks only tell the
 * view which step to show, and onBackClick maps the recorded step one level back, doing nothing
 * for an unknown value. onConfirmChangeCountry shows progress and updates the country. Only after
 * a successful response does it refresh products, credits, bundles and home panels in parallel,
 * then clears payment gateway data and shows the success dialog. The subscription is tied to the
 * view binding through unsubscribeOnUnbindView.
 */
package com.jalmevel.android.ui.account;

import com.jalmevel.android.events.signup.CountrySelectedEvent;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.HomeScreenRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.rx.RxV1Data;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter class for {@link ChangeCountryActivity}
 */
class ChangeCountryPresenter extends Presenter<ChangeCountryView> {

    private AccountRepository accountRepository;
    private CreditsRepository creditsRepository;
    private PaymentRepository paymentRepository;
    private HomeScreenRepository homeScreenRepository;
    private ProductRepository productRepository;

    ChangeCountryPresenter(CreditsRepository creditsRepository, AccountRepository accountRepository, PaymentRepository paymentRepository, HomeScreenRepository homeScreenRepository, ProductRepository productRepository) {
        this.creditsRepository = creditsRepository;
        this.accountRepository = accountRepository;
        this.paymentRepository = paymentRepository;
        this.homeScreenRepository = homeScreenRepository;
        this.productRepository = productRepository;
    }

    void changeCountry() {
        view().startChangeCountryScreen();
    }

    void onCountrySelected(CountrySelectedEvent event) {
        view().startConfirmChangeCountryDialog(event.getCountry());
    }

    public void onBackClick(int state) {
        switch (state) {
            case ChangeCountryViewState.STATE_CURRENT:
                view().finishActivity();
                break;
            case ChangeCountryViewState.STATE_CHANGE:
                view().startCurrentCountryScreen();
                break;
            case ChangeCountryViewState.STATE_CONFIRM:
                view().startChangeCountryScreen();
                break;
        }
    }

    void onConfirmChangeCountry(Country country) {
        view().setProgressDialogVisible(true);
        // An unsuccessful response is filtered out, so no refresh runs and only onCompleted fires,
        // which hides the progress dialog without any message.
        Subscription s = RxV1Data.from(accountRepository.updateCountry(country, null, null))
                .filter(response -> response.isSuccessful)
                .flatMap(response -> Observable.zip(
                        RxV1Data.of(productRepository.getProductsAndContent()).subscribeOn(Schedulers.io()),
                        RxV1Data.from(accountRepository.checkAccountCredits()).subscribeOn(Schedulers.io()),
                        RxV1Data.of(creditsRepository.fetchBundles(false)).subscribeOn(Schedulers.io()),
                        RxV1Data.of(homeScreenRepository.initPanels(true)).subscribeOn(Schedulers.io()),
                        (products, credits, bundles, panels) -> ""))
                .doOnNext(response -> paymentRepository.clearGatewayData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // onCompleted hides progress too, so the spinner is also cleared on the
                    // filtered-out path where onNext never runs.
                    view().setProgressDialogVisible(false);
                    view().startSuccessDialog();
                }, throwable -> {
                    // Errors are only logged: the user sees the progress dialog disappear and gets
                    // no success dialog.
                    throwable.printStackTrace();
                    view().setProgressDialogVisible(false);
                }, () -> view().setProgressDialogVisible(false));
        unsubscribeOnUnbindView(s);
    }
}
