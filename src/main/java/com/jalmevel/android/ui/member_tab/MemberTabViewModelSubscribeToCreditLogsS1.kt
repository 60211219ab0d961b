/*
 * Filter that keeps only Data.Success results of the credit-log stream; any other Data subtype
 * returns false and is dropped.
 */
package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.network.entities.server_objects.user.UserCreditLog

internal object `MemberTabViewModel$subscribeToCreditLogs$s$1` : (Data<UserCreditLog>) -> Boolean {
    override fun invoke(result: Data<UserCreditLog>): Boolean {
        return result is Data.Success<*>
    }
}
