/*
 * Holds one experiment assignment read from JSON, where id maps to the experimentId key and handle
 * maps to experimentHandle. Apart from setAssignmentHandle, the fields are set only through the
 * Builder from newBuilder(), and isInTestGroup works out group membership from the assignment
 * handle.
 */
package com.jalmevel.android.objecttypes.experiments;

import com.google.gson.annotations.SerializedName;

public class Experiment {
    @SerializedName("experimentId")
    private String id;
    @SerializedName("experimentHandle")
    private String handle;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("assignmentId")
    private String assignmentId;
    @SerializedName("assignmentHandle")
    private String assignmentHandle;
    @SerializedName("assignmentPayload")
    private Payload assignmentPayload;
    /**
     * Both timestamps are primitive longs, so an unset timestamp reads as 0 rather than null.
     */
    @SerializedName("createdAt")
    private long createdAt;
    @SerializedName("updatedAt")
    private long updatedAt;
    @SerializedName("collectionHandle")
    private String collectionHandle;

    /**
     * The Builder's constructor is private, so this is the way to obtain one.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public String getAssignmentHandle() {
        return assignmentHandle;
    }

    /**
     * This is the only setter on the class, and changing the handle here also changes what
     * isInTestGroup returns for this same instance.
     */
    public void setAssignmentHandle(String assignmentHandle) {
        this.assignmentHandle = assignmentHandle;
    }

    public String getAssignmentId() {
        return assignmentId;
    }

    public Payload getAssignmentPayload() {
        return assignmentPayload;
    }

    public String getCollectionHandle() {
        return collectionHandle;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getHandle() {
        return handle;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Returns true for any non-null handle other than exactly "A". For example, "B" gives true,
     * while "A" or a null handle gives false. The check is case-sensitive, so "a" also gives true.
     */
    public boolean isInTestGroup(){
        return assignmentHandle != null && !assignmentHandle.equals("A");
    }

    private Experiment(Builder builder) {
        id = builder.id;
        handle = builder.handle;
        name = builder.name;
        description = builder.description;
        assignmentId = builder.assignmentId;
        assignmentHandle = builder.assignmentHandle;
        assignmentPayload = builder.assignmentPayload;
        createdAt = builder.createdAt;
        updatedAt = builder.updatedAt;
        collectionHandle = builder.collectionHandle;
    }

    /**
     * Mirrors every field of the class with chained setters. Once built, each unset String stays
     * null and each unset timestamp stays 0.
     */
    public static final class Builder {
        private String id;
        private String handle;
        private String name;
        private String description;
        private String assignmentId;
        private String assignmentHandle;
        private Payload assignmentPayload;
        private long createdAt;
        private long updatedAt;
        private String collectionHandle;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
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

        public Builder description(String val) {
            description = val;
            return this;
        }

        public Builder assignmentId(String val) {
            assignmentId = val;
            return this;
        }

        public Builder assignmentHandle(String val) {
            assignmentHandle = val;
            return this;
        }

        public Builder assignmentPayload(Payload val) {
            assignmentPayload = val;
            return this;
        }

        public Builder createdAt(long val) {
            createdAt = val;
            return this;
        }

        public Builder updatedAt(long val) {
            updatedAt = val;
            return this;
        }

        public Builder collectionHandle(String val) {
            collectionHandle = val;
            return this;
        }

        public Experiment build() {
            return new Experiment(this);
        }
    }

    /**
     * A non-static inner class with no fields, so each instance is tied to an enclosing Experiment
     * and carries no payload values of its own.
     */
    public class Payload {

    }
}
