/*
 * A checked exception that carries a message and the cause it wraps.
 */
package com.jalmevel.android.exceptions;

public class RenderingException extends Exception {

   public RenderingException(String message, Throwable e) {
        super(message, e);
    }
}
