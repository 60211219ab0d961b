/*
 * Message posted on the postcard bus: an event code plus one payload picked by the constructor
 * used. Payload fields that constructor does not set keep their defaults. The single boolean is
 * exposed through both isLandscape and isOptional, so its meaning depends on the event code.
 */
package com.jalmevel.android.ui.postcard;

import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.templates.Template;

import java.util.ArrayList;
import java.util.List;

public class PostcardEvent {
	private int event;
	/**
	 * Starts as an empty list, so getCountryIds is non-null unless the list constructor was given
	 * null.
	 */
	private List<Integer> countryIds = new ArrayList<>();
	/**
	 * Stays 0 whenever a constructor other than the int one built the event.
	 */
	private int countryId;
	private TNImage image;
	private Template template;
	private boolean show;

	public PostcardEvent(int postcardEventType) {
		this.event = postcardEventType;
	}

	public PostcardEvent(int postcardEventType, boolean show) {
		this.event = postcardEventType;
		this.show = show;
	}

	public PostcardEvent(int postcardEventType, Template template){
		this.event = postcardEventType;
		this.template = template;
	}

	public PostcardEvent(int postcardEventType, TNImage image) {
		this.event = postcardEventType;
		this.image = image;
	}

	public PostcardEvent(int postcardEventType, int countryId) {
		this.event = postcardEventType;
		this.countryId = countryId;
	}

	public PostcardEvent(int postcardEventType, List<Integer> countryIds) {
		this.event = postcardEventType;
		// The caller's list is stored as given, not copied.
		this.countryIds = countryIds;
	}

	public int getCountryId() {
		return countryId;
	}

	public List<Integer> getCountryIds() {
		return countryIds;
	}

	public int getEvent() {
		return event;
	}

	public TNImage getImage() {
		return image;
	}

	public Template getTemplate(){
		return template;
	}

	/**
	 * Returns the same flag as isOptional.
	 */
	public boolean isLandscape(){ return show; }

	public boolean isOptional(){
		return show;
	}
}
