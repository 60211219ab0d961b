/*
 * Exception subclass carrying a caller-supplied message and nothing else.
 */
package com.jalmevel.android.exceptions

class AddressLookUpFailedException(msg : String) : Exception(msg)
