/*
 * Value object sent on HomeBus: an event code plus whichever payload its constructor set, which is
 * an action string, a Promotion or two colour ints. Fields a constructor does not set stay null or
 * 0, so readers must use the getter that matches the code.
 */
package com.jalmevel.android.ui.home;

import android.support.annotation.ColorInt;

import com.jalmevel.android.objecttypes.promotions.Promotion;

public class HomeEvent {
	private int event;
	@ColorInt
	private int toolbarColour;
	@ColorInt
	private int notificationColour;
	private String action;
	private Promotion promotion;

	public HomeEvent(int event) {
		this.event = event;
	}

	/**
	 * PanelsPresenter reads the action of SELECT_PANEL events as the handle of the panel to show.
	 */
	public HomeEvent(int event, String action) {
		this.event = event;
		this.action = action;
	}

	public HomeEvent(int event, Promotion promotion) {
		this.event = event;
		this.promotion = promotion;
	}

	public HomeEvent(int event, int toobarColour, int notificationColour) {
		this.event = event;
		this.toolbarColour = toobarColour;
		this.notificationColour = notificationColour;
	}

	public int getEvent() {
		return event;
	}

	public int getToolbarColour() {
		return toolbarColour;
	}

	public int getNotificationColour() {
		return notificationColour;
	}

	public String getAction() {
		return action;
	}

	public Promotion getPromotion() {
		return promotion;
	}

}
