/*
 * Event payload for HistoryBus that pairs an event code with a uuid and an optional key. The
 * two-argument constructor leaves key null, so getKey returns null for those events.
 */
package com.jalmevel.android.ui.history;

public class HistoryEvent {
	private int event;
	private String uuid;
	private String key;

	public HistoryEvent(int event, String uuid, String key) {
		this.event = event;
		this.uuid = uuid;
		this.key = key;
	}

	public HistoryEvent(int event, String uuid) {
		this.event = event;
		this.uuid = uuid;
	}

	public int getEvent() {
		return event;
	}

	public String getUuid() {
		return uuid;
	}

	public String getKey() {
		return key;
	}
}
