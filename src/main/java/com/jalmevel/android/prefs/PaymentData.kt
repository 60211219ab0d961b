/*
 * Declares PaymentData, a sealed base type with an empty constructor.
 */
package com.jalmevel.android.prefs

sealed class PaymentData()
