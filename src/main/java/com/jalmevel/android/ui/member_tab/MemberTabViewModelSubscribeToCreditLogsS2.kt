/*
 * Unwraps a successful Data result to its UserCreditLog payload; it accepts only Data.Success, so
 * other results must be filtered out first.
 */
package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.network.entities.server_objects.user.UserCreditLog

internal object `MemberTabViewModel$subscribeToCreditLogs$s$2` : (Data.Success<UserCreditLog>) -> UserCreditLog {
    override fun invoke(it: Data.Success<UserCreditLog>): UserCreditLog {
        return it.result
    }
}
