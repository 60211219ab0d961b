/*
 * Result of producing a handwriting image: a status code from the constants below, an optional
 * image file and two flags about the input text. isSuccessful and isHandwriting turn the status
 * into yes/no answers.
 */
package com.jalmevel.android.objecttypes.handwriting;

import java.io.File;

public class HandwritingImage {
    public static final int SUCCESS = 0;
    public static final int ERROR_NETWORK = 1;
    public static final int ERROR_TEXT = 2;
    public static final int LOADING = 3;
    public static final int NO_HANDWRITING = 4;

    private int status;
    private boolean hasUnsupportedCharsRemoved = false;
    private boolean isInputTextEmpty;
    private File image;

    /**
     * The argument is a status code, not a message; the image stays null and both flags stay
     * false.
     */
    public HandwritingImage(int errorMsg) {
        this.status = errorMsg;
    }

    /**
     * Leaves isInputTextEmpty false.
     */
    public HandwritingImage(int status, boolean hasUnsupportedCharsRemoved, File image) {
        this.status = status;
        this.hasUnsupportedCharsRemoved = hasUnsupportedCharsRemoved;
        this.image = image;
    }

    public HandwritingImage(int status, boolean hasUnsupportedCharsRemoved,
                                 boolean isInputTextEmpty, File image) {
        this.status = status;
        this.hasUnsupportedCharsRemoved = hasUnsupportedCharsRemoved;
        this.isInputTextEmpty = isInputTextEmpty;
        this.image = image;
    }

    public int getStatus() {
        return status;
    }

    public boolean hasUnsupportedCharsRemoved() {
        return hasUnsupportedCharsRemoved;
    }

    public boolean isInputTextEmpty() {
        return isInputTextEmpty;
    }

    public File getImage() {
        return image;
    }

    public boolean isSuccessful() {
        return status == SUCCESS;
    }

    /**
     * True for every status except NO_HANDWRITING, including LOADING and both errors, so check
     * isSuccessful before using the image.
     */
    public boolean isHandwriting() {
        return status != NO_HANDWRITING;
    }
}
