/*
 * Stores account, survey, paywall and app-setting values in the app's shared preferences, each
 * under its own string key. Most getters and setters go through the Rx2SharedPreferences wrapper,
 * reading either the current value or an Observable for the key, while getUserCreditsNow and the
 * API 30+ paths of two streams read the raw SharedPreferences. Both fields must point at the same
 * preferences file, because credits are written through the wrapper but may be read through prefs.
 * Every reader passes its own default, so no key needs writing before its first read.
 */
package com.jalmevel.android.prefs;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.jalmevel.android.ApplicationController;
import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AccountPrefs {
	private static final String PREF_CARD_COMPLETED_SURVEY_SHOWN = "pref.user.card_completed_shown";

	public static final String PREF_USER_STATE = "pref.user.state";
	public static final String PREF_USER_ZIP = "pref.user.zip";
	private static final String PREF_INSTAGRAM_TOKEN = "pref.user.instagram_token";
	private static final String PREF_WHY_OPEN_SURVEY_SHOWN = "pref.user.why_open_survey_open";
	private static final String PREF_LAST_OPEN_AS_SIGNED_IN = "pref.user.last_open_signed_in";
	private static final String PREF_RATING_MODAL_SHOWN_TIMESTAMP = "pref.user.rating_modal_shown_timestamp";
	private static final String TAG_USER_CURRENCY_STRING = "UserCurrencyString";
	private static final String TAG_USER_SOCIAL_PLATFORM = "UserSocialPlatform";

	private static final String PREF_HAS_LEDGER_ACTIVITY = "pref.user.has_ledger_activity";
	private static final String PREF_SELECTED_COUNTRY = "pref.user.selected_country";
	private static final String PREF_SELECTED_STATE = "pref.user.selected_state";

	private static final String PREF_DEEP_LINK = "pref.user.deep_link";
	private static final String PREF_RAF_CONVERSION_CODE = "pref.raf.converted_from";
	private static final String PREF_REMAINING_MEMBERSHIP_CREDITS = "pref.user.remaining_membership_credits";
	private static final String PREF_SHOW_FREE_TRIAL_FLOW = "pref.user.show_free_trial_flow";
	private static final String PREF_TRIAL_PAYWALL_SKIPPED = "pref.user.trial_paywall_skipped";
	private static final String PREF_TRIAL_PAYWALL_SKIPPED_SURVEY_SEEN = "pref.user.trial_paywall_skipped_survey_seen";
	// App settings from the CMS, cached by AppSettingsRepository on each fetch.
	private static final String PREF_SHOW_CONNECTED_ACCOUNTS = "pref.user.show_connected_accounts";
	private static final String PREF_GOOGLE_PHOTOS_ENABLED = "pref.user.google_photos_enabled";
	private static final String PREF_INSTAGRAM_ENABLED = "pref.user.instagram_enabled";
	private static final String PREF_HOMESCREEN_SEARCH_ENABLED = "pref.user.homescreen_search_enabled";
	private static final String PREF_ALLOW_LARGE_PRODUCT_EU_SHIPPING = "pref.user.allow_large_product_eu_shipping";
	private static final String PREF_XMAS_ANIMATIONS_START = "pref.user.xmas_animations_start";
	private static final String PREF_XMAS_ANIMATIONS_END = "pref.user.xmas_animations_end";
	private static final String PREF_SHOW_TRIAL_BANNER = "pref.user.show_trial_banner";
	private static final String PREF_SHOW_FAMILY_BANNER = "pref.user.show_family_banner";
	private static final String PREF_CHARITY_BANNER = "pref.user.charity_banner";

	/**
	 * Raw preferences, read directly only by getUserCreditsNow and getUserFirstNameStream; it has
	 * to be the same file that rxPrefsV2 wraps.
	 */
	protected final SharedPreferences prefs;
	protected final Rx2SharedPreferences rxPrefsV2;

	/**
	 * Takes the wrapper first and the raw preferences second, the order AccountPrefs_Factory
	 * passes them in.
	 */
	@Inject
	public AccountPrefs(Rx2SharedPreferences rxPrefsV2, SharedPreferences prefs) {
		this.prefs = prefs;
		this.rxPrefsV2 = rxPrefsV2;
	}

	/**
	 * For the callers that build it with new: the same default preferences file and Rx wrapper
	 * that PrefsModule provides to the injected one.
	 */
	public AccountPrefs() {
		// Both arguments come from the default preferences file of
		// ApplicationController.appContext, so that context has to be set before this constructor
		// runs.
		this(Rx2SharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(ApplicationController.appContext)),
				PreferenceManager.getDefaultSharedPreferences(ApplicationController.appContext));
	}

	public Observable<String> getDeepLinkStream() {
		// Empty string when no deep link is stored; setDeepLink writes to the same key.
		return rxPrefsV2.getString(PREF_DEEP_LINK, "").asObservable();
	}

	public String getInstagramToken() {
		// Returns the token stored at the moment of the call, or "" if none has been saved.
		return rxPrefsV2.getString(PREF_INSTAGRAM_TOKEN, "").getValue();
	}

	public Observable<String> getInstagramTokenStream() {
		return rxPrefsV2.getString(PREF_INSTAGRAM_TOKEN, "").asObservable();
	}

	public long getLastOpenedAsSignedIn() {
		// The value last stored by setLastOpenedAsSignedIn, or 0 when nothing has been recorded.
		return rxPrefsV2.getLong(PREF_LAST_OPEN_AS_SIGNED_IN, 0L).getValue();
	}

	public Observable<Integer> getSelectedCountryId() {
		// Emits -1 while no country has been chosen; setSelectedCountryId stores a real id under
		// the same key.
		return rxPrefsV2.getInteger(PREF_SELECTED_COUNTRY, -1).asObservable();
	}

	public Observable<Integer> getSelectedStateStream() {
		return rxPrefsV2.getInteger(PREF_SELECTED_STATE, -1).asObservable();
	}

	public String getSocialPlatform() {
		// Reads the literal key "UserSocialPlatform", the same one saveSocialPlatform writes, and
		// gives "" when none is stored.
		return rxPrefsV2.getString("UserSocialPlatform", "").getValue();
	}

	public Observable<Integer> getUserCredits() {
		// From API 30 on, this is Observable.just of a single read from the raw preferences, so it
		// emits the current count once and completes without seeing later setUserCredits calls;
		// below 30 it is the wrapper's Observable for "UserCreditsLeft". Example: with 3 stored on
		// API 30 a subscriber gets 3 and then completion.
		return Build.VERSION.SDK_INT >= 30 ? Observable.just(getUserCreditsNow()) :
				rxPrefsV2.getInteger("UserCreditsLeft", 0).asObservable();
	}

	public Integer getUserCreditsNow() {
		// Reads "UserCreditsLeft" straight from SharedPreferences and returns 0 when absent;
		// setUserCredits writes that key through the wrapper.
		return prefs.getInt("UserCreditsLeft", 0);
	}

	public Observable<String> getUserCurrencyCode() {
		// Falls back to "GBP" when no currency code is stored; getUserCurrencyCodeValue uses the
		// same key and default for a one-off read.
		return rxPrefsV2.getString(TAG_USER_CURRENCY_STRING, "GBP").asObservable();
	}

	public String getUserCurrencyCodeValue() {
		return rxPrefsV2.getString(TAG_USER_CURRENCY_STRING, "GBP").getValue();
	}

	public String getPromoConversionCode() {
		return rxPrefsV2.getString(PREF_RAF_CONVERSION_CODE, "").getValue();
	}

	@Nullable
	public String getUserFirstName() {
		return rxPrefsV2.getString("UserFirstName", "").getValue();
	}

	public int getRemainingMembershipCredits() {
		// 0 when unset; setRemainingMembershipCredits writes this under its own key, separate from
		// "UserCreditsLeft".
		return rxPrefsV2.getInteger(PREF_REMAINING_MEMBERSHIP_CREDITS, 0).getValue();
	}

	public Observable<String> getUserFirstNameStream() {
		// Same API 30 split as getUserCredits: on 30 and above it emits the name read once from
		// the raw preferences and completes, below that it uses the wrapper's Observable; either
		// way "" stands for a missing name.
		return Build.VERSION.SDK_INT >= 30 ? Observable.just(prefs.getString("UserFirstName", "")) :
				rxPrefsV2.getString("UserFirstName", "").asObservable();
	}

	@Nullable
	public String getUserLastName() {
		return rxPrefsV2.getString("UserLastName", "").getValue();
	}

	public Observable<Integer> getUserStateStream() {
		// Still readable while setUserState is deprecated; emits -1 when no state has been stored.
		return rxPrefsV2.getInteger(PREF_USER_STATE, -1).asObservable();
	}

	public Observable<String> getUserZipStream() {
		return rxPrefsV2.getString(PREF_USER_ZIP, "").asObservable();
	}

	public boolean hasLedgerActivityValue() {
		// false until setHasLedgerActivity is called; hasLedgerActivityValueStream reads the same
		// key.
		return rxPrefsV2.getBoolean(PREF_HAS_LEDGER_ACTIVITY, false).getValue();
	}

	public Observable<Boolean> hasLedgerActivityValueStream() {
		return rxPrefsV2.getBoolean(PREF_HAS_LEDGER_ACTIVITY, false).asObservable();
	}

	public boolean isCardCompletedSurveyShown() {
		// The survey and paywall flags all default to false, so each reads as not shown or not
		// skipped until its setter stores true.
		return rxPrefsV2.getBoolean(PREF_CARD_COMPLETED_SURVEY_SHOWN, false).getValue();
	}

	public boolean isTrialPaywallSkipped() {
		return rxPrefsV2.getBoolean(PREF_TRIAL_PAYWALL_SKIPPED, false).getValue();
	}

	public boolean isTrialPaywallSkippedSurveySeen() {
		return rxPrefsV2.getBoolean(PREF_TRIAL_PAYWALL_SKIPPED_SURVEY_SEEN, false).getValue();
	}

	public boolean isWhyOpenSurveySeen() {
		return rxPrefsV2.getBoolean(PREF_WHY_OPEN_SURVEY_SHOWN, false).getValue();
	}

	public long ratingModalShownTimestamp() {
		return rxPrefsV2.getLong(PREF_RATING_MODAL_SHOWN_TIMESTAMP, 0L).getValue();
	}

	public void saveSocialPlatform(String socialPlatform) {
		// A null platform is saved as "", so it reads back the same as a key that was never set.
		rxPrefsV2.getString("UserSocialPlatform").set(socialPlatform != null ? socialPlatform : "");
	}

	public void setCardCompletedSurveyShown(boolean isSeen) {
		// Setters ask for the entry by key and call set on it; the default only matters to reads,
		// so setters that omit it still write the same key their getter reads.
		rxPrefsV2.getBoolean(PREF_CARD_COMPLETED_SURVEY_SHOWN, false).set(isSeen);
	}

	public void setDeepLink(String deepLink) {
		rxPrefsV2.getString(PREF_DEEP_LINK, "").set(deepLink);
	}

	public void setHasLedgerActivity(boolean hasPayments) {
		// The hasPayments argument is stored under the ledger-activity key read by
		// hasLedgerActivityValue.
		rxPrefsV2.getBoolean(PREF_HAS_LEDGER_ACTIVITY).set(hasPayments);
	}

	public void setInstagramToken(String instagramToken) {
		rxPrefsV2.getString(PREF_INSTAGRAM_TOKEN).set(instagramToken);
	}

	public void setLastOpenedAsSignedIn(long currentTimeMillis) {
		rxPrefsV2.getLong(PREF_LAST_OPEN_AS_SIGNED_IN, 0L).set(currentTimeMillis);
	}

	public void setPromoConversionCode(String promoCode) {
		rxPrefsV2.getString(PREF_RAF_CONVERSION_CODE).set(promoCode);
	}

	public void setRatingModalShownTimestamp(long timeMillis) {
		rxPrefsV2.getLong(PREF_RATING_MODAL_SHOWN_TIMESTAMP, 0L).set(timeMillis);
	}

	public void setRemainingMembershipCredits(int remainingMembershipCredits) {
		rxPrefsV2.getInteger(PREF_REMAINING_MEMBERSHIP_CREDITS).set(remainingMembershipCredits);
	}

	public void setSelectedCountryId(int countryId) {
		rxPrefsV2.getInteger(PREF_SELECTED_COUNTRY).set(countryId);
	}

	public void setSelectedState(int selectedState) {
		rxPrefsV2.getInteger(PREF_SELECTED_STATE).set(selectedState);
	}

	public void setShouldShowFreeTrialFlow(boolean isSeen) {
		// The argument, though named isSeen, becomes the value shouldShowFreeTrialFlow emits: true
		// means the flow should show.
		rxPrefsV2.getBoolean(PREF_SHOW_FREE_TRIAL_FLOW).set(isSeen);
	}

	public void setTrialPaywallSkipped(boolean isSkipped) {
		rxPrefsV2.getBoolean(PREF_TRIAL_PAYWALL_SKIPPED).set(isSkipped);
	}

	public void setTrialPaywallSkippedSurveySeen(boolean isSeen) {
		rxPrefsV2.getBoolean(PREF_TRIAL_PAYWALL_SKIPPED_SURVEY_SEEN).set(isSeen);
	}

	public void setUserCredits(int credits) {
		// Writes through the wrapper the key that getUserCreditsNow and the API 30+ path of
		// getUserCredits read from the raw preferences.
		rxPrefsV2.getInteger("UserCreditsLeft").set(credits);
	}

	public void setUserCurrencyCode(String userCurrencyCode) {
		rxPrefsV2.getString(TAG_USER_CURRENCY_STRING).set(userCurrencyCode);
	}

	@Deprecated
	public void setUserState(int userState) {
		rxPrefsV2.getInteger(PREF_USER_STATE).set(userState);
	}

	@Deprecated
	public void setUserZip(String userZip) {
		rxPrefsV2.getString(PREF_USER_ZIP).set(userZip);
	}

	public void setWhyOpenSurveySeen(boolean isSeen) {
		rxPrefsV2.getBoolean(PREF_WHY_OPEN_SURVEY_SHOWN).set(isSeen);
	}

	public Observable<Boolean> shouldShowFreeTrialFlow() {
		return rxPrefsV2.getBoolean(PREF_SHOW_FREE_TRIAL_FLOW, false).asObservable();
	}

	public boolean getShowConnectedAccounts() {
		// The CMS flags from here on are read with get() and default to false, except the trial
		// and family banners, which default to true.
		return rxPrefsV2.getBoolean(PREF_SHOW_CONNECTED_ACCOUNTS, false).get();
	}

	public void setShowConnectedAccounts(boolean show) {
		rxPrefsV2.getBoolean(PREF_SHOW_CONNECTED_ACCOUNTS).set(show);
	}

	public boolean getGooglePhotosEnabled() {
		return rxPrefsV2.getBoolean(PREF_GOOGLE_PHOTOS_ENABLED, false).get();
	}

	public void setGooglePhotosEnabled(boolean enabled) {
		rxPrefsV2.getBoolean(PREF_GOOGLE_PHOTOS_ENABLED).set(enabled);
	}

	public boolean getInstagramEnabled() {
		return rxPrefsV2.getBoolean(PREF_INSTAGRAM_ENABLED, false).get();
	}

	public void setInstagramEnabled(boolean enabled) {
		rxPrefsV2.getBoolean(PREF_INSTAGRAM_ENABLED).set(enabled);
	}

	public boolean getHomescreenSearchEnabled() {
		return rxPrefsV2.getBoolean(PREF_HOMESCREEN_SEARCH_ENABLED, false).get();
	}

	public void setHomescreenSearchEnabled(boolean enabled) {
		rxPrefsV2.getBoolean(PREF_HOMESCREEN_SEARCH_ENABLED).set(enabled);
	}

	public boolean getAllowLargeProductEUShipping() {
		return rxPrefsV2.getBoolean(PREF_ALLOW_LARGE_PRODUCT_EU_SHIPPING, false).get();
	}

	/**
	 * A missing server value is stored as false.
	 */
	public void setAllowLargeProductEUShipping(Boolean allow) {
		// Checking for null first keeps a null Boolean from being unboxed, which would throw
		// NullPointerException; TRUE stores true, while FALSE and null store false.
		rxPrefsV2.getBoolean(PREF_ALLOW_LARGE_PRODUCT_EU_SHIPPING).set(allow != null && allow);
	}

	/**
	 * The Xmas animation window in epoch milliseconds; 0 means not set.
	 */
	public kotlin.Pair<Long, Long> showXmasAnimationsStartEnd() {
		// Reads the two keys separately; start is the pair's first value and end its second, so
		// with neither set the pair is (0, 0).
		return new kotlin.Pair<>(rxPrefsV2.getLong(PREF_XMAS_ANIMATIONS_START, 0L).get(),
				rxPrefsV2.getLong(PREF_XMAS_ANIMATIONS_END, 0L).get());
	}

	public void setShowXmasAnimationsStartEnd(long start, long end) {
		// Start and end are two independent writes, so they should always be set together through
		// this method.
		rxPrefsV2.getLong(PREF_XMAS_ANIMATIONS_START).set(start);
		rxPrefsV2.getLong(PREF_XMAS_ANIMATIONS_END).set(end);
	}

	public boolean getShowTrialBanner() {
		// Defaults to true, so the trial banner shows until setShowTrialBanner(false) is stored.
		return rxPrefsV2.getBoolean(PREF_SHOW_TRIAL_BANNER, true).get();
	}

	public void setShowTrialBanner(boolean show) {
		rxPrefsV2.getBoolean(PREF_SHOW_TRIAL_BANNER).set(show);
	}

	public boolean shouldShowFamilyBanner() {
		// Also true by default, unlike getCharityBanner below, which starts false.
		return rxPrefsV2.getBoolean(PREF_SHOW_FAMILY_BANNER, true).get();
	}

	public void setShowFamilyBanner(boolean show) {
		rxPrefsV2.getBoolean(PREF_SHOW_FAMILY_BANNER).set(show);
	}

	public boolean getCharityBanner() {
		return rxPrefsV2.getBoolean(PREF_CHARITY_BANNER, false).get();
	}

	public void setCharityBanner(boolean show) {
		rxPrefsV2.getBoolean(PREF_CHARITY_BANNER).set(show);
	}
}
