/*
 * Declares an exception type that carries no message, cause or other data.
 */
package com.jalmevel.android.exceptions

class BraintreeAuthException : Exception()
