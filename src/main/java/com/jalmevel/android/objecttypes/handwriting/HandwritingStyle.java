/*
 * Describes one handwriting style as a value fixed at build time, apart from a public selection
 * flag. A caller gets a Builder from newBuilder, sets fields by chained calls and calls build. The
 * private constructor copies those fields, fills in the isMagic default and then derives postcard
 * and greeting card text sizes from styleId. equals and hashCode cover only identity and display
 * fields, so two styles that differ in download, magic or selection state compare equal.
 */
package com.jalmevel.android.objecttypes.handwriting;

import java.io.Serializable;

public class HandwritingStyle implements Serializable {

    private String uuid = "";
    private String name = "";
    private String fontFile = "";
    private String thumbnailName = "";
    private String editorThumbnailName = "";
    /**
     * Public and mutable, and left out of equals and hashCode, so selecting a style does not
     * change its hash in a set or map.
     */
    public boolean isSelected = false;
    private String styleId = "";
    private int sortOrder;
    /** The older handwriting_styles table's image_url, is_downloaded and is_magic columns. */
    private String imageUrl;
    private boolean isDownloaded;
    private boolean isMagic;

    /**
     * Set only by setTextSizes, never by the builder.
     */
    private int pcMinText;
    private int pcMaxText;
    private double gcText;

    /**
     * Every field is taken from the builder, so the empty-string initializers above are
     * overwritten with null for any value the builder never set.
     */
    private HandwritingStyle(Builder builder) {
        uuid = builder.uuid;
        name = builder.name;
        fontFile = builder.fontFile;
        thumbnailName = builder.thumbnailName;
        editorThumbnailName = builder.editorThumbnailName;
        styleId = builder.styleId;
        sortOrder = builder.sortOrder;
        imageUrl = builder.imageUrl;
        isDownloaded = builder.isDownloaded;
        // Unset, a style is magic (pen-written) unless it is the typed style, as in the seed rows.
        isMagic = builder.isMagic != null ? builder.isMagic : !"STYLE_TYPE".equals(uuid);
        // Must run after styleId is assigned; a build with no styleId makes the string switch
        // throw NullPointerException.
        setTextSizes();
    }

    /**
     * Matches styleId exactly and case-sensitively; any id not listed gets 9 and 15 with a
     * greeting card value of 1. For example, "louisiana" gives pcMinText 13, pcMaxText 22 and
     * gcText 1.2.
     */
    private void setTextSizes() {
        switch (styleId) {
            case "Montserrat_Light_TTF":
                pcMinText = 9;
                pcMaxText = 16;
                gcText = 0.8;
                break;
            case "the_great_escape":
                pcMinText = 9;
                pcMaxText = 14;
                gcText = 0.8;
                break;
            case "louisiana":
                pcMinText = 13;
                pcMaxText = 22;
                gcText = 1.2;
                break;
            case "baysoir":
                pcMinText = 14;
                pcMaxText = 25;
                gcText = 1.2;
                break;
            case "kidscrayon":
                pcMinText = 17;
                pcMaxText = 25;
                gcText = 1.2;
                break;
            case "Runwild":
                pcMinText = 16;
                pcMaxText = 25;
                gcText = 1.2;
                break;
            case "Chalkitup":
                pcMinText = 12;
                pcMaxText = 22;
                gcText = 1.1;
                break;
            case "Blunt":
                pcMinText = 10;
                pcMaxText = 20;
                gcText = 1;
                break;
            default:
                pcMinText = 9;
                pcMaxText = 15;
                gcText = 1;
                break;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getEditorThumbnailName() {
        return editorThumbnailName;
    }

    public String getFontFile() {
        return fontFile;
    }

    public String getName() {
        return name;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getThumbnailName() {
        return thumbnailName;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public boolean isMagic() {
        return isMagic;
    }

    public int getPcMinText() {
        return pcMinText;
    }

    public int getPcMaxText() {
        return pcMaxText;
    }

    public double getGcText() {
        return gcText;
    }

    /**
     * Compares sortOrder, uuid, name, fontFile, thumbnailName and styleId, treating null as equal
     * only to null; the text sizes need no check because they follow from styleId.
     */
    @SuppressWarnings("NullableProblems")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HandwritingStyle that = (HandwritingStyle) o;
        if (sortOrder != that.sortOrder) {
            return false;
        }
        if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (fontFile != null ? !fontFile.equals(that.fontFile) : that.fontFile != null) {
            return false;
        }
        if (thumbnailName != null ? !thumbnailName.equals(that.thumbnailName)
                : that.thumbnailName != null) {
            return false;
        }
        return styleId != null ? styleId.equals(that.styleId) : that.styleId == null;
    }

    /**
     * Uses the same six fields as equals, so a field added to one must be added to the other.
     */
    @Override
    public int hashCode() {
        int result = uuid != null ? uuid.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (fontFile != null ? fontFile.hashCode() : 0);
        result = 31 * result + (thumbnailName != null ? thumbnailName.hashCode() : 0);
        result = 31 * result + (styleId != null ? styleId.hashCode() : 0);
        result = 31 * result + sortOrder;
        return result;
    }

    /**
     * Takes a boxed Boolean; passing null throws NullPointerException on unboxing.
     */
    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    /**
     * Holds values until build; fields left unset stay null, 0 or false.
     */
    public static final class Builder {

        private String uuid;
        private String name;
        private String fontFile;
        private String thumbnailName;
        private String editorThumbnailName;
        private String styleId;
        private int sortOrder;
        private String imageUrl;
        private boolean isDownloaded;
        /**
         * Boxed so that never calling isMagic leaves null, which the constructor reads as unset
         * and replaces with the default.
         */
        private Boolean isMagic;

        private Builder() {
        }

        public Builder uuid(String val) {
            uuid = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder fontFile(String val) {
            fontFile = val;
            return this;
        }

        public Builder thumbnailName(String val) {
            thumbnailName = val;
            return this;
        }

        public Builder editorThumbnailName(String val) {
            editorThumbnailName = val;
            return this;
        }

        public Builder styleId(String val) {
            styleId = val;
            return this;
        }

        public Builder sortOrder(int val) {
            sortOrder = val;
            return this;
        }

        public Builder imageUrl(String val) {
            imageUrl = val;
            return this;
        }

        public Builder isDownloaded(boolean val) {
            isDownloaded = val;
            return this;
        }

        public Builder isMagic(boolean val) {
            isMagic = val;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several styles.
         */
        public HandwritingStyle build() {
            return new HandwritingStyle(this);
        }
    }
}
