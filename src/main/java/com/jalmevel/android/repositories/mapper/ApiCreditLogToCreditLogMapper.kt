/*
 * Carries each top-level field of the API credit log into CreditLog under the same name, with no
 * defaults or conversion, so nulls pass through unchanged. The nested debits become Debits
 * objects. Both sides use the spelling creditted, so the named arguments must match it exactly.
 */
package com.jalmevel.android.repositories.mapper

import com.jalmevel.android.modules.network.data.entities.user.ApiCreditLog
import com.jalmevel.android.network.entities.server_objects.user.CreditLog
import com.jalmevel.android.network.entities.server_objects.user.Debits

class ApiCreditLogToCreditLogMapper : DataMapper<ApiCreditLog, CreditLog> {
    override fun map(data: ApiCreditLog): CreditLog {
        // A null debits list stays null rather than empty, and each debit is copied field by
        // field.
        return CreditLog(
            referenceId = data.referenceId,
            creditted = data.creditted,
            expiresAt = data.expiresAt,
            type = data.type,
            id = data.id,
            createdAt = data.createdAt,
            remaining = data.remaining,
            debits = data.debits?.map { Debits(
                creditsUsed = it.creditsUsed,
                referenceId = it.referenceId,
                type = it.type,
                id = it.id,
                createdAt = it.createdAt
            ) }
        )
    }
}
