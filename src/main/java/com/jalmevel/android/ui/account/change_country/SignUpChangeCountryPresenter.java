/*
 * Supplies the country list for the country screen, filtered by search text.
 * setCountrySearchFilter pushes text into a BehaviorSubject. init subscribes to that subject,
 * turns each filter value into a repository query and passes the resulting list to the bound
 * view's setCountries. bindView must come before init because each result calls view(), and the
 * subscription is tied to the view binding.
 */
package com.jalmevel.android.ui.account.change_country;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.squareup.otto.Bus;
import com.jalmevel.android.events.signup.BackClickEvent;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.ui.base.Presenter;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class SignUpChangeCountryPresenter extends Presenter<SignUpChangeCountryView> {

    /**
     * BehaviorSubject replays its latest value to a new subscriber, so init emits a list right
     * away for the initial filter or for whatever was set before init.
     */
    private BehaviorSubject<String> filter = BehaviorSubject.create("");

    private Bus bus;

    private CountryRepository countryRepository;

    public SignUpChangeCountryPresenter(Bus bus, CountryRepository countryRepository) {
        this.bus = bus;
        this.countryRepository = countryRepository;
    }

    public void setCountrySearchFilter(String filter) {
        this.filter.onNext(filter);
    }

    public void init() {
        Subscription s = filter
                .flatMap(new Func1<String, Observable<List<Country>>>() {
                    @Override
                    public Observable<List<Country>> call(String filter) {
                        // The repository answers with an RxJava 2 Single, built from the stored list.
                        return Observable.fromCallable(() -> countryRepository.getCountries(filter).blockingGet());
                    }
                })
                .subscribe(new Action1<List<Country>>() {
                    @Override
                    public void call(List<Country> countries) {
                        view().setCountries(countries);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error is only logged, and it ends the subscription, so later filter
                        // changes no longer update the list.
                        ThrowableExtension.printStackTrace(throwable);
                    }
                });

        // Registers the subscription to end when the view is unbound, so no further lists reach a
        // detached screen.
        unsubscribeOnUnbindView(s);
    }

    public void onBack() {
        bus.post(new BackClickEvent());
    }
}
