/*
 * Carries the settings for one render: output size, text and its size, orientation, bleed,
 * thumbnail flag, the viewports to draw and the output file name. It is filled in through Builder
 * and has only getters. Its fields therefore keep the values the builder held at build time.
 */
package com.jalmevel.android.graphics.rendering;

import com.jalmevel.android.views.imageManipulation.TNViewPort;

import java.util.List;

public class RenderOptions {

    private String text;
    private float textSize;
    private int width;
    private int height;
    private boolean isLandscape;
    private int bleed;
    private boolean isThumb;
    private List<TNViewPort> viewPorts;
    private String imageName;

    /**
     * Same as newBuilder; each call returns a new, empty Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    public int getHeight() {
        return height;
    }

    public String getText() {
        return text;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getWidth() {
        return width;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public int getBleed() {
        return bleed;
    }

    public boolean isThumb() {
        return isThumb;
    }

    /** The viewports whose images are drawn, in order. */
    public List<TNViewPort> getViewPorts() {
        return viewPorts;
    }

    /** The file name the rendered image is saved under. */
    public String getImageName() {
        return imageName;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Fields left unset stay null, 0 or false. Each setter returns the builder for chaining. build
     * can be called again to make another RenderOptions from the current values.
     */
    public static final class Builder {
        private String text;
        private float textSize;
        private int height;
        private int width;
        private boolean isLandscape;
        private int bleed;
        private boolean isThumb;
        private List<TNViewPort> viewPorts;
        private String imageName;

        private Builder() {
        }

        public RenderOptions build() {
            return new RenderOptions(this);
        }

        public Builder height(int val) {
            height = val;
            return this;
        }

        public Builder isLandscape(boolean val) {
            isLandscape = val;
            return this;
        }

        public Builder text(String val) {
            text = val;
            return this;
        }

        public Builder textSize(float val) {
            textSize = val;
            return this;
        }

        public Builder width(int val) {
            width = val;
            return this;
        }

        public Builder bleed(int val) {
            bleed = val;
            return this;
        }

        public Builder isThumb(boolean val) {
            isThumb = val;
            return this;
        }

        public Builder viewPorts(List<TNViewPort> val) {
            viewPorts = val;
            return this;
        }

        public Builder imageName(String val) {
            imageName = val;
            return this;
        }
    }

    /**
     * Copies each value at build time, so later builder changes do not reach this object. The
     * viewPorts field holds the same List object the builder had, not a copy.
     */
    private RenderOptions(Builder builder) {
        isLandscape = builder.isLandscape;
        width = builder.width;
        height = builder.height;
        textSize = builder.textSize;
        text = builder.text;
        bleed = builder.bleed;
        isThumb = builder.isThumb;
        viewPorts = builder.viewPorts;
        imageName = builder.imageName;
    }
}
