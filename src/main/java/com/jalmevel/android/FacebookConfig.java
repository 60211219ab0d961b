package com.jalmevel.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.android.Facebook;

/**
 * The Facebook account of the older screens: the one session object, and the id, token, expiry and
 * social key of the signed-in Facebook user, kept in the app's preferences.
 */
public class FacebookConfig {

	private static final String PREFS_NAME = "facebook_config";
	private static final String KEY_ID = "facebook_id";
	private static final String KEY_TOKEN = "facebook_token";
	private static final String KEY_EXPIRES = "facebook_expires";
	private static final String KEY_SOCIAL_KEY = "facebook_social_key";

	/** The session of the older Facebook calls; FacebookUtil restores its token from the preferences. */
	public static final Facebook facebook = new Facebook();

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static String getFacebookId(Context context) {
		return prefs(context).getString(KEY_ID, null);
	}

	public static void setFacebookId(Context context, String id) {
		prefs(context).edit().putString(KEY_ID, id).apply();
	}

	/** @return the saved access token, "" when there is none */
	public static String getFacebookToken(Context context) {
		return prefs(context).getString(KEY_TOKEN, "");
	}

	/** Saves the token with its expiry in milliseconds (-1: none known). */
	public static void setFacebookToken(Context context, String token, long expires) {
		prefs(context).edit().putString(KEY_TOKEN, token).putLong(KEY_EXPIRES, expires).apply();
	}

	/** @return the expiry of the saved token in milliseconds, -1 when none is known */
	public static long getFacebookExpirationTimestamp(Context context) {
		return prefs(context).getLong(KEY_EXPIRES, -1L);
	}

	public static void setFacebookExpirationTimestamp(Context context, long expires) {
		prefs(context).edit().putLong(KEY_EXPIRES, expires).apply();
	}

	public static String getFacebookSocialKey(Context context) {
		return prefs(context).getString(KEY_SOCIAL_KEY, null);
	}

	public static void setFacebookSocialKey(Context context, String socialKey) {
		prefs(context).edit().putString(KEY_SOCIAL_KEY, socialKey).apply();
	}

	public static String getAppPreferences(Context context, String key) {
		return prefs(context).getString(key, null);
	}

	public static void setAppPreferences(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}
}
