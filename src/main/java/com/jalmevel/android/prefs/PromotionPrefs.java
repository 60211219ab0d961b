package com.jalmevel.android.prefs;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.jalmevel.android.ApplicationController;
import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences;

import io.reactivex.Observable;

/**
 * The promotion the user is on: the promo code entered or brought by a link, the handle of the
 * current promotion, the code kept for a gifting campaign, and whether the business-gift paywall
 * has been seen.
 */
public class PromotionPrefs {

	private static final String PREF_CURRENT_PROMO_CODE = "pref.promotion.current_promo_code";
	private static final String PREF_CURRENT_PROMOTION_HANDLE = "pref.promotion.current_handle";
	private static final String PREF_GIFT_PROMOTION_PROMO_CODE = "pref.promotion.gift_promo_code";
	private static final String PREF_SEEN_B2B_PAYWALL = "pref.promotion.seen_b2b_paywall";

	/**
	 * Read on each use: the application's singletons are injected before ApplicationController.onCreate
	 * sets appContext.
	 */
	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(ApplicationController.appContext);
	}

	public String getCurrentPromoCode() {
		return prefs().getString(PREF_CURRENT_PROMO_CODE, "");
	}

	public void setCurrentPromoCode(String promoCode) {
		prefs().edit().putString(PREF_CURRENT_PROMO_CODE, promoCode).apply();
	}

	public String getCurrentPromotionHandle() {
		return prefs().getString(PREF_CURRENT_PROMOTION_HANDLE, "");
	}

	public void setCurrentPromotionHandle(String handle) {
		prefs().edit().putString(PREF_CURRENT_PROMOTION_HANDLE, handle).apply();
	}

	/**
	 * The current handle now and after each change; "" while there is none.
	 */
	public Observable<String> getCurrentPromotionHandleStream() {
		return Rx2SharedPreferences.create(prefs()).getString(PREF_CURRENT_PROMOTION_HANDLE, "").asObservable();
	}

	public String getGiftPromotionPromocodeStream() {
		return prefs().getString(PREF_GIFT_PROMOTION_PROMO_CODE, "");
	}

	public void setGiftPromotionPromocode(String promoCode) {
		prefs().edit().putString(PREF_GIFT_PROMOTION_PROMO_CODE, promoCode).apply();
	}

	public boolean hasSeenB2BMembershipPaywallShown() {
		return prefs().getBoolean(PREF_SEEN_B2B_PAYWALL, false);
	}

	public void setHasSeenB2BPremiumPaywall() {
		prefs().edit().putBoolean(PREF_SEEN_B2B_PAYWALL, true).apply();
	}
}
