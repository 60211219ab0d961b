/*
 * Holds one recipient with names, dates, group data, a status and a list of addresses, built field
 * by field, through the long constructor or through the Builder. Status is kept as an int in the
 * object and as a NEW, UPDATED or DELETED string elsewhere; the two static methods convert between
 * them, falling back to NEW for anything unknown.
 */
package com.jalmevel.android.objecttypes;

import java.util.ArrayList;

public class TNRecipient extends TNObject {

    public static final String ACTION_GET_RECIPIENTS = "get_recipients";
    public static final String ACTION_PUT_RECIPIENTS = "put_recipients";

    /**
     * Each status has an int and a string form; getStatusString and getStatusByString map one to
     * the other.
     */
    public static final int STATUS_INT_NEW = 1;
    public static final String STATUS_NEW = "NEW";
    public static final int STATUS_INT_UPDATED = 2;
    public static final String STATUS_UPDATED = "UPDATED";
    public static final int STATUS_INT_DELETED = 3;
    public static final String STATUS_DELETED = "DELETED";

    /**
     * Set only through the Builder; neither public constructor assigns it.
     */
    public long _id;

    public int cardsSent;
    public String firstName;
    public String lastName;
    public String dateOfBirth;
    public String title;
    public boolean isGroup;
    public String groups;
    public String lastCardSent;
    public String nickname;
    public String uuid;
    public String recipientId;

    // Timestamps
    public long created;
    public long modified;

    public ArrayList<TNAddress> addresses;
    public int status;

    /**
     * Starts with an empty address list so addresses can be appended without a null check.
     */
    public TNRecipient() {
        this.addresses = new ArrayList<TNAddress>();
    }

    /**
     * Copies every argument into its field but leaves _id at 0 and nickname null; the uid
     * parameter fills uuid, and addresses is stored as passed, possibly null.
     */
    public TNRecipient(int cardsSent, String recipientId, long created,
                       String dateOfBirth, String firstName, String groups,
                       boolean isGroup, String lastCardSent, String lastName,
                       long modified, String title, String uid, int status,
                       ArrayList<TNAddress> addresses) {
        super();
        this.cardsSent = cardsSent;
        this.recipientId = recipientId;
        this.created = created;
        this.dateOfBirth = dateOfBirth;
        this.firstName = firstName;
        this.groups = groups;
        this.isGroup = isGroup;
        this.lastCardSent = lastCardSent;
        this.lastName = lastName;
        this.modified = modified;
        this.title = title;
        this.uuid = uid;
        this.status = status;
        this.addresses = addresses;
    }

    /**
     * Only reachable through Builder.build(); copies all sixteen builder fields, and the address
     * list is shared with the builder, not copied.
     */
    private TNRecipient(Builder builder) {
        _id = builder._id;
        cardsSent = builder.cardsSent;
        recipientId = builder.recipientId;
        created = builder.created;
        dateOfBirth = builder.dateOfBirth;
        firstName = builder.firstName;
        groups = builder.groups;
        isGroup = builder.isGroup;
        lastCardSent = builder.lastCardSent;
        lastName = builder.lastName;
        modified = builder.modified;
        title = builder.title;
        uuid = builder.uuid;
        status = builder.status;
        addresses = builder.addresses;
        nickname = builder.nickname;
    }

    /**
     * The default label sits above the NEW case, so any unmatched int falls through to NEW:
     * getStatusString(2) gives UPDATED, getStatusString(0) or 7 gives NEW.
     */
    public static String getStatusString(int status) {
        switch (status) {
            default:
            case STATUS_INT_NEW:
                return STATUS_NEW;
            case STATUS_INT_UPDATED:
                return STATUS_UPDATED;
            case STATUS_INT_DELETED:
                return STATUS_DELETED;
        }
    }

    /**
     * Compares case-insensitively, so "updated" maps to 2; unknown text maps to NEW, and a null
     * argument throws NullPointerException because equalsIgnoreCase is called on it.
     */
    public static int getStatusByString(String status) {
        if (status.equalsIgnoreCase(STATUS_NEW)) {
            return STATUS_INT_NEW;
        } else if (status.equalsIgnoreCase(STATUS_UPDATED)) {
            return STATUS_INT_UPDATED;
        } else if (status.equalsIgnoreCase(STATUS_DELETED)) {
            return STATUS_INT_DELETED;
        } else
            return STATUS_INT_NEW;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Looks only at the first address: false for a null or empty list, otherwise true just when
     * its type is 1.
     */
    public boolean isHomeRecipient() {
        if (addresses == null || addresses.size() == 0)
            return false;
        return (addresses.get(0).type == 1);
    }

    /**
     * Unset fields keep Java defaults, so status is 0 unless set, which getStatusString would
     * report as NEW, and addresses stays null.
     */
    public static final class Builder {
        private long _id;
        private int cardsSent;
        private String recipientId;
        private long created;
        private String dateOfBirth;
        private String firstName;
        private String groups;
        private boolean isGroup;
        private String lastCardSent;
        private String lastName;
        private long modified;
        private String title;
        private String uuid;
        private int status;
        private ArrayList<TNAddress> addresses;
        private String nickname;

        /**
         * Private so builder() is the only way to get one.
         */
        private Builder() {
        }

        public Builder _id(long val) {
            _id = val;
            return this;
        }

        public Builder cardsSent(int val) {
            cardsSent = val;
            return this;
        }

        public Builder recipientId(String val) {
            recipientId = val;
            return this;
        }

        public Builder created(long val) {
            created = val;
            return this;
        }

        public Builder dateOfBirth(String val) {
            dateOfBirth = val;
            return this;
        }

        public Builder firstName(String val) {
            firstName = val;
            return this;
        }

        public Builder groups(String val) {
            groups = val;
            return this;
        }

        public Builder isGroup(boolean val) {
            isGroup = val;
            return this;
        }

        public Builder lastCardSent(String val) {
            lastCardSent = val;
            return this;
        }

        public Builder lastName(String val) {
            lastName = val;
            return this;
        }

        public Builder modified(long val) {
            modified = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder uuid(String val) {
            uuid = val;
            return this;
        }

        public Builder status(int val) {
            status = val;
            return this;
        }

        public Builder addresses(ArrayList<TNAddress> val) {
            addresses = val;
            return this;
        }

        public Builder nickname(String val) {
            nickname = val;
            return this;
        }

        /**
         * Each call makes a new TNRecipient from the current values, so one builder can produce
         * several recipients that share the same address list.
         */
        public TNRecipient build() {
            return new TNRecipient(this);
        }
    }
}
