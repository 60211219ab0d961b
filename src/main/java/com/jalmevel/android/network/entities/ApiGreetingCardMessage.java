/*
 * Holds the text, colour, font and handwriting fields of a greeting card message, named for the
 * JSON keys it is serialized under. It is built only through its nested Builder, which collects
 * values by chained setters. build() then copies them into a new message through the private
 * constructor.
 */
package com.jalmevel.android.network.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Package-private, so only code in this package can build or read these messages. Any field whose
 * setter was never called stays null, and Gson's default serialization leaves null fields out of
 * the JSON.
 */
class ApiGreetingCardMessage {
    @SerializedName("custom_1")
    private String greetingAndName;
    @SerializedName("custom_2")
    private String secondText;
    @SerializedName("custom_3")
    private String thirdText;
    @SerializedName("color_1")
    private String colour1;
    @SerializedName("color_2")
    private String colour2;
    @SerializedName("color_3")
    private String colour3;
    @SerializedName("font_1")
    private String font1;
    @SerializedName("font_2")
    private String font2;
    @SerializedName("font_3")
    private String font3;
    @SerializedName("text")
    private String handwritingText;
    @SerializedName("handwriting_id")
    private String handwritingId;

    /**
     * Copies every one of the eleven builder fields at once. Later setter calls on the same
     * builder do not change a message that was already built.
     */
    private ApiGreetingCardMessage(Builder builder) {
        greetingAndName = builder.greetingAndName;
        secondText = builder.secondText;
        thirdText = builder.thirdText;
        colour1 = builder.colour1;
        colour2 = builder.colour2;
        colour3 = builder.colour3;
        font1 = builder.font1;
        font2 = builder.font2;
        font3 = builder.font3;
        handwritingText = builder.handwritingText;
        handwritingId = builder.handwritingId;
    }

    /**
     * The only way in, because both the message and Builder constructors are private.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each setter stores its value and returns the same builder, so calls can be chained in any
     * order. Calling a setter twice keeps the last value.
     */
    static final class Builder {
        private String greetingAndName;
        private String secondText;
        private String thirdText;
        private String colour1;
        private String colour2;
        private String colour3;
        private String font1;
        private String font2;
        private String font3;
        private String handwritingText;
        private String handwritingId;

        private Builder() {
        }

        public Builder greetingAndName(String val) {
            greetingAndName = val;
            return this;
        }

        public Builder secondText(String val) {
            secondText = val;
            return this;
        }

        public Builder thirdText(String val) {
            thirdText = val;
            return this;
        }

        public Builder colour1(String val) {
            colour1 = val;
            return this;
        }

        public Builder colour2(String val) {
            colour2 = val;
            return this;
        }

        public Builder colour3(String val) {
            colour3 = val;
            return this;
        }

        public Builder font1(String val) {
            font1 = val;
            return this;
        }

        public Builder font2(String val) {
            font2 = val;
            return this;
        }

        public Builder font3(String val) {
            font3 = val;
            return this;
        }

        public Builder handwritingText(String val) {
            handwritingText = val;
            return this;
        }

        public Builder handwritingId(String val) {
            handwritingId = val;
            return this;
        }

        /**
         * Each call returns a new message from the builder's current values, so one builder can
         * produce several messages.
         */
        public ApiGreetingCardMessage build() {
            return new ApiGreetingCardMessage(this);
        }
    }
}
