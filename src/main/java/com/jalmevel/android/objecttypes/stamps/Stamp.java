/*
 * Immutable record of one stamp, made only through newBuilder(): the Builder collects the id,
 * handle, asset URL and two flags, and build() copies them into a new Stamp that the getters
 * expose.
 */
package com.jalmevel.android.objecttypes.stamps;

public class Stamp {
	private String uuid;
	private String handle;
	private String productAssetUrl;
	private boolean isDownloaded;
	private boolean isDefault;

	public static Builder newBuilder() {
		return new Builder();
	}

	public String getHandle() {
		return handle;
	}

	public String getProductAssetUrl() {
		return productAssetUrl;
	}

	public String getUuid() {
		return uuid;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public boolean isDownloaded() {
		return isDownloaded;
	}

	private Stamp(Builder builder) {
		uuid = builder.stampId;
		handle = builder.handle;
		productAssetUrl = builder.productAssetUrl;
		isDownloaded = builder.isDownloaded;
		isDefault = builder.isDefault;
	}

	/**
	 * Any field never set stays null or false, and build() can be called again after more setters
	 * to get a separate Stamp with the newer values.
	 */
	public static final class Builder {
		private String stampId;
		private String handle;
		private String productAssetUrl;
		private boolean isDownloaded;
		private boolean isDefault;

		public Stamp build() {
			return new Stamp(this);
		}

		public Builder handle(String handle) {
			this.handle = handle;
			return this;
		}

		public Builder isDefault(boolean isDefault) {
			this.isDefault = isDefault;
			return this;
		}

		public Builder isDownloaded(boolean isDownloaded) {
			this.isDownloaded = isDownloaded;
			return this;
		}

		public Builder productAssetUrl(String productAssetUrl) {
			this.productAssetUrl = productAssetUrl;
			return this;
		}

		/**
		 * The value is kept in stampId and copied into the Stamp's uuid field, so getUuid()
		 * returns what was passed here.
		 */
		public Builder uuid(String uuid) {
			this.stampId = uuid;
			return this;
		}

		private Builder() {
		}
	}
}
