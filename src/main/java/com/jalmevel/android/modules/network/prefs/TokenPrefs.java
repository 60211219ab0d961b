package com.jalmevel.android.modules.network.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * The device token the backend gave at device registration and the signed-in user's token, sent
 * with each request. They live in the default preferences: signing out clears the user's token and
 * keeps the device's under its key.
 */
public class TokenPrefs {

	private static final String PREF_DEVICE_TOKEN = "pref.device.server_token";
	private static final String PREF_USER_TOKEN = "pref.user.token";

	private final SharedPreferences prefs;

	@Inject
	public TokenPrefs(@ApplicationContext Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public String getDeviceToken() {
		return prefs.getString(PREF_DEVICE_TOKEN, "");
	}

	public void setDeviceToken(String token) {
		prefs.edit().putString(PREF_DEVICE_TOKEN, token).apply();
	}

	public String getUserToken() {
		return prefs.getString(PREF_USER_TOKEN, "");
	}

	public void setUserToken(String token) {
		prefs.edit().putString(PREF_USER_TOKEN, token).apply();
	}

	/**
	 * Written before this returns, for a sign-out that must hold before the next request.
	 */
	public void setUserTokenImmediate(String token) {
		prefs.edit().putString(PREF_USER_TOKEN, token).commit();
	}
}
