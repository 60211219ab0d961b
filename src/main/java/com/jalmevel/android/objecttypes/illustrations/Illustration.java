/*
 * Holds one illustration's id, handle, product and thumbnail asset URLs and download state, built
 * through its Builder. Sort order is not part of the builder, so it stays 0 after build until
 * setSortOrder is called.
 */
package com.jalmevel.android.objecttypes.illustrations;

public class Illustration {

    private String illustrationId;
    private String handle;
    private String productAssetUrl;
    private String thumbnailAssetUrl;
    private boolean isDownloaded;
    private int sortOrder;

    /**
     * Used when no sort order is supplied, so such illustrations order after any with a smaller
     * value.
     */
    private static final int DEFAULT_SORT_ORDER = 999999;

    /**
     * sortOrder is not copied here because the builder has no such field.
     */
    private Illustration(Builder builder) {
        illustrationId = builder.illustrationId;
        handle = builder.handle;
        productAssetUrl = builder.productAssetUrl;
        thumbnailAssetUrl = builder.thumbnailAssetUrl;
        isDownloaded = builder.isDownloaded;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getIllustrationId() {
        return illustrationId;
    }

    public String getHandle() {
        return handle;
    }

    public String getThumbnailAssetUrl() {
        return thumbnailAssetUrl;
    }

    public String getProductAssetUrl() {
        return productAssetUrl;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Stores a present value as it is and replaces null with 999999. For example, setSortOrder(3)
     * stores 3 and setSortOrder(null) stores 999999.
     */
    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder == null ? DEFAULT_SORT_ORDER : sortOrder;
    }

    public static final class Builder {

        private String illustrationId;
        private String handle;
        private String productAssetUrl;
        private String thumbnailAssetUrl;
        private boolean isDownloaded;

        private Builder() {
        }

        public Builder illustrationId(String val) {
            illustrationId = val;
            return this;
        }

        public Builder handle(String val) {
            handle = val;
            return this;
        }

        public Builder productAssetUrl(String val) {
            productAssetUrl = val;
            return this;
        }

        public Builder thumbnailAssetUrl(String val) {
            thumbnailAssetUrl = val;
            return this;
        }

        public Builder isDownloaded(boolean val) {
            isDownloaded = val;
            return this;
        }

        /**
         * Returns a new Illustration on each call, so the builder can be reused.
         */
        public Illustration build() {
            return new Illustration(this);
        }
    }
}
