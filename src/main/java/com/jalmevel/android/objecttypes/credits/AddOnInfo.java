/*
 * Gson model of the add-on part of a pricing response. The tree is read through `user`, which has
 * two branches. The `available` branch holds the user's current add-on entry, with start and
 * expiry timestamps and a status int. The `price` branch holds the credit cost of the add-on and
 * an optional subscription with days and a limited flag. Each branch is read only under the
 * "HANDWRITE" key, and there are no setters. A missing JSON key therefore leaves the nested object
 * null, or the primitive at 0 or false. Callers must null-check every level.
 */
package com.jalmevel.android.objecttypes.credits;

import com.google.gson.annotations.SerializedName;

public class AddOnInfo {

        @SerializedName("user")
        private AddOnUser user;
    public AddOnUser getUser() {
        return user;
    }

    static public class AddOnSubscription{
        @SerializedName("days")
        private int days;

        @SerializedName("limited")
        private boolean limited;

        public int getDays() {
            return days;
        }

        public boolean isLimited() {
            return limited;
        }
    }

    static public class AvailableAddOn {
        /**
         * The JSON key "expiry_time" fills `end`, so the key and the field name differ.
         */
        @SerializedName("expiry_time")
        private long end;

        @SerializedName("id")
        private int id;

        @SerializedName("start_time")
        private long start;

        @SerializedName("status")
        private int status;


        public long getEnd() {
            return end;
        }

        public int getId() {
            return id;
        }

        public long getStart() {
            return start;
        }

        public int getStatus() {
            return status;
        }
    }

    static public class AddOn {

        @SerializedName("credits")
        private int credits;

        @SerializedName("subscription")
        private AddOnSubscription subscription;


        public int getCredits() {
            return credits;
        }

        public AddOnSubscription getSubscription() {
            return subscription;
        }
    }

    static public class AvailableAddOns {

        /**
         * Only "HANDWRITE" is mapped, and Gson skips other add-on keys in the same object.
         */
        @SerializedName("HANDWRITE")
        private AvailableAddOn handwriting;


        public AvailableAddOn getHandwriting() {
            return handwriting;
        }
    }

    static public class AddOnPrice {

        @SerializedName("HANDWRITE")
        private AddOn handwriting;


        public AddOn getHandwriting() {
            return handwriting;
        }
    }

    static public class AddOnUser {

        @SerializedName("available_addons")
        private AvailableAddOns available;

        @SerializedName("price")
        private AddOnPrice price;


        public AvailableAddOns getAvailable() {
            return available;
        }

        public AddOnPrice getPrice() {
            return price;
        }
    }
}
