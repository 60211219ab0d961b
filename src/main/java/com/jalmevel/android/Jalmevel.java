package com.jalmevel.android;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;
import com.jalmevel.android.objecttypes.TNCredits;

import java.util.Random;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The app-wide state of the older engine (requests, credits, activities): the one credit state,
 * the version and partner sent with every request, and ids for events and screens. The running
 * application is ApplicationController; this holds only what the older classes read from it.
 */
public class Jalmevel {

	/** The version sent in every request: the app's versionName. */
	public static final String VERSION = "13.59.0";

	private static final String PARTNER_VERSION = "com.jalmevel.android-market";
	private static final String SECRET_KEY = "YOUR_SECRET_KEY";

	/** The user's credit state, read and updated by the engine and the screens. */
	public static TNCredits credits = new TNCredits();

	/** Ids of events, activities and services. */
	public static final Random generator = new Random();

	/** Held while the credit notifications are being added. */
	public static final ReentrantLock addCreditNotificationsLock = new ReentrantLock();

	/** Set from the server's sign-in and credit replies. */
	public static boolean isUpgradeAvailable;

	private static boolean fragmentManagerLogging;

	public static Context getAppContext() {
		return ApplicationController.getAppContext();
	}

	/** The app's one analytics tracker, which the older screens send their hits to. */
	public static Tracker getTracker() {
		return ApplicationController.getTracker();
	}

	public static String getPartnerVersion() {
		return PARTNER_VERSION;
	}

	public static String getSecretKey() {
		return SECRET_KEY;
	}

	/** A preinstalled build talks to the preinstall host; this build is the store one. */
	public static boolean isSEPreinstall() {
		return false;
	}

	public static boolean getFragmentManagerLogging() {
		return fragmentManagerLogging;
	}

	public static void setFragmentManagerLogging(boolean logging) {
		fragmentManagerLogging = logging;
		androidx.fragment.app.FragmentManager.enableDebugLogging(logging);
	}

	/** The name of a request code, for the log. */
	public static String getRequestName(int requestCode) {
		return String.valueOf(requestCode);
	}
}
