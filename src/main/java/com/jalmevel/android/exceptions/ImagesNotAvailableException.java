/*
 * Extends Throwable directly, so it is checked and slips past catch (Exception) blocks.
 */
package com.jalmevel.android.exceptions;

public class ImagesNotAvailableException extends Throwable {
    public ImagesNotAvailableException() {
    }
}
