/*
 * Resolves the user's country as a reactive stream by chaining fallbacks: the account's billing
 * country when signed in, then the stored selected-country id, then a match on the default
 * locale's country code. getAction decides whether the selected preference is tried first. Every
 * source emits Optional values, which are filtered for presence and unwrapped at the end. States
 * and the country list come straight from the repository.
 */
package com.jalmevel.android.use_cases.account

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.database.managers.CountryDataManager
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.account.State
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.CountryRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject

class GetUserCountryUseCase @Inject internal constructor(
    private val countryRepository: CountryRepository,
    private val accountRepository: AccountRepository,
    private val accountManager: TNAccountManager
) : ReactiveUseCase.FlowableUseCase<Boolean, Country> {

    /**
     * Wrapped by the account and preference sources when they find nothing; the fallback steps
     * move on only when the wrapped value is not present.
     */
    var emptyCountry: Country? = null

    /**
     * Same as getAction(false): skips the preference-first step and runs the account-based chain.
     */
    val action: Flowable<Country>
        get() = getAction(false)

    override fun getAction(getSelectedPref: Boolean): Flowable<Country> {
        val country: Observable<Optional<Country>>

        if (getSelectedPref) {
            // A present preference is emitted directly; otherwise the whole chain runs, which
            // reads the preference again.
            country = getCountryFromSelectedPref().flatMap { opt ->
                if (opt.isPresent) {
                    return@flatMap Observable.just(opt)
                }

                // take(1) keeps only the first country, so several locale matches yield one.
                getInitialCountry().take(1)
            }
        } else {
            country = getInitialCountry().take(1)
        }

        // Empty Optionals are dropped, so the Flowable can complete without emitting anything.
        return country.filter { it.isPresent }
                .map { it.get() }
                .toFlowable(BackpressureStrategy.LATEST)
    }

    fun getStates(): Single<List<State>> {
        return countryRepository.getStates()
    }

    fun getCountries(): Single<List<Country>> {
        return countryRepository.getAllCountries()
    }

    // Falls back from the account country to the selected preference, then to the device locale
    private fun getInitialCountry(): Observable<Optional<Country>> {
        return getCountryFromAccount().flatMap { country ->
            if (!country.isPresent) {
                return@flatMap getCountryFromSelectedPref()
            }
            Observable.just(country)
        }.flatMap { country ->
            if (!country.isPresent) {
                return@flatMap getCountryFromLocale()
            }
            Observable.just(country)
        }
    }

    fun getCountryFromAccount(): Observable<Optional<Country>> {
        // A signed-out user falls through to the next source.
        if (!accountRepository.isUserSignedIn) {
            return Observable.just(Optional.of(emptyCountry))
        }
        val countryId = accountManager.userBillingCountryId

        // If no country has this id, the empty country is emitted so the later fallbacks are tried.
        return Observable.fromIterable(CountryDataManager.getCountries())
                .filter { country -> country.getId() == countryId }
                .map { Optional.of(it) }
                .defaultIfEmpty(Optional.of(emptyCountry))
    }

    private fun getCountryFromSelectedPref(): Observable<Optional<Country>> {
        return countryRepository.getSelectedCountryId().flatMap { countryId ->
            if (countryId == -1) {
                return@flatMap Observable.just(Optional.of(emptyCountry))
            }

            // An unmatched id emits nothing here rather than an empty wrapper, so no later
            // fallback runs for it.
            Observable.fromIterable(CountryDataManager.getCountries())
                    .filter { country -> country.getId() == countryId }
                    .map { Optional.of(it) }
        }
    }

    private fun getCountryFromLocale(): Observable<Optional<Country>> {
        val countries = CountryDataManager.getCountries()
        // A default locale of en_US gives "US", so only countries whose countryCode is "US" pass.
        val currentLocale = Locale.getDefault()
        return Observable.fromIterable(countries)
                .filter { country -> country.countryCode == currentLocale.country }
                .map { Optional.of(it) }
    }
}
