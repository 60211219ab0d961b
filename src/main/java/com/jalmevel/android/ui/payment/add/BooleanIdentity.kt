/*
 * Passes a boolean through unchanged, so as a filter it keeps only true values.
 */
package com.jalmevel.android.ui.payment.add

private object BooleanIdentity : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean {
        return p1
    }
}
