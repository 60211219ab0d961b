/*
 * Sealed root for expired payment states, with no subclasses declared here.
 */
package com.jalmevel.android.ui.payment.expired_payment

sealed class ExpiredPaymentState
