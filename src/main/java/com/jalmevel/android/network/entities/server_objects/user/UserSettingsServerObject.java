/*
 * Holds user settings, a postage stamp URL and two notification toggles, read through getters and
 * built with the nested Builder, whose values the public constructor copies.
 */
package com.jalmevel.android.network.entities.server_objects.user;

import com.google.gson.annotations.SerializedName;

public class UserSettingsServerObject {
	@SerializedName("postageStampUrl")
	private String postageStampUrl;
	/**
	 * Boxed here, so a response missing these keys leaves them null, while objects made by the
	 * Builder always hold true or false.
	 */
	@SerializedName("newsletterEnabled")
	private Boolean newsletterEnabled;
	@SerializedName("postageNotificationEnabled")
	private Boolean postageNotificationEnabled;

	public UserSettingsServerObject(Builder builder) {
		this.postageStampUrl = builder.postageStampUrl;
		this.newsletterEnabled = builder.newsletterEnabled;
		this.postageNotificationEnabled = builder.postageNotificationEnabled;
	}

	public Boolean getNewsletterEnabled() {
		return newsletterEnabled;
	}

	public Boolean getPostageNotificationEnabled() {
		return postageNotificationEnabled;
	}

	public String getPostageStampUrl() {
		return postageStampUrl;
	}

	public static final class Builder {
		private String postageStampUrl;
		/**
		 * Primitive flags default to false, so a toggle never set on the Builder is built as false
		 * rather than null.
		 */
		private boolean newsletterEnabled;
		private boolean postageNotificationEnabled;

		public Builder() {
		}

		public Builder postageStampUrl(String val) {
			postageStampUrl = val;
			return this;
		}

		public Builder newsletterEnabled(boolean val) {
			newsletterEnabled = val;
			return this;
		}

		public Builder postageNotificationEnabled(boolean val) {
			postageNotificationEnabled = val;
			return this;
		}

		public UserSettingsServerObject build() {
			return new UserSettingsServerObject(this);
		}
	}
}
