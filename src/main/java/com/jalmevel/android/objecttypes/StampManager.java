/*
 * Keeps a process-wide set of country IDs for which the stamp is shown grayed. The first
 * getInstance call opens the StampPrefs preferences and loads the comma-separated list under the
 * Blacklisted key, using the default list when it is missing or empty. All set operations are
 * static, so isBlacklisted answers from whatever parse last loaded.
 */
package com.jalmevel.android.objecttypes;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalmevel.android.utils.TNLog;

import java.util.HashSet;

public class StampManager {

	private static StampManager mThis;
	
	private static SharedPreferences mPrefs;
	public static final String STAMP_PREFS = "StampPrefs";
	public static final String KEY_BLACKLISTED = "Blacklisted";
	public static final String DEFAULT_BLACKLISTED_COUNTRIES_LIST = "5,37,51";

	private static HashSet<Integer> mBlacklistedCountryCodes = new HashSet<Integer>();

	private StampManager(Context ctx) {
		mPrefs = ctx.getSharedPreferences(STAMP_PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * The constructor must run before the read because it assigns mPrefs; later calls return the
	 * cached instance.
	 */
	public static StampManager getInstance(Context ctx) {
		if( mThis == null ) {
			mThis = new StampManager(ctx);				
			String data = mPrefs.getString(KEY_BLACKLISTED, null);
			if( TextUtils.isEmpty(data) ) {
				parse(DEFAULT_BLACKLISTED_COUNTRIES_LIST);
			} else {						
				parse(data);
			}
		}
		return mThis;
	}

	public static boolean isBlacklisted(int countryId) {
		boolean res = mBlacklistedCountryCodes.contains(countryId);
		TNLog.d(">> Country "+countryId+" is "+ (res ? "blacklisted" : "OK"));

		return res;
	}

	public static void clear() {
		mBlacklistedCountryCodes.clear();
	}

	public static void addCountry(int countryId) {
		mBlacklistedCountryCodes.add(countryId);
	}

	/**
	 * Clears first, so a new list replaces the old one; "5,37,51" gives {5, 37, 51}. An entry that
	 * is not a plain integer throws NumberFormatException, leaving only the codes added before it.
	 */
	public static void parse(String data) {
		clear();
		String[] codes = data.split(",");
		for( String code : codes ) {
			addCountry(Integer.parseInt(code));
		}
	}
}
