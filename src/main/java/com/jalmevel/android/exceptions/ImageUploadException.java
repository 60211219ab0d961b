/*
 * A checked exception with no fields or constructors of its own.
 */
package com.jalmevel.android.exceptions;

public class ImageUploadException extends Exception {
}
