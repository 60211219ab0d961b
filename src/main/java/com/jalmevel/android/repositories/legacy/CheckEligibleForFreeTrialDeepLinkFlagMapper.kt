/*
 * Identity mapping: returns the given flag exactly as it arrives.
 */
package com.jalmevel.android.repositories.legacy

internal object CheckEligibleForFreeTrialDeepLinkFlagMapper : (Boolean) -> Boolean{
    override fun invoke(it: Boolean): Boolean = it
}
