/*
 * Describes one download of a rendered handwriting PNG for a card: the request URL, Basic
 * authorization headers, and the local directory and file name for the result. The rendered text,
 * style, size, width and height fill the query template, and the colour is read from the app's
 * handwriting_colour resource at request time. An instance is built once through Builder and then
 * only read.
 */
package com.jalmevel.android.network.save_file_params;

import android.net.Uri;
import android.util.Base64;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HandwritingSaveFileParams implements SaveFileParams {
    /**
     * Query template whose placeholders are filled in order: size, colour, handwriting id, text,
     * width, height.
     */
    private static final String URL = "https://api.handwriting.io/render/png?handwriting_size=%s&handwriting_color=%s&min_padding=1px&handwriting_id=%s&text=%s&width=%spx&height=%spx";

    private static final String HANDWRITING_KEY = "YOUR_HANDWRITING_KEY";
    private static final String HANDWRITING_SECRET = "YOUR_HANDWRITING_SECRET";
    private String cardUuid;
    private String text;
    private String style;
    private String textSize;
    private String width;
    private String height;

    /**
     * The builder's uuid field becomes cardUuid. No field is checked, so any value not set stays
     * null.
     */
    private HandwritingSaveFileParams(Builder builder) {
        cardUuid = builder.uuid;
        text = builder.text;
        style = builder.style;
        textSize = builder.textSize;
        width = builder.width;
        height = builder.height;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getUrl() {
        // The colour is resolved on every call, so a changed resource takes effect on the next
        // URL.
        int hwColorInt = ApplicationController.getAppContext().getResources().getColor(R.color.handwriting_colour);
        @SuppressWarnings("UnnecessaryLocalVariable")
        String hwColor = String.format("%06X", (0xFFFFFF & hwColorInt));

        // The text is URI-encoded so that spaces and symbols cannot break the query, while the
        // other values are inserted as given.
        return String.format(URL, textSize, hwColor, style, Uri.encode(text), width, height);
    }

    @Override
    public String getFilename() {
        // The text enters the name only through its hash code; for example, text "Hi" with style
        // "s1" gives "2337_s1.png". Text must be non-null, or hashCode throws.
        StringBuilder sb = new StringBuilder()
                .append(text.hashCode())
                .append("_")
                .append(style)
                .append(".png");

        return sb.toString();
    }

    @Override
    public String getFilePath() {
        // Renders are grouped under handwriting/renders in the app's private files directory, with
        // one subdirectory per card UUID.
        String appFilesDir = ApplicationController.getAppContext().getFilesDir().getAbsolutePath();
        String path = appFilesDir + File.separator + "handwriting" +
                File.separator + "renders" +
                File.separator + cardUuid;

        return path;
    }

    @Override
    public String getUuid() {
        // Combining card and style lets renders of one card in different styles be told apart.
        return cardUuid + "_" + style;
    }

    @Override
    public boolean shouldUnzip() {
        // The PNG is stored exactly as downloaded.
        return false;
    }

    @Override
    public Object getItem() {
        return null;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public Map<String, String> getHeaders() {

        String credentials = String.format("%s:%s", HANDWRITING_KEY,
                HANDWRITING_SECRET);
        // NO_WRAP keeps the Base64 output on a single line, as an HTTP header value requires;
        // getBytes uses the platform default charset.
        String base64Encoded = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Basic " + base64Encoded);


        return headers;
    }

    /**
     * Each setter stores one value and returns the same builder, so calls can be chained before
     * build.
     */
    public static final class Builder {
        private String uuid;
        private String text;
        private String style;
        private String textSize;
        private String width;
        private String height;

        private Builder() {
        }

        public Builder cardUuid(String val) {
            uuid = val;
            return this;
        }

        public Builder text(String val) {
            text = val;
            return this;
        }

        public Builder style(String val) {
            style = val;
            return this;
        }

        public Builder textSize(String val) {
            textSize = val;
            return this;
        }

        public Builder width(String val) {
            width = val;
            return this;
        }

        public Builder height(String val) {
            height = val;
            return this;
        }

        public HandwritingSaveFileParams build() {
            return new HandwritingSaveFileParams(this);
        }
    }
}
