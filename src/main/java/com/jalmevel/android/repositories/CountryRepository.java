/*
 * Serves the static country list from CountryDataManager and the state list from States, with
 * lookups by code, id and name. It also keeps the selected country, selected state, user state and
 * user zip in AccountPrefs, which come from Hilt through AccountRepository.Deps. Lookups by id or
 * name that miss return a new Country built with id UK, while a lookup by code returns null.
 */
package com.jalmevel.android.repositories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.managers.CountryDataManager;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.objecttypes.account.State;
import com.jalmevel.android.objecttypes.account.States;
import com.jalmevel.android.prefs.AccountPrefs;
import com.jalmevel.android.utils.StringUtils;

import dagger.hilt.EntryPoints;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class CountryRepository {
	public static final int US = 37;
	public static final int UK = 1;
	public static final int DE = 5;
	public static final int CA = 72;
	public static final int FR = 6;
	public static final int IE = 20;
	public static final int AU = 51;
	public static final int NZ = 174;
	public static final int HK = 123;
	/**
	 * -1 is also the value the clearing methods write to the selected country pref.
	 */
	public static final int WORLD = -1;

	private AccountPrefs prefs;

	public CountryRepository() {
		this.prefs = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps.class).accountPrefs();
	}

	/**
	 * Matches the start of the country name with both sides lower-cased. For example, "ger"
	 * matches "Germany". The list keeps the source order.
	 */
	@NonNull
	private Single<List<Country>> getFilteredCountries(String query, List<Country> countries) {
		return Flowable.fromIterable(countries)
				.filter(country -> country.getCountryName().toLowerCase().startsWith(query.toLowerCase()))
				.toList();
	}

	/**
	 * Resets all four location prefs: the id prefs go to -1 and the zip goes to an empty string.
	 */
	public void clearDetailsForSignOut() {
		prefs.setSelectedCountryId(-1);
		prefs.setSelectedState(-1);
		prefs.setUserState(-1);
		prefs.setUserZip("");
	}

	/**
	 * Resets only the selection and leaves the user state and zip as they are.
	 */
	public void clearSelectedDetails() {
		prefs.setSelectedCountryId(-1);
		prefs.setSelectedState(-1);
	}

	public Single<List<Country>> getAllCountries() {
		return getCountries(null);
	}

	/**
	 * A null or empty startsWith returns the full list unfiltered. getAllCountries relies on this
	 * by passing null.
	 */
	public Single<List<Country>> getCountries(String startsWith) {
		List<Country> countries = CountryDataManager.getCountries();
		return StringUtils.isEmpty(startsWith)
				? Single.just(countries)
				: getFilteredCountries(startsWith, countries);
	}

	/**
	 * Matches the code ignoring case and returns null when no country matches.
	 */
	@Nullable
	public Country getCountryByCode(String countryCode) {
		for (Country element : CountryDataManager.getCountries()) {
			if (element.getCountryCode().equalsIgnoreCase(countryCode)) return element;
		}
		return null;
	}

	/**
	 * Searches the list for the id. An unknown id falls back to a new Country with id UK, so the
	 * Single never fails or comes back empty.
	 */
	public Single<Country> getCountryById(int id) {
		for (Country element : CountryDataManager.getCountries()) {
			if (element.getId() == id) return Single.just(element);
		}
		return Single.just(new Country(UK, "UK", "United Kingdom"));
	}

	/**
	 * Synchronous form of getCountryById, with the same fallback.
	 */
	public Country getCountryByIdValue(int id) {
		for (Country element : CountryDataManager.getCountries()) {
			if (element.getId() == id) return element;
		}
		return new Country(UK, "UK", "United Kingdom");
	}

	/**
	 * The name must match exactly, case included. A miss falls back to the same Country as the id
	 * lookups.
	 */
	public Single<Country> getCountryByName(String countryName) {
		for (Country element : CountryDataManager.getCountries()) {
			if (element.getCountryName().equals(countryName)) return Single.just(element);
		}
		return Single.just(new Country(UK, "UK", "United Kingdom"));
	}

	public Observable<Integer> getSelectedCountryId() {
		return prefs.getSelectedCountryId();
	}

	public Observable<Integer> getSelectedStateIdStream() {
		return prefs.getSelectedStateStream();
	}

	@Nullable
	public State getStateByCode(String stateCode) {
		return States.INSTANCE.getStateByCode(stateCode);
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

	public void setSelectedCountry(Country country) {
		prefs.setSelectedCountryId(country.getId());
	}

	public void setSelectedStateId(int stateId) {
		prefs.setSelectedState(stateId);
	}

	public void setUserStateId(int userStateId) {
		prefs.setUserState(userStateId);
	}
}
