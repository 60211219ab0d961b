/*
 * Ignores its integer input and always returns the response given at construction, so a stream of
 * ints is replaced by one fixed Data result.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.invites.InviteResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError

import io.reactivex.functions.Function

/**
 * Retrieves the MembershipInviteResponse
 */
class MembershipInviteResponseMapper(private val response: Data<InviteResponse, DataError>
) : Function<Int, Data<InviteResponse, DataError>> {
    override fun apply(it: Int) = response
}
