/*
 * Holds an illustration group's uuid, handle, name, image URL, subscription id, member
 * illustration ids and image download state, all set once through its Builder. The illustration id
 * array passes by reference from the builder into the group and out through its getter. As a
 * result the caller, the builder and every group built from it share one array.
 */
package com.jalmevel.android.objecttypes.illustrations;

public class IllustrationGroup {

    private String uuid;
    private String handle;
    private String name;
    private String imageUrl;
    private String subscriptionId;
    private String[] illustrationIds;
    private boolean isImageDownloaded;

    private IllustrationGroup(Builder builder) {
        uuid = builder.uuid;
        handle = builder.handle;
        name = builder.name;
        imageUrl = builder.imageUrl;
        subscriptionId = builder.subscriptionId;
        // Assigns the array reference without making a copy, so later changes to the caller's
        // array show in this group.
        illustrationIds = builder.illustrationIds;
        isImageDownloaded = builder.isImageDownloaded;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUuid() {
        return uuid;
    }

    public String getHandle() {
        return handle;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    /**
     * Returns the stored array itself, so writing into it changes this group's ids; it is null if
     * the builder never set them.
     */
    public String[] getIllustrationIds() {
        return illustrationIds;
    }

    public boolean isImageDownloaded() {
        return isImageDownloaded;
    }

    /**
     * Fields left unset stay null or false in the built group.
     */
    public static final class Builder {

        private String uuid;
        private String handle;
        private String name;
        private String imageUrl;
        private String subscriptionId;
        private String[] illustrationIds;
        private boolean isImageDownloaded;

        private Builder() {
        }

        public Builder uuid(String val) {
            uuid = val;
            return this;
        }

        public Builder handle(String val) {
            handle = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder imageUrl(String val) {
            imageUrl = val;
            return this;
        }

        public Builder subscriptionId(String val) {
            subscriptionId = val;
            return this;
        }

        public Builder illustrationIds(String[] val) {
            illustrationIds = val;
            return this;
        }

        public Builder isImageDownloaded(boolean val) {
            isImageDownloaded = val;
            return this;
        }

        /**
         * Groups built from the same builder share its illustrationIds array.
         */
        public IllustrationGroup build() {
            return new IllustrationGroup(this);
        }
    }
}
