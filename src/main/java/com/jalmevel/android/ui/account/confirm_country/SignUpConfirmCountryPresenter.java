/*
 * Loads the user's country from the repository into the view and turns the screen's confirm,
 * change and back actions into events posted on the Otto bus. init must run after bindView,
 * because its success callback calls view(). Its subscription is handed to unsubscribeOnUnbindView
 * so that it ends when the view is unbound. The country last delivered is kept and carried by the
 * confirm event.
 */
package com.jalmevel.android.ui.account.confirm_country;

import com.squareup.otto.Bus;
import com.jalmevel.android.events.signup.BackClickEvent;
import com.jalmevel.android.events.signup.CountryChangeEvent;
import com.jalmevel.android.events.signup.CountryConfirmEvent;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.ui.base.Presenter;

import rx.Subscription;
import rx.functions.Action1;

public class SignUpConfirmCountryPresenter extends Presenter<SignUpConfirmCountryView> {

    private Bus bus;
    private CountryRepository countryRepository;
    /**
     * Stays null until getUserCountry emits, so onConfirm before that point posts a
     * CountryConfirmEvent holding null.
     */
    private Country selectedCountry;

    public SignUpConfirmCountryPresenter(Bus bus, CountryRepository countryRepository) {
        this.bus = bus;
        this.countryRepository = countryRepository;
    }

    public void init() {
        Subscription s = countryRepository.getUserCountry()
                .subscribe(new Action1<Country>() {
                    @Override
                    public void call(Country country) {
                        selectedCountry = country;
                        view().setCountry(country);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed load is only printed, so the view keeps what it showed and
                        // selectedCountry keeps its previous value.
                        throwable.printStackTrace();
                    }
                });

        unsubscribeOnUnbindView(s);
    }

    public void onConfirm() {
        bus.post(new CountryConfirmEvent(selectedCountry));
    }

    public void onChange() {
        bus.post(new CountryChangeEvent());
    }

    public void onBack() {
        bus.post(new BackClickEvent());
    }

    public void clearChosenCountry() {
        // Called by the screen's unbind before the view is detached.
        countryRepository.clearSelectedCountry();
    }
}
