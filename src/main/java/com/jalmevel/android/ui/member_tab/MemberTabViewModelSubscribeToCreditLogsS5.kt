package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.network.entities.server_objects.user.CreditLog

/**
 * Accepts any list, including an empty one, and does nothing with it.
 */
internal object `MemberTabViewModel$subscribeToCreditLogs$s$5` : (List<CreditLog>) -> Unit {
    // The loaded credit logs need no further handling here.
    override fun invoke(list: List<CreditLog>) {
    }
}
