/*
 * One message on an ordered product: text plus optional size, font and colour, serialized under
 * text, size, font and colour. Instances are made only through the Builder. EMPTY() returns a new
 * message on each call, with empty text and all styling null.
 */
package com.jalmevel.android.network.entities.requests.order;

import com.google.gson.annotations.SerializedName;

public class ApiOrderMessage {

    @SerializedName("text") private String text;
    @SerializedName("size") private Integer size;
    @SerializedName("font") private String font;
    @SerializedName("colour") private String colour;

    public static ApiOrderMessage EMPTY(){
        return newBuilder()
            .text("")
            .build();
    }

    private ApiOrderMessage(Builder builder) {
        this.text = builder.text;
        this.colour = builder.colour;
        this.font = builder.font;
        this.size = builder.size;
    }

    public static Builder newBuilder(){
        return new Builder();
    }

    public String getColour() {
        return colour;
    }

    public String getFont() {
        return font;
    }

    public Integer getSize() {
        return size;
    }

    /**
     * Maps a null text to an empty string, so callers never get null here. For example, a frame
     * message built from a null getMessage() reads back as empty.
     */
    public String getText() {
        return text == null ? "" : text;
    }

    public static final class Builder {
        private String text;
        private String colour;
        private String font;
        private Integer size;

        public Builder() {
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder colour(String colour) {
            this.colour = colour;
            return this;
        }

        public Builder font(String font) {
            this.font = font;
            return this;
        }

        /**
         * Takes a primitive int, so the only way to leave size null is not to call this method.
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public ApiOrderMessage build() {
            return new ApiOrderMessage(this);
        }
    }
}
