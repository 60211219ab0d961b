/*
 * Exception subclass with no message or cause; only its type identifies it.
 */
package com.jalmevel.android.exceptions

class ProductNotLaunchedException : Exception()
