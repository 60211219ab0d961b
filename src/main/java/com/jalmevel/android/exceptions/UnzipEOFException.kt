/*
 * Exception subclass wrapping an optional cause, which may be null.
 */
package com.jalmevel.android.exceptions

class UnzipEOFException(cause : Throwable?) : Exception(cause)
