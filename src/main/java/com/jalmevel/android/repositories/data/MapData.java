/*
 * Carries the details shown for a card's map and photo: dates, location text, map path and URL,
 * coordinates and three flags. Instances are made only through Builder, whose setters each store
 * one value and return the builder for chaining, and build copies every field into a new MapData.
 * After that, infoText is the only field that can change, through setInfoText.
 */
package com.jalmevel.android.repositories.data;

public class MapData {

    private String cardSentDate;
    private String infoText;
    private String mapDateTime;
    private String location;
    private String mapPath;
    private String mapUrl;
    private String photoTakenDate;
    /**
     * Stored and returned by reference and never copied, so changing the array returned by
     * getLatLng, or the one passed to the builder, changes this object too.
     */
    private float[] latLng;

    private boolean isShowMap;
    private boolean isMapAllowed;
    private boolean isExifAvailable;
    private String  previousInfoText;
    private String  shortDate;

    /**
     * Private, so Builder.build is the only way to create an instance. Fields the builder never
     * set arrive as null for strings and arrays and as false for flags.
     */
    private MapData(Builder builder) {
        mapUrl = builder.mapUrl;
        mapPath = builder.mapPath;
        shortDate = builder.shortDate;
        cardSentDate = builder.cardSentDate;
        photoTakenDate = builder.photoTakenDate;
        location = builder.location;
        previousInfoText = builder.previousInfoText;
        infoText = builder.infoText;
        mapDateTime = builder.mapDateTime;
        latLng = builder.latLng;
        isShowMap = builder.isShowMap;
        isMapAllowed = builder.isMapAllowed;
        isExifAvailable = builder.isExifAvailable;
    }

    public String getCardSentDate() {
        return cardSentDate;
    }

    public String getInfoText() {
        return infoText;
    }

    /**
     * May be null when the builder received no coordinates, so check before indexing.
     */
    public float[] getLatLng() {
        return latLng;
    }

    public String getLocation() {
        return location;
    }

    public String getMapDateTime() {
        return mapDateTime;
    }

    public String getMapPath() {
        return mapPath;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public String getPhotoTakenDate() {
        return photoTakenDate;
    }

    public boolean isExifAvailable() {
        return isExifAvailable;
    }

    public boolean isMapAllowed() {
        return isMapAllowed;
    }

    public boolean isShowMap() {
        return isShowMap;
    }

    /**
     * The one mutator, letting a caller replace the text after construction while the other values
     * stay fixed.
     */
    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder stays mutable and reusable, so calling build twice gives two MapData objects
     * with the same values that share the same latLng array.
     */
    public static final class Builder {

        private String cardSentDate;
        private String infoText;
        private String mapDateTime;
        private String location;
        private String mapPath;
        private String mapUrl;
        private String photoTakenDate;
        private float[] latLng;

        private boolean isShowMap;
        private boolean isMapAllowed;
        private boolean isExifAvailable;
        private String previousInfoText;
        private String shortDate;

        public Builder cardSentDate(final String cardSentDate) {
            this.cardSentDate = cardSentDate;
            return this;
        }

        public Builder infoText(final String infoText) {
            this.infoText = infoText;
            return this;
        }

        public Builder isExifAvailable(final boolean isExifAvailable) {
            this.isExifAvailable = isExifAvailable;
            return this;
        }

        public Builder isMapAllowed(final boolean isMapAllowed) {
            this.isMapAllowed = isMapAllowed;
            return this;
        }

        public Builder isShowMap(final boolean isShowMap) {
            this.isShowMap = isShowMap;
            return this;
        }

        /**
         * Keeps the caller's array itself and checks no length, so nothing here ensures it holds a
         * latitude and longitude pair.
         */
        public Builder latLng(final float[] latLng) {
            this.latLng = latLng;
            return this;
        }

        public Builder location(final String location) {
            this.location = location;
            return this;
        }

        public Builder mapDateTime(final String mapDateTime) {
            this.mapDateTime = mapDateTime;
            return this;
        }

        public Builder mapPath(final String mapPath) {
            this.mapPath = mapPath;
            return this;
        }

        public Builder mapUrl(final String mapUrl) {
            this.mapUrl = mapUrl;
            return this;
        }

        public Builder photoTakenDate(final String photoTakenDate) {
            this.photoTakenDate = photoTakenDate;
            return this;
        }

        public Builder previousInfoText(final String previousInfoText) {
            this.previousInfoText = previousInfoText;
            return this;
        }

        public Builder shortDate(final String shortDate) {
            this.shortDate = shortDate;
            return this;
        }

        /**
         * Reads the builder's fields at call time, so setters called afterwards affect only later
         * builds.
         */
        public MapData build() {
            return new MapData(this);
        }
    }
}
