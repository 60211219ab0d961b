package com.jalmevel.android.objecttypes.homescreen;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Experiment item.
 * To create object, use the helper method {@link Builder}
 */
public class Experiment {
    /** Name of the experiment*/
    @SerializedName("name")
    private String name;

    /** list of possible variant values*/
    @SerializedName("groups")
    private List<String> groups;

    /** type of the experiment */
    @SerializedName("type")
    private String type;

    /** represents how user will be bucketed into each variant*/
    @SerializedName("split")
    private List<Integer> split;

    /**
     * wether the exp is active or not
     * */
    @SerializedName("active")
    private boolean active;

    /**
     * the assigned variant from the groups for this user
     */
    private String assignedGroup;

    /**
     * Only Builder.build() calls this. The lists are kept by reference, not copied, so later
     * changes to a list passed to the Builder show up here too.
     */
    private Experiment(Builder b) {
        this.name = b.name;
        this.type = b.type;
        this.groups = b.groups;
        this.split = b.split;
        this.active = b.active;
        this.assignedGroup = b.assignedGroup;
    }

    /**
     * The only way to create an Experiment in code, since both constructors are private.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Get experiment name
     * @return  Name of the experiment
     */
    public String getName() {
        return name;
    }

    /**
     * Get list of possible variant values.
     * @return  List of groups/variants
     */
    public List<String> getGroups() {
        return groups;
    }

    /**
     * The list of integers represents the split of the variants.
     * @return  The list that splits the variants
     */
    public List<Integer> getSplit() {
        return split;
    }

    /**
     * Get type of the experiment
     * @return  The type of the experiment
     */
    public String getType() {
        return type;
    }

    /**
     * Whether this experiment is active or not
     * @return  true if this experiment is active, false otherwise
     */
    public boolean isActive() {
        return active;
    }

    /**
     * The variant value that's assigned for the user
     * @return  The variant value
     */
    public String getAssignedGroup() {
        return assignedGroup;
    }

    /**
     * Unset fields stay null and active stays false, so build() never fails but can yield an
     * inactive experiment with null groups and split.
     */
    public static final class Builder {
        private String name;
        private String type;
        private List<String> groups;
        private List<Integer> split;
        private boolean active;
        private String assignedGroup;

        private Builder() {
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder type(String val) {
            type = val;
            return this;
        }

        public Builder groups(List<String> val) {
            groups = val;
            return this;
        }

        public Builder split(List<Integer> val) {
            split = val;
            return this;
        }

        public Builder active(boolean val) {
            active = val;
            return this;
        }

        public Builder assignedGroup(String val) {
            assignedGroup = val;
            return this;
        }

        /**
         * Can be called repeatedly; every Experiment built this way shares the Builder's list
         * references.
         */
        public Experiment build() {
            return new Experiment(this);
        }
    }
}
