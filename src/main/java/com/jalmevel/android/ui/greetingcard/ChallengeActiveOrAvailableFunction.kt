/*
 * Maps a challenge to true when its challengeStatus equals "active" or "available" exactly,
 * compared case-sensitively; any other status gives false.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.database.entities.ChallengeModel
import io.reactivex.functions.Function

object ChallengeActiveOrAvailableFunction : Function<ChallengeModel, Boolean> {
    override fun apply(challenge: ChallengeModel): Boolean {
        return challenge.challengeStatus == "active" || challenge.challengeStatus == "available"
    }
}
