/*
 * Decides whether each onboarding tooltip may still be shown, and records each time one is.
 * Display counts are stored per Popup name in private SharedPreferences, so they survive restarts.
 * A session begins with beginSession(obj) and ends with endSession on an object with the same hash
 * code. Within a session, each tooltip is shown at most once. Outside a session, shouldDisplay
 * always returns false. Callers should call notifyDisplayed after each real display so that both
 * limits advance.
 */
package com.jalmevel.android.ui.popups;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalmevel.android.utils.TNLog;

import java.util.LinkedHashSet;
import java.util.Set;

public class TooltipManager {
	public enum Popup {
		// Create Card popups
		FrontText,
		FrontNext,
		InsideText,
		InsideNext,
		
		// Preview popups
		PreviewDragDown,
		PreviewText,
		PreviewChangesOnlyThisOne,
		PreviewSend,

		GesturesTutorial,
		
		// PostcardAction Popup
		PostcardFlip,
		PostcardAddressesSwipe,

		// Addresses popup
		AddressesAddMore
	}
	
	private static final String POPUP_PREFERENCES_KEY = "XMAS_POPUP_MANAGER_PREFERENCES";
    /**
     * Lifetime display limits: most tooltips are shown twice, and GesturesTutorial three times.
     */
    private static final int POPUP_SHOW_FIRST_TIMES = 2;
	private static final int GESTURES_TUTORIAL_SHOW_FIRST_TIMES = 3;
	
	/**
	 * A lazy singleton that keeps the Context passed on the first call.
	 */
	private static TooltipManager instance;
	public static TooltipManager getInstance(Context ctx) {
		if (instance == null)
			instance = new TooltipManager(ctx);
		return instance;
	}
	
	private Context mCtx;
	private SharedPreferences mPrefs;
	
	private Set<Popup> mSessionPopups = new LinkedHashSet<Popup>();
	/**
	 * Integer.MIN_VALUE marks "no session". Any other value is the hash of the object that opened
	 * the session.
	 */
	private int mSessionHash = Integer.MIN_VALUE;
	
	private TooltipManager(Context ctx) {
		mCtx = ctx;
		mPrefs = mCtx.getSharedPreferences(POPUP_PREFERENCES_KEY, Context.MODE_PRIVATE);
	}
	
	public void beginSession(Object obj) {
		mSessionHash = obj.hashCode();
	}
	
	public void endSession(Object obj) {
		// A mismatched or missing session only logs and leaves the state untouched.
		if (!isSessionStarted() || obj.hashCode() != mSessionHash) {
			TNLog.e(this, "Session not started or using different object");
			return;
		}
		
		mSessionHash = Integer.MIN_VALUE;
		mSessionPopups.clear();
	}
	
	public boolean isSessionStarted() {
		return (mSessionHash != Integer.MIN_VALUE);
	}
	
	private boolean checkSessionStarted() {
		boolean result = true;
		if (!isSessionStarted()) {
			TNLog.e(this, "Session not started, did you call beginSession?");
			result = false;
		}
		return result;
	}
	
	public boolean shouldDisplay(Popup popup) {
		if (!checkSessionStarted())
			return false;
		
		// Stored under the enum constant name, with 0 if the tooltip has never been shown.
		int seen = mPrefs.getInt(popup.toString(), 0);

		// Example: if GesturesTutorial has a stored count of 2 and has not been shown this
		// session, then 2 < 3, so it is displayed.
		if (popup == Popup.GesturesTutorial){
			return !mSessionPopups.contains(popup) && seen < GESTURES_TUTORIAL_SHOW_FIRST_TIMES;
		} else {
			return !mSessionPopups.contains(popup) && seen < POPUP_SHOW_FIRST_TIMES;
		}
	}
	
	public void notifyDisplayed(Popup popup) {
		// The result is ignored, so the count is still stored even without a session.
		checkSessionStarted();
		
		int seen = mPrefs.getInt(popup.toString(), 0);
		
		// commit() writes synchronously, so the new count is already stored before the Popup is
		// added to the session set below.
		mPrefs.edit().putInt(popup.toString(), seen + 1).commit();
		
		mSessionPopups.add(popup);
	}
}
