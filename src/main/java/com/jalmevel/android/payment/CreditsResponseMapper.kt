/*
 * Maps a credits response to the membership response captured at construction, so a credits
 * refresh can sit inside a chain without changing what the chain emits.
 */
package com.jalmevel.android.payment

import com.jalmevel.android.modules.network.data.responses.user.AccountInfoResponse
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError

// Ignores the credits result and passes the membership response on
class CreditsResponseMapper(private val membershipResponse: Data<UserSubscriptionsResponse, DataError>) :
    (com.jalmevel.android.modules.network.data.Data<AccountInfoResponse>) -> Data<UserSubscriptionsResponse, DataError> {
    /**
     * Two different Data types meet here: the network module's wrapper comes in and the
     * repositories' wrapper goes out. Even a failed credits Data returns the stored response.
     */
    override fun invoke(it: com.jalmevel.android.modules.network.data.Data<AccountInfoResponse>): Data<UserSubscriptionsResponse, DataError> =
        membershipResponse
}
