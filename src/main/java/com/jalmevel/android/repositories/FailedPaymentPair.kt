/*
 * Attaches the plan id fixed at construction to every emitted reason string, keeping the plan id
 * first in the pair.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Function

class FailedPaymentPair(private val failedPlanId: String) : Function<String, Pair<String, String>> {
    // (planId, reason)

    override fun apply(reason: String): Pair<String, String> {
        return Pair(failedPlanId, reason)
    }
}
