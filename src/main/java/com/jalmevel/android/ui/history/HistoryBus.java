/*
 * Single shared event bus for history events; the three constants are the event codes carried by
 * HistoryEvent. get creates the instance on its first call and returns that same instance
 * afterwards.
 */
package com.jalmevel.android.ui.history;

import com.jalmevel.android.ui.base.RxBus;

public class HistoryBus extends RxBus<HistoryEvent> {
	public static final int DELETE_DRAFT = 0;
	public static final int EDIT_ADDRESS = 1;
	public static final int EDIT_ADDRESS_DONE = 2;
	private static HistoryBus instance;

	public static HistoryBus get() {
		if(instance == null) {
			instance = new HistoryBus();
		}
		return instance;
	}
}
