/*
 * Identity map step that emits the eligibility flag unchanged.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Function

object FreeTrialResultPassThrough : Function<Boolean, Boolean> {
    override fun apply(isFreeTrialCandidate: Boolean) = isFreeTrialCandidate
}
