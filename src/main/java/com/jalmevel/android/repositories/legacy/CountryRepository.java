/*
 * Looks up countries in the list from CountryDataManager and hands them out as RxJava 2 Single
 * values, and reads and writes the user's country, state and zip choices through AccountPrefs.
 * Filtering, code lookup and id lookup each scan the whole list in order. The id lookups fall back
 * to a new UK Country when no id matches. getUserCountry tries the saved id first, then the device
 * locale, then that UK fallback. clearSelectedCountry resets the saved country to -1, and
 * clearDetailsForSignOut resets it along with the state and zip.
 */
package com.jalmevel.android.repositories.legacy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmevel.android.database.managers.CountryDataManager;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.objecttypes.account.State;
import com.jalmevel.android.objecttypes.account.States;
import com.jalmevel.android.prefs.AccountPrefs;
import com.jalmevel.android.utils.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CountryRepository {

	public static final int UK = 1;
	public static final int WORLD = -1;
	public static final int DE = 5;
	public static final int FR = 6;
	public static final int IE = 20;
	public static final int US = 37;
	public static final int AU = 51;
    public static final int CA = 72;
    public static final int NZ = 174;
    public static final int HK = 123;

	private final AccountPrefs prefs;

	@Inject
	public CountryRepository(AccountPrefs prefs) {
		this.prefs = prefs;
	}

	@NonNull
	private Single<List<Country>> getFilteredCountries(String filter, List<Country> countries) {
		return Flowable.fromIterable(countries)
				.filter(country -> StringUtils.containsIgnoreCase(country.getCountryName(), filter))
				.toList();
	}

	public void clearDetailsForSignOut() {
		// -1 marks "no selection"; getUserCountry reads a saved id of -1 as unset and moves on to
		// the locale.
		prefs.setSelectedCountryId(-1);
		prefs.setSelectedState(-1);
		prefs.setUserState(-1);
		prefs.setUserZip("");
	}

	public Single<List<Country>> getAllCountries() {
		return getCountries(null);
	}

	public Single<List<Country>> getCountries(String filter) {
		ArrayList<Country> countries = CountryDataManager.getCountries();
		// An empty filter skips the Flowable pass and emits the manager's list as it was returned.
		if (StringUtils.isEmpty(filter)) {
			return Single.just(countries);
		}
		return getFilteredCountries(filter, countries);
	}

	@Nullable
	public Country getCountryByCode(String countryCode) {
		for (Country element : CountryDataManager.getCountries()) {
			// The first code match wins; a null countryCode matches nothing, because
			// equalsIgnoreCase(null) is false.
			if (element.getCountryCode().equalsIgnoreCase(countryCode)) return element;
		}
		return null;
	}

	public Single<Country> getCountryById(int countryId) {
		for (Country country : CountryDataManager.getCountries()) {
			if (country.getId() == countryId) {
				return Single.just(country);
			}
		}
		// An unknown id yields a UK Country instead of an error, so callers can't tell a miss from
		// a real UK match.
		return Single.just(new Country(UK, "UK", "United Kingdom"));
	}

	/**
	 * Same search and fallback as getCountryById, but synchronous; getUserCountry uses it inside
	 * its callable.
	 */
	public Country getCountryByIdValue(int countryId) {
		for (Country country : CountryDataManager.getCountries()) {
			if (country.getId() == countryId) {
				return country;
			}
		}
		return new Country(UK, "UK", "United Kingdom");
	}

	public Observable<Integer> getSelectedCountryId() {
		return prefs.getSelectedCountryId();
	}

	public Single<List<State>> getStates() {
		return Single.just(States.INSTANCE.getStates());
	}

	public Observable<Integer> getUserStateIdStream() {
		return prefs.getUserStateStream();
	}

	public Observable<String> getUserZipStream() {
		return prefs.getUserZipStream();
	}

	/**
	 * The user's country for the older sign-up screens, as an RxJava 1 stream of one value: the
	 * saved selection, else the country of the device locale, else the UK.
	 */
	public rx.Observable<Country> getUserCountry() {
		return rx.Observable.fromCallable(() -> {
			// Runs on subscription, because fromCallable defers it; it blocks until the prefs
			// stream gives a first value, or uses -1 if the stream completes empty.
			int selectedId = prefs.getSelectedCountryId().blockingFirst(-1);
			if (selectedId != -1) {
				return getCountryByIdValue(selectedId);
			}
			// A device locale of fr_FR gives "FR", which is matched against country codes ignoring
			// case.
			Country localeCountry = getCountryByCode(Locale.getDefault().getCountry());
			return localeCountry != null ? localeCountry : getCountryByIdValue(UK);
		});
	}

	/** Forgets the saved country selection (-1, as clearDetailsForSignOut stores). */
	public void clearSelectedCountry() {
		prefs.setSelectedCountryId(-1);
	}

	public void setSelectedCountry(Country selectedCountry) {
		// Stores only the id; getUserCountry later resolves it back through getCountryByIdValue.
		prefs.setSelectedCountryId(selectedCountry.getId());
	}
}
