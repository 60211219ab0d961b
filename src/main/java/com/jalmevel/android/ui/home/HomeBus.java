/*
 * Lazily creates one HomeBus for HomeEvent objects; its int constants are the event codes that
 * HomeEvent.getEvent() returns and that listeners filter on.
 */
package com.jalmevel.android.ui.home;

import com.jalmevel.android.ui.base.RxBus;

public class HomeBus extends RxBus<HomeEvent> {
	private static HomeBus instance;
	public static final int ANDROID_PAY = 4;
	public static final int SHOW_CREDITS_TAB = 5;
	public static final int SELECT_PANEL = 6;
	public static final int START_PROMOTION = 7;
	public static final int ACTIVATE_PROMOTION = 8;

	/**
	 * The first call creates the instance, and every later call returns that same one.
	 */
	public static HomeBus get() {
		if (instance == null) {
			instance = new HomeBus();
		}
		return instance;
	}
}
