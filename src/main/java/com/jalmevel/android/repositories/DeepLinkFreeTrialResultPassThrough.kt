/*
 * Identity map step that emits the eligibility flag unchanged.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Function

object DeepLinkFreeTrialResultPassThrough : Function<Boolean, Boolean> {
    override fun apply(isFreeTrialCandidate: Boolean) = isFreeTrialCandidate
}
