/*
 * Exception subclass carrying a caller-supplied message and nothing else.
 */
package com.jalmevel.android.exceptions

class JudoPayRegisterCardException(msg : String) : Exception(msg)
