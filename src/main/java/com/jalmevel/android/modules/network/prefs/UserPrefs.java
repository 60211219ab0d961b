/*
 * Reads the user's e-mail from the app's default shared preferences, and reads and writes a flag
 * for the push permission request. Every instance opens the same default file, so a value written
 * under these keys anywhere in the app shows here.
 */
package com.jalmevel.android.modules.network.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * What the network and account code read of the signed-in user, from the default preferences that
 * the account manager writes.
 */
public class UserPrefs {

	private static final String PREF_USER_EMAIL = "UserEmail";
	private static final String PREF_SEEN_PUSH_PERMISSION_REQUEST = "pref.user.seen_push_permission_request";

	private final SharedPreferences prefs;

	@Inject
	public UserPrefs(@ApplicationContext Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public String getEmail() {
		return prefs.getString(PREF_USER_EMAIL, "");
	}

	public boolean getSeenPushPermissionRequest() {
		// False until true has been stored, so a fresh install counts as never having been asked.
		return prefs.getBoolean(PREF_SEEN_PUSH_PERMISSION_REQUEST, false);
	}

	public void setSeenPushPermissionRequest(boolean seen) {
		// apply() updates the in-memory copy at once and writes the file in the background, so the
		// next read already sees the value.
		prefs.edit().putBoolean(PREF_SEEN_PUSH_PERMISSION_REQUEST, seen).apply();
	}
}
