/*
 * Immutable link between an illustration id, a group id and a sort position. Instances come only
 * from newBuilder(), because both this class's constructor and the Builder's constructor are
 * private.
 */
package com.jalmevel.android.objecttypes.illustrations;

public class IllustrationOrder {

    private String linkId;
    private String groupId;
    private String illustrationId;
    private int    sortOrder;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getGroupId() {
        return groupId;
    }

    public String getIllustrationId() {
        return illustrationId;
    }

    public String getLinkId() {
        return linkId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Copies all four Builder values: ids never set stay null and sortOrder stays 0.
     */
    private IllustrationOrder(Builder builder) {
        linkId = builder.linkId;
        groupId = builder.groupId;
        illustrationId = builder.illustrationId;
        sortOrder = builder.sortOrder;
    }

    public static final class Builder {
        private String linkId;
        private String groupId;
        private String illustrationId;
        private int    sortOrder;

        private Builder() {
        }

        /**
         * Returns a snapshot, so changing the Builder later does not alter orders already built.
         */
        public IllustrationOrder build() {
            return new IllustrationOrder(this);
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder illustrationId(String illustrationId) {
            this.illustrationId = illustrationId;
            return this;
        }

        public Builder linkId(String linkId) {
            this.linkId = linkId;
            return this;
        }

        /**
         * No range check is made, so negative or duplicate sort values are kept as given.
         */
        public Builder sortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
            return this;
        }
    }
}
