/*
 * Checked exception with no message or cause, signalled by its type alone.
 */
package com.jalmevel.android.exceptions;

public class CancelProductFailedException extends Exception {
    public CancelProductFailedException() {}
}
