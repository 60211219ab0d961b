/*
 * Caption text block with uuid, text, colour, size and font name, mapped to JSON keys by Gson
 * annotations and created in code through a Builder. Equality and hashing cover all five fields,
 * so two captions with the same content match each other in sets and as map keys.
 */
package com.jalmevel.android.objecttypes.templates;

import com.google.gson.annotations.SerializedName;

public class CaptionText {

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("text")
    private String text;

    @SerializedName("text_color")
    private String textColor;

    @SerializedName("text_size")
    private float textSize;

    @SerializedName("font")
    private String fontName;

    /**
     * The builder's font value lands in fontName, which Gson reads and writes under the "font"
     * key.
     */
    private CaptionText(Builder builder) {
        uuid = builder.uuid;
        text = builder.text;
        textColor = builder.textColor;
        textSize = builder.textSize;
        fontName = builder.font;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public String getFontName() {
        return fontName;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CaptionText that = (CaptionText) o;

        // The float textSize widens to double for comparison; Double.compare treats NaN as equal
        // to itself and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(that.textSize, textSize) != 0) return false;
        // Each string field counts as equal when both sides are null or both are equal by
        // equals().
        if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (textColor != null ? !textColor.equals(that.textColor) : that.textColor != null)
            return false;
        return fontName != null ? fontName.equals(that.fontName) : that.fontName == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = uuid != null ? uuid.hashCode() : 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
        // The size is hashed through its widened double bits, the same bits Double.compare uses in
        // equals, so equal captions always get equal hashes.
        temp = Double.doubleToLongBits(textSize);
        // Folding the high 32 bits onto the low 32 keeps both halves of the long in the int hash.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (fontName != null ? fontName.hashCode() : 0);
        return result;
    }

    public static final class Builder {
        private String uuid;
        private String text;
        private String textColor;
        private float textSize;
        private String font;

        private Builder() {
        }

        public Builder uuid(String val) {
            uuid = val;
            return this;
        }

        public Builder text(String val) {
            text = val;
            return this;
        }

        public Builder textColor(String val) {
            textColor = val;
            return this;
        }

        public Builder textSize(float val) {
            textSize = val;
            return this;
        }

        public Builder font(String val) {
            font = val;
            return this;
        }

        public CaptionText build() {
            return new CaptionText(this);
        }
    }
}
