/*
 * Carries a user account between app and server under one JSON key per field: status, names,
 * email, password, country, language, social sign-in data, billing address, timestamps, settings
 * and properties. Instances come either from Gson or from newBuilder, whose Builder collects
 * values and passes itself to the private constructor in build. The nested SocialData and
 * BillingAddress types serialize as their own JSON objects.
 */
package com.jalmevel.android.network.entities.server_objects.user;

import com.google.gson.annotations.SerializedName;

public class UserServerObject {

	@SerializedName("status")
	private String status;
	@SerializedName("socialData")
	private SocialData socialData;
	@SerializedName("billingAddress")
	private BillingAddress billingAddress;
	@SerializedName("countryId")
	private Integer countryId;
	@SerializedName("language")
	private String language;
	@SerializedName("firstName")
	private String firstName;
	@SerializedName("lastName")
	private String lastName;
	@SerializedName("socialPlatform")
	private String socialPlatform;
	@SerializedName("userId")
	private String userId;
	@SerializedName("email")
	private String email;
	/**
	 * No getter reads this field; it is set by the Builder or by Gson and leaves the object only
	 * through serialization.
	 */
	@SerializedName("password")
	private String password;
	@SerializedName("updatedAt")
	private Integer updatedAt;
	@SerializedName("createdAt")
	private Integer createdAt;
	@SerializedName("settings")
	private UserSettingsServerObject settings;
	@SerializedName("properties")
	private UserPropertiesServerObject userProperties;

	/**
	 * Copies each Builder field once, so later Builder calls do not reach an object already built,
	 * though nested objects are shared by reference.
	 */
	private UserServerObject(Builder builder) {
		this.status = builder.status;
		this.socialData = builder.socialData;
		this.billingAddress = builder.billingAddress;
		this.countryId = builder.countryId;
		this.language = builder.language;
		this.firstName = builder.firstName;
		this.lastName = builder.lastName;
		this.socialPlatform = builder.socialPlatform;
		this.userId = builder.userId;
		this.email = builder.email;
		this.password = builder.password;
		this.updatedAt = builder.updatedAt;
		this.createdAt = builder.createdAt;
		this.settings = builder.settings;
		this.userProperties = builder.userProperties;
	}

	public BillingAddress getBillingAddress() {
		return billingAddress;
	}

	public Integer getCountryId() {
		return countryId;
	}

	public Integer getCreatedAt() {
		return createdAt;
	}

	public String getEmail() {
		return email;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLanguage() {
		return language;
	}

	public String getLastName() {
		return lastName;
	}

	public UserSettingsServerObject getSettings() {
		return settings;
	}

	/**
	 * Declared as Object, so callers must cast to SocialData to read the token or social id.
	 */
	public Object getSocialData() {
		return socialData;
	}

	public String getSocialPlatform() {
		return socialPlatform;
	}

	public String getStatus() {
		return status;
	}

	public Integer getUpdatedAt() {
		return updatedAt;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * The only way to get a Builder, as its constructor is private; a new Builder starts with
	 * every field null.
	 */
	public static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * Has only the implicit no-arg constructor, so values go in through its setters or through
	 * Gson.
	 */
	public static class SocialData {

		@SerializedName("socialAccessToken")
		private String socialAccessToken;
		@SerializedName("socialId")
		private String socialId;

		public String getSocialAccessToken() {
			return socialAccessToken;
		}

		public String getSocialId() {
			return socialId;
		}

		public void setSocialAccessToken(String socialAccessToken) {
			this.socialAccessToken = socialAccessToken;
		}

		public void setSocialId(String socialId) {
			this.socialId = socialId;
		}
	}

	/**
	 * Exposes no setters, taking both values in its only constructor.
	 */
	public static class BillingAddress {

		@SerializedName("countyState")
		private String countyState;
		@SerializedName("postCode")
		private String postCode;

		public BillingAddress(String countyState, String postCode) {
			this.countyState = countyState;
			this.postCode = postCode;
		}

		public String getCountyState() {
			return countyState;
		}

		public String getPostCode() {
			return postCode;
		}
	}

	/**
	 * Each setter stores its value and returns this same Builder, so calls chain; build can run
	 * more than once, each time making a new object from the current values.
	 */
	public static final class Builder {
		private String status;
		private SocialData socialData;
		private BillingAddress billingAddress;
		private Integer countryId;
		private String language;
		private String firstName;
		private String lastName;
		private String socialPlatform;
		private String userId;
		private String email;
		private String password;
		private Integer updatedAt;
		private Integer createdAt;
		private UserSettingsServerObject settings;
		private UserPropertiesServerObject userProperties;

		private Builder() {
		}

		public Builder status(String status) {
			this.status = status;
			return this;
		}

		public Builder socialData(SocialData socialData) {
			this.socialData = socialData;
			return this;
		}

		public Builder billingAddress(BillingAddress billingAddress) {
			this.billingAddress = billingAddress;
			return this;
		}

		public Builder countryId(Integer countryId) {
			this.countryId = countryId;
			return this;
		}

		public Builder language(String language) {
			this.language = language;
			return this;
		}

		public Builder firstName(String firstName) {
			this.firstName = firstName;
			return this;
		}

		public Builder lastName(String lastName) {
			this.lastName = lastName;
			return this;
		}

		public Builder socialPlatform(String socialPlatform) {
			this.socialPlatform = socialPlatform;
			return this;
		}

		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		public Builder email(String email) {
			this.email = email;
			return this;
		}

		public Builder password(String password) {
			this.password = password;
			return this;
		}

		public Builder updatedAt(Integer updatedAt) {
			this.updatedAt = updatedAt;
			return this;
		}

		public Builder createdAt(Integer createdAt) {
			this.createdAt = createdAt;
			return this;
		}

		public Builder settings(UserSettingsServerObject settings) {
			this.settings = settings;
			return this;
		}

		public Builder userProperties(UserPropertiesServerObject userProperties) {
			// A null argument is ignored, so it cannot clear properties set by an earlier call; if
			// never given a non-null value the field stays null.
			if(userProperties != null) {
				this.userProperties = userProperties;
			}
			return this;
		}

		public UserServerObject build() {
			return new UserServerObject(this);
		}
	}
}
