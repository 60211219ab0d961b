/*
 * Immutable description of a stamp group, made through newBuilder(): the Builder gathers the ids,
 * display name, image URL and its download flag, the ids of the group's stamps and a subscription
 * id, and build() copies them all into a new StampGroup read through getters.
 */
package com.jalmevel.android.objecttypes.stamps;

public class StampGroup {
	private String uuid;
	private String handle;
	private String name;
	private String imageUrl;
	private boolean isImageDownloaded;
	private String[] stampIds;
	private String subscriptionId;

	public static Builder newBuilder() {
		return new Builder();
	}

	public String getHandle() {
		return handle;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the very array passed to Builder.stampIds with no copy, so changes a caller makes to
	 * that array show up in this group.
	 */
	public String[] getStampIds() {
		return stampIds;
	}

	public String getSubscriptionId() {
		return subscriptionId;
	}

	public String getUuid() {
		return uuid;
	}

	public boolean isImageDownloaded() {
		return isImageDownloaded;
	}

	private StampGroup(Builder builder) {
		uuid = builder.uuid;
		handle = builder.handle;
		name = builder.name;
		imageUrl = builder.imageUrl;
		subscriptionId = builder.subscriptionId;
		stampIds = builder.stampIds;
		isImageDownloaded = builder.isImageDownloaded;
	}

	/**
	 * Unset fields stay null or false; one Builder can build several groups, and those groups
	 * share whatever stampIds array it held.
	 */
	public static final class Builder {
		private String uuid;
		private String handle;
		private String name;
		private String imageUrl;
		private boolean isImageDownloaded;
		private String[] stampIds;
		private String subscriptionId;

		public StampGroup build() {
			return new StampGroup(this);
		}

		public Builder handle(String handle) {
			this.handle = handle;
			return this;
		}

		public Builder imageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
			return this;
		}

		public Builder isImageDownloaded(boolean isImageDownloaded) {
			this.isImageDownloaded = isImageDownloaded;
			return this;
		}

		public Builder name(String name) {
			this.name = name;
			return this;
		}

		public Builder stampIds(String[] stampIds) {
			this.stampIds = stampIds;
			return this;
		}

		public Builder subscriptionId(String subscriptionId) {
			this.subscriptionId = subscriptionId;
			return this;
		}

		public Builder uuid(String uuid) {
			this.uuid = uuid;
			return this;
		}

		private Builder() {
		}
	}
}
