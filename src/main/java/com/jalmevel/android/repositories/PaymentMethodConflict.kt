/*
 * Throwable with no message or fields; only its type carries meaning.
 */
package com.jalmevel.android.repositories

class PaymentMethodConflict : Throwable()
