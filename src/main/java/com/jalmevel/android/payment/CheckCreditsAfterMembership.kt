/*
 * Refreshes account credits after a membership join result arrives, then hands back that same
 * membership result. The credits call comes from the helper's account repository, and
 * CreditsResponseMapper puts the membership result back in its place.
 */
package com.jalmevel.android.payment

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.SingleSource

class CheckCreditsAfterMembership(private val helper: PayWithGPayHelper) :
    (Data<UserSubscriptionsResponse, DataError>) -> SingleSource<out Data<UserSubscriptionsResponse, DataError>> {

    /**
     * The credits response is dropped, but an error from the credits call still replaces the
     * membership result.
     */
    override fun invoke(membershipResponse: Data<UserSubscriptionsResponse, DataError>): SingleSource<out Data<UserSubscriptionsResponse, DataError>> =
        helper.accountRepository.checkAccountCredits()
            .map(CreditsResponseMapper(membershipResponse))

}
