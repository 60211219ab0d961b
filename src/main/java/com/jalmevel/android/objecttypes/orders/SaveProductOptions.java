/*
 * Carries four upload flags, named front, back, stamp and map, that are set through a fluent
 * Builder obtained from builder(). The built object exposes only getters, so its choices are fixed
 * once build() returns.
 */
package com.jalmevel.android.objecttypes.orders;

public class SaveProductOptions {

    private boolean uploadFront;
    private boolean uploadBack;
    private boolean uploadStamp;
    private boolean uploadMap;

    public static Builder builder() {
        return new Builder();
    }

    public boolean isUploadBack() {
        return uploadBack;
    }

    public boolean isUploadFront() {
        return uploadFront;
    }

    public boolean isUploadMap() {
        return uploadMap;
    }

    public boolean isUploadStamp() {
        return uploadStamp;
    }

    /**
     * Copies the four flags from the Builder, which leaves the result independent of later Builder
     * edits.
     */
    private SaveProductOptions(Builder builder) {
        uploadFront = builder.uploadFront;
        uploadBack = builder.uploadBack;
        uploadStamp = builder.uploadStamp;
        uploadMap = builder.uploadMap;
    }

    public static final class Builder {

        /**
         * Every flag starts false, so build() on a fresh Builder yields options with no uploads
         * turned on. Only flags passed true explicitly are set.
         */
        private boolean uploadFront = false;
        private boolean uploadBack  = false;
        private boolean uploadStamp = false;
        private boolean uploadMap   = false;

        /**
         * The Builder declares no constructor, so its implicit public one allows new
         * SaveProductOptions.Builder() as well as builder().
         */
        public SaveProductOptions build() {
            return new SaveProductOptions(this);
        }

        public Builder uploadBack(boolean uploadBack) {
            this.uploadBack = uploadBack;
            return this;
        }

        public Builder uploadFront(boolean uploadFront) {
            this.uploadFront = uploadFront;
            return this;
        }

        public Builder uploadMap(boolean uploadMap) {
            this.uploadMap = uploadMap;
            return this;
        }

        public Builder uploadStamp(boolean uploadStamp) {
            this.uploadStamp = uploadStamp;
            return this;
        }
    }
}
