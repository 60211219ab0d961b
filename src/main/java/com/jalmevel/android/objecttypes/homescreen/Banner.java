/*
 * Home screen banner data that Gson can fill from JSON or that code assembles through the nested
 * Builder. Fields without a SerializedName annotation (text, start, end, action) are read from
 * JSON keys of the same name. The constructor is package-private, so outside the package a Banner
 * is made by setting values on a Builder and calling build, which copies each builder field into
 * the new object. Only the text can change afterwards, through setText.
 */
package com.jalmevel.android.objecttypes.homescreen;

import com.google.gson.annotations.SerializedName;

public class Banner {
    private String text;

    @SerializedName("icon")
    private String iconUrl;

    @SerializedName("bg_color")
    private String backgroundColour;

    @SerializedName("text_color")
    private String textColour;

    /**
     * Long rather than long, so start and end stay null when the JSON omits them.
     */
    private Long start;

    private Long end;

    private String action;

    @SerializedName("image_id")
    private String imageId;

    /**
     * Copies the builder's current values, so later changes to the same builder don't affect this
     * banner.
     */
    Banner(Builder builder) {
        this.text = builder.text;
        this.iconUrl = builder.iconUrl;
        this.backgroundColour = builder.backgroundColour;
        this.textColour = builder.textColour;
        this.start = builder.start;
        this.end = builder.end;
        this.action = builder.action;
        this.imageId = builder.imageId;
    }

    public String getText() {
        return text;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBackgroundColour() {
        return backgroundColour;
    }

    public String getTextColour() {
        return textColour;
    }

    public Long getStart() {
        return start;
    }

    public Long getEnd() {
        return end;
    }

    public String getAction() {
        return action;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Each setter returns the same builder so calls chain, e.g. new
     * Banner.Builder().setText(t).setStart(s).build(); fields never set stay null.
     */
    public static class Builder {
        private String text;
        private String iconUrl;
        private String backgroundColour;
        private String textColour;
        private Long start;
        private Long end;
        private String action;
        private String imageId;

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setBackgroundColour(String backgroundColour) {
            this.backgroundColour = backgroundColour;
            return this;
        }

        public Builder setTextColour(String textColour) {
            this.textColour = textColour;
            return this;
        }

        public Builder setStart(Long start) {
            this.start = start;
            return this;
        }

        public Builder setEnd(Long end) {
            this.end = end;
            return this;
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setImageId(String imageId) {
            this.imageId = imageId;
            return this;
        }

        public Banner build() {
            return new Banner(this);
        }
    }

    public int getImageId() {
        return 0;
    }
}
