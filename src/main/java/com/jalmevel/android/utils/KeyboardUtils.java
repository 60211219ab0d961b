package com.jalmevel.android.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public final class KeyboardUtils {

	private KeyboardUtils() {
	}

	private static InputMethodManager manager(Context context) {
		return context == null ? null : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * Hides the keyboard from the activity's focused view, or its window when nothing has focus.
	 */
	public static void hideKeyboard(Activity activity) {
		if (activity == null) {
			return;
		}
		View view = activity.getCurrentFocus();
		if (view == null) {
			view = activity.getWindow().getDecorView();
		}
		hideKeyboard(activity, view);
	}

	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = manager(context);
		if (imm != null && view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Hides the keyboard even when it was shown forced, and takes the focus off the view.
	 */
	public static void forceHideKeyboard(Context context, View view) {
		InputMethodManager imm = manager(context);
		if (imm != null && view != null) {
			view.clearFocus();
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Focuses the view and shows the keyboard for it.
	 */
	public static void showKeyboard(Context context, View view) {
		InputMethodManager imm = manager(context);
		if (imm != null && view != null) {
			view.requestFocus();
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	public static void showKeyboardForced(Context context, View view) {
		InputMethodManager imm = manager(context);
		if (imm != null && view != null) {
			view.requestFocus();
			imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
		}
	}

	/**
	 * Shows the keyboard whatever has focus.
	 */
	public static void forceShowKeyboard(Context context) {
		InputMethodManager imm = manager(context);
		if (imm != null) {
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		}
	}

	public static void setKeyboardVisibility(Context context, View view, boolean visible) {
		if (visible) {
			showKeyboard(context, view);
		} else {
			hideKeyboard(context, view);
		}
	}
}
